/*
 * Wraps a string as a reopenable stream source whose content is encoded as UTF-8 bytes on each
 * open.
 */
package com.lorvidex.confirmed;

import com.lorvidex.confirmed.utils.xml.StreamSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

final class CountryStringStream implements StreamSource {
  private final String content;
  private CountryStringStream(String content) {
    this.content = content;
  }

  public static StreamSource create(String content) {
    return new CountryStringStream(content);
  }

  @Override public InputStream openStream() throws IOException {
    // Asking for a named charset can throw UnsupportedEncodingException, which is an IOException.
    return new ByteArrayInputStream(content.getBytes("UTF-8"));
  }
}
