package com.lorvidex.confirmed.data.constants;

/**
 * Возможные статусы аккаунта по электронной почте
 */
public enum EmailAccountStatus {
    /**
     * The order of the constants fixes their ordinal(), so reordering them changes those values.
     */
    FULL_ACCOUNT,
    LIGHT_ACCOUNT,
    EMAIL_DOES_NOT_EXIST,//электронная почта не существует
    EMAIL_BLOCKED//электронная почта заблокирована
}
