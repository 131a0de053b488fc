/*
 * Extensible enumeration of metadata object types. Each type has a name, a KM name and an optional
 * WAD name. The private constructor registers each type in three lookup maps and raises the
 * highest id seen. Fixed types use ids 1 to 33, 100 and 200. When getByName or getByKmName misses,
 * it creates and registers a type with the next id. addNewType creates one on request, and
 * setKmName renames a type while keeping the KM map consistent.
 */
package com.sap.ip.bi.km.base;

import com.sap.ip.bi.base.service.localization.LocalizationService;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

public class MetaObjectType extends EnumerationWithName implements IEnumerationWithDescription {

    /**
     * Keys are KM names upper-cased with the English locale, so KM lookups ignore case. This map,
     * maxId and wadNameMap are declared above the constants so that their initializers run before
     * the constructors use them.
     */
    private static Map<String, MetaObjectType> kmNameMap = new HashMap<String, MetaObjectType>();

    /**
     * Highest id registered so far. After the constants it is 200 from UNKNOWN, so the first type
     * created at runtime gets 201 and the next 202.
     */
    private static int maxId = 1;

    /**
     * Keyed by the exact WAD name; types created with a null WAD name are left out.
     */
    private static Map<String, MetaObjectType> wadNameMap = new HashMap<String, MetaObjectType>();

    //@formatter:off
    public static final MetaObjectType BW_ROLE = new MetaObjectType(1, "ACGR", "Role", null);
    public static final MetaObjectType AGGREGATE = new MetaObjectType(2, "AGGR", "Aggregate", null);
    public static final MetaObjectType AGGRETATION_LEVEL = new MetaObjectType(3, "ALVL", "AggregationLevel", null);    
    public static final MetaObjectType WEB_ITEM = new MetaObjectType(4, "BITM", "BIWebItem", "REUSABLE_WEB_ITEM");
    public static final MetaObjectType WEB_TEMPLATE = new MetaObjectType(5, "BTMP", "BIWebTemplate", "TEMPLATE");    
    public static final MetaObjectType CRYSTAL_REPORT = new MetaObjectType(6, "CRWB", "CrystalReport", "CRYSTAL_REPORT");
    public static final MetaObjectType INFOCUBE = new MetaObjectType(7, "CUBE", "InfoCube", null);
    public static final MetaObjectType DATA_ACCESS_SERVICE = new MetaObjectType(8, "DDAS", "DataAccessService", null);
    public static final MetaObjectType DATA_MODEL = new MetaObjectType(9, "DMOD", "DataModel", null);
    public static final MetaObjectType QUERY = new MetaObjectType(10, "ELEM", "Query", "QUERY");    
    public static final MetaObjectType ENTERPRISE_REPORT_ELEMENT = new MetaObjectType(11, "EREL", "EnterpriseReportElement", null);    
    public static final MetaObjectType ENTERPRISE_REPORT = new MetaObjectType(12, "ERPT", "EnterpriseReport", "REPORT");    
    public static final MetaObjectType INFOOBJECT_CATALOG = new MetaObjectType(13, "IOBC", "InfoObjectCatalog", null);
    public static final MetaObjectType INFOOBJECT = new MetaObjectType(14, "IOBJ", "InfoObject", "INFOOBJECT");    
    public static final MetaObjectType INFOSET = new MetaObjectType(15, "ISET", "InfoSet", null);
    public static final MetaObjectType FILE_DATASOURCE = new MetaObjectType(16, "ISFS", "FileDataSource", null);
    public static final MetaObjectType INFOPACKAGE = new MetaObjectType(17, "ISIP", "InfoPackage", null);
    public static final MetaObjectType TRANSFER_RULES = new MetaObjectType(18, "ISMP", "TransferRule", null);
    public static final MetaObjectType INFOSOURCE = new MetaObjectType(19, "ISTD", "InfoSource", "INFOSOURCE");
    public static final MetaObjectType ITEM = new MetaObjectType(20, "ITEM", "WebItem", null);
    public static final MetaObjectType MULTI_PROVIDER = new MetaObjectType(21, "MPRO", "MultiProvider", null);
    public static final MetaObjectType ODS_OBJECT = new MetaObjectType(22, "ODSO", "OdsObject", null);
    public static final MetaObjectType QUERY_VIEW = new MetaObjectType(23, "QVIW", "QueryView", "VIEW");
    public static final MetaObjectType REPORT_AGENT_PACKAGE = new MetaObjectType(24, "RAPA", "ReportagentPackage", null);
    public static final MetaObjectType REPORT_AGENT_SETTING = new MetaObjectType(25, "RASE", "ReportagentSetting", null);    
    public static final MetaObjectType DATASOURCE = new MetaObjectType(26, "RSDS", "DataSource", null);
    public static final MetaObjectType PROCESS_CHAIN = new MetaObjectType(27, "RSPC", "ProcessChain", null);
    public static final MetaObjectType PROCESS_VARIANT = new MetaObjectType(28, "RSPV", "ProcessVariant", null);
    public static final MetaObjectType DATE_DETERMINATION = new MetaObjectType(29, "THJT", "DateDetermination", null);
    public static final MetaObjectType TEMPLATE = new MetaObjectType(30, "TMPL", "WebTemplate", null);    
    public static final MetaObjectType QUANTITY_TRANSLATION_TYPE = new MetaObjectType(31, "UOMT", "QuantityTranslationType", null);  
    public static final MetaObjectType UPDATE_RULES = new MetaObjectType(32, "UPDR", "UpdateRule", null);
    public static final MetaObjectType EXCEL_WORKBOOK = new MetaObjectType(33, "XLWB", "Workbook", "EXCEL_WORKBOOK");
    
    public static final MetaObjectType INFOPROVIDER = new MetaObjectType(100, "IPRO", "InfoProvider", "INFOPROVIDER");
    
    public static final MetaObjectType UNKNOWN = new MetaObjectType(200, "UNKW", "Unknown", null);
    //@formatter:on

    // filled by the constructor, so it must not be re-initialized after the constants above
    private static Map<String, MetaObjectType> instances;

    private String kmName;
    private final String wadName;

    /**
     * myKmName must not be null, because it is upper-cased to form the key. A later type with the
     * same upper-cased KM name, WAD name or name replaces the earlier entry in that map.
     */
    private MetaObjectType(int myId, String myName, String myKmName, String myWadName) {
        super(myId, myName);
        kmName = myKmName;
        kmNameMap.put(myKmName.toUpperCase(Locale.ENGLISH), this);
        wadName = myWadName;
        if (myWadName != null) {
            wadNameMap.put(myWadName, this);
        }
        if (myId > maxId) {
            maxId = myId;
        }
        if (instances == null) {
            instances = new TreeMap<String, MetaObjectType>();
        }
        instances.put(myName, this);
    }

    public String getKmName() {
        return kmName;
    }

    public String getWadName() {
        return wadName;
    }

    /**
     * Null, empty or unchanged names are ignored. A name whose upper-cased form belongs to another
     * type throws MetaObjectType.0001. A change of case only is allowed: "Query" to "QUERY" finds
     * this same object, removes the key "QUERY" and puts it back.
     */
    public void setKmName(String newKmName) {
        if (newKmName == null || "".equals(newKmName) || newKmName.equals(kmName)) {
            // TODO Error message
            return;
        }

        MetaObjectType wannaBe = kmNameMap.get(newKmName.toUpperCase(Locale.ENGLISH));
        if (wannaBe != null && wannaBe != this) {
            throw new BIKmBaseException(MetaObjectType.class, "MetaObjectType.0001", new Object[] { newKmName });
        }

        kmNameMap.remove(kmName.toUpperCase(Locale.ENGLISH));
        kmName = newKmName;
        kmNameMap.put(kmName.toUpperCase(Locale.ENGLISH), this);
    }

    /**
     * {@inheritDoc}
     */
    public String getDescription(Locale locale) {
        // Types created at runtime have no localized text and return their KM name. Fixed types go
        // through Enumeration.getDescription with the locale's localization, using the key
        // "MetaObjectType.<id>", for example "MetaObjectType.10" for QUERY.
        if (isNew()) {
            return kmName;
        } else {
            return getDescription(LocalizationService.getInstance(locale));
        }
    }

    /**
     * "ELEM" gives QUERY. On a miss the argument becomes the name, KM name and WAD name of a new
     * type, and the constructor registers it, so a second call with the same name returns that
     * same object.
     */
    public static MetaObjectType getByName(String name) {
        MetaObjectType res = instances.get(name);
        if (res != null) {
            return res;
        } else {
            // TODO can we logg this message?
            return new MetaObjectType(maxId + 1, name, name, name);
        }
    }

    /**
     * Case-insensitive, so "query" gives QUERY. On a miss the argument becomes the name, KM name
     * and WAD name of a new registered type with id maxId + 1.
     */
    public static MetaObjectType getByKmName(String kmName) {
        MetaObjectType res = kmNameMap.get(kmName.toUpperCase(Locale.ENGLISH));
        if (res != null) {
            return res;
        } else {
            return new MetaObjectType(maxId + 1, kmName, kmName, kmName);
        }
    }

    /**
     * Unlike the other lookups it never creates a type, and it returns null when both tries fail.
     * For example "INFO_OBJECT" misses, is stripped to "INFOOBJECT" and then gives INFOOBJECT.
     */
    public static MetaObjectType getByWadName(String wadName) {
        MetaObjectType res = wadNameMap.get(wadName);
        if (res != null) {
            return res;
        }
        // try again with underscores stripped
        wadName = parseString(wadName);
        res = wadNameMap.get(wadName);
        return res;
    }

    /**
     * A null or empty name throws, and a null or empty KM name defaults to the name. A KM name
     * that already exists, compared without regard to case, throws MetaObjectType.0001. Otherwise
     * the new type gets the next id and no WAD name.
     */
    public static MetaObjectType addNewType(String name, String kmName) {
        if (name != null && !"".equals(name)) {
            if (kmName == null || "".equals(kmName)) {
                kmName = name;
            }
            // Check if kmName already exists
            MetaObjectType wannaBe = kmNameMap.get(kmName.toUpperCase(Locale.ENGLISH));
            if (wannaBe != null) {
                throw new BIKmBaseException(MetaObjectType.class, "MetaObjectType.0001", new Object[] { kmName });
            }

            wannaBe = new MetaObjectType(maxId + 1, name, kmName, null);
            return wannaBe;
        } else {
            throw new BIKmBaseException("MetaObjectType is null");
        }
    }

    /**
     * StringTokenizer yields no empty tokens, so every underscore is dropped: "_A__B_" becomes
     * "AB".
     */
    public static String parseString(String originalStr) {
        StringTokenizer st = new StringTokenizer(originalStr, "_");
        String parsedStr = "";

        while (st.hasMoreTokens()) {
            parsedStr += st.nextToken();
        }

        return parsedStr;
    }

    /**
     * UNKNOWN has the highest fixed id, 200, so only types created at runtime count as new.
     */
    private boolean isNew() {
        return this.id > UNKNOWN.getId();
    }
}
