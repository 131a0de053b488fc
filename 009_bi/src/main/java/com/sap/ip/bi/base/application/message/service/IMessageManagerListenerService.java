/*
 * Declares the listener service type registered under MESSAGE_MANAGER_LISTENER, whose
 * implementations take a message and return a processed message, and also return a list of
 * messages from post-processing one.
 */
package com.sap.ip.bi.base.application.message.service;

import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;

import java.util.List;

public interface IMessageManagerListenerService extends IService {
	/**
	 * ServiceType to get an implementation
	 */
	static ServiceType<IMessageManagerListenerServiceDescription, IMessageManagerListenerService> SERVICE_TYPE = ServiceType.create(
			"MESSAGE_MANAGER_LISTENER", IMessageManagerListenerService.class, IMessageManagerListenerServiceDescription.class, MessageManagerListenerServiceDescription.class);

	/**
	 * Returns the message produced from the one passed in.
	 */
	IMessage processMessage(IMessage messageToProcess);

	/*
	 * Post processing of message
	 */
	List<IMessage> postProcessMessage(IMessage messageToProcess);

}
