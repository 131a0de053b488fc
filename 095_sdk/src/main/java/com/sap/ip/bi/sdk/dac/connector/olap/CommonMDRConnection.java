/*
 * Keeps an in-memory cache of OLAP metadata and serves it as CWM objects. Each public getter first
 * calls one of the abstract assertLoad hooks, where the subclass reads the matching rowset into
 * metaStore if it has not been read yet. The getter then answers from metaStore alone. MetaStore
 * keys every element by its toString and finds children by matching catalog, schema and cube
 * names, plus a unique-name tag for hierarchies and levels. The core package offers a minimal JMI
 * view that reaches the tagged values, which are the element's rowset columns.
 */
package com.sap.ip.bi.sdk.dac.connector.olap;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.AttributeObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.BISAPVariableObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.CubeObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.DimensionObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.LevelBasedHierarchyObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.LevelObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.MeasureObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.OlapSchemaObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.SchemaObject;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefAssociation;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.RefStruct;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.TaggedElement;
import org.omg.cwm.objectmodel.core.TaggedValue;

/**
 * The OLAP metadata of a connection: schemas, cubes, dimensions,
 * hierarchies, levels, measures, attributes and variables as CWM objects,
 * read from the data source's schema rowsets by the connector's subclass
 * (the assertLoad and assertFind methods) and kept in the metadata store.
 * Each element is read once, when it or its parent is first asked for.
 */
public abstract class CommonMDRConnection {

	/**
	 * The elements read so far, each kind by its key (toString of the
	 * element), in the order read.
	 */
	protected class MetaStore {

		/**
		 * LinkedHashMap keeps the insertion order, so lists built from values() come in the order
		 * the elements were read. A later element with the same key replaces the earlier one but
		 * keeps its position.
		 */
		private final Map schemas = new LinkedHashMap();
		private final Map cubes = new LinkedHashMap();
		private final Map dimensions = new LinkedHashMap();
		private final Map hierarchies = new LinkedHashMap();
		private final Map levels = new LinkedHashMap();
		private final Map measures = new LinkedHashMap();
		private final Map attributes = new LinkedHashMap();
		/**
		 * Maps a dimension's key to the list of its attributes, filled by addAttribute, so
		 * attributes are found by owner without a scan.
		 */
		private final Map attributesOfDimension = new LinkedHashMap();
		private final Map variables = new LinkedHashMap();

		private void add(Map map, OlapSchemaObject element) {
			// Sets the back link to this connection before storing. put overwrites any entry with
			// the same key, so adding an element again replaces the earlier object.
			element.setMDRConnection(CommonMDRConnection.this);
			map.put(element.toString(), element);
		}

		/** The elements of the map that belong to the same cube as the element (and, if given, have the same value of the tag). */
		private List inCube(Map map, OlapSchemaObject of, String tag) {
			List result = new ArrayList();
			for (Iterator i = map.values().iterator(); i.hasNext();) {
				OlapSchemaObject e = (OlapSchemaObject) i.next();
				// Names match through equal, so null and empty count as the same; with a null tag
				// only the cube is compared. Example: a hierarchy whose DIMENSION_UNIQUE_NAME is
				// [Time] in cube Sales matches a dimension of Sales whose tag is also [Time].
				if (equal(e.getCatalogName(), of.getCatalogName()) && equal(e.getSchemaName(), of.getSchemaName())
						&& equal(e.getCubeName(), of.getCubeName())
						&& (tag == null || equal(e.getAttribute(tag), of.getAttribute(tag))))
					result.add(e);
			}
			return result;
		}

		public Map getSchema() {
			return schemas;
		}

		public boolean containsSchema(SchemaObject schema) {
			return schemas.containsKey(schema.toString());
		}

		public void addSchema(SchemaObject schema) {
			add(schemas, schema);
		}

		public Map getCube() {
			return cubes;
		}

		/** The cubes of the schema. */
		public List getCube(SchemaObject schema) {
			// Matches on catalog and schema name only; cube names are not compared here.
			List result = new ArrayList();
			for (Iterator i = cubes.values().iterator(); i.hasNext();) {
				CubeObject c = (CubeObject) i.next();
				if (equal(c.getCatalogName(), schema.getCatalogName()) && equal(c.getSchemaName(), schema.getSchemaName()))
					result.add(c);
			}
			return result;
		}

		public boolean containsCube(CubeObject cube) {
			return cubes.containsKey(cube.toString());
		}

		public void addCube(CubeObject cube) {
			add(cubes, cube);
		}

		public Map getDimension() {
			return dimensions;
		}

		public List getDimension(CubeObject cube) {
			return inCube(dimensions, cube, null);
		}

		/** The dimensions of the dimension's cube. */
		public List getDimensionofCube(DimensionObject dimension) {
			// Gives the same result as getDimension for the dimension's cube, so the list includes
			// the dimension itself.
			return inCube(dimensions, dimension, null);
		}

		public boolean containsDimension(DimensionObject dimension) {
			return dimensions.containsKey(dimension.toString());
		}

		public void addDimension(DimensionObject dimension) {
			add(dimensions, dimension);
		}

		public Map getHierarchy() {
			return hierarchies;
		}

		public List getHierarchy(DimensionObject dimension) {
			// Hierarchies must match the dimension's DIMENSION_UNIQUE_NAME tag as well as its
			// cube, because a cube holds many dimensions.
			return inCube(hierarchies, dimension, "DIMENSION_UNIQUE_NAME");
		}

		public boolean containsHierarchy(LevelBasedHierarchyObject hierarchy) {
			return hierarchies.containsKey(hierarchy.toString());
		}

		public void addHierarchy(LevelBasedHierarchyObject hierarchy) {
			add(hierarchies, hierarchy);
		}

		public Map getLevel() {
			return levels;
		}

		/** The levels of the hierarchy, by level number. */
		public List getLevel(LevelBasedHierarchyObject hierarchy) {
			return byLevelNumber(inCube(levels, hierarchy, "HIERARCHY_UNIQUE_NAME"));
		}

		/** The levels of the level's hierarchy, by level number. */
		public List getLevelofHierarchy(LevelObject level) {
			return byLevelNumber(inCube(levels, level, "HIERARCHY_UNIQUE_NAME"));
		}

		private List byLevelNumber(List levels) {
			// Sorts the new list from inCube in place by ascending level number. The sort is
			// stable, so levels with equal numbers keep their read order. Example: numbers 2, 0, 1
			// come out as 0, 1, 2.
			Collections.sort(levels, new Comparator() {
				public int compare(Object a, Object b) {
					return ((LevelObject) a).getLevelNumber() - ((LevelObject) b).getLevelNumber();
				}
			});
			return levels;
		}

		public boolean containsLevel(LevelObject level) {
			return levels.containsKey(level.toString());
		}

		public void addLevel(LevelObject level) {
			add(levels, level);
		}

		public Map getMeasure() {
			return measures;
		}

		public List getMeasure(CubeObject cube) {
			return inCube(measures, cube, null);
		}

		public boolean containsMeasure(MeasureObject measure) {
			return measures.containsKey(measure.toString());
		}

		public void addMeasure(MeasureObject measure) {
			add(measures, measure);
		}

		public Map getAttribute() {
			return attributes;
		}

		public List getAttribute(DimensionObject dimension) {
			List result = (List) attributesOfDimension.get(dimension.toString());
			// Returns a copy, so callers can change the list without touching the store; an
			// unknown dimension gives an empty list.
			return result == null ? new ArrayList() : new ArrayList(result);
		}

		public boolean containsAttribute(AttributeObject attribute) {
			return attributes.containsKey(attribute.toString());
		}

		public void addAttribute(AttributeObject attribute, DimensionObject dimension) {
			// The attribute is also stored in the flat attributes map, and its owner is set before
			// the per-dimension list is updated.
			add(attributes, attribute);
			attribute.setOwner(dimension);
			List ofDimension = (List) attributesOfDimension.get(dimension.toString());
			// The dimension's list is created when its first attribute arrives.
			if (ofDimension == null) {
				ofDimension = new ArrayList();
				attributesOfDimension.put(dimension.toString(), ofDimension);
			}
			ofDimension.add(attribute);
		}

		public Map getSAPVariable() {
			return variables;
		}

		public List getSAPVariable(CubeObject cube) {
			// Variables are matched by cube only.
			return inCube(variables, cube, null);
		}

		public boolean containsSAPVariable(BISAPVariableObject variable) {
			return variables.containsKey(variable.toString());
		}

		public void addSAPVariable(BISAPVariableObject variable) {
			add(variables, variable);
		}
	}


	/**
	 * The CWM core package of the metadata; it serves only the tagged
	 * elements (the rowset columns of an element), being their association
	 * itself. It has no metamodel: the other reflective calls are invalid.
	 */
	class CorePackageImpl implements org.omg.cwm.objectmodel.core.impl.CorePackage, TaggedElement {

		/**
		 * Built from the identity hash of the enclosing connection, so it is not stable across
		 * runs and is not guaranteed to differ between two connections.
		 */
		private final String mofId = "core:" + System.identityHashCode(CommonMDRConnection.this);

		/**
		 * The package is its own TaggedElement association, so the accessor returns this.
		 */
		public TaggedElement getTaggedElement() {
			return this;
		}

		/**
		 * The association holds no links of its own; the links live in each element's tagged-value
		 * collection.
		 */
		public Collection getTaggedValue(ModelElement modelElement) {
			return modelElement.getTaggedValue();
		}

		/**
		 * Adds to the element's own collection and returns that collection's add result.
		 */
		public boolean add(ModelElement modelElement, TaggedValue taggedValue) {
			return modelElement.getTaggedValue().add(taggedValue);
		}

		public Collection refAllLinks() {
			throw invalid("refAllLinks");
		}

		/**
		 * The link exists when end2 is among end1's tagged values; end1 must be a ModelElement, or
		 * the cast throws.
		 */
		public boolean refLinkExists(RefObject end1, RefObject end2) {
			return ((ModelElement) end1).getTaggedValue().contains(end2);
		}

		/**
		 * Both refQuery forms ignore the end argument and always treat queryObject as the model
		 * element, so a query works only from the element's side.
		 */
		public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
			return getTaggedValue((ModelElement) queryObject);
		}

		public Collection refQuery(String queryEndName, RefObject queryObject) {
			return getTaggedValue((ModelElement) queryObject);
		}

		/**
		 * end1 must be a ModelElement and end2 a TaggedValue, or the casts throw.
		 */
		public boolean refAddLink(RefObject end1, RefObject end2) {
			return add((ModelElement) end1, (TaggedValue) end2);
		}

		public boolean refRemoveLink(RefObject end1, RefObject end2) {
			return ((ModelElement) end1).getTaggedValue().remove(end2);
		}

		public RefClass refClass(RefObject type) {
			throw invalid("refClass");
		}

		public RefClass refClass(String typeName) {
			throw invalid("refClass " + typeName);
		}

		public RefPackage refPackage(RefObject nestedPackage) {
			throw invalid("refPackage");
		}

		public RefPackage refPackage(String nestedPackageName) {
			throw invalid("refPackage " + nestedPackageName);
		}

		/**
		 * Any association object resolves to this one, because it is the only association.
		 */
		public RefAssociation refAssociation(RefObject association) {
			return this;
		}

		public RefAssociation refAssociation(String associationName) {
			// Only the name TaggedElement resolves; any other name throws InvalidCallException.
			if ("TaggedElement".equals(associationName))
				return this;
			throw invalid("refAssociation " + associationName);
		}

		/**
		 * No packages or classes are exposed, and refAllAssociations lists only this one.
		 */
		public Collection refAllPackages() {
			return new ArrayList();
		}

		public Collection refAllClasses() {
			return new ArrayList();
		}

		public Collection refAllAssociations() {
			List associations = new ArrayList();
			associations.add(this);
			return associations;
		}

		public RefStruct refCreateStruct(RefObject struct, List params) {
			throw invalid("refCreateStruct");
		}

		public RefStruct refCreateStruct(String structName, List params) {
			throw invalid("refCreateStruct " + structName);
		}

		public RefEnum refGetEnum(RefObject enumType, String literalName) {
			throw invalid("refGetEnum " + literalName);
		}

		public RefEnum refGetEnum(String enumName, String literalName) {
			throw invalid("refGetEnum " + enumName);
		}

		public void refDelete() {
			throw invalid("refDelete");
		}

		/**
		 * With no metamodel, both the meta object and the immediate package are null, and the
		 * package is its own outermost package.
		 */
		public RefObject refMetaObject() {
			return null;
		}

		public RefPackage refImmediatePackage() {
			return null;
		}

		public RefPackage refOutermostPackage() {
			return this;
		}

		public String refMofId() {
			return mofId;
		}

		public Collection refVerifyConstraints(boolean deepVerify) {
			return null;
		}

		/**
		 * Builds the exception instead of throwing it, so callers write throw invalid(...) and the
		 * compiler sees that the method ends there.
		 */
		private InvalidCallException invalid(String call) {
			return new InvalidCallException(this, null, call);
		}
	}

	/**
	 * Stays at the default unless the constructor receives non-null info.
	 */
	protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;
	protected BIOlapDataSourceType dataSourceType;
	/**
	 * Created with the connection and never replaced, so the cache lasts as long as this object.
	 */
	protected MetaStore metaStore = new MetaStore();
	/**
	 * Built on the first getCorePackage call.
	 */
	private CorePackageImpl corePackage = null;

	protected CommonMDRConnection(IBIConnectionInfo connectionInfo, BIOlapDataSourceType dataSourceType) {
		if (connectionInfo != null)
			this.connectionInfo = connectionInfo;
		this.dataSourceType = dataSourceType;
	}

	/** Two names are the same where both are empty or null. */
	private static boolean equal(String a, String b) {
		// Example: equal(null, "") and equal("", null) are true, and equal(null, "A") is false;
		// otherwise it is a case-sensitive equals.
		if (a == null || a.length() == 0)
			return b == null || b.length() == 0;
		return a.equals(b);
	}

	public Locale getLocale() {
		return connectionInfo.getLocale();
	}

	public BIOlapDataSourceType getDataSourceType() {
		return dataSourceType;
	}

	/**
	 * The assertLoad hooks must fill metaStore for their scope and read each element only once.
	 * The getters below rely on this and read only metaStore afterwards.
	 */
	public abstract void assertLoadSchemas() throws BIResourceException;

	public abstract void assertLoadCubes() throws BIResourceException;

	public abstract void assertLoadCubes(SchemaObject schema) throws BIResourceException;

	public abstract void assertLoadCubeDimensionAssoc(OlapSchemaObject obj) throws BIResourceException;

	public abstract void assertLoadLevelBasedHierarchies(DimensionObject dimension) throws BIResourceException;

	public abstract void assertLoadHierarchyLevelAssoc(OlapSchemaObject obj) throws BIResourceException;

	public abstract void assertLoadMeasures(CubeObject cube) throws BIResourceException;

	public abstract void assertLoadAttributes(DimensionObject dimension) throws BIResourceException;

	public abstract void assertLoadSAPVariables(CubeObject cube) throws BIResourceException;

	/**
	 * The assertFind hooks search by name within the given scope and return every match; the
	 * finder's First methods take the first one.
	 */
	public abstract List assertFindSchema(String schemaName) throws BIResourceException;

	public abstract List assertFindCube(String schemaName, String cubeName) throws BIResourceException;

	public abstract List assertFindDimension(String schemaName, String cubeName, String dimensionName)
			throws BIResourceException;

	public abstract List assertFindHierarchy(String schemaName, String cubeName, String dimensionName,
			String hierarchyName) throws BIResourceException;

	public abstract List assertFindLevel(String schemaName, String cubeName, String dimensionName,
			String hierarchyName, String levelName) throws BIResourceException;

	public abstract List assertFindMeasure(String schemaName, String cubeName, String measureName)
			throws BIResourceException;

	public abstract List assertFindSAPVariable(String schemaName, String cubeName, String variableName)
			throws BIResourceException;

	/** All schemas of the data source. */
	public List getSchema() throws BIResourceException {
		assertLoadSchemas();
		// Returns a copy of the values in read order, so callers may change the list freely.
		return new ArrayList(metaStore.getSchema().values());
	}

	/** All cubes of all schemas. */
	public List getCube() throws BIResourceException {
		// Schemas are loaded before cubes, so cube loading can rely on them being present.
		assertLoadSchemas();
		assertLoadCubes();
		return new ArrayList(metaStore.getCube().values());
	}

	public List getCube(SchemaObject schema) throws BIResourceException {
		// Loads only this schema's cubes; metaStore builds a new list on each call.
		assertLoadCubes(schema);
		return metaStore.getCube(schema);
	}

	public List getDimension(CubeObject cube) throws BIResourceException {
		// Loads the cube's dimension links, then filters the stored dimensions by the cube's
		// names.
		assertLoadCubeDimensionAssoc(cube);
		return metaStore.getDimension(cube);
	}

	public List getHierarchy(DimensionObject dimension) throws BIResourceException {
		assertLoadLevelBasedHierarchies(dimension);
		return metaStore.getHierarchy(dimension);
	}

	public List getLevel(LevelBasedHierarchyObject hierarchy) throws BIResourceException {
		// The result is sorted by level number, as in MetaStore.getLevel.
		assertLoadHierarchyLevelAssoc(hierarchy);
		return metaStore.getLevel(hierarchy);
	}

	public List getMeasure(CubeObject cube) throws BIResourceException {
		assertLoadMeasures(cube);
		return metaStore.getMeasure(cube);
	}

	public List getAttribute(DimensionObject dimension) throws BIResourceException {
		// Returns a copy of the dimension's attribute list, which is empty when none were stored.
		assertLoadAttributes(dimension);
		return metaStore.getAttribute(dimension);
	}

	public List getSAPVariable(CubeObject cube) throws BIResourceException {
		assertLoadSAPVariables(cube);
		return metaStore.getSAPVariable(cube);
	}

	/** The schema the element's cube belongs to. */
	public SchemaObject getSchemaOf(OlapSchemaObject element) throws BIResourceException {
		// Scans the schemas in read order and returns the first whose catalog name equals the
		// element's, with null and empty treated alike. The schema name is not compared, and the
		// result is null when nothing matches.
		assertLoadSchemas();
		for (Iterator i = metaStore.getSchema().values().iterator(); i.hasNext();) {
			SchemaObject s = (SchemaObject) i.next();
			if (equal(s.getCatalogName(), element.getCatalogName()))
				return s;
		}
		return null;
	}

	/** The dimension of that unique name in the element's cube. */
	public DimensionObject getDimensionOf(OlapSchemaObject element, String dimensionUniqueName)
			throws BIResourceException {
		// Loads the dimensions of the element's cube first: a dimension is passed as itself,
		// anything else as its cube from cubeOf. The loop then scans that cube's dimensions for
		// the unique name and returns null if none matches.
		assertLoadCubeDimensionAssoc(element instanceof DimensionObject ? element : cubeOf(element));
		for (Iterator i = metaStore.inCube(metaStore.getDimension(), element, null).iterator(); i.hasNext();) {
			DimensionObject d = (DimensionObject) i.next();
			if (equal(d.getDimensionUniqueName(), dimensionUniqueName))
				return d;
		}
		return null;
	}

	/** The cube the element belongs to. */
	public CubeObject getCubeOf(OlapSchemaObject element) {
		return cubeOf(element);
	}

	private CubeObject cubeOf(OlapSchemaObject element) {
		// Builds a cube from the element's catalog, schema and cube names and looks up its key. A
		// stored cube of that key is returned; otherwise the new object itself is returned, and it
		// is not added to metaStore.
		CubeObject key = new CubeObject(element.getCatalogName(), element.getSchemaName(), element.getCubeName());
		CubeObject cube = (CubeObject) metaStore.getCube().get(key.toString());
		return cube != null ? cube : key;
	}

	/** The CWM core package of the metadata. */
	public org.omg.cwm.objectmodel.core.impl.CorePackage getCorePackage() {
		// Created once and then reused, so refMofId stays the same for the life of this
		// connection.
		if (corePackage == null)
			corePackage = new CorePackageImpl();
		return corePackage;
	}

	/** The rowset columns of an element, as CWM tagged values. */
	public Collection getTaggedValue(ModelElement element) {
		return element.getTaggedValue();
	}

	public String dimensionNameToDimensionUniqueName(String dimensionName) {
		// Calls the static converter; no metadata is loaded.
		return MetadataNameConverter.dimensionNameToDimensionUniqueName(dimensionName);
	}
}
