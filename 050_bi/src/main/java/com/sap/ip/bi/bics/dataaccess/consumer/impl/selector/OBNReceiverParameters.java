/*
 * Holds the parameters of an object-based navigation receiver: an operation string that callers
 * set and read, and a mutable list of business object contexts that callers fill directly through
 * the list returned by getBOContexts.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IBOReceiverContext;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IOBNReceiverParameters;

import java.util.ArrayList;
import java.util.List;

class OBNReceiverParameters
  implements IOBNReceiverParameters
{
  private String operation;
  private final List contexts = new ArrayList();

  public String getOBNOperation() {
    return this.operation;
  }

  public void setOBNOperation(String operation) {
    this.operation = operation;
  }

  public List getBOContexts() {
    return this.contexts;
  }

  /**
   * The new context is not added to the contexts list; a caller must add it to the list from
   * getBOContexts itself.
   */
  public IBOReceiverContext createBOReceiverContext() {
    BOReceiverContext receiverContext = new BOReceiverContext();
    return receiverContext;
  }
}
