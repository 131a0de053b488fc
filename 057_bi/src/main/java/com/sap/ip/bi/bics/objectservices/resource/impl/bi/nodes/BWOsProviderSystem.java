/*
 * System-level provider node that owns the fixed set of top-level nodes under one system and
 * answers search and property questions for it. The children are built on first request and then
 * cached. Every search-related call creates a new search node with the same application and RFC
 * proxy and forwards to it. Supported leaf types are read once from that search node and cached,
 * with a built-in list used when the search node returns none. Property reads go to the shared RFC
 * functions through the proxy.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.objectservices.generic.OsAttributeType;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeSystem;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeSystemPropertiesReader;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderSearchResult;
import com.sap.ip.bi.bics.objectservices.provider.OsProviderNode;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.BWOsProviderRfcFunctions;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;

import java.util.List;
import java.util.Map;
import java.util.Properties;

public class BWOsProviderSystem extends OsProviderNode implements IOsProviderNodeSystem, IOsProviderNodeSystemPropertiesReader {

   /**
    * Null until the first getProviderChildren call; after that the same array instance is
    * returned.
    */
   private IOsProviderNode[] children;
   private final IRfcProxy rfcProxy;
   /**
    * Cache for getSupportedTypes; null means the types have not been computed yet.
    */
   private OsNodeTypeLeaf[] supportedTypes = null;

   public BWOsProviderSystem(IApplicationBase application, IRfcProxy rfcProxy) {
      super(application);
      this.rfcProxy = rfcProxy;
   }

   public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes) {
      // Forwards with a null display mode.
      return getProviderChildren(leafTypes, null);
   }

   /**
    * Neither leafTypes nor displayMode affects the result. The first call creates the six nodes,
    * and later calls return that cached array.
    */
   public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes, OsMasterDisplayMode displayMode) {
      if (children == null) {
         IApplicationBase applicationBase = getApplicationBase();
         BWOsProviderHistory historyNode = new BWOsProviderHistory(applicationBase, rfcProxy);
         BWOsProviderFavorites favoritesNode = new BWOsProviderFavorites(applicationBase, rfcProxy);
         BWOsProviderRoles rolesNode = new BWOsProviderRoles(applicationBase, rfcProxy);
         BWOsProviderInfoArea infoAreaNode = new BWOsProviderInfoArea(applicationBase, rfcProxy);
         BWOsProviderMdxQueries mdxQueriesNode = new BWOsProviderMdxQueries(applicationBase, rfcProxy);
         BWOsProviderWorkspaces workspacesNode = new BWOsProviderWorkspaces(applicationBase, rfcProxy);


         // The array order is the order the children are returned in: history, favorites, roles,
         // info area, MDX queries, workspaces.
         children = new IOsProviderNode[] { historyNode, favoritesNode, rolesNode, infoAreaNode, mdxQueriesNode,
               workspacesNode  };
      }
      return children;
   }

   public OsNodeType getType() {
      return OsNodeTypeTopLevel.SYSTEM;
   }

   /**
    * Once computed, the array is returned on every later call without another server round trip.
    */
   public OsNodeTypeLeaf[] getSupportedTypes() {
      if (this.supportedTypes != null) {
         return this.supportedTypes;
      }

      BWOsProviderSearch bwOsProviderSearch = new BWOsProviderSearch(getApplicationBase(), rfcProxy);
      List<OsNodeTypeLeaf> supportedTypes = bwOsProviderSearch.getSupportedTypes();
      // When the list is null or empty, the hard-coded list of ten leaf types below is cached
      // instead.
      if (supportedTypes != null && supportedTypes.size() > 0) {
         this.supportedTypes = new OsNodeTypeLeaf[supportedTypes.size()];
         // Copies the list element by element into a new array of the same size.
         for (int i = 0; i < supportedTypes.size(); i++) {
            this.supportedTypes[i] = supportedTypes.get(i);
         }
      } else {
         this.supportedTypes = new OsNodeTypeLeaf[] { OsNodeTypeLeaf.INFOPROVIDER, OsNodeTypeLeaf.QUERY_VIEW,
               OsNodeTypeLeaf.QUERY, OsNodeTypeLeaf.AGGR, OsNodeTypeLeaf.AREA, OsNodeTypeLeaf.PLANNING_FUNCTION,
               OsNodeTypeLeaf.PLANNING_SEQUENCE, OsNodeTypeLeaf.SELECTION_OBJECT, OsNodeTypeLeaf.TEMPLATE,
               OsNodeTypeLeaf.WEB_ITEM };
      }

      return this.supportedTypes;
   }

   public IOsProviderNode createViewFolder(String key, OsNodeType nodeType) {
      // Creates a new folder node for each call; nothing is cached.
      return new BWOsProviderQueryViewFolder(getApplicationBase(), this.rfcProxy, key, nodeType);
   }

   public Map<String, OsAttributeType> getSearchAttributesIntersection() {
      // A fresh search node serves each call.
      BWOsProviderTopLevel searchTopLevel = new BWOsProviderSearch(getApplicationBase(), rfcProxy);
      return searchTopLevel.getSearchAttributesIntersection();
   }

   public Map<String, OsAttributeType> getSearchAttributesUnion() {
      BWOsProviderTopLevel searchTopLevel = new BWOsProviderSearch(getApplicationBase(), rfcProxy);
      return searchTopLevel.getSearchAttributesUnion();
   }

   public IOsProviderSearchResult search(IOsSearchCriteria searchCriteria) {
      // Each search builds a new search node and returns its result unchanged.
      BWOsProviderSearch bwOsProviderSearch = new BWOsProviderSearch(getApplicationBase(), rfcProxy);
      return bwOsProviderSearch.search(searchCriteria);
   }

   public boolean isAdvancedSearchSupported(OsNodeTypeLeaf leafType) {
      boolean searchSupported = true;
      OsNodeTypeLeaf[] supportedTypes = getSupportedTypes();
      // The intersection restricts the check to leafType when it is among the supported types. If
      // the intersection is empty, the loop does not run and the result stays true.
      OsNodeTypeLeaf[] objTypesIntersection = OsNodeTypeLeaf.leafIntersection(supportedTypes,
            new OsNodeTypeLeaf[] { leafType });
      BWOsProviderTopLevel providerTopLevel = new BWOsProviderSearch(getApplicationBase(), rfcProxy);
      for (int i = 0; i < objTypesIntersection.length; i++) {
         // The loop stops at the first type the search node reports as unsupported.
         if (!providerTopLevel.isSimpleSearchSupported(objTypesIntersection[i])) {
            searchSupported = false;
            break;
         }
      }

      return searchSupported;
   }

   public boolean isSimpleSearchSupported(OsNodeTypeLeaf leafType) {
      boolean searchSupported = true;
      OsNodeTypeLeaf[] supportedTypes = getSupportedTypes();
      OsNodeTypeLeaf[] objTypesIntersection = OsNodeTypeLeaf.leafIntersection(supportedTypes,
            new OsNodeTypeLeaf[] { leafType });
      BWOsProviderTopLevel providerTopLevel = new BWOsProviderSearch(getApplicationBase(), rfcProxy);
      // Same check as isAdvancedSearchSupported: true unless some type in the intersection is
      // reported unsupported.
      for (OsNodeTypeLeaf element : objTypesIntersection) {
         if (!providerTopLevel.isSimpleSearchSupported(element)) {
            searchSupported = false;
            break;
         }
      }

      return searchSupported;
   }

   public Properties getProperties() {
      // The system node has no properties of its own and always returns null.
      return null;
   }

   public boolean readProperties(List<IOsProviderNode> providerNodes) {
      // Reads properties for the whole list of nodes through the RFC proxy; the result reports
      // what the RFC function returns.
      return BWOsProviderRfcFunctions.readProperties(rfcProxy, providerNodes);
   }

   public boolean isReadPropertiesSupported() {
      return BWOsProviderRfcFunctions.isReadPropertiesSupported(rfcProxy);
   }
}
