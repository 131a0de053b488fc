/*
 * Single switch between the two connector bindings; each getFactory call builds a new factory
 * object, and no state is held here.
 */
package com.sap.mdi.jco;

/**
 * Picks the factory of the RFC connector version to use.
 */
public class JcoStarter
{
  public JcoStarter()
  {}

  /**
   * The factory of the connector version 3 when jco7 is set, else of the classic connector.
   */
  public JcoFactory getFactory(boolean jco7)
  {
    if(jco7) return(new com.sap.mdi.jco7.Factory());
    return(new ClassicFactory());
  }
}
