package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;

/**
 * Base of all formula elements. Each type decides which characteristic members it reports as used.
 */
abstract class QvFormulaElement
    extends EventSource
    implements IQvFormulaElementInternal, IObjectProviderAccess {
  // Flag to define if an instance is created during the deserialization from dom
  protected boolean inDeserialization;

  /**
   * Adds the members this element uses to the given list.
   */
  abstract void addUsedCharacteristicMembers(IModifiableListBase usedMembers);
  
  @Override
  public void setInDeserialization(boolean inDeserialization) {
    this.inDeserialization = inDeserialization;
  }
}
