/*
 * Stores one product's display fields and builds a string map for a third-party integration from
 * three of them. A null list is replaced on first read by an immutable empty list that is kept, so
 * a caller cannot add to a list obtained that way.
 */
package com.lorvidex.confirmed.data.models;

import android.support.annotation.NonNull;
import android.text.Spannable;

import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.AnalyticsConstants;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Product fields of one event. The list getters never return null.
 */
public class ProfileDetails {

	/**
	 * Has no getter; it is only read by toThirdPartyMap.
	 */
	private String productId;
	private String name;
	private String price;
	private String imageUrl;
	private List<String> images;
	private List<String> thumbs;
	/**
	 * Spannable is mutable text, and the setter and getter pass the same object, so edits by a
	 * caller show in later reads.
	 */
	private Spannable description;
	/**
	 * imageUrl and thumbUrl are single values stored apart from the images and thumbs lists; none
	 * is derived from another.
	 */
	private String thumbUrl;
	/**
	 * Defaults to false until setAllowSizeRange is called.
	 */
	private boolean allowSizeRange;
	private String productType;
	private List<ProductInfo> countries;

	public void setProductId(final String productId) { this.productId = productId; }

	public void setName(final String name) { this.name = name; }

	public void setImageUrl(final String imageUrl) { this.imageUrl = imageUrl; }

	public void setImages(final List<String> images) { this.images = images; }

	public void setThumbs(final List<String> thumbs) { this.thumbs = thumbs; }

	public void setPrice(final String price) { this.price = price; }

	public void setDescription(final Spannable description) { this.description = description; }

	public void setAllowSizeRange(final boolean allowSizeRange) {
		this.allowSizeRange = allowSizeRange;
	}

	public void setProductType(final String productType) {
		this.productType = productType;
	}

	public void setCountries(final List<ProductInfo> countries) {
		this.countries = countries;
	}

	public String getName() { return name; }

	@NonNull
	public List<String> getImages() {
		if (images == null) {
			images = Collections.emptyList();
		}
		return images;
	}

	@NonNull
	public List<String> getThumbs() {
		if (thumbs == null) {
			thumbs = Collections.emptyList();
		}
		return thumbs;
	}

	public String getPrice() { return price; }

	public Spannable getDescription() { return description; }

	public String getThumbUrl() { return thumbUrl; }

	public void setThumbUrl(final String thumbUrl) { this.thumbUrl = thumbUrl; }

	public boolean isAllowSizeRange() {
		return allowSizeRange;
	}

	public String getProductType() {
		return productType;
	}

	@NonNull
	public List<ProductInfo> getCountries() {
		if (countries == null) {
			countries = Collections.emptyList();
		}
		return countries;
	}

	/**
	 * Only product id, name and price are included. Values may be null, since HashMap accepts
	 * null, and a fresh map is built on every call.
	 */
	public Map<String, String> toThirdPartyMap() {
		final Map<String, String> map = new HashMap<>();
		// Keys come from AnalyticsConstants.PushKeys; HashMap keeps no order, so consumers must
		// look up values by key.
		map.put(AnalyticsConstants.PushKeys.productIdKey, productId);
		map.put(AnalyticsConstants.PushKeys.productNameKey, name);
		map.put(AnalyticsConstants.PushKeys.productPriceKey, price);
		return map;
	}
}
