package com.sap.ip.bi.base.command.resolver.service;

import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.command.resolver.ICommandResolverOwner;

/**
 * This is the description for a CommandResolverService.
 */
public interface ICommandResolverServiceDescription extends IServiceDescription<ICommandResolverService> {
	/**
	 * @return Returns the owner.
	 */
	public ICommandResolverOwner getOwner();

	/**
	 * @param owner
	 *            The owner to set.
	 */
	public void setOwner(ICommandResolverOwner owner);

}
