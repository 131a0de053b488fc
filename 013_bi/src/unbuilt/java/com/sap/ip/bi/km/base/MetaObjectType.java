package com.sap.ip.bi.km.base;

import com.sap.ip.bi.base.service.localization.LocalizationService;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

/**
 * Built-in and runtime-added object types, kept in three static lookups: by internal name, by KM
 * name ignoring case, and by WAD name. Lookups by internal or KM name create and register a new
 * type when the name is unknown.
 */
public class MetaObjectType extends EnumerationWithName
        implements IEnumerationWithDescription {

    /**
     * Keys are KM names upper-cased with Locale.ENGLISH, so lookups ignore case whatever the
     * default locale is.
     */
    private static Map<String, MetaObjectType> kmNameMap = new HashMap<String, MetaObjectType>();

    /**
     * Highest id so far. Runtime types get maxId + 1, so the first one after UNKNOWN (200) gets
     * 201.
     */
    private static int maxId = 1;
    
    // Must be initialized before the constants below
    private static Map<String, MetaObjectType> wadNameMap = new HashMap<String, MetaObjectType>();
    
    /**
     * This field has no initializer; the constructor creates the map on first use. As a TreeMap it
     * iterates in internal-name order.
     */
    private static Map<String, MetaObjectType> instances;
    
    /**
     * Not final because setKmName can replace it.
     */
    private String kmName;
    private final String wadName;
    
    // ids of the built-in types are below 100

    public static final MetaObjectType BW_ROLE                               = new MetaObjectType(1, "ACGR", "Role", null);
    public static final MetaObjectType AGGREGATE                             = new MetaObjectType(2, "AGGR", "Aggregate", null) ;
    public static final MetaObjectType AGGRETATION_LEVEL                     = new MetaObjectType(3, "ALVL", "AggregationLevel", null);
    public static final MetaObjectType WEB_ITEM                  = new MetaObjectType(4, "BITM", "BIWebItem", "REUSABLE_WEB_ITEM");
    public static final MetaObjectType WEB_TEMPLATE               	   = new MetaObjectType(5, "BTMP", "BIWebTemplate", "TEMPLATE");
    public static final MetaObjectType CRYSTAL_REPORT                        = new MetaObjectType(6, "CRWB", "CrystalReport", "CRYSTAL_REPORT");
    public static final MetaObjectType INFOCUBE                              = new MetaObjectType(7, "CUBE", "InfoCube", null);
    public static final MetaObjectType DATA_ACCESS_SERVICE                   = new MetaObjectType(8, "DDAS", "DataAccessService", null);
    public static final MetaObjectType DATA_MODEL                            = new MetaObjectType(9, "DMOD", "DataModel", null);
    public static final MetaObjectType QUERY                   = new MetaObjectType(10, "ELEM", "Query", "QUERY");
    public static final MetaObjectType ENTERPRISE_REPORT_ELEMENT             = new MetaObjectType(11, "EREL", "EnterpriseReportElement", null);
    public static final MetaObjectType ENTERPRISE_REPORT               = new MetaObjectType(12, "ERPT", "EnterpriseReport", "REPORT");
    public static final MetaObjectType INFOOBJECT_CATALOG                    = new MetaObjectType(13, "IOBC", "InfoObjectCatalog", null);
    public static final MetaObjectType INFOOBJECT                      = new MetaObjectType(14, "IOBJ", "InfoObject", "INFOOBJECT");
    public static final MetaObjectType INFOSET                               = new MetaObjectType(15, "ISET", "InfoSet", null);
    public static final MetaObjectType FILE_DATASOURCE                       = new MetaObjectType(16, "ISFS", "FileDataSource", null);
    public static final MetaObjectType INFOPACKAGE                           = new MetaObjectType(17, "ISIP", "InfoPackage", null);
    public static final MetaObjectType TRANSFER_RULES                        = new MetaObjectType(18, "ISMP", "TransferRule", null);
    public static final MetaObjectType INFOSOURCE                      = new MetaObjectType(19, "ISTD", "InfoSource", "INFOSOURCE");
    public static final MetaObjectType ITEM                                  = new MetaObjectType(20, "ITEM", "WebItem", null);
    public static final MetaObjectType MULTI_PROVIDER                        = new MetaObjectType(21, "MPRO", "MultiProvider", null);
    public static final MetaObjectType ODS_OBJECT                            = new MetaObjectType(22, "ODSO", "OdsObject", null);
    public static final MetaObjectType QUERY_VIEW                      = new MetaObjectType(23, "QVIW", "QueryView", "VIEW");
    public static final MetaObjectType REPORT_AGENT_PACKAGE                  = new MetaObjectType(24, "RAPA", "ReportagentPackage", null);
    public static final MetaObjectType REPORT_AGENT_SETTING                  = new MetaObjectType(25, "RASE", "ReportagentSetting", null);
    public static final MetaObjectType DATASOURCE                            = new MetaObjectType(26, "RSDS", "DataSource", null);
    public static final MetaObjectType PROCESS_CHAIN                         = new MetaObjectType(27, "RSPC", "ProcessChain", null);
    public static final MetaObjectType PROCESS_VARIANT                       = new MetaObjectType(28, "RSPV", "ProcessVariant", null);
    public static final MetaObjectType DATE_DETERMINATION                    = new MetaObjectType(29, "THJT", "DateDetermination", null);
    public static final MetaObjectType TEMPLATE                              = new MetaObjectType(30, "TMPL", "WebTemplate", null);
    public static final MetaObjectType QUANTITY_TRANSLATION_TYPE             = new MetaObjectType(31, "UOMT", "QuantityTranslationType", null);
    public static final MetaObjectType UPDATE_RULES                          = new MetaObjectType(32, "UPDR", "UpdateRule", null);
    public static final MetaObjectType EXCEL_WORKBOOK                  = new MetaObjectType(33, "XLWB", "Workbook", "EXCEL_WORKBOOK");

    // ids from 100 on are KM specific
    
    public static final MetaObjectType INFOPROVIDER                          = new MetaObjectType(100, "IPRO", "InfoProvider", null);
    /**
     * The id 200 is the threshold for isNew; only types created at runtime get a higher one.
     */
    public static final MetaObjectType UNKNOWN                               = new MetaObjectType(200, "UNKW", "Unknown", null);
    
    /**
     * Takes the id, internal name, KM name and WAD name; aKmName must not be null. A repeated name
     * in any map replaces the earlier entry there.
     */
    private MetaObjectType(int id, String intName, String aKmName, String wadName) {
        super(id, intName);
        this.kmName = aKmName;
        kmNameMap.put(aKmName.toUpperCase(Locale.ENGLISH), this);
        this.wadName = wadName;

        // A null WAD name leaves the type out of wadNameMap, so getByWadName cannot find it.
        if (wadName != null) {
            wadNameMap.put(wadName, this);
        }
        if (id > maxId) {
            maxId = id;
        }
        // The map is still null while the first constant is being built.
        if (instances == null) {
            instances = new TreeMap<String, MetaObjectType>();
        }
        instances.put(intName, this);
    }

    /**
     * @return kmName the km name
     */
    public String getKmName() {
        return kmName;
    }

    public String getWadName() {
        return wadName;
    }

    /**
     * When implementing an extension it is easier to set the km-name completely
     * independent of the enumeration unique.
     * 
     * @param kmNameNewName
     *            the KM name used to locate a type.
     */
    public void setKmName(String kmNameNewName) {
        // Null, empty or unchanged names are ignored.
        if (kmNameNewName != null && !"".equals(kmNameNewName) && !kmNameNewName.equals(kmName)) {
            MetaObjectType existing = kmNameMap.get(kmNameNewName.toUpperCase(Locale.ENGLISH));
            if (existing != null && existing != this) {
                // A type with this km-name already exist.
                throw new BIKmBaseRuntimeException(MetaObjectType.class, "MetaObjectType.0001", new Object[] { kmNameNewName });
            }
            // The old key is removed before the new one goes in, so the old KM name no longer
            // resolves to this type.
            kmNameMap.remove(this.kmName.toUpperCase(Locale.ENGLISH));
            this.kmName = kmNameNewName;
            kmNameMap.put(this.kmName.toUpperCase(Locale.ENGLISH), this);
        }
    }

    /**
     * Returns the user description of this type if available. May proxy to
     * getDescription by default.
     * 
     * @return Translated user description.
     */
    public String getDescription(Locale locale) {
        //user-friendly names are stored in kmName
        if (isNew()) {
            // Runtime types have no localized text, so their KM name serves for every locale.
            return kmName;
        }   
        // Built-in types are described through the localization service for the given locale.
        return getDescription(LocalizationService.getInstance(locale));
    }

    /**
     * Returns the type with the given name, creating a new one if unknown.
     * 
     * @param intName
     *            The type string
     * @return The type with given name
     */
    public static MetaObjectType getByName(String intName) {
        // A null name throws NullPointerException from the TreeMap. An unknown name registers a
        // new type under that same name, so the next call returns that instance.
        MetaObjectType result = instances.get(intName);
        if (result != null) {
            return result;
        } else {
            //internal name and kmName are identical
            return new MetaObjectType(maxId + 1, intName, intName, intName);
        }
    }

   /**
    * Returns the type with the given km name, ignoring case, creating a new
    * one if unknown.
    * 
    * @param aKmName
    * @return The type with given km name
    */    
    public static MetaObjectType getByKmName(String aKmName) {
        // aKmName must not be null. The match ignores case, so "query" returns QUERY.
        MetaObjectType result = kmNameMap.get(aKmName.toUpperCase(Locale.ENGLISH));
        if (result != null) {
            return result;
        }
        //kmName and internal name are identical
        return new MetaObjectType(maxId + 1, aKmName, aKmName, aKmName);
    }

    /*
     * Looks up the type by WAD name, falling back to the name without "_"
     * characters.
     */
    public static MetaObjectType getByWadName(String theWadName) {
        // An exact match is tried first.
        MetaObjectType result = wadNameMap.get(theWadName);
        if (result != null) {
            return result;
        }
        // Next the name is tried without underscores, e.g. "INFO_OBJECT" becomes "INFOOBJECT" and
        // finds INFOOBJECT. If that also fails, null is returned; this lookup never creates a
        // type.
        result = wadNameMap.get(parseString(theWadName));
        return result;
    }

    /**
     * @param internalName -
     *            a unique name used everywhere as an identifier
     * @param aKmName -
     *            a unique name used for the km. Is used except for messages
     * @return - a new metaObjectType
     */
    public static MetaObjectType addNewType(String internalName, String aKmName) {
        // The internal name is required; the KM name may fall back to it.
        if (internalName == null || "".equals(internalName)) {
            throw new BIKmBaseRuntimeException();
        }
        if (aKmName == null || "".equals(aKmName)) {
            aKmName = internalName;
        }
        // The check ignores case, so "query" clashes with the built-in "Query".
        if (kmNameMap.get(aKmName.toUpperCase(Locale.ENGLISH)) != null) {
            // A type with this km-name already exist.
            throw new BIKmBaseRuntimeException(MetaObjectType.class, "MetaObjectType.0001", new Object[] { aKmName });
        }
        // No WAD name is set, so getByWadName never finds added types.
        return new MetaObjectType(maxId + 1, internalName, aKmName, null);
    }

    /**
     * Simple parser for deleting "_" characters from a String
     * 
     * @param originalStr
     * @return parsed String without "_"
     */
    public static String parseString(String originalStr) {
        // StringTokenizer drops empty tokens, so "_A__B_" gives "AB". An empty input gives "", and
        // a null input throws NullPointerException.
        StringTokenizer st = new StringTokenizer(originalStr, "_");
        String parsedStr = "";
        while (st.hasMoreTokens()) {
            parsedStr += st.nextToken();
        }
        return parsedStr;
    }

    /**
     * Returns whether this type was added at runtime, i.e. is not one of the
     * built-in types.
     * 
     * @return true if this value was added to the pool, false otherwise
     */
    private boolean isNew() {
        // INFOPROVIDER (100) counts as built-in; only ids above 200 come from maxId + 1 at
        // runtime.
        return id > UNKNOWN.getId();
    }
}
