/*
 * Describes the message producer service to the service framework; the service is identified only
 * by the SERVICE_TYPE constant of IMessageProducerService, which the constructor passes to the
 * base description.
 */
package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.message.IMessageProducerService;
import com.sap.ip.bi.base.application.message.IMessageProducerServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;

@SuppressWarnings("rawtypes")
public class MessageProducerServiceDescription extends BaseServiceDescription<IMessageProducerService>
    										   implements IMessageProducerServiceDescription {

	/**
	 * Standard constructor which uses the service type for identification
	 */
	public MessageProducerServiceDescription() {
		super(IMessageProducerService.SERVICE_TYPE);
	}
}
