/*
 * Keeps one Client per ServiceDomain in static tables, reachable by domain object, by a property
 * set, by a domain name, or by a label bound earlier. A lookup that misses creates the Client, so
 * requests for equal ServiceDomains share one instance. Every method here that reads or writes the
 * tables is synchronized on the class or calls one that is. The static block runs
 * ClientPeer.setup() before any Client is made.
 */
package com.sap.ip.basecomps.msgsrv;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class Domains
   {
   /**
    * Label to Client. Only createDomainClient(String,Properties) fills it, so a label keeps the
    * domain it was first created with.
    */
   static Hashtable clients_l=new Hashtable();
   /**
    * ServiceDomain to Client, keyed by the domain's equality.
    */
   static Hashtable clients_s=new Hashtable();
   static Hashtable servers=new Hashtable();

   static
      {
      ClientPeer.setup();     //make sure ClientPeer is initialized
      }
 
   private Domains()
      {
      }

   /**
    * A null label is looked up as "<SYSTEM>". Returns null when nothing is registered and never
    * creates a Client.
    */
   public static synchronized Client queryDomainClient(String label)
      {
      if(label==null) label="<SYSTEM>";
      return (Client)clients_l.get(label);
      }

   public static synchronized Client queryDomainClient(ServiceDomain sd)
      {
      return (Client)clients_s.get(sd);
      }

   public static synchronized Client getDomainClient(ServiceDomain sd)
      {
      Client c=queryDomainClient(sd);
      if(c!=null) return c;
      return (c=createDomainClient(sd));
      }

   /**
    * The name is resolved as the only "name" property of a new set. It is not looked up among
    * labels.
    */
   public static synchronized Client getDomainClient(String name)
      {
      Properties props=new Properties();
      props.setProperty("name",name);
      return getDomainClient(props);
      }

   public static synchronized Client getDomainClient(Properties props)
      { 
      return getDomainClient(ServiceDomain.getServiceDomain(null,props));
      }

   public static Client getDomainClient(Properties props,String attr)
      { return getDomainClient(props,attr,null); }

   /**
    * The order of resolution is as follows. A direct value of attr is the domain name. Otherwise,
    * keys under "attr." with the prefix removed become the domain's properties. If there are none,
    * default_domain is the name. Example: attr "msg" with msg.name=a and msg.x=1 builds the domain
    * from name=a and x=1.
    */
   public static Client getDomainClient(Properties props,String attr,String default_domain)
      {
      Properties dprops=null;
      String msgdom=props.getProperty(attr);
      if(msgdom==null)
         {
         dprops=getProperties(props,attr);
         if(dprops.size()==0)      //no (more) attributes
            {
            msgdom=default_domain;
            dprops=null;
            }
         }
      if(dprops==null)
         {
         dprops=new Properties();
         dprops.setProperty("name",msgdom);
         }
      Client client=getDomainClient(dprops);      //this will create the domain, if not present

      return client;
      }

   public static ClientAccess getClientAccess(String label)
      {
      Client c=getDomainClient(label);
      if(c!=null) return c.getClientAccess();
      return null;
      }

   public static ClientAccess getClientAccess(ServiceDomain sd)
      {
      Client c=getDomainClient(sd);
      if(c!=null) return c.getClientAccess();
      return null;
      }

   public static synchronized ClientAccess getClientAccess(Properties props)
      {
      Client c=getDomainClient(props);
      if(c!=null) return c.getClientAccess();
      return null;
      }

   public static ClientAccess getClientAccess(Properties props,String attr)
      {
      Client c=getDomainClient(props,attr);
      if(c!=null) return c.getClientAccess();
      return null;
      }

   public static ClientAccess getClientAccess(Properties props,String attr,String default_domain)
      {
      Client c=getDomainClient(props,attr,default_domain);
      if(c!=null) return c.getClientAccess();
      return null;
      }

   /**
    * A later call with the same label returns the stored Client only if its ServiceDomain equals
    * the one built now. Otherwise it returns null.
    */
   public static synchronized Client createDomainClient(String label,Properties props)
      {
      Client c=queryDomainClient(label);
      ServiceDomain sd=ServiceDomain.getServiceDomain(label,props);

      if(c!=null)                  //same label as previous request => use previously defined domain
         {                         //but test if new request could be satisfied by this configuration
         if(c.getServiceDomain().equals(sd))
            return c;
         else
            return null;
         }

      c=createDomainClient(sd);
      if(label!=null) clients_l.put(label,c);
      return c;
      }

   public static synchronized Client createDomainClient(Properties props)
      { 
      ServiceDomain sd=ServiceDomain.getServiceDomain(null,props);
      return createDomainClient(sd);
      }

   public static synchronized Client createDomainClient(ServiceDomain sd)
      {
      Client c=queryDomainClient(sd);
      if(c!=null) return c;

      c=new Client(sd);
      clients_s.put(sd,c);
      return c;
      }

   /**
    * Collects the keys that start with prefix plus a dot, with that prefix removed. The dot is
    * appended only if absent, so "db.host" yields "host" for both "db" and "db.".
    */
   private static Properties getProperties(Properties props,String prefix)
      {
      Enumeration e=props.keys();
      Properties n=new Properties();
      int l;

      if(!prefix.endsWith("."))
         prefix=prefix+".";

      l=prefix.length();
      while(e.hasMoreElements())
         {
         String name=(String)e.nextElement();
         if(name.startsWith(prefix))
            n.put(name.substring(l),props.getProperty(name));
         }

      return n;
      }

   }
