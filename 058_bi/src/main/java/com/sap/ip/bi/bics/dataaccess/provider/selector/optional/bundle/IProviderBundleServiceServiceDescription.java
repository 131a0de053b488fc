/*
 * Service description for the bundle service that carries an IVariableContainerBase through a
 * plain setter and getter pair.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.bundle;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;

public interface IProviderBundleServiceServiceDescription extends ISystemServiceDescription<IProviderBundleService>
{

  public void setVariableContainer(IVariableContainerBase variableContainerBase);

  public IVariableContainerBase getVariableContainer();

}
