package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.message.IMessageProducerService;
import com.sap.ip.bi.base.application.service.base.BaseService;

/**
 * Service for adding a message function to an application context 
 */
@SuppressWarnings("rawtypes")
public class MessageProducerService extends BaseService<IMessageProducerService> implements IMessageProducerService {

	/**
	 * The base service's message manager serves as the producer.
	 */
	public IMessageProducer getMessageProducer() {
		return super.getMessageManagerBase();
	}

	/**
	 * Initialize the service
	 * 
	 * Method called only once before the service is used.
	 */
	public void initialization() {
    }

	/**
	 * Should the service be shared by all applications or one for of each one?
	 * 
	 * override this method to specify that you don't want to share the service instance. 
	 */
	public boolean isShareable() {
		// One instance is shared by all applications.
		return true;
	}

	/**
	 * Specify if the service is applicable in the given application context
	 * 
	 * Method called only once after the initialization before the service is actually used,
	 * Override this method to specify that the service is not applicable for 
	 * a given application context   
	 */
	public boolean isApplicable() {
		// Applies in every application context.
		return true;
	}
	
}
