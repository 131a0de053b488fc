/*
 * Declares a service that hands out a command resolver object; its shared type constant links the
 * service to its description class.
 */
package com.sap.ip.bi.base.command.resolver.service;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.command.resolver.ICommandResolver;

public interface ICommandResolverService extends IService {
  /**
   * Created once, under the name COMMAND_RESOLVER.
   */
  public static final ServiceType<CommandResolverServiceDescription, ICommandResolverService> SERVICE_TYPE = ServiceType
      .create("COMMAND_RESOLVER", CommandResolverServiceDescription.class,
          CommandResolverServiceDescription.class);

  public ICommandResolver getCommandResolverObject();

}
