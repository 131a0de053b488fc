/*
 * RFC-based service that creates design-time query objects. It is applicable only when the base
 * service is applicable and the system's capability service exists and supports the design-time
 * capability. initialization copies two read flags from the service description. Every query
 * created afterwards receives those flags together with the RFC proxy.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDesignTimeService;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDesignTimeServiceDescription;
import com.sap.ip.bi.bics.dataaccess.resource.bi.base.BWProviderCapability;

public class ProviderDesignTimeService
  extends RfcService<IProviderDesignTimeService>
  implements IProviderDesignTimeService
{
  private boolean readHierarchies;
  private boolean readMembers;

  public ProviderDesignTimeService()
  {
  }

  @Override
  public boolean isApplicable()
  {
    if (!super.isApplicable())
    {
      return false;
    }

    ICapabilityService capabilityService = this.getSystemDescription().getCapabilityService();
    if (capabilityService == null)
    {
      return false;
    }

    return capabilityService.isSupported(BWProviderCapability.DESIGN_TIME);
  }

  @Override
  public void initialization()
  {
    super.initialization();
    this.readHierarchies = ((IProviderDesignTimeServiceDescription) this.getServiceDescription()).areHierarchiesRead();
    this.readMembers = ((IProviderDesignTimeServiceDescription) this.getServiceDescription()).areMembersRead();
  }

  @Override
  public ProviderDtQuery createDesignTimeQuery(String queryName)
  {
    // Before initialization runs, both flags keep Java's default of false, so queries created then
    // read neither hierarchies nor members.
    return new ProviderDtQuery(queryName, getRfcProxyInternal(), this.readHierarchies, this.readMembers);
  }

}
