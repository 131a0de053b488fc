/*
 * Declares an object variable that also reports the name of its characteristic as a string.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.variableprocessor;

import com.sap.ip.bi.base.application.variables.IObjectVariable;

public interface IProviderHierarchyVariable extends IObjectVariable
{
  public String getCharacteristicName();
}
