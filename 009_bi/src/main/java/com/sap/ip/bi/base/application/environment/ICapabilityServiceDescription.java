/*
 * Description type for the capability service; adds nothing to ISystemServiceDescription.
 */
package com.sap.ip.bi.base.application.environment;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

public interface ICapabilityServiceDescription extends ISystemServiceDescription<ICapabilityService>
{
}
