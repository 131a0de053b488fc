/*
 * Remembers the axis tuple element for a record. It keeps one shared element, or, once a structure
 * member has the focus, one element per structure member index in an array sized by the structure.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelStructureMemberDataCell;

class RelRsRecordTupleContextContainer {
	
	RelRsAxisTupleElement[] axisTupleElementContextForStructureMembers;
	RelRsAxisTupleElement axisTupleElementContext;
	int structureFocusIndex = -1;
	
	RelRsRecordTupleContextContainer(int structureSize) {
		this.axisTupleElementContextForStructureMembers = new RelRsAxisTupleElement[structureSize];
	}
	

	void reset() {
		// Only the focus and the shared element are cleared; entries in the per-member array stay
		// until they are overwritten.
		structureFocusIndex = -1;
		this.axisTupleElementContext = null;
	}
	
	
	void setStructureFocus(RelStructureMemberDataCell iDataCell) {
		this.structureFocusIndex = iDataCell.getIndex();
	}
	
	
	void setAxisTupleElement(RelRsAxisTupleElement axisTupleElement) {
		if (structureFocusIndex >= 0) {
			this.axisTupleElementContextForStructureMembers[structureFocusIndex] = axisTupleElement;
		}
		else {
			this.axisTupleElementContext = axisTupleElement;
		}
	}
	
	
	RelRsAxisTupleElement getAxisTupleElement(RelStructureMemberDataCell iDataCell) {
		if (structureFocusIndex >= 0) {
			// The lookup uses the index of the given data cell, not the focus index, so the
			// element stored for any member can be read.
			return axisTupleElementContextForStructureMembers[iDataCell.getIndex()];
		}
		else {
			return this.axisTupleElementContext;
		}
	}
	

}
