/*
 * Exposes one analytic cube, named by the INFO_PROVIDER or SELECTION_OBJECT service property, as a
 * provider selector. isApplicable looks the cube up in the BIMC_CUBES metadata view and stores its
 * column view, schema, description and timestamps. The other accessors build their models lazily
 * from further metadata queries sent through the SQL builder and the inherited connection.
 * Characteristics are read first and grouped into dimensions and an unclassified "_OTHERS"
 * dimension; then hierarchies with several key attributes become multiple-key characteristics, and
 * the key figure structure joins the same name-keyed map. Variables are loaded from
 * BIMC_VARIABLE_VIEW on demand and handed to a variable processor. Each lazy step caches its
 * result in a field, so the order of first calls decides what a cached list holds, and every query
 * filters on the cube name that only a successful isApplicable stores.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.IServiceWithVariablesBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.BAEConstants;
import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleInformation;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdDimension;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdDimensionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderDesignTimeInfoProvider;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderDimensionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionSpaceSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAERuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.lumira.LumiraConnector;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.BAECharacteristicMemberResult;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAESelection;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEAttributeValueVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAECharacteristicMemberVariableBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAECurrencyVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEDateVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEStaticListVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAETextVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEUnitVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableProcessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.util.CubeUtil;
import com.sap.ip.bi.bics.lumira.ILumiraAnalytic;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.impl.BAESystemService;
import com.sap.ip.bi.bics.service.connection.bae.logging.BAELogger;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.calcmodel.IBAECalcModel;
import com.sap.ip.bi.bics.service.connection.calcmodel.impl.BAECalcModel;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ICharacteristicsStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlMdxSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.sql.Timestamp;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the selector, selection, design-time, variable, dimension, life-cycle and event
 * interfaces itself. Several optional operations of those interfaces throw
 * UnsupportedOperationException here instead of doing work.
 */
public class BAESelectionObject extends BAESystemService 
									implements 
											IProviderSelector,
											IProviderSelectorSelectionStateSupport,
											IProviderDesignTimeInfoProvider,
											IServiceWithVariablesBase,
											IProviderSelectorSelectionSpaceSupport,
											ILifeCycleInformation,
											IProviderDimensionSupport,
											IEventListener {
	
	
	/**
	 * Package-qualified cube name taken from the service properties. It is set only when
	 * isApplicable finds the cube, and CubeUtil splits it into catalog and cube name for the WHERE
	 * clause of every metadata query.
	 */
	protected String infoProviderName;
	/**
	 * Created in isApplicable once the cube is found, with the cube's own column view and schema
	 * as its source.
	 */
	protected IBAECalcModel calcModel = null;
	/**
	 * Schema and view name cut out of the quoted COLUMN_OBJECT value in isApplicable.
	 */
	protected String initialColumnViewName = null;
	protected String initialColumnViewSchema = null;
	
	protected BAEMetaObject infoProvider;
	/**
	 * All info objects keyed by name: plain characteristics by cube column name, multiple-key
	 * characteristics by their slash-joined name, the key figure structure by its dimension unique
	 * name, and variable characteristics by their own name. The map stays null until
	 * createCharacteristics runs, and null means not yet loaded.
	 */
	protected Map<String, IProviderInfoObject> characteristics = null;
	protected BAEKeyfigureStructure structureKeyfigure = null;
	/**
	 * Both selections are created once in setupService and returned unchanged; this class never
	 * replaces them.
	 */
	private IProviderSelection selectionState;
	private IProviderSelection selectionSpace;
	protected SQLBuilder builder;
	/**
	 * Latched to true by the first successful cube lookup. A false value does not stop the lookup
	 * from being repeated on the next call.
	 */
	private  boolean applicable;
	/**
	 * Variables by name, null until initializeVariables runs. An empty map means the cube defines
	 * no supported variables.
	 */
	private Map<String,BAEVariableBase> allVariables;
	/**
	 * Listener lists per event type, filled by registerEventListener. Nothing in this class reads
	 * them to deliver events.
	 */
	private Map<EventType, List<IEventListener>> eventListeners;
	private BAEVariableProcessor variableProcessor;
	
	private List<BAECharacteristic> noneStructureCharacterisitcs;
	private List<BAEMultipleKeyCharacteristic> mk_characteristics;
	/**
	 * Highest BICS version this consumer supports. A server reporting a greater maximum is
	 * rejected in isApplicable.
	 */
	private final int maxServerVersion = 1;
	private String infoProviderText;
	private IModifiableList<BAEDimension> dimensions;
	private IDesignTimeInfo designTimeInfo;
	private String defaultSchema;
	private Date lastDataUpdate;
	private Date createdOn;
	private String updatedBy;
	private Date updatedOn;
	private HashSet<IProviderMdDimension> mdDimensions;
	private BAEDimension unclassifiedDimension;
	/**
	 * Static, so every instance shares it. Each setupService overwrites it with the localized
	 * text, and the most recent setup wins.
	 */
	public static String NOT_ASSIGNED_TEXT = "NOT_ASSIGNED"; //$NON-NLS-1$
	public final static String NOT_ASSIGNED_KEY = "#"; //$NON-NLS-1$
	/**
	 * Quoted schema.view name of the cube's column view, such as "S"."V". The schema and view
	 * fields are cut from this value.
	 */
	private String fullCubeColumnViewName;
	protected ILumiraAnalytic lumiraAnalytic;
	protected LumiraConnector lumiraConnector;
	/**
	 * Snapshot of the characteristics map values, taken on the first getCharacteristics call.
	 */
	private ArrayList<IProviderInfoObject> characteristicList;
	/**
	 * Guards createMultipleKeyCharacteristics so its two property queries run once. It is set only
	 * at the end of a completed run.
	 */
	private boolean alreadyCheckedForMultipleKeyHierarchies = false;
	
	/**
	 * Runs the base setup first, then creates the two empty selections, the SQL builder, the
	 * session-bound dimensions list and the listener map. Every lazy loader below uses builder and
	 * dimensions, and registerEventListener uses the listener map, so this must run before any of
	 * them.
	 */
	@Override
	public void setupService(IServiceDescription serviceDescription, IServiceManagement serviceManagement, IApplicationBase application, IServiceResourceDescription systemDescription) {
		super.setupService(serviceDescription, serviceManagement, application, systemDescription);
		selectionState = createSelection();
		selectionSpace = createSelection();
		builder = SQLBuilder.getBuilder();
		dimensions = ModifiableList.createModifiableList(getSessionAnchor());
		eventListeners = new HashMap<EventType, List<IEventListener>>();
		// Replaces the shared static not-assigned text with the localized "not_assigned" string.
		NOT_ASSIGNED_TEXT = getApplication().getLocalizationService().getLocalizedString(BAECharacteristicMemberResult.class, "not_assigned"); //$NON-NLS-1$
	}
	
	

	/**
	 * Decides whether this service can serve the requested cube. Once a lookup has succeeded, the
	 * result is cached and no query is sent. Otherwise the base check, the server version check
	 * and the BIMC_CUBES lookup follow in that order. When the cube is found, this method fills
	 * every cube field that the later lazy loaders read.
	 */
	@Override
	public boolean isApplicable() {
		if (applicable) {
			return true;
		}
		boolean serviceApplicable = super.isApplicable();
		if (serviceApplicable) {
			// Check the version of the server
			if (isIncompabibleServerVersion()) {
				// An incompatible server yields an ABEND message carrying the system version, and
				// the method returns false without touching the applicable flag.
				serviceApplicable = false;
				// Create an "abend" message and add it to the message manager for display to the user.
				getMessageManagerBase().addMessage(Level.ABEND, BAERuntimeException.class, "INCOMPATIBLE_SERVER_VERSION",new Object[] { getSystemVersion() });
				return false;
			}
			//Check whether requested info provider is available
			IProviderSelectorServiceDescriptionGeneric<IProviderSelector> serviceDescription = (IProviderSelectorServiceDescriptionGeneric)getServiceDescription();
			// INFO_PROVIDER takes precedence. SELECTION_OBJECT is read only when INFO_PROVIDER is
			// absent.
			String selectionObjectName = (String)serviceDescription.getPropertiesExt().get("INFO_PROVIDER"); //$NON-NLS-1$
			if(selectionObjectName == null){
				selectionObjectName = (String)serviceDescription.getPropertiesExt().get("SELECTION_OBJECT"); //$NON-NLS-1$			
			}
			String packageName = CubeUtil.extractPackageName(selectionObjectName);
			String cubeName =  CubeUtil.extractCubeName(selectionObjectName);
			//create sql statement to retrieve info provider metadata
			ISqlMdxSelectStatement select = builder.newMdxSelectStatement();
			select.setFrom("\"BIMC_CUBES\""); //$NON-NLS-1$
			ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
			condition.addPart(builder.createWherePart("CUBE_NAME",WhereOperator.EQUAL, cubeName)); //$NON-NLS-1$
			condition.addPart(builder.createWherePart("CATALOG_NAME",WhereOperator.EQUAL, packageName)); //$NON-NLS-1$
			select.setWhereCondition(condition);
			// Only the presence of a first row decides applicability; that row's columns fill the
			// cube fields.
			IBAESqlResultSet baeSqlResultSet = baeConnection.executeSQLStatement(select,SQLStatementPurpose.GET_INFO_PROVIDER_METADATA, getApplication());
			//if info provider is available, save information
			if(baeSqlResultSet.next()){
				applicable = true;
				infoProviderName = selectionObjectName;
				fullCubeColumnViewName = baeSqlResultSet.getString("COLUMN_OBJECT"); //$NON-NLS-1$
				// COLUMN_OBJECT holds a quoted schema and a quoted view joined by a dot. For
				// "S"."V" the separator "." with its quotes starts at index 2, so the schema is
				// substring(1, 2) = S and the view is substring(5, 6) = V, which drops the outer
				// quotes.
				int index = fullCubeColumnViewName.indexOf("\".\""); //$NON-NLS-1$
				// When the result has no DEFAULT_SCHEMA column, the default schema is SYSTEM.
				if(baeSqlResultSet.containsColumn("DEFAULT_SCHEMA")){
					defaultSchema = baeSqlResultSet.getString("DEFAULT_SCHEMA"); //$NON-NLS-1$
				}
				else{
					defaultSchema = "SYSTEM"; //$NON-NLS-1$
				}
				initialColumnViewSchema = fullCubeColumnViewName.substring(1, index);
				initialColumnViewName = fullCubeColumnViewName.substring(index+3, fullCubeColumnViewName.length()-1);
				infoProviderText = baeSqlResultSet.getString("DESCRIPTION"); //$NON-NLS-1$
				// An empty or missing description falls back to the cube name, so once the cube is
				// found the text is never null or empty.
				if(infoProviderText == null || infoProviderText.isEmpty()){
					infoProviderText = infoProviderName;
				}
				calcModel = new BAECalcModel(baeConnection, this);
				calcModel.setSourceColumnView(initialColumnViewName, initialColumnViewSchema);
				// The four metadata setters read optional columns of the same first row before the
				// result set is closed.
				setLastDataUpdate(baeSqlResultSet);
				setCreatedOn(baeSqlResultSet);
				setUpdatedOn(baeSqlResultSet);
				setUpdatedBy(baeSqlResultSet);
			} 
			// The result set is closed whether or not the cube was found.
			baeSqlResultSet.closeResultSetAndStatement();
		}
		return applicable;
	}

	/**
	 * Copies LAST_DATA_UPDATE into a Date. A missing column or a null value leaves the field
	 * unchanged, so the getter may return null.
	 */
	private void setLastDataUpdate(IBAESqlResultSet baeSqlResultSet) {
		if(baeSqlResultSet.containsColumn("LAST_DATA_UPDATE")) {
			Timestamp timestamp = baeSqlResultSet.getTimestamp("LAST_DATA_UPDATE"); //$NON-NLS-1$
			if(timestamp != null) {
				lastDataUpdate = new Date(timestamp.getTime());
			}
		} 
	}	
	
	/**
	 * Same pattern for CREATED_ON: a missing column or a null timestamp leaves createdOn
	 * unchanged.
	 */
	private void setCreatedOn(IBAESqlResultSet baeSqlResultSet) {
		if(baeSqlResultSet.containsColumn("CREATED_ON")) {
			Timestamp timestamp = baeSqlResultSet.getTimestamp("CREATED_ON"); //$NON-NLS-1$
			if(timestamp != null) {
				createdOn = new Date(timestamp.getTime());
			}
		} 
	}
	
	/**
	 * The updatedOn field is filled from LAST_SCHEMA_UPDATE, the schema change time, with the same
	 * null handling as the other timestamps.
	 */
	private void setUpdatedOn(IBAESqlResultSet baeSqlResultSet) {
		if(baeSqlResultSet.containsColumn("LAST_SCHEMA_UPDATE")) {
			Timestamp timestamp = baeSqlResultSet.getTimestamp("LAST_SCHEMA_UPDATE"); //$NON-NLS-1$
			if(timestamp != null) {
				updatedOn = new Date(timestamp.getTime());
			}
		} 
	}
	
	/**
	 * Unlike the timestamps, a present column always overwrites updatedBy, even with null.
	 */
	private void setUpdatedBy(IBAESqlResultSet baeSqlResultSet) {
		if(baeSqlResultSet.containsColumn("SCHEMA_UPDATED_BY")) {
			updatedBy = baeSqlResultSet.getString("SCHEMA_UPDATED_BY"); //$NON-NLS-1$
		} 
	}
	
	/**
	 * Compares the server's maximum BICS version with maxServerVersion. For example, a reported 0
	 * means the version is unknown and counts as compatible, 1 is compatible, and 2 exceeds 1 and
	 * is incompatible.
	 */
	private boolean isIncompabibleServerVersion() {
		int maxVersion = getBICSMaxVersion();
		// If the version is 0 it wasn't possible to fetch the version from the server.
		// Therefore, simply assume that the version is compatible.
		if (maxVersion == 0) {
			return false;
		}
		// If the retrieved maximum version is greater than the maximum version this service consumer supports, the server version is
		// incompatible.
		if (maxVersion > maxServerVersion) {
			return true;
		}
		return false;
	}

	/**
	 * Returns all characteristics of the info provider including the key figure structure.
	 *
	 * @return the list
	 * @see IProviderSelector#getCharacteristics()
	 */
	public List<IProviderInfoObject> getCharacteristics() {
		
		// Loads plain and multiple-key characteristics before the structure. Each step does
		// nothing once it has completed.
		createAllCharacteristics();
		createStructure();
		
		// The list is built once. Entries put into the map later, such as variable characteristics
		// from initializeVariables, are not added to a list already returned.
		if(characteristicList == null){
			characteristicList = new ArrayList<IProviderInfoObject>(characteristics.values());
		}
		return characteristicList;
	}

	/**
	 * Builds one multiple-key characteristic for each hierarchy that has more than one key
	 * attribute. Two BIMC_PROPERTIES queries run: the first maps hierarchy$column to the
	 * alternative property name where that name differs from the column, and the second lists
	 * every HIERARCHY_KEY_ATTRIBUTE property outside [Measures]. The method reads the
	 * characteristics map, which createAllCharacteristics fills beforehand.
	 */
	private void createMultipleKeyCharacteristics() {
		if(alreadyCheckedForMultipleKeyHierarchies) return;
		HashMap<String, String> namesInCube = new HashMap<String, String>();
		// get all hierarchies where the ALTERNATIVE_PROPERTY_NAME is different from the COLUMN_NAME 
		ISqlSelectStatement aliasStatement = builder.newMdxSelectStatement();
		aliasStatement.setDistinct(true);
		aliasStatement.setFrom("\"BIMC_PROPERTIES\""); //$NON-NLS-1$
		aliasStatement.addColumn("HIERARCHY_UNIQUE_NAME"); //$NON-NLS-1$
		aliasStatement.addColumn("DIMENSION_UNIQUE_NAME");//$NON-NLS-1$
		aliasStatement.addColumn("COLUMN_NAME"); //$NON-NLS-1$
		aliasStatement.addColumn("PROPERTY_NAME"); //$NON-NLS-1$
		aliasStatement.addColumn("ALTERNATIVE_PROPERTY_NAME"); //$NON-NLS-1$
			// Create condition
			ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
			String cubeName = CubeUtil.extractCubeName(infoProviderName);
			String packageName = CubeUtil.extractPackageName(infoProviderName);
			condition.addPart(builder.createWherePart("CUBE_NAME",WhereOperator.EQUAL, cubeName)); //$NON-NLS-1$
			condition.addPart(builder.createWherePart("CATALOG_NAME",WhereOperator.EQUAL, packageName)); //$NON-NLS-1$
			condition.addPart(builder.createWherePart("DIMENSION_UNIQUE_NAME", WhereOperator.NOT_EQUAL, "[Measures]")); //$NON-NLS-1$ //$NON-NLS-2$
			condition.addPart(builder.createWherePart("ALTERNATIVE_PROPERTY_NAME", WhereOperator.IS_NOT_NULL)); //$NON-NLS-1$
			// set the condition
			ISqlColumn columnNameSqlColumn = builder.createColumn("COLUMN_NAME"); //$NON-NLS-1$
			// Comparing with a column object rather than a string makes the condition compare two
			// columns of the same row, so only renamed key columns are collected.
			condition.addPart(builder.createWherePart("ALTERNATIVE_PROPERTY_NAME", WhereOperator.NOT_EQUAL, columnNameSqlColumn)); //$NON-NLS-1$
			aliasStatement.setWhereCondition(condition);
		
		// Execute statement
		IBAESqlResultSet baeSqlResultSet = baeConnection.executeSQLStatement(aliasStatement, SQLStatementPurpose.CHECK_ALTERNATIVE_PROPERTY_NAME, getApplication());
		while(baeSqlResultSet.next()){
			String columnName = baeSqlResultSet.getString("COLUMN_NAME"); //$NON-NLS-1$
			String hierarchyUniqueName = baeSqlResultSet.getString("HIERARCHY_UNIQUE_NAME"); //$NON-NLS-1$
			String alternativePropertyName = baeSqlResultSet.getString("ALTERNATIVE_PROPERTY_NAME"); //$NON-NLS-1$
			// The key has the form hierarchy$column, for example [H]$COL. The second loop builds
			// the same key to find the name the column has in the cube.
			String key= hierarchyUniqueName + "$" + columnName; //$NON-NLS-1$
			namesInCube.put(key, alternativePropertyName);
		}
		baeSqlResultSet.closeResultSetAndStatement();
		
		// Create sql statement
		ISqlSelectStatement statement = builder.newMdxSelectStatement();
		statement.setDistinct(true);
		statement.setFrom("\"BIMC_PROPERTIES\""); //$NON-NLS-1$
		statement.addColumn("DIMENSION_UNIQUE_NAME");//$NON-NLS-1$
		statement.addColumn("COLUMN_NAME"); //$NON-NLS-1$
		statement.addColumn("HIERARCHY_UNIQUE_NAME"); //$NON-NLS-1$
		statement.addColumn("PROPERTY_NAME"); //$NON-NLS-1$
		// Create condition
		ISqlWhereCondition propertyCondition = builder.createWhereCondition(WhereConditionType.AND);
		String propertyCubeName = CubeUtil.extractCubeName(infoProviderName);
		String propertyPackageName = CubeUtil.extractPackageName(infoProviderName);
		//create individual conditions
		propertyCondition.addPart(builder.createWherePart("CUBE_NAME",WhereOperator.EQUAL, propertyCubeName)); //$NON-NLS-1$
		propertyCondition.addPart(builder.createWherePart("CATALOG_NAME",WhereOperator.EQUAL, propertyPackageName)); //$NON-NLS-1$
		propertyCondition.addPart(builder.createWherePart("PROPERTY_NAME", WhereOperator.LIKE, "HIERARCHY_KEY_ATTRIBUTE%")); //$NON-NLS-1$ //$NON-NLS-2$
		propertyCondition.addPart(builder.createWherePart("DIMENSION_UNIQUE_NAME", WhereOperator.NOT_EQUAL, "[Measures]")); //$NON-NLS-1$ //$NON-NLS-2$
		// Set the condition
		statement.setWhereCondition(propertyCondition);
		// Execute statement
		IBAESqlResultSet propertySqlResultSet = baeConnection.executeSQLStatement(statement, SQLStatementPurpose.GET_HIERARCHY_CHARACTERISTICS, getApplication());
		// create helper map
		HashMap<String, HashMap<Integer, IProviderCharacteristic>> characteristicGrouping = new HashMap<String, HashMap<Integer, IProviderCharacteristic>>();
		// loop result set
		int order = -1;
		while(propertySqlResultSet.next()){
			String columnName = propertySqlResultSet.getString("COLUMN_NAME"); // get column_name = characteristic name //$NON-NLS-1$
			String dimensionUniqueName = propertySqlResultSet.getString("DIMENSION_UNIQUE_NAME"); 				//$NON-NLS-1$
			String hierarchyUniqueName = propertySqlResultSet.getString("HIERARCHY_UNIQUE_NAME"); 				//$NON-NLS-1$
			String propertyName = propertySqlResultSet.getString("PROPERTY_NAME"); //$NON-NLS-1$
			// check if characteristic was changed to avoid ambiguity with hierarchy charateristic
			String key = hierarchyUniqueName + "$" + columnName; //$NON-NLS-1$
			String keyColumnInCube = columnName;
			// A renamed column is looked up under its alternative name, which is the key the
			// characteristics map uses.
			if(namesInCube.containsKey(key)){
				keyColumnInCube = namesInCube.get(key);
			}
			BAECharacteristic characteristic = null;
			if(characteristics.containsKey(keyColumnInCube)){
				characteristic = (BAECharacteristic) characteristics.get(keyColumnInCube);
			}
			else{ // characteristic not jet created
				characteristic = createCharacteristic(this, keyColumnInCube, keyColumnInCube); 
				// add attribute to its dimension
				getDimensions().get(dimensionUniqueName).addAttribute(characteristic);
			}	
			// The first row of a hierarchy starts its order map, and later rows add to it. Both
			// paths store the characteristic under the position taken from the property name, so a
			// repeated position replaces the earlier entry.
			if(!characteristicGrouping.containsKey(hierarchyUniqueName)){				
				order = getOrderInHierarchyNode(propertyName);
				HashMap<Integer, IProviderCharacteristic> characteristicOrder = new HashMap<Integer, IProviderCharacteristic>();
				characteristicOrder.put(order, characteristic);
				characteristicGrouping.put(hierarchyUniqueName, characteristicOrder);
				continue;
			}
			// get Order from property name
			order = getOrderInHierarchyNode(propertyName);	
			// get order map
			HashMap<Integer, IProviderCharacteristic> orderMap = characteristicGrouping.get(hierarchyUniqueName);
			orderMap.put(order, characteristic);
		}		
		propertySqlResultSet.closeResultSetAndStatement();
		// loop all hierarchies and create MK characteristics
		Set<Map.Entry<String, HashMap<Integer, IProviderCharacteristic>>> entrySet = characteristicGrouping.entrySet();
		for (Map.Entry<String, HashMap<Integer, IProviderCharacteristic>> entry : entrySet) {
			// get hierarchy name
			String hierarchyName = entry.getKey();
			HashMap<Integer, IProviderCharacteristic> orderList = entry.getValue();
			// Hierarchies with a single key attribute stay ordinary characteristics. For two or
			// more, the list is sized to the number of entries and filled by position, so
			// positions must run from 0 to n-1. For example, HIERARCHY_KEY_ATTRIBUTE and
			// HIERARCHY_KEY_ATTRIBUTE_1 fill slots 0 and 1.
			if(orderList.size() > 1){
				// create array with null values 
				ArrayList<IProviderCharacteristic> orderedCharacteristics = new ArrayList<IProviderCharacteristic>(orderList.size());
				// add null values to initialize list with correct length.
				for(int i= 0 ; i<orderList.size(); i++){
					orderedCharacteristics.add(i, null);
				}
				// loop all key/value pairs for a hierarchy 
				Set<Map.Entry<Integer, IProviderCharacteristic>> orderSet = orderList.entrySet();
				for (Map.Entry<Integer, IProviderCharacteristic> orderEntry : orderSet) {
					Integer orderInList = orderEntry.getKey();
					IProviderCharacteristic characteristic = orderEntry.getValue();
					orderedCharacteristics.set(orderInList, characteristic);
				}
				createMultipleKeyCharacteristic(orderedCharacteristics, hierarchyName);
			}
		}
		// Set only after every hierarchy has been processed.
		alreadyCheckedForMultipleKeyHierarchies = true;
	}

	/**
	 * Maps a property name to a position. HIERARCHY_KEY_ATTRIBUTE gives 0,
	 * HIERARCHY_KEY_ATTRIBUTE_2 gives 2, and any other name gives -1. A suffix that is not a
	 * number makes parseInt throw NumberFormatException.
	 */
	private int getOrderInHierarchyNode(String propertyName)
		{
			if(propertyName.equals("HIERARCHY_KEY_ATTRIBUTE")){ //$NON-NLS-1$
				return 0;
			}else if(propertyName.contains("HIERARCHY_KEY_ATTRIBUTE_")){ //$NON-NLS-1$
				String propertyOrder = propertyName.replace("HIERARCHY_KEY_ATTRIBUTE_", ""); //$NON-NLS-1$ //$NON-NLS-2$
				int order = Integer.parseInt(propertyOrder);
				return order;
				
			}
			return -1;
		}

	/**
	 * Joins the parts' names and texts with slashes in list order; for example, parts A and B give
	 * the name A/B. The result is added to the unclassified dimension, watched for state changes,
	 * stored in the characteristics map under that name and appended to the multiple-key list. It
	 * reads the unclassifiedDimension field, which getUnclassifiedDimension creates.
	 */
	private void createMultipleKeyCharacteristic(List<IProviderCharacteristic> parts, String key) {
			String name = ""; //$NON-NLS-1$
			String caption = ""; //$NON-NLS-1$
			for (int i = 0; i < parts.size(); i++) {
				BAECharacteristic baeCharacteristic = (BAECharacteristic) parts.get(i);
				if(i != 0){
					name += "/" + baeCharacteristic.getName(); //$NON-NLS-1$
					caption += "/" + baeCharacteristic.getText(); //$NON-NLS-1$
				}else{
					name = baeCharacteristic.getName(); 
					caption = baeCharacteristic.getText(); 
				}
			}
			
			BAEMultipleKeyCharacteristic mk_char = new BAEMultipleKeyCharacteristic(this, name, caption, parts, key);
			unclassifiedDimension.addAttribute(mk_char);
			// This selector listens to state changes of each characteristic, but onEvent ignores
			// them.
			mk_char.registerEventListener(EventTypes.STATE_CHANGED, this);
			characteristics.put(name, mk_char);
			getMultipleKeyCharacteristics().add(mk_char);
		}
	
	/**
	 * Returns characteristics for the given names in the order given. Names missing from the map
	 * or mapped to non-BAECharacteristic objects are skipped, and a name repeated in the input
	 * appears repeatedly in the result.
	 */
	public List<BAECharacteristic> getCharacteristicsSubList(List<String> names) {
		createAllCharacteristics();
		List<BAECharacteristic> subList = new ArrayList<BAECharacteristic>();
		for (String name : names) {
			IProviderInfoObject obj = characteristics.get(name);
			if ((obj instanceof BAECharacteristic)) {
				subList.add((BAECharacteristic)obj);
			}
		}
		return subList;
	}
	
	/**
	 * Reads the first BIMC_DIMENSIONS row of this cube whose DIMENSION_TYPE is "2" and makes it
	 * the key figure structure, stored in the map under its dimension unique name. It puts into
	 * the characteristics map, so createCharacteristics must have run first. It runs once; a cube
	 * without such a row throws NO_KF_STRUCTURE and leaves structureKeyfigure null.
	 */
	protected void createStructure() {
		if(structureKeyfigure == null){
			ISqlSelectStatement structureStmnt = builder.newMdxSelectStatement(); // create new statement							
			structureStmnt.setFrom("\"BIMC_DIMENSIONS\""); //$NON-NLS-1$ // from
			structureStmnt.addColumn("DIMENSION_UNIQUE_NAME");//$NON-NLS-1$
			structureStmnt.addColumn("DIMENSION_NAME");//$NON-NLS-1$
			structureStmnt.addColumn("CATALOG_NAME");//$NON-NLS-1$
			ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND); // where statement
			condition.addPart(builder.createWherePart("DIMENSION_TYPE",WhereOperator.EQUAL, "2")); //$NON-NLS-1$ //$NON-NLS-2$
			String cubeName = CubeUtil.extractCubeName(infoProviderName);
			String packageName = CubeUtil.extractPackageName(infoProviderName);
			condition.addPart(builder.createWherePart("CUBE_NAME",WhereOperator.EQUAL, cubeName)); //$NON-NLS-1$
			condition.addPart(builder.createWherePart("CATALOG_NAME",WhereOperator.EQUAL, packageName)); //$NON-NLS-1$
			structureStmnt.setWhereCondition(condition);				
			
			IBAESqlResultSet baeSqlResultSet = baeConnection.executeSQLStatement(structureStmnt, SQLStatementPurpose.GET_STRUCTURE, getApplication()); // execute sql statement
			
			boolean next = baeSqlResultSet.next(); // get next item
			if(next){ // ( exists )							
				String strName = baeSqlResultSet.getString("DIMENSION_UNIQUE_NAME");  //$NON-NLS-1$ // get structure name
				String strDescr = baeSqlResultSet.getString("DIMENSION_NAME");   //$NON-NLS-1$							
				// The cast relies on createStructure(selector, name, text) returning a
				// BAEKeyfigureStructure. The factory below does so, and an override must keep that
				// type.
				structureKeyfigure = (BAEKeyfigureStructure)createStructure(this, strName, strDescr); // create structure
				characteristics.put(strName, structureKeyfigure);
				structureKeyfigure.registerEventListener(EventTypes.STATE_CHANGED, this);
			}					
			else{ // throw no kf structure exception
				throw new BAERuntimeException("NO_KF_STRUCTURE", new String[]{ infoProviderName}); //$NON-NLS-1$
			}
			
			baeSqlResultSet.closeResultSetAndStatement();
		}
	}

	
	/**
	 * Loads the structure on the first call and returns the cached one afterwards.
	 */
	public BAEKeyfigureStructure getKeyFigureStructure() {
		createStructure();
		return structureKeyfigure;
	}

	/**
	 * Caches every map value that is not a query view structure on the first call, so
	 * characteristics added later do not appear. Each such value is cast to BAECharacteristic.
	 */
	public List<BAECharacteristic> getNonstructureCharacteristics() {
		if(noneStructureCharacterisitcs == null){
			noneStructureCharacterisitcs = new ArrayList<BAECharacteristic>();
			createAllCharacteristics();
			Collection<IProviderInfoObject> values = characteristics.values();
			for (IProviderInfoObject infoObject : values) {
				if(!(infoObject instanceof IProviderQvStructure)){
					noneStructureCharacterisitcs.add((BAECharacteristic)infoObject);
				}
			}
		}
		return noneStructureCharacterisitcs;
	}


	/**
	 * Lazily creates the list that createMultipleKeyCharacteristic appends to. It stays empty when
	 * no hierarchy has several key attributes.
	 */
	public List<BAEMultipleKeyCharacteristic> getMultipleKeyCharacteristics() {
		if(mk_characteristics == null){
			mk_characteristics = new ArrayList<BAEMultipleKeyCharacteristic>();	
		}
		return mk_characteristics;
	}
	

	/**
	 * Order matters here: multiple-key characteristics look up and extend the map that
	 * createCharacteristics builds.
	 */
	private void createAllCharacteristics() {
		createCharacteristics();
		createMultipleKeyCharacteristics();
	}
	
	/**
	 * looks up all characteristics of the info provider and prepares the list for further useage.
	 */
	private void createCharacteristics() {
		// Each result row describes one cube column in one dimension. A column seen again only
		// adds the existing characteristic to that row's dimension, and makes it the key attribute
		// when KEY_COLUMN_NAME is set. A new column gets a characteristic with its value and text
		// types and its column names.
		if(characteristics == null){			
			characteristics = new HashMap<String, IProviderInfoObject>();
			
			ICharacteristicsStatement charStatement = builder.newCharacteristicsStatement(infoProviderName);
			IBAESqlResultSet baeSqlResultSet = baeConnection.executeSQLStatement(charStatement, SQLStatementPurpose.GET_CHARACTERISTICS, getApplication());
			Map<String,BAECharacteristic> keyDimensionAttributes = new HashMap<String, BAECharacteristic>();
			while (baeSqlResultSet.next()) {
				
				String keyColumnInCube = baeSqlResultSet.getString("COLUMN_NAME"); //$NON-NLS-1$ 
				String dimensionCaption = baeSqlResultSet.getString("DIMENSION_CAPTION"); //$NON-NLS-1$
				if(characteristics.containsKey(keyColumnInCube)){
					// add the existing characteristic to the dimension object
					BAECharacteristic characteristic = (BAECharacteristic) characteristics.get(keyColumnInCube);
					String dimensionUniqueName = baeSqlResultSet.getString("DIMENSION_UNIQUE_NAME"); //$NON-NLS-1$
					String keyColumnName = baeSqlResultSet.getString("KEY_COLUMN_NAME"); //$NON-NLS-1$
					BAEDimension baeDimension = null;
					// A dimension is created on the first row that names it and reused for later
					// rows.
					if((baeDimension=dimensions.get(dimensionUniqueName))==null){
						baeDimension = new BAEDimension(dimensionUniqueName, dimensionCaption, this);
						dimensions.add(baeDimension);
					}
					if(keyColumnName != null){
						baeDimension.setKeyAttribute(characteristic);
					}
					baeDimension.addAttribute(characteristic);	
				}
				else{ // characteristic not jet created
					String textColumnInCube = baeSqlResultSet.getString("DESC_NAME"); //$NON-NLS-1$
						String keyColumnInDimension = baeSqlResultSet.getString("DIMENSION_COLUMN_NAME"); //$NON-NLS-1$
						String textColumnInDimension = baeSqlResultSet.getString("DIMENSION_DESC_NAME"); //$NON-NLS-1$
						String dimensionColumnViewName = baeSqlResultSet.getString("COLUMNOBJECT_NAME"); //$NON-NLS-1$
					String caption = baeSqlResultSet.getString("COLUMN_CAPTION"); //$NON-NLS-1$
					String type = baeSqlResultSet.getString("COLUMN_TYPE_D"); //$NON-NLS-1$
					String texttype = baeSqlResultSet.getString("DESC_TYPE_D"); //$NON-NLS-1$
					
					


					String sqlType = null;
					String textsqlType = null;
					sqlType = baeSqlResultSet.getString("COLUMN_SQL_TYPE"); //$NON-NLS-1$
					textsqlType = baeSqlResultSet.getString("DESC_COLUMN_SQL_TYPE"); //$NON-NLS-1$
					
					
					String dimensionUniqueName = baeSqlResultSet.getString("DIMENSION_UNIQUE_NAME"); //$NON-NLS-1$
					BAECharacteristic characteristic = createCharacteristic(this,keyColumnInCube, caption);
					
					characteristic.setMemberValueType(type, sqlType);
					characteristic.setTextSqlType(baeSqlResultSet.getInt("DESC_TYPE")); //$NON-NLS-1$
					characteristic.setTextValueType(texttype, textsqlType);
					setColumnViewInfos(characteristic, keyColumnInCube, textColumnInCube, keyColumnInDimension, textColumnInDimension, dimensionColumnViewName);
					BAEDimension baeDimension = null;
					if((baeDimension=dimensions.get(dimensionUniqueName))==null){
						baeDimension = new BAEDimension(dimensionUniqueName, dimensionCaption, this);
						dimensions.add(baeDimension);
					}
					baeDimension.addAttribute(characteristic);	
					String keyColumnName = baeSqlResultSet.getString("KEY_COLUMN_NAME"); //$NON-NLS-1$
					String displayColumnName = baeSqlResultSet.getString("DISPLAY_COLUMN_NAME"); //$NON-NLS-1$
					// A display column whose dimension already has a key characteristic also
					// becomes an attribute of that key characteristic and loses selection-state
					// support. Rows are handled in result order, so a display column read before
					// its dimension's key column takes the other branch.
					if (displayColumnName != null && keyDimensionAttributes.get(dimensionUniqueName) != null) { // display info that this characteristic is supported by another characteristic
						BAECharacteristic keyInfoObject = keyDimensionAttributes.get(dimensionUniqueName);
						BAEAttribute attribute = keyInfoObject.createAttribute(keyColumnInCube,caption);						
						attribute.setMemberValueType(type, sqlType);
						setColumnViewInfos(attribute, keyColumnInCube, textColumnInCube, keyColumnInDimension, textColumnInDimension, dimensionColumnViewName);
						keyInfoObject.addAttribute(attribute);
						characteristic.setSupportsSelectionState(false);
					} else {
						// Every other new characteristic can be drilled down. One with a key
						// column becomes its dimension's key attribute and the target for later
						// display columns of that dimension.
						characteristic.getSupportedCapabilities().add(ProviderQvCharacteristicCapability.DRILL_DOWN); 
						if (keyColumnName != null) {
							keyDimensionAttributes.put(dimensionUniqueName, characteristic);
							baeDimension.setKeyAttribute(characteristic); 
						}
					}	
					// add to characteristics HashMap
					characteristics.put(keyColumnInCube, characteristic);
					// Stored under the cube column name, which is also the key used by the
					// repeat-row branch above.
					characteristic.registerEventListener(EventTypes.STATE_CHANGED, this);
				}
			}
			baeSqlResultSet.closeResultSetAndStatement();
			
			// Runs after the result set is closed, for every BAECharacteristic in the map.
			Iterator<String> iterator = characteristics.keySet().iterator();
			while (iterator.hasNext()) {
				String characteristicKey = iterator.next();
				IProviderInfoObject iProviderInfoObject = characteristics.get(characteristicKey);
				if(iProviderInfoObject instanceof BAECharacteristic){
					((BAECharacteristic)iProviderInfoObject).createMemberAccessReadMode();
				}
			}
			
			// Private flags and the unclassified dimension need the complete dimensions list, so
			// this runs last.
			fillUnclassifiedDimension();
		}
	}
	
	
	/**
	 * Sets the private flag of every dimension from BIMC_DIMENSIONS and adds each characteristic
	 * whose dimension equals the unclassified dimension to that dimension. A dimension built from
	 * the characteristics query but missing from this result raises IllegalStateException.
	 */
	private void fillUnclassifiedDimension() {
		// check which dimensions are used only as private dimensions
		ISqlMdxSelectStatement dimensionInfoStmt = builder.newMdxSelectStatement();
		dimensionInfoStmt.setFrom("\"BIMC_DIMENSIONS\""); //$NON-NLS-1$
		dimensionInfoStmt.addColumn("DIMENSION_UNIQUE_NAME");//$NON-NLS-1$
		dimensionInfoStmt.addColumn("IS_PRIVATE_ATTRIBUTE");//$NON-NLS-1$
		dimensionInfoStmt.addColumn("DIMENSION_NAME");//$NON-NLS-1$
		dimensionInfoStmt.addColumn("CATALOG_NAME");//$NON-NLS-1$
		
		ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
		String cubeName = CubeUtil.extractCubeName(infoProviderName);
		String packageName = CubeUtil.extractPackageName(infoProviderName);
		condition.addPart(builder.createWherePart("CUBE_NAME",WhereOperator.EQUAL, cubeName)); //$NON-NLS-1$
		condition.addPart(builder.createWherePart("CATALOG_NAME",WhereOperator.EQUAL, packageName)); //$NON-NLS-1$
		dimensionInfoStmt.setWhereCondition(condition);

		IBAESqlResultSet baeSqlResultSet = baeConnection.executeSQLStatement(dimensionInfoStmt, SQLStatementPurpose.GET_DIMENSION_INFO, getApplication()); // execute sql statement
		Map<String, Boolean> dimensionInfo = new HashMap<String, Boolean>();
		while (baeSqlResultSet.next()) { 
			// Columns are read by position: column 1 is DIMENSION_UNIQUE_NAME and column 2 is
			// IS_PRIVATE_ATTRIBUTE, as added above, so reordering the addColumn calls changes the
			// meaning. Only the value 1 counts as private.
			int isPrivate = baeSqlResultSet.getInt(2); 
			dimensionInfo.put(baeSqlResultSet.getString(1), isPrivate==1);
		}
		baeSqlResultSet.closeResultSetAndStatement();
		for (BAEDimension dimension : dimensions) {
			if(dimensionInfo.containsKey(dimension.getName())){
				dimension.setPrivate(dimensionInfo.get(dimension.getName()));
			}
			else {
				throw new IllegalStateException("Dimension "+dimension.getName()+" not found!"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		Collection<IProviderInfoObject> infoObjects = characteristics.values();
		for (IProviderInfoObject infoObject : infoObjects) {			
			if(infoObject instanceof BAECharacteristic){
				BAECharacteristic baeCharacteristic = (BAECharacteristic) infoObject;
				// getUnclassifiedDimension creates the _OTHERS dimension on first use. That
				// dimension is not added to the dimensions list.
				if(baeCharacteristic.getMdDimension().equals(getUnclassifiedDimension())){
					unclassifiedDimension.addAttribute(baeCharacteristic);
				}
			}
		}
	}

	/**
	 * Copies the cube and dimension column names and the dimension column view name into the
	 * characteristic. It is used both for new characteristics and for display attributes.
	 */
	private void setColumnViewInfos(BAECharacteristic characteristic, String keyColumnInCube, String textColumnInCube,
			String keyColumnInDimension, String textColumnInDimension, String dimensionColumnViewName)
		{
			characteristic.setDimensionColumnViewName(dimensionColumnViewName);
			characteristic.setKeyColumnNameInCube(keyColumnInCube);
			characteristic.setTextColumnNameInCube(textColumnInCube);
			characteristic.setKeyColumnNameInDimension(keyColumnInDimension);

			characteristic.setTextColumnNameInDimension(textColumnInDimension);
		}
	
	/**
	 * Factory method to create BAECharacteristic object
	 */
	protected BAECharacteristic createCharacteristic(BAESelectionObject selectionObject, String name, String caption) {
		// The selectionObject argument is not used; the characteristic is always bound to this
		// instance.
		BAECharacteristic characteristic = new BAECharacteristic(this,name, caption);
		return characteristic;
	}
	
	/**
	 * No due date is available, so null is returned.
	 */
	public Date getDueDate() {
		return null;
	}

	/**
	 * Built once from the fields isApplicable filled, with the current session id and type
	 * INFOCUBE. The last data update is not passed on.
	 */
	@Override
	public IProviderMetaObject getInfoProvider() {
		if(infoProvider == null){
			String sessionId = getApplication().getSessionId();
			infoProvider = new BAEMetaObject(sessionId, infoProviderName, infoProviderText, initialColumnViewName, initialColumnViewSchema, MetaObjectType.INFOCUBE);
			infoProvider.setCreatedOn(createdOn);
			infoProvider.setUpdatedBy(updatedBy);
			infoProvider.setUpdatedOn(updatedOn);
		}
		return infoProvider;
	}

	@Override
	public String getAlternativeName() {
		return null;
	}

	@Override
	public String getName() {
		return infoProviderName;			
	}

	@Override
	public String getText() {
		return infoProviderText;
	}

	@Override
	public boolean hasAlternativeName() {
		return false;
	}
	


	/**
	 * Factory hook used by createStructure. The caller casts the result, so overrides must return
	 * a BAEKeyfigureStructure.
	 */
	protected IProviderInfoObject createStructure(BAESelectionObject selector, String name, String text) {
		return new BAEKeyfigureStructure(this,name, text);
	}


	/**
	 * Each call returns a new, empty, session-bound selection. setupService uses it for both the
	 * state and the space.
	 */
	@Override
	public IProviderSelection createSelection() {
		return new BAESelection(getSessionAnchor());
	}

	@Override
	public IProviderSelection getSelectionState() {
		return selectionState;
	}

	public IModifiableList<BAEDimension> getDimensions() {
		return dimensions;
	}

	public String getDefaultSchema() {
		return defaultSchema;
	}

	/**
	 * Created on the first call and reused afterwards.
	 */
	@Override
	public IDesignTimeInfo getDesignTimeInfo() {
		if(designTimeInfo == null){
			designTimeInfo = new BAEDesignTimeInfo(this);
		}
		return designTimeInfo;
	}



	/**
	 * Loads variables on the first call. Returns true when at least one row of a supported type
	 * was read.
	 */
	@Override
	public boolean hasVariables() {
		initializeVariables();
		return allVariables.size() > 0 ;
	}
	
	/**
	 * Reads this cube's BIMC_VARIABLE_VIEW rows ordered by ORDER and builds one variable for each
	 * VALUE_TYPE. A type not listed is logged and skipped, unless the row's MANDATORY value is 1,
	 * which throws IllegalStateException. It runs once because the map is non-null after the first
	 * call.
	 */
	private void initializeVariables(){
		if(allVariables== null ){
			allVariables = new HashMap<String, BAEVariableBase>();
			String cubeName = CubeUtil.extractCubeName(infoProviderName);
			String packageName = CubeUtil.extractPackageName(infoProviderName);
			// Create Statement
			ISqlMdxSelectStatement statement = builder.newMdxSelectStatement();
			statement.setFrom("BIMC_VARIABLE_VIEW"); //$NON-NLS-1$
			ISqlWhereCondition whereCondition = builder.createWhereCondition(WhereConditionType.AND);
			whereCondition.addPart(builder.createWherePart("CUBE_NAME", WhereOperator.EQUAL, cubeName));			//$NON-NLS-1$
			whereCondition.addPart(builder.createWherePart("CATALOG_NAME", WhereOperator.EQUAL, packageName));//$NON-NLS-1$
			statement.setWhereCondition(whereCondition);
			statement.addOrderBy(builder.createColumn("ORDER")); //$NON-NLS-1$
			// Execute the query
			IBAESqlResultSet sqlResultSet = baeConnection.executeSQLStatement(statement, SQLStatementPurpose.GET_VARIABLES, this);
			
			while (sqlResultSet.next()){
				String variableName = sqlResultSet.getString("VARIABLE_NAME");//$NON-NLS-1$
				String valueType= sqlResultSet.getString("VALUE_TYPE");//$NON-NLS-1$
				BAEVariableBase variable = null;
				if(valueType.equals("AttributeValue")){ //$NON-NLS-1$
					variable = new BAEAttributeValueVariable(this, sqlResultSet);
				}
				else if(valueType.equals("Currency")){ //$NON-NLS-1$
					variable = new BAECurrencyVariable(this, sqlResultSet);
				}
				else if(valueType.equals("UnitOfMeasure")){ //$NON-NLS-1$
					variable = new BAEUnitVariable(this, sqlResultSet);
				}
				else if(valueType.equals("Date")){ //$NON-NLS-1$
					variable = new BAEDateVariable(this, sqlResultSet);
				}
				else if(valueType.equals(BAEConstants.VARIABLE_TYPE_STATIC_LIST)){
					variable = new BAEStaticListVariable(this, sqlResultSet);
				}else if(valueType.equals("empty")){ //$NON-NLS-1$
					variable = new BAETextVariable(this, sqlResultSet);
				}else{
					BAELogger.logInfoMessage(this, "EMPTY_MESSAGE", "Unsupported variable type " + valueType +" will be ignored"); //$NON-NLS-1$ //$NON-NLS-2$
					if(sqlResultSet.getInt("MANDATORY")==1){ //$NON-NLS-1$
						throw new IllegalStateException("Unsupported variable type " + valueType);  //$NON-NLS-1$
					}
				}
				
				if(variable != null){
					boolean isHierarchyVariable = false;
					String hierarchyName = null;
					String elementType = sqlResultSet.getString("MODEL_ELEMENT_TYPE"); //$NON-NLS-1$
					// Rows whose MODEL_ELEMENT_TYPE is Hierarchy carry the hierarchy name in
					// MODEL_ELEMENT_NAME.
					if("Hierarchy".equals(elementType)) { //$NON-NLS-1$
						isHierarchyVariable = true;
						hierarchyName = sqlResultSet.getString("MODEL_ELEMENT_NAME");//$NON-NLS-1$
					}

					// A name seen before is another row for the same variable: the hierarchy name
					// is added to the cached variable. An attribute-value variable also takes the
					// row's characteristic as an additional one and skips the rest. For other
					// types, the freshly built object is not stored but still goes through the
					// characteristic step below.
					if(allVariables.containsKey(variableName)){
						BAEVariableBase variableInCache = allVariables.get(variableName);
						if (isHierarchyVariable) {
							variableInCache.addHierarchyName(hierarchyName);
						}
						if (variableInCache instanceof BAEAttributeValueVariable) {
							BAEAttributeValueVariable attributeVariable = (BAEAttributeValueVariable)variableInCache;
							attributeVariable.addAdditionalVariableCharacteristic(sqlResultSet);
							continue;
						} 
					}
					else{
						if (isHierarchyVariable) {
							variable.addHierarchyName(hierarchyName);
						}
						allVariables.put(variableName, variable);
					}
					// Characteristics are loaded first, so a variable's characteristic is added
					// only when no characteristic of that name exists yet.
					createCharacteristics();
					if(variable instanceof BAECharacteristicMemberVariableBase){
						BAECharacteristicMemberVariableBase characteristicMemberVariable = (BAECharacteristicMemberVariableBase) variable;
						IProviderCharacteristic variableCharacteristic = characteristicMemberVariable.getCharacteristic();
						if(!characteristics.containsKey(variableCharacteristic.getName())){
							((Map) characteristics).put(variableCharacteristic.getName(), variableCharacteristic);
						}
					}
				}
			}
			sqlResultSet.closeResultSetAndStatement();
		}
	}
	
	/**
	 * Variable variants are not supported; both variant getters throw
	 * UnsupportedOperationException.
	 */
	@Override
	public VariantContextType getDefaultVariableVariantContextType() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getDefaultVariableVariantContextName() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Event registrations are not supported by this selector.
	 */
	@Override
	public EventRegistrationEnumeration getEventRegistrations() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Creates the list for an event type on first registration. The same listener can be added
	 * twice.
	 */
	@Override
	public void registerEventListener(EventType eventType, IEventListener listener) {
		if(!eventListeners.containsKey(eventType)){
			List<IEventListener> listeners = new ArrayList<IEventListener>();			
			eventListeners.put(eventType, listeners);
		}
		eventListeners.get(eventType).add(listener);				
	}

	@Override
	public void unregisterEventListener(EventType eventType, IEventListener listener) {
		// Unknown event types are ignored. The list's remove drops only the first matching entry.
		if(eventListeners.containsKey(eventType)){
			eventListeners.get(eventType).remove(listener);
		}		
	}

	/**
	 * Raising events is not supported by any overload, so the stored listeners are not notified by
	 * this class.
	 */
	@Override
	public void raiseEvent(IEvent event) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void raiseEvent(EventType eventType) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void raiseEvent(EventType eventType, Object data) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Created once: variables are loaded, and the processor is set up with this service's
	 * descriptions. It receives a new list of the variables and is observed for list changes,
	 * which onEvent ignores.
	 */
	@Override
	public IVariableProcessor getVariableProcessorInternal() {
		if(variableProcessor == null){
			variableProcessor = new BAEVariableProcessor();
			initializeVariables();
			variableProcessor.setupService(getServiceDescription(), getServiceManager(), getApplication(), getSystemDescription());
			variableProcessor.setVariables(new ArrayList<IProcessorVariable>(allVariables.values()));
			variableProcessor.registerEventListener(EventTypes.LIST_CHANGED, this);
		}
		return variableProcessor;
	}

	/**
	 * No initial variable state exists, so getVariableInitialState below is never meant to be
	 * reached and throws.
	 */
	@Override
	public boolean hasVariableInitialState() {
		return false;
	}

	public Date getLastDataUpdate() {
		return lastDataUpdate;
	}


	@Override
	public IDomReader getVariableInitialState() {
		throw new UnsupportedOperationException();
	}



	@Override
	public IProviderSelection getSelectionSpace() {		
		return selectionSpace;
	}
	

	/**
	 * Effective selection is not supported, so getEffectiveSelection throws.
	 */
	@Override
	public boolean supportsEffectiveSelection() {
		return false;
	}

	@Override
	public IProviderSelection getEffectiveSelection() {
		throw new UnsupportedOperationException();
	}

	public Date getCreatedOn() {
		return createdOn;
	}
	
	public Date getUpdatedOn() {
		return updatedOn;
	}
	
	public String getUpdatedBy() {
		return updatedBy;
	}

	@Override
	public String getCreatedBy() {
		return null;
	}
	
	/**
	 * Collects the distinct dimensions of every info object that supports them, once.
	 * Characteristics added after the first call do not change the set.
	 */
	@Override
	public Set<IProviderMdDimension> getMdDimensions() {
		if(mdDimensions == null){
			mdDimensions = new HashSet<IProviderMdDimension>();
			List<IProviderInfoObject> characteristics = getCharacteristics();
			for (IProviderInfoObject infoObject : characteristics) {
				if(infoObject instanceof IProviderMdDimensionSupport){
					IProviderMdDimensionSupport dimSupport = (IProviderMdDimensionSupport)infoObject;
					mdDimensions.add(dimSupport.getMdDimension());
				}
			}
		}
		return mdDimensions;
	}

	/**
	 * Created once with the key _OTHERS and the localized "others" text.
	 */
	protected BAEDimension getUnclassifiedDimension() {
		if(unclassifiedDimension==null){
			
			String othersText = getApplication().getLocalizationService().getLocalizedString(BAECharacteristicMemberResult.class, "others"); //$NON-NLS-1$
			unclassifiedDimension = new BAEDimension("_OTHERS",othersText,this); //$NON-NLS-1$
		}
		return unclassifiedDimension;
	}

	public String getFullCubeColumnViewName() {
		return fullCubeColumnViewName;
	}

	@Override
	public void onEvent(IEvent event) {
		// events are ignored
	}
	
	/**
	 * True when a Lumira analytic is set. This class never assigns lumiraAnalytic itself.
	 */
	protected boolean isLumiraMode() {
		return getLumiraAnalytic() != null;
	}

	public ILumiraAnalytic getLumiraAnalytic() {
		return lumiraAnalytic;
	}
	
	

}
