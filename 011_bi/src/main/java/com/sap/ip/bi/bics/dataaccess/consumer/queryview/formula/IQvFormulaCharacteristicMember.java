/*
 * Formula element that refers to one query view characteristic member, readable and replaceable.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;

public interface IQvFormulaCharacteristicMember extends IQvFormulaElement {

	IQvCharacteristicMember getMember();
	
	void setMember(IQvCharacteristicMember aCharacteristicMember);
}
