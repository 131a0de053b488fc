package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtHierarchy;

/**
 * Represents a structure in the model.
 */
public interface IDtStructure extends IDtCharacteristic
{
  /**
   * Queries whether this structure contains key figures.
   *
   * @return <code>true</code> if this structure contains key figures, <code>false</code> otherwise.
   */
  public boolean containsKeyFigures();

  /**
   * Gets the list of members in the structure.
   *
   * @return list of members for this structure.
   */
  public IUnmodifiableList<? extends IDtStructureMember> getMembers();

  /**
   * Accesses the hierarchy assigned to this structure.
   * 
   * @return the assigned hierarchy.
   */
  public IDtHierarchy getAssignedHierarchy();
}
