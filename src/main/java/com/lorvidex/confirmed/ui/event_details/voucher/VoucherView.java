/*
 * Display contract the voucher presenter writes to: visibility, light or dark style, texts, the QR
 * payload with its store number, and voucher details; error reporting comes from ErrorView.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import com.lorvidex.confirmed.views.ErrorView;

interface VoucherView extends ErrorView {

    void setVisible(boolean visible);
    void setStyle(VoucherStyle style);
    void setTitle(String title);
    void setMessage(String message);

    void setQrCode(String code, int storeNumber);
    void setEventName(String eventName);
    void setStoreName(String name);
    void setStoreAddress(String address);
    void setProductName(String name);
    void setStatusText(String text);
    void setFullName(String fullName);
    void setBirthDate(String birthDate);


    enum VoucherStyle {LIGHT, DARK}

}
