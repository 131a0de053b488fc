package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport;

import java.util.List;

/**
 * Interface for components supporting multiple roles (for roleplays)
 */
public interface IRoleSupport {
  /**
   * The characteristic and keyfigure lists below are raw, untyped lists.
   */
  boolean supportsRoles();

  List getCharacteristics();

  List getKeyfigures();
}
