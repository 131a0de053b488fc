package com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;

/**
 * The characteristic of a characteristic member variable: the values of the variable are
 * selected as members of this characteristic.
 */
public interface IVariableCharacteristic extends ICharacteristic {
}
