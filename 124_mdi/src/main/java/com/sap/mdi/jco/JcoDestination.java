/*
 * Connector-neutral handle on one backend: execute runs a JcoFunction obtained through one of its
 * repositories, while the getters give the logon data, a JcoFactory and the repositories, default
 * or by name.
 */
package com.sap.mdi.jco;

/**
 * A backend system reached over the RFC connector, independent of the connector's version.
 */
public interface JcoDestination
{
  void connect();

  void disconnect();

  /**
   * Calls the function module of the function in the backend.
   */
  void execute(JcoFunction function);

  JcoAttributes getAttributes();

  String getClient();

  String getLanguage();

  String getUser();

  String getSystemID();

  JcoFactory getFactory();

  JcoRepository getRepository();

  JcoRepository getRepository(String name);

  /**
   * The connector's own destination or client object.
   */
  Object getContent();
}
