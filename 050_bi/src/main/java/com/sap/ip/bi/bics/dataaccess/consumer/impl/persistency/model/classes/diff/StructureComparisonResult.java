/*
 * Holds the outcome of comparing a structure identified by a uid: three lists of structure members
 * that were added, removed or changed. The lists start empty. The getters hand out the lists
 * themselves rather than copies, so whoever performs the comparison fills the result by adding to
 * what the getters return.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.diff;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComparisonResult;

import java.util.ArrayList;
import java.util.List;

public class StructureComparisonResult implements ISzComparisonResult {

	private final String uid;
	private final List<SzStructureMember> addedMembers;
	private final List<SzStructureMember> removedMembers;
	private final List<SzStructureMember> changedMembers;

	public StructureComparisonResult(String uid) {
		this.uid = uid;
		this.addedMembers = new ArrayList<>();
		this.removedMembers = new ArrayList<>();
		this.changedMembers = new ArrayList<>();
	}

	@Override
	public List<SzStructureMember> getRemovedMember() {
		return removedMembers;
	}

	@Override
	public List<SzStructureMember> getAddedMembers() {
		return addedMembers;
	}

	public String getUid() {
		return uid;
	}
	
	@Override
	public List<SzStructureMember> getChangedMembers() {
		return changedMembers;
	}

}
