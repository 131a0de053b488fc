package com.sap.ip.me.smartsync.core;

import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundProcessor;
import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventListener;

import java.io.Serializable;

/**
 * A stateless bridge registered with the Generic Sync. Every call looks up the manager singleton,
 * so the runtime used is the one for the thread delivering the call.
 */
public class SyncAdapter implements InboundProcessor, SyncEventListener, Serializable {

	
  private static final long serialVersionUID = 0x0001L;
  
  /**
   * Returns the name of the method this InboundProcessor provides.
   * @return The name of the method.   
   */
  public String getMethodName() {
    return SmartSyncRuntimeManager.getInstance().getMethodName();
  }
  
  /**
   * Processes the incoming inbound container by forwarding it to the SmartSyncRuntimeManager.
   * @param inboundContainer the incoming inbound container.
   */
  public void process(InboundContainer inboundContainer) {
	  SmartSyncRuntimeManager.getInstance().process(inboundContainer);
  }

  /**
   * Listens on the Generic Sync and forwards the event to the SmartSyncRuntimeManager.
   * 
   * @param syncEvent the <code>SyncEvent</code>
   */
  public void actionPerformed(SyncEvent syncEvent) {
	  SmartSyncRuntimeManager.getInstance().actionPerformed(syncEvent);
  }
}
