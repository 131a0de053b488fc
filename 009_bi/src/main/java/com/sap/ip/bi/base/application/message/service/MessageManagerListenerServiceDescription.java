/*
 * Concrete description named in the listener service type; its no-argument constructor hands that
 * same service type to the base description.
 */
package com.sap.ip.bi.base.application.message.service;

import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;

public class MessageManagerListenerServiceDescription extends BaseServiceDescription<IMessageManagerListenerService> implements
		IMessageManagerListenerServiceDescription {

	public MessageManagerListenerServiceDescription() {
		super(IMessageManagerListenerService.SERVICE_TYPE);
	}
}
