package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar;

import com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;
import com.sap.ip.me.mdk.util.Files;
import com.sap.ip.me.mdk.util.Strings;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.ISourceLocator;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.internal.launching.LaunchingMessages;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jdt.launching.AbstractJavaLaunchConfigurationDelegate;
import org.eclipse.jdt.launching.ExecutionArguments;
import org.eclipse.jdt.launching.IVMInstall;
import org.eclipse.jdt.launching.IVMRunner;
import org.eclipse.jdt.launching.JavaRuntime;
import org.eclipse.jdt.launching.VMRunnerConfiguration;
import org.eclipse.jdt.launching.sourcelookup.JavaSourceLocator;

/**
 * This class launches the MI application.
 * It launches the main class which is specified in the launch configuration.
 */
public class ProjectLaunchConfigurationDelegate
	extends AbstractJavaLaunchConfigurationDelegate
	implements IDebugEventSetListener
	{

	// MI constants
	private final String MIStartClassName = "com.sap.ip.me.core.FrameworkInitializer" ;
	
	// constants for launch settings
	private final String LAUNCH_STARTCLASS = "org.eclipse.jdt.launching.MAIN_TYPE" ;
	private final String LAUNCH_STARTCLASS_ARGUMENTS = "org.eclipse.jdt.launching.PROGRAM_ARGUMENTS" ;

	// constants for launch options for emulation
	private final String VM_ARGS_PIOS_CONNECTOR = "pios.connector" ;
	private final String VM_ARGS_PIOS_PERIPHERAL = "PERIPHERAL_EMULATOR_HOME" ;

	/* (non-Javadoc)
	 * @see ILaunchConfigurationDelegate#launch()
	 */
	public void launch(ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor)
		throws CoreException {
	
		// abort always throws a CoreException, so nothing below runs without a configuration.
		if (configuration == null) {
			abort("No launch configuration specified", null, 107); //$NON-NLS-1$
		}
	
		IJavaProject javaProject = getJavaProject(configuration);
		// The task is declared as 3 work units; the progress steps below report through
		// monitor.worked.
		monitor.beginTask(MessageFormat.format("Starting MI {0}...", new String[] { configuration.getName() }), 3);
		monitor.subTask(LaunchingMessages.JavaLocalApplicationLaunchConfigurationDelegate_Verifying_launch_attributes____1); //$NON-NLS-1$
		
		verifyMainTypeName(configuration);

		// These keep their defaults unless the emulation settings are read successfully below.
		String vmArgs = new String() ;
		String abacoJarFile = null ;
		// This is 1 only in emulation mode, reserving one extra classpath slot for the emulator
		// jar.
		int arrayExtend = 0 ;
		
		// launching MI with the peripheral emulator	
		try {
			// Any failure while reading the emulation settings is only logged; the launch goes on
			// with whatever values were already assigned.
			com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation mdk = com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation.getInstance() ;
			if ( mdk.isPios_Emulation_Mode() ){
				// set the VM arguments
				// For the MI method you have to select the specific kind of emulation with the connector
				vmArgs = '-' + "D" + VM_ARGS_PIOS_CONNECTOR + "=" + mdk.getPios_Emulator_Connector() + " -D" +	VM_ARGS_PIOS_PERIPHERAL + "=\"" + mdk.getPios_Emulator_Home() + "\"" ;
				// set the classpath
				abacoJarFile = mdk.getPios_Classpath_Entry() ;
				arrayExtend = 1 ;
			}
		}
		catch (Exception e) {
			JavaPlugin.log(e) ;
		}

		IVMInstall vm = verifyVMInstall(configuration);
			
		IVMRunner runner = vm.getVMRunner(mode);

		// abort throws, so past this block runner is never null.
		if (runner == null) {
			if (ILaunchManager.DEBUG_MODE.equals(mode))
				abort(MessageFormat.format("JRE {0} does not support debug mode.",new String[]{vm.getName()}), null, 106 );
			else
				abort(MessageFormat.format("JRE {0} does not support run mode.",new String[]{vm.getName()}), null, 106 );
		}
		File workingDir = verifyWorkingDirectory(configuration);
		String workingDirName = null;
		// With no working directory, workingDirName stays null.
		if (workingDir != null)
			workingDirName = workingDir.getAbsolutePath();

		// use the same arguments as for default MI launches
		String pgmArgs = getProgramArguments(configuration);
		// The emulation VM arguments go in here; without emulation this is an empty string.
		ExecutionArguments execArgs = new ExecutionArguments(vmArgs, pgmArgs);

		// VM-specific attributes
		Map vmAttributesMap = getVMSpecificAttributesMap(configuration);

		// Classpath
		String [] classPathEntries = getClasspath(configuration);
		// The array is one longer than the configured classpath only when arrayExtend is 1.
		String [] classPath = new String[classPathEntries.length + arrayExtend] ;

		boolean doAppend = true ;
		for (int i = 0; i < classPathEntries.length; i++){
			classPath[i] = classPathEntries[i] ;
			// Entries are matched by reference (==), not by string content.
			if (classPath[i] == abacoJarFile)
				doAppend = false ;
		}
		
		// The emulator jar goes into the reserved last slot, which exists only in emulation mode.
		if ((abacoJarFile != null) && doAppend){
			classPath[classPathEntries.length] = abacoJarFile; 
		}

		// use the class the user entered in launch config dialog
		String projectClassName = configuration.getAttribute(LAUNCH_STARTCLASS, "");

		// Create VM config
		VMRunnerConfiguration runConfig = new VMRunnerConfiguration(projectClassName, classPath);
		
		// use VM prepared for emulation
		runConfig.setVMArguments(execArgs.getVMArgumentsArray());
			
		// this ends in the args array of the main method (controlled with args.Length / args[]
		runConfig.setProgramArguments(execArgs.getProgramArgumentsArray());
		runConfig.setWorkingDirectory(workingDirName);
		runConfig.setVMSpecificAttributesMap(vmAttributesMap);

		// Bootpath
		runConfig.setBootClassPath(getBootpath(configuration));

		// check for cancellation
		if (monitor.isCanceled()) {
			// A cancel here returns before the VM is started and before monitor.done.
			return;
		}
		
		// stop in main
		prepareStopInMain(configuration);

		monitor.worked(1);
		monitor.subTask(LaunchingMessages.JavaLocalApplicationLaunchConfigurationDelegate_Creating_source_locator____2); //$NON-NLS-1$

		// set the default source locator if required
		if (launch.getSourceLocator() == null) {
			// If the configuration names no source locator, a JavaSourceLocator for the project is
			// used. If it names one, nothing is set here.
			String id = configuration.getAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_ID, (String) null);
			if (id == null) {
				javaProject = JavaRuntime.getJavaProject(configuration);
				ISourceLocator sourceLocator = new JavaSourceLocator(javaProject);
				launch.setSourceLocator(sourceLocator);
			}
		}
		else {
			setDefaultSourceLocator(launch, configuration);
		}

		monitor.worked(1);
		
		// Launch the configuration
		try {
			// abacoJarFile is non-null only when the emulation settings were read successfully.
			if (abacoJarFile != null){
				Strings.logging("MDK Launcher: Launched for emulation with VM settings: " + vmArgs);
				Strings.logging("and following classpath:"); 
				for (int i = 0; i < classPath.length; i++)
					Strings.logging(classPath[i].toString());
				Strings.logging("--------------------");
			}
			else
				Strings.logging("MDK Launcher: Launched for no emulation");
			runner.run(runConfig, launch, monitor);
		}
		catch (org.eclipse.core.runtime.CoreException ce) {
			// The exception is logged and rethrown, so the caller still sees the launch failure.
			JavaPlugin.log(ce);
			throw ce ;
		}

		// clean up
		monitor.done();
		
	}

	/**
	 * Debug events are deliberately ignored.
	 */
	public void handleDebugEvents(DebugEvent[] events) {
		return;
	}
	
	/**
	 * Create a a complete configuration and launch it.
	 * @param project -  project = selection.getObject();
	 * @param monitor
	 * @param mode - ILaunchManager.DEBUG_MODE for debugging, .RUN_MODE for running
	 * @param mdk
	 * @throws CoreException
	 */
	public void mdkLaunch(IProject project, String urlPattern, IProgressMonitor monitor, String mode, MDKInstallation mdk, boolean jspApp, boolean useMEClassloader) throws CoreException 
	{
		// The configuration is saved before it is launched, so it also shows up in the launch
		// dialog.
		ILaunchConfigurationWorkingCopy lconfigwc = mdkSetLaunchManager(project, urlPattern, mdk, jspApp, useMEClassloader);
		
		lconfigwc.launch(mode, monitor);
	}
	
	/**
	 * Create a a complete configuration and save it.
	 * @param project -  project = selection.getObject();
	 * @param mdk
	 * @throws CoreException
	 */
	public ILaunchConfigurationWorkingCopy mdkSetLaunchManager(IProject project, String urlPattern, MDKInstallation mdk, boolean jspApp, boolean useMEClassloader) throws CoreException 
	{

		ILaunchManager lm = getLaunchManager(); 
		// A null container makes this a local configuration named after the project.
		ILaunchConfigurationType lconfigurationtype = lm.getLaunchConfigurationType("com.sap.ip.me.mdk.developmentTools.launchConfigurationType");
		ILaunchConfigurationWorkingCopy lconfigwc = lconfigurationtype.newInstance(null, project.getName());

		// mdkStop(project, monitor, mdk) reads this flag later to pick the installation to stop.
		MIPlugin.setLastLaunchWasJsp(false);
		String appType = " -app:awt";
		String instFolder = mdk.getInstFolderMEAWT();
		String startUrl = "";
		if (jspApp) {
			MIPlugin.setLastLaunchWasJsp(true);
			appType = " -app:jsp";
			startUrl = " -url:" + urlPattern;
			instFolder = mdk.getInstFolderMETom();
		}

		// The WAR class loader class name
		String projectClassName = "com.sap.ip.me.mdk.api.runtime.Start";
		if (useMEClassloader)
			projectClassName = "com.sap.ip.me.mdk.api.runtime.StartMCL";

		// Example: home C:\ME, JSP app, urlPattern /x gives "-home:C:\ME" -trace -url:/x -app:jsp.
		String projectClassNameArgument = "\"-home:" + instFolder + "\" -trace" + startUrl + appType;
		 
		lconfigwc.setAttribute("org.eclipse.debug.core.source_locator_id", "org.eclipse.jdt.debug.ui.javaSourceLocator");
		lconfigwc.setAttribute("org.eclipse.jdt.launching.PROJECT_ATTR", project.getName());
		lconfigwc.setAttribute("org.eclipse.debug.ui.target_run_perspective", "perspective_default");
		lconfigwc.setAttribute(LAUNCH_STARTCLASS, projectClassName);
		lconfigwc.setAttribute(LAUNCH_STARTCLASS_ARGUMENTS, projectClassNameArgument);
		lconfigwc.setAttribute("org.eclipse.debug.ui.target_debug_perspective", "perspective_default");

		lconfigwc.doSave();

		return lconfigwc;

	}

	public String getJavaREHome(String instFolder)
	{
		return Files.getJavaHomeInStartupBat(instFolder);
	}
	
	/**
	 * Shutdown the tomcat web server of MI properly. OUT message on a console window.
	 */
	public void mdkStop(IProject project, IProgressMonitor monitor, MDKInstallation mdk) throws CoreException, IOException
	{
		mdkStop(project, monitor, mdk, MIPlugin.isLastLaunchWasJsp());
	}
	
	/**
	 * Shutdown the tomcat web server of MI properly. OUT message on a console window.
	 */
	public void mdkStop(IProject project, IProgressMonitor monitor, MDKInstallation mdk, boolean jspApp) throws CoreException, IOException
	{
		boolean meRunning = true;
		int justInCaseCounter = 0;
		int progressCounter = -1;

		// The Tomcat installation is chosen if the app is JSP or if MI already answers. In that
		// case its state is checked again.
		meRunning=isMEUp(mdk);
		
		String instFolder = mdk.getInstFolderMEAWT();
		if (jspApp || meRunning) {
			// If the jsp app is running or if TOM is running waiting for
			// a connection, then shutdown TOM.
			instFolder = mdk.getInstFolderMETom();
			meRunning=isMEUp(mdk);
		}

		String javaHome = getJavaREHome(instFolder);
		
		String libPath = instFolder + "\\lib\\";
		// Index 3 is a placeholder that gets replaced below; keep that index in step with this
		// array.
		String [] javaCommandLine = {	  "\""+javaHome+"\\bin\\javaw.exe\"",
										  "\"-Dtomcat.home=" + instFolder + "\"",
										  "-classpath",
										  "temporary entry",
										  MIStartClassName,
										  "\"-home:" + instFolder + "\"",
										  "-stop"
										};

		// provide full qualified file names for the classpath argument
		javaCommandLine[3] = "\"" + mdk.getListofJarsAsString(jspApp) + "\"";

		// if the MI is up: stop it
		if (meRunning) {
			// run the stop command and wait until MI is down
			Strings.consoleoutput("Stop MI with command:");
			for (int i=0; i<javaCommandLine.length; i++) {
				Strings.consoleoutput(" " + javaCommandLine[i], false);
			}
			Strings.consoleoutput(" ");

			try {
				// exec does not wait for the stop process; the loop below decides when MI is down
				// by polling the root URL.
				Runtime.getRuntime().exec(javaCommandLine);
			} catch (IOException e) {
				JavaPlugin.log(e) ;
			}

			// The loop polls every 10 ms plus the HTTP request time and gives up after 5000 polls,
			// which is at least 50 seconds of sleep.
			while (meRunning) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					JavaPlugin.log(e) ;
				}
				meRunning=isMEUp(mdk);
				justInCaseCounter++;
				if (justInCaseCounter > 5000) {
					// give up after 5000 polls
					Strings.consoleoutput("\nCould not stop MI");
					meRunning = false;
				}
				// One dot is printed per 10 polls. progressCounter starts at -1 so the first poll
				// prints a dot.
				if (justInCaseCounter/10 > progressCounter) {
					Strings.consoleoutput(".", false);
					progressCounter = justInCaseCounter / 10;
				}
			}

			Strings.consoleoutput("\n");
		} // end if tomcat is running
	}

	/**
	 * Start MI with the AWT or, for JSP applications, the Tomcat installation.
	 */
	public void mdkStart(IProject project, IProgressMonitor monitor, 
			MDKInstallation mdk, boolean jspApp) throws CoreException, IOException 
	{
		String instFolder = mdk.getInstFolderMEAWT();
		
		MIPlugin.setLastLaunchWasJsp(false);
		if (jspApp) {
			instFolder = mdk.getInstFolderMETom();
			MIPlugin.setLastLaunchWasJsp(true);
		}

		String javaHome = getJavaREHome(instFolder);
		String libPath = instFolder + "\\lib\\";
		
		// The classpath uses ';' as separator and Windows paths, matching the java.exe launcher
		// under the JRE home.
		String [] javaCommandLine = {
				  "\""+javaHome+"\\bin\\java.exe\"",
				  "-classpath",
				  "\""+mdk.getWarServletApiFileName()+";"+mdk.getWarME2libApiFileName() + ";" + mdk.getWarMEgApiFileName() + ";" + mdk.getTomcatApiFileName() + ";" + mdk.getJspApiFileName() + "\"",
				  MIStartClassName,
				  "\"-home:" + instFolder + "\""
				};		
		
		Strings.consoleoutput("Start MI with command:");
		for (int i=0; i<javaCommandLine.length; i++) {
			Strings.consoleoutput(" " + javaCommandLine[i], false);
		}
	
		try {
			// The process is started and not waited for; failure to start is only logged.
			Runtime.getRuntime().exec(javaCommandLine);
		} catch (IOException e) {
			JavaPlugin.log(e) ;
		}
	
	}

	/**
	 * Check if the MI Start Servlet is accessible
	 * @param mdk
	 * @return true if the MI root URL answers with HTTP 200
	 */
	public static boolean isMEUp(MDKInstallation mdk)
	{
		return isMEUp(mdk.getMERootURL());
	}

	/**
	 * This returns true only for HTTP 200. Any exception, such as a refused connection or a
	 * malformed URL, is logged and gives false.
	 */
	public static boolean isMEUp(String Url)
	{
		try {
			URL url = new URL(Url);
			HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
			httpConn.connect();
			if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK)
				return true;
		}
		catch (Exception ex) {
			JavaPlugin.log(ex) ;
		}
		return false;
	}

}
