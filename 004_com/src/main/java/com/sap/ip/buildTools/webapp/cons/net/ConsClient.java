/*
 * Builds one shared service-domain handle for the consolidation server when the class loads, then
 * sends two kinds of requests through it. The static initializer splits a "host:port" setting from
 * Config into host and port and registers the domain under the name WSServerInfo. It falls back to
 * the built-in default when the setting is absent or its port is not a number. Each instance
 * method gets a client for that domain, sends one request and unpacks the typed answer into a
 * list. On failure it returns null and keeps the exception in the public error field, which
 * callers can read after a null result.
 */
package com.sap.ip.buildTools.webapp.cons.net;

import com.sap.ip.basecomps.msgsrv.Answer;
import com.sap.ip.basecomps.msgsrv.Client;
import com.sap.ip.basecomps.msgsrv.ClientPeer;
import com.sap.ip.basecomps.msgsrv.Domains;
import com.sap.ip.basecomps.msgsrv.Request;
import com.sap.ip.basecomps.msgsrv.ServiceDomain;
import com.sap.ip.buildTools.cons.ConsRequest;
import com.sap.ip.buildTools.cons.ListRequest;
import com.sap.ip.buildTools.misc.DepotAccess;
import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.Log;

import java.util.List;
import java.util.Properties;

public class ConsClient
{  static final String defserver = "consserver.example:30001";
   public static ServiceDomain cons;
   public Throwable error = null;

   /**
    * Example: "host1:4000" gives ix=5, port 4000 and host "host1". "host1:abc" keeps host "host1"
    * but takes its port from the default string. "host1" with no colon keeps port 30001. Because
    * the test is ix>0, a leading colon as in ":4000" counts as no port, so the host stays ":4000"
    * and the port stays 30001.
    */
   static
   {  Properties props = new Properties();
      String    server= Config.getConsolidationServer();
      if (server==null) server = defserver;
      int ix = server.indexOf(':');
      int port=30001;
      try
      { if (ix>0)
        {  port = Integer.parseInt(server.substring(ix+1));
        }
      }
      catch (Exception e)
      {  int dx = defserver.indexOf(':');
         try
         { if (dx>0)
           {  port = Integer.parseInt(defserver.substring(dx+1));
           }
         }
         catch (Exception e2) {}
      }
      // The host is cut only after the port has been parsed, because the parse reads the part
      // after ix from the full setting.
      if (ix>0) server=server.substring(0,ix);

      props.setProperty("name","WSServerInfo");
      props.setProperty("host",server);
      props.setProperty("port",Integer.toString(port));
      cons = ServiceDomain.getServiceDomain(null,props);
   }

   public static String getHostname()
   {  return ClientPeer.getHostname();
   }

   /**
    * Returns null both when the server sends no answer and when sending fails, but only a failure
    * sets error. error is reset first so that an earlier failure is not reported again.
    */
   public List getConsolidations (List branches, String user)
   {  Client client = Domains.getDomainClient(cons);
      error = null;
      try
      {  Request request = new ListRequest(branches,user);
         Log.log("sending consolidation list query");
         Answer answer = client.sendAnonymousRequestToMessageServer(request,true);
         if (answer==null) return null;
         // If the server sends a different answer type, this cast throws, and the catch below
         // records the exception in error.
         ListRequest.Answer qa = (ListRequest.Answer)answer;
         Log.log("got answer from "+qa.getSender());
         return qa.getList();
      }
      catch (Exception io)
      {  error = io;
         Log.log("connect to consolidation server failed");
         Log.log(io);
         return null;
      }
   }
   /**
    * Uses the same send-and-unpack path as getConsolidations, but sends a consolidation request
    * with the test flag. The user is the JVM's user.name system property, mapped through
    * DepotAccess.mapUser.
    */
   public List consolidate (List branches, boolean test)
   {  Client client = Domains.getDomainClient(cons);
      String user=null;
      if (user==null) user=System.getProperty("user.name");
      user = DepotAccess.mapUser(user);
      error = null;
      try
      {  Request request = new ConsRequest(branches,user,test);
         Log.log("sending consolidation request");
         Answer answer = client.sendAnonymousRequestToMessageServer(request,true);
         if (answer==null) return null;
         ConsRequest.Answer qa = (ConsRequest.Answer)answer;
         Log.log("got answer from "+qa.getSender());
         return qa.getList();
      }
      catch (Exception io)
      {  error = io;
         Log.log("connect to consolidation server failed");
         Log.log(io);
         return null;
      }
   }
}
