/*
 * Characteristic type returned by the variable interfaces; it adds no methods.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtCharacteristic;

public interface IDtVariableCharacteristic extends IDtCharacteristic {

}
