/*
 * Adapts a consumer business object receiver context to the provider interface, forwarding each
 * getter to the wrapped context at call time, so later changes to that context show through.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IBOReceiverContext;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderBOReceiverContext;

import java.util.List;

class ProviderBOReceiverContext
  implements IProviderBOReceiverContext
{
  private final IBOReceiverContext context;

  /**
   * The context is stored without a null check; a null context fails only when a getter is called.
   */
  ProviderBOReceiverContext(IBOReceiverContext context)
  {
    this.context = context;
  }

  public List getSelection() {
    return this.context.getSelection();
  }

  public String getName() {
    return this.context.getName();
  }

  public String getNamespace() {
    return this.context.getNamespace();
  }

  public String getNodeName() {
    return this.context.getNodeName();
  }

  public String getNodeNamespace() {
    return this.context.getNodeNamespace();
  }

  public String getCCTSName() {
    return this.context.getCCTSName();
  }

  public String getCCTSNamespace() {
    return this.context.getCCTSNamespace();
  }

  public String getObjectBasedNavigationSystemAlias() {
    return this.context.getObjectBasedNavigationSystemAlias();
  }
}
