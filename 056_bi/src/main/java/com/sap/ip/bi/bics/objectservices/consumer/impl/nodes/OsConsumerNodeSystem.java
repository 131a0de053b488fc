/*
 * Represents one backend system in the consumer tree, identified by its alias, and connects lazily
 * to the provider gateway that serves it. The gateway is either passed in, or created on first use
 * through the application's service framework for this alias; destroy releases only a gateway
 * created here. The gateway yields a provider system node, made once and cached, which serves
 * children, search, supported types, view folders and bulk property reads. Each provider node
 * returned is wrapped in an OsConsumerNodeProvider that carries this alias. Children are built on
 * the first request and cached until destroy.
 */
package com.sap.ip.bi.bics.objectservices.consumer.impl.nodes;

import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNode;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNodeSystem;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNodeSystemPropertiesReader;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerSearchResult;
import com.sap.ip.bi.bics.objectservices.consumer.impl.OsConsumerNode;
import com.sap.ip.bi.bics.objectservices.consumer.impl.OsConsumerSearchResult;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderGateway;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderGatewayDescription;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeSystem;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeSystemPropertiesReader;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderSearchResult;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OsConsumerNodeSystem extends OsConsumerNodeGeneric implements IOsConsumerNodeSystem, IOsConsumerNodeSystemPropertiesReader
{

  /**
   * Gateway for this system; it is null when none was passed in and creation has not run yet or
   * returned null.
   */
  private IOsProviderGateway               objectServicesProvider;
  /**
   * Limits gateway creation to one attempt. It is true from the start when a gateway was passed
   * in; otherwise it is set after the first attempt, even when that attempt yields null, so a
   * failed creation is not retried.
   */
  private boolean                          isProviderChecked;
  private final String                     alias;
  private final String                     text;
  private IOsProviderNodeSystem            providerRootNode;
  /**
   * Child cache, filled by the first getChildrenInternal call with whatever filters that call
   * used, and cleared only by destroy.
   */
  private IOsConsumerNode[]                childNodes;
  private final boolean                    isMasterSystem;
  /**
   * True only when getObjectServicesProvider created the gateway itself.
   */
  private boolean                          isProviderOwned;

  public OsConsumerNodeSystem(final IAccessContainer accessContainer, final OsConsumerNodeGeneric parent, final String alias, final String text,
      final IOsProviderGateway objectServicesProvider, final boolean isMasterSystem)
  {
    super(accessContainer, parent);
    this.objectServicesProvider = objectServicesProvider;
    isProviderChecked = this.objectServicesProvider != null;
    this.alias = alias;
    this.text = text;
    this.isMasterSystem = isMasterSystem;
  }

  /**
   * Drops the caches and releases an owned gateway, passing this node as the same second argument
   * given to createService. A gateway handed to the constructor is not released here.
   */
  @Override
  public void destroy()
  {
    childNodes = null;

    final IServiceManagement serviceManager = getApplicationBase().getServiceManager();
    if (objectServicesProvider != null && isProviderOwned)
    {
      serviceManager.releaseService(objectServicesProvider, this);
      objectServicesProvider = null;
    }
    providerRootNode = null;
    super.destroy();
  }

  private IOsProviderGateway getObjectServicesProvider()
  {
    if (objectServicesProvider == null && !isProviderChecked)
    {
      // The service description is bound to this node's alias before the service is created, so
      // the gateway serves exactly this system.
      final IOsProviderGatewayDescription serviceDescription = IOsProviderGateway.SERVICE_TYPE.createServiceDescription(getApplicationBase());
      serviceDescription.setSystemAlias(alias);
      objectServicesProvider = serviceDescription.createService(getApplicationBase(), this);
      isProviderOwned = objectServicesProvider != null;
      isProviderChecked = true;
    }
    return objectServicesProvider;
  }

  @Override
  public String getText()
  {
    return text;
  }

  @Override
  public String getTechnicalName()
  {
    return alias;
  }

  public String getDefaultAttributeTechnicalName()
  {
    return null;
  }

  public String getDefaultAttributeText()
  {
    return null;
  }

  @Override
  protected IOsConsumerNode[] getChildrenInternal(final OsNodeType[] folderFilter, final OsMasterDisplayMode archivedFilter)
  {
    // The profiling event spans the whole lookup, including calls answered from the cache.
    final IStatisticEvent statevent = getApplicationBase().getStatisticManagerBase().startProfilingEvent("OsConsumerNodeSystem:getChildrenInternal()");

    if (childNodes == null)
    {
      final IOsProviderNodeSystem providerNodeSystem = getProviderNodeSystem();
      // Without a provider system node the children become an empty array, and that empty array is
      // cached too.
      final IOsProviderNode[] providerChildNodes = providerNodeSystem != null ? providerNodeSystem.getProviderChildren(folderFilter, archivedFilter)
          : new IOsProviderNode[0];
      final List<OsConsumerNodeProvider> childList = new ArrayList<>();
      for (final IOsProviderNode providerChildNode : providerChildNodes)
      {
        final OsConsumerNodeProvider customerNode = new OsConsumerNodeProvider(getAccessContainer(), this, providerChildNode, alias);
        childList.add(customerNode);
      }
      childNodes = childList.toArray(new IOsConsumerNode[0]);
    }

    getApplicationBase().getStatisticManagerBase().endEvent(statevent);
    return childNodes;
  }

  @Deprecated
  @Override
  public IOsConsumerNode getConsumerChildByTopLevelType(final OsNodeTypeTopLevel nodeType)
  {
    return getConsumerChildByTopLevelType(nodeType, null);
  }

  /**
   * Uses the cached children, or builds them with no folder filter, and returns the first child
   * whose type is identical to nodeType; returns null if none matches.
   */
  @Override
  public IOsConsumerNode getConsumerChildByTopLevelType(final OsNodeTypeTopLevel nodeType, final OsMasterDisplayMode archivedFilter)
  {
    final IOsConsumerNode[] children = getChildrenInternal(null, archivedFilter);
    for (final IOsConsumerNode element : children)
    {
      if (element.getType() == nodeType)
      {
        return element;
      }
    }
    return null;
  }

  @Override
  public OsNodeType getType()
  {
    return OsNodeTypeTopLevel.SYSTEM;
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

  /**
   * Asks the parent, so the answer comes from an ancestor.
   */
  public OsNodeTypeTopLevel getTopLevelFolderType()
  {
    return getParent().getTopLevelFolderType();
  }

  public String getSystem()
  {
    return alias;
  }

  /**
   * Returns an empty array, not null, when no provider system node can be made.
   */
  public OsNodeTypeLeaf[] getSupportedTypes()
  {
    final IOsProviderNodeSystem osProviderNodeSystem = getProviderNodeSystem();
    if (osProviderNodeSystem != null)
    {

      return osProviderNodeSystem.getSupportedTypes();
    }
    return new OsNodeTypeLeaf[0];
  }

  public IOsConsumerNode createByName(final OsNodeType type, final String title, final String technicalName)
  {
    return createByName(type, title, technicalName, null);
  }

  /**
   * Prefers a virtual node from the gateway, wrapped with the given parent and this system's
   * alias. When the gateway returns null, it falls back to a plain node from
   * OsConsumerNode.createByName with false as the last argument. The gateway is dereferenced
   * directly, so one must be available.
   */
  public IOsConsumerNode createByName(final OsNodeType type, final String title, final String technicalName, final IOsConsumerNode parent)
  {
    final IOsProviderNode providerNode = getObjectServicesProvider().createProviderVirtualNode(type, title, technicalName);
    IOsConsumerNode consumerNode;
    if (providerNode != null)
    {
      consumerNode = new OsConsumerNodeProvider(getAccessContainer(), parent, providerNode, getSystem());
    }
    else
    {
      consumerNode = OsConsumerNode.createByName(type, title, technicalName, parent, false);
    }
    return consumerNode;
  }

  public IOsConsumerNode createViewFolder(final String key, final OsNodeType type)
  {
    // Delegates to the provider system node, which must exist, and wraps the result with no
    // parent.
    final IOsProviderNode providerNode = getProviderNodeSystem().createViewFolder(key, type);
    final OsConsumerNodeProvider consumerNode = new OsConsumerNodeProvider(getAccessContainer(), null, providerNode, getSystem());
    return consumerNode;
  }

  /**
   * Derives the surrogate key from the given properties and fetches master-system query views for
   * it with this node's type, SYSTEM. It then builds an EXTERNAL_CUBE node named "cube" with text
   * "Cube" that holds those views as children.
   */
  public IOsConsumerNode createViewFolder(final Map<Object, Object> properties)
  {
    final String surrogateKey = getSurrogateKey(properties);
    final IOsProviderNode[] masterChildNodes = getAccessContainer().getMasterSystemProvider().getQueryViewsForKey(surrogateKey, getType());
    final IOsConsumerNode consumerNode = OsConsumerNode.createWithChildren(getAccessContainer(), getSystem(), OsNodeTypeLeaf.EXTERNAL_CUBE, "cube", "Cube",
        masterChildNodes, true);
    return consumerNode;
  }

  public boolean isMasterSystem()
  {
    return isMasterSystem;
  }

  /**
   * Created at most once. It stays null while no gateway exists, and later calls do not repeat the
   * gateway attempt itself.
   */
  private IOsProviderNodeSystem getProviderNodeSystem()
  {
    if (providerRootNode == null && getObjectServicesProvider() != null)
    {
      providerRootNode = getObjectServicesProvider().createProviderSystemNode();
    }
    return providerRootNode;
  }

  /**
   * Taken straight from the provider system node, so one must exist; the same applies to the union
   * and to both search-support checks below.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Map getSearchAttributesIntersection()
  {
    return getProviderNodeSystem().getSearchAttributesIntersection();
  }

  @SuppressWarnings("unchecked")
  @Override
  public Map getSearchAttributesUnion()
  {
    return getProviderNodeSystem().getSearchAttributesUnion();
  }

  /**
   * A missing provider system node and a null provider result both give a result with an empty
   * array. Hits are wrapped with this node as parent and this alias, in provider order.
   */
  @Override
  public IOsConsumerSearchResult search(final IOsSearchCriteria searchCriteria)
  {
    final IOsProviderNodeSystem providerNodeSystem = getProviderNodeSystem();
    final IOsProviderSearchResult providerSearchResult = providerNodeSystem != null ? providerNodeSystem.search(searchCriteria) : null;
    if (providerSearchResult == null)
    {
      final OsConsumerSearchResult consumerResult = new OsConsumerSearchResult();
      consumerResult.setResult(new IOsConsumerNode[0]);
      return consumerResult;
    }
    final IOsProviderNode[] providerResultNode = providerSearchResult.getResult();

    final List<OsConsumerNodeProvider> childList = new ArrayList<>();
    for (final IOsProviderNode element : providerResultNode)
    {
      final OsConsumerNodeProvider consumerNodeProvider = new OsConsumerNodeProvider(getAccessContainer(), this, element, alias);
      childList.add(consumerNodeProvider);
    }
    final IOsConsumerNode[] consumerResultNode = childList.toArray(new IOsConsumerNode[0]);

    final OsConsumerSearchResult consumerSearchResult = new OsConsumerSearchResult();
    consumerSearchResult.setResult(consumerResultNode);
    return consumerSearchResult;
  }

  @Override
  public boolean isAdvancedSearchSupported(final OsNodeTypeLeaf folderType)
  {
    return getProviderNodeSystem().isAdvancedSearchSupported(folderType);
  }

  @Override
  public boolean isSimpleSearchSupported(final OsNodeTypeLeaf folderType)
  {
    return getProviderNodeSystem().isSimpleSearchSupported(folderType);
  }

  /**
   * Collects the provider nodes behind the given consumer nodes, keeping only
   * OsConsumerNodeProvider instances whose system equals this alias, and hands them to the
   * provider system node in one batch. Example: with alias A and nodes from systems A, A and B,
   * two provider nodes are passed on. Returns false without reading anything when the provider
   * system node cannot read properties.
   */
  public boolean readProperties(final IOsConsumerNode[] nodes)
  {
    final IOsProviderNodeSystem providerNodeSystem = getProviderNodeSystem();
    if (providerNodeSystem instanceof IOsProviderNodeSystemPropertiesReader)
    {
      final List<IOsProviderNode> providerNodes = new ArrayList<IOsProviderNode>(nodes.length);
      for (final IOsConsumerNode element : nodes)
      {
        if (element instanceof OsConsumerNodeProvider)
        {
          final IOsProviderNode providerNode = ((OsConsumerNodeProvider) element).getProviderNode();
          if (getSystem().equals(element.getSystem()))
          {
            providerNodes.add(providerNode);
          }
        }
      }
      return ((IOsProviderNodeSystemPropertiesReader) providerNodeSystem).readProperties(providerNodes);
    }
    return false;
  }

  /**
   * Returns true only when the provider system node implements the reader interface and also
   * reports support itself.
   */
  public boolean isReadPropertiesSupported()
  {
    final IOsProviderNodeSystem providerNodeSystem = getProviderNodeSystem();
    if (providerNodeSystem instanceof IOsProviderNodeSystemPropertiesReader)
    {
      final boolean isReadPropertiesSupported = ((IOsProviderNodeSystemPropertiesReader) providerNodeSystem).isReadPropertiesSupported();
      return isReadPropertiesSupported;
    }
    return false;
  }
}
