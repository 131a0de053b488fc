package com.sap.ip.mmr;

import java.util.Set;

/**
 * Source of the byte code of Java classes stored in repository workspaces
 * (used by the repository's class loader).
 */
public interface IRepositoryClassLoader {

  /**
   * Returns the byte code of the class, searched in all workspaces, or null.
   */
  public byte[] loadJavaClass(String className);

  /**
   * Returns the byte code of the class, searched in the given workspaces, or null.
   */
  public byte[] loadJavaClass(String className, Set workspaces);

  /**
   * Returns the workspaces this loader reads from.
   */
  public Set getWorkspaces();
}
