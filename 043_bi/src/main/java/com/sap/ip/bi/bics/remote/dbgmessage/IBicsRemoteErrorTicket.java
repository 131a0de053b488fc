/*
 * Debug message extended with ticket id, alias, URL, stack trace flag and simple text, and
 * writable as zip data to a stream.
 */
package com.sap.ip.bi.bics.remote.dbgmessage;

import java.io.IOException;
import java.io.OutputStream;

public interface IBicsRemoteErrorTicket extends IDebugMessage {
  public String getId();
  public String getMasterAlias();
  public void   writeAsZip(OutputStream os) throws IOException ;
  
  public String getURL();                 
  public boolean hasStackTrace();
  public boolean isCSNTicket();
  public String getSimpleText();
}
