/*
 * Internal formula element interface that adds a deserialization flag setter, which
 * QvFormulaConstant uses to suppress state-change events.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaElement;

public interface IQvFormulaElementInternal extends IQvFormulaElement {

  void setInDeserialization(boolean inDeserialization);
}
