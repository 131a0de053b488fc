/*
 * Declares a service that hands out a message producer, registered under its own service type.
 */
package com.sap.ip.bi.base.application.message;

import com.sap.ip.bi.base.application.message.impl.MessageProducerServiceDescription;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;

public interface IMessageProducerService extends IService {

	/**
	 * Binds the key MESSAGE_PRODUCER_SERVICE to this interface, its description interface and the
	 * concrete description class.
	 */
	public static final ServiceType<IMessageProducerServiceDescription, IMessageProducerService> SERVICE_TYPE =
		ServiceType.create(
				"MESSAGE_PRODUCER_SERVICE",
				IMessageProducerService.class,
				IMessageProducerServiceDescription.class,
				MessageProducerServiceDescription.class
		);

	/**
	 * Returns the message producer.
	 */
	public IMessageProducer getMessageProducer();

}
