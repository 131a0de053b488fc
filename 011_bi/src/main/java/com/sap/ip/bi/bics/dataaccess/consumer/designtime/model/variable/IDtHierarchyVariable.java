/*
 * Declares an object variable that also reports its variable characteristic.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable;

public interface IDtHierarchyVariable extends IDtObjectVariable {

	public IDtVariableCharacteristic getCharacteristic();

}
