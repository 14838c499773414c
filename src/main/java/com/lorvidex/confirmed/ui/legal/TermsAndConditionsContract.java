package com.lorvidex.confirmed.ui.legal;

import com.lorvidex.confirmed.data.models.group.ItemGroup;
import com.lorvidex.confirmed.views.ErrorView;

public interface TermsAndConditionsContract {
    /**
     * The screen's view side; failures go through the inherited onFailure.
     */
    interface View extends ErrorView {
        void showLegalUpdates(ItemGroup updatesContent);
        void showDescription(String description);
    }
}
