/*
 * Describes one exit vector as its manager and callers see it: the mapping type it was made for,
 * its settings and state properties, and the event types it handles. Callers check supports for an
 * event type before calling triggerExitEvent with it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector;

import com.sap.ip.bi.base.application.base.IObject;

import java.util.Map;

/**
 * An exit vector: a plug-in of a selector that is created by its mapping type and that is called
 * for the exit events it supports.
 */
public interface IExitVector extends IObject {

	/**
	 * @return the manager this exit vector belongs to
	 */
	public IExitVectorManager getVectorManager();

	/**
	 * @return the mapping type the exit vector was created for, e.g. "DYNAMIC_GRID"
	 */
	public String getMappingType();

	/**
	 * Only active exit vectors come out of IExitVectorList.getExitVectorIterator, so clearing this
	 * flag mutes a vector without removing it from the list.
	 */
	public boolean isActive();

	public void setActive(boolean active);

	/**
	 * @return the settings of this exit vector
	 */
	public IExitVectorSettings getSettings();

	/**
	 * @return the properties of this exit vector (name to value), as written to the state
	 */
	public Map<String, String> getProperties();

	/**
	 * @param eventType the event type
	 * @return true if the exit vector handles the event type
	 */
	public boolean supports(int eventType);

	/**
	 * Calls the exit vector for an event it supports.
	 * @param eventType the event type
	 * @param eventData the data of the event
	 * @return the result of the exit vector for the event
	 */
	public Object triggerExitEvent(int eventType, Object eventData);
}
