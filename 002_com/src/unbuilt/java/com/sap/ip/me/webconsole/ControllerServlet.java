/*
 * Front controller for the WebConsole: it turns each GET or POST path, such as /list, into an
 * event name. execute maps that event to one work step and one JSP under /jsp/, then forwards the
 * request there. Page data travels in session attributes, which deleteAttributes clears at the
 * start of every call. Events other than login and checklogin run only when the session holds
 * LOGGED_IN, which is set after a successful JCo logon. init opens two JMS topic connections and
 * sessions that the image creation and image finishing events publish through, and destroy closes
 * the sessions.
 */
package com.sap.ip.me.webconsole;

import com.sap.ip.me.insttoolkit.CreateImage;
import com.sap.ip.me.insttoolkit.FinishImage;
import com.sap.ip.me.webconsole.backup.Backup;
import com.sap.ip.me.webconsole.backup.BackupList;
import com.sap.ip.me.webconsole.cache.ObjectCache;
import com.sap.ip.me.webconsole.upload.MultipartDecoder;
import com.sap.ip.me.webconsole.upload.Upload;
import com.sap.ip.me.webconsole.util.ApplicationContext;
import com.sap.ip.me.webconsole.util.MultipartRequestWrapper;
import com.sap.ip.me.webconsole.util.Parameter;
import com.sap.mw.jco.JCO;

import java.util.ArrayList;

import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * This servlet dispatches the WebConsole events and controls the usage of the JSP structure.
 */
public class ControllerServlet extends HttpServlet {

    /**
     * Joined with the chosen page; for example, the event "list" forwards to
     * /jsp/installnew/list.jsp.
     */
    public static final String BASEURL = "/jsp/";
	
	/**
	 * The flag to debug JCO calls
	 */
	private boolean debugFlag = false;
	
	/**
	 * The topic connections
	 */
	public TopicConnection topicConnectionCreateImage = null;
	/**
	 * Set once in init and read by every request this servlet instance serves.
	 */
	public TopicConnection topicConnectionFinishImage = null;
	/**
	 * The session
	 */
	public TopicSession topicSessionCreateImage = null;
	public TopicSession topicSessionFinishImage = null;
	/**
	 * The topic (queue)
	 */
	public Topic topicCreateImage = null;
	public Topic topicFinishImage = null;

	
	/**
	 * Handles one event. request is the plain request, and req is the MultipartRequestWrapper
	 * around it, which the upload and setValue events read. The checklogin branch can call this
	 * method again with the event named in the "redirect" parameter.
	 */
	public void execute( String event, HttpServletRequest request, HttpServletResponse response, MultipartRequestWrapper req  ) {
		
		// Passed to showInstalledApplications. Only the list event asks for the cached result;
		// events that change installed applications or configuration ask for fresh data.
		final boolean CACHED = true;
		final boolean NOCACHE = false;
		
		// Runs first so no event shows page data left from an earlier one. LOGGED_IN, CON, LANG
		// and the WD support value are not cleared, so they survive across events.
		deleteAttributes(request);
		
		ApplicationContext applContext = ApplicationContext.getInstance();
 	   	    
        // Real file system path of the web application root. It is the folder for
        // webconsole.properties, the object cache and backups.
        String appRealPath = super.getServletContext().getRealPath( "" );
		ObjectCache.setDocumentRot( appRealPath );
		String jsp = "";
		/////////////////////////////////////////
		// Logon
		/////////////////////////////////////////		
		if ( event.equals("login") || event.equals("checklogin") ) {
			// session informations
		    // Get application properties - language and WD support flag are added to session context
		    ApplicationProperties WebProps = new ApplicationProperties( appRealPath );
		    // The constructor loads webconsole.properties, so language and WD support come from
		    // the last saved login. The debug flag read below is kept in the servlet field and
		    // used by every later RemoteCall, whatever the session.
		    String lang = WebProps.getInfo("lang");
		    request.getSession().setAttribute("LANG", lang);
			String webDynproSupport = WebProps.getInfo( ApplicationProperties.WD_SUPPORT );	
			debugFlag = WebProps.getDebugFlag();
			   
		    request.getSession().setAttribute( ApplicationProperties.WD_SUPPORT, webDynproSupport);		    
			    
			// Reset the object cache flags
	    	ObjectCache.clearCacheFlags();
		    
	    	// login only shows the form; checklogin carries the submitted form data.
	    	if ( event.equals("login") ) {
				// the start JSP for the workflow
			   	jsp = "login/login.jsp";	
	    	}
	    	else {
		        // there are login information sent from the client
			   	JCoConnection con = Authentication.verifyAuthentication( request, appRealPath );
				// null means the JCo connection could not be opened with the submitted data.
				if ( con != null ) {
				    
					// The login was successful - OK							
					request.getSession().setAttribute("LOGGED_IN", "true");
					request.getSession().setAttribute("CON", con);
					
					// A redirect that names another event runs that event right away. For example,
					// a not logged in request for "list" that returns as redirect=list leads
					// straight to the installed list. Excluding checklogin keeps the call from
					// handling itself again.
					if ( (request.getParameter("redirect") != null) && 
								!(request.getParameter("redirect").equals("checklogin")))
						execute( request.getParameter("redirect"), request, response, req );
					else {
				        jsp = "insttoolkit/show.jsp";
					}
				}
				else {				    

					// display the login page again - logon was not successful
					request.setAttribute("LOGINERROR", "NOTLOGIN");
					// The failed event is handed to the login page, the same as in the not logged
					// in branch below.
					request.setAttribute("REDIRECT", event);
				 	jsp = "login/login.jsp";
				}
	    	}
		}	
		else if ( request.getSession().getAttribute("LOGGED_IN") != null ) {
			/////////////////////////////////////////
			// Logged In
			/////////////////////////////////////////
			
	        if ( event.equals("logoff")) {
				/////////////////////////////////////////
				// Logoff
				/////////////////////////////////////////
				request.getSession().invalidate();
			   	// Invalidating drops LOGGED_IN and CON, so every later event falls into the not
			   	// logged in branch until the next checklogin.
			   	jsp = "login/login.jsp";	
	        } // End of logoff
	        else if ( event.equals("backup")) {
				/////////////////////////////////////////
				// Backup
				/////////////////////////////////////////			
				BackupList backupList = new BackupList();
				request.getSession().setAttribute("SHOWBACKUPS",backupList.get());
				jsp = "installnew/backup.jsp";						
	        } // end of backup
	        else  if ( event.equals("makebackup")) {
				/////////////////////////////////////////
				// Backup
				/////////////////////////////////////////
				// Backup 
				Backup backup = new Backup( appRealPath );
				// The backup list is read after the backup runs, so the new backup appears on the
				// page.
				backup.execute(); 		
				// update backups						
				BackupList backupList = new BackupList();
				request.getSession().setAttribute("SHOWBACKUPS",backupList.get());				
				jsp = "installnew/backup.jsp";						
	        } // End of makebackup
	        else if ( event.equals("restore")) {
				/////////////////////////////////////////
				// Restore
				/////////////////////////////////////////
				// Restore 
				Backup backup = new Backup( appRealPath );
				// The list is read again after the restore, so the page shows the backups as they
				// are once the restore is done.
				backup.restore( request ); 		
				// update backups						
				BackupList backupList = new BackupList();
				request.getSession().setAttribute("SHOWBACKUPS",backupList.get());
				jsp = "installnew/backup.jsp";						
	        } // End of restore 
			else if ( event.equals("edit")) {							
				/////////////////////////////////////////
				// Edit  
				/////////////////////////////////////////
				RemoteCall rc = new RemoteCall(debugFlag);
	    	    JCO.Table resultTable = null;
				// The table is also kept in ApplicationContext. When it has no rows, the error
				// page is shown instead of the edit form.
				resultTable = rc.showApplicationDetail( request );
				request.getSession().setAttribute("SHOWAPPLICATIONDETAIL", resultTable);
				applContext.setCustTable(resultTable);
				if ( resultTable.getNumRows() > 0 )
					jsp = "installnew/edit.jsp";
				else
			   		jsp = "general/error.jsp";						
			}  // End of edit
	        else if ( event.equals("deleteapplication")) {
				/////////////////////////////////////////
				// Delete Application 
				/////////////////////////////////////////
				RemoteCall rc = new RemoteCall(debugFlag);
				// The deletion result becomes ERRORMESSAGE. The list is then fetched with NOCACHE,
				// so the deleted application no longer appears.
				request.getSession().setAttribute( "ERRORMESSAGE", rc.deleteApplication(request) );
				request.getSession().setAttribute("SHOWINSTALLEDAPPS", rc.showInstalledApplications(request, NOCACHE));										
				jsp = "installnew/list.jsp";		
	        } // End of deleteapplication
	        else if ( event.equals("discsync/discsync.jsp")) {
				/////////////////////////////////////////
				// Discover and Synch
				/////////////////////////////////////////
				// jsp needs no additional handling
				jsp = "discsync/discsync.jsp";
	        } // End of discover and synch
			else if (  event.equals("new")) {
					/////////////////////////////////////////
					// new
					/////////////////////////////////////////
					jsp = "installnew/new.jsp";
			} // End of new       
			else if (  event.equals("insttoolkit/show.jsp") ) {
				/////////////////////////////////////////
				// Installation Toolkit
				/////////////////////////////////////////				
				jsp = "insttoolkit/show.jsp";
			} 	 // End of installation toolkit    				            
			else if ( event.equals("upload")) {							
				/////////////////////////////////////////
				// upload
				/////////////////////////////////////////
				Upload Up = new Upload(request,appRealPath);
				// Upload decodes the multipart body through the wrapper, and the decoder is passed
				// to installApplication. After that, the customizing table in ApplicationContext
				// is cleared and the list is read fresh.
				MultipartDecoder multiDecoder = Up.execute(req, request);
				RemoteCall rc = new RemoteCall(debugFlag);
				request.getSession().setAttribute("NEWAPPLICATION", rc.installApplication(request, multiDecoder));
				applContext.clearCustTable();
				request.getSession().setAttribute( "ERRORMESSAGE", "" );
				request.getSession().setAttribute("SHOWINSTALLEDAPPS", rc.showInstalledApplications(request, NOCACHE));						
				jsp = "installnew/list.jsp";								
			}  // End of upload
			else if ( event.equals("list")) {							
				/////////////////////////////////////////
				// List Installed Applications
				/////////////////////////////////////////
				RemoteCall rc = new RemoteCall(debugFlag);
				request.getSession().setAttribute( "ERRORMESSAGE", "" );
				// The only event that reads the installed list with CACHED.
				request.getSession().setAttribute("SHOWINSTALLEDAPPS", rc.showInstalledApplications(request, CACHED));								
				jsp = "installnew/list.jsp";
			}  // End of list
			else if ( event.equals("appldetail")) {							
				/////////////////////////////////////////
				// Show application detail
				/////////////////////////////////////////
				applContext.clearCustTable();											
				RemoteCall rc = new RemoteCall(debugFlag);
				// The customizing table is cleared first. An empty result opens the general popup
				// instead of the application detail popup.
				JCO.Table resultTable = rc.showApplicationDetail( request );
				request.getSession().setAttribute("SHOWAPPLICATIONDETAIL", resultTable );
				if ( resultTable.getNumRows() > 0 )
					jsp = "installnew/popup.jsp";
				else
			   		jsp = "general/popup.jsp";
			}  // End of appldetail
			else if ( event.equals("result")) {			
				/////////////////////////////////////////
				// Show Result of Retrieval
				/////////////////////////////////////////
				RemoteCall rc = new RemoteCall(debugFlag);					
				request.getSession().setAttribute( "ERRORMESSAGE", "" );
				request.getSession().setAttribute( "DEVICECONFIG", rc.showConfiguration(request, NOCACHE));
				jsp = "maintain/show.jsp";
			}    // End of result
			else if (  event.equals("addresult")) {										
				/////////////////////////////////////////
				// Show Result after Entry
				/////////////////////////////////////////
				RemoteCall rc = new RemoteCall(debugFlag);
				// modifyConfiguration with "add" returns the message for ERRORMESSAGE. The
				// configuration is then read with NOCACHE, so the new entry shows.
				request.getSession().setAttribute( "ERRORMESSAGE", rc.modifyConfiguration(request, "add") );
				request.getSession().setAttribute( "DEVICECONFIG", rc.showConfiguration(request, NOCACHE));
				jsp = "maintain/add.jsp";				
			}    // End of Result
			else if (  event.equals("add")) {
					/////////////////////////////////////////
					// Show Result
					/////////////////////////////////////////
					jsp = "maintain/add.jsp";
			}  // End of add    
			else if (  event.equals("addImage")) {
					/////////////////////////////////////////
					// Show Result
					/////////////////////////////////////////
					jsp = "insttoolkit/add.jsp";
			}  // End of addImage        
			else if (  event.equals("finishImage")) {
				/////////////////////////////////////////
				// Show Result
				/////////////////////////////////////////
				jsp = "insttoolkit/start.jsp";
			}  // End of finishImage               
			else if (  event.equals("createEmptyImage")) {
				/////////////////////////////////////////
				// Show Result
				/////////////////////////////////////////

				if ( request.getParameter("IMAGENAME") != null && !request.getParameter("IMAGENAME").equals("") ) {
				// A message is published only when IMAGENAME is present and not empty. The
				// connection values below are copied to the session in either case.
				CreateImage action = new CreateImage( topicCreateImage, topicSessionCreateImage, request);
				action.execute();
				}        				
				request.getSession().setAttribute("PORT", request.getParameter("PORT"));
				request.getSession().setAttribute("SYSTEM", request.getParameter("SYSTEM"));
				request.getSession().setAttribute("CLIENT", request.getParameter("CLIENT"));
				request.getSession().setAttribute("PROTOCOL", request.getParameter("PROTOCOL"));
				request.getSession().setAttribute("HOST", request.getParameter("HOST"));
				request.getSession().setAttribute("LOGLEVEL", request.getParameter("LOGLEVEL"));
				
				jsp = "insttoolkit/show.jsp";
			}  // End of createEmptyImage  
			else if (  event.equals("executeFinishImage")) {
				/////////////////////////////////////////
				// Show Result
				/////////////////////////////////////////
				if ( request.getParameter("IMAGENAME") != null && !request.getParameter("IMAGENAME").equals("") ) {
					// Same rule as createEmptyImage, but on the finish image topic and session.
					FinishImage action = new FinishImage( topicFinishImage, topicSessionFinishImage, request);
					action.execute();
				}
				jsp = "insttoolkit/show.jsp";
			}  // End of executeFinishImage               
			else if ( event.equals("refresh")) {
					/////////////////////////////////////////
					// refresh - jump to insttoolkit/show.jsp
					/////////////////////////////////////////
					jsp = "insttoolkit/show.jsp";											
			}  // End of refresh                  
			else if ( event.equals("deleteentry")){								
				/////////////////////////////////////////
				// Delete Entrys
				/////////////////////////////////////////
				RemoteCall rc = new RemoteCall(debugFlag);
				// Same as addresult but with "delete", and it returns to the main maintain page.
				request.getSession().setAttribute( "ERRORMESSAGE", rc.modifyConfiguration(request, "delete") );
				request.getSession().setAttribute( "DEVICECONFIG", rc.showConfiguration(request, NOCACHE));
				jsp = "maintain/show.jsp";																
			}  // End of Delete Entrys                
			else if ( event.equals("updatebyrole")){								
				/////////////////////////////////////////
				// Update by Roles                
				/////////////////////////////////////////
				RemoteCall rc = new RemoteCall(debugFlag);
	            // The result of updateByRoles is not stored anywhere for the page.
	            rc.updateByRoles( request );
				jsp = "maintain/show.jsp";																
			}  // End of Update by Roles 
			else if ( event.equals("setValue") ) {
				/////////////////////////////////////////
				// Set a new value in a row
				/////////////////////////////////////////
				Parameter myParameter = new Parameter();
				// Parameter.set reads from the multipart wrapper, not from the plain request.
				myParameter.set( req );
				jsp = "maintain/show.jsp";
			}  // End of setValue 
			else if ( event.equals("showlogstraces") ) {
				/////////////////////////////////////////
				// Show Logs and Traces Page
				/////////////////////////////////////////
				jsp = "logstraces/show.jsp";
			}  // End of showlogstraces 
			else if ( event.equals("logs") ) {
				/////////////////////////////////////////
				// Show Following Logs and Traces
				/////////////////////////////////////////
				RemoteCall rc = new RemoteCall(debugFlag);
	            boolean showAll = false;
	            
	            // show=trace selects traces; any other value, or none, selects logs. When
	            // deleteFlag is "true", the deletion runs first and showAll becomes true for the
	            // read that follows.
	            if ( "trace".equals(request.getParameter("show")) ) {
					if ( "true".equals(request.getParameter("deleteFlag") ) ) {
						rc.deleteLogsTraces( request, "deleteTraces" );
						showAll = true;
					}
					request.getSession().setAttribute( "TRACES", rc.showLogsTraces( request, "getTraces", showAll ));
					jsp = "logstraces/traces.jsp";
	            }
	            else { // logs
	              if ( "true".equals( request.getParameter("deleteFlag") ) ) {
					rc.deleteLogsTraces( request, "deleteLogs" );
					showAll = true;
	              }
               // PAGE is set on the request, while deleteAttributes removes a PAGE attribute from
               // the session.
               request.setAttribute("PAGE", "logs" );
	            request.getSession().setAttribute( "LOGS", rc.showLogsTraces( request, "getLogs" , showAll));
	            jsp = "logstraces/logs.jsp";
	            }
	
			}  // End of logs
			else if ( event.equals("f4") ) {
				/////////////////////////////////////////
				// F4 help
				/////////////////////////////////////////
				F4Help f4Help = new F4Help();					
				ArrayList helpList = f4Help.getEntries(request);
				request.getSession().setAttribute( "F4HELP", helpList );
				// An empty F4 list opens the general popup instead of the F4 page.
				if ( helpList.size() > 0 )
					jsp = "maintain/f4.jsp";
				else
				   jsp = "general/popup.jsp";					
			}  // End of F4 help 
			else if ( event.equals("popup") ) {
				/////////////////////////////////////////
				// popup
				/////////////////////////////////////////
				request.getSession().setAttribute( "ERRORMESSAGE", "" );
				jsp = "maintain/popup.jsp";
			}  // End of popup            
			else if ( event.equals("show") ) {
				/////////////////////////////////////////
				// Show the main page
				/////////////////////////////////////////
				request.getSession().setAttribute( "ERRORMESSAGE", "" );
				jsp = "maintain/show.jsp";
			}  // End of Show
			else if (  event.equals("new2")) {
				/////////////////////////////////////////
				// Show Result
				/////////////////////////////////////////
				request.getSession().setAttribute( "ERRORMESSAGE", "" );
				jsp = "installnew/new2.jsp";
			}  // End of new2  
			else if (  event.equals("calendar")) {
				/////////////////////////////////////////
				// Show Calendar
				/////////////////////////////////////////
				jsp = "logstraces/calendar.jsp";
			}  // End of calendar  			
			else {				
				// Unkown page
				// display the login page again
				request.setAttribute("LOGINERROR", "UNKOWNPAGE");
			   	// An unknown event while logged in shows the login page with UNKOWNPAGE but keeps
			   	// the session.
			   	jsp = "login/login.jsp";				
			}
		}// End of Logged in
		else {
			/////////////////////////////////////////
			// User is not logged in
			/////////////////////////////////////////

			// display the login page again
			request.setAttribute("LOGINERROR", "NOTLOGIN");
			// The event is handed to the login page, matching the redirect parameter that
			// checklogin reads.
			request.setAttribute("REDIRECT", event);
		   	jsp = "login/login.jsp";
		}//end not logged in   	    	    
		
		try {
			// Forward errors are only printed, so the client gets whatever the container sends for
			// an uncommitted response.
			request.getRequestDispatcher(BASEURL + jsp).forward(request, response);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	
	/**
	 * Maps the path to an event: "/list" becomes "list", and null or "/" becomes "login". Paths
	 * with more segments keep them, so "/discsync/discsync.jsp" becomes "discsync/discsync.jsp",
	 * which is itself an event name.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) {
		MultipartRequestWrapper req =  new MultipartRequestWrapper(request);
		
		// Get the pathInfo - event which was started
		String event = req.getPathInfo();
		System.err.println("PathInfo = " + event );
		
		if ( event != null && !(event.equals("/"))) {
			// Strip the leading "/" to get the name of the event
			event = event.substring(1);				
		}
		else {
			// wrong event = go to start site
			event = "login";
		}

		System.out.println("event " + event);

		// Process all events
		execute( event, req.getRequest(), response, req );
	}

    
    public void doPost(HttpServletRequest request, HttpServletResponse response) {
    	// POST takes the same path as GET, so form submissions and links reach the same events.
    	doGet(request, response);
    }
    
	public void init() throws ServletException {
		super.init();
		TopicConnectionFactory factory = null;
		TopicConnectionFactory factoryFinishImage = null;
		Context naming = null;
		try {
			// A failed JNDI lookup or JMS call is rethrown as ServletException, which stops init
			// from completing.
			naming = new InitialContext();
			// lookup the topic factory
			factory = ( TopicConnectionFactory ) naming.lookup("jmsFactory/InstToolTopicFactoryCreateEmptyImage");
			factoryFinishImage = ( TopicConnectionFactory ) naming.lookup("jmsFactory/InstToolTopicFactoryFinishImage");
				
			// lookup the topic
			topicCreateImage = (Topic) naming.lookup ("jmsTopics/InstToolTopicCreateEmptyImage");
			topicFinishImage = (Topic) naming.lookup ("jmsTopics/InstToolTopicFinishImage");
			
			// create a topic connection
			topicConnectionCreateImage = factory.createTopicConnection();
			topicConnectionFinishImage = factoryFinishImage.createTopicConnection();
			// Connections are started before the sessions are created. The sessions are
			// non-transacted and acknowledge automatically, so each publish stands on its own.
			topicConnectionCreateImage.start();
			topicConnectionFinishImage.start();
				
			// create a topic session
			topicSessionCreateImage = topicConnectionCreateImage.createTopicSession (false, Session.AUTO_ACKNOWLEDGE);
			topicSessionFinishImage = topicConnectionFinishImage.createTopicSession (false, Session.AUTO_ACKNOWLEDGE);

			
		} catch ( JMSException e) {
			throw new ServletException(e);
		}
		catch (NamingException ne) {
			throw new ServletException(ne);
		}		
	}
	
	/**
	 * Removes the page data keys from the session. SHOWAPPLICATIONDETAIL appears twice, and
	 * removing a key that is absent has no effect.
	 */
	private void deleteAttributes( HttpServletRequest request )
	{
		if ( request != null ) {
			HttpSession currentSession = request.getSession();
			if ( currentSession != null ) {
				// Necessary session informations			        
				currentSession.removeAttribute("SHOWBACKUPS");
				currentSession.removeAttribute("SHOWAPPLICATIONDETAIL");
				currentSession.removeAttribute("ERRORMESSAGE");
				currentSession.removeAttribute("SHOWINSTALLEDAPPS");
				currentSession.removeAttribute("NEWAPPLICATION");
				currentSession.removeAttribute("SHOWAPPLICATIONDETAIL");
				currentSession.removeAttribute("DEVICECONFIG");
				currentSession.removeAttribute("TRACES");
				currentSession.removeAttribute("PAGE");
				currentSession.removeAttribute("LOGS");
				currentSession.removeAttribute("F4HELP");
			}		
		}
		
	}

    /**
     * Closes both topic sessions. A JMSException is printed and not rethrown.
     */
    public void destroy() {
        super.destroy();   
        try {
            if (topicSessionCreateImage != null)
                topicSessionCreateImage.close();
            if (topicSessionFinishImage != null)
                topicSessionFinishImage.close();
        } catch (JMSException e) {
            e.printStackTrace();
        }
    }
}
