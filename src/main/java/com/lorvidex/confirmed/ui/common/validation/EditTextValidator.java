/*
 * Validates the text of one EditText against a list of InputRules and reports validity to the
 * attached consumers. The Builder requires at least one rule and a trigger policy; with ON_EDIT,
 * text changes reach checkText through a ValidationWatcher wrapped in CodeEntry, while MANUAL
 * relies on callers invoking validate. checkText stops at the first failing rule, and
 * notifyValidity forwards a result only when it differs from the stored state, unless alwaysNotify
 * is set.
 */
package com.lorvidex.confirmed.ui.common.validation;

import android.text.Editable;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class EditTextValidator implements Validator<EditText> {

	public enum TriggerPolicy {
		ON_EDIT, ON_FOCUS, MANUAL
	}


	public static class Builder {
		private List<InputRule> rules;
		/**
		 * Trigger policy; it must be set before build, which rejects null.
		 */
		private TriggerPolicy payload;
		private boolean alwaysNotify;

		public Builder() {
			rules = new ArrayList<>();
			payload = null;
			alwaysNotify = false;
		}

		public Builder addRule( InputRule rule ) {
			rules.add(rule);
			return this;
		}

		public Builder setPolicy( TriggerPolicy payload ) {
			this.payload = payload;
			return this;
		}

		public Builder setAlwaysNotify(boolean alwaysNotify) {
			this.alwaysNotify = alwaysNotify;
			return this;
		}

		public EditTextValidator build(EditText editText) {
			EditTextValidator validator = new EditTextValidator();

			// Set the notification behaviour
			validator.alwaysNotify = alwaysNotify;

			// The rule list is checked before the policy, so a builder missing both reports the
			// missing rule. The list is handed to the validator rather than copied, so rules added
			// to the builder afterwards also apply.
			if( rules.isEmpty() ) {
				throw new UnsupportedOperationException( "A validator should have at least one rule." );
			}
			validator.rules = this.rules;


			// Set the detection payload
			if( payload == null ) {
				throw new UnsupportedOperationException( "You must set a validation policy." );
			}
			validator.attachTo(editText, this.payload);

			return validator;
		}
	}


	private List<InputRule> rules;
	private List<ValidationConsumer<EditText>> consumers;
	private EditText editText;

	/**
	 * Starts false, so a first valid result notifies consumers even without alwaysNotify, while a
	 * first invalid result notifies them only when alwaysNotify is set.
	 */
	private boolean valid;
	private boolean alwaysNotify;

	private EditTextValidator() {
		rules = new ArrayList<>();
		consumers = new ArrayList<>();
		valid = false;
	}

	private EditTextValidator attachTo(EditText view, TriggerPolicy policy) {
		this.editText = view;
		switch( policy ) {
			case ON_EDIT:
				addTextWatcher( view );
				break;
			case ON_FOCUS:
				throw new UnsupportedOperationException( "ON_FOCUS policy not implemented" );
			case MANUAL:
			default:
				break;
		}
		return this;
	}

	@Override
	public boolean isValid() {
		return valid;
	}

	public void validate() {
		// Does nothing when there is no view or the view has no text.
		Editable value = ( editText != null ) ? editText.getText() : null;
		if( value != null ) {
			checkText( value.toString() );
		}
	}

	@Override
	public void attach(ValidationConsumer<EditText> consumer) {
		consumers.add( consumer );
	}

	private void addTextWatcher(EditText view) {
		view.addTextChangedListener( new CodeEntry( ValidationWatcher.create( this ) ) );
	}

	private void notifyValidity(boolean valid) {
		// Example: with alwaysNotify off, the results valid, valid, invalid notify consumers
		// twice, on the first valid and on the invalid.
		if( this.alwaysNotify || this.valid != valid ) {
			this.valid = valid;
			for( ValidationConsumer<EditText> consumer : consumers ) {
				consumer.onValidityChanged(editText, valid);
			}
		}
	}

	void checkText(String text) {
		for( InputRule rule : rules ) {
			if( !rule.matches( text ) ) {
				// One rule failed, so we stop the method
				notifyValidity(false);
				return;
			}
		}

		notifyValidity(true);

	}

}
