/*
 * Holds fraction strings, keyed by size-option id, for one size id.
 */
package com.lorvidex.confirmed.data.models;

import java.util.HashMap;

public class ProductStock {

	private int sizeId;
	private HashMap<String, String> fractions;

	public void setSizeId(final int sizeId) { this.sizeId = sizeId; }

	public void setFractions(final HashMap<String, String> fractions) { this.fractions = fractions; }

	public int getSizeId() { return sizeId; }

	/**
	 * fractions must be set when an option is given. Example: "8.3" becomes "8⅓" and "8 2/3"
	 * becomes "8⅔"; an unknown id or a null option gives null.
	 */
	public String formatFraction(final SizeOption sizeOption) {
		if (sizeOption != null) {
			final String fraction = fractions.get(String.valueOf(sizeOption.getId()));
			if (fraction != null) {
				return fraction
						.replace(".3", "⅓")
						.replace(".7", "⅔")
						.replace("1/3", "⅓")
						.replace("2/3", "⅔")
						.replaceAll(" ", "");
			}
		}
		return null;
	}
}
