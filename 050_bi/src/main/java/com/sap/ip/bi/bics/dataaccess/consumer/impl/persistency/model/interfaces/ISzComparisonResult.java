/*
 * Declares the outcome of a comparison: an identifying uid and lists of structure members that
 * were removed, added or changed.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;
import java.util.List;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzStructureMember;

public interface ISzComparisonResult {

    public String getUid();

    public List<SzStructureMember> getRemovedMember();

    public List<SzStructureMember> getAddedMembers();

    public List<SzStructureMember> getChangedMembers();
}
