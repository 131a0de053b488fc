package com.sap.ip.bi.base.application.service.version;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/**
 * The service description for the {@link IVersionService version services}.
 * <br>Describes how to create the {@link IVersionService version service}.
 * 
 *
 */
public interface IVersionServiceDescription extends ISystemServiceDescription<IVersionService> {

}
