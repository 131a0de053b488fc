package com.sap.ip.me.core;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundContainerElement;
import com.sap.ip.me.api.sync.InboundProcessor;

/**
 * 
 * This class acts as an inbound processor for a remote function call.
 * It collects the messages returned by the backend and writes them to the trace.
 * 
 */
public class DeviceAttributeInboundProcessor implements InboundProcessor {

  static final long serialVersionUID = -2122328884265167020L;

  private String owner;
  private String methodName; 

  public DeviceAttributeInboundProcessor(String owner, String methodName) {
      this.owner = owner;
      this.methodName = methodName;
  }

  /* (non-Javadoc)
   * @see com.sap.ip.me.api.sync.InboundProcessor#getMethodName()
   */
  public String getMethodName() {
      return methodName;
  }

  /* (non-Javadoc)
   * @see com.sap.ip.me.api.sync.InboundProcessor#process(com.sap.ip.me.api.sync.InboundContainer)
   */
  public void process(InboundContainer inboundContainer) {
    // Only elements named RETURN are collected; a null result means nothing is recorded.
    InboundContainerElement[] e = inboundContainer.getElementsWithFieldName("RETURN");

    if (e != null) {

      // Level 70 is checked once before the loop, so the trace check is not repeated per element;
      // every element still goes to DeploymentMessages whatever the level.
      Trace instance = Trace.getInstance("MI/Core");
      boolean on = instance.isLogging(70);

      for (int i=0;i<e.length;i++) {
        // there are entries in the elements
        DeploymentMessages.getInstance().addMessage(e[i].getFieldValue());
        if(on) {
                    instance.log(70, e[i].getFieldValue());
        }
      }

    }
  }
}
