package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.meta.DescriptorException;
import com.sap.ip.me.api.persist.meta.DescriptorRuntime;
import com.sap.ip.me.api.services.MeIterator;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Supplies the column descriptors of the link tables and records which classes are link targets.
 */
class DBLinkAdmin {
	private static final String LINKTABLE_PKEY_FIELD   = "PKEY";
	private static final String LINKTABLE_CLID_FIELD   = "CLID";
	private static final String LINKTABLE_ORDR_FIELD   = "ORDR";
	private static final String LINKTABLE_FKEY_FIELD   = "FKEY";
	private static final String LINKTABLE_TYPE_FIELD   = "CLASSTYPE";
	private static final String LINKTABLE_FTYPE_FIELD  = "FCLASSTYPE";
	
	/**
	 * Indexes into ads. verifyLinkTable uses ads[2], the ORDR column.
	 */
	private static final int    LINK_PKEY_POS  = 0;
    private static final int    LINK_CLID_POS  = 1;
    private static final int    LINK_ORDR_POS  = 2;
    private static final int    LINK_FKEY_POS  = 3;
    private static final int    LINK_TYPE_POS  = 4;
    private static final int	LINK_FTYPE_POS = 5;
    
	private static int          KEY_LEN = DBDescriptorRuntimeImpl.DEFAULT_KEY_LEN;

	/**
	 * Static and rebuilt by every constructor call, so all instances and the shared
	 * LinkTableDescriptor see the latest array.
	 */
	protected static DBAttributeDescriptorImpl[]  ads;

	/**
	 * Created once per class. It reads ads on each call, not at creation.
	 */
	private static LinkTableDescriptor  lnkTableDesc;

	private Hashtable referencedPropertyPerClassType;

	/**
	 * Creates a DBLinkAdmin for the given class descriptors.
	 * The DBLinkAdmin creates and holds AttributeDescriptors
	 * for the Link tables.
	 *
	 * @param cds the class descriptors, keyed by class name
	 */
	DBLinkAdmin(Hashtable cds) {
		if (cds == null) {
			throw new IllegalArgumentException("PackagePersistenceMaster is null");
		}
		ads = getAttributeDescriptors();
		referencedPropertyPerClassType = getReferencedPropertyTable(cds);
	}

	/**
	 * Verifies whether a Link table exists. If not, a corresponding table
	 * is created.
	 *
	 * @param tableName the name of the Link table to verify
	 * @throws SQLException
	 */
	void verifyLinkTable(DBRepresentor dbRep, String tableName) throws SQLException {
		if (dbRep == null) {
			throw new IllegalArgumentException("DBRepresentor is null");

		}
		if (tableName == null) {
			throw new IllegalArgumentException("tableName is null");
		}
		// The ORDR index is created only when verifyTableExists reports false.
		if (!dbRep.verifyTableExists(tableName, ads)) {
			dbRep.createSingleIndex(tableName, ads[2]);
		}
	}

	/**
	 * Returns a LinkTableDescriptor.
	 *
	 * @return a LinkTableDescriptor
	 */
	DBLinkTableDescriptor getLinkTableDescriptor() {
		if (lnkTableDesc == null) {
			lnkTableDesc = new LinkTableDescriptor();
		}
		return lnkTableDesc;
	}

	/**
	 * Returns whether the specified class is referenced by another class.
	 * @param cd the specified class
	 * @return true if the specified class is referenced.
	 */
	boolean isReferenced(ClassDescriptor cd) {
		if (cd == null) {
			throw new IllegalArgumentException("ClassDescriptor is null");
		}
		// Only classes passed to the constructor are known; any other class is rejected.
		if (!referencedPropertyPerClassType.containsKey(cd)) {
			throw new IllegalArgumentException("ClassDescriptor not supported by PackagePersistenceMaster");
		}
		return ((Boolean) referencedPropertyPerClassType.get(cd)).booleanValue();
	}

	private DBAttributeDescriptorImpl[] getAttributeDescriptors() {
		try {
			DescriptorRuntime dr = DescriptorRuntime.getInstance();
			ads = new DBAttributeDescriptorImpl[6];
			ads[LINK_PKEY_POS] = (DBAttributeDescriptorImpl) dr.createAttributeDescriptor(LINKTABLE_PKEY_FIELD, AttributeType.STRING, 1,
																					  KEY_LEN, true);
			ads[LINK_CLID_POS] = (DBAttributeDescriptorImpl) dr.createAttributeDescriptor(LINKTABLE_CLID_FIELD, AttributeType.INTEGER, 1, 10, true);
			ads[LINK_ORDR_POS] = (DBAttributeDescriptorImpl) dr.createAttributeDescriptor(LINKTABLE_ORDR_FIELD, AttributeType.INTEGER, 1, 10, true);
			ads[LINK_FKEY_POS] = (DBAttributeDescriptorImpl) dr.createAttributeDescriptor(LINKTABLE_FKEY_FIELD, AttributeType.STRING, 1, KEY_LEN);
			ads[LINK_TYPE_POS] = (DBAttributeDescriptorImpl) dr.createAttributeDescriptor(LINKTABLE_TYPE_FIELD, AttributeType.STRING, 1, 128, true);
			ads[LINK_FTYPE_POS] = (DBAttributeDescriptorImpl) dr.createAttributeDescriptor(LINKTABLE_FTYPE_FIELD, AttributeType.STRING, 1, 128, true);
		} catch (DescriptorException e) {
			AppLog.getInstance("MI/Persistence").logException(e);			
			throw new RuntimeException("Attribute descriptors for link table can't be created");
		}
		return ads;
	}

	private Hashtable getReferencedPropertyTable(Hashtable cds) {
		// Every class starts as FALSE, and a class named by any link becomes TRUE.
		Hashtable table = new Hashtable(cds.size());

		// create a ClassDescriptor-Boolean Hashtable
		for (Enumeration cdEnum = cds.elements(); cdEnum.hasMoreElements(); ) {
			ClassDescriptor cd = (ClassDescriptor) cdEnum.nextElement();
			// The check keeps a TRUE set earlier by another class's link from being reset to
			// FALSE.
			if (!table.containsKey(cd)) {
				table.put(cd, Boolean.FALSE);
			}
			for (MeIterator linkIter = cd.getLinkDescriptors(); linkIter.hasNext(); ) {
				String referencedClassName = ((DBLinkDescriptor) linkIter.next()).getClasstype();
				// Every link target must be a key of cds. Otherwise get returns null and
				// Hashtable.put throws a NullPointerException.
				ClassDescriptor referencedClassDesc = (ClassDescriptor) cds.get(referencedClassName);
				table.put(referencedClassDesc, Boolean.TRUE);
			}
		}
		return table;
	}

	/**
	 * Provides general information about the Link table; is used to
	 * avoid static access on DBLinkAdmin.
	 */
	private class LinkTableDescriptor implements DBLinkTableDescriptor {

		/**
		 * Returns the descriptor of the primary key field
		 * @return the descriptor of the primary key field
		 */
		public DBAttributeDescriptorImpl getPrimaryKeyDescriptor() {
			return ads[LINK_PKEY_POS];
		}

		/**
		 * Returns the descriptor of the foreign key field
		 * @return the descriptor of the foreign key field
		 */
		public DBAttributeDescriptorImpl getForeignKeyDescriptor() {
			return ads[LINK_FKEY_POS];
		}

		/**
		 * Returns the descriptor of the class id column
		 * @return the descriptor of the class id column
		 */
		public DBAttributeDescriptorImpl getClassIdDescriptor() {
			return ads[LINK_CLID_POS];
		}

		/**
		 * Returns the descriptor of the order column
		 * @return the descriptor of the order column
		 */
		public DBAttributeDescriptorImpl getOrderDescriptor() {
			return ads[LINK_ORDR_POS];
		}

		/**
		 * Returns the descriptor which represents the class type
		 * of the owner.
		 * @return the descriptor which represents the class type
		 * of the owner
		 */
		public DBAttributeDescriptorImpl getClasstypeDescriptor() {
			return ads[LINK_TYPE_POS];
		}
		/**
		 * Returns the descriptor which represents the class type
		 * of the foreign (linked) object
		 * @return the descriptor which represents the class type
		 * of the foreign (linked) object
		 */
		public DBAttributeDescriptorImpl getForeignClasstypeDescriptor() {
			return ads[LINK_FTYPE_POS];
		}
	}
}
