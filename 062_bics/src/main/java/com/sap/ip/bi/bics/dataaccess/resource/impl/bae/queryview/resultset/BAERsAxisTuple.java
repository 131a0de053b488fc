/*
 * Represents one axis tuple as a list of BAERsAxisTupleElement wrappers around characteristic
 * members. It also remembers the structure member among them, so that BAEResultSet can match the
 * tuple to a query-view data cell.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;

import java.util.ArrayList;
import java.util.List;

public class BAERsAxisTuple implements IProviderRsAxisTuple
{
	private final BAERsAxis axis;
	/**
	 * Either the list passed to the constructor, used as is, or a new empty list.
	 */
	private final List<BAERsAxisTupleElement> elements;
	private IProviderQvStructureMember structureMember;


	/* Constructors */
	public BAERsAxisTuple(final BAERsAxis parentAxis, final List<BAERsAxisTupleElement> tupleElements) {
		this.axis = parentAxis;
		if (tupleElements == null) {
			this.elements = new ArrayList<BAERsAxisTupleElement>();
		} else {
			this.elements = tupleElements;
		}
	}


	@Override
	public List<BAERsAxisTupleElement> getElements() {
		return elements;
	}


	/**
	 * Appends one element per member; if several members are structure members, the last one is
	 * kept.
	 */
	public void setupElements(final List<IProviderQvCharacteristicMember> members) {
		for (IProviderQvCharacteristicMember member : members) {
			if (member instanceof IProviderQvStructureMember) {
				structureMember = (IProviderQvStructureMember) member;
			}

			BAERsAxisTupleElement element = new BAERsAxisTupleElement(BAERsAxisTuple.this, member);
			this.elements.add(element);
		}
	}
	

	public BAERsAxis getAxis() {
		return axis;
	}

	@Override
	public String toString() {
		return this.elements.toString();
	}


	public IProviderQvCharacteristicMember getStructureMember() {
		return structureMember;
	}
	
	/**
	 * BAEResultSet checks this on the row tuple first, then on the column tuple, to pick a cell's
	 * query-view data cell.
	 */
	public boolean hasStructureMember() {
		return structureMember != null;
	}
}
