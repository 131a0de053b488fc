/*
 * Formula element that refers to a characteristic, with a getter and setter for it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;

public interface IQvFormulaCharacteristic extends IQvFormulaElement {

	void setCharacteristic(ICharacteristic aCharacteristic);
	
	ICharacteristic getCharacteristic();
}
