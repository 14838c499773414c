/*
 * Checks the application's dependency component under Robolectric. App-wide objects must come back
 * as the same instance on every call and must match the application's own fields, and the landing
 * activity and its first fragment must receive those same instances. Applying an app-init response
 * must write the country strings file. The one-time key migration from secure storage to legacy
 * storage must move the tokens once, guarded by a flag. Private members are reached by reflection.
 */
package com.lorvidex.confirmed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.lorvidex.confirmed.data.domain.AppInit;
import com.lorvidex.confirmed.injection.AppComponent;
import com.lorvidex.confirmed.ui.landing.LandingFragment;
import com.lorvidex.confirmed.ui.landing.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The Application's component: one instance per app where it must be, activities injected, the key move. */
@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    /**
     * JUnit makes a new test instance for each test, so each test reads the application and its
     * component afresh.
     */
    private final AdidasApplication app = (AdidasApplication) RuntimeEnvironment.getApplication();
    private final AppComponent component = app.getAppComponent();

    @Test
    public void appWideObjectsAreMadeOnce() {
        // assertSame rather than assertEquals, because two calls must return the very same object.
        assertSame(component.modelStore(), component.modelStore());
        assertSame(component.gson(), component.gson());
        assertSame(component.localStrings(), component.localStrings());
        assertSame(app.locationService, component.locationTracker());
        assertSame(app.errorReporter, component.errorReporter());
    }

    @Test
    public void landingScreenIsInjectedWithTheAppsObjects() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // The landing fragment is taken to be the first fragment the activity's fragment manager
        // holds after setup.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);

        assertSame(app.componentRegistry, field(activity, "busRegistry"));
        assertSame(component.modelStore(), field(fragment, "sessionManager"));
        assertSame(app.locationService, field(fragment, "trackingManager"));
        assertNotNull(((LandingFragment) fragment).getPresenter());
    }

    @Test
    public void appInitSeedsTheCountryCopyFromTheAsset() {
        // Parsed with the component's own Gson, so the app-init goes through the same
        // deserialization the app uses.
        AppInit init = component.gson().fromJson("{\"time\":\"1000\",\"versions\":{\"android\":\"35\"}}", AppInit.class);

        component.modelStore().applyAppInit(init);

        assertTrue(new File(app.getFilesDir(), "country_strings.xml").length() > 0);
        // The country copy goes only to country_strings.xml; no strings.xml is created next to it.
        assertFalse(new File(app.getFilesDir(), "strings.xml").exists());
        assertNotNull(component.modelStore().getLegalContent());
    }

    @Test
    public void oldStoreEntriesMoveOnceAndTheOldStoreIsCleared() throws Exception {
        app.secureStorage.putString("appInstallToken", "install-1");
        app.secureStorage.putString("userToken", "user-1");

        migrateKeys();

        assertEquals("install-1", app.legacyStorage.getString("appInstallToken"));
        assertEquals("user-1", app.legacyStorage.getString("userToken"));
        // The migration flag is stored in legacy storage as the string "true".
        assertEquals("true", app.legacyStorage.getString("secureNew"));
        // Entries that were moved are removed from the old store.
        assertFalse(app.secureStorage.contains("appInstallToken"));

        // A later start finds the flag and leaves a reappearing old entry alone.
        app.secureStorage.putString("appInstallToken", "install-2");
        migrateKeys();
        assertEquals("install-1", app.legacyStorage.getString("appInstallToken"));
        assertTrue(app.secureStorage.contains("appInstallToken"));
    }

    @Test
    public void withoutAnInstallTokenNothingMovesAndNoFlagIsWritten() throws Exception {
        app.secureStorage.putString("userToken", "user-1");

        migrateKeys();

        // With userToken alone in the old store, the migration writes no flag and copies nothing,
        // so the missing install token stops the whole move.
        assertFalse(app.legacyStorage.contains("secureNew"));
        assertFalse(app.legacyStorage.contains("userToken"));
        assertTrue(app.secureStorage.contains("userToken"));
    }

    /**
     * Calls the application's private migrateKeys directly through reflection, so a test can run
     * it more than once.
     */
    private void migrateKeys() throws Exception {
        Method method = AdidasApplication.class.getDeclaredMethod("migrateKeys");
        method.setAccessible(true);
        method.invoke(app);
    }

    private static Object field(Object target, String name) throws Exception {
        // Walks up the class chain because getDeclaredField sees only fields declared by that
        // exact class, for example a field declared in a base activity.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ignored) {
                // declared higher up
            }
        }
        // Reached only when no class in the chain declares a field with this name.
        throw new NoSuchFieldException(name);
    }
}
