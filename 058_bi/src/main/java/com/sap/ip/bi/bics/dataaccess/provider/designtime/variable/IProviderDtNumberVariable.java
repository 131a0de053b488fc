package com.sap.ip.bi.bics.dataaccess.provider.designtime.variable;

/**
 * Designtime information for a variable containing a number value.
 */
public interface IProviderDtNumberVariable extends IProviderDtVariable {

    /**
     * Returns the number value if the method {@link #hasDefaultValue} returns true.
     * 
     * @return The number value.
     * @see #hasDefaultValue
     */
    double getDefaultValue();

}
