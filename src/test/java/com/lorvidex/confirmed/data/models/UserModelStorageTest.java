/*
 * Shows that UserModel keeps its state in SecurePrefs rather than in the instance: claims,
 * app-rate visibility and country are set on one model and read through a fresh one. setUp
 * initialises those preferences before any model is made, and clear is then shown to drop claims
 * but keep the country.
 */
package com.lorvidex.confirmed.data.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvidex.confirmed.utils.security.SecurePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older user model keeps claims and app-rate choices in the encrypted preferences. */
@RunWith(RobolectricTestRunner.class)
public class UserModelStorageTest {

    @Before
    public void setUp() {
        SecurePrefs.initPrefs(RuntimeEnvironment.getApplication());
    }

    @Test
    public void claimsAndHiddenRatingsSurviveANewModelButNotClear() {
        UserModel first = new UserModel();
        first.addClaim(42);
        // Showing and then hiding the rating for event 7 leaves it hidden, while event 8, never
        // touched, still shows.
        first.showAppRateInEvent(7);
        first.hideAppRateInEvent(7);
        // Stored as "de" and read back as "DE" below, so the code is upper-cased on the way
        // through.
        first.setUserCountryCode("de");

        UserModel second = new UserModel();
        assertTrue(second.hasClaimed(42));
        assertFalse(second.showAppRateInEvent(7));
        assertTrue(second.showAppRateInEvent(8));
        assertEquals("DE", second.getUserCountryCode());

        // Clearing keeps the country but drops the claims.
        second.clear();
        assertFalse(new UserModel().hasClaimed(42));
        assertEquals("DE", new UserModel().getUserCountryCode());
    }
}
