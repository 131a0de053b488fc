package com.sap.ip.bi.bics.objectservices.consumer;

import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;

import java.util.Map;

/**
 * System node is an entry point node on the root list.
 * It represents a system configured on the system landscape master system.
 */
public interface IOsConsumerNodeSystem extends IOsConsumerNode
{
  /**
   * Creates a new object corresponding to node type in the target system.
   * @param newNodeType type of new object
   * @param newTechnicalName technical name of new object
   * @param parentFolder
   * @return created node or null if the operation was not successful
   * @throws IllegalArgumentException if a parameter is invalid
   */
  public IOsConsumerNode createByName(OsNodeType newNodeType,
                                      String newTechnicalName,
                                      String newTechnicalNameDesc,
                                      IOsConsumerNode parentFolder);

  /**
   * Creates a new object corresponding to node type in the target system.
   * @param newNodeType type of new object
   * @param newTechnicalName technical name of new object
   * @return created node or null if the operation was not successful
   * @throws IllegalArgumentException if a parameter is invalid
   */
  public IOsConsumerNode createByName(OsNodeType newNodeType,
                                      String newTechnicalName,
                                      String newTechnicalNameDesc);

  /**
   * Creates a folder from a view. A new view is inserted into the system node
   * of the provided view.
   *
   * @param viewLocation OS Path for query view for which corresponding folder
   * should be created
   * @param folderName Name of folder type from the {@link #getSupportedTypes()} result
   * @return created folder <code>null</code> if creating a folder from a link is
   * not possible or not implemented
   */
  public IOsConsumerNode createViewFolder(String viewLocation,
                                          OsNodeType folderName);

  /**
   * Creates a folder from a properties. A new element is inserted into the system node of the provided properties.
   * The format of properties is described in OsNode.xml schema file.
   *
   * @param properties
   * @return created folder <code>null</code> if creating a folder from a link is
   * not possible or not implemented
   */
  public IOsConsumerNode createViewFolder(Map<Object, Object> properties);

  /**
   * This method returns all supported node attributes at root level of this system.
   * Every object services search returns OsNodeTypeLeaf entries in the result list.
   * To find out what type of leaves can be resolved on that system this method returns all
   * possible types.
   * Thanks to that some search fields can be dynamically optimized / blocked in the GUI
   * depending on the type of attributes user wants to search for.
   * Leaves need not correspond to OsNodeTypeLeaf but they be, provided all types from this
   * getter represented by leaf nodes on that system.
   *
   * @return empty array, when there are no supported elements
   */
  public OsNodeTypeLeaf[] getSupportedTypes();

  /**
   * Checks whether this system is the master system.
   *
   * @return the result flag
   */
  public boolean isMasterSystem();
}
