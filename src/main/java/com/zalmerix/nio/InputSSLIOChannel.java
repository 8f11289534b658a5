/*
 * Serves InputSSLIO reads from a channel through a fill-mode buffer whose position counts the
 * bytes held from index zero.
 */
package com.zalmerix.nio;

import com.zalmerix.io.InputSSLIO;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;

public final class InputSSLIOChannel implements InputSSLIO {
  public InputSSLIOChannel(final ReadableByteChannel channel) {
    this.channel = channel;
    buffer = ByteBuffer.allocate(20000);
  }
  
  public final boolean isOpen() {
    return channel.isOpen();
  }
  
  public final void close() throws IOException {
    channel.close();
  } 
 
  public final int available() throws IOException {
    int n;
    if (buffer.position() == 0) {    
      // Fills from the channel only when nothing is held.
      n = channel.read(buffer);
      // End of stream with nothing held yields -1, which read passes on.
      if (n == -1) {
        return n;   
      }
    }
    return buffer.position();
  }
    
  public final int read(final byte[] b) throws IOException {
    return read(b, 0, b.length);
  }
 
  public final int read(final byte[] b, final int off, final int len) throws IOException {         
    int n = -1;
    if (!isOpen()) {
      return n;
    }
    // Grows the buffer to fit len, copying the held bytes over.
    if (len > buffer.capacity()) buffer = ByteBuffer.allocate(len).put(buffer.flip());
    // Hands out what is buffered first, at most len bytes, and keeps the rest.
    n = Math.min(available(), len);
    if (n > 0){
      System.arraycopy(buffer.array(), 0, b, off, n);
      // Drops the n bytes handed out: with 10 held and n 4, the last 6 move to the front and
      // position becomes 6.
      buffer.flip().position(n).compact();
    }    
    return n;
  }  
  
  private ReadableByteChannel channel;  
  private ByteBuffer buffer;

}
