package com.sap.ip.bi.bics.dataaccess.provider.designtime.variable;

/**
 * Designtime hierarchy information for a variable of type hierarchy.
 */
public interface IProviderDtHierarchyVariable extends IProviderDtObjectVariable {

    /**
     * Gets the reference characteristic of the variable hierarchy.
     * 
     * @return The reference characteristic; Must not be null.
     */
    IProviderDtVariableCharacteristic getReferenceCharacteristic();

}
