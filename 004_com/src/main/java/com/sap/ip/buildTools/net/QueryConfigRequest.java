/*
 * Request a client sends to fetch its configuration and news. The constructor captures the
 * client's user, region key, OS key and host name. On the server, execute records the user, looks
 * up the request's domain and sends back an Answer that holds the merged configuration map and the
 * messages newer than start.
 */
package com.sap.ip.buildTools.net;

import com.sap.ip.basecomps.msgsrv.Request;
import com.sap.ip.buildTools.misc.InfoDepot;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

public class QueryConfigRequest extends Request {

	static final long serialVersionUID = - 946443827981176474L;
  private String version;
  private VersionInfo vi;
  /**
   * Evaluated where the request object is constructed, which is the client side.
   */
  private String user = System.getProperty("user.name");
  private long start;
  private String regionkey;
  private String oskey = InfoDepot.getGlobalOSKey();
  private String hostname;

  public QueryConfigRequest(VersionInfo v, long start) {
    this(v);
    this.start = start;
  }

  public QueryConfigRequest(VersionInfo v) {
  	regionkey = InfoDepot.getGlobalRegionKey();
  	vi = v;
    version = v.toString();
    try {
      // Stays null when the local host cannot be resolved; getHostName(Connection) then uses the
      // connection's host name.
      hostname = InetAddress.getLocalHost().getHostName();
    } catch (UnknownHostException e) {
    }
  }

  public String getRegionKey() {
    return regionkey;
  }

  public String getUser() {
    return user;
  }

  public String getHostName() {
    return hostname;
  }

  private String getHostName(Connection c) {
    if (hostname != null)
    	return hostname;
    return c.getHostName();
  }
  
  protected void execute(Connection c) {
    System.out.println("query request from " + getSender() + ": user " + user
				       + ", version " + version + ", region " + regionkey
				       + ", news " + start);
    Server s = (Server) getServerData();
    Map p = null;
  	List n = null;
    // With no server data or an unknown domain, the answer carries null config and null news.
    if (s != null) {
      s.addUser(user, c.getHostName(), vi);
    	ConfigDomain d = s.getDomain(getDomain());
    	if (d != null) {
    	  p = d.getConfig(user, getHostName(c), regionkey);
    	  n = d.getNews(start);
    	}
    }
    
    Answer a = new Answer(this, p, n);
    sendAnswer(a);
  }
  
  public static class Answer extends com.sap.ip.basecomps.msgsrv.Answer {
  	
  	static final long serialVersionUID = - 2476784774789450693L;

    private Map config;
    private List news;
    
    private Answer(Request r, Map config, List news) {
      super(r);
      this.config=config;
      this.news=news;
    }

    public Map getConfig() {
      return config;
    }
    
    public List getNews() {
    	return news;
    }
  }
}
