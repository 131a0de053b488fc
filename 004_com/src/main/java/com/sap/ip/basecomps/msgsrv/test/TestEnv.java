/*
 * Provides an interactive test console for the message server, registered with the main test
 * environment as soon as the class loads. Each nested command parses its arguments and acts
 * through the interpreter's selected client, which falls back to a shared system client until a
 * switch picks another domain. The commands list clients, domains and services, take and release
 * locks in one fixed namespace, propagate a simulated flush, send test and broadcast requests, and
 * time repeated requests. Two pieces of state span commands: the selected client, and a pending
 * lock request that a timed lock leaves behind for cancel or a bare lock to inspect.
 */
package com.sap.ip.basecomps.msgsrv.test;

import com.sap.ip.basecomps.msgsrv.Answer;
import com.sap.ip.basecomps.msgsrv.Client;
import com.sap.ip.basecomps.msgsrv.Domains;
import com.sap.ip.basecomps.msgsrv.LockService;
import com.sap.ip.basecomps.msgsrv.MessageServer;
import com.sap.ip.basecomps.msgsrv.MessageService;
import com.sap.ip.basecomps.msgsrv.Request;
import com.sap.ip.basecomps.msgsrv.ServerPeer;
import com.sap.ip.basecomps.msgsrv.SystemDomain;
import com.sap.ip.basecomps.test.CmdInt;
import com.sap.ip.basecomps.test.MainTestEnv;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

/**
 * Test Environment for Message Server.
 */
public class TestEnv extends CmdInt.Interpreter {
    /**
     * Command table the constructor hands to the interpreter; the quit command comes from the
     * interpreter class itself rather than from this file.
     */
    final static CmdInt.Command c[] = {
	new StartCmd(),
	new RegisterCmd(),
	new SwitchCmd(),
	new ListCmd(),
	new ServicesCmd(),
	new LockCmd(),
	new CancelCmd(),
	new UnlockCmd(),
	new PropagateCmd(),
	new QueryCmd(),
	new LoopCmd(),
	new SendCmd(),
	new BroadcastCmd(),
	new InfoCmd(),
	new TestCmd(),
	new CmdInt.Interpreter.QuitCmd() };

    /**
     * Static initializers run in textual order, so the command table above already exists when
     * this constructor passes it to super; declaring env first would hand the interpreter a null
     * table.
     */
    public final static TestEnv env	= new TestEnv();

    static {
	System.out.println("adding message sever test environment");
	MainTestEnv.addTestEnv(env);
    }

    /**
     * Looked up from SystemDomain on first use and cached for every TestEnv instance.
     */
    private static Client system		= null;

    /**
     * Gets the default client,
     */
    static Client getSystemClient() {
	if (system == null) {
	    system = SystemDomain.getClient();
	}
	return system;
    }

    /**
     * Null means "not chosen yet"; SwitchCmd overwrites it, and getClient stores the system client
     * here on first fallback.
     */
    private Client client = null;

    /**
     * Gets the test client, falling back to the default client.
     */
    Client getClient() {
	if (client == null) {
	    client = getSystemClient();
	}
	return client;
    }

    /**
     * Create test environment.
     */
    public TestEnv() {
	super("msgserv", "Message Server Test System", c);
    }

    public static class StartCmd extends CmdInt.Interpreter.SimpleCommand {
	public StartCmd() {
	    super("start", "", "start message server");

	}

	public int Exec(CmdInt.Interpreter cmdint, String args[]) {
	    TestEnv te = (TestEnv)cmdint;
	    // Label has the form "domain(peer)" and is used in every outcome message below.
	    String name = te.getClient().getDomainName() 
		+ "(" + te.getClient().getClientPeer().getPeerName() + ")";
	    try {
		// A false return and an IOException are both reported as "not started", the exception text
		// added only in the second case.
		if (te.getClient().startLocalServer()) {
		    System.out.println("local server started for " +name);
		} else {
		    System.out.println("local server not started for " +name);
		}
	    } catch (IOException e) {
		System.out.println("local server not started for " + name + ": " + e);
	    }
	    return 0;
	}
    }

    /**
     * List Information about client.
     */
    public static class InfoCmd extends CmdInt.Interpreter.SimpleCommand {
	public InfoCmd() {
	    super("info", "[<domain name>]", "client info");
	}

	public int Exec(CmdInt.Interpreter cmdint, String args[]) {
	    TestEnv te = (TestEnv)cmdint;
	    // Reads the field directly instead of calling getClient, so showing info never stores the
	    // fallback as the selected client.
	    Client c = te.client;
	    if (c == null) {
		c = getSystemClient();
	    }
	    // args[0] is the command word, so 1..2 means an optional domain name.
	    CheckNumberOfArguments(args, 1, 2);

	    System.out.println("system: " + Client.getSystem());
	    System.out.println("server: " + Client.getName());
	    System.out.println("sysid : " + Client.getSystemId());
	    System.out.println("vm    : " + Client.getVMId());
	    System.out.println("host  : " + Client.getHostname());
	    
	    if(args.length > 1) {
		// The named domain's client is used only for this printout; te.client stays unchanged.
		c = Domains.getDomainClient(args[1]);
		if(c == null) {
		    Error("domain " + args[1] +" not found");
		}

	    }
	    System.out.println("CLIENT: " + c.getDomainName());
	    System.out.println("  host: " + c.getMessageServerHost());
	    System.out.println("  port: " + c.getMessageServerPort());
	    return 0;
	}
    }

    /**
     * Switch to different domain.
     */
    public static class SwitchCmd extends CmdInt.Interpreter.SimpleCommand {
	public SwitchCmd() {
	    super("switch", "[<domain name> [<host> <port>]]", "switch domain");
	}

	public int Exec(CmdInt.Interpreter cmdint, String args[]) {
	    TestEnv te = (TestEnv)cmdint;
	    // Accepts no domain (reset), a domain name, or a name followed by host and port.
	    CheckNumberOfArguments(args, 1, 4);
	    if (args.length == 1) {
		te.client = getSystemClient();
	    } else 
	    if (args.length > 2) {
		// A client is built from name/host/port properties; for example "switch d1 hostA 3600"
		// yields name=d1, host=hostA, port=3600.
		Properties props = new Properties();
		props.setProperty("name", args[1]);
		props.setProperty("host", args[2]);
		props.setProperty("port", args[3]);
		te.client = Domains.getDomainClient(props);
	    } else {
		te.client = Domains.getDomainClient(args[1]);
	    }
	    System.out.println("domain is " + te.getClient().getDomainName());
	    return 0;
	}
    }

    /**
     * Register with server.
     */
    public static class RegisterCmd extends CmdInt.Interpreter.SimpleCommand {
	public RegisterCmd() {
	    super("register", "", "register local server");
	}

	public int Exec(CmdInt.Interpreter cmdint, String args[]) {
	    TestEnv te = (TestEnv)cmdint;
	    try {
		// A connection failure goes to stderr and is not rethrown, so the command still returns 0.
		te.getClient().connectToMessageServer();
	    } catch (IOException e) {
		System.err.println("connection failed: " + e);
	    }
	    return 0;
	}
    }

    /**
     * Send simple message.
     */
    public static class SendCmd extends CmdInt.Interpreter.SimpleCommand {
	public SendCmd() {
	    super("send", "[-w] <destination>", "send test request");
	}

	public int Exec(CmdInt.Interpreter cmdint, String args[]) {
	    TestEnv te = (TestEnv)cmdint;
	    int arg = 1;
	    boolean wflag = false;
	    CheckNumberOfArguments(args, 2, 3);
	    // An optional leading "-w" shifts the destination index: "send -w peerA" gives arg=2 and
	    // destination args[2].
	    if (args[arg].equals("-w")) {
		arg++;
		wflag = true;
	    }
	    try {
		Request r;
		// The request is kept in r so that, with -w, the same instance can be awaited for its
		// answer.
		te.getClient().sendRequest(r = new TestRequest(), args[arg]);
		if (wflag) {
		    System.out.println("waiting for confirmation");
		    r.getAnswer();
		}
	    } catch (Exception e) {
		Route(e);
	    }
	    return 0;
	}
    }

    /**
     * Send Broadcast message.
     */
    public static class BroadcastCmd extends CmdInt.Interpreter.SimpleCommand {
	public BroadcastCmd() {
	    super("broadcast", "[-w] <message>", "send broadcast request");
	}

	public int Exec(CmdInt.Interpreter cmdint, String args[]) {
	    TestEnv te = (TestEnv)cmdint;
	    int arg = 1;
	    boolean wflag = false;
	    CheckNumberOfArguments(args, 2, 3);
	    // Same "-w" handling as send; the remaining argument is the message text that travels
	    // inside the request.
	    if (args[arg].equals("-w")) {
		arg++;
		wflag = true;
	    }
	    try {
		Request r;
		te.getClient().broadcastRequest(r = new BroadcastTestRequest(args[arg]));
		if (wflag) {
		    System.out.println("waiting for confirmation");
		    r.getAnswer();
		}
	    } catch (Exception e) {
		Route(e);
	    }
	    return 0;
	}
    }

    /**
     * Broadcast request test.
     */
    static class BroadcastTestRequest extends MessageService.BroadcastRequest {
	/**
	 * Message text carried by the request and printed by execute.
	 */
	String msg;

	BroadcastTestRequest(String txt) {
	    msg = txt;
	}

	/**
	 * Prints the text, then blocks the executing thread for 8000 ms, giving a long-running handler
	 * to observe; an interrupted sleep is ignored.
	 */
	protected void execute(Connection c) {
	    System.out.println("broadcast: " + msg);
	    // sleep 8 seconds
	    try {
		Thread.sleep(8000);
	    } catch (Exception e) {}
	    System.out.println("broadcast done");
	}
    }

    /**
     * Test command, sends an anonymous test request to the message server.
     */
    public static class TestCmd extends CmdInt.Interpreter.SimpleCommand {
	public TestCmd() {
	    super("test", "", "test");
	}

	public int Exec(CmdInt.Interpreter cmdint, String args[]) {
	    TestEnv te = (TestEnv)cmdint;
	    try {
		// The answer returned here is discarded; the list commands pass true and read the answer
		// instead.
		te.getClient().sendAnonymousRequestToMessageServer(new TestRequest(), false);
	    } catch (Exception e) {
		Route(e);
	    }
	    return 0;
	}
    }

    /**
     * Simple test request.
     */
    static class TestRequest extends Request {
	protected void execute(Connection c) {
	    System.out.println("this is a test request");
	}
    }

    /**
     * Request list of clients.
     */
    public static class ListCmd extends CmdInt.Interpreter.SimpleCommand {
	public ListCmd() {
	    super("list", "[domains]", "list registered clients / domains");
	}

	public int Exec(CmdInt.Interpreter cmdint, String args[]) {
	    TestEnv te = (TestEnv)cmdint;
	    // With an argument exactly one is allowed, and it is matched as a prefix of "domains", so
	    // "d" or "dom" both select the domain list.
	    if (args.length > 1) {
		CheckNumberOfArguments(args, 2);
		if ("domains".startsWith(args[1])) {
		    try {
			Answer a = te.getClient().sendAnonymousRequestToMessageServer(new ServerPeer.ServerListRequest(),true);
			// A null answer prints nothing for the domain list.
			if (a != null) {
			    ServerPeer.ServerListAnswer la = (ServerPeer.ServerListAnswer)a;
			    Enumeration e = la.servers();
			    while (e.hasMoreElements()) {
				String i = (String)e.nextElement();
				System.out.println("  " + i);
			    }
			}
		    } catch (Exception e) {
			Route(e);
		    }
		} else {
		  Error("illegal type " + args[1]);
		}
	    } else {
		try {
		    Answer a = te.getClient().sendAnonymousRequestToMessageServer(new MessageServer.ClientListRequest(),true);
		    // A null answer prints nothing, not even the header line.
		    if (a != null) {
			MessageServer.ClientListAnswer la = (MessageServer.ClientListAnswer)a;
			Enumeration e = la.clients();
			System.out.println("clients for domain " + te.getClient().getDomainName() + ": " + te.getClient().getPeerAddress());
			while (e.hasMoreElements()) {
			    MessageServer.ServerInfo i = (MessageServer.ServerInfo)e.nextElement();
			    // Each entry prints as "name: host/sysid.vmid".
			    System.out.println("  " + i.name + ": "   + i.host + "/" + i.sysid + "." + i.vmid);
			}
		    }
		} catch (Exception e) {
		    Route(e);
		}
	    }
	    return 0;
	}
    }
    /**
     * Request list of services.
     */
    public static class ServicesCmd extends CmdInt.Interpreter.SimpleCommand {
	public ServicesCmd() {
	    super("services", "", "list registered services");
	}

	public int Exec(CmdInt.Interpreter cmdint, String args[]) {
	    TestEnv te = (TestEnv)cmdint;
	    try {
		// Same anonymous query pattern as list; each service name in the answer is printed on its
		// own line.
		Answer a = te.getClient().sendAnonymousRequestToMessageServer(new MessageServer.ServiceListRequest(),true);
		if (a != null) {
		    MessageServer.ServiceListAnswer la = (MessageServer.ServiceListAnswer)a;
		    Enumeration e = la.services();
		    while (e.hasMoreElements()) {
			String i = (String)e.nextElement();
			System.out.println("  " + i);
		    }
		}
	    } catch (Exception e) {
		Route(e);
	    }
	    return 0;
	}
    }

    /**
     * Query current lock states.
     */
    public static class QueryCmd extends CmdInt.Interpreter.SimpleCommand {
	public QueryCmd() {
	    super("query", "[<namespace>]", "query locks");
	}

	public int Exec(CmdInt.Interpreter cmdint, String args[]) {
	    TestEnv te = (TestEnv)cmdint;
	    CheckNumberOfArguments(args, 1, 2);
	    String namespace;
	    // Without an argument a null namespace is passed to the query request.
	    if(args.length == 1) {
		namespace = null;
	    } else {
		namespace = args[1];
	    }
	    LockService.QueryLocksRequest r = new LockService.QueryLocksRequest(namespace);
	    try {
		te.getClient().sendRequest(r);
		// Each entry prints its id, owner and sender, followed by one indented line per queued
		// waiting request in queue order.
		Iterator i = r.getLocks().iterator();
		while (i.hasNext()) {
		    LockService.LockEntry e = (LockService.LockEntry)i.next();
		    System.out.println("" + e.id + " -> " + e.owner.getOwner() + " from " + e.owner.getSender());
		    if (!e.waiting.isEmpty()) {
			for (int j = 0; j < e.waiting.size(); j++) {
			    LockService.LockRequest w = (LockService.LockRequest)e.waiting.elementAt(j);
			    System.out.println("   " + w.getOwner() + " from " + w.getSender());
			}
		    }
		}
	    } catch (IOException io) {
		Error("request failed: " + io);
	    }
	    return 0;
	}
    }

    /**
     * Set by a timed lock just before waiting and cleared only when the wait returns, so after a
     * timeout it still refers to that request for cancel or a bare lock.
     */
    LockService.LockRequest pending = null;

    /**
     * Cancel pending lock requests.
     */
    public static class CancelCmd extends CmdInt.Interpreter.SimpleCommand {
	public CancelCmd() {
	    super("cancel", "", "cancel pending lock request (timeout)");
	}

	public int Exec(CmdInt.Interpreter cmdint, String args[]) {
	    TestEnv te = (TestEnv)cmdint;
	    CheckNumberOfArguments(args, 1);
	    try {
		if (te.pending != null) {
		    // cancel() returning true is reported as "locked", false as "cancelled"; the field is
		    // cleared only if cancel did not throw.
		    System.out.println("pending lock " + (te.pending.cancel() ? "locked" : "cancelled"));
		    te.pending = null;
		}
	    } catch (IOException e) {
		System.out.println("cancel failed");
	    }
	    return 0;
	}
    }

    /**
     * Every lock command uses the namespace "testnamespace", so "lock a" and "unlock a" address
     * the same LockId.
     */
    static LockService.LockId getLockId(String key) {
	return new LockService.LockId("testnamespace", key);
    }


    /**
     * Acquire lock.
     */
    public static class LockCmd extends CmdInt.Interpreter.SimpleCommand {
	public LockCmd() {
	    super("lock", "[<id> [<timeout>]]", "lock");
	}

	public int Exec(CmdInt.Interpreter cmdint, String args[]) {
	    TestEnv te = (TestEnv)cmdint;
	    try {
		// A bare "lock" with a pending request only reports its state; without one it falls
		// through to the argument check, which then demands an id.
		if(args.length == 1 && te.pending != null) {
		    System.out.println("pending lock: " + (te.pending.getState() ? "locked" : "failed"));
		} else {
		    CheckNumberOfArguments(args, 2, 3);
		    LockService.LockRequest r = new LockService.LockRequest(getLockId(args[1]), "test", false); 
		    te.getClient().sendRequest(r);
		    // With a timeout the request is parked in pending while getState(timeout) waits; a
		    // TimeoutException leaves it parked and prints "timeout".
		    if(args.length > 2) {
			try {
			    te.pending = r;
			    boolean state = r.getState(Integer.parseInt(args[2]));
			    te.pending = null;
			    System.out.println("lock for " + args[1] + ":" + (state ? "locked" : "failed"));
			} catch (Request.TimeoutException e) {
			    System.out.println("timeout");
			}
		    } else {
			// Without a timeout, getState is called with no argument.
			System.out.println("lock for " + args[1] + ":" + (r.getState() ? "locked" : "failed"));
		    }
		}
	    } catch (IOException io) {
		Error("request failed: " + io);
	    }
	    return 0;
	}
    }

    /**
     * Release lock.
     */
    public static class UnlockCmd extends CmdInt.Interpreter.SimpleCommand {
	public UnlockCmd() {
	    super("unlock", "<id>", "unlock");
	}

	public int Exec(CmdInt.Interpreter cmdint, String args[]) {
	    TestEnv te = (TestEnv)cmdint;
	    CheckNumberOfArguments(args, 2);
	    // Uses the one-argument UnlockRequest form, unlike the loop command, which passes an extra
	    // false.
	    LockService.UnlockRequest r = new LockService.UnlockRequest(getLockId(args[1]));
	    try {
		te.getClient().sendRequest(r);
	    } catch (IOException e) {
		Error("request failed: " + e);
	    }
	    return 0;
	}
    }

    /**
     * Propagate messages.
     */
    public static class PropagateCmd extends CmdInt.Interpreter.SimpleCommand {
	public PropagateCmd() {
	    super("propagate", "[-w] <id>", "propagate lock message");
	}

	public int Exec(CmdInt.Interpreter cmdint, String args[]) {
	    TestEnv te = (TestEnv)cmdint;
	    boolean wflag = false;
	    int arg = 1;
	    // "-w" is optional; afterwards exactly one id must follow, e.g. "propagate -w x" gives
	    // arg=2 and requires three arguments.
	    if (args.length > arg && args[arg].equals("-w")) {
		wflag = true;
		arg++;
	    }
	    CheckNumberOfArguments(args, arg + 1);
	    // BroadcastRequest here is the nested subclass below, so the simulated 8-second flush is
	    // what gets propagated.
	    LockService.PropagateBroadcastRequest b = new BroadcastRequest(getLockId(args[arg]));
	    LockService.PropagateRequest r = new LockService.PropagateRequest(b, wflag); 
	    try {
		te.getClient().sendRequest(r);
		// With -w the command waits for the propagate request's answer.
		if(wflag) r.getAnswer();
	    } catch (IOException e) {
		Error("request failed: " + e);
	    }
	    return 0;
	}
    }

    /**
     * Test command on server.
     * This request simulates a flush for a message service
     * by sleeping for 8 seconds.
     */
    static class BroadcastRequest extends LockService.PropagateBroadcastRequest {
	public BroadcastRequest(LockService.LockId id) {
	    super(id);
	}

	/**
	 * Simulates the flush locally.
	 */
	protected void execute(Connection c) {
	    // Prints the lock id, then sleeps 8000 ms like the broadcast test request, ignoring
	    // interruption.
	    System.out.println("flush for " + getId());
	    // sleep 8 seconds
	    try {
		Thread.sleep(8000);
	    } catch (Exception e) {}
	    System.out.println("flush done");
	}
    }

    /**
     * Lock request on id "test" used by the loop command's loopback and serialize modes; its
     * execute does no locking.
     */
    static class LoopBackRequest extends LockService.LockRequest {
	LoopBackRequest(boolean confirm) {
	    super(TestEnv.getLockId("test"), "test", true);
	    // Overwrites the confirm value; when it is set, execute replies at once with a LockAnswer
	    // built with false.
	    this.confirm = confirm;
	}

	protected void execute(Connection c) {
	    if(confirm) sendAnswer(new LockService.LockAnswer(this, false));
	}
    }

    /**
     * Test loop.
     * Execute loops for a given number, either using lockid provided, serializing requests
     * or sending loopback method.
     */
    public static class LoopCmd extends CmdInt.Interpreter.SimpleCommand {
	public LoopCmd() {
	    super("loop", "[-w|-a] <cnt> [loopback | serialize | <id>]", "test sequence loop (loopback, serialize or lock/unlock)");
	}

	public int Exec(CmdInt.Interpreter cmdint, String args[]) {
	    TestEnv te = (TestEnv)cmdint;
	    int i = 0;
	    LockService.LockId id = null;
	    int arg = 1;
	    boolean aflag = false;
	    boolean wflag = false;
	    if (args.length > arg) {
		// "-a" is checked before "-w", so both flags must appear in that order, as in "loop -a -w
		// 10 x".
		if (args[arg].equals("-a")) {
		    aflag = true;
		    arg++;
		}
		if (args[arg].equals("-w")) {
		    wflag = true;
		    arg++;
		}
	    }
	    // After the flags come a count and an optional mode word.
	    CheckNumberOfArguments(args, arg + 1, arg + 2);
	    int cnt = Integer.parseInt(args[arg]);
	    arg++;
	    if(args.length > arg) {
		// Mode words are prefix-matched; the two empty branches leave id null to pick loopback or
		// serialize below, and any other word becomes a lock id.
		if ("loopback".startsWith(args[arg])) {
		} else if ("serialize".startsWith(args[arg])) {
		} else {
		    id = getLockId(args[arg]);
		}
	    } else {
		// With no mode word the loop runs lock/unlock on the id "bla".
		id = getLockId("bla");
	    }
	    if(id == null) {
		// serialization
		if ("serialize".startsWith(args[arg])) {
		    // Confirm is set when either -a or -w is given.
		    Request r = new LoopBackRequest(aflag | wflag);
		    try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream aoos = new ObjectOutputStream(baos);
			System.out.println("serialize request");
			long start = new Date().getTime();
			// With i starting at 0, "i++ <= cnt" runs cnt+1 times (cnt=3 gives 4 writes), while
			// step divides the elapsed time by cnt.
			while (i++ <= cnt) {
			    r.reset();
			    aoos.writeObject(r);
			}
			// With -a the written stream is also read back for the same number of objects, so the
			// timing covers both directions.
			if (aflag) {
			    ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
			    ObjectInputStream aois = new ObjectInputStream(bais);
			    i = 0;
			    while (i++ <= cnt) {
				aois.readObject();
			    }
			}
			long end = new Date().getTime();
			// Total bytes written for all copies of the request.
			System.out.println("size: " + baos.size());
			System.out.println("time: " + (end - start));
			System.out.println("step: " + ((end - start) / cnt));
		    } catch (Exception e) {
			Error("test failed: " + e);
		    }
		} else {
		    // loopback
		    Request r = new LoopBackRequest(aflag | wflag);
		    try {
			System.out.println("loopback request");
			long start = new Date().getTime();
			while (i++ <= cnt) {
			    r.reset();
			    // The same request object is reset and resent each round; with -w each send waits
			    // for the confirmation that LoopBackRequest's execute sends.
			    te.getClient().sendRequest(r);
			    if(wflag) { r.getAnswer(); }
			}
			long end = new Date().getTime();
			System.out.println("time: " + (end - start));
			System.out.println("step: " + ((end - start) / cnt));
		    } catch (Exception e) {
			Error("test failed: " + e);
		    }
		}
	    } else {
		// The lock request gets confirm set when either -a or -w is given; the unlock request is
		// built with false.
		LockService.LockRequest l = new LockService.LockRequest(id, "test", aflag | wflag);
		LockService.UnlockRequest u = new LockService.UnlockRequest(id, false);
		try {
		    System.out.println("lock/unlock request");
		    // One unlock is sent before the clock starts, outside the measured interval.
		    te.getClient().sendRequest(u);
		    long start = new Date().getTime();
		    while (i++ <= cnt) {
			l.reset(); u.reset();
			te.getClient().sendRequest(l);
			// No flags: lock, wait for its state and, if locked, unlock and wait for that answer.
			// "-a": wait for the state but skip the unlock. "-w" alone: the condition is false, so
			// locks are only sent and nothing is awaited.
			if ((aflag || !wflag) && l.getState()) {
			    if (aflag) {
				continue;
			    }
			    te.getClient().sendRequest(u);
			    u.getAnswer();
			}
		    }
		    long end = new Date().getTime();
		    // As in the other modes, the step value divides by cnt although cnt+1 rounds ran.
		    System.out.println("time: " + (end - start));
		    System.out.println("step: " + ((end - start) / cnt));
		} catch (Exception e) {
		    Error("test failed: " + e);
		}
	    }
	    return 0;
	}
    }
}
