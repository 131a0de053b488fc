/*
 * Routes every web console request. doGet and doPost turn the URL path info into an event name.
 * execute then prepares the session, binds its properties and sets up tracing once. It either runs
 * the login flow or hands a logged-in event to an e* handler, then forwards to the matching JSP
 * under /jsp/. Only login, checklogin and version work without the LOGGED_IN session attribute.
 * The servlet instance's sessionId, syncProcess and debugFlag fields are shared by every request
 * it serves.
 */
package com.sap.ip.me.webconsole;

import com.sap.ip.me.webconsole.cache.ObjectCache;
import com.sap.ip.me.webconsole.discsync.SyncProcess;
import com.sap.ip.me.webconsole.events.eApplication;
import com.sap.ip.me.webconsole.events.eBackup;
import com.sap.ip.me.webconsole.events.eConfig;
import com.sap.ip.me.webconsole.events.eDiscSync;
import com.sap.ip.me.webconsole.events.eHelp;
import com.sap.ip.me.webconsole.events.eLogs;
import com.sap.ip.me.webconsole.events.eUtils;
import com.sap.ip.me.webconsole.filter.WebConsoleFilter;
import com.sap.ip.me.webconsole.util.MultipartRequestWrapper;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LogController;
import com.sap.tc.logging.PropertiesConfigurator;

import java.io.File;
import java.util.Collection;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ControllerServlet extends HttpServlet
{


    static private Location wcLoc = Location.getLocation("com.sap.ip.me.webconsole.ControllerServlet");
    static private String logFileName = "wclogging.properties";
    /**
     * Class-wide guard, so initTrace configures logging at most once per loaded class, whatever
     * the instance.
     */
    static private boolean isInitialized = false;

    private HttpSession sessionId = null;
    /**
     * One SyncProcess per servlet instance is passed to every eDiscSync call, so disc sync state
     * persists across requests and sessions.
     */
    private SyncProcess syncProcess = new SyncProcess();

	public static final String BASEURL = "/jsp/";

    /**
     * Skips file configuration when the parent log controller already has local logs. Otherwise it
     * loads wclogging.properties from the document root cached in ObjectCache, which execute must
     * set first. Example: root /srv/wc gives /srv/wc/wclogging.properties, and /srv/wc/ gives the
     * same path without a doubled separator.
     */
    static final void initTrace()
    {
        if(isInitialized)
            return;
        // Set before the work is done, so a configuration attempt that throws is not retried.
        isInitialized = true;
        Collection col = ((LogController) wcLoc.getParent()).getLocalLogs();
        if(!col.isEmpty())
        {
            wcLoc.infoT("Use xml configuration file for logging");
            return;
        }
        String propPath;
        // Null when ObjectCache holds no root; then no properties file is applied.
        propPath = ObjectCache.getDocumentRot();
        if(propPath != null)
        {
            if(propPath.endsWith(File.separator))
                propPath = new StringBuffer().append(propPath).append(logFileName).toString();
            else
                propPath = new StringBuffer().append(propPath).append(File.separator).append(logFileName).toString();
            PropertiesConfigurator propConfig = new PropertiesConfigurator(new File(propPath));
            propConfig.configure();
            wcLoc.infoT(new StringBuffer().append("Use ").append(propPath).append(" configuration file for logging").toString());
        }
    }

	/**
	 * Updated only by the login-type events, then read by every later event handled by this
	 * instance.
	 */
	private boolean debugFlag = false;

	public void execute(String event,
            HttpServletRequest request,
            HttpServletResponse response, MultipartRequestWrapper req) 
	{
		final boolean CACHED = true;
		final boolean NOCACHE = false;
		
		// Session defaults: a fresh WebConsoleFilter, the new filter enabled and the filter panel
		// visible; values already in the session are kept.
		if((null == request.getSession().getAttribute("FILTER")))
		{
			request.getSession().setAttribute("FILTER",new WebConsoleFilter());
		}
		if((null == request.getSession().getAttribute("USE_NEW_FILTER")))
		{
			request.getSession().setAttribute("USE_NEW_FILTER",new Boolean(true));
		}
		if((null == request.getSession().getAttribute("FILTER_VISIBLE")))
		{
			request.getSession().setAttribute("FILTER_VISIBLE",new Boolean(true));
		}		
		
        wcLoc.entering();
        eUtils.deleteAttributes(request);
        
        // The real path of the web application root, used as the directory for
        // webconsole.properties and wclogging.properties and passed to the handlers.
        String documentRoot = super.getServletContext().getRealPath("");
        
        ApplicationProperties WCProperties = eUtils.createApplicationProperties(request, documentRoot);
		
        // Binds ApplicationProperties to this session's property set before any getInfo call
        // below.
        sessionId = WCProperties.init(request, documentRoot);
        
        // Must come before initTrace, which reads this root to locate wclogging.properties.
        ObjectCache.setDocumentRot(documentRoot);
        
		initTrace();

		String jspFileName = "";

		if (event.equals("login") || event.equals("checklogin") || event.equals("version")) {
			// getInfo adds the jco.client. prefix, so this reads jco.client.lang.
			String sessionLanguage = WCProperties.getInfo("lang");
			request.getSession().setAttribute("LANG", sessionLanguage);

			String webDynproSupport = WCProperties.getInfo(ApplicationProperties.WD_SUPPORT);
			String filterEnabled = WCProperties.getInfo(ApplicationProperties.FILTER_ENABLED);
            String deviceNameVisible = WCProperties.getInfo(ApplicationProperties.DEVICE_NAME_VISIBLE);

			debugFlag = WCProperties.getDebugFlag();

			request.getSession().setAttribute(
					ApplicationProperties.WD_SUPPORT, webDynproSupport);
			request.getSession().setAttribute(
					ApplicationProperties.FILTER_ENABLED, filterEnabled);
            request.getSession().setAttribute(
                    ApplicationProperties.DEVICE_NAME_VISIBLE, deviceNameVisible);
            ObjectCache.clearCacheFlags();

			// Reached only for checklogin.
			if (!(event.equals("login")) && !(event.equals("version"))) {
				// verify authentication. if successful also verify authorization. 
				JCoConnection con = Authentication.verifyAuthentication(request, WCProperties);

				// loginPage stays true unless both the connection and the permission check
				// succeed; noPermission tells a rejected user apart from a failed connection.
				boolean loginPage = true;
				boolean noPermission = false;
				if (con != null) {
					request.getSession().setAttribute("LOGGED_IN", "true");
					request.getSession().setAttribute("CON", con);

					if (Authentication.verifyPermission(request,debugFlag)) {
						loginPage = false;
						// Run again so the static property set is rebound to this session's copy,
						// which setProperties has just filled.
						sessionId = WCProperties.init(request, documentRoot);
						// A redirect parameter names an event to replay through a recursive
						// execute now that LOGGED_IN is set; checklogin is excluded so the call
						// cannot loop back into authentication.
						if ((request.getParameter("redirect") != null)
							&& (!request.getParameter("redirect").equals("checklogin")))
						{
							execute(request.getParameter("redirect"), request, response, req);
						} 
						else 
						{
							jspFileName = "maintain/show.jsp";
						}
					} 
					else 
					{
						// The connection succeeded but permission failed, so the session is marked
						// as not logged in again.
						request.getSession().removeAttribute("LOGGED_IN");
						noPermission = true;
					}
				}
				if (loginPage) {
					if (noPermission) {
						request.setAttribute("LOGINERROR", "NOPERMISSION");
					} else {
						request.setAttribute("LOGINERROR", "NOTLOGIN");
					}
					request.setAttribute("REDIRECT", event);
					jspFileName = "login/login.jsp";
				}
			} 
			else if (event.equals("version")) {
				jspFileName = "general/version.jsp";
			} else {
				jspFileName = "login/login.jsp";
			}

		} else if (request.getSession().getAttribute("LOGGED_IN") != null) 
        {
			if (event.equals("logoff")) {
				// Invalidating drops LOGGED_IN, CON and the per-session properties, so the next
				// request starts from the defaults.
				request.getSession().invalidate();
				jspFileName = "login/login.jsp";

			} else if (event.equals("backup")) {
				request = eBackup.display(request);
				jspFileName = "installnew/backup.jsp";

			} else if (event.equals("makebackup")) {
				request = eBackup.execute(request , documentRoot);
				jspFileName = "installnew/backup.jsp";

			} else if (event.equals("restore")) {
				request = eBackup.restore(request, documentRoot);
				jspFileName = "installnew/backup.jsp";

			} else if (event.equals("edit")) {
				
				request = eApplication.edit(request, debugFlag);
				// The row count eApplication reports after the call picks the page: the editor
				// when rows were found, the error page otherwise.
				if (eApplication.getNumRows() > 0) {
					jspFileName = "installnew/edit.jsp";
				} else {
					jspFileName = "general/error.jsp";
				}

			} else if (event.equals("deleteapplication")) {
				request = eApplication.delete(request, NOCACHE, debugFlag);
				jspFileName = "installnew/list.jsp";

			} else if (event.equals("upload")) {
				request = eApplication.upload(request, documentRoot, NOCACHE, debugFlag);
				jspFileName = "installnew/list.jsp";

			} else if (event.equals("list")) {
				request = eApplication.show(request, NOCACHE, debugFlag);
				jspFileName = "installnew/list.jsp";

			} else if (event.equals("appldetail")) {
				request = eApplication.showDetail(request, debugFlag);
				if (eApplication.getNumRows() > 0) {					
					jspFileName = "installnew/popup.jsp";
				} else {
					jspFileName = "general/popup.jsp";
				}

			} else if (event.equals("discsync")) {
				request = eDiscSync.showProcesses(request, documentRoot, syncProcess);
				jspFileName = "discsync/syncprocess.jsp";

			} else if (event.equals("createsyncprocess")) {
				request = eDiscSync.createProcess(request, documentRoot, syncProcess);
				jspFileName = "discsync/syncprocess.jsp";

			} else if (event.equals("deletesyncprocess")) {
				request = eDiscSync.deleteProcess(request, documentRoot, syncProcess);
				jspFileName = "discsync/syncprocess.jsp";

			} else if (event.equals("deletesyncfile")) {
				request = eDiscSync.deleteSyncFile(request, documentRoot, syncProcess);
				jspFileName = "discsync/syncupload.jsp";

			} else if (event.equals("deleteallfiles")) {
				request = eDiscSync.deleteAllSyncFiles(request, documentRoot, syncProcess);
				jspFileName = "discsync/syncupload.jsp";

			} else if (event.equals("deletedownloadfile")) {
				request = eDiscSync.deleteDownloadFile(request, documentRoot, syncProcess);
				jspFileName = "discsync/syncstatus.jsp";

			} else if (event.equals("showsyncprocess")) {
				request = eDiscSync.showProcessFiles(request, documentRoot, syncProcess);
				jspFileName = "discsync/syncupload.jsp";

			} else if (event.equals("uploadsyncfile")) {
				request = eDiscSync.uploadSyncFile(request, documentRoot, syncProcess);
				jspFileName = "discsync/syncupload.jsp";

			} else if (event.equals("syncmedia")) {
				// The media page is shown only once the sync process is complete; otherwise the
				// user stays on the upload page.
				if (eDiscSync.isComplete(request, documentRoot, syncProcess)) {
					request = eDiscSync.setMediaSize(request, documentRoot, syncProcess);
					jspFileName = "discsync/syncmedia.jsp";
				} else {
					jspFileName = "discsync/syncupload.jsp";
				}

			} else if (event.equals("new")) {
				jspFileName = "installnew/new.jsp";

			} else if (event.equals("startsync")) {
				// When the start fails, the media page is rebuilt with the media size set again
				// instead of showing status.
				if (eDiscSync.startDiscSync(request, documentRoot, syncProcess)) {
					jspFileName = "discsync/syncstatus.jsp";
				} else {
					request = eDiscSync.setMediaSize(request, documentRoot, syncProcess);
					jspFileName = "discsync/syncmedia.jsp";
				}

			} else if (event.equals("showsyncresults")) {
				request = eDiscSync.showDiscSyncResults(request, documentRoot, syncProcess);
				jspFileName = "discsync/syncstatus.jsp";

			} else if (event.equals("result")) {
                        	// The filter parameter toggles FILTER_VISIBLE: "true" in any case
                        	// shows the filter, any other value hides it, and no parameter leaves
                        	// the current setting.
                        	String filter = request.getParameter("filter");
        		request.getSession().setAttribute("WHO_AM_I", "result");
                        		if(null != filter) { 
                                		request.getSession().setAttribute("FILTER_VISIBLE",new Boolean("TRUE".equals(filter.toUpperCase()) ? true : false));   		
				}
				((WebConsoleFilter)request.getSession().getAttribute("FILTER")).updateFromRequest(request);
				request = eConfig.show(NOCACHE, debugFlag, request);
				jspFileName = "maintain/show.jsp";
				
			} else if (event.equals("devicedetail")) {
				request = eConfig.showDetail(debugFlag, request);
				jspFileName = "maintain/popup.jsp";
				
			} else if (event.equals("addresult")) {
                        	String filter = request.getParameter("filter");
        		request.getSession().setAttribute("WHO_AM_I", "result");
                        		if(null != filter) { 
                                		request.getSession().setAttribute("FILTER_VISIBLE",new Boolean("TRUE".equals(filter.toUpperCase()) ? true : false));   		
				}
				request = eConfig.addEntry(NOCACHE,  debugFlag, request);
				jspFileName = "maintain/add.jsp";

			}else if (event.equals("add")) {
                        	String filter = request.getParameter("filter");
        		request.getSession().setAttribute("WHO_AM_I", "add");
                        		if(null != filter) { 
                                		request.getSession().setAttribute("FILTER_VISIBLE",new Boolean("TRUE".equals(filter.toUpperCase()) ? true : false));   		
				}
				jspFileName = "maintain/add.jsp";

			} else if (event.equals("deleteentry")) {
				request = eConfig.deleteEntry(NOCACHE,  debugFlag,request);
				jspFileName = "maintain/show.jsp";

			} else if (event.equals("updatebyrole")) 
			{
				request = eConfig.updateByRole(debugFlag, request);
				jspFileName = "maintain/show.jsp";

			} else if (event.equals("setValue")) 
			{
				eUtils.javascript2Java(req);
				jspFileName = "maintain/show.jsp";

			} else if (event.equals("logs") || event.equals("showlogstraces")) {
				request = eLogs.show(debugFlag,request);
				jspFileName = "logstraces/logs.jsp";

			} else if (event.equals("f4")) {
				request = eHelp.show(request);
				if (eHelp.getListSize() > 0) {
					jspFileName = "maintain/f4.jsp";
				} else {
					jspFileName = "general/popup.jsp";
				}
			} else if (event.equals("show")) {
                        	// Unlike the other views, a missing filter parameter here resets the
                        	// filter to visible.
                        	String filter = request.getParameter("filter");
                        	if(null == filter) { 
                                  request.getSession().setAttribute("FILTER_VISIBLE",new Boolean(true));   		                       		                        		
				}else
				{
                                	request.getSession().setAttribute("FILTER_VISIBLE",new Boolean("TRUE".equals(filter.toUpperCase()) ? true : false));   		
				}
				// Clears any message left in the session by an earlier action.
				request.getSession().setAttribute("ERRORMESSAGE", "");
				jspFileName = "maintain/show.jsp";

			} 
			else {
				// A logged-in user with an unrecognised event lands on the login page with the
				// UNKOWNPAGE error.
				request.setAttribute("LOGINERROR", "UNKOWNPAGE");
				jspFileName = "login/login.jsp";
			}
		} else {
			request.setAttribute("LOGINERROR", "NOTLOGIN");
			// Keeps the requested event as REDIRECT, since checklogin replays an event passed back
			// in its redirect parameter.
			request.setAttribute("REDIRECT", event);
			jspFileName = "login/login.jsp";
		}
		try {
			// Example: jspFileName maintain/show.jsp forwards to /jsp/maintain/show.jsp; errors
			// while forwarding are only printed.
			request.getRequestDispatcher(
					new StringBuffer().append(BASEURL).append(jspFileName).toString()).forward(
					request, response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		wcLoc.exiting();
	}
	
    public void doGet(HttpServletRequest request, HttpServletResponse response)
    {
        // Stored in the shared field; execute overwrites it again through init.
        sessionId = request.getSession();
        MultipartRequestWrapper req = new MultipartRequestWrapper(request);
        // Example: path info /list gives the event list, while a null or bare / path gives login.
        String event = req.getPathInfo();
        if(event != null && !event.equals("/"))
            event = event.substring(1);
        else
            event = "login";
        wcLoc.infoT("doGet",new StringBuffer().append("event ").append(event).toString());
        // The handlers get the wrapper's underlying request, and the wrapper itself is passed
        // along for the setValue event.
        execute(event, req.getRequest(), response, req);        
    }


    public void doPost(HttpServletRequest request, HttpServletResponse response)
    {
        // POST goes through exactly the same routing as GET.
        doGet(request, response);
    }
}
