/*
 * Writer that encodes characters with a given or default charset and flushes after every print, so
 * the encoded bytes reach the underlying stream at once. When that stream is a
 * ByteArrayOutputStream it is kept and returned by getOutputStream, so callers can read the bytes
 * written so far; for any other stream getOutputStream returns null.
 */
package com.sap.ip.bi.base.mime;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public class EncodingPrintWriter extends OutputStreamWriter
{
  private ByteArrayOutputStream outputStream;
  private int initialSize;

  public EncodingPrintWriter(OutputStream outputStream, String encoding)
      throws UnsupportedEncodingException
  {
    super(outputStream, encoding);
    
    setupWriter(outputStream);
  }

  public EncodingPrintWriter(OutputStream outputStream)
  {
    super(outputStream);
    
    setupWriter(outputStream);
  }
  
  private void setupWriter(OutputStream outputStream) {
   
    if (outputStream instanceof ByteArrayOutputStream) {
      this.outputStream = (ByteArrayOutputStream) outputStream;
      this.initialSize=BinaryResultContainer.INITIAL_SIZE_FOR_STREAM;
    }
  }

  public void print(String stringUtf16)
  {
    try
    {
      
      //direct write and flush
      int length = stringUtf16.length();
      // Flushing after each write pushes the encoder's buffered bytes out; a null string throws
      // NullPointerException at the length call.
      super.write(stringUtf16, 0, length);
      super.flush();
         
    }
    catch (IOException e)
      {
        throw new BIBaseRuntimeException("Write Exception", e);
      }
  }
  
  public void print(char charValue)
  {
    try
      {
        // IO failures are rethrown unchecked, as in print(String).
        super.write(charValue);
        super.flush();
      }
    catch (IOException e)
      {
        throw new BIBaseRuntimeException("Write Exception", e);
      }
  }
  
  public ByteArrayOutputStream getOutputStream() {
    return outputStream;
  }

}
