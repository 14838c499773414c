/*
 * Repository for the account kept in the user table, using the database and secret key from
 * SecureDatabase. save replaces all user rows with one new row, and load reads the first row back
 * as a CacheEntry. clearUser deletes every row on the IO scheduler.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.repository.ResourceRepository;
import com.lorvidex.confirmed.data.database.SecureDatabase;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import javax.crypto.SecretKey;

public class UserStore implements ResourceRepository<AccountModel> {

    final com.squareup.sqlbrite2.BriteDatabase database;
    final SecretKey secretKey;

    UserStore(
            SecureDatabase secureDatabase
    ) {
        this.database = secureDatabase.getDatabase();
        this.secretKey = secureDatabase.getSecretKey();
    }

    @Override
    public Completable save(CacheEntry<AccountModel> entry) {
        return Completable.create(SaveUserAction.create(this, entry));
    }

    @Override
    public Maybe<CacheEntry<AccountModel>> load() {
        // take(1) uses only the first query emission, so later table changes are not followed.
        // With zero rows the inner stream is empty, and firstElement yields an empty Maybe.
        return database.createQuery("user", "SELECT * FROM user")
                .take(1L)
                .flatMap(UserRowsFunction.create(this))
                .firstElement();
    }

    public Completable clearUser() {
        return Completable.create(ClearUserAction.create(this)).subscribeOn(ExecutorSchedulers.getIoScheduler());
    }
}
