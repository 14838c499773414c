/*
 * Supplies a stream; each parser closes the one it receives.
 */
package com.lorvidex.confirmed.utils.xml;

import java.io.IOException;
import java.io.InputStream;

public interface StreamSource {

    InputStream openStream() throws IOException;
}
