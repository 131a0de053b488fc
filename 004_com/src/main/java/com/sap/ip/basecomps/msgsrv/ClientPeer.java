/*
 * Keeps one shared ClientPeer per message server address, holding the single PeerConnection and a
 * map from domain name to Client. Connecting opens a socket to the server. If that fails and the
 * address names this host, a ServerPeer is started in this VM and the socket is retried; otherwise
 * a background reconnect may start. Each Client is then registered for its domain with a
 * registration request. LostConnection, installed as the connection's shutdown handler, clears the
 * connection, tells clients about the disconnect, retries every 10 seconds, re-registers the
 * previous clients and reports the reconnect. The static identity values describe this VM, and
 * registering the "<SYSTEM>" domain overwrites the name and VM id.
 */
package com.sap.ip.basecomps.msgsrv;

import com.sap.ip.basecomps.io.AnnotatedObjectInputStream;
import com.sap.ip.basecomps.io.AnnotatedObjectOutputStream;
import com.sap.ip.buildTools.misc.Debug;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * generic interface for a client peer connection.
 * <p>
 * the client connection allows to join a message server domain
 * at a message server host/port (a message server peer).
 *
 */
public class ClientPeer {

  private static String system = "JaproBuildInfrastructure"; // default name
  private static int sysid = 0;
  private static int vmid = 0;
  private static String name;
  private static String host;
  static boolean unique;
  static InetAddress myaddr;
  static {
    try {
      myaddr = InetAddress.getLocalHost();
      host = myaddr.getHostName();
    } catch ( UnknownHostException e ) {
      Debug.error("unknown host",e);
      myaddr = null;
      host = "localhost";
    }
    name = system+"_"+host+"_"+sysid+"."+vmid;
    unique = true;
    Debug.debug1("client specification: "+system+" (client "+name+" ["+system+"/"+sysid+"."+vmid+"/"+host+"])");
  }

  private static HashMap peers = new HashMap();

  static void setup() {
  }

  public static String getSystem() {
    return system;
  }
  public static int getSystemId() {
    return sysid;
  }
  public static int getVMId() {
    return vmid;
  }

  public static String getHostname() {
    return host;
  }
  public static String getName() {
    return name;
  }

  /**
   * Synchronized so that concurrent callers get the same peer for one address. The
   * decoupled-writing flag of the first caller is kept, and later values are ignored.
   */
  static synchronized ClientPeer getPeer(PeerAddress a, boolean dw) {
    ClientPeer p = (ClientPeer) peers.get(a);
    if ( p == null ) {
      p = new ClientPeer(a,dw);
      peers.put(a,p);
    }
    return p;
  }
  static ClientPeer getPeer(String hostname, int port, boolean dw) {
    return getPeer(new PeerAddress(hostname,port),dw);
  }

  boolean decoupled_writing = false;

  private PeerAddress address;

  ClientPeer(PeerAddress a, boolean dw) {
    address = a;
    decoupled_writing = dw;
    Debug.debug1("ClientPeer: "+system+" (client "+name+" ["+system+"/"+sysid+"/"+host+"])");
  }

  final String getMessageServerHost() { return address.getHostname(); }
  final int getMessageServerPort() { return address.getPort(); }
  final PeerAddress getPeerAddress() { return address; }
  public final String getPeerName() { return getMessageServerHost()+"("+getMessageServerPort()+")"; }

  /**
   * Keyed by domain name, so a second client of the same domain replaces the first.
   */
  private HashMap clients = new HashMap(); // domain -> client
  private PeerConnection connection;
  private LostConnection lostConnection;
  private ServerPeer server_peer;

  private synchronized void addClient(Client c) {
    clients.put(c.getDomainName(),c);
  }
  synchronized void removeClient(Client c) {
    clients.remove(c.getDomainName());
  }

  /**
   * Zero means undecided. Each connect attempt resets it to zero; it becomes SERVER_REMOTE when a
   * socket opens and SERVER_LOCAL when this VM starts the server.
   */
  private int server_mode = 0;
  static final int SERVER_LOCAL = 1;
  static final int SERVER_REMOTE = 2;
  public static final int MSGSRV_CONNECTED = 1;
  public static final int MSGSRV_DISCONNECTED = 2;

  final boolean localServer() {
    return ( server_mode == SERVER_LOCAL );
  }

  final void clearConnection() {
    connection = null;
  }

  final void checkConnection() throws IOException {
    if ( connection == null ) {
      throw new IOException("no message server connection");
    }
  }

  final PeerConnection getConnection() {
    return connection;
  }

  final boolean startLocalServer() throws IOException {
    return startLocalServer(null);
  }
  /**
   * An existing server peer returns true at once. Otherwise a server is started only when the mode
   * allows a local server and the address is this host. For example, a failed connect to
   * "localhost" starts a ServerPeer and returns started(), while a failed connect to another
   * machine returns false.
   */
  final boolean startLocalServer(Object data) throws IOException {
    if ( server_peer == null ) {

      InetAddress addr = address.getInetAddress();

      // If myaddr is null, equals fails and only the literal "localhost" name can match.
      if ( ( server_mode == 0 || server_mode == SERVER_LOCAL )
           && ( addr.equals(myaddr) || address.getHostname().equals("localhost") ) ) {
        Debug.debug1("server host matches");
        Debug.debug1("  running on message server host -> start it");
        server_peer = ServerPeer.getPeer(this,data);
        server_mode = SERVER_LOCAL;
	return server_peer.started();
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public final ServerPeer getServerPeer() {
    return server_peer;
  }

  final boolean connectToServerPeer() throws IOException {
    return connectToServerPeer(false,null);
  }
  final boolean connectToServerPeer(boolean retry) throws IOException {
    return connectToServerPeer(retry,null);
  }
  /**
   * A new socket is opened only when no connection exists; an existing connection goes straight to
   * registering the client. Passing a null client only opens the connection.
   */
  final synchronized boolean connectToServerPeer(boolean retry, Client c) throws IOException {
    Socket s = null;
    if ( connection == null ) {
      server_mode = 0;
      Debug.debug1("connecting to domain server on "+address.getHostname()+" port "+address.getPort());
      InetAddress addr = address.getInetAddress();
      Debug.debug1("        effective host name is "+addr.getHostName());
      try {
        s = new Socket(address.getHostname(),address.getPort());
        server_mode = SERVER_REMOTE;
      } catch ( IOException io ) {
        System.out.println("server peer "+address+"  not running");
        if ( ! startLocalServer() ) {
          // The background reconnect is started at most once, and only when retry is set. The
          // client is added first so it is re-registered after reconnecting, and the original
          // IOException is still thrown to the caller.
          if ( lostConnection == null && retry ) {
            if ( c != null ) {
              addClient(c);
            }
            lostConnection = new LostConnection();
            lostConnection.connect();
          }
          throw io;
        }
        Debug.debug1("  retrying connection");
        // This second attempt follows a local server start. If it fails as well, its IOException
        // reaches the caller.
        s = new Socket(address.getHostname(),address.getPort());
      }
      Debug.debug1("building message server connection for "+getPeerName());
      connection = new PeerConnection(s,this,"client."+getPeerName(),decoupled_writing);
      // Each new connection gets a fresh LostConnection, which replaces the field and is
      // registered before the connection is started.
      connection.registerShutdownHandler(lostConnection = new LostConnection(),null);
      connection.start();
    }
    if ( c != null ) {
      return registerClient(c);
    }
    return true;
  }
  /**
   * After sending, a non-null status means rejection: the client is neither added nor marked
   * registered. An aborted request surfaces as an IOException.
   */
  final synchronized boolean registerClient(Client c) throws IOException {
    MessageServer.ServerRegistrationRequest r = new MessageServer.ServerRegistrationRequest();
    r.setUnique(unique);
    r.setDomain(c.getDomainName());
    Debug.debug1("sending registration request for domain "+c.getDomainName());
    sendRequest(r);
    Debug.debug1("  waiting for answer...");
    try {
      if ( r.getStatus() != null ) {
	Debug.error("registration failed: "+r.getStatus());
	return false;
      } else {
	  // Only the "<SYSTEM>" domain takes over the name and VM id assigned by the server, changing
	  // the static values every Client reports.
	  if ( c.getDomainName().equals("<SYSTEM>") ) {
            ClientPeer.name = r.getServerName();
            ClientPeer.vmid = r.getVMId();
	  }
	addClient(c);
	Debug.debug1("registration successfull for server name "+ClientPeer.name);
      }
    } catch ( Request.AbortedException e ) {
      throw new IOException("registration aborted");
    }
    c.setRegistered();
    return true;
  }

  final void sendRequest(Request r) throws IOException {
    checkConnection();
    connection.sendRequest(r);
  }

  /**
   * The stop flag is set before the connection shuts down, so if the handler runs, its retry loop
   * exits at once and skips re-registration.
   */
  final void shutdown() {
    if ( lostConnection != null ) {
      lostConnection.stopReconnect();
      lostConnection = null;
    }
    if ( connection != null ) {
      connection.shutdown();
    }
    connection = null;
  }

  private class LostConnection implements PeerConnection.ShutdownHandler {

    private boolean stopped = false;
    public void stopReconnect() {
      stopped = true;
    }

    /**
     * The clients are copied under the peer's lock, so the re-registration below works on the set
     * that existed when the connection dropped.
     */
    public void notifyShutdownConnection(PeerConnection c, Object data) {
      HashMap old_clients = (HashMap) clients.clone();
      synchronized ( ClientPeer.this ) {
        old_clients = (HashMap) clients.clone();
      }

      Debug.debug1("lost connection to server "+this);

      clearConnection();
      notifyMessageServerConnectionEvent(Client.MSGSRV_DISCONNECTED);

      // retry every 10 seconds until reconnected or stopped
      while ( ! stopped ) {
        try {
          // With retry false, a failed attempt does not start another LostConnection. Instead it
          // throws IOException, which leads to the 10 second sleep. A successful attempt installs
          // a new LostConnection for the new connection.
          if ( ! connectToServerPeer(false) ) {
            System.out.println("connection rejected -> aborting");
            System.exit(255);
          } else {
            break;
          }
        } catch ( IOException io ) {
          System.out.println("waiting");
          try {
            Thread.sleep(10000);
          } catch ( InterruptedException ie ) {
          }
        }
      }

      if ( ! stopped ) {
        Debug.debug1("reconnected to "+this);
        // A client that fails to re-register is logged, and the loop continues with the rest.
        Iterator i = old_clients.values().iterator();
        Client cl = null;
        while ( i.hasNext() ) {
          try {
            registerClient(cl = (Client) i.next());
          } catch ( IOException io ) {
            System.err.println("cannot regegister client "+cl);
          }
        }
        notifyMessageServerConnectionEvent(Client.MSGSRV_CONNECTED);
      }
    }

    /**
     * Used when the first connect fails: the reconnect loop runs on its own thread, with no
     * connection or data to report.
     */
    public void connect() {
      Thread t = new Thread() {
	public void run() {
          notifyShutdownConnection(null,null);
	}
      };
      t.start();
    }

  }

  /**
   * Needs no registration and bypasses the shared connection. Each call opens its own socket,
   * writes the request, optionally reads one Answer and closes everything. With wait false the
   * result is null.
   */
  Answer sendAnonymousRequestToMessageServer(Request r, boolean wait) throws UnknownHostException, IOException {
        InetAddress addr = InetAddress.getByName(getMessageServerHost());
        Socket s = new Socket(addr,getMessageServerPort());
        Answer a = null;
        OutputStream o = null;
        InputStream i = null;
        AnnotatedObjectOutputStream oos = null;
        AnnotatedObjectInputStream ois = null;
        try {
        o = s.getOutputStream();
        i = s.getInputStream();
        oos = new AnnotatedObjectOutputStream(o);
        ois = new AnnotatedObjectInputStream(i);
        oos.writeApplicationObject(r);
        if ( wait ) {
      try {
              a = (Answer) ois.readApplicationObject();
      } catch ( ClassNotFoundException cnf ) {
              Debug.error("illegal answer format",cnf);
              throw new IOException("illegal format");
      }
        }
        } finally {
        if ( oos != null ) { oos.close(); }
        if ( ois != null ) { ois.close(); }
        if ( o != null ) { o.close(); }
        if ( i != null ) { i.close(); }
        s.close();
        }
        return a;
  }

  /**
   * Each client's exception is caught and logged, so one failing client does not stop the others
   * from being notified.
   */
  synchronized void notifyMessageServerConnectionEvent(int event) {
    Iterator i = clients.values().iterator();
    while ( i.hasNext() ) {
      Client c = (Client) i.next();
      try {
        c.notifyMessageServerConnectionEvent(event);
      } catch ( Exception e ) {
        Debug.error("connection breakdown notification for "+c,e);
      }
    }
  }

}
