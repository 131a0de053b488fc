/*
 * Declares storage for transient hierarchies keyed by system alias and hierarchy name. Saving
 * takes the whole hierarchy, while reading returns a DOM reader over its serialized state.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.xml.IDomReader;

/**
 * TransientHierarchyRepositories handle transient hierarchies
 * 
 */
public interface ITransientHierarchyRepository extends IEventSource {

	/**
	 * This event type is a child of the state-changed type, for listeners on this event source.
	 */
	public static final EventType TRANSIENT_HIERARCHY_REPOSITORY_CHANGED = EventTypes.STATE_CHANGED.createChild("transienthierarchy.REPOSITORY_CHANGED");
	
	public boolean saveTransientHierarchy(String systemAlias, ITransientHierarchy transientHierarchy);
	public IDomReader getTransientHierarchy( String systemAlias,String hierarchyName);
	public boolean removeTransientHierarchy(String systemAlias, String hierarchyName);
}
