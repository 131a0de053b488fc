package com.sap.ip.mmr.bi.repository.typemapping;

import com.sap.ip.bi.bex.QueryElementLayoutKindEnum;
import com.sap.ip.bi.core.AggregationKindEnum;
import com.sap.ip.bi.core.BexDescriptionKindEnum;
import com.sap.ip.bi.core.BexMapGeoTypeKindEnum;
import com.sap.ip.bi.core.CharacteristicTypeKindEnum;
import com.sap.ip.bi.core.CompoundKindEnum;
import com.sap.ip.bi.core.CompoundingTypeEnum;
import com.sap.ip.bi.core.CurrencyCodeEnum;
import com.sap.ip.bi.core.ExceptionalAggregationKindEnum;
import com.sap.ip.bi.core.InfoObjectTypeKindEnum;
import com.sap.ip.bi.core.NamespaceKindEnum;
import com.sap.ip.bi.core.NamespacePatternKindEnum;
import com.sap.ip.bi.core.NamespaceRoleKindEnum;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.PresentationKindEnum;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.core.UnitCodeEnum;
import com.sap.ip.bi.core.ValueHelpQueryDefinitionKindEnum;
import com.sap.ip.bi.core.ValueHelpQueryRuntimeKindEnum;
import com.sap.ip.bi.olap.CacheModeKindEnum;
import com.sap.ip.bi.olap.DataStoreTypeEnum;
import com.sap.ip.bi.olap.InfoCubeTypeEnum;
import com.sap.ip.bi.olap.PersistenceModeKindEnum;
import com.sap.ip.bi.olap.TableDataCategoryEnum;
import com.sap.ip.bi.olap.TableSizeCategoryEnum;
import com.sap.ip.bi.sobi.modelfactory.runtime.ContextFlavorTypeEnum;
import com.sap.ip.bi.sobi.transformation.logging.SeverityKindEnum;
import com.sap.ip.bi.transformation.TransformationRuleTypeEnum;
import com.sap.ip.bi.whm.BiSystemTypeEnum;
import com.sap.ip.bi.whm.DataSourceFieldSelectionTypeEnum;
import com.sap.ip.bi.whm.DataSourceTypeEnum;
import com.sap.ip.bi.whm.DataTransferProcessTypeEnum;
import com.sap.ip.bi.whm.DirectAccessTypeEnum;
import com.sap.ip.bi.whm.ExtractionMethodTypeEnum;
import com.sap.ip.bi.whm.ExtractionModeTypeEnum;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.jmi.model.AliasType;
import javax.jmi.model.Classifier;
import javax.jmi.model.ModelElement;
import javax.jmi.model.TypedElement;

import org.omg.cwm.objectmodel.core.ChangeableKindEnum;
import org.omg.cwm.objectmodel.core.Expression;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKindEnum;
import org.omg.cwm.objectmodel.core.ScopeKindEnum;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;
import org.omg.cwm.resource.relational.enumerations.NullableTypeEnum;

/**
 * The BW type system represents the mapping between the MMR types and enum types and the
 * BW types.
 *
 */
public final class TypeSystem {
	/**
	 * Contains all mappers.
	 */
    private final Map typeMapper = new MapperRegistry();
    /**
     * type system instance.
     */
    private static TypeSystem typeSys;
	
    /**
     * Hide default constructor. 
     */
    private TypeSystem() {
    	// The typeMapper field initializer has already run when the constructor body starts.
    	// init() therefore fills an existing registry, and every mapper is in place before the
    	// instance is returned.
    	init();
    }

    /**
     * Returns the type system instance (singleton).
     * @return type system instance.
     */
    public static TypeSystem getTypeSystem() {
    	// Built on the first call. Later calls return the same instance, so init() runs only once.
    	if (typeSys == null) {
    		typeSys = new TypeSystem();
    	}
    	
		return typeSys;
	}
    
    /**
     * sets the mapping between codeList types (BW) and the existing MMR types.
     * The registry is used with the qualified names as keys and the mapper as value  
     */
    private void init() {
    	// Keys are qualified names given as String[]. The registry encodes them, so a lookup must
    	// pass the same name elements to reach the same entry.
    	typeMapper.put(new String[] {"PrimitiveTypes", "String"}, new StringTypeMapper());
    	typeMapper.put(new String[] {"PrimitiveTypes", "Boolean"}, new BooleanTypeMapper());
    	typeMapper.put(new String[] {"PrimitiveTypes", "Integer"}, new IntegerTypeMapper());
    	typeMapper.put(new String[] {"PrimitiveTypes", "Float"}, new FloatTypeMapper());
    	
    	// Using the StringTypeMapper for Any
    	typeMapper.put(new String[] {"PrimitiveTypes", "Any"}, new StringTypeMapper());
    	
// InfoObjStatusType --> ObjectStatusKindEnum
//    ----------------------------------------------------
// ACT - Active object
// INA - Inactive object
// PRO - Productive object
// SWO - Object switched off as productive
	Map mapping = new HashMap();    	
	// The tables below reuse this one map. A block sees whatever entries are left in it unless it
	// calls clear() first.
	mapping.clear();
	mapping.put(ObjectStatusKindEnum.ACTIVE, "ACT");
	mapping.put(ObjectStatusKindEnum.INACTIVE, "INA");
	mapping.put(ObjectStatusKindEnum.PRODUCTIVE, "PRO");
	mapping.put(ObjectStatusKindEnum.SWITCHED_OFF, "SWO");
	// Each enum type is registered under its QUALIFIED_NAME_MOF. getMapper(TypedElement) finds it
	// only if the element type's qualified name encodes to the same key.
	typeMapper.put(ObjectStatusKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	
    	
// ObjectVersionStatusType ---> ObjectVersionKindEnum
//	----------------------------------------------------
// A - Active Version
// D - Delivery Version
// M - Modification Version
// N - New Object	
	mapping.clear();
	mapping.put(ObjectVersionKindEnum.ACTIVE, "A");
	mapping.put(ObjectVersionKindEnum.REVISED, "M");
	mapping.put(ObjectVersionKindEnum.MOFNEW, "N");
	mapping.put(ObjectVersionKindEnum.CONTENT, "D");
	typeMapper.put(ObjectVersionKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	

// AggregationTypeCode 
//-----------------------------------------------------
// MAX - Maximum
// MIN - Minimum 
// SUM - Add
// MOV - Direct Assignment	
	mapping.clear();
	mapping.put(AggregationKindEnum.MAXIMUM, "MAX");
	mapping.put(AggregationKindEnum.MINIMUM, "MIN");
	mapping.put(AggregationKindEnum.SUMMATION, "SUM");
	mapping.put(AggregationKindEnum.MAXIMUM, "MAX");
	mapping.put(AggregationKindEnum.DIRECT_ASSIGNMENT, "MOV");
	typeMapper.put(AggregationKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	
// OriginId --> OriginKindEnum
// " " - standard MOF package
// E   - extension MOF package
	mapping.clear();
	mapping.put(OriginKindEnum.MOFDEFAULT, " ");
	mapping.put(OriginKindEnum.EXTENSIBILITY, "E");
	typeMapper.put(OriginKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	
	
// Aggregation --> AggregationKind
// 0 - no aggregation	
// 1 - aggregation
// 2 - composition
// 3 - redefinition
// 4 - generalization	
	mapping.clear();
	mapping.put(org.omg.cwm.objectmodel.relationships.AggregationKindEnum.AK_COMPOSITE, "2");
	mapping.put(org.omg.cwm.objectmodel.relationships.AggregationKindEnum.AK_NONE, "3");
	mapping.put(org.omg.cwm.objectmodel.relationships.AggregationKindEnum.AK_NONE, "4");
	mapping.put(org.omg.cwm.objectmodel.relationships.AggregationKindEnum.AK_NONE, "0");
	typeMapper.put(org.omg.cwm.objectmodel.relationships.AggregationKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	

// ExceptionalAggregationTypeCode --> ExceptionalAggregationKindEnum
// AVG - average
// FIR - first value
// LAS - last value
// CN0 - counter, other than zero value
// CNT  - counter
// MAX  - maximum
// MIN  - minimum
// NO1  - no aggregation for assignments > 1
// NO2  - no aggregation
// NOP  - no aggregation (0 values not allowed)
// STD  - standard deviation
// SUM  - summation
// VAR  - variance
	mapping.clear();
	mapping.put(ExceptionalAggregationKindEnum.AVERAGE, "AVG");
	mapping.put(ExceptionalAggregationKindEnum.FIRST_VALUE, "FIR");
	mapping.put(ExceptionalAggregationKindEnum.LAST_VALUE, "LAS");
	mapping.put(ExceptionalAggregationKindEnum.COUNTER_VALUE_UNEQUAL_ZERO, "CN0");
	mapping.put(ExceptionalAggregationKindEnum.COUNTER_ALL_VALUES, "CNT");
	mapping.put(ExceptionalAggregationKindEnum.MAXIMUM, "MAX");
	mapping.put(ExceptionalAggregationKindEnum.MINIMUM, "MIN");
	mapping.put(ExceptionalAggregationKindEnum.NO_AGGREGATION_IF_MORE_THAN_ONE_SET, "NO1");
	mapping.put(ExceptionalAggregationKindEnum.NO_AGGREGATION_IF_MORE_THAN_ONE_VALUE, "NO2");
	mapping.put(ExceptionalAggregationKindEnum.NO_AGGREGATION_IF_MORE_THAN_ONE_VALUE_UNEQUAL_ZERO, "NOP");
	mapping.put(ExceptionalAggregationKindEnum.DEFAULT_ABERRANCE, "STD");
	mapping.put(ExceptionalAggregationKindEnum.SUMMATION, "SUM");
	mapping.put(ExceptionalAggregationKindEnum.VARIANCE, "VAR");
	typeMapper.put(ExceptionalAggregationKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	
	
// LOGTYP --> TlogoKindEnum
//-----------------------------------------------------
//APCO - Application Components
//DEVC - Development class/package
//COVX - Conversion exit
//DLVU - Development component
//AREA - InfoArea
//IOBC - Catalog of InfoObject
//IOBJ - InfoObject
//ATTR - Attribute of an InfoObject
//NAVT - Navigation Attribute of an InfoObject
//CMP  - Compounding Information
//CUBE - InfoCube
//ODSO - DataStore object
//MPRO - MultiProvider
//DIME - Dimension of an InfoCube
//ISTD - DataSource for Transaction Data
//TRCS - InfoSource for Transaction Data
//ISCS - InfoSource Communication Structure
//RSDS - BI side DataSource definition
//DSEG - DataSource append structure
//DSEF - DataSource append field
//ISFS - InfoSource Transfer Structure
//TABL - Data Dictionary Table
//COLM - Table/view column
//DTEL - Data Dictionary: Description of the column
//LSYS - Logical system
//EXTR - Extractor
//MPID - Mapping of an InfoObject to the system
//IPIO - InfoObject Local to InfoProvider
//ELEM - Query Elements for the Query Designer
//QLAY - Query Layout/Design --> "Query Definition"
//NSPC - BI Object Namespace
//ALOG - Application Logs
//UPDR - Source Update Rule
//ISMP - Transfer Rule
//ISET - Old InfoSet
//TOBJ - Table object
//FOBJ - Field Object
//TMON - Temporal Join Condition
//ISIP - InfoPackage
//ISIG - InfoPackage group
//TRFN - Transformation
//TRFR - Transformation rule
//DTPA - Data Transfer Process
//AGGR - Aggregates
//DOCU - BI Document
//CTRT - Currency Translation Type
//ROUT - Data Class / Routine
//HIER - Hierarchy
//RSFO - Formula
//ISTS - Transfer Structure
//RSPC - Process Variants/Process Chains
//QVIW - Query View
//BITM - BI List Web Reporting - Web Item
//ANMO - BI Analytical Model
//ANSO - BI Analytical Source Object
//SUSO - Authorization Object
//SUSP - Authorization Profile
//ACGR - User Role
//CRWB - Crystal Template Web View
//SPOK - AVS Spoke
//UOMT - Unit of Measure Translation
//RASE - Reporting Agents Settings (for query precalculation)
//RAPA - Reporting Agents Package (for query precalculation)
//XLWB - Excel Workbook in Web Reporting
//RSPT - Process Chain Step
//RSPV - Process Chain Chain
//AUTH - Authorization
//AQBG - Query Author: User Guide
//AQSG - Query Author: History Bookmarks
//AQQU - Query Author Queries
//DAPA - Data Archiving Process
//THEM - Content Area/Theme
//ASOB - BI Analytic Security Object
//OREF - Object Reference
//ALVL - Aggregate Level
//PLST - BI Planning Function Type (alphanumeric)
//PLSE - Planning Function (alphanumeric)
//PLSQ - Planning Sequence (alphanumeric)
//PLCR - Planning InfoObject Relationship (alphanumeric)
//DEST - Open Hub Destination
//DTYP - Elementary Data Type
//DOMA - Domain
//DOMV - Domain Value
//TTYP - Table Type
//FIELD - Field in Structure, Table, etc
//ITAB - Structure
//VIEW - View
//ENHO - Enhancement Implementation
//HYBR - Hybrid Provider
//TDEF - TLOGO-Object Types
//GFSV - Generic Index Collector
//GFSF - Index Collector Entry (Field)
//FSIP - Mapping for Search
//USER - User
//CLAS - Class
//INTF - Interface
//CATT - Class-Attribute
//TAGV - Prefix for TaggedValue
//EXPR - Expression
//PSAR - Persistent Staging Area
//DEPC - Dependency
//CSTR - Constraint
//HDWB - DWB hierarchy
//SMTR - model transformation type 
//SMTA - model transformation activity
//SMTE - model transformation execution 
//SMSE - model transformation Step Execution 
//SMPR - model Transformation Step Precedence 
//SMTX - model transformation expression
//SMTS - model transformation step 
//SMTT - model transformation Task 
//SMDO - model transformation Data Object Set 
//SMCR - model transformation Change Request 
//SMMM - model transformation measurement 
//SMNR - model transformation name request 
//SMSN - model transformation specified name
//SMST - model transformation specified type 
//SMSO - model transformation specified object 
//SMSX - model transformation context
//COBO - ESF Business Object
//COBA - ESF Business Object Association
//COBN - ESF Business Object Node
//COBF - ESF Business Object Node Field 
//COBE - ESF Business Object Association End  
//COST - ESF Simple Type    
//CCTS - CCTS Interfaces
//CCSC - CCTS Supplementary Component
//KYRL - Key Relationship
//UNKY - Unique Key
	mapping.clear();
	// Codes are stored exactly as written and are not all four characters long: CMP has three and
	// FIELD has five.
	mapping.put(TlogoKindEnum.INFO_OBJECT, "IOBJ");
	mapping.put(TlogoKindEnum.APPLICATION_COMPONENT, "APCO");
	mapping.put(TlogoKindEnum.INFO_OBJECT_CATALOG, "IOBC");
	mapping.put(TlogoKindEnum.MOFPACKAGE, "DEVC");
	mapping.put(TlogoKindEnum.SOFTWARE_COMPONENT, "DLVU");
	mapping.put(TlogoKindEnum.INFO_AREA, "AREA");
	mapping.put(TlogoKindEnum.CONVERSION_EXIT, "COVX");
	mapping.put(TlogoKindEnum.INFO_OBJECT_ATTRIBUTE, "ATTR");
	mapping.put(TlogoKindEnum.INFO_OBJECT_NAVIGATIONAL_ATTRIBUTE, "NAVT");
	mapping.put(TlogoKindEnum.INFO_OBJECT_COMPOUNDING, "CMP");
	mapping.put(TlogoKindEnum.INFO_CUBE, "CUBE");
	mapping.put(TlogoKindEnum.DATA_STORE_OBJECT, "ODSO");
	mapping.put(TlogoKindEnum.MULTI_PROVIDER, "MPRO");
	mapping.put(TlogoKindEnum.DIMENSION, "DIME");
	mapping.put(TlogoKindEnum.INFO_SOURCE_TRANSACTION_DATA, "ISTD");
	mapping.put(TlogoKindEnum.INFO_SOURCE, "TRCS");
	mapping.put(TlogoKindEnum.COMMUNICATION_STRUCTURE, "ISCS");
	mapping.put(TlogoKindEnum.DATA_SOURCE, "RSDS");
	mapping.put(TlogoKindEnum.DATA_SOURCE_SEGMENT, "DSEG");
	mapping.put(TlogoKindEnum.DATA_SOURCE_SEGMENT_FIELD, "DSEF");
	mapping.put(TlogoKindEnum.BI_3X_DATA_SOURCE, "ISFS");
	mapping.put(TlogoKindEnum.TABLE, "TABL");
	mapping.put(TlogoKindEnum.COLUMN, "COLM");
	mapping.put(TlogoKindEnum.DATA_ELEMENT, "DTEL");
	mapping.put(TlogoKindEnum.LOGICAL_SYSTEM, "LSYS");
	mapping.put(TlogoKindEnum.EXTRACTOR, "EXTR");
	mapping.put(TlogoKindEnum.INFO_OBJECT_MAPPING, "MPID");
	mapping.put(TlogoKindEnum.INFO_OBJECT_OF_INFO_PROVIDER, "IPIO");
	mapping.put(TlogoKindEnum.ELEMENTS_OF_THE_QUERY_BUILDER, "ELEM");
	mapping.put(TlogoKindEnum.QUERY_LAYOUT, "QLAY");
	mapping.put(TlogoKindEnum.BI_OBJECT_NAMESPACE, "NSPC");
	mapping.put(TlogoKindEnum.APPLICATION_LOG, "ALOG");
	mapping.put(TlogoKindEnum.APPLICATION_LOG_ENTRY, "");
	mapping.put(TlogoKindEnum.UPDATE_RULE, "UPDR");
	mapping.put(TlogoKindEnum.TRANSFER_RULES, "ISMP");
	mapping.put(TlogoKindEnum.INFO_SET_IN_BW, "ISET");
	mapping.put(TlogoKindEnum.INFO_SET_TABLE_OBJECT, "TOBJ");
	mapping.put(TlogoKindEnum.INFO_SET_FIELD_OBJECT, "FOBJ");
	mapping.put(TlogoKindEnum.INFO_SET_TEMPORAL_ON_CONDITION, "TMON");
	mapping.put(TlogoKindEnum.INFO_PACKAGE, "ISIP");
	mapping.put(TlogoKindEnum.INFO_PACKAGE_GROUP, "ISIG");
	mapping.put(TlogoKindEnum.TRANSFORMATION, "TRFN");
	mapping.put(TlogoKindEnum.TRANSFORMATION_RULE, "TRFR");
	mapping.put(TlogoKindEnum.AGGREGATE, "AGGR");
	mapping.put(TlogoKindEnum.DOCUMENT, "DOCU");
	mapping.put(TlogoKindEnum.CURRENCY_TRANSLATION_TYPE, "CTRT");
	mapping.put(TlogoKindEnum.ROUTINE, "ROUT");
	mapping.put(TlogoKindEnum.BW_FORMULA, "RSFO");
	mapping.put(TlogoKindEnum.BW_HIERARCHIES, "HIER");
	mapping.put(TlogoKindEnum.TRANSFER_STRUCTURE, "ISTS");
	mapping.put(TlogoKindEnum.PROCESS_CHAIN, "RSPC");
	mapping.put(TlogoKindEnum.QUERY_VIEW, "QVIW");
	mapping.put(TlogoKindEnum.BI_WEB_ITEMS, "BITM");
	mapping.put(TlogoKindEnum.BI_WEB_TEMPLATES_NW70, "BTMP");
	mapping.put(TlogoKindEnum.ANALYTICAL_MODEL, "ANMO");
	mapping.put(TlogoKindEnum.SOURCE_FOR_ANALYTICAL_MODEL, "ANSO");
	mapping.put(TlogoKindEnum.AUTHORIZATION_OBJECT, "SUSO");
	mapping.put(TlogoKindEnum.AUTHORIZATION_PROFILE, "SUSP");
	mapping.put(TlogoKindEnum.ROLE, "ACGR");
	mapping.put(TlogoKindEnum.CRYSTAL_REPORTS_TEMPLATE, "CRWB");
	mapping.put(TlogoKindEnum.BW_INFO_SPOKE, "SPOK");
	mapping.put(TlogoKindEnum.UNIT_OF_MEASURE_TRANSLATION, "UOMT");
	mapping.put(TlogoKindEnum.REPORTING_AGENT_SETTING, "RASE");
	mapping.put(TlogoKindEnum.REPORTING_AGENT_PACKAGE, "RAPA");
	mapping.put(TlogoKindEnum.WORKBOOK, "XLWB");
	mapping.put(TlogoKindEnum.PROCESS_CHAIN_STARTER, "RSPT");
	mapping.put(TlogoKindEnum.PROCESS_CHAIN_VARIANT, "RSPV");
	mapping.put(TlogoKindEnum.AUTHORIZATION, "AUTH");
	mapping.put(TlogoKindEnum.USER_GROUP, "AQBG");
	mapping.put(TlogoKindEnum.INFO_SET_OLD, "AQSG");
	mapping.put(TlogoKindEnum.INFO_SET_QUERY, "AQQU");
	mapping.put(TlogoKindEnum.DATA_ARCHIVING_PROCESS, "DAPA");
	mapping.put(TlogoKindEnum.THEME, "THEM");
	mapping.put(TlogoKindEnum.ANALYTICS_SECURITY_OBJECT, "ASOB");
	mapping.put(TlogoKindEnum.REFERENCE, "OREF");
	mapping.put(TlogoKindEnum.AGGREGATION_LEVEL, "ALVL");
	mapping.put(TlogoKindEnum.PLANNING_FUNCTION_TYPE, "PLST");
	mapping.put(TlogoKindEnum.PLANNING_FUNCTION, "PLSE");
	mapping.put(TlogoKindEnum.PLANNING_SEQUENCE, "PLSQ");
	mapping.put(TlogoKindEnum.CHARACTERISTIC_RELATIONSHIPS, "PLCR");
	mapping.put(TlogoKindEnum.OPEN_HUB_DESTINATION, "DEST");
	mapping.put(TlogoKindEnum.APPEND, "ENHO");
	mapping.put(TlogoKindEnum.HYBRID_PROVIDER, "HYBR");
	mapping.put(TlogoKindEnum.DATA_TRANSFER_PROCESS, "DTPA");
	mapping.put(TlogoKindEnum.USER, "USER");
	mapping.put(TlogoKindEnum.ELEMENTARY_DATATYPE, "DTYP");
	mapping.put(TlogoKindEnum.DOMAIN, "DOMA");
	mapping.put(TlogoKindEnum.DOMAIN_FIXED_VALUE, "DOMV");
	mapping.put(TlogoKindEnum.TABLE_TYPE, "TTYP");
	mapping.put(TlogoKindEnum.FIELD, "FIELD");
	mapping.put(TlogoKindEnum.STRUCTURE, "ITAB");
	mapping.put(TlogoKindEnum.VIEW, "VIEW");
	mapping.put(TlogoKindEnum.ABAP_CLASS, "CLAS");
	mapping.put(TlogoKindEnum.ABAP_INTERFACE, "INTF");
	mapping.put(TlogoKindEnum.ABAP_CLASS_ATTRIBUTE, "CATT");
	mapping.put(TlogoKindEnum.TAGGED_VALUE, "TAGV");
	mapping.put(TlogoKindEnum.EXPRESSION, "EXPR");
	mapping.put(TlogoKindEnum.PERSISTANT_STAGING_AREA, "PSAR");
	mapping.put(TlogoKindEnum.DEPENDENCY, "DEPC");
	mapping.put(TlogoKindEnum.CONSTRAINT, "CSTR");
	mapping.put(TlogoKindEnum.DWB_HIERARCHY, "HDWB");
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION, "SMTR");
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION_ACTIVITY, "SMTA");
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION_EXECUTION, "SMTE");
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION_STEP_EXECUTION, "SMSE");
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION_STEP_PRECEDENCE, "SMPR");	
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION_EXPRESSION, "SMTX");
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION_STEP, "SMTS");
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION_TASK, "SMTT");
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION_DATA_OBJECT_SET, "SMDO");
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION_CHANGE_REQUEST, "SMCR");
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION_MEASUREMENT, "SMMM");
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION_NAME_REQUEST, "SMNR");
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION_SPECIFIED_NAME, "SMSN");
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION_SPECIFIED_TYPE, "SMST");
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION_SPECIFIED_OBJECT, "SMSO");
	mapping.put(TlogoKindEnum.SOBI_MODEL_TRANSFORMATION_CONTEXT, "SMSX");
	mapping.put(TlogoKindEnum.ESF_BUSINESS_OBJEKT, "COBO");
	mapping.put(TlogoKindEnum.ESF_BUSINESS_OBJECT_ASSOCIATION, "COBA");
	mapping.put(TlogoKindEnum.ESF_BUSINESS_OBJECT_NODE, "COBN");
	mapping.put(TlogoKindEnum.ESF_BUSINESS_OBJECT_NODE_FIELD, "COBF");
	mapping.put(TlogoKindEnum.ESF_BUSINESS_OBJECT_ASSOCIATION_END, "COBE");
	mapping.put(TlogoKindEnum.ESF_SIMPLE_TYPE, "COST");
	mapping.put(TlogoKindEnum.CCTS, "CCTS");
	mapping.put(TlogoKindEnum.CCTS_SUPPLEMENTARY_COMPONENT, "CCSC");	
	mapping.put(TlogoKindEnum.KEY_RELATIONSHIP, "KYRL");
	mapping.put(TlogoKindEnum.UNIQUE_KEY, "UNKY");
	mapping.put(TlogoKindEnum.TLOGO_OBJECT_TYPE, "TDEF");
	mapping.put(TlogoKindEnum.FAST_SEARCH_VIEW, "GFSV");
	mapping.put(TlogoKindEnum.FAST_SEARCH_FIELD, "GFSF");
	mapping.put(TlogoKindEnum.FAST_SEARCH_MAPPING, "FSIP");
	
	typeMapper.put(TlogoKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	

// InfoObjectTypeCode --> CharacteristicTypeKindEnum
//-----------------------------------------------------
//FIX - Fixed
//GEN - General
//REM - Remote 		
	mapping.clear();
	mapping.put(CharacteristicTypeKindEnum.FIXED_CHARACTERISTIC, "FIX");
	mapping.put(CharacteristicTypeKindEnum.GENERAL_CHARACTERISTIC, "GEN");
	mapping.put(CharacteristicTypeKindEnum.REMOTE_CHARACTERISTIC, "REM");
	typeMapper.put(CharacteristicTypeKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));

// BexMapGeoTypeCode -->  BexMapGeoTypeKindEnum
//-----------------------------------------------------
//0 - No characteristic with geographical information
//1 - Static characteristic with geographical information
//2 - Dynamic characteristic with geographical information
//3 - Dynamic characteristic with geo-attributes
//4 - Static characteristic with geo-attributes							
	mapping.clear();
	mapping.put(BexMapGeoTypeKindEnum.NO_GEO_CHARACTERISTIC, "0");
	mapping.put(BexMapGeoTypeKindEnum.STATIC_GEO_CHARACTERISTIC, "1");
	mapping.put(BexMapGeoTypeKindEnum.DYNAMIC_GEO_CHARACTERISTIC, "2");
	mapping.put(BexMapGeoTypeKindEnum.DYNAMIC_GEO_CHARACTERISTIC_WITH_VALUES_FROM_ATTRIBUTE, "3");
	mapping.put(BexMapGeoTypeKindEnum.STATIC_GEO_CHARACTERISTIC_WITH_GEO_ATTRIBUTES, "4");
	typeMapper.put(BexMapGeoTypeKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));			

// CurrencyCode --> CurrencyCodeEnum
//-----------------------------------------------------
// One to one
	mapping.clear();
	// Currency codes get no table; the mapper receives the enum class instead. The clear() above
	// has no effect on this registration.
	typeMapper.put(CurrencyCodeEnum.QUALIFIED_NAME_MOF, new OneToOneEnumTypeMapper(CurrencyCodeEnum.class));

// Unit of Measures --> UnitCodeEnum
//-----------------------------------------------------
// One to one
	typeMapper.put(UnitCodeEnum.QUALIFIED_NAME_MOF, new OneToOneEnumTypeMapper(UnitCodeEnum.class));
	
// InfoCubeTypeCode --> InfoCubeTypeEnum
//-----------------------------------------------------
//A - Aggregates	
//B - Basic cube
	mapping.clear();
	mapping.put(InfoCubeTypeEnum.AGGREGATE_CUBE, "A");
	mapping.put(InfoCubeTypeEnum.BASIC_CUBE, "B");
	typeMapper.put(InfoCubeTypeEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));

// PresentationTypeKey --> PresentationKindEnum
//-----------------------------------------------------
//0 - Key and Text
//1 - Text
//2 - Key
//3 - Text, Key
//4 - Text and Long Text
//5 - Text and Medium-Length Text
//6 - No Display
//7 - Text and Short Text
//B - Key and Short Text (InfoObject Variables)
//C - Key and Medium-Length Text (InfoObject Variables)
//D - Key and Long Text (InfoObject Variables)
//E - Text and Short Text (InfoObject Variables)
//F - Text and Medium-Length Text (InfoObject Variables)
//G - Text and Long Text (InfoObject Variables) 
	mapping.clear();
	mapping.put(PresentationKindEnum.NO_DISPLAY, "6");
	mapping.put(PresentationKindEnum.KEY_AND_TEXT, "0");
	mapping.put(PresentationKindEnum.TEXT, "1");
	mapping.put(PresentationKindEnum.KEY, "2");
	mapping.put(PresentationKindEnum.TEXT_AND_KEY, "3");
	mapping.put(PresentationKindEnum.LONG_TEXT, "4");
	mapping.put(PresentationKindEnum.MEDIUM_LENGTH_TEXT, "5");
	mapping.put(PresentationKindEnum.SHORT_TEXT, "7");
	mapping.put(PresentationKindEnum.TEXT_AND_KEY_AS_SHORT_TEXT, "B");
	mapping.put(PresentationKindEnum.TEXT_AND_KEY_AS_MEDIUM_TEXT, "C");
	mapping.put(PresentationKindEnum.TEXT_AND_KEY_AS_LONG_TEXT, "D");
	mapping.put(PresentationKindEnum.KEY_AND_TEXT_AS_SHORT_TEXT, "E");
	mapping.put(PresentationKindEnum.KEY_AND_TEXT_AS_MEDIUM_TEXT, "F");
	mapping.put(PresentationKindEnum.KEY_AND_TEXT_AS_LONG_TEXT, "G");
	typeMapper.put(PresentationKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	

// BexMapGeoType --> BexMapGeoTypeKindEnum
//-----------------------------------------------------
//0 - No characteristic with geographical information
//1 - Static characteristic with geographical information
//2 - Dynamic characteristic with geographical information
//3 - Dynamic characteristic with geo-attributes
//4 - Static characteristic with geo-attributes							
	mapping.clear();
	mapping.put(BexMapGeoTypeKindEnum.NO_GEO_CHARACTERISTIC, "0");
	mapping.put(BexMapGeoTypeKindEnum.STATIC_GEO_CHARACTERISTIC, "1");
	mapping.put(BexMapGeoTypeKindEnum.DYNAMIC_GEO_CHARACTERISTIC, "2");
	mapping.put(BexMapGeoTypeKindEnum.DYNAMIC_GEO_CHARACTERISTIC_WITH_VALUES_FROM_ATTRIBUTE, "3");
	mapping.put(BexMapGeoTypeKindEnum.STATIC_GEO_CHARACTERISTIC_WITH_GEO_ATTRIBUTES, "4");
	typeMapper.put(BexMapGeoTypeKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));			

// CacheModeCode --> CacheModeKindEnum
//-----------------------------------------------------
//0 - Cache is inactive							
//1 - Main memory cache without swapping
//2 - Main memory cache with swapping
//3 - Cluster/flat-file cache across each application server
//4 - Cluster/flat-file cache for each application server
	mapping.clear();
	mapping.put(CacheModeKindEnum.CACHE_IS_INACTIVE, "0");
	mapping.put(CacheModeKindEnum.MAIN_MEMORY_CACHE_WITHOUT_SWAPPING, "1");
	mapping.put(CacheModeKindEnum.MAIN_MEMORY_CACHE_WITH_SWAPPING, "2");
	mapping.put(CacheModeKindEnum.CLUSTER_OR_FLAT_FILE_CACHE_ACROSS_EACH_APPLICATION_SERVER, "3");
	mapping.put(CacheModeKindEnum.CLUSTER_OR_FLAT_FILE_CACHE_FOR_EACH_APPLICATION_SERVER, "4");
	typeMapper.put(CacheModeKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));			

// PersistenceModeCode - PersistenceModeKindEnum
//-----------------------------------------------------
//0 - Inactive
//1 - Flat file
//2 - Cluster Table
	mapping.clear();
	mapping.put(PersistenceModeKindEnum.INACTIVE, "0");
	mapping.put(PersistenceModeKindEnum.FLAT_FILE, "1");
	mapping.put(PersistenceModeKindEnum.CLUSTER_TABLE, "2");
	typeMapper.put(PersistenceModeKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));			

// CompoundingTypeCode --> CompoundingTypeEnum
//-----------------------------------------------------
//1 - Compound to a non-cumulative characteristic with external aggregation
//2 - Compound to a non-cumulative characteristic
//3 - Fixed key figure
//4 - Referenced key figure
//  - Compound to an ordinary characteristic
	mapping.clear();
	mapping.put(CompoundingTypeEnum.COMPOUND_TO_CHARACTERISTIC, "");
	mapping.put(CompoundingTypeEnum.COMPOUND_TO_NON_CUMULATIVE_VALUE_DECREASE, "2");
	mapping.put(CompoundingTypeEnum.COMPOUND_TO_NON_CUMULATIVE_VALUE_INCREASE_OR_CHANGE, "1");
	mapping.put(CompoundingTypeEnum.FIXED_KEY_FIGURE, "3");
	mapping.put(CompoundingTypeEnum.REFERENCED_KEY_FIGURE, "4");
	typeMapper.put(CompoundingTypeEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));			

// InfoObjectTypeCode --> InfoObjectTypeKindEnum
//-----------------------------------------------------
//CHA - Characteristic, IOBJTP
//KYF - Key Figure, IOBJTP
//TIM - Time Characteristic, IOBJTP
//UNI - Unit, IOBJTP
//DPA - Char. for Design Tool and Analysis Auth., IOBJTP
	mapping.clear();
	// Every code has three letters. TECHNICAL_CHARACTERISTIC is the literal written as DPA.
	mapping.put(InfoObjectTypeKindEnum.CHARACTERISTIC, "CHA");
	mapping.put(InfoObjectTypeKindEnum.KEY_FIGURE, "KYF");
	mapping.put(InfoObjectTypeKindEnum.TIME_CHARACTERISTIC, "TIM");
	mapping.put(InfoObjectTypeKindEnum.UNIT, "UNI");
	mapping.put(InfoObjectTypeKindEnum.TECHNICAL_CHARACTERISTIC, "DPA");
	typeMapper.put(InfoObjectTypeKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));
	mapping.clear();

// TxtDescriptionType --> BexDescriptionKindEnum
//-----------------------------------------------------
//  - Short Description
//1 - Long Description
	mapping.clear();
	mapping.put(BexDescriptionKindEnum.SHORT_DESCRIPTION, "");
	mapping.put(BexDescriptionKindEnum.LONG_DESCRIPTION, "1");
	typeMapper.put(BexDescriptionKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));			

// NullInd --> NullableTypeEnum
//-----------------------------------------------------
//X - Accepts Null Values
//  - Does Not Accept Null Values
	mapping.clear();
	mapping.put(NullableTypeEnum.COLUMN_NULLABLE, "X");
	mapping.put(NullableTypeEnum.COLUMN_NO_NULLS, "");
	typeMapper.put(NullableTypeEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));			
	
// DataSourceTypeCode --> DataSourceTypeEnum
//-----------------------------------------------------
// M - Master data attributes
// H - Hierarchy nodes
// T - Text records for master data, with one or more records, one for each language
// D - Transactional data
	mapping.clear();
	mapping.put(DataSourceTypeEnum.ATTRIBUTS, "M");
	mapping.put(DataSourceTypeEnum.HIERARCHY_NODES, "H");
	mapping.put(DataSourceTypeEnum.TEXT, "T");
	mapping.put(DataSourceTypeEnum.TRANSACTIONAL_DATA, "D");
	typeMapper.put(DataSourceTypeEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));			
	
// DirectAccessCode --> DirectAccessTypeEnum
//-----------------------------------------------------
//D - No data staging (lowest granularity)
//1 - Data staging with no preaggregation
//2 - Data staging with preaggregation	
	mapping.clear();
	// NONE is the only literal in this table written as a letter; the other two use digit strings.
	mapping.put(DirectAccessTypeEnum.NONE, "D");
	mapping.put(DirectAccessTypeEnum.NO_PREAGGREGATION, "1");
	mapping.put(DirectAccessTypeEnum.PREAGGREGATION, "2");
	typeMapper.put(DirectAccessTypeEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));			

// ExtractionCode --> ExtractionMethodTypeEnum
//-----------------------------------------------------
//Q - ABAP Query extraction
//A - Append structure
//D - Domain values
//F1 - Function module with complete interface
//FS - Function module for segmenting a data request
//F2 - Function module with simple interface	
//V - Database view or DDIC table	
	mapping.clear();
	mapping.put(ExtractionMethodTypeEnum.ABAP_QUERY, "Q");
	mapping.put(ExtractionMethodTypeEnum.DATA_SOURCE_APPEND, "A");
	mapping.put(ExtractionMethodTypeEnum.DOMAIN_VALUES, "D");
	// Codes here can have two characters, as F1, FS and F2 do, next to single-letter codes.
	mapping.put(ExtractionMethodTypeEnum.FUNCTION_MODULE_COMPLETE_INTERFACE, "F1");
	mapping.put(ExtractionMethodTypeEnum.FUNCTION_MODULE_SEGMENTS, "FS");
	mapping.put(ExtractionMethodTypeEnum.FUNCTION_MODULE_SIMPLE_INTERFACE, "F2");
	mapping.put(ExtractionMethodTypeEnum.TABLE_OR_VIEW, "V");
	typeMapper.put(ExtractionMethodTypeEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));			

	
// MMR types without a BW counterpart are handled by the NullMapper
	typeMapper.put(VisibilityKindEnum.QUALIFIED_NAME_MOF, new NullMapper());
	typeMapper.put(ScopeKindEnum.QUALIFIED_NAME_MOF, new NullMapper());
	typeMapper.put(ChangeableKindEnum.QUALIFIED_NAME_MOF, new NullMapper());
	typeMapper.put(Multiplicity.QUALIFIED_NAME_MOF, new NullMapper());
	typeMapper.put(OrderingKindEnum.QUALIFIED_NAME_MOF, new NullMapper());
	typeMapper.put(Expression.QUALIFIED_NAME_MOF, new NullMapper());
	typeMapper.put(TableDataCategoryEnum.QUALIFIED_NAME_MOF, new NullMapper());
	typeMapper.put(TableSizeCategoryEnum.QUALIFIED_NAME_MOF, new NullMapper());
	
	
// KEPIND --> CompoundKindEnum
//-----------------------------------------------------
//  - Not Compound
//1 - Only Compound with Constants
//2 - Normal Compound	
	mapping.clear();
	mapping.put(CompoundKindEnum.NOT_COMPOUND, "");
	mapping.put(CompoundKindEnum.ONLY_COMPOUND_WITH_CONSTANTS, "1");
	mapping.put(CompoundKindEnum.NORMAL_COMPOUND, "2");
	typeMapper.put(CompoundKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));			

// TRANSTATYP --> ValueHelpQueryDefinitionKind
//-----------------------------------------------------
//D - Only values in Info Provider
//M - Values in Master Data Table
	mapping.clear();
	mapping.put(ValueHelpQueryDefinitionKindEnum.ONLY_VALUES_IN_INFO_PROVIDER, "D");
	mapping.put(ValueHelpQueryDefinitionKindEnum.VALUES_IN_MASTER_DATA_TABLE, "M");	
	typeMapper.put(ValueHelpQueryDefinitionKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));			

// Start and Conditions for Navigation - ValueHelpQueryRuntimeKind
//-----------------------------------------------------
//Q - Only Booked Values of Navigation
//D - Only Values of Info Provider
//M - Values in Master Data Table	
	mapping.clear();
	mapping.put(ValueHelpQueryRuntimeKindEnum.ONLY_BOOKED_VALUES_OF_NAVIGATION, "Q");
	mapping.put(ValueHelpQueryRuntimeKindEnum.ONLY_VALUES_OF_INFO_PROVIDER, "D");	
	mapping.put(ValueHelpQueryRuntimeKindEnum.VALUES_IN_MASTER_DATA_TABLE, "M");	
	typeMapper.put(ValueHelpQueryRuntimeKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));			

// Query Elements - QueryElementLayoutKindEnum
//-----------------------------------------------------
// "NIL"  - No layout
// "ROW"  - Row
// "COL"  - Column
// "CEL"  - Cell
// "NAV"  - Navigation
// "AGG"  - Aggregated
// "FIX"  - Filter
// "MBR"  - Member
// "OPD"  - Operand
// "RNG"  - Area
// "VAR"  - Variable sequence
// "FLT"  - Formatted reporting order
// "ATR"  - Order of attributes
// "SHT"  - Query sheet
// "SOB"  - Selection object

	mapping.clear();
	// Every layout code has three letters. FILTER is written as FIX, while FLT belongs to
	// FORMATTED_REPORTING_ORDER.
	mapping.put(QueryElementLayoutKindEnum.NO_LAYOUT, "NIL");
	mapping.put(QueryElementLayoutKindEnum.ROW, "ROW");
	mapping.put(QueryElementLayoutKindEnum.COLUMN, "COL");	
	mapping.put(QueryElementLayoutKindEnum.CELL, "CEL");
	mapping.put(QueryElementLayoutKindEnum.NAVIGATION, "NAV");	
	mapping.put(QueryElementLayoutKindEnum.AGGREGATED, "AGG");	
	mapping.put(QueryElementLayoutKindEnum.FILTER, "FIX");
	mapping.put(QueryElementLayoutKindEnum.MEMBER, "MBR");	
	mapping.put(QueryElementLayoutKindEnum.OPERAND, "OPD");	
	mapping.put(QueryElementLayoutKindEnum.MEMBER, "MBR");	
	mapping.put(QueryElementLayoutKindEnum.AREA, "RNG");
	mapping.put(QueryElementLayoutKindEnum.VARIABLE_SEQUENCE, "VAR");	
	mapping.put(QueryElementLayoutKindEnum.FORMATTED_REPORTING_ORDER, "FLT");
	mapping.put(QueryElementLayoutKindEnum.ORDER_OF_ATTRIBUTES, "ATR");	
	mapping.put(QueryElementLayoutKindEnum.QUERY_SHEET, "SHT");	
	mapping.put(QueryElementLayoutKindEnum.SELEKTIONSOBJECT, "SOB");		
	typeMapper.put(QueryElementLayoutKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));			

// N_SPACE_TYPE - NamespaceTypeCode --> NamespaceKindEnum
//-----------------------------------------------------
//PAR - Partner Namespace
//CUS - Customer Namespace
//SAP - SAP Namespace
	mapping.clear();
	mapping.put(NamespaceKindEnum.PARTNER, "PAR");
	mapping.put(NamespaceKindEnum.CUSTOMER, "CUS");
	mapping.put(NamespaceKindEnum.SAP, "SAP");
	typeMapper.put(NamespaceKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	
	
// ALMSGTYP --> SeverityKindEnum
//-----------------------------------------------------
//E - Error
//I - Information
//S - Success
//W - Warning
	mapping.clear();
	mapping.put(SeverityKindEnum.ERROR, "E");
	mapping.put(SeverityKindEnum.INFO, "I");	
	mapping.put(SeverityKindEnum.SUCCESS, "S");	
	mapping.put(SeverityKindEnum.WARNING, "W");	
	typeMapper.put(SeverityKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	
	
// DTPNODETY --> DataTransferProcessTypeEnum
//-----------------------------------------------------
//Value range:
//Blank - Standard
//REAL - DTP for Real-Time Data Acquisition
//REMT - DTP for Direct Access
//EDTP   - Error DTP
	mapping.clear();
	mapping.put(DataTransferProcessTypeEnum.STANDARD, "");
	mapping.put(DataTransferProcessTypeEnum.DTP_FOR_REAL_TIME_DATA_ACQUISITION, "REAL");	
	mapping.put(DataTransferProcessTypeEnum.DTP_FOR_DIRECT_ACCESS, "REMT");	
	mapping.put(DataTransferProcessTypeEnum.ERROR_DTP, "EDTP");	
	typeMapper.put(DataTransferProcessTypeEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	

// RULETP - TransformationRuleTypeCode --> TransformationRuleTypeEnum
//-----------------------------------------------------
//	Indicator for the Transformation Rule Type.
//	Value range:
//	CONSTANT	Assignment Rule, Constant
//	CURRENCY	Assignment Rule, Currency
//	DIRECT	Assignment Rule, Direct
//	END		Deletion Rule
//	EXPERT	Assignment Rule, Routine
//	FORMULA	Assignment Rule, Formula
//	MASTER	Assignment Rule, by Master Data Attribute
//	NOP		Assignment Rule, No Assignment/Initial (0)
//	ROUTINE	Assignment Rule, Formula
//	START	Deletion Rule
//	TIME	Assignment Rule, Time Conversion
//	UNIT	Assignment Rule, Unit of Measure		
	mapping.clear();
	mapping.put(TransformationRuleTypeEnum.CONSTANT, "CONSTANT");
	mapping.put(TransformationRuleTypeEnum.CURRENCY, "CURRENCY");	
	mapping.put(TransformationRuleTypeEnum.DIRECT, "DIRECT");	
	mapping.put(TransformationRuleTypeEnum.END, "END");	
	mapping.put(TransformationRuleTypeEnum.EXPERT, "EXPERT");	
	mapping.put(TransformationRuleTypeEnum.FORMULA, "FORMULA");	
	mapping.put(TransformationRuleTypeEnum.MASTER, "MASTER");	
	// Every code equals the name of its literal except NO_UPDATE, which is written as NOP.
	mapping.put(TransformationRuleTypeEnum.NO_UPDATE, "NOP");	
	mapping.put(TransformationRuleTypeEnum.ROUTINE, "ROUTINE");	
	mapping.put(TransformationRuleTypeEnum.START, "START");	
	mapping.put(TransformationRuleTypeEnum.TIME, "TIME");	
	mapping.put(TransformationRuleTypeEnum.UNIT, "UNIT");	
	typeMapper.put(TransformationRuleTypeEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	
	
// TD_EXTMOD - ExtractionModeTypeCode --> ExtractionModeTypeEnum
//-----------------------------------------------------
//F- Full extraction
//D - Delta extraction	
	mapping.clear();
	mapping.put(ExtractionModeTypeEnum.FULL, "F");
	mapping.put(ExtractionModeTypeEnum.DELTA, "D");
	typeMapper.put(ExtractionModeTypeEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	
	
// NAM_ROLE - NamespaceRoleTypeCode --> NamespaceRoleKindEnum
//-----------------------------------------------------
//P - Producer
//C - Customer	
	mapping.clear();
	// RECIPIENT is the literal written as C.
	mapping.put(NamespaceRoleKindEnum.PRODUCER, "P");
	mapping.put(NamespaceRoleKindEnum.RECIPIENT, "C");
	typeMapper.put(NamespaceRoleKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	
	
// NAM_NUMPT - NamespacePatternTypeCode --> NamespacePatternKindEnum
//-----------------------------------------------------
// Not mapped	- OTHER	Not defined
// GUID - GUID
// STD - Standard
// STD_NUM - Numeric standard
	mapping.clear();
	mapping.put(NamespacePatternKindEnum.OTHER, "");
	mapping.put(NamespacePatternKindEnum.GUID, "GUID");
	mapping.put(NamespacePatternKindEnum.STANDARD, "STD");
	// STD_NUM has seven characters, which is longer than the other codes in this table.
	mapping.put(NamespacePatternKindEnum.STANDARD_NUMERIC, "STD_NUM");
	typeMapper.put(NamespacePatternKindEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	
	
//DSFSTYP - DataSourceFieldSelectionTypeCode --> DataSourceFieldSelectionTypeEnum
//-----------------------------------------------------
//L - Language field
//1 - Lower validity date / constant 1
//2 - Upper validity date / data range
	mapping.clear();
	mapping.put(DataSourceFieldSelectionTypeEnum.LANGUAGE_FIELD, "L");
	mapping.put(DataSourceFieldSelectionTypeEnum.LOWER_VALIDITY, "1");
	mapping.put(DataSourceFieldSelectionTypeEnum.UPPER_VALIDITY, "2");
	typeMapper.put(DataSourceFieldSelectionTypeEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	
	
//BWORG - BiSystemTypeCode --> BiSystemTypeEnum
//-----------------------------------------------------
//CUS - Customer Namespace
//PAR - Partner Namespace
//SAP - SAP Namespace
	mapping.clear();
	// Uses the same three codes as the namespace table above, but as a separate table for a
	// different enum.
	mapping.put(BiSystemTypeEnum.CUSTOMER, "CUS");
	mapping.put(BiSystemTypeEnum.PARTNER, "PAR");
	mapping.put(BiSystemTypeEnum.SAP, "SAP");
	typeMapper.put(BiSystemTypeEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	
	
// context flavor
//-----------------------------------------------------
//1 - Interactive
//2 - API
//3 - Extensibility
//4 - Simulation
	mapping.clear();
	// The codes are the strings "1" to "4", not integer values.
	mapping.put(ContextFlavorTypeEnum.INTERACTIVE, "1");
	mapping.put(ContextFlavorTypeEnum.API, "2");
	mapping.put(ContextFlavorTypeEnum.EXTENSIBILITY, "3");
	mapping.put(ContextFlavorTypeEnum.SIMULATION, "4");
	typeMapper.put(ContextFlavorTypeEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	
	
// "DataStoreType" --> "DataStoreTypeEnum"
//-----------------------------------------------------
//T - Direct Write
//Init. value	Standard (all characteristics are posted)
//W - Write optimized (data only loaded into the active table)
	mapping.clear();
	mapping.put(DataStoreTypeEnum.DIRECT_WRITE, "T");
	mapping.put(DataStoreTypeEnum.STANDARD, "");
	mapping.put(DataStoreTypeEnum.WRITE_OPTIMIZED, "W");
	typeMapper.put(DataStoreTypeEnum.QUALIFIED_NAME_MOF, new EnumTypeMapper(mapping));	
	    
} // end init()
	
	
	
	/**
	 * Returns the mapper for the type of the given element.
	 * @param te TypedElement
	 * @return the mapper for the element's type, or null if none is registered
	 */
	public ITypeMapper getMapper(TypedElement te){
		// Checked first so the exception names this class instead of failing later in
		// te.getType().
		if (te == null) {
			throw new NullPointerException("TypeSystem: TypedElement is null");
		}
		
		// retrieve type of typed element and determine its qualified name
		Classifier type = te.getType();
		// An element without a type is an error here, while an unregistered type only gives a null
		// result.
		if (type == null) {
			throw new RuntimeException("TypeSystem: Can't determine type of " +
				"TypedElement " + te.getName());
		}
		
		// the multi-language text type is mapped as a string
		if (isMultiLanguageType(type)) {
			// Uses the same two-part key that init() registers for String, so the two must change
			// together.
			return getMapper(new String[] { "PrimitiveTypes", "String" });
		}
		
		// resolve alias
		if (type instanceof AliasType) {
			AliasType at = (AliasType) type;
			type = getBaseType(at); 
		}
		
		// retrieve qualified name
		String[] qualName = getQualifiedName(type);
		if (qualName == null) {
			return null;
		}
		
		// Returns null when no mapper is registered under this name.
		return getMapper(qualName);
	}
	
	
	/**
	 * True only for the type whose MOF id is MMR_CLASS_TEXTLANGU. A null type, or a type whose id
	 * is null, counts as not multi-language.
	 */
	private boolean isMultiLanguageType(Classifier type) {
		if (type == null) {
			return false;
		}
		// Some types may have no MOF id. That case is caught here rather than in the string
		// comparison.
		String mofId = type.refMofId();
		if (mofId == null) {
			return false;
		}
		return mofId.equals("MMR_CLASS_TEXTLANGU"); 
	}
	
	
	/**
	 * Copies the element's qualified name into an array to use as a registry key. An empty name
	 * gives an empty array, which is still encoded and looked up. toArray with a String[] throws
	 * ArrayStoreException if an element is not a String.
	 */
	private String[] getQualifiedName(ModelElement me){
		Collection colQualName = me.getQualifiedName();
		String[] qualName = new String[colQualName.size()];
		colQualName.toArray(qualName);
		return qualName;
	}


	/**
	 * Follows an alias chain to the first type that is not an alias. Only an alias whose target is
	 * itself stops the recursion early. Any other chain must end in a non-alias type, or the
	 * recursion never ends. A null target is returned unchanged.
	 */
	private Classifier getBaseType(AliasType at) {
		Classifier cl = at.getType();
		if (cl instanceof AliasType && !cl.equals(at)) {
			return getBaseType((AliasType) cl);
		}
		else{
			return cl;
		}
	}
	
	
	/**
	 * Looks up a mapper directly by qualified name, for example {"PrimitiveTypes", "String"}, and
	 * returns null when none is registered. A null name is rejected here with this class's message
	 * before it reaches the registry.
	 */
	public ITypeMapper getMapper(String[] qualName){
		if (qualName == null) {
			throw new NullPointerException("TypeSystem: Qualified name is null");	
		}
		return (ITypeMapper) typeMapper.get(qualName);
	}
	

	
	
	/**
	 * Map of type mappers, keyed by qualified names which are stored in their encoded string form.
	 */
	private static final class MapperRegistry extends HashMap {
		
		/**
		 * utilities instance
		 */
		private Utilities utils;
		
		/**
		 * default constructor.
		 */
		private MapperRegistry(){
            // The Utilities instance is fetched once, when TypeSystem builds the registry, and is
            // reused to encode every key.
            utils = Utilities.getUtilities();
		}
		
		/**
		 * @param key  String[]
		 * @return the value associated with the specified key
		 */
		public Object get(Object key){
			if (key == null) {
				throw new NullPointerException("MapperRegistry: Key is null");
			}
			
			// Only String[] keys are accepted, so a plain string cannot be used for lookup, even
			// one already in encoded form.
			if (!(key instanceof String[])) {
				throw new IllegalArgumentException("MapperRegistry: Key is not an Array");
			}

            String[] keyArray = (String[]) key;
			// Java arrays compare and hash by identity, so a String[] cannot find a HashMap entry
			// by its contents. Encoding the array into one string lets a newly built array such as
			// {"PrimitiveTypes", "String"} find the mapper stored under another array with the
			// same elements.
			String keyString = this.utils.encodeMmrQualifiedName(keyArray);
			
			return super.get(keyString);
		}
		
		/**
		 * @param key   String[]
		 * @param value ITypeMapper
		 * @return returns the previous value associated with specified key, or null if there was no mapping for key
		 */
		public Object put(Object key, Object value){
			// A null key is rejected before encoding, so the registry never holds an entry for a
			// missing name.
			if (key == null) {
				throw new NullPointerException("MapperRegistry: Key is null");
			}
			
			if (!(key instanceof String[])) {
				throw new IllegalArgumentException("MapperRegistry: Key is not an Array");
			}
			
			// A null value also fails this test. The registry therefore never holds a null mapper,
			// and a null from get always means nothing is registered under that name.
			if (!(value instanceof ITypeMapper)) {
				throw new IllegalArgumentException("MapperRegistry: Value is not an ITypeMapper");
			}
			
			String[] keyArray = (String[]) key;
			// The key is encoded the same way as in get, so a name put here is found by any array
			// that encodes to the same string.
			String keyString = this.utils.encodeMmrQualifiedName(keyArray);
			
			// A second put for the same qualified name replaces the earlier mapper and returns it.
			// The return value is ignored throughout init().
			return super.put(keyString, value);
		}

	}

}
