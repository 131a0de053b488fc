/*
 * Static front for the Client of the SYSTEM domain. That client is looked up once when the class
 * is initialized, and every method delegates either to it or to Client's static accessors. The
 * private constructor keeps the class from being instantiated.
 */
package com.sap.ip.basecomps.msgsrv;

import java.io.IOException;
import java.net.UnknownHostException;

/**<p>
	The <b>SystemDomain</b> is the class from which to connect to the message server on the default system
	or, which is the same, on the default domain. Connect to it with<br>
	<code>if(SystemDomain.connectToMessageServer()) {...}</code><br>
	The SystemDomain follows the <b>singleton pattern</b>.
*/
public class SystemDomain {
	/**
	 * Resolved once during class initialization and shared by every caller afterwards.
	 */
	static Client system = Domains.getDomainClient(ServiceDomain.System);

	private SystemDomain() { // singleton pattern class
	}

	public static Client getClient() { // get SYSTEM domain client
		return system;
	}

	/**
	 * These values come from Client's static accessors, so they are the same for every domain.
	 */
	public static String getSystem() { return Client.getSystem(); }
	public static int getSystemId() { return Client.getSystemId(); }
	public static int getVMId() { return Client.getVMId(); }

	public static String getHostname() { return Client.getHostname(); }
	public static String getName() { return Client.getName(); }
	/**
	 * These values come from the SYSTEM domain client and its message-server settings.
	 */
	public static String getDomainName() { return system.getDomainName(); }
	public static String getMessageServerHost() { return system.getMessageServerHost(); }
	public static int getMessageServerPort() { return system.getMessageServerPort(); }

	// address of message server and its state
	public static void checkConnection() throws IOException {
		system.checkConnection();
	}
	public static boolean connectToMessageServer() throws IOException {
		return system.connectToMessageServer();
	}

	public static void sendRequest(Request r) throws IOException {
		system.sendRequest(r);
	}
	public static void sendRequest(Request r, String suffix) throws IOException {
		system.sendRequest(r,suffix);
	}
	public static void shutdown() {
		// Only the shared client is shut down; this field still refers to it afterwards.
		system.shutdown();
	}
	public static Answer sendAnonymousRequestToMessageServer(Request r, boolean wait)
	throws UnknownHostException, IOException {
		return system.sendAnonymousRequestToMessageServer(r,wait);
	}
	public static void registerMessageServerConnectionHandler(Client.MessageServerConnectionHandler h) {
		system.registerMessageServerConnectionHandler(h);
	}
}
