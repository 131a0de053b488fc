/*
 * Writes single-message requests. A download request names one sync BO and is sent as direct or
 * normal according to the request's processing type. A global reset message always uses the direct
 * message start.
 */
package com.sap.ip.me.smartsync.syncOut;

import com.sap.ip.me.api.smartsync.SyncBoDeltaRequest;
import com.sap.ip.me.api.smartsync.SyncBoDeltaRequestType;

final class RequestWriterImpl {

  private StringBuffer sb;

  private boolean directSync;
  private final SyncOutRuntimeImpl syncOutRuntime;

  RequestWriterImpl(SyncOutRuntimeImpl syncOutRuntime) {
    this.syncOutRuntime = syncOutRuntime;
  }

  /**
   * The message id is the conversation ID passed in. The directSync field keeps the type of the
   * last request written.
   */
  void addSyncBoDownloadRequests(SyncBoDeltaRequest deltaRequest, String convId, SmartSyncOutboundMessage outMessage) {
    directSync = deltaRequest.getProcessing() == SyncBoDeltaRequestType.DIRECT_REQUEST;
    outMessage.write(OutXmlConstants.getMsgStart(directSync));
    outMessage.write(" id=\"");
    outMessage.write(convId);
    outMessage.write("\">");
    outMessage.write("<DownloadRequest><ObjectType>");
    outMessage.write(deltaRequest.getSyncBoDescriptor().getSyncBoName());
    outMessage.write("</ObjectType></DownloadRequest>");
    outMessage.write("</Message>");
  }
  /**
   * The reset message carries only an empty Reset element.
   */
  void addGlobalResetRequest(String messageId,  SmartSyncOutboundMessage outMsg){
  	outMsg.write(OutXmlConstants.getMsgStart(true));
    outMsg.write(" id=\"");
    outMsg.write(messageId);
    outMsg.write("\">");
    outMsg.write("<Reset/>");
    outMsg.write("</Message>");
  }
  

}
