/*
 * Service interface that hands out an IMessageProducer. It is registered under the
 * "MESSAGE_PRODUCER_SERVICE" service type, which pairs this interface with
 * MessageProducerServiceDescription as its description class.
 */
package com.sap.ip.bi.base.application.message;

import com.sap.ip.bi.base.application.message.impl.MessageProducerServiceDescription;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;

public interface IMessageProducerService extends IService {

    /**
     * The unchecked cast narrows the result of ServiceType.create to this typed
     * description/service pair.
     */
    public static ServiceType<IMessageProducerServiceDescription, IMessageProducerService> SERVICE_TYPE = 
        (ServiceType<IMessageProducerServiceDescription, IMessageProducerService>) ServiceType.create(
                "MESSAGE_PRODUCER_SERVICE", 
                IMessageProducerService.class, MessageProducerServiceDescription.class);

    IMessageProducer getMessageProducer();

}
