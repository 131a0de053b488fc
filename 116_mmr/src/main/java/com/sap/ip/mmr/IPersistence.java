package com.sap.ip.mmr;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.IListInstanceInfo;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.search.IQueryFilters;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.jmi.reflect.RefBaseObject;
import javax.naming.NamingException;

/**
 * IPersistence is the interface to perform all the CRUD operations on the data. Hence __reveals the data management responsibilities
 * of the persistence
 */
public interface IPersistence extends IRepositoryClassLoader {
    /**
     * set the RepositoryServer
     *
     * @param server the repository server (used to initialize)
     */
    public void setRepositoryServer(IRepositoryServer server);

    /**
     * Performs transaction operations at transaction begin
     */
    public boolean transactionBegin(IConnection connection) throws BaseException, BaseRuntimeException;

    /**
     * Performs transaction operations before the commit
     */
    public boolean transactionBeforeCommit(IConnection connection, Collection toBeInserted, Map ChangedInstances, Collection toBeDeleted)
    throws BaseException, BaseRuntimeException;

    /**
     * Performs transaction operations at commit
     */
    public boolean transactionCommit(IConnection connection) throws BaseException, BaseRuntimeException;

    /**
     * Performs transaction operations at rollback
     */
    public boolean transactionRollback(IConnection connection) throws BaseException, BaseRuntimeException;

    /**
     * Performs the final operations in the persistence before the instances is logically removed
     */
    public void finalizer() throws BaseException, BaseRuntimeException;

    /**
     * Performs on connection close
     */
    public void connectionClosed(IConnection connection) throws BaseException, BaseRuntimeException;

    /**
     * returns the workspace names
     */
    public List getWorkspacesAvailable(IConnection connection);

    /**
     * registers a workspace
     *
     * @return true, if workspace was not registered before, false otherwise
     */
    public boolean registerWorkspace(IWorkspace workspace);

    /**
     * deregisters a workspace from the persistence
     *
     * @return true,  if workspace was registered before, false otherwise
     */
    public boolean deregisterWorkspace(IWorkspace workspace);

    /**
     * deletes a workspace
     */
    public void deleteWorkspace(IWorkspace workspace);

    /**
     * returns the qualified names of the MOF packages associated with this persistence
     */
    public List getMofPackageNamesResponsible();

    /**
     * initialization method called after constructor
     *
     * @throws com.sap.exception.BaseException
     */
    public boolean initialize() throws BaseException, BaseRuntimeException, NamingException;

    /**
     * get the properties which must have been set as parameters
     */
    public Properties getProperties();
    
    /**
     * @return the attribute description for workspace selection
     */
    public Collection getWorkspaceAttributeDescriptions();

    /**
     * returns "result list" with strings of all errors concerning persistence
     * like wrong Properties in persistence file ( database connection aso.)
     *
     * @param connection the connection to check the persistence for
     */
    public Collection checkPersistence(IConnection connection);

    /**
     * insert a collection of new IMMRInstances to the repository. Note: given IMMRInstances already have a MMR id.
     *
     * @param instances - A-collection of IMMRInstances... with ids
     * @throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException
     */
    public Collection insert(IConnection connection, Collection instances) throws BaseException, BaseRuntimeException;

    /**
     * deletes a collection of IMMRInstances types from the repository
     *
     * @param instances - A-collection of IMMRInstances.
     * @throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException
     */
    public Collection delete(IConnection connection, Collection instances) throws BaseException, BaseRuntimeException;

    /**
     * deletes all instances from the persistence
     */
    public void deleteAll(IConnection connection) throws BaseException, BaseRuntimeException;

    /**
     * read instances from the repository with a given MMR id
     *
     * @param instancesIds - A-collection of Strings - the mmr ids of the instances to read
     * @return instances - A-collection of IMMRInstances.
     * @throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException
     */
    public Collection select(IConnection connection, Collection instancesIds) throws BaseException, BaseRuntimeException;

    /**
     * returns all language dependent texts
     *
     * @param connection the connection, physical to the repositoryServer
     * @param theInstanceMmrId for this instance
     * @param aTableName table in which the MMRInstanceData lives (meta information of the type which defines this object)
     * @return a java.util.Map with the key: languageKey and Values: a Map with key:attributeName and Value:Text
     */
    public java.util.Map selectTexts(IConnection connection, String theInstanceMmrId, String aTableName) throws BaseException, BaseRuntimeException;

    /**
     * sets all language dependent texts of an instance
     *
     * @param connection the connection, physical to the repositoryServer
     * @param instance the instance for which the texts should be set.
     */
    public void setAllTexts(IConnection connection, IMMRInstance instance) throws BaseException, BaseRuntimeException;

    /**
     * search for instances of a given type or its subtypes with matching info attributes
     *
     * @param aQualifiedNameOfType qualified name of type
     * @param aWorkspaceName name of the workspace to search in
     * @param includeSubtypes true, if subtypes should be searched
     * @return IListInstanceInfo with the matching instances
     * @throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException
     */
    public IListInstanceInfo selectInstanceInfos(IConnection connection, String[] aQualifiedNameOfType, String aWorkspaceName, boolean includeSubtypes) throws BaseException, BaseRuntimeException;

    /**
     * search for the instances of a given type (including the subtypes, if specified)
     * Only the instances in the persistence which verify the given parameters   are returned.
     *
     * @param aQualifiedNameOfType name of the type
     * @param includeSubtypes flag to signal if subtypes should be searched too
     * @throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException
     * @return Collection of MMRInstance
     */
    public Collection selectAllOfType(IConnection connection, String[] aQualifiedNameOfType, boolean includeSubtypes) throws  BaseException, BaseRuntimeException;

    /**
     * returns all types of the persistence
     *
     * @throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException
     */
    public Collection selectAllTypes(IConnection connection) throws BaseException, BaseRuntimeException;


    /**
     * return info related to all top level packages (to check uniqueness of names)
     */
    public Collection selectTopLevelPackages(IConnection connection) throws BaseException, BaseRuntimeException;

    /**
     * insert association instances to the persistence. Note: given associations instances already have a MMR id.
     *
     * @param aCollectionOfAssociationToInsert the associations to insert
     *
     * @throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException
     *
     * @return info about execution of the method
     */
    public boolean insertAssoc(IConnection connection, Map aCollectionOfAssociationToInsert) throws BaseException, BaseRuntimeException;

    /**
     * delete IAssociationInstance objects from the repository
     *
     * @param associations A-collection of IAssociationInstance.
     * @return info about execution of the method
     * @throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException
     */
    public boolean deleteAssoc(IConnection connection, Collection associations) throws BaseException, BaseRuntimeException;

    /**
     * @throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException
     * @return the associations of the instance
     */
    public IAssociationsOfObject selectAssoc(IConnection connection, String aMmrInstanceMmrId, String aTableName) throws BaseException, BaseRuntimeException;


    /**
     * Used for searching the instances
     *
     * @param qualifiedName - A String[] - The type qualified Name
     * @param filter - A SearchFilters - an object containing all the search options/filters
     * @param includeSubtypes - A boolean saying if search includes sub-classes or not
     * @param includeDeprecated - A boolean saying if deprecated instances are returned too
     * @return A List of IRefObjects
     * @throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException
     */
    public List query(IConnection connection, String[] qualifiedName, IQueryFilters filter, boolean includeSubtypes, boolean includeDeprecated) throws BaseException, BaseRuntimeException;

    /**
     * Retrieves a IRefObject having a given qualified name
     *
     * @param qualifiedName - A String[] - The qualified Name of returned object
     * @return a IRefObject having the qualified name... or null if does not exist
     * @throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException
     */
    public IMMRInstance resolveQualifiedName(IConnection connection, String[] qualifiedName) throws BaseException, BaseRuntimeException;


   /**
    * get qualified name for an object
    *
    * @param refObject refObject whose qualified name should searched
    * @return qualified name
    * @throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException
    */
   public String[] getQualifiedName(IConnection connection, RefBaseObject refObject) throws BaseException, BaseRuntimeException;

    /**
    * returns mofId of the instance which given qualifiedName
    *
    * @param aQualifiedName - A String[] - the qualified name
    * @return the mofId of the instance which given qualifiedName, null if there is no instance
    * @throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException
    */
  public String getMappedMofId(IConnection connection, String[] aQualifiedName) throws BaseException, BaseRuntimeException;

   /**
   * returns qualifiedName of the instance which has the given mofId
   *
   * @return the qualified of the instance which has the mof, null if here is no such an instnace
   * @throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException
   */
  public String[] getMappedQualifiedName(IConnection connection, String mofId) throws BaseException, BaseRuntimeException;

  /**
   * sets the data processed for the current workspace, if the cursor works by part of the selected Strings
   */
  public void workspaceContentHasChanged(IConnection connection, IWorkspace workspace);  
}
