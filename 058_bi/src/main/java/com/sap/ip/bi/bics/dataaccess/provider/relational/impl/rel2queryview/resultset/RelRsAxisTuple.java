/*
 * One tuple on an axis: the ordered list of elements from the first characteristic to the last,
 * its position on the axis, and the structure position used to compare tuples.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;

import java.util.List;

class RelRsAxisTuple implements IProviderRsAxisTuple {
	private final List elements;
	private final int index;
	private final int structurePosition;
	
	RelRsAxisTuple(int index, List elements, int structurePosition) {
		this.elements = elements;
		this.index = index;
		this.structurePosition = structurePosition;
		// Registers this tuple on its last element, which is how RelRsAxisResultTuple later finds
		// tuples from elements; an empty element list would throw here.
		RelRsAxisTupleElementBase lastElement = (RelRsAxisTupleElementBase) (this.elements.get(this.elements.size()-1));
		lastElement.setTuple(this);
	}
	
	boolean isResultTuple() {
		return false;
	}
	
	int getIndexOnAxis() {
		return index;
	}
	
	public List getElements() {
		return elements;
	}
	
	public String toString() {
		return elements.toString();
	}
	
	/**
	 * Tuples match when they share the structure position and, if there is a structure, hold the
	 * same structure member object there.
	 */
	boolean isCompatible(RelRsAxisTuple otherTuple) {
		if(otherTuple == null)
			return false;
		
		if(otherTuple.structurePosition == structurePosition) {
			if(structurePosition < 0)
				return true;
			
			if(((RelRsAxisTupleElementBase) elements.get(structurePosition)).getCharacteristicMember()
					== ((RelRsAxisTupleElementBase) otherTuple.elements.get(structurePosition)).getCharacteristicMember())
				return true;
			else
				return false;
		} else {
			return false;
		}
	}
}
