package com.sap.ip.bi.bics.dataaccess.provider.designtime.variable;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * Designtime information for a variable of type object.
 */
public interface IProviderDtObjectVariable extends IProviderDtVariable {

    /**
     * Returns the object value if the method {@link #hasDefaultValue} returns true.
     * 
     * @return The object value.
     * 
     * @see #hasDefaultValue
     */
    IObject getDefaultValue();

}
