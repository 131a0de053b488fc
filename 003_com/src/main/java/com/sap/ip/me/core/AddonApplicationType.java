/*
 * Installs and removes add-on packages delivered as zip archives. install gets the archive by HTTP
 * or file download, or by moving a local file, and reads its manifest into properties. It then
 * extracts the entries into a folder chosen from the manifest flags. Along the way it may update
 * the classpath and default configuration, hand an installer package to the client installer home,
 * or run an external installer class. The instance keeps per-run state in the zip, manifestFile
 * and toGlobalLib fields, so the manifest must be read before the flag checks and
 * callExternalInstaller run. uninstall runs the stored external uninstaller, deletes the recorded
 * files and folders, unregisters the descriptor and saves the registry.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.deploy.AddOnInstaller;
import com.sap.ip.me.api.deploy.ClassPathManager;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.HttpConnectionException;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.apps.DeploymentInbox;
import com.sap.ip.me.apps.DeploymentInstallLog;
import com.sap.ip.me.services.os.PIOSConfigAgent;
import com.sap.ip.mi.ci.ClientInstallerStarter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * This class represents an Add-on application type.
 */
public class AddonApplicationType implements ApplicationType {

	private final Trace trace = Trace.getInstance("MI/Deployment");
	/**
	 * Manifest of the archive being extracted. extractInstallationFile sets it, and the flag
	 * checks and callExternalInstaller read it, so it always reflects the last archive this
	 * instance processed.
	 */
	private Properties manifestFile;
	/**
	 * Each extraction sets this again. getInstallationFolder sets it for GLOBALLIB or
	 * INSTALLATIONDIR, and the empty-folder branch in extractInstallationFile sets it false when
	 * neither key is given.
	 */
	private boolean toGlobalLib = true;
	/**
	 * Collects the readable entries of one installation. At the end of install they are copied
	 * into the deployment inbox and passed on by sendToR3.
	 */
	private InstallationLog log = new InstallationLog("LOG");
	/**
	 * Manifest keys. The flag keys count as set only when their value is exactly X; GLOBALLIB also
	 * accepts a lowercase x.
	 */
	private static final String PIOS_CONFIG_UPDATE = "PIOS_CONFIG_UPDATE";
	private static final String CLIENT_INSTALLER_PACKAGE = "PatchArchive";
	private static final String TO_GLOBAL_LIB_DIRECTORY = "GLOBALLIB";
	private static final String EXCTRACTIONFOLDER = "INSTALLATIONDIR";
	private static final String CONFIGURATION_UPDATE = "CONFIGUPDATE";
	private static final String ADDONINSTALLER_CLASS  = "ADDONINSTALLER_CLASS";
	/**
	 * Subfolder of the settings folder that holds copied installer archives and the serialized
	 * .installer records.
	 */
	private static final String INSTALLERDIR = "addoninstallers"; 
	/**
	 * Archive opened by extractInstallationFile. Its name is reused after closing to locate the
	 * jar that holds the external installer class.
	 */
	private ZipFile zip;
	
	/** 
	 * Performs an application installation.
	 * @param source installation source
	 * @param applicationInfo application information
	 */
	public void install(String source, MobileSolutionDescriptor applicationInfo) throws InstallationException {
		// write to installation log file
		log.addLogEntry("Retrieving addon application " + applicationInfo.getName() + " from  " + source);
		// The steps run in a fixed order: get the archive, extract it, delete the local zip, then
		// publish the log. An InstallationException from any step stops the rest, so the inbox log
		// and sendToR3 are reached only after a complete extraction.
		if (trace.isLogging(80)) trace.log(80, "Installation: Link sent from backend is ''{0}''", source);
		// zip-file on local disk
		File addonFile = null;

		// check if downloadlink is available and start download
		addonFile = downloadInstallationFile(source, applicationInfo, addonFile);

		// add message to installation log
		DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "INSTALLING", applicationInfo.getName() + " " + applicationInfo.getVersion() + ": " + applicationInfo.getDescription());

		// unzip zip file
		extractInstallationFile(applicationInfo, addonFile);
		// delete zip file
		deleteFile(addonFile);
		
		// The installed add-on descriptor is marked not visible.
		applicationInfo.setVisible(false);
		log.addLogEntry("Installation of " + applicationInfo.getName() + " completed successfully");
		// The inbox log copies every entry written during this run, including the download and
		// extraction messages.
		putDeploymentInstallLogToInbox(applicationInfo);
		log.sendToR3();
	}

	/**
	 * @see com.sap.ip.me.core.ApplicationType#uninstall
	 */
	public void uninstall(MobileSolutionDescriptor application) throws InstallationException {
		if (trace.isLogging(80)) trace.log(80, "AddOn Application ''{0}'' will be unistalled", application.getName()); 
		// add message to installation log
		DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_DEINSTALLATION, "UNINSTALLING", application.getName() + " " + application.getVersion() + " " + application.getDescription());
		// delete files and directories
		try {
			// The type check gates the external uninstaller. getType may throw
			// UnknownApplicationTypeException, which is reported apart from other failures.
			if (application.getType() instanceof AddonApplicationType) {
				callExternalUnInstaller(application);
			}
			// Runs after the external uninstaller, which still receives the descriptor's full
			// installed file list before anything is removed.
			deleteMSDFiles(application);
		}catch (UnknownApplicationTypeException uaex) {
			AppLog.getInstance("MI/Core").logException(50, "Cannot get application type for addon application " + application.getName(), uaex, true);
			throw new InstallationException("Cannot get application type for addon application " + application.getName(), uaex);
		}catch (Exception ex) {
			AppLog.getInstance("MI/Core").logException(50, "Could not call external Uninstaller for addon application " + application.getName(), ex, true);
			throw new InstallationException("Could not call external Uninstaller for addon application " + application.getName(), ex);
		}
		// write application registry properties
		try {
			// The registry is saved only after files are deleted and the descriptor unregistered.
			// An earlier failure skips this save because the exceptions above are rethrown.
			ApplicationManager.getInstance().saveMobileSolutionDescriptors();
		} catch (IOException ioex) {
			AppLog.getInstance("MI/Core").logException(50, "Cannot write application registry", ioex, true);
			throw new InstallationException("Cannot write application registry", ioex);
		}
	}
	
	/**
	 * Creates a String representation of the application type.
	 * @return String representation of the application type
	 */
	public String toString() {
		return "ADDON";
	}
	
	/**
	 * Puts a file into the classpath of the JVM.
	 * @param f Jar or directory to add to classpath 
	 */
	public void putFileIntoClasspath(File f) {

		// only if the configuration parameter is set to true, the file is added to the classpath
		if (Configuration.getInstance().getBoolean("MobileEngine.Deployment.UpdateJarList", false)) {
			// Both classpath methods do nothing unless MobileEngine.Deployment.UpdateJarList is
			// true; its default is false.
			updateListOfJars(f.getAbsolutePath(), false);
		}
	}

	/**
	 * Removes a file from the classpath of the JVM.
	 * @param f Jar or directory to remove from classpath
	 */
	public void takeFileOutOfClasspath(File f) {
		
		if (Configuration.getInstance().getBoolean("MobileEngine.Deployment.UpdateJarList", false)) {
			updateListOfJars(f.getAbsolutePath(), true);
		}
	}
	
	/**
	 * Returns the ci home directory path.
	 * @return CI Home
	 */
	private String getCIHOME() {
		// Root for archives/<name>/<version> and for the Installer/ entries moved out of installer
		// packages.
		return ClientInstallerStarter.getClientInstallerHome();
	}


	/**
	 * Adds the DeploymentLog of the app, which was just installed, to the Inbox.
	 * @param applicationInfo
	 */
	private void putDeploymentInstallLogToInbox(MobileSolutionDescriptor applicationInfo) {
		// The inbox log is keyed by the application name and holds all entries logged so far in
		// this run.
		DeploymentInstallLog d = new DeploymentInstallLog(applicationInfo.getName());		
		d.appendLines(log.getLogEntries());
		DeploymentInbox.getInstance().setApplicationLog(d);				
	}


	/**
	 * Deletes a file; if that fails, the file is written to the cleanup list.
	 * @param f The file to be deleted.
	 * @return True if delete was successful
	 */
	private boolean deleteFile(File f) {
		boolean success = f.delete();
		if (!success) {
			// A failed delete is appended to the cleanup list, followed by the platform path
			// separator (for example ':' or ';') as a delimiter. False is then returned so callers
			// keep the path recorded.
			CleanupListWriter.writeToFile(f.getAbsolutePath().concat(File.pathSeparator));
		}
		return success;
	}
	
	
	/**
	 * Adds a file to or removes it from the classpath.
	 * @param absoluteJarFilePath
	 * @param remove
	 */
	private void updateListOfJars(String absoluteJarFilePath, boolean remove) {
		
		ClassPathManager jfm = ClassPathManager.getInstance();
		if (remove) {
			jfm.removeFromClassPath(absoluteJarFilePath);
		} else {
			jfm.addToClassPath(absoluteJarFilePath);
		}
	}

	/**
	 * Deletes all files and directories of an application.
	 */
	private void deleteMSDFiles(MobileSolutionDescriptor application) {
		// The descriptor is flagged incomplete before anything is removed, so an interrupted
		// uninstall leaves it marked.
		application.setIncomplete(true);
		boolean alldone = true;

		// Files are removed in a first pass and directories in a second, so known files go before
		// recursive folder deletion. Only paths that were deleted successfully are removed from
		// the descriptor.
		String files[] = application.getInstalledFiles();
		// delete files first
		for (int i = 0; i < files.length; i++) {

			File f = new File(files[i]);

			if (f.isFile()) {
				 
				if (deleteFile(f)){
					application.removeInstalledFile(files[i]);
				}
				// Classpath removal is attempted for every entry that exists as a file, even when
				// deleting it failed.
				if (Configuration.getInstance().getBoolean("MobileEngine.Deployment.UpdateJarList", false)) {
					 updateListOfJars(f.getAbsolutePath(), true);
				}
			}
		}
		// delete directories
		for (int j = 0; j < files.length; j++) {
			File f = new File(files[j]);
			if (f.isDirectory()) {
				if (IOUtils.deleteDirectoryRecursively(f)) {
					application.removeInstalledFile(files[j]);
				}
			}
		}
		//delete Add On Folder
		File addonfolder = new File(getExtractionFolderForAddOn(application));
		// The add-on's own folder, addons/<name>/, is removed as a whole if it exists. This also
		// covers files the descriptor does not list.
		if (addonfolder.exists()) {
			IOUtils.deleteDirectoryRecursively(addonfolder);
		}
		if (alldone) {
			// Drops the descriptor from the manager; uninstall then persists the registry.
			ApplicationManager.getInstance().unregisterMobileSolutionDescriptor(application);
		}
	}


	/**
	 * Extracts installation file from the downloaded zip file.
	 * @param applicationInfo
	 * @param addonFile
	 */
	private void extractInstallationFile(MobileSolutionDescriptor applicationInfo, File addonFile) throws InstallationException{
		
		try {
			// The archive is stored in the field so callExternalInstaller can reuse its path after
			// the loop has closed it.
			this.zip = new ZipFile(addonFile.getAbsolutePath());
			// read manifest file
			manifestFile = getManifestFile(zip);
			// The manifest is loaded first because the folder choice and all three flags come from
			// it. Example: the manifest line GLOBALLIB: X selects <InstallationPath>/lib/ and
			// leaves toGlobalLib true.
			String extractionfolder = getInstallationFolder(manifestFile);
			// check if it is a configuration update
			boolean configUpdate = isItAConfigurationUpdate(manifestFile);
			// check if it is a PIOS configuration update
			boolean piosUpdate = isItAPIOSConfigurationUpdate(manifestFile);
			// check if it is a installer package
			boolean installerPackage = isItAInstallerPackage(manifestFile);

			// An empty folder means the manifest named neither GLOBALLIB nor INSTALLATIONDIR. The
			// add-on then goes to <InstallationPath>/addons/<name>/ and its files stay off the
			// classpath.
			if (extractionfolder.length() == 0) {
				extractionfolder = getExtractionFolderForAddOn(applicationInfo);
				this.toGlobalLib = false;
			}
			// unzip installationfile
			Enumeration addonFileEntries = zip.entries();
			
			while (addonFileEntries.hasMoreElements()) {
				ZipEntry addonFileEntry = (ZipEntry) addonFileEntries.nextElement();
				// skip manifest file
				if (addonFileEntry.getName().toLowerCase().endsWith("meta-inf/manifest.mf")) {
						// The manifest has already been read and is not installed.
						continue;
				}

				// replace '/' character with path separator character
				String filename = addonFileEntry.getName().replace('/', File.separatorChar);
				// Entry names are appended to the folder directly, so every folder chosen above
				// ends in a separator. Example: /opt/me/addons/App/ plus lib/a.jar gives
				// /opt/me/addons/App/lib/a.jar.
				String filepath = extractionfolder.concat(filename);
				// An entry whose canonical path falls outside the folder aborts the whole
				// extraction with an IOException. The catch below turns that into error code 8.
				if (!isInsideFolder(extractionfolder, filepath)) {
					throw new IOException("Entry " + addonFileEntry.getName() + " lies outside of the installation folder " + extractionfolder);
				}
				File currentlyExtractedFile = null;

				// Directories are created except in installer packages that are not also
				// configuration updates.
				if (addonFileEntry.isDirectory()) {
					// create directory - if it is not a installerpackage or if it is a configuration update
					if (!installerPackage || configUpdate) {
						currentlyExtractedFile = new File(filepath);
						currentlyExtractedFile.mkdirs();
					}

				} else {
					// check if extraction necessary
					if (!installerPackage || (installerPackage && configUpdate && filepath.endsWith(".config"))) {
						// extract zip file
						currentlyExtractedFile = IOUtils.extractZipFile(zip, addonFileEntry, filepath);
					} else if (addonFileEntry.getName().startsWith("Installer/")) {
						// Installer packages extract only entries under Installer/, which are
						// moved into the client installer home, and, for configuration updates,
						// .config files. Other entries of such packages are not written to disk.
						currentlyExtractedFile = IOUtils.extractZipFile(zip, addonFileEntry, filepath);
						File f = new File(getCIHOME());
						IOUtils.moveFileToDirectory(currentlyExtractedFile, f);
					}
				}
					
				// add file to msd
				if (!installerPackage) {
					// Only regular add-ons record each path in the descriptor. Installer packages
					// record the archive location instead, in moveAddOnToCI_HOME.
					applicationInfo.addInstalledFile(filepath);
				}
				// The jar list is updated only when the global lib folder was chosen. Directory
				// entries are skipped by the isFile check.
				if (toGlobalLib) {
					// only if the configuration parameter is set to true, the file is added to the classpath
					if (Configuration.getInstance().getBoolean("MobileEngine.Deployment.UpdateJarList", false)) {
						File file = new File(filepath);
						if (file.isFile()) {
							updateListOfJars(filepath, false);
						}
					}
				}
				// if it is a configuration update
				if (configUpdate && filepath.endsWith(".config")) {
					// Each extracted .config file is loaded as properties and merged into the
					// default client configuration. Keys in later files overwrite the same keys
					// from earlier ones.
					Properties p = new Properties();
					p.load(new FileInputStream(filepath));
					this.updateDefaultClientConfiguration(p);
				}
				
				//if it is an PIOS configuration update
				if (piosUpdate && filepath.endsWith(".cfg")) {
					// For PIOS updates, the properties of each .cfg file are handed to
					// PIOSConfigAgent.
					Properties pios_config = new Properties();
					pios_config.load(new FileInputStream(filepath));
					PIOSConfigAgent.updatePIOSConfig(pios_config);
				}
				
				// The .cab match ignores case, so APP.CAB also starts the loader command.
				if (!installerPackage && filepath.toLowerCase().endsWith(".cab")){
					this.callWinCELoaderForFile(new File(filepath));
				}
			}
			
			// The zip is closed before the installer-package move and before the external
			// installer's class loader opens the same file by name.
			zip.close();
					
			// if it is a installerpackage move the file to the client installer archives folder
			if (installerPackage) {
				
				// The installer package is kept as an archive under the client installer home. It
				// is marked incomplete and already downloaded, which makes
				// downloadInstallationFile skip the HTTP download on a later run.
				moveAddOnToCI_HOME(applicationInfo, addonFile);
				applicationInfo.setClientInstallerArchive();
				applicationInfo.setIncomplete(true);
				applicationInfo.setInstallationFileAlreadyDownloaded(true);
			}
			// search for external Installer, load it and call it
			callExternalInstaller(applicationInfo);
			
		} catch(IOException ioex) {
			// add message to installation log
			DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "FAILEDTOINST", null);
			// add error message to installation log
			log.addLogEntry(ioex.getMessage());
			log.addLogEntry("Application.install: Failed to extract addon installation file for " + applicationInfo.getName() + " " + applicationInfo.getVersion());
			AppLog.getInstance("MI/Core").logException(50, "Installation: Failed to extract installation file from ''" + applicationInfo.getName() + " " + applicationInfo.getVersion() + "''", ioex, true);
			// Extraction and manifest I/O failures map to error code 8; download failures use 7.
			throw new InstallationException(8, null, null);
			
		}catch (Exception ex) {
			// Any other failure, including those thrown by the external installer class, is
			// wrapped together with its cause.
			AppLog.getInstance("MI/Core").logException("Problems while loading external installer of ADDON", ex, true);
			throw new InstallationException("Problems while loading external installer of ADDON", ex);
		}
	}
	
	/**
	 * Checks whether a path resolves to a location within the given folder.
	 * @param folder base folder
	 * @param path path to check
	 * @return true if the path lies within the folder
	 */
	private boolean isInsideFolder(String folder, String path) throws IOException {
		// Both paths are made canonical so that '..' and links are resolved before comparing. The
		// separator added to the prefix keeps sibling folders out: with base /a/App, /a/App/x
		// passes, but /a/App2/x and /a/App/../B fail.
		String base = new File(folder).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.equals(base) || target.startsWith(prefix);
	}
	
	/**
	 * Moves ADDON to <CI_HOME>\archives\<MSD.NAME>\<MSD.VERSION>\
	 * @param applicationInfo
	 * @param addonFile
	 */
	private void moveAddOnToCI_HOME(MobileSolutionDescriptor applicationInfo, File addonFile) {
		String cihomePath = getCIHOME();
		// Example: CI home /ci, name App and version 1.0 give /ci/archives/App/1.0/.
		String addonpath = cihomePath.concat(File.separator).concat("archives").concat(File.separator).concat(applicationInfo.getName()).concat(File.separator).concat(applicationInfo.getVersion()).concat(File.separator);
		
		File ciHomeAddOnDir = new File(addonpath);
		if (!ciHomeAddOnDir.exists()) {
			ciHomeAddOnDir.mkdirs();
		}
		IOUtils.moveFileToDirectory(addonFile, ciHomeAddOnDir);
		// Both the moved archive and its folder are recorded, so deleteMSDFiles removes the file
		// in its first pass and the folder in its second.
		applicationInfo.addInstalledFile(ciHomeAddOnDir.getAbsolutePath()+ File.separatorChar + addonFile.getName());
		applicationInfo.addInstalledFile(ciHomeAddOnDir.getAbsolutePath());
	}

	/**
	 * examines if current ZipFile is a InstallerPackage or not.
	 * @param manifest
	 * @return true if it is an installer package
	 */
	private boolean isItAInstallerPackage(Properties manifest) {
		
		if (manifestFile.getProperty(CLIENT_INSTALLER_PACKAGE, "").equals("X")) {
			return true;
		}
		return false;	
	}

	/**
	 * Returns the installation folder for the current Addon
	 * @param msd
	 * @return the installation folder
	 */
	private String getExtractionFolderForAddOn(MobileSolutionDescriptor msd) {
		// Example: InstallationPath /opt/me and name App give /opt/me/addons/App/. deleteMSDFiles
		// removes this same path on uninstall.
		String addonFolder = Configuration.getInstance().getProperty("MobileEngine.InstallationPath") + File.separator + "addons" + File.separator;
		return addonFolder.concat(msd.getName()).concat(File.separator);
	}

	/**
	 * Loads and calls the external installer named in the manifest, if any,
	 * and stores the information needed to uninstall it later.
	 */
	private void callExternalInstaller(MobileSolutionDescriptor msd) throws Exception {
		
		// An empty name, meaning the key is absent, means no external installer.
		String installerName = getAddOnInstallerClassname(manifestFile);
		if (!"".equals(installerName)) {
			
			trace.log(80, "Trying to load external Installer with name " + installerName);
			
			// The class is loaded from the add-on archive itself, through a JarClassLoader on its
			// path, and created with its no-argument constructor.
			JarClassLoader jcl = new JarClassLoader(this.zip.getName());
			trace.log(90, "Trying to load external Installer via classloader " + jcl);
			Class c = jcl.loadClass(installerName);
			trace.log(90, "Trying to call external Installer via class " + c);
			Object installer = c.newInstance();
			trace.log(90, "Trying to call external Installer via object " + installer);
			// The installer receives the installed file list as it was filled during extraction. A
			// class that does not implement AddOnInstaller fails the installation.
			if (installer instanceof AddOnInstaller) {
				trace.log(90, installer + " is instance of AddOnInstaller");
				((AddOnInstaller)installer).install(msd.getInstalledFiles());
			}else {
				trace.log(90, installer + " is not an instance of AddOnInstaller, therefore no call is done !!! ");
				throw new Exception(installerName + "is not an instance of AddOnInstaller");
			}
			
			
			// Copy zip file to <settings folder>/addoninstallers/<original file name>
			File original = new File(this.zip.getName());
			// The file name is the text after the last separator. Example:
			// /opt/me/addons/App_1.0.zip gives App_1.0.zip.
			String originalFileName = this.zip.getName().substring(this.zip.getName().lastIndexOf(File.separator)+1, this.zip.getName().length());
			File copy = new File(Configuration.getSettingsFolder().concat(AddonApplicationType.INSTALLERDIR).concat(File.separator).concat(originalFileName));
			// A copy is kept because install deletes the downloaded zip afterwards, while
			// uninstall must load the same class again from an archive.
			IOUtils.copyFile(original, copy, 1024);
			
			// serialize Addon
			Addon addon = new Addon(msd.getNamespace(), msd.getName(), msd.getVersion());
			addon.setInstallerClassName(installerName);
			addon.setInstallationZipFilePath(copy.getAbsolutePath());
			// The record holds the namespace, name, version, class name and copy path.
			// callExternalUnInstaller reads it back from the same .installer path.
			IOUtils.serializeObjectToFile(new File(getInstallerFileName(msd)), addon);
			
		} else {
			trace.log(80, "There is no external installer for AddOn " + msd.getName());
		}
	}
	
	/**
	 * Loads the stored external installer of an addon, if any, and calls its uninstall.
	 */
	private void callExternalUnInstaller(MobileSolutionDescriptor msd) throws Exception {
		
		// A missing record means the add-on was installed without an external installer.
		File f = new File(getInstallerFileName(msd));
		if (f.exists()) {
			trace.log(80, f.getAbsolutePath() + " exists, trying to call external Installer");
			Object addon = IOUtils.readSerializedObjectFromFile(f);
			trace.log(90, "Reading external Installer information via addon object " + addon);
			if (addon instanceof Addon) {
				trace.log(90, addon + " is instance of Addon, reading info from object");
				trace.log(90, "Trying to create a JarClassLoader for file " +  ((Addon)addon).getInstallationZipFilePath());
				// The class is loaded from the archive copy stored at install time, not from the
				// original zip.
				JarClassLoader jcl = new JarClassLoader(((Addon)addon).getInstallationZipFilePath());
				trace.log(90, "Succesfully created JarClassLoader " + jcl);
				Class c = jcl.loadClass(((Addon)addon).getInstallerClassName());
				trace.log(90, "Loaded class " + c);
				Object installer = c.newInstance();
				trace.log(90, "Created new object " + installer);
				// After uninstall returns, the record and the archive copy are deleted. If the
				// class is not an AddOnInstaller, both stay on disk.
				if (installer instanceof AddOnInstaller) {
					trace.log(90, "Calling uninstall in object " + installer.getClass().getName() + "@" + Integer.toHexString(installer.hashCode()));
					((AddOnInstaller)installer).uninstall(msd.getInstalledFiles());
					// delete everything related with installer
					deleteFile(f);
					deleteFile(new File(((Addon)addon).getInstallationZipFilePath()));
				} else {
					trace.log(90, installer.getClass().getName() + "@" + Integer.toHexString(installer.hashCode()) + " is not an instance of AddOnInstaller");
				}
			}
		
		} else {
			trace.log(80, f.getAbsolutePath() + " does not exist, therefore no external installer will be called");
		}
	}
	
	/**
	 * Returns the path of the file holding the serialized installer information.
	 * @param msd
	 * @return the installer file name
	 */
	private String getInstallerFileName(MobileSolutionDescriptor msd){
		StringBuffer sb  = new StringBuffer(100);
		// Example: namespace ns, name App and version 1.0 give <settings
		// folder>addoninstallers/ns_App_1.0.installer. The settings folder is used as returned,
		// with no separator added after it.
		sb.append(Configuration.getSettingsFolder()).append(AddonApplicationType.INSTALLERDIR).append(File.separator).append(msd.getNamespace()).append("_").append(msd.getName()).append("_").append(msd.getVersion()).append(".installer");
		return sb.toString();
	}

	/**
	 * Checks if the zip file was already downloaded and starts
	 * if not the downlod of the installation file.
	 * @param source
	 * @param applicationInfo
	 * @param addonFile
	 * @return The downloaded file.
	 */
	private File downloadInstallationFile(String source, MobileSolutionDescriptor applicationInfo, File addonFile) throws InstallationException{
		String urlString;
		File addonDir = null;
		// maybe the folder for the addon exists, if not create
		String addonFolder = Configuration.getInstance().getProperty("MobileEngine.InstallationPath") + File.separator + "addons" + File.separator;
		addonDir = new File(addonFolder);
		if (!addonDir.exists()) {
			// mkdir creates only the last level, so the installation path itself must already
			// exist.
			addonDir.mkdir();
		}

		// Already-downloaded packages skip HTTP and instead move the file named by the LOCALPATH
		// customizing value into the addons folder. A failed move gives error code 7.
		if (!applicationInfo.isInstallationFileAlreadyDownloaded()) {
			urlString = validateDownloadLink(source);
			if (trace.isLogging(80)) trace.log(80, "Installation: Retrieving application ''{0}'' from ''{1}''", applicationInfo.getName(), urlString);
			// download the file via http
			try {
				// local file 
				addonFile = new File(addonDir , applicationInfo.getName() + "_" + applicationInfo.getVersion() + ".zip");
				if (trace.isLogging(90)) {
					trace.log(90, "Install addon application into ''{0}''", addonFolder);
					trace.log(90, "Destination file for download is {0} ", addonFile.getAbsolutePath());
				}
				// Proxy settings are refreshed before each download.
				SyncSettings.updateSystemProxySettings();
				IOUtils.httpGet(urlString, addonFile.getAbsolutePath());
			} catch (HttpConnectionException ex) {
				// add messages to installation log
				DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "FAILEDTOINST", null);
				DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "xmsg_" + "FAILEDTODOWNLOAD", urlString);
	
				// write error message to installation log
				log.addLogEntry(ex.getMessage());
				log.addLogEntry("Application.install: Failed to download addon installation file from " + urlString);
				AppLog.getInstance("MI/Core").logException(50, "Installation: Failed to download installation file from ''" + urlString + "''", ex, true);
				// A failed download adds two messages and a log entry, then stops the installation
				// with error code 7.
				throw new InstallationException(7, null, null);
	
			}
			// add messages to installation log
			DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "DOWNLOADING", applicationInfo.getName() + " " + applicationInfo.getVersion() + ": " + applicationInfo.getDescription());
		} else {
			log.addLogEntry("Retrieving addon application " + applicationInfo.getName() + " from  " + applicationInfo.getCustomizingValueForKey("LOCALPATH"));
			File newfile = new File(applicationInfo.getCustomizingValueForKey("LOCALPATH"));
			if (IOUtils.moveFileToDirectory(newfile, addonDir)) {
				addonFile = new File(addonDir.getAbsolutePath().concat(File.separator).concat(newfile.getName()));
			} else {
				throw new InstallationException(7, null, null);
			}
		}
		// The addonFile parameter is only an initial value. The caller receives the file placed in
		// the addons folder by either branch.
		return addonFile;
	}
	
	/**
	 * Checks that the download link is an http or file link.
	 * @param source
	 * @return url string
	 */
	private String validateDownloadLink(String source) throws InstallationException {
		// Accepted prefixes are http or HTTP exactly, and file in any case. So https and FILE
		// pass, while Http or ftp are rejected with error code 7. An accepted link is returned
		// unchanged.
		String urlString = null;
		// only http(s) and file links are accepted
		if (!source.startsWith("http") && !source.startsWith("HTTP") && !source.toLowerCase().startsWith("file")) {
			// add messages to installation log
			DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "FAILEDTOINST", null);
			DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "xmsg_" + "FAILEDTODOWNLOAD", source);
			AppLog.getInstance("MI/Core").log(50, "Installation: Failed to download installation file because download link sent was: " + source);
			throw new InstallationException(7, null, null);
		}
		// source validated
		urlString = source;
		return urlString;

	}
	
	/**
	 * Reads manifest file and returns all properties as key-value pairs
	 * @param zip
	 * @return the manifest properties
	 */
	private Properties getManifestFile(ZipFile zip) {
		
		// The manifest is extracted as a temporary file into the installation path, read, and then
		// deleted. Properties parsing accepts both key=value and key: value lines, so manifest
		// lines such as CONFIGUPDATE: X are understood.
		String baseDir = Configuration.getInstance().getProperty("MobileEngine.InstallationPath");
		Enumeration entries = zip.entries();
		Properties manifestfile = new Properties();
		while (entries.hasMoreElements()) {
			ZipEntry ze = (ZipEntry) entries.nextElement();
			String currentEntryName = ze.getName();
			try {
				if (currentEntryName.toLowerCase().endsWith("meta-inf/manifest.mf")) {
					// Example: META-INF/MANIFEST.MF becomes MANIFEST.MF directly under the
					// installation path.
					currentEntryName = currentEntryName.substring(currentEntryName.lastIndexOf("/") + 1, currentEntryName.length());
					File tempFile = IOUtils.extractZipFile(zip, ze, baseDir + File.separator + currentEntryName);
					if (trace.isLogging(80)) trace.log(80, "Evaluation manifest file ''{0}''", tempFile.getAbsolutePath());
					FileInputStream fis = new FileInputStream(new File(tempFile.getAbsolutePath()));
					manifestfile.load(fis);
					fis.close();
					deleteFile(tempFile);
					// Only the first manifest entry is read.
					break;
				}
			} catch (IOException ioex) {
				// Read errors are only logged and the loop goes on. An archive with no readable
				// manifest yields empty properties, so every flag is false and no folder is named.
				AppLog.getInstance("MI/Core").logException(50, "Cannot read manifest file", ioex, true);
			}
		}
		return manifestfile;
	}

	/**
	 * returns the destination folder for the extraction of the ADDON zip file 
	 * @param manifestfile - manifestfile
	 * @return the destination folder
	 */
	private String getInstallationFolder(Properties manifestfile) {
		// Is it a global lib
		if (manifestfile.getProperty(TO_GLOBAL_LIB_DIRECTORY, "").equalsIgnoreCase("X")) {
			// if so, get the global lib folder
			toGlobalLib = true;
			// GLOBALLIB takes precedence over INSTALLATIONDIR when both are set.
			return Configuration.getInstance().getProperty("MobileEngine.InstallationPath") + File.separator + "lib" + File.separator;
		} else {
			// read the destination folder
			String instFolder = manifestfile.getProperty(EXCTRACTIONFOLDER, "");
			if (!"".equals(instFolder)) {
				// add trailing path separator
				instFolder = instFolder.concat(File.separator);
				File tempdir = new File(instFolder);
			
				// Paths starting with a slash or backslash, or absolute on this platform, are used
				// as they are; others are placed under the installation path. Example:
				// INSTALLATIONDIR=plugins with path /opt/me gives /opt/me/plugins/.
				if (!instFolder.startsWith("\\") && !instFolder.startsWith("/") && !tempdir.isAbsolute()) {
					// if relative path, prepend the installation path
					instFolder = Configuration.getInstance().getProperty("MobileEngine.InstallationPath") + File.separator + instFolder;
				}
				toGlobalLib = false;
				return instFolder;
			}
		}
		// if empty, no destination folder is defined
		return "";
	}

	/**
	 * examines if current ZipFile is a ConfigurationUpdate or not.
	 * @param manifestFile
	 * @return true if it is a configuration update
	 */
	private boolean isItAConfigurationUpdate(Properties manifestFile) {
		
		if (manifestFile.getProperty(CONFIGURATION_UPDATE, "").equals("X")) {
			return true;
		}
		return false;
	}
	
	/**
	 * examines if current ZipFile is a PIOS Configuration Update.
	 * @param manifestFile
	 * @return true if it is a PIOS configuration update
	 */
	private boolean isItAPIOSConfigurationUpdate (Properties manifestFile) {
		
		if (manifestFile.getProperty(PIOS_CONFIG_UPDATE, "").equals("X")) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * gets the name of the classfile implementing the com.sap.ip.me.api.deploy.AddOnInstaller 
	 * 
	 * @param manifestfile
	 * @return the class name, or an empty string
	 */
	private String getAddOnInstallerClassname(Properties manifestfile) {
		// Returns an empty string when the key is missing, which callExternalInstaller treats as
		// no installer.
		return manifestfile.getProperty(ADDONINSTALLER_CLASS, "");
	}
	
	/**
	 * Updates default client configuration on mobile client.
	 * @param p
	 */
	private void updateDefaultClientConfiguration(Properties p) {
		// Every key of the file is copied as a default property; existing keys not in the file are
		// left untouched.
		Enumeration e = p.propertyNames(); // get all property names
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement(); // get property key
			// store property in config
			Configuration.getInstance().setDefaultProperty(key, p.getProperty(key)); 
		}
	}

	/**
	 * Calls Wceload for file passed
	 * @param cab File to be passed to Wceload
	 */
	private void callWinCELoaderForFile(File cab) {		
		// The loader command runs only for a matching JVM vendor name; otherwise the call is only
		// traced.
		if (Configuration.getJVMVendorName().equalsIgnoreCase("NSIcom")) {
			Process p = null;
			log.addLogEntry("Trying to call Wceload for file " + cab.getAbsolutePath());
			try {				
				p = Runtime.getRuntime().exec(new String[] {"Wceload", cab.getAbsolutePath()});
				// The installation thread blocks until the command ends. Its exit value is traced,
				// and the success entry is logged whatever the value is.
				int exitVal = p.waitFor();
				trace.log("Process exitValue: " + exitVal);
				trace.log("Successfully called Wceload for file " + cab.getAbsolutePath());
				log.addLogEntry("Successfully called Wceload for file " + cab.getAbsolutePath());
				p.getInputStream().close();
				p.getOutputStream().close();
				p.getErrorStream().close();
			} catch (IOException ioex) {
				if (trace.isLogging(90)) trace.logException(ioex);
			} catch (InterruptedException e) {
				// An interruption restores the thread's interrupt flag. These errors are traced
				// only and never fail the installation.
				Thread.currentThread().interrupt();
				if (trace.isLogging(90)) trace.logException(e);
			} finally {
				if (p != null) {
					// Once the process has started, destroy in the finally block ends it on every
					// path.
					p.destroy();
				}
			}	
		
		} else {
			trace.log(getClass().getName() + ".callWinCELoaderForFile(" + cab.getAbsolutePath() + ") is doing nothing as JVM Vendor is not NSIcom but " + Configuration.getJVMVendorName());
		}
	}

}
