/*
 * System service that reports whether a SystemCapability is supported, either in general or for a
 * given version number.
 */
package com.sap.ip.bi.base.application.environment;

import com.sap.ip.bi.base.application.environment.impl.CapabilityServiceDescription;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;

public interface ICapabilityService extends ISystemService
{
  /**
   * Service type built from the key SYSTEM_CAPABILITIES, this interface, its description interface
   * and CapabilityServiceDescription as the description class.
   */
  ServiceType<ICapabilityServiceDescription, ICapabilityService> SERVICE_TYPE = ServiceType.create("SYSTEM_CAPABILITIES", ICapabilityService.class, ICapabilityServiceDescription.class, CapabilityServiceDescription.class);

  boolean isSupported(SystemCapability capability);

  boolean isSupported(SystemCapability capability, int version);
}
