/*
 * Loads OLAP metadata from an ODBO connection into the metaStore cache inherited from
 * CommonMDRConnection, and looks single objects up through the connection's object finder. The
 * assertLoad methods fill one part of the cache: catalogs, cubes, dimensions, hierarchies, levels,
 * measures, SAP variables or member properties. Each one skips the query when that part already
 * holds entries. The assertFind methods open a schema rowset with an array of restrictions, walk
 * it row by row and can filter by a name, ignoring case. The private new*Object helpers turn the
 * current row into a key object, store it only when the key is not yet cached, and return the
 * stored instance. As a result, repeated loads and finds share one object per key. The connection
 * and locale are set once in the constructor and used by every query and every error message.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo.impl;

import com.sap.ip.bi.sdk.dac.connector.olap.BIOlapDataSourceType;
import com.sap.ip.bi.sdk.dac.connector.olap.BISAPVariableConstants;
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
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;

/**
 * Fills the inherited metaStore from ODBO schema rowsets opened on the wrapped connection, and
 * delegates first-match lookups to that connection's object finder.
 */
class OdboMDRConnection extends CommonMDRConnection {
  /**
   * Read from the connection info in the constructor; passed to name conversion and to every
   * localized exception this class throws.
   */
  private Locale locale;
  /**
   * Opens every schema rowset and supplies the object finder; assigned once in the constructor.
   */
  private Connection connection = null;

  private static final Location loc = Location.getLocation(OdboMDRConnection.class.getName());
  private static final Category cat = BILoggingSetup.CONNECTION.getCategory();
    
  /**
   * Constructor for OdboMDRConnection.
   * 
   * @param connection
   * @param dataSourceType
   */
  public OdboMDRConnection (Connection connection, BIOlapDataSourceType dataSourceType) throws BIResourceException {
    // getConnectionInfo is called on the argument before anything else runs, so a null connection
    // fails here before any field is set.
    super(connection.getConnectionInfo(), dataSourceType);

    loc.entering("OdboMDRConnection()");

    this.connection = connection;

    // Sets the inherited connectionInfo from this connection before the locale is read from it on
    // the next line.
    this.connectionInfo = connection.getConnectionInfo();
    this.locale = connectionInfo.getLocale();
    
    loc.exiting();
  }
  
    
  /**
   * Loads every catalog only when the schema cache is empty, by calling assertFindSchema with a
   * null name. The returned list is dropped, because the wanted effect is the caching done row by
   * row in newSchemaObject.
   */
  public void assertLoadSchemas() throws BIResourceException {
    loc.entering("assertLoadSchemas()");

    if (metaStore.getSchema().isEmpty()) {
      assertFindSchema((String)null);
    }
    
    loc.exiting();
  }

  /**
   * For each cached schema with no cached cubes, fetches all of its cubes. When no schema is
   * cached, the loop does nothing. Schemas are not loaded here. The assertLoadSchemas call inside
   * assertFindCube queries only when the schema cache is empty, so it adds nothing to the map
   * being iterated.
   */
  public void assertLoadCubes() throws BIResourceException {
    loc.entering("assertLoadCubes()");

    java.util.Iterator i = metaStore.getSchema().values().iterator();
    while (i.hasNext()) {
      SchemaObject schema = (SchemaObject)i.next();
      if (metaStore.getCube(schema).isEmpty()) {
        // Joins catalog and schema into one combined name, because assertFindCube splits it back
        // with schemaNameToCatalogName and schemaNameToSchemaName.
        String schemaName = MetadataNameConverter.schemaNameFromSchemaAndCatalogName(schema.getCatalogName(),
                                                                                     schema.getSchemaName());
        assertFindCube(schemaName, null);
      }
    }
    loc.exiting();
  }

  
  /**
   * Single-schema form of assertLoadCubes: returns at once when the schema already has cubes,
   * otherwise loads all of its cubes with no cube-name filter.
   */
  public void assertLoadCubes(SchemaObject schema) throws BIResourceException {
    loc.entering("assertLoadCubes(SchemaObject schema)");

    if (!metaStore.getCube(schema).isEmpty()) {
      loc.exiting();
      return;
    }
    
    assertFindCube(MetadataNameConverter.schemaNameFromSchemaAndCatalogName(schema.getCatalogName(),schema.getSchemaName()),
                   null);
    
    loc.exiting();
    return;
  }
  
  
  /**
   * Loads dimensions into the cache. A CubeObject selects that cube's dimensions. A
   * DimensionObject selects the dimensions of the cube it belongs to. A null object leaves every
   * restriction open, so all dimensions are read. Any other type raises BIRuntimeException before
   * a query is sent. Only the catalog and cube slots of the restriction array are filled; the
   * schema slot is passed as null.
   */
  public void assertLoadCubeDimensionAssoc(OlapSchemaObject obj) throws BIResourceException {
    loc.entering("assertLoadCubeDimensionAssoc(OlapSchemaObject obj)");
    
    String catalogName = null;
    String schemaName = null; 
    String cubeName = null; 
    String dimensionUName = null;    

    if (obj != null) {
      if (obj instanceof CubeObject) {
        // Nothing is queried when this cube already has cached dimensions.
        if (!metaStore.getDimension((CubeObject)obj).isEmpty())
          return;
          
        catalogName = ((CubeObject)obj).getCatalogName();
        schemaName = ((CubeObject)obj).getSchemaName();
        cubeName = ((CubeObject)obj).getCubeName();
      } else if (obj instanceof DimensionObject) {
        // For a dimension, the check is whether its cube's dimensions are already cached, not the
        // dimension itself.
        if (!metaStore.getDimensionofCube((DimensionObject) obj).isEmpty())
          return;
          
        catalogName = ((DimensionObject)obj).getCatalogName();
        schemaName = ((DimensionObject)obj).getSchemaName();
        cubeName = ((DimensionObject)obj).getCubeName();
      } else {
        throw new BIRuntimeException(locale, "sdk.dac.connector_1021");
      }
    } 
    
    // Wraps both the open and the row loop, so any failure while reading becomes a
    // BIResourceException that carries the original message and cause. The BIRuntimeException for
    // an unsupported type is thrown above the try and is not wrapped.
    try {
      // 33: dimensions schema rowset
      Recordset rs = connection.openSchema(33, new String[]{catalogName, null, cubeName, null, null});
      rs.moveFirst();
      while (!rs.isEOF()) {
        // Called only for its caching side effect; the returned cached instance is not used here.
        newDimensionObject(rs);
        rs.moveNext();
      }
  
    } catch (Exception ex) {
      throw new BIResourceException(locale, "sdk.dac.connector_1104", new Object[] {ex.getMessage()}, ex);
    }
    loc.exiting();
  }
   
  
  /**
   * Skips the query when the dimension already has cached hierarchies. Otherwise it passes the
   * plain dimension name and a null hierarchy name, so assertFindHierarchy converts the name to
   * the unique form and caches every hierarchy of the dimension.
   */
  public void assertLoadLevelBasedHierarchies(DimensionObject dimension) throws BIResourceException {
    if (!metaStore.getHierarchy(dimension).isEmpty())
      return;
    assertFindHierarchy(MetadataNameConverter.schemaNameFromSchemaAndCatalogName(dimension.getCatalogName(),
                                                                                 dimension.getSchemaName()),
                        dimension.getCubeName(),
                        dimension.getDimensionName(),
                        null);
  }
  
  
  /**
   * Loads levels into the cache. A hierarchy restricts by catalog, schema, cube and dimension
   * unique name. A LevelObject restricts by catalog, schema and dimension unique name, and leaves
   * the cube open. In both cases the hierarchy slot stays null, so the levels of all hierarchies
   * of that dimension are read. Any other type raises BIRuntimeException.
   */
  public void assertLoadHierarchyLevelAssoc(OlapSchemaObject obj) throws BIResourceException {
    loc.entering("assertLoadHierarchyLevelAssoc(OlapSchemaObject obj)");
    
    String catalogName = null;
    String schemaName = null; 
    String cubeName = null; 
    String dimensionUName = null;
    String hierarchyUName = null;
    
    if (obj != null) {
      if (obj instanceof LevelBasedHierarchyObject) {
        // Nothing is queried when this hierarchy already has cached levels.
        if (!metaStore.getLevel((LevelBasedHierarchyObject)obj).isEmpty())
          return;
        catalogName = ((LevelBasedHierarchyObject)obj).getCatalogName(); 
        schemaName = ((LevelBasedHierarchyObject)obj).getSchemaName();;
        cubeName = ((LevelBasedHierarchyObject)obj).getCubeName();
        dimensionUName = ((LevelBasedHierarchyObject)obj).getDimensionUniqueName();
        
      } else if (obj instanceof LevelObject) {
         // Nothing is queried when the level's hierarchy already has cached levels.
         if (!metaStore.getLevelofHierarchy((LevelObject) obj).isEmpty()) {
           loc.exiting();
           return;
         }
          
        catalogName = ((LevelObject)obj).getCatalogName();
        schemaName = ((LevelObject)obj).getSchemaName();
        dimensionUName = ((LevelObject)obj).getDimensionUniqueName();
        
      } else {
        throw new BIRuntimeException(locale, "sdk.dac.connector_1021");
      }
    } else {
      // With a null obj, nothing is loaded once any level is cached; otherwise all levels are
      // fetched unrestricted.
      if (! metaStore.getLevel().isEmpty()) {
        loc.exiting();
        return;
      }
    }
    
    try {
      // 35: levels schema rowset
      Recordset rs = connection.openSchema(35,new String[] {
                                           catalogName, 
                                           schemaName, 
                                           cubeName, 
                                           dimensionUName,
                                           null,
                                           null
      });
      rs.moveFirst();
      while (!rs.isEOF()) {
        newLevelObject(rs);
        rs.moveNext();
      }
    } catch (Exception ex) {
      // Any exception from opening or reading the rowset is wrapped the same way as in the
      // dimension loader.
      throw new BIResourceException(locale, "sdk.dac.connector_1104", new Object[] {ex.getMessage()}, ex);
    }
    loc.exiting();
  }

  
  /**
   * Returns at once when the cube has cached measures; otherwise caches every measure of the cube,
   * because the measure-name filter is null.
   */
  public void assertLoadMeasures(CubeObject cube) throws BIResourceException {
    if (!metaStore.getMeasure(cube).isEmpty())
      return;
    assertFindMeasure(MetadataNameConverter.schemaNameFromSchemaAndCatalogName(cube.getCatalogName()
                                                                                   ,cube.getSchemaName())
                                            ,cube.getCubeName(),null);
  }
  
  /**
   * Same cache-then-load pattern as assertLoadMeasures, for SAP variables of the cube.
   */
  public void assertLoadSAPVariables(CubeObject cube) throws BIResourceException {
    if (!metaStore.getSAPVariable(cube).isEmpty())
      return;
    assertFindSAPVariable(MetadataNameConverter.schemaNameFromSchemaAndCatalogName(cube.getCatalogName()
                                                                                   ,cube.getSchemaName())
                                            ,cube.getCubeName(),null);
  }
  
    
  /**
   * Copies the current row's variable columns onto a newly built variable. Each getter matches the
   * stored type: the ordinal as int, the variable type as short, the maximum length as long, and
   * the default low value as a variant. DESCRIPTION is read by a literal column name. Called only
   * for variables not yet cached.
   */
  private void setVariable(BISAPVariableObject sapVariableObject, Fields fields)
  {
    sapVariableObject.setVariableGUID(fields.getItem(BISAPVariableConstants.VARIABLE_UID).getString());
    sapVariableObject.setVariableCaption(fields.getItem(BISAPVariableConstants.VARIABLE_CAPTION).getString());
    sapVariableObject.setVariableOrdinal(fields.getItem(BISAPVariableConstants.VARIABLE_ORDINAL).getInt());
    sapVariableObject.setVariableType(fields.getItem(BISAPVariableConstants.VARIABLE_TYPE).getShort()); 
    sapVariableObject.setDataType(fields.getItem(BISAPVariableConstants.DATA_TYPE).getString()); 
    sapVariableObject.setCharacterMaximumLength(fields.getItem(BISAPVariableConstants.CHARACTER_MAXIMUM_LENGTH).getLong()); 
    sapVariableObject.setVariableProcessingType(fields.getItem(BISAPVariableConstants.VARIABLE_PROCESSING_TYPE).getInt()); 
    sapVariableObject.setVariableSelectionType(fields.getItem(BISAPVariableConstants.VARIABLE_SELECTION_TYPE).getInt()); 
    sapVariableObject.setVariableEntryType(fields.getItem(BISAPVariableConstants.VARIABLE_ENTRY_TYPE).getInt()); 
    sapVariableObject.setReferenceDimension(fields.getItem(BISAPVariableConstants.REFERENCE_DIMENSION).getString()); 
    sapVariableObject.setReferenceHierarchy(fields.getItem(BISAPVariableConstants.REFERENCE_HIERARCHY).getString()); 
    sapVariableObject.setDefaultLow(fields.getItem(BISAPVariableConstants.DEFAULT_LOW).getVariant()); 
    sapVariableObject.setDefaultLowCap(fields.getItem(BISAPVariableConstants.DEFAULT_LOW_CAP).getString()); 
    sapVariableObject.setDefaultHighCap(fields.getItem(BISAPVariableConstants.DEFAULT_HIGH_CAP).getString()); 
    sapVariableObject.setDescription(fields.getItem("DESCRIPTION").getString());
  }
  
  
  /**
   * When the dimension has no cached attributes, reads its member properties, then adds the three
   * fixed properties from MANDATORY_PROPERTY. When any attribute is already cached, nothing
   * happens. This loader has no try/catch, so rowset errors reach the caller unwrapped.
   */
  public void assertLoadAttributes(DimensionObject dimension) throws BIResourceException{
    loc.entering("assertLoadAttributes(DimensionObject dimension)");

    if (metaStore.getAttribute(dimension).isEmpty()) {
      // 37: member properties schema rowset
      Recordset rs = connection.openSchema(37,new String[]{
        dimension.getCatalogName(),
        dimension.getSchemaName(),
        dimension.getCubeName(),
        dimension.getDimensionUniqueName(),
        null, null,null,
        null, null
      });

      rs.moveFirst();
      // Bounded by getRecordCount instead of isEOF. Each pass reads the current row and advances
      // once, so the number of rows read equals the count the rowset reports.
      for (int i =0;i<rs.getRecordCount();i++) {
        newAttributeObject(rs, dimension);
        rs.moveNext();
      }

      // Each MANDATORY_PROPERTY row becomes one attribute. For example, row 0 gives the property
      // name MEMBER_CAPTION, the description "A label or caption associated with the member" and
      // the caption "Member caption".
      for (int i =0;i<MANDATORY_PROPERTY.length;i++) {
        // Hierarchy, level and member parts of the key are null, so these fixed properties belong
        // to the whole dimension.
        AttributeObject attrObj = new AttributeObject(
            dimension.getCatalogName(),
            dimension.getSchemaName(),
            dimension.getCubeName(),
            dimension.getDimensionUniqueName(),
            null, null, null,
            MANDATORY_PROPERTY[i][0],
            MANDATORY_PROPERTY[i][1]);

        attrObj.setCharacterMaximumLength(MANDATORY_PROPERTY[i][2]);
        attrObj.setCharacterOctetLength(MANDATORY_PROPERTY[i][3]);
        attrObj.setDataType(MANDATORY_PROPERTY[i][4]);
        attrObj.setDescription(MANDATORY_PROPERTY[i][5]);
        attrObj.setNumericPrecision(MANDATORY_PROPERTY[i][6]);
        attrObj.setNumericScale(MANDATORY_PROPERTY[i][7]);
        attrObj.setPropertyCaption(MANDATORY_PROPERTY[i][8]);
    
        // Skips a fixed property when an equal key is already stored, for example when the rowset
        // returned the same property.
        if (!metaStore.containsAttribute(attrObj)) {
          metaStore.addAttribute(attrObj, dimension);
        }
      }
    }
    loc.exiting();
  }
  
  /**
   * Column order per row, as read by assertLoadAttributes: 0 property name, 1 property type, 2
   * character maximum length, 3 octet length, 4 data type, 5 description, 6 numeric precision, 7
   * numeric scale, 8 caption. All values are strings or null, because the setters take strings.
   */
  private static String[][] MANDATORY_PROPERTY = {
    {"MEMBER_CAPTION", "1", "0", "0", "DATA_TYPE", "A label or caption associated with the member", null, null, "Member caption"},
    {"MEMBER_NAME", "1", "0", "0", "DATA_TYPE", "Name of the member", null, null, "Member name"},
    {"MEMBER_UNIQUE_NAME", "1", "0", "0", "DATA_TYPE", "Unique name of the member", null, null, "Member unique name"}
  };
  
  /**
   * Turns the combined name into a catalog name and uses it as the only restriction on the
   * catalogs rowset. Every row is cached, and the cached instances are returned in rowset order.
   * The list is empty when no row matches.
   */
  public List assertFindSchema(String schemaName) throws BIResourceException {
    loc.entering("assertFindSchema(String schemaName)");

    List schemas = new ArrayList();

    String lCatalogName = MetadataNameConverter.schemaNameToCatalogName(locale,schemaName);
    // 1: catalogs schema rowset
    Recordset rs = connection.openSchema(1,new String[]{lCatalogName});
    rs.moveFirst();
    while (!rs.isEOF()) {
      SchemaObject schema = newSchemaObject(rs);
      schemas.add(schema);
      rs.moveNext();      
    }
    loc.exiting();
    return schemas;
  }
  
  /**
   * Makes sure schemas are cached, then reads the cubes rowset restricted only by catalog and
   * schema. The cube name is checked in code, ignoring case, and a null or empty name returns
   * every cube. Every row is cached, even a row the name filter rejects.
   */
  public List assertFindCube(String schemaName, String cubeName) throws BIResourceException {
    loc.entering("assertFindCube(String schemaName, String cubeName)");

    
    assertLoadSchemas();    
    List cubes = new ArrayList();
        
    String lCatalogName = MetadataNameConverter.schemaNameToCatalogName(locale,schemaName);
    String lSchemaName = MetadataNameConverter.schemaNameToSchemaName(locale,schemaName);
    // 32: cubes schema rowset
    Recordset rs = connection.openSchema(32,new String[]{lCatalogName,lSchemaName,null});
    // Example: with cubeName "Sales", a row whose CUBE_NAME is "SALES" is kept, and a row named
    // "Stock" is cached but left out of the result.
    boolean chkCubeName = false;

    if (cubeName != null && cubeName.length() != 0) {
      chkCubeName = true;
    }

    rs.moveFirst();
    while (!rs.isEOF()) {
      CubeObject cube = newCubeObject(rs);
      
      if (chkCubeName) {
        // Compares with the current row's CUBE_NAME before moveNext, so the name and the cube
        // built above come from the same row.
        if (cubeName.equalsIgnoreCase(rs.getFields().getItem("CUBE_NAME").getString())) {
          cubes.add(cube);
          rs.moveNext(); 
        } else {
          rs.moveNext();
        }
      } else {
        cubes.add(cube);
        rs.moveNext();      
      }
    }

    loc.exiting();
    return cubes;
  }
  
  /**
   * Reads the dimensions rowset restricted by catalog, schema and cube. When a dimension name is
   * given, rows whose name differs, ignoring case, are skipped. Skipped rows are still cached.
   */
  public List assertFindDimension(String schemaName, String cubeName, String dimensionName) 
                                  throws BIResourceException {
    loc.entering("assertFindDimension()");

    List dimensions = new ArrayList();

    String lCatalogName = MetadataNameConverter.schemaNameToCatalogName(locale,schemaName);
    String lSchemaName = MetadataNameConverter.schemaNameToSchemaName(locale,schemaName);
    Recordset rs = connection.openSchema(33,new String[]{lCatalogName,lSchemaName,cubeName,null,null});
    boolean checkDimensionNam = false;
    if (dimensionName != null && dimensionName.length() !=0 ) {      
      checkDimensionNam = true;    
    }

    rs.moveFirst();
    while (!rs.isEOF()) {
      DimensionObject dimension = newDimensionObject(rs);
 
      if (checkDimensionNam) {
        // The object compared is the cached instance, so the name checked is the one stored when
        // that key was first cached.
        if (!dimensionName.equalsIgnoreCase(dimension.getDimensionName())) {
          rs.moveNext();
          continue;
        }
      }
      dimensions.add(dimension);
      rs.moveNext();
    }

    loc.exiting();
    return dimensions;
  }

  /**
   * Same pattern for measures: restricted by catalog, schema and cube, filtered in code on the
   * row's MEASURE_NAME ignoring case, with every row cached.
   */
  public List assertFindMeasure(String schemaName, String cubeName, String measureName) 
                                throws BIResourceException {
    loc.entering("assertFindMeasure()");
    
    boolean checkMeasureNam = false;
    if (measureName != null && measureName.length() != 0 ) {      
      checkMeasureNam = true;    
    }

    List measures = new ArrayList();

    String lCatalogName = MetadataNameConverter.schemaNameToCatalogName(locale,schemaName);
    String lSchemaName = MetadataNameConverter.schemaNameToSchemaName(locale,schemaName);
    // 36: measures schema rowset
    Recordset rs = connection.openSchema(36,new String[]{lCatalogName,lSchemaName,cubeName,null,null});
    
    rs.moveFirst();
    while (!rs.isEOF()) {
      MeasureObject measure = newMeasureObject(rs);

      if (checkMeasureNam) {
        if (!measureName.equalsIgnoreCase(rs.getFields().getItem("MEASURE_NAME").getString())) {
          rs.moveNext();
          continue;
        }
      }
      measures.add(measure);
      rs.moveNext();      
    }

    loc.exiting();
    return measures;
  }
  
  /**
   * Same pattern for SAP variables, filtered on the row's VARIABLE_NAME ignoring case. The rowset
   * is opened through the openSchema overload that also takes
   * BISAPVariableConstants.MDSCHEMA_SAP_VARIABLES, with three restrictions: catalog, schema and
   * cube.
   */
  public List assertFindSAPVariable(String schemaName, String cubeName, String variableName) 
                                    throws BIResourceException {
    loc.entering("assertFindSAPVariable()");

    boolean checkVariableNam = false;
    if (variableName != null && variableName.length() != 0 ) {      
      checkVariableNam = true;    
    }

    List variables = new ArrayList();

    String lCatalogName = MetadataNameConverter.schemaNameToCatalogName(locale,schemaName);
    String lSchemaName = MetadataNameConverter.schemaNameToSchemaName(locale,schemaName);
    Recordset rs = connection.openSchema(-1,new String[]{lCatalogName,lSchemaName,cubeName},
                                         BISAPVariableConstants.MDSCHEMA_SAP_VARIABLES);
    
    rs.moveFirst();
    while (!rs.isEOF()) {
      BISAPVariableObject variable = newSAPVariableObject(rs);

      if (checkVariableNam) {
        if (!variableName.equalsIgnoreCase(rs.getFields().getItem(BISAPVariableConstants.VARIABLE_NAME).getString())) {
          rs.moveNext();
          continue;
        }
          
      }
      variables.add(variable);
      rs.moveNext();      
    }

    loc.exiting();
    return variables;
  }
  
  
  /**
   * Reads the hierarchies rowset restricted by catalog, schema, cube and the unique name converted
   * from dimensionName. Every row is cached. A null or empty hierarchyName returns all rows.
   */
  public List assertFindHierarchy(String schemaName, String cubeName 
                                  , String dimensionName, String hierarchyName)  
                                  throws BIResourceException {
    loc.entering("assertFindHierarchy()");

    
    List hierarchies = new ArrayList();
   
   
    String lCatalogName = MetadataNameConverter.schemaNameToCatalogName(locale,schemaName);
    String lSchemaName = MetadataNameConverter.schemaNameToSchemaName(locale,schemaName);
    String dimensionUName = MetadataNameConverter.dimensionNameToDimensionUniqueName(dimensionName);
    boolean checkHryNam = false;
    if (hierarchyName != null && hierarchyName.length() != 0 ) {
      checkHryNam = true;
    }

    // 34: hierarchies schema rowset
    Recordset rs = connection.openSchema(34,new String[]{lCatalogName
                                        ,lSchemaName,cubeName,dimensionUName,null,null});
    rs.moveFirst();
    while (!rs.isEOF()) {
      LevelBasedHierarchyObject hierarchy = newLevelBasedHierarchyObject(rs);

      if (checkHryNam) {
        // A row is skipped only when both tests fail. Example: for hierarchyName "H1", a row named
        // "H2" is still returned if its HIERARCHY_UNIQUE_NAME equals the dimension's unique name,
        // ignoring case.
        if (!hierarchyName.equalsIgnoreCase(rs.getFields().getItem("HIERARCHY_NAME").getString())
          && (!MetadataNameConverter.dimensionNameToDimensionUniqueName(dimensionName).equalsIgnoreCase(
              rs.getFields().getItem("HIERARCHY_UNIQUE_NAME").getString()))) {
          rs.moveNext();
          continue;
        }
      }
      
      hierarchies.add(hierarchy);
      rs.moveNext();      
    }

    loc.exiting();
    return hierarchies;
  }
  
  
  /**
   * Resolves the dimension and hierarchy unique names first, then reads the levels rowset.
   * levelName is sent as a restriction and also checked in code against LEVEL_NAME, ignoring case.
   * Every row read is cached.
   */
  public List assertFindLevel(String schemaName, String cubeName 
                              , String dimensionName, String hierarchyName,String levelName) 
                              throws BIResourceException {

    loc.entering("assertFindLevel()");
    
    boolean checkLvlNam = false;

    if (levelName != null && levelName.length() != 0 ) {
      checkLvlNam = true;    
    }
    
    List levels = new ArrayList();

    String lCatalogName = MetadataNameConverter.schemaNameToCatalogName(locale,schemaName);
    String lSchemaName = MetadataNameConverter.schemaNameToSchemaName(locale,schemaName);
    String dimensionUName = dimensionNameToDimensionUniqueName(dimensionName);
    // May run an extra hierarchies query. Gives null when nothing resolves, and then the hierarchy
    // slot below is left unrestricted.
    String hierarchyUName = hierarchyNameToHierarchyUniqueName(lCatalogName,lSchemaName,cubeName,dimensionUName,hierarchyName);


    Recordset rs = connection.openSchema(35,new String[]{lCatalogName,lSchemaName,cubeName
                                          ,dimensionUName
                                          ,hierarchyUName,levelName,null});
    rs.moveFirst();
    while (!rs.isEOF()) {
      LevelObject level = newLevelObject(rs);
      if (checkLvlNam) {
        if (!levelName.equalsIgnoreCase(rs.getFields().getItem("LEVEL_NAME").getString())) {
          rs.moveNext();
          continue;
        }
      }
      levels.add(level);
      rs.moveNext();      
    }

    loc.exiting();
    return levels;
  }  
  
  // Helper Method ================
  // New and add object - get object
  private DimensionObject newDimensionObject(Recordset rs) {
    loc.entering("newDimensionObject(Recordset rs)");
    DimensionObject dimension = new DimensionObject( rs.getFields().getItem("CATALOG_NAME").getString(),
                                                     "",
                                                     rs.getFields().getItem("CUBE_NAME").getString(),
                                                     rs.getFields().getItem("DIMENSION_UNIQUE_NAME").getString());

    if (!metaStore.containsDimension(dimension)) {
      dimension.setDimensionName(rs.getFields().getItem("DIMENSION_NAME").getString());
      dimension.setDefaultHierarchy(rs.getFields().getItem("DEFAULT_HIERARCHY").getString());
      dimension.setDimensionCaption(rs.getFields().getItem("DIMENSION_CAPTION").getString());
      dimension.setDimensionCardinality(String.valueOf((int)rs.getFields().getItem("DIMENSION_CARDINALITY").getDouble()));
      dimension.setDimensionGuid(rs.getFields().getItem("DIMENSION_GUID").getString());
      dimension.setDimensionOrdinal(String.valueOf((int)rs.getFields().getItem("DIMENSION_ORDINAL").getDouble()));
      dimension.setDimensionType(String.valueOf(rs.getFields().getItem("DIMENSION_TYPE").getShort()));
      dimension.setDescription(rs.getFields().getItem("DESCRIPTION").getString());
      metaStore.addDimension(dimension);
    }

    loc.exiting();
    // Looks the dimension up by its string form and returns the stored instance. If the key was
    // already cached, the object built above is discarded and callers get the earlier one.
    return (DimensionObject)this.metaStore.getDimension().get(dimension.toString());
  }
  
  
  /**
   * Key is the catalog, an empty schema and the cube name. Descriptive columns are copied only for
   * a new key, and the stored instance is returned.
   */
  private CubeObject newCubeObject(Recordset rs) {
    loc.entering("newCubeObject(Recordset rs)");
    CubeObject cube = new CubeObject(rs.getFields().getItem("CATALOG_NAME").getString(),
                                     "", 
                                     rs.getFields().getItem("CUBE_NAME").getString());
    if (!metaStore.containsCube(cube)) {
      cube.setCreatedOn(rs.getFields().getItem("CREATED_ON").getString());
      cube.setCubeGuid(rs.getFields().getItem("CUBE_GUID").getString());
      cube.setCubeType(rs.getFields().getItem("CUBE_TYPE").getString());
      cube.setDataUpdatedBy(rs.getFields().getItem("DATA_UPDATED_BY").getString());
      cube.setDescription(rs.getFields().getItem("DESCRIPTION").getString());

      // Update dates are stored through Date.toString; a null date leaves the field unset instead
      // of failing.
      Date date = rs.getFields().getItem("LAST_DATA_UPDATE").getDate();
      if (date !=null) {
        cube.setLastDataUpdate(date.toString());
      }
    
      date = rs.getFields().getItem("LAST_SCHEMA_UPDATE").getDate();
      if (date !=null) {
        cube.setLastSchemaUpdate(date.toString());
      }
      
      metaStore.addCube(cube);
    }

    loc.exiting();
    return (CubeObject)metaStore.getCube().get(cube.toString());
  }

  /**
   * Key is the catalog name with an empty schema. Only the description is copied, and only for a
   * new key.
   */
  private SchemaObject newSchemaObject(Recordset rs) {
    loc.entering("newSchemaObject(Recordset rs)");
    SchemaObject schema = new SchemaObject(rs.getFields().getItem("CATALOG_NAME").getString(),
                                           "");
    if (!metaStore.containsSchema(schema)) {
      schema.setDescription(rs.getFields().getItem("DESCRIPTION").getString());
      metaStore.addSchema(schema);
    }

    loc.exiting();
    return (SchemaObject)metaStore.getSchema().get(schema.toString());
  }


  /**
   * Unlike the other helpers, the key uses the row's SCHEMA_NAME instead of an empty string,
   * together with catalog, cube, dimension unique name and hierarchy unique name.
   */
  private LevelBasedHierarchyObject newLevelBasedHierarchyObject(Recordset rs) {
    loc.entering("newLevelBasedHierarchyObject(Recordset rs)");

    LevelBasedHierarchyObject hierarchy = new LevelBasedHierarchyObject(rs.getFields().getItem("CATALOG_NAME").getString(),
                                                                       rs.getFields().getItem("SCHEMA_NAME").getString(),
                                                                       rs.getFields().getItem("CUBE_NAME").getString(),
                                                                       rs.getFields().getItem("DIMENSION_UNIQUE_NAME").getString(),
                                                                       rs.getFields().getItem("HIERARCHY_UNIQUE_NAME").getString());
    if (!metaStore.containsHierarchy(hierarchy)) {
      hierarchy.setCubeName(rs.getFields().getItem("CUBE_NAME").getString());
      hierarchy.setAllMember(rs.getFields().getItem("ALL_MEMBER").getString());
      hierarchy.setDefaultMember(rs.getFields().getItem("DEFAULT_MEMBER").getString());
      hierarchy.setDimensionType(String.valueOf(rs.getFields().getItem("DIMENSION_TYPE").getShort()));
      hierarchy.setHierarchyCaption(rs.getFields().getItem("HIERARCHY_CAPTION").getString());
      // Cardinality arrives as a double and is truncated to int before being stored as text.
      hierarchy.setHierarchyCardinality(String.valueOf((int)rs.getFields().getItem("HIERARCHY_CARDINALITY").getDouble()));
      hierarchy.setHierarchyGuid(rs.getFields().getItem("HIERARCHY_GUID").getString());
      hierarchy.setHierarchyName(rs.getFields().getItem("HIERARCHY_NAME").getString());
      hierarchy.setDescription(rs.getFields().getItem("DESCRIPTION").getString());
      metaStore.addHierarchy(hierarchy);
    }

    loc.exiting();
    return (LevelBasedHierarchyObject)metaStore.getHierarchy().get(hierarchy.toString());
  }

  
  /**
   * Key covers catalog, an empty schema, cube, dimension, hierarchy, level unique name and the
   * level number. The number is read as a double and truncated to int, so 2.0 gives 2.
   */
  private LevelObject newLevelObject(Recordset rs) {
    loc.entering("newLevelObject(Recordset rs)");    
    Fields fields = rs.getFields();
    LevelObject level = new LevelObject(fields.getItem("CATALOG_NAME").getString(),
                                        "",
                                        fields.getItem("CUBE_NAME").getString(),
                                        fields.getItem("DIMENSION_UNIQUE_NAME").getString(),
                                        fields.getItem("HIERARCHY_UNIQUE_NAME").getString(),
                                        fields.getItem("LEVEL_UNIQUE_NAME").getString(),
                                        (int)fields.getItem("LEVEL_NUMBER").getDouble());
 
  
    if (!metaStore.containsLevel(level)) {
      level.setCubeName(fields.getItem("CUBE_NAME").getString());
      level.setLevelCadinality(String.valueOf((int)fields.getItem("LEVEL_CARDINALITY").getDouble()));
      level.setLevelCaption(fields.getItem("LEVEL_CAPTION").getString());
      level.setLevelGuid(fields.getItem("LEVEL_GUID").getString());
      level.setLevelName(fields.getItem("LEVEL_NAME").getString());
      level.setLevelNumber((int)fields.getItem("LEVEL_NUMBER").getDouble());
      // LEVEL_TYPE is read as an int and stored as its decimal text.
      level.setLevelType(String.valueOf(fields.getItem("LEVEL_TYPE").getInt()));
      level.setDescription(fields.getItem("DESCRIPTION").getString());

      metaStore.addLevel(level);
    }

    loc.exiting();
    return (LevelObject)metaStore.getLevel().get(level.toString());
  }

  /**
   * Key covers catalog, an empty schema, cube, dimension, hierarchy, level, member, property name
   * and the property type as text. A new attribute is linked to the given dimension when it is
   * stored.
   */
  private AttributeObject newAttributeObject(Recordset rs,
  	                                         DimensionObject dimension) {
    loc.entering("newAttributeObject(Recordset rs,  \tDimensionObject dimension)");
    Fields fields = rs.getFields();
    AttributeObject attrObj = new AttributeObject(fields.getItem("CATALOG_NAME").getString(),
                                               "",
                                               fields.getItem("CUBE_NAME").getString(),
                                               fields.getItem("DIMENSION_UNIQUE_NAME").getString(),
                                               fields.getItem("HIERARCHY_UNIQUE_NAME").getString(),
                                               fields.getItem("LEVEL_UNIQUE_NAME").getString(),
                                               fields.getItem("MEMBER_UNIQUE_NAME").getString(),
                                               fields.getItem("PROPERTY_NAME").getString(),
                                               String.valueOf(fields.getItem("PROPERTY_TYPE").getShort()));

    if (!metaStore.containsAttribute(attrObj)) {
      attrObj.setCharacterMaximumLength(String.valueOf(fields.getItem("CHARACTER_MAXIMUM_LENGTH").getInt()));
      attrObj.setCharacterOctetLength(String.valueOf(fields.getItem("CHARACTER_OCTET_LENGTH").getInt()));
      attrObj.setDataType(String.valueOf(fields.getItem("DATA_TYPE").getInt()));
      attrObj.setDescription(fields.getItem("DESCRIPTION").getString());
      attrObj.setNumericPrecision(String.valueOf(fields.getItem("NUMERIC_PRECISION").getInt()));
      attrObj.setNumericScale(String.valueOf(fields.getItem("NUMERIC_SCALE").getShort()));
      attrObj.setPropertyCaption(fields.getItem("PROPERTY_CAPTION").getString());
  
      metaStore.addAttribute(attrObj,dimension);
    }
    loc.exiting();
    return (AttributeObject)metaStore.getAttribute().get(attrObj.toString());
  }
  
  
  /**
   * Key is the catalog, an empty schema, the cube and the measure unique name. Numeric columns are
   * stored as text, and the stored instance is returned.
   */
  private MeasureObject newMeasureObject(Recordset rs) {
    loc.entering("newMeasureObject(Recordset rs)");
    Fields fields = rs.getFields();
    
    MeasureObject measure = new MeasureObject(fields.getItem("CATALOG_NAME").getString(),
                                              "",
                                              fields.getItem("CUBE_NAME").getString(),
                                              fields.getItem("MEASURE_UNIQUE_NAME").getString());

    if (!metaStore.containsMeasure(measure)) {
      measure.setMeasureName(fields.getItem("MEASURE_NAME").getString());
      measure.setMeasureCaption(fields.getItem("MEASURE_CAPTION").getString());
      measure.setMeasureGuid(fields.getItem("MEASURE_GUID").getString());
      measure.setMeasureAggregator(String.valueOf(fields.getItem("MEASURE_AGGREGATOR").getInt()));
      measure.setDataType(String.valueOf(fields.getItem("DATA_TYPE").getInt()));
      measure.setNumericPrecision(String.valueOf(fields.getItem("NUMERIC_PRECISION").getInt()));
      measure.setNumericScale(String.valueOf(fields.getItem("NUMERIC_SCALE").getShort()));
      measure.setMeasureUnits(fields.getItem("MEASURE_UNITS").getString());
      measure.setDescription(fields.getItem("DESCRIPTION").getString());
      metaStore.addMeasure(measure);
    }

    loc.exiting();
    return (MeasureObject)metaStore.getMeasure().get(measure.toString());
  }
  
  
  /**
   * Key is built from the row's SCHEMA_NAME, an empty string, CUBE_NAME and VARIABLE_NAME.
   * setVariable fills the other fields only for a new key.
   */
  private BISAPVariableObject newSAPVariableObject(Recordset rs) {
    loc.entering("newSAPVariableObject(Recordset rs)");
    Fields fields = rs.getFields();
    
    BISAPVariableObject variable = new BISAPVariableObject(fields.getItem("SCHEMA_NAME").getString(),
                                              "",
                                              fields.getItem("CUBE_NAME").getString(),
                                              fields.getItem(BISAPVariableConstants.VARIABLE_NAME).getString());

    if (!metaStore.containsSAPVariable(variable)) {
      setVariable(variable, fields);
      metaStore.addSAPVariable(variable);
    }

    loc.exiting();
    return (BISAPVariableObject)metaStore.getSAPVariable().get(variable.toString());
  }  
  
  
  /**
   * Returns the dimension unique name without a query when the hierarchy name equals the
   * dimension's plain name. Otherwise, when both are non-null, it queries hierarchies with the
   * hierarchy name in the fifth restriction slot and takes HIERARCHY_UNIQUE_NAME from the first
   * row. It returns null when that query is empty or either input is null.
   */
  private String hierarchyNameToHierarchyUniqueName(String catalog, String schema 
                                                    , String cube, String dimensionUName,String hierarchy) {
    String hierarchyUName = null;
    // equals with a null hierarchy is false, so a null name falls through, skips the query and
    // yields null.
    if (MetadataNameConverter.dimensionUniqueNametoDimensionName(dimensionUName).
      equals(hierarchy)) {
      return dimensionUName;
    }
    
    if ((hierarchy != null) && (dimensionUName != null)) {
      Recordset rshie = connection.openSchema(34,new String[]{catalog,schema,cube,dimensionUName
                                              ,hierarchy,null});
      rshie.moveFirst();
      if (!rshie.isEOF()) {
        hierarchyUName = rshie.getFields().getItem("HIERARCHY_UNIQUE_NAME").getString();
      }
    }
    return hierarchyUName;
  }
  

  /**
   * Passes the combined schema name, the cube, and the plain dimension and hierarchy names
   * converted from their unique forms to findMemberFirst; the last three finder arguments are
   * null.
   */
  protected IBIMember findMember
                                  ( String catalogName, String schemaName, String cubeName,
                                    String dimensionUName, String hierarchyUName,
                                    String memberCaption, BIVariant defaultValue)
                                    throws BIResourceException {

    return connection.getObjectFinder().findMemberFirst
                   (MetadataNameConverter.schemaNameFromSchemaAndCatalogName(catalogName, schemaName)
                   ,cubeName,MetadataNameConverter.dimensionUniqueNametoDimensionName(dimensionUName)
                   ,MetadataNameConverter.hierarchyUniqueNametoHierarchyName(hierarchyUName)
                   , null,null,null);
  }


  /**
   * Converts the unique names to plain names and the catalog and schema to one combined name, then
   * returns the finder's first matching hierarchy.
   */
  protected LevelBasedHierarchy findHierarchyFirst
                                  (String catalogName, String schemaName, String cubeName,
                                   String dimensionUName, String hierarchyUName)
                                   throws BIResourceException {

    return connection.getObjectFinder().findHierarchyFirst
                    (MetadataNameConverter.schemaNameFromSchemaAndCatalogName(catalogName, schemaName)
                    , cubeName
                    , MetadataNameConverter.dimensionUniqueNametoDimensionName(dimensionUName)
                    , MetadataNameConverter.hierarchyUniqueNametoHierarchyName(hierarchyUName));
  }


  /**
   * Same conversion as findHierarchyFirst, returning the finder's first matching dimension.
   */
  protected Dimension findDimensionFirst
                                   (String catalogName, String schemaName, String cubeName,
                                    String dimensionUName)
                                    throws BIResourceException {
    return connection.getObjectFinder().findDimensionFirst
                    (MetadataNameConverter.schemaNameFromSchemaAndCatalogName(catalogName, schemaName)
                    , cubeName,MetadataNameConverter.dimensionUniqueNametoDimensionName(dimensionUName));
  }
}
