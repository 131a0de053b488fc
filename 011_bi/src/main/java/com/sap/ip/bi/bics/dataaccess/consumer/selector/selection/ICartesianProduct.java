package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

/**
 * Implementation of the selection component typed 'cartesian product',
 * containing ComponentList objects. This interface possesses getter and setter
 * methods for all members as well as methods for supporting the copy of complete
 * component lists.
 * 
 * Cartesian product (crossjoin): This is the result of the multiplication of two
 * or more component lists of different InfoObjects. Each member of the selection
 * of one InfoObjec is related (and combined in the cartesian product) to each
 * member of another InfoObject's selection.
 */

public interface ICartesianProduct extends ISelectionComponent {

    /**
     * @return component (ComponentList) of given InfoObject, typed
     *         'cartesian product' (= CROSSJOIN)
     */
    IModifiableList<IComponentList> getComponents();

	/**
	 * Return the member selection for the InfoObject that is contained in the
	 * {@link #getComponents() List of Components}. Do not use this method if you
	 * do not know that the cartesian product contains the InfoObject.
	 * 
	 * @param infoObj
	 *            the InfoObject whose member selection is requested
	 * @return the member selection of the InfoObject
	 */
	IComponentList getMemberSelection(IInfoObject infoObj);

    /**
     * @return the selector to be used in a Cartesian Product.
     */
    ISelector getSelector();

}
