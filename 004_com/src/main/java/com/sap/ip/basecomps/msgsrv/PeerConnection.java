/*
 * Carries messages both ways over one socket. The constructor wraps the socket in object streams.
 * run reads incoming requests and executes each one on this thread. sendRequest passes outgoing
 * requests to a Writer, which either writes at once under a lock or queues them for a separate
 * writer thread. Requests that expect a confirmation wait in a table keyed by GUID until
 * handleAnswer matches their answer. The active flag is shared by reader, writer and both shutdown
 * paths, and finish ends everything by closing the socket, notifying shutdown handlers and
 * aborting pending and queued requests.
 */
package com.sap.ip.basecomps.msgsrv;

import com.sap.ip.basecomps.io.AnnotatedObjectInputStream;
import com.sap.ip.basecomps.io.AnnotatedObjectOutputStream;
import com.sap.ip.basecomps.util.UUID;
import com.sap.ip.basecomps.util.WeakHashTable;
import com.sap.ip.buildTools.misc.Debug;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/****************************************************************************
PeerConnection represents client-server connection. One connection represents
one client. So two client connect to the same server two time there are two
PeerConnections in the server. After creation a thread is initialized as
communication thread for this client server connection.
*******/
final class PeerConnection extends Thread {
	/**
	 * Default thread name captured in the constructor before any rename, so setThreadName always
	 * builds from the same base instead of stacking suffixes.
	 */
	String threadname;
	/**
	 * True for sockets accepted by ServerPeer; it decides the order in which the object streams
	 * are opened.
	 */
	boolean server;
	Socket s;
	InputStream i;
	OutputStream o;
	AnnotatedObjectInputStream ois;
	AnnotatedObjectOutputStream oos;
	/**
	 * Returned to executing requests; on accepted connections it is the ServerPeer, which
	 * Request._execute and getServerData cast it to.
	 */
	Object endpoint;

	Writer writer;

	/**
	 * Cleared by shutdown, finish, an interrupted reader or a failed write; both the reader loop
	 * and the writer thread stop once it is false.
	 */
	boolean active=true;

	/**
	 * Client-side connection, that is one opened towards a server rather than accepted.
	 */
	PeerConnection(Socket s, Object endpoint, String threadname, boolean decoupled_writing) throws IOException {
		this(s,false,endpoint,threadname,decoupled_writing);
	}

	PeerConnection(Socket s, boolean server, Object endpoint, String threadname, boolean decoupled_writing) throws IOException {
		// Decoupled writing queues sends for a dedicated thread, so callers never block on the
		// socket; otherwise each send writes directly on the caller's thread.
		if(decoupled_writing)
			this.writer = new PeerConnection.WriterThread(this);
		else
			this.writer = new PeerConnection.DirectWriter();

		this.s = s;
		this.server = server;
		this.endpoint = endpoint;
		// Read before setThreadName, because that method prefixes this base to the new name.
		this.threadname = getName();
		if(threadname != null)
			setThreadName(threadname);

		setDaemon(true);
		setPriority(Thread.NORM_PRIORITY+3);
		// do not start this thread in constructor
		// wait until register process has finished completely!
		try {
			// Server and client open their streams in mirrored order, each flushing the new output
			// stream at once, so the order chosen on one side has to match the other side's.
			if(server) {
				Debug.debug1("initialize server connection" );
				i = new BufferedInputStream(s.getInputStream());
				o = new BufferedOutputStream(s.getOutputStream());
				Debug.debug2("  input stream");
				ois = new AnnotatedObjectInputStream(i);
				Debug.debug2("  output stream");
				oos = new AnnotatedObjectOutputStream(o);
				oos.flush();	// handshake!!!
			} else {
				Debug.debug1("initialize client connection");
				o = new BufferedOutputStream(s.getOutputStream());
				i = new BufferedInputStream(s.getInputStream());
				Debug.debug2("  output stream");
				oos = new AnnotatedObjectOutputStream(o);
				oos.flush();	// handshake!!!
				Debug.debug2("  input stream");
				ois = new AnnotatedObjectInputStream(i);
			}
		} catch (IOException io) {
			Debug.error("cannot get data stream", io);
			// A half-built connection is torn down (socket closed, requests aborted) before the
			// exception reaches the caller, so no caller ever receives it.
			finish();
			throw io;
		}
		Debug.debug1("connection initialized");
	}

	/**
	 * One facade per connection, handed to Request.execute so request code sees only endpoint,
	 * address and sendRequest.
	 */
	private Request.Connection connection = new Request.Connection(this);

	Request.Connection getConnection() {
		return this.connection;
	}

	/**
	 * Runs the reader and then the writer; with a DirectWriter the second call does nothing.
	 */
	public void start() {
		super.start();
		this.writer.start();
	}

	// application shutdown request
	void shutdown() {
		// Unlike finish, this does not close the socket. The reader only sees the interrupt at the
		// top of its loop, after its current read returns, and then calls finish itself.
		this.active=false;
		Debug.debug1("explicitly shutting down connection "+getName());
		interrupt();	// stop reader
		this.writer.interrupt();
	}
	// terminate connection
	void finish() {
		// The socket is closed first so a reader blocked in a read fails out. active is cleared
		// before the writer is woken, so its wait loop sees false and returns null.
		try {
			Debug.debug1("closing "+getName());
			s.close();
		} catch (IOException e) {
		}
		Debug.debug1("server connection "+getName()+" closed");
		this.active=false;
		this.writer.interrupt();	// wake writer waiting on queue
		notifyShutdown();
		abortRequests();
	}

	// register pending requests
	private WeakHashTable requests = new WeakHashTable();

	private void putRequest(Request r) {
		synchronized(this.requests) {
			this.requests.put(r.getGUID(), r);
		}
	}

	private Request getRequest(UUID id) {
		synchronized(this.requests) {
			return (Request)this.requests.get(id);
		}
	}

	private Request removeRequest(UUID id) {
		// Lookup and removal share one lock, so two answers with the same request id cannot both
		// obtain the request.
		synchronized(this.requests) {
			Request r = (Request)this.requests.get(id);
			this.requests.remove(id);
			return r;
		}
	}

	/**
	 * Covers both kinds of unfinished work: requests written and awaiting answers, and requests
	 * still queued in a WriterThread.
	 */
	private void abortRequests() {
		synchronized(this.requests) {
			for(Enumeration i = this.requests.elements(); i.hasMoreElements();) {
				Request r = (Request)i.nextElement();
				r.abort();
			}
		}
		this.writer.abortRequests();
	}

	void handleAnswer(Answer a) {
		// Answers for unknown or already answered ids are silently dropped.
		Request r = removeRequest(a.getRequestId());
		if(r != null)
			r.setAnswer(a);
	}

	void setThreadName(String name) {
		setName(this.threadname+"-"+name);
		this.writer.setThreadName(name);
	}

	// message delivery primitives
	public Object getEndPoint() {
		return endpoint;
	}

	public InetAddress getInetAddress() {
		return s.getInetAddress();
	}

	public String getHostName() {
		return s.getInetAddress().getHostName();
	}

	/**
	 * Reads one object at a time and executes it before reading the next, so a slow execute holds
	 * up everything else arriving on this socket.
	 */
	public void run() {
		try {
			do {
				// exit on EOF or when thread was interrupted
				try {
					// interrupted() also clears the flag; the loop then ends with active false.
					if(interrupted()) {
						this.active=false;
						break;
					}

					Debug.debug2("waiting for request");
					Request r = (Request)this.ois.readApplicationObject();
					// A null object is skipped and the loop reads again.
					if(r != null) {
						if(Debug.is2())
							Debug.debug2("getting request from "+r.getSender()+" "+
									r.getGUID());
						r._execute(this);
						if(Debug.is2()) Debug.debug2("request done");
					}
				} catch(ClassCastException cce) {
					// got unexpected type instead of request type
					// should not occur
					Debug.error("illegal request type",cce);
					cce.printStackTrace(System.err);
				} catch(ClassNotFoundException cnf) {
					// got datatype from foreign module who do not connect
					// should not occur
					Debug.error("illegal request",cnf);
				}
			} while(this.active);
			Debug.debug1("connection "+getName()+" interrupted");
		} catch (EOFException eof) {
			// End of stream is the normal way a peer disconnects; every exit path goes through
			// finish in the finally block.
			Debug.debug1("connection closed");
		} catch (IOException io) {
			Debug.error("error in data stream",io);
		} finally {
			finish();
		}
	}

	void sendRequest(Request r) throws IOException {
		this.writer.putRequest(r);
	}

	/**
	 * Strategy chosen in the constructor: DirectWriter writes on the caller's thread, WriterThread
	 * on its own.
	 */
	private interface Writer {
		void setThreadName(String name);
		void abortRequests();
		void putRequest(Request r) throws IOException;
		void start();
		void interrupt();
	}
	private class DirectWriter implements PeerConnection.Writer {
		public void start() {}
		public void interrupt() {}
		public void setThreadName(String name) {}

		public void abortRequests() {}

		/**
		 * Synchronized on the DirectWriter so objects from concurrent senders are never
		 * interleaved on the stream.
		 */
		public synchronized void putRequest(Request r) throws IOException {
			if(Debug.is2())
				Debug.debug2("sending request "+r);

			r.inc(); // log request count
			// Registered before the write, so an answer that comes back quickly already finds the
			// request in the table.
			if(r.confirm)
				PeerConnection.this.putRequest(r); // register pending request

			try {
				PeerConnection.this.oos.writeApplicationObject(r);
				PeerConnection.this.oos.flush();
			} catch (IOException io) {
				// Undoes the count taken by inc and marks the connection dead before rethrowing; a
				// registered request stays pending until abortRequests.
				r.dec();
				Debug.error("connection "+this+" failed ",io);
				PeerConnection.this.active = false;
				throw io;
			}
		}
	}
	/**
	 * Static nested class holding an explicit reference to its connection; it shares that
	 * connection's active flag and output stream.
	 */
	private static class WriterThread extends Thread implements PeerConnection.Writer {
		String threadname;
		LinkedList queue;

		private final PeerConnection peer;

		public WriterThread(PeerConnection peer) {
			this.peer = peer;
			this.queue = new LinkedList();
			this.threadname = getName();
			setDaemon(true);
			setPriority(Thread.NORM_PRIORITY+4);
		}

		public void setThreadName(String name) {
			super.setName(this.threadname+"-writer-"+name);
		}

		private class Entry {
			Request req;

			Entry(Request r) { req = r; }
		}
		public void abortRequests() {
			synchronized(this.queue) {
				for(Iterator i = this.queue.iterator(); i.hasNext(); ) {
					Entry e = (Entry)i.next();
					e.req.abort();
				}
			}
		}

		/**
		 * Never blocks and never throws; the queue has no limit. The connection set here is the
		 * one a later sendAnswer would use.
		 */
		public void putRequest(Request r) {
			if(Debug.is2())
				Debug.debug2("queueing request "+r);

			r.setConnection(this.peer);
			synchronized(this.queue) {
				this.queue.add(new Entry(r));
				this.queue.notify();
			}
		}

		private Entry getRequest() {
			synchronized(this.queue) {
				// Sleeps while the queue is empty and the connection is live; interrupts are
				// swallowed and the condition checked again.
				while(this.queue.size() <= 0 && this.peer.active) {
					try {
						this.queue.wait();
					} catch (InterruptedException e) {}
				}
				// Once the connection is inactive, null is returned even if entries remain; those
				// are only reached by abortRequests.
				if(!this.peer.active)
					return null;
				return (Entry) queue.removeFirst();
			}
		}

		public void run() {
			Debug.debug1("running writer "+getName());
			while(this.peer.active) {
				Entry e = getRequest();
				if(e != null) {
					Request r = e.req;

					if(Debug.is2())
						Debug.debug2("sending request "+r);

					r.inc(); // log request count
					if(r.confirm)
						this.peer.putRequest(r); // register pending request
					try {
						this.peer.oos.writeApplicationObject(r);
						this.peer.oos.flush();
					} catch (IOException io) {
						r.dec();
						Debug.error("connection "+this+" failed ",io);
						this.peer.active = false;
					}
				}
			}
			Debug.debug1("shutdown of writer");
		}
	}

	// handle client shutdown
	public interface ShutdownHandler {
		/**
		 * Called from finish, on whichever thread runs it, once per registered handler with the
		 * object given at registration.
		 */
		void notifyShutdownConnection(PeerConnection conn, Object target);
	}

	/**
	 * Keyed by handler, so registering the same handler again replaces its target object.
	 */
	private HashMap handler = new HashMap();

	public synchronized void registerShutdownHandler(ShutdownHandler h, Object o) {
		this.handler.put(h,o);
	}
	public synchronized void unregisterShutdownHandler(ShutdownHandler h) {
		this.handler.remove(h);
	}
	private void notifyShutdown() {
		for(Iterator i = this.handler.keySet().iterator(); i.hasNext();) {
			ShutdownHandler h = (ShutdownHandler)i.next();
			h.notifyShutdownConnection(this,this.handler.get(h));
		}
	}

}
