/*
 * Adds the query-view design-time info interface to ProviderDesignTimeInfo, handing the owning
 * query view to the superclass constructor with no further state.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderDesignTimeInfo;

/**
 * Implementation of {@link IQvDesignTimeInfo}.
 */
public class ProviderQvDesignTimeInfo extends ProviderDesignTimeInfo implements IQvDesignTimeInfo {
	public ProviderQvDesignTimeInfo(ProviderQueryView queryView) {
		super(queryView);
	}
}
