package com.sap.ip.bi.bics.dataaccess.provider.designtime.variable;

/**
 * Designtime information for a variable containing a text value.
 */
public interface IProviderDtTextVariable extends IProviderDtVariable {

    /**
     * Returns the default value or an empty string if there is no default value.
     * 
     * @return The default value; can be null if the method {@link #hasDefaultValue} returns false.
     * @see #hasDefaultValue
     */
    String getDefaultValue();

}
