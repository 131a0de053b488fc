/*
 * Request paths for each client screen and the controller and login servlet URLs; the Home
 * handlers return these JSP paths as the next page to show, for example JSP_HOME for a normal
 * refresh, JSP_HOME_SYNC_LOG when a sync protocol must be shown and JSP_STATUS when an
 * installation or restart is pending.
 */
package com.sap.ip.me.apps.jsp;

/**
 * This interface contains JSP Constants.
 */
public interface JSPConstants {

    // Home application
    public static final String JSP_HOME = "/jsp/home/home.jsp";
    public static final String JSP_HOME_ABOUT = "/jsp/home/about.jsp";
    public static final String JSP_HOME_SYNC_LOG = "/jsp/home/synclog.jsp";
    /**
     * Returned by Home when the user must type a sync password, and again with a MESSAGE request
     * attribute when the password is rejected.
     */
    public static final String JSP_HOME_SYNC_PASSWORD = "/jsp/home/syncpassword.jsp";
    public static final String JSP_HOME_MANAGE_PASSWORDS = "/jsp/home/managepasswords.jsp";

    // Login application
    public static final String JSP_LOGIN = "/jsp/login/login.jsp";
    public static final String JSP_LOGON_PASSWORD = "/jsp/login/logonPassword.jsp";
    public static final String JSP_LOGON_AT_SERVER = "/jsp/login/logonAtServer.jsp";

    //DiscSync
    public static final String JSP_DISCSYNC_DEFINE_MEDIA_SIZE = "/jsp/discsync/definemediasize.jsp";
    public static final String JSP_DISCSYNC_COPY_TO_CLIENT = "/jsp/discsync/copytoclient.jsp";
    public static final String JSP_DISCSYNC_COPY_TO_DISC = "/jsp/discsync/copytodisc.jsp";

    // Deployment Inbox application
    public static final String JSP_DEPLOYMENT_INBOX = "/jsp/deploymentinbox/deploymentinbox.jsp";
    public static final String JSP_DEPLOYMENT_INBOX_LOG = "/jsp/deploymentinbox/installlog.jsp";

    // Settings Application
    public static final String JSP_SETTINGS = "/jsp/settings/settings.jsp";
    public static final String JSP_SETTINGS_EXTENDED = "/jsp/settings/extendedsettings.jsp";

    // Trace viewer application
    public static final String JSP_TRACE = "/jsp/trace/trace.jsp";
    public static final String JSP_TRACE_LIST = "/jsp/trace/list.jsp";
    public static final String JSP_TRACE_SAT = "/jsp/trace/singleactivitytracing.jsp";

    // Client Installer Choice Questionaire
    public static final String JSP_CLINST_QUESTION = "/jsp/home/cinstquestion.jsp";
    public static final String JSP_QUESTION_ACCEPT = "/jsp/questionaccept.jsp";

    // URLs
    public static final String CONTROLLER_URL =
            "/me/servlet/" + "com.sap.ip.me.apps.jsp.ControllerServlet?action=";
    /**
     * Bare servlet path with no query string, unlike the two neighbours that end in action= or
     * event=.
     */
    public static final String CONTROLLER_EVENT_URL =
            "/me/servlet/" + "com.sap.ip.me.apps.jsp.ControllerServlet";
    public static final String CONTROLLER_SERVLET_EVENT_URL =
            "/me/servlet/" + "com.sap.ip.me.apps.jsp.ControllerServlet?event=";
    public static final String LOGIN_SERVLET_URL =
            "/me/servlet/" + "com.sap.ip.me.apps.jsp.LoginServlet";
    public static final String LOGIN_SERVLET_EVENT_URL =
            "/me/servlet/" + "com.sap.ip.me.apps.jsp.LoginServlet?event=";
    /**
     * Ends in homehome, the value of Home.EVENT_HOME, so doAction sends it to doHome, or to
     * doEventRefresh while a sync is running.
     */
    public static final String HOME_URL =
            "/me/servlet/" + "com.sap.ip.me.apps.jsp.ControllerServlet?action=homehome";

    // Stylesheet
    public static final String CSS_LINK = "/me/css/melaptop.css";
    /**
     * Home returns this instead of JSP_HOME whenever News reports messages available.
     */
    public static final String JSP_HOME_NEWS = "/jsp/home/news.jsp";
    /**
     * Home switches to this page once INSTALLATION_STARTED or RESTART_CLIENT is set, then clears
     * that flag.
     */
    public static final String JSP_STATUS = "/jsp/home/status.jsp";
}
