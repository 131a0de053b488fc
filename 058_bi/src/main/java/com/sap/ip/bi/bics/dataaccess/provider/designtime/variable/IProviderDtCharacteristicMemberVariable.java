package com.sap.ip.bi.bics.dataaccess.provider.designtime.variable;

import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;

/**
 * Designtime information for a variable of type characteristic member.
 */
public interface IProviderDtCharacteristicMemberVariable extends IProviderDtVariable {

    /**
     * Gets the default value. Only available if {@link #hasDefaultValue()} returns true.
     * 
     * @return The default value; Must not be null. Only available if {@link #hasDefaultValue()} returns true.
     * 
     */
    IProviderDtComponent getDefaultValue();

    /**
     * Gets the reference characteristic.
     * 
     * @return The reference characteristic; Must not be null.
     */
    IProviderDtVariableCharacteristic getReferenceCharacteristic();

}
