/*
 * Marks login credential types as Parcelable without adding any methods.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcelable;

public interface LoginUserInterface extends Parcelable {
}
