package com.sap.ip.mmr;

import java.util.Collection;
import java.util.Map;

/**
 *   A task run by the repository server
 */
public interface ITask {
  /**
   * the path of the XML file
   */
  public static final String PROPERTY_SRCPATH = "srcpath";
  /**
   * stream of XMI
   */
  public static final String PROPERTY_SRCSTREAM = "srcstream";
  /**
   * common destination path
   */
  public static final String PROPERTY_DSTPATH = "dstpath";
  /**
   * destination path for generated API 
   */
  public static final String PROPERTY_DSTPATH_API = "dstpathAPI";
  /**
   * destination path for generated IMPL
   */
  public static final String PROPERTY_DSTPATH_IMPL = "dstpathIMPL";
  /**
   * name of the task to run
   */
  public static final String PROPERTY_TASKCLASSNAME = "taskClassName";
  /**
   * classpath for reading the xmi files 
   */
  public static final String PROPERTY_CLASSPATH = "classpath";
  /**
   * ommunication mechanism between the task
   */
  public static final String PROPERTY_COLLECTION = "collection2";
  /**
   * communication mechanism of instances to be deleted from database 
   */
  public static final String PROPERTY_COLLECTION_DELETED = "collectionDeleted";
  /**
   * information if resources should be verified before building
   */
  public static final String PROPERTY_VERIFY = "verifyBeforeBuild";
  /**
   * deployUnit name e.g. "BI_NETWEAVER" 
   */
  public static final String PROPERTY_DELOY_UNIT_NAME = "deployUnitName"; 
  
  /**
   * should the generation be done light weight, parameter is boolean
   */
  public static final String PROPERTY_GENERATE_LIGHT = "generateLight"; 

  /**
   * Receives the server, the connection and both instance collections. PROPERTY_COLLECTION and
   * PROPERTY_COLLECTION_DELETED name the ways instances are passed between tasks.
   */
  public boolean runTask( IRepositoryServer repositoryServer, IConnection connection, Collection toBeInserted, Collection toBeDeleted, Map taskResults);
  
  public String getTaskID();
  
  /**
   * Dependencies are held as ITask objects, kept through addTaskDependend and removeTaskDependend,
   * while getTaskID gives a String identifier.
   */
  public java.util.Collection getTasksDependsOn();
  
  public void addTaskDependend(ITask dependendTask);
  
  public void removeTaskDependend(ITask dependendTask);
  
  public Collection getResults();
}
