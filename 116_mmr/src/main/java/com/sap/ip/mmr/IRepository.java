package com.sap.ip.mmr;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.foundation.FilterTypes;
import com.sap.ip.mmr.foundation.IAssociationsContainer;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.IListInstanceInfo;
import com.sap.ip.mmr.foundation.ImageWeb;
import com.sap.ip.mmr.graphics.IGraphic;
import com.sap.ip.mmr.graphics.IGraphicBridge;
import com.sap.ip.mmr.mof14.generic.IInstantiator;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.search.ICollector;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.ip.mmr.tools.IInstanceComparator;
import com.sap.localization.LocalizableText;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefAssociation;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;
import javax.jmi.xmi.XmiReader;
import javax.jmi.xmi.XmiWriter;

/**
 * IRepository is the interface to perform all the CRUD operations on the data. Hence __reveals the data management responsibilities
 * of repository
 */
public interface IRepository extends XmiReader, XmiWriter, IRepositoryClassLoader {

  /**
   * returns connection object of corresponding to this repository
   *
   * @return IConnection object
   */
  public IConnection getConnection();

  /**
   * checks if connection to this repository is open or not
   *
   * @throws ConnectionClosedException of the connection is closed
   */
  void assertConnectionOpen(String aDetail) throws ConnectionClosedException;

  /**
   * returns the workspace names
   */
  public List getWorkspacesAvailable() throws ConnectionClosedException;

  /**
   *  starts transaction for this repository
   *
   * @param aFirst boolean flag if this transaction started during use-case or not
   *
   * @return boolean weather to call finishTransaction-method or not
   *
   * @throws com.sap.ip.mmr.ResourceException, ConnectionClosedException
   */
  public boolean beginTransaction(boolean aFirst) throws  ResourceException, ConnectionClosedException ;

  /**
   *  finishes transaction for this repository
   *
   * @param aFirst boolean flag if this transaction started during use-case or not
   *
   * @return boolean weather to call finalizer-method or not
   *
   * @throws com.sap.ip.mmr.ResourceException, ConnectionClosedException
   */
  public boolean endTransaction(boolean aFirst) throws ResourceException, ConnectionClosedException;

  /**
   *  finishes transaction for this repository with a verification of a list of instances
   *
   * @param instances collection of instances to verify
   * @param aFirst boolean flag if this transaction started during use-case or not
   *
   * @return boolean weather to call finalizer-method or not
   *
   * @throws com.sap.ip.mmr.ResourceException, ConnectionClosedException
   */
  public boolean endTransaction(Collection instances, boolean aFirst) throws ResourceException, ConnectionClosedException;

  /**
   * close repository
   */
  public void finalizer();

  /**
   * method to run the tasks like deploy to database
   */
  public boolean runTask(String taskName, Map properties) throws ConnectionClosedException;

  /**
   * The IConnection variant declares the same exception. The IRepositoryServer variant declares
   * none.
   */
  public long getTimeLastDeployment() throws ConnectionClosedException;

  /**
   * returns if an instance is a new instance or not
   */
  public boolean isNewInstance(String mofId) throws ConnectionClosedException;

  /**
   * creates the create exceptions
   *
   * @param aDetails details of the exception
   */
  public JmiException createCreateException(Object[] aDetails) throws ConnectionClosedException;
  /**
   * writes the first entry and the throwable to the log
   *
   * @param aMessage message in the first entry
   * @param aThrowable the throwable to write
   */
  public void writeThrowableToCategory(String aMessage, Throwable aThrowable);

    
  /**
   * creates a new Graphic.
   */
  public ImageWeb createGraphic(String aGraphicName, Collection aSelectedInstance, java.util.Properties someProperties, String aGeneratorName) throws ConnectionClosedException;

  /**
   * creates a new Graphic by class loader.
   */
  public IGraphic createGraphic(ClassLoader aClassLoader) throws ConnectionClosedException;

  /**
   * creates a new Graphic bridge by class name.
   */
  public IGraphicBridge createGraphicBridge(String aClassNameOfIGraphicBridge) throws ConnectionClosedException;

  /**
   * creates a new empty Collector (used to get more objects for a set of roots)
   *
   */
  public ICollector createCollector() throws ConnectionClosedException;


  /**
   * creates an empty IQueryFilterImpl
   */
  public IQueryFilters createQueryFilters() throws ConnectionClosedException;
  
  /**
   * aSearchDepth ranges from IRepositoryConst.SEARCH_DEPTH_0 to SEARCH_DEPTH_INFINITY. The
   * no-argument overload above leaves the depth to the implementation.
   */
  public IQueryFilters createQueryFilters(int aSearchDepth) throws ConnectionClosedException;


  /**
   * Deletes the workspace
   *
   */
  public void deleteWorkspace(IWorkspace workspace) throws ConnectionClosedException;

  /**
   * creates a RefPackage
   *
   * @param aQualifiedName qualified name of the new package
   * @return the new RefPackage
   */
  public RefPackage createRefPackage(String[] aQualifiedName) throws ConnectionClosedException;

  /**
   * Reads an existing package, while createRefPackage creates one. Both throw
   * ConnectionClosedException once the connection is closed.
   */
  public RefPackage selectRefPackage(String[] aQualifiedName) throws ConnectionClosedException;

  /**
   * Takes a qualified name plus a type name, the same pair of arguments that refClass(String[],
   * String) takes.
   */
  public RefClass selectRefClass(String[] aQualifiedOfType, String aType) throws ConnectionClosedException;

  /**
   * Retrieves all top level packages
   *
   * @return a collection of the top level packages
   */
  public Collection selectTopLevelPackages() throws ConnectionClosedException;

  /**
   * Used for retrieving IRefObjects from list of qualified names
   *
   * @param aQualifiedNames a collection which contains MMRInstances. They must already have a MMR id
   * @return A Collection of MMRInstance
   */
  public Collection select(Collection aQualifiedNames) throws ConnectionClosedException;

  /**
   * Used for retrieving a IRefObjectfrom a MMR Id.
   *
   * @param mofId - A String
   * @return A RefBaseObject
   */
  public RefBaseObject select(String mofId) throws ConnectionClosedException;

  /**
   * Used for storing the instances (Inserting/Updating)
   *
   * @param aCollection a collection which contains MMRInstances already have a MMR id
   * @return A collection which contains the MMRInstances really update/inserted
   */
  public Collection insert(Collection aCollection) throws ConnectionClosedException;
  
  /**
   * The single-instance form returns a boolean, while the collection form returns the instances
   * that were actually inserted or updated.
   */
  public boolean insert(IMMRInstance instance) throws ConnectionClosedException;
  
  

  /**
   * Used for deleting the instances
   *
   * @param aCollection a collection which contains MMRInstances already have a MMR id
   * @return A collection which contains the MMRInstances really deleted
   */
  public Collection delete(Collection aCollection) throws ConnectionClosedException;



  /**
   * a List of RefBaseObjects have to be specified
   * Used for searching the instances (Retrieving).
   *
   * @param arrayQNameOfType - A String[] - The type qualified Name
   * @param filter - A SearchFilters - an object containing all the search options/filters
   * @return A List of IRefObjects
   */
  public List query(String[] arrayQNameOfType, IQueryFilters filter, boolean isOnlyTopLevelPackageSearched, boolean isDeprecatedVisible) throws ConnectionClosedException;

  /**
   * for details of argument handling, see com.sap.ip.mmr.search.ICollector
   * returns Tuple of depth objects (tree of depth), or only objects in a collection
   * returned types in the collection have to be a subtype of aFilter.getNameOfTheType() (defined in ICollector)
   * aFilter.getLikePatterns have to be null always (no search for more than one attribute or its values possible)
   *
   */
  public List collect(Collection someIRefObjects, String aNameOfRefProperty, FilterTypes aCollectionType, int aDepth, boolean aListMustBeDisjoint, java.util.Set someClasses) throws ConnectionClosedException;


  /**
   * Retrieves a IRefObject having a given qualified name
   *
   * @param qualifiedName qualified name of returned object
   * @return a IRefObject having the qualified name... or null if does not exist
   */
  public IMMRInstance resolveQualifiedName(String[] qualifiedName) throws ConnectionClosedException;

  /**
   * Retrieves the associations of an instance
   *
   * @param aMmrId the mmr id of the instance
   * @param aTableName the table name of the instance type
   * @return the associations of the instance
   */
 public IAssociationsOfObject selectAssoc(String aMmrId, String aTableName) throws ConnectionClosedException;

  /**
   * returns all types
   */
  public java.util.Collection selectAllTypes() throws BaseException, BaseRuntimeException, ConnectionClosedException ;

  /**
   * search for instances of a given type and its subtypes with matching info attributes
   */
  public IListInstanceInfo selectInstanceInfos(String[] arrayQNameOfType, String aWorkspace, boolean includeSubtypes) throws BaseException, BaseRuntimeException;

  /**
   * search for the instances of a given type (including the subtypes, if specified)
   *
   * @return java.util.Collection of IMMRInstance
   */
  public java.util.Collection selectAllOfType(String[] aQualifiedNameOfType, boolean isDeprecatedVisible, boolean isSubtypesNeeded) throws ConnectionClosedException ;

  /**
   * Takes the arguments of IPersistence.selectTexts without the connection. aTableName is the
   * table of the instance's type, as in selectAssoc.
   */
  public java.util.Map selectTexts(String anInstanceMmrId, String aTableName) throws ConnectionClosedException;

  /**
   * Declares BaseException and BaseRuntimeException rather than ConnectionClosedException, unlike
   * most methods here.
   */
  public void setAllTexts(IMMRInstance anIMMRInstance) throws BaseException, BaseRuntimeException;
  
  public IAssociationsContainer getAssociationsContainer() throws ConnectionClosedException;
  
  /**
   * sets the data processed for the current workspace, if the cursor works by part of the selected Strings
   *   
   * @param workspace
   */
  public void workspaceContentHasChanged(IWorkspace workspace) throws ConnectionClosedException;
 

  /**
   * Returns the mmr classLoader (PlugInMetaData)
   */
  public ClassLoader getClassLoaderMMR() throws ConnectionClosedException;

  /**
   * creates an Instance of the given type
   * @param className String - the classname of the IMMRInstance class to create. may be null, then the given type is only an entry in the HashMapBD mapping from mmr-names to java-names
   * @param qNameOfType String[] - the qualified Name of the Type to create
   * @param listInfos List - the attribute and values to set. List of List. In each low list are 3 entries: the attributeName, the type, the value
   * @param anIsSubtypesNeeded if weather subtypes of the given types is allowed or not
   */
  public Object createInstance(String className, String[] qNameOfType, List listInfos, boolean anIsSubtypesNeeded) throws ConnectionClosedException;
  
  /**
   * creates an instance of the given type with the given values
   *
   * @param qNameType qualified name of the type to create
   * @param list values to be set. the List consists of 3 elements: attributName, attributClassname, attributValue
   */
  public RefObject createMMRObject(String[] qNameType, List list) throws ConnectionClosedException;

  /** methods from the JMI RefPackage interface **/
  /**
   * Resolves a reference to a refPackage instance.
   *
   * @param qNameType a qualified name of the type of reference to resolve
   * @param name name of instance to resolve
   *
   * @return refPackage instance.
   *
   * @throws JmiException if the refPackage does not exist.
   */
  public RefPackage refPackage(String[] qNameType, String name) throws ConnectionClosedException;

  /**
   * Resolves a reference to a refAssociation instance.
   *
   * @param qNameType a qualified name of the type of reference to resolve
   * @param name name of instance to resolve
   *
   * @return refAssociation instance.
   *
   * @throws JmiException if the refAssociation does not exist.
   */
  public RefAssociation refAssociation(String[] qNameType, String name) throws ConnectionClosedException;

  /**
   * Resolves a reference to a refClass instance.
   *
   * @param qNameType a qualified name of the type of reference to resolve
   * @param name name of instance to resolve
   *
   * @return refClass instance.
   *
   * @throws JmiException if the refClass does not exist.
   */
  public RefClass refClass(String[] qNameType, String name) throws ConnectionClosedException;

  /**
   * Gets all the objects of the given type and subtypes.
   *
   * @param someQName type of object for which all the objects needs to be retrieved.
   *
   * @return collection of the objects.
   *
   * @throws JmiException if the refObject does not exist.
   */
  public Collection refAllOfClass(String[] someQName);

  /**
   * Creates a struct of the given type, set its fields to the given values and returns it.
   *
   * @param qName - A String[] - The type qualified Name
   * @param structDef - List of List of 3 entries - the attributes and their values. The format is: [[attributName, typeName, value],[attributName, typeName, value],[attributName, typeName, value]...]
   * @param typeName - A String - The qualified name of the Type
   * @return refStruct instance.
   *
   * @throws JmiException if the refObject does not exist.
   */
  public RefStruct refCreateStruct(String[] qName, List structDef, String typeName) throws TypeMismatchException, ConnectionClosedException;

  /**
   * Returns the enumeration literal of the given enumeration type.
   *
   * @param someQName - A String[] - The type qualified Name
   * @param anEnumLiteral - the enumeration literal
   * @return refEnum instance.
   *
   * @throws JmiException if the refEnum does not exist.
   */
  public RefEnum refGetEnum(String[] someQName, String anEnumLiteral) throws ConnectionClosedException;

  /**
   * Get the icon file for an node
   */
  public String getIconName(String anInstanceMofId) throws ConnectionClosedException;

  /**
   * Get the icon file for an instance
   */
  public InputStream getIconByQualifiedName(String anInstanceQName) throws ConnectionClosedException;
    
  /**
   * Get the icon file for an instance
   */
  public InputStream getIcon(String anMofId) throws ConnectionClosedException;
    

  /**
   * add all instances and all referenced instances to the cache
   */
  public void addToCache(Collection someIRefObjects) throws ConnectionClosedException;

  /**
   * create Instantiator
   */
  public IInstantiator createInstantiator() throws ConnectionClosedException;

  /**
   * deletes the package in the database, but not its subpackages
   */
  public void refDelete(RefPackage somePackage) throws ConnectionClosedException;

  /**
    * removes all association instances from the MMRAssociationInstance
    *
    * @param refObject refObject for which all the links need to be removed
    */
  void removeAllLinks(RefObject refObject) throws ConnectionClosedException;

  /**
   * returns the text in the selected language, which has the id someId
   * only for MOFInstances
   */
  public LocalizableText getLocalizableText(String someId, Object[] someArguments);
  
  /**
   * switches the MMR_TraceLevel System.Property. 
   * 
   * @param newState new state of trace
   */
  public void setMmrTraceLevel(int newState);
  
  /**
   * writes a xml stream from some collection or a model
   * 
   * @param out AMMR stream to write into
   * @param anElementToExport either collection of model
   */
   public void writeXmlStream(OutputStream out, Object anElementToExport) throws Exception;
    
  /**
   * reads a xml stream and returns a collection
   * 
   * @param anInputStream MMR stream which is read
   * @return collection of instances of the stream
   */
   public List readXmlStream(InputStream anInputStream) throws Exception;


  
  /**
   * Declares the checked BaseException, so callers must handle failures of the comparison.
   */
  public void determineResourcesChange(java.util.Collection someResources, java.util.Collection changedResources, boolean isDeepCheck) throws BaseException;
    
  /**
   * verifies the constraints of the given instances
   */
  public Collection verifyConstraints(Collection instances, boolean isRecursiv);
   
  public void registerConnectionForTrace(IConnection connection);

  /**
   * Lets callers test the state without an exception, whereas assertConnectionOpen throws
   * ConnectionClosedException when the connection is closed.
   */
  public boolean isClosed();  
   
  /**
   * Replaces the connection that getConnection returns for this repository.
   */
  public void setConnection(IConnection connection);  
  
  /**
   * clears cache and transactions information
   */
  public void clear();  
  
  /**
   * create a comparator to find difference in instances
   */
  public IInstanceComparator createInstanceComparator();
  
  /**
   * create a List of all Information messages and delete these messages user 
   *  
   * @return List with strings
   */
  public List getMessages();
  
  /**
   * returns "result list" with strings of all errors concerning persistence
   * like wrong Properties in persistence file ( database connection aso.)
   */ 
  public Collection checkPersistence();  
  
   /**
   * creates a shallow copy of an instance
   * Association container or instances are not set, have to set them outside
   * 
   */
  public IMMRInstance createClone(IMMRInstance oldInstance);
  
}
