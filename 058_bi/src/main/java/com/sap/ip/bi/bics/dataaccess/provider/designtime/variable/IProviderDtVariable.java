package com.sap.ip.bi.bics.dataaccess.provider.designtime.variable;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.application.variables.VariableType;

/**
 * Designtime information for a variable.
 */
public interface IProviderDtVariable extends IObject {

    /**
     * Gets the type of the variable.
     * 
     * @return The type; must not be null.
     */
    VariableType getType();

    /**
     * Gets the subtype of the variable.
     * 
     * Optional; if empty for characteristic typed variables it means it is used to declare an key.
     * 
     * @return The subtype.
     */
    VariableSubType getSubType();

    /**
     * Gets the value type of the variable.
     * 
     * Optional; can be set to UNKNOWN.
     * 
     * @return The value type.
     */
    ValueType getValueType();

    /**
     * Indicates if the variable is mandatory.
     * 
     * @return true if the variable is mandatory; otherwise false.
     */
    boolean isMandatory();

    /**
     * Indicates if the variable is input enabled.
     * 
     * @return true if the variable is input enabled; otherwise false.
     */
    boolean isInputEnabled();

    /**
     * Indicates if the variable is subject to substitution-based variable processing (true) or to exit-based variable processing
     * (false).
     * 
     * @return true if the variable is subject to substitution-based variable processing; otherwise false.
     */
    boolean isStateVariable();

    /**
     * Indicates if the variable has a default value.
     * 
     * @return True if the variable has a default value; any method asking for default values must check this flag before retrieval,
     *         else an exception should be raised. If no default value is present for some variable, and the capability flag
     *         MANDATORY_VARIABLE_PROVIDES_DEFAULT_VALUE is set, an empty value should be provided, depending on the variable value
     *         type.
     */
    boolean hasDefaultValue();

    /**
     * Gets the processing priority of the variable in relation to other variables.
     * 
     * @return the processing priority of the variable.
     */
    int getProcessingPriority();

}
