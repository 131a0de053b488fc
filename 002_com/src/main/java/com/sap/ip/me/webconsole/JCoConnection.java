/*
 * Wraps one JCo client created from connection properties and tracks whether it is connected; open
 * connects it and builds a repository from it, and close disconnects it. The repository and the
 * last instance built with properties are static, so they are shared by every JCoConnection in the
 * class loader.
 */
package com.sap.ip.me.webconsole;

import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.io.Serializable;
import java.util.Properties;

public class JCoConnection implements Serializable {

  private Properties properties;
  private JCO.Client client = null;
  private static IRepository jcoRepository = null;
  private boolean isConnected = false;
  private static JCoConnection actual = null;

  public JCoConnection() { }

  public JCoConnection(Properties connectionProperties) { 

    // Client is created
    createJCoClient(connectionProperties);
    actual = this;
  }

  public void setConnectionProperties(Properties connectionProperties) {

    // The old client is disconnected before it is replaced, and createJCoClient clears
    // isConnected, so open must be called again.
    if (isConnected)
        client.disconnect();

    createJCoClient(connectionProperties);
  }

  public void  open() throws JCoConnectionException {
  
    if (client == null) {
      // the Client was not created because of missing properties
      throw new JCoConnectionException("No JCO.Client exists!");
    }
    if (!isConnected) {
      try {
        client.connect();
        // Recreated on each successful connect of any instance, so getJcoRepository returns the
        // one from the most recent open.
        jcoRepository = JCO.createRepository("WebConsole", client);
        isConnected = true;
      }
      catch ( JCO.Exception ex ) {
        throw new JCoConnectionException(ex.toString());
      }
    }
  }

  public void close() {
    if (isConnected && client != null) {
      client.disconnect();
      isConnected = false;
    }
  }

  public JCO.Client getJCoClient() { 
    return client;
  }

  public static IRepository getJcoRepository() { 
    return jcoRepository;
  }

  public Properties getProperties() {
    return properties;
  }

  private void createJCoClient(Properties connectionProperties) {

    // Client is created
    client = JCO.createClient(connectionProperties);
    properties = connectionProperties;

    isConnected = false;
  }

  public static JCoConnection actual() {
    return actual;
  }

}
