/*
 * Carries an email and password into the stream so each EmailAccountStatus can be passed with them
 * to the service's emailStatus method. That method's return value replaces the status item.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.constants.EmailAccountStatus;
import io.reactivex.functions.Function;

final class EmailStatusMapper implements Function {

    private final AccountServiceImpl service;
    private final String email;
    /**
     * Kept as a plain String in a final field until this mapper is discarded.
     */
    private final String password;

    private EmailStatusMapper(final AccountServiceImpl service, final String email, final String password) {
        this.service = service;
        this.email = email;
        this.password = password;
    }

    public static Function create(final AccountServiceImpl service, final String email, final String password) {
        return new EmailStatusMapper(service, email, password);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.emailStatus(email, password, (EmailAccountStatus) o);
    }
}
