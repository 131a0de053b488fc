/*
 * A node in an axis element tree: it links to its parent element, its child elements and an
 * optional total element below it. It also records the tuple it ends, if any. RelRsAxis builds
 * these trees, and RelRsAxisResultTuple walks them to find detail tuples.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;

import java.util.ArrayList;
import java.util.List;

abstract class RelRsAxisTupleElementBase implements IProviderRsAxisTupleElement {
	private final RelRsAxisTupleElementBase previousObjectElement;

	/**
	 * Set only when this element is the last in a tuple, by that tuple's constructor.
	 */
	private RelRsAxisTuple tuple;

	/**
	 * Created lazily on first access, so a leaf costs no list.
	 */
	private List<RelRsAxisTupleElementBase> nextObjectElements;
	private RelRsAxisTupleElementBase nextObjectResultElement;
	/**
	 * hasNextObjectResultElements reports false until something is added through
	 * getNextObjectResultElements.
	 */
	private List nextObjectResultElements;
	
	private final int id;

	RelRsAxisTupleElementBase(RelRsAxisTupleElementBase previousObjectElement, int id) {
		this.previousObjectElement = previousObjectElement;
		this.id = id;
	}
	
	int getId() {
		return id;
	}

	RelRsAxisTuple getTuple() {
		return tuple;
	}

	RelRsAxisTupleElementBase getPreviousObjectElement() {
		return previousObjectElement;
	}
	
	void setNextObjectResultElement(RelRsAxisTupleElementBase nextObjectResultElement) {
		this.nextObjectResultElement = nextObjectResultElement;
	}

	List<RelRsAxisTupleElementBase> getNextObjectElements() {
		if (nextObjectElements == null)
			nextObjectElements = new ArrayList<RelRsAxisTupleElementBase>();
		return nextObjectElements;
	}

	RelRsAxisTupleElementBase getNextObjectResultElement() {
		return nextObjectResultElement;
	}

	boolean hasNextObjectResultElements() {
		return nextObjectResultElements != null && nextObjectResultElements.size() > 0; 
	}
	
	List getNextObjectResultElements() {
		if (nextObjectResultElements == null)
			nextObjectResultElements = new ArrayList();
		return nextObjectResultElements;
	}

	void setTuple(RelRsAxisTuple tuple) {
		this.tuple = tuple;
	}
	
	/**
	 * Delegates to the member supplied by the subclass.
	 */
	public String toString() {
		return getCharacteristicMember().toString();
	}
}
