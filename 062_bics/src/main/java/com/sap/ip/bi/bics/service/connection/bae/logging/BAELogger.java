/*
 * Writes localized BICS HANA log entries through the application's logging location, with message
 * keys resolved by the localization service against this class. Every public method funnels into
 * logMessage, which builds the argument array by message kind: EMPTY_MESSAGE gets a single
 * pre-formatted text, while any other key gets either the argument alone or the delta followed by
 * the argument. logSQLStatement pairs a readable purpose line, written only when DEBUG is active
 * and a purpose is given, with the statement itself. Callers pass one of the key constants below
 * as the message.
 */
package com.sap.ip.bi.bics.service.connection.bae.logging;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.logging.Severity;

public class BAELogger {

    /**
     * Prepended only to EMPTY_MESSAGE texts, so those free-form lines stay recognizable among
     * other entries.
     */
    private static final String LOG_PREFIX = "[BICS HANA]";
    /**
     * Message key for logging an SQL statement
     */
    public static final String SQL_STATEMENT = "SQL_STATEMENT";

    public static final String START_MEMBER_FETCH = "START_MEMBER_FETCH";

    public static final String END_MEMBER_FETCH =  "END_MEMBER_FETCH";

    public static final String START_HIERARCHY_MEMBER_FETCH =  "START_HIERARCHY_MEMBER_FETCH";

    public static final String END_HIERARCHY_MEMBER_FETCH =  "END_HIERARCHY_MEMBER_FETCH";

    public static final String START_CHECK_FOR_REDUNDANT_NODES =  "START_CHECK_FOR_REDUNDANT_NODES";

    public static final String END_CHECK_FOR_REDUNDANT_NODES =  "END_CHECK_FOR_REDUNDANT_NODES";

    public static final String START_GET_RESULT_SET =  "START_GET_RESULT_SET";

    public static final String END_GET_RESULT_SET =  "END_GET_RESULT_SET";

    public static final String START_GET_DELTA =  "START_GET_DELTA";

    public static final String END_GET_DELTA =  "END_GET_DELTA";

    public static final String NEW_DB_VERSION = "NEW_DB_VERSION";

    public static final String NEW_DB_MAX_BICS_VERSION = "NEW_DB_MAX_BICS_VERSION";

    public static final String EMPTY_MESSAGE = "EMPTY_MESSAGE";

    /**
     * Checks the DEBUG level up front and passes a null argument; the other overloads skip this
     * check and hand the severity straight to logMessage.
     */
    public static void logDebugMessage(IService service, String message) {
        if(service.getApplication().getLoggingLocation().isActivated(Severity.DEBUG)) {
          logDebugMessage(service, message, null);
        }
    }

    public static void logDebugMessage(IService service, String message, String argument, String delta) {
        logMessage(service, message, argument, delta, Severity.DEBUG);
    }

    public static void logDebugMessage(IService service, String message, String argument) {
        logMessage(service, message, argument, null, Severity.DEBUG);
    }

    public static void logInfoMessage(IService service, String message) {
        logInfoMessage(service, message, null);
    }

    public static void logInfoMessage(IService service, String message, String argument) {
        logMessage(service, message, argument, null, Severity.INFO);
    }

    public static void logWarningMessage(IService service, String message) {
        logWarningMessage(service, message, null);
    }

    public static void logWarningMessage(IService service, String message, String argument) {
        logMessage(service, message, argument, null, Severity.WARNING);
    }

    /**
     * With purpose GET_ROOTS and delta "d", the first entry reads "[BICS HANA](d) Get hierarchy
     * root nodes (GET_ROOTS)"; the SQL_STATEMENT entry is then passed on whether or not the
     * purpose line was written.
     */
    public static void logSQLStatement(IService service, SQLStatementPurpose purpose, String statement, String delta) {
        if(service.getApplication().getLoggingLocation().isActivated(Severity.DEBUG) && purpose != null) {
          logDebugMessage(service, EMPTY_MESSAGE, purpose.getPurpose() + " (" + purpose.name() + ")", delta);
        }
        logMessage(service, SQL_STATEMENT, statement, delta, Severity.DEBUG);
    }

    /**
     * message must be non-null, since equals is called on it; a null application ends the call
     * without logging anything.
     */
    private static void logMessage(IService service, String message, String argument, String delta, Severity severity) {
        IApplication application = service.getApplication();
        if(application == null) {
          return;
        }
        ILocalization localizationService = application.getLocalizationService();

        ILocalizableText locMessage = null;
        if(message.equals(EMPTY_MESSAGE)) {
            String prefix = LOG_PREFIX;
            if(delta != null) {
                // Without a delta no space follows the prefix, e.g. "[BICS HANA]Get members
                // (GET_MEMBERS)"; a null argument is concatenated as the text "null".
                prefix = prefix + "(" + delta + ") ";
            }
            argument = prefix + argument;
            locMessage = localizationService.getLocalizableText(BAELogger.class, message, new Object[] { argument });
        } else {
            // The localized text for such a key receives the delta as its first placeholder and
            // the argument as its second.
            if(delta != null) {
                locMessage = localizationService.getLocalizableText(BAELogger.class, message, new Object[] { delta, argument });
            } else {
                locMessage = localizationService.getLocalizableText(BAELogger.class, message, new Object[] { argument });
            }
        }

        service.getApplication().getLoggingLocation().log(severity, locMessage);
    }
}
