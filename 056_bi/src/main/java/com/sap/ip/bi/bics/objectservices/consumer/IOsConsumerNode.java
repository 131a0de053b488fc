package com.sap.ip.bi.bics.objectservices.consumer;

import com.sap.ip.bi.bics.objectservices.generic.IOsNode;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;

/**
 * This is interface to the object services framework node.
 * Node methods can be used to navigate through nodes using
 * declared by implementation methods of this interface.
 */
public interface IOsConsumerNode extends IOsNode, IOsConsumerSearch
{
  /**
   * Prefix used for each object services path.
   */
  public static final String SCHEME = "objectservices:";

  /**
   * Separator of elements of object services path.
   */
  public static final char SEPARATOR = '/';

  /**
   * Separator of element name and element type.
   */
  public static final char TYPE_SEPARATOR = '.';

  /**
   * This method returns top level node folder type.
   * In the list of child nodes on top level of a tree
   * each entry has defined enum type describing
   * the type of top level node.
   * If anything else called on this node is thrown exception.
   * @return top level folder type
   */
  public OsNodeTypeTopLevel getTopLevelFolderType();

  /**
   * This method returns object services path of this node.
   * @return object services path
   */
  public String getObjectServicesPath();

  /**
   * This method returns file name of node from object services path of this node.
   * For example if the node object services path looks like
   * <br>objectservices:/ABC/ZWEB_TEST.Root/CAPTION.Folder/ZWEB_TEST.REPORT/WebApplication
   * <br>the getObjectServicesFileName() will return
   * <br>WebApplication.REPORT
   * @return object services path
   */
  public String getObjectServicesFileName();

  /**
   * This method returns object services path as an array of parent nodes up to the root.
   * @return array of parent nodes
   */
  public IOsConsumerNode[] getObjectServicesPathArray();


  /**
   * This method resolves the parent of the current node. Note that this need not be accurate
   * for all types of links (e.g. Cross System Link).
   * It can return null if parent is not known.
   */
  public IOsConsumerNode getParent();

  /**
   * This method returns the alias of the system which contains this object. Note that this need not be the System Alias
   * of an ConectionHandle, but can be the SystemID of the Portal Connector.
   */
  public String getSystem();

  /**
   * @deprecated
   * This method returns array of child nodes of current folder based on filter type.
   * IOsConsumerNode.getConsumerChildren will work regardless of whether the current node is or is not a Folder node,
   * whereas IOsNode.getChildren is not defined if the current node is not a Folder node.
   * <br>It is because sometimes a leaf node can have children as in case of portal links.
   *
   * @param filterTypes filter types - only node types contained will be retrieved.
   * @return array of child nodes sorted alphabetically by folder/folder_close/leaf group
   */
  @Deprecated
  public IOsConsumerNode[] getConsumerChildren(OsNodeType[] filterTypes);

  /**
   * This method returns array of child nodes of current folder based on filter type.
   * IOsConsumerNode.getConsumerChildren will work regardless of whether the current node is or is not a Folder node,
   * whereas IOsNode.getChildren is not defined if the current node is not a Folder node.
   * <br>It is because sometimes a leaf node can have children as in case of portal links.
   *
   * @param filterTypes filter types - only node types contained will be retrieved.
   * @return array of child nodes sorted alphabetically by folder/folder_close/leaf group
   */
  public IOsConsumerNode[] getChildren(OsNodeType[] filterTypes);

  /**
   * This method returns array of all child nodes of current node.
   *
   * @return array of child nodes
   */
  public IOsConsumerNode[] getChildren();

  /**
   * Variant of the deprecated getConsumerChildren(OsNodeType[]) that also takes a master display
   * mode. filterTypes keeps the same meaning: only node types contained in it are returned.
   */
  public IOsConsumerNode[] getConsumerChildren(OsNodeType[] filterTypes,
                                               OsMasterDisplayMode displayMode);

  /**
   * This method returns a child based on filter types and search name.
   *
   * @param filterTypes filter types - only node types contained will be searched.
   * @param nodeName node technical name
   * @return child node or null if the child was not found.
   */
  public IOsConsumerNode getConsumerChild(OsNodeType[] filterTypes, String nodeName);

  /**
   * Finds a child by name when the caller also knows the child's own type. The gateway's path
   * lookup calls this once per path segment. filterTypes is the single-element target array, which
   * is either the hierarchy type from the path or the last segment's type. nodeName is the segment
   * name after EscapeUtil.unescape. type is the segment's own type, parsed from the text after the
   * first '.'. A null return is read as "not found", and the gateway turns it into an IOException
   * for the whole path.
   */
  public IOsConsumerNode getConsumerChild(OsNodeType[] filterTypes, String nodeName,
                                                OsNodeType type);
  /**
   * This method returns the existing node at a certain top-level node by a given top-level type.
   *
   * @param topLevelType node top-level type
   * @return the top-level node
   * @see #getConsumerChildByTopLevelType(OsNodeTypeTopLevel,OsMasterDisplayMode)
   */
  @Deprecated
  public IOsConsumerNode getConsumerChildByTopLevelType(OsNodeTypeTopLevel topLevelType);

  /**
   * This method returns the existing node at a certain top-level node by a given top-level type.
   *
   * @param topLevelType node top-level type
   * @return the top-level node
   * @see #getConsumerChildByTopLevelType(OsNodeTypeTopLevel)
   */
  public IOsConsumerNode getConsumerChildByTopLevelType(OsNodeTypeTopLevel topLevelType,
                                                        OsMasterDisplayMode displayMode);

  /**
   * Checks whether link creation of the navigation node is supported.
   *
   * @return the result flag
   */
  public boolean hasCreateLinkCapability();

  /**
   * This method returns the internal name of the object within its own system for use in URL's.
   * For portal objects this is the PCD name, for others the technical name. For system nodes and folders this is null.
   * Not all object types make sense for use in URL's (e.g. there is no URL for Portal-Groups), then this function returns null.
   */
  public String getNativeDirectory();
}
