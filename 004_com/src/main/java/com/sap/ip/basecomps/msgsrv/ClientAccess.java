/*
 * Wraps a Client in a revocable handle: every operation first calls check, which throws
 * IllegalAccessException once close has dropped the client reference. The static factories hand
 * creation over to Domains, while the instance methods forward to the wrapped Client. Connection
 * events arrive through the connector, which Client registered when creating this handle. The
 * connector relays each event to the handlers registered on this handle, so handlers stay separate
 * per handle.
 */
package com.sap.ip.basecomps.msgsrv;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;

public final class ClientAccess {

  public static String getSystem() {
    return ClientPeer.getSystem();
  }
  public static int getSystemId() {
    return ClientPeer.getSystemId();
  }
  public static int getVMId() {
    return ClientPeer.getVMId();
  }

  public static String getHostname() {
    return ClientPeer.getHostname();
  }
  public static String getName() {
    return ClientPeer.getName();
  }

  /**
   * These overloads only forward their arguments to Domains.
   */
  public static ClientAccess getClientAccess(String label) {
    return Domains.getClientAccess(label);
  }
  public static ClientAccess getClientAccess(ServiceDomain sd) {
    return Domains.getClientAccess(sd);
  }
  public static ClientAccess getClientAccess(Properties props) {
    return Domains.getClientAccess(props);
  }
  public static ClientAccess getClientAccess(Properties props, String attr) {
    return Domains.getClientAccess(props,attr);
  }
  public static ClientAccess getClientAccess(Properties props, String attr, String default_domain) {
    return Domains.getClientAccess(props,attr,default_domain);
  }

  /**
   * Set once at construction and cleared by close; whether this field is null is the only state
   * that decides access.
   */
  private Client client;

  ClientAccess(Client client) {
    this.client = client;
  }

  /**
   * Gives every public operation the same failure after close: a checked IllegalAccessException,
   * not a NullPointerException.
   */
  private void check() throws IllegalAccessException {
    if ( client == null ) {
      throw new IllegalAccessException();
    }
  }

  public final ClientPeer getClientPeer() throws IllegalAccessException {
    check();
    return client.getClientPeer();
  }
  public final ServiceDomain getServiceDomain() throws IllegalAccessException {
    check();
    return client.getServiceDomain();
  }
  public final String getDomainName() throws IllegalAccessException {
    check();
    return client.getDomainName();
  }
  public final String getMessageServerHost() throws IllegalAccessException {
    check();
    return client.getMessageServerHost();
  }
  public final int getMessageServerPort() throws IllegalAccessException {
    check();
    return client.getMessageServerPort();
  }
  public final PeerAddress getPeerAddress() throws IllegalAccessException {
    check();
    return client.getPeerAddress();
  }
  public final boolean localServer() throws IllegalAccessException {
    check();
    return client.localServer();
  }

  public final void checkConnection() throws IOException, IllegalAccessException {
    check();
    client.checkConnection();
  }

  /**
   * The synchronized overload repeats the check, so a close between the two checks is still
   * caught.
   */
  public final boolean connectToMessageServer() throws IOException, IllegalAccessException {
    check();
    return connectToMessageServer(true);
  }
  public final synchronized boolean connectToMessageServer(boolean retry) throws IOException, IllegalAccessException {
    check();
    return client.connectToMessageServer(retry);
  }

  public final void sendRequest(Request r) throws IOException, IllegalAccessException {
    check();
    client.sendRequest(r);
  }
  public final Request sendRequest(Request r, String destination) throws IOException, IllegalAccessException {
    check();
    return client.sendRequest(r,destination);
  }
  public final Request broadcastRequest(Request r) throws IOException, IllegalAccessException {
    check();
    return client.broadcastRequest(r);
  }

  /**
   * The order matters: remove needs this handle to unregister its connector from the client, and
   * only then is the reference dropped. A second close finds null and does nothing.
   */
  public final void close() {
    if ( client != null ) {
      client.remove(this);
      client = null;
    }
  }

  /**
   * A handle dropped without close is detached here, so its connector stops receiving the client's
   * events.
   */
  protected void finalize() throws Throwable {
    super.finalize();
    close();
  }

  public final Answer sendAnonymousRequestToMessageServer(Request r, boolean wait) throws UnknownHostException, IOException, IllegalAccessException {
    check();
    return client.sendAnonymousRequestToMessageServer(r,wait);
  }

  /**
   * Handlers of this subtype are stored in this handle's own set, never in the Client's set
   * directly.
   */
  public interface MessageServerConnectionHandler extends Client.MessageServerConnectionHandler {}

  private HashSet connectionHandlers = new HashSet();

  /**
   * Client registers this connector in getClientAccess and removes it in remove. The cast below
   * holds because registration only accepts this handle's handler type.
   */
  Client.MessageServerConnectionHandler connector = new Client.MessageServerConnectionHandler() {
    public void handleMessageServerConnectionEvent(int event) {
      Iterator i = connectionHandlers.iterator();
      while ( i.hasNext() ) {
        ((MessageServerConnectionHandler)i.next()).handleMessageServerConnectionEvent(event);
      }
    }
  };
  public static final int MSGSRV_CONNECTED = 1;
  public static final int MSGSRV_DISCONNECTED = 2;

  /**
   * Registration after close fails, and a closed handle's set is no longer reached because its
   * connector has been unregistered.
   */
  public void registerMessageServerConnectionHandler(MessageServerConnectionHandler h) throws IllegalAccessException {
    check();
    connectionHandlers.add(h);
  }
  public void unregisterMessageServerConnectionHandler(MessageServerConnectionHandler h) throws IllegalAccessException {
    check();
    connectionHandlers.remove(h);
  }

}
