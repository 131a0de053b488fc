package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.persist.core.TxList;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceException;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Verwaltet die Tabellennamen pro ConversationId. So finden Mainobjekte ihre
 * zugehoerigen Tabellen, in denen primitive Attribute und Links gespeichert
 * werden, und Blobs ihre Tabellen fuer ihre Daten ueber eine
 * Tabellennamensverwaltung wieder.
 */
public class DBTableManager {
	// Prefix wird nicht verwirklicht!!
	public static final char PHYS_TABNAME_PREFIX = 'M'; // NON-NLS-1

	// Prefix der physischen Link-Tabellennamen
	private static final String PHYS_LINK_TABNAME_PREFIX = "MI_L_"; // NON-NLS-1

	// Prefix der physischen Blob-Tabellennamen
	private static final String PHYS_BLOB_TABNAME_PREFIX = "MI_B_"; // NON-NLS-1

	private DBRepresentor dbrep; // reference to the DBRepresentor

	/**
	 * mapAdmins maps a conversation id to its DBClassTableAdmin. tableMaps maps a conversation id
	 * to its DBTableMap.
	 */
	private Hashtable mapAdmins = new Hashtable(); // Maps of TablenameMaps pro
	// ConvId

	private Hashtable tableMaps = new Hashtable(); // Maps of TableMaps pro
	// ConvId

	private DBLinkTableAdmin linkTableAdmin; // needed in getTableMap

	private DBBlobTableAdmin blobTableAdmin; // needed in getCurrentBlbTable

	/**
	 * Names of class tables created by getTable since the last commit. Rollback removes them from
	 * the map, and dropTable refuses to run while any are pending. The list is shared by all
	 * conversation ids.
	 */
	TxList createdInTransaction = new TxList(10);

	/**
	 * Set only when getCurrentBlobTable makes a new blob table, so that rollback can clear it from
	 * the map again. commit and rollback reset it.
	 */
	private boolean blobTableCreatedInTrans = false;

	/**
	 * Constructor.
	 *
	 * @param dbrep
	 *            a reference to the DBRepresentor
	 */
	public DBTableManager(DBRepresentor dbrep) {
		this.dbrep = dbrep;
	}

	/**
	 * prueft ob die Tabellen vorhanden sind, wenn nicht, werden die benoetigten
	 * Tabellen erzeugt und/oder deren Namen aufgezaehlt
	 *
	 * @param convId
	 *            ConversationId
	 * @param cds
	 *            die zu prueffenden Klassen-Descriptoren also moeglichst alle
	 *            im Beanspace
	 * @return TableMap
	 */
	DBTableMap getTableMap(String convId, Hashtable cds) throws SQLException {

		DBTableMap map = null;
		DBLinkAdmin linkAdmin = new DBLinkAdmin(cds);
		// Both admins are null after reset, so they are created here on demand.
		if (linkTableAdmin == null)
			// needed for reset --> getTableMap
			linkTableAdmin = new DBLinkTableAdmin(dbrep);
		if (blobTableAdmin == null)
			// needed for reset --> getTableMap
			blobTableAdmin = new DBBlobTableAdmin(dbrep);

		if (tableMaps.containsKey(convId))
			map = (DBTableMap) tableMaps.get(convId); // wenn es die schon mal
		// gab, wird sie wieder
		// verwendet!!!

		if ((map == null) || (map.getLinkTablename() == null)) {
			// neue TableMap anlegen
			map = new DBTableMap();

			// LinkTabelle besteht oder muss verifiziert oder angelegt werden
			map.setLinkTableDescriptor(linkAdmin.getLinkTableDescriptor(),
					getPhysicalLinkTablename(convId));
			linkAdmin.verifyLinkTable(dbrep, getPhysicalLinkTablename(convId));

			// BlobTable initialisieren
			String blobTabName = getPhysicalBlobTablename(convId);
			DBBlobTable blobTab = new DBBlobTable(blobTabName, dbrep);
			map.setBlobTable(blobTab, blobTabName);

			tableMaps.put(convId, map); // fuege diese Map dem TableMap-Store
			// bei
		}

		// Tabellen aufnehmen oder anlegen
		initializeTables(map, linkAdmin, convId, cds);
		// Runs for reused maps too, and adds only classes that are missing from the map.
		return map;
	}

	/**
	 * deletes all Tables connected with these conversationId
	 *
	 * @param convId
	 *            ConversationId
	 */
	void deleteAllDataForConversationId(String convId) throws SQLException {

		// The link and blob names are deleted only when a map existed. Class table names are
		// deleted and committed either way.
		DBTableMap tableMap = (DBTableMap) tableMaps.remove(convId);
		if (tableMap != null) {
			if (linkTableAdmin == null)
				linkTableAdmin = new DBLinkTableAdmin(dbrep);
			if (blobTableAdmin == null)
				blobTableAdmin = new DBBlobTableAdmin(dbrep);
			linkTableAdmin.deleteTableName(convId);
			blobTableAdmin.deleteTableName(convId);
			dropTables(tableMap);
		}

		DBClassTableAdmin tableAdmin = getClassTableAdmin(convId);
		tableAdmin.deleteAllTableNames();
		dbrep.getConnection().commit();

	}

	/**
	 * drops the class tables and the blob table of this conversation and
	 * deletes all class table names from the TableAdminister
	 *
	 * @param convId
	 */
	void dropTables(String convId) {
		// Unlike the private dropTables, this drops the class tables and the blob table but not
		// the link table. The link and blob names stay registered in their admins. SQL errors are
		// reported and rethrown as IPersistenceException.
		try {
			DBTableMap tableMap = (DBTableMap) tableMaps.remove(convId);
			if (tableMap != null) {
				Enumeration iter = tableMap.getClassTypes();
				while (iter.hasMoreElements()) {
					String classtype = (String) iter.nextElement();
					dropTable(tableMap.getTablename(classtype));
				}
				dropTable(tableMap.getBlobTablename());
			}

			DBClassTableAdmin tableAdmin = getClassTableAdmin(convId);
			tableAdmin.deleteAllTableNames();
			dbrep.getConnection().commit();
		} catch (SQLException sqle) {
			DBPersistenceRuntimeImpl.processSQLException(sqle,
					"dropAllTables for id " + convId); //$NON-NLS-1$
			throw new IPersistenceException("dropAllTables for id " + convId,
					sqle);
		}
	}

	/**
	 * uebertragen der Tabellen in dieses TableMap
	 *
	 * @param tablemap
	 *            TableMap zum fuellen
	 * @param linkAdmin
	 *            angebotene Klassen zum Bestimmen vorhandener Tabellen
	 * @param convId
	 *            ConversationId
	 * @param cds
	 *            ClassDescriptors, fuer die fehlende Tabellen angelegt werden
	 */
	private void initializeTables(DBTableMap tablemap, DBLinkAdmin linkAdmin,
			String convId, Hashtable cds) throws SQLException {

		// readTableMap trennt die gefundenen Klassen des Descriptors und die
		// gefundenen Tabellennamen in Map auf
		readTableMap(cds, getClassTableAdmin(convId), tablemap);

		// fehlende Tabellen erzeugen
		createTables(getClassTableAdmin(convId), linkAdmin, cds, tablemap);

		dbrep.getConnection().commit();

	} // end_m

	/**
	 * drop "findable" tables, if not existing not!!! THROWs SQLException
	 *
	 *
	 * @param tableMap -
	 *            map of all tables for connection and conversation
	 * @throws SQLException
	 */
	private void dropTables(DBTableMap tableMap) throws SQLException {
		// linking- and persistent-table  are not always present
		try {
			// The link and blob drops share one try, so if the link drop fails the blob drop is
			// skipped. Either failure is only logged at level 70, while a failing class table drop
			// below propagates.
			dropTable(tableMap.getLinkTablename());
			dropTable(tableMap.getBlobTablename());
		} catch (SQLException sqle) {
			Trace
					.getInstance("MI/Persistence").log(70,
							"No Linktable or Blobtable was dropped"); //$NON-NLS-1$
		}

		Enumeration iter = tableMap.getClassTypes();
		while (iter.hasMoreElements()) {
			String classtype = (String) iter.nextElement();
			dropTable(tableMap.getTablename(classtype));
		}
	} // end_m

	/**
	 * drop table nrmally, THROWs SQLException
	 *
	 *
	 * @param tablename
	 * @throws SQLException
	 */
	private void dropTable(String tablename) throws SQLException {
		if (tablename != null) {
			dbrep.dropTable(tablename);
		}
	} // end_m

	/**
	 * get Set of TablenameMap from Hashtable
	 *
	 * @param convId
	 * @return Set of TablenameMap
	 */
	private DBClassTableAdmin getClassTableAdmin(String convId)
			throws SQLException {

		// One DBClassTableAdmin is cached per conversation id.
		if (mapAdmins.containsKey(convId)) {
			return (DBClassTableAdmin) mapAdmins.get(convId);
		}

		DBClassTableAdmin mapAdmin = new DBClassTableAdmin(dbrep, convId);
		mapAdmins.put(convId, mapAdmin);
		return mapAdmin;
	} // end_m

	/**
	 * read TableNameMap into TableMap , returns number of ClassTableMaps be
	 * read
	 *
	 * @param cds
	 *            ClassDescriptor-Hashtable
	 * @param mapAdmin
	 *            returned by getClassTableAdmin
	 * @param tableMap
	 *            returning Object
	 * @return number of processed Classes
	 */
	private int readTableMap(Hashtable cds, DBClassTableAdmin mapAdmin,
			DBTableMap tableMap) {

		int count = 0;
		Enumeration enumeration = mapAdmin.elements();
		while (enumeration.hasMoreElements()) {
			DBClassTableItem item = (DBClassTableItem) enumeration
					.nextElement();
			if (cds.containsKey(item.getClassType())) {
				DBClassDescriptorImpl cd = (DBClassDescriptorImpl) cds
						.get(item.getClassType());
				// This check keeps add from throwing on a reused map that already holds this
				// class.
				if (!tableMap.contains(cd)) {
					tableMap.add(cd, item.getTableName(), new Integer(item
							.getId()));
				}
			}
			// Counts every admin item, including items whose class type is not in cds.
			count++;
		}

		return count;

	} // end_m

	/**
	 * creates new tables from Container of ClassDescriptors for missing tables.
	 * THROWS SQLException
	 *
	 * @param classTableAdmin
	 *            to insert new tables
	 * @param linkAdmin
	 *            helper to find out if this listTable is reffered
	 * @param cds
	 *            Container of ClassDescriptors
	 * @param map
	 *            to insert found Tables
	 */
	private void createTables(DBClassTableAdmin classTableAdmin,
			DBLinkAdmin linkAdmin, Hashtable cds, DBTableMap map)
			throws SQLException {

		Enumeration enumeration = cds.elements();
		while (enumeration.hasMoreElements()) {
			DBClassDescriptorImpl cd = (DBClassDescriptorImpl) enumeration
					.nextElement();
			createTable(classTableAdmin, linkAdmin, cd, map);
		}

	}

	/**
	 * creates new table frem ClassDescriptor when a table doesn1t already exist
	 * THROWS SQLException
	 *
	 * @param classTableAdmin
	 *            to insert new tables
	 * @param linkAdmin
	 *            helper to find out if this listTable is reffered
	 * @param cd
	 *            ClassDescriptor
	 * @param map
	 *            to insert found Tables
	 */
	private void createTable(DBClassTableAdmin classTableAdmin,
			DBLinkAdmin linkAdmin, DBClassDescriptorImpl cd, DBTableMap map)
			throws SQLException {

		boolean linkExists = linkAdmin.isReferenced(cd);
		// Only unmapped classes get a table. The name is registered first, then the table is
		// created, then the map entry is added. linkExists is computed even when nothing is
		// created.
		if (!map.contains(cd)) {
			DBClassTableItem tableitem = classTableAdmin.insertTableName(cd
					.getClasstype(), linkExists);
			dbrep.createTable(tableitem.getTableName(), tableitem.getId(), cd);
			map.add(cd, tableitem.getTableName(), new Integer(tableitem.getId()));
		}
	}

	/**
	 * main-interface for LinkTable for the connection with this convId
	 *
	 * @param convId
	 * @return physical LinkTablename
	 */
	String getPhysicalLinkTablename(String convId) throws SQLException {
		// A negative index means no name is registered yet, so one is inserted. For example, index
		// 3 gives "MI_L_3".
		int tabindex = linkTableAdmin.getTableIndex(convId);
		if (tabindex < 0)
			tabindex = linkTableAdmin.insertTableName(convId);
		String name = PHYS_LINK_TABNAME_PREFIX + String.valueOf(tabindex);
		return name;
	}

	/**
	 * main-interface for BlbTable for the connection with this convId
	 *
	 * @param convId
	 * @return physical BlbTablename
	 */
	String getPhysicalBlobTablename(String convId) throws SQLException {
		int tabindex = blobTableAdmin.getTableIndex(convId);
		if (tabindex < 0)
			tabindex = blobTableAdmin.insertTableName(convId);
		// For example, index 3 gives "MI_B_3".
		String name = PHYS_BLOB_TABNAME_PREFIX + String.valueOf(tabindex);
		return name;
	}

	Hashtable _getTableMaps() {
		return tableMaps;
	}

	// SPI additions

	Table getTable(String convId, IClassDescriptorImpl cdes,
			DBConnectionManager connectionMngr) {

		try {
			DBTableMap map = getTableMap(convId);
			String cdesName = cdes.getName();
			String tabName = map.checkTablename(cdesName);
			// The new class type is recorded so that rollback can remove its map entry.
			if (tabName == null) { // table doesn't exist
				DBClassTableItem item = getClassTableAdmin(convId)
						.insertTableName(cdesName, false);
				tabName = item.getTableName();
				dbrep.spiCreateTable(tabName, item.getId(), cdes);
				map.add(cdesName, tabName);
				createdInTransaction.push(cdesName);
			}

			Table table = map.getTable(cdesName);
			// The Table is opened lazily, once per map entry. setTable throws if a Table is
			// already set.
			if (table == null) { // table not opened yet
				table = new Table(tabName, cdes, connectionMngr);
				map.setTable(cdesName, table);
			}

			return table; // Table ablefern

		} catch (SQLException sqle) {
			DBPersistenceRuntimeImpl.processSQLException(sqle,
					"Error during getTable()"); //$NON-NLS-1$
			throw new IPersistenceException("Error during getTable()", sqle);
		}

	} // end_m

	// SPI-Erweiterung
	DBTableMap getTableMap(String convId) throws SQLException {

		// Builds a map of class type to table name only, with no link descriptor or blob table. A
		// later getTableMap(convId, cds) therefore replaces it.
		DBTableMap map = (DBTableMap) tableMaps.get(convId);
		if (map == null) { // nicht vorhanden
			map = new DBTableMap();
			fillTableMap(getClassTableAdmin(convId), map); // fill TableMap
			// with tables
			tableMaps.put(convId, map);
		}
		return map;
	} // end_m

	private void fillTableMap(DBClassTableAdmin mapAdmin, DBTableMap tableMap) {

		Enumeration enumeration = mapAdmin.elements();
		while (enumeration.hasMoreElements()) {
			DBClassTableItem item = (DBClassTableItem) enumeration
					.nextElement();
			tableMap.add(item.getClassType(), item.getTableName());
		}
	}// end_m

	void commit() {
		// This only clears tracking state; the connection is not committed here.
		createdInTransaction.clear();
		blobTableCreatedInTrans = false;
	}// end_m

	void rollback(String convId) {
		// An unknown conversation id throws IllegalArgumentException. Every pending name is
		// removed from this conversation's map, whichever conversation created it. Only map
		// entries are removed; no table is dropped here.
		DBTableMap map = (DBTableMap) tableMaps.get(convId);
		if (map == null)
			throw new IllegalArgumentException("Unknown ConversationId "
					+ convId);

		while (createdInTransaction.size() > 0) {
			map.removeTable((String) createdInTransaction.pop());
		}

		if (blobTableCreatedInTrans) {
			map.setBlobTable(null, null);
			blobTableCreatedInTrans = false;
		}
	}// end_m

	void dropTable(IClassDescriptor des, String convId) {
		// Tables created in the pending transaction must be committed before any drop is allowed.
		if (createdInTransaction.size() > 0)
			throw new IllegalStateException(
					"Cannot drop a table during pending transaction!");

		DBTableMap map = (DBTableMap) tableMaps.get(convId);
		String type = des.getName();
		String tabname = map.checkTablename(type);
		if (tabname == null) {
			throw new IPersistenceException("Table for given type not found: " //$NON-NLS-1$
					+ type);
		}
		try {
			// The entry is removed before the drop, so if the drop fails the table stays out of
			// the map.
			map.removeTable(type);
			dropTable(tabname);
		} catch (SQLException sqle) {
			DBPersistenceRuntimeImpl.processSQLException(sqle,
					"dropTable for type " + type); //$NON-NLS-1$
			throw new IPersistenceException("dropTable for type " + type, sqle);
		}
	}// end_m

	/**
	 * returns current Blob-Table or a new one if merely no one available for
	 * this commit cycle
	 *
	 * @return current Blob-Table
	 */
	DBBlobTable getCurrentBlobTable() {
		// The conversation comes from the static currentConvId, not from a parameter.
		String currentConvId = DBPersistenceRuntimeImpl.currentConvId;
		if (currentConvId == null) {
			throw new NullPointerException(
					"ConvID String is not set in DBPersistenceRuntimeImpl!");
		}
		try {
			DBTableMap map = getTableMap(currentConvId);
			DBBlobTable blobTab = map.getBlobTable(); // can be null

			if (blobTab != null) {
				return blobTab;
			}

			// blobTableAdmin is null after reset.
			if (blobTableAdmin == null) // needed for reset --> getTableMap
				blobTableAdmin = new DBBlobTableAdmin(dbrep);

			String blobTabName = getPhysicalBlobTablename(currentConvId);
			blobTab = new DBBlobTable(blobTabName, dbrep);
			map.setBlobTable(blobTab, blobTabName);
			blobTableCreatedInTrans = true;

			return blobTab;

		} catch (SQLException sqle) {
			DBPersistenceRuntimeImpl.processSQLException(sqle,
					"SQL Error during getCurrentBlobTable()"); //$NON-NLS-1$
			throw new IPersistenceException(
					"SQL Error during getCurrentBlobTable()", sqle); //$NON-NLS-1$
		}
	}

	/**
	 * reset TableMaps and Admins, tables will be found again
	 */
	void reset() {

		// commit clears the tracking state. Clearing the admins and caches makes the next
		// getTableMap read the table names again.
		commit();
		blobTableAdmin = null; // indicate its not Initialized
		createdInTransaction.clear();
		linkTableAdmin = null; // indicate its not Initialized
		mapAdmins.clear();
		tableMaps.clear();

	} // end_m

}
