package com.sap.ip.me.mdk.developmentTools.general.api;

/**
 * Provides access to the property storage facility on the current IDE.
 * Scoped to a project.
 */
public interface IPropertySystem {

  /**
   * Load a property on a project level.
   *
   * @param group
   * @param propName
   * @param prj project
   * @return the property's value
   */
  String loadProperty(String group, String propName, Object prj) throws Exception;

  /**
   * Save a property on a project level.
   *
   * @param group
   * @param propName
   * @param theValue
   * @param prj project
   */
  void saveProperty(String group, String propName, String theValue, Object prj) throws Exception;

}
