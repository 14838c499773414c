/*
 * Source-only marker annotation whose constants give the gender codes M and F.
 */
package com.lorvidex.connectcore.scv.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Gender
{
	String MALE = "M";
	String FEMALE = "F";
}
