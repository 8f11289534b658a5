/*
 * Declares the contract for a closable byte source with open-state query, available count and
 * array reads.
 */
package com.zalmerix.io;

import java.io.IOException;

public interface InputSSLIO {
  boolean isOpen();

  void close() throws IOException;

  int available() throws IOException;

  int read(final byte[] b) throws IOException;

  int read(final byte[] b, final int off, final int len) throws IOException;
}
