/*
 * Describes one axis of a result set: its name, hierarchy flag, maximum group level, an ordered
 * list of tuples and an index array. size returns the tuple count, which SzResultSet uses as the
 * row stride when this axis is its column axis. getTuple returns null for an out-of-range index
 * instead of throwing.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAxisName;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

public class SzResultSetAxis extends QueryModelObject {

	private SzAxisName name;
	private boolean displayAsHierarchy;
	/**
	 * getTuples returns this live list, so callers add tuples through it, and a tuple's position
	 * in the list is its index.
	 */
	private final List<SzAxisTuple> tupleElements = new ArrayList<>();
    private int maxGroupLevel;
	/**
	 * Marked NoContent. The setter and getter store and return the same array reference.
	 */
	@NoContent
	private int[] indices;
	
	public SzResultSetAxis() {
		
	}

	public void setName(SzAxisName name) {
		this.name = name;
	}
	
	public SzAxisName getName() {
		return name;
	}

	public void setDisplayAsHierarchy(boolean displayAsHierarchy) {
		this.displayAsHierarchy = displayAsHierarchy;
	}
	
	public boolean isDisplayAsHierarchy() {
		return displayAsHierarchy;
	}
	
	public int getMaxGroupLevel() {
		return maxGroupLevel;
	}
	
	public void setMaxGroupLevel(int maxGroupLevel) {
		this.maxGroupLevel = maxGroupLevel;
	}

	public List<SzAxisTuple> getTuples() {
		return tupleElements;
	}
	
	public SzAxisTuple getTuple(int index) {
		// Example with 4 tuples: index -1 or index 4 returns null.
		if (index < 0 || index >= tupleElements.size()) {
			return null;
		}
		return tupleElements.get(index);
	}

	public int size() {
		return tupleElements.size();
	}
	
	public void setIndices(int[] indices) {
		this.indices = indices;
	}
	
	public int[] getIndices() {
		return indices;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
