package com.sap.ip.me.sync.out;

import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.spi.sync.OutboundContainerWriter;
import com.sap.ip.me.sync.SyncHeader;

import java.io.IOException;

/**
 * Writes data to an SyncOutboundContainer as attachment.
 * <br>
 *
 */
public class OutboundContainerWriterImpl extends OutboundContainerWriter {
  
  private static final int LENGTH_OF_GEN_BODY_FRAGMENT = 125;
  private static final char[] EOL_STRING = {'<','E','O','L','>'};
  private SyncOutboundContainer container;
  private int currentIndex = 0;
  private int bodylen = 0;
  private boolean closed = false;
  
  /**
   * The buffer holds one full fragment plus the marker: 125 + 5 = 130 characters.
   */
  private char[] internalBuffer = new char[LENGTH_OF_GEN_BODY_FRAGMENT+EOL_STRING.length];
  private int internalBufferContentLength = 0;

  
  
  public OutboundContainerWriterImpl(SyncOutboundContainer container) {
    this.container = container;
  }

  /**
   * @see java.io.Writer#write(char[], int, int)
   */
  public void write(char[] cbuf, int off, int len) throws java.io.IOException{
    ensureOpen();
    // A null array, a negative length or a range past the array end is rejected with
    // IllegalArgumentException.
    if (cbuf == null || len < 0 || (off + len ) > cbuf.length){
      throw new IllegalArgumentException("Cannot write to outboundcontainer");
    }
    SyncHeader header = container.getHeader();
    String bodyType = header.getBodyType(); 
    
    
    // the algorithm used here is straight forward: we copy up to LENGTH_OF_GEN_BODY_FRAGMENT 
    // from cbuf to an internal buffer...
    // if we get LENGTH_OF_GEN_BODY_FRAGMENT bytes from the internal buffer we concat 
    // EOLSTRING "<EOL>" and put the resulting string to the outbound container...
    try{
      while(len > 0){
        // The buffer is emptied whenever it reaches 125 characters, so this condition holds on
        // every pass.
        if (internalBufferContentLength < LENGTH_OF_GEN_BODY_FRAGMENT){
          // fill up the buffer...
          int free = LENGTH_OF_GEN_BODY_FRAGMENT - internalBufferContentLength; // free space  in the buffer
          // The comparison is strictly less-than, so input that exactly fills the buffer is
          // emitted at once. For example, 125 characters into an empty buffer yield one item
          // immediately.
          if (len < free) {
            // copy all 
            System.arraycopy(cbuf, off, internalBuffer, internalBufferContentLength, len);
            off += len;
            internalBufferContentLength += len;
            len = 0;
          }
          else{
            // copy partial
            System.arraycopy(cbuf, off, internalBuffer, internalBufferContentLength, free);
            off += free;
            internalBufferContentLength += free;
            len -= free;
            // add data to the container
            bodylen += free;
            System.arraycopy(EOL_STRING,0, internalBuffer, internalBufferContentLength, EOL_STRING.length);
            container.addItem(bodyType, currentIndex++, String.valueOf(internalBuffer,0,internalBuffer.length));
            // remove the data from the buffer
            internalBufferContentLength = 0;
          }
        }
      }
    }
    catch (SyncException syncEx){
      AppLog.getInstance("MI/Sync").logException(50,"Cannot add item to outbound container",syncEx,true);
      // SyncException is converted to IOException to fit the Writer contract, and only the message
      // is kept.
      throw new IOException(syncEx.getLocalizedMessage());
    }    
  }

  /**
   * @see java.io.Writer#flush()
   */
  public void flush() throws java.io.IOException{
  }

  /**
   * @see java.io.Writer#close()
   */
  public void close() throws java.io.IOException{
    // A second close, or a close after delete, throws IOException because the container reference
    // is null.
    ensureOpen();
    try{
      //fill up and close the buffer
      SyncHeader header = container.getHeader();
      
      // The remaining characters become a shorter final item. For example, 300 characters in total
      // give items of 125, 125 and 50 plus markers, with body length 300, the same split as
      // ContainerFactory.
      if (internalBufferContentLength > 0){
        System.arraycopy(EOL_STRING,0, internalBuffer, internalBufferContentLength, EOL_STRING.length);
        container.addItem(header.getBodyType(), currentIndex++, String.valueOf(internalBuffer,0,internalBufferContentLength + EOL_STRING.length));
        bodylen += internalBufferContentLength;
        internalBufferContentLength = 0;
      }
      
      
      // The body length must be set before the container is closed.
      header.setBodyLength(bodylen);
      container.close();
  	  closed = true;
      container = null;
    }
    catch (SyncException syncex){
    	AppLog.getInstance("MI/Sync").logException(50,"Cannot create outbound container",syncex,true);
    	throw new IOException(syncex.getLocalizedMessage());
      }
  }
  
  /**
   * This drops the container without closing it. Because closed stays false, later calls fail with
   * the "deleted" message.
   */
  public boolean delete()
  {
    container = null;
    return true;
  }
  
  private final void ensureOpen() throws IOException {
    if (container == null){
      if (closed){
        throw new IOException("Sync outbound container is closed");
      }
      else{
        throw new IOException("Sync outbound container has been deleted");
      }
    }
  }
}
