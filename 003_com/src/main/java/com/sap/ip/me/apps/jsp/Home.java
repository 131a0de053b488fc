package com.sap.ip.me.apps.jsp;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.runtime.jsp.ParameterConverter;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.services.systemnews.News;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.api.sync.SyncPasswordException;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.apps.DeploymentInbox;
import com.sap.ip.me.apps.SyncProtocol;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.ServerExceptionMessage;
import com.sap.ip.me.core.SyncPasswordHandlingOption;
import com.sap.ip.me.sync.SyncLogImpl;
import com.sap.ip.me.sync.viafile.DiscSyncConfiguration;
import com.sap.ip.mi.upgrade.UpgradeManager;
import com.sap.ip.mi.upgrade.impl.UpgradeManagerImpl;
import com.ixnolor.web.liTS.util.reg.WafRegistry;

import java.text.MessageFormat;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * The handler implementation for the home page.
 */
public class Home {
    /**
     * Request attribute key, set on every dispatch so each page can read whether disc sync is
     * allowed.
     */
    public static final String IS_DISC_SYNC_ENABLED = "IS_DISC_SYNC_ENABLED";
    public static final String PORT = "PORT";

    // events
    public static final String EVENT_HOME = "homehome";
    public static final String EVENT_HOME_ABOUT = "homeabout";
    public static final String EVENT_HOME_SYNC = "homesync";
    public static final String EVENT_HOME_REFRESH = "homerefresh";
    public static final String EVENT_HOME_SYNC_LOG = "homesynclog";
    public static final String EVENT_TERMINATE_CONNECTION = "homeTerminateConnection";
    /**
     * This value carries an "_event_" prefix, unlike the other events, and doAction has no branch
     * for it; a reset goes through doClientReset.
     */
    public static final String EVENT_HOME_RESET_CLIENT = "_event_homeResetClient";
    public static final String ON_APPLICATION_CHOICE = "homeonApplicationChoice";

    public static final String INSTALLED_APPS_LIST = "INSTALLED_APPS_LIST";
    public static final String USER_NAME = "USER_NAME";
    public static final String SYNC_LOG = "synclog";
    public static final String DEPLOYMENT_LOG = "deploymentlog";
    public static final String LIST_OF_APPS = "LIST_OF_APPS";
    public static final String APPLICATION_NAME = "applicationName";
    public static final String APPLICATION_TYPE = "applicationType";
    public static final String APPLICATION_VERSION = "applicationVersion";
    public static final String APPLICATION_NAMESPACE = "applicationNamespace";
    /**
     * Same text as JSPConstants.CONTROLLER_URL; appending an action name such as "homehome" gives
     * JSPConstants.HOME_URL.
     */
    public static final String URL_PATTERN =
            "/me/servlet/" + "com.sap.ip.me.apps.jsp.ControllerServlet?action=";

    private static final String LOGIN = "login";

    public static String SYNCSUCCESSFULL = "SYNCSUCCESSFULL";
    public static String REFRESH = "REFRESH";
    public static String TERMINATE_CONNECTION_ENABLED = "TERMINATE_CONNECTION_ENABLED";
    public static String CONNECTION_TERMINATED = "CONNECTION_TERMINATED";
    /**
     * One-shot flag shared by the whole JVM, not by one session: the first doHome that sees it
     * true sends that user to the status page and clears it.
     */
    public static boolean RESTART_CLIENT = false;

    public static String RESTART_REQUIRED = "RESTART_REQUIRED";
    /**
     * One-shot JVM-wide flag, consumed by the first doHome call that sees it, like RESTART_CLIENT.
     */
    public static boolean INSTALLATION_STARTED = false;
    public static String INSTALLATION_IN_PROGRESS = "INSTALLATION_IN_PROGRESS";
    /**
     * One-shot JVM-wide flag, consumed by the next doEventRefresh on any session.
     */
    public static boolean RESET_CLIENT_DATA = false;
    public static String RESET_REQUIRED = "RESET_REQUIRED";
    public static String RESET_DONE = "RESET_DONE";
    public static String LANGUAGE_NOT_SUPPORTED = "LANGUAGENOTSUPPORTED";
    private static String CLIENT_INSTALLER_QUESTION = "CLINST_QUESTION";
    public static final String EVENT_HOME_NEWS = "news";

    /**
     * Two-step poll state shared by all instances. The first refresh while sync runs sets it; a
     * later refresh that finds sync finished and the flag set shows the outcome. Each sync start
     * clears it.
     */
    private static transient boolean alreadyRefreshed = false;

    static {
        //Clean up applications that are in an incomplete state
        ApplicationManager.getInstance().cleanUpIncompleteApplications();
    }

    private MEResourceBundle resource = null;

    private HttpServletRequest request;
    private ParameterConverter converter;
    private HttpSession session;

    /**
     * Constructor
     */
    public Home(MEResourceBundle resource, ParameterConverter converter) {
        this.resource = resource;
        this.converter = converter;
        this.request = converter.getRequest();
        // The session is fixed here; doAction replaces the request but keeps this session.
        session = request.getSession();
    }

    /**
     * Dispatch the incoming action to the corresponding handler method.
     */
    protected String doAction(String action, HttpServletRequest request) {
        this.request = request;
        // An unknown action leaves this empty string as the result.
        String nextURL = "";

        // While a sync runs, only terminating the connection is honoured; every other action
        // becomes a refresh.
        if (SyncManager.getInstance().isSyncRunning()) {
            if (action.equals(EVENT_TERMINATE_CONNECTION))
                nextURL = doTerminateConnection();
            else
                nextURL = doEventRefresh();

        } else {
            if (action.equals(EVENT_HOME))
                nextURL = doHome();
            else if (action.equals(LOGIN))
                nextURL = doHome();
            else if (action.equals(EVENT_HOME_ABOUT))
                nextURL = doEventAbout();
            else if (action.equals(EVENT_HOME_SYNC))
                nextURL = doEventSync();
            else if (action.equals(EVENT_HOME_REFRESH))
                nextURL = doEventRefresh();
            else if (action.equals(EVENT_HOME_SYNC_LOG))
                nextURL = doEventSyncLog();
            else if (action.equals(EVENT_TERMINATE_CONNECTION))
                nextURL = doTerminateConnection();
        }

        request.setAttribute(IS_DISC_SYNC_ENABLED, new Boolean(DiscSyncConfiguration.allowDiscSync()));
        return nextURL;
    }

    /**
     * Home command
     */
    protected String doHome() {
        String result = JSPConstants.JSP_HOME;
        // Clearing the flag first makes the refresh below treat this as a poll during sync: it
        // marks REFRESH and sets the flag again. Later steps may still replace the result.
        if (SyncManager.getInstance().isSyncRunning()) {
            alreadyRefreshed = false;
            result = doEventRefresh();
        }

        //If Installation package is available,
        //dont go to homepage instead show the ChoiceQuestionaire
        if (InstallationPackage.isInstallationPackageAvailable()) {
            Boolean isQuestionToBeDisplayed =
                    (Boolean) session.getAttribute(CLIENT_INSTALLER_QUESTION);
            // Null means first visit in this session. The flag is stored as false before showing,
            // so the question appears at most once per session, and this early return skips the
            // rest of the page setup.
            if (isQuestionToBeDisplayed == null || isQuestionToBeDisplayed.booleanValue()) {
                session.setAttribute(CLIENT_INSTALLER_QUESTION, new Boolean(false));
                InstallationPackage installation = new InstallationPackage();
                return installation.showQuestion();
            }
        }

        String userName = getUserName();
        session.removeAttribute(SYNCSUCCESSFULL);
        session.setAttribute(USER_NAME, userName);
        request.setAttribute(IS_DISC_SYNC_ENABLED, new Boolean(DiscSyncConfiguration.allowDiscSync()));

        // request for termination is possible
        if (SyncManager.getInstance().isConnectionTerminatable())
            session.setAttribute(TERMINATE_CONNECTION_ENABLED, "X");

        // Time to invoke status page since installation has started
        if (INSTALLATION_STARTED) {
            session.setAttribute(INSTALLATION_IN_PROGRESS, "X");
            INSTALLATION_STARTED = false;
            result = JSPConstants.JSP_STATUS;
        }

        // Time to request Restart
        if (RESTART_CLIENT) {
            Trace syncLogger = Trace.getInstance("MI/FrameworkApplications");
            syncLogger.log(
                    90,
                    "Event doHome: Sending the request to status page"
            );
            session.setAttribute(RESTART_REQUIRED, "X");
            RESTART_CLIENT = false;
            result = JSPConstants.JSP_STATUS;
        }

        //First get the Names of the most recently installed applications.
        //This is needed to display a message box.
        addAppsLastInstalled();

        //Get list of messages (from MIU) to be displayed
        UpgradeManager upgradeManager = UpgradeManagerImpl.getInstance();
        // A copy goes into the request because the manager's messages are reset right after.
        Vector messages = upgradeManager.messagesToBeDisplayedForEndUser();
        if (messages.size() > 0) {
            request.setAttribute("MESSAGE", messages.clone());
            ((UpgradeManagerImpl) upgradeManager).resetMessages();
        }

        // Get Free Text if any
        News news = News.getInstance();
        // News takes precedence over every earlier result, the status page included.
        if (news.messagesAvailable(true)) {
            result = JSPConstants.JSP_HOME_NEWS;
        }

        return result;
    }

    private String getUserName() {
        String userName;

        User user = UserManager.getInstance().getCurrentUser();
        // An empty display name falls back to the unique name; a null name takes the else branch
        // and returns null.
        if ("".equals(user.getName()))
            userName = user.getUniqueName();
        else
            userName = user.getName();
        return userName;
    }

    /**
     * Refreshes the home page
     */
    private synchronized String doEventRefresh() {

        if (SyncManager.getInstance().isConnectionTerminatable())
            session.setAttribute(TERMINATE_CONNECTION_ENABLED, "X");

        // clear all reset parameters and set the flag
        // only one event JSP will show this line
        session.setAttribute(RESET_REQUIRED, " ");
        session.setAttribute(RESET_DONE, " ");
        if (RESET_CLIENT_DATA) {
            session.setAttribute(RESET_REQUIRED, "X");
            RESET_CLIENT_DATA = false;
        }

        // build up list of recently installed apps
        addAppsLastInstalled();

        session.setAttribute(USER_NAME, getUserName());

        // The sync has finished and the page was already refreshed while it ran
        if (!SyncManager.getInstance().isSyncRunning() && alreadyRefreshed) {
            session.removeAttribute(REFRESH);
            alreadyRefreshed = false;

            // Check whether the server rejected the sync password.
            SyncPasswordHandlingOption syncPasswordOption =
                    com.sap.ip.me.core.SecurityManager.getInstance().getSelectedSyncPasswordHandlingOption();

            // Only these two password options lead to the sync password page; other options skip
            // this check.
            if ((syncPasswordOption == SyncPasswordHandlingOption.ONCE)
                    || (syncPasswordOption == SyncPasswordHandlingOption.AT_SYNC)) {

                ServerExceptionMessage serverMessage =
                        (SyncLogImpl.getSyncLogImplInstance()).getServerExceptionMessage();

                // A message id of 0 sends the user back to the password page. The log is reset so
                // the same message is not shown twice.
                if ((serverMessage != null) &&
                        (0 == serverMessage.getMessageId())) {
                    request.setAttribute("MESSAGE", serverMessage.getLocalizedMessage());
                    (SyncLogImpl.getSyncLogImplInstance()).reset();
                    return JSPConstants.JSP_HOME_SYNC_PASSWORD;
                }
            }

            // Check if a sync protocol is to be displayed
            if (isSyncProtocolToBeDisplayed()) {
                return JSPConstants.JSP_HOME_SYNC_LOG;
            }

            // sync was successful and no sync log messages have to be
            // displayed
            session.setAttribute(SYNCSUCCESSFULL, "X");
            // Show the news page if news are available
            News news = News.getInstance();
            if (news.messagesAvailable(true)) {
                return JSPConstants.JSP_HOME_NEWS;
            }
            return JSPConstants.JSP_HOME;
        }

        session.setAttribute(REFRESH, "X");
        session.removeAttribute(SYNCSUCCESSFULL);
        alreadyRefreshed = true;

        // Record the user's decision on whether to continue the deployment
        if( request.getParameter(FLAG_CONTINUE_DEPLOYMENT) != null ) {
            System.out.println(request.getParameter(FLAG_CONTINUE_DEPLOYMENT));
            continueDeployment = FLAG_CONTINUE_DEPLOYMENT;
            askUserForDeployment = false;
            deploymentOutputTable = null; 
        }
        if( request.getParameter(FLAG_SKIP_DEPLOYMENT) != null ) {
            System.out.println(request.getParameter(FLAG_SKIP_DEPLOYMENT));
            continueDeployment = FLAG_SKIP_DEPLOYMENT;
            askUserForDeployment = false;
            deploymentOutputTable = null;
        }

        return JSPConstants.JSP_HOME;
    }

    /**
     * Command to show the About dialog
     *
     */
    private String doEventAbout() {
        return JSPConstants.JSP_HOME_ABOUT;
    }

    /**
     * Updates the sync log table and displays it
     */
    private String doEventSyncLog() {
        SyncProtocol.refreshMessages();
        // After the messages are reloaded, the normal home routing applies, so the sync log page
        // is not forced here.
        return doHome();
    }

    /**
     * Starts the synchronization
     */
    private String doEventSync() {
        com.sap.ip.me.api.sync.SyncManager syncManager =
                com.sap.ip.me.api.sync.SyncManager.getInstance();
        Configuration config = Configuration.getInstance();

        // A single blank, not removal, is the "no reason" value, matching doTerminateConnection.
        session.setAttribute(CONNECTION_TERMINATED, " "); //clear Reason for disconnection

        // A valid sync credential exists and no sync password was entered:
        // sync without asking for the sync password.
        if (syncManager.isSyncCredentialAvailable() &&
                converter.getParameter("SYNC_PASSWORD") == null) {
            alreadyRefreshed = false;
            return doSync();
        }

        // SAP logon ticket or SAP logon client certificate support in single
        // user mode: sync without a sync password.
        else if ((config.getBoolean("MobileEngine.UM.SAPLogonTicketSupport", false)
                    && config.getBoolean("MobileEngine.UM.SingleUserMode", false)) ||
                (config.getBoolean("MobileEngine.UM.SAPLogonClientCertificateSupport", false)
                        && config.getBoolean("MobileEngine.UM.SingleUserMode", false))) {
            alreadyRefreshed = false;
            return doSync();
        }

        // The initial "sync=go" click only opens the password page; the password arrives on the
        // next request.
        if (("go".equalsIgnoreCase(request.getParameter("sync")))) {
            // The user has to enter the sync password via the UI
            return JSPConstants.JSP_HOME_SYNC_PASSWORD;
        }

        String syncPassword = converter.getParameter("SYNC_PASSWORD");
        try {
            syncManager.setSyncPasswordOfCurrentUser(syncPassword);
            alreadyRefreshed = false;
            return doSync();
        } catch (SyncPasswordException se) {

            String message = null;
            // Ids 0 and 2 show the exception's own text, 1 means an empty password, 3 fills the
            // length limits into the message, and any other id gets a generic error.
            switch (se.getMessageId()) {
            case 0:
                message = se.getMessage();
                break;

            case 1:
                message = resource.getString("xmsg_EMPTY_SYNC_PASSWORD");
                break;

            case 2:
                message = se.getMessage();
                break;

            case 3:
                message = MessageFormat.format(
                        resource.getString("xmsg_INVALID_SYNC_PASS_LEN"),
                        se.getMessageParameters()
                );
                break;

            default:
                message = resource.getString("xmsg_UNKNOWN_ERROR");
            }
            request.setAttribute("MESSAGE", message);
            return JSPConstants.JSP_HOME_SYNC_PASSWORD;
        }
    }

    private boolean isSyncProtocolToBeDisplayed() {
        SyncProtocol syncProtocol = new SyncProtocol();
        if (syncProtocol.hasToBeDisplayed()) {
            // Side effects: either the protocol is stored for the sync log page, or the success
            // marker is set and the user name is overwritten with the registry's long name.
            session.setAttribute(SYNC_LOG, syncProtocol.getSynchronizationProtocol());
            return true;
        }

        session.setAttribute(Home.SYNCSUCCESSFULL, "X");
        session.setAttribute(Home.USER_NAME, WafRegistry.getUserLongName());
        return false;
    }

    /**
    * This method performs the synchronization. The result is either refreshing the
    * screen for all applications or displaying log messages if there were some.
    *
    */
    private String doSync() {
        // The log and message table are cleared before the thread starts, so no entries from an
        // earlier sync are shown.
        SyncLogImpl.getSyncLogImplInstance().reset(); /*Clears the log */
        SyncProtocol.refreshMessages();

        new WafRegistry().notifyR3();

        Runnable runnable = new SyncRunnable();
        // The sync runs in the background and this request does not wait for it; the page polls
        // through refresh until it ends.
        new Thread(runnable).start();

        if (isSyncProtocolToBeDisplayed()) {
            return JSPConstants.JSP_HOME_SYNC_LOG;
        }

        return doEventRefresh();
    }

    /**
     * Internal class implementing the runnable interface. Used to be able to execute a thread
     * which performs sync and the main thread reloads the messages till sync completes
     */
    class SyncRunnable implements Runnable {
        /**
        * Just delegates the work to the SyncManager
        */
        public void run() {
            SyncManager.getInstance().synchronizeWithBackend();
        }
    }

    /**
    * Get the names of the most recently installed applications.
    * This is needed to display a message box to notify the user of
    * application downloads.
    *
    */
    private void addAppsLastInstalled() {
        String[] names = DeploymentInbox.getInstance().getLastInstalledMSDNames();
        // The capacity is a guess of 30 chars per name and only avoids regrowth.
        StringBuffer apps = new StringBuffer(names.length * 30);

        if (names.length > 0) {
            request.setAttribute("NEWAPPUPONSTARTUP", new Boolean(true));
            if (names.length > 1) {
                request.setAttribute("MORETHANONEAPP", new Boolean(true));
            } else {
                request.setAttribute("MORETHANONEAPP", new Boolean(false));
            }
            for (int i = 0; i < names.length; i++) {
                // Every name is followed by a tab, e.g. {"A","B"} gives "A\tB\t".
                apps.append(names[i] + "\t");
            }
            request.setAttribute("APPSLASTINSTALLED", apps.toString());
        } else {
            // All three attributes are always set, so pages never find them missing.
            request.setAttribute("NEWAPPUPONSTARTUP", new Boolean(false));
            request.setAttribute("MORETHANONEAPP", new Boolean(false));
            request.setAttribute("APPSLASTINSTALLED", "");
        }
    }

    /**
     * Terminates the connection manually (if activated)
     */
    private String doTerminateConnection() {
        boolean isTerminated = SyncManager.getInstance().terminateConnection();
        if (isTerminated) {
            session.setAttribute(CONNECTION_TERMINATED, "X");
        } else {
            session.setAttribute(CONNECTION_TERMINATED, " ");
        }
        // Removal lasts only until the refresh below sets the marker again if the connection is
        // still terminatable.
        session.removeAttribute(TERMINATE_CONNECTION_ENABLED);
        return doEventRefresh();
    }

    /**
     * Click on "Reset Client Data" button
     */
    protected String doClientReset() {
        String nextUrl = doHome();
        // Set after doHome, so a blank written by a refresh inside doHome cannot hide this marker.
        session.setAttribute(RESET_DONE, "X");
        return nextUrl;
    }

    /**
     * Flag and event names share the same strings, so one value serves as both request parameter
     * and event.
     */
    public static final String FLAG_CONTINUE_DEPLOYMENT = "CONTINUE_DEPLOYMENT";
    public static final String FLAG_SKIP_DEPLOYMENT = "SKIP_DEPLOYMENT";
    public static final String EVENT_CONTINUE_DEPLOYMENT = "CONTINUE_DEPLOYMENT";
    public static final String EVENT_SKIP_DEPLOYMENT = "SKIP_DEPLOYMENT";
    public static boolean askUserForDeployment = false;
    public static Vector deploymentOutputTable = null;
    public static String continueDeployment = null;
    /**
     * These are public mutable statics, shared across sessions and set from outside this class.
     */
    public static boolean timeoutInSyncThread = false;
}
