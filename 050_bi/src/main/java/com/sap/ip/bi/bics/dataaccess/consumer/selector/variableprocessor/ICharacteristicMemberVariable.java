/*
 * Declares a variable that is bound to one characteristic and exposes that characteristic's
 * selection, both as a single component and as a component list.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;

public interface ICharacteristicMemberVariable extends IVariable {

	public ICharacteristic getCharacteristic();
	public IComponent getSelection();

    /**
     * IComponentList extends IComponent, so this returns the selection in a form that also exposes
     * a modifiable list of sub-components.
     */
    public IComponentList getSelectionState();
}
