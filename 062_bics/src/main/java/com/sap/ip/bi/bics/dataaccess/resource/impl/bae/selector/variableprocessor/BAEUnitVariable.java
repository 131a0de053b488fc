/*
 * After the base constructor reads the variable row, this unit variant attaches a
 * BAEUnitCharacteristic built for itself, which then backs getCharacteristic and getValueType.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

public class BAEUnitVariable extends BAEUnitCurrencyVariable
{
  public BAEUnitVariable(BAESelectionObject baeSelectionObject, IBAESqlResultSet sqlResultSet)
  {
    super(baeSelectionObject, sqlResultSet);
    unitCurrencyCharacteristic = new BAEUnitCharacteristic(baeSelectionObject, this);
  }
}
