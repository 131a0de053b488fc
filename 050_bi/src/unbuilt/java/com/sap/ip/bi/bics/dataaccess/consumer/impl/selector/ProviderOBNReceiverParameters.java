/*
 * Adapts consumer OBN receiver parameters for the provider side. The operation is read from the
 * wrapped parameters on each call. The context list is converted once, at construction, into an
 * unmodifiable list of ProviderBOReceiverContext adapters, so contexts added to the consumer list
 * later do not appear.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IBOReceiverContext;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IOBNReceiverParameters;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderOBNReceiverParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class ProviderOBNReceiverParameters
  implements IProviderOBNReceiverParameters
{
  private final IOBNReceiverParameters receiverParameters;
  private final List providerContexts;

  ProviderOBNReceiverParameters(IOBNReceiverParameters receiverParameters)
  {
    this.receiverParameters = receiverParameters;
    ArrayList providerContexts = new ArrayList();
    List contexts = receiverParameters.getBOContexts();
    // A null or empty consumer list gives an empty provider list, not null.
    if ((contexts != null) && (contexts.size() > 0)) {
      Iterator it = contexts.iterator();
      while (it.hasNext()) {
        IBOReceiverContext context = (IBOReceiverContext)it.next();

        providerContexts.add(new ProviderBOReceiverContext(context));
      }
    }
    this.providerContexts = Collections.unmodifiableList(providerContexts);
  }

  public String getOBNOperation() {
    return this.receiverParameters.getOBNOperation();
  }

  public List getBOContexts() {
    return this.providerContexts;
  }
}
