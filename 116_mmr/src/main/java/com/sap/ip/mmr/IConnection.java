package com.sap.ip.mmr;

import com.sap.exception.BaseException;
import com.sap.ip.mmr.foundation.PerformanceData;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.search.IQueryFilters;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefPackage;
import javax.jmi.xmi.XmiReader;
import javax.jmi.xmi.XmiWriter;

/**
 * Extending XmiReader and XmiWriter means a connection itself reads and writes XMI, alongside its
 * repository operations.
 */
public interface IConnection extends XmiReader, XmiWriter {
  /**
   * Start a transactions
   */
  public LocalTransaction getLocalTransaction() throws ResourceException;

  /**
   * Close the connection
   */
  public void close() throws ResourceException;

  /**
   * connection spec, specifies the user of the connection and parameters
   */
  ConnectionSpec getConnectionSpec();

  /*
   * Id of the connection which is different in the server and client
   */
  String getConnectionId();

  /**
   * returns the workspace names
   */
  public List getWorkspacesAvailable() throws ConnectionClosedException;

  /**
   * deletes a workspace
   */
  public void deleteWorkspace(IWorkspace workspace) throws ConnectionClosedException;

  /**
   * The result is a boolean, and the method fails with ConnectionClosedException once the
   * connection is closed.
   */
  public boolean runTask(String taskName, Map parameters) throws ConnectionClosedException;

  /**
   * creates a RefPackage
   *
   * @param aQualifiedName qualified name of the new package
   * @return the new RefPackage
   */
  public RefPackage createRefPackage(String[] aQualifiedName) throws ConnectionClosedException;

  /**
   * Looks up an existing package by qualified name, whereas createRefPackage makes a new one under
   * that name.
   */
  public RefPackage selectRefPackage(String[] aQualifiedName) throws ConnectionClosedException;

  /**
   * return an instantiated instance
   *
   * @param aQualifiedName qualified name of the Instance
   */
  public IMMRInstance resolveQualifiedName(String[] aQualifiedName) throws ConnectionClosedException;

  /**
   * search for instances of a given type (incl. all subtypes, if specified) with matching attribute expressions
   *
   * @param aQualifiedNameOfType qualified name of the type or <code>null</code> if no type specific search is to be performed
   * @param aFilters it is possible to define expressions on the attributes of the instances of the specified type
   * @param isOnlyTopLevelPackageSearched only total level partitions are viewed
   * @param isDeprecatedVisible objects with a deprecated flag set to DEPRECATED_FOR_CUSTOMER will only be returned, if set
   * @return collection of instances matching the search result
   */
  public List query(String[] aQualifiedNameOfType, IQueryFilters aFilters, boolean isOnlyTopLevelPackageSearched, boolean isDeprecatedVisible) throws ResourceException;

  /**
   * query of the instances of a type given by its qualified name as a list of name parts; deprecated objects are not returned
   */
  public default List queryM1(List aQualifiedNameOfType, IQueryFilters aFilters, boolean isOnlyTopLevelPackageSearched) throws ResourceException, javax.resource.ResourceException {
    return query((String[]) aQualifiedNameOfType.toArray(new String[aQualifiedNameOfType.size()]), aFilters, isOnlyTopLevelPackageSearched, false);
  }

  /**
   * creates an empty IQueryFilters
   */
  IQueryFilters createQueryFilters() throws ConnectionClosedException;

  /**
   * searchDepth uses the scale of IRepositoryConst, from SEARCH_DEPTH_0 (no search) to
   * SEARCH_DEPTH_INFINITY (Integer.MAX_VALUE, no limit).
   */
  IQueryFilters createQueryFilters(int searchDepth) throws ConnectionClosedException;

  /**
   * returns the Repository, creates it if necessary
   */
  public IRepository getRepository() throws ConnectionClosedException;


  /**
   * returns true, if connection is closed
   */
  boolean isClosed();

  /**
   * sets performance data information
   */
  void setPerformanceData(PerformanceData performanceData);
  /**
   * returns performance data information
   */
  PerformanceData getPerformanceData();

  public void incrementCounter(String category, String value);
  public long getTimeLastDeployment() throws ConnectionClosedException;

  /**
   * sets the data processed for the current workspace, if the cursor works by part of the selected Strings
   *
   * @param workspace the current workspace
   */
  public void workspaceContentHasChanged(IWorkspace workspace) throws  ConnectionClosedException;

  /**
   * switches the MMR_TraceLevel System.Property.
   *
   * @param newState new state of trace
   */
  public void setMmrTraceLevel(int newState);

  public void determineResourcesChange(java.util.Collection resources, java.util.Collection changedResources, boolean isDeepCheck) throws BaseException;

  /**
   * isRecursiv widens the check beyond the given instances, as IRepository.verifyConstraints does.
   */
  public Collection verifyConstraints(Collection instances, boolean isRecursiv);

  public List getMessages();

  public Collection checkPersistence();

   /**
    * creates a shallow copy of an instance
    * Association container or instances are not set, have to set them outside
    *
    */
  public IMMRInstance createClone(IMMRInstance oldInstance);


  /**
   * Carries one problem found by a check. The kind should be one of the ERROR_* codes below, but
   * the constructor does not verify this.
   */
  static class CheckResult {
    /**
     * The codes 0 to 4 must stay distinct, because a CheckResult is told apart only by comparing
     * getKind() with them.
     */
    public static final int ERROR_FILE_MISSING = 0;
    public static final int ERROR_FILE_OBSOLETE = 1;
    public static final int ERROR_REFERENCED_INSTANCE_MISSING = 2;
    public static final int ERROR_ASSOCIATIONS_UNREADABLE = 3;
    public static final int ERROR_PARTITION_UNREADABLE = 4;
    private int kind;
    /**
     * Stays null until setObjectsInError is called. The getter returns the stored array itself, so
     * changes to it are visible to every holder.
     */
    private Object[] objectsInError;

    public CheckResult(int kind) {
        this.kind = kind;
    }
    public int getKind() {
        return kind;
    }
    public Object[] getObjectsInError() {
        return objectsInError;
    }
    public void setObjectsInError(Object[] objectsInError) {
        this.objectsInError = objectsInError;
    }
  }
}
