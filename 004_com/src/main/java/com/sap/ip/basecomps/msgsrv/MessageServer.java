package com.sap.ip.basecomps.msgsrv;

import com.sap.ip.buildTools.misc.Debug;

import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * MessageServer class for a message server. This class governs
 * connections to clients and forwards requests from client
 * to client.
 */
public class MessageServer implements PeerConnection.ShutdownHandler {
    /** constructor is package private */
    MessageServer(ServerPeer peer, String domain) {
        Debug.debug1("creating message server for domain " + domain);
        this.domain = domain;
        this.peer = peer;
        // Registers the server as a service under its own name, so getDomainService(NAME) returns
        // this object and service lists include it.
        services.put(NAME, this);
    }

    /** message server is identified by domain name */
    public String getDomainName() {
        return domain;
    }

    public String toString() {
        return super.toString() + "(" + domain + ")";
    }

    /** constant for the name of the message forwarding service */
    public static final String NAME = "MessageServer";

    /** server-peer */
    ServerPeer peer;

    /** name of server domain */
    String domain;

    /** table of clients */
    Hashtable clients = new Hashtable();

    /** table of system services */
    Hashtable services = new Hashtable();

    /**
     * send a request to all clients.
     * @param r the request
     */
    public int broadcast(Request r, String except) {
        return broadcast(r, null, except);
    }

    /**
     * Same as above, but also sets master on the request before sending; 0 means no client
     * received it.
     */
    public int broadcast(Request r, Request master, String except) {
        int cnt = 0;
        Enumeration e;
        synchronized (this) {
            // Clones under the lock so the sends below run without holding it; clients added or
            // removed meanwhile do not change this pass.
            e = ((Hashtable) clients.clone()).elements();
        }
        // Master and domain are set once, before the first send, so every recipient sees the same
        // values.
        r.setMaster(master);
        r.setDomain(domain);

        // r must stay alive until all requests finish
        r.inc();

        while (e.hasMoreElements()) {
            ServerInfo i = (ServerInfo)e.nextElement();

            // Clients without a connection are skipped, and the named sender is excluded so it
            // does not get its own request back.
            if (i.connection != null &&
                (except == null || !i.name.equals(except))) {

                try {
                    i.connection.sendRequest(r);
                    cnt++;
                } catch (IOException ex) {
                    // A failed send is logged and not counted, and the loop goes on to the
                    // remaining clients.
                    Debug.error("failed to send " + r + " to " + i.name, ex);
                }
            }
        }

        // Balances the inc above, and only after the loop has sent to every recipient.
        r.dec();
        
        return cnt;
    }

    /**
     * forward a request to a specific client.
     * @param r the request
     * @param destination destination name of client
     */
    public boolean sendRequest(Request r, String destination) throws IOException {
        ServerInfo i;
        synchronized (this) {
            i = (ServerInfo)clients.get(destination);
        }
        if (i == null) {
            r.sendAnswer(new IllegalDestinationAnswer(r, destination));
            return false;
        }
        r.setDomain(domain);
        i.connection.sendRequest(r);
        return true;
    }

    /**
     * Sent back to the requester when the destination name is not registered.
     */
    public static class IllegalDestinationAnswer extends Answer {
        String destination;
        IllegalDestinationAnswer(Request r, String destination) {
            super(r);
            this.destination = destination;
        }
        public String getDestination() {
            return destination;
        }
    }

    /** handler for server events */
    public interface ServerHandler {
        /** a server was added (active=true) or removed (active=false) */
        public void notifyServerChange(ServerInfo info, boolean active);
    }

    /**
     * Added to under the server lock. Handlers are called in the notifying thread, which during
     * registration still holds that lock.
     */
    HashSet handler = new HashSet();

    /** register a handler for server change notification */
    public synchronized void registerServerHandler(ServerHandler h) {
        handler.add(h);
    }

    /** notify all handlers of a server event */
    private void notifyServerChange(ServerInfo si, boolean active) {
        Iterator i = handler.iterator();
        while (i.hasNext()) {
            ServerHandler h = (ServerHandler)i.next();
            h.notifyServerChange(si, active);
        }
    }

    /** notifies that a shutdown occured. */
    public void notifyShutdownConnection(PeerConnection c, Object data) {
        // data is the ServerInfo passed to registerShutdownHandler at registration, so the cast
        // always holds for connections this server registered.
        ServerInfo i = (ServerInfo)data;

        Debug.debug1("server " + i.name + " vanishes");
        clients.remove(i.name);
        notifyServerChange(i, false);
    }

    /** information about a server (client) */
    public static class ServerInfo implements Serializable {
        public String name;   // name of server
        public String system; // name of server system
        public String host;   // host name
        public int sysid;     // system id
        public int vmid;      // virtual machine id

        /**
         * Transient, so ServerInfo copies that are serialized, for example in a client list,
         * arrive without a connection.
         */
        transient PeerConnection connection; // connection to client peer
    }

    /** Register a server (client) */
    public static class ServerRegistrationRequest extends Request {
        /**
         * These initializers run where the request is constructed, so they describe the creating
         * peer, not the domain server that executes it.
         */
        String system = ClientPeer.getSystem();
        String host = ClientPeer.getHostname();
        int sysid = ClientPeer.getSystemId();
        int vmid = ClientPeer.getVMId();
        /**
         * With unique false, a name clash gets a generated name instead of a refusal.
         */
        boolean unique = true;

        /**
         * @param unique mandates that the server name be unique. if not
         * unique the name is automatically extended.
         */
        public void setUnique(boolean b) {
            unique = b;
        }
        /**
         * request status of server registration.
         * this method executes a remote method call to the server domain.
         * @return null if the server could be registered or an error message
         * @throws Request.AbortedException
         */
        public String getStatus() throws Request.AbortedException {
            // The getters below need a successful registration (status null); a refusal answer
            // carries no ServerInfo.
            ServerRegistrationAnswer a = (ServerRegistrationAnswer)getAnswer();
            return a.getStatus();
        }

        /** @return name of registered server or null */
        public String getServerName() throws Request.AbortedException {
            ServerRegistrationAnswer a = (ServerRegistrationAnswer)getAnswer();
            return a.getServerName();
        }

        /** @return virtual machine id */
        public int getVMId() throws Request.AbortedException {
            ServerRegistrationAnswer a = (ServerRegistrationAnswer)getAnswer();
            return a.getVMId();
        }

        /** @return information about this host */
        public ServerInfo getInfo() throws Request.AbortedException {
            ServerRegistrationAnswer a = (ServerRegistrationAnswer)getAnswer();
            return a.getInfo();
        }

        /** executed at domain server! */
        protected void execute(Connection c) {
            MessageServer srv = getMessageServer();
            String server_name = getSender();

            Debug.debug1("registration request from "
                         + getSender() + "/" + getDomain()
                         + " for " + srv);

            ServerRegistrationAnswer a;
            synchronized (srv) {
                boolean failed = true;

                // Default name, built from the vmid as sent, for example "SYS_host_1.3".
                String name = system + "_" + host + "_" + sysid + "." + vmid;

                // Raises vmid until no registered client in the domain has it. With clients at
                // vmid 3 and 4, a request with vmid 3 ends at 5.
                while (failed) {
                    failed = false;

                    Enumeration e = srv.clients.elements();
                    while (e.hasMoreElements()) {
                        ServerInfo i = (ServerInfo)e.nextElement();
                        if (i.vmid == vmid) {
                            failed = true;
                        }
                    }
                    if (failed) {
                        vmid++;
                    }
                }

                // A sender that used the default name gets it rebuilt with the adjusted vmid
                // ("SYS_host_1.3" becomes "SYS_host_1.5"). Custom names are kept.
                if (server_name.equals(name)) {
                    server_name = system + "_" + host + "_" + sysid
                        + "." + vmid;
                }

                // Only when unique is false: a taken name is replaced by the default pattern with
                // suffixes counting up from vmid until one is free. Custom names are replaced too.
                if (!unique && srv.clients.get(server_name) != null) {
                    Debug.debug1(server_name + " is already registered"
                                 + " -> generating unique name");
                    int id = vmid;
                    do {
                        server_name = system + "_" + host + "_" + sysid
                            + "." + (id++);
                    } while (srv.clients.get(server_name) != null);
                    Debug.debug1("unique name is " + server_name);

                }

                // Always true after the loop above. With unique true, a taken name leads to
                // refusal.
                if (srv.clients.get(server_name) == null) {
                    ServerInfo i = new ServerInfo();
                    i.name = server_name;
                    i.system = system;
                    i.host = host;
                    i.sysid = sysid;
                    i.vmid = vmid;
                    // The client is bound to the connection the request arrived on.
                    i.connection = c.getConnection();

                    srv.clients.put(i.name, i);
                    i.connection.setThreadName("ClientConnection-" + i.name);

                    a = new ServerRegistrationAnswer(this, null, i);
                    failed = false;

                    // Passes the entry as data, so notifyShutdownConnection can remove it by name
                    // when the connection closes.
                    i.connection.registerShutdownHandler(srv, i);
                    srv.notifyServerChange(i, true);

                    Debug.debug1("registration accepted for " + server_name
                                 + ": " + system + "/" + host
                                 + "/" + sysid + "." + vmid);
                } else {
                    a = new ServerRegistrationAnswer(this, "already registered", null);
                    failed = true;

                    Debug.debug1("registration refused for " + getSender()
                                 + ": " + system + "/" + host
                                 + "/" + sysid + "." + vmid);
                }
            }

            // The answer is sent after the lock is released.
            sendAnswer(a);
        }
        // execute handles server registration
    }

    /** contains information upon registration success (information, or error message) */
    public static class ServerRegistrationAnswer extends Answer {
        ServerInfo info;
        String status;

        public ServerRegistrationAnswer(Request r, String status, ServerInfo i) {
            super(r);
            this.status = status;
            this.info = i;
        }

        public String getStatus() {
            return status;
        }

        public String getServerName() {
            return info.name;
        }

        public int getVMId() {
            return info.vmid;
        }

        public ServerInfo getInfo() {
            return info;
        }
    }

    /** requests the list of servers as ServerInfo objects */
    public static class ClientListRequest extends Request {

        /** executed at domain server */
        protected void execute(Connection c) {
            MessageServer srv = getMessageServer();

            Debug.debug1("server list request from " + getSender());

            Hashtable l;
            synchronized (srv) {
                // Shallow snapshot under the lock. The ServerInfo entries themselves are shared
                // with the live table.
                l = (Hashtable)srv.clients.clone();
            }
            Answer a = new ClientListAnswer(this, l);
            sendAnswer(a);
        }

        /** @return enumeration of registered clients */
        public Enumeration clients() throws Request.AbortedException {
            ClientListAnswer a = (ClientListAnswer)getAnswer();
            return a.clients();
        }
    }

    /** contains list of servers as ServerInfo objects */
    public static class ClientListAnswer extends Answer {
        Hashtable list;

        public ClientListAnswer(Request r, Hashtable l) {
            super(r);
            list = l;
        }

        public Enumeration clients() {
            return list.elements();
        }
    }

    /** creates domain service objects per domain */
    public interface DomainServiceFactory {
        /** creates a domain service object for the message server */
        public Object createDomainService(MessageServer srv);
    }

    /** table of services (service name -> factory) */
    static Hashtable service_factories = new Hashtable();

    /**
     * Filled lazily by ServiceListRequest and used there as the lock for reading the factory
     * table.
     */
    static Class messageServerClass;

    /** register domain service. factory will only be called when needed i.e. lazily */
    public static void registerDomainService(String name, DomainServiceFactory fac) {
        service_factories.put(name, fac);
    }

    /** unregister a domain service */
    public static void unregisterDomainService(String name) {
        service_factories.remove(name);
    }

    /** retrieves a domain service object */
    public synchronized Object getDomainService(String name) {
        Object srv = services.get(name);
        if (srv == null) {
            DomainServiceFactory fac =
                (DomainServiceFactory)service_factories.get(name);
            if (fac == null) return null;

            srv = fac.createDomainService(this);
            
            if (srv == null) return null;

            services.put(name, srv);
        }
        return srv;
    }

    /** information about service */
    public static class ServiceInfo implements Serializable {
        public String name;
    }

    /** list all services */
    public static class ServiceListRequest extends Request {

        /** executed at domain server */
        protected void execute(Connection c) {
            Vector l = new Vector();
            MessageServer srv = getMessageServer();

            Debug.debug1("service list request from " + getSender());

           
            synchronized (srv) {
                Enumeration keys = srv.services.keys();
                while (keys.hasMoreElements()) {
                    l.add(keys.nextElement());
                }
            }
            
            // Adds factory names whose service has not been created yet, skipping duplicates.
            // Created services come first in the list.
            synchronized (MessageServer.messageServerClass != null ? MessageServer.messageServerClass : (MessageServer.messageServerClass = MessageServer.classForName("com.sap.ip.basecomps.msgsrv.MessageServer"))) {
                // merge list of possible domain services
                Enumeration keys = service_factories.keys();
                while (keys.hasMoreElements()) {
                    String n = (String)keys.nextElement();
                    if (!l.contains(n)) l.add(n);
                }
            }
            
            
            Answer a = new ServiceListAnswer(this, l);
            sendAnswer(a);
        }

        /** @return enumeration of known service names */
        public Enumeration services() throws Request.AbortedException {
            ServiceListAnswer a = (ServiceListAnswer)getAnswer();
            return a.services();
        }
    }
    
    /**
     * Turns the checked ClassNotFoundException into an Error so the call can be used inside the
     * lock expression above.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /** contains list of known service names as String objects */
    public static class ServiceListAnswer extends Answer {
        Vector services;

        public ServiceListAnswer(Request r, Vector l) {
            super(r);
            services = l;
        }

        public Enumeration services() {
            return services.elements();
        }
    }

}
