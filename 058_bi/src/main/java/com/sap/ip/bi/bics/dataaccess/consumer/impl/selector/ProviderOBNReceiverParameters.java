/*
 * Adapts consumer OBN receiver parameters to the provider interface. The operation is read from
 * the wrapped parameters on each call. The business-object contexts are wrapped once, at
 * construction, in ProviderBOReceiverContext adapters and kept in a list that cannot be modified.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IBOReceiverContext;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IOBNReceiverParameters;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderBOReceiverContext;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderOBNReceiverParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Internal class providing readonly access to the supplied <code>IOBNReceiverParameters</code> using
 * Provider interfaces.
 * 
 */
class ProviderOBNReceiverParameters implements IProviderOBNReceiverParameters {

  private final IOBNReceiverParameters receiverParameters;
  private final List<ProviderBOReceiverContext> providerContexts;

  ProviderOBNReceiverParameters(final IOBNReceiverParameters receiverParameters) {
    this.receiverParameters = receiverParameters;

    ArrayList<ProviderBOReceiverContext> providerContexts = new ArrayList<ProviderBOReceiverContext>();

    // A null or empty context list leaves the result empty. Contexts added to the source list
    // after construction are not picked up.
    List<IBOReceiverContext> contexts = receiverParameters.getBOContexts();
    if (contexts != null && contexts.size() > 0) {
      for (IBOReceiverContext context : contexts) {
        providerContexts.add(new ProviderBOReceiverContext(context));
      }
    }

    // The unmodifiable view means a caller that tries to add to or remove from the returned list
    // gets an UnsupportedOperationException.
    this.providerContexts = Collections.unmodifiableList(providerContexts);
  }

  public String getOBNOperation() {
    return this.receiverParameters.getOBNOperation();
  }

  public List<? extends IProviderBOReceiverContext> getBOContexts() {
    // Returns the same list on every call, built at construction.
    return providerContexts;
  }
}
