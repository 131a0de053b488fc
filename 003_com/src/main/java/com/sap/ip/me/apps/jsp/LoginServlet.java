/*
 * Routes each request to the mobile engine's entry point by event name and returns the JSP path to
 * show next, or a full URL when an application is started directly after logon. doHandleEvent
 * dispatches the logon, logoff, user creation, password reset, password bypass and single sign-on
 * steps through the shared user manager. An empty event falls to handleInitalCall, which picks a
 * logon route from the single-user, ticket and client-certificate settings in Configuration.
 * Results reach the pages as request and session attributes, and the ticket-waiting flow keeps its
 * state across requests in temporary configuration properties. doInitialize loads the resource
 * bundle that the handlers read messages from and removes leftover installation files.
 */
package com.sap.ip.me.apps.jsp;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.Localization;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.runtime.jsp.AbstractMEHttpServlet;
import com.sap.ip.me.api.runtime.jsp.ParameterConverter;
import com.sap.ip.me.api.runtime.jsp.StringUtils;
import com.sap.ip.me.api.sync.SyncPasswordException;
import com.sap.ip.me.api.user.LogonException;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.ApplicationNotAvailableException;
import com.sap.ip.me.core.ChangePasswordException;
import com.sap.ip.me.core.MobileSolutionDescriptor;
import com.sap.ip.me.core.SyncPasswordHandlingOption;
import com.sap.ip.me.core.UnknownApplicationTypeException;
import com.sap.ip.me.core.UserManagerImpl;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/***********************************************************
Mobile Engine Framework - JSP Runtime

Description:	This class handles all requests on the mobile engine users entry point, what includes user's 
				logon statement, handling the creation of new users and the logoff of existing users.
************************************************************
*/
public class LoginServlet extends AbstractMEHttpServlet {

	// Keys for parameters transferred to JSP pages 
	public final static String CURRENT_LANGUAGE = "currentLanguage";
	public final static String LANGUAGE_LIST = "languageList";
	public final static String EVENT_LANGUAGE = "changeLanguage";
	/**
	 * Name of the request parameter that checkLanguage reads; its value becomes the Localization
	 * language.
	 */
	public final static String LANGUAGE = "language";

	// Event parameters from JSP pages to servlet 
	private static final String EVENT_LOGIN = "login";
	/**
	 * These event names, like EVENT_LOGIN above, are compared with equalsIgnoreCase in
	 * doHandleEvent, so "ResetPassword" also matches.
	 */
	private static final String EVENT_RESET_PASSWORD = "resetpassword";
	private static final String EVENT_CONFIRM_BYPASS_PASSWORD = "confirmbypasspassword";
	private static final String EVENT_CANCEL_BYPASS_PASSWORD = "cancelbypasspassword";
	private static final String EVENT_BYPASS_PASSWORD_CONTINUE = "bypasspasswordcontinue";
	private static final String EVENT_CONFIRM_RESET_PASSWORD = "confirmresetpassword";
	private static final String EVENT_SERVER_LOGON = "serverlogon";
	private static final String EVENT_CANCEL_PASSWORD_RESET = "cancelresetpassword";
	/**
	 * Key under which LaunchApplicationAfterLogin stores the request's server port in the JVM
	 * system properties.
	 */
	private String TOMCATPORT="tomcatport";
	private static final String EVENT_LOGOUT = "logout";
	private static final String EVENT_CHANGE_PASSWORD = "changepw";
	private static final String EVENT_CONFIRM_NEW_USER = "confirmnewuser";
	private static final String EVENT_ADD_NEW_USER = "adduser";
	private static final String EVENT_CANCEL = "cancel";
	/**
	 * Name of the cookie that getSSOTicket reads the ticket from; this match is case-sensitive,
	 * unlike the JSESSIONID match in doHandleEvent.
	 */
	private static final String MYSAPSSO2_COOKIE_NAME = "MYSAPSSO2";
	/**
	 * The initial call arrives with this empty event name. When a bypass is confirmed, it is also
	 * passed as both the new password and its confirmation.
	 */
	private static final String EMPTY_STRING = "";
	
	/** 
	  * Instantiation of UserManagerImpl
	  */
	private final static UserManagerImpl userManager = UserManagerImpl.getUserManagerImplInstance();

	/**
	 * handles initialisation
	 */
	public void doInitialize() {
		// checkLanguage and the logout handler set this same bundle path again, after the language
		// may have changed.
		setResourceBundle("com/sap/ip/me/awtapps/home/mobile_engine");

		// clean up installation files that are not needed anymore
		cleanUpInstallationFiles();
	}

	/**
	 * handles all events from the MobileEngine Servlet
	 */
	public String doHandleEvent(String eventName, HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {

		// Used by the ticketWaitingRefresh and automatic application start branches.
		com.sap.ip.me.api.logging.Trace trace =
			com.sap.ip.me.api.logging.Trace.getInstance("MI/FrameworkApplications");

		// session
		HttpSession session = request.getSession();
		String nextURL = null;
		// All request parameters below are read through this converter rather than directly from
		// the request.
		ParameterConverter converter = new ParameterConverter(request);

		// Set UTF8 encoding for reading the request parameters
		try {
			// Set before any parameter is read, so that user names and passwords with non-ASCII
			// characters decode as UTF-8.
			converter.setCharacterEncoding("UTF8");
		}
		catch (UnsupportedEncodingException ex2) {
			// The failure is logged and then rethrown unchecked, so no next page is chosen for
			// this request.
			AppLog
				.getInstance("MI/FrameworkApplications")
				.logException(50, "Error while setting 'UTF8' encoding; check installed Java VM.", ex2, true);
			throw new IllegalStateException("Error while setting 'UTF8' encoding; check installed Java VM.");
		}

		// Shared singleton; the ticket-waiting flow uses its temporary properties to carry flags
		// and the ticket from one refresh request to the next.
		Configuration config = Configuration.getInstance();

		// Perform different tasks according to the given event from parameters
		if (eventName.equals(EMPTY_STRING)) {
			// No event means the first call to the entry point; handleInitalCall decides between
			// the home page, a logon page and single sign-on.
			nextURL = handleInitalCall(request, converter, config);
		} else if (eventName.equalsIgnoreCase("ticketRequestAtSync")) {
			nextURL = "/jsp/sso/ticketRequest.jsp";
		} else if (eventName.equalsIgnoreCase("ticketRequestTimeout")) {
			// A non-empty MissingTicketAtSync property leads to continueSync.jsp, with
			// ticketRequestTimeout set to X and the property passed on. Otherwise the timeout
			// message goes into the session and the SSO failure page is shown.
			String s = config.getProperty("MobileEngine.Core.MissingTicketAtSync");
			if ( (s != null) && (s.length() > 0) ) {
				config.setTemporary("MobileEngine.Core.ticketRequestTimeout", "X");
				request.setAttribute("MobileEngine.Core.MissingTicketAtSync", config.getProperty("MobileEngine.Core.MissingTicketAtSync"));
				nextURL = "/jsp/sso/continueSync.jsp";
			} else { 
				session.setAttribute("MobileEngine.SSO.Message", getResourceBundle().getString("xmsg_TICKET_REQ_TIMEOUT"));
				nextURL = "/jsp/sso/SSOFailure.jsp";
			}			
		} else if (eventName.equalsIgnoreCase("ticketWaitingRefresh")) {
			// Null when there is no MYSAPSSO2 cookie or its value is empty.
			String ticket = getSSOTicket(request);
			Cookie cookies[] = request.getCookies();
			
			// Check for session ID cookie
			boolean sessionIdCookieFound = false;
			// A JSESSIONID cookie counts only if its value equals this session's id, so a cookie
			// left over from an earlier session does not count.
			if (cookies != null) {
				for (int i=0; i<cookies.length; i++) {
					if ("JSESSIONID".equalsIgnoreCase(cookies[i].getName()) && session.getId().equals(cookies[i].getValue())) {
						sessionIdCookieFound = true;
						break;
					}
				}
			}
			// Add session ID cookie
			if (!sessionIdCookieFound) {
				// Sends a cookie carrying the current session id, scoped to the context path, or
				// to "/" when the context path is empty.
				Cookie c = new Cookie("JSESSIONID", session.getId());
				String contextPath = request.getContextPath();
				if ((contextPath != null) && (contextPath.length() > 0)) {
					c.setPath(contextPath);
				} else {
					c.setPath("/");
				}
				c.setMaxAge(-1);	// no persistent cookie -> no lifetime
				
				// Version 1 selects the RFC 2109 cookie format instead of the Netscape format.
				c.setVersion(1);  		

				response.addCookie(c);							
				if (trace.isLogging(90)) {
					trace.log(90, "Session ID Cookie added.");
					}
			}
			
			// performLogoff defaults to false. It stays true across refresh requests while a
			// ticket is parked waiting for the logoff URL to be visited.
			boolean isLogoffPerforming = config.getBoolean("MobileEngine.core.performLogoff", false);
			
			// A new ticket with no pending logoff and a configured logoff URL is parked: the
			// ticket goes into the temporary MYSAPSSO2 property, performLogoff is set to true, and
			// the page gets the logoff URL. The ticket is then used on the next refresh. With no
			// logoff URL, the ticket is used at once.
			if ( ticket != null && (isLogoffPerforming == false) ) {
				String logoffURL = config.getProperty("MobileEngine.UM.SAPLogonTicketLogoffURL");
				if ((logoffURL != null) && (logoffURL.length() > 0)) {
					config.setTemporary("MobileEngine.core.performLogoff", "true");
					config.setTemporary("MobileEngine.Core.MYSAPSSO2", ticket);
					request.setAttribute("MobileEngine.UM.SAPLogonTicketLogoffURL", logoffURL);
				} else {
					performSSOAction(request, ticket);
				}
			} else if ( (ticket == null) && (isLogoffPerforming == true) ) {
				
				// no ticket in the cookie: use the ticket stored in the config property
				performSSOAction(request, config.getProperty("MobileEngine.Core.MYSAPSSO2"));
				// Clearing both properties ends the two-step cycle, so a later refresh starts
				// again from the first case.
				config.setTemporary("MobileEngine.Core.MYSAPSSO2", "");
				config.setTemporary("MobileEngine.core.performLogoff", "false");
			} else {

				// Set the refresh page to a login servlet URL with JSESSION ID added
				StringBuffer b = new StringBuffer(156);
				b.append("http://").append(config.getProperty("MobileEngine.Runtime.Host"));
				b.append(':').append(config.getProperty("MobileEngine.Runtime.Port"));
				b.append("/me/servlet/com.sap.ip.me.apps.jsp.LoginServlet;jsessionid=").append(session.getId()).append("?event=ticketWaitingRefresh");
				request.setAttribute("MobileEngine.UM.SAPLogonTicketRefreshPage", b.toString());
			}			
			// All three cases show the waiting page; the attributes set above decide what it does
			// next.
			nextURL = "/jsp/sso/waitingForTicket.jsp";
		} else if (eventName.equalsIgnoreCase(EVENT_LOGIN)) {
			String username = converter.getParameter("USER");
			String password = converter.getParameter("LOCAL_PASSWORD");
			String syncPassword = converter.getParameter("SYNC_PASSWORD");
			// The language from the form is applied before logon, so messages, including a logon
			// error, use it.
			checkLanguage(converter);
			// Logon locally
			try {
				// If logon fails, LogonException skips everything below, including the direct
				// application start, and the login page is shown.
				userManager.logOnUser(username, password);
				// When the local password must change, the sync password is not stored here. The
				// password action chosen depends on whether the sync password handling option is
				// LOCAL.
				if (userManager.isLocalPasswordChangeRequired()) {
					if (SyncPasswordHandlingOption.LOCAL == com.sap.ip.me.core.SecurityManager.getInstance().getSelectedSyncPasswordHandlingOption()){
						nextURL = new ManagePasswords(getResourceBundle(), converter).performAction("managePasswordsChangePasswordFromLogin");
					} else {
						nextURL = new ManagePasswords(getResourceBundle(), converter).performAction("managePasswordsChangeLocalPassword");
					} 
				} else {
					// On the normal path, the sync password is stored only if it is non-empty; see
					// setSyncPassword.
					setSyncPassword(syncPassword);						
					Home home = new Home(getResourceBundle(), converter);
					nextURL = home.doHome();

				}

				// The value holds user:application pairs separated by semicolons. For example, "u1
				// : app1 ;u2:app2" gives user "u1" with application "APP1", because both parts are
				// trimmed and the application is upper-cased. An empty value or a missing property
				// skips the direct start.
				String userApplnPair=Configuration.getInstance().getProperty("MobileEngine.JSP.StartApplicationDirectlyForUser","");
				 if( ! "".equals(userApplnPair))
				 {
					// No direct start is attempted when doHome chose the status page or the
					// installation question page.
					if( nextURL != "/jsp/home/status.jsp" && nextURL != "/jsp/home/cinstquestion.jsp")				
					{					
						StringTokenizer st=new StringTokenizer(userApplnPair,";");
						int i=-1;
						String user;
						String applnToBeStarted; 
						boolean validated;
						
			        while(st.hasMoreElements()) { 
			            String nextToken=st.nextToken();
			            String colon=":";
			            // Tokens without a colon are skipped. The first colon splits the token, so
			            // anything after it belongs to the application name.
			            i=nextToken.indexOf(colon);
			            if(i != -1)
			            {
			            	user=nextToken.substring(0,i).trim();		            	
			            	applnToBeStarted=nextToken.substring(i+1).trim().toUpperCase();
			            	
			            	// The user part is matched ignoring case. The loop breaks after the
			            	// first matching entry even when validation fails, so later entries
			            	// for the same user are never tried.
			            	if((user != null || applnToBeStarted != null ) && user.equalsIgnoreCase(username) )
			            	{  
			            		if(trace.isLogging(90))
			            		{ 	    			
			            			trace.log(90, "The client is configured to launch {0} application for user {1}", applnToBeStarted,user);
			            		}
			            		
			            		validated=validateAutoApplnStart(request,applnToBeStarted);
			            		
			            		if(validated)  
			            		{	
			            			if(trace.isLogging(90))
			            			{ 	    			
			            				trace.log(90, "The input credentials to launch the application {0} directly are validated", applnToBeStarted);
			            			}
			            			
			            			// nextURL becomes an absolute URL, or the empty string when
			            			// the launch is refused or the type is not handled.
			            			nextURL=LaunchApplicationAfterLogin(request,applnToBeStarted);
			            		}
			            	break;
			            }	        
			      }
			   }
	  			}
			}
			} catch (LogonException ex) {
				// The login page is shown again with the error message, the current language and
				// the language list.
				request.setAttribute("TITLE", "xtit_LOGIN");
				request.setAttribute("MESSAGE", ex.getLocalizedMessage());
				request.setAttribute(CURRENT_LANGUAGE, Localization.getLanguage());
				request.setAttribute(LANGUAGE_LIST, Localization.getAllLanguages());
				nextURL = "/jsp/login/login.jsp";
			}
		} else if (eventName.equalsIgnoreCase(EVENT_CHANGE_PASSWORD)) {
			// Unlike login, this path stores the sync password before the password page, and it
			// shows that page even when no change is required.
			String username = converter.getParameter("USER");
			String password = converter.getParameter("LOCAL_PASSWORD");
			String syncPassword = converter.getParameter("SYNC_PASSWORD");
			checkLanguage(converter);
			// Logon locally
			try {
				userManager.logOnUser(username, password);
				setSyncPassword(syncPassword);						
				if (SyncPasswordHandlingOption.LOCAL == com.sap.ip.me.core.SecurityManager.getInstance().getSelectedSyncPasswordHandlingOption()) {
					nextURL = new ManagePasswords(getResourceBundle(), converter).performAction("managePasswordsChangePasswordFromLogin");
				} else {					
					nextURL = new ManagePasswords(getResourceBundle(), converter).performAction("managePasswordsChangeLocalPassword");					
				}

			} catch (LogonException ex) {
				request.setAttribute("TITLE", "xtit_LOGIN");
				request.setAttribute("MESSAGE", ex.getLocalizedMessage());
				request.setAttribute(CURRENT_LANGUAGE, Localization.getLanguage());
				request.setAttribute(LANGUAGE_LIST, Localization.getAllLanguages());
				nextURL = "/jsp/login/login.jsp";
			}

		} else if (eventName.equalsIgnoreCase(EVENT_ADD_NEW_USER)) {
			// Reuses login.jsp with the ADDNEWUSER flag and the create-user title; no user is
			// created until confirmnewuser.
			request.setAttribute("ADDNEWUSER", "X");
			request.setAttribute("TITLE", "xtit_CREATE_USER");
			checkLanguage(converter);
			nextURL = "/jsp/login/login.jsp";
		} else if (eventName.equalsIgnoreCase(EVENT_CONFIRM_NEW_USER)) {
			String username = converter.getParameter("USER");
			String password = converter.getParameter("LOCAL_PASSWORD");
			String passwordConfirmation = converter.getParameter("LOCAL_PASSWORD_CONFIRMATION");

			try {
				// Create new user
				userManager.addNewUser(username, password, passwordConfirmation);
				// Log in new user
				if (config.getBoolean("MobileEngine.Security.BypassLocalLogonPassword", false)) {
					// With BypassLocalLogonPassword on, the new user is logged on through
					// logOnSingleUser instead of with the entered password.
					userManager.logOnSingleUser();
				} else {
					userManager.logOnUser(username, password);
				}

				Home home = new Home(getResourceBundle(), converter);
				nextURL = home.doHome();
			} catch (LogonException ex) {
				// A LogonException from either creation or logon returns to the creation form with
				// its message.
				request.setAttribute("MESSAGE", ex.getLocalizedMessage());
				request.setAttribute("ADDNEWUSER", "X");
				request.setAttribute("TITLE", "xtit_CREATE_USER");
				nextURL = "/jsp/login/login.jsp";
			}

		} else if (eventName.equalsIgnoreCase(EVENT_CANCEL)) {
			request.setAttribute("TITLE", "xtit_LOGIN");
			request.setAttribute(CURRENT_LANGUAGE, Localization.getLanguage());
			request.setAttribute(LANGUAGE_LIST, Localization.getAllLanguages());
			nextURL = "/jsp/login/login.jsp";

		} else if (eventName.equalsIgnoreCase(EVENT_LOGOUT)) {
			// The user is logged out before the session is invalidated. After invalidate, session
			// must be replaced before any attribute is stored in it.
			userManager.logOutCurrentUser();
			session.invalidate();

			// The logout page is used when closing the browser window is supported, or in
			// multi-user mode with ticket support. Otherwise a new session and the login page
			// follow.
			if (config.getBoolean("MobileEngine.UI.CloseBrowserWindowSupport", false)) { 
				nextURL = "/jsp/sso/logout.jsp";
			} else if ((!config.getBoolean("MobileEngine.UM.SingleUserMode", false))
				 && config.getBoolean("MobileEngine.UM.SAPLogonTicketSupport", false)) {
				nextURL = "/jsp/sso/logout.jsp";
			} else {

				// Creates a fresh session in place of the invalidated one, and the bundle is
				// reloaded for the login page.
				session = request.getSession(true);
				setResourceBundle("com/sap/ip/me/awtapps/home/mobile_engine");

				request.setAttribute("TITLE", "xtit_LOGIN");
				request.setAttribute(CURRENT_LANGUAGE, Localization.getLanguage());
				request.setAttribute(LANGUAGE_LIST, Localization.getAllLanguages());
				nextURL = "/jsp/login/login.jsp";
			}

		} else if (eventName.equalsIgnoreCase(EVENT_RESET_PASSWORD)) {
			checkLanguage(converter);
			
			// Starting a reset shows the server logon page, where the sync password is checked.
			request.setAttribute("TITLE", "xtit_ONLINE_LOGON");
			nextURL = "/jsp/login/logonAtServer.jsp";
			
		} else if (eventName.equalsIgnoreCase(EVENT_SERVER_LOGON)) {
			String user = converter.getParameter("USER");
			String syncPassword = converter.getParameter("SYNC_PASSWORD");
			
			try {
				// After the server accepts the sync password, the session flag marks a local
				// password reset in progress. The flag is removed when the reset is confirmed or
				// cancelled.
				userManager.logOnUserViaServer(user, syncPassword);
				// The user name is HTML-escaped because the page echoes it back.
				request.setAttribute("USER", StringUtils.escapeToHTML(user));
				request.setAttribute("TITLE", "xtit_PASSWORD_RESET");
				request.getSession().setAttribute("MobileEngine.ResetLocalLogonPassword", "X");
				nextURL = "/jsp/login/logonPassword.jsp";
				} catch (LogonException ex) {
					request.setAttribute("TITLE", "xtit_ONLINE_LOGON");
					request.setAttribute("MESSAGE", ex.getLocalizedMessage());
					request.setAttribute("USER", StringUtils.escapeToHTML(user));
					nextURL = "/jsp/login/logonAtServer.jsp";
				}
			
		} else if (eventName.equalsIgnoreCase(EVENT_CONFIRM_RESET_PASSWORD)) {
			String user = converter.getParameter("USER");
			String password = converter.getParameter("LOCAL_PASSWORD");
			String passwordConfirmation = converter.getParameter("LOCAL_PASSWORD_CONFIRMATION");
			
			try {
				// This local variable hides the static field; both are obtained from
				// getUserManagerImplInstance.
				UserManagerImpl userManager = UserManagerImpl.getUserManagerImplInstance();
				
				userManager.resetLocalPassword(user, password, passwordConfirmation);
				// If no user is current after the reset, the new password is used to log on. A
				// logon failure at this point is treated as fatal below.
				if (userManager.getCurrentUser() == null) {
					userManager.logOnUser(user, password);
				}
				request.getSession().removeAttribute("MobileEngine.ResetLocalLogonPassword");
				Home home = new Home(getResourceBundle(), converter);
				nextURL = home.doHome();
			} catch (ChangePasswordException ex) {
				// A rejected new password, for example a confirmation that does not match, shows
				// the reset page again with the message.
				request.setAttribute("MESSAGE", ex.getLocalizedMessage());
				request.setAttribute("USER", StringUtils.escapeToHTML(user));
				request.setAttribute("TITLE", "xtit_PASSWORD_RESET");
				nextURL = "/jsp/login/logonPassword.jsp";
			} catch (LogonException ex) {
				throw new IllegalStateException("FATAL error: Logon failed immediately after password reset.");
			}

		} else if (eventName.equalsIgnoreCase(EVENT_CANCEL_PASSWORD_RESET)) {
			// Cancelling only clears the reset flag and goes home; any logon made during the
			// server check stays in place.
			request.getSession().removeAttribute("MobileEngine.ResetLocalLogonPassword");
			Home home = new Home(getResourceBundle(), converter);
			nextURL = home.doHome();

		} else if (eventName.equalsIgnoreCase(EVENT_CONFIRM_BYPASS_PASSWORD)) {
			String user = converter.getParameter("USER");
			String password = converter.getParameter("LOCAL_PASSWORD");
			try {
				UserManagerImpl userManager = UserManagerImpl.getUserManagerImplInstance();
				// The entered password must log the user on. The local password is then changed
				// from it to the empty string, for both the new value and the confirmation.
				userManager.logOnUser(user, password);
				userManager.changeLocalPassword(password, EMPTY_STRING, EMPTY_STRING);
				request.setAttribute("INFO_MESSAGE", getResourceBundle().getString("xmsg_BYPASS_CONFIRMED"));
				request.setAttribute("TITLE", "xtit_CONFIRM_BYPASS_PASS");
				// The page shows a confirmation with the continue flag; the bypasspasswordcontinue
				// event then opens the home page.
				request.setAttribute("MobileEngine.DisplayContinue", "X");
				nextURL = "/jsp/login/logonPassword.jsp";
			} catch (LogonException ex) {
				// A wrong password shows the bypass confirmation prompt again. A
				// ChangePasswordException is treated as fatal.
				request.setAttribute("MESSAGE", ex.getLocalizedMessage());
				request.setAttribute("USER", StringUtils.escapeToHTML(user));
				request.setAttribute("TITLE", "xtit_CONFIRM_BYPASS_PASS");
				request.setAttribute("MobileEngine.ConfirmToBypassPassword", "X");
				nextURL = "/jsp/login/logonPassword.jsp";
			} catch (ChangePasswordException ex) {
				throw new IllegalStateException("FATAL internal error at bypass local logon password property switch");
			}

		} else if (eventName.equalsIgnoreCase(EVENT_BYPASS_PASSWORD_CONTINUE)) {
			Home home = new Home(getResourceBundle(), converter);
			nextURL = home.doHome();
			
		} else if (eventName.equalsIgnoreCase(EVENT_CANCEL_BYPASS_PASSWORD)) {
			// Declining the bypass calls cancelToBypassPassword and returns to the plain login
			// page with an info message.
			com.sap.ip.me.core.SecurityManager.getInstance().cancelToBypassPassword();
			request.setAttribute("INFO_MESSAGE", getResourceBundle().getString("xmsg_BYPASS_NOT_CONFIRMED"));
			request.setAttribute("TITLE", "xtit_LOGIN");
			request.setAttribute(CURRENT_LANGUAGE, Localization.getLanguage());
			request.setAttribute(LANGUAGE_LIST, Localization.getAllLanguages());
			nextURL = "/jsp/login/login.jsp";
		}

		// return the next URL depending on the result of the event's processing
		return nextURL;
	}

	/* return the name of the application for logging. */
	public String getApplicationName() {
		// Takes the name from ApplicationManager's framework name, not from this servlet.
		return ApplicationManager.getInstance().getFrameworkName();
	}

	/*
	 * Handle the case in which no event is transmitted, e.g. the intial call
	 */
	private String handleInitalCall(
		HttpServletRequest request,
		ParameterConverter converter,
		Configuration config) {
		// The checks run in a fixed order and the first match wins. A user already logged on goes
		// home. Next come single-user mode without tickets or certificates, single-user mode with
		// tickets, multi-user mode with tickets, and then client certificate support. Otherwise
		// the plain login page is shown.
		String nextURL = null;
		// A user is already logged on
		if (UserManagerImpl.getUserManagerImplInstance().getCurrentUser() != null) {
			Home home = new Home(getResourceBundle(), converter);
			nextURL = home.doHome();
		} else if (
			(config.getBoolean("MobileEngine.UM.SingleUserMode", false))
				&& (!config.getBoolean("MobileEngine.UM.SAPLogonTicketSupport", false))
				&& (!config.getBoolean("MobileEngine.UM.SAPLogonClientCertificateSupport", false))) {
			// In this mode, any existing user counts as the single user; the first element of
			// getAllUsers is the one used.
			Enumeration e = userManager.getAllUsers();
			if (e.hasMoreElements() == true) {
				// Single user is created
				if (config.getBoolean("MobileEngine.Security.BypassLocalLogonPassword", false)) {					
					// The password is bypassed during every login procedure
					if (!com.sap.ip.me.core.SecurityManager.getInstance().isLocalLogonPasswordMissing()) {
						// With bypass on but a local password still set, the user is asked to
						// confirm the bypass. Only when the password is missing does
						// logOnSingleUser run without a prompt.
						String user = ((User) userManager.getAllUsers().nextElement()).getUniqueName();
						request.setAttribute("USER", StringUtils.escapeToHTML(user));
						request.setAttribute("TITLE", "xtit_CONFIRM_BYPASS_PASS");
						request.setAttribute("MobileEngine.ConfirmToBypassPassword", "X");
						nextURL = "/jsp/login/logonPassword.jsp";  // ask the user to bypass
					} else {
						try {
							userManager.logOnSingleUser();
							Home home = new Home(getResourceBundle(), converter);
							nextURL = home.doHome();
						} catch (LogonException ex) {
							// A logon failure here becomes an unchecked exception, so no page is
							// returned.
							throw new IllegalStateException("Fatal internal error.");
					}
					}
				} else {
					// Enforce password
					if (com.sap.ip.me.core.SecurityManager.getInstance().isLocalLogonPasswordMissing()) {
						// With the password enforced but none set, the user is sent to set one,
						// under the reset title.
						String user = ((User) userManager.getAllUsers().nextElement()).getUniqueName();
						request.setAttribute("USER", StringUtils.escapeToHTML(user));
						request.setAttribute("TITLE", "xtit_PASSWORD_RESET");
						nextURL = "/jsp/login/logonPassword.jsp";
					} else {
						// Ask for local password
						request.setAttribute(CURRENT_LANGUAGE, Localization.getLanguage());
						request.setAttribute(LANGUAGE_LIST, Localization.getAllLanguages());
						request.setAttribute("TITLE", "xtit_LOGIN");
						nextURL = "/jsp/login/login.jsp";
					}
				}
			} else {
				// No single user exists, create one.
				request.setAttribute("ADDNEWUSER", "X");
				// No user exists yet, so login.jsp is shown in creation mode.
				request.setAttribute("TITLE", "xtit_CREATE_USER");
				nextURL = "/jsp/login/login.jsp";
			}
		} else if (
			(config.getBoolean("MobileEngine.UM.SingleUserMode", false))
				&& (config.getBoolean("MobileEngine.UM.SAPLogonTicketSupport", false))) {
			// Try the single user first, then the SSO ticket
			try {
				// The single user is tried first; if a ticket is present, it is also attached to
				// that user.
				userManager.logOnSingleUser();
				String ticket = getSSOTicket(request);
				if (ticket != null) {
					UserManagerImpl.getUserManagerImplInstance().setSSOTicket(ticket);
				}
				Home home = new Home(getResourceBundle(), converter);
				nextURL = home.doHome();
			} catch (LogonException ex) {
				// When single-user logon fails, the cookie ticket is tried instead. Without a
				// ticket, the ticket request page is shown.
				String ticket = getSSOTicket(request);
				if (ticket != null) {
					try {
						userManager.logOnUserViaSSO(ticket);
						Home home = new Home(getResourceBundle(), converter);
						nextURL = home.doHome();
					} catch (LogonException e) {
						// The failure is logged, and its message is stored in the session for
						// SSOFailure.jsp.
						Trace.getInstance("MI/FrameworkApplications").logException(
							50,
							e,
							true);
						request.getSession().setAttribute("MobileEngine.SSO.Message", e.getLocalizedMessage());
						nextURL = "/jsp/sso/SSOFailure.jsp";
					}
				} else {
					nextURL = "/jsp/sso/ticketRequest.jsp";
				}
			}
		} else if (
			(!config.getBoolean("MobileEngine.UM.SingleUserMode", false))
				&& config.getBoolean("MobileEngine.UM.SAPLogonTicketSupport", false)) {
			// In multi-user mode, only the cookie ticket can log on without a form. A failure or a
			// missing ticket leads to the login page.
			String ticket = getSSOTicket(request);
			if (ticket != null) {
				try {
					userManager.logOnUserViaSSO(ticket);
					Home home = new Home(getResourceBundle(), converter);
					nextURL = home.doHome();
				} catch (LogonException ex) {
					Trace trace =
						Trace.getInstance("MI/FrameworkApplications");
					// The exception is logged only when the trace reports level 90 as enabled.
					if (trace.isLogging(90)) {
						trace.logException(50, ex, true);
					}
					request.setAttribute("MESSAGE", ex.getLocalizedMessage());
					request.setAttribute(CURRENT_LANGUAGE, Localization.getLanguage());
					request.setAttribute(LANGUAGE_LIST, Localization.getAllLanguages());
					request.setAttribute("TITLE", "xtit_LOGIN");
					nextURL = "/jsp/login/login.jsp";
				}
			} else {
				// Multi-User Mode with no ticket: go to standard login page
				request.setAttribute(CURRENT_LANGUAGE, Localization.getLanguage());
				request.setAttribute(LANGUAGE_LIST, Localization.getAllLanguages());
				request.setAttribute("TITLE", "xtit_LOGIN");
				nextURL = "/jsp/login/login.jsp";
			}
		} else if (config.getBoolean("MobileEngine.UM.SAPLogonClientCertificateSupport", false)) {
			// With client certificate support, logonUserViaSSO is called without a ticket. In
			// single-user mode it runs only after logOnSingleUser fails, and its failure shows the
			// SSO failure page. In multi-user mode it runs directly, and its failure shows the
			// login page.
			if (config.getBoolean("MobileEngine.UM.SingleUserMode", false)) {
				try {
					userManager.logOnSingleUser();
					Home home = new Home(getResourceBundle(), converter);
					nextURL = home.doHome();
				} catch (LogonException ex) {
					try {
						userManager.logonUserViaSSO();
						Home home = new Home(getResourceBundle(), converter);
						nextURL = home.doHome();
					} catch (LogonException e) {
						Trace.getInstance("MI/FrameworkApplications").logException(
							50,
							e,
							true);
						request.getSession().setAttribute("MobileEngine.SSO.Message", e.getLocalizedMessage());
						nextURL = "/jsp/sso/SSOFailure.jsp";
					}
				}
			} else {
				try {
					userManager.logonUserViaSSO();
					Home home = new Home(getResourceBundle(), converter);
					nextURL = home.doHome();
				} catch (LogonException e) {
					Trace trace =
						Trace.getInstance("MI/FrameworkApplications");
					if (trace.isLogging(90)) {
						trace.logException(50, e, true);
					}
					request.setAttribute("MESSAGE", e.getLocalizedMessage());
					request.setAttribute(CURRENT_LANGUAGE, Localization.getLanguage());
					request.setAttribute(LANGUAGE_LIST, Localization.getAllLanguages());
					request.setAttribute("TITLE", "xtit_LOGIN");
					nextURL = "/jsp/login/login.jsp";
				}
			}
		} else {
			// None of the special modes is active, so the standard login page is shown.
			request.setAttribute(CURRENT_LANGUAGE, Localization.getLanguage());
			request.setAttribute(LANGUAGE_LIST, Localization.getAllLanguages());
			request.setAttribute("TITLE", "xtit_LOGIN");
			nextURL = "/jsp/login/login.jsp";
		}
		return nextURL;
	}

	/* 
	 * Checks if a new language has been parameterized in the request, if so writes the new language to the Localization class which is responsible for handling the 
	 * language of the application/servlet and resets the resource bundle used by this servlet.
	 */
	private void checkLanguage(ParameterConverter converter) {

		// For example, parameter "de" while Localization holds "en" sets the language to "de" and
		// reloads the bundle. Without the parameter the current language is kept, or "en" is used
		// when none is set. Because "en" does not equal null, it is then applied.
		String language = converter.getParameter(LANGUAGE);

		if (language == null) {
			if (Localization.getLanguage() != null) {
				language = Localization.getLanguage();
			} else {
				language = "en";
			}
		}

		// The comparison ignores case, so "DE" against "de" changes nothing and does not reload
		// the bundle.
		if (!language.equalsIgnoreCase(Localization.getLanguage())) {
			Localization.setLanguage(language);
			setResourceBundle("com/sap/ip/me/awtapps/home/mobile_engine");
		}
	}
	/**
	 * Removes the files in the webapps folder for which a directory with the same base name exists.
	 * 
	 */
	private void cleanUpInstallationFiles() {
		// For example, if webapps holds app.war and a folder named app, app.war is deleted. The
		// last dot splits the name, so a.b.war is checked against folder a.b. Files without a dot,
		// files with no matching folder, and all directories stay.
		String tomcathome = Configuration.getInstance().getProperty("MobileEngine.InstallationPath");
		String webappsfolder = new StringBuffer().append(tomcathome).append(File.separator).append("webapps").toString();
		String[] dirEntries = new File(webappsfolder).list();
		// list returns null when the folder does not exist or cannot be read; in that case nothing
		// is done.
		if (dirEntries == null) {
			return;
		}

		for (int i = 0; i < dirEntries.length; i++) {
			File f = new File(webappsfolder, dirEntries[i]);
			if ((!f.isDirectory()) && (f.isFile())) {
				int dotPosition = f.getName().lastIndexOf(".");
				if (dotPosition == -1) {
					continue;
				}
				String dirName = f.getName().substring(0, dotPosition);
				File directory = new File(new StringBuffer().append(webappsfolder).append(File.separator).append(dirName).toString());
				if (directory.exists()) {
					f.delete();
				}
			}
		}

	}
	/**
	 * Sets the SyncPassword on the current user
	 */
	private void setSyncPassword(String syncPassword) {
		// A null or empty sync password leaves the stored one untouched. A SyncPasswordException
		// becomes an IllegalStateException that carries its message.
		try {
			if (syncPassword != null && syncPassword.length() > 0) {
				userManager.setSyncPasswordOfCurrentUser(syncPassword);
			}
		} catch (SyncPasswordException ex) {
			throw new IllegalStateException(new StringBuffer().append("To set the synchronization password failed: ").append(ex.getMessage()).toString());
		}
	}

	/**
	 * Performs SSO actions.
	 * 
	 * @param request servlet request object
	 * @param ticket SAP logon ticket value
	 */
		private void performSSOAction(HttpServletRequest request, String ticket) {
			// A non-empty MissingTicketAtSync value means the ticket is only attached to the user
			// manager, with no logon, and the page refreshes to that value. Otherwise the ticket
			// is used to log on, and the page refreshes to this servlet, or to the SSO failure
			// page on error. Every path sets the ticket-available flag.
			String nextURL = Configuration.getInstance().getProperty("MobileEngine.Core.MissingTicketAtSync");
			if ( (nextURL != null) && (nextURL.length() > 0) ) {
				userManager.setSSOTicket(ticket);
				request.setAttribute("MobileEngine.MI25SP12OrHigher", "X");
				request.setAttribute("MobileEngine.UM.SAPLogonTicketAvailable", "X");	
				request.setAttribute("MobileEngine.UM.SAPLogonTicketRefreshPage", nextURL); 
			} else {
				try {
						userManager.logOnUserViaSSO(ticket);
						request.setAttribute("MobileEngine.UM.SAPLogonTicketAvailable", "X");
						request.setAttribute("MobileEngine.UM.SAPLogonTicketRefreshPage","/me/servlet/com.sap.ip.me.apps.jsp.LoginServlet");
					} catch (LogonException ex) { 
						com.sap.ip.me.api.logging.Trace trace = com.sap.ip.me.api.logging.Trace.getInstance("MI/FrameworkApplications");
					if (trace.isLogging(90)) {
						trace.logException(50, ex, true);
					} 
						// The failure message goes into the session so that SSOFailure.jsp can
						// show it after the refresh.
						request.getSession().setAttribute("MobileEngine.SSO.Message", ex.getMessage());
						request.setAttribute("MobileEngine.UM.SAPLogonTicketAvailable", "X");
						request.setAttribute(
							"MobileEngine.UM.SAPLogonTicketRefreshPage",
							"/me/jsp/sso/SSOFailure.jsp");
					}
			}
		}

	/**
	 * Gets the SSO ticket from the cookie.
	 * 
	 * @param request servlet request object
	 */
	private String getSSOTicket(HttpServletRequest request) {
		// The first cookie named exactly MYSAPSSO2 is used. An empty value is returned as null, so
		// callers need only a null check.
		Cookie cookies[] = request.getCookies();
		Cookie mySAPSSO2Cookie = null;

		// Understand, whether the Cookie exists
		if (cookies != null) {
			for (int i = 0; i < cookies.length; i++) {
				if (MYSAPSSO2_COOKIE_NAME.equals(cookies[i].getName())) {
					mySAPSSO2Cookie = cookies[i];
					break;
				}
			}
		}
		/*
		 * Return the ticket value if one is available
		 */
		if (mySAPSSO2Cookie != null) {
			String ticket = mySAPSSO2Cookie.getValue();
			if ((ticket != null) && (ticket.length() > 0)) {
				return ticket;
			}
		}
		return null;
	}
	/*
	  * validateAutoApplnStart.	
	  * Checks that the application identified by the given applnToBeStarted parameter is installed
	  * and deployed for the current user.
	  * This will be called after the user has successfully logged to the framework environment without any errors. 
	  */
	private boolean validateAutoApplnStart(HttpServletRequest request, String applnToBeStarted)  {
		// Returns true only if a descriptor exists for the name, its name matches ignoring case,
		// and it is deployed for the current user. An application that is not installed is also
		// written to the application log; a deployment mismatch goes only to the trace.
		com.sap.ip.me.api.logging.Trace trace = com.sap.ip.me.api.logging.Trace.getInstance("MI/FrameworkApplications");
		com.sap.ip.me.api.logging.AppLog appLog = com.sap.ip.me.api.logging.AppLog.getInstance("MI/FrameworkApplications");
		boolean validated=false;
		
		MobileSolutionDescriptor msd = ApplicationManager.getInstance().getMobileSolutionDescriptor(applnToBeStarted);
		// The configured name was upper-cased, so matching ignoring case lets "APP1" find a
		// descriptor named "App1".
		if (msd != null && msd.getName().equalsIgnoreCase(applnToBeStarted)){
			if (ApplicationManager.getInstance().isApplicationDeployedForUser(msd, userManager.getCurrentUser())) {	      		 	 	
				if(trace.isLogging(90))
				{ 	    			
					trace.log(90, "The applicaition {0} is deployed for user {1}", applnToBeStarted,userManager.getCurrentUser());
				}
				validated=true;
				
			}
			else
			{	
				if(trace.isLogging(90))
				{ 	    			
					trace.log(90, "The applicaition {0} is not deployed for user {1}", applnToBeStarted,userManager.getCurrentUser());
				}	
			}
		}
		else
		{
			if(trace.isLogging(90))
				{ 	    			
					trace.log(90, "The application {0} mentioned in MobileEngine.config file is not installed on the device", applnToBeStarted);
				}
			appLog.log(60, "The application {0} mentioned in parameter  file is not installed on the device", applnToBeStarted);
		}		
		return validated;
	}
	
	/* LaunchApplicationAfterLogin
	 * Method to handle the various application types like MicroITS, JSP, WebDynpro.
	 * 
	 * Every application type is different, so the direct way of launching after user login is different.
	 * For MicroIT's the url has to be created.
	 * For JSP's "/start" is appended to the application name.
	 * For WebDynPro, the application name and project name has to be obtained from the MobileSolutionDescriptor object.
	 *
	 * Input:	request, applnName from doHandleEvent in LoginServlet.
	 * Output: url created as a string, returned as the next URL; empty if the application cannot be launched.
	 */

	private String LaunchApplicationAfterLogin(HttpServletRequest httpServletRequest, String applnName) {

		com.sap.ip.me.api.logging.Trace trace = com.sap.ip.me.api.logging.Trace.getInstance("MI/FrameworkApplications");
		com.sap.ip.me.api.logging.AppLog appLog = com.sap.ip.me.api.logging.AppLog.getInstance("MI/FrameworkApplications");
		
		// security: only allow local requests
		if (!("127.0.0.1".equalsIgnoreCase(httpServletRequest.getRemoteAddr()))) {
			appLog.log(60, "Attempt to get access from remote machine with IP address {0} was successfully defeated.", httpServletRequest.getRemoteAddr());
			return "";
		}

		// disable the session timeout
		httpServletRequest.getSession().setMaxInactiveInterval(-1);

		// After the session is set never to time out, the server port of this request is published
		// in the JVM-wide system properties.
		Properties props = System.getProperties();

		String port = Integer.toString(httpServletRequest.getServerPort());

		props.put(TOMCATPORT, port);

		try {

			// The descriptor is not null here, because this method runs only after
			// validateAutoApplnStart found it under the same name.
			MobileSolutionDescriptor msd = ApplicationManager.getInstance().getMobileSolutionDescriptor(applnName);
			String applicationToBeStarted = msd.getName();
			String applicationNamespace = msd.getNamespace();
			String applicationVersion = msd.getVersion();
			String applicationType = msd.getType().toString();

			// check if the application startable
			int startable = ApplicationManager.getInstance().checkStartable(applicationToBeStarted, applicationNamespace, applicationVersion);

			if ((startable == 0)) {

				if (applicationType.equalsIgnoreCase("microits")) {
					try{						
						ApplicationManager.getInstance().startApplication(applicationToBeStarted);
					}
					catch(ApplicationNotAvailableException e)
					{
						appLog.logException(50, e);
					}
					StringBuffer applicationUrl = new StringBuffer(70);
					
					applicationUrl.append(httpServletRequest.getScheme()).append("://");
					applicationUrl.append(httpServletRequest.getServerName()).append(":");
					applicationUrl.append(httpServletRequest.getServerPort()).append("/me/run/");
					applicationUrl.append(applicationToBeStarted).append("/!");
					
					return applicationUrl.toString();

				}
				else if (applicationType.equalsIgnoreCase("jsp")) {
					StringBuffer applicationUrl = new StringBuffer(60);
					applicationUrl.append(httpServletRequest.getScheme()).append("://");
					applicationUrl.append(httpServletRequest.getServerName()).append(":");
					applicationUrl.append(httpServletRequest.getServerPort()).append("/");
					applicationUrl.append(applicationToBeStarted).append("/start");

					return applicationUrl.toString();

				}
				else if (applicationType.equalsIgnoreCase("webdynpro")) {
					StringBuffer applicationUrl = new StringBuffer(60);
					applicationUrl.append(httpServletRequest.getScheme()).append("://");
					applicationUrl.append(httpServletRequest.getServerName()).append(":");
					applicationUrl.append(httpServletRequest.getServerPort()).append("/");
					applicationUrl.append("WEBDYNPRO/Servlet/");

					MobileSolutionDescriptor webDynproMSD  = ApplicationManager.getInstance().getMobileSolutionDescriptor(applicationToBeStarted, applicationVersion); 
					String projectName = webDynproMSD.getWebDynproProjectName();
					String applicationName = webDynproMSD.getWebDynproApplicationName();
					applicationUrl.append(projectName);
					applicationUrl.append("/" + applicationName);
					
					try{						
						// The start is attempted only after the URL is built; a failure is logged
						// and the URL is still returned.
						ApplicationManager.getInstance().startApplication(applicationToBeStarted);
					}
					catch(ApplicationNotAvailableException e)
					{
						appLog.logException(50, e);
					}
					
					return applicationUrl.toString();
				}
			}
		} catch (UnknownApplicationTypeException e) {
			// An unknown application type is traced and leads to the empty URL below.
			trace.logException(60, "Unable to the get the type of application", e, false);
		}
		// The empty string is also returned for types other than microits, jsp and webdynpro, and
		// for applications that cannot be started.
		return "";
	}

}
