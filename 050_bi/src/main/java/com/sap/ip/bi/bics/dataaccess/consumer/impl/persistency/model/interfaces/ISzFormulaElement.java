/*
 * Declares a formula element that can render itself as readable text and report its formula
 * element type.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;

public interface ISzFormulaElement extends ISzQueryModelObject {

    public String getReadableString();

    public QvFormula.FormulaElementType getFormulaElementType();

}
