/*
 * Declares a selection component made of a modifiable list of component lists, with a lookup that
 * returns the member selection for a given reference info object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

public interface ICartesianProduct extends ISelectionComponent
{
    IModifiableList<IComponentList> getComponents();

    IComponentList getMemberSelection(IInfoObject referenceInfoObject);
}
