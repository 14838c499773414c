/*
 * Holds one size choice whose label is passed to LocalStrings.getString; formatSizeLabel joins
 * that translation and the sizes string with one space, while translateLabel returns the
 * translation alone.
 */
package com.lorvidex.confirmed.data.models;

import com.lorvidex.confirmed.LocalStrings;
import com.gpshopper.adidas.R;

public class SizeOption {

	private int id;
	private String key;
	private String label;

	public SizeOption(final int id, final String key, final String label) {
		this.id = id;
		this.key = key;
		this.label = label;
	}

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public String formatSizeLabel(final LocalStrings resourceProvider) {
		return String.format("%s %s",
				resourceProvider.getString(getLabel()),
				resourceProvider.getString(R.string.sizes));
	}

	public String translateLabel(final LocalStrings resourceProvider) {
		return resourceProvider.getString(getLabel());
	}
}
