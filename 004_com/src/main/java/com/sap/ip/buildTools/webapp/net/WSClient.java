/*
 * Fetches configuration defaults and news from a message-server service in one request, on the
 * caller's thread or on a background thread. The static initializer resolves host and port once
 * into the shared japro service domain. run sends a query carrying the version and WSNews.max(),
 * applies any returned config and news, and then clears the static update marker so a later
 * startUpdate can begin another run.
 */
package com.sap.ip.buildTools.webapp.net;

import com.sap.ip.basecomps.msgsrv.Answer;
import com.sap.ip.basecomps.msgsrv.Client;
import com.sap.ip.basecomps.msgsrv.ClientPeer;
import com.sap.ip.basecomps.msgsrv.Domains;
import com.sap.ip.basecomps.msgsrv.Request;
import com.sap.ip.basecomps.msgsrv.ServiceDomain;
import com.sap.ip.buildTools.net.QueryConfigRequest;
import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.Version;
import com.sap.ip.buildTools.webapp.WSNews;

import java.util.List;
import java.util.Map;
import java.util.Properties;

public class WSClient extends Thread {

  /**
   * Marks a fetch in progress: the constructor sets it and the end of run clears it, so
   * startUpdate refuses to start a second one in between.
   */
  private static WSClient update;

  public static ServiceDomain japro;

  private WSClient() {
    super();
    update = this;
  }

  /**
   * With sync true the fetch runs on the calling thread and returns when finished; otherwise it
   * runs as a new thread.
   */
  public static synchronized void startUpdate (boolean sync) {
    if (update == null) {
      WSClient client = new WSClient();
      if (sync)
        client.run();
      else
        client.start();
    } else {
      Log.log("update already running");
    }
  }

  public static String getHostname() {
    return ClientPeer.getHostname();
  }

  static final String defserver = "config-server.example:30000";
  static {
    Properties props = new Properties();

    // we get server and port here. We use the default server
    // if Config.getConfigServer() does not return a value.
    //
    String server = com.sap.ip.buildTools.webapp.Config.getConfigServer();
    if (server == null)
      server = defserver;
    // Splits host:port. For example "build:4711" gives host "build" and port 4711. A value without
    // a colon keeps port 30000 and stays the host, and an unparsable port falls back to the port
    // of defserver.
    int ix = server.indexOf(':');
    int port = 30000;
    try {
      if (ix > 0)
        port = Integer.parseInt (server.substring(ix+1));
    } catch (Exception e) {
      int dx = defserver.indexOf(':');
      try {
        if (dx > 0)
          port = Integer.parseInt (defserver.substring(dx+1));
      } catch (Exception ex) {}
    }
    if (ix > 0)
      server = server.substring (0, ix);


    props.setProperty("name", "WSServerInfo");
    props.setProperty("host", server);
    props.setProperty("port", Integer.toString(port));
    japro = ServiceDomain.getServiceDomain(null, props);

  }

  public void run() {
    Client client = Domains.getDomainClient(japro);
    
    try {

      Request request = new QueryConfigRequest(Version.getVersion(), WSNews.max());
      
      Log.log("sending config query");
      Answer answer = client.sendAnonymousRequestToMessageServer(request, true);
      if (answer != null) {
        QueryConfigRequest.Answer queryAnswer = 
          (QueryConfigRequest.Answer)answer;
        Log.log("got answer from "+queryAnswer.getSender());
        
        Map config = queryAnswer.getConfig();
        if (config != null)
          Config.setDefaultData(config);

        List news = queryAnswer.getNews();
        Log.log("news: "+news);
        if (news != null)
          WSNews.add(news);
      }
    } catch (Exception e) {
      Log.err("connect to update server failed: "+e);
    }
    
    // Reached after success and after a caught exception alike, so a failed fetch does not block
    // later ones.
    update = null;
    Log.log("update done");
  }

}
