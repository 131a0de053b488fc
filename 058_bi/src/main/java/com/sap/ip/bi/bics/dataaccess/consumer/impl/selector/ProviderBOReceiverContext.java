/*
 * Read-only adapter that presents a consumer business-object receiver context through the provider
 * interface. Each getter forwards straight to the wrapped context on every call, without caching,
 * so changes in the wrapped object are visible at once.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IBOReceiverContext;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderBOReceiverContext;

import java.util.List;

/**
 * Internal class providing readonly access to the supplied <code>IBOReceiverContext</code> using
 * Provider interfaces.
 * 
 */
class ProviderBOReceiverContext implements IProviderBOReceiverContext {
  
  private final IBOReceiverContext context;
  
  /**
   * Constructs a new <code>ProviderBOReceiverContext</code> wrapping the given
   * <code>IBOReceiverContext</code>.
   * 
   * @param context the context to wrap
   */
  ProviderBOReceiverContext(final IBOReceiverContext context) {
    // Stored without a null check, so a null context fails only at the first getter call.
    this.context = context;
  }

  public List<String> getSelection() {
    // Returns whatever list the wrapped context returns; this class neither copies it nor makes it
    // read-only.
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
