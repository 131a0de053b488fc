/*
 * Presents a connection that supports relational access but not OLAP as a browsable tree of
 * object-service nodes: the system, a fixed info-area folder, catalogs, schemas, then tables.
 * isApplicable stores the connection from the system description, and it must have done so before
 * createProviderSystemNode runs, because each node is built with that field's value. Each node
 * builds its children array on its first getProviderChildren call and then reuses it. Searches
 * share one routine in the base node that gathers name patterns from the criteria and asks the
 * subclass's findChildTablesByName for matching tables, limited to that node's catalog or schema.
 * Each found table is then wrapped as a table node by reading its schema and catalog namespaces.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv;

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
import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URLoggingService;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * Implementation of BICS Object Services for generic external systems, for relational queries
 * 
 */

public class RelationalObjectServices extends BaseSystemService implements IOsProviderGateway {
	/**
	 * Caught BIResourceExceptions are recorded here instead of being passed to the caller.
	 */
	static final URLoggingService traceLocation = URLoggingService
			.getLocation(RelationalObjectServices.class);

	/**
	 * These leaf-type constants are compared in isSimpleSearchSupported and search to decide which
	 * searches run.
	 */
	static final OsNodeTypeLeaf RELATIONAL_CATALOG = OsNodeTypeLeaf.RELATIONAL_CATALOG;
	static final OsNodeTypeLeaf RELATIONAL_SCHEMA = OsNodeTypeLeaf.RELATIONAL_SCHEMA;
	static final OsNodeTypeLeaf RELATIONAL_TABLE = OsNodeTypeLeaf.RELATIONAL_TABLE;
	/**
	 * Every findTable call passes these kinds, so lookups ask for tables and views.
	 */
	static final TableType[] tableTypes = new TableType[] { TableType.TABLE, TableType.VIEW };

	// ==============================================================================================================

	private IBIConnection connection = null;
	/**
	 * The root node is built once by createProviderSystemNode and returned on every later call.
	 */
	private NodeExternalSystem rootNode;

	// ==============================================================================================================

	public RelationalObjectServices(IServiceResourceDescription systemDescription,
			ISystemServiceDescription serviceDescription, IApplicationBase application) {
		super(systemDescription, serviceDescription, application);
	}

	// ==============================================================================================================

	public boolean isApplicable() {
		// Without a system description there is no connection to check, so the method returns
		// false on a fresh instance.
		if (this.getSystemDescription() != null) {
			Object objConnection = this.getSystemDescription().getConnection();
			if (objConnection instanceof IBIConnection) {
				IBIConnection biConn = (IBIConnection) objConnection;
				try {
					boolean bSupportsRelational = biConn
							.supports(IBIConnection.Supports.RELATIONAL);
					boolean bSupportsOlap = biConn.supports(IBIConnection.Supports.OLAP);

					// A connection that supports both relational access and OLAP is not stored, so
					// isApplicable reports false for it.
					if (bSupportsRelational && !bSupportsOlap)
						this.connection = (IBIConnection) objConnection;
				} catch (BIResourceException e) {
					// A failure while querying capabilities is traced and swallowed, and the field
					// keeps its previous value.
					traceLocation.catching(e);
				}
			}
		}
		return (this.connection != null);
	}

	public void initialization() {
	}

	public boolean isShareable() {
		return false;
	}

	// ==============================================================================================================
	// Implementation of IOsProviderGateway

	public IOsProviderNode createProviderVirtualNode(OsNodeType nodeType,
			String name, String description) {
		return null;
	}

	public IOsProviderNodeSystem createProviderSystemNode() {
		// The root captures the connection field at creation and its constructor calls
		// connection.toString(), so isApplicable must already have returned true.
		if (rootNode == null)
			rootNode = new NodeExternalSystem(getApplication(), connection);
		return rootNode;
	}

	// ==============================================================================================================
	// Implementation of IOsProviderNode

	abstract class NodeBase extends OsProviderNode implements IOsProviderNode {
		protected final IBIConnection connection;
		protected final OsNodeType nodeType;

		protected String name;
		/**
		 * Null means the children are not loaded yet. Each subclass fills this array on its first
		 * getProviderChildren call and returns the same array afterwards.
		 */
		protected IOsProviderNode[] children = null;

		NodeBase(IApplicationBase application, IBIConnection connection,
				OsNodeType nodeType) {
			super(application);
			this.connection = connection;
			this.nodeType = nodeType;
		}

		public String getText() {
			return getTechnicalName();
		}

		public String getTechnicalName() {
			return name;
		}

		public String getAlternativeName() {
			return getTechnicalName();
		}

		public OsNodeType getType() {
			return nodeType;
		}

		/**
		 * Every node reports itself as a folder except table nodes, which override this.
		 */
		public boolean isFolder() {
			return true;
		}

		/**
		 * Simple search is offered for table leaves only. Schema and catalog are explicitly
		 * refused, and any other type is left to the superclass.
		 */
		public boolean isSimpleSearchSupported(OsNodeTypeLeaf leafType) {
			if (leafType.equals(RELATIONAL_TABLE))
				return true;
			else if (leafType.equals(RELATIONAL_SCHEMA))
				return false;
			else if (leafType.equals(RELATIONAL_CATALOG))
				return false;
			else
				return super.isSimpleSearchSupported(leafType);
		}

		/**
		 * Only table searches do any work. Patterns come from expressions on TITLE or NAME, are
		 * de-duplicated in a set, and each one is run through this node's findChildTablesByName.
		 * The matches are merged into a set, so a table hit by two patterns is wrapped only once.
		 */
		public IOsProviderSearchResult search(IOsSearchCriteria searchCriteria) {
			OsNodeTypeLeaf leafType = searchCriteria.getLeafType();

			// A null leaf type or any non-table leaf type gives an empty search result.
			if ((leafType != null) && leafType.equals(RELATIONAL_TABLE)) {

				HashSet<String> namesToLookFor = new HashSet<String>();
				if (searchCriteria != null) {
					for (Iterator expressionIterator = searchCriteria.getExpressionList().iterator(); expressionIterator.hasNext();) {
						IOsSearchExpression expression = (IOsSearchExpression) expressionIterator.next();
						// Expressions on other attributes, such as descriptions, are skipped and
						// add no pattern.
						if ((expression.getAttribute() != OsAttributeType.TITLE) && 
							(expression.getAttribute() != OsAttributeType.NAME)) {
							continue;
						}
						String namePattern = expression.getLowValue().toString();
						// When bit 4 of the string search options is set, '*' becomes '%'. For
						// example, "SALES*" becomes "SALES%". Otherwise the low value is used
						// unchanged.
						if ((expression.getStringSearchOptions() & 4) != 0)
							namePattern = namePattern.replace('*', '%');
						namesToLookFor.add(namePattern);
					}
				}

				// This raw set holds the Table objects returned by the finder, so equal results
				// from different patterns collapse.
				HashSet tableObjectSet = new HashSet();
				try {

					IBIRelationalObjectFinder of = this.connection
							.getRelational().getObjectFinder();

					for (String tableName : namesToLookFor) {
						List tables = findChildTablesByName(of, tableName);
						tableObjectSet.addAll(tables);
					}

				} catch (BIResourceException e) {
					// A lookup failure is traced, but tables already collected from earlier
					// patterns are still returned.
					traceLocation.catching(e);
				}

				ArrayList<NodeExternalTable> tableNodes = new ArrayList<NodeExternalTable>();
				Iterator iter = tableObjectSet.iterator();
				while (iter.hasNext()) {
					Table tableObj = (Table) iter.next();
					// The cast assumes each table's namespace is a Schema whose namespace is a
					// Catalog. Any other hierarchy throws ClassCastException here.
					Schema schemaObj = (Schema) tableObj.getNamespace();
					Catalog catalogObj = (Catalog) schemaObj.getNamespace();
					NodeExternalTable nodeExternalTable = new NodeExternalTable(
							getApplicationBase(), connection, catalogObj,
							schemaObj, tableObj);
					tableNodes.add(nodeExternalTable);
				}

				// The order of the result array follows the hash set's iteration, not the table
				// names.
				OsProviderSearchResult searchResult = new OsProviderSearchResult();
				searchResult
						.setResult(tableNodes.toArray(new IOsProviderNode[] {}));
				return searchResult;
			}
			return new OsProviderSearchResult();
		}

		/**
		 * Hook that limits the finder to this node's level. The system and info-area nodes pass no
		 * schema, catalog nodes pass their catalog, schema nodes pass their schema, and table
		 * nodes return nothing.
		 */
		protected abstract List findChildTablesByName(
				IBIRelationalObjectFinder of, String tableName)
				throws BIResourceException;
	}

	// ==============================================================================================================
	// Implementation of IOsProviderNodeSystem

	class NodeExternalSystem extends NodeBase implements IOsProviderNodeSystem {
		/**
		 * The system node's name is the connection's toString value.
		 */
		NodeExternalSystem(IApplicationBase application,
				IBIConnection connection) {
			super(application, connection, OsNodeTypeTopLevel.SYSTEM);
			name = connection.toString();
		}

		public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes) {
			return this.getProviderChildren(leafTypes, null);
		}

		public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes,
				OsMasterDisplayMode displayMode) {
			// The system always has exactly one child, the info-area folder, created on first
			// request whatever leaf types are asked for.
			if (children == null) {
				children = new IOsProviderNode[] { new NodeInfoArea(
						getApplicationBase(), connection) };
			}
			return children;
		}

		/**
		 * Only tables are reported as a supported type, which matches the single search branch in
		 * NodeBase.
		 */
		public OsNodeTypeLeaf[] getSupportedTypes() {
			return new OsNodeTypeLeaf[] { RELATIONAL_TABLE };
		}

		public IOsProviderNode createViewFolder(String key, OsNodeType nodeType) {
			return null;
		}

		protected List findChildTablesByName(IBIRelationalObjectFinder of,
				String tableName) throws BIResourceException {
			// A null schema is passed here, so the lookup is not narrowed to any schema or catalog
			// by this node.
			return of.findTable((Schema) null, tableName, tableTypes);
		}
	}

	// ==============================================================================================================
	// Implementation of special folder between system and catalog

	class NodeInfoArea extends RelationalObjectServices.NodeBase {
		/**
		 * A folder with the fixed name "Infoarea" that sits between the system node and the
		 * catalogs.
		 */
		NodeInfoArea(IApplicationBase application, IBIConnection connection) {
			super(application, connection,
					OsNodeTypeTopLevel.SYS_INFOAREA_TOPLEVEL);
			this.name = "Infoarea";
		}

		public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes) {
			return this.getProviderChildren(leafTypes, null);
		}

		public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes,
				OsMasterDisplayMode displayMode) {
			// Catalogs are read from the connection once. If that fails, an empty array is cached,
			// so a later call does not retry.
			if (children == null) {
				try {
					List catalogs = this.connection.getRelational()
							.getCatalog();
					children = new IOsProviderNode[catalogs.size()];
					for (int i = 0; i < catalogs.size(); ++i) {
						children[i] = new NodeExternalCatalog(
								this.getApplicationBase(), this.connection,
								(Catalog) catalogs.get(i));
					}
				} catch (BIResourceException e) {
					children = new IOsProviderNode[] {};
				}
			}
			return children;
		}

		protected List findChildTablesByName(IBIRelationalObjectFinder of,
				String tableName) throws BIResourceException {
			// The lookup is unscoped, the same as on the system node.
			return of.findTable((Schema) null, tableName, tableTypes);
		}
	}

	// ==============================================================================================================
	// Implementation of IOsProviderNode for catalog

	class NodeExternalCatalog extends RelationalObjectServices.NodeBase {
		private final Catalog catalog;

		NodeExternalCatalog(IApplicationBase application,
				IBIConnection connection, Catalog catalog) {
			super(application, connection, RELATIONAL_CATALOG);
			this.catalog = catalog;
			// The catalog's name becomes the node name and the CATALOG property of tables below
			// it.
			this.name = this.catalog.getName();
		}

		public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes) {
			return this.getProviderChildren(leafTypes, null);
		}

		public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes,
				OsMasterDisplayMode displayMode) {
			if (children == null) {
				try {
					// The catalog's owned elements are taken as its schemas, and each one is cast
					// to Schema.
					Object[] schemas = this.catalog.getOwnedElement().toArray();
					this.children = new IOsProviderNode[schemas.length];
					for (int i = 0; i < schemas.length; ++i) {
						this.children[i] = new RelationalObjectServices.NodeExternalSchema(
								this.getApplicationBase(), this.connection,
								this.catalog, (Schema) schemas[i]);
					}
				} catch (Exception e) {
					// Any exception, including a failed cast, leaves a cached empty array, and the
					// error is not traced.
					this.children = new IOsProviderNode[] {};
				}
			}
			return this.children;
		}

		protected List findChildTablesByName(IBIRelationalObjectFinder of,
				String tableName) throws BIResourceException {
			// The search is limited to this catalog, with a null schema name.
			return of.findTable(this.catalog, (String) null, tableName,
					tableTypes);
		}
	}

	// ==============================================================================================================
	// Implementation of IOsProviderNode for schema

	class NodeExternalSchema extends RelationalObjectServices.NodeBase {
		private final Catalog catalog;
		private final Schema schema;

		NodeExternalSchema(IApplicationBase application,
				IBIConnection connection, Catalog catalog, Schema schema) {
			super(application, connection, RELATIONAL_SCHEMA);
			this.catalog = catalog;
			this.schema = schema;
			this.name = this.schema.getName();
		}

		public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes) {
			return getProviderChildren(leafTypes, null);
		}

		public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes,
				OsMasterDisplayMode displayMode) {
			// Temporary and system tables are dropped from the browse list. For example, a schema
			// holding ORDERS and one temporary table shows only ORDERS.
			if (children == null)
				try {
					Object[] tables = this.schema.getOwnedElement().toArray();
					ArrayList<NodeExternalTable> tempList = new ArrayList<NodeExternalTable>();
					for (Object table : tables)
						if ((!((Table) table).isTemporary())
								&& (!((Table) table).isSystem())) {
							tempList.add(new NodeExternalTable(
									getApplicationBase(), this.connection,
									this.catalog, this.schema, (Table) table));
						}
					children = tempList
							.toArray(new IOsProviderNode[tempList.size()]);
				} catch (Exception e) {
					// A failure caches an empty array, so this schema shows no tables until a new
					// node is built.
					children = new IOsProviderNode[] {};
				}
			return this.children;
		}

		protected List findChildTablesByName(IBIRelationalObjectFinder of,
				String tableName) throws BIResourceException {
			// The search is limited to this schema.
			return of.findTable(this.schema, tableName, tableTypes);
		}
	}

	// ==============================================================================================================
	// Implementation of IOsProviderNode for table

	class NodeExternalTable extends RelationalObjectServices.NodeBase {
		private final Catalog catalog;
		private final Schema schema;
		private final Table table;

		NodeExternalTable(IApplicationBase application,
				IBIConnection connection, Catalog catalog, Schema schema,
				Table table) {
			super(application, connection, RELATIONAL_TABLE);
			this.catalog = catalog;
			this.schema = schema;
			this.table = table;
			this.name = this.table.getName();
		}

		public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes) {
			return getProviderChildren(leafTypes, null);
		}

		public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes,
				OsMasterDisplayMode displayMode) {
			if (this.children == null) {
				// A table is a leaf, so it caches and returns an empty array.
				this.children = new IOsProviderNode[] {};
			}
			return children;
		}

		public boolean isFolder() {
			return false;
		}

		/**
		 * Identifies the table by three names. For a table ORDERS in schema SALES of catalog MAIN,
		 * this yields CATALOG=MAIN, SCHEMA=SALES, TABLE=ORDERS.
		 */
		public Properties getProperties() {
			Properties map = new Properties();
			map.put("CATALOG", this.catalog.getName());
			map.put("SCHEMA", this.schema.getName());
			map.put("TABLE", getTechnicalName());
			return map;
		}

		public boolean mergeChildrenWithMasterViews() {
			return true;
		}

		protected List findChildTablesByName(IBIRelationalObjectFinder of,
				String tableName) throws BIResourceException {
			// A table has no child tables, so a table search started from a table node returns an
			// empty result.
			return new ArrayList();
		}
	}
}
