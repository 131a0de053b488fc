/*
 * Loads OLAP metadata from an XML for Analysis source into the shared metaStore inherited from
 * CommonMDRConnection. The assertLoad methods first ask metaStore whether entries already exist
 * for the given object, and they fetch only when that set is empty. The assertFind methods split a
 * combined schema name into catalog and schema parts and build a BIRestriction list. They then
 * send a discover request for one schema rowset through the connection and turn each returned row,
 * a HashMap keyed by column name, into a metadata object through the new*Object helpers. Those
 * helpers register an object the store lacks and otherwise hand back the stored instance, so
 * repeated discovery does not create duplicates. The protected find methods turn unique names into
 * plain names and pass the lookup to the connection's object finder.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.BIRestriction;
import com.sap.ip.bi.sdk.dac.connector.olap.BIOlapDataSourceType;
import com.sap.ip.bi.sdk.dac.connector.olap.BIVariant;
import com.sap.ip.bi.sdk.dac.connector.olap.CommonMDRConnection;
import com.sap.ip.bi.sdk.dac.connector.olap.MetadataNameConverter;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.AttributeObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.BISAPVariableObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.CubeObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.DimensionObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.LevelBasedHierarchyObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.LevelObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.MeasureObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.OlapSchemaObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.SchemaObject;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;

public class XmlaMDRConnection extends CommonMDRConnection {
	// the connection info
	private Connection connection = null;

	// trace and log location
	private static final Location loc = Location.getLocation(XmlaMDRConnection.class.getName());
	/**
	 * Logging category used together with loc for the error and debug output of every method here.
	 */
	private static final Category cat = BILoggingSetup.CONNECTION.getCategory();
	
	// Locale object
	private Locale locale;

	/**
	 * Each row holds nine strings in a fixed order that assertLoadAttributes reads by index:
	 * property name, property type, character maximum length, character octet length, data type,
	 * description, numeric precision, numeric scale and caption. The three rows are added to every
	 * dimension whose attributes get loaded.
	 */
	private static String[][] MANDATORY_PROPERTY = 
	 {	  {	  "MEMBER_CAPTION", "1"			,"0"  ,"0"   ,"DATA_TYPE",						"A label or caption associated with the member", null, null, "Member caption"}
		, {	  "MEMBER_NAME"	 , "1"			,"0"  ,"0"   ,"DATA_TYPE",						"Name of the member", 							 null, null, "Member name"}
		, {	  "MEMBER_UNIQUE_NAME", "1"		,"0"  ,"0"   ,"DATA_TYPE",						"Unique name of the member", 	 				 null, null, "Member unique name"}		
	};
	
	public XmlaMDRConnection(Connection connection, 
							 BIOlapDataSourceType dataSourceType) throws BIResourceException {
		
		// The superclass receives the connection info before this class keeps its own reference to
		// the connection.
		super(connection.getConnectionInfo(), dataSourceType);	
		this.connection = connection;
		
		// The locale comes from the connection, and the JVM default locale is the fallback branch.
		if (connection != null) {
			locale = connection.getLocale();
		} else {
			locale = Locale.getDefault();
		}
	}

	/**
	 * @throws BIResourceException
	 */
	public void assertLoadSchemas() throws BIResourceException{
		loc.entering("assertSchemasLoaded()");
		// Schemas are fetched at most once per empty store. assertFindSchema(null) passes a null
		// schema name to the converter, and the list it returns is dropped because newSchemaObject
		// has already registered each catalog in metaStore.
		if (metaStore.getSchema().isEmpty()){
			assertFindSchema(null);		
		}
		loc.exiting();
	}
	
	/**
	 * @param obj
	 * @throws BIResourceException
	 * @throws BIRuntimeException
	 */
	public void assertLoadCubeDimensionAssoc(OlapSchemaObject obj) throws BIResourceException{
		// Loads the dimensions of the cube that the given cube or dimension object belongs to, so
		// that metaStore can link dimensions to cubes.
		loc.entering("assertCubeDimensionAssocLoaded(" + obj + ")");
		String catalogName = null;
		String schemaName = null;
		String cubeName = null;
		String dimensionUName = null;
		// For a cube or a dimension the catalog, schema and cube names are copied only when the
		// store holds no dimensions for it; otherwise the method returns at once. With a null
		// argument all three names stay null and the request below is sent with null restriction
		// values.
		if (obj != null){
			if (obj instanceof CubeObject){
				if ((metaStore.getDimension((CubeObject)obj)).isEmpty()){
					catalogName = ((CubeObject)obj).getCatalogName();
					schemaName = ((CubeObject)obj).getSchemaName();
					cubeName = ((CubeObject)obj).getCubeName();
				}
				else {
					return;
				}
			}
			else if (obj instanceof DimensionObject){
				if ((metaStore.getDimensionofCube((DimensionObject)obj)).isEmpty()) {
					catalogName = ((DimensionObject)obj).getCatalogName();
					schemaName = ((DimensionObject)obj).getSchemaName();
					cubeName = ((DimensionObject)obj).getCubeName();
				}
				else {
					return ;
				}
			}
			else {
				// Any other schema object type is logged and rejected with a runtime exception
				// carrying code 500.
				cat.errorT(loc,"assertLoadCubeDimensionAssoc: Unsupported Metadata schema object: " + obj.getClass().getName());
				throw new  BIRuntimeException(locale, cat, 500, loc, "sdk.dac.connector_1021", null);				
			}
		}
		List restrictions = new ArrayList();			 	 
		ArrayList res = new ArrayList();
		res.add(new BIRestriction("CATALOG_NAME", catalogName));
		res.add(new BIRestriction("SCHEMA_NAME", schemaName));
		res.add(new BIRestriction("CUBE_NAME",cubeName));
		DimensionObject dimension;			 
		// Each MDSCHEMA_DIMENSIONS row goes through newDimensionObject, which stores it in
		// metaStore; the loop keeps nothing else, so loading happens only as that side effect.
		List dim_hm  =  connection.discoverSchemaRowsetasList("MDSCHEMA_DIMENSIONS", res);
		for (int i=0 ; i<dim_hm.size(); i++)
		{
			HashMap hm = (HashMap)dim_hm.get(i);
			loc.debugT(cat,"dimensions from XMLA:" + hm.toString()); 
			dimension = newDimensionObject(hm);
		}
		loc.exiting();
	}

	/**
	 * @param dimension
	 * @throws BIResourceException
	 */
	public void assertLoadLevelBasedHierarchies(DimensionObject dimension) throws BIResourceException{
		// When metaStore already has hierarchies for this dimension nothing is fetched.
		loc.entering("assertLevelBasedHierarchiesLoaded(" + dimension + ")");
		if (!(metaStore.getHierarchy(dimension)).isEmpty()) {
			return;
		}
		// A null hierarchy name turns off the name filter in assertFindHierarchy, so every
		// hierarchy of the dimension is discovered and registered. The plain dimension name is
		// passed, and assertFindHierarchy wraps it in brackets to form the unique name.
		List levelBasedHierarchy =
		assertFindHierarchy(
								MetadataNameConverter.schemaNameFromSchemaAndCatalogName(dimension.getCatalogName(),dimension.getSchemaName()),
								dimension.getCubeName(), dimension.getDimensionName(),null);
		loc.exiting();
	}

	/**
	 * @param obj
	 * @throws BIResourceException
	 * @throws BIRuntimeException
	 */
	public void assertLoadHierarchyLevelAssoc(OlapSchemaObject obj) throws BIResourceException{
		// Loads the levels needed to link hierarchies and levels in metaStore. hierarchyUName is
		// never filled in, so the request is restricted by catalog, schema, cube and dimension
		// only. Given one hierarchy, the levels of every hierarchy in its dimension are fetched.
		loc.entering("assertHierarchyLevelAssocLoaded(" + obj + ")");
		String catalogName = null;
		String schemaName = null;
		String cubeName = null;
		String dimensionUName = null;
		String hierarchyUName = null;
		if (obj != null){
			if (obj instanceof LevelBasedHierarchyObject){
				// For a hierarchy or a level the names are copied only when the store has no
				// levels linked to it; otherwise the method returns early.
				if ((metaStore.getLevel((LevelBasedHierarchyObject)obj)).isEmpty()){
					catalogName = ((LevelBasedHierarchyObject)obj).getCatalogName();
					schemaName = ((LevelBasedHierarchyObject)obj).getSchemaName();
					cubeName = ((LevelBasedHierarchyObject)obj).getCubeName();
					dimensionUName = ((LevelBasedHierarchyObject)obj).getDimensionUniqueName();
				}
				else {
					return;
				}
			}
			else if (obj instanceof LevelObject){
				if ((metaStore.getLevelofHierarchy((LevelObject)obj)).isEmpty()) {
					catalogName = ((LevelObject)obj).getCatalogName();
					schemaName = ((LevelObject)obj).getSchemaName();
					cubeName = ((LevelObject)obj).getCubeName();
					dimensionUName = ((LevelObject)obj).getDimensionUniqueName();
				}
				else {
					return ;
				}
			}
			else {
				cat.errorT(loc,"assertLoadHierarchyLevelAssoc: Unsupported Metadata schema object: " + obj.getClass().getName());
				// Unsupported object types are logged and rejected with code 400, unlike the 500
				// used for dimensions.
				throw new  BIRuntimeException(locale, cat, 400, loc, "sdk.dac.connector_1021", null);				
			}
		}
		else if (!(metaStore.getLevel().isEmpty())) {
			return;
		}
		List restrictions = new ArrayList();			 	 
		ArrayList res = new ArrayList();
		res.add(new BIRestriction("CATALOG_NAME", catalogName));
		res.add(new BIRestriction("SCHEMA_NAME", schemaName));
		res.add(new BIRestriction("CUBE_NAME",cubeName));
		res.add(new BIRestriction("DIMENSION_UNIQUE_NAME", dimensionUName));
		LevelObject level;			 
		// Each MDSCHEMA_LEVELS row is registered through newLevelObject; the returned objects are
		// not kept here.
		List lev_hm  =  connection.discoverSchemaRowsetasList("MDSCHEMA_LEVELS", res);
		for (int i=0 ; i<lev_hm.size(); i++)
		{
			HashMap hm = (HashMap)lev_hm.get(i);
			loc.debugT(cat,"Level from XMLA:" + hm.toString()); 
			level = newLevelObject(hm);
		}
		loc.exiting();
	}

	/**
	 * @param cube
	 * @throws BIResourceException
	 */
	public void assertLoadMeasures(CubeObject cube) throws BIResourceException{
		loc.entering("assertMeasuresLoaded(" + cube + ")");
		// Measures are fetched only if none are stored for this cube. A null measure name makes
		// assertFindMeasure return and register every measure of the cube.
		if (!metaStore.getMeasure(cube).isEmpty()){
			return;
		}
		List measure =
		assertFindMeasure(
					MetadataNameConverter.schemaNameFromSchemaAndCatalogName(cube.getCatalogName(),cube.getSchemaName()), cube.getCubeName(), null);			
		loc.exiting();
	}

//	 ====================================================================================================================================
//	 
//	 ASSERT FIND methods for MDR access
//	 
//	 ====================================================================================================================================	

	public List assertFindSchema(String schemaName) throws BIResourceException {
		loc.entering("assertFindSchema(" + schemaName + ")");
		List schemas  = new ArrayList();
		ArrayList res = new ArrayList();
		String lCatalogName = null;
		String lSchemaName = null;
		// The converter gets schemaName even when it is null. A part is restricted only when it is
		// not null, so an empty string still becomes a restriction here, unlike the other finders.
		lCatalogName = MetadataNameConverter.schemaNameToCatalogName(locale, schemaName) ;
		lSchemaName = MetadataNameConverter.schemaNameToSchemaName(locale, schemaName) ;

		// cube catalog name
		if ( lCatalogName != null ) {
			res.add(new BIRestriction("CATALOG_NAME",lCatalogName));
		}
		// cube schema name
		if ( lSchemaName != null ) {
			res.add(new BIRestriction("SCHEMA_NAME",lSchemaName));
		}
		// DBSCHEMA_CATALOGS returns catalogs only. newSchemaObject keys each schema by
		// CATALOG_NAME with an empty schema part.
		List catalog_hm  =  connection.discoverSchemaRowsetasList("DBSCHEMA_CATALOGS", res);
		for (int i=0 ; i<catalog_hm.size(); i++)
		{
			HashMap hm = (HashMap)catalog_hm.get(i);
			loc.debugT(cat,"Catalog from XMLA:" + hm.toString()); 
			SchemaObject schema = newSchemaObject(hm);
			// The list may hold instances that were already in metaStore, because newSchemaObject
			// returns the stored instance for a known key.
			schemas.add(schema);			 
		}
		loc.exiting();
		return schemas;
	}

	public void assertLoadCubes() throws BIResourceException {
		loc.entering("assertLoadCubes()");
		String schemaName = null;
		// Only schemas already in metaStore are walked, so assertLoadSchemas must run first; on an
		// empty store this loop does nothing. Schemas that already have cubes are skipped.
		Iterator i = metaStore.getSchema().values().iterator();
		while (i.hasNext()) {
			SchemaObject schema = (SchemaObject) i.next();
			if ((metaStore.getCube(schema)).isEmpty()) {					
				// The catalog and schema parts are joined back into the combined form that
				// assertFindCube splits again.
				schemaName = MetadataNameConverter.schemaNameFromSchemaAndCatalogName(schema.getCatalogName(), schema.getSchemaName());
				assertFindCube(schemaName, null);
			}
		}
		loc.exiting();
	}
	
	public void assertLoadCubes(SchemaObject schema) throws BIResourceException {
		loc.entering("assertLoadCubes(SchemaObject schema)");		
		// Same check as the loop above, limited to one schema. A null cube name makes
		// assertFindCube return every cube of that schema.
		if ((metaStore.getCube(schema)).isEmpty()) {
			assertFindCube(MetadataNameConverter.schemaNameFromSchemaAndCatalogName(schema.getCatalogName(), schema.getSchemaName()), null);
		}
		loc.exiting();
	}
	
	public List assertFindCube(String schemaName, String cubeName) throws BIResourceException {
		loc.entering("assertFindCube(" + schemaName + "," + cubeName + ")");
		List cubes = new ArrayList();
			 	 
		ArrayList res = new ArrayList();

		String lCatalogName = null;
		String lSchemaName = null;

		// A null or empty schemaName adds no catalog or schema restriction, so cubes of all
		// catalogs are requested.
		if ( schemaName != null && schemaName.length() > 0 ) {
			lCatalogName = MetadataNameConverter.schemaNameToCatalogName(locale, schemaName) ;
			lSchemaName = MetadataNameConverter.schemaNameToSchemaName(locale, schemaName) ;
		}

		// cube catalog name
		if ( lCatalogName != null && lCatalogName.length() > 0 ) {
			res.add(new BIRestriction("CATALOG_NAME",lCatalogName));
		}
			 	 
		// cube schema name
		if ( lSchemaName != null && lSchemaName.length() > 0 ) {
			res.add(new BIRestriction("SCHEMA_NAME",lSchemaName));
		}
			 	 
		// cube cube name
		res.add(new BIRestriction("CUBE_NAME",cubeName));
		List cube_hm  =  connection.discoverSchemaRowsetasList("MDSCHEMA_CUBES", res);
		for (int i=0 ; i<cube_hm.size(); i++)
		{
			HashMap hm = (HashMap)cube_hm.get(i);
			loc.debugT(cat,"Cube from XMLA:" + hm.toString()); 
			// Every returned row is stored in metaStore through newCubeObject and also collected
			// for the caller.
			CubeObject cube=newCubeObject(hm);
			cubes.add(cube);
				 
		}
		loc.exiting();
		return cubes;
	}
	

//	=============================================================================================================================
//	
//		find mdr
//	
//	   ============================================================================================================================
	
	public List assertFindDimension(String schemaName, String cubeName, String dimensionName) throws BIResourceException {
		loc.entering("assertFindDimension(" + schemaName + "," + cubeName + ")");
		List dimensions = new ArrayList();
		ArrayList res = new ArrayList();
		String lCatalogName = null;
		String lSchemaName = null;

		if ( schemaName != null && schemaName.length() > 0 ) {
			lCatalogName = MetadataNameConverter.schemaNameToCatalogName(locale, schemaName) ;
			lSchemaName = MetadataNameConverter.schemaNameToSchemaName(locale, schemaName) ;
		}

		// cube catalog name
		if ( lCatalogName != null && lCatalogName.length() > 0 ) {
			res.add(new BIRestriction("CATALOG_NAME",lCatalogName));
		}
			 	 
		// cube schema name
		if ( lSchemaName != null && lSchemaName.length() > 0 ) {
			res.add(new BIRestriction("SCHEMA_NAME",lSchemaName));
		}
			 	 
		// An empty or null cube name leaves the request open to all cubes in the catalog and
		// schema.
		if ( cubeName != null && cubeName.length() > 0 ) {
			res.add(new BIRestriction("CUBE_NAME",cubeName));
		}
		
		// The dimension name is not sent to the server. It is checked afterwards,
		// case-insensitively, against each object's dimension name.
		boolean checkDimensionNam = false;	
		if(dimensionName != null && dimensionName.length() != 0 )
		{
			checkDimensionNam = true;
		}//end of if
		
		DimensionObject dimension = null;
		List dim_hm  =  connection.discoverSchemaRowsetasList("MDSCHEMA_DIMENSIONS", res);
		for (int i=0 ; i<dim_hm.size(); i++)
		{
			HashMap hm = (HashMap)dim_hm.get(i);
			loc.debugT(cat,"Dimension from XMLA:" + hm.toString()); 
			// Every row is registered in metaStore before the name filter, so dimensions that do
			// not match are still stored. For a dimension already known, the stored instance's
			// name is compared.
			dimension = newDimensionObject(hm);
			if((!checkDimensionNam)||(dimensionName.equalsIgnoreCase(dimension.getDimensionName())))
			{
				dimensions.add(dimension);	
			}//end of if
		}//end of for
		loc.exiting();
		return dimensions;
	}

	public List assertFindHierarchy(String schemaName, String cubeName,  String dimensionName, String hierarchyName) throws BIResourceException {
		loc.entering("assertFindHierarchy(" + schemaName + "," + cubeName + "," + dimensionName + ")");
		List hierarchies = new ArrayList();

		ArrayList res = new ArrayList();

		String lCatalogName = null;
		String lSchemaName = null;

		if ( schemaName != null && schemaName.length() > 0 ) {
			lCatalogName = MetadataNameConverter.schemaNameToCatalogName(locale, schemaName) ;
			lSchemaName = MetadataNameConverter.schemaNameToSchemaName(locale, schemaName) ;
		}
		// cube catalog name
		if ( lCatalogName != null && lCatalogName.length() > 0 ) {
			res.add(new BIRestriction("CATALOG_NAME",lCatalogName));
		}		 	 
		// cube dimension schema name
		if ( lSchemaName != null && lSchemaName.length() > 0 ) {
			res.add(new BIRestriction("SCHEMA_NAME",lSchemaName));
		}

		// Dim unique name
		String dimensionUName = "[" + dimensionName + "]";
			 	 
		// cube cube name
		if ( cubeName != null && cubeName.length() > 0 ) {
			res.add(new BIRestriction("CUBE_NAME",cubeName));
		}
	
		// Dim unique name
		if ( dimensionName != null && dimensionName.length() > 0 ) {
			res.add(new BIRestriction("DIMENSION_UNIQUE_NAME",dimensionUName));
		}
		boolean checkHryNam = false;
		
		// The hierarchy name is matched on the client, case-insensitively, against each row's
		// HIERARCHY_NAME column.
		if(hierarchyName != null && hierarchyName.length() != 0 )
		{
			checkHryNam = true;
		}//end of if
		
		LevelBasedHierarchyObject hierarchy = null;
		List hie_hm  =  connection.discoverSchemaRowsetasList("MDSCHEMA_HIERARCHIES", res);
		for (int i=0 ; i<hie_hm.size(); i++)
		{
			HashMap hm = (HashMap)hie_hm.get(i);
			loc.debugT(cat, "Hierarchy from XMLA:" + hm.toString()); 
			// All hierarchies the server returns are stored in metaStore, whether or not they pass
			// the name filter.
			hierarchy = newHierarchyObject(hm);		
			if((!checkHryNam)||(hierarchyName.equalsIgnoreCase((String) hm.get("HIERARCHY_NAME"))))
			{
				hierarchies.add(hierarchy);		
			}//end of if
		}//end of for
		loc.exiting();
		return hierarchies;
	}
	
	public List assertFindLevel(String schemaName, String cubeName,  String dimensionName, String hierarchyName, String levelName) throws BIResourceException {
		
		loc.entering("assertFindLevel(" + schemaName + "," + cubeName + "," + dimensionName + "," + hierarchyName + "," + levelName +")");
		List levels = new ArrayList();
		ArrayList res = new ArrayList();

		String lCatalogName = null;
		String lSchemaName = null;

		if ( schemaName != null && schemaName.length() > 0 ) {
			lCatalogName = MetadataNameConverter.schemaNameToCatalogName(locale, schemaName) ;
			lSchemaName = MetadataNameConverter.schemaNameToSchemaName(locale, schemaName) ;
		}

		// cube catalog name
		if ( lCatalogName != null && lCatalogName.length() > 0 ) {
			res.add(new BIRestriction("CATALOG_NAME",lCatalogName));
		}
			 	 
		// cube dimension schema name
		if ( lSchemaName != null && lSchemaName.length() > 0 ) {
			res.add(new BIRestriction("SCHEMA_NAME",lSchemaName));
		}

		// Dim unique name
		String dimensionUName = "[" + dimensionName + "]";
			 	 
		// cube cube name
		if ( cubeName !=null  && cubeName.length() > 0 ) {
			res.add(new BIRestriction("CUBE_NAME",cubeName));
		}
		if ( dimensionName != null && dimensionName.length() > 0 ) {
			res.add(new BIRestriction("DIMENSION_UNIQUE_NAME",dimensionUName));
		}
		boolean checkHryNam = false;
		
		if(hierarchyName != null && hierarchyName.length() != 0 )
		{
			checkHryNam = true;
		}//end of if
		
		/* get Hierarchy unique name based on the Hierarchy name*/
		String hierarchyUName = null;
		// A given hierarchy name is resolved to its unique name with an extra MDSCHEMA_HIERARCHIES
		// request. That request reuses res and must run before HIERARCHY_UNIQUE_NAME is added to
		// it. If several rows match, the last one wins. No hierarchy is registered during this
		// lookup.
		if(checkHryNam)
		{
			List hie_hm  =  connection.discoverSchemaRowsetasList("MDSCHEMA_HIERARCHIES", res);
			for (int i=0 ; i<hie_hm.size(); i++)
			{
				HashMap hm = (HashMap)hie_hm.get(i);
				loc.debugT(cat,"Hierarchy from XMLA:" + hm.toString()); 
				if(hierarchyName.equalsIgnoreCase((String) hm.get("HIERARCHY_NAME")))
				{
					hierarchyUName =  (String) hm.get("HIERARCHY_UNIQUE_NAME");
				}//end of if
			}//end of for
		}//end of if
	
		// If no hierarchy matched, or none was named, no hierarchy restriction is added, and the
		// levels of all hierarchies of the dimension come back.
		if(hierarchyUName != null)
		{
			res.add(new BIRestriction("HIERARCHY_UNIQUE_NAME",hierarchyUName));
		}//end of if
		
		boolean checkLvlNam = false;
		
		// The level name is matched case-insensitively against each row's LEVEL_NAME after the
		// request. A null or empty level name keeps every row.
		if(levelName != null && levelName.length() != 0 )
		{
			checkLvlNam = true;
		}//end of if
	
		LevelObject level = null;	
		List lev_hm  =  connection.discoverSchemaRowsetasList("MDSCHEMA_LEVELS", res);	  	
		for (int i=0 ; i<lev_hm.size(); i++)
		{
			HashMap hm = (HashMap)lev_hm.get(i);
			loc.debugT(cat,"Level from XMLA:" + hm.toString()); 
			// Every returned level is stored in metaStore before the name filter is applied.
			level = newLevelObject(hm);
			if((!checkLvlNam)||levelName.equalsIgnoreCase((String) hm.get("LEVEL_NAME")))
			{
					levels.add(level);		
			}//end of if
		}//end of for

		loc.exiting();
		return levels;
	}

	public List assertFindMeasure(String schemaName, String cubeName, String measureName)  throws BIResourceException {
		loc.entering(cat, "assertFindMeasure(" + schemaName + ", " + cubeName + ", " + measureName + ")");
		List measures = new ArrayList();
		ArrayList res;

		res = new ArrayList();
		String lCatalogName = null;
		String lSchemaName = null;
		// The catalog and schema restrictions are built the same way as in the other finders: only
		// non-empty converter results are sent.
		if ( schemaName != null && schemaName.length() > 0 ) {
			lCatalogName = MetadataNameConverter.schemaNameToCatalogName(locale, schemaName) ;
			lSchemaName = MetadataNameConverter.schemaNameToSchemaName(locale, schemaName) ;
		}

		// measure catalog name
		if ( lCatalogName != null && lCatalogName.length() > 0 ) {
			res.add(new BIRestriction("CATALOG_NAME",lCatalogName));
		}
			 	 
		// measure schema name
		if ( lSchemaName != null && lSchemaName.length() > 0 ) {
			res.add(new BIRestriction("SCHEMA_NAME",lSchemaName));
		}
			 	 
		// measure cube name
		if ( cubeName != null &&  cubeName.length() > 0 ) {
			res.add(new BIRestriction("CUBE_NAME",cubeName));
		}
			 	 
		boolean checkMeasureNam = false;
		
		// The measure name never reaches the server. Rows are kept when their MEASURE_NAME matches
		// case-insensitively, while objects are keyed by MEASURE_UNIQUE_NAME.
		if(measureName != null && measureName.length() != 0 )
		{
			checkMeasureNam = true;
		}//end of if
			 	 
		MeasureObject measure = null;
		List measure_hm  =  connection.discoverSchemaRowsetasList("MDSCHEMA_MEASURES", res);
		for (int i=0 ; i<measure_hm.size(); i++)
		{
			HashMap hm = (HashMap)measure_hm.get(i);
			loc.debugT(cat,"measures from XMLA:" + hm.toString()); 
			// Measures that fail the name filter are still stored in metaStore.
			measure = newMeasureObject(hm);
			if((!checkMeasureNam)||(measureName.equalsIgnoreCase((String) hm.get("MEASURE_NAME"))))
			{    
					measures.add(measure);	
			}//end of if
		}//end of for

		loc.exiting();
		return measures;

	}

	public void assertLoadAttributes(DimensionObject dimension) throws BIResourceException{
		// Attributes are fetched only when metaStore has none for this dimension, so the mandatory
		// properties are added at most once per such load.
		loc.entering(cat, "assertAttributeLoaded(" + dimension + ")");
		List attributes;
		if ((metaStore.getAttribute(dimension)).isEmpty()){
			attributes = new ArrayList();
			 	 
			ArrayList res = new ArrayList();

			// The restrictions come straight from the dimension object without the schema-name
			// converter, and DIMENSION_UNIQUE_NAME narrows the properties to this dimension.
			res.add(new BIRestriction("CATALOG_NAME",dimension.getCatalogName()));
			res.add(new BIRestriction("SCHEMA_NAME",dimension.getSchemaName()));
			res.add(new BIRestriction("CUBE_NAME",dimension.getCubeName()));
			res.add(new BIRestriction("DIMENSION_UNIQUE_NAME",dimension.getDimensionUniqueName()));			
			 	 
			List property_hm  =  connection.discoverSchemaRowsetasList("MDSCHEMA_PROPERTIES", res);
			for (int i=0 ; i<property_hm.size(); i++)
			{
				HashMap hm = (HashMap)property_hm.get(i);
				loc.debugT(cat,"Propertiesl from XMLA:" + hm.toString()); 
				// Each property row is stored under the given dimension, which newAttributeObject
				// uses as the owner.
				AttributeObject attribute = newAttributeObject(hm,dimension);
			}
			
			// The three MANDATORY_PROPERTY rows become attributes with null hierarchy, level and
			// member unique names. The column indices must match the row layout described at the
			// array.
			for(int i = 0; i < MANDATORY_PROPERTY.length; i++){		
				AttributeObject attrObj = new AttributeObject(
	   					  dimension.getCatalogName()
	   					, dimension.getSchemaName()
	   					, dimension.getCubeName()
	   					, dimension.getDimensionUniqueName()
	   					, null
	   					, null
	   					, null
	   					, MANDATORY_PROPERTY[i][0]
	   					, MANDATORY_PROPERTY[i][1]
	
				);	   					   
				attrObj.setCharacterMaximumLength(MANDATORY_PROPERTY[i][2]);
	   			attrObj.setCharacterOctetLength(MANDATORY_PROPERTY[i][3]);
	   			attrObj.setDataType(MANDATORY_PROPERTY[i][4]);
	   			attrObj.setDescription(MANDATORY_PROPERTY[i][5]);
	   			attrObj.setNumericPrecision(MANDATORY_PROPERTY[i][6]);
	   			attrObj.setNumericScale(MANDATORY_PROPERTY[i][7]);
	   			attrObj.setPropertyCaption(MANDATORY_PROPERTY[i][8]);	   					
	   			// An equal attribute that the server already returned is not added twice.
	   			if (!(metaStore.containsAttribute(attrObj))){   					
	   				metaStore.addAttribute(attrObj,dimension);
	   			}							
			}

		}
		loc.exiting();
	}//end of method


//	=============================================================================================================================
//	=============================================================================================================================

	//Creates a new SchemaObject instance from a returned cursor record
	private SchemaObject newSchemaObject(HashMap hm ) {
		// Only CATALOG_NAME from the row is used, with an empty schema part.
		SchemaObject schema = new SchemaObject((String)hm.get("CATALOG_NAME"), "");			 		
		if (!(metaStore.containsSchema(schema))) {
			metaStore.addSchema(schema);
		}
		else {
			// Stored objects are looked up by their toString() form, so the store's keys must
			// match toString() for containsSchema and this lookup to agree. The same pattern holds
			// in every new*Object helper below.
			schema =  (SchemaObject)metaStore.getSchema().get(schema.toString());						
		}
		return schema;
	}
	//Creates a new CubeObject instance from a returned cursor record
	private CubeObject newCubeObject(HashMap hm) {
		// The identity is catalog, schema and cube name. The descriptive columns are copied only
		// for a new cube; a known cube keeps its earlier values and the row's values are dropped.
		CubeObject cube = new CubeObject((String)hm.get("CATALOG_NAME"),(String)hm.get("SCHEMA_NAME"),(String)hm.get("CUBE_NAME"));
		if (!(metaStore.containsCube(cube))) {
		 	cube.setCreatedOn((String)hm.get("CREATED_ON"));
		 	cube.setCubeGuid((String)hm.get("CUBE_GUID"));
			cube.setCubeType((String)hm.get("CUBE_TYPE"));
			cube.setDataUpdatedBy((String)hm.get("DATA_UPDATED_BY"));
			cube.setDescription((String)hm.get("DESCRIPTION"));
			cube.setLastDataUpdate((String)hm.get("LAST_DATA_UPDATE"));
			cube.setLastSchemaUpdate((String)hm.get("LAST_SCHEMA_UPDATE"));
			cube.setSchemaUpdatedBy((String)hm.get("SCHEMA_UPDATED_BY"));
		  	metaStore.addCube(cube);
		}
		else{
			cube =  (CubeObject)metaStore.getCube().get(cube.toString());						
		}		
		return cube;
	}
	
	//Creates a new DimensionObject instance from a returned cursor record
	private DimensionObject newDimensionObject(HashMap hm) {
		// The dimension is keyed by catalog, schema, cube and DIMENSION_UNIQUE_NAME. The plain
		// DIMENSION_NAME, which assertFindDimension filters on, is set only when the dimension is
		// first stored.
		DimensionObject dimension = new DimensionObject((String)hm.get("CATALOG_NAME"), 
				(String)hm.get("SCHEMA_NAME"), 
				(String)hm.get("CUBE_NAME"),  
				(String)hm.get("DIMENSION_UNIQUE_NAME") );
		if (!(metaStore.containsDimension(dimension))) {
			dimension.setDimensionName((String)hm.get("DIMENSION_NAME"));
			dimension.setDefaultHierarchy((String)hm.get("DEFAULT_HIERARCHY"));
			dimension.setDimensionCaption((String)hm.get("DIMENSION_CAPTION"));
			dimension.setDimensionCardinality((String)hm.get("DIMENSION_CARDINALITY"));
			dimension.setDimensionGuid((String)hm.get("DIMENSION_GUID"));
			dimension.setDimensionOrdinal((String)hm.get("DIMENSION_ORDINAL"));
			dimension.setDimensionType((String)hm.get("DIMENSION_TYPE"));
			metaStore.addDimension(dimension);
		}
		else{
			dimension = (DimensionObject)metaStore.getDimension().get(dimension.toString());						
		}
		return dimension;
	}
	
	private LevelBasedHierarchyObject newHierarchyObject(HashMap hm) {
		// Hierarchies are keyed down to HIERARCHY_UNIQUE_NAME. HIERARCHY_NAME is copied only for a
		// new entry.
		LevelBasedHierarchyObject hierarchy = new LevelBasedHierarchyObject((String)hm.get("CATALOG_NAME"),(String)hm.get("SCHEMA_NAME"), (String)hm.get("CUBE_NAME"), 
				(String)hm.get("DIMENSION_UNIQUE_NAME"), (String)hm.get("HIERARCHY_UNIQUE_NAME"));
		if (!(metaStore.containsHierarchy(hierarchy))) {
			hierarchy.setAllMember((String) hm.get("ALL_MEMBER"));
			hierarchy.setDefaultMember((String) hm.get("DEFAULT_MEMBER"));
			hierarchy.setDimensionType((String) hm.get("DIMENSION_TYPE"));
			hierarchy.setHierarchyCaption((String) hm.get("HIERARCHY_CAPTION"));
			hierarchy.setHierarchyCardinality((String)hm.get("HIERARCHY_CARDINALITY"));
			hierarchy.setHierarchyGuid((String)hm.get("HIERARCHY_GUID"));
			hierarchy.setHierarchyName((String)hm.get("HIERARCHY_NAME"));
			metaStore.addHierarchy(hierarchy);
		}
		else{
			hierarchy = (LevelBasedHierarchyObject)metaStore.getHierarchy().get(hierarchy.toString());						
		}
		return hierarchy;
	}

	private LevelObject newLevelObject(HashMap hm) {
		// A missing or empty LEVEL_NUMBER becomes 0, so "" gives level 0 and "2" gives level 2. A
		// non-numeric value makes Integer.parseInt throw NumberFormatException.
		String lNumber = (String)hm.get("LEVEL_NUMBER");
		if(lNumber == null || lNumber.equals("") ) {
			lNumber = "0";
		}
		// the level number is part of the level object's key
		LevelObject level = new LevelObject((String)hm.get("CATALOG_NAME"),(String)hm.get("SCHEMA_NAME"), (String)hm.get("CUBE_NAME"),
										 (String)hm.get("DIMENSION_UNIQUE_NAME"), (String)hm.get("HIERARCHY_UNIQUE_NAME"),
										 (String)hm.get("LEVEL_UNIQUE_NAME"), Integer.parseInt(lNumber));
		// Setters run only for a new level. The parsed number is set again even though the
		// constructor already received it.
		if (!(metaStore.containsLevel(level))) {
			level.setLevelCadinality((String)hm.get("LEVEL_CARDINALITY"));
			level.setLevelCaption((String)hm.get("LEVEL_CAPTION"));			
			level.setLevelGuid((String)hm.get("LEVEL_GUID"));
			level.setLevelName((String)hm.get("LEVEL_NAME"));
			level.setLevelNumber(Integer.parseInt(lNumber));
			level.setLevelType((String)hm.get("LEVEL_TYPE"));			
			metaStore.addLevel(level);
		}
		else{
			level = (LevelObject)metaStore.getLevel().get(level.toString());						
		}
		return level;
	}
	
	//Creates a new MeasureOBject instance from a returned cursor record
			private MeasureObject newMeasureObject(HashMap hm) {
				// The key includes MEASURE_UNIQUE_NAME. Name, caption, aggregator, type and units
				// are copied only for a new measure.
				MeasureObject measure = new MeasureObject((String)hm.get("CATALOG_NAME"), (String)hm.get("SCHEMA_NAME"), (String)hm.get("CUBE_NAME"), (String)hm.get("MEASURE_UNIQUE_NAME"));
				if (!(metaStore.containsMeasure(measure))) {
					measure.setMeasureName((String)hm.get("MEASURE_NAME"));
					measure.setMeasureCaption((String)hm.get("MEASURE_CAPTION"));
					measure.setMeasureGuid((String)hm.get("MEASURE_GUID"));
					measure.setMeasureAggregator((String)hm.get("MEASURE_AGGREGATOR"));
					measure.setDataType((String)hm.get("DATA_TYPE"));
					measure.setNumericPrecision((String) hm.get("NUMERIC_PRECISION"));
					measure.setNumericScale((String) hm.get("NUMERIC_SCALE"));
					measure.setMeasureUnits((String)hm.get("MEASURE_UNITS"));
					measure.setDescription((String)hm.get("DESCRIPTION"));
					metaStore.addMeasure(measure);
				}
				else{
					measure = (MeasureObject)metaStore.getMeasure().get(measure.toString());						
				}
				return measure;
			}
			
			/**
			 * Builds the attribute key from nine row columns, and any of them may be null. Only a
			 * new attribute is given its descriptive fields and is linked to the passed dimension.
			 */
			private AttributeObject newAttributeObject(HashMap hm, DimensionObject dimension) {
				AttributeObject attribute = new AttributeObject((String)hm.get("CATALOG_NAME"), (String)hm.get("SCHEMA_NAME"), (String)hm.get("CUBE_NAME")
						, (String)hm.get("DIMENSION_UNIQUE_NAME"), (String)hm.get("HIERARCHY_UNIQUE_NAME")
						, (String)hm.get("LEVEL_UNIQUE_NAME"), (String)hm.get("MEMBER_UNIQUE_NAME")
						, (String)hm.get("PROPERTY_NAME"), (String)hm.get("PROPERTY_TYPE") );
				if (!(metaStore.containsAttribute(attribute))) {
					attribute.setCharacterMaximumLength((String)hm.get("CHARACTER_MAXIMUM_LENGTH"));
					attribute.setCharacterOctetLength((String)hm.get("CHARACTER_OCTET_LENGTH"));
					attribute.setDataType((String)hm.get("DATA_TYPE"));
					attribute.setDescription((String)hm.get("DESCRIPTION"));
					attribute.setPropertyCaption((String)hm.get("PROPERTY_CAPTION"));					
					metaStore.addAttribute(attribute,dimension);
				}
				else{
					attribute = (AttributeObject)metaStore.getAttribute().get(attribute.toString());						
				}
				return attribute;
			}
			
//			SAP Variables
			public void assertLoadSAPVariables(CubeObject cube) throws BIResourceException{
				loc.entering(cat, "assertLoadSAPVariables(" + cube + ")");
				List variables;
				// Variables are loaded only when none are stored for this cube. A null variable
				// name makes assertFindSAPVariable keep every row.
				if (!metaStore.getSAPVariable(cube).isEmpty()){
					return;
				}
				variables = assertFindSAPVariable(
						MetadataNameConverter.schemaNameFromSchemaAndCatalogName(cube.getCatalogName(),cube.getSchemaName()), 
						cube.getCubeName(), null);
				loc.exiting();
			}
			
			private BISAPVariableObject newSAPVariableObject(HashMap hm) {
				// Variables are keyed by catalog, schema, cube and VARIABLE_NAME.
				BISAPVariableObject variableObj = new BISAPVariableObject((String)hm.get("CATALOG_NAME"), (String)hm.get("SCHEMA_NAME"), (String)hm.get("CUBE_NAME"), (String)hm.get("VARIABLE_NAME"));
				if (!(metaStore.containsSAPVariable(variableObj))) {
					variableObj.setVariableGUID((String)hm.get("VARIABLE_UID"));
					variableObj.setVariableCaption((String)hm.get("VARIABLE_CAPTION"));
					// The ordinal, type, maximum length, selection type and entry type columns are
					// parsed as numbers. A missing or non-numeric value throws
					// NumberFormatException, and that happens only when the variable is new.
					variableObj.setVariableOrdinal(Integer.parseInt((String)hm.get("VARIABLE_ORDINAL")));
					variableObj.setVariableType(Short.parseShort((String)hm.get("VARIABLE_TYPE")));
					variableObj.setDataType((String)hm.get("DATA_TYPE"));
					variableObj.setCharacterMaximumLength(Long.parseLong((String)hm.get("MAX_LENGTH")));
					// The processing type is always 1, whatever the row contains.
					variableObj.setVariableProcessingType(Integer.parseInt("1"));
					variableObj.setVariableSelectionType(Integer.parseInt((String)hm.get("VARIABLE_SELECTION_TYPE")));
					variableObj.setVariableEntryType(Integer.parseInt((String)hm.get("VARIABLE_ENTRY_TYPE")));
					variableObj.setReferenceDimension((String)hm.get("REFERENCE_DIMENSION"));
					variableObj.setReferenceHierarchy((String)hm.get("REFERENCE_HIERARCHY"));
					// Defaults are wrapped in BIVariant from their string form, with captions kept
					// alongside.
					variableObj.setDefaultLow(new BIVariant((String)hm.get("DEFAULT_LOW")));
					variableObj.setDefaultHigh(new BIVariant((String)hm.get("DEFAULT_HIGH")));
					variableObj.setDefaultLowCap((String)hm.get("DEFAULT_LOW_CAPTION"));
					variableObj.setDefaultHighCap((String)hm.get("DEFAULT_HIGH_CAPTION"));
					variableObj.setDescription((String)hm.get("DESCRIPTION"));
					metaStore.addSAPVariable(variableObj);
				}
				else{
					variableObj = (BISAPVariableObject)metaStore.getSAPVariable().get(variableObj.toString());
				}
				return variableObj;
			}
			
			public List assertFindSAPVariable(String schemaName, String cubeName, String variableName) throws BIResourceException{
				loc.entering(cat, "assertFindSAPVariables(" + schemaName + ", " + cubeName + ")");
				boolean checkVariableNam = false;	
				if (variableName != null && variableName.length() != 0)
				{
					checkVariableNam = true;
				}
				List variables = new ArrayList();
				ArrayList res = new ArrayList();
				// Unlike most other finders, the converter is called even for a null or empty
				// schemaName, and any non-null part, including an empty one, becomes a
				// restriction.
				String lCatalogName = MetadataNameConverter.schemaNameToCatalogName(locale, schemaName) ;
				String lSchemaName = MetadataNameConverter.schemaNameToSchemaName(locale, schemaName) ;

				// variable catalog name
				if (lCatalogName != null){
				 	res.add(new BIRestriction("CATALOG_NAME",lCatalogName));
				}
				// variable schema name
				if (lSchemaName != null){
				 	res.add(new BIRestriction("SCHEMA_NAME",lSchemaName));
				}
				// variable cube name
				res.add(new BIRestriction("CUBE_NAME",cubeName));

				List variable_hm  =  connection.discoverSchemaRowsetasList("SAP_VARIABLES", res);
				for (int i=0 ; i<variable_hm.size(); i++)
				{
					HashMap hm = (HashMap)variable_hm.get(i);
					loc.debugT(cat, "variables from XMLA:" + hm.toString()); 
				
					// Here the name filter runs before registration, so variables that do not
					// match are neither returned nor stored in metaStore. The dimension,
					// hierarchy, level and measure finders store every row.
					if(!checkVariableNam||(variableName.equalsIgnoreCase((String) hm.get("VARIABLE_NAME"))))
					{
						BISAPVariableObject variable = newSAPVariableObject(hm);
						variables.add(variable);	
					}//end of if
				}//end of for
			loc.exiting();
			return variables;
		}

	// ====================================================================================================================
	//
	// Resource Finders methods
	//
	// ====================================================================================================================
	
	protected LevelBasedHierarchy findHierarchyFirst(String catalogName,
				String schemaName, String cubeName, String dimensionUName, String hierarchyUName)
				throws BIResourceException {

		// The finder works with the combined schema name and plain dimension and hierarchy names,
		// so the unique names are converted before the call.
		String schemaNameFromSchemaAndCatalogName = MetadataNameConverter.schemaNameFromSchemaAndCatalogName(catalogName, schemaName); 
          
		String dimensionName = MetadataNameConverter.dimensionUniqueNametoDimensionName(dimensionUName);
		String hierarchyName = MetadataNameConverter.hierarchyUniqueNametoHierarchyName(hierarchyUName);


		// Returns whatever hierarchy the object finder reports first for these names.
		return connection.getObjectFinder().findHierarchyFirst(schemaNameFromSchemaAndCatalogName,
				cubeName, dimensionName, hierarchyName);
	}

	protected IBIMember findMember(String catalogName, String schemaName,
				String cubeName, String dimensionUName, String hierarchyUName,
				String memberCaption, BIVariant defaultValue) throws BIResourceException {

		// Names are converted as in findHierarchyFirst. Only the schema, cube, dimension and
		// hierarchy names are passed on, and the last three finder arguments are null.
		String schemaNameFromSchemaAndCatalogName = MetadataNameConverter.schemaNameFromSchemaAndCatalogName(catalogName, schemaName); 
          
		String dimensionName = MetadataNameConverter.dimensionUniqueNametoDimensionName(dimensionUName);
		String hierarchyName = MetadataNameConverter.hierarchyUniqueNametoHierarchyName(hierarchyUName);

		return connection.getObjectFinder().findMemberFirst(schemaNameFromSchemaAndCatalogName,
														  cubeName, 
														  dimensionName, 
														  hierarchyName, 
														  null, 
														  null,
														  null);
	}

	protected Dimension findDimensionFirst(String catalogName,
				String schemaName, String cubeName, String dimensionUName)
				throws BIResourceException {

		// The plain dimension name comes from the unique name, and the first dimension the object
		// finder reports is returned.
		String schemaNameFromSchemaAndCatalogName = MetadataNameConverter.schemaNameFromSchemaAndCatalogName(catalogName, schemaName); 
          
		String dimensionName = MetadataNameConverter.dimensionUniqueNametoDimensionName(dimensionUName);

		return connection.getObjectFinder().findDimensionFirst(schemaNameFromSchemaAndCatalogName,
				cubeName, dimensionName);
	}
	
}
