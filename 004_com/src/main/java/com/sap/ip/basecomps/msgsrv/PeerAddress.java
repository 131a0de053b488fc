package com.sap.ip.basecomps.msgsrv;

import com.sap.ip.buildTools.misc.Debug;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * This class represents a (host,port) adress for servers offering peer-to-peer
 * communitation services.
 */
public class PeerAddress {
    /** constructor for PeerAddress objects */
    public PeerAddress(String h, int p) {
        hostname = h;
        port = p;
        // A null host means this peer's own address and host name.
        if (hostname == null) {
            address = ClientPeer.myaddr;
            hostname = address.getHostName();
        }
        // Port 0 selects the default 30000 + system id; system id 12 gives 30012.
        if (port == 0)
            port = 30000 + ClientPeer.getSystemId();
    }

    /** @return a hash code consistent with equals */
    public int hashCode() {
        InetAddress ia = getInetAddress();
        return (ia != null ? ia.hashCode() : getHostname().hashCode()) + port;
    }

    /** hostname of server */
    String hostname;

    /** port of server */
    int port;

    /** inet address of server */
    InetAddress address;

    public String getHostname() {
        if (hostname == null) {
            hostname = address.getHostName();
        }
        return hostname;
    }
    public int getPort() {
        return port;
    }

    public InetAddress getInetAddress() {
        // Resolved once and cached. On an unknown host the error is logged, null is returned, and
        // the next call tries again.
        if (address == null) {
            try {
                address = InetAddress.getByName(hostname);
            } catch (UnknownHostException e) {
                Debug.error("unknown host " + hostname, e);
            }
        }
        return address;
    }

    /** @return true if two peers are to the same host (and port) */
    public boolean equals(Object o) {
        if (!(o instanceof PeerAddress))
            return false;
        PeerAddress a = (PeerAddress)o;
        // Compares resolved addresses, so different host spellings of the same address are equal.
        // This may trigger a name lookup.
        // Two unresolvable peers fall back to comparing host names.
        InetAddress mine = this.getInetAddress(), theirs = a.getInetAddress();
        return a.port == port
            && (mine == null || theirs == null
                ? mine == theirs && getHostname().equals(a.getHostname())
                : theirs.equals(mine));
    }

    public String toString() {
        return getHostname() + ":" + port;
    }
}
