/*
 * Top of the consumer node tree: it has no parent and no provider, reports fixed text, the ROOT
 * type and no system, and exposes a single child, a systems node. Every systems node it creates is
 * recorded so destroy can tear them down before the inherited cleanup runs.
 */
package com.sap.ip.bi.bics.objectservices.consumer.impl.nodes;

import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNode;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;

import java.util.ArrayList;
import java.util.List;

public class OsConsumerNodeRoot extends OsConsumerNodeGeneric
{
  /**
   * Grows by one on each getChildrenInternal call. destroy sets it to null, so children must not
   * be requested after destroy.
   */
  private List<OsConsumerNodeSystems> createdNodes = new ArrayList<>();

  public OsConsumerNodeRoot(final IAccessContainer accessContainer)
  {
    super(accessContainer, null);
  }

  @Override
  public void destroy()
  {
    for (final OsConsumerNodeSystems node : createdNodes)
    {
      node.destroy();
    }
    createdNodes = null;

    super.destroy();
  }

  @Override
  public String getText()
  {
    return "Root";
  }

  @Override
  public String getTechnicalName()
  {
    return "";
  }

  public String getDefaultAttributeTechnicalName()
  {
    return null;
  }

  public String getDefaultAttributeText()
  {
    return null;
  }

  /**
   * Creates and registers a new systems node on each call rather than reusing an earlier one; the
   * array always holds exactly that one node.
   */
  @Override
  protected IOsConsumerNode[] getChildrenInternal(final OsNodeType[] folderFilter, final OsMasterDisplayMode archivedFilter)
  {
    final OsConsumerNodeSystems systemsNode = new OsConsumerNodeSystems(getAccessContainer(), this);
    createdNodes.add(systemsNode);
    return new IOsConsumerNode[] { systemsNode };
  }

  @Deprecated
  @Override
  public IOsConsumerNode getConsumerChildByTopLevelType(final OsNodeTypeTopLevel nodeType)
  {
    return getConsumerChildByTopLevelType(nodeType, null);
  }

  /**
   * Only SYSTEMS_TOPLEVEL is answered, with element 0 of getConsumerChildren(null), which is the
   * single systems node; every other type gives null.
   */
  @Override
  public IOsConsumerNode getConsumerChildByTopLevelType(final OsNodeTypeTopLevel nodeType, final OsMasterDisplayMode archivedFilter)
  {

    if (nodeType == OsNodeTypeTopLevel.SYSTEMS_TOPLEVEL)
    {
      return getConsumerChildren(null)[0];
    }
    return null;
  }

  public OsNodeTypeTopLevel getTopLevelFolderType()
  {
    return OsNodeTypeTopLevel.ROOT;
  }

  @Override
  public OsNodeType getType()
  {
    return OsNodeTypeTopLevel.ROOT;
  }

  @Override
  public OsNodeType getIconType()
  {
    return OsNodeType.UNKNOWN;
  }

  @Override
  public boolean isFolder()
  {
    return false;
  }

  public String getSystem()
  {
    return null;
  }
}
