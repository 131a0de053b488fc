/*
 * Holds, for one structure of an exception, a source side and a target side, each being either all
 * members or a single structure member. resetTarget and hasTarget manage whether a target side is
 * set; the object is session bound.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception;

import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;

public interface IQvStructureContext extends ISessionBoundObject {
	public IQvStructure getStructure();

	public void setAllMembers();

	public boolean isAllMembers();

	public void setMember(IQvStructureMember aMember);

	public IQvStructureMember getMember();

	public void resetTarget();

	public boolean hasTarget();

	public void setTargetAllMembers();

	public boolean isTargetAllMembers();

	public void setTargetMember(IQvStructureMember aMember);

	public IQvStructureMember getTargetMember();
}
