/*
 * Supplies an in-memory string as a byte stream that can be opened any number of times, so the
 * same content can be parsed without touching the file system.
 */
package com.lorvidex.confirmed;

import com.lorvidex.confirmed.utils.xml.StreamSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

final class AppStringStream implements StreamSource {
  private final String content;
  private AppStringStream(String content) {
    this.content = content;
  }

  public static StreamSource create(String content) {
    return new AppStringStream(content);
  }

  @Override public InputStream openStream() throws IOException {
    // Each call builds a new stream over the whole content.
    return new ByteArrayInputStream(content.getBytes(Charset.defaultCharset()));
  }
}
