/*
 * Defines the fixed set of leaf node types, each a named OsNodeType constant, plus a factory for
 * further leaf types and a name-based intersection of two type arrays. A few constants pass parent
 * types to OsNodeType: QUERY under SELECTION_OBJECT, and the chain VIEW, QUERY_VIEW,
 * QUERY_VIEW_3X. Both constructors are private, so every instance is one of the constants or comes
 * from createLeafType. leafIntersection compares types by getName(), not by object identity, so
 * distinct instances sharing a name count as equal there.
 */
package com.sap.ip.bi.bics.objectservices.generic;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class OsNodeTypeLeaf extends OsNodeType {

	public static final OsNodeTypeLeaf GENERIC_FOLDER = new OsNodeTypeLeaf("GenericFolderNode"); 
	public static final OsNodeTypeLeaf PORTAL_PCD_FOLDER = new OsNodeTypeLeaf("PortalPCDFolder"); 
	public static final OsNodeTypeLeaf PORTAL_PCD_LEAF = new OsNodeTypeLeaf("PortalPCDNode"); 
	public static final OsNodeTypeLeaf PORTAL_IVIEW = new OsNodeTypeLeaf("PortalIView"); 
	public static final OsNodeTypeLeaf PORTAL_ROLES_NODE = new OsNodeTypeLeaf("PortalRoleNode"); 
	public static final OsNodeTypeLeaf PORTAL_ROLES_GEN_NODE = new OsNodeTypeLeaf("PortalRoleGeneratorNode"); 
	public static final OsNodeTypeLeaf PORTAL_LINK_BOOKMARK = new OsNodeTypeLeaf("BookmarkLink"); 

	public static final OsNodeTypeLeaf SELECTION_OBJECT = new OsNodeTypeLeaf("SelectionObject");
	/**
	 * Passes SELECTION_OBJECT as parent, so SELECTION_OBJECT has to stay declared above this line:
	 * static fields are initialized in textual order, and a field declared later would still be
	 * null here.
	 */
	public static final OsNodeTypeLeaf QUERY = new OsNodeTypeLeaf("Query", SELECTION_OBJECT);
	public static final OsNodeTypeLeaf VIEW = new OsNodeTypeLeaf("View"); 
	/**
	 * VIEW is the parent here and QUERY_VIEW is the parent of QUERY_VIEW_3X, giving a three-level
	 * chain; the same declaration-order rule as for QUERY applies to both lines.
	 */
	public static final OsNodeTypeLeaf QUERY_VIEW = new OsNodeTypeLeaf("QueryView", VIEW);
	public static final OsNodeTypeLeaf QUERY_VIEW_3X = new OsNodeTypeLeaf("QueryView3x", QUERY_VIEW); 
	public static final OsNodeTypeLeaf AREA = new OsNodeTypeLeaf("Area"); 
	public static final OsNodeTypeLeaf INFOPROVIDER = new OsNodeTypeLeaf("InfoProvider"); 
	public static final OsNodeTypeLeaf HANA_CUBE = new OsNodeTypeLeaf("HanaCube");
	
	public static final OsNodeTypeLeaf EXTERNAL_CUBE = new OsNodeTypeLeaf("ExternalCube");
	public static final OsNodeTypeLeaf SCHEMA = new OsNodeTypeLeaf("Schema");
	public static final OsNodeTypeLeaf RELATIONAL_CATALOG = new OsNodeTypeLeaf("RelationalCatalog");
	public static final OsNodeTypeLeaf RELATIONAL_SCHEMA = new OsNodeTypeLeaf("RelationalSchema");
	public static final OsNodeTypeLeaf RELATIONAL_TABLE = new OsNodeTypeLeaf("RelationalTable");

	
	public static final OsNodeTypeLeaf REPORT = new OsNodeTypeLeaf("Report"); 
	public static final OsNodeTypeLeaf TEMPLATE = new OsNodeTypeLeaf("Template"); 
	public static final OsNodeTypeLeaf WEB_ITEM = new OsNodeTypeLeaf("WebItem"); 

	public static final OsNodeTypeLeaf KM_NODE = new OsNodeTypeLeaf("KMNode"); 
	public static final OsNodeTypeLeaf KM_BOOKMARK = new OsNodeTypeLeaf("KMBookmark"); 

	public static final OsNodeTypeLeaf PLANNING_FUNCTION = new OsNodeTypeLeaf("PlanningFunction"); 
	public static final OsNodeTypeLeaf PLANNING_SEQUENCE = new OsNodeTypeLeaf("PlanningSequence"); 

	/**
	 * Members of an infoprovider
	 */
	public static final OsNodeTypeLeaf AGGR = new OsNodeTypeLeaf("Aggregate");
	public static final OsNodeTypeLeaf INFOCUBE = new OsNodeTypeLeaf("Infocube");
	public static final OsNodeTypeLeaf INFOOBJECT = new OsNodeTypeLeaf("InfoObject");
	public static final OsNodeTypeLeaf INFOSET = new OsNodeTypeLeaf("InfoSet");
	public static final OsNodeTypeLeaf MULTIPROVIDER = new OsNodeTypeLeaf("Multiprovider");
	public static final OsNodeTypeLeaf ODSO = new OsNodeTypeLeaf("DatastoreObject");

	public static final OsNodeTypeLeaf PLANNING_TEMPLATE = new OsNodeTypeLeaf("PlanningTemplate");
	public static final OsNodeTypeLeaf WORKBOOK = new OsNodeTypeLeaf("Workbook");
	public static final OsNodeTypeLeaf PIONEER_WORKBOOK = new OsNodeTypeLeaf("PioneerWorkbook");
	public static final OsNodeTypeLeaf PIONEER_PRESENTATION = new OsNodeTypeLeaf("PioneerPresentation");
	public static final OsNodeTypeLeaf ZEN_APPLICATION = new OsNodeTypeLeaf("ZenApplication");
	public static final OsNodeTypeLeaf DESIGN_STUDIO_EXTENSION = new OsNodeTypeLeaf("DesignStudioExtension");

	/**
	 *  Dimension types
	 */
	public static final OsNodeTypeLeaf CHARACTERISTIC = new OsNodeTypeLeaf("Characteristic");

	public static final OsNodeTypeLeaf KEYFIGURE  = new OsNodeTypeLeaf("Keyfigure");


	public static final OsNodeTypeLeaf DDAS = new OsNodeTypeLeaf("DataAccessService");


	public static final OsNodeTypeLeaf HT = new OsNodeTypeLeaf("WebTemplate3x"); 

	public static final OsNodeTypeLeaf R3INFOSET = new OsNodeTypeLeaf("R3Infoset");
	public static final OsNodeTypeLeaf VIRTUALPROVIDER = new OsNodeTypeLeaf("VirtualProvider"); 
	public static final OsNodeTypeLeaf BASICCUBE = new OsNodeTypeLeaf("BasicCube"); 

	/**
	 * FileRepository node types
	 */
	public static final OsNodeTypeLeaf FOLDER = new OsNodeTypeLeaf("Folder"); 
	public static final OsNodeTypeLeaf FILE = new OsNodeTypeLeaf("File"); 

	/**
	 * Model Repository Exposure
	 * Node Types
	 */
	public static final OsNodeTypeLeaf ENVIRONMENT = new OsNodeTypeLeaf("Environment"); 
	public static final OsNodeTypeLeaf MODEL = new OsNodeTypeLeaf("Model");


	/**
	 * Private, so no code outside this class can create instances except through createLeafType;
	 * the name is handed to OsNodeType unchanged.
	 */
	private OsNodeTypeLeaf(String constant) {
		super(constant);
	}

	private OsNodeTypeLeaf(String constant, OsNodeTypeLeaf ... parentTypes) {
		super(constant, parentTypes);
	}


	/**
	 * Helper method to create leaf nodetypes 
	 * @param name the name 
	 * @param parentTypes the parent types
	 * @return OsNodeTypeLeaf
	 * @throws IllegalArgumentException
	 */
	public static OsNodeTypeLeaf createLeafType(String name, OsNodeTypeLeaf... parentTypes) throws IllegalArgumentException {
		// Called with no parent arguments, parentTypes is an empty array and this varargs
		// constructor is still the one used. Each call builds a new instance, so reusing a
		// constant's name gives a distinct object that leafIntersection still treats as a match by
		// name.
		return new OsNodeTypeLeaf(name, parentTypes);
	}


	/**
	 * Returns the non-null entries of the second array whose name also occurs
	 * in the first array, in the order of the second array.
	 * @param first
	 * @param second
	 * @return OsNodeTypeLeaf[]
	 */
	public static final OsNodeTypeLeaf[] leafIntersection(
			OsNodeTypeLeaf[] first, OsNodeTypeLeaf[] second) {

		// Keyed by name so matching works across different instances with the same name; a name
		// repeated in first just overwrites the same key.
		Map<String, OsNodeTypeLeaf> firstMap = new HashMap<String, OsNodeTypeLeaf>();
		// A null first array leaves the map empty, so nothing from second can match and the result
		// is empty.
		if (first!=null) {
			for (OsNodeTypeLeaf currentNodeType: first) {
				if (currentNodeType!=null)
					firstMap.put(currentNodeType.getName(), currentNodeType);
			}
		}
		LinkedList<OsNodeTypeLeaf> targetList = new LinkedList<OsNodeTypeLeaf>();
		if (second!=null){
			for (OsNodeTypeLeaf currentNodeType: second) {
				// Results are the instances from second, and a name repeated in second appears
				// once per occurrence. Example: first [QUERY, VIEW] and second [VIEW, null,
				// REPORT, QUERY, VIEW] give [VIEW, QUERY, VIEW].
				if (currentNodeType!=null && firstMap.containsKey(currentNodeType.getName()))
					targetList.add(currentNodeType);
			}
		}

		// Builds a new array of exactly the list's size; with no matches or null inputs it has
		// length 0, never null.
		return targetList.toArray(new OsNodeTypeLeaf[0]);
	}

}
