package com.lorvidex.confirmed.data.constants;

public enum SignUpStatus {
    /**
     * The order of the constants fixes their ordinal(), so reordering them changes those values.
     */
    ADIDAS_ACCOUNT_CREATED,//Аккаунт Adidas создан
    PHONE_NUMBER_VERIFIED, //номер телефона подтверждён
    SCV_ACCOUNT_CREATED //Аккаунт SCV создан
}
