/*
 * Stores two independent on/off settings for the design time service description, with hierarchies
 * read by default and members not; each setter just overwrites the value its getter returns.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;

/**
 * The class implementing the {@link IDesignTimeServiceDescription} interface.
 */
public class DesignTimeServiceDescription extends BaseSystemServiceDescription<IDesignTimeService> implements IDesignTimeServiceDescription
{
  private boolean readHierarchies = true;
  private boolean readMembers = false;

  public DesignTimeServiceDescription()
  {
    // Binds this description to the design time service type that names this class as its
    // description implementation.
    super(IDesignTimeService.SERVICE_TYPE);
  }

  @Override
  public void setReadHierarchies(boolean readHierarchies)
  {
    this.readHierarchies = readHierarchies;
  }

  @Override
  public boolean areHierarchiesRead()
  {
    return this.readHierarchies;
  }

  @Override
  public void setReadMembers(boolean readMembers)
  {
    this.readMembers = readMembers;
  }

  @Override
  public boolean areMembersRead()
  {
    return this.readMembers;
  }

}
