/*
 * Holds the column metadata given at construction, and builds the header metadata provider and the
 * service access policy on first request. Each is cached in a field, and later calls return that
 * same instance. Both lazy getters read from the internal API, so it must be set before they run.
 */
package com.sap.ip.bi.alv.common.metadata.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.metadata.IColumnHeaderMetaDataProvider;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.metadata.IMetaDataProvider;
import com.sap.ip.bi.alv.common.metadata.policy.IServiceAccessPolicy;
import com.sap.ip.bi.alv.common.metadata.policy.impl.ServiceAccessPolicyFactory;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public class MetaDataProvider implements IMetaDataProvider {

	protected IColumnHeaderMetaDataProvider colHeaderMetaData;
	protected IColumnMetaData colMetaData;
	protected IAlvApiInternal internalApi;
	protected IServiceAccessPolicy policy;

	public MetaDataProvider(IAlvApiInternal internalApi, IColumnMetaData colMetaData) {
		this.internalApi = internalApi;
		this.colMetaData = colMetaData;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sap.ip.bi.alv.common.metadata.IMetaDataProvider#getColumnHeaderMetaData()
	 */
	public IColumnHeaderMetaDataProvider getColumnHeaderMetaData() {
		if (colHeaderMetaData == null) {
			IWDContext contextNode = internalApi.wdGetContext();
			// Looks up the child node named TableElements under the context root. The header
			// provider reads this node's current element to resolve bound header values.
			IWDNode tableElementsNode = contextNode.getRootNode().getChildNode("TableElements", -1);
			colHeaderMetaData = new ColumnHeaderMetaDataProvider(tableElementsNode, colMetaData);
		}
		return colHeaderMetaData;
	}

	public IColumnMetaData getColumnMetaData() {
		return colMetaData;
	}

	public IServiceAccessPolicy getServiceAccessPolicy() {
		if (policy == null) {
			// The policy is chosen once for this internal API; later changes to the API state do
			// not replace the cached policy.
			policy = ServiceAccessPolicyFactory.getInstance().getPolicy(internalApi);
		}
		return policy;
	}

}
