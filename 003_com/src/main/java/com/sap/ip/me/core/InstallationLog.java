/*
 * Gathers installation log lines and sends them as outbound sync containers under the
 * WAF_INSTALLATION_LOG method. An instance collects entries in memory through addLogEntry and
 * ships them with sendToR3. The static sendInstalltionLogFileToR3 streams a log file line by line
 * into a container tied, when possible, to a non-shared user. sendLogToBackend first runs an
 * optional listener class named in the configuration and then hands the core trace to LogSender.
 * The class also acts as the inbound processor for the same method name.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.BufferedUTF8Reader;
import com.sap.ip.me.api.services.DateFormatter;
import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundProcessor;
import com.sap.ip.me.api.sync.OutboundContainer;
import com.sap.ip.me.api.sync.OutboundContainerFactory;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.services.TraceFileSentToServerListener;
import com.sap.ip.me.sync.LogSender;
import com.sap.ip.me.sync.out.ContainerFactory;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class InstallationLog implements InboundProcessor {

	public static final String LOGTYPE = "LOG";
	public static final String TRACETYPE = "TRACE";
	protected static final String LOG_SYNC_METHOD = "WAF_INSTALLATION_LOG";

	static final long serialVersionUID = -8296306735758335101L;
	String _deploymentID;
	String _user;
	Vector logEntries = new Vector();

	public InstallationLog() {
		User u = UserManager.getInstance().getCurrentUser();
		// With no current user, the user name becomes an empty string rather than null, so the
		// USERNAME item is always filled.
		_user = (u == null) ? "" : u.getUniqueName();
		setDeploymentID(ConversationIdHandler.getDeviceId());
	}

       public InstallationLog(String type) {
            User u = UserManager.getInstance().getCurrentUser();
            _user = (u == null) ? "" : u.getUniqueName();
            setDeploymentID(ConversationIdHandler.getDeviceId());
            // The type string becomes the first entry, so sendToR3 sends it as the first LOG item.
            logEntries.addElement( type );
        }

        public static void sendLogToBackend() {
            // The listener runs before the trace is sent. Its failures are logged and do not stop
            // the send.
            traceFileSentToServerListener();
            LogSender.sendLogToBackend(Trace.getInstance("MI/Core"));
        }

	/**
	 * Triggers the configured TraceFileSentToServerListener implementation class.
         */
        private static void traceFileSentToServerListener() {
            String traceFileSentToServerListenerClassname = Configuration.getInstance().getProperty("MI.Trace.ToServer.ListenerClassname") ;  //$NON-NLS-1$

            // Blank or missing class names skip the listener. The "".equals test is false for
            // null, so the order of the two checks is harmless.
            if ((!"".equals(traceFileSentToServerListenerClassname)) && (traceFileSentToServerListenerClassname != null)) { //$NON-NLS-1$

                    try {
                            Object o = null;
                            Class c = null;
                            // Loads the listener through InstallationLog's own class loader,
                            // resolved once and cached in installationLogClass. A null loader
                            // falls back to Class.forName.
                            ClassLoader cl = (installationLogClass == null ? (installationLogClass = classForName("com.sap.ip.me.core.InstallationLog")) : installationLogClass).getClassLoader(); //$NON-NLS-1$

                            if (cl != null)
                            c =	((installationLogClass == null ? (installationLogClass = classForName("com.sap.ip.me.core.InstallationLog")) : installationLogClass).getClassLoader()).loadClass(traceFileSentToServerListenerClassname);
                            else
                            c = Class.forName(traceFileSentToServerListenerClassname);

                            if( c!=null ) {
                            	// The named class needs an accessible no-argument constructor and
                            	// must implement TraceFileSentToServerListener. Otherwise the
                            	// instantiation, access or cast failure is logged below.
                            	o = c.newInstance();
                            	TraceFileSentToServerListener mil = (TraceFileSentToServerListener)o;
                            	mil.onUserActionSendTraceToServer();
                            }

                    } catch (java.lang.ClassNotFoundException cnfe) {
					AppLog.getInstance("MI/Core").logException(50, cnfe.getMessage(), null, cnfe, true);

                    } catch (java.lang.InstantiationException e) {
                        AppLog.getInstance("MI/Core").logException(50, e.getMessage(), null, e, true);
                    } catch (java.lang.IllegalAccessException e) {
                        AppLog.getInstance("MI/Core").logException(50, e.getMessage(), null, e, true);
                    } catch (java.lang.ClassCastException e) {
                        AppLog.getInstance("MI/Core").logException(50, e.getMessage(), null, e, true);
                    }
            }
        }

	public void setDeploymentID(String deploymentID) {
		_deploymentID=deploymentID;
	}

	public void addLogEntry(String logEntry) {
		logEntries.addElement(logEntry);
	}

	public void sendToR3() {
		try {
			String dateABAP = DateFormatter.getCurrentDateABAP();
			String timeABAP = DateFormatter.getCurrentTimeABAP();

			OutboundContainer cont = OutboundContainerFactory.getInstance().createOutboundContainer( VisibilityType.USER_SHARED, LOG_SYNC_METHOD , "R");
			Enumeration ent = logEntries.elements();
			// Items go out in a fixed order: the header fields first, then one LOG item for each
			// entry in insertion order.
			cont.addItem("DEPLID",_deploymentID);
			cont.addItem("USERNAME",_user);
			cont.addItem("DATE",dateABAP);
			cont.addItem("TIME",timeABAP);
			while (ent.hasMoreElements()) {
				cont.addItem("LOG",(String)ent.nextElement());
			}
			cont.close();
		} catch (SyncException s) {
			Trace.getInstance("MI/Core").logException("Exception while creating "+LOG_SYNC_METHOD+" container",s,false);
		}
	}

        public static void sendInstalltionLogFileToR3(String instlogfilename, MobileSolutionDescriptor msd) {
		try {
			String dateABAP = DateFormatter.getCurrentDateABAP();
			String timeABAP = DateFormatter.getCurrentTimeABAP();


			// get first user other than the shared user, if available

			ConversationIdHandler handler = ConversationIdHandler.getInstance();

			ConversationId[] convids =
				handler.getAllConversationIdsForApplication(msd);
			ConversationId convid = null;

			// Takes the first conversation whose user is not the shared user, then switches to
			// that user's conversation for the framework descriptor. If none is found, convid
			// stays null and the user-shared container is used.
			for (int i = 0; i < convids.length; i++) {
				if (!convids[i].getUser().equals(UserManagerImpl.getSharedUser())) {
					convid = handler.getConversationId(ApplicationManager.getInstance().getFrameworkMobileSolutionDescriptor(), convids[i].getUser());
					break;
				}
			}

			OutboundContainer cont = null;
			if (convid != null) {
				cont =
					ContainerFactory.createOutboundContainer(convid, LOG_SYNC_METHOD, "R");
			} else  {
				cont = OutboundContainerFactory.getInstance().createOutboundContainer(VisibilityType.USER_SHARED, LOG_SYNC_METHOD, "R");
			}


			BufferedUTF8Reader reader = new BufferedUTF8Reader(instlogfilename);
			String line = null;

			cont.addItem("USERNAME",convid!=null?convid.getUser().getUniqueID():"");
			cont.addItem("DEPLID",ConversationIdHandler.getDeviceId());
			cont.addItem("DATE",dateABAP);
			cont.addItem("TIME",timeABAP);
			// A header LOG line carrying the device id comes before the file's lines.
			cont.addItem("LOG",new StringBuffer().append("LOG, Device id = ").append(ConversationIdHandler.getDeviceId()).toString());

			// Each file line becomes its own LOG item until readLine returns null at end of file.
			while ((line = reader.readLine()) != null) {
				cont.addItem(LOGTYPE,line);
			}

			reader.close();
			cont.close();

		} catch (SyncException s) {
			Trace.getInstance("MI/Core").logException("Exception while creating "+LOG_SYNC_METHOD+" container",s,false);
		} catch (IOException ioex) {
			Trace.getInstance("MI/Core").logException("Exception while reading installation log file",ioex,false);
		}
	}


        public String getMethodName() {
		return LOG_SYNC_METHOD;
	}

	public void process(InboundContainer in) {
		System.out.println(in);
	}

	public Vector getLogEntries() {
		return logEntries;
	}

	// cached class object of InstallationLog, resolved lazily
	static Class installationLogClass;
        static Class classForName(String className) {
		try {
			return (Class.forName(className));
		}
		catch (ClassNotFoundException e){
			// The checked exception is turned into an unchecked error, so the lazy lookup in the
			// listener code needs no extra catch.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
