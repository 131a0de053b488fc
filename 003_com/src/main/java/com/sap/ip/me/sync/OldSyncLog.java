/*
 * Records the outcome of one synchronization run in a single shared instance. The sync code moves
 * the stage fields from "?" to states such as START, OK, FAILED or DONE by calling started, ok,
 * failed, inboundStarted and inboundProcessingDone. Vectors collect the installed, downloaded,
 * uninstalled and failed applications. Processed method names and messages are not stored here;
 * they are forwarded to SyncLogImpl, which hasToBeDisplayed also consults. reset is meant to run
 * before a new synchronization, but it leaves syncFailureMessage, stageCheckInbound and the data
 * held by SyncLogImpl as they are.
 */
package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.core.SyncSettings;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The SyncLog stores information about the actually taken synchronisation sequence. The
 * information stored in a SyncLog object is usually displayed for the user to communicate the
 * results of a synchronisation. A shared instance is available through getInstance().
 */
public class OldSyncLog {

    /**
     * Stage values are compared with equalsIgnoreCase in hasToBeDisplayed, so any string set into
     * a stage field must match these constants ignoring case to count.
     */
    public final static String STATE_OK = "OK";
    public final static String STATE_FAILED = "FAILED";
    public final static String STATE_ON = "ON";
    public final static String STATE_OFF = "OFF";
    public final static String STATE_UNKNOWN = "?";
    public final static String STATE_STARTED = "START";
    public final static String STATE_DONE = "DONE";
    public final static String STATE_NOT_AUTHORIZED = "NOT_AUTHORIZED";

    /**
     * Created eagerly in the static block, so getInstance returns the same object to every caller
     * and is never null.
     */
    private static OldSyncLog instance;

    /**
     * Every stage starts at STATE_UNKNOWN; hasToBeDisplayed treats an inbound stage still at this
     * value as "not done".
     */
    private String stageStartSync = STATE_UNKNOWN;
    private String syncUrl = " ";

    private String stageConnected = STATE_UNKNOWN;
    private String syncFailureMessage = " ";

    private String stageCheckInbound = STATE_UNKNOWN;
    private String stageInboundProcStart = STATE_UNKNOWN;
    private String stageInboundProcDone = STATE_UNKNOWN;

    private String frameworkUpdateRequired = STATE_UNKNOWN;
    private String frameworkUpdateURL = "";

    private String stageInstall = STATE_UNKNOWN;
    private String stageUninstall = STATE_UNKNOWN;

    /**
     * Entries are expected to look like "name:version:language"; addUninstApp cuts at the first
     * colon and so needs one in every entry it compares.
     */
    private Vector instApps = new Vector();
    private Vector downloadApps = new Vector();
    private Vector uninstApps = new Vector();
    private Vector failedToInstApps = new Vector();

    /**
     * Level-80 progress messages go to the trace, while failures are written to the AppLog at
     * level 50 or 60.
     */
    private Trace trace = Trace.getInstance("MI/Sync");

    /**
     * The field is static but is reloaded from MEResourceBundleHelper before each use, so a bundle
     * change between calls is picked up.
     */
    private static MEResourceBundle resourceBundle;

    static {
        instance = new OldSyncLog();
    }

    public static OldSyncLog getInstance() {
        return instance;
    }

    /**
     * Clean old logs from a previous synchronization.
     */
    public void reset() {
        // stageCheckInbound is not reset here, so its value from the previous run stays until ok,
        // failed, notAuthorized or setStageCheckInbound changes it.
        stageStartSync = STATE_UNKNOWN;

        stageConnected = STATE_UNKNOWN;
        syncUrl = " ";

        stageInboundProcStart = STATE_UNKNOWN;
        stageInboundProcDone = STATE_UNKNOWN;

        stageInstall = STATE_UNKNOWN;
        stageUninstall = STATE_UNKNOWN;

        frameworkUpdateRequired = STATE_UNKNOWN;
        frameworkUpdateURL = "";

        instApps.removeAllElements();
        downloadApps.removeAllElements();
        uninstApps.removeAllElements();
        failedToInstApps.removeAllElements();
    }

    /**
     * Sets the exception-message after a failed synchronization.
     *
     * @param s
     */
    public void setReasonForSyncFailure( String s ) {
        syncFailureMessage = s;
    }

    /**
     * Gets exception-message after failed synchronization.
     *
     */
    public String getReasonForSyncFailure() {
        return syncFailureMessage;
    }

    /**
     * Sets the syncUrl.
     *
     * @param s
     */
    public void setSyncUrl( String s ) {
        syncUrl = s;
    }

    /**
     * Gets the syncUrl.
     *
     */
    public String getSyncUrl() {
        return syncUrl;
    }

    /**
     * Records that inbound processing was started for the specified method.
     *
     * @param m String name of the method
     */
    public void addInboundProc( String m ) {
        // The name is kept only in SyncLogImpl; this object keeps no copy, so getInboundProcs
        // reads it back from there.
        SyncLogImpl.getSyncLogImplInstance().addprocessedMethod( m );
        trace.log( 80, "SyncInboundProcessing started for method {0}", m );
    }

    /**
     * Gets the names of all processed methods.
     *
     * @return String[]
     */
    public String[] getInboundProcs() {
        return SyncLogImpl.getSyncLogImplInstance().getProcessedMethods();
    }

    /**
     * AddApp/UninstApp/DowloadApp: Application name including the version and language
     * information.
     *
     * @param s Application name.
     */
    public void addInstApp( String s ) {
        instApps.addElement( s );
    }

    /**
     * Returns a snapshot array; entries added to instApps later do not appear in an array already
     * returned.
     */
    public String[] getInstApps() {
        String[] s = new String[instApps.size()];
        instApps.copyInto( s );
        return s;
    }

    public void downloadApp( String s ) {
        downloadApps.addElement( s );
    }

    public String[] getDownloadApps() {
        String[] s = new String[downloadApps.size()];
        downloadApps.copyInto( s );
        return s;
    }

    /**
     * Compares the part before the first colon, ignoring case. Example: instApps holds
     * "MYAPP:1.0:EN" and s is "myapp:2.0:DE". The names match, so "MYAPP:1.0:EN" is removed from
     * instApps and s goes to failedToInstApps. With no match, s goes to uninstApps. An s or stored
     * entry without a colon makes indexOf return -1, and substring then throws.
     */
    public void addUninstApp( String s ) {
        boolean contained = false;
        Enumeration enumeration = instApps.elements();
        String nextApp = null;
        //Suche nach der kompletten Applikation ohne Version
        while ( enumeration.hasMoreElements() ) {
            nextApp = (String)enumeration.nextElement();
            if ( nextApp.substring( 0, nextApp.indexOf( ":" ) ).equalsIgnoreCase( s.substring( 0, s.indexOf( ":" ) ) ) ) {
                contained = true;
                break;
            }
        }

        if ( contained ) {
            // nextApp still holds the element the loop stopped at, so only that first match is
            // removed, even if several entries share the name.
            instApps.removeElement( nextApp );
            failedToInstApps.addElement( s );
        } else {
            uninstApps.addElement( s );
        }
    }

    public String[] getUninstApps() {
        String[] s = new String[uninstApps.size()];
        uninstApps.copyInto( s );
        return s;
    }

    public String[] getFailedToInstApps() {
        String[] s = new String[failedToInstApps.size()];
        failedToInstApps.copyInto( s );
        return s;
    }

    /**
     * Adds a message or exception-message which happened during sync-processing to be displayed
     * at the end of synchronization.
     *
     * @param s message to be displayed
     */
    public void addMessage( String s ) {
        SyncLogImpl.getSyncLogImplInstance().addFailureMessage( s );
    }

    /**
     * return the failure messages followed by the info messages
     *
     */
    public String[] getMessages() {
        // Failure messages come first. Example: 2 failures and 3 info messages give a 5-element
        // array, with the info messages at indices 2 to 4.
        String[] errors = SyncLogImpl.getSyncLogImplInstance().getFailureMessages();
        String[] messages = SyncLogImpl.getSyncLogImplInstance().getInfoMessages();
        String[] newArray = new String[errors.length + messages.length];

        for ( int i = 0 ; i < errors.length ; i++ ) {
            newArray[i] = errors[i];
        }
        for ( int i = 0 ; i < messages.length ; i++ ) {
            newArray[i + errors.length] = messages[i];
        }

        return newArray;
    }

    /**
     * Tells whether the result of the synchronization has to be shown to the user.
     *
     */
    public boolean hasToBeDisplayed() {
        // True if any one condition holds. A run that never reached ok() or inboundProcessingDone
        // is therefore always shown, and so is one where SyncLogImpl reports not ready. Downloaded
        // and failed-to-install applications do not trigger display by themselves.
        return
            stageConnected.equalsIgnoreCase( STATE_FAILED ) ||
            instApps.size() > 0 ||
            uninstApps.size() > 0 ||
            ! stageInboundProcDone.equalsIgnoreCase( STATE_DONE ) ||
            ! stageCheckInbound.equalsIgnoreCase( STATE_OK ) ||
            frameworkUpdateRequired.equalsIgnoreCase( STATE_ON ) ||
            ! SyncLogImpl.getSyncLogImplInstance().isReady();
    }

    /**
     * The sync URL is taken from the current SyncSettings gateway at the start, overwriting any
     * earlier setSyncUrl value.
     */
    public void started() {
        trace.log( 80, "Synchronisation started" );
        stageStartSync = STATE_STARTED;
        setSyncUrl( SyncSettings.getSyncGateway() );
    }

    /**
     * This marks the connection stage as failed. The exception message becomes both the stored
     * reason and a displayed message, so a null message is stored as null.
     */
    public void failed( Exception e ) {
        stageConnected = STATE_FAILED;
        setReasonForSyncFailure( e.getMessage() );
        addMessage( e.getMessage() );
        AppLog.getInstance("MI/Sync").log( 50, "Synchronisation failed: {0}", e.getMessage() );
    }

    /**
     * Unlike failed(Exception), this marks the check-inbound stage rather than the connection
     * stage.
     */
    public void failed( String reason ) {
        stageCheckInbound = STATE_FAILED;
        setReasonForSyncFailure( reason );
        addMessage( reason );
        AppLog.getInstance("MI/Sync").log( 50, "Sync failed: {0}", reason );
    }

    public void ok() {
        stageCheckInbound = STATE_OK;
        trace.log(80, "Synchronisation: valid response received from server ");
    }

    public void notAuthorized() {
        stageCheckInbound = STATE_NOT_AUTHORIZED;
        AppLog.getInstance("MI/Sync").log( 50, "Synchronisation: not authorized to sync with server ");
    }

    /**
     * Adds two localized messages to the displayed list and logs at level 60. The final false
     * argument differs from the true that processingMethodFailed passes.
     */
    public void acknowledgeFailed( Exception e ) {

        resourceBundle = MEResourceBundleHelper.getResourceBundle();
        addMessage( resourceBundle.getString("xmsg_SYNC_ACKNOWLEDGE") ); 
        addMessage( resourceBundle.getString("xmsg_PROCESS_INCOMING_DATA") );

        AppLog.getInstance("MI/Sync").logException( 60, "Synchronisation: Unable to send SyncAcknowledge now (Incoming data might be proccessed a second time at next sync)" , e, false );
    }

    public void inboundStarted() {
        stageInboundProcStart = STATE_STARTED;
        trace.log(80, "Synchronisation: Start processing inbound data");
    }

    public void inboundProcessingDone() {
        stageInboundProcDone = STATE_DONE;
        trace.log(80, "Synchronisation: Processing of inbound data finished");
    }

    public void processingMethodFailed( String inboundContainerMethod, Exception e ) {

        resourceBundle = MEResourceBundleHelper.getResourceBundle();
        // The displayed text joins the localized prefix, the method name, e.toString() and
        // e.getMessage(), separated by " : ".
        addMessage(resourceBundle.getString("xmsg_PROCESS_METHOD") + inboundContainerMethod + " : " + e.toString() +  " : " + e.getMessage() );
        AppLog.getInstance("MI/Sync").logException( 60, "Exception while proccessing method " + inboundContainerMethod, e, true );

    }

    public void unregisteredMethod( String inboundContainerMethod ) {

        resourceBundle = MEResourceBundleHelper.getResourceBundle();
        addMessage(resourceBundle.getString("xmsg_UNREGISTERED_METHOD") + inboundContainerMethod );
        trace.log(80, "Synchronisation: received container for unregistered method {0}", inboundContainerMethod);
    }

    public String getStageCheckInbound() {
        return stageCheckInbound;
    }

    /**
     * Sets the same state as ok() but writes no trace entry.
     */
    public void setStageCheckInbound() {
        stageCheckInbound = STATE_OK;
    }

    public void setInstallationFailed() {
        stageInstall = STATE_FAILED;
    }

    public String getStageProxy() {
        // The configuration is read on every call, and a missing key defaults to false, which
        // gives STATE_OFF.
        boolean withProxy = Configuration.getInstance().getBoolean("MobileEngine.Sync.Proxyused",false);
        return withProxy ? STATE_ON : STATE_OFF ;
    }

    public void setStageConnectedOk() {
        stageConnected = STATE_OK;
    }

    public void setStageConnectedFailed() {
        stageConnected = STATE_FAILED;
    }

    public String getStageConnected() {
        return stageConnected;
    }

    public String getStageStartSync() {
        return stageStartSync;
    }

    public void setStageStartSyncStarted() {
        stageStartSync = STATE_STARTED;
    }

    public String getStageInboundProcStart() {
        return stageInboundProcStart;
    }

    public String getStageInboundProcDone() {
        return stageInboundProcDone;
    }

    public String getStageInstall() {
        return stageInstall;
    }

    public String getStageUnnstall() {
        return stageUninstall;
    }

    public String getFrameworkUpdateRequired() {
        return frameworkUpdateRequired;
    }

    public String getFrameworkUpdateURL() {
        return frameworkUpdateURL;
    }

}
