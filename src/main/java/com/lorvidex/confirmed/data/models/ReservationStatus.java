/*
 * Maps each reservation state to its lower-case backend code and back.
 */
package com.lorvidex.confirmed.data.models;

// Reservation states with their backend codes.

public enum ReservationStatus {
    AVAILABLE("available"),
    RESERVED("reserved"),
    QR1_CONFIRMED("qr_1_confirmed"),
    QR2_CONFIRMED("qr_2_confirmed"),
    ID_APPROVED("id_approved"),
    ID_DECLINED("id_declined"),
    PAYMENT_APPROVED("payment_approved"),
    PAYMENT_DECLINED("payment_declined"),
    RESET("reset"),

    ECOM_PAYMENT_APPROVED("TODO");

    ReservationStatus(String code){
        this.code = code;
    }
    private String code;

    public String getCode() {
        return code;
    }

    /**
     * Linear search with case-sensitive equals; an unknown or null code gives null rather than an
     * exception, so callers must check the result.
     */
    public static ReservationStatus fromCode(String code) {
        for (ReservationStatus entity : ReservationStatus.values()) {
            if (entity.getCode().equals(code)) {
                return entity;
            }
        }

        return null;
    }

}
