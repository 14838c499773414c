/*
 * Binds a service, an EmailAccount and an account so that each Country emitted upstream can be
 * resolved by the service's countrySelection method. The mapper emits whatever that call returns.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EmailAccount;
import io.reactivex.functions.Function;

final class CountrySelectionMapper implements Function {

    private final AccountServiceImpl service;
    private final EmailAccount region;
    private final AccountModel account;

    private CountrySelectionMapper(final AccountServiceImpl service, final EmailAccount region,
                                   final AccountModel account) {
        this.service = service;
        this.region = region;
        this.account = account;
    }

    public static Function create(final AccountServiceImpl service, final EmailAccount region,
                                  final AccountModel account) {
        return new CountrySelectionMapper(service, region, account);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        // The streamed Country goes last, after the two captured values. Any other item type
        // throws ClassCastException.
        return service.countrySelection(region, account, (Country) o);
    }
}
