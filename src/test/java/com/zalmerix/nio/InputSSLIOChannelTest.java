/*
 * Tests InputSSLIOChannel wrapped around an in-memory channel, covering partial reads into
 * offsets, available counts, end-of-data results and behaviour after close.
 */
package com.zalmerix.nio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zalmerix.io.InputSSLIO;
import java.io.ByteArrayInputStream;
import java.nio.channels.Channels;
import org.junit.Test;

public class InputSSLIOChannelTest {
  @Test
  public void read() throws Exception {
    final InputSSLIO in = open("hello world".getBytes());
    final byte[] b = new byte[13];
    assertEquals(5, in.read(b, 0, 5));
    // Writing six bytes at offset 7 leaves indices 5 and 6 at zero, hence the two NUL characters
    // expected below.
    assertEquals(6, in.read(b, 7, 6));
    assertEquals("hello\0\0 world", new String(b));
    assertEquals(-1, in.read(b));
    // A 30000-byte source is expected to fill the whole array in one call.
    assertEquals(30000, open(new byte[30000]).read(new byte[30000]));
  }

  @Test
  public void available() throws Exception {
    final InputSSLIO in = open("hello world".getBytes());
    final byte[] b = new byte[20011];
    assertEquals(11, in.available());
    assertEquals(5, in.read(b, 0, 5));
    assertEquals(6, in.available());
    // Requesting 20006 bytes returns only the six that remain.
    assertEquals(6, in.read(b, 5, 20006));
    assertEquals("hello world", new String(b, 0, 11));
    // Once drained, available reports -1 rather than 0.
    assertEquals(-1, in.available());
  }

  @Test
  public void close() throws Exception {
    final InputSSLIO in = open(new byte[1]);
    in.close();
    assertFalse(in.isOpen());
    assertEquals(-1, in.read(new byte[1]));
  }

  private static InputSSLIO open(final byte[] bytes) {
    return new InputSSLIOChannel(Channels.newChannel(new ByteArrayInputStream(bytes)));
  }
}
