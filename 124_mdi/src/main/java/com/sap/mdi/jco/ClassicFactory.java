/*
 * Creates classic-connector destinations from an existing client or from logon data; named
 * destinations are not supported.
 */
package com.sap.mdi.jco;

import com.sap.mw.jco.JCO;

/**
 * Destinations of the classic RFC connector (com.sap.mw.jco).
 */
public class ClassicFactory
  implements JcoFactory
{
  public JcoDestination getDestination(JCO.Client client)
  {
    // A null client gives a null destination rather than an exception.
    if(client==null) return(null);
    return(new ClassicDestination(client,this));
  }

  public JcoDestination getDestination(String name)
  { throw new UnsupportedOperationException("Named destinations need the connector version 3"); }

  public JcoDestination getDestination(String client, String user, String password, String language,
                                       String server, String system, String group)
  {
    // An empty or null group uses the overload with server and system only; otherwise the group is
    // passed as well.
    JCO.Client c=(group==null||group.length()==0)
      ? JCO.createClient(client,user,password,language,server,system)
      : JCO.createClient(client,user,password,language,server,system,group);
    return(getDestination(c));
  }
}
