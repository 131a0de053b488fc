/*
 * Declares a variable whose default value is a primitive double.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable;

public interface IDtNumberVariable extends IDtVariable {

	public double getDefaultValue();
}
