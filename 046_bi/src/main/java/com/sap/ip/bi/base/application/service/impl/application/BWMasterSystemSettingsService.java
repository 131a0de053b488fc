/*
 * Reads session settings and RSADMIN parameters from a backend system through RFC function modules
 * and serves them by name through getProperty. initialization calls initializeProperties, which
 * runs BICS_CONS_SET_GET_SESSION_PROP once per instance. That call sends trace and optimization
 * flags and, for a non-master system, the application's own format settings. It also asks for a
 * list of read-ahead parameters, then stores special cell texts, format masks, number separators,
 * flags, time zone, user, capabilities and parameter values. Parameter values go either into a
 * static map shared by every instance or into a per-instance map, as chosen by the service
 * description's static-cache flag. getRsadminParameter answers from that cache and falls back to
 * BICS_CONS_GET_RSADMIN_PARAM for a single name, while getAllProperties and getCachedProperties
 * return whole snapshots.
 */
package com.sap.ip.bi.base.application.service.impl.application;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.application.environment.ICapabilityServiceDescription;
import com.sap.ip.bi.base.application.environment.IMasterSystemSettingsService;
import com.sap.ip.bi.base.application.environment.IMasterSystemSettingsServiceDescription;
import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;

/**
 * Most fields stay null until initialization has run initializeProperties. Which RSADMIN cache is
 * read and written follows getUseStaticCache of the service description at each call.
 */
public class BWMasterSystemSettingsService extends RfcService<IMasterSystemSettingsService> implements
        IMasterSystemSettingsService {

    /**
     * Set at the end of initializeProperties even when the session-properties function is missing,
     * so the backend is asked at most once per instance. It also changes how getRsadminParameter
     * decides whether a cache miss needs a backend call.
     */
    private boolean propertiesInitialized = false;
    /**
     * Display texts for special data cells, copied from E_S_SPECIAL_VALUES.
     */
    private String propertyDataCellDiff0, propertyDataCellNotExist, propertyDataCellOverflow, propertyDataCellMixedValue;
    private Boolean propertyDataCellShowMixedValues;
    private String propertyDataCellNoAuthorization;
    private String propertyStatisticSessionId;
    private String propertyMasterSystemHost;
    private String propertyMasterSystemUser;
    private String propertyRsttTraceId;
    /**
     * Derived from GROUPCHAR and DCPCHAR with fallbacks, so both are non-null after a successful
     * read.
     */
    private Character propertyNumberDecimalSymbol, propertyNumberGroupSymbol;
    /**
     * Backend masks with some letters lowered, so "DD.MM.YYYY" becomes "dd.MM.yyyy" and "HH:MM:SS"
     * becomes "HH:mm:ss".
     */
    private String propertyDateFormatMask, propertyTimeFormatMask;
    private Boolean propertyValidationData;
    /**
     * Filled lazily from RSADMIN the first time getProperty asks for it, then kept for the life of
     * the instance.
     */
    private Integer propertyMaxNumberOfThreads;
    private Boolean propertyStandardTransportSystemActive;
    /**
     * Only set when the backend returns E_TIME_ZONE, otherwise it stays null.
     */
    private TimeZone timeZone;

    // Static caching of RS Administration Parameters
    private static Map<String/* key=RSAdmin parameter name */, String/*
                                                                     * value of
                                                                     * RSAdmin
                                                                     * parameter
                                                                     */> globalRsadminParameters = new HashMap<String, String>();
    /**
     * Serializes the timestamp check and refresh of the static map globalRsadminParameters across
     * instances. Single reads and writes of that map lock the map itself, and a refresh takes that
     * lock inside this one.
     */
    private static Object READ_MONITOR = new Object();
    /**
     * Sentinel meaning the shared map has not been filled by a timestamp-driven refresh. The
     * read-ahead pass only treats the map as complete once the stored timestamp differs from it.
     */
    private static final String RS_ADMINIS_INITIAL = "-INITIAL-";
    /**
     * Value of the timestamp parameter at the last shared refresh. initialization puts it back to
     * the sentinel when the description asks for a cache reset.
     */
    private static String globalRsadminParamTimeStamp = RS_ADMINIS_INITIAL;
    /**
     * Cache used when the static cache is off. A key mapped to null records a name that was looked
     * up without finding a value.
     */
    private final Map<String/* key=RSAdmin parameter name */, String/*
                                                                     * value of
                                                                     * RSAdmin
                                                                     * parameter
                                                                     */> localRsadminParameters = new HashMap<String, String>();
    
    /**
     * Set through specialHandlingParameters from the RSADMIN parameters of the same names.
     */
    private String propertyMasterSystemType;
    private Integer propertyMasterSystemVersion;

    /**
     * Read lazily from RSADMIN. It is true only when the parameter is "X" in either case.
     */
    private Boolean propertyBicsWarmUpCacheForBinding;

    /**
     * The E_T_CAPABILITIES table of the last session-properties call. It is null before
     * initialization or when the backend lacks that table.
     */
    private IRfcTable capabilitiesTable = null;

    @Override
    public IMasterSystemSettingsServiceDescription getServiceDescription() {
        // The cast assumes the service was created from an
        // IMasterSystemSettingsServiceDescription.
        return (IMasterSystemSettingsServiceDescription) super.getServiceDescription();
    }

    /**
     * Maps a property name to a field filled during initialization, so those fields read null
     * before it. Two properties are computed and cached on first request. Any name not matched
     * here is treated as an RSADMIN parameter name and passed to getRsadminParameter, which throws
     * for a null name.
     */
    public Object getProperty (String propertyName) {

        if (ApplicationProperties.PROPERTY_DISPLAY_MIXED_VALUES.getName().equals(propertyName)) {
            return propertyDataCellShowMixedValues;
        } else if (ApplicationProperties.PROPERTY_MASTER_SYSTEM_USER_NAME.getName().equals(propertyName)) {
            return propertyMasterSystemUser;
        } else if (ApplicationProperties.PROPERTY_DISPLAY_VALUE_DIFF0.getName().equals(propertyName)) {
            return propertyDataCellDiff0;
        } else if (ApplicationProperties.PROPERTY_DISPLAY_VALUE_MIXED_VALUE.getName().equals(propertyName)) {
            return propertyDataCellMixedValue;
        } else if (ApplicationProperties.PROPERTY_DISPLAY_VALUE_NO_AUTHORIZATION.getName().equals(propertyName)) {
            return propertyDataCellNoAuthorization;
        } else if (ApplicationProperties.PROPERTY_DISPLAY_VALUE_NOT_EXIST.getName().equals(propertyName)) {
            return propertyDataCellNotExist;
        } else if (ApplicationProperties.PROPERTY_STATISTIC_SESSION_ID.getName().equals(propertyName)) {
            return propertyStatisticSessionId;
        } else if (ApplicationProperties.PROPERTY_DISPLAY_VALUE_OVERFLOW.getName().equals(propertyName)) {
            return propertyDataCellOverflow;
        } else if (ApplicationProperties.PROPERTY_MASTER_SYSTEM_SERVER_NAME.getName().equals(propertyName)) {
            return propertyMasterSystemHost;
        } else if (ApplicationProperties.PROPERTY_NUMBER_DECIMAL_SEPARATOR_SYMBOL.getName().equals(propertyName)) {
            return propertyNumberDecimalSymbol;
        } else if (ApplicationProperties.PROPERTY_NUMBER_GROUP_SEPARATOR_SYMBOL.getName().equals(propertyName)) {
            return propertyNumberGroupSymbol;
        } else if (ApplicationProperties.PROPERTY_TIME_FORMAT_MASK.getName().equals(propertyName)) {
            return propertyTimeFormatMask;
        } else if (ApplicationProperties.PROPERTY_DATE_FORMAT_MASK.getName().equals(propertyName)) {
            return propertyDateFormatMask;
        } else if (ApplicationProperties.PROPERTY_DATA_VALIDATION.getName().equals(propertyName)) {
            return propertyValidationData;
        } else if (ApplicationProperties.PROPERTY_MASTER_SYSTEM_STANDARD_TRANSPORT_SYSTEM.getName().equals(
                propertyName)) {
            return propertyStandardTransportSystemActive;
        } else if (ApplicationProperties.PROPERTY_RSTT_TRACE_ID.getName().equals(propertyName)) {
            return propertyRsttTraceId;
        } else if (ApplicationProperties.PROPERTY_MAX_NUMBER_OF_ADDITIONAL_THREADS.getName().equals(propertyName)) {
            // Lazy initialization
            if (propertyMaxNumberOfThreads == null) {

                // The thread limit comes from an RSADMIN parameter of the same name, fetched
                // through the cache or the backend.
                String numberString = getRsadminParameter(ApplicationProperties.PROPERTY_MAX_NUMBER_OF_ADDITIONAL_THREADS.getName());

                // Examples: missing or "" gives 10, "abc" gives 10 through the catch, "-3" is
                // clamped to 0, and "4" gives 4.
                if (numberString == null || numberString.length() == 0) {
                    propertyMaxNumberOfThreads = new Integer(10);
                } else {
                    try {
                        int number = Integer.parseInt(numberString);
                        if (number < 0) {
                            number = 0;
                        }
                        propertyMaxNumberOfThreads = new Integer(number);
                    } catch (NumberFormatException e) {                        
                        // Set a default value;
                        propertyMaxNumberOfThreads = new Integer(10);
                    }
                }
            }

            return propertyMaxNumberOfThreads;
        } else if (ApplicationProperties.PROPERTY_BICS_WARM_UP_CACHE_FOR_BINDING.getName().equals(propertyName)) {
            if (propertyBicsWarmUpCacheForBinding == null) {
                
                // Despite the variable name, the value is a flag text, not a number.
                String numberString = getRsadminParameter(ApplicationProperties.PROPERTY_BICS_WARM_UP_CACHE_FOR_BINDING
                        .getName());
                
                // Examples: "x" or "X" gives true, while null, "", "Y" or "true" give false. The
                // result is kept, so later changes of the parameter are not seen by this instance.
                if (numberString == null || !numberString.toUpperCase(Locale.ENGLISH).equals("X")) {
                    propertyBicsWarmUpCacheForBinding = new Boolean(false);
                } else {
                    propertyBicsWarmUpCacheForBinding = new Boolean(true);
                }
            }
            
            return propertyBicsWarmUpCacheForBinding;
        } else if (ApplicationProperties.PROPERTY_MASTER_SYSTEM_TYPE.getName().equals(propertyName)) {
            return this.propertyMasterSystemType;
        } else if (ApplicationProperties.PROPERTY_MASTER_SYSTEM_VERSION.getName().equals(propertyName)) {
            return this.propertyMasterSystemVersion;
        } else {
            
            // Lazy initialization
            return getRsadminParameter(propertyName);
        }
    }

    @Override
    public boolean isShareable () {
        // One instance may serve several users, which is why cached values are read without
        // per-caller state.
        return true;
    }

    /**
     * The RFC pre- and post-processing hooks have no work to do here.
     */
    @Override
    public void doPostProcessing (IRfcFunction function) {
        // Nothing
    }

    @Override
    public void doPreProcessing (IRfcFunction function) {
        // Nothing
    }

    /**
     * Base setup and teardown only run when the service is applicable. initializeProperties runs
     * either way, and a missing function is tolerated there.
     */
    @Override
    public void initialization () {

        // Default initialization.
        if (super.isApplicable()) {
            super.initialization();
        }

        // Only/Always call during initialization!
        if (getServiceDescription().isResetStaticCachesOnce()) {
            // Clearing the shared map and putting the timestamp back to the sentinel makes the
            // next read-ahead refill the map, even when the backend timestamp is unchanged. The
            // empty map also forces read-ahead for non-master systems.
            synchronized (READ_MONITOR) {
                globalRsadminParameters.clear();
            }
            globalRsadminParamTimeStamp = RS_ADMINIS_INITIAL;
        }

        // Loads everything once; later calls return at once because propertiesInitialized is set.
        initializeProperties();
    }

    @Override
    public void destroy () {

        // Default de-initialization.
        if (super.isApplicable()) {
            super.destroy();
        }
    }

    /**
     * Runs one round trip to the backend. It first fills importing fields and the read-ahead
     * request, executes, and then copies exports into fields and caches.
     */
    private void initializeProperties () {

        // Check, that this is done only once
        if (!propertiesInitialized) {

            // Returns null when the function does not exist. Then nothing is read, but the
            // instance is still marked initialized.
            IRfcFunction function = getRfcProxy().createFunctionWithGracefulFailure("BICS_CONS_SET_GET_SESSION_PROP");

            if (function == null) {
                /*
                 * BICS_CONS_SET_GET_SESSION_PROP is missing: graceful failure,
                 * nothing is read
                 */
            } else {

                IRfcStructure importing = function.getImportingParameters();
                // Bit 2 of the trace mode wins over bit 1. For example, mode 3 sends "C", mode 1
                // sends "X", and mode 0 sends nothing.
                if ((getApplication().getSessionAnchor().getTraceMode() & 2) > 0) {
                    // Each optional field is set only if the backend interface has it, so older
                    // interfaces still work.
                    if (importing.hasField("I_TRACE")) {
                        importing.set("I_TRACE", "C");
                    }
                } else if ((getApplication().getSessionAnchor().getTraceMode() & 1) > 0) {
                    if (importing.hasField("I_TRACE")) {
                        importing.set("I_TRACE", "X");
                    }
                }

                if (getApplication().hasSystemMessageAccessOnStepClose() && importing.hasField("I_SYSTEM_MESSAGE_OPTIMIZATION")) {
                    importing.set("I_SYSTEM_MESSAGE_OPTIMIZATION", true);
                }

                if (getApplication().isProfilingActive() && importing.hasField("I_KEEP_STATISTIC_INFOS")) {
                    importing.set("I_KEEP_STATISTIC_INFOS", true);
                }
                
                // A non-master system sends the application's own masks and separators in upper
                // case. The values read back from E_S_GLOBAL_SETTINGS below then reflect them.
                if (!this.getSystemDescription().isMasterSystem()) {
                    if (importing.hasField("I_S_GLOBAL_SETTINGS")) {
                        IRfcStructure globalSettings = importing.getStructure("I_S_GLOBAL_SETTINGS");

                        String value = getApplication().getProperties().getStringValue(
                                ApplicationProperties.PROPERTY_DATE_FORMAT_MASK, null,
                                IPropertiesAccess.Normalize.UPPER_CASE);
                        globalSettings.set("MASK_DATE", value);
                        
                        value = getApplication().getProperties().getStringValue(
                                ApplicationProperties.PROPERTY_TIME_FORMAT_MASK, null,
                                IPropertiesAccess.Normalize.UPPER_CASE);
                        globalSettings.set("MASK_TIME", value);
                        
                        value = getApplication().getProperties().getStringValue(
                                ApplicationProperties.PROPERTY_NUMBER_DECIMAL_SEPARATOR_SYMBOL, null,
                                IPropertiesAccess.Normalize.UPPER_CASE);
                        globalSettings.set("DCPCHAR", value);

                        value = getApplication().getProperties().getStringValue(
                                ApplicationProperties.PROPERTY_NUMBER_GROUP_SEPARATOR_SYMBOL, null,
                                IPropertiesAccess.Normalize.UPPER_CASE);
                        globalSettings.set("GROUPCHAR", value);
                    }
                }

                // if set - the system returns a list of rsadmin parameters in
                // parameter E_T_READ_AHEAD_PROPERTIES.   
                Set<RSAdminParameter> rsAdminParameters = getApplication().getRSAdminParameters();

                // The read-ahead table is filled before execute and read from the same tables
                // structure after it.
                IRfcStructure tables = function.getTablesParameters();

                // Read-ahead is skipped only for a non-master system that uses the static cache
                // while the shared map already holds entries. In that case, values come from the
                // shared map or from single lookups.
                boolean useReadAheadProperties = !getServiceDescription().getUseStaticCache()
                        || getSystemDescription().isMasterSystem() || globalRsadminParameters.isEmpty();

                if (useReadAheadProperties) {
                    if (tables.hasField("E_T_READ_AHEAD_PROPERTIES")) {
                        IRfcTable parameters = tables.getTable("E_T_READ_AHEAD_PROPERTIES");
                        // Each configured parameter name becomes one row with only OBJECT set. The
                        // backend returns the values in VALUE of the same table.
                        for (RSAdminParameter rsAdminParameter : rsAdminParameters) {
                            IRfcStructure str = parameters.createNewStructureOfTableRowType();
                            str.set("OBJECT", rsAdminParameter.getName());
                            parameters.appendRow(str);
                        }
                    }
                }

                function.execute();

                IRfcStructure exporting = function.getExportingParameters();

                // Get special cell values
                IRfcStructure SPECIAL_VALUES = exporting.getStructure("E_S_SPECIAL_VALUES");
                // The structure is read without a hasField check, so this part of the interface is
                // expected to exist.
                propertyDataCellDiff0 = SPECIAL_VALUES.getString("DATA_CELL_DIFF0");
                propertyDataCellNotExist = SPECIAL_VALUES.getString("DATA_CELL_NOT_EXIST");
                propertyDataCellOverflow = SPECIAL_VALUES.getString("DATA_CELL_OVERFLOW");
                propertyDataCellMixedValue = SPECIAL_VALUES.getString("DATA_CELL_MIXED_VALUE");
                propertyDataCellShowMixedValues = new Boolean(SPECIAL_VALUES.getBoolean("DATA_CELL_SHOW_MIXED_VALUES"));
                propertyDataCellNoAuthorization = SPECIAL_VALUES.getString("DATA_CELL_NO_AUTHORIZATION");

                propertyStatisticSessionId = exporting.getString("E_STATISTIC_SESSION_ID");
                propertyMasterSystemHost = exporting.getString("E_HOST");

                // Read format masks in an appropriate way
                IRfcStructure globalSettings = exporting.getStructure("E_S_GLOBAL_SETTINGS");
                // Only 'D' and 'Y' are lowered in the date mask, so 'M' stays the month. Only 'M'
                // and 'S' are lowered in the time mask.
                propertyDateFormatMask = globalSettings.getString("MASK_DATE").replace('D', 'd').replace('Y', 'y');
                propertyTimeFormatMask = globalSettings.getString("MASK_TIME").replace('M', 'm').replace('S', 's');

                // Get Group symbol for numbers
                String groupingChar = globalSettings.getString("GROUPCHAR");
                // An empty, null or "_" group character means a space. Otherwise only the first
                // character is used.
                if (groupingChar == null || groupingChar.length() == 0 || "_".equals(groupingChar)) {
                    propertyNumberGroupSymbol = new Character(' ');                    
                } else {
                    propertyNumberGroupSymbol = new Character(groupingChar.charAt(0));
                }

                // Get Decimal symbol for numbers
                String decimalChar = globalSettings.getString("DCPCHAR");
                // Without DCPCHAR, the decimal symbol is ',' when grouping uses '.', and '.' in
                // every other case. For example, a group of ',' or ' ' gives '.'.
                if (decimalChar == null || decimalChar.length() == 0) {
                    if ('.' == propertyNumberGroupSymbol.charValue()) {
                        propertyNumberDecimalSymbol = new Character(',');
                    } else if (',' == propertyNumberGroupSymbol.charValue()) {
                        propertyNumberDecimalSymbol = new Character('.');
                    } else {
                        propertyNumberDecimalSymbol = new Character('.');
                    }
                } else {
                    propertyNumberDecimalSymbol = new Character(decimalChar.charAt(0));
                }

                propertyValidationData = new Boolean(exporting.getBoolean("E_VALIDATE_DATA"));

                // Check if we are under Standard-Transport-System.
                propertyStandardTransportSystemActive = new Boolean(exporting.getBoolean("E_STANDARD_CTO_ACTIVE"));
                
                // Trace id, time zone and user are optional exports, so the fields keep their
                // earlier values when absent.
                if (exporting.hasField("E_TRACE_ID")) {
                    propertyRsttTraceId = exporting.getString("E_TRACE_ID");
                }
                
                // Get the user's default time zone - if field is available
                if (exporting.hasField("E_TIME_ZONE")) {
                    // The time zone is built from the executed function, after its exports are
                    // available.
                    timeZone = new BWMasterSystemTimeZone(function);
                }
               
                if (exporting.hasField("E_USER")) {
                    this.propertyMasterSystemUser = exporting.getString("E_USER");
                }
                
                // capabilities
                tables = function.getTablesParameters();
                if (tables.hasField("E_T_CAPABILITIES")) {
                    this.capabilitiesTable = tables.getTable("E_T_CAPABILITIES");
                    // Creates a capability service for the same system alias and hands it the
                    // capabilities table under the key BW_CAPABILITIES.
                    ICapabilityServiceDescription serviceDesc = ICapabilityService.SERVICE_TYPE
                            .createServiceDescription(getServiceManager());
                    serviceDesc.setSystemAlias(this.getSystemDescription().getSystemAlias());
                    serviceDesc.getPropertiesExt().put("BW_CAPABILITIES", this.capabilitiesTable);
                    serviceDesc.createService(getServiceManager(), this.getSystemDescription());
                }

                if (useReadAheadProperties) {
                    // Save read-ahead properties (rsadmin parameters) in
                    // memory.
                    if (tables.hasField("E_T_READ_AHEAD_PROPERTIES")) {
                        IRfcTable parameters = tables.getTable("E_T_READ_AHEAD_PROPERTIES");
                        String objectName;
                        String objectValue;
                        // True once the shared map holds a complete timestamp-driven load, so the
                        // row-by-row refill below is skipped.
                        boolean allLoadedNow = false;

                        // With the static cache, the rows are scanned only to find the timestamp
                        // parameter, which decides whether the whole shared map is reloaded.
                        if (getServiceDescription().getUseStaticCache()) {
                            parameters.beforeFirstRow();
                            while (parameters.nextRow()) {
                                objectName = parameters.getString("OBJECT");
                                objectValue = getValueForParameterConsideringEmptyMark(parameters);

                                if (objectName != null && objectName.length() > 0) {
                                    if (ApplicationProperties.PROPERTY_JAVA_RSADMIN_TIME_STAMP.getName().equals(
                                            objectName)
                                            && getServiceDescription().getUseStaticCache()) {
                                        /*
                                         * if global STATIC rsadmin timestamp
                                         * has changed or is not yet set up,
                                         * refresh and set static global
                                         * rsadmin parameters.
                                         */
                                        synchronized (READ_MONITOR) {
                                            // A refresh happens when the returned timestamp
                                            // differs from the stored one. While an RFC trace
                                            // replay is active, a refresh happens only if the
                                            // stored timestamp is the empty string. The sentinel
                                            // has length 9, so it does not count as empty.
                                            if (!(globalRsadminParamTimeStamp.equals(objectValue))
                                                    && !(getSessionAnchor().isRfcTraceReplayActive() && globalRsadminParamTimeStamp.length() > 0)) {
                                                synchronized (globalRsadminParameters) {
                                                    // A refresh replaces the shared map with every row
                                                    // of this response and keeps the type and version
                                                    // fields in step through specialHandlingParameters.
                                                    globalRsadminParameters.clear();
                                                    parameters.beforeFirstRow();
                                                    while (parameters.nextRow()) {
                                                        String key = parameters.getString("OBJECT");
                                                        String value = getValueForParameterConsideringEmptyMark(parameters);
                                                        if (key != null && key.length() > 0) {

                                                            specialHandlingParameters(key, value);

                                                            globalRsadminParameters.put(key, value);

                                                        }
                                                    }
                                                    // A null timestamp is stored as "", so equals on the
                                                    // static field never sees null, and the entry
                                                    // differs from the sentinel.
                                                    objectValue = objectValue == null ? "" : objectValue;
                                                }
                                                globalRsadminParamTimeStamp = objectValue;
                                                // Rewinds the cursor that the inner loop moved to
                                                // the end.
                                                parameters.beforeFirstRow();
                                            }

                                            // Any instance that finds the shared map already
                                            // loaded takes type and version from it, even without
                                            // refreshing. For example, a second session with the
                                            // same timestamp skips the reload but still sets both
                                            // fields. It then stops scanning.
                                            if (!globalRsadminParamTimeStamp.equals(RS_ADMINIS_INITIAL)) {
                                                allLoadedNow = true;
                                                specialHandlingParameters(
                                                                          ApplicationProperties.PROPERTY_MASTER_SYSTEM_TYPE
                                                                                  .getName(),
                                                                          globalRsadminParameters
                                                                                  .get(ApplicationProperties.PROPERTY_MASTER_SYSTEM_TYPE
                                                                                          .getName()));
                                                specialHandlingParameters(
                                                                          ApplicationProperties.PROPERTY_MASTER_SYSTEM_VERSION
                                                                                  .getName(),
                                                                          globalRsadminParameters
                                                                                  .get(ApplicationProperties.PROPERTY_MASTER_SYSTEM_VERSION
                                                                                          .getName()));
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Without a complete shared load, every row is copied into the active
                        // cache. In the static case, this path does not update the type and
                        // version fields.
                        if (!allLoadedNow) {
                            // Go through parameters and refill (either static or
                            // local) cache.
                            parameters.beforeFirstRow();
                            while (parameters.nextRow()) {
                                objectName = parameters.getString("OBJECT");
                                objectValue = getValueForParameterConsideringEmptyMark(parameters);

                                if (objectName != null && objectName.length() > 0) {
                                    if (getServiceDescription().getUseStaticCache()) {
                                        synchronized (globalRsadminParameters) {
                                            globalRsadminParameters.put(objectName, objectValue);
                                        }
                                    } else {

                                        specialHandlingParameters(objectName, objectValue);
                                        localRsadminParameters.put(objectName, objectValue);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        
            // Remember status.
            propertiesInitialized = true;
        }
    }

    /**
     * Maps the backend encoding: "" means no value and becomes null, while the mark "<empty>"
     * means an explicitly empty value and becomes "". Every other value is returned as is.
     */
    private String getValueForParameterConsideringEmptyMark (IRfcTable parameters) {

        String value = parameters.getString("VALUE");
        if ("".equals(value)) {
            value = null;
        }

        /*
         * Special mark for empty values
         */
        if ("<empty>".equals(value)) {
            value = "";
        }

        return value;
    }
    
    /**
     * The type is copied as is. For the version, null, empty or non-numeric gives 0 and a positive
     * number is taken. Zero or a negative number leaves the previous value, so "0" keeps whatever
     * was set before, which may be null.
     */
    private void specialHandlingParameters (String name, String value) {
        // Keeps the properties for master system type and version in sync
        // with the corresponding rsadmin parameters
        if (ApplicationProperties.PROPERTY_MASTER_SYSTEM_TYPE.getName().equals(name)) {
            this.propertyMasterSystemType = value;
        } else if (ApplicationProperties.PROPERTY_MASTER_SYSTEM_VERSION.getName().equals(name)) {
            String numberString = value;
            if (numberString == null || numberString.length() <= 0) {
                this.propertyMasterSystemVersion = new Integer(0);
            } else {
                try {
                    int number = Integer.parseInt(numberString);
                    if (number > 0) {
                        this.propertyMasterSystemVersion = new Integer(number);
                    }
                } catch (NumberFormatException e) {                      
                    this.propertyMasterSystemVersion = new Integer(0);                    
                }
            }
        }
    }
    
    /**
     * Acts only for an applicable service, and does nothing when the backend lacks the function.
     */
    public void setSystemMessageDisplayOnceADay (boolean onceADay) {

        if (super.isApplicable()) {
            IRfcFunction function = getRfcProxy().createFunctionWithGracefulFailure("BICS_CONS_SET_SYSTEM_MSG_MODE");

            if (function == null) {
                /*
                 * BICS_CONS_SET_SYSTEM_MSG_MODE is missing: graceful failure,
                 * nothing is set
                 */
            } else {
                IRfcStructure importing = function.getImportingParameters();
                importing.set("I_ACTIVE", onceADay);
                function.execute();
            }
        }
    }

    /**
     * Null until initialization has read E_TIME_ZONE.
     */
    public TimeZone getUsersDefaultTimeZone () {
        return timeZone;
    }

    /**
     * Looks up one RSADMIN parameter, first in the active cache and then, if needed, with a
     * single-name backend call whose result is cached. Lookup failures are swallowed and give
     * null.
     */
    private String getRsadminParameter (String name) {

        // A null name could not be cached or sent, so it fails at once.
        if (name == null) {
            throw new BIBaseRuntimeException("Requested Admin Parameter is null.");
        }

        String value = null;

        // Check in either static (shared) or local (session specific) cache. 
        boolean alreadyLoaded = false;

        if (getServiceDescription().getUseStaticCache()) {
            synchronized (globalRsadminParameters) {
                value = globalRsadminParameters.get(name);
                // containsKey tells a stored null, meaning looked up and not found, from a name
                // never looked up.
                alreadyLoaded = globalRsadminParameters.containsKey(name);
            }
        } else {
            value = localRsadminParameters.get(name);
            alreadyLoaded = localRsadminParameters.containsKey(name);
        }

        // After initialization, read-ahead names and earlier lookups count as loaded, so no backend
        // call is made for them.
        if (propertiesInitialized) {
            // After initialization, a null value counts as loaded only when the name is one of the
            // configured read-ahead parameters or is already a cache key. For example, an
            // unconfigured name never seen before triggers a backend call, but a configured name
            // with no value does not.
            boolean foundInCache = alreadyLoaded;
            alreadyLoaded = true;

            if (value == null) {
                Set<RSAdminParameter> rsAdminParameters = getApplication().getRSAdminParameters();
                // Membership is tested with a probe object built from the name.
                if (!rsAdminParameters.contains(new RSAdminParameter(name, 0, null))) {
                    // Do not mark this parameter as loaded, since
                    // - it is neither a parameter that is read in
                    // - nor a parameter for which there is a value
                    alreadyLoaded = foundInCache;
                }
            }
        }

        // Before initialization, a cached null is tried again. After it, only names judged not
        // loaded above reach the backend.
        if (!alreadyLoaded || (value == null && !propertiesInitialized)) {
            // Load system-information from backend system
            try {
                // The non-graceful variant fails when the function is missing, and the catch below
                // turns that failure into a null value.
                IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure(
                        "BICS_CONS_GET_RSADMIN_PARAM");

                IRfcStructure tables = function.getTablesParameters();

                // Fill C_T_PARAMETER with name of parameter
                IRfcTable parameters = tables.getTable("C_T_PARAMETER");
                // The request is one row holding the name. The backend writes the value into VALUE
                // of that row.
                parameters.appendRow();
                parameters.set("OBJECT", name);

                function.execute();

                // Get exporting parameters
                parameters = tables.getTable("C_T_PARAMETER");

                // Only the first returned row is read.
                if (parameters.size() > 0) {
                    parameters.firstRow();
                    value = getValueForParameterConsideringEmptyMark(parameters);
                }
            } catch (Throwable t) {
                // Ignored, the value stays unread
            }

            // The name is stored even when the value is null, so later lookups after
            // initialization skip the backend. An existing entry is never overwritten, so a value
            // fetched for a name cached as null before initialization is returned but not stored.
            if (getServiceDescription().getUseStaticCache()) {
                synchronized (globalRsadminParameters) {
                    if (!globalRsadminParameters.containsKey(name)) {
                        globalRsadminParameters.put(name, value);
                    }
                }
            } else {
                if (!localRsadminParameters.containsKey(name)) {
                    localRsadminParameters.put(name, value);
                }
            }
        }

        return value;

    }

    /**
     * Executing with an empty C_T_PARAMETER table returns every parameter. Each row is put into
     * the active cache, overwriting existing entries, and any failure leaves the cache as it was.
     */
    private void getRsadminParameters () {
        IRfcFunction function;
        IRfcStructure tables;
        String name;
        String value;
        try {
            function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_CONS_GET_RSADMIN_PARAM");

            tables = function.getTablesParameters();

            // Execute without parameters to get all parameters
            function.execute();

            // Get exporting parameters
            IRfcTable parameters = tables.getTable("C_T_PARAMETER");

            if (getServiceDescription().getUseStaticCache()) {
                synchronized (globalRsadminParameters) {
                    if (parameters.size() > 0) {
                        while (parameters.nextRow()) {
                            name = parameters.getString("OBJECT");
                            value = getValueForParameterConsideringEmptyMark(parameters);

                            globalRsadminParameters.put(name, value);
                        }
                    }
                }
            } else {
                if (parameters.size() > 0) {
                    while (parameters.nextRow()) {
                        name = parameters.getString("OBJECT");
                        value = getValueForParameterConsideringEmptyMark(parameters);

                        localRsadminParameters.put(name, value);
                    }
                }
            }
        } catch (Throwable t) {
            // Ignored, the cache stays as it is
        }

    }

    // Returns a list of all RSADMIN parameters that have been read so far and
    // are stored in
    // the cache of BWMasterSystemSettingsService
    public Properties getCachedProperties () {
        // Null names are skipped and null values become "", because Properties, being a Hashtable,
        // rejects null keys and values.
        Map<String, String> cachedRsadminParameters = new HashMap<String, String>();
        String name, value;

        if (getServiceDescription().getUseStaticCache()) {
            synchronized (globalRsadminParameters) {
                Iterator<String> nameIterator = globalRsadminParameters.keySet().iterator();
                while (nameIterator.hasNext()) {
                    name = nameIterator.next();
                    value = globalRsadminParameters.get(name);
                    if (name != null) {
                        if (value == null) {
                            value = "";
                        }
                        cachedRsadminParameters.put(name, value);
                    }
                }
            }
        } else {
            Iterator<String> nameIterator = localRsadminParameters.keySet().iterator();
            while (nameIterator.hasNext()) {
                name = nameIterator.next();
                value = localRsadminParameters.get(name);
                if (name != null) {
                    if (value == null) {
                        value = "";
                    }
                    cachedRsadminParameters.put(name, value);
                }
            }
        }
        // The result is a copy, so changing it does not change either cache.
        Properties result = new Properties();
        result.putAll(cachedRsadminParameters);
        return result;
    }

    // Returns a list of all RSADMIN parameters
    // If putIntoCache == true the RSADMIN parameters are also stored in the
    // local or static cache
    // of BWMasterSystemSettingsService
    public Properties getAllProperties (boolean putIntoCache) {
        // Loads all parameters into the active cache and then returns a snapshot of that cache,
        // which may also hold names from earlier lookups.
        if (putIntoCache) {
            getRsadminParameters();
            return getCachedProperties();
        } else {
            // This path leaves both caches untouched and returns an empty Properties if the call
            // fails.
            Map<String, String> rsadminParameters = new HashMap<String, String>();
            IRfcFunction function;
            IRfcStructure tables;
            String name;
            String value;
            try {
                function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_CONS_GET_RSADMIN_PARAM");

                tables = function.getTablesParameters();

                // Execute without parameters to get all parameters
                function.execute();

                // Get exporting parameters
                IRfcTable parameters = tables.getTable("C_T_PARAMETER");

                if (parameters.size() > 0) {
                    while (parameters.nextRow()) {
                        name = parameters.getString("OBJECT");
                        value = getValueForParameterConsideringEmptyMark(parameters);
                        if (name != null) {
                            if (value == null) {
                                value = "";
                            }
                            rsadminParameters.put(name, value);
                        }
                    }
                }
            } catch (Throwable t) {
                // Ignored, an empty result is returned
            }
            Properties result = new Properties();
            result.putAll(rsadminParameters);
            return result;
        }
    }
    
    /**
     * Null before initialization or when the backend did not return E_T_CAPABILITIES.
     */
    public IRfcTable getCapabilitiesTable() {
        return this.capabilitiesTable;
    }
}
