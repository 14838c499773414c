/*
 * Adapts a LocalStrings to the StreamSource that XmlLoader reads from: each openStream call opens
 * a new FileInputStream on the localizer's file, so the caller owns and must close it, and a
 * missing file throws FileNotFoundException, an IOException.
 */
package com.lorvidex.confirmed.data.models;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.utils.xml.StreamSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

final class PreferencesStreamSupplier implements StreamSource {

    private final LocalStrings localizer;

    private PreferencesStreamSupplier(LocalStrings localizer) {
        this.localizer = localizer;
    }

    public static StreamSource create(LocalStrings localizer) {
        return new PreferencesStreamSupplier(localizer);
    }

    @Override
    public InputStream openStream() throws IOException {
        return new FileInputStream(localizer.getFile());
    }
}
