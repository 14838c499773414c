/*
 * A shared, stateless consumer that enables a button exactly when every validator in its group is
 * valid; getInstance returns the same object each time.
 */
package com.lorvidex.confirmed.ui.profile.edit;

import android.view.View;
import android.widget.Button;

import com.lorvidex.confirmed.ui.common.validation.ValidationConsumer;

final class EnabledButtonSetter implements ValidationConsumer<Button> {

    private static final EnabledButtonSetter INSTANCE = new EnabledButtonSetter();

    private EnabledButtonSetter() {

    }

    public static ValidationConsumer<Button> getInstance() {
        return INSTANCE;
    }

    @Override
    public void onValidityChanged(Button view, boolean allValid) {
        view.setEnabled(allValid);
    }
}
