/*
 * Extends an interval with a range sign and a range operator, each exposed through its own getter
 * and setter pair.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;

/**
 * Interface for defining Range Selection.
 */
public interface IRange extends IInterval {

    Selection.RangeSign getSign();

    void setSign(Selection.RangeSign sign);

    Selection.RangeOperator getOperator();

    void setOperator(Selection.RangeOperator rangeOperator);
}
