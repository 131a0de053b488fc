/*
 * On sync events of type 0, builds a small XML attachment with the configured device id and queues
 * it in an outbound container for the SYSTEMNEWS processor. Other event types are ignored.
 */
package com.sap.ip.mi.systemnews;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.OutboundContainerFactory;
import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventListener;

public class SyncListener implements SyncEventListener {
  
  static final long serialVersionUID = 1L;
  
  
  public void actionPerformed(SyncEvent syncEvent) {
    if (syncEvent.getType() == 0) {
      // An unset device id gives an empty value between the tags.
      String id = Configuration.getInstance().
      getProperty("MobileEngine.Sync.Deviceid", "");
      
      String attachment = "<device_id>"+id+"</device_id>";
      
      try {
        OutboundContainerFactory ocf = OutboundContainerFactory.getInstance();
        // The processor name comes from NewsImpl, so it matches the name the system news code
        // uses.
        ocf.createAttachmentOutboundContainer(VisibilityType.SEPARATED, NewsImpl.ProcessorName, "R", "DATA", attachment);
      }
      catch (Exception e) {
        // Failures are only traced and not rethrown, so the sync goes on without the attachment.
        Trace.getInstance("MI/SystemNews").logException(50, "SystemNews: Could not send outbound container", e , true);
      }
      
    }   
  }
}
