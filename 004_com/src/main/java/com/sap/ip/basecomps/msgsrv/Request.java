package com.sap.ip.basecomps.msgsrv;

import com.sap.ip.basecomps.util.UUID;
import com.sap.ip.buildTools.misc.Debug;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;

/****************************************************************************
Remote request executor. Requests are used to send data from the client
to a remote server.
If the sender wants to receive an answer he have to call getAnswer or
getAnswer(timeout) after sending the request.
If the client wants to end waiting for an answer he can call abort.
All pending getAnswer call will terminate with an abort exception.

Requests can be sent with sender-side and receiver-side.
The sender-side version is called directly from the initiator of the request.
The receiver-side version is that version which is executed as the result of
receiving a request.
Messages can be forwarded. This means another server at a receiving server
operates as sender. If a master is set all answer are send from the
receiver-side version to the sender-side option. In this case the version
of the request object is different. The request at the other server will be
executed again. But the state of this server can be changed with the
data contained in the request.
*******/
public abstract class Request implements Serializable {
	protected boolean confirm;
	private UUID guid = new UUID();
	private String sender;
	private String domain;
	private transient int sendcount;
	private transient MessageServer msgsrv;
	private transient PeerConnection connection;
	private transient Request master;
	protected transient Answer answer;
	protected transient boolean answer_sent;
	protected transient boolean aborted;

	protected abstract void execute(Connection conn);

	public static class AbortedException extends IOException {
		public AbortedException() {
			super("request aborted");
		}
	}
	public static class TimeoutException extends InterruptedException {
		public TimeoutException() {
			super("request timeout");
		}
	}

	public Request() {
		this(true);
	}
	public Request(boolean wait) {
		guid.generateUUID();
		sender = Client.getName();
		answer_sent = false;
		confirm = wait;
		master = null;
		domain = null;
	}

	/* -------------- Internals ----------------- */
	void setMessageServer(MessageServer m){
		msgsrv = m;
	}
	final synchronized void abort() {
		if(sendcount < 2) { // abort only if request is on his way or arrived
			aborted = true;
			finishAnswer();
			this.notify();
		}
	}
	final void setDomain(String d) { domain = d; }
	public final String getDomain() { return domain; }

	final void setMaster(Request m) {
		master = m;
		if(m != null)
			msgsrv = m.msgsrv;
	}
	protected final Request getMaster() { return master; }

	/* -------------- Call these methods to use messages ---------- */
	public final UUID getGUID() { return guid; }
	public final String getSender() { return sender; }
	public final synchronized boolean hasAnswer() {
		if(!confirm)
			return false;
		return answer != null;
	}
	public final synchronized boolean isAborted() {
		return aborted;
	}
	public final synchronized Answer getAnswer()
	throws AbortedException {
		if(!confirm)
			return null;
		while(answer == null && !aborted) {
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}
		if(aborted)
			throw new AbortedException();
		return answer;
	}
	public final synchronized Answer getAnswer(long sec)
	throws AbortedException, TimeoutException {
		if(!confirm)
			return null;
		if(sec > 0) {
			if(answer == null) {
				try {
					this.wait(sec * 1000);
				} catch (InterruptedException e) {
				}
				if(answer == null) {
					throw new TimeoutException();
				}
			}
		} else {
			answer = getAnswer();
		}
		if(aborted)
			throw new AbortedException();
		return answer;
	}
	/* accumulate answers integration */
	final synchronized void setAnswer(Answer a) {
		if(msgsrv != null) {
			accumulateAnswer(a);
		} else {
			answer = a;
		}
		if(a instanceof AbortAnswer) { // on AbortAnswer from the sending side
			// we can abort here
			// do not abort on sending side
			if(sendcount < 2)
				aborted = true;
		}
		dec();
	}
	protected void accumulateAnswer(Answer a) {
		answer = a;
	}
	protected void finishAnswer() {
	}
	private void handleAnswerForwarding() {
		if(confirm && !answer_sent) {
			if(master != null) {
				if(answer == null && aborted)
					answer = new AbortAnswer(this);

				if(answer != null) {
					answer.setRequest(master);
					if(msgsrv != null) {
						master.sendAnswer(answer);
					} else {
						master.setAnswer(answer);
					}
				}
			}
		}
	}
	synchronized void inc() {
		sendcount++;
		answer = null;
		this.notify();
	}
	synchronized void dec() {
		if(sendcount > 0)
			sendcount--;
		if(sendcount <= 0) {
			if(msgsrv != null)
				finishAnswer(); // at receiving side
			handleAnswerForwarding(); // forward accumulated answer
			this.notify();
		}
	}
	public int getSendCount() { return sendcount; }

	/* --------------- Call these methods inside execute --------- */
	void setConnection(PeerConnection c) {
		connection = c;
	}
	protected Connection getConnection() {
		return connection.getConnection();
	}
	void _execute(PeerConnection c) {
		setConnection(c);
		// try getting domainserver based on id info
		try {
			ServerPeer p = (ServerPeer)connection.getEndPoint();
			msgsrv = p.getMessageServer(getDomain());
		} catch(Exception e) {
			// ignore
		}
		execute(c.getConnection());
	}
	protected void sendAnswer(Answer a) {
		if(a != null && !answer_sent && confirm) {
			try {
				connection.sendRequest(a);
				answer_sent = true;
			} catch (IOException e) {
				Debug.error("sending answer failed",e);
			}
		}
	}

	/* -------------- additional information calls, do not use in execute when possible! -------- */
	public String identity() { return super.toString(); }
	public MessageServer getMessageServer() { return msgsrv; }
	public Object getServerData() {
		try {
			return ((ServerPeer)connection.getEndPoint()).getData();
		} catch(Exception e) {
			return null;
		}
	}

	/* ---------------- reset for reuse ---------------- */
	public void reset() {
		answer_sent = false;
		aborted = false;
		answer = null;
		master = null;
		sendcount = 0;
		connection = null;
		guid = new UUID();
		guid.generateUUID();
	}

	/* ------------------- Internal Classes ----------------------*/
	private static class AbortAnswer extends Answer  {
		public AbortAnswer(Request r) { super(r); }
	}
	/* ---------------- connection information ------------------*/
	protected static class Connection {
		private PeerConnection connection;

		Connection(PeerConnection c) {
			this.connection = c;
		}

		public Object getEndPoint() {
			return this.connection.getEndPoint();
		}

	    public InetAddress getInetAddress() {
	    	return this.connection.getInetAddress();
		}

	    public String getHostName() {
	    	return this.connection.getHostName();
	    }

	    public void sendRequest(Request r) throws IOException {
	    	this.connection.sendRequest(r);
	    }

		PeerConnection getConnection() {
			return this.connection;
		}
	}
}
