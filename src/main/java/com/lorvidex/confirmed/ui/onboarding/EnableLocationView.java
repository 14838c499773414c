/*
 * View for the location step: ErrorView plus the button label that the presenter sets.
 */
package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.views.ErrorView;

interface EnableLocationView extends ErrorView {

	void setButtonLabel(String label);
}
