// Base of the older how-to fragments: a support Fragment whose subclasses set up their bound views in initViews().
package common;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /** Called by a subclass once its layout is inflated and its views are bound. */
    protected abstract void initViews();
}
