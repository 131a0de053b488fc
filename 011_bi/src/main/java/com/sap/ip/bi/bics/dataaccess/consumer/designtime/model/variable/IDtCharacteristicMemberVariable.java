/*
 * Declares a variable tied to a characteristic, whose default value is a selection component.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponent;

public interface IDtCharacteristicMemberVariable extends IDtVariable {

	public IDtVariableCharacteristic getCharacteristic();

	public IDtComponent getDefaultValue();
}
