/*
 * Listens for disconnection events from the connectivity context and, when one arrives during a
 * running sync, closes the sync's server input stream and records the failure. A static
 * initializer obtains the shared "Connectivity" instance once. startObserver registers a new
 * observer on that instance's Disconnected event, but only when the configuration flag is set, and
 * Notify forwards disconnection events to handleDisconnectionEvent. isGatewayReachable uses the
 * same instance to probe the gateway URL built from the sync configuration.
 */
package com.sap.ip.me.lefkas;

import com.intel.mobile.base.Event;
import com.intel.mobile.base.EventBase;
import com.intel.mobile.base.EventType;
import com.intel.mobile.base.IntelMobileException;
import com.intel.mobile.base.Observer;
import com.intel.mobile.context.ConnectivityInstance;
import com.intel.mobile.context.ContextClass;
import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.services.MEResourceBundleHelper;
import com.sap.ip.me.sync.SyncLogImpl;

public class IntelConnectivityObserver extends Observer {

	private static ContextClass contextClass;		//Intel APP-Connect context
	private static ConnectivityInstance con;		//Connectivity instance

	static {
		// If either call throws IntelMobileException, the stack trace is printed and con stays
		// null; isGatewayReachable then returns false through its catch.
		try {
			contextClass = new ContextClass();		//Intel APP-Connect Context Class
			con = (ConnectivityInstance) contextClass.GetInstance("Connectivity");
		} catch (IntelMobileException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reloaded on every handleDisconnectionEvent call and used only to look up the SyncLog failure
	 * message.
	 */
	private static MEResourceBundle resourceBundle;

	public void Notify(Event event) {
		try {
			// Every event type other than eDisconnected is ignored, and the cast assumes the event
			// is an EventBase.
			if (((EventBase) event).GetType().equals(EventType.eDisconnected))
				//connection is lost
				handleDisconnectionEvent();

		} catch (IntelMobileException e){
			Trace
			.getInstance("MI/Core")
			.log(
					90,
					"Exception while handling disconnection event : " + e.getMessage());
		}

	}

	/**
	 * @return boolean If the Gateway is reachable from the current device using the Intel component
	 * Connectivity, return true, else return false.
	 */
	public static boolean isGatewayReachable() {

		//read the server address from the mobile engine configuration
		String testURL =
			Configuration
				.getInstance()
				.getProperty("MobileEngine.Sync.Gateway.Protocol")
				+ "://"
				+ Configuration
					.getInstance()
					.getProperty(
							"MobileEngine.Sync.Gateway.Host")
				+ ":"
				+ Configuration
					.getInstance()
					.getProperty("MobileEngine.Sync.Gateway.Port");

		try {

			if (con.IsReachable(testURL)) {

				System.out.println("ConnectivityInstance determined that " + testURL + " _is_ reachable.");

				return true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public static void handleDisconnectionEvent() {

		try {
			resourceBundle = MEResourceBundleHelper.getResourceBundle();
			// success records whether the stream was closed, and it selects both the SyncLog entry
			// and the trace message below.
			boolean success = false;

			// terminate the Input stream of the server if there is an active synchronization

			if (IOUtils.termInputStream != null && SyncManager.getInstance().isSyncRunning()) {
				IOUtils.termInputStream.close();
				success = true;
			}

			if (success)
				// add to SyncLog
				SyncLogImpl.getSyncLogImplInstance().addFailureMessage(resourceBundle.getString("xmsg_DISCONNECTION_DETECTED"));

			// prepare and write log
			String msg;
			// There are three outcomes: the stream was closed; there was no stream, which still
			// writes the SyncLog failure; or a stream existed but no sync was running, which only
			// traces.
			if (success)
				msg = "Connection has been terminated as Disconnection with Middleware is detected";
			else if(IOUtils.termInputStream == null) {
				msg = "InputStream is null, Could not terminate the connection after Disconnection is detected";
				// add to SyncLog
				SyncLogImpl.getSyncLogImplInstance().addFailureMessage(resourceBundle.getString("xmsg_DISCONNECTION_DETECTED"));
			}
			else
				msg = "Disconnection with middleware detected, but sync is not running";

			Trace.getInstance("MI/Core").log(
					70,
					msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startObserver(){

		// A fresh observer is created on every call, even when it ends up not registered.
		Observer observer = new IntelConnectivityObserver();

		try {
			// The flag defaults to false, so nothing is registered unless the property is set.
			// Registration needs con from the static initializer.
			if (Configuration.getInstance().getBoolean("MobileEngine.IntelConnectivityObserver.ObserveDisconnection", false)){
				con.Disconnected.AddObserver(observer);
				System.out.println("   Intel Disconnection observer registered");
				Trace.getInstance("MI/Core").log(70,"Intel Disconnection observer registered");
			}

		} catch (IntelMobileException e) {

			Trace
			.getInstance("MI/Core")
			.log(
					90,
					"Exception while starting IntelConnectivityObserver: " + e.getMessage());
		}
	}
}
