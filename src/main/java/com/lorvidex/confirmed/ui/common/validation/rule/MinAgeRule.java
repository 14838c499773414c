/*
 * Parses the text as a date of birth with the given DateFormat and accepts it when the full years
 * elapsed up to the current date reach minAge; text that fails to parse is rejected.
 */
package com.lorvidex.confirmed.ui.common.validation.rule;

import com.lorvidex.confirmed.ui.common.validation.InputRule;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class MinAgeRule implements InputRule {

	private final DateFormat format;
	private final int minAge;

	public MinAgeRule(DateFormat format, int minAge) {
		this.format = format;
		this.minAge = minAge;
	}

	@Override
	public boolean matches(String text) {

		final boolean result;

		try {
			Date date = format.parse(text);

			Calendar dob = Calendar.getInstance();
			dob.setTime(date);

			Calendar today = Calendar.getInstance();
			// The year difference is reduced by one while this year's birthday is still ahead.
			// Example: a difference of 18, with today one day before the birth day in the birth
			// month, gives 17.
			int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

			if( today.get(Calendar.MONTH) < dob.get(Calendar.MONTH) ) {
				age--;
			} else if(
					today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
				&&
					today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)
			) {
				age--;
			}

			// Reaching exactly minAge counts, since the comparison is inclusive.
			result = ( minAge <= age );

		} catch(ParseException pex) {
			return false;
		}

		return result;
	}
}
