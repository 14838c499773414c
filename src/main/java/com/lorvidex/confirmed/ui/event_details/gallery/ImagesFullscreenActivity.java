/*
 * Hosts the fullscreen image gallery: the placeholder activity asks createFragment for its
 * content, and this one returns a new ImagesFullscreenFragment.
 */
package com.lorvidex.confirmed.ui.event_details.gallery;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

public class ImagesFullscreenActivity extends FragmentPlaceholderActivity {
    @Override
    protected BaseFragment createFragment() {
        return new ImagesFullscreenFragment();
    }
}
