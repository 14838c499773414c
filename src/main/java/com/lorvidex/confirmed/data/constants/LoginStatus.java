package com.lorvidex.confirmed.data.constants;

/**
 * Возможные статусы входа
 */
public enum LoginStatus {
    /**
     * The order of the constants fixes their ordinal(), so reordering them changes those values.
     */
    LOGIN_SCV_SUCCESS, //successfully login in SCV
    LOOKUP_SCV_SUCCESS,  //successfully lookup in SCV
    LOGIN_ADIDAS_SUCCESS//successfully login in Adidas
}
