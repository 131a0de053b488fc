package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;

import java.util.Collection;

/**
 * Provides Hierarchy specific access for a tuple.
 * 
 * To decide between flat access and tree/hierarchy access, you have to check
 * whether an object is available through <code>IRsAxisTuple.getAxisHierarchyInfo()</code>.
 */
public interface IRsAxisHierarchyTupleInfo {

	/**
	 * Returns the focused hierarchy element, which is part of this tuple.
	 *
	 * @return the focus element.
	 */
    IRsAxisTupleElement getFocusElement();

	/**
	 * Returns the current hierarchy display level of this tuple, which is used for indention.
	 * @return the current hierarchy display level.
	 */
	int getDisplayLevel();
	
	/**
	 * Returns the current state for the hierarchy drilling/loading at this (tuple) node.
	 * @return the current drill state.
	 * 
	 * @see Hierarchy.DrillState
	 */
	Hierarchy.DrillState getDrillState();

	/**
	 * Returns the supported drill states for the hierarchy drilling/loading at this (tuple) node.
	 * 
	 * @return the supported drill states for this (tuple) node.
	 * @see Hierarchy.DrillState
	 */
	Collection<Hierarchy.DrillState> getSupportedDrillStates();
	
	/**
	 * Changes the drill state of this hierarchy node (element).
	 * Calling this method will cause a manual data access (expand).
	 * Available drill states can be received by <code>getDrillState</code>.
	 * Before an SetState will trigger a (complex) data access, consult <code>IQueryView.isReady()</code>.
	 * @param state the drill state
	 * @see IRsAxisTupleElement
	 */
    void setDrillState(Hierarchy.DrillState state);

	/**
	 *
	 * @return first child tuple of this tuple
	 */
    IRsAxisTuple getFirstChild();

	/**
	 *
	 * @return last inferior tuple.
	 */
    IRsAxisTuple getLastChild();

	/**
	 * Returns the parent tuple.
	 *
	 * @return parent tuple or <code>null</code> if this is the first (parent = root)
	 */
    IRsAxisTuple getParent();
}
