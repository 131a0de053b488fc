package com.sap.ip.mmr.persistence.check;

import java.util.Collection;

/**
 * One check of the persisted data of a workspace.
 */
public interface IPersistencyCheck {

  /**
   * Short text naming the check, for logs.
   */
  public String getDescription();

  /**
   * Runs the check.
   * @return the errors found (empty or null when the data pass)
   */
  public Collection run();
}
