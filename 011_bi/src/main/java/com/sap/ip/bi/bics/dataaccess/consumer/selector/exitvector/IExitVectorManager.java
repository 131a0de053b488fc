/*
 * Creates exit vectors from a mapping type, registers them for event types and keeps them in one
 * list. The three RSAdminParameter constants configure an exit vector the system adds itself: its
 * mapping type, the queries that receive it and its XML customizing, and addCustomizingBySystem
 * applies them while the list is still empty. For example, the query setting SALES*;COST matches
 * every query whose name starts with SALES, plus the query COST.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector;

import com.sap.ip.bi.base.rsadmin.RSAdminParameter;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

/**
 * Manages the exit vectors of a selector: creates them by mapping type and keeps them in a list.
 */
public interface IExitVectorManager {

	/** Mapping type of the exit vector the system adds to every matching query, e.g. "DYNAMIC_GRID". */
	public static final RSAdminParameter PROPERTY_EXIT_VECTOR = new RSAdminParameter("BICS_EXIT_VECTOR",
			"Exit vector added to the queries named in BICS_EXIT_VECTOR_QUERY");

	/** Names of the queries that get the exit vector, separated by ";"; a trailing "*" matches a prefix. */
	public static final RSAdminParameter PROPERTY_EXIT_VECTOR_QUERY = new RSAdminParameter("BICS_EXIT_VECTOR_QUERY",
			"Queries that get the exit vector (separated by ;, * at the end for a prefix)");

	/** Customizing (XML) of the exit vector added by the system. */
	public static final RSAdminParameter PROPERTY_EXIT_VECTOR_CUSTOMIZING = new RSAdminParameter(
			"BICS_EXIT_VECTOR_CUSTOMIZING", "Customizing of the exit vector");

	/**
	 * @param argument the mapping type
	 * @return a new exit vector of the class mapped to the type, null if none is mapped
	 */
	public IExitVector createExitVectorByMapping(String argument);

	/**
	 * Registers an exit vector for an event type.
	 */
	public void registerModForExit(IExitVector modVector, int event);

	/**
	 * @return the number of exit vectors registered for the event type
	 */
	public int getRegistrationCount(int event);

	/**
	 * @return the list of exit vectors
	 */
	public IExitVectorList getExitVectorList();

	/**
	 * Adds the exit vector the system settings name for the selector, if the list is still empty.
	 */
	public void addCustomizingBySystem();

	public ISessionAnchor getSessionAnchor();
}
