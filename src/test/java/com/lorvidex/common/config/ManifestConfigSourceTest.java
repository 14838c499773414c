/*
 * Runs under Robolectric with a plain Application and checks that the manifest config source reads
 * the application's meta-data, and that reading a source entry the manifest lacks throws
 * SourceIdNotFound.
 */
package com.lorvidex.common.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lorvidex.common.exception.SourceIdNotFound;
import com.lorvidex.common.util.SupernovaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestConfigSourceTest {

    @Test
    public void readsTheApplicationMetaDataAndGivesEmptyForAMissingKey() {
        ConfigSource source = new ManifestConfigSource(RuntimeEnvironment.getApplication());
        assertEquals("http://127.0.0.1:8765", source.getString("com.lorvidex.confirmed.restApiBaseUrl"));
        // A missing key reads as an empty string from getString and as zero from getInt, not as
        // null or an exception.
        assertEquals("", source.getString("noSuchKey"));
        assertEquals(0, source.getInt("noSuchKey"));
    }

    /**
     * The test passes only if getSourceOrThrow throws SourceIdNotFound.
     */
    @Test(expected = SourceIdNotFound.class)
    public void aSourceThatTheManifestDoesNotSetIsNotFound() throws Exception {
        // the manifest has no "source" entry
        SupernovaUtils.getSupernovaConfigurationReader(RuntimeEnvironment.getApplication()).getSourceOrThrow();
    }
}
