/*
 * Serves configuration domains from a root directory and also works as a command-line tool. Each
 * domain subdirectory is wrapped lazily in a ConfigDomain and cached until reset. The users map,
 * stored in user.db, records every host and version from which each user has queried. main either
 * starts the message server with this object as its server data, or sends a reset or query request
 * and prints the answer.
 */
package com.sap.ip.buildTools.net;

import com.sap.ip.basecomps.msgsrv.Answer;
import com.sap.ip.basecomps.msgsrv.Client;
import com.sap.ip.basecomps.msgsrv.Domains;
import com.sap.ip.basecomps.msgsrv.Request;
import com.sap.ip.basecomps.msgsrv.ServerPeer;
import com.sap.ip.basecomps.msgsrv.ServiceDomain;
import com.sap.ip.buildTools.misc.Debug;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class Server {

 public static ServiceDomain japro;
	
 private File root;
 private Map domains = new HashMap();
 private Map users = new HashMap();
  
 private Server(File root) {
 	this.root = root;
  // loadAllData returns null when user.db is missing or unreadable, so an empty map is used then.
  users = Config.loadAllData(new File(root, "user.db"), null);
  if (users == null)
    users = new HashMap();
 }
 
 
 /**
  * A name that resolves outside root, or a null name, yields null and nothing is cached.
  */
 public synchronized ConfigDomain getDomain(String name) {
 	ConfigDomain d = (ConfigDomain)domains.get(name);
 	if (d==null && name != null) {
 		File dir = new File(root, name);
 		if (!isInside(root, dir))
 			return null;
 		d = new ConfigDomain(dir);
 		domains.put(name, d);
 	}
 	return d;
 }

 private static boolean isInside(File dir, File f) {
 	try {
 		String b = dir.getCanonicalPath();
 		if (!b.endsWith(File.separator))
 			b += File.separator;
 		return f.getCanonicalPath().startsWith(b);
 	} catch (IOException e) {
 		return false;
 	}
 }

 /**
  * Dropping a domain discards its Config cache and news list, so the next getDomain reads the
  * files again.
  */
 public synchronized void reset(String name) {
 	if (name==null) {
 		Debug.debug1("reset all domains");
 		domains.clear();
 	} else {
 		Debug.debug1("reset domain '"+name+"'");
 		domains.remove(name);
 	}
 }

 /**
  * Entries take the form host/version when a version is given. user.db is rewritten only when the
  * user or the entry is new, so repeated queries from the same host cause no write.
  */
 public synchronized void addUser(String name, String host, VersionInfo version) {
 	List u = (List)users.get(name);
 	boolean mod = false;
 	if (version != null)
 		host += "/"+version;
 	if (u==null) {
 		u = new ArrayList();
 		users.put(name, u);
 		mod = true;
 	}
 	if (!u.contains(host)) {
 		u.add(host);
 		mod = true;
 	}
 	if (mod) {
 		Config.storeAllData(new File(root, "user.db"), users);
 	}
 }
 
 
 /**
  * Prints the message and exits with status 1.
  */
 static void Error(String txt) {
   System.err.println(txt);
   System.exit(1);
 }

 public static void main(String args[]) {
   int argc = args.length;
   int c = 0;

   if (argc > 0 && "help".startsWith(args[0])) {
     System.out.println("ProjectRelease tools:");
     System.out.println("  Syntax: [help] | [<options>] [<project> <release>]");
     System.out.println("  Options:");
     System.out.println("    -B  <basedir>  Server database root)");
     System.out.println("    -p  <port>     Port number");
     System.out.println("    -h  <host>     Hostname");
     System.out.println("    -s             start server");
     System.out.println("    -r  <domain>   reset");
     return;
   }

   File root = new File("Japro20Config");
   int port = 30000;
   String host = "configserver.example";
 	 boolean sflag = false;
 	 String rflag = null;
 	 // Option letters may be combined in one argument. Each letter that takes a value consumes the
 	 // next argument in order, so "-pB 4000 dir" sets port 4000 and root dir. -D raises the debug
 	 // level once per occurrence.
 	 while (argc > c && args[c].startsWith("-")) {
 	 	String opt = args[c++];
 		for (int i=1; i < opt.length(); i++)
 		  switch (opt.charAt(i)) {
 		    case 's': sflag = true; break;
 			case 'r': if (argc > c) {
 					          rflag = args[c++];
 				          } else
 				            Error("domain missing");
 				          break;
 			case 'p': if (argc > c) {
						          port = Integer.parseInt(args[c++]); 
				            } else
				              Error("port missing");
 				          break;
 			case 'h': if (argc > c)
 							      host = args[c++]; 
 						    else
 						      Error("host missing");
 				          break;
 			case 'B': if (argc > c)
 							      root = new File(args[c++]); 
 						    else
 						      Error("root missing");
 				          break;
 			case 'D': Debug.setLevel(Debug.getLevel()+1); break;
 			default: Error("illegal option "+opt.charAt(i));
 		  }
 	 }

 	 Properties props = new Properties();

 	 props.setProperty("name","WSServerInfo");
 	 props.setProperty("host",host);
 	 props.setProperty("port",Integer.toString(port));
	 // japro holds the service domain built from the chosen host and port.
	 japro = ServiceDomain.getServiceDomain(null,props);

   try {
   	 Client clt = Domains.getDomainClient(japro);
   	 if (sflag) {
   	 	if (!root.isDirectory())
   	 		Error("root is no directory");
   	 	if (!clt.startLocalServer(new Server(root)))
   	 		Error("cannot start server");
   	 	// Blocks on the server peer until it ends.
   	 	ServerPeer server = clt.getClientPeer().getServerPeer();
		if (server != null)
		  server.join();
   	 } else {
   	 	Request r = null;
   	 	QueryConfigRequest q = null;
   	 	if (rflag != null) {
   	 		// "all" becomes null, which Server.reset treats as every domain.
   	 		if (rflag.equals("all")) rflag=null;
   	 		r = new ResetRequest(rflag);
   	 	} else {
		 	  VersionInfo v = new VersionInfo(0,0,0,"test");
		 	  r = q = new QueryConfigRequest(v);
		 	  System.out.println("region   is "+q.getRegionKey()); 
		 	  System.out.println("hostname is "+q.getHostName()); 
   	 	}
		 	Answer a = clt.sendAnonymousRequestToMessageServer(r, true);
		 	if (a != null) {
      	System.out.println("got answer from "+a.getSender());
      	System.out.println(a);
      	// A reset answer is not a QueryConfigRequest.Answer, so the cast fails and only the
      	// toString output above is printed.
      	try {
		 		QueryConfigRequest.Answer ca = (QueryConfigRequest.Answer)a;
		 		System.out.println(ca.getConfig());
		 		System.out.println("**** all messages ****");
		 		Iterator i = ca.getNews().iterator();
		 		while (i.hasNext()) {
		 			Message m = (Message)i.next();
		 			System.out.println(m.getKey()+": "+m.getTitle());
		 		}
      	} catch (ClassCastException e) {}
		 	}
   	 }
   } catch (Exception e) {
   	Error("failed: "+e);
   }    
 }
}
