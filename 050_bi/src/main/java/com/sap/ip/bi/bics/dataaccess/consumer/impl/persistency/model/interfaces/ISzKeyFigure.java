/*
 * Declares a formula element that also has a name.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

public interface ISzKeyFigure extends ISzFormulaElement {

    public String getName();

}
