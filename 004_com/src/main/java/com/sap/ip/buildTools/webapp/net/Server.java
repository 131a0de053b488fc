/*
 * Starts the configuration fetch synchronously at startup, or in the background on demand.
 */
package com.sap.ip.buildTools.webapp.net;

public class Server {

  public static void startup () {
    WSClient.startUpdate(true);
  }

  public static void startUpdate() {
    WSClient.startUpdate(false);
  }

  public static void shutdown() {
  }

}
