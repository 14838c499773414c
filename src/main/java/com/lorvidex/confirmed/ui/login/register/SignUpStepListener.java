/*
 * Callback a sign-up step implements to react when the next action is pressed.
 */
package com.lorvidex.confirmed.ui.login.register;

public interface SignUpStepListener {
    void onNextPressed();
}
