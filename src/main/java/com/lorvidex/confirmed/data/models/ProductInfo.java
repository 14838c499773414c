package com.lorvidex.confirmed.data.models;

/**
 * One entry of a product's per-country data: the key it is matched by (compared with the selected
 * size's country code) and the two texts copied onto the product details.
 */
public class ProductInfo {
	private final String countryCode;
	private final String name;
	private final String price;

	public ProductInfo(final String countryCode, final String name, final String price) {
		this.countryCode = countryCode;
		this.name = name;
		this.price = price;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}
}
