package com.sap.typeservices;

import java.util.List;

/**
 * A proposal list is a collection that contains a set of possible values
 * of a type.
 */
public interface IProposalList<T> extends List<T> {

	void reset();

	/**
	 * Tells whether add, remove and clear are allowed on this list.
	 */
	boolean isModifiable();

}
