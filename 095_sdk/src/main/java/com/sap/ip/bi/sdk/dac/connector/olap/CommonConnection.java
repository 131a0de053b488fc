/*
 * Underlies the OLAP connections with metadata that is opened on first use. mdr stays null until
 * the first call that needs it; assertConnectedToMDR then has the subclass's connectMdr open it,
 * and every schema, cube and finder call passes through that check first. The nested
 * AbstractObjectFinder uses the same metadata. Before each search it runs its connection's check,
 * copies mdr and the connection info, and then forwards to the mdr's assertFind methods. The First
 * variants return the first match or null.
 */
package com.sap.ip.bi.sdk.dac.connector.olap;

import com.sap.ip.bi.sdk.dac.connector.IBIOlapObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.impl.ConnectorConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefPackage;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;
import org.omg.cwm.analysis.olap.Schema;
import org.omg.cwm.objectmodel.core.TaggedValue;

/**
 * Common base of the OLAP connections (ODBO, XMLA): the OLAP metadata of
 * the data source through its MDR connection, opened on first use.
 */
public abstract class CommonConnection extends ConnectorConnection {

	/**
	 * The metadata searches that all OLAP connections share; the member
	 * searches are the connection's own.
	 */
	public abstract static class AbstractObjectFinder implements IBIOlapObjectFinder {

		/**
		 * The owning connection. The finder reads this connection's mdr rather than opening its
		 * own, so connection and finder share one metadata store.
		 */
		private final CommonConnection connection;
		/**
		 * Copied at construction and refreshed on each search, so it follows later changes on the
		 * connection.
		 */
		protected IBIConnectionInfo connectionInfo;
		/**
		 * Null until the first search; after each assertConnectedToMDR it matches the connection's
		 * mdr.
		 */
		protected CommonMDRConnection mdr;

		protected AbstractObjectFinder(CommonConnection connection) {
			this.connection = connection;
			this.connectionInfo = connection.connectionInfo;
		}

		/** Opens the connection's metadata, if not yet done. */
		protected void assertConnectedToMDR() throws BIResourceException {
			connection.assertConnectedToMDR();
			mdr = connection.mdr;
			connectionInfo = connection.connectionInfo;
		}

		/** The value of the rowset column among the tagged values, or null. */
		protected String getSchemaAttribute(String name, Collection taggedValues) {
			// Scans the values in order; tags match case-sensitively and the first match wins.
			// Example: with [CUBE_NAME=Sales, CUBE_NAME=Plan] and name CUBE_NAME the result is
			// Sales.
			for (Iterator i = taggedValues.iterator(); i.hasNext();) {
				TaggedValue tv = (TaggedValue) i.next();
				if (name.equals(tv.getTag()))
					return tv.getValue();
			}
			return null;
		}

		private static Object first(List list) {
			// An empty list gives null, so the First methods return null when nothing matches
			// rather than throwing.
			return list.isEmpty() ? null : list.get(0);
		}

		public List findSchema(String schemaName) throws BIResourceException {
			assertConnectedToMDR();
			return mdr.assertFindSchema(schemaName);
		}

		public Schema findSchemaFirst(String schemaName) throws BIResourceException {
			return (Schema) first(findSchema(schemaName));
		}

		public List findCube(String schemaName, String cubeName) throws BIResourceException {
			assertConnectedToMDR();
			return mdr.assertFindCube(schemaName, cubeName);
		}

		public Cube findCubeFirst(String schemaName, String cubeName) throws BIResourceException {
			return (Cube) first(findCube(schemaName, cubeName));
		}

		public List findDimension(String schemaName, String cubeName, String dimensionName)
				throws BIResourceException {
			assertConnectedToMDR();
			return mdr.assertFindDimension(schemaName, cubeName, dimensionName);
		}

		public Dimension findDimensionFirst(String schemaName, String cubeName, String dimensionName)
				throws BIResourceException {
			return (Dimension) first(findDimension(schemaName, cubeName, dimensionName));
		}

		public List findHierarchy(String schemaName, String cubeName, String dimensionName, String hierarchyName)
				throws BIResourceException {
			assertConnectedToMDR();
			return mdr.assertFindHierarchy(schemaName, cubeName, dimensionName, hierarchyName);
		}

		public LevelBasedHierarchy findHierarchyFirst(String schemaName, String cubeName, String dimensionName,
				String hierarchyName) throws BIResourceException {
			return (LevelBasedHierarchy) first(findHierarchy(schemaName, cubeName, dimensionName, hierarchyName));
		}

		public List findLevel(String schemaName, String cubeName, String dimensionName, String hierarchyName,
				String levelName) throws BIResourceException {
			assertConnectedToMDR();
			return mdr.assertFindLevel(schemaName, cubeName, dimensionName, hierarchyName, levelName);
		}

		public Level findLevelFirst(String schemaName, String cubeName, String dimensionName,
				String hierarchyName, String levelName) throws BIResourceException {
			return (Level) first(findLevel(schemaName, cubeName, dimensionName, hierarchyName, levelName));
		}

		public List findMeasure(String schemaName, String cubeName, String measureName) throws BIResourceException {
			assertConnectedToMDR();
			return mdr.assertFindMeasure(schemaName, cubeName, measureName);
		}
	}

	/**
	 * Null means not yet opened. connectMdr must set it, or every later call would run connectMdr
	 * again.
	 */
	protected CommonMDRConnection mdr = null;

	protected IBIOlapObjectFinder objectFinder = null;

	/** Opens the MDR connection (sets mdr). */
	public abstract void connectMdr() throws BIResourceException;

	public abstract IBIOlapObjectFinder getObjectFinder() throws BIResourceException;

	/**
	 * Called before each use of the metadata; connectMdr runs only while mdr is null.
	 */
	protected void assertConnectedToMDR() throws BIResourceException {
		if (mdr == null)
			connectMdr();
	}

	/** The schemas of the data source, as CWM OLAP schemas. */
	public List getSchema() throws BIResourceException {
		assertConnectedToMDR();
		return mdr.getSchema();
	}

	/** The cubes of all schemas, as CWM cubes. */
	public List getCube() throws BIResourceException {
		assertConnectedToMDR();
		return mdr.getCube();
	}

	/**
	 * The package of the metadata for the package class: the CWM core
	 * package, whose tagged elements give the rowset columns of an element.
	 */
	public RefPackage getRefPackage(Class packageClass) throws BIResourceException {
		assertConnectedToMDR();
		// Only a class that the core package is an instance of, such as the CorePackage interface,
		// gets the package. Any other class throws with message key sdk_1000.
		if (packageClass.isInstance(mdr.getCorePackage()))
			return mdr.getCorePackage();
		throw new BIResourceException(connectionInfo.getLocale(), "sdk_1000");
	}
}
