package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.hierarchy;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject;

/**
 * this class extends the inherited sorting to provide methods specific for the hierarchy sorting
 *
 */
public class ProviderQvHierarchySorting extends ProviderQvSorting implements IProviderQvHierarchySorting
{
	public ProviderQvHierarchySorting(ProviderQueryView queryView,
			   ProviderInfoObject baseObject,
			   IRfcStructure meta) {
		super(queryView, baseObject, meta);
	}

	/**
	 * @see IProviderQvHierarchySorting#setSortByHierarchy()
	 */
	public void setSortByHierarchy() {
		// Acts only when the type is not already HIERARCHY, so repeated calls change nothing and
		// raise no extra STATE_CHANGED event.
		if (getType() != Sorting.Type.HIERARCHY)
		{
			// change settings
			state.set("TYPE",  "H");
			// ascending is the only valid sort direction for a hierarchy
			setDirection(Sorting.Direction.ASCENDING);
			// Attribute and data cell ids are cleared before the event is raised, so listeners see
			// the complete new state.
			state.set("ATTRIBUTE_ID", 0);
			state.set("DATA_CELL_ID", 0);
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}
}
