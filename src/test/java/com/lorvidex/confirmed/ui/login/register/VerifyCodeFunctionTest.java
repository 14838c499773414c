/*
 * Tests VerifyCodeFunction with a proxy AccountService that records the code checked and the
 * account saved. With an accepted code, the returned Completable completes after saving the
 * account with true as the second argument. With a rejected code, it fails with that same error
 * and saveUser's action never runs.
 */
package com.lorvidex.confirmed.ui.login.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.data.service.AccountService;

import org.junit.Test;

import java.lang.reflect.Proxy;

import io.reactivex.Completable;

/** The SMS code step: the account is saved only once the code is accepted. */
public class VerifyCodeFunctionTest {

    private String checkedCode;
    private Object savedUser;
    private Object savedWithForce;

    /** An account service that checks codes with the given outcome and records the save. */
    private AccountService service(Throwable codeError) {
        // Only verifySmsCode and saveUser are answered; any other call throws with the method's
        // name, so unexpected service use fails the test.
        return (AccountService) Proxy.newProxyInstance(AccountService.class.getClassLoader(),
                new Class<?>[]{AccountService.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "verifySmsCode":
                            checkedCode = (String) args[0];
                            // A null codeError means the code is accepted.
                            return codeError == null ? Completable.complete() : Completable.error(codeError);
                        case "saveUser":
                            // fromAction records only when subscribed, so savedUser stays null
                            // unless the chain actually reaches the save.
                            return Completable.fromAction(() -> {
                                savedUser = args[0];
                                savedWithForce = args[1];
                            });
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @Test
    public void anAcceptedCodeSavesTheNewAccount() throws Exception {
        EmailAccount account = new EmailAccount();

        ((Completable) VerifyCodeFunction.create(service(null), "123456").apply(account)).test().assertComplete();

        assertEquals("123456", checkedCode);
        assertEquals(account, savedUser);
        // The second saveUser argument arrives boxed, hence the comparison with Boolean.TRUE.
        assertEquals(Boolean.TRUE, savedWithForce);
    }

    @Test
    public void aWrongCodeFailsAndSavesNothing() throws Exception {
        IllegalStateException wrongCode = new IllegalStateException("wrong code");

        ((Completable) VerifyCodeFunction.create(service(wrongCode), "000000").apply(new EmailAccount()))
                .test().assertError(wrongCode);

        // Nothing was recorded, so the failed check ended the chain before the save's action ran.
        assertNull(savedUser);
    }
}
