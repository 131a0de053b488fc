package com.sap.ip.bi.portalrfc.services.test;

import com.sap.ip.bi.base.portal.service.logger.IBIPortalLoggerConfigurationService;
import com.sap.mw.jco.JCO;
import com.sap.security.api.IUser;
import com.torberel.portal.prt.logger.Level;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.notification.TopicDataContainer;

/**
 * Useful methods to work with the logger service.
 * 
 */
final class LoggerImpl {

    private static final String EXPORT_LOG_LEVEL = "E_LOG_LEVEL";

    private static final String EXPORT_TRACE_LEVEL = "E_TRACE_LEVEL";

    private static final String EXPORT_LEVEL_LIST = "E_LEVEL_LIST";

    private static final String IMPORT_LOG_LEVEL = "I_LOG_LEVEL";

    private static final String EXCEPTION_LOG_LEVEL_UNKNOWN = "LOG_LEVEL_UNKNOWN";

    private static final String IMPORT_TRACE_LEVEL = "I_TRACE_LEVEL";

    private static final String EXCEPTION_TRACE_LEVEL_UNKNOWN = "TRACE_LEVEL_UNKNOWN";

    private static final String I_CLUSTER_ID = "I_CLUSTER_ID";

    static final String RSWR_LOGGER_CONFIG_GET = "RSWR_LOGGER_CONFIG_GET";

    static final String RSWR_LOGGER_CONFIG_SET = "RSWR_LOGGER_CONFIG_SET";

    private static final String EXCEPTION_CLUSTER_ERROR = "CLUSTER_ERROR";

    private static final String RETURN_CODE = "RETURN_CODE";

    /**
     * Handles the request from the ABAP backend in case of RSWR_LOGGER_CONFIG_GET.
     * 
     * @param function the source function
     * @param user the user
     * @return the enriched function
     */
    public static JCO.Function handleRequestForRSWR_LOGGER_CONFIG_GET(JCO.Function function, IUser user, BIPortalRfcTest portalRfcTest) {
        JCO.ParameterList importing = function.getImportParameterList();
        String clusterId = importing.getString(I_CLUSTER_ID);

        String logLevel = null;
        String traceLevel = null;
        String levelList = null;
        // A null or empty cluster id means the local node answers. Any other value is sent to that
        // node and must name a non-dispatcher server.
        if (clusterId != null && !"".equals(clusterId)) {
            TopicDataContainer request = new TopicDataContainer(RSWR_LOGGER_CONFIG_GET);
            TopicDataContainer response = null;
            try {
                response = ClusterImpl.publishAndWait(clusterId, request);
            } catch (Throwable t) { // catch errors as well
                JCO.AbapException clusterError = function.getException(EXCEPTION_CLUSTER_ERROR);
                // The exception object comes from the function definition, so its stack is
                // refreshed to this throw point.
                clusterError.fillInStackTrace();
                throw clusterError;
            }
            // These topic names must match those written by handleTopicForRSWR_LOGGER_CONFIG_GET
            // on the remote node.
            logLevel = ClusterImpl.getStringTopic(response, EXPORT_LOG_LEVEL);
            traceLevel = ClusterImpl.getStringTopic(response, EXPORT_TRACE_LEVEL);
            levelList = ClusterImpl.getStringTopic(response, EXPORT_LEVEL_LIST);
        } else {
            logLevel = getLogLevel();
            traceLevel = getTraceLevel();
            levelList = getLevelList();
        }

        JCO.ParameterList exportParameterList = function.getExportParameterList();

        exportParameterList.setValue(logLevel, EXPORT_LOG_LEVEL);
        exportParameterList.setValue(traceLevel, EXPORT_TRACE_LEVEL);
        exportParameterList.setValue(levelList, EXPORT_LEVEL_LIST);

        return function;
    }

    /**
     * Handles the request from the other cluster element in case of RSWR_LOGGER_CONFIG_GET.
     * 
     * @param request the source topic data container
     * @return the enriched topic data container
     */
    static TopicDataContainer handleTopicForRSWR_LOGGER_CONFIG_GET(TopicDataContainer request) {
        String logLevel = getLogLevel();
        String traceLevel = getTraceLevel();
        String levelList = getLevelList();

        TopicDataContainer response = new TopicDataContainer(RSWR_LOGGER_CONFIG_GET);
        ClusterImpl.addStringTopic(response, EXPORT_LOG_LEVEL, logLevel);
        ClusterImpl.addStringTopic(response, EXPORT_TRACE_LEVEL, traceLevel);
        ClusterImpl.addStringTopic(response, EXPORT_LEVEL_LIST, levelList);

        return response;
    }

    /**
     * Gets the log level.
     * 
     * @return the log level
     */
    private static String getLogLevel() {
        IBIPortalLoggerConfigurationService loggerConfiguration = (IBIPortalLoggerConfigurationService) PortalRuntime.getRuntimeResources().getService(
                "com.sap.ip.bi.portallogger.loggerservice");
        Level logLevel = loggerConfiguration.getLogLevel();
        String logLevelString = logLevel.toString();
        return logLevelString;
    }

    /**
     * Gets the trace level.
     * 
     * @return the trace level
     */
    private static String getTraceLevel() {
        IBIPortalLoggerConfigurationService loggerConfiguration = (IBIPortalLoggerConfigurationService) PortalRuntime.getRuntimeResources().getService(
                "com.sap.ip.bi.portallogger.loggerservice");
        Level traceLevel = loggerConfiguration.getTraceLevel();
        String traceLevelString = traceLevel.toString();
        return traceLevelString;
    }

    /**
     * Gets the level list, separated by blanks.
     * 
     * @return the level list
     */
    private static String getLevelList() {
        IBIPortalLoggerConfigurationService loggerConfiguration = (IBIPortalLoggerConfigurationService) PortalRuntime.getRuntimeResources().getService(
                "com.sap.ip.bi.portallogger.loggerservice");
        Level[] levels = loggerConfiguration.getAllLevels();
        String levelList = null;
        // This builds a blank-separated list, for example three levels give "L1 L2 L3". An empty
        // level array returns null.
        for (Level level : levels) {
            if (levelList == null) {
                levelList = level.toString();
            } else {
                levelList += " " + level.toString();
            }
        }
        return levelList;
    }

    /**
     * Handles the request from the ABAP backend in case of RSWR_LOGGER_CONFIG_SET.
     * 
     * @param function the source function
     * @param user the user
     * @return the enriched function
     */
    public static JCO.Function handleRequestForRSWR_LOGGER_CONFIG_SET(JCO.Function function, IUser user, BIPortalRfcTest portalRfcTest) {
        JCO.ParameterList importParameterList = function.getImportParameterList();
        String logLevel = importParameterList.getString(IMPORT_LOG_LEVEL);
        String traceLevel = importParameterList.getString(IMPORT_TRACE_LEVEL);

        TopicDataContainer request = new TopicDataContainer(RSWR_LOGGER_CONFIG_SET);
        ClusterImpl.addStringTopic(request, IMPORT_LOG_LEVEL, logLevel);
        ClusterImpl.addStringTopic(request, IMPORT_TRACE_LEVEL, traceLevel);

        TopicDataContainer[] responses = null;
        try {
            // The new levels are sent to every cluster element, including this one, through its
            // topic handler.
            responses = ClusterImpl.broadcastAndWait(request);
        } catch (Throwable t) { // catch errors as well
            JCO.AbapException clusterError = function.getException(EXCEPTION_CLUSTER_ERROR);
            clusterError.fillInStackTrace();
            throw clusterError;
        }

        // The first non-zero return code aborts with an exception. Nodes that replied earlier with
        // 0 have already applied the new levels, and nothing rolls them back.
        for (TopicDataContainer response : responses) {
            int returnCode = ClusterImpl.getIntTopic(response, RETURN_CODE);

            // These codes must match those set in handleTopicForRSWR_LOGGER_CONFIG_SET: 0 success,
            // 1 unknown log level, 2 unknown trace level.
            if (returnCode == 0) {
                // Success.
            } else if (returnCode == 1) {
                JCO.AbapException logLevelUnknownException = function.getException(EXCEPTION_LOG_LEVEL_UNKNOWN);
                logLevelUnknownException.fillInStackTrace();
                throw logLevelUnknownException;
            } else if (returnCode == 2) {
                JCO.AbapException traceLevelUnknownException = function.getException(EXCEPTION_TRACE_LEVEL_UNKNOWN);
                traceLevelUnknownException.fillInStackTrace();
                throw traceLevelUnknownException;
            } else {
                // Any other code is outside the agreed 0 to 2 range and is reported as a generic
                // ABAP exception.
                throw new JCO.AbapException("Internal Error");
            }
        }
        return function;
    }

    /**
     * Handles the request from the other cluster element in case of RSWR_LOGGER_CONFIG_SET.
     * 
     * @param request the source topic data container
     * @return the enriched topic data container
     */
    static TopicDataContainer handleTopicForRSWR_LOGGER_CONFIG_SET(TopicDataContainer request) {
        String logLevel = ClusterImpl.getStringTopic(request, IMPORT_LOG_LEVEL);
        String traceLevel = ClusterImpl.getStringTopic(request, IMPORT_TRACE_LEVEL);

        TopicDataContainer response = new TopicDataContainer(RSWR_LOGGER_CONFIG_SET);

        // The log level is applied before the trace level. If it fails, code 1 is returned and the
        // trace level is left untouched. If the trace level then fails, the new log level stays
        // applied.
        try {
            setLogLevel(logLevel);
        } catch (IllegalArgumentException iae) {
            ClusterImpl.addIntTopic(response, RETURN_CODE, 1); // Log level unknown
            return response;
        }

        try {
            setTraceLevel(traceLevel);
        } catch (IllegalArgumentException iae) {
            ClusterImpl.addIntTopic(response, RETURN_CODE, 2); // Trace level unknown
            return response;
        }
        ClusterImpl.addIntTopic(response, RETURN_CODE, 0); // Success

        return response;
    }

    /**
     * Set the log level according to the string value.
     * 
     * @param logLevelString the string containing the level
     * @throws IllegalArgumentException if the string does not contain a valid log level
     */
    private static void setLogLevel(String logLevelString) {
        IBIPortalLoggerConfigurationService loggerConfiguration = (IBIPortalLoggerConfigurationService) PortalRuntime.getRuntimeResources().getService(
                "com.sap.ip.bi.portallogger.loggerservice");
        // An empty string means "leave unchanged", so ABAP can set just one of the two levels.
        if (!"".equals(logLevelString)) {
            // Exception if parse fails.
            Level logLevel = Level.parse(logLevelString);

            Level oldLogLevel = loggerConfiguration.getLogLevel();
            // The setter is called only when the level actually changes, so a repeated request has
            // no effect.
            if (!oldLogLevel.equals(logLevel)) {
                loggerConfiguration.setLogLevel(logLevel);
            }
        }
    }

    /**
     * Set the trace level according to the string value.
     * 
     * @param traceLevelString the string containing the level
     * @throws IllegalArgumentException if the string does not contain a valid trace level
     */
    private static void setTraceLevel(String traceLevelString) {
        IBIPortalLoggerConfigurationService loggerConfiguration = (IBIPortalLoggerConfigurationService) PortalRuntime.getRuntimeResources().getService(
                "com.sap.ip.bi.portallogger.loggerservice");
        // An empty string leaves the trace level unchanged, and the setter is called only on an
        // actual change.
        if (!"".equals(traceLevelString)) {
            // Exception if parse fails.
            Level traceLevel = Level.parse(traceLevelString);

            Level oldTraceLevel = loggerConfiguration.getTraceLevel();
            if (!oldTraceLevel.equals(traceLevel)) {
                loggerConfiguration.setTraceLevel(traceLevel);
            }
        }
    }
}
