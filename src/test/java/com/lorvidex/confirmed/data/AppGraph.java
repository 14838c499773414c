package com.lorvidex.confirmed.data;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.domain.AuthenticateUser;
import com.lorvidex.confirmed.data.domain.AuthenticateUserResponse;
import com.lorvidex.confirmed.data.domain.CredentialsLoginProvider;
import com.lorvidex.confirmed.data.domain.LoginUserCredentials;
import com.lorvidex.confirmed.data.models.AccountModel;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

/**
 * The running app's singletons, read off its component (which exposes no getter for them), and
 * waits on its streams, which deliver on the main looper.
 */
public final class AppGraph {

    private AppGraph() {
    }

    /** The object of the component's provider field of that name, e.g. "dataManagerProvider". */
    @SuppressWarnings("unchecked")
    public static <T> T get(String providerField) {
        Object component = AdidasApplication.getInstance().getAppComponent();
        try {
            Field field = component.getClass().getDeclaredField(providerField);
            field.setAccessible(true);
            return ((Provider<T>) field.get(component)).get();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a US user at the back end as the sign-up does, and stores the session. */
    public static void signIn(DataManager data, String euci) {
        AuthenticateUser request = new AuthenticateUser();
        request.setCountry("US");
        request.setLoginProvider(new CredentialsLoginProvider("connect", new LoginUserCredentials(euci, "scv-token")));
        AuthenticateUserResponse response = last(data.registerUser(request)).getValue().getData();
        AccountModel user = new AccountModel();
        user.setUserCountryCode("US");
        user.setAccount(response.getAccount());
        user.setUserToken(response.getAccessToken());
        user.setLoggedIn();
        await(data.setUserModel(user));
    }

    /** The last item of a stream that must end without error. */
    public static <T> T last(Observable<T> source) {
        TestObserver<T> observer = source.test();
        idleUntil(observer);
        observer.assertNoErrors();
        return observer.values().get(observer.values().size() - 1);
    }

    public static void await(Completable source) {
        TestObserver<Void> observer = source.test();
        idleUntil(observer);
        observer.assertNoErrors().assertComplete();
    }

    /** Runs the main looper until the stream ends. */
    public static void idleUntil(TestObserver<?> observer) {
        for (int i = 0; i < 300 && observer.completions() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                observer.await(50, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer", observer.completions() > 0 || observer.errorCount() > 0);
    }
}
