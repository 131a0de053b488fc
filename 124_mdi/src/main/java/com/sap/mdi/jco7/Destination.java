/*
 * Adapts a JCo destination to the JcoDestination interface. A destination is either looked up by
 * name through the destination manager or wrapped as given. Its name is kept so that execute can
 * look it up again and retry after a failure. Checked JCo exceptions are turned into whatever
 * Factory.makeException builds and thrown from there. Repositories are built anew on each request
 * from the wrapped destination, and connect and disconnect do nothing.
 */
package com.sap.mdi.jco7;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.mdi.jco.JcoAttributes;
import com.sap.mdi.jco.JcoDestination;
import com.sap.mdi.jco.JcoFactory;
import com.sap.mdi.jco.JcoFunction;
import com.sap.mdi.jco.JcoRepository;

public class Destination
  implements JcoDestination
{
  private JCoDestination destination=null;
  /**
   * Set from the constructor argument or from the wrapped destination's own name, and used only
   * for the re-lookup in execute.
   */
  private String name=null;
  private JcoFactory factory=null;

  /**
   * Factory methods
   */

  public static Destination make(String name,JcoFactory factory)
  {
    if(name==null) return(null);
    return new Destination(name,factory);
  }

  public static Destination make(JCoDestination destination,JcoFactory factory)
  {
    if(destination==null) return(null);
    return(new Destination(destination,factory));
  }

  /**
   * Private implementation constructor
   */

  private Destination(String name,JcoFactory factory)
  {
    try{
      this.destination=JCoDestinationManager.getDestination(name);
    }
    catch(JCoException ex){
      // The constructor does not declare JCoException, so a failed lookup surfaces as the
      // converted exception and no object is created.
      throw(Factory.makeException(ex));
    }

    this.factory=factory;
    this.name=name;
  }

  private Destination(JCoDestination destination,JcoFactory factory)
  {
    this.destination=destination;
    this.factory=factory;
    this.name=destination.getDestinationName();
  }

  /**
   * Execute function remotely
   */

  public void execute(JcoFunction function)
  {
    try{
      ((JCoFunction)function.getContent()).execute(destination);
    }
    catch(JCoException ex){
      // Only exception group 180 leads to a retry, and any other group is rethrown at once. The
      // retry replaces the stored destination, so later calls also use the fresh lookup. A failure
      // on the retry is thrown whatever its group, with no further attempt.
      if(ex.getGroup()!=180){
        throw(Factory.makeException(ex));
      }
      // Look the destination up again and retry once
      try{
        this.destination=JCoDestinationManager.getDestination(name);
        ((JCoFunction)function.getContent()).execute(destination);
      }
      catch(JCoException e){
        throw(Factory.makeException(e));
      }
    }
  }

  /**
   * Get current invocation language
   */

  public String getLanguage()
  { return(destination.getLanguage()); }

  /**
   * Get current user name
   */

  public String getUser()
  { return(destination.getUser()); }

  /**
   * Get current attributes
   */

  public JcoAttributes getAttributes()
  {
    try{
      // Attributes.make returns null if JCo returns no attributes object.
      return(Attributes.make(destination.getAttributes()));
    }
    catch(JCoException ex){
      throw(Factory.makeException(ex));
    }
  }

  /**
   * Dummy methods
   */

  public void connect()
  {}

  public void disconnect()
  {}

  /**
   * Get factory instance
   */

  public JcoFactory getFactory()
  { return(factory); }

  /**
   * Get dictionary metadata repository
   */

  public JcoRepository getRepository()
  { return(Repository.make("",destination)); }

  /**
   * Repository's constructor does not read the name, so this behaves like the no-argument form.
   * Each call fetches the repository and the partner release again.
   */
  public JcoRepository getRepository(String name)
  { return(Repository.make(name,destination)); }

  /**
   * Get embedded object's content
   */

  public Object getContent()
  { return(destination); }

  /**
   * Get client number
   */

  public String getClient()
  { return(destination.getClient()); }

  /**
   * Get R/3 system ID
   */

  public String getSystemID()
  { return(destination.getR3Name()); }
}
