/*
 * Defines a closed set of named kinds as singleton instances, each carrying one display label, in
 * the style of a JMI reflective enumeration. The 188 public constants are built once during class
 * initialization. forName maps a label back to its constant by comparing it against each label in
 * declaration order, and toString returns the label, so forName(k.toString()) yields k for every
 * constant as long as labels stay distinct. All instances share one static type-name list (bi,
 * core, TlogoKind), which refTypeName returns and equals uses when comparing with a foreign
 * RefEnum. readResolve sends deserialized copies back through forName, so reference identity
 * survives serialization and equals can rely on == for this class.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

/**
* This class implements the interface <code>TlogoKind</code>.
* It is a reflective implementation of the enumeration.
*/
public final class TlogoKindEnum implements TlogoKind {

    /**
     * Serialization stream identifier. Changing it makes streams written with the old value fail
     * to deserialize with an InvalidClassException before readResolve ever runs. It is
     * package-private rather than private, which serialization accepts, since it only looks for a
     * static final long field with this name.
     */
    static final long serialVersionUID = -2029007916L;

    /**
     * Holds the same three path segments as the typeName list built in the static block, but as a
     * public array. equals reads only typeName, never this array, so keeping both in step is what
     * keeps the two descriptions of the type consistent.
     */
    public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "TlogoKind"};
    /**
     * Dotted Java form of the same type name, naming the TlogoKind interface that this class
     * implements.
     */
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.TlogoKind";

    /**
     * First constant and first check in forName, so forName("User") returns after a single
     * comparison. Every constant here is created during class initialization through the private
     * constructor, in text order, and before the static block fills typeName.
     */
    public static final TlogoKindEnum USER = new TlogoKindEnum("User");
    public static final TlogoKindEnum TRANSFORMATION = new TlogoKindEnum("Transformation");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_STEP_EXECUTION = new TlogoKindEnum("SOBI Model Transformation Step Execution");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_STEP = new TlogoKindEnum("SOBI Model Transformation Step");
    /**
     * The label uses a lower-case chain, while PROCESS_CHAIN_VARIANT and PROCESS_CHAIN_STARTER
     * write ProcessChain as one word, so each of the three lookups needs its own exact form.
     */
    public static final TlogoKindEnum PROCESS_CHAIN = new TlogoKindEnum("Process chain");
    public static final TlogoKindEnum QUERY_VIEW = new TlogoKindEnum("Query View");
    /**
     * The label joins UnitOfMeasure into one word. forName needs exactly this text, spaces
     * included.
     */
    public static final TlogoKindEnum UNIT_OF_MEASURE_TRANSLATION = new TlogoKindEnum("UnitOfMeasure Translation");
    public static final TlogoKindEnum AGGREGATION_LEVEL = new TlogoKindEnum("Aggregation Level");
    public static final TlogoKindEnum ABAP_CLASS = new TlogoKindEnum("ABAP Class");
    public static final TlogoKindEnum DEPENDENCY = new TlogoKindEnum("Dependency");
    /**
     * The label keeps the spelling Konfiguration. Lookup and toString both use this literal
     * string, never the Java field name.
     */
    public static final TlogoKindEnum ESF_KONFIGURATION = new TlogoKindEnum("ESF Konfiguration");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_SPECIFIED_NAME = new TlogoKindEnum("SOBI Model Transformation Specified Name");
    public static final TlogoKindEnum TRANSFER_STRUCTURE = new TlogoKindEnum("Transfer structure");
    public static final TlogoKindEnum USER_GROUP = new TlogoKindEnum("UserGroup");
    /**
     * Plain SOBI Model Transformation label. Many constants extend it with further words, but each
     * is a separate instance with its own label, and a lookup of this shorter text matches none of
     * them.
     */
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION = new TlogoKindEnum("SOBI Model Transformation");
    public static final TlogoKindEnum DATA_SLICES = new TlogoKindEnum("Data Slices");
    public static final TlogoKindEnum DATA_MODEL = new TlogoKindEnum("Data Model");
    public static final TlogoKindEnum PROCESS_CHAIN_VARIANT = new TlogoKindEnum("ProcessChain Variant");
    public static final TlogoKindEnum CHARACTERISTIC_RELATIONSHIPS = new TlogoKindEnum("Characteristic Relationships");
    public static final TlogoKindEnum BI_OBJECT_NAMESPACE = new TlogoKindEnum("BI Object Namespace");
    public static final TlogoKindEnum DATA_SOURCE_APPLICATION_COMPONENT_HIERARCHY_ACTIVE_VERSION = new TlogoKindEnum("DataSource Application Component Hierarchy Active Version");
    public static final TlogoKindEnum FILE_OR_BAPI_SOURCE_SYSTEM = new TlogoKindEnum("File or BAPI Source System");
    public static final TlogoKindEnum BW_WEB_TEMPLATES = new TlogoKindEnum("BW Web Templates");
    /**
     * forName matches only the label as spelled here, Persistant. A caller passing any other
     * spelling gets IllegalArgumentException.
     */
    public static final TlogoKindEnum PERSISTANT_STAGING_AREA = new TlogoKindEnum("Persistant Staging Area");
    public static final TlogoKindEnum DATA_ELEMENT = new TlogoKindEnum("Data Element");
    public static final TlogoKindEnum FAST_SEARCH_MAPPING = new TlogoKindEnum("Fast Search Mapping");
    public static final TlogoKindEnum AGGREGATE = new TlogoKindEnum("Aggregate");
    public static final TlogoKindEnum SOURCE_FOR_ANALYTICAL_MODEL = new TlogoKindEnum("Source for analytical model");
    /**
     * forName compares whole strings, so InfoObject matches only this constant and never longer
     * labels that start the same way, such as InfoObject Attribute or InfoObject catalog.
     */
    public static final TlogoKindEnum INFO_OBJECT = new TlogoKindEnum("InfoObject");
    public static final TlogoKindEnum DOMAIN = new TlogoKindEnum("Domain");
    public static final TlogoKindEnum TRANSPORT_OBJECT_FOR_BW_QUERY_VIEW = new TlogoKindEnum("Transport Object for BW Query View");
    /**
     * Application Component here and Application components at APPLICATION_COMPONENTS differ in
     * case and in the plural. They are separate constants, and forName keeps them apart because
     * String.equals is exact.
     */
    public static final TlogoKindEnum APPLICATION_COMPONENT = new TlogoKindEnum("Application Component");
    public static final TlogoKindEnum ABAP_CLASS_OPERATION = new TlogoKindEnum("ABAP Class Operation");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_SNAPSHOT = new TlogoKindEnum("SOBI Model Transformation Snapshot");
    public static final TlogoKindEnum TRANSFORMATION_RULE = new TlogoKindEnum("Transformation Rule");
    public static final TlogoKindEnum ESF_BUSINESS_OBJECT_NODE_FIELD = new TlogoKindEnum("ESF Business Object Node Field");
    public static final TlogoKindEnum INFO_SET_QUERY = new TlogoKindEnum("InfoSetQuery");
    public static final TlogoKindEnum BW_INFO_SPOKE = new TlogoKindEnum("BW InfoSpoke");
    public static final TlogoKindEnum TAGGED_VALUE = new TlogoKindEnum("TaggedValue");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_CONTEXT = new TlogoKindEnum("SOBI Model Transformation Context");
    public static final TlogoKindEnum TRANSFER_INFO_SOURCE_MASTER_DATA = new TlogoKindEnum("Transfer InfoSource master data");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_EXECUTION = new TlogoKindEnum("SOBI Model Transformation Execution");
    public static final TlogoKindEnum INFO_SET_FIELD_OBJECT = new TlogoKindEnum("InfoSet FieldObject");
    public static final TlogoKindEnum ABAP_QUERY = new TlogoKindEnum("ABAP Query");
    public static final TlogoKindEnum ATTRIBUTES_PRODUCER_DISTRIBUTOR_CLASSES_IN_BROADCASTING_BW = new TlogoKindEnum("Attributes ProducerDistributor Classes in Broadcasting BW");
    public static final TlogoKindEnum AUTHORIZATION_PROFILE = new TlogoKindEnum("Authorization Profile");
    public static final TlogoKindEnum KEY_RELATIONSHIP = new TlogoKindEnum("Key Relationship");
    public static final TlogoKindEnum ANALYTICAL_SERVICE = new TlogoKindEnum("Analytical Service");
    public static final TlogoKindEnum OPEN_HUB_DESTINATION = new TlogoKindEnum("Open Hub Destination");
    public static final TlogoKindEnum DATA_STORE_OBJECT = new TlogoKindEnum("DataStore Object");
    public static final TlogoKindEnum CONSTRAINT = new TlogoKindEnum("Constraint");
    /**
     * Table and Table Type are separate labels with separate constants. A lookup of either one
     * never returns the other.
     */
    public static final TlogoKindEnum TABLE = new TlogoKindEnum("Table");
    public static final TlogoKindEnum ABAP_INTERFACE = new TlogoKindEnum("ABAP Interface");
    public static final TlogoKindEnum ANALYTICAL_MODEL = new TlogoKindEnum("Analytical Model");
    public static final TlogoKindEnum PLANNING_SEQUENCE = new TlogoKindEnum("Planning Sequence");
    public static final TlogoKindEnum REPORTING_AGENT_PACKAGE = new TlogoKindEnum("ReportingAgent Package");
    public static final TlogoKindEnum QUANTITY_CONVERSION_TYPE = new TlogoKindEnum("Quantity Conversion Type");
    public static final TlogoKindEnum AUTHORIZATION = new TlogoKindEnum("Authorization");
    public static final TlogoKindEnum INFO_OBJECT_ATTRIBUTE = new TlogoKindEnum("InfoObject Attribute");
    public static final TlogoKindEnum BW_HIERARCHIES = new TlogoKindEnum("BW Hierarchies");
    public static final TlogoKindEnum TRANSFORMATION_RULE_GROUP = new TlogoKindEnum("Transformation Rule Group");
    public static final TlogoKindEnum ESF_PROCESS_AGENTEN_ANBINDUNG = new TlogoKindEnum("ESF Process Agenten Anbindung");
    public static final TlogoKindEnum ABAP_QUERY_FUNCTIONAL_AREA = new TlogoKindEnum("ABAP Query Functional area");
    public static final TlogoKindEnum UPDATE_RULE = new TlogoKindEnum("Update Rule");
    public static final TlogoKindEnum MULTI_PROVIDER = new TlogoKindEnum("Multi Provider");
    public static final TlogoKindEnum DOMAIN_FIXED_VALUE = new TlogoKindEnum("Domain Fixed Value");
    public static final TlogoKindEnum BEX_WEB_ITEM = new TlogoKindEnum("BEx Web Item");
    public static final TlogoKindEnum EXPRESSION = new TlogoKindEnum("Expression");
    public static final TlogoKindEnum ROLE_USER_ASSIGNMENT = new TlogoKindEnum("Role User assignment");
    public static final TlogoKindEnum PLANNING_PACKAGE_FOR_THE_REPORT_AGENT = new TlogoKindEnum("Planning package for the Report Agent");
    public static final TlogoKindEnum ESF_BUSINESS_OBJEKT = new TlogoKindEnum("ESF Business Objekt");
    public static final TlogoKindEnum APPLICATION_COMPONENTS = new TlogoKindEnum("Application components");
    public static final TlogoKindEnum PLANNING_SEQUENCE_ESF_RELATION = new TlogoKindEnum("Planning SequenceESF Relation");
    public static final TlogoKindEnum ESF_BUSINESS_OBJECT_ASSOCIATION = new TlogoKindEnum("ESF Business Object Association");
    public static final TlogoKindEnum ENTERPRISE_REPORT_REUSABLE_ELEMENT = new TlogoKindEnum("Enterprise Report Reusable Element");
    public static final TlogoKindEnum ABAP_QUERY_ADDITIONAL_FUNCTIONS = new TlogoKindEnum("ABAP Query Additional functions");
    public static final TlogoKindEnum BW_PROCESSOR_FOR_LANGUAGE_EXPORT_IN_BW = new TlogoKindEnum("BW Processor for Language Export in BW");
    public static final TlogoKindEnum AUTHORIZATION_OBJECT = new TlogoKindEnum("Authorization object");
    public static final TlogoKindEnum INTELLIGENT_SERVICES = new TlogoKindEnum("Intelligent Services");
    public static final TlogoKindEnum EXCEL_WORKBOOK = new TlogoKindEnum("Excel workbook");
    public static final TlogoKindEnum SAP_QUERY_HTML_TEMPLATES = new TlogoKindEnum("SAP Query HTML Templates");
    public static final TlogoKindEnum INFO_SET_IN_BW = new TlogoKindEnum("InfoSet in BW");
    public static final TlogoKindEnum FUNCTION = new TlogoKindEnum("Function");
    public static final TlogoKindEnum BW_WEB_ITEM_BI_RUNTIME = new TlogoKindEnum("BW Web Item BI-Runtime");
    /**
     * The label CCTS is used as it stands. CCTS Supplementary Component further down is a distinct
     * constant with a longer label.
     */
    public static final TlogoKindEnum CCTS = new TlogoKindEnum("CCTS");
    public static final TlogoKindEnum PLANNING_FUNCTION = new TlogoKindEnum("Planning Function");
    public static final TlogoKindEnum ANALYSIS_PROCESS = new TlogoKindEnum("Analysis Process");
    public static final TlogoKindEnum TLOGO_OBJECT_TYPE = new TlogoKindEnum("TlogoObjectType");
    public static final TlogoKindEnum TRANSFER_RULES = new TlogoKindEnum("Transfer Rules");
    public static final TlogoKindEnum EXTRACTOR = new TlogoKindEnum("Extractor");
    public static final TlogoKindEnum DATA_ARCHIVING_PROCESS = new TlogoKindEnum("Data Archiving Process");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_CHANGE_REQUEST = new TlogoKindEnum("SOBI Model Transformation ChangeRequest");
    public static final TlogoKindEnum STRUCTURE = new TlogoKindEnum("Structure");
    public static final TlogoKindEnum ROLE = new TlogoKindEnum("Role");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_STEP_PRECEDENCE = new TlogoKindEnum("SOBI Model Transformation Step Precedence");
    public static final TlogoKindEnum INFO_SOURCE = new TlogoKindEnum("InfoSource");
    public static final TlogoKindEnum CONVERSION_EXIT = new TlogoKindEnum("Conversion Exit");
    public static final TlogoKindEnum INFO_SOURCE_TRANSACTION_DATA = new TlogoKindEnum("InfoSource transaction data");
    public static final TlogoKindEnum TRANSFER_INFO_SOURCE_TRANSACTION_DATA = new TlogoKindEnum("Transfer InfoSource transaction data");
    public static final TlogoKindEnum WEB_REPORTING_INTERNET_TRANSACTION_SERVER_MIME_TYPES_BINARY = new TlogoKindEnum("Web ReportingInternet Transaction Server MIME Types binary");
    public static final TlogoKindEnum WORKBOOK = new TlogoKindEnum("Workbook");
    public static final TlogoKindEnum ESF_BUSINESS_OBJECT_NODE = new TlogoKindEnum("ESF Business Object Node");
    public static final TlogoKindEnum ESF_SIMPLE_TYPE = new TlogoKindEnum("ESF SimpleType");
    public static final TlogoKindEnum ESF_ASPEKT = new TlogoKindEnum("ESF Aspekt");
    public static final TlogoKindEnum INFO_AREA = new TlogoKindEnum("InfoArea");
    public static final TlogoKindEnum DATA_SOURCE_REPLICATION = new TlogoKindEnum("DataSource Replication");
    public static final TlogoKindEnum SHADOW_TABLES_TRANSFER_STRUCTURE = new TlogoKindEnum("Shadow Tables Transfer Structure");
    public static final TlogoKindEnum COLUMN = new TlogoKindEnum("Column");
    public static final TlogoKindEnum DWB_HIERARCHY = new TlogoKindEnum("DWB Hierarchy");
    public static final TlogoKindEnum INFO_SET_TEMPORAL_ON_CONDITION = new TlogoKindEnum("InfoSet Temporal OnCondition");
    public static final TlogoKindEnum CURRENCY_TRANSLATION_TYPE = new TlogoKindEnum("Currency Translation Type");
    public static final TlogoKindEnum INFO_OBJECT_OF_INFO_PROVIDER = new TlogoKindEnum("InfoObject of InfoProvider");
    public static final TlogoKindEnum BW_FORMULA = new TlogoKindEnum("BW Formula");
    public static final TlogoKindEnum DATA_SOURCE_SEGMENT_FIELD = new TlogoKindEnum("DataSource Segment Field");
    public static final TlogoKindEnum DATA_TRANSFER_PROCESS = new TlogoKindEnum("Data Transfer Process");
    public static final TlogoKindEnum ESF_AKTION = new TlogoKindEnum("ESF Aktion");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_SESSION = new TlogoKindEnum("SOBI Model Transformation Session");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_DATA_OBJECT_SET = new TlogoKindEnum("SOBI Model Transformation DataObjectSet");
    public static final TlogoKindEnum INFO_SOURCE_MASTER_DATA = new TlogoKindEnum("InfoSource master data");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_NAME_REQUEST = new TlogoKindEnum("SOBI Model Transformation NameRequest");
    public static final TlogoKindEnum TABLE_TYPE = new TlogoKindEnum("Table Type");
    public static final TlogoKindEnum INFO_SET_TABLE_OBJECT = new TlogoKindEnum("InfoSet TableObject");
    public static final TlogoKindEnum WEB_ITEM_FORMAT_SAP_BI_3X = new TlogoKindEnum("Web Item Format SAP BI 3x");
    public static final TlogoKindEnum INFO_SET_ON_CONDITION = new TlogoKindEnum("InfoSet OnCondition");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_MEASUREMENT = new TlogoKindEnum("SOBI Model Transformation Measurement");
    public static final TlogoKindEnum PLANNING_FUNCTION_TYPE = new TlogoKindEnum("Planning Function Type");
    public static final TlogoKindEnum ABAP_QUERY_VARIANT = new TlogoKindEnum("ABAP Query variant");
    public static final TlogoKindEnum BW_ENTERPRISE_REPORT = new TlogoKindEnum("BW Enterprise Report");
    public static final TlogoKindEnum BI_WEB_TEMPLATES_NW70 = new TlogoKindEnum("BI Web Templates NW70");
    public static final TlogoKindEnum INFO_OBJECT_NAVIGATIONAL_ATTRIBUTE = new TlogoKindEnum("InfoObject Navigational Attribute");
    public static final TlogoKindEnum ROUTINE = new TlogoKindEnum("Routine");
    public static final TlogoKindEnum FAST_SEARCH_FIELD = new TlogoKindEnum("Fast Search Field");
    public static final TlogoKindEnum CCTS_SUPPLEMENTARY_COMPONENT = new TlogoKindEnum("CCTS Supplementary Component");
    public static final TlogoKindEnum APPEND = new TlogoKindEnum("Append");
    public static final TlogoKindEnum REPORTING_AGENT_SETTING = new TlogoKindEnum("ReportingAgent Setting");
    public static final TlogoKindEnum HYBRID_PROVIDER = new TlogoKindEnum("Hybrid Provider");
    public static final TlogoKindEnum DATA_ACCESS_SERVICE = new TlogoKindEnum("Data Access Service");
    public static final TlogoKindEnum INFO_PACKAGE_GROUP = new TlogoKindEnum("InfoPackage group");
    public static final TlogoKindEnum ESF_SERVICE_MODULE = new TlogoKindEnum("ESF Service Module");
    public static final TlogoKindEnum REFERENCE = new TlogoKindEnum("Reference");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_SPECIFIED_TYPE = new TlogoKindEnum("SOBI Model Transformation Specified Type");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_EXPRESSION = new TlogoKindEnum("SOBI Model Transformation Expression");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_SPECIFIED_OBJECT = new TlogoKindEnum("SOBI Model Transformation Specified Object");
    public static final TlogoKindEnum ELEMENTS_OF_THE_QUERY_BUILDER = new TlogoKindEnum("Elements of the Query Builder");
    public static final TlogoKindEnum WEB_REPORTING_INTERNET_TRANSACTION_SERVER_HTML_TEMPLATES = new TlogoKindEnum("Web ReportingInternet Transaction Server HTML Templates");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_TASK = new TlogoKindEnum("SOBI Model Transformation Task");
    public static final TlogoKindEnum LOGICAL_SYSTEM = new TlogoKindEnum("Logical System");
    public static final TlogoKindEnum FIELD = new TlogoKindEnum("Field");
    public static final TlogoKindEnum BEX_PERSONALIZATION_APPLICATION = new TlogoKindEnum("BEx Personalization Application");
    public static final TlogoKindEnum TRANSPORT_OBJECT_FOR_BW_WEB_ITEMS = new TlogoKindEnum("Transport Object for BW Web Items");
    public static final TlogoKindEnum BI_WEB_ITEMS = new TlogoKindEnum("BI Web Items");
    public static final TlogoKindEnum QUERY_LAYOUT = new TlogoKindEnum("Query Layout");
    public static final TlogoKindEnum ESF_BUSINESS_OBJECT_ASSOCIATION_END = new TlogoKindEnum("ESF Business Object Association End");
    public static final TlogoKindEnum ELEMENTARY_DATATYPE = new TlogoKindEnum("Elementary Datatype");
    /**
     * This label contains two spaces after Runtime. forName matches it only when both spaces are
     * present, and toString returns the text with both.
     */
    public static final TlogoKindEnum BW_WEB_RUNTIME_PARAMETER_FOR_WEB_ITEM_OR_COMMAND = new TlogoKindEnum("BW Web Runtime  Parameter for Web Item or Command");
    public static final TlogoKindEnum DATA_SOURCE = new TlogoKindEnum("DataSource");
    public static final TlogoKindEnum VIEW = new TlogoKindEnum("View");
    public static final TlogoKindEnum SOFTWARE_COMPONENT = new TlogoKindEnum("Software Component");
    public static final TlogoKindEnum PROXY_FOR_INTERFACE_FROM_IFR = new TlogoKindEnum("Proxy for Interface from IFR");
    /**
     * The field name MOFPACKAGE differs from its label, Package. forName("Package") returns this
     * constant, while forName("MOFPACKAGE") throws, because lookups use literal names only.
     */
    public static final TlogoKindEnum MOFPACKAGE = new TlogoKindEnum("Package");
    public static final TlogoKindEnum INFO_PACKAGE = new TlogoKindEnum("InfoPackage");
    public static final TlogoKindEnum INFO_OBJECT_MAPPING = new TlogoKindEnum("InfoObject Mapping");
    public static final TlogoKindEnum PROGRAM_CLASS_FOR_BW_GENERATION_TOOLS = new TlogoKindEnum("Program Class for BW Generation Tools");
    public static final TlogoKindEnum DOCUMENT = new TlogoKindEnum("Document");
    public static final TlogoKindEnum ANALYTICAL_SERVICE_TYPES = new TlogoKindEnum("Analytical service types");
    public static final TlogoKindEnum INFO_CUBE = new TlogoKindEnum("InfoCube");
    public static final TlogoKindEnum SOBI_MODEL_TRANSFORMATION_ACTIVITY = new TlogoKindEnum("SOBI Model Transformation Activity");
    public static final TlogoKindEnum COMMUNICATION_STRUCTURE = new TlogoKindEnum("Communication structure");
    public static final TlogoKindEnum KEY_DATE_OF_TYPE_DERIVATION = new TlogoKindEnum("Key Date of Type Derivation");
    public static final TlogoKindEnum INFO_OBJECT_CATALOG = new TlogoKindEnum("InfoObject catalog");
    public static final TlogoKindEnum PROCESS_CHAIN_STARTER = new TlogoKindEnum("ProcessChain Starter");
    public static final TlogoKindEnum SETTINGS_FOR_THE_REPORT_AGENT_BW = new TlogoKindEnum("Settings for the Report Agent BW");
    public static final TlogoKindEnum DIMENSION = new TlogoKindEnum("Dimension");
    public static final TlogoKindEnum APPLICATION_LOG = new TlogoKindEnum("Application Log");
    public static final TlogoKindEnum INFO_SET_OLD = new TlogoKindEnum("InfoSetOld");
    public static final TlogoKindEnum BROADCASTING_SETTINGS_BW = new TlogoKindEnum("Broadcasting Settings BW");
    public static final TlogoKindEnum ANALYTICS_SECURITY_OBJECT = new TlogoKindEnum("Analytics Security Object");
    public static final TlogoKindEnum WEB_TEMPLATE_FORMAT_SAP_BI_3X = new TlogoKindEnum("Web Template Format SAP BI 3x");
    public static final TlogoKindEnum APPLICATION_LOG_ENTRY = new TlogoKindEnum("Application Log Entry");
    public static final TlogoKindEnum ABAP_CLASS_ATTRIBUTE = new TlogoKindEnum("ABAP Class Attribute");
    public static final TlogoKindEnum THEME = new TlogoKindEnum("Theme");
    public static final TlogoKindEnum INFO_OBJECT_COMPOUNDING = new TlogoKindEnum("InfoObject Compounding");
    public static final TlogoKindEnum DATA_SOURCE_SEGMENT = new TlogoKindEnum("DataSource Segment");
    public static final TlogoKindEnum FAST_SEARCH_VIEW = new TlogoKindEnum("Fast Search View");
    public static final TlogoKindEnum UNIQUE_KEY = new TlogoKindEnum("UniqueKey");
    public static final TlogoKindEnum BI_3X_DATA_SOURCE = new TlogoKindEnum("BI 3x DataSource");
    public static final TlogoKindEnum BI_3X_INFO_SOURCE = new TlogoKindEnum("BI 3x InfoSource");
    /**
     * Last constant and last check in forName: a lookup of this label runs all 188 comparisons,
     * and so does any unknown label before the exception. A new constant also needs its own check
     * in forName, otherwise lookups and readResolve fail for it.
     */
    public static final TlogoKindEnum CRYSTAL_REPORTS_TEMPLATE = new TlogoKindEnum("Crystal Reports Template");

    /**
     * Type-name path shared by every instance because it is static. refTypeName returns it, and
     * equals compares it with another RefEnum's refTypeName.
     */
    private static final java.util.List typeName;

    static {
        // Runs after all constants above are built, since static initializers execute in text
        // order. The constructor never touches typeName, so the fact that it is still null while
        // the constants are created does no harm.
        final java.util.List temp = new java.util.ArrayList();
        // Segments are added outermost first, so the list reads bi, core, TlogoKind. List equality
        // in equals is order-sensitive, so the same three names in another order would not match.
        temp.add("bi");
        temp.add("core");
        temp.add("TlogoKind");
        // The ArrayList is handed to the UnmodifiableList wrapper and kept only through it. The
        // local temp does not escape this block.
        typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
    }

    /**
     * The label each constant carries. It is final and set once, and it drives toString, hashCode,
     * forName lookup and the label comparisons in equals. It is the only instance field, so it is
     * the state serialization writes out for readResolve to resolve.
     */
    private final String literalName;

    /** Creates a new instance of this enumeration.
    */
    private TlogoKindEnum(String name) {
        // The constructor is private, so only this class can call it, and the 188 constants are
        // the instances built this way. Deserialized copies are swapped for them in readResolve.
        // The name is stored without any check.
        this.literalName = name;
    }

    /** Provides a textual representation of this object. */
    public String toString() {
        // Returns the label exactly as passed to the constructor. Labels are what forName matches,
        // and equals uses the toString of other TlogoKind objects to compare against this value.
        return this.literalName;
    }

    /** Returns the constant of this enumeration type with the given literal name. */
    public static TlogoKind forName(String literalName) {
        // Checks run in declaration order and return on the first match. A null argument throws
        // NullPointerException here, at the first equals call, before any other check runs.
        if (literalName.equals(USER.literalName)) {
            return USER;
        }
        // Each check is an exact, case-sensitive String.equals against one constant's label.
        // Leading or trailing spaces, as in " Transformation", therefore make the lookup fail.
        if (literalName.equals(TRANSFORMATION.literalName)) {
            return TRANSFORMATION;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_STEP_EXECUTION.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_STEP_EXECUTION;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_STEP.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_STEP;
        }
        // Because the comparison is case-sensitive, forName("Process Chain") does not stop here
        // and ends in IllegalArgumentException. Only "Process chain" returns PROCESS_CHAIN.
        if (literalName.equals(PROCESS_CHAIN.literalName)) {
            return PROCESS_CHAIN;
        }
        if (literalName.equals(QUERY_VIEW.literalName)) {
            return QUERY_VIEW;
        }
        if (literalName.equals(UNIT_OF_MEASURE_TRANSLATION.literalName)) {
            return UNIT_OF_MEASURE_TRANSLATION;
        }
        if (literalName.equals(AGGREGATION_LEVEL.literalName)) {
            return AGGREGATION_LEVEL;
        }
        if (literalName.equals(ABAP_CLASS.literalName)) {
            return ABAP_CLASS;
        }
        if (literalName.equals(DEPENDENCY.literalName)) {
            return DEPENDENCY;
        }
        if (literalName.equals(ESF_KONFIGURATION.literalName)) {
            return ESF_KONFIGURATION;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_SPECIFIED_NAME.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_SPECIFIED_NAME;
        }
        if (literalName.equals(TRANSFER_STRUCTURE.literalName)) {
            return TRANSFER_STRUCTURE;
        }
        if (literalName.equals(USER_GROUP.literalName)) {
            return USER_GROUP;
        }
        // forName("SOBI Model Transformation") reaches this 15th check after 14 failed
        // comparisons. The longer SOBI labels checked before and after it never answer for it.
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION.literalName)) {
            return SOBI_MODEL_TRANSFORMATION;
        }
        if (literalName.equals(DATA_SLICES.literalName)) {
            return DATA_SLICES;
        }
        if (literalName.equals(DATA_MODEL.literalName)) {
            return DATA_MODEL;
        }
        if (literalName.equals(PROCESS_CHAIN_VARIANT.literalName)) {
            return PROCESS_CHAIN_VARIANT;
        }
        if (literalName.equals(CHARACTERISTIC_RELATIONSHIPS.literalName)) {
            return CHARACTERISTIC_RELATIONSHIPS;
        }
        if (literalName.equals(BI_OBJECT_NAMESPACE.literalName)) {
            return BI_OBJECT_NAMESPACE;
        }
        if (literalName.equals(DATA_SOURCE_APPLICATION_COMPONENT_HIERARCHY_ACTIVE_VERSION.literalName)) {
            return DATA_SOURCE_APPLICATION_COMPONENT_HIERARCHY_ACTIVE_VERSION;
        }
        if (literalName.equals(FILE_OR_BAPI_SOURCE_SYSTEM.literalName)) {
            return FILE_OR_BAPI_SOURCE_SYSTEM;
        }
        if (literalName.equals(BW_WEB_TEMPLATES.literalName)) {
            return BW_WEB_TEMPLATES;
        }
        if (literalName.equals(PERSISTANT_STAGING_AREA.literalName)) {
            return PERSISTANT_STAGING_AREA;
        }
        if (literalName.equals(DATA_ELEMENT.literalName)) {
            return DATA_ELEMENT;
        }
        if (literalName.equals(FAST_SEARCH_MAPPING.literalName)) {
            return FAST_SEARCH_MAPPING;
        }
        if (literalName.equals(AGGREGATE.literalName)) {
            return AGGREGATE;
        }
        if (literalName.equals(SOURCE_FOR_ANALYTICAL_MODEL.literalName)) {
            return SOURCE_FOR_ANALYTICAL_MODEL;
        }
        if (literalName.equals(INFO_OBJECT.literalName)) {
            return INFO_OBJECT;
        }
        if (literalName.equals(DOMAIN.literalName)) {
            return DOMAIN;
        }
        if (literalName.equals(TRANSPORT_OBJECT_FOR_BW_QUERY_VIEW.literalName)) {
            return TRANSPORT_OBJECT_FOR_BW_QUERY_VIEW;
        }
        if (literalName.equals(APPLICATION_COMPONENT.literalName)) {
            return APPLICATION_COMPONENT;
        }
        if (literalName.equals(ABAP_CLASS_OPERATION.literalName)) {
            return ABAP_CLASS_OPERATION;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_SNAPSHOT.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_SNAPSHOT;
        }
        if (literalName.equals(TRANSFORMATION_RULE.literalName)) {
            return TRANSFORMATION_RULE;
        }
        if (literalName.equals(ESF_BUSINESS_OBJECT_NODE_FIELD.literalName)) {
            return ESF_BUSINESS_OBJECT_NODE_FIELD;
        }
        if (literalName.equals(INFO_SET_QUERY.literalName)) {
            return INFO_SET_QUERY;
        }
        if (literalName.equals(BW_INFO_SPOKE.literalName)) {
            return BW_INFO_SPOKE;
        }
        if (literalName.equals(TAGGED_VALUE.literalName)) {
            return TAGGED_VALUE;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_CONTEXT.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_CONTEXT;
        }
        if (literalName.equals(TRANSFER_INFO_SOURCE_MASTER_DATA.literalName)) {
            return TRANSFER_INFO_SOURCE_MASTER_DATA;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_EXECUTION.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_EXECUTION;
        }
        if (literalName.equals(INFO_SET_FIELD_OBJECT.literalName)) {
            return INFO_SET_FIELD_OBJECT;
        }
        if (literalName.equals(ABAP_QUERY.literalName)) {
            return ABAP_QUERY;
        }
        if (literalName.equals(ATTRIBUTES_PRODUCER_DISTRIBUTOR_CLASSES_IN_BROADCASTING_BW.literalName)) {
            return ATTRIBUTES_PRODUCER_DISTRIBUTOR_CLASSES_IN_BROADCASTING_BW;
        }
        if (literalName.equals(AUTHORIZATION_PROFILE.literalName)) {
            return AUTHORIZATION_PROFILE;
        }
        if (literalName.equals(KEY_RELATIONSHIP.literalName)) {
            return KEY_RELATIONSHIP;
        }
        if (literalName.equals(ANALYTICAL_SERVICE.literalName)) {
            return ANALYTICAL_SERVICE;
        }
        if (literalName.equals(OPEN_HUB_DESTINATION.literalName)) {
            return OPEN_HUB_DESTINATION;
        }
        if (literalName.equals(DATA_STORE_OBJECT.literalName)) {
            return DATA_STORE_OBJECT;
        }
        if (literalName.equals(CONSTRAINT.literalName)) {
            return CONSTRAINT;
        }
        // forName("Table") reaches this 52nd check after 51 failed comparisons. Table Type has its
        // own check much further down.
        if (literalName.equals(TABLE.literalName)) {
            return TABLE;
        }
        if (literalName.equals(ABAP_INTERFACE.literalName)) {
            return ABAP_INTERFACE;
        }
        if (literalName.equals(ANALYTICAL_MODEL.literalName)) {
            return ANALYTICAL_MODEL;
        }
        if (literalName.equals(PLANNING_SEQUENCE.literalName)) {
            return PLANNING_SEQUENCE;
        }
        if (literalName.equals(REPORTING_AGENT_PACKAGE.literalName)) {
            return REPORTING_AGENT_PACKAGE;
        }
        if (literalName.equals(QUANTITY_CONVERSION_TYPE.literalName)) {
            return QUANTITY_CONVERSION_TYPE;
        }
        if (literalName.equals(AUTHORIZATION.literalName)) {
            return AUTHORIZATION;
        }
        if (literalName.equals(INFO_OBJECT_ATTRIBUTE.literalName)) {
            return INFO_OBJECT_ATTRIBUTE;
        }
        if (literalName.equals(BW_HIERARCHIES.literalName)) {
            return BW_HIERARCHIES;
        }
        if (literalName.equals(TRANSFORMATION_RULE_GROUP.literalName)) {
            return TRANSFORMATION_RULE_GROUP;
        }
        if (literalName.equals(ESF_PROCESS_AGENTEN_ANBINDUNG.literalName)) {
            return ESF_PROCESS_AGENTEN_ANBINDUNG;
        }
        if (literalName.equals(ABAP_QUERY_FUNCTIONAL_AREA.literalName)) {
            return ABAP_QUERY_FUNCTIONAL_AREA;
        }
        if (literalName.equals(UPDATE_RULE.literalName)) {
            return UPDATE_RULE;
        }
        // The label is written with a space, Multi Provider, so forName("MultiProvider") passes
        // every check and throws.
        if (literalName.equals(MULTI_PROVIDER.literalName)) {
            return MULTI_PROVIDER;
        }
        if (literalName.equals(DOMAIN_FIXED_VALUE.literalName)) {
            return DOMAIN_FIXED_VALUE;
        }
        if (literalName.equals(BEX_WEB_ITEM.literalName)) {
            return BEX_WEB_ITEM;
        }
        if (literalName.equals(EXPRESSION.literalName)) {
            return EXPRESSION;
        }
        if (literalName.equals(ROLE_USER_ASSIGNMENT.literalName)) {
            return ROLE_USER_ASSIGNMENT;
        }
        if (literalName.equals(PLANNING_PACKAGE_FOR_THE_REPORT_AGENT.literalName)) {
            return PLANNING_PACKAGE_FOR_THE_REPORT_AGENT;
        }
        if (literalName.equals(ESF_BUSINESS_OBJEKT.literalName)) {
            return ESF_BUSINESS_OBJEKT;
        }
        // Reached only with the lower-case, plural components. forName("Application Components")
        // throws, since neither this label nor APPLICATION_COMPONENT's matches it exactly.
        if (literalName.equals(APPLICATION_COMPONENTS.literalName)) {
            return APPLICATION_COMPONENTS;
        }
        if (literalName.equals(PLANNING_SEQUENCE_ESF_RELATION.literalName)) {
            return PLANNING_SEQUENCE_ESF_RELATION;
        }
        if (literalName.equals(ESF_BUSINESS_OBJECT_ASSOCIATION.literalName)) {
            return ESF_BUSINESS_OBJECT_ASSOCIATION;
        }
        if (literalName.equals(ENTERPRISE_REPORT_REUSABLE_ELEMENT.literalName)) {
            return ENTERPRISE_REPORT_REUSABLE_ELEMENT;
        }
        if (literalName.equals(ABAP_QUERY_ADDITIONAL_FUNCTIONS.literalName)) {
            return ABAP_QUERY_ADDITIONAL_FUNCTIONS;
        }
        if (literalName.equals(BW_PROCESSOR_FOR_LANGUAGE_EXPORT_IN_BW.literalName)) {
            return BW_PROCESSOR_FOR_LANGUAGE_EXPORT_IN_BW;
        }
        if (literalName.equals(AUTHORIZATION_OBJECT.literalName)) {
            return AUTHORIZATION_OBJECT;
        }
        if (literalName.equals(INTELLIGENT_SERVICES.literalName)) {
            return INTELLIGENT_SERVICES;
        }
        if (literalName.equals(EXCEL_WORKBOOK.literalName)) {
            return EXCEL_WORKBOOK;
        }
        if (literalName.equals(SAP_QUERY_HTML_TEMPLATES.literalName)) {
            return SAP_QUERY_HTML_TEMPLATES;
        }
        if (literalName.equals(INFO_SET_IN_BW.literalName)) {
            return INFO_SET_IN_BW;
        }
        if (literalName.equals(FUNCTION.literalName)) {
            return FUNCTION;
        }
        if (literalName.equals(BW_WEB_ITEM_BI_RUNTIME.literalName)) {
            return BW_WEB_ITEM_BI_RUNTIME;
        }
        if (literalName.equals(CCTS.literalName)) {
            return CCTS;
        }
        if (literalName.equals(PLANNING_FUNCTION.literalName)) {
            return PLANNING_FUNCTION;
        }
        if (literalName.equals(ANALYSIS_PROCESS.literalName)) {
            return ANALYSIS_PROCESS;
        }
        if (literalName.equals(TLOGO_OBJECT_TYPE.literalName)) {
            return TLOGO_OBJECT_TYPE;
        }
        if (literalName.equals(TRANSFER_RULES.literalName)) {
            return TRANSFER_RULES;
        }
        if (literalName.equals(EXTRACTOR.literalName)) {
            return EXTRACTOR;
        }
        if (literalName.equals(DATA_ARCHIVING_PROCESS.literalName)) {
            return DATA_ARCHIVING_PROCESS;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_CHANGE_REQUEST.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_CHANGE_REQUEST;
        }
        if (literalName.equals(STRUCTURE.literalName)) {
            return STRUCTURE;
        }
        if (literalName.equals(ROLE.literalName)) {
            return ROLE;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_STEP_PRECEDENCE.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_STEP_PRECEDENCE;
        }
        // InfoSource matches here. INFO_SOURCE_TRANSACTION_DATA, INFO_SOURCE_MASTER_DATA and
        // BI_3X_INFO_SOURCE have their own labels and checks, so a partial label never selects
        // among them.
        if (literalName.equals(INFO_SOURCE.literalName)) {
            return INFO_SOURCE;
        }
        if (literalName.equals(CONVERSION_EXIT.literalName)) {
            return CONVERSION_EXIT;
        }
        if (literalName.equals(INFO_SOURCE_TRANSACTION_DATA.literalName)) {
            return INFO_SOURCE_TRANSACTION_DATA;
        }
        if (literalName.equals(TRANSFER_INFO_SOURCE_TRANSACTION_DATA.literalName)) {
            return TRANSFER_INFO_SOURCE_TRANSACTION_DATA;
        }
        if (literalName.equals(WEB_REPORTING_INTERNET_TRANSACTION_SERVER_MIME_TYPES_BINARY.literalName)) {
            return WEB_REPORTING_INTERNET_TRANSACTION_SERVER_MIME_TYPES_BINARY;
        }
        if (literalName.equals(WORKBOOK.literalName)) {
            return WORKBOOK;
        }
        if (literalName.equals(ESF_BUSINESS_OBJECT_NODE.literalName)) {
            return ESF_BUSINESS_OBJECT_NODE;
        }
        if (literalName.equals(ESF_SIMPLE_TYPE.literalName)) {
            return ESF_SIMPLE_TYPE;
        }
        if (literalName.equals(ESF_ASPEKT.literalName)) {
            return ESF_ASPEKT;
        }
        if (literalName.equals(INFO_AREA.literalName)) {
            return INFO_AREA;
        }
        if (literalName.equals(DATA_SOURCE_REPLICATION.literalName)) {
            return DATA_SOURCE_REPLICATION;
        }
        if (literalName.equals(SHADOW_TABLES_TRANSFER_STRUCTURE.literalName)) {
            return SHADOW_TABLES_TRANSFER_STRUCTURE;
        }
        if (literalName.equals(COLUMN.literalName)) {
            return COLUMN;
        }
        if (literalName.equals(DWB_HIERARCHY.literalName)) {
            return DWB_HIERARCHY;
        }
        if (literalName.equals(INFO_SET_TEMPORAL_ON_CONDITION.literalName)) {
            return INFO_SET_TEMPORAL_ON_CONDITION;
        }
        if (literalName.equals(CURRENCY_TRANSLATION_TYPE.literalName)) {
            return CURRENCY_TRANSLATION_TYPE;
        }
        if (literalName.equals(INFO_OBJECT_OF_INFO_PROVIDER.literalName)) {
            return INFO_OBJECT_OF_INFO_PROVIDER;
        }
        if (literalName.equals(BW_FORMULA.literalName)) {
            return BW_FORMULA;
        }
        if (literalName.equals(DATA_SOURCE_SEGMENT_FIELD.literalName)) {
            return DATA_SOURCE_SEGMENT_FIELD;
        }
        if (literalName.equals(DATA_TRANSFER_PROCESS.literalName)) {
            return DATA_TRANSFER_PROCESS;
        }
        if (literalName.equals(ESF_AKTION.literalName)) {
            return ESF_AKTION;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_SESSION.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_SESSION;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_DATA_OBJECT_SET.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_DATA_OBJECT_SET;
        }
        if (literalName.equals(INFO_SOURCE_MASTER_DATA.literalName)) {
            return INFO_SOURCE_MASTER_DATA;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_NAME_REQUEST.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_NAME_REQUEST;
        }
        if (literalName.equals(TABLE_TYPE.literalName)) {
            return TABLE_TYPE;
        }
        if (literalName.equals(INFO_SET_TABLE_OBJECT.literalName)) {
            return INFO_SET_TABLE_OBJECT;
        }
        if (literalName.equals(WEB_ITEM_FORMAT_SAP_BI_3X.literalName)) {
            return WEB_ITEM_FORMAT_SAP_BI_3X;
        }
        if (literalName.equals(INFO_SET_ON_CONDITION.literalName)) {
            return INFO_SET_ON_CONDITION;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_MEASUREMENT.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_MEASUREMENT;
        }
        if (literalName.equals(PLANNING_FUNCTION_TYPE.literalName)) {
            return PLANNING_FUNCTION_TYPE;
        }
        if (literalName.equals(ABAP_QUERY_VARIANT.literalName)) {
            return ABAP_QUERY_VARIANT;
        }
        if (literalName.equals(BW_ENTERPRISE_REPORT.literalName)) {
            return BW_ENTERPRISE_REPORT;
        }
        if (literalName.equals(BI_WEB_TEMPLATES_NW70.literalName)) {
            return BI_WEB_TEMPLATES_NW70;
        }
        if (literalName.equals(INFO_OBJECT_NAVIGATIONAL_ATTRIBUTE.literalName)) {
            return INFO_OBJECT_NAVIGATIONAL_ATTRIBUTE;
        }
        if (literalName.equals(ROUTINE.literalName)) {
            return ROUTINE;
        }
        if (literalName.equals(FAST_SEARCH_FIELD.literalName)) {
            return FAST_SEARCH_FIELD;
        }
        if (literalName.equals(CCTS_SUPPLEMENTARY_COMPONENT.literalName)) {
            return CCTS_SUPPLEMENTARY_COMPONENT;
        }
        if (literalName.equals(APPEND.literalName)) {
            return APPEND;
        }
        if (literalName.equals(REPORTING_AGENT_SETTING.literalName)) {
            return REPORTING_AGENT_SETTING;
        }
        if (literalName.equals(HYBRID_PROVIDER.literalName)) {
            return HYBRID_PROVIDER;
        }
        if (literalName.equals(DATA_ACCESS_SERVICE.literalName)) {
            return DATA_ACCESS_SERVICE;
        }
        if (literalName.equals(INFO_PACKAGE_GROUP.literalName)) {
            return INFO_PACKAGE_GROUP;
        }
        if (literalName.equals(ESF_SERVICE_MODULE.literalName)) {
            return ESF_SERVICE_MODULE;
        }
        if (literalName.equals(REFERENCE.literalName)) {
            return REFERENCE;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_SPECIFIED_TYPE.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_SPECIFIED_TYPE;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_EXPRESSION.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_EXPRESSION;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_SPECIFIED_OBJECT.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_SPECIFIED_OBJECT;
        }
        if (literalName.equals(ELEMENTS_OF_THE_QUERY_BUILDER.literalName)) {
            return ELEMENTS_OF_THE_QUERY_BUILDER;
        }
        if (literalName.equals(WEB_REPORTING_INTERNET_TRANSACTION_SERVER_HTML_TEMPLATES.literalName)) {
            return WEB_REPORTING_INTERNET_TRANSACTION_SERVER_HTML_TEMPLATES;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_TASK.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_TASK;
        }
        if (literalName.equals(LOGICAL_SYSTEM.literalName)) {
            return LOGICAL_SYSTEM;
        }
        if (literalName.equals(FIELD.literalName)) {
            return FIELD;
        }
        if (literalName.equals(BEX_PERSONALIZATION_APPLICATION.literalName)) {
            return BEX_PERSONALIZATION_APPLICATION;
        }
        if (literalName.equals(TRANSPORT_OBJECT_FOR_BW_WEB_ITEMS.literalName)) {
            return TRANSPORT_OBJECT_FOR_BW_WEB_ITEMS;
        }
        if (literalName.equals(BI_WEB_ITEMS.literalName)) {
            return BI_WEB_ITEMS;
        }
        if (literalName.equals(QUERY_LAYOUT.literalName)) {
            return QUERY_LAYOUT;
        }
        if (literalName.equals(ESF_BUSINESS_OBJECT_ASSOCIATION_END.literalName)) {
            return ESF_BUSINESS_OBJECT_ASSOCIATION_END;
        }
        if (literalName.equals(ELEMENTARY_DATATYPE.literalName)) {
            return ELEMENTARY_DATATYPE;
        }
        if (literalName.equals(BW_WEB_RUNTIME_PARAMETER_FOR_WEB_ITEM_OR_COMMAND.literalName)) {
            return BW_WEB_RUNTIME_PARAMETER_FOR_WEB_ITEM_OR_COMMAND;
        }
        // DataSource is one word in the label, so forName("Data Source") throws. BI_3X_DATA_SOURCE
        // is matched only by its own longer label.
        if (literalName.equals(DATA_SOURCE.literalName)) {
            return DATA_SOURCE;
        }
        if (literalName.equals(VIEW.literalName)) {
            return VIEW;
        }
        if (literalName.equals(SOFTWARE_COMPONENT.literalName)) {
            return SOFTWARE_COMPONENT;
        }
        if (literalName.equals(PROXY_FOR_INTERFACE_FROM_IFR.literalName)) {
            return PROXY_FOR_INTERFACE_FROM_IFR;
        }
        // Compares against the label Package, not the field name. This is the check a serialized
        // MOFPACKAGE instance passes through in readResolve.
        if (literalName.equals(MOFPACKAGE.literalName)) {
            return MOFPACKAGE;
        }
        if (literalName.equals(INFO_PACKAGE.literalName)) {
            return INFO_PACKAGE;
        }
        if (literalName.equals(INFO_OBJECT_MAPPING.literalName)) {
            return INFO_OBJECT_MAPPING;
        }
        if (literalName.equals(PROGRAM_CLASS_FOR_BW_GENERATION_TOOLS.literalName)) {
            return PROGRAM_CLASS_FOR_BW_GENERATION_TOOLS;
        }
        if (literalName.equals(DOCUMENT.literalName)) {
            return DOCUMENT;
        }
        if (literalName.equals(ANALYTICAL_SERVICE_TYPES.literalName)) {
            return ANALYTICAL_SERVICE_TYPES;
        }
        if (literalName.equals(INFO_CUBE.literalName)) {
            return INFO_CUBE;
        }
        if (literalName.equals(SOBI_MODEL_TRANSFORMATION_ACTIVITY.literalName)) {
            return SOBI_MODEL_TRANSFORMATION_ACTIVITY;
        }
        if (literalName.equals(COMMUNICATION_STRUCTURE.literalName)) {
            return COMMUNICATION_STRUCTURE;
        }
        if (literalName.equals(KEY_DATE_OF_TYPE_DERIVATION.literalName)) {
            return KEY_DATE_OF_TYPE_DERIVATION;
        }
        if (literalName.equals(INFO_OBJECT_CATALOG.literalName)) {
            return INFO_OBJECT_CATALOG;
        }
        if (literalName.equals(PROCESS_CHAIN_STARTER.literalName)) {
            return PROCESS_CHAIN_STARTER;
        }
        if (literalName.equals(SETTINGS_FOR_THE_REPORT_AGENT_BW.literalName)) {
            return SETTINGS_FOR_THE_REPORT_AGENT_BW;
        }
        if (literalName.equals(DIMENSION.literalName)) {
            return DIMENSION;
        }
        if (literalName.equals(APPLICATION_LOG.literalName)) {
            return APPLICATION_LOG;
        }
        if (literalName.equals(INFO_SET_OLD.literalName)) {
            return INFO_SET_OLD;
        }
        if (literalName.equals(BROADCASTING_SETTINGS_BW.literalName)) {
            return BROADCASTING_SETTINGS_BW;
        }
        if (literalName.equals(ANALYTICS_SECURITY_OBJECT.literalName)) {
            return ANALYTICS_SECURITY_OBJECT;
        }
        if (literalName.equals(WEB_TEMPLATE_FORMAT_SAP_BI_3X.literalName)) {
            return WEB_TEMPLATE_FORMAT_SAP_BI_3X;
        }
        if (literalName.equals(APPLICATION_LOG_ENTRY.literalName)) {
            return APPLICATION_LOG_ENTRY;
        }
        if (literalName.equals(ABAP_CLASS_ATTRIBUTE.literalName)) {
            return ABAP_CLASS_ATTRIBUTE;
        }
        if (literalName.equals(THEME.literalName)) {
            return THEME;
        }
        if (literalName.equals(INFO_OBJECT_COMPOUNDING.literalName)) {
            return INFO_OBJECT_COMPOUNDING;
        }
        if (literalName.equals(DATA_SOURCE_SEGMENT.literalName)) {
            return DATA_SOURCE_SEGMENT;
        }
        if (literalName.equals(FAST_SEARCH_VIEW.literalName)) {
            return FAST_SEARCH_VIEW;
        }
        if (literalName.equals(UNIQUE_KEY.literalName)) {
            return UNIQUE_KEY;
        }
        if (literalName.equals(BI_3X_DATA_SOURCE.literalName)) {
            return BI_3X_DATA_SOURCE;
        }
        if (literalName.equals(BI_3X_INFO_SOURCE.literalName)) {
            return BI_3X_INFO_SOURCE;
        }
        // Last of the 188 checks. Any label not matched by now falls through to the exception
        // below.
        if (literalName.equals(CRYSTAL_REPORTS_TEMPLATE.literalName)) {
            return CRYSTAL_REPORTS_TEMPLATE;
        }
        // Reached only when no label matched exactly. The message carries the rejected text, and
        // readResolve converts this exception into an InvalidObjectException for deserialization
        // callers.
        throw new IllegalArgumentException("This enumeration label is not defined: " + literalName);
    }

    /* Returns a collection of typeName strings. */
    public java.util.List refTypeName() {
        // Returns the static shared list, the same object for every instance and every call.
        // Callers receive the UnmodifiableList wrapper built in the static block, not the
        // ArrayList behind it.
        return this.typeName;
    }

    /* Returns the hash code of the literal name. */
    public int hashCode() {
        // Hashes the label. The TlogoKind and RefEnum branches of equals both require the same
        // label, so any object this instance declares equal gets the same hash from this side. The
        // label is final, so the hash never changes.
        return this.literalName.hashCode();
    }

    /* Compares this and another object for equality: identity for this class, otherwise the literal name (and, for other RefEnums, the type name). */
    public boolean equals(java.lang.Object obj) {
        // Simple case: both are the same object
        if (obj instanceof TlogoKindEnum) {
            // Identity is enough here because the private constructor limits instances to the
            // constants, and readResolve replaces deserialized copies with them. This test must
            // come first because a TlogoKindEnum is also a TlogoKind and would otherwise take the
            // label branch.
            return obj == this;
        } else if (obj instanceof com.sap.ip.bi.core.TlogoKind) {
            // Another TlogoKind implementation counts as equal when its toString returns this
            // label; for example, an object whose toString gives InfoCube equals INFO_CUBE. The
            // type name is not checked on this path.
            return obj.toString().equals(this.literalName);
        } else if (obj instanceof RefEnum) {
            // A RefEnum that is not a TlogoKind must match both the three-part type name and the
            // label. A label shared with another enumeration type, such as Table, is not enough on
            // its own.
            return ((RefEnum)obj).refTypeName().equals(this.typeName) && obj.toString().equals(this.literalName);
        } else {
            // Also covers null, since instanceof is false for null, so equals(null) returns false
            // without throwing.
            return false;
        }
    }

    /** Provides deserialized instances with jvm-scoped identity.
     */
    protected java.lang.Object readResolve() throws java.io.ObjectStreamException {
        // Serialization calls readResolve after reading the object, and the returned constant
        // replaces the freshly read copy. This keeps == comparisons and the identity branch of
        // equals working for deserialized values.
        try {
            // Resolves using the label read from the stream, the copy's only instance field. A
            // null label from the stream raises NullPointerException inside forName, which the
            // catch below does not convert.
            return TlogoKindEnum.forName(this.literalName);
        } catch (IllegalArgumentException iae) {
            // readResolve declares only ObjectStreamException, so the unknown-label
            // IllegalArgumentException is turned into InvalidObjectException, one of its
            // subclasses, keeping the same message.
            java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
            // InvalidObjectException offers no constructor that takes a cause, so the original
            // exception is attached through initCause and its stack trace stays available to
            // callers.
            ioe.initCause(iae);
            // Deserializing a stream whose label is not defined here fails with this exception
            // rather than yielding an instance outside the constant set.
            throw ioe;
        }
    }
}
