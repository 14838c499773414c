/*
 * Screen calls the alternative-size presenter makes, in addition to those inherited from
 * ErrorView.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.views.ErrorView;

interface AlternativeSizeView extends ErrorView {
	void showCountdown(long seconds);
	void setTitle(String value);
	void setSubtitle(String value);
}
