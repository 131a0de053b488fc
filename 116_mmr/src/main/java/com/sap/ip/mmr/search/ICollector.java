package com.sap.ip.mmr.search;

import com.sap.ip.mmr.IConnection;

import java.util.Collection;
import java.util.Set;

/**
 *
 * Collects MMR objects recursively based on associations.
 * It is used to scan associations. 
 * It is possible to specify in an {@link ICollectorListener} which associations are followed. 
 *
 */
public interface ICollector {
	
	
	/**
	 * Collects MMR objects recursively based on associations in a starting set.
	 * @param connection - connection to MMR
	 * @param startingSet - starting set
	 * @param collectorListener Listener of the collector
	 * @return the recursively collected objects of the starting set
	 */
	public Set collect(IConnection connection, Collection startingSet, ICollectorListener collectorListener);
}
