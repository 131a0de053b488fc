/*
 * Declares the base contract of the design-time variables: type, optional subtype, value type,
 * input and processing flags, priority, and string input. The subinterfaces in this package each
 * add a typed getDefaultValue, while hasDefaultValue here reports whether such a value is present.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.application.variables.VariableType;

public interface IDtVariable extends IObject {

	public VariableType getType();

	public boolean hasSubType();

	public VariableSubType getSubType();

	public ValueType getValueType();

	public boolean isMandatory();

	public boolean isInputEnabled();

	public boolean isStateVariable();

	public int getProcessingPriority();

	public boolean hasDefaultValue();

	public boolean hasInputString();

	public String getInputString();

	public boolean supportsStringInput();
}
