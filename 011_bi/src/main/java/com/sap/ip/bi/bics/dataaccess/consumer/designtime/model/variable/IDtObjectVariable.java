/*
 * Declares a variable whose default value is an application object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable;

import com.sap.ip.bi.base.application.base.IObject;

public interface IDtObjectVariable extends IDtVariable {

	public IObject getDefaultValue();
}
