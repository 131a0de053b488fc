/*
 * Confirms that the engine has an RFC listener registered for each function module in
 * REQUIRED_RFC_LISTENERS. The collected listener data comes from the shared settings map, and
 * hasRfcListener is asked about each name in turn. Each missing name adds its own error, with a
 * remedy that points to the engine's RFC service and the BI archives. The check sets no status
 * itself when every listener is present.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractCheck;
import com.sap.ip.bi.supportdesk.j2ee.impl.J2eeRfcListeners;

public class J2eeRfcListenersCheck extends AbstractCheck {

    /**
     * The names are matched one by one through hasRfcListener, and the errors follow the order of
     * this array. The list holds the BI Java function modules the ABAP side calls on this engine.
     */
    private static final String[] REQUIRED_RFC_LISTENERS = { "BICS_CONS_GET_VIEW_DEF_J_PROXY",
            "RSDAS_X_PROV_DESCRIBE_PROXY", "RSDAS_X_PROV_OBJECT_DET_PROXY", "RSDAS_X_PROV_PROCESS_PROXY",
            "RSOBJS_GET_PORTAL_VIEWS_RFC", "RSOD_MIGRATE_DOCUMENT_PROXY", "RSPOR_NODES_READ", "RSPOR_NODES_SAVE",
            "RSPOR_PORTAL_CALL", "RSPOR_SETUP_CHECK", "RSPOR_SHORT_TO_URL_CONVERT", "RSPOR_URL_TO_SHORT_CONVERT",
            "RSRD_BROADCASTING_KM_RFC", "RSRD_FOLDER_WRITABLE", "RSRD_GET_PORTAL_USERS", "RSRD_MAP_TO_PORTAL_USERS",
            "RSRD_STORE_ONLINE_LINK", "RSRD_X_DISTRIBUTE_PROXY", "RSRD_X_GET_INFO_PROXY",
            "RSRD_X_GET_PORTAL_INFO_PROXY", "RSRD_X_MAP_TO_PRTL_USERS_PROXY", "RSRD_X_PRODUCE_PROXY",
            "RSWR_ABAP_EXCEPTION_TEST", "RSWR_BINARY_CONTENT_GET", "RSWR_CACHE_INVALIDATE_PROXY",
            "RSWR_CLUSTER_INFO_GET", "RSWR_FOLDER_CONTENT_GET", "RSWR_JAVA_VERSION_INFO_GET", "RSWR_LOGGER_CONFIG_GET",
            "RSWR_LOGGER_CONFIG_SET", "RSWR_PREEXECUTION_PROXY", "RSWR_RFC_SERVICE_LISTENERS_GET",
            "RSWR_RFC_SERVICE_TEST", "RSWR_RFC_VERSION_INFO_GET", "RSWR_ROOT_FOLDER_GET", "RSWR_SAP_ROOT_FOLDER_GET",
            "RSWR_SERVICE_DISPATCHER_TEST", "RSWR_STRING_CONTENT_GET", "RSWR_SYSTEM_ALIAS_CHECK_PROXY",
            "RSWR_TEMPLATE_PROCESS_PROXY", "RSWR_TIME_GET", "RSWR_URL_QUERY_COMPRESS_PROXY", "RSWR_ZIP_STREAM_GET" };

    @Override
    public String getDescription() {
        return "Registered RFC listeners";
    }

    @Override
    public void runCheck() {

        J2eeRfcListeners j2eeRfcListeners = (J2eeRfcListeners) getJ2eeEngineSettingsMap().get(
                J2eeRfcListeners.class.getName());

        // The loop does not stop at the first missing listener, so a single run reports every
        // missing registration.
        for (int n = 0; n < REQUIRED_RFC_LISTENERS.length; n++) {
            String requiredListenerName = REQUIRED_RFC_LISTENERS[n];
            if (!j2eeRfcListeners.hasRfcListener(requiredListenerName)) {
                addCheckError("No RFC listener registered for function module " + requiredListenerName,
                        "Check that the J2EE rfc service (com.sap.portal.runtime.application.rfcengine.RFCEngine) is running. Check that all necessary BI archives are deployed.",
                        null);
            }
        }
    }
}
