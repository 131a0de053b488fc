/*
 * Implements the consumer gateway service that navigates the object services node tree and
 * resolves path strings to nodes. A single root node is created on demand and handed this gateway
 * as its access container, through which nodes can reach the application and the lazily created
 * master, portal and lookup services. Path lookup parses a path string into name/type pairs and
 * walks them child by child from the root. System lookups go through the root's systems top-level
 * node. destroy tears down the root node first and then releases every service this gateway
 * created.
 */
package com.sap.ip.bi.bics.objectservices.consumer.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerGateway;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerGatewayDescription;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNode;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNodeSystem;
import com.sap.ip.bi.bics.objectservices.consumer.impl.nodes.EscapeUtil;
import com.sap.ip.bi.bics.objectservices.consumer.impl.nodes.IAccessContainer;
import com.sap.ip.bi.bics.objectservices.consumer.impl.nodes.OsConsumerNodeRoot;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.master.IOsMasterGateway;
import com.sap.ip.bi.bics.objectservices.master.IOsMasterGatewayDescription;
import com.sap.ip.bi.bics.objectservices.portal.IOsPortalGateway;
import com.sap.ip.bi.bics.persistence.external.objectservice.ILookupService;
import com.sap.ip.bi.bics.persistence.external.objectservice.ILookupServiceDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

public class OsConsumerGateway extends BaseService<IOsConsumerGateway>
  implements IOsConsumerGateway, IAccessContainer
{
  // these services are released and nulled in destroy()
  private IOsMasterGateway           masterProvider;
  private IOsPortalGateway                  portalGateway;
  private ILookupService                    viewLookupService;
  
  /*
   * One and only root node.
   */
  private OsConsumerNodeRoot singleRootNode;

  /**
   * Creates the root node at most once until destroy nulls it; the next call after that builds a
   * new one.
   */
  public IOsConsumerNode getRootNode()
  {
    if (singleRootNode == null)
    {
      this.singleRootNode = new OsConsumerNodeRoot(this);
    }

    return singleRootNode;
  }

  @Override
  public void destroy()
  {
    
    // The root node is destroyed before the services are released. Each service is released with
    // this gateway as owner and its field is nulled, so a getter called afterwards would create a
    // fresh instance.
    if (singleRootNode != null)
    {
      singleRootNode.destroy();
      singleRootNode = null;
    }
    IServiceManagement sm = getApplication().getServiceManager();
    if(masterProvider != null)
    {
      sm.releaseService(masterProvider, this);
      masterProvider = null;
    }
    if(portalGateway != null)
    {  
      sm.releaseService(portalGateway, this);
      portalGateway = null;
    }
    if(viewLookupService != null)
    {
      sm.releaseService(viewLookupService, this);
      viewLookupService = null;
    }     
    // Base class cleanup runs last, after all owned resources are gone.
    super.destroy();
  }

  public IOsConsumerNodeSystem getSystemNode(String systemAlias)
  {
    IOsConsumerNode root = getRootNode();
    IOsConsumerNode systems = root.getConsumerChildByTopLevelType(OsNodeTypeTopLevel.SYSTEMS_TOPLEVEL, null);
    // The cast requires the returned array's runtime type to be IOsConsumerNodeSystem[]; an
    // IOsConsumerNode[] holding system nodes would still fail with ClassCastException.
    IOsConsumerNodeSystem[] systemNodeArray = (IOsConsumerNodeSystem[]) systems.getChildren(null);

    IOsConsumerNodeSystem systemNode = null;
    // A null alias selects the master system. Otherwise the first system whose technical name
    // equals the alias exactly (case-sensitive) is chosen. If nothing matches, null is returned.
    if (systemAlias == null)
    {
      for (IOsConsumerNodeSystem element : systemNodeArray)
      {
        IOsConsumerNodeSystem s = element;
        if (s.isMasterSystem())
        {
          systemNode = s;
          break;
        }
      }
    }
    else
    {
      for (IOsConsumerNodeSystem element : systemNodeArray)
      {
        IOsConsumerNodeSystem s = element;
        if (s.getTechnicalName().equals(systemAlias))
        {
          systemNode = s;
          break;
        }
      }
    }
    return systemNode;

  }
  
  public IOsPortalGateway getPortalGateway()
  {
    if (portalGateway == null)
    {
      // Created with this gateway as owner and released in destroy.
      portalGateway = IOsPortalGateway.SERVICE_TYPE.createService(getApplication(), this);
    }
    return portalGateway;
  }            
  
  public IOsMasterGateway getMasterSystemProvider()
  {
    if (masterProvider == null)
    {
      IOsMasterGatewayDescription desc 
          = IOsMasterGateway.SERVICE_TYPE.createServiceDescription(getSessionAnchor());
      // The master gateway is bound to the alias the connection pool reports as master, the same
      // value getMasterSystemAlias returns.
      desc.setSystemAlias(getApplication().getConnectionPool().getMasterSystemAlias());
      masterProvider = desc.createService(getApplication(), this);
    }
    return masterProvider;
  }

  public ILookupService getLookupService()
  {
    if (viewLookupService == null)
    {
      ILookupServiceDescription desc = ILookupService.SERVICE_TYPE.createServiceDescription(getSessionAnchor());                
      // Created once and reused until destroy releases it.
      viewLookupService = desc.createService(this.getApplication(), this);
    }

    return viewLookupService;
  }

  public boolean isApplicable()
  {
    return true;
  }

  /**
   * Reading these static fields makes the JVM initialize OsNodeType, OsNodeTypeLeaf and
   * OsNodeTypeTopLevel when the service initializes; the getName results are discarded.
   */
  public void initialization()
  {

    //
    // Force dummy creation of common OS node type objects.
    //
    OsNodeType tempObj = OsNodeType.UNKNOWN;
    tempObj.getName();
    tempObj = OsNodeTypeLeaf.FILE;
    tempObj.getName();

    tempObj = OsNodeTypeTopLevel.SYSTEMS_TOPLEVEL;
    tempObj.getName();
  }

  public boolean isShareable()
  {
    return true;
  }

  public IOsConsumerNode lookupNode(String objectServicesPath) throws IOException
  {
    // Needs a path with at least one segment; an empty result array would make the index below out
    // of range.
    IOsConsumerNode[] pathArray = lookupNodes(objectServicesPath);
    IOsConsumerNode lastNode = pathArray[pathArray.length - 1];
    return lastNode;
  }

  /*
   * Scans the path node by node starting at the root node and collects the nodes found.
   * The path is given in the form
   *   objectservices:/<hierarchy-type> { '/' <node> '.' <node-type> }
   * If the hierarchy type is unknown, the type of the last path segment is used
   * as the searched type.
   */
  public IOsConsumerNode[] lookupNodes(String objectServicesPath) throws IOException
  {
    if (!(objectServicesPath.startsWith(IOsConsumerNode.SCHEME)))
    {
      throw new IllegalArgumentException("Object services path must start with scheme objectservices:");
    }
    OsNodeType[] targetType = null;
    List<String> pathElementList = new ArrayList<String>();
    List<OsNodeType> typeElementList = new ArrayList<OsNodeType>();

    int indexOfTypeSeparator = 0;

    // Skips the scheme plus the '/' after it. For example, objectservices:/ABC/X.Root/Y.Folder
    // gives ABC/X.Root/Y.Folder, then hierarchy name ABC and path X.Root/Y.Folder. A path without
    // a second '/' makes indexOf return -1 and substring throw.
    String hierarchyTypeAndPath = objectServicesPath.substring(IOsConsumerNode.SCHEME.length() + 1);
    int hierarchyTypeIndex = hierarchyTypeAndPath.indexOf(IOsConsumerNode.SEPARATOR);
    String hierarchyTypeName = hierarchyTypeAndPath.substring(0, hierarchyTypeIndex);
    String path = hierarchyTypeAndPath.substring(hierarchyTypeIndex + 1);

    OsNodeType hierarchyType = OsNodeType.get(hierarchyTypeName);
    if (hierarchyType != OsNodeType.UNKNOWN)
    {  //Hierarchy type is not always given and should look on all types if not given
      //targetType[0] will always satisfy for this case
      targetType = new OsNodeType[] { hierarchyType };
    }
    // StringTokenizer drops empty segments, so doubled or trailing '/' are ignored. Each segment
    // is split at its first '.': the part before it is unescaped as the name, and the rest is the
    // type. A segment without '.' makes substring throw.
    StringTokenizer tokenizer = new StringTokenizer(path, String.valueOf(IOsConsumerNode.SEPARATOR));
    while (tokenizer.hasMoreTokens())
    {
      String token = tokenizer.nextToken();
      indexOfTypeSeparator = token.indexOf(IOsConsumerNode.TYPE_SEPARATOR);
      String name = token.substring(0, indexOfTypeSeparator);
      String typeName = token.substring(indexOfTypeSeparator + 1);
      OsNodeType type = OsNodeType.get(typeName);
      pathElementList.add(EscapeUtil.unescape(name));
      typeElementList.add(type);
    }
    // In the example above, with ABC unknown, targetType becomes the type parsed from Y.Folder.
    // With no segments at all, get(-1) throws.
    if (targetType == null)
    {
      OsNodeType type = typeElementList.get(typeElementList.size() - 1);
      targetType = new OsNodeType[] { type };
    }

    List<IOsConsumerNode> pathList = new ArrayList<IOsConsumerNode>();
    IOsConsumerNode childNode = null;
    IOsConsumerNode rootNode = getRootNode();
    IOsConsumerNode currentNode = rootNode;
    // Each segment is looked up among the children of the node found for the previous one,
    // starting at the root, and the first missing child aborts with IOException. The result holds
    // one node per segment and excludes the root.
    for (int i = 0; i < pathElementList.size(); i++)
    {
      String name = pathElementList.get(i);
      OsNodeType type = typeElementList.get(i);
      childNode = currentNode.getConsumerChild(targetType, name, type);
      if (childNode == null)
      {
        throw new IOException("Child cannot be found: " + name + " of path: " + objectServicesPath);
      }
      pathList.add(childNode);
      currentNode = childNode;
    }

    return pathList.toArray(new IOsConsumerNode[0]);
  }

  public IOsConsumerNodeSystem[] lookupSystemsForTypes(OsNodeTypeLeaf[] loadTypes)
  {
    IOsConsumerNode systemsTopLevel = getRootNode().getConsumerChildByTopLevelType(OsNodeTypeTopLevel.SYSTEMS_TOPLEVEL, null);
    IOsConsumerNodeSystem[] systemArray = (IOsConsumerNodeSystem[])systemsTopLevel.getChildren(null);

    // collect the matching systems (those which support the user specified types)
    Map<String, IOsConsumerNodeSystem> sortedSystems = new TreeMap<String, IOsConsumerNodeSystem>();
    for (IOsConsumerNodeSystem element : systemArray)
    {
      String systemAlias = element.getTechnicalName();
      OsNodeTypeLeaf[] systemTypes = element.getSupportedTypes();
      // A system is kept only if its supported types share at least one type with loadTypes.
      OsNodeTypeLeaf[] resultSet = OsNodeTypeLeaf.leafIntersection(systemTypes, loadTypes); 
      if ( resultSet.length > 0 )
      {
        sortedSystems.put(systemAlias, element);
      }
    }
    // sort them by alias, result of this query only contains systems matching the filter
    return sortedSystems.values().toArray(new IOsConsumerNodeSystem[] {});
  }

  /**
   * Public pass-through to getApplication().
   */
  public IApplicationBase getApplicationBasePublic()
  {
    return getApplication();
  }

  public String getTextForType(OsNodeType type)
  {
      // Text is localized through the application's localization service; unregistered types give
      // null.
      return NodeTypeTextHelper.getText(type, getApplication().getLocalizationService());
  }

  public String getMimeForType(OsNodeType type)
  {
      return NodeTypeTextHelper.getMime(type);
  }
  
  public String getMasterSystemAlias()
  {
    return getApplication().getConnectionPool().getMasterSystemAlias();
  }
  
  @Override
  public IOsConsumerGatewayDescription getServiceDescription()
  {
    // The cast holds as long as the description given to this service implements
    // IOsConsumerGatewayDescription, as OsConsumerGatewayDescription does.
    return (IOsConsumerGatewayDescription) super.getServiceDescription();
  }
}
