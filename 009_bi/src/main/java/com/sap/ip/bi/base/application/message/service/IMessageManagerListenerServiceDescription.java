/*
 * Description type that binds service descriptions to the listener service interface.
 */
package com.sap.ip.bi.base.application.message.service;

import com.sap.ip.bi.base.application.service.IServiceDescription;

public interface IMessageManagerListenerServiceDescription extends IServiceDescription<IMessageManagerListenerService> {

}
