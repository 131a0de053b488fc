package com.sap.mdi.jco;

import com.sap.mw.jco.JCO;

/**
 * Makes destinations for one version of the RFC connector. A factory supports the kinds of
 * destinations its connector knows; the others throw UnsupportedOperationException.
 */
public interface JcoFactory
{
  /**
   * A destination over a client of the classic connector.
   */
  JcoDestination getDestination(JCO.Client client);

  /**
   * A destination configured under the name.
   */
  JcoDestination getDestination(String name);

  /**
   * A destination with the logon data; server is the application server (with system number)
   * or the message server (with system name and logon group, which is then not empty).
   */
  JcoDestination getDestination(String client, String user, String password, String language,
                                String server, String system, String group);
}
