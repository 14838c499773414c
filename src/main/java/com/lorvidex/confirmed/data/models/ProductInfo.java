package com.lorvidex.confirmed.data.models;

/**
 * One entry of a product's per-country data: the key it is matched by (compared with the selected
 * size's SKU) and the two texts copied onto the product details.
 */
public class ProductInfo {
	private final String sku;
	private final String name;
	private final String price;

	public ProductInfo(final String sku, final String name, final String price) {
		this.sku = sku;
		this.name = name;
		this.price = price;
	}

	public String getSku() {
		return sku;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}
}
