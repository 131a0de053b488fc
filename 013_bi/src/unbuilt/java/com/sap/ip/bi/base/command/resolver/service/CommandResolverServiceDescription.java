/*
 * Carries the command resolver owner that a command resolver service is described for, fixed at
 * construction.
 */
package com.sap.ip.bi.base.command.resolver.service;

import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;
import com.sap.ip.bi.base.command.resolver.ICommandResolverOwner;

public class CommandResolverServiceDescription extends BaseServiceDescription {
  private final ICommandResolverOwner owner;

  public ICommandResolverOwner getOwner() {
    return owner;
  }

  /**
   * Constructor.
   * 
   * @param owner Will be stored
   */
  public CommandResolverServiceDescription(final ICommandResolverOwner owner) {
    // Every instance is bound to the single shared command resolver service type.
    super(ICommandResolverService.SERVICE_TYPE);
    this.owner = owner;
  }

}
