/*
 * Describes one consent: a type code, a boxed Boolean value and an optional version, mapped to the
 * consentType, consentValue and consentVersion keys.
 */
package com.lorvidex.connectcore.scv.model;

import com.lorvidex.connectcore.adapter.BooleanAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Consent entry with type, value and version
 */
public class Consent
{
	/**
	 * Source-only marker with no members; it documents that the type should be one of the
	 * constants below, but any string compiles.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Type
	{
	}

	public static final String ECF = "ECF";
	public static final String ASF = "ASF";
	public static final String ABF = "ABF";
	public static final String AMF = "AMF";
	public static final String SCF = "SCF";
	public static final String BCF = "BCF";
	public static final String ADF = "ADF";
	public static final String NONE = "";

	@SerializedName("consentType")
	public String type;

	@SerializedName("consentVersion")
	public String consentVersion;
	/**
	 * A boxed Boolean, so the value can also be null, and Gson reads and writes it through
	 * BooleanAdapter.
	 */
	@JsonAdapter(BooleanAdapter.class)
	@SerializedName("consentValue")
	public Boolean value;

	public Consent(@Type String type, Boolean value, String consentVersion)
	{
		this.type = type;
		this.value = value;
		this.consentVersion = consentVersion;
	}

	/**
	 * Delegates to the three-argument constructor with a null version, so consentVersion stays
	 * unset.
	 */
	public Consent(@Type String type, Boolean value)
	{
		this(type, value, null);
	}
}
