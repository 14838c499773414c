/*
 * Opens a new input stream on a fixed file for each request, so file-backed strings go through the
 * same source interface as in-memory content.
 */
package com.lorvidex.confirmed;

import com.lorvidex.confirmed.utils.xml.StreamSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an input stream for a file.
 */
final class FileStreamSource implements StreamSource {
  private final File file;

  private FileStreamSource(File file) {
    this.file = file;
  }

  public static StreamSource create(File file) {
    return new FileStreamSource(file);
  }

  @Override public InputStream openStream() throws IOException {
    // A missing file shows up here as FileNotFoundException.
    return new FileInputStream(file);
  }
}
