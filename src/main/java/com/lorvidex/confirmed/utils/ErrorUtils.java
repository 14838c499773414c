package com.lorvidex.confirmed.utils;

import com.lorvidex.confirmed.data.vo.ErrorVO;

/**
 * Checks on the error details the older API services broadcast.
 */
public final class ErrorUtils {

    private ErrorUtils() {
    }

    /** Whether the error carries exactly this code; false for no error. */
    public static boolean codeEquals(String code, ErrorVO errorVO) {
        return errorVO != null && code != null && code.equals(errorVO.code);
    }
}
