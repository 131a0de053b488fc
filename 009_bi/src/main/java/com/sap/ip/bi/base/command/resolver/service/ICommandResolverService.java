/*
 * Declares a service that hands out a command resolver object, and creates its COMMAND_RESOLVER
 * service type from this interface, its description interface and the default description class.
 */
package com.sap.ip.bi.base.command.resolver.service;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.command.resolver.ICommandResolver;

public interface ICommandResolverService extends IService {

	ServiceType<ICommandResolverServiceDescription, ICommandResolverService> SERVICE_TYPE = ServiceType.create(
			"COMMAND_RESOLVER", ICommandResolverService.class, ICommandResolverServiceDescription.class,
			CommandResolverServiceDescription.class);

	public ICommandResolver getCommandResolverObject();
}
