/*
 * Extends the selector-level hierarchy with query-view behaviour. Node types are built as
 * query-view node types. A result-set sorting object is created lazily from the
 * "RESULT_SET_SORTING" part of the hierarchy state. The constructor keeps the passed selection
 * object as a query view, which that sorting object needs. The hierarchy registers itself for the
 * sorting's STATE_CHANGED events, so sorting changes reach it through the event mechanism.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.hierarchy;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderSelectionObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderHierarchy;

public class ProviderQvHierarchy extends ProviderHierarchy implements IProviderQvHierarchy {

	/**
	 * Null until the first getResultSetSorting call, which creates it once; later calls reuse it.
	 */
	protected ProviderQvHierarchySorting resultSetSorting = null;

	protected ProviderQueryView queryView;

	public ProviderQvHierarchy(ISystemService service, int queryViewSessionProxyId, int abapVersion,
							   IEventSource invisibleRoot, ProviderCharacteristic characteristic,
							   ProviderSelectionObject queryView, IProviderMdHierarchy mdHierarchy,
							   IRfcStructure hierarchy, IRfcStructure state) {
		super(service, invisibleRoot, characteristic, mdHierarchy, queryViewSessionProxyId, abapVersion, hierarchy, state);
		// The cast throws ClassCastException for any non-null selection object that is not a
		// ProviderQueryView, so callers must pass a query view.
		this.queryView = (ProviderQueryView)queryView;
	}

	@Override
	protected IProviderNodeType createNodeType(IRfcStructure meta, IRfcStructure state) {
		// Factory called by the base class, so every node type of this hierarchy gets query-view
		// presentations and attributes.
		return new ProviderQvNodeType(service, meta, state, this, abapVersion);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getResultSetSorting()
	 */
	public IProviderQvHierarchySorting getResultSetSorting()
	{
		if(resultSetSorting == null)
		{
			resultSetSorting = new ProviderQvHierarchySorting(queryView,
				characteristic,
				state.getStructure("RESULT_SET_SORTING"));
			// Registration happens only inside the null check, so repeated calls never add this
			// hierarchy as a listener twice.
			resultSetSorting.registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return resultSetSorting;
	}
}
