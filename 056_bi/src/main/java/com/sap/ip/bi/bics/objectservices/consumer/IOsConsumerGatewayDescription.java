package com.sap.ip.bi.bics.objectservices.consumer;

import com.sap.ip.bi.base.application.service.IServiceDescription;

/**
 * A service gateway description can be used to set some options before the framework or the service
 * instantiates a service gateway, query and query view for the first time.
 */
public interface IOsConsumerGatewayDescription extends IServiceDescription<IOsConsumerGateway>
{
  /**
   * Sets a flag whether the initialization of the systems below the root node (systems top-level) is a lazy initialization.
   *
   * When this flag is set it is expected, that the child-nodes of the systems-top-level can also be initialized lazily. I.e. the application 
   * can rely on the fact that the systems-top-level only initializes a subset of the systems, either on demand or in an asynchronous method - 
   * given the application calls {@link IOsConsumerNodeSystem#getSupportedTypes} on every system, as in this case the caller 
   * can be sure that every system is fully loaded.
   * @param hasLazySystemInitialization The flag whether the applications expects a lazy system initialization.
   */
  public void setHasLazySystemsInitialization(boolean hasLazySystemInitialization);
  
  /**
   * Determines whether the system initialization is done in a lazy way.
   */
  public boolean hasLazySystemsInitialization();
}
