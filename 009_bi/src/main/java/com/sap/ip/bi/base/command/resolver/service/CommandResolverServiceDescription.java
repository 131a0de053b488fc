/*
 * Carries the owner of command resolvers for a command resolver service in a single mutable field
 * that stays null until setOwner is called. The constructor passes the base class the
 * COMMAND_RESOLVER service type, whose declaration names this class as its description
 * implementation.
 */
package com.sap.ip.bi.base.command.resolver.service;

import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;
import com.sap.ip.bi.base.command.resolver.ICommandResolverOwner;

/**
 * Implementation of IServiceDescription.
 */
public class CommandResolverServiceDescription extends BaseServiceDescription<ICommandResolverService>
		implements ICommandResolverServiceDescription {
	private ICommandResolverOwner m_owner = null;

	/**
	 * @return Returns the owner.
	 */
	public ICommandResolverOwner getOwner() {
		return m_owner;
	}

	/**
	 * @param owner
	 *            The owner to set.
	 */
	public void setOwner(ICommandResolverOwner owner) {
		this.m_owner = owner;
	}

	/**
	 * Constructor.
	 */
	public CommandResolverServiceDescription() {
		super(ICommandResolverService.SERVICE_TYPE);
	}
}
