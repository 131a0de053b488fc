/*
 * Declares a variable type whose value is a member selection component, paired with the
 * characteristic that the selection applies to.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.variableprocessor;

import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

public interface IProviderCharacteristicMemberVariable extends IVariable
{
  public IProviderComponent getSelection();

  public IProviderCharacteristic getCharacteristic();
}
