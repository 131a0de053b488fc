/*
 * Marks descriptions of the message producer service and adds no members.
 */
package com.sap.ip.bi.base.application.message;

import com.sap.ip.bi.base.application.service.IServiceDescription;

public interface IMessageProducerServiceDescription extends IServiceDescription<IMessageProducerService> {

}
