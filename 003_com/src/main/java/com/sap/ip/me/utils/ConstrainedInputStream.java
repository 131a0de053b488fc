package com.sap.ip.me.utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fixed length inputstream. Closes the underlying input stream on close only if requested in the
 * constructor. ConstrainedInputStream allows to construct input from parts of other streams by using the {@link #skip(long)} feature.
 * Mark and reset supported if supported by the underlying stream.
 *
 */
public class ConstrainedInputStream extends InputStream {

  private long rest;
  private long markRest;
  private final InputStream is;
  private final boolean doClose;
  private boolean isClosed = false;


  /**
   * Creates a stream over a part of the given input stream.
   * @param is underlying inputstream
   * @param startOffset offset where to start in the original stream - may be zero
   * @param length length of the inputstream starting with offset - not len+offset
   * @param doClose parameter {@link #close} shall close the underlying input stream 
   * @throws IOException underlying stream failed to skip
   */
  public ConstrainedInputStream(InputStream is, long startOffset, long length, boolean doClose) throws IOException
  {
   if (startOffset != 0)
   {
     // The offset is consumed from the underlying stream during construction, not on first read.
     long toSkip = startOffset;
     while (toSkip > 0)
     {
       long skipped = is.skip(toSkip);
       if (skipped <= 0)
       {
         if (is.read() == -1)
         {
           break;
         }
         skipped = 1;
       }
       toSkip -= skipped;
     }
   }

    this.rest=length;
    // Initial mark equals the full length, so reset() without a prior mark restores rest to
    // length.
    this.markRest=rest;
    this.is=is;
    this.doClose=doClose;
  }

  /**
   * The remaining bytes that are active in this stream
   * @return remaining length. This is the length applied in constructor minus read size
   */
  public long getRestBytes() {
    return rest;
  }


  /* (non-Javadoc)
   * @see java.io.InputStream#available()
   */
  public int available() throws IOException {
    int count=is.available();
    // Capped at rest, so the int cast cannot overflow.
    if (count>rest)
    {
      count=((int)rest);
    }
    return count;
  }


  /**
   *
   * Closes the stream - the underlying input stream is closed only if doClose was set.
   *
   * @see java.io.InputStream#close()
   */
  public void close() throws IOException {
    if (isClosed)
    {
      // A second close throws instead of being ignored.
      throw new IOException("Stream already closed");
    }

    if (doClose)
    {
      is.close();
    }

    isClosed=true;
  }


  /* (non-Javadoc)
   * @see java.io.InputStream#mark(int)
   */
  public synchronized void mark(int readlimit) {
    is.mark(readlimit);
    markRest=rest;
  }


  /* (non-Javadoc)
   * @see java.io.InputStream#markSupported()
   */
  public boolean markSupported() {
    return is.markSupported();
  }


  /* (non-Javadoc)
   * @see java.io.InputStream#read()
   */
  public int read() throws IOException {
    // rest == 0 ends this segment even if the underlying stream has more data.
    if (rest==0)
    {
      return -1;
    }
    try {
      return is.read();
    }
    finally {
      // The decrement is in finally, so it also happens when the underlying read returns -1 or
      // throws.
      rest--;
    }
  }


  /* (non-Javadoc)
   * @see java.io.InputStream#read(byte[], int, int)
   */
  public int read(byte[] b, int off, int len) throws IOException {
    if (rest==0)
    {
      return -1;
    }
    // Clamped so a read never crosses the segment end. The cast is safe because rest < len here.
    if (len>rest)
    {
      len=(int)rest;
    }

    int count= is.read(b, off, len);
    // Only positive counts reduce rest. -1 or 0 from the underlying stream leaves it unchanged.
    if (count >0)
    {
      rest-=count;
    }
    return count;
  }


  /* (non-Javadoc)
   * @see java.io.InputStream#read(byte[])
   */
  public int read(byte[] b) throws IOException {
    return read(b, 0, b.length);
  }


  /* (non-Javadoc)
   * @see java.io.InputStream#reset()
   */
  public synchronized void reset() throws IOException {
    is.reset();
    // Restores the remaining count saved by mark() to match the underlying reset position.
    rest=markRest;
  }


  /* (non-Javadoc)
   * @see java.io.InputStream#skip(long)
   */
  public long skip(long n) throws IOException {
    // Clamped to the remaining bytes, so skipping never leaves the segment.
    if (n>rest) {
      n=rest;
    }

    long skipped = is.skip(n);
    rest-=skipped;
    return skipped;
  }
}
