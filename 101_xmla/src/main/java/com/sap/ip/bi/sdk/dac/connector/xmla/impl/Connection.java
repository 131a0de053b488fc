/*
 * Opens an XML for Analysis (XMLA) connection and answers metadata and MDX requests over it. The
 * constructor copies the properties and builds an inner ProxyWrapper, which holds the web-service
 * proxy. Every discover and execute call goes through that wrapper, which also keeps the session
 * id when the connection is stateful. isAlive reads the provider name, and getDataSourceType needs
 * that name to choose the kind of metadata connection connectMdr builds. The inner ObjectFinder
 * needs connectMdr and setOlap to have run first; it turns names or metadata objects into
 * MDSCHEMA_MEMBERS restrictions and turns the returned rows into members or a result set.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIOlapObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionConstants;
import com.sap.ip.bi.sdk.dac.connector.impl.BIRestriction;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionDetails;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.impl.IBINativeXmla;
import com.sap.ip.bi.sdk.dac.connector.olap.BIOlapDataSourceType;
import com.sap.ip.bi.sdk.dac.connector.olap.BITreeOperator;
import com.sap.ip.bi.sdk.dac.connector.olap.CommonConnection;
import com.sap.ip.bi.sdk.dac.connector.olap.CommonRelationalConnection;
import com.sap.ip.bi.sdk.dac.connector.olap.MetadataNameConverter;
import com.sap.ip.bi.sdk.dac.connector.olap.odbo.BIOdboMetadataConstants;
import com.sap.ip.bi.sdk.dac.connector.xmla.XmlaConnectionConstants;
import com.sap.ip.bi.sdk.dac.olap.query.IBIMemberFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExecute;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.BIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.BIDataSet;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSetData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSetData;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BILogonLanguage;
import com.sap.ip.bi.sdk.util.impl.BIMonitor;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.ip.bi.sdk.util.impl.ServerRTCounter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.resource.ResourceException;
import javax.xml.rpc.soap.SOAPFaultException;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.objectmodel.core.CorePackage;
import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * Connection with a XML for Analysis datasource.
 * 
 */
public class Connection extends CommonRelationalConnection implements
		IBINativeXmla, IBIQueryExecute, IBIConnectionDetails {

	/**
	 * Static, so one instance is created lazily by getAttributes and shared by every Connection;
	 * its values are fixed empty strings.
	 */
	private static Attributes attributes = null;
	/**
	 * This connection's own copy of the caller's properties; ProxyWrapper and ConnectionInfo read
	 * their values once at construction, so later setProperty calls do not reach them.
	 */
	private Properties properties;
	/**
	 * Stays null until isAlive succeeds; getDataSourceType and therefore connectMdr depend on it
	 * being set.
	 */
	private String providerName;

	private static final Location loc = Location.getLocation(Connection.class
			.getName());

	private static final Category cat = BILoggingSetup.CONNECTION.getCategory();

	/**
	 * Brackets each discover and execute round trip with startRequest and endRequest for the
	 * CONNECTION request type.
	 */
	private IBIMonitor monitor;

	/**
	 * Cached by getTaggedValue on first use so the package is looked up only once per connection.
	 */
	private CorePackage corePackage = null;

	/**
	 * Locale built from the LANGUAGE property; used for the messages of exceptions this class
	 * raises.
	 */
	private Locale locale = Locale.getDefault();

	private IBIConnection connection;

	private ServerRTCounter counter;

	/**
	 * Taken from olap the first time getObjectFinder runs, then reused.
	 */
	private IBIQueryFactory queryFactory = null;

	/**
	 * Supplied through setOlap; getObjectFinder reads it to get the query factory.
	 */
	private IBIOlap olap = null;

	//XMLA Proxy calls should go through this instance
	private ProxyWrapper proxyWrapper = null;

	private Connection() {
	}

	/**
	 * Construct a connection with given connection details.
	 * 
	 * @param prop
	 *            connection details
	 * @throws BIResourceException
	 */
	private Connection(Properties prop) throws BIResourceException {
		// Only the key set is logged, so property values such as the password never appear in the
		// trace.
		if (prop != null) {
			loc.entering("Constructor(" + prop.keySet() + ")");
		} else {
			loc.entering("Constructor(null)");
		}
		// propertyNames also lists keys that live only in the caller's default Properties, and
		// getProperty resolves them, so defaults are flattened into this plain copy.
		properties = new Properties();

		for (Enumeration e = prop.propertyNames(); e.hasMoreElements();) {
			String key = (String) e.nextElement();
			properties.put(key, prop.getProperty(key));
		}
		String language = getProperty(BIConnectionConstants.LANGUAGE.toString());
		locale = BILogonLanguage.getLocale(language);

		// The order matters: properties must be filled before ConnectionInfo reads them, and
		// connectionInfo must exist before ProxyWrapper, which passes it to the proxy it creates.
		counter = ServerRTCounter.getInstance();
		monitor = BIMonitor.createMonitor();
		connectionInfo = new ConnectionInfo();
		proxyWrapper = new ProxyWrapper(properties);
		loc.exiting();
	}

	/**
	 * Returns a Connection object for a given set of connection
	 * properties.
	 * 
	 * @param props
	 *            a java.util.Properties object that contains the connection
	 *            properties
	 * @return a Connection object
	 * @exception ResourceException
	 */

	public static Connection connect(Properties props)
			throws ResourceException {
		// Only builds the object and its proxy; the provider name stays unknown until isAlive is
		// called.
		Connection c = new Connection(props);
		return c;
	}

	public IBIConnectionInfo getConnectionInfo() throws BIResourceException {
		// connectionInfo is assigned in the constructor, so this check only trips if that
		// assignment never ran.
		if (connectionInfo == null) {
			throw new BIResourceException(Locale.getDefault(), "sdk.dac.connector_1101");
		}
		return connectionInfo;
	}

	/**
	 * Connect to mdr.
	 * 
	 * @throws BIResourceException
	 */
	public void connectMdr() throws BIResourceException {
		loc.entering("connectMdr");
		try {
			// The data source type comes from the provider name read by isAlive, so isAlive has to
			// succeed before this call.
			BIOlapDataSourceType providerType = getDataSourceType();
			mdr = new XmlaMDRConnection(this, providerType);
		} catch (ResourceException ex) {
			throw new BIResourceException(locale, cat, 500,
					loc, "sdk.dac.connector.mmr_1000", null, ex);
		} finally {
			loc.exiting();
		}
	}

	/**
	 * Get the data source type that this connection is connected to. Here the
	 * data source type is decided by the provider name reported by the
	 * data source.
	 * 
	 * @return --The BIOlapDataSourceType of the data source.
	 **/
	public BIOlapDataSourceType getDataSourceType() {
		// Lowercasing with the English locale keeps the match independent of the default locale's
		// case rules. The first two checks look for the marker text anywhere in the name, and the
		// third needs the whole name to equal it. For example, "OLAP Server" in any case maps to
		// MS_OLAP, and a name that matches none of the three maps to OTHER.
		String provider = getProviderName().toLowerCase(Locale.ENGLISH);
		if(provider.indexOf("sap business information warehouse") >= 0){
			return BIOlapDataSourceType.SAP_BW;
		}else if(provider.indexOf("microsoft xml for analysis provider") >= 0){
			return BIOlapDataSourceType.MS_OLAP;
		}else if(provider.equalsIgnoreCase("olap server")){
			return BIOlapDataSourceType.MS_OLAP;
		}else{
			return BIOlapDataSourceType.OTHER;
		}
	}

	/** {@inheritDoc} */
	public void close() throws BIResourceException {
		loc.entering("close");
		// Close session
		proxyWrapper.closeSession();
		if (mdr != null) {
			// After close, metadata calls need connectMdr to run again to rebuild the MDR
			// connection.
			mdr = null;
		}
		loc.exiting();
	}

	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	public void setProperty(String key, String value) {
		properties.setProperty(key, value);
	}

	public Properties getProperties() {
		return properties;
	}

	public String getProviderName() {
		return providerName;
	}

	public boolean isAlive() throws BIResourceException {
		loc.entering("isAlive()");
		try {
			// Asks the proxy for the server's property rows, one HashMap per row, and keeps the
			// provider name from them. Any failure, including a remote one, becomes a
			// BIResourceException, so this method returns true or throws and never returns false.
			List rowset = proxyWrapper.isAlive();

			providerName = getProviderName(rowset);

		} catch (Exception e) {
			throw new BIResourceException(
					locale,
					cat,
					500,
					loc,
					"sdk.dac.connector.xmla_1010", null, e);
		}
		loc.exiting();
		return true;
	}

	/**
	 * Returns the Value of the first row whose PropertyName is "ProviderName", or null when no row
	 * has it.
	 */
	private String getProviderName(List rowset) {
		String providerName = null;
		for (int i = 0; i < rowset.size(); i++) {
			HashMap hm = (HashMap) rowset.get(i);
			if (hm.get("PropertyName").equals("ProviderName")) {
				providerName = (String) hm.get("Value");
				break;
			}
		}
		return providerName;
	}

	/**
	 * Gets the connection attributes for this connection.
	 * 
	 * @return an <code>Attributes</code> object.
	 */
	public Attributes getAttributes() {
		// Created lazily on first request and kept in a static field, so all connections receive
		// the same object.
		if (attributes == null) {
			attributes = new Attributes();
		}
		return attributes;
	}

	/**
	 * 
	 * @param requestType
	 *            the schema rowset to discover
	 * @param restrictions
	 *            the restrictions for the request
	 * @return List of Hashmap
	 * @throws BIResourceException
	 */
	public List discoverSchemaRowsetasList(String requestType, List restrictions)
			throws BIResourceException {
		// Returns one HashMap per rowset row, keyed by column name; restrictions is a list of
		// BIRestriction name/value pairs, or null for none.
		loc.entering("discoverSchemaRowsetasList(" + requestType + ","
				+ restrictions + ")");
		List list_hm = null;
		monitor.startRequest(IBIMonitor.Request.CONNECTION);
		// Parse the rowset and convert it to List of HashMap
		list_hm = proxyWrapper.discover(requestType, restrictions);
		monitor.endRequest(IBIMonitor.Request.CONNECTION);
		loc.exiting();
		return list_hm;
	}

	/**
	 * Returns the rows of the requested schema rowset without restrictions
	 * as a List of HashMap.
	 */
	public List discoverSchemaRowsetasList(String requestType)
			throws BIResourceException {
		// Passes null restrictions, so the whole rowset is requested.
		return discoverSchemaRowsetasList(requestType, null);
	}

	/**
	 * @param <code>String</code>
	 *            mdx
	 * @return <code>IBIDataset </code>
	 * @throws BIResourceException
	 */
	public IBIDataSet getDataSet(String mdx) throws BIResourceException {
		// Runs the MDX statement through the proxy and returns the data set unchanged, timed by
		// the monitor like discover calls.
		loc.entering("getDataset(" + mdx + ")");
		BIDataSet dataset = null;

		monitor.startRequest(IBIMonitor.Request.CONNECTION);
		dataset = proxyWrapper.execute(mdx);
		monitor.endRequest(IBIMonitor.Request.CONNECTION);
		loc.exiting();
		return dataset;
	}

	Locale getLocale() {
		return locale;
	}

	private Collection getTaggedValue(ModelElement element)
			throws BIResourceException {
		// The core package is fetched through getRefPackage and cast to its implementation class;
		// any failure is wrapped with the connection locale and leaves the cache null, so the next
		// call tries again.
		if (corePackage == null) {
			try {
				corePackage = (org.omg.cwm.objectmodel.core.impl.CorePackage) getRefPackage(org.omg.cwm.objectmodel.core.impl.CorePackage.class);
			} catch (Exception ex) {
				throw new BIResourceException(connectionInfo.getLocale(), ex);
			}
		}
		return corePackage.getTaggedElement().getTaggedValue(element);
	}

	/**
	 * Get the root of the object finder
	 * 
	 * @return --The root object finder.
	 * @throws BIResourceException
	 **/
	public IBIOlapObjectFinder getObjectFinder() throws BIResourceException {
		// The finder is created once and cached; it captures queryFactory at that moment, so
		// setOlap must be called before the first call here.
		if (objectFinder == null) {
			if (queryFactory == null)
				queryFactory = olap.getQueryFactory();
			objectFinder = new ObjectFinder(queryFactory);
		}
		return objectFinder;
	}

	/**
	 * Takes the user and locale from the outer properties once, when the outer constructor creates
	 * it.
	 */
	private class ConnectionInfo implements IBIConnectionInfo {
		Locale locale = null;
		String user = null;

		private ConnectionInfo() {
			user = properties.getProperty(BIConnectionConstants.USERNAME
					.toString());
			locale = BILogonLanguage.getLocale(properties
					.getProperty(BIConnectionConstants.LANGUAGE.toString()));
		}

		public String getUser() {
			return user;
		}

		public Locale getLocale() {
			return locale;
		}
	}

	/**
	 * Finds members and member data by building XMLA restriction lists and reading
	 * MDSCHEMA_MEMBERS, using the query factory to build member objects.
	 */
	private class ObjectFinder extends CommonConnection.AbstractObjectFinder {
		IBIQueryFactory queryFactory = null;

		private ObjectFinder(IBIQueryFactory queryFac) {
			super(Connection.this);
			queryFactory = queryFac;
		}

		public List findMember(String schemaName, String cubeName,
				String dimensionName, String hierarchyName, String levelName,
				String memberName, BITreeOperator treeOperator)
				throws BIResourceException {
			// Public form: returns every matching member rather than stopping at the first.
			return findMember(schemaName, cubeName, dimensionName,
					hierarchyName, levelName, memberName, treeOperator, false);
		}

		private List findMember(String schemaName, String cubeName,
				String dimensionName, String hierarchyName, String levelName,
				String memberName, BITreeOperator treeOperator,
				boolean findFirst) throws BIResourceException {
			loc.entering("findMember(" + schemaName + "," + cubeName + ","
					+ dimensionName + "," + hierarchyName + "," + levelName
					+ "," + "memberName:" + memberName);
			// Requires the MDR connection that connectMdr sets up, because findDimension below
			// reads metadata through it.
			assertConnectedToMDR();

			// The dimension name is the only required name; a missing schema, cube, level or
			// member name only drops that restriction.
			if (dimensionName == null || dimensionName.length() == 0) {
				throw new BIResourceException(Connection.this.locale, cat,
						500, loc, "sdk.dac.connector.xmla_1011", null);
			}

			String lCatalogName = null;
			String lSchemaName = null;
			String dimensionUName = null;
			String levelUName = null;
			boolean checkHryNam = false;

			ArrayList res = new ArrayList();

			// The schema name is split into catalog and schema parts by the converter; a part that
			// comes back null adds no restriction.
			lCatalogName = MetadataNameConverter.schemaNameToCatalogName(Connection.this.locale,
					schemaName);
			lSchemaName = MetadataNameConverter.schemaNameToSchemaName(Connection.this.locale,
					schemaName);
			dimensionUName = MetadataNameConverter
					.dimensionNameToDimensionUniqueName(dimensionName);
			// A level unique name is built only when a level name is given, so without it members
			// of every level are searched.
			if (levelName != null) {
				levelUName = MetadataNameConverter
						.dimensionLevelNametoLevelUniqueName(dimensionName,
								levelName);
			}

			if (lCatalogName != null) {
				res.add(new BIRestriction("CATALOG_NAME", lCatalogName));
			}
			if (lSchemaName != null) {
				res.add(new BIRestriction("SCHEMA_NAME", lSchemaName));
			}
			if (cubeName != null) {
				res.add(new BIRestriction("CUBE_NAME", cubeName));
			}
			res.add(new BIRestriction("DIMENSION_UNIQUE_NAME", dimensionUName));

			if (hierarchyName != null && hierarchyName != "") {
				checkHryNam = true;
			}

			String hierarchyUName = null;
			if (checkHryNam == true) {
				// The hierarchy lookup runs before the hierarchy, level, member and tree
				// restrictions are added, so MDSCHEMA_HIERARCHIES is filtered only by catalog,
				// schema, cube and dimension.
				List hie_hm = discoverSchemaRowsetasList(
						"MDSCHEMA_HIERARCHIES", res);

				for (int i = 0; i < hie_hm.size(); i++) {
					HashMap hm = (HashMap) hie_hm.get(i);
					loc.debugT(cat, "Hierarchy from XMLA:" + hm.toString());
					// Rows without HIERARCHY_NAME are matched on their caption instead; matching
					// ignores case and the first match wins. If nothing matches, hierarchyUName
					// stays null and members from all hierarchies of the dimension are returned.
					String hname = (String) hm.get("HIERARCHY_NAME");
					if (hname == null) {
						hname = (String) hm.get("HIERARCHY_CAPTION");
					}
					if (hierarchyName.equalsIgnoreCase(hname)) {
						hierarchyUName = (String) hm.get("HIERARCHY_UNIQUE_NAME");
						break;
					}
				}
			}

			String operator = null;
			if (treeOperator != null) {
				operator = treeOperator.toString();
			}

			if (hierarchyUName != null) {
				res.add(new BIRestriction("HIERARCHY_UNIQUE_NAME", hierarchyUName));
			}

			if (levelUName != null) {
				res.add(new BIRestriction("LEVEL_UNIQUE_NAME", levelUName));
			}

			String memberUName = null;
			if (memberName != null) {
				res.add(new BIRestriction("MEMBER_NAME", memberName));
			}

			if (treeOperator != null) {
				res.add(new BIRestriction("TREE_OP", operator));
			}

			// fetch the members via XML/A and create member objects
			List member_hm = discoverSchemaRowsetasList("MDSCHEMA_MEMBERS", res);
			List members = new ArrayList();
			// The first dimension found by name becomes the dimension each created member belongs
			// to.
			List dimensions = findDimension(schemaName, cubeName, dimensionName);
			Dimension dim = (Dimension) dimensions.get(0);

			// With findFirst set, the loop stops after the first row, so at most one member is
			// built.
			for (int k = 0; k < member_hm.size(); k++) {
				HashMap properties = (HashMap) member_hm.get(k);
				loc.debugT(cat, "Members from XMLA:" + properties.toString());
				String memName = (String) properties.get("MEMBER_NAME");
				IBIMember member = null;
				member = createMember(dim, memName, properties);
				members.add(member);
				if (findFirst == true) {
					break;
				}
			}
			loc.exiting();
			return members;
		}

		/**
		 * Public form: returns every member matching the level's names.
		 */
		public List findMember(Level level, String memberName,
				BITreeOperator treeOperator) throws BIResourceException {
			return findMember(level, memberName, treeOperator, false);
		}

		private List findMember(Level level, String memberName,
				BITreeOperator treeOperator, boolean findFirst)
				throws BIResourceException {
			loc.entering("findMember(" + level + "," + "memberName:"
					+ memberName);
			assertConnectedToMDR();

			// The level's tagged values carry its catalog, schema, cube, dimension, hierarchy and
			// level unique names, so no name conversion or hierarchy lookup is needed here.
			Collection tvs = mdr.getTaggedValue(level);
			String operator = null;
			if (treeOperator != null) {
				operator = treeOperator.toString();
			}
			ArrayList res = new ArrayList();
			// All six restrictions are added unconditionally, unlike the name-based form, which
			// adds only those it can derive.
			res.add(new BIRestriction("CATALOG_NAME", getSchemaAttribute(
					"CATALOG_NAME", tvs)));
			res.add(new BIRestriction("SCHEMA_NAME", getSchemaAttribute(
					"SCHEMA_NAME", tvs)));
			res.add(new BIRestriction("CUBE_NAME", getSchemaAttribute(
					"CUBE_NAME", tvs)));
			res.add(new BIRestriction("DIMENSION_UNIQUE_NAME", getSchemaAttribute(
					"DIMENSION_UNIQUE_NAME", tvs)));
			res.add(new BIRestriction("HIERARCHY_UNIQUE_NAME",  getSchemaAttribute("HIERARCHY_UNIQUE_NAME", tvs)));
			res.add(new BIRestriction("LEVEL_UNIQUE_NAME", getSchemaAttribute(
					"LEVEL_UNIQUE_NAME", tvs)));

			String memberUName = null;
			if (memberName != null) {
				res.add(new BIRestriction("MEMBER_NAME", memberName));
			}

			if (treeOperator != null) {
				res.add(new BIRestriction("TREE_OP", operator));
			}

			List member_hm = discoverSchemaRowsetasList("MDSCHEMA_MEMBERS", res);
			List members = new ArrayList();
			// Members are attached to the level's own dimension.
			Dimension dimension = level.getDimension();
			IBIMember member = null;
			for (int k = 0; k < member_hm.size(); k++) {
				HashMap properties = (HashMap) member_hm.get(k);
				loc.debugT(cat, "Members from XMLA:" + properties.toString());

				member = createMember(dimension, (String) properties.get("MEMBER_NAME"), properties);
				members.add(member);
				if (findFirst == true) {
					break;
				}
			}
			loc.exiting();
			return members;
		}

		private IBIMember createMember(Dimension dimension, String memberName,
				Map properties) throws BIResourceException {
			// Wraps a member-factory failure as a BIResourceException, so callers see only
			// resource errors.
			IBIMemberFactory memberFactory = queryFactory.getMemberFactory();
			IBIMember member = null;
			try {
				member = memberFactory.createMember(dimension, memberName, null,
						properties);
				return member;
			} catch (BIOlapQueryException e) {
				throw new BIResourceException(
						Connection.this.locale,
						cat,
						500,
						loc,
						"sdk.dac.connector.olap_1005", e);
			}
		}

		/**
		 * Find member data
		 * 
		 * @param <code>List</code>
		 *            restrictions
		 * @param <code>List</code>
		 *            selectedAttributes
		 * @return <code>IBIResultSet</code>
		 * @throws BIResourceException
		 */
		public IBIResultSet findMemberData(List restrictions,
				List selectedAttributes) throws BIResourceException {
			// Builds a flat result set of MDSCHEMA_MEMBERS columns rather than member objects.
			loc.entering("getMemberData(" + restrictions + selectedAttributes
					+ ")");

			Cube cube = null;
			Dimension dimension = null;
			Hierarchy hierarchy = null;
			Level level = null;
			String catName = null;
			String schName = null;
			String cubeName = null;
			String dimensionUName = null;
			String hierarchyUName = null;
			String levelUName = null;
			String levelNumber = null;
			String memberName = null;
			String memberUName = null;
			String memberCaption = null;
			String memberType = null;
			String treeOperator = null;
			Object item = null;
			IBIResultSet resultSet = null;
			CorePackage cP = null;
			Collection tags = null;
			ArrayList res = new ArrayList();

			// check the list of restriction object and construct both
			// the BIRestriction and the other arguments
			if (restrictions != null) {
				// Each value is taken from the first item that supplies it and later ones are
				// ignored, so list order matters. For example, with [level L,
				// BIRestriction("CUBE_NAME","X")] the cube name comes from L's tags, and "X" is
				// dropped.
				Iterator i = restrictions.iterator();

				while (i.hasNext()) {
					item = i.next();
					loc.debugT(cat, "restrictions:" + item);
					// A cube supplies only catalog, schema and cube names.
					if(item instanceof Cube){
						cube = (Cube)item;
						tags = getTaggedValue(cube);
						if (catName == null) {
							catName = getSchemaAttribute(
									"CATALOG_NAME", tags);
						}
						if (schName == null) {
	
							schName = getSchemaAttribute(
									"SCHEMA_NAME", tags);
						}
						if (cubeName == null) {
							cubeName = getSchemaAttribute(
									"CUBE_NAME", tags);
						}
						continue;
					}else if(item instanceof Dimension){
						// A dimension adds its dimension unique name to the names a cube would
						// give.
						dimension = (Dimension)item;
						tags = getTaggedValue(dimension);
						if (catName == null) {
							catName = getSchemaAttribute(
									"CATALOG_NAME", tags);
						}

						if (schName == null) {
							schName = getSchemaAttribute(
									"SCHEMA_NAME", tags);
						}
						if (cubeName == null) {
							cubeName = getSchemaAttribute(
									"CUBE_NAME", tags);
						}
						if (dimensionUName == null) {
							dimensionUName = getSchemaAttribute(
									"DIMENSION_UNIQUE_NAME", tags);
						}
						continue;
					}else if(item instanceof Hierarchy){
						// A hierarchy adds its hierarchy unique name to the dimension-level names.
						hierarchy = (Hierarchy)item;
						tags = getTaggedValue(hierarchy);
						if (catName == null) {
							catName = getSchemaAttribute(
									"CATALOG_NAME", tags);
						}

						if (schName == null) {
							schName = getSchemaAttribute(
									"SCHEMA_NAME", tags);
						}

						if (cubeName == null) {
							cubeName = getSchemaAttribute(
									"CUBE_NAME", tags);
						}

						if (dimensionUName == null) {
							dimensionUName = getSchemaAttribute(
									"DIMENSION_UNIQUE_NAME", tags);
						}

						if (hierarchyUName == null) {
							hierarchyUName = getSchemaAttribute(
									"HIERARCHY_UNIQUE_NAME", tags);
						}
						continue;
					}else if(item instanceof Level){
						// A level adds its level unique name and level number.
						level = (Level)item;
						tags = getTaggedValue(level);
						if (catName == null) {
							catName = getSchemaAttribute(
									"CATALOG_NAME", tags);
						}
						if (schName == null) {
							schName = getSchemaAttribute(
									"SCHEMA_NAME", tags);
						}
						if (cubeName == null) {
							cubeName = getSchemaAttribute(
									"CUBE_NAME", tags);
						}

						if (dimensionUName == null) {
							dimensionUName = getSchemaAttribute(
									"DIMENSION_UNIQUE_NAME", tags);
						}
						if (hierarchyUName == null) {
							hierarchyUName = getSchemaAttribute(
									"HIERARCHY_UNIQUE_NAME", tags);
						}
						if (levelUName == null) {
							levelUName = getSchemaAttribute(
									"LEVEL_UNIQUE_NAME", tags);
						}
						if (levelNumber == null) {
							levelNumber = getSchemaAttribute(
									"LEVEL_NUMBER", tags);

						}
						continue;
					}else if(item instanceof IBIMember){
						// A member supplies its own name, unique name, caption and type, plus
						// every container name down to its level.
						IBIMember member = (IBIMember)item;
						tags = getTaggedValue(member);
						if (memberName == null) {
							memberName = getSchemaAttribute(
									"MEMBER_NAME", tags);
						}
						if (memberUName == null) {
							memberUName = getSchemaAttribute(
									"MEMBER_UNIQUE_NAME", tags);
						}
						if (memberCaption == null) {
							memberCaption = getSchemaAttribute(
									"MEMBER_CAPTION", tags);
						}
						if (memberType == null) {
							memberType = getSchemaAttribute(
									"MEMBER_TYPE", tags);
						}
						if (catName == null) {
							catName = getSchemaAttribute(
									"CATALOG_NAME", tags);
						}
						if (schName == null) {
							schName = getSchemaAttribute(
									"SCHEMA_NAME", tags);
						}
						if (cubeName == null) {
							cubeName = getSchemaAttribute(
									"CUBE_NAME", tags);
						}

						if (dimensionUName == null) {
							dimensionUName = getSchemaAttribute(
									"DIMENSION_UNIQUE_NAME", tags);
						}
						if (hierarchyUName == null) {
							hierarchyUName = getSchemaAttribute(
									"HIERARCHY_UNIQUE_NAME", tags);
						}
						if (levelUName == null) {
							levelUName = getSchemaAttribute(
									"LEVEL_UNIQUE_NAME", tags);
						}

						if (levelNumber == null) {
							levelNumber = getSchemaAttribute(
									"LEVEL_NUMBER", tags);
						}
						continue;
					}else if(item instanceof BIOdboMetadataConstants.BITreeOperator){
						if (treeOperator == null) {
							treeOperator = ((BIOdboMetadataConstants.BITreeOperator) item).toString();
						}
						continue;
					}else if(item instanceof BIRestriction){
						// A restriction is matched by exact name; unknown names are ignored, and a
						// null name becomes empty so the equals checks below cannot throw. Items
						// of any other type are skipped without error.
						String name = ((BIRestriction) item).name;
						String value = ((BIRestriction) item).value;

						if (name == null)
							name = "";
						if (name.equals("CATALOG_NAME")) {
							if (catName == null) {
								catName = value;
							}
						}
						if (name.equals("SCHEMA_NAME")) {
							if (schName == null) {
								schName = value;
							}
						}
						if (name.equals("CUBE_NAME")) {
							if (cubeName == null) {
								cubeName = value;
							}
						}
						if (name.equals("DIMENSION_UNIQUE_NAME")) {
							if (dimensionUName == null) {
								dimensionUName = value;
							}
						}
						if (name.equals("HIERARCHY_UNIQUE_NAME")) {
							if (hierarchyUName == null) {
								hierarchyUName = value;
							}
						}
						if (name.equals("LEVEL_UNIQUE_NAME")) {
							if (levelUName == null) {
								levelUName = value;
							}
						}
						if (name.equals("LEVEL_NUMBER")) {
							if (levelNumber == null) {
								levelNumber = value;
							}
						}
						if (name.equals("MEMBER_NAME")) {
							if (memberName == null) {
								memberName = value;
							}
						}
						if (name.equals("MEMBER_CAPTION")) {
							if (memberCaption == null) {
								memberCaption = value;
							}
						}
						if (name.equals("MEMBER_TYPE")) {
							if (memberType == null) {
								memberType = value;
							}
						}
						if (name.equals("MEMBER_UNIQUE_NAME")) {
							if (memberUName == null) {
								memberUName = value;
							}
						}
						if (name.equals("TREE_OP")) {
							if (treeOperator == null) {
								treeOperator = value;
							}
						}
					}
				}

				// Restrictions are emitted in this fixed order whatever the input order was, and
				// only for names that were found.
				if (catName != null) {
					res.add(new BIRestriction("CATALOG_NAME", catName));
				}
				if (schName != null) {
					res.add(new BIRestriction("SCHEMA_NAME", schName));
				}
				if (cubeName != null) {
					res.add(new BIRestriction("CUBE_NAME", cubeName));
				}
				if (dimensionUName != null) {
					res.add(new BIRestriction("DIMENSION_UNIQUE_NAME", dimensionUName));
				}
				if (hierarchyUName != null) {
					res.add(new BIRestriction("HIERARCHY_UNIQUE_NAME",hierarchyUName));
				}
				if (levelUName != null) {
					res.add(new BIRestriction("LEVEL_UNIQUE_NAME", levelUName));
				}
				if (levelNumber != null) {
					res.add(new BIRestriction("LEVEL_NUMBER", levelNumber));
				}
				if (memberName != null) {
					res.add(new BIRestriction("MEMBER_NAME", memberName));
				}
				if (memberCaption != null) {
					res.add(new BIRestriction("MEMBER_CAPTION", memberCaption));
				}
				if (memberType != null) {
					res.add(new BIRestriction("MEMBER_TYPE", memberType));
				}
				if (memberUName != null) {
					res.add(new BIRestriction("MEMBER_UNIQUE_NAME", memberUName));
				}
				if (treeOperator != null) {
					res.add(new BIRestriction("TREE_OP", treeOperator));
				}
			}

			loc.debugT(cat, "Restrictions for getMemberData:" + "catName"
					+ catName + ";" + "schName" + schName + ";" + "cubeName"
					+ cubeName + ";" + "dimensionUName" + dimensionUName + ";"
					+ "hierarchyUName" + hierarchyUName + ";" + "levelUName"
					+ levelUName + ";" + "levelNumber" + levelNumber + ";"
					+ "memberName" + memberName + ";" + "memberCaption"
					+ memberCaption + ";" + "memberType" + memberType + ";"
					+ "memberUName" + memberUName + ";" + "treeOperator"
					+ treeOperator + ";");

			// At least one dimension-level or member-level value is required. Catalog, schema,
			// cube or a tree operator alone are rejected, and so is a null restriction list.
			if (dimensionUName == null && hierarchyUName == null
					&& levelUName == null && levelNumber == null
					&& memberName == null && memberCaption == null
					&& memberType == null && memberUName == null) {
				throw new BIResourceException(
						Connection.this.locale,
						cat,
						500,
						loc,
						"sdk.dac.connector.xmla_1011", null);
			}
			IBIResultSetData resultSetData = null;
			IBIColumnMetaData[] columnMetadata = null;
			ArrayList data = new ArrayList();
			Object[] object = null;
			List member_hm = discoverSchemaRowsetasList("MDSCHEMA_MEMBERS", res);

			for (int k = 0; k < member_hm.size(); k++) {
				HashMap hm = (HashMap) member_hm.get(k);
				loc.debugT(cat, hm.toString());
				// Without a selection, each row has all 18 columns in the fixed order below.
				if (selectedAttributes == null) {
					object = new Object[] { hm.get("CATALOG_NAME"),
							hm.get("SCHEMA_NAME"), hm.get("CUBE_NAME"),
							hm.get("DIMENSION_UNIQUE_NAME"),
							hm.get("HIERARCHY_UNIQUE_NAME"),
							hm.get("LEVEL_UNIQUE_NAME"),
							hm.get("LEVEL_NUMBER"), hm.get("MEMBER_NAME"),
							hm.get("MEMBER_UNIQUE_NAME"),
							hm.get("MEMBER_ORDINAL"),
							hm.get("MEMBER_TYPE"), hm.get("MEMBER_GUID"),
							hm.get("MEMBER_CAPTION"),
							hm.get("CHILDREN_CARDINALITY"),
							hm.get("PARENT_LEVEL"),
							hm.get("PARENT_UNIQUE_NAME"),
							hm.get("PARENT_COUNT"), hm.get("DESCRIPTION") };
				} else {
					// Columns follow the fixed order below, not the order of selectedAttributes.
					// For example, ["MEMBER_NAME","CUBE_NAME"] yields rows of [cube name, member
					// name]. The array has one slot per list entry, so an unknown or repeated name
					// leaves a trailing null slot.
					object = new Object[selectedAttributes.size()];
					int i = 0;
					if (selectedAttributes.contains("CATALOG_NAME")) {
						object[i] = hm.get("CATALOG_NAME");
						i++;
					}
					if (selectedAttributes.contains("SCHEMA_NAME")) {
						object[i] = hm.get("SCHEMA_NAME");
						i++;
					}
					if (selectedAttributes.contains("CUBE_NAME")) {
						object[i] = hm.get("CUBE_NAME");
						i++;
					}
					if (selectedAttributes.contains("DIMENSION_UNIQUE_NAME")) {
						object[i] = hm.get("DIMENSION_UNIQUE_NAME");
						i++;
					}
					if (selectedAttributes.contains("HIERARCHY_UNIQUE_NAME")) {
						object[i] = hm.get("HIERARCHY_UNIQUE_NAME");
						i++;
					}
					if (selectedAttributes.contains("LEVEL_UNIQUE_NAME")) {
						object[i] = hm.get("LEVEL_UNIQUE_NAME");
						i++;
					}
					if (selectedAttributes.contains("LEVEL_NUMBER")) {
						object[i] = hm.get("LEVEL_NUMBER");
						i++;
					}
					if (selectedAttributes.contains("MEMBER_NAME")) {
						object[i] = hm.get("MEMBER_NAME");
						i++;
					}
					if (selectedAttributes.contains("MEMBER_UNIQUE_NAME")) {
						object[i] = hm.get("MEMBER_UNIQUE_NAME");
						i++;
					}
					if (selectedAttributes.contains("MEMBER_ORDINAL")) {
						object[i] = hm.get("MEMBER_ORDINAL");
						i++;
					}
					if (selectedAttributes.contains("MEMBER_TYPE")) {
						object[i] = hm.get("MEMBER_TYPE");
						i++;
					}
					if (selectedAttributes.contains("MEMBER_GUID")) {
						object[i] = hm.get("MEMBER_GUID");
						i++;
					}
					if (selectedAttributes.contains("MEMBER_CAPTION")) {
						object[i] = hm.get("MEMBER_CAPTION");
						i++;
					}
					if (selectedAttributes.contains("CHILDREN_CARDINALITY")) {
						object[i] = hm.get("CHILDREN_CARDINALITY");
						i++;
					}
					if (selectedAttributes.contains("PARENT_LEVEL")) {
						object[i] = hm.get("PARENT_LEVEL");
						i++;
					}
					if (selectedAttributes.contains("PARENT_UNIQUE_NAME")) {
						object[i] = hm.get("PARENT_UNIQUE_NAME");
						i++;
					}
					if (selectedAttributes.contains("PARENT_COUNT")) {
						object[i] = hm.get("PARENT_COUNT");
						i++;
					}
					if (selectedAttributes.contains("DESCRIPTION")) {
						object[i] = hm.get("DESCRIPTION");
					}

				}

				data.add(object);
			}

			BIColumnMetaData[] datas = null;
			// Column metadata is built in the same fixed order as the row values so that each
			// column lines up with its data; the level number, ordinal, type, cardinality, parent
			// level and parent count columns are INTEGER and the rest are VARCHAR.
			if (selectedAttributes == null) {
				datas = new BIColumnMetaData[] {

				new BIColumnMetaData(connectionInfo,
						Types.VARCHAR, "CATALOG_NAME"),
						new BIColumnMetaData(connectionInfo,
								Types.VARCHAR, "SCHEMA_NAME"),
						new BIColumnMetaData(connectionInfo,
								Types.VARCHAR, "CUBE_NAME"),
						new BIColumnMetaData(connectionInfo,
								Types.VARCHAR, "DIMENSION_UNIQUE_NAME"),
						new BIColumnMetaData(connectionInfo,
								Types.VARCHAR, "HIERARCHY_UNIQUE_NAME"),
						new BIColumnMetaData(connectionInfo,
								Types.VARCHAR, "LEVEL_UNIQUE_NAME"),
						new BIColumnMetaData(connectionInfo,
								Types.INTEGER, "LEVEL_NUMBER"),
						new BIColumnMetaData(connectionInfo,
								Types.VARCHAR, "MEMBER_NAME"),
						new BIColumnMetaData(connectionInfo,
								Types.VARCHAR, "MEMBER_UNIQUE_NAME"),
						new BIColumnMetaData(connectionInfo,
								Types.INTEGER, "MEMBER_ORDINAL"),
						new BIColumnMetaData(connectionInfo,
								Types.INTEGER, "MEMBER_TYPE"),
						new BIColumnMetaData(connectionInfo,
								Types.VARCHAR, "MEMBER_GUID"),
						new BIColumnMetaData(connectionInfo,
								Types.VARCHAR, "MEMBER_CAPTION"),
						new BIColumnMetaData(connectionInfo,
								Types.INTEGER, "CHILDREN_CARDINALITY"),
						new BIColumnMetaData(connectionInfo,
								Types.INTEGER, "PARENT_LEVEL"),
						new BIColumnMetaData(connectionInfo,
								Types.VARCHAR, "PARENT_UNIQUE_NAME"),
						new BIColumnMetaData(connectionInfo,
								Types.INTEGER, "PARENT_COUNT"),
						new BIColumnMetaData(connectionInfo,
								Types.VARCHAR, "DESCRIPTION") };
			} else {
				// Sized and filled exactly like the row arrays above, so a name that fills no row
				// value also fills no metadata slot.
				datas = new BIColumnMetaData[selectedAttributes.size()];
				int i = 0;
				if (selectedAttributes.contains("CATALOG_NAME")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.VARCHAR,
							"CATALOG_NAME");
					i++;
				}
				if (selectedAttributes.contains("SCHEMA_NAME")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.VARCHAR,
							"SCHEMA_NAME");
					i++;
				}
				if (selectedAttributes.contains("CUBE_NAME")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.VARCHAR, "CUBE_NAME");
					i++;
				}
				if (selectedAttributes.contains("DIMENSION_UNIQUE_NAME")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.VARCHAR,
							"DIMENSION_UNIQUE_NAME");
					i++;
				}
				if (selectedAttributes.contains("HIERARCHY_UNIQUE_NAME")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.VARCHAR,
							"HIERARCHY_UNIQUE_NAME");
					i++;
				}
				if (selectedAttributes.contains("LEVEL_UNIQUE_NAME")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.VARCHAR,
							"LEVEL_UNIQUE_NAME");
					i++;
				}
				if (selectedAttributes.contains("LEVEL_NUMBER")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.INTEGER, "LEVEL_NUMBER");
					i++;
				}
				if (selectedAttributes.contains("MEMBER_NAME")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.VARCHAR, "MEMBER_NAME");
					i++;
				}
				if (selectedAttributes.contains("MEMBER_UNIQUE_NAME")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.VARCHAR,
							"MEMBER_UNIQUE_NAME");
					i++;
				}
				if (selectedAttributes.contains("MEMBER_ORDINAL")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.INTEGER, "MEMBER_ORDINAL");
					i++;
				}
				if (selectedAttributes.contains("MEMBER_TYPE")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.INTEGER, "MEMBER_TYPE");
					i++;
				}
				if (selectedAttributes.contains("MEMBER_GUID")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.VARCHAR, "MEMBER_GUID");
					i++;
				}
				if (selectedAttributes.contains("MEMBER_CAPTION")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.VARCHAR, "MEMBER_CAPTION");
					i++;
				}
				if (selectedAttributes.contains("CHILDREN_CARDINALITY")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.INTEGER,
							"CHILDREN_CARDINALITY");
					i++;
				}
				if (selectedAttributes.contains("PARENT_LEVEL")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.INTEGER, "PARENT_LEVEL");
					i++;
				}
				if (selectedAttributes.contains("PARENT_UNIQUE_NAME")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.VARCHAR,
							"PARENT_UNIQUE_NAME");
					i++;
				}
				if (selectedAttributes.contains("PARENT_COUNT")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.INTEGER, "PARENT_COUNT");
					i++;
				}
				if (selectedAttributes.contains("DESCRIPTION")) {
					datas[i] = new BIColumnMetaData(
							connectionInfo, Types.VARCHAR, "DESCRIPTION");
					i++;
				}

			}

			try {
				// A SQLException from building the result set is logged and rethrown as a
				// BIResourceException.
				resultSetData = new BIResultSetData(connectionInfo, data);
				resultSet = new BIResultSet(connectionInfo, resultSetData, datas);
			} catch (SQLException e) {
				loc.errorT(e.getLocalizedMessage());
				throw new BIResourceException(Connection.this.locale, cat, 500,
						loc, "sdk.dac.connector_1053", e);
			}
			loc.exiting();
			return resultSet;
		}

		public IBIMember findMemberFirst(String schemaName, String cubeName,
				String dimensionName, String hierarchyName, String levelName,
				String memberName, BITreeOperator treeOperator)
				throws BIResourceException {

			// Passing true stops after the first row, so at most one member object is built; null
			// is returned when none matches.
			List memberList = findMember(schemaName, cubeName, dimensionName,
					hierarchyName, levelName, memberName, treeOperator, true);

			if ((memberList != null & memberList.size() > 0)) {
				return (IBIMember) memberList.get(0);
			} else {
				return null;
			}
		}

		public IBIMember findMemberFirst(Level level, String memberName,
				BITreeOperator treeOperator) throws BIResourceException {
			// Same first-only lookup as above, driven by the level's tagged values.
			List memberList = findMember(level, memberName, treeOperator, true);

			if ((memberList != null & memberList.size() > 0)) {
				return (IBIMember) memberList.get(0);
			} else {
				return null;
			}
		}
	}

	/**
	 * Fixed attribute values: all three are empty strings and nothing shown here changes them.
	 */
	public class Attributes {
		private String EISProductName = "";
		private String EISProductVersion = "";
		private String userName = "";

		protected Attributes() {
		}

		public String getEISProductName() {
			return EISProductName;
		}

		public String getEISProductVersion() {
			return EISProductVersion;
		}

		public String getUserName() {
			return userName;
		}
	}

	/**
	 * Wrapper class for Proxy objects
	 * 
	 */
	private class ProxyWrapper {

		/**
		 * Chosen once in the constructor: a server proxy when the JNDI lookup succeeds, otherwise
		 * a standalone proxy.
		 */
		private IBIXmlaProxy wsProxy;
		private String logonMethod;
		private String user;
		private String password;
		private String url;
		private String dataSource;
		/**
		 * Sessions are used only when this property equals "true", ignoring case; any other value
		 * or absence means every call is sessionless.
		 */
		private String statefulness;
		private String language;
		/**
		 * Holds the property text only if it parses as an integer, otherwise null.
		 */
		private String timeout = null;
		/**
		 * Null until the first stateful request returns an id; closeSession resets it.
		 */
		private String sessionId = null;
		private Locale locale = Locale.getDefault();

		public ProxyWrapper(Properties properties) throws BIResourceException {
			// Initialize the web service
			Object proxy = null;
			boolean standalone = true;
			try {
				// Any Throwable from the lookup, such as having no naming context outside a
				// server, is swallowed and leads to standalone mode.
				InitialContext ctx = new InitialContext();
				proxy = ctx
						.lookup("/wsclients/proxies/sap.com/com.sap.ip.bi.sdk.dac.connector.xmla.x/com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.MsXmlAnalysis");
			} catch (Throwable e) {
				proxy = null;
			} finally {
				if (proxy != null) {
					standalone = false;
					// Proxy is looked up. This is the server mode
					loc.debugT(cat, "XMLA Connector is in server mode");
				} else {
					standalone = true;
					// Server is not looked up. This is the standalone xmla
					// connector.
					loc.debugT(cat, "XMLA Connector is in standalone mode");
					try {
						// Standalone mode needs the standalone web-service class to be loadable;
						// if it is missing, construction fails with a runtime exception.
						Class.forName("com.sap.ip.bi.sdk.dac.connector.xmla.standalone.MsXmlAnalysis");
					} catch (ClassNotFoundException e1) {
						throw new BIRuntimeException(
								locale,
								cat,
								500,
						loc,
								"sdk.dac.connector.xmla_1015", null, e1);
					}
				}
			}

			user = properties
					.getProperty(BIConnectionConstants.USERNAME.toString());
			password = properties
					.getProperty(BIConnectionConstants.PASSWORD.toString());
			logonMethod = properties.getProperty(XmlaConnectionConstants.LOGONMETHOD
					.toString());
			url = properties.getProperty(XmlaConnectionConstants.URL.toString());
			dataSource = properties.getProperty(XmlaConnectionConstants.DATA_SOURCE
					.toString());
			statefulness = properties.getProperty(XmlaConnectionConstants.STATEFULNESS
					.toString());
			language = properties.getProperty(BIConnectionConstants.LANGUAGE
					.toString());
			try {
				// Non-numeric text such as "abc" throws NumberFormatException and sets timeout to
				// null, while "30" is kept as the string "30".
				timeout = properties.getProperty(XmlaConnectionConstants.TIMEOUT.toString());
				if (timeout != null) {
					// only validates that the timeout is numeric
					Integer.parseInt(timeout);
				}
			} catch (NumberFormatException e) {
				timeout = null;
				loc.debugT(cat,"NumberFormatException: timeout");
			}
			locale = BILogonLanguage.getLocale(language);
			// Logs all connection settings with the password masked.
			loc.debugT(cat, 
					" user:" + user + " passwd:" + "*****" + " language:"
					+ language + " url:" + url + " dataSource:" + dataSource
					+ " logonmethod:" + logonMethod + " timeout:" + timeout );
			// url is the one property whose absence aborts construction.
			if (url == null) {
				throw new BIRuntimeException(
						locale,
						cat,
						500,
				loc, "sdk_4000",
						new Object[] { "Connection Property: url" }, null);
			} else if (url != null && url.endsWith("/sap/bw/xml/soap/xmla")) {
				if (language != null && language.length() != 0) {
					url = url + "?" + "sap-language=" + language;
					loc.debugT(cat, "BW URL with language: " + url + ";");
				}
			}

			try {
				// The standalone proxy gets only credentials and URL; the server proxy also gets
				// the looked-up proxy object, the logon method and the checked timeout.
				if (standalone) {
					wsProxy = new StandaloneProxy(connectionInfo, user,
							password, url);
				} else {
					wsProxy = new ServerProxy(connectionInfo, proxy,
							user, password, url, logonMethod, timeout);
				}
			} catch (Exception e) {
				throw new BIResourceException(
						locale,
						cat,
						500,
						loc,
						"sdk.dac.connector.xmla_1008", null, e);
			}
		}

		/**
		 * Remote errors pass through unwrapped; Connection.isAlive wraps them.
		 */
		public List isAlive() throws RemoteException {
			return wsProxy.isAlive();
		}

		public List discover(String requestType, List restrictions)
				throws BIResourceException {
			// Set statefulness
			// Do not throw Remote Exception.
			try {
				// The session is begun or continued before the request, and a new id is stored
				// after it. A SOAP fault is reported with its fault code and fault string; any
				// other failure is reported with the request type.
				setStatefulness();
				List ret = wsProxy.discover(requestType, restrictions,
						dataSource);
				getSessionId();
				return ret;
			} catch (SOAPFaultException ex) {
				throw new BIResourceException(
						locale,
						cat,
						600,
						loc,
						"sdk.dac.connector.xmla_1002",
						new Object[] { ex.getFaultCode().getLocalPart(),
								ex.getFaultString() }, ex);
			} catch (Exception e) {
				throw new BIResourceException(
						locale,
						cat,
						600,
						loc,
						"sdk.dac.connector.xmla_1001",
						new Object[] { requestType }, e);
			}
		}

		public BIDataSet execute(String mdx) throws BIResourceException {
			try {
				// Same session handling as discover. A SOAP fault reuses the discover fault
				// message, while other failures carry the MDX text and a different severity.
				setStatefulness();
				BIDataSet dataset = wsProxy.execute(mdx, dataSource);
				getSessionId();
				return dataset;
			} catch (SOAPFaultException ex) {
				loc.errorT(ex.getLocalizedMessage());
				throw new BIResourceException(
						connectionInfo.getLocale(),
						cat,
						600,
						loc,
						"sdk.dac.connector.xmla_1002",
						new Object[] { ex.getFaultCode().getLocalPart(),
								ex.getFaultString() }, ex);
			} catch (Exception e) {
				loc.errorT(e.getLocalizedMessage());
				throw new BIResourceException(
						locale,
						cat,
						500,
						loc,
						"sdk.dac.connector.xmla_1003",
						new Object[] { mdx }, e);
			}
		}

		public void closeSession() throws BIResourceException {
			loc.entering("closeSession()");
			// Only a stateful connection that has obtained a session id sends anything to the
			// server.
			if (statefulness != null
					&& statefulness.equalsIgnoreCase("true")) {
				if (sessionId != null) {
					try {
						// Close Session
						wsProxy.closeSession(sessionId);
						//Send a request that will be ignored.
						wsProxy.discover("DISCOVER_PROPERTIES", null, dataSource);
						// The id is cleared only after both calls succeed; if either fails, the id
						// is kept and a later close tries again.
						sessionId = null;
					} catch(SOAPFaultException ex) {
						throw new BIResourceException(
								locale,
								cat,
								600,
								loc,
								"sdk.dac.connector.xmla_1002",
								new Object[] { ex.getFaultCode().getLocalPart(),
										ex.getFaultString() },ex);
					}catch (Exception e) {
						throw new BIResourceException(
								locale,
								cat,
								600,
								loc,
								"sdk.dac.connector.xmla_1001",
								new Object[] { "DISCOVER_PROPERTIES" }, e);
					}
				}
			}
			loc.exiting();
		}

		/**
		 * Begins a new session or continues the current one when the
		 * connection is stateful.
		 * 
		 * @throws Exception
		 */
		private void setStatefulness() throws Exception {
			// The first stateful request begins a session, and each later request continues it
			// with the stored id.
			if (statefulness != null
					&& statefulness.equalsIgnoreCase("true")) {
				if (sessionId == null) {
					wsProxy.beginSession();
				} else {
					wsProxy.processSession(sessionId);
				}
			}
		}

		/**
		 * Stores the session id returned by the proxy when the connection
		 * is stateful.
		 * 
		 * @throws Exception
		 */
		private void getSessionId() throws Exception {
			// The id is taken only once per session. After closeSession resets it, the next
			// stateful request begins and stores a new one.
			if (statefulness != null
					&& statefulness.equalsIgnoreCase("true")) {
				if (sessionId == null) {
					sessionId = wsProxy.getSessionId();
				}
			}
		}

	}

	protected void connectMDRRelational() throws BIResourceException {
		try {
			// Builds the relational metadata connection with this connection's info; a
			// ResourceException is wrapped with the connection locale.
			mdrRelational = new XmlaMDRConnectionRelational(this,
					connectionInfo);
		} catch (ResourceException ex) {
			throw new BIResourceException(locale,
					"sdk.dac.connector.mmr_1000", ex);
		}

	}

	/**
	 * Must be called before getObjectFinder first creates the finder, because that is when the
	 * query factory is read from this object.
	 */
	public void setOlap(IBIOlap olap) {
		this.olap = olap;
	}
}
