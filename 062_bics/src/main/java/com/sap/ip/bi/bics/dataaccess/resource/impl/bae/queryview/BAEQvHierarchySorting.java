/*
 * Hierarchy-aware sorting that, when asked to sort by hierarchy, switches the owning
 * characteristic's result-set sorting to HIERARCHY and announces the change from this object.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;

public class BAEQvHierarchySorting extends BAEQvSorting implements IProviderQvHierarchySorting {

	public BAEQvHierarchySorting(BAEInfoObject baseObject, Sorting.Type type) {
		super(baseObject, type);
	}

	/**
	 * Sets the result-set sorting of a BAECharacteristic to HIERARCHY and raises STATE_CHANGED,
	 * only when that sorting is not already HIERARCHY.
	 */
	@Override
	public void setSortByHierarchy() {
		// Info objects that are not characteristics are left untouched and no event is raised.
		if(getInfoObject() instanceof BAECharacteristic)
		{
			BAECharacteristic characteristic = (BAECharacteristic)getInfoObject();
			Sorting.Type sortingType = characteristic.getResultSetSorting().getType(); 
			if(!Sorting.Type.HIERARCHY.equals(sortingType))
			{
				((BAEQvSorting) characteristic.getResultSetSorting()).setSortByHierarchyType();
				// setSortByHierarchyType raises nothing itself, so this event is the only notice
				// of the switch; the cast above requires the characteristic's sorting to be a
				// BAEQvSorting.
				raiseEvent(EventTypes.STATE_CHANGED);
			}
		}

	}

}
