/*
 * Starts or stops the mobile runtime from the command line. main reads each argument as
 * "-key:value". With "-stop", it loads the configuration, asks the running instance over a local
 * socket to shut down smoothly, and then stops the UI runtime named by the "Runtime" property.
 * Otherwise initializeFramework brings up configuration, paths, trace, singletons, native
 * libraries, sync, persistence and services in a fixed order; then come an optional batch run, a
 * custom startup listener, an automatic logon and the launch of the AWT, lits or Tomcat front end.
 * The static startbatch and normalstartup flags and the logon credential fields carry decisions
 * from argument parsing and the installation check forward to main.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.ccms.AlertManager;
import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.Localization;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceImplementation;
import com.sap.ip.me.api.services.systemnews.News;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;
import com.sap.ip.me.api.sync.SyncEventRegistry;
import com.sap.ip.me.api.user.LogonException;
import com.sap.ip.me.ccms.configinfo.ConfigInfoListener;
import com.sap.ip.me.ccms.remotetracing.RemoteTracingListener;
import com.sap.ip.me.itool.InstallationSession;
import com.sap.ip.me.lefkas.IntelConnectivityObserver;
import com.sap.ip.me.services.MIStartupListener;
import com.sap.ip.me.services.os.AgentManager;
import com.sap.ip.me.smartsync.core.SmartSyncRuntimeManager;
import com.sap.ip.me.sync.DataConverter;
import com.sap.ip.me.sync.SyncTimer;
import com.sap.ip.mi.ci.ClientInstallerLogonListener;
import com.sap.ip.mi.upgrade.impl.UpgradeManagerImpl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

public class FrameworkInitializer {

	/**
	 * On a Unix-like system this resolves to "/settings/MobileEngine.config". It starts with a
	 * separator because initConfiguration appends it directly to the MobileEngine.InstallationPath
	 * value.
	 */
	static final String CONFIGURATION_FILENAME = new StringBuffer(30)
													 					.append(File.separatorChar)
													              		.append("settings")
													              		.append(File.separatorChar)
													              		.append("MobileEngine.config") 
													              		.toString(); 
    /** Placeholder for the installation directory in configured native library names */ 
    private final static String INST_DIR_PLACEHOLDER = "%d%";
	
	/**
	 * Credentials for the automatic logon. They come from a "-logon:user:password" argument, from
	 * batchstartup.properties in batch mode, or from the logonuser/logonpw configuration
	 * properties inside logon(), and logonUser() consumes them.
	 */
	private String logonuser;
	private String logonpwd;
	
	/**
	 * Set by initConfiguration when a "-batch" argument is present; main then calls
	 * runWithinBatchMode and skips the normal UI startup.
	 */
	private static boolean startbatch = false;

	private static CommunicationServer communicationServer = null;
	/**
	 * Decides whether main logs on and launches a UI. initializeFramework overwrites it with the
	 * result of the installation session check, and batch mode forces it to false after that.
	 */
	private static boolean normalstartup = true; 
	
	/**
	 * Looks up Runtime.addShutdownHook reflectively, so the class still starts on runtimes that
	 * lack the method. Any failure is only reported on standard output and startup continues.
	 */
	private static void addJVMShutdownHook() {
		try {
			Runtime rt = Runtime.getRuntime();
			Method addShutdownHookMethod = 
				Runtime.class.getMethod("addShutdownHook", 
										new Class[] { Thread.class });
			addShutdownHookMethod.invoke(rt, new Object[] { new ShutDownThread() });
			System.out.println("Added " + ShutDownThread.class.getName() + " as a JVM ShutdownHook");
		} catch (Exception ex) {
			StringBuffer message = new StringBuffer(160);
			message.append("Could not add " + ShutDownThread.class.getName() + " as a JVM ShutdownHook ");
			// determine language level and show a sensible message 
			String jV = new DeviceConfiguration().getJavaVersion();
			// Compares the first three characters of the Java version with "1.1". For "1.1.8" the
			// prefix "1.1" matches and the message blames the old language level; "1.4.2" gives
			// "1.4" and falls through to the generic branch.
			if ("1.1".startsWith(jV.substring(0, 3))) {
				message.append("because Java version ")
					   .append(jV)
					   .append(" does not support JVM shutdown hooks yet due to ")
					   .append(ex.getClass().getName())
					   ;
			} else {
				// java 1.2 + 
				message.append("because of: ")
						.append(ex.getClass().getName())
						.append(" : ")
						.append(ex.getMessage())
						;
			}
			System.out.println(message);
		}
	}
	
	/**
	 * Initialization of framework and usermanager according to
	 * the commandline arguments
	 * 
	 * @param args	Commandline arguments
	 */
	public static void main(String[] args) {
		try {
			 // Registered first, so the hook is already in place on both the stop path and the
			 // start path.
			 addJVMShutdownHook();
			
			FrameworkInitializer initializer = new FrameworkInitializer();
			// A "-stop" argument anywhere on the command line selects the stop path. The other
			// arguments still supply the installation path that initConfiguration requires.
			if (stopIt(args)) {
				initializer.initConfiguration(args);
				// The running instance is asked to shut down first, and the UI runtime is stopped
				// afterwards. Tomcat is the fallback for any "Runtime" value other than awt or
				// lits, including a missing one.
				initializer.smoothShutDown();
				String runtime = Configuration.getInstance().getProperty("Runtime");
				if ("awt".equalsIgnoreCase(runtime)) {
					initializer.stopAwtHome();
				} else if ("lits".equalsIgnoreCase(runtime)) {
					initializer.stopLitsServer();
				} else {
					initializer.stopTomcat();
				}
				
			} else {
			
				// initializeFramework also parses the arguments, so startbatch and normalstartup
				// only hold meaningful values after this call returns.
				initializer.initializeFramework(args);
				if (startbatch) {
					System.out.println("Starting in batch mode");
					boolean batchApplicationStarted = initializer.runWithinBatchMode();
					if ( batchApplicationStarted ) {
						System.out.println("Started batch application. ");
					}
					// we don't use the normal startup if batch is specified 
					normalstartup = false;
				}
				// The custom startup listener below runs in both batch and normal mode, before any
				// logon or UI launch.
				System.out.println("Use normal startup: "+normalstartup);
				// call listener for custom code
				initializer.callStartupListener();
				if (normalstartup) {
					// Logon comes before the UI launch. A failed logon is only printed, so the UI
					// starts either way.
					initializer.logon();
	
					String runtime = Configuration.getInstance().getProperty("Runtime");
					if( "awt".equalsIgnoreCase(runtime) ) {
						initializer.startAwtHome();
					} else if( "lits".equalsIgnoreCase(runtime) ) {
						initializer.startLitsServer();
					} else {
						initializer.startTomcat();
					}
				} else {
					System.out.println("NO UI specified");
				}
			}
		} catch (Exception t) {
			// Any exception that escapes initialization or the stop sequence ends up here and is
			// printed. This includes a non-numeric timed sync interval. The method does not call
			// System.exit here.
			System.err.println("Error while initialize the framework: "+t.getMessage());
			t.printStackTrace(System.err);
		}
	}
	
	/**
	 * Establish socket connection to server application and send a shutdown token.
	 * If this token is received by the server it waits for a new sync end it ends,
	 * if there is no new sync in the next 10 seconds then an exception is generated and the 
	 * client is stopped as well. It the server finishes during that time then the shutdown procedure
	 * is done as well.
	 * 
	 */
	private void smoothShutDown() {
		try {
			System.out.println("-----------------------");
        	System.out.println("shutting down MI smooth");
       		int port = CommunicationServer.getPort();
            System.out.println("port: " + port);
            
			// Connects to the local communication server on the port reported by
			// CommunicationServer.getPort(). If nothing is listening, the connect throws an
			// IOException and only the diagnostic lines in the catch block are printed.
			Socket serverCommunication = new Socket("127.0.0.1", port);
			// With a 10 second read timeout, any readLine that waits longer throws a
			// SocketTimeoutException. That is an IOException, so the exchange ends in the catch
			// block.
			serverCommunication.setSoTimeout(10000);
			OutputStream out = serverCommunication.getOutputStream();
			InputStream in = serverCommunication.getInputStream();

			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF8"));
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF8"));
			// Each request is one line ending in "\n". It must be flushed so the buffered text
			// leaves the socket before the reply is read.
			writer.write("shutdownsmooth");
			writer.write("\n");
			writer.flush();
			String line;
			// Any line other than the expected response (compared ignoring case) counts as
			// progress and is skipped after a 50 ms pause. A null line means the peer closed the
			// stream, and it is turned into an IOException.
			while (!"shutdownsmoothresp".equalsIgnoreCase(line = reader.readLine())) {
				if (line == null) {
					throw new IOException("Connection closed by ME Client");
				}
				System.out.println("waiting for the end response");
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					
					e.printStackTrace();
				}
			}
			System.out.println("Terminated.");
			
			// "bye" ends the conversation before the streams and the socket are closed.
			writer.write("bye\n");
			writer.flush();

			reader.close();
			writer.close();
			serverCommunication.close();
            
        } catch (IOException ioex) {
			System.out.println("IO Exception while trying to connect to running ME Client");
			ioex.printStackTrace();
			System.out.println("ME Client is shut down or not, we dont know, communication breaked down");
        } 
	}

    /**
     * Uses the same socket exchange as smoothShutDown, but sends "waitforsyncend" and keeps
     * reading until a "syncendresp" line arrives or the 10 second read timeout fires.
     */
    private void waitForSyncEnd() {

        try {
        	System.out.println("----------------");
        	System.out.println("shutting down MI");
       		int port = CommunicationServer.getPort();
            System.out.println("port: " + port);
            
			Socket serverCommunication = new Socket("127.0.0.1", port);
			serverCommunication.setSoTimeout(10000);
			OutputStream out = serverCommunication.getOutputStream();
			InputStream in = serverCommunication.getInputStream();

			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF8"));
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF8"));
			writer.write("waitforsyncend");
			writer.write("\n");
			writer.flush();
			while (!"syncendresp".equalsIgnoreCase(reader.readLine())) {
				System.out.println("waiting for the MI sync end response");
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					
					e.printStackTrace();
				}
			}
			System.out.println("Sync is ready");
			
			writer.write("bye\n");
			writer.flush();

			reader.close();
			writer.close();
			serverCommunication.close();
            
        } catch (IOException ioex) {
			System.out.println("IO Exception while trying to connect to running ME Client");
			ioex.printStackTrace();
			System.out.println("Sync is ready not, we dont know, communication breaked down");
        }        
    }

	/**
	 * Package-private. Sends "stoppersist" and reads lines until "stopfinished", with no pause
	 * between reads; a closed stream becomes an IOException, as in smoothShutDown.
	 */
	void shutDownPersistence() {
        try {
        	System.out.println("shutting down persistence");
       		int port = CommunicationServer.getPort();
            System.out.println("port: " + port);
            
			Socket serverCommunication = new Socket("127.0.0.1", port);
			serverCommunication.setSoTimeout(10000);
			OutputStream out = serverCommunication.getOutputStream();
			InputStream in = serverCommunication.getInputStream();

			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF8"));
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF8"));
			writer.write("stoppersist");
			writer.write("\n");
			writer.flush();
			String line;
			while (!"stopfinished".equalsIgnoreCase(line = reader.readLine())) {
				if (line == null) {
					throw new IOException("Connection closed by ME Client");
				}
				System.out.println("waiting for the persistence down end response");
			}
			System.out.println("persistence is stopped");
			
			writer.write("bye\n");
			writer.flush();

			reader.close();
			writer.close();
			serverCommunication.close();
            
        } catch (IOException ioex) {
			System.out.println("IO Exception while trying to connect to running ME Client for persistence shutdown");
			ioex.printStackTrace();
        } 
	}

	/**
	 * The comparison ignores case, so "-STOP" also matches, and the loop ends at the first match.
	 */
	private static boolean stopIt(String[] args) {
		boolean result = false;
		for (int i = 0; !result && i < args.length; i++) {
			result = result || "-stop".equalsIgnoreCase(args[i]);
		}
		return result;
	}

	/**
	 * Optional custom hook named by MI.Startup.ListenerClassname; an empty or missing value does
	 * nothing.
	 */
	private void callStartupListener(){
		String startupListenerClassname = Configuration.getInstance().getProperty(
		"MI.Startup.ListenerClassname");
		if ("".equals(startupListenerClassname) || startupListenerClassname == null) {
			return;
		}
		
		try {
			Class c = null;
			// A null class loader means this class came from the bootstrap loader, so
			// Class.forName is used instead.
			if ( getClass().getClassLoader()!= null ) {
				c = getClass().getClassLoader().loadClass(startupListenerClassname);
			} else {
				c = Class.forName(startupListenerClassname);
			}
			if (c!=null) {
				// newInstance needs an accessible no-argument constructor. The object must
				// implement MIStartupListener, otherwise the cast fails and is logged below.
				Object o = c.newInstance();
				MIStartupListener mil = (MIStartupListener)o;
				mil.onStartup();
			}
						
		} catch (ClassNotFoundException e) {
			// Load, instantiation, access and cast failures are only written to the application
			// log, so startup continues without the listener. Exceptions thrown by onStartup
			// itself are not caught here and propagate to main.
			AppLog.getInstance("MI/Core").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
		} catch (InstantiationException e) {
			AppLog.getInstance("MI/Core").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
		} catch (IllegalAccessException e) {
			AppLog.getInstance("MI/Core").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
		} catch (ClassCastException e) {
			AppLog.getInstance("MI/Core").logException(
					50,
					e.getMessage(),
					null,
					e,
					true);
		}
	}

	/**
	 * Runs every initialization step in a fixed order. Many steps only obtain a singleton, which
	 * fixes the point in the sequence at which it is constructed instead of leaving that to first
	 * use.
	 */
	private void initializeFramework(String[] args) {
		System.out.println("------------ Initialize framework ...");

		// necessary to be done first to get the configuration file
		// from the installation dir via jar
		initConfiguration(args);
		System.out.println("   Configuration initialized. Installation Base = "+ Configuration.getInstallationDirectory());
		
		// if the ME App is delivered as a WAR-package, adjust paths
		initPaths();
		System.out.println("   Path settings adjusted");

        // very important to do this first. 
        // topologic order can be observed
        TimeZone timezone = Localization.getTimeZone();
        // Reads the time zone from Localization and sets the same zone explicitly, before trace
        // and the other components are created.
        Localization.setTimeZone(timezone);
        System.out.println("   Timezone initialized; use timezone id '"+timezone.getID()+"'");
        
        initTrace();
		
		// Component upgrade hooks run once configuration, paths, time zone and trace exist, but
		// before initSingletons builds the core managers.
		callComponentUpgradeBeforeFrameworkInitialization();
		
        if (Trace.getInstance("MI/Core").isOn() ) {
            System.out.println("   Trace initialized. Log is switched on.");
        } else {
            System.out.println("   Trace initialized. Log is not switched on.");
        }		

        // The core managers are built before the registry, native library, sync and persistence
        // steps that follow.
        initSingletons();
        System.out.println("   Framework singletons initialized.");

        // low level settings after singletons are initialized 
        initGzipDataCompressionConfiguration();
        System.out.println("   Gzip data compression configuration initialized.");
        
		initRegistry();
		System.out.println("   Registry initialized.");

		initDlls();
		System.out.println("   Dlls loaded.");

		initTimedSync();
		System.out.println("   Timed Sync initialized.");
		
		initPersistence();
		System.out.println("   Persistence initialized.");
		
		initSmartSync();
		System.out.println("   Smart Sync initialized.");

		initCCMS();
		// The OS startup helper runs twice: with true right after CCMS setup, and with false once
		// the framework is fully initialized.
		com.sap.ip.me.services.os.Startup startup = new com.sap.ip.me.services.os.Startup();
		startup.runApps(true);
		System.out.println("   CCMS initialized.");
		
		initAgents();
		System.out.println("   Agents initialized.");

		// Started after the agents. The socket helpers in this class connect to the port this
		// server reports through CommunicationServer.getPort().
		CommunicationServer.initialize();
		System.out.println("   Communication server initialized.");
		
		ApplicationManager.getInstance().registerInboundProcessors();
		// InstallationLog is registered as an additional inbound processor, after the application
		// manager has registered its own.
		InstallationLog instLog = new InstallationLog();
		InboundProcessorRegistry.getInstance().register(instLog);
		
		initRemoteTracing();
		
		initConfigInfo();
		
		initPPC2003WorkaroundForBrowserCache();
		
		// Both logon listeners are added before main performs the automatic logon, so that logon
		// already reaches them.
		UserManagerImpl.getUserManagerImplInstance().addLogonListener(new InstallationSequenceInstallTrigger());
        UserManagerImpl.getUserManagerImplInstance().addLogonListener(new ClientInstallerLogonListener());
		
		initSystemNews();
		System.out.println("   SystemNews initialized.");
		
		// Runs after persistence and sync are initialized, and before the optional connectivity
		// observer and the second run of the startup apps.
		doClientReset();
		try {
			// The connectivity observer stays off unless this property is true. Any exception
			// while starting it is only traced and does not stop initialization.
			if (Configuration.getInstance().getBoolean("MobileEngine.IntelConnectivityObserver.Enabled", false)) {
				IntelConnectivityObserver.startObserver();
				System.out.println("   Intel Connectivity Observer started");
			}
		} catch (Exception ex) {
			// for the time being lefkas is optional 
			Trace.getInstance("MI/Core").log(90, "Error while starting Intel Connectivity Observer: " + ex.getMessage());
		}
		System.out.println("------------ Framework initialized.");
		
		startup.runApps(false);
		InstallationSession session = new InstallationSession();
		System.out.println("------------ Check if running inside installation server.");
		// normalstartup takes the result of the installation session check. When run() returns
		// false, main skips both the logon and the UI launch.
		normalstartup =session.run();

		// check whether upgrade for the first start has to be performed
		callPerformUpgradeForAllComponents();
		
		// Proxy settings are updated last, after the upgrade for all components has run.
		updateProxySettings();
	}

	private void updateProxySettings() {
		SyncSettings.updateSystemProxySettings();
	}

	private void initSystemNews() {
		News.getInstance(); // initialize
	}

	private void callPerformUpgradeForAllComponents(){
		UpgradeManagerImpl u = (UpgradeManagerImpl)UpgradeManagerImpl.getInstance();
		u.performUpgradeForAllComponents();
	}

	
	private void callComponentUpgradeBeforeFrameworkInitialization(){
		UpgradeManagerImpl u = (UpgradeManagerImpl)UpgradeManagerImpl.getInstance();
		u.callComponentUpgradeBeforeFrameworkInitialization();
	}

	/**
	 * Deletes all local data if the MobileEngine.Persist.ResetAllClientData property is set to true
	 */
	private void doClientReset(){
		// The reset happens only when MobileEngine.Persist.ResetAllClientData is true.
		ResetClientData rcd = new ResetClientData();

		if ( Configuration.getInstance().getBoolean("MobileEngine.Persist.ResetAllClientData", false) ) {
		
			rcd.performReset();
			// After the reset, the property's default is set back to "false".
			Configuration.getInstance().setDefaultProperty("MobileEngine.Persist.ResetAllClientData", "false");
			System.out.println("   Locally persisted data deleted due to RESET_LOCAL_PERSISTENCE.");
		}
	}

	/**
	 * Stores each argument as a temporary configuration entry, then loads MobileEngine.config from
	 * the installation path. This must run before anything else reads the configuration.
	 */
	private void initConfiguration(String[] args) {
		// construct properties from args, check, if a config file exists and read its properties
		Configuration config = Configuration.getInstance();

		int p;

		for (int i = 0; i < args.length; i++) {
			// Splits at the first colon only, so values may contain colons. "-home:C:\mi" gives
			// key "home" and value "C:\mi". "-trace" has no colon, so p equals the length, giving
			// key "trace" and an empty value.
			p = args[i].indexOf(':');
			if (p == -1)
				p = args[i].length();
			// The first character, normally the dash, is always dropped from the key.
			String key = args[i].substring(1, p);
			p++;
			String value = p >= args[i].length() ? "" : args[i].substring(p);

			if ("home".equalsIgnoreCase(key)) { // Synonym für InstallationPath
				key = "MobileEngine.InstallationPath";
			} else if ("trace".equalsIgnoreCase(key)) {
				key = "MobileEngine.Trace.Enabled";
				value = "true";
			} else if ("batch".equalsIgnoreCase(key)) {
				key = "MobileEngine.BatchMode";
				value = "true";
				startbatch = true;
			} else if ("logon".equalsIgnoreCase(key)) {
				// For "-logon:usr:pw", the value "usr:pw" is split at its first colon into user
				// "usr" and password "pw". "-logon:usr" leaves logonpwd unset, so logon() falls
				// back to the configured credentials.
				int p2 = value.indexOf(":");
				if (p2 == -1)
					p2 = value.length();
				logonuser = value.substring(0, p2);
				if (p2 + 1 < value.length())
					logonpwd = value.substring(p2 + 1);
				key = "Autologon";
				value = "true";
			}

			// Every argument ends up as a temporary setting, including the rewritten ones.
			// Unrecognized keys keep their own name, so "-Runtime:awt" sets "Runtime" to "awt",
			// which main later reads to choose the UI.
			config.setTemporary(key, value);
		}

		// stop MI if no installationdir was specified
		if (config.getProperty("MobileEngine.InstallationPath") == null) {
			System.err.println(
				"Use ''-home:<ME installation folder>'' to start the Mobile Engine");
			System.exit(1); // emergency stop
		}

		// initialize the configuration settings of  MI
		// use the config file "MobileEngine.config" in installation path
		config.loadConfiguration(
			config.getProperty("MobileEngine.InstallationPath")
			+ CONFIGURATION_FILENAME);
	}

	/**
	 * Initialize the trace factory at the beginning
	 */
	private void initTrace() {
		// Creates the "MI/Core" trace and application log before telling the configuration that
		// trace is ready.
		Trace.getInstance("MI/Core");
		AppLog.getInstance("MI/Core");
        
        Configuration.getInstance().setTraceInitialized();
	}

	private void initRegistry() {
		// initiate framework components load the registry
		ApplicationManager.getInstance();
	}

	private void initAgents() {
		AgentManager.getInstance();
	}

	/**
	 * Loads the Tomcat startup class reflectively and runs its main with no arguments. The success
	 * banner is printed once that main returns; any failure is only printed.
	 */
	private void startTomcat() {
		try {
            Class tomcatMainclass = null;
            if ( getClass().getClassLoader()!= null ) {
                tomcatMainclass =
					getClass().getClassLoader().loadClass("org.apache.tomcat.startup.Tomcat");
            } else {
				tomcatMainclass =
					Class.forName("org.apache.tomcat.startup.Tomcat");
            }
            Method mainMethod =
				tomcatMainclass.getMethod("main", new String[0].getClass());
			mainMethod.invoke(null, new Object[] { new String[0] });
            System.out.println("\n********* MOBILE INFRASTRUCTURE 2.5 SUCCESSFULLY LAUNCHED **********");
		} catch (Exception ex) {
			System.err.println(
				"Cannot start Tomcat: " + ex.getMessage());
			ex.printStackTrace(System.err);
		}
	}

	private void stopTomcat() {
		try {
            Class tomcatMainclass = null;
            if ( getClass().getClassLoader()!= null ) {
                tomcatMainclass =
					getClass().getClassLoader().loadClass("org.apache.tomcat.startup.Tomcat");
            } else {
				tomcatMainclass =
					Class.forName("org.apache.tomcat.startup.Tomcat");
            }
            Method mainMethod =
				tomcatMainclass.getMethod("main", new String[0].getClass());
			// Passes "-stop" to the same Tomcat entry point that startTomcat uses.
			mainMethod.invoke(null, new Object[] { new String[]{"-stop"}} );
		} catch (Exception ex) {
			System.err.println(
				"Cannot stop Tomcat: " + ex.getMessage());
			ex.printStackTrace(System.err);
		}
        // Printed whether or not the stop call succeeded.
        System.out.println("MI down.");
	}

    /**
     * Stop tomcat if no client session is active.
     */
    private void stopTomcatSmooth() {
           
        // Performs the same "waitforsyncend"/"syncendresp" exchange as waitForSyncEnd, with
        // different log messages.
        try {
        	System.out.println("----------------");
            System.out.println("shutting down MI");
            int port = CommunicationServer.getPort();
            System.out.println("port: " + port);
            
            Socket serverCommunication = new Socket("127.0.0.1", port);
            serverCommunication.setSoTimeout(10000);
            OutputStream out = serverCommunication.getOutputStream();
            InputStream in = serverCommunication.getInputStream();

            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF8"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF8"));
            writer.write("waitforsyncend");
            writer.write("\n");
            writer.flush();
            while (!"syncendresp".equalsIgnoreCase(reader.readLine())) {
            	System.out.println("waiting for the MI stop response");
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    
                    e.printStackTrace();
                }
            }
            System.out.println("MI is stopped");
            
            writer.write("bye\n");
            writer.flush();

            reader.close();
            writer.close();
            serverCommunication.close();
            
        } catch (IOException ioex) {
        	System.out.println("IO Exception while trying to connect to running ME Client for MI shutdown");
            ioex.printStackTrace();
            System.out.println("MI is stopped or not, we dont know, communication breaked down");
        }        		   
	}
	
	/**
	 * Launches the lits runtime's startup class with an empty argument list, the same way
	 * startTomcat launches Tomcat.
	 */
	private void startLitsServer() {
		try {
			Class tomcatMainclass = null;
			if (getClass().getClassLoader() != null) {
				tomcatMainclass =
					getClass().getClassLoader().loadClass("com.ixnolor.web.server.Startup");
			} else {
				tomcatMainclass =
					Class.forName("com.ixnolor.web.server.Startup");
			}
			Method mainMethod =
				tomcatMainclass.getMethod("main", new String[0].getClass());
			mainMethod.invoke(null, new Object[] { new String[0]  } );
		} catch (Exception ex) {
			System.err.println(
				"Cannot start liTS-Server: " + ex.getMessage());
			ex.printStackTrace(System.err);
		}
	}

	private void stopLitsServer() {
		// The file is run.txt directly inside the installation directory.
		String fname = 
			Configuration.getInstance().getProperty("MobileEngine.InstallationPath")
			+ File.separator
			+ "run.txt";
		
		try {
			// Overwrites the file (append is false) with the single character "0"; failures are
			// printed and otherwise ignored.
			PrintWriter pout = new PrintWriter(new FileOutputStream(fname, false));
			pout.print("0");
			pout.flush();
			pout.close();
		} catch (FileNotFoundException fnf) {
			fnf.printStackTrace(System.err);
		} catch (IOException ioex) {
			ioex.printStackTrace(System.err);
		}
		
	}

	/**
	 * Runs the AWT home frame's main reflectively with no arguments, using the same class loader
	 * choice as the other launchers.
	 */
	private void startAwtHome() {
		try {
			Class awtMainClass = null;
			if (getClass().getClassLoader() != null) {
				awtMainClass =
					getClass().getClassLoader().loadClass("com.sap.ip.me.awtapps.home.HomeFrame");
			} else {
				awtMainClass =
					Class.forName("com.sap.ip.me.awtapps.home.HomeFrame");
			}
			Method mainMethod =
				awtMainClass.getMethod("main", new String[0].getClass());
			mainMethod.invoke(null, new Object[] { new String[0]  } );
		} catch (Exception ex) {
			System.err.println(
				"Cannot start awtHome: " + ex.getMessage());
			ex.printStackTrace(System.err);
		}
	}

	/**
	 * The AWT runtime is not stopped here; only a message is printed.
	 */
	private void stopAwtHome() {
		System.err.println("Shutdown of ME-AWT is not supported yet.");
	}

	/**
	 * If this MI is accessed via Tomcat, the <code>user.dir</code> is
	 * set to the root of the installed web-archive
	 */
	private void initPaths() {
		// When Init.UsingTomcatDirs is absent, the Tomcat directory layout is used by default.
		Configuration config = Configuration.getInstance();
		boolean usingTomDirs = config.getBoolean("Init.UsingTomcatDirs", true);
		
		Properties p = System.getProperties();
		
		String wwwroot;
		String topdir;
		// With InstallationPath "/opt/mi" on a Unix-like system and no overrides, user.dir becomes
		// "/opt/mi/webapps/me" and tomcat.home becomes "/opt/mi". WafTopDir becomes
		// "/opt/mi/webapps/me/WEB-INF", and WwwRoot is the relative "WEB-INF/wwwroot".
		if (usingTomDirs) {
			String value = config.getProperty("tomcat.userdir");
			if (value == null) {
				value =
					config.getProperty("MobileEngine.InstallationPath")
					+ File.separator
					+ "webapps"
					+ File.separator
					+ "me";
				// The computed default is stored back as a temporary setting, so later reads of
				// tomcat.userdir return the same value.
				config.setTemporary("tomcat.userdir", value);
			}
			p.put(
				"user.dir",
				value);

			value = config.getProperty("tomcat.home");
			if (value == null) {
				// tomcat is running, but property not set
				value = config.getProperty("MobileEngine.InstallationPath");
				config.setTemporary("tomcat.home", value);
			}
			p.put(
				"tomcat.home",
				value);
				
			p.put(
				"running_on_tomcat",
				"yes");
	
			wwwroot = "WEB-INF" + File.separator + "wwwroot";
			topdir =
				config.getProperty("MobileEngine.InstallationPath")
				+ File.separator
				+ "webapps"
				+ File.separator
				+ "me"
				+ File.separator
				+ "WEB-INF";

		} else {
			// Without Tomcat directories, the top directory is the installation path itself and
			// the web root is the relative "wwwroot".
			topdir = config.getProperty("MobileEngine.InstallationPath");
			wwwroot = "wwwroot";
		}
		config.setTemporary("MobileEngine.Runtime.WafTopDir", topdir);
		config.setTemporary("MobileEngine.Runtime.WwwRoot", wwwroot);
			
		// Installs the modified property set as the system properties, so user.dir, tomcat.home
		// and running_on_tomcat are visible through System.getProperty.
		System.setProperties(p);
	}
	
	/**
	 * Loads native libraries in three groups: the installer library, the optional crypto library,
	 * and every comma-separated name under the MobileEngine.Startup.LoadDlls.* keys. Each load
	 * failure is logged, and loading continues with the next library.
	 */
	private void initDlls() {
		String instdir;
		Trace trace = Trace.getInstance("MI/Core");
		Configuration config = Configuration.getInstance();
	
		instdir = config.getProperty("MobileEngine.InstallationPath");

		String installerLibrary = config.getProperty("MI.NatInst.Library", "");
		if (installerLibrary.length() > 0) {
			// load installer lib
			if (installerLibrary.startsWith("%MI_HOME%")) {
				installerLibrary = Configuration.getInstallationDirectory() + installerLibrary.substring("%MI_HOME%".length());
				installerLibrary = installerLibrary.replace('/', File.separatorChar);
			}
			try {
				// Runtime.load expects a complete file name rather than a bare library name.
				Runtime.getRuntime().load(installerLibrary);
				trace.log(70, "MI OS installer lib ({0}) loaded successfully", installerLibrary);
				System.out.println("    MI OS installer lib ("+installerLibrary+") loaded successfully.");
			} catch (UnsatisfiedLinkError error) {
				trace.logException(60, "MI native installer could not be loaded", error, true);
				System.out.println("    MI OS installer lib ("+installerLibrary+") could NOT be loaded.");
			} catch (Exception error) {
				trace.logException(60, "MI native installer could not be loaded", error, true);
				System.out.println("    MI OS installer lib ("+installerLibrary+") could NOT be loaded.");
			}
		}

        // The crypto library is loaded only when the client certificate flag is true and
        // bin/micrypto.dll exists. A missing file is skipped without any message.
        if (config
                .getBoolean(
                    "MobileEngine.UM.SAPLogonClientCertificateSupport",
                    false)) {
            // load crypto dll from our crypto API 
            String micrypto = Configuration.getInstallationDirectory() + File.separator + "bin"
                    + File.separator + "micrypto.dll";
            File cryptoDll = new File(micrypto);
            if (cryptoDll.exists()) {
                // only if it exists
                try {
                    Runtime.getRuntime().load(micrypto);
                } catch (UnsatisfiedLinkError error) {
                    trace.logException(60, "MI crypto dll could not be loaded", error, true);
                    System.out.println("    MI crypto lib ("+micrypto+") could NOT be loaded.");                            
                } catch (Exception error) {
                    trace.logException(60, "MI native installer could not be loaded", error, true);
                    System.out.println("    MI crypto lib ("+micrypto+") could NOT be loaded.");
                }                
            }            
		}
		// load all applications DLLs except installer lib -> OS related, see above
		Vector keys = config.getKeysWithPrefix("MobileEngine.Startup.LoadDlls.");

		String key;
		String dllname;
		String value;
		
		int size = keys.size();
		// Keys are processed in the order getKeysWithPrefix returns them. Within one key, names
		// are loaded left to right.
		for (int i = 0; i < size; i++) {
			key = (String)keys.elementAt(i);
			value = config.getProperty(key);
			StringTokenizer t = new StringTokenizer(value, ",");
			while (t.hasMoreElements()) {
				dllname = t.nextToken();
				// check if we need to substitute installation directory in the name of the native DLL
				// %d% -> <installation directory>
				if (dllname.startsWith(INST_DIR_PLACEHOLDER)) {
					// With installation path "/opt/mi", "%d%/lib/a.dll" becomes
					// "/opt/mi/lib/a.dll". No separator is inserted, so the configured name must
					// supply one.
					dllname = instdir + dllname.substring(INST_DIR_PLACEHOLDER.length());
				}
                trace.log(70, "Load dll: ''{0}'' (from key ''{1}'')", dllname, key);
				try {
					// A bare name such as "foo" goes to System.loadLibrary, which maps it to the
					// platform's library file name and searches the library path. Anything
					// containing a slash or backslash is loaded as a file path.
					if ((dllname.indexOf('/') < 0) && (dllname.indexOf('\\') < 0)) {
						System.loadLibrary(dllname);
					} else {
						Runtime.getRuntime().load(dllname);
					}
                    trace.log(90, "Dll loaded.");
				} catch (UnsatisfiedLinkError error) {
					trace.logException(60, "Cannot load the library", error, true);
				} catch (Exception th) {
					AppLog.getInstance("MI/Core").logException("Cannot load the library", th, true);
				}
			}
		}
		trace.log(70, "Libraries are loaded");
	}

	private void initTimedSync() {

		Configuration config = Configuration.getInstance();

		// The timer starts only when timed sync is active and an interval is configured.
		if (config.getBoolean("MobileEngine.Sync.TimedSyncActive", false) &&
				(config.getProperty("MobileEngine.Sync.TimedSyncTimeInterval") != null)) {

			// The interval is parsed as a long and passed to SyncTimer unchanged. The trace
			// divides it by 60000, so 900000 is logged as 15.0 minutes. A non-numeric value throws
			// NumberFormatException, which aborts initializeFramework and reaches main's catch
			// block.
			Long timeIntervalForSyncTimer = 				
				Long.valueOf(config.getProperty("MobileEngine.Sync.TimedSyncTimeInterval"));
			SyncTimer st = new SyncTimer(timeIntervalForSyncTimer.longValue());
			st.start();
				
			Trace.getInstance("MI/Core").log(70, "Timed Sync initialized. Synchronization every {0} minutes ",
                                              new Double(timeIntervalForSyncTimer.longValue() / (1000.0 * 60.0)));

		}
	}

	/**
	 * Only reads and traces the Gzip flag; no other setting is changed here.
	 */
	private void initGzipDataCompressionConfiguration() {
		Configuration config = Configuration.getInstance();
		Trace trace = Trace.getInstance("MI/Core");

		// guard clause
		if (!config.getBoolean("MobileEngine.Datacompression.Gzip", false)) {
			trace.log(90, "GzipDataCompressionConfiguration: GzipDataCompression is switched off.");
			return;
		}

		trace.log(90, "GzipDataCompressionConfiguration: GzipDataCompression is switched on.");	
	}

	private void initPersistence() {
		// Requests the persistence implementation so that it is obtained at this point in the
		// startup order, after timed sync and before smart sync.
		PersistenceImplementation.getImplementation();
	}

	private void initSmartSync() {
		SmartSyncRuntimeManager.getInstance().initializeSmartSyncFramework();
	}

	/**
	 * set up the CCMS part
	 */
	private void initCCMS() {
		AlertManager.getInstance();
	}

	/**
	 * register the remote tracing listener which is receiving sync
	 * events and uploads traces before the sync is done
	 */
	private void initRemoteTracing() {
		SyncEventRegistry.getInstance().addSyncEventListener(new RemoteTracingListener());
	}

	/**
	 * Registers ConfigInfoListener on the same sync event registry as the remote tracing listener.
	 */
	private void initConfigInfo() {
		SyncEventRegistry.getInstance().addSyncEventListener(new ConfigInfoListener());
	}
    
	
    /**
     * Initializes all Singletons which cannot rely on this method having
     * initialized them already 
     * <strong>Warning</strong>: Do <strong>not</strong> call
     * any other <code>init................</code>-Methods from here, since then 
     * not every classloader will find the initialized singletons.
     */
	private void initSingletons() {

        //constructs DataConverter
        //call this also in single systems before it can be used otherwise it
        //is constructed might not at the right time
        DataConverter.cleanUpSyncListeners();
        //necessary for setting the userId in DataConversationMapper
        UserManagerImpl.getUserManagerImplInstance();
        //for initializing the session managers
        SecurityManager.getInstance().checkConfiguration(Configuration.getInstance());
        // for running the init agents
        ApplicationManager.getInstance();
        // for incrementing the sequences in the persistence
        ConversationIdHandler.getInstance();
        // for system logon
        SyncEventRegistry.getInstance();
	}

	/**
	 * Credentials from the command line or batch file win when both user and password are set.
	 * Otherwise the configured logonuser/logonpw are used, but only if both are non-empty. When
	 * neither source is complete, no logon is attempted.
	 */
	private void logon() {

		if (logonuser != null && logonpwd != null) {
			logonUser();
		} else {
			String user = Configuration.getInstance().getProperty("logonuser", "");
			String pw = Configuration.getInstance().getProperty("logonpw", "");
			if (!"".equals(user) && !"".equals(pw)) {
				logonuser = user;
				logonpwd = pw;
				logonUser();
			}
		}
	}

	/**
	 * Prints the user name but not the password. A LogonException is printed and swallowed, so the
	 * caller continues.
	 */
	private void logonUser() {
		System.out.print("Try to login user '");
		System.out.print(logonuser);
		System.out.println("'");

		try {
			UserManagerImpl.getUserManagerImplInstance().logOnUser(logonuser, logonpwd);
		} catch (LogonException auth) {
			System.out.println("Cannot login user");
			auth.printStackTrace(System.out);
		}
	}
    
    
    /**
     * When this runs within batch mode the following properties have to be set in 
     * batchstartup.properties in the installation path
     * 1.
     * User=<some user id>
     * 2.
     * Password=<some password>
     * 3.
     * Application=<some Appname>
     * 
     * 
     * @return true if the application has been started
     */
	private boolean runWithinBatchMode() {
		// Batch mode needs User, Password and Application, either from batchstartup.properties or,
		// for the credentials, from "-logon". Without all three, nothing is started and false is
		// returned.
		boolean success = false; // default;
		Properties p = new Properties();
		try {
			FileInputStream fin = 
				new FileInputStream(Configuration.getInstance().getProperty("MobileEngine.InstallationPath")
					+File.separator
					+"batchstartup.properties");
			
			p.load(fin);			
			// Values from the file override credentials given with "-logon"; a missing key keeps
			// the earlier value.
			logonuser = p.getProperty("User", logonuser);
			logonpwd = p.getProperty("Password", logonpwd);
			
			String application = p.getProperty("Application");
			if (logonuser != null && logonpwd != null && application != null) {
				logon();
				// Success means startBatchApplication returned a non-null result. A failed logon
				// is only printed inside logonUser, so the application start is still attempted.
				success = ApplicationManager.getInstance().startBatchApplication(application) != null;
			}
		} catch (Exception ex) {
			// A missing properties file, or any other exception, is printed and leaves the result
			// false.
			System.out.println("Cannot run batchmode because of "+ex.getMessage());
			ex.printStackTrace(System.out);
		}
		return success;		
		
	}

	/**
	 * set a logon handler to empty the temporary internet folder after every logon. 
	 */
	private void initPPC2003WorkaroundForBrowserCache() {
		Configuration config = Configuration.getInstance();
		String folder = config.getProperty("DeleteFolderAfterLogon", "");
		if ( !folder.equals("") ) {
			System.out.println("Delete folder '"+folder+"' afer each login");
			// The eraser runs once immediately with a null argument. It is then added to the user
			// manager's logon listeners, so the folder is cleared at startup as well as being
			// handed to later logon events.
			TempInternetCacheEraser t = new TempInternetCacheEraser();
			t.userLoggedOn(null);
			UserManagerImpl.getUserManagerImplInstance().addLogonListener(t);
		}
	}

}
