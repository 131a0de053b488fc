package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables;

import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections.IRelationalSelection;

/**
 * Interface for variables assigned to a characteristic member.
 */
public interface IRelationalCharacteristicMemberVariable extends IRelationalVariable  {

  /**
   * The characteristic also supports member access, so its members can make up getSelection.
   */
  IRelationalVariableCharacteristic getCharacteristic();

  IRelationalSelection getSelection();
}
