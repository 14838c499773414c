/*
 * Maps numeric reserve error codes to constants; fromCode scans values() and returns UNKNOWN for
 * any code not listed, so -1 and unlisted codes both give UNKNOWN.
 */
package com.lorvidex.confirmed.data.models;

public enum ReserveErrorCode {
	ALL_GONE(1),
	ALL_SIZES_RESERVED(2),
	INVALID_CAPTCHA(3007),
	UNKNOWN(-1),
	REQUEST_TIMEOUT(-2),
	ALTERNATIVE_SIZE_TIMEOUT(-3);

	private final int code;

	ReserveErrorCode(final int code) { this.code = code; }

	public int getCode() {
		return code;
	}

	public static ReserveErrorCode fromCode(final int code) {
		for (final ReserveErrorCode errorCode : values()) {
			if (errorCode.code == code) {
				return errorCode;
			}
		}
		return UNKNOWN;
	}
}
