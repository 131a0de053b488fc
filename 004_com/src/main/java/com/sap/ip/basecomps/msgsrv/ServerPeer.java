/*
 * Listens on the message-server port for one ClientPeer address and starts a server-side
 * PeerConnection for every accepted socket, with this ServerPeer as endpoint. getPeer keeps one
 * listener per peer address in a static map and caches it only after started() confirms the socket
 * was bound. The instance also holds one MessageServer per domain name, created on first lookup,
 * and Request._execute uses these to route incoming requests.
 */
package com.sap.ip.basecomps.msgsrv;

import com.sap.ip.buildTools.misc.Debug;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

/****************************************************************************
ServerPeer accepts client connections.
*******/

public class ServerPeer extends Thread {
	/**
	 * Running listeners keyed by ClientPeer address; guarded by the class lock through getPeer.
	 */
	private static HashMap peers = new HashMap();

	ServerSocket ss;
	ClientPeer client;

	boolean started;
	boolean aborted;

	Object data;

	/**
	 * Static synchronized, so concurrent callers cannot start two listeners for one address. A
	 * listener that fails to bind returns null and is not cached, so a later call tries again.
	 */
	static synchronized ServerPeer getPeer(ClientPeer c, Object data) {
		ServerPeer p = (ServerPeer)peers.get(c.getPeerAddress());
		if(p == null) {
			p = new ServerPeer(c,data);
			p.start(); // really starts the server socket
			if(p.started())
				peers.put(c.getPeerAddress(), p);
			else
				p = null;
		}
		return p;
	}
	ServerPeer(ClientPeer c, Object data) {
		this.data = data;
		client = c;
		started = false;

		setDaemon(true);
		setPriority(Thread.NORM_PRIORITY+4);
	}

	public String toString() {
		// test -> handle this as client data
		return super.toString()+":"+getPeerName();
	}

	/**
	 * The interrupt flag is only checked between accepts, so closing the socket is what unblocks a
	 * waiting accept. ss is read under the lock because run assigns it inside one.
	 */
	public final void shutdown() {
		if(this.isAlive()) {
			this.interrupt();		// stop listener
			ServerSocket sock;
			synchronized(this) {
				sock = ss;
			}
			if(sock != null) {
				try {
					sock.close();	// unblock accept
				} catch (IOException e) {
				}
			}
		}
	}
	public final String getPeerName() {
		return client.getPeerName();
	}

	synchronized public boolean started() {
		// A failed bind ends the thread without this notify, but a terminating Thread object is
		// notified by the JVM, so the wait still ends and isAlive reports false.
		while(!started && isAlive()) {
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}
		return started && isAlive();
	}

	public void run() {
		Socket s;
		String name;
		try {
			Debug.debug1("starting server peer on "+
					client.getHostname()+" port "+
					client.getMessageServerPort());
			// Binding and setting started share one lock with started(), so a waiter cannot miss
			// the notify.
			synchronized(this) {
				ss = new ServerSocket(client.getMessageServerPort());
				started = true;
				notify();
			}
			try {
				for( ; ; ) {
					if(interrupted()) {
						System.out.println("shutdown server peer "+ServerPeer.this);
						return;
					}
					Debug.debug2("waiting for next connection");
					s = ss.accept();
					name = ""+s.getInetAddress()+":"+s.getPort();
					Debug.debug1("accepting connection from "+s.getInetAddress()+" port "+s.getPort());
					// Started right away and not kept here; the connection lives on its own
					// threads until the socket closes.
					new PeerConnection(s, true, ServerPeer.this, name, this.client.decoupled_writing).start();
				}
			} catch (IOException e) {
				Debug.error("accept failed",e);
			} finally {
				Debug.debug1("finish server peer");
				ss.close();
			}
		} catch (IOException e) {
			Debug.error("cannot start server peer",e);
		}
	}

	public synchronized Object getData() { return data; }


	/* ---------- handle message servers ---------- */
	private HashMap servers = new HashMap();

	synchronized void addMessageServer(MessageServer s) {
		servers.put(s.getDomainName(), s);
	}
	synchronized void removeMessageServer(MessageServer s) {
		servers.remove(s.getDomainName());
	}
	/**
	 * Unknown domains get a new MessageServer, so this lookup never returns null.
	 */
	synchronized MessageServer getMessageServer(String domain) {
		MessageServer s = (MessageServer)servers.get(domain);
		if(s == null) {
			// "autocreate" message server
			s = new MessageServer(this, domain);
			addMessageServer(s);
		}
		return s;
	}

	/* ------------- Internal Messages --------------- */
	public static class ServerListRequest extends Request {
		protected void execute(Connection c) {
			ServerPeer srv = (ServerPeer)(c.getEndPoint());
			// name of client
			Debug.debug1("server list request from "+getSender());

			Vector l;
			synchronized(srv) {
				// Copied under the ServerPeer lock, so the answer carries a snapshot that later
				// add or remove calls cannot change.
				l = new Vector(srv.servers.keySet());
			}

			Answer a = new ServerListAnswer(this, l);
			sendAnswer(a);
		}
		public Enumeration servers() throws Request.AbortedException {
			// Blocks until the answer arrives and throws AbortedException if the request was
			// aborted.
			ServerListAnswer a = (ServerListAnswer)getAnswer();
			return a.servers();
		}
	}
	public static class ServerListAnswer extends Answer {
		Vector list;

		public ServerListAnswer(Request r, Vector l) {
			super(r);
			list = l;
		}
		public Enumeration servers() {
			return list.elements();
		}
	}
}
