/*
 * Wraps a provider-side node so it can sit in the consumer node tree, and forwards most queries
 * (text, ids, type, properties, attributes, search support, portal object creation) to the wrapped
 * IOsProviderNode. Provider children and search hits come back as provider nodes. Each one is
 * wrapped in a new instance of this class that gets the same access container, this node as
 * parent, and the system alias passed down from whoever created this node. The native directory
 * and the top-level folder type come from the parent instead of the provider. A surrogate key read
 * from the provider node's properties is computed on first need and cached, then used to look up
 * master-system query views.
 */
package com.sap.ip.bi.bics.objectservices.consumer.impl.nodes;

import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNode;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerSearchResult;
import com.sap.ip.bi.bics.objectservices.consumer.impl.OsConsumerSearchResult;
import com.sap.ip.bi.bics.objectservices.generic.IOsPropertiesRawValueSupport;
import com.sap.ip.bi.bics.objectservices.generic.OsAttributeType;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderSearchResult;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class OsConsumerNodeProvider extends OsConsumerNodeGeneric
{
  /**
   * The wrapped provider node: every delegating method reads it, and it is never replaced after
   * construction.
   */
  private final IOsProviderNode providerNode; //NOPMD
  /**
   * System alias handed to every child and search-hit wrapper this node creates; it is not read
   * from the provider node.
   */
  private final String          systemAlias;
  /**
   * Lazily filled surrogate key. It stays null until getSurrogateKey first runs, and stays null
   * again if the computed key is null, in which case the lookup repeats on the next call.
   */
  private String                sid;

  public OsConsumerNodeProvider(final IAccessContainer accessContainer, final IOsConsumerNode parent, final IOsProviderNode providerNode, final String system)
  {
    super(accessContainer, parent);
    this.providerNode = providerNode;
    systemAlias = system;
  }

  /**
   * Package-private so OsConsumerNodeSystem.readProperties can unwrap consumer nodes back into the
   * provider nodes it passes on in one batch.
   */
  IOsProviderNode getProviderNode()
  {
    return providerNode;
  }

  @Override
  public OsNodeType getHierarchyType()
  {
    return providerNode.getHierarchyType();
  }

  @Override
  public String getText()
  {
    return providerNode.getText();
  }

  @Override
  public String getId()
  {
    return providerNode.getId();
  }

  @Override
  public String getName()
  {
    return providerNode.getName();
  }

  @Override
  public String getAlternativeName()
  {
    return providerNode.getAlternativeName();
  }

  public String getDefaultAttributeTechnicalName()
  {
    return providerNode.getDefaultAttributeTechnicalName();
  }

  public String getDefaultAttributeText()
  {
    return providerNode.getDefaultAttributeText();
  }

  @Override
  public String getTechnicalName()
  {
    return providerNode.getTechnicalName();
  }

  @Override
  public String getNativePath()
  {
    return providerNode.getNativePath();
  }

  /**
   * The directory is the parent's native path rather than anything the provider node reports, so
   * this relies on a parent being set.
   */
  @Override
  public String getNativeDirectory()
  {
    return getParent().getNativePath();
  }

  public String getSystem()
  {
    return systemAlias;
  }

  @Override
  public Object getAttributeValue(final OsAttributeType attributeType)
  {
    return providerNode.getAttributeValue(attributeType);
  }

  /**
   * Builds a fresh array on each call without caching. It first adds one wrapper per provider
   * child. If the provider node asks for a merge, it then appends one wrapper per master-system
   * query view found for this node's surrogate key and type. A null child array from the provider
   * is returned as null rather than as an empty array, and the merge is skipped in that case.
   */
  @Override
  protected IOsConsumerNode[] getChildrenInternal(final OsNodeType[] folderFilter, final OsMasterDisplayMode archivedFilter)
  {
    final IOsProviderNode[] providerChildNodes = providerNode.getProviderChildren(folderFilter, archivedFilter);
    if (providerChildNodes == null)
    {
      return null;
    }
    final List<IOsConsumerNode> childList = new ArrayList<>();
    for (final IOsProviderNode providerChildNode : providerChildNodes)
    {
      final OsConsumerNodeProvider customerNode = new OsConsumerNodeProvider(getAccessContainer(), this, providerChildNode, systemAlias);
      childList.add(customerNode);
    }
    // Example: two provider children and three master views for the key give five consumer
    // children, with the two regular ones first.
    if (providerNode.mergeChildrenWithMasterViews())
    {
      // Goes through the cached key, so the provider properties are read for this only the first
      // time a merge happens.
      final String sid = getSurrogateKey();
      final IOsProviderNode[] masterChildNodes = getAccessContainer().getMasterSystemProvider().getQueryViewsForKey(sid, getType());
      for (final IOsProviderNode masterChildNode : masterChildNodes)
      {
        final OsConsumerNodeProvider customerNode = new OsConsumerNodeProvider(getAccessContainer(), this, masterChildNode, systemAlias);
        childList.add(customerNode);
      }
    }
    return childList.toArray(new IOsConsumerNode[0]);
  }

  @Override
  public OsNodeType getType()
  {
    final OsNodeType providerType = providerNode.getType();
    return providerType;
  }

  @Override
  public OsNodeType getIconType()
  {
    final OsNodeType providerType = providerNode.getIconType();
    return providerType;
  }

  @Override
  public boolean isFolder()
  {
    final boolean isFolderType = providerNode.isFolder();
    return isFolderType;
  }

  /**
   * Asks the parent, so the answer comes from whichever ancestor settles it.
   */
  public OsNodeTypeTopLevel getTopLevelFolderType()
  {
    return getParent().getTopLevelFolderType();
  }

  @Override
  public Properties getProperties()
  {
    return providerNode.getProperties();
  }

  @Override
  public Properties getPropertiesRawValues()
  {
    // Raw values exist only when the provider node implements IOsPropertiesRawValueSupport;
    // otherwise a new, empty Properties object is returned.
    if (providerNode instanceof IOsPropertiesRawValueSupport)
    {
      return ((IOsPropertiesRawValueSupport) providerNode).getPropertiesRawValues();
    }
    return new Properties();
  }

  @Override
  public void addToHistory()
  {
    providerNode.addToHistory();
  }

  /**
   * Computes the key from the provider node's properties through the inherited getSurrogateKey
   * overload and keeps it in the field for later merges.
   */
  private String getSurrogateKey()
  {
    if (sid == null)
    {
      final Properties prop = providerNode.getProperties();
      sid = getSurrogateKey(prop);
    }
    return sid;
  }

  @Override
  public boolean createPortalObject(final String name, final IParameterList paramList, final List dmdObjModelList)
  {
    return providerNode.createPortalObject(name, paramList, dmdObjModelList);
  }

  @Override
  public boolean hasCreateLinkCapability()
  {
    return providerNode.hasCreateLinkCapability();
  }

  /**
   * Fixed to TITLE and NAME keyed by their names, without asking the provider node; the union
   * below is built the same way, so both return equal maps.
   */
  @Override
  public Map<String, OsAttributeType> getSearchAttributesIntersection()
  {
    final Map<String, OsAttributeType> attributes = new HashMap<>();
    attributes.put(OsAttributeType.TITLE.getName(), OsAttributeType.TITLE);
    attributes.put(OsAttributeType.NAME.getName(), OsAttributeType.NAME);
    return attributes;
  }

  @Override
  public Map<String, OsAttributeType> getSearchAttributesUnion()
  {
    final Map<String, OsAttributeType> attributes = new HashMap<>();
    attributes.put(OsAttributeType.TITLE.getName(), OsAttributeType.TITLE);
    attributes.put(OsAttributeType.NAME.getName(), OsAttributeType.NAME);
    return attributes;
  }

  /**
   * A null provider result becomes a result holding an empty array instead of null. Otherwise each
   * hit is wrapped with this node as parent and this node's system alias, keeping the provider's
   * order.
   */
  @Override
  public IOsConsumerSearchResult search(final IOsSearchCriteria searchCriteria)
  {
    final IOsProviderSearchResult providerResult = providerNode.search(searchCriteria);
    if (providerResult == null)
    {
      final OsConsumerSearchResult consumerResult = new OsConsumerSearchResult();
      consumerResult.setResult(new IOsConsumerNode[0]);
      return consumerResult;
    }

    final IOsProviderNode[] nodes = providerResult.getResult();
    final List<OsConsumerNodeProvider> consumerNodes = new ArrayList<>();
    for (final IOsProviderNode node : nodes)
    {
      final OsConsumerNodeProvider customerNode = new OsConsumerNodeProvider(getAccessContainer(), this, node, systemAlias);
      consumerNodes.add(customerNode);
    }

    final OsConsumerSearchResult consumerResult = new OsConsumerSearchResult();
    consumerResult.setResult(consumerNodes.toArray(new IOsConsumerNode[0]));
    return consumerResult;
  }

  @Override
  public boolean isAdvancedSearchSupported(final OsNodeTypeLeaf folderType)
  {
    return providerNode.isAdvancedSearchSupported(folderType);
  }

  @Override
  public boolean isSimpleSearchSupported(final OsNodeTypeLeaf folderType)
  {
    return providerNode.isSimpleSearchSupported(folderType);
  }
}
