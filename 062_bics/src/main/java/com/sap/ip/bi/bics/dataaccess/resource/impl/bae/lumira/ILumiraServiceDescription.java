/*
 * Typed description interface for the service, adding no members of its own.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.lumira;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

public interface ILumiraServiceDescription extends ISystemServiceDescription<ILumiraService>
{

}
