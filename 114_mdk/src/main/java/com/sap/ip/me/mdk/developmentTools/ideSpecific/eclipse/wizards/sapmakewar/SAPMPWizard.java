package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar;

import com.sap.ip.me.mdk.developmentTools.general.api.EP;
import com.sap.ip.me.mdk.developmentTools.general.api.FileNotExistException;
import com.sap.ip.me.mdk.developmentTools.general.api.IDE;
import com.sap.ip.me.mdk.developmentTools.general.api.IPropertySystem;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPImageDescriptors;
import com.sap.ip.me.mdk.developmentTools.general.iDE.AbstractIDE;
import com.sap.ip.me.mdk.developmentTools.general.settings.IDESettings;
import com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation;
import com.sap.ip.me.mdk.developmentTools.general.wizards.sapmakewar.SAPMPWizardStringLiterals;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.configurationWizard.ConfigurationPage;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.selectProject.SelectAProjectWizardPage;
import com.sap.ip.me.mdk.developmentTools.mbs.make.MergeWebXML;
import com.sap.ip.me.mdk.util.Files;
import com.sap.ip.me.mdk.util.Strings;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * This is the entry point for Eclipse to make an MI Archive (.war/.jar)
 * from an Eclipse project. When finished it can start the MI Tomcat in run or debug mode.
 */

public class SAPMPWizard extends Wizard implements IExportWizard, SAPMPWizardStringLiterals {

  /**
   * Used both as a folder name under the project and as the build path entry added and removed
   * around JSP compilation.
   */
  private static final String GEN_HOME = "$jsp"; // generated files go to $jsp
  private static final String WEB_SAVE = "$web"; // save web.xml merged file to web

	private boolean status;

	private String statusType;

	private String statusMessage;

	SAPMPWizardPage myPage;
	
	SelectAProjectWizardPage selectPage;

	/**
	 * Opens the configuration wizard when the installation was never configured. The second page
	 * is created only if the configuration is complete afterwards. Otherwise myPage stays null,
	 * and addPages reports this.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {

		try {
			Shell parentGUIThing = this.getShell();
			MDKInstallation mdk = MDKInstallation.getInstance();
			if (!mdk.isConfiguredOnce()) {
				OpentoolsFactory.getGuiSystem().invokeConfigurationWizard(
						parentGUIThing);
      }

			if (mdk.isConfiguredOnce()) {
				this.setNeedsProgressMonitor(true);
				myPage = new SAPMPWizardPage();
				this.setDefaultPageImageDescriptor(SAPImageDescriptors.SAP_LOGO);
			}
		} catch (Exception e) {

			MessageDialog.openError(this.getShell(), "Configuration Error",
					"Error during MI Plug-in installation");

		}
	}

	public boolean performFinish() {
		status = true;

	final IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException {

				IProject project = getSelectedProject();

				IDE epEntry = OpentoolsFactory.getIDEInstance();
				IDESettings is = IDESettings.getInstance();

				ProjectLaunchConfigurationDelegate proLaunch = new ProjectLaunchConfigurationDelegate();

				EP epInstance = OpentoolsFactory.getEPInstance();
				
				// Defaults that apply until stored properties or page values replace them.
				boolean saveBeforePackage = true;
				boolean resourcesinJar = false;
				boolean classesinJar = true;
				boolean startTomcatInDebug = false;
				boolean useMEClassloader = false;
				boolean warUppercase = true;
				boolean startMEHomepage = false;


				try {

					IDESettings isMain = IDESettings.getInstance();

					IPropertySystem propSyst = OpentoolsFactory.getPropertySystemInstance();

          // Must be set first, because the default path below and the choice between WAR and JAR
          // packaging both read this flag.
          isMain.setJspApplication(epInstance.isComponentProject(project));
              

					// Strip the extension from the WAR/PAR name as specified in the wizard dialog ...
					String war = new StringBuffer().append(myPage.getArchiveLocation().trim()).append(
							"\\").append(myPage.getApplicationName()).toString();
					// A loop rather than an if, so repeated extensions are all removed. For
					// example "C:\out\app.war.war" becomes "C:\out\app". Cutting four characters
					// matches a dot plus three letters.
					while (Strings.endsWithIgnoreCase(war,
							new StringBuffer().append(".").append(
						isMain.getArchiveExtension().toLowerCase()).toString())) {
						war = war.substring(0, war.length() - 4);
					} 
 
					// Determine WAR/PAR full path, based on the default value (also set as trailing item in the wizard dialog)
					String defNewWarName = isMain.getParShortName(project);
					defNewWarName = new StringBuffer().append(defNewWarName)
							.append(".").append(
						isMain.getArchiveExtension()
								.toLowerCase()).toString();
								 
					String defPARPath = null;
					 
					MDKInstallation mdk = MDKInstallation.getInstance();
       
          // Web projects default into the Tomcat webapps folder. For example
          // <tomcat>/webapps/<short name>.<ext>.
          if(isMain.isJspApplication()) {
      
            defPARPath =
  					new StringBuffer().append(mdk.getInstFolderMETom())
  							.append(File.separatorChar).append("webapps").append(
  									File.separatorChar).append(defNewWarName)
  							.toString();

          }
          else {
            // For Java application projects, store the application in this location
            defPARPath = new StringBuffer().append(mdk.getInstFolderMEAWT()).append(File.separatorChar)
                         .append("lib").append(File.separatorChar).append(defNewWarName).toString();

            isMain.setCompileJSP(false, project);
          }

 
					boolean uploadWarFileToMi = myPage.isUploadArchive();

					// Write the new default WAR name to configuration file:
					isMain.setDefault_WarFile(project, defPARPath);

					// Write also the new archive name
					isMain.setWarArchiveName(project, war);
 
					// Set whether the sources are zipped into the archive
          isMain.setZipArchiveSrc(myPage.isZipArchiveSrc(), project);

					// Set the property that indicates if the Archive
					// should be uploaded to the MI Tomcat:
					isMain.setAutoUpload(uploadWarFileToMi, project);

					// Set the property that indicates if the JSP should be precompiled
					isMain.setCompileJSP(myPage.isCompileJSP(), project);
 
					// Set the property that indicates if the JSP should be precompiled and kept
					isMain.setCompileJSPKeepFiles(myPage.isCompileJSPKeepFiles(), project);
 
          // Generated files are kept only if the JSP are compiled and the keep option is on
					boolean keep = isMain.isCompileJSP(project) && isMain.isCompileJSPKeepFiles(project);

					String tempString = propSyst.loadProperty(
							"com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar",
							"resourcesInJarFile", project);

					// A missing property leaves the default value above in place. Boolean.valueOf
					// yields false for any text other than "true", ignoring case.
					if (tempString != null) resourcesinJar = Boolean.valueOf(tempString).booleanValue();
					tempString = propSyst.loadProperty(
							"com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar",
							"classesInJarFile", project);
					if (tempString != null) classesinJar = Boolean.valueOf(tempString).booleanValue();
          saveBeforePackage = myPage.isSaveBeforePackaging();
          resourcesinJar = myPage.isResourcesInJar();
          startTomcatInDebug = myPage.isStartTomcatInDebug();
          useMEClassloader = myPage.isUseMEClassloader();
					warUppercase = myPage.isWarUppercase();
					startMEHomepage = myPage.isStartME();
					String urlPattern = myPage.getUrlStartPattern();
					propSyst.saveProperty("com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar",
							"isMDKProject", String.valueOf(true), project);
					propSyst.saveProperty("com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar",
							"saveBeforePackage", String.valueOf(saveBeforePackage), project);
					propSyst.saveProperty("com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar",
							"resourcesInJarFile", String.valueOf(resourcesinJar), project);
					propSyst.saveProperty("com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar",
							"startTomcatInDebug", String.valueOf(startTomcatInDebug), project);
					propSyst.saveProperty("com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar",
							"warFileInUppercase", String.valueOf(warUppercase), project);
					propSyst.saveProperty("com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar",
							"startMEHomepage", String.valueOf(startMEHomepage), project);					
					propSyst.saveProperty("com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar",
							"useMEClassloader", String.valueOf(useMEClassloader), project);					
					propSyst.saveProperty("com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar",
							"urlPattern", urlPattern, project);
					 
					String warFileShortName = isMain.getParShortName(project);

					// Save the dirty editors first, if requested
					if (saveBeforePackage) {
						// When editors are saved first, the task is one unit larger and the save
						// step uses those extra units.
						monitor.beginTask("Processing request...", 4);
						MIPlugin.saveAllDirtyEditorsForProject(project, monitor);
						monitor.worked(4);
					} else {
						monitor.beginTask("Processing request...", 3);
					}

					// REBUILD THE PROJECT
					monitor.subTask("Rebuilding the project...");
          
					String meClassPath = mdk.getListofJarsAsString(true);
					meClassPath += isMain.getToolsjar();
					Map props = new HashMap();
					props.put("tomcat_home", mdk.getInstFolderMETom()); //$NON-NLS-1$
					String destination = epEntry.getCurrentProjectFolder(project);
					// These keys are read by the Ant template. The same map is passed to the clean
					// launch later, so both work on the same $jsp, app-root and $web folders.
					props.put("gen_home", new StringBuffer().append(destination).append(File.separator).append(GEN_HOME).toString()); //$NON-NLS-1$
					props.put("web_home", new StringBuffer().append(destination).append(File.separator).append("app-root").toString()); //$NON-NLS-1$
					props.put("me_classpath", meClassPath); //$NON-NLS-1$
					props.put("web_save", new StringBuffer().append(destination).append(File.separator).append(WEB_SAVE).toString()); //$NON-NLS-1$
 
					
					AntLaunchDelegate antLaunch = new AntLaunchDelegate();
					AntBuilder ab = new AntBuilder();
					if (isMain.isCompileJSP(project)) {
						//Copy the web.xml from the WEB folder to WEB-INF
						if (Files.doesFileExist(new StringBuffer().append(destination)
								.append(File.separator).append("$web").append(
										File.separator).append("web.xml").toString())) {
							// The saved web.xml is copied into WEB-INF before the Ant run. The
							// merge after the build then adds webinc.xml to this copy, not to the
							// one in $web.
							Files.copyFile(new StringBuffer().append(destination).append(
									File.separator).append("$web").append(
									File.separator).append("web.xml").toString(),
									new StringBuffer().append(destination).append(
											File.separator).append("app-root")
											.append(File.separator).append("WEB-INF")
											.append(File.separator).append("web.xml")
											.toString());
						}

						// add temporarily the JSP tree to the project buildpath for runtime keep generated files
						String[] paths = {GEN_HOME};
						// The generated JSP sources must be on the build path before the rebuild
						// below so that they are compiled. They are removed again after packaging
						// only when the files are not kept.
						epEntry.addSrcPathInProject(project, paths);
						// precompile the JSP from templates


						ab.setBuildFile("antCompileJSPTemplate.xml");
						ab.setBuildFileFolder(new StringBuffer().append(
								MIPlugin.getEclipseFolder()).append(
								File.separator).append("plugins").append(
								File.separator).append("com.sap.ip.me.mdk.developmentTools")
								.append(File.separator).append("templates")
								.append(File.separator).toString());
						ab.setBuildFileProject(project);
						ab.setAntArgs("");
 
						// Must run before the merge and the rebuild. The merge reads webinc.xml
						// from $jsp, which this build produces.
						ab.build(10, props, monitor);



						// merge here in order for the java binary to have all the servlets included
						MergeWebXML.merge(new StringBuffer().append(destination).append(
								File.separator).append("app-root").append(
								File.separator).append("WEB-INF").append(
								File.separator).append("web.xml").toString(),
								new StringBuffer().append(destination).append(
										File.separator).append(GEN_HOME).append(
										File.separator).append("webinc.xml")
										.toString());
					}

					// A failed rebuild only records the error. Packaging, cleanup and any launch
					// are skipped, and the dialog appears after run returns.
					if (!epEntry.rebuildCurrentProject(project, new int[]{
							0}, 0)) {
						status = false;
						statusType = "Build error";
						statusMessage = new StringBuffer().append("Build of the project ")
								.append(((IResource) project).getName())
								.append(" failed.").toString();

					} else {

						monitor.worked(1);

						boolean packageTomcatExists = true;
						try {
							// PACKAGE THE PROJECT
							war = isMain.getArchiveName(project);
							if (Strings.endsWithIgnoreCase(war, 
									new StringBuffer().append(".").append(
							isMain.getArchiveExtension().toLowerCase()).toString())) {
								war = war.substring(0, war
										.length() - 4);
							}  
							if (warUppercase) {
								// The whole stored archive name is upper-cased, including any
								// directory part.
								war = war.toUpperCase(); //force upper-case
							}
 
							File warFileFromProject = new File(
									new StringBuffer().append(war).append(".")
											.append(isMain
													.getArchiveExtension()
													.toLowerCase()).toString());

							monitor.subTask("Creating the archive...");
              
              if(isMain.isJspApplication()) {
                epInstance.makeWarArchiveFromProject(project, warFileShortName,
    							  warFileFromProject, isMain.isZipArchiveSrc(project), resourcesinJar, classesinJar,
                  isMain.isCompileJSP(project)
    							  );            
              } 
              else {
                epInstance.makeJarArchiveFromProject(project, warFileShortName, warFileFromProject, isMain.isZipArchiveSrc(project));
              }

							// If required, upload the archive 
							if (uploadWarFileToMi) {
								// location what is to be uploaded
								// war destination where the war is written from the dialog
								// tomcat war deployment tomcat folder

								// We need to check if the destination location is the same as source or not
								String def_destination = new StringBuffer().append(mdk
										.getInstFolderMETom()).append("/webapps/")
										.toString();
								// Both sides use forward slashes before the case-insensitive
								// compare. "C:\MI\tomcat\webapps" plus "/" then equals
								// "C:/MI/tomcat/webapps/", and in that case no copy is made.
								def_destination = def_destination.replace('\\', '/');

								if (!new StringBuffer().append(
										myPage.getArchiveLocation().trim().replace('\\',
												'/')).append("/").toString()
										.equalsIgnoreCase(def_destination)) {
									// In this case we are uploading into a different archive file / name of archive file
									def_destination = new StringBuffer().append(
											def_destination).append(
											myPage.getApplicationName()).append(".").append(
											isMain.getArchiveExtension()
													.toLowerCase()).toString();
									// The upload copy is named after the application name from the
									// page, not the possibly upper-cased packaged name.
									File deffile_destination = new File(def_destination);

									// copy the file here where the new archive is located
									Files
											.copyFile(new StringBuffer().append(
													war).append(".")
													.append(isMain
															.getArchiveExtension()
															.toLowerCase()).toString(),
													deffile_destination.toString());
								}

							}

							monitor.worked(1);
						} catch (FileNotExistException e) {
							// The flag stays true, so the launch steps below still run after a
							// packaging error. Only the status changes.
							packageTomcatExists = true; // set to true so that we try to start tomcat
							// report the missing file
							String pathString = AbstractIDE
									.getSlashSeparatedNameFromStringArray(e
											.getSegmentsInProject(),
											File.separatorChar);

							status = false;
							statusMessage = new StringBuffer().append("File ").append(
									e.getFile().getAbsolutePath()).append(
									" does not exist on the harddisk,\nalthough it is referenced as ").append(
									pathString).append(" in the project.\nCancelling process.")
									.toString();
							statusType = e.getClass().getName();
						} catch (Exception e) {
							packageTomcatExists = true; // set to true so that we try to start tomcat
							status = false;
							statusMessage = new StringBuffer().append(
									"A general error occurred during the requested operation.\n")
									.append(e.getMessage()).toString();
							statusType = e.getClass().getName();
							e.printStackTrace();
						}


						monitor.worked(1);
 
						if (isMain.isCompileJSP(project)) {
							// delete the generated files and folders unless they are to be kept
							if (!keep) {
								String[] antArgs = {"clean"}; //$NON-NLS-1$
								// The clean target runs with the same properties as the compile
								// step, so it removes what that step generated.
								antLaunch.launch(
										monitor,
										new StringBuffer().append(
												MIPlugin.getEclipseFolder())
												.append(File.separator).append(
														"plugins").append(
														File.separator)
												.append(
														"com.sap.ip.me.mdk.developmentTools")
												.append(
														"/templates/antCompileJSPTemplate.xml")
												.toString(), antArgs, props);
							  // remove the generated folder and web folders
								epEntry.removeSrcPathInProject(project, GEN_HOME);
								epEntry.removeSrcPathInProject(project, WEB_SAVE);
							}
						}

						// save the session settings
						ConfigurationPage.storeSettings(isMain.getUserName(),
								isMain.getPassword(), isMain
										.getInvokeBrowserCmd(), mdk
										.getMEBaseURL(), mdk.getIrjWebappName());

						if (packageTomcatExists == false) {
							status = true;
						} else {
							// Set the default profile name to "default":
							String quickstartSelection = "default";
							is.setQuickstartProfileName(project, quickstartSelection);
 
							String compName = is.getArchiveName(project);
							compName = compName.replace('\\', '/');
							// lastIndexOf gives -1 when there is no slash, so substring(0) keeps
							// the whole name. For example "C:\out\App.war" gives "App", or "APP"
							// when upper case is on.
							int lastSlash = compName.lastIndexOf('/');
							compName = compName.substring(lastSlash + 1);
							// the browse command should take as default /compName/as specified in the URL Pattern parameter
							if (Strings.endsWithIgnoreCase(compName, 
									new StringBuffer().append(".").append(
											isMain.getArchiveExtension().toLowerCase()).toString())) {
								compName = compName.substring(0, compName.length() - 4);
							}
							if (warUppercase) {
								compName = compName.toUpperCase(); //force upper-case
							}
							// but if startMEHomepage , then go to empty one
							if (startMEHomepage) {
								// The launch target becomes the base URL followed by "me" alone.
								compName = ""; //$NON-NLS-1$
								urlPattern = "me"; //$NON-NLS-1$
							}

							if (uploadWarFileToMi) {
								// First, we stop tomcat if we can
								Process proc = null;
								// Tomcat is stopped first so that the webapps folder deleted below
								// is no longer in use.
								proLaunch.mdkStop(project, monitor, mdk, isMain.isJspApplication());

								monitor.subTask("Starting browser ...");
								String serverAddressBase = mdk.getMEBaseURL();
								String archivePathFromDef = new StringBuffer().append(
										mdk.getInstFolderMETom()).append(
										File.separatorChar).append("webapps").append(
										File.separatorChar).append(
										epEntry.getProjectName(project)).append(
										".")
										.append(isMain.getArchiveExtension()
												.toLowerCase()).toString();
								String URLToTest = new StringBuffer().append(
										serverAddressBase).append(compName).toString();
								int i = Integer.valueOf(is.getBrowserDelay()).intValue();

								// Delete the folder on tomcat only here as tomcat stopped at this time.
								String mainfolder = new StringBuffer().append(
										mdk.getInstFolderMETom()).append(
										File.separatorChar).append("webapps").append(
										File.separatorChar).toString();
								String subfolder = isMain.getParShortName(project);
								// Removes the webapps/<short name> folder while Tomcat is stopped.
								Files.deleteFolders(mainfolder, subfolder);

								if (startTomcatInDebug == false) {
									proLaunch.mdkLaunch(project, new StringBuffer()
											.append(compName).append(urlPattern)
											.toString(), monitor, "run", mdk, isMain.isJspApplication(), useMEClassloader);
								} else {
									proLaunch.mdkLaunch(project, new StringBuffer()
											.append(compName).append(urlPattern)
											.toString(), monitor, "debug", mdk, isMain.isJspApplication(), useMEClassloader);
								}
							} else {
								// Without an upload, only a launch configuration is registered and
								// Tomcat is not started.
								proLaunch.mdkSetLaunchManager(project, new StringBuffer()
										.append(compName).append(urlPattern)
										.toString(), mdk, isMain.isJspApplication(), useMEClassloader);
							}
							// Start the browser only if the flag for this has been set in the wizard,
							// and if this is a web application
							if (myPage.isHint3Visible() && isMain.isJspApplication()) {
								// but first we need to check if the minimum of MI GateWay data has been provided
								boolean ok = myPage.getMiGateWayLength() >= 1;
								if (!ok) {
									MessageDialog
											.openError(
													SAPMPWizard.this.getShell(),
													"Warning",
													"The MI Client is not configured correctly. The settings of the Sync Gateway are missing.\n\nThe MI Web Console can not be started. Please provide the Sync Gateway settings for the MI Client and export the project again.");
								} else {
 
									String console = myPage.getMiWebConsoleURL();
									// exec(String) splits the command on whitespace, so the
									// browser command and the console URL become separate
									// arguments.
									Runtime.getRuntime().exec(
										new StringBuffer().append(
												is.getInvokeBrowserCmd()).append(
												" ").append(console).toString());
								}
 

							}

						}
					}

				} catch (Exception e) {
					// Any exception from the steps above ends up here. It is logged and reported
					// through the dialog in performFinish.
					JavaPlugin.log(e);
           
					status = false;
					statusType = e.getClass().getName();
					statusMessage = e.getMessage();
 
				}
				monitor.done();
			}

		};

		try {
			// Runs with fork false and no cancel, so the runnable executes in the UI thread. It
			// opens message dialogs and reads values from the wizard page, and both need that
			// thread.
			getContainer().run(false, false, op);
		} catch (Exception e) {
			e.printStackTrace();
			status = false;
			statusType = e.getClass().getName();
			statusMessage = new StringBuffer().append(statusType)
					.append(": ").append(e.getLocalizedMessage()).toString();
		}

		// The error dialog is shown once, after the operation has finished, using the last status
		// recorded.
		if (status == false) {
			MessageDialog.openError(this.getShell(), statusType, statusMessage);
		}

		// Always returns true, so the wizard closes even after a failure. The error dialog above
		// has been shown by then.
		return true;
	}
  


	public IProject getSelectedProject() {
		return selectPage.getSelectedProject(); 
	}

	public void addPages() {
		super.addPages();

		selectPage = new SelectAProjectWizardPage("Select project first",
				"Select a project first", null);
		addPage(selectPage);

		// The select page is still added, so the wizard can open without the archive page.
		if (myPage == null) { // something went wrong in the init(), report the error to the user
			MessageDialog.openError(this.getShell(), "Configuration Error",
					"Please configure the MI Plug-in.");
		} else {
			addPage(myPage);
		}

	}
	
	/* (non-Javadoc)
	 * Method defined on IWizard.
	 */
	public boolean canFinish() {
		// Finishing is allowed only on the archive page. On the project selection page it is
		// always blocked.
		if (getContainer().getCurrentPage() == myPage) {  
			return myPage.isPageComplete();
		} else {
			return false;
		}
	}	
	
	public String getWindowTitle() {
		return "MI: Create a MI Archive File";
  }
}
