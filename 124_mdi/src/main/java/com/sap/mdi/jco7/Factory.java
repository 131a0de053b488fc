/*
 * Version-3 JcoFactory in which only the by-name overload builds a destination, passing this
 * factory to Destination.make. The client and logon-data overloads always throw
 * UnsupportedOperationException. makeException converts a connector exception into a
 * MetaDataAccessException that keeps the connector's key, its message and the exception itself as
 * cause.
 */
package com.sap.mdi.jco7;

import com.sap.conn.jco.JCoException;
import com.sap.mdi.MetaDataAccessException;
import com.sap.mdi.jco.JcoDestination;
import com.sap.mdi.jco.JcoFactory;
import com.sap.mw.jco.JCO;

/**
 * Destinations of the RFC connector version 3, which are configured by name.
 */
public class Factory
  implements JcoFactory
{
  public JcoDestination getDestination(String name)
  { return(Destination.make(name,this)); }

  public JcoDestination getDestination(JCO.Client client)
  { throw new UnsupportedOperationException("Clients of the classic connector need the classic factory"); }

  public JcoDestination getDestination(String client, String user, String password, String language,
                                       String server, String system, String group)
  { throw new UnsupportedOperationException("The connector version 3 takes destinations by name"); }

  /**
   * The exception of the metadata access for an exception of the connector, with its key.
   */
  public static MetaDataAccessException makeException(JCoException ex)
  { return(new MetaDataAccessException(ex.getKey(),ex.getMessage(),ex)); }
}
