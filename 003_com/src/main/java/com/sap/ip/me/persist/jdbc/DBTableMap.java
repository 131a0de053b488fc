package com.sap.ip.me.persist.jdbc;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Capsule-Objekt fuer Tabellen-Struktur von ConversationId-Tables. Hier findet
 * man Tabelle mit den Klassen-Namen, dazugehoerige Link-Tabelle und
 * Entitaeten-Identifizierer und den Klassen-Descriptoren, sowie die
 * Blob-Tabelle.
 */
public final class DBTableMap {
	// Indexes into Object[] of map
	private static final int IDX_TABNAME = 0; // TableName

	private static final int IDX_TABINSTANCE = 1; // Table

	private static final int IDX_CLASSID = 2; // Integer -> classId

	private static final int IDX_CLSDESC = 3; // DBClassDescriptor

	private Hashtable map = new Hashtable();

	private DBLinkTableDescriptor linkDesc;

	private DBBlobTable blobTable;

	private String linkTabName;

	private String blobTableName;

	/**
	 * gibt den Tabellen-Namen synchron zum dem ClassDescriptor zurueck, wenn
	 * nicht vorhanden NullPointerException oder wenn nicht vorhanden
	 * IllegletArgumentException
	 *
	 * @param classDesc
	 *            DBClassDescriptorImpl
	 * @return Tabellenname
	 */
	final String getTablename(DBClassDescriptorImpl classDesc) {
		// Throws NullPointerException for a null type and IllegalArgumentException for an unknown
		// type. checkTablename returns null instead.
		return getTablename(classDesc.getClasstype());
	}

	/**
	 * gibt den Tabellen-Namen synchron zum klassentyp zurueck, wenn nicht
	 * vorhanden NullPointerException oder wenn nicht vorhanden
	 * IllegletArgumentException
	 *
	 * @param classType
	 *            class type name
	 * @return Tabellenname
	 */
	final String getTablename(String classType) {
		verfiyClassType(classType);
		return (String) ((Object[]) map.get(classType))[IDX_TABNAME];
	}

	/**
	 * checkTablename
	 * 
	 * @param cdesName
	 * @return String, table name
	 */
	final String checkTablename(String cdesName) {
		Object[] o = (Object[]) map.get(cdesName);
		return o != null ? (String) o[IDX_TABNAME] : null;

	} // end_m

	/**
	 * gibt den Tabellen-Namen der LinkTabelle zurueck
	 *
	 * @return Tabellenname
	 */
	final String getLinkTablename() {
		return linkTabName;
	}

	/**
	 * Null is allowed; rollback passes null for both arguments to forget a blob table.
	 */
	final void setBlobTable(DBBlobTable blobTab, String tableName) {
		blobTable = blobTab;
		blobTableName = tableName;
	}

	final DBBlobTable getBlobTable() {
		return blobTable;
	}

	final String getBlobTablename() {
		return blobTableName;
	}

	/**
	 * gibt den Entitaeten-Id Namen synchron zum dem ClassDescriptor zurueck,
	 * wenn nicht vorhanden NullPointerException oder wenn nicht vorhanden
	 * IllegletArgumentException
	 *
	 * @param classDesc
	 *            DBClassDescriptorImpl
	 * @return Entitaeten-Id Name
	 */
	final Object getEntityIdentifiction(DBClassDescriptorImpl classDesc) {
		return getEntityIdentifiction(classDesc.getClasstype());
	}

	/**
	 * gibt den Entitaeten-Id Namen synchron zum klassentyp zurueck, wenn nicht
	 * vorhanden NullPointerException oder wenn nicht vorhanden
	 * IllegletArgumentException
	 *
	 * @param classType
	 *            name des klassentyps
	 * @return Entitaeten-Id
	 */
	final Object getEntityIdentifiction(String classType) {
		verfiyClassType(classType);
		return ((Object[]) map.get(classType))[IDX_CLASSID];
	}

	/**
	 * gibt verfuegbaren Eintraege der Map zurueck
	 *
	 * @return Eintraege der map
	 */
	final Enumeration getClassTypes() { // enumeration of String's
		return map.keys();
	}

	/**
	 * gibt den ClassDescriptor synchron zum klassentyp zurueck, wenn nicht
	 * vorhanden IllegletArgumentException
	 *
	 * @param classType
	 *            classtyp-name
	 * @return class-descriptor
	 */
	final DBClassDescriptorImpl getClassDescriptor(String classType) {
		verfiyClassType(classType);
		return (DBClassDescriptorImpl) ((Object[]) map.get(classType))[IDX_CLSDESC];
	}

	/**
	 * gibt den LinkTableDescriptor zurueck
	 *
	 * @param classDesc
	 *            DBClassDescriptorImpl (nur zur Pruefung des Klassentyps)
	 * @return TabellenDescriptor
	 */
	DBLinkTableDescriptor getLinkTableDescriptor(
			DBClassDescriptorImpl classDesc) {
		return getLinkTableDescriptor(classDesc.getClasstype());
	}

	/**
	 * gibt den LinkTableDescriptor zurueck, der hier nicht fuer den
	 * Klassentyp, sondern fuer ID und Konkretisierung der gesamten Tabelle
	 * steht
	 *
	 * @param classType
	 *            class type as a name
	 * @return TabellenDescriptor
	 */
	DBLinkTableDescriptor getLinkTableDescriptor(String classType) {
		verfiyClassType(classType);
		// The same descriptor is returned for every type; the type is only checked to be present.
		return linkDesc;
	}

	private final void verfiyClassType(String classType) {
		if (classType == null)
			throw new NullPointerException("classType is null");
		if (!map.containsKey(classType))
			throw new IllegalArgumentException(
					"ClassDescriptor not found in TableMap");
	}

	/**
	 * Methode, um den TabellenDescriptor zu setzen; danach ist weiteres
	 * Setzen unzulaessig
	 *
	 * @param linkTabDesc
	 *            die Tabellenbeschreibung die zugewiesen werden soll
	 * @param linkTableName
	 *            physical Linkname
	 */
	void setLinkTableDescriptor(DBLinkTableDescriptor linkTabDesc,
			String linkTableName) {
		if (linkTabDesc == null)
			throw new NullPointerException("DBLinkTableDescriptor is null");
		// It can be set only once per map. A null link table name stays null, and DBTableManager
		// treats that as not initialized.
		if (linkDesc != null)
			throw new IllegalStateException(
					"DBLinkTableDescriptor is already set");

		linkDesc = linkTabDesc;
		linkTabName = linkTableName;
	}

	/**
	 * Methode, um Tabelle und Klasse einander zuzuordnen.
	 *
	 * @param classDesc
	 *            DBClassDescriptorImpl fuer die Tabelle
	 * @param tableName
	 *            Tablename
	 * @param entityId
	 *            Tabellen-Id
	 */
	void add(DBClassDescriptorImpl classDesc, String tableName, Object entityId) {
		if (classDesc == null)
			throw new NullPointerException("ClassDescriptor is null");
		if (tableName == null)
			throw new NullPointerException("Table name is null");
		if (entityId == null)
			throw new NullPointerException("Entity identification is null");

		Object[] arr = new Object[4];
		arr[IDX_TABNAME] = tableName;
		arr[IDX_TABINSTANCE] = null; // will be set lazy
		arr[IDX_CLASSID] = entityId;
		arr[IDX_CLSDESC] = classDesc;
		// The put happens before the duplicate check, so when IllegalArgumentException is thrown
		// the earlier entry has already been replaced.
		if (map.put(classDesc.getClasstype(), arr) != null)
			throw new IllegalArgumentException(
					"ClassDescriptor was already added to the TableMap classType="
							+ classDesc.getClasstype());

	} // end_m

	/**
	 * contains(DBClassDescriptorImpl)
	 * 
	 * @param classDesc
	 * @return Boolean
	 */
	boolean contains(DBClassDescriptorImpl classDesc) {
		return contains(classDesc.getClasstype());

	}

	/**
	 * prueft, ob fuer den Klassentyp ein Eintrag vorhanden ist
	 *
	 * @param classType
	 *            classtype
	 * @return Boolean
	 */
	boolean contains(String classType) {
		return map.containsKey(classType);

	}

	// SPI-Erweiterungen

	/**
	 * konzeptionell wie die bisherige Methode, mit dem Unterschied, dass eine
	 * Tabelle auch ohne ein mit ihr verknuepftes ClassDescriptor-Objekt
	 * existieren kann.
	 *
	 * @param name
	 *            klassentyp
	 * @param tableName
	 *            Tablename
	 */
	void add(String name, String tableName) {

		if (name == null)
			throw new NullPointerException("ClassDescriptor is null");
		if (tableName == null)
			throw new NullPointerException("Table name is null");

		// Name-only entries are arrays of length 2 holding only the table name and the Table.
		// getEntityIdentifiction and getClassDescriptor therefore work only on entries added with
		// a descriptor. As in the other add, a duplicate is replaced before the exception is
		// thrown.
		if (map.put(name, new Object[] { tableName, null }) != null)
			throw new IllegalArgumentException(
					"ClassDescriptor was already added to the TableMap classType="
							+ name);

	} // end_m

	/**
	 * Methode der SPI-Erweiterungen.
	 *
	 * @param name
	 *            klassentyp
	 * @param tab
	 *            Table object
	 */
	void setTable(String name, Table tab) {

		Object[] o = (Object[]) map.get(name);
		if (o == null)
			throw new NullPointerException();
		// Each entry takes one Table. After removeTable and a new add, a Table can be set again.
		if (o[IDX_TABINSTANCE] != null)
			throw new RuntimeException("Table already set"); //$NON-NLS-1$

		o[IDX_TABINSTANCE] = tab;

	} // end_m

	/**
	 * Methode in der SPI-Erweiterungen.
	 *
	 * @param name
	 *            klassentyp
	 * @return table object
	 */
	Table getTable(String name) {
		Object[] o = (Object[]) map.get(name);
		return o != null ? (Table) o[IDX_TABINSTANCE] : null;

	} // end_m

	/**
	 * Methode, um den Eintrag einer Tabelle aus der Map zu entfernen.
	 *
	 * @param name
	 *            klassentyp
	 * @return true, wenn ein Eintrag entfernt wurde
	 */
	boolean removeTable(String name) {
		return map.remove(name) != null;

	} // end_m

}
