/*
 * Holds a single reset identifier string, with no Parcel support.
 */
package com.lorvidex.confirmed.data.vo.user;

public class ResetPasswordCodeVO {

    public String resetId;
}
