/*
 * Wraps a Reader and counts the characters delivered or skipped through it, so callers can learn
 * how far into the input they are.
 */
package com.sap.ip.me.utils;

import java.io.IOException;
import java.io.Reader;

public class CountableReader extends Reader {
	private int readChars = 0;
	private final Reader reader; 
	

	
	public CountableReader(Reader reader) {
		this.reader = reader;
	}


	/* (non-Javadoc)
	 * @see java.io.Reader#read(char[], int, int)
	 */
	public int read(char[] content, int off, int len) throws IOException {
		// Only positive results are added, so end of input (-1) and zero-length reads leave the
		// count unchanged.
		int result = reader.read(content, off, len);
		if (result > 0) {
			readChars += result;
		}
		return result;
	}


	/* (non-Javadoc)
	 * @see java.io.Reader#close()
	 */
	public void close() throws IOException {
		reader.close();
	}
	

	public int getCount() {
		return readChars;
	}


  /* (non-Javadoc)
   * @see java.io.Reader#read()
   */
  public int read() throws IOException {
    int result = reader.read();
    if (result != -1) {
      ++readChars;
    }
    return result;
  }


  /* (non-Javadoc)
   * @see java.io.Reader#read(char[])
   */
  public int read(char[] content) throws IOException {
    // Each override delegates straight to the wrapped reader, so no character is counted twice.
    int result = reader.read(content);
    if (result > 0) {
      readChars += result;
    }
    return result;
  } 


  /* (non-Javadoc)
   * @see java.io.Reader#skip(long)
   */
  public long skip(long n) throws IOException {
    // Skipped characters are counted as if they had been read.
    long result = reader.skip(n);
    readChars += result;
    return result;
  }
	
}
