package com.sap.ip.me.sync.out;

import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.sync.SyncMonitor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Formatter for an SyncOutboundContainer,
 * writes an outbound container to an OutputStream.
 * <br>
 */
public abstract class OutboundContainerFormatter {

  /**
   * Creates the appropriate OutboundContainerFormatter, depended of the capabilities of the server
   * <br>
   */
  public static OutboundContainerFormatter createOutboundContainerFormatter(OutputStream out)
  {
    OutboundContainerFormatter result = null;


    // Protocol versions from 251300 upward get the binary format; lower versions get the text
    // format.
    if (SyncManager.getSyncProtocolVersion() >= 251300)
      result = new OutboundContainerFormatterBinaryMerger(out);
    else
      result = new OutboundContainerFormatterBeforeMerger(out);

    return result;
  }


  protected OutboundContainerFormatter(){

  }

  /**
    writes an outbound container.
    @param container the Warped outbound container to be written.
    @param headerindex the index, the header should get.
              (needed for the index, if multiple outboundcontainers should be written; 0 would end up with a unvalid package..)
    @param itemindex the first index, the items get (-1 will start with 1)
  */
  abstract public void write(SyncOutboundContainer container, int headerindex, int itemindex) throws java.io.IOException;



  /**
  * Writes the runtime information of the sync monitor to stream.
  * @param monitor The sync monitor that is needed for the runtime information
  */
  abstract public void writeSyncMonitorInformation(SyncMonitor monitor) throws java.io.IOException;


  abstract public void flush() throws IOException;
  abstract public void close() throws IOException;


  /**
   * Returns a String with a formated number.
   * leading zeros will be added.
   * @param n int value that should be formated.
   * @param len format length
   * @return formated int String
   */
  protected String getFormatedNumber(int n,int len){
    StringBuffer result = new StringBuffer(len);
    String value = Integer.toString(n);

    if (value.length()>len){
      // Values too long for the field keep their rightmost digits. For example, n=12345 with len=3
      // gives "345", while n=42 with len=10 gives "0000000042".
      return value.substring(value.length()-len);
    }
    else{
      int zeros = len-value.length();

      for (int i=0;i<zeros;i++){
        result.append("0");
      }

      result.append(value);

      return result.toString();
    }
  }

}
