package com.sap.ip.mmr.search;

import java.util.Collection;

/**
 * Steers an ICollector. getNextObjects decides which objects are followed next, and
 * processedObject reports each visit with its parent, first-visit flag and level.
 */
public interface ICollectorListener {
	
	/**
	 * Gets called for each object which has been processed by the collector.
	 * @param processedObject - the object which the collector has just processed
	 * @param ParentObject - the parent object of the processed object in the processing graph
	 * @param isNewObject - whether this object has been processed for the first time, i.e. the processing of further objects has been initiated
	 */
	public void processedObject(Object processedObject, Object ParentObject, boolean isNewObject, int level);
	
	/**
	 * Returns the list of next objects which should be processed by the collector
	 * @param object - the object for which next objects should be returned
	 */
	public Collection getNextObjects(Object object);
}
