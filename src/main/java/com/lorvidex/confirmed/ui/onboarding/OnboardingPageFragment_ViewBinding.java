/*
 * Binds the shared onboarding page views into the page fragment's fields and clears them on
 * unbind. It wires no click listeners and leaves those to subclass bindings.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

public class OnboardingPageFragment_ViewBinding<T extends OnboardingPageFragment> extends BaseFragment_ViewBinding<T> {
  public OnboardingPageFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.icon = Utils.findRequiredViewAsType(source, R.id.onboarding_page_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.onboarding_page_title, "field 'title'", AdidasTextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.onboarding_page_subtitle, "field 'subtitle'", AdidasTextView.class);
    target.acView = Utils.findRequiredViewAsType(source, R.id.onboarding_page_ac, "field 'acView'", ImageView.class);
    // Required lookups fail immediately if the layout lacks the view or the view has the wrong
    // type.
    target.button = Utils.findRequiredViewAsType(source, R.id.onboarding_button, "field 'button'", AdidasButton.class);
    // This is the only optional lookup: a missing skip view leaves the field null instead of
    // failing.
    target.skip = Utils.findOptionalViewAsType(source, R.id.onboarding_skip, "field 'skip'", AdidasTextView.class);
  }

  @Override
  public void unbind() {
    // The target is saved before super.unbind() so all six fields can still be cleared afterward.
    T target = this.target;

    super.unbind();

    target.icon = null;
    target.title = null;
    target.subtitle = null;
    target.acView = null;
    target.button = null;
    target.skip = null;
  }
}
