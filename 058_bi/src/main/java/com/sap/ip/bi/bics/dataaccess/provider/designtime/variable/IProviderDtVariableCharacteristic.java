package com.sap.ip.bi.bics.dataaccess.provider.designtime.variable;

import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristic;

/**
 * Defines a characteristic referred by a variable.
 * 
 * @see IProviderDtCharacteristicMemberVariable#getReferenceCharacteristic()
 */
public interface IProviderDtVariableCharacteristic extends IProviderDtCharacteristic {

}
