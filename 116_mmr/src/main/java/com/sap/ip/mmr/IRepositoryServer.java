package com.sap.ip.mmr;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.foundation.HashMapBidirectional;
import com.sap.ip.mmr.persistence.IWorkspace;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefBaseObject;
import javax.naming.Context;

/**
 * RepositoryServer encapsulates the repository has several repositories
 * and the functions like transaction aso.
 */
public interface IRepositoryServer extends IPersistence, IPlugIn {

  /**
   * @return the JNDI initial context
   */
  public Context getJndiInitialContext();


  /**
   * Get the native Db table names for the corresponding MMR names (qName) of the association ends.
   * The result is a String array with 3 elements.
   * (tableName, columnA, columnB)
   * The tablaName is the name of the table, which is associated with the association end.
   * One of the objects columnA or columnB is stored in the table tableName in the column columnA or columnB.
   * (corresponding to the passed association end).
   *
   *
   * @param persistence which contains these types  
   * @param mmrName
   */
  public String[] resolveAssociationName(IPersistence persistence, IConnection connection, String mmrName);

  /**
   * resolves an instance by its name
   *
   * @return Instance if found, otherwise null
   */
  public IMMRInstance resolveQualifiedName(IPersistence persistence, IConnection connection, String[] qNameAttribute) throws BaseException, BaseRuntimeException;

  /**
   * create a mof id
   */
  public String createMofId();

  /**
   * returns the repository information issued by the repository server
   */
  public String getMMRDBInformation(Map parameters);

  /**
   * method to run the tasks like deploy to database
   */
  public boolean runTask(IConnection connection, String taskName, Map properties);

  /**
   * Unlike the IRepository and IConnection variants, this one takes no connection and declares no
   * ConnectionClosedException.
   */
  public long getTimeLastDeployment();

  /**
   * If no mofId is given a new instance with mofId is generated.
   * Else the instance  is instantiated
   * @param connection
   * @param typeQNameString
   * @param attributeValues
   * @param placeInCache
   */
  public RefBaseObject createInstance(IConnection connection, String typeQNameString, List attributeValues, boolean placeInCache);

        /**
     * creates a shallow copy of an instance
     * Association container or instances are not set, have to set them outside
     *
     */
    public IMMRInstance createClone(IRepository repository, IMMRInstance oldInstance);


  public Set getPersistenceComponent(String string);


  /**
   * create a Map which also be accessed by value
   */
  public HashMapBidirectional createHashMapBidirectional() ;

  /**
   * true, if server is already finalized
   */
  public boolean isFinalized();

  /**
   * sets, if server is finalized
   */
  public void setFinalized(boolean finalized);

  public String getState();

  /**
   * Redeclares the IPersistence method. Registering the same workspace twice returns true the
   * first time and false the second.
   */
  public boolean registerWorkspace(IWorkspace workspace);

  /**
   * Redeclares the IPersistence method. It returns false for a workspace that was never registered
   * or is already deregistered.
   */
  public boolean deregisterWorkspace(IWorkspace workspace);  

  /**
   * Registers a persistence component (e.g. the persistence of a workspace kept in another
   * system) with the repository engine.
   */
  public java.util.Collection registerPersistenceComponent(IPersistence persistenceComponent);

  public boolean deployToDB();
}
