/*
 * Combines several validators into one state for a Button: the group attaches itself as a consumer
 * of each validator, and on every report it either marks itself invalid at once or rechecks every
 * validator's stored isValid state. The outcome is stored and passed with the button to a single
 * consumer on every evaluation, even when it has not changed. build requires validators, a
 * consumer and a button before wiring anything.
 */
package com.lorvidex.confirmed.ui.common.validation;

import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class ValidationGroup implements ValidationConsumer {

    private List<Validator<?>> validators = new ArrayList<>();
    private ValidationConsumer<Button> consumer;
    private Button button;
    /**
     * Last combined result; false until a validator first reports.
     */
    private boolean valid;


    private void applyValidity(boolean valid) {
        this.valid = valid;
        consumer.onValidityChanged(button, valid);
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Reads each validator's stored state without running its rules, so the result is true only
     * when every validator has already reported valid.
     */
    public void validate() {

        for( Validator<?> validator : validators ) {
            if( !validator.isValid() ) {
                applyValidity(false);
                return;
            }
        }

        applyValidity(true);
    }

    @Override
    public void onValidityChanged(View view, boolean valid) {

        // A single invalid report decides the group without consulting the others. Example: with
        // two validators, one reporting valid while the other still holds its initial false gives
        // false.
        if( !valid ) {
            applyValidity(false);
            return;
        }

        // Validating the group if the validator returns true
        validate();
    }

    public static class Builder {

        private List<Validator<?>> validators = new ArrayList<>();
        private ValidationConsumer<Button> consumer = null;

        public Builder addValidator(Validator<?> validator) {
            validators.add(validator);
            return this;
        }

        public Builder setConsumer(ValidationConsumer<Button> consumer) {
            this.consumer = consumer;
            return this;
        }

        public ValidationGroup build(Button button) {
            ValidationGroup validationGroup = new ValidationGroup();
            if( this.validators.isEmpty() ) {
                throw new UnsupportedOperationException("You must add at least one input validator " +
                        "requirement");
            }
            validationGroup.validators = this.validators;

            if( this.consumer == null ) {
                throw new UnsupportedOperationException("You must add a validation consumer");
            }
            validationGroup.consumer = this.consumer;

            if( button == null ) {
                throw new UnsupportedOperationException("Button must not be null");
            }
            validationGroup.button = button;

            // Link the validators to validation group
            for( Validator<?> validator : validationGroup.validators ) {
                // Attaching happens last, so a build that throws leaves no validator linked to the
                // group.
                validator.attach( validationGroup );
            }

            return validationGroup;
        }
    }
}
