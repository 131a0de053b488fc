package com.sap.ip.me.webconsole;

import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.util.Properties;

/**
 *  Standard 3 tier JCO connection to access remote feature via RFC.
 */
public class JCoConnection {
    private JCO.Client client = null;
    /**
     * Static, so all instances share it, and the most recent successful open replaces it.
     */
    private static IRepository jcoRepository = null;
    private boolean isConnected = false;


 // public methods

  /**
   * Create a JCoConnection without a client. Set the properties before
   * opening the connection.
   *
   */
   public JCoConnection() {}


  /**
   * Convenience constructor.  Create the JCoConnection.
   *
   * @param connectionProperties the properties
   * @see #setConnectionProperties
   */
   public JCoConnection(Properties connectionProperties) {
     createJCoClient(connectionProperties);
   }

  /**
   * Set the {@link java.util.Properties Properties}.
   *
   * @param connectionProperties the properties
   */
   public void setConnectionProperties(Properties connectionProperties) {
      // The old client is disconnected before it is replaced. createJCoClient resets isConnected
      // for the new client.
      if (isConnected) {
          client.disconnect();
      }
      createJCoClient(connectionProperties);
   }


  /**
   * Open the connection.  This method must be called to initiate any
   * connection between your application and an SAP system.
   *
   * @throws JCoConnectionException when the connection fails
   */
	public void open() throws JCoConnectionException {

		if (client == null) {
			throw new JCoConnectionException("No JCO.Client exists!");
		}

		// Calling open again while connected does nothing, and the repository is not recreated.
		if (!isConnected) {
			try {
				client.connect();
                jcoRepository = JCO.createRepository("WebConsole", client);
				// Set only after both connect and repository creation succeed. If either fails, a
				// later open retries both.
				isConnected = true;
			} catch (JCO.Exception ex) {
				throw new JCoConnectionException(ex.toString());
			}
		}
	}


  /**
   * Close the connection. This method allows applications to indicate to
   * the BAPI layer that all interactions with a given SAP system are finished
   * and the resources associated with the connection can be released.
   *
   */
	public void close() {
		// Does nothing if the connection was never opened. The shared repository stays set after
		// close.
		if (isConnected && client != null) {
			client.disconnect();
			isConnected = false;
		}
	}


  /**
   * Access the JCO connection layer.
   *
   * @return the JCO connection layer
   */
	public JCO.Client getJCoClient() {
		return client;
	}

  /**
   * Access the repository created when a connection was last opened.
   *
   * @return the JCO repository
   */
   public static IRepository getJcoRepository() {
     return jcoRepository;
   }


/**
 * Helper method. Construct the JCO client.
 *
 * @param connectionProperties the properties
 */
	private void createJCoClient(Properties connectionProperties) {
		client = JCO.createClient(connectionProperties);
		isConnected = false;
	}

}
