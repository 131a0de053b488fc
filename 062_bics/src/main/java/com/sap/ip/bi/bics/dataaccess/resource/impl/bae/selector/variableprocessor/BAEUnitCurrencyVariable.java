/*
 * Models a unit or currency variable whose member list is served by a companion characteristic.
 * The variable reports itself as an info-object-member variable, takes its value type from that
 * characteristic and processes at input-parameter priority.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

public abstract class BAEUnitCurrencyVariable extends BAECharacteristicMemberVariableBase
{
  /**
   * Set by each subclass constructor after super returns, as BAEUnitVariable does; until then
   * getValueType and getCharacteristic see null.
   */
  protected BAEUnitCurrencyVariableCharacteristic unitCurrencyCharacteristic;
  

  public BAEUnitCurrencyVariable(BAESelectionObject baeSelectionObject, IBAESqlResultSet sqlResultSet)
  {
    super(baeSelectionObject, sqlResultSet);
  }

  @Override
  public VariableType getVariableType()
  {
    return Variable.Type.INFO_OBJECT_MEMBER;
  }  
  
  @Override
  public ValueType getValueType()
  {
    return unitCurrencyCharacteristic.getMemberValueType();
  }

  @Override
  public IProviderCharacteristic getCharacteristic()
  {    
    return unitCurrencyCharacteristic;
  }
  
  @Override
  public int getProcessingPriority()
  {    
    return PROCESSING_PRIORITY_INPUT_PARAMETER;
  }
}
