/*
 * Declares a selection restricted to one characteristic. The selection is held either as a
 * component list of member selections or as a single characteristic member, and both can be read
 * and replaced.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

/**
 * Selection on a single characteristic.
 */

public interface ISelectionMaster extends ISelection
{
	ICharacteristic getCharacteristic();
	IComponentList getCharacteristicSelections();
	void setCharacteristicSelection(
			IComponentList characteristicSelectionComponent);

	ICharacteristicMember getCharacteristicMember();
	void setCharacteristicMember(
			ICharacteristicMember characteristicMember);

}
