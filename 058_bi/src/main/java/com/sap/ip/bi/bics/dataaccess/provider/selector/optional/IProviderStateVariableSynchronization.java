/*
 * Lets a provider update its state variables from XML read through an IDomReader.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.base.service.xml.IDomReader;

public interface IProviderStateVariableSynchronization
{
  public abstract void synchronizeStateVariables(IDomReader paramIDomReader);
}
