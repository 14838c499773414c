package com.lorvidex.confirmed.data.models;

/**
 * One entry of a product's per-country data: the key it is matched by (compared with the selected
 * size's SKU) and the two texts copied onto the product details.
 */
public class ProductInfo {
	private final String sku;
	private final String firstName;
	private final String lastName;

	public ProductInfo(final String sku, final String firstName, final String lastName) {
		this.sku = sku;
		this.firstName = firstName;
		this.lastName = lastName;
	}

	public String getSku() {
		return sku;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}
}
