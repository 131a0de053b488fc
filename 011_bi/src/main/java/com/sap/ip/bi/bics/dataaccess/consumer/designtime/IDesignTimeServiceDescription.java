package com.sap.ip.bi.bics.dataaccess.consumer.designtime;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/**
 * Interface for service descriptions for the {@link IDesignTimeService}.
 */
public interface IDesignTimeServiceDescription extends ISystemServiceDescription<IDesignTimeService>
{
  /**
   * Sets the reading of hierarchies at design time.
   * 
   * @param readHierarchies - true if the engine should read hierarchies at design time.
   */
  public void setReadHierarchies(boolean readHierarchies);

  /**
   * Returns whether the reading of hierarchies is enabled.
   * 
   * @return true if the hierarchies should be read at design time
   */
  public boolean areHierarchiesRead();

  /**
   * Sets the reading of members at design time.
   * 
   * @param readMembers - true if the engine should read members at design time.
   */
  public void setReadMembers(boolean readMembers);

  /**
   * Returns whether the reading of members is enabled.
   * 
   * @return true if the reading of members is enabled.
   */
  public boolean areMembersRead();
}
