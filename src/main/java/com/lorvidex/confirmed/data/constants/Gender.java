/*
 * One-letter gender codes, "m" for male and "f" for female.
 */
package com.lorvidex.confirmed.data.constants;

public class Gender {
    public static final String MALE = "m";
    public static final String FEMALE = "f";
}
