/*
 * Presents an OLAP-capable BI connection as a browsable tree of provider nodes and as a search for
 * external cubes. isApplicable must run first, because it stores the connection that
 * createProviderSystemNode later passes to the root node, which is built once and then cached. The
 * tree runs from the system node to a single info-area node, then to one node per schema, then to
 * one leaf per cube. Each level builds its children on first request and keeps them in its
 * children field. All nodes share NodeBase's search, which gathers name and title patterns and
 * asks the node's own findChildCubesByName for matching cubes.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.objectservices;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.bics.objectservices.generic.OsAttributeType;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderGateway;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeSystem;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderSearchResult;
import com.sap.ip.bi.bics.objectservices.provider.impl.OsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.impl.OsProviderSearchResult;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchExpression;
import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlapObjectFinder;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.Schema;

public class ProviderObjectServices extends BaseSystemService implements IOsProviderGateway
{
  
  /**
   * Shared trace location; caught BIResourceExceptions are recorded here instead of being thrown
   * to the caller.
   */
  static final BIProviderLoggingService traceLocation = BIProviderLoggingService.getLocation(ProviderObjectServices.class);
  /**
   * Set only by isApplicable. It must be non-null before createProviderSystemNode runs, since the
   * root constructor calls toString on it.
   */
  private IBIConnection connection; 
  /**
   * Root node built lazily on the first createProviderSystemNode call and returned on every later
   * call.
   */
  private NodeExternalSystem rootNode;    
  
  public ProviderObjectServices(final IServiceResourceDescription systemDescription,
    final ISystemServiceDescription serviceDescription, final IApplicationBase application)
  {
    super(systemDescription, serviceDescription, application);
  }
  
  public boolean isApplicable()
  {
    if (getSystemDescription() != null)
    {
      Object objConnection = getSystemDescription().getConnection();
      // Any other kind of connection object, or null, leaves the field untouched, so the service
      // reports itself as not applicable.
      if (objConnection instanceof IBIConnection)
      {
        final IBIConnection biConn = (IBIConnection)objConnection;
        try
        {
          // If supports throws, the exception is only traced and the connection is not stored.
          if (biConn.supports(IBIConnection.Supports.OLAP))
          {connection = (IBIConnection)objConnection;}
        }
        catch (BIResourceException e)
        {traceLocation.catching(e);}
      }
    }        
    // True once an OLAP-capable connection has been stored, by this call or an earlier one.
    return connection != null;    
  }
  
  public void initialization()
  {}

  public boolean isShareable()
  {
    // Provider Object services don't need to be shared
    return false;
  }
  
  public IOsProviderNodeSystem createProviderSystemNode()
  {
    // Lazy creation means every caller of this service shares the same tree and its cached
    // children.
    if (rootNode == null)
    {rootNode = new NodeExternalSystem(getApplication(), connection);}
    return rootNode;
  }

  /**
   * Common base for every tree node: it holds the connection, a fixed node type, a name that
   * subclass constructors fill in, and a cache of child nodes.
   */
  abstract class NodeBase extends OsProviderNode implements IOsProviderNode
  {
    protected final IBIConnection connection;
    protected final OsNodeType nodeType;
    protected String name;
    /**
     * Null means the children are not loaded yet. Each subclass fills this array on its first
     * getProviderChildren call and then returns the same array.
     */
    protected IOsProviderNode[] children = null;
    
    NodeBase(final IApplicationBase application, final IBIConnection connection, final OsNodeType nodeType)
    {
      super(application);
      this.connection = connection;
      this.nodeType = nodeType;
    }
    
    /**
     * Display text and alternative name both fall back to the technical name, which is the name
     * field.
     */
    public String getText()
    {return this.getTechnicalName();}

    public String getTechnicalName()
    {return name;}
    
    public String getAlternativeName()
    {return this.getTechnicalName();}

    public OsNodeType getType()
    {return nodeType;}

    public OsNodeType getIconType()
    {return nodeType;}

    /**
     * Nodes are folders by default; NodeExternalCube overrides this to return false.
     */
    public boolean isFolder()
    {return true;}
    
    @Override
    public boolean isSimpleSearchSupported(final OsNodeTypeLeaf leafType)
    {
      // Adds simple search for external cubes; any other leaf type gets the base class's answer.
      if (leafType.equals(OsNodeTypeLeaf.EXTERNAL_CUBE))
      {return true;}
      return super.isSimpleSearchSupported(leafType);
    }  
    
    /**
     * Searches external cubes whose name or title matches the criteria; '*' acts as wildcard.
     */
    public IOsProviderSearchResult search(final IOsSearchCriteria searchCriteria)
    {    
      // A null criteria object, or one for any other leaf type, yields an empty result rather than
      // an exception.
      if (searchCriteria == null || !(searchCriteria.getLeafType().equals(OsNodeTypeLeaf.EXTERNAL_CUBE)))
      {return new OsProviderSearchResult();}
      boolean bWildCardPresent = false;

      // Using a set removes duplicate patterns, so a TITLE and a NAME expression that are both
      // "SALES*" cause only one lookup.
      final HashSet<String> namesToLookFor = new HashSet<String>();
      if (searchCriteria != null)
      {
        for (final Object element : searchCriteria.getExpressionList())
        {
          final IOsSearchExpression expression = (IOsSearchExpression)element;
          // Expressions on any other attribute are ignored. If none is TITLE or NAME, no pattern
          // is collected and the result is empty.
          if ((expression.getAttribute() == OsAttributeType.TITLE) || (expression.getAttribute() == OsAttributeType.NAME))
          {
            final String nameToLookFor = expression.getLowValue().toString();
            namesToLookFor.add(nameToLookFor);
            if (nameToLookFor.indexOf('*') != -1)
            {bWildCardPresent = true;}
          }
        }
      }
      

      // A set merges overlapping matches, so the patterns "S*" and "SALES" that both hit cube
      // SALES produce one node, assuming Cube equality identifies the same cube.
      final HashSet<Cube> objectSet = new HashSet<Cube>();
      // An exception on any pattern stops the loop. It is traced, and the cubes already collected
      // are still returned.
      try
      {
        final IBIOlapObjectFinder objectFinder = connection.getOlap().getObjectFinder();        
        if (bWildCardPresent)
        {connection.getOlap().getCube();}
        
        for (final String name : namesToLookFor)
        {
         final List<Cube> objectsFound = findChildCubesByName(objectFinder, name);
         objectSet.addAll(objectsFound);
        }          
      }
      catch (BIResourceException e)
      {traceLocation.catching(e);}
      
      // Each match becomes a fresh cube leaf. The order follows HashSet iteration, so it is not
      // stable between calls.
      final ArrayList<NodeExternalCube> objectNodes = new ArrayList<NodeExternalCube>();
      for (final Cube cubeObj : objectSet)
      {
        final NodeExternalCube nodeExternalObject = new NodeExternalCube(getApplicationBase(), connection, cubeObj);        
        objectNodes.add(nodeExternalObject);
      }  
      
      final OsProviderSearchResult searchResult = new OsProviderSearchResult();
      searchResult.setResult(objectNodes.toArray(new IOsProviderNode[0]));
      return searchResult;
    }
    /**
     * Defines the scope of a search: the system and info-area nodes look across the whole
     * connection, a schema node looks within its own schema, and a cube node finds nothing.
     */
    abstract protected List<Cube> findChildCubesByName(IBIOlapObjectFinder objectFinder, final String cubeName) throws BIResourceException;
    
    /**
     * Keeps only the cubes whose name matches the star pattern according to StringUtils.matchStar;
     * titles are not compared here. Every element must be a Cube, or the cast throws.
     */
    protected List<Cube> filterByName(final String cubeNameFilter, final Collection cubes)
    {
      final ArrayList<Cube> filteredList = new ArrayList<Cube>();
      final Iterator iter = cubes.iterator();
      while (iter.hasNext())
      {
        final Cube objCube = (Cube)iter.next();
        if (StringUtils.matchStar(objCube.getName(), cubeNameFilter, true))
        {filteredList.add(objCube);}
      }
      return filteredList;
    }   
  } // NodeBase
  
  class NodeExternalSystem extends NodeBase implements IOsProviderNodeSystem
  {
    NodeExternalSystem(final IApplicationBase application, final IBIConnection connection)
    {
      super(application, connection, OsNodeTypeTopLevel.SYSTEM);
      // The system node takes its label from the connection's string form.
      name = connection.toString();
    }

    public IOsProviderNode[] getProviderChildren(final OsNodeType[] leafTypes)
    {return this.getProviderChildren(leafTypes, null);}

    public IOsProviderNode[] getProviderChildren(final OsNodeType[] leafTypes, final OsMasterDisplayMode displayMode)
    {
      // Always exactly one info-area child, created once; leafTypes and displayMode are not
      // consulted.
      if (children == null)
      {
        children = new IOsProviderNode[] {new NodeInfoArea(getApplicationBase(), connection)};
      }
      return children;      
    }

    /**
     * External cubes are the only leaf type this system offers.
     */
    public OsNodeTypeLeaf[] getSupportedTypes()
    {
      return new OsNodeTypeLeaf[] { OsNodeTypeLeaf.EXTERNAL_CUBE };
    }
    
    /**
     * View folders are not supported; this always returns null.
     */
    public IOsProviderNode createViewFolder(final String key, final OsNodeType nodeType)
    {
      return null;
    }
    
    @Override
    protected List<Cube> findChildCubesByName(final IBIOlapObjectFinder objectFinder, final String cubeName) throws BIResourceException
    {
      // A pattern containing '*' loads every cube on the connection and filters it locally. Any
      // other name goes to the finder as an exact lookup with no schema given.
      if (cubeName.indexOf('*') != -1)
      {
        final Collection cubes = connection.getOlap().getCube();
        return filterByName(cubeName, cubes);
      }
      
      return objectFinder.findCube((Schema)null, cubeName);
    }
  } // class NodeExternalSystem
  
  class NodeInfoArea extends NodeBase
  {
    NodeInfoArea(final IApplicationBase application, final IBIConnection connection)
    {
      super(application, connection, OsNodeTypeTopLevel.SYS_INFOAREA_TOPLEVEL);
      name = "Infoarea";
    }
    
    public IOsProviderNode[] getProviderChildren(final OsNodeType[] leafTypes)
    {return this.getProviderChildren(leafTypes, null);}

    public IOsProviderNode[] getProviderChildren(final OsNodeType[] leafTypes, final OsMasterDisplayMode displayMode) 
    {
      if (children == null)
      {
        // On BIResourceException an empty array is cached, so later calls return no schemas
        // without retrying.
        try
        {
          // One schema node per schema, in the order the list returns them.
          final List schemas = connection.getOlap().getSchema();
          children = new IOsProviderNode[schemas.size()];
          for (int i = 0; i < schemas.size(); i++)
          {children[i] = new NodeExternalSchema(this.getApplicationBase(), connection, (Schema)schemas.get(i));}
        }
        catch (BIResourceException e)
        {children = new IOsProviderNode[0];}
      }
      return children;
    }

    @Override
    protected List<Cube> findChildCubesByName(final IBIOlapObjectFinder objectFinder, final String cubeName) throws BIResourceException
    {
      // Same scope as the system node: wildcard patterns are filtered over all cubes on the
      // connection, and exact names are looked up with no schema.
      if (cubeName.indexOf('*') != -1)
      {
        final Collection cubes = connection.getOlap().getCube();
        return filterByName(cubeName, cubes);
      }
      return objectFinder.findCube((Schema)null, cubeName);
    }

  } // class NodeInfoArea

  class NodeExternalSchema extends NodeBase
  {    
    private final Schema schema;   
    NodeExternalSchema(final IApplicationBase application, final IBIConnection connection, final Schema schema)
    {
      super(application, connection, OsNodeTypeLeaf.SCHEMA);
      this.schema = schema;
      name = this.schema.getName();
    }

    public IOsProviderNode[] getProviderChildren(final OsNodeType[] leafTypes)
    {return this.getProviderChildren(leafTypes, null);}

    public IOsProviderNode[] getProviderChildren(final OsNodeType[] leafTypes, final OsMasterDisplayMode displayMode)
    {
      if (children == null)
      {
        try
        {
          // The cube collection is copied to an array. Any exception, including a failed cast to
          // Cube, leaves an empty cached child list.
          final Object[] cubes = schema.getCube().toArray();
          children = new IOsProviderNode[cubes.length];
          for (int i = 0 ; i < cubes.length ; i++)
          {children[i] = new NodeExternalCube(this.getApplicationBase(), connection, (Cube)cubes[i]);}
        }
        catch (Exception e)
        {children = new IOsProviderNode[0];}
      }      
      return children;
    }

    @Override
      protected List<Cube> findChildCubesByName(final IBIOlapObjectFinder objectFinder, final String cubeName) throws BIResourceException
    { 
      // Here both wildcard filtering and exact lookup are limited to this schema's cubes.
      if (cubeName.indexOf('*') != -1)
      {
        final Collection cubes = schema.getCube();
        return filterByName(cubeName, cubes);
      }
      
      return objectFinder.findCube(schema, cubeName);
    }
  } // class NodeExternalSchema
  
  class NodeExternalCube extends NodeBase
  {
    private final Cube cube;
    
    NodeExternalCube(final IApplicationBase application, final IBIConnection connection, final Cube cube)
    {
      super(application, connection, OsNodeTypeLeaf.EXTERNAL_CUBE);
      this.cube = cube;
      name = this.cube.getName();
    }

    public IOsProviderNode[] getProviderChildren(final OsNodeType[] leafTypes)
    {return this.getProviderChildren(leafTypes, null);}

    public IOsProviderNode[] getProviderChildren(final OsNodeType[] leafTypes, final OsMasterDisplayMode displayMode)
    {
      // Cube leaves never have children; the empty array is cached like any other child list.
      if (children == null)
      {children = new IOsProviderNode[0];}
      return children;
    }

    @Override
    public boolean isFolder()
    {return false;}

    public Properties getProperties()
    {
      final Properties map = new Properties();
      // SCHEMA and INFO_PROVIDER are the keys Util.getType checks, so a lookup record with a
      // system alias plus these properties is classed as Cube. Example: cube SALES in schema FIN
      // gives SCHEMA=FIN and INFO_PROVIDER=SALES.
      map.put("SCHEMA", cube.getSchema().getName());
      map.put("INFO_PROVIDER", this.getTechnicalName());
      return map;
    }

    public boolean mergeChildrenWithMasterViews()
    {
      // This cube node has no child nodes...
      return true;
    }

    /**
     * A cube has no cubes below it, so searching from a cube node always returns an empty result.
     */
    @Override
    protected List<Cube> findChildCubesByName(final IBIOlapObjectFinder objectFinder, final String cubeName) throws BIResourceException
    {return new ArrayList<Cube>();}
    
  } // class NodeExternalCube

  /**
   * Virtual nodes are not supported; this always returns null regardless of its arguments.
   */
  public IOsProviderNode createProviderVirtualNode(final OsNodeType nodeType, final String name, final String description)
  {
    return null;
  }
    
} // class ProviderObjectServices
