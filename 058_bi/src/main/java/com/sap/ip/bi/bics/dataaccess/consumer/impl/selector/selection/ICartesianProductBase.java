/*
 * Internal contract for a cartesian product. It joins the public cartesian product interface with
 * DOM state writing and reading and with a modifiable list of components. It also adds a setup
 * step that binds the product to a selector and a provider-side product, access to that provider
 * component, and a method that synchronizes from the provider.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISelectorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;

public abstract interface ICartesianProductBase
  extends ICartesianProduct, IStateDomWriter, IStateDomReader, IModifiableListBase<IComponent>
{
  public abstract void setupCartesianProduct(ISelectorBase paramISelectorBase, IProviderCartesianProduct paramIProviderCartesianProduct);

  public abstract IProviderCartesianProduct getProviderComponent();

  public abstract void synchronizeFromProvider();
}
