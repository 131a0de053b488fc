/*
 * Ties a query view characteristic to a selection component and a hierarchy level, combined under
 * a characteristic context operator, to restrict where an exception applies. Instances come from
 * IQvException.createCharacteristicContext and point back to their exception through getException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;

public interface IQvCharacteristicContext extends IObject {
	public IQvException getException();

	public IQvCharacteristic getCharacteristic();

	public QvException.CharacteristicContextOperator getOperator();

	public void setOperator(QvException.CharacteristicContextOperator aOperator);

	public void setSelection(IComponent aSelection);

	public IComponent getSelection();

	public void setLevel(ILevel aLevel);

	public ILevel getLevel();
}
