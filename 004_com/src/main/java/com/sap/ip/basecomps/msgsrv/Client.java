/*
 * Gives one message server domain a handle on the ClientPeer shared by every domain at the same
 * server address. Sending only works once connectToMessageServer has driven the peer to connect
 * and register this domain, which sets the registered flag checked before each send. Outgoing
 * requests are stamped with the domain name; forwarded and broadcast requests are wrapped and the
 * wrapper is sent. ClientAccess handles are created here, and their connectors join the handler
 * set that the peer notifies on connect and disconnect events.
 */
package com.sap.ip.basecomps.msgsrv;

import com.sap.ip.buildTools.misc.Debug;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;

/**
 * generic interface for a client connection.
 * <p>
 * the client connection allows to join a message server domain
 * at a message server host/port (a message server peer).
 * <p>
 * privileged access to a message server via the class <code>ClientAccess</code>
 *
 */
public final class Client {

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

  private ServiceDomain domain;
  private ClientPeer peer;

  Client(ServiceDomain domain) {
    this.domain = domain;

    // Peers are cached per address, so clients of different domains on the same server share one
    // connection.
    peer = ClientPeer.getPeer(domain.getPeerAddress(), domain.useDecoupledWriting());

    Debug.debug1("Domain "+domain+" ["
      +ClientPeer.getSystem()+"/"+ClientPeer.getSystemId()+"/"+ClientPeer.getHostname()+"]");
  }

  public final ClientPeer getClientPeer() {
    return peer;
  }
  public final ServiceDomain getServiceDomain() {
    return domain;
  }
  public final String getDomainName() {
    return domain.getDomainName();
  }
  public final String getMessageServerHost() {
    return peer.getMessageServerHost();
  }
  public final int getMessageServerPort() {
    return peer.getMessageServerPort();
  }
  public final PeerAddress getPeerAddress() {
    return peer.getPeerAddress();
  }
  public final boolean localServer() {
    return peer.localServer();
  }

  /**
   * Both conditions are required: the peer must hold a live connection, and this domain must have
   * completed registration.
   */
  public final void checkConnection() throws IOException {
    peer.checkConnection();
    if ( ! registered ) {
      throw new IOException("client not registered for domain "+domain);
    }
  }

  /**
   * Only setRegistered writes this, and nothing resets it, so once true it stays true.
   */
  private boolean registered = false;

  final void setRegistered() {
    registered = true;
  }

  public final boolean connectToMessageServer() throws IOException {
    return connectToMessageServer(true);
  }

  /**
   * An already registered client returns true without touching the peer. Otherwise the peer
   * connects, or starts a local server, and registers this domain. A false result means the server
   * rejected the registration.
   */
  public final synchronized boolean connectToMessageServer(boolean retry) throws IOException {
    Socket s = null;
    if ( ! registered ) {
      if ( ! peer.connectToServerPeer(retry,this) ) {
        return false; // rejected connection
      }
    }
    return registered;
  }

  public final boolean startLocalServer() throws IOException {
    return startLocalServer(null);
  }

  public final boolean startLocalServer(Object data) throws IOException {
    return peer.startLocalServer(data);
  }

  public final void sendRequest(Request r) throws IOException {
    checkConnection();
    r.setDomain(domain.getDomainName());
    peer.sendRequest(r);
  }

  /**
   * Both the inner request and the wrapper carry the domain; the ForwardRequest wrapper, not r, is
   * what gets sent and returned.
   */
  public final Request sendRequest(Request r, String destination) throws IOException {
    checkConnection();
    r.setDomain(domain.getDomainName());
    Request f = new MessageService.ForwardRequest(destination,r);
    f.setDomain(domain.getDomainName());
    peer.sendRequest(f);
    return f;
  }

  /**
   * As with forwarding, the _BroadcastRequest wrapper is sent and returned, and the original
   * request travels inside it.
   */
  public final Request broadcastRequest(Request r) throws IOException {
    checkConnection();
    r.setDomain(domain.getDomainName());
    Request f = new MessageService._BroadcastRequest(r);
    f.setDomain(domain.getDomainName());
    peer.sendRequest(f);
    return f;
  }

  /**
   * The null check makes a second call harmless; afterwards this client no longer has a peer to
   * delegate to.
   */
  public final void shutdown() {
    if ( peer != null ) {
      peer.removeClient(this);
    }
    peer = null;
  }

  /**
   * Skips checkConnection, because the peer opens a separate socket for each such request.
   */
  public final Answer sendAnonymousRequestToMessageServer(Request r, boolean wait) throws UnknownHostException, IOException {
    r.setDomain(getDomainName());
    return peer.sendAnonymousRequestToMessageServer(r,wait);
  }

  /**
   * Holds every ClientAccess handed out, until its close calls remove.
   */
  private HashSet accesses = new HashSet();

  /**
   * Every call creates a fresh handle, and its connector is registered so that connection events
   * reach the handlers registered on that handle.
   */
  public ClientAccess getClientAccess() {
    ClientAccess a = new ClientAccess(this);
    accesses.add(a);
    registerMessageServerConnectionHandler(a.connector);
    return a;
  }

  void remove(ClientAccess a) {
    unregisterMessageServerConnectionHandler(a.connector);
    accesses.remove(a);
  }

  /**
   * Shutting down on finalization removes this client from the peer's domain map if it was never
   * shut down explicitly.
   */
  protected void finalize() throws Throwable {
    super.finalize();
    shutdown();
  }

  public interface MessageServerConnectionHandler {
    public void handleMessageServerConnectionEvent(int event);
  }

  private HashSet connectionHandlers = new HashSet();

  /**
   * These values match the constants in ClientPeer and ClientAccess, and the same int passes
   * unchanged through all three layers.
   */
  public static final int MSGSRV_CONNECTED = 1;
  public static final int MSGSRV_DISCONNECTED = 2;

  public void registerMessageServerConnectionHandler(MessageServerConnectionHandler h) {
    connectionHandlers.add(h);
  }
  public void unregisterMessageServerConnectionHandler(MessageServerConnectionHandler h) {
    connectionHandlers.remove(h);
  }
  /**
   * Called by ClientPeer for each of its clients; ClientAccess connectors in this set relay the
   * event further.
   */
  void notifyMessageServerConnectionEvent(int event) {
    Iterator i = connectionHandlers.iterator();
    while ( i.hasNext() ) {
      ((MessageServerConnectionHandler)i.next()).handleMessageServerConnectionEvent(event);
    }
  }
}
