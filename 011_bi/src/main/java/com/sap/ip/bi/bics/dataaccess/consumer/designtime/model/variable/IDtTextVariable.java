/*
 * Declares a variable whose default value is a plain string.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable;

public interface IDtTextVariable extends IDtVariable {

	public String getDefaultValue();
}
