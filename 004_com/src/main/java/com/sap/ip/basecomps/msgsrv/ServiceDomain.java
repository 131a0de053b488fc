/*
 * Identifies a message-server service by domain name and host/port address and acts as a value
 * key, with equals and hashCode built from both parts. getServiceDomain builds one from properties
 * with fallbacks for every entry. Only that factory, through the package-private constructor, can
 * set the decoupled-writing flag read by useDecoupledWriting; the public constructors leave it
 * false.
 */
package com.sap.ip.basecomps.msgsrv;

import java.net.InetAddress;
import java.util.Properties;

/**<p>
	The <b>ServiceDomain</b> defines a MessageServer service provider.<br>
	Default service provider is the JVM host and the default port plus
	the system id.
*/
public class ServiceDomain {
	/** the name of the SYSTEM domain */
	public static final String System = "<SYSTEM>";

	private PeerAddress address;
	private String domain;
	private boolean decoupled_writing = false;

	ServiceDomain(String domain, String hostname, int port, boolean decoupled_writing) {
		this.domain = domain;
		this.address = new PeerAddress(hostname,port);
		this.decoupled_writing = decoupled_writing;
	}
	// define domain-client
	public ServiceDomain(String domain, String hostname, int port) {
		this.domain = domain;
		this.address = new PeerAddress(hostname,port);
	}
	public ServiceDomain(String domain, PeerAddress address) {
		this.domain = domain;
		this.address = address;
	}
	/**
	 * Combines both parts, consistent with equals; both fields must be non-null, which the factory
	 * always ensures.
	 */
	public int hashCode() { return this.address.hashCode()+this.domain.hashCode(); }
	public boolean equals(Object o) {
		if(!(o instanceof ServiceDomain))
			return false;
		ServiceDomain d = (ServiceDomain)o;
		return d.address.equals(this.address) &&
			   d.domain.equals(this.domain);
	}
	public String toString() { return this.domain+"@"+this.address; }

	boolean useDecoupledWriting() { return this.decoupled_writing; }

	public String getDomainName() { return this.domain; }
	public PeerAddress getPeerAddress() { return this.address; }
	public String getHostname() { return this.address.getHostname(); }
	public int getPort() { return this.address.getPort(); }
	public InetAddress getInetAddress() { return this.address.getInetAddress(); }

	public Client getDomainClient() {
		return Domains.getDomainClient(this);
	}

	public static ServiceDomain getServiceDomain(Properties props) {
		return ServiceDomain.getServiceDomain(null,props);
	}
	/**
	 * Domain falls back from "name" to "domain", then defname, then the SYSTEM domain. Host
	 * defaults to the local host name.
	 */
	public static ServiceDomain getServiceDomain(String defname, Properties props) {
		String s;
		String domain;
		String msgsrv;
		int msgport;
		boolean decoupled_writing = false;
		domain = props.getProperty("name");
		if(domain == null)
			domain = props.getProperty("domain");
		if(domain == null)
			domain = defname;
		if(domain == null)
			domain = ServiceDomain.System;

		msgsrv = props.getProperty("host");
		if(msgsrv == null)
			msgsrv = ClientPeer.myaddr.getHostName();

		s = props.getProperty("port");
		// With no port given it is 30000 plus the system id; for example id 5 gives 30005. A
		// non-numeric value makes parseInt throw NumberFormatException.
		if(s == null)
			msgport = 30000+ ClientPeer.getSystemId();
		else
			msgport = Integer.parseInt(s);

		s = props.getProperty("decoupled_writing");
		if(s != null) {
			// Case-insensitive: "ON" or "True" turn it on, and any other value leaves it off.
			s = s.toLowerCase();
			decoupled_writing = s.equals("on") || s.equals("true");
		}

		return new ServiceDomain(domain,msgsrv,msgport, decoupled_writing);
	}
}
