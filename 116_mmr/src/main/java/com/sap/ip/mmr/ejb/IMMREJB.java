package com.sap.ip.mmr.ejb;

/**
 * The Interface of com.sap.ip.mmr.ejb.IMMREJB
 *
 */
public interface IMMREJB {

  /**
   * JNDI name used for lookups of this bean. Every lookup relies on this exact string.
   */
  public static final String JNDI_NAME_MMR_EBJ = "com.sap.ip.mmr.ejb.MMREJB";

  /**
   * gets the ClassLoader in which we can search for resources.
   *
   * @return the ClassLoader
   */
  public ClassLoader getClassLoaderMmrCore();

}
