/*
 * Adapts a classic connector client to the JcoDestination interface. connect and execute turn
 * connector exceptions into MetaDataAccessException with the same key, which lets callers such as
 * DDFactory act on keys like NOT_FOUND. Attributes and repositories are created anew on each call
 * from the live client.
 */
package com.sap.mdi.jco;

import com.sap.mw.jco.JCO;
import com.sap.mdi.MetaDataAccessException;

/**
 * Destination over a client of the classic RFC connector.
 */
public class ClassicDestination
  implements JcoDestination
{
  private final JCO.Client client;
  private final JcoFactory factory;

  ClassicDestination(JCO.Client client,JcoFactory factory)
  {
    this.client=client;
    this.factory=factory;
  }

  public void connect()
  {
    try{
      client.connect();
    }
    catch(JCO.Exception ex){
      throw(new MetaDataAccessException(ex.getKey(),ex.getMessage(),ex));
    }
  }

  public void disconnect()
  { client.disconnect(); }

  public void execute(JcoFunction function)
  {
    try{
      // The function must hold a classic JCO.Function as its content, as ClassicFunction does; any
      // other content fails the cast.
      client.execute((JCO.Function)function.getContent());
    }
    catch(JCO.Exception ex){
      throw(new MetaDataAccessException(ex.getKey(),ex.getMessage(),ex));
    }
  }

  public JcoAttributes getAttributes()
  {
    return(new JcoAttributes(){
      public String getLanguage() { return(client.getLanguage()); }
      // The release is read from the client's properties, with 700 as the default when the
      // property is not set.
      public String getPartnerRelease() { return(client.getProperties().getProperty("jco.client.release","700")); }
    });
  }

  public String getClient()
  { return(client.getClient()); }

  public String getLanguage()
  { return(client.getLanguage()); }

  public String getUser()
  { return(client.getUser()); }

  public String getSystemID()
  { return(client.getSystemID()); }

  public JcoFactory getFactory()
  { return(factory); }

  /**
   * Each call creates a new repository named MDI_ followed by the client's connection handle.
   */
  public JcoRepository getRepository()
  { return(getRepository("MDI_"+client.getConnectionHandle())); }

  public JcoRepository getRepository(String name)
  { return(new ClassicRepository(JCO.createRepository(name,client))); }

  public Object getContent()
  { return(client); }
}
