/*
 * Marker description type for the message producer service; it adds no members.
 */
package com.sap.ip.bi.base.application.message;

import com.sap.ip.bi.base.application.service.IServiceDescription;

public interface IMessageProducerServiceDescription extends IServiceDescription {

}
