/*
 * Turns user events from the framework's own JSP screens into the JSP path or URL that the caller
 * forwards to. doHandleEvent sets UTF8 decoding on a ParameterConverter and sends requests without
 * a current user to the login page. Otherwise it resolves the event name through getEventName and
 * picks a handler by the event's prefix or exact value. Most paths end with
 * checkPasswordChangeRequired, which may log the user out and redirect, and checkResourceBundle,
 * which reloads texts after a language change. ExtendedSettings is created once in doInitialize,
 * while one DiscSync instance is kept across requests until it reports that it has exited.
 */
package com.sap.ip.me.apps.jsp;

import com.sap.ip.me.api.conf.Localization;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.runtime.jsp.AbstractMEHttpServlet;
import com.sap.ip.me.api.runtime.jsp.ParameterConverter;
import com.sap.ip.me.api.services.ClientDataReset;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.ApplicationNotAvailableException;
import com.sap.ip.me.core.MobileSolutionDescriptor;
import com.sap.ip.me.core.UserManagerImpl;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>Title: ME</p>
 * <p>Description: JSProgrammingmodel</p>
 */
public class ControllerServlet extends AbstractMEHttpServlet {
	
	
	/**
	 * When true, startApplication writes the cached port, the gateway lookup and the fall-through
	 * to super.service to the log at level 90.
	 */
	protected boolean DEBUG = false;
  /**
   * Key under which startApplication stores the request's server port in the JVM-wide system
   * properties.
   */
  private String TOMCATPORT = "tomcatport";

  // Remember the Application objects
  private ExtendedSettings extendedSettings;
  /**
   * Kept between requests so a multi-step disconnected sync dialog keeps its state; set back to
   * null once the dialog exits, so the next discsync event gets a fresh instance from getDiscSync.
   */
  private DiscSync discSync;

  /**
  * Handles an action request by the user.
  *
  * @param  eventName  String holding the name of the event triggered by the user.
  * @param  request    HttpServletRequest previewing the request from the action performed by the user.
  * @param  response   HttpServletResponse ready to hold the result of the the action performed by the user.
  * @return String holding the path and name of the jsp to forward to.
  * @throws ServletException
  * @throws IOException
  */
  public String doHandleEvent(String eventName, HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
          // Stays null if no branch below matches the event, in which case the caller receives
          // null.
          String nextURL = null;

          // The log
          AppLog appLog = AppLog.getInstance("MI/FrameworkApplications");

          // Here use special ParameterConverter
          ParameterConverter converter = new ParameterConverter(request);
          try {
            // If the JVM lacks this encoding, the exception is only logged and handling continues.
            converter.setCharacterEncoding("UTF8");
          }
          catch (UnsupportedEncodingException e) {
            appLog.logException(10, e, true);
          }

          // Without a logged-in user no event is processed, and the login page is returned at the
          // end.
          if (UserManagerImpl.getUserManagerImplInstance().getCurrentUser() != null) {
            // Password events use the raw eventName and skip getEventName, so a new session does
            // not turn them into the login page; they run the bundle and password checks
            // themselves before returning.
            if (eventName.startsWith("managePasswords")) {
              nextURL = new ManagePasswords(getResourceBundle(), converter).performAction(eventName);
              checkResourceBundle();
              checkPasswordChangeRequired(response);
              return nextURL;
            }

            // From here on only the resolved event is used: an empty eventName falls back to the
            // action parameter or the home page, and a new session maps anything but login to the
            // login page.
            String event = getEventName(request, response, eventName);

            if (event.startsWith("home")) {
              Home home = new Home(getResourceBundle(), converter);

              if (event.equals("homeonApplicationChoice")) {
            	  
                // startApplication returns null only when the application does not support the
                // current language (startable 1), so the home page is shown instead; in the other
                // cases it returns a URL, an empty string or the LoginServlet path.
                nextURL = startApplication(request, response);
                if (nextURL == null) {
                  nextURL = home.doHome();
                }
              } else if ("_event_homeResetClient".endsWith(event)) {
                // Reset client data
                ClientDataReset.getInstance().performReset();
                // The reset has already run, so the page built here comes after the client data
                // was cleared.
                nextURL = home.doClientReset();
              } else {
                nextURL = home.doAction(event, request);
              }

            }else if (event.equals("news")) {
            	
            	nextURL = "/jsp/home/news.jsp";


            	
            }else if (event.startsWith("settings")) {
              Settings settings = new Settings(getResourceBundle(), converter);
              // This check uses the raw eventName, compared without regard to case, not the
              // resolved event.
              if("settingschangesyncpassword".equalsIgnoreCase(eventName)){
            	  nextURL = settings.doChangeSyncPassword();
              }else  if (event.equals("settingssettings")) {
                nextURL = settings.doGetSettings();
              }
              else if("_event_settingsupdate".endsWith(event)){
            	  
            	  nextURL = settings.doUpdateSettings();
            	  
              }
              else if("_event_settingsresetclient".endsWith(event)){

            	// Only asks for confirmation; the actual reset runs in the settingsresetclient_yes
            	// branch below, while settingsresetclient_no just returns to the settings page.
            	request.setAttribute("QUESTION", getResourceBundle().getString("xmsg.settings.resetclient")); 
            	request.setAttribute("EVENT_NAME","settingsresetclient");
            	nextURL = "/jsp/questionaccept.jsp";
              }
              else if ("settingsresetclient_yes".equals(event))
              {
                  // Reset client data
                  ClientDataReset.getInstance().performReset();
            	  
            	  nextURL = settings.doGetSettings();
              }
              else  if ("settingsresetclient_no".equals(event)){
            	  nextURL = settings.doGetSettings();
              }
              

            }else  if (event.startsWith("extended")) {
              // extendedSettings is created in doInitialize, so that must have run before any
              // extended event arrives.
              nextURL = extendedSettings.doAction(event, request);

            //Disconnected sync
            } else if (event.startsWith("discsync")) {
              // Reuses the kept instance or creates one; once it reports exited the field is
              // cleared, but the URL it just returned is still used.
              DiscSync discSync = getDiscSync();
              nextURL = discSync.doAction(event, request);
              if (discSync.isExited()) {
                  this.discSync = null;
              }
            //SingleActivityTracing
            } else if (event.startsWith("sat")) {
              // A new tracing handler is built for each request; this servlet keeps none of its
              // state between events.
              SingleActivityTracing sat = new SingleActivityTracing();
              nextURL = sat.doAction(event,request);
            //Installation Package
            } else if (event.startsWith("clinst")){
            	// ip.doAction runs for its effect, and the page shown afterwards is the home page
            	// built below.
            	InstallationPackage ip=new InstallationPackage();
            	nextURL = ip.doAction(event,request);

                Home home = new Home(getResourceBundle(), converter);
                nextURL = home.doHome();
            //Deployment Log for MI
            } else if (event.equalsIgnoreCase("deploymentinboxlog"))
            {
            	String appName=request.getParameter("name");
            	request.setAttribute("name",appName);
            	// The name parameter is copied unchanged into both the request attribute and the
            	// query string, and the current time adds a distinct value to each log URL.
            	nextURL="/jsp/deploymentinbox/installlog.jsp?name="+appName+"&time="+System.currentTimeMillis();
            } else if (event.startsWith("deploymentinbox")) {
            	nextURL = "/jsp/deploymentinbox/deploymentinbox.jsp";           	
            } else if (event.startsWith("trace")) {
              Trace trace = new Trace();

              // Each trace sub-event maps to one Trace method; an unknown trace event leaves
              // nextURL null.
              if (event.equals("tracetrace")) {
                nextURL = trace.doTrace(request);
              } else if (event.equals("tracechangeTraceLevel")) {
                nextURL = trace.doSetTraceSettings(request);
              } else if (event.equals("tracedisplay")) {
                nextURL = trace.doTraceDisplayList(request);
              } else if (event.equals("tracereset")) {
                nextURL = trace.doTraceReset(request);
              } else if (event.equals("traceprintPerformanceLog")) {
                nextURL = trace.doPrintPerformanceLog(request);
              } else if (event.equals("tracesendToR3")) {
                nextURL = trace.doSendTraceToR3(request);
              }
            } else if (event.equals("/jsp/home/home.jsp")) {
                // Reached when getEventName fell back to the home page path because neither
                // eventName nor action was given.
                Home home = new Home(getResourceBundle(), converter);
                nextURL = home.doHome();
            }else if (event.equals("/jsp/login/login.jsp")) {
                // The login page path chosen by getEventName is returned unchanged.
                nextURL = event;
            }else if (event.equals("login")) {
              Home home = new Home(getResourceBundle(), converter);
              nextURL = home.doHome();
            }else if (event.equals("confirmchangedpw")) {
              Home home = new Home(getResourceBundle(), converter);
              nextURL = home.doHome();
            }else if (event.equals("confirmnewuser")) {
              Home home = new Home(getResourceBundle(), converter);
              nextURL = home.doHome();
            }

          }
          else {
            nextURL = "/jsp/login/login.jsp";
          }

          // Runs after every handled event except password management, which makes these two calls
          // itself in the reverse order.
          checkPasswordChangeRequired(response);
          checkResourceBundle();

          return nextURL;
  }

  /**
   * Logs out the current user and redirects to the MI home if a local password change is required.
   *
   * @param response
   */
  private void checkPasswordChangeRequired(HttpServletResponse response) throws IOException {
    // If a local password change is pending, the user is logged out and the browser is redirected
    // to the framework home; doHandleEvent still returns its nextURL afterwards.
    if (UserManagerImpl.getUserManagerImplInstance().isLocalPasswordChangeRequired()) {
      UserManagerImpl.getUserManagerImplInstance().logOutCurrentUser();// force logout
      response.sendRedirect(AbstractMEHttpServlet.getMIHome());
    }
  }


  /**
  * Initializes all application variables.
  */
  public void doInitialize() {
	  // Loads the framework bundle and creates the single ExtendedSettings instance that extended
	  // events use for the servlet's lifetime.
	  setResourceBundle("com/sap/ip/me/awtapps/home/mobile_engine");
          extendedSettings = new ExtendedSettings(); 
  }
  
  private DiscSync getDiscSync() {
      if (this.discSync == null) {
          // Built lazily with the resource bundle current at the moment of creation.
          discSync = new DiscSync(getResourceBundle());
      }
      return discSync;
  }

  /**
   * @return the name of the framework
   */
  public String getApplicationName() {
    return ApplicationManager.getInstance().getFrameworkName();
  }

  /**
   * Reloads the resource bundle if its locale no longer matches the current localization.
   */
  public void checkResourceBundle() {
      // Language and country are compared without regard to case; for example, a bundle for de_DE
      // is kept while Localization reports de and DE, but a switch to en reloads it.
      if (!getResourceBundle().getLocale().getLanguage().equalsIgnoreCase(Localization.getLanguage()) ||
		  !getResourceBundle().getLocale().getCountry().equalsIgnoreCase(Localization.getCountry()) )
      {
        setResourceBundle("com/sap/ip/me/awtapps/home/mobile_engine");
      };
  }

  /**
   * @param request
   * @param response
   * @throws ServletException
   * @throws IOException
   */
  public String startApplication(HttpServletRequest request, HttpServletResponse response) throws
        ServletException, IOException {

          AppLog appLog = AppLog.getInstance("MI/FrameworkApplications");

          // Security!!!
          if (!"127.0.0.1".equalsIgnoreCase((request.getRemoteAddr()))) {
            appLog.log(60,
                       "Attempt to get access from remote machine with IP address {0} was successfully defeated.",
										request.getRemoteAddr());
            
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            // An empty path, unlike null, keeps doHandleEvent from falling back to the home page.
            return "";
          }

          //Do not time out!
          request.getSession().setMaxInactiveInterval(-1);

          // End Security!!!

          // cached port for tomcat
          Properties p = System.getProperties();
          // The session was just set never to expire; now the server port is stored as a system
          // property, visible to all code in the JVM, each time this method runs.
          String port = Integer.toString(request.getServerPort());
          p.put(TOMCATPORT, port);

          if (DEBUG) {
            appLog.log(90, "TOMCATPORT:  {0}", p.getProperty(TOMCATPORT));
          }

          String urlwgate = request.getContextPath().concat(request.getServletPath());

          if (DEBUG) {
            appLog.log(90, "URLWGATE:  {0}", System.getProperty(urlwgate));
          }

          if (UserManager.getInstance().getCurrentUser() == null) {
            // A logged-out user is sent to the login servlet path instead of starting anything.
            return "/servlet/com.sap.ip.me.apps.jsp.LoginServlet";
          }

          String applicationToBeStarted = request.getParameter("applicationName");
          String applicationNamespace = request.getParameter("applicationNamespace");
          String applicationVersion = request.getParameter("applicationVersion");
          String applicationType = request.getParameter("applicationType");

          // Without an applicationName parameter, the request goes to the base class's service
          // method and an empty path is returned.
          if (applicationToBeStarted != null) {
            // checkStartable picks the branch: 0 starts the application, 1 marks the language as
            // unsupported and returns null, and any other value falls through to the empty return.
            int startable =
                    ApplicationManager.getInstance().checkStartable(applicationToBeStarted,
										    applicationNamespace,
										    applicationVersion);

            if (startable == 0) {
              // applicationType picks the URL form: microits and webdynpro are started through
              // ApplicationManager before the URL is returned, while jsp is only linked, and an
              // unmatched type returns an empty string.
              if (applicationType.equalsIgnoreCase("microits")) {
                try {
                  // A failed start is only logged at level 50, and the URL is still returned.
                  ApplicationManager.getInstance().startApplication(applicationToBeStarted);
                }
                catch (ApplicationNotAvailableException e) {
                  appLog.logException(50, e);
                }

                // build the URL of the application to be started
                StringBuffer applicationUrl = new StringBuffer(70);

                applicationUrl.append(request.getScheme()).append("://");
                applicationUrl.append(request.getServerName()).append(":");
                applicationUrl.append(request.getServerPort()).append("/me/run/");
                applicationUrl.append(applicationToBeStarted).append("/!");

                return applicationUrl.toString();
              }
              if (applicationType.equalsIgnoreCase("jsp")) {
                  StringBuffer applicationUrl = new StringBuffer(60);
                  applicationUrl.append(request.getScheme()).append("://");
                  applicationUrl.append(request.getServerName()).append(":");
                  applicationUrl.append(request.getServerPort()).append("/");
                  applicationUrl.append(applicationToBeStarted).append("/start");
                  return applicationUrl.toString();
              }
              
              else if (request.getParameter("applicationType").equalsIgnoreCase("webdynpro")) {
                StringBuffer applicationUrl = new StringBuffer(60);
                applicationUrl.append(request.getScheme()).append("://");
                applicationUrl.append(request.getServerName()).append(":");
                applicationUrl.append(request.getServerPort()).append("/");
                applicationUrl.append("WEBDYNPRO/Servlet/");

                // The project and application names come from the solution descriptor for the
                // requested name and version, giving for example .../WEBDYNPRO/Servlet/proj/app.
                MobileSolutionDescriptor msd =
                        ApplicationManager.getInstance().getMobileSolutionDescriptor(applicationToBeStarted,
										     applicationVersion);
                String projectName = msd.getWebDynproProjectName();
                String applicationName = msd.getWebDynproApplicationName();

                applicationUrl.append(projectName);
                applicationUrl.append("/" + applicationName);
                try {
                  ApplicationManager.getInstance().startApplication(applicationToBeStarted);
                }
                catch (ApplicationNotAvailableException e) {
                  appLog.logException(50, e);
                }
                return applicationUrl.toString();
              }


            }
            else if (startable == 1) {
              // Set session field indicating, that language is not supported
              // page will be left, home page must be displayed
              request.getSession().setAttribute(Home.LANGUAGE_NOT_SUPPORTED, "X");
              // Null makes doHandleEvent show the home page, with the session flag set to X.
              return null;
            } 
          } else  { 
            if (DEBUG) {
              appLog.log(90, "Calling super.service()...");
            }
            // The base servlet processes the request itself, and the empty return then keeps
            // doHandleEvent from building the home page.
            super.service(request, response);
          }

          return "";
  }

  /**
   * A non-empty eventName wins, then the action parameter, then the home or login page depending
   * on whether a user is logged in.
   */
  private String getEventName(HttpServletRequest request, HttpServletResponse response, String eventName) throws
        ServletException, IOException {
          String action = "";

          if (request.getParameter("action") != null) {
            action = request.getParameter("action");
          }

          if (eventName.equals("")) {
            if (action.equals("")) {
              if (UserManager.getInstance().getCurrentUser() != null) {
                action = "/jsp/home/home.jsp";
              }
              else {
                action = "/jsp/login/login.jsp";
              }
            }
          } else {
            action = eventName;
          } // end if-else
          
          // A fresh session forces the login page for every event except login itself; for
          // example, settingssettings in a new session becomes /jsp/login/login.jsp.
          if (!action.equals("login") && request.getSession().isNew()) {
            action = "/jsp/login/login.jsp";
          }

          return action;
  }



}
