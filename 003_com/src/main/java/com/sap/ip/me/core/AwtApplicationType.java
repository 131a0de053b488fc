/*
 * Installs and removes applications of the "AWT" type. install checks the link scheme and either
 * downloads the jar into the lib folder under the installation path or moves an already downloaded
 * file there. It then reads the jar's manifest for description, application class and own-frame
 * flag, hands any meRepMeta.xml to the SmartSyncAdapter, and puts the jar on the class path. The
 * instance-wide InstallationLog collects entries from all these steps; install never clears it,
 * and on success it is copied to the deployment inbox and sent. uninstall uses a fresh log of its
 * own. It takes jars off the class path and deletes the recorded files, unregisters the descriptor
 * only when every file is gone, writes the leftovers to a cleanup list, and always saves the
 * descriptor registry.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.deploy.ClassPathManager;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.HttpConnectionException;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.smartsync.SmartSyncException;
import com.sap.ip.me.apps.DeploymentInbox;
import com.sap.ip.me.apps.DeploymentInstallLog;
import com.sap.ip.me.spi.smartsync.SmartSyncAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * This class handles the installation and deinstallation of Awt application.
 * <br>
 */
public class AwtApplicationType implements com.sap.ip.me.core.ApplicationType {
	// Trace.
	private final Trace trace = Trace.getInstance("MI/Deployment");

	// Installation log.
	private InstallationLog log = new InstallationLog("LOG");

	/**
	 * Installation.
	 * 
	 * @param source the download link
	 * @param applicationInfo the application descriptor
	 * @exception InstallationException is thrown when errors occurred
	 *            during the installation.
	 */
	public void install(String source, MobileSolutionDescriptor applicationInfo) throws InstallationException {

		// The user-facing message uses resource key "DOWNLOADING" with " name version:
		// description" as its detail text.
		DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "DOWNLOADING", // resource
				// key
				new StringBuffer().append(" ").append(applicationInfo.getName()).append(" ").append(
						applicationInfo.getVersion()).append(": ").append(applicationInfo.getDescription()).toString());
		// When an actual download happens, downloadInstallationFile adds this same entry a second
		// time.
		log.addLogEntry(new StringBuffer().append("Retrieving application ").append(applicationInfo.getName()).append(
				" from  ").append(source).toString());

		if (trace.isLogging(80)) {
			trace.log(80, "Installation: Link sent from backend is ''{0}''", source);
		}
		File jarFile = null;
		// Runs outside the try, so an unsupported link fails with determineURL's own
		// InstallationException(7) and skips the download-failure handling below.
		String urlString = determineURL(source);
		if (trace.isLogging(80)) {
			trace.log(80, "Installation: Retrieving application ''{0}'' from ''{1}''",
					applicationInfo.getName(), urlString);
		}

		try {

			// This lib folder path is used here only for the trace output;
			// downloadInstallationFile builds the same path itself.
			Configuration config = Configuration.getInstance();

			// directory where the application jar is stored
			String libfolder = new StringBuffer().append(config.getProperty("MobileEngine.InstallationPath")).append(
					File.separator).append("lib").append(File.separator).toString();

			// we retrieve the jar of the application
			jarFile = downloadInstallationFile(applicationInfo, urlString);

			if (trace.isLogging(90)) {
				trace.log(90, "Install application jar into ''{0}''", libfolder);
				trace.log(90, "Destination file for download is {0} ", jarFile.getAbsolutePath());
			}

			// adds the installed files for deinstallation
			applicationInfo.addInstalledFile(jarFile.getAbsolutePath());

			// check the manifestfile
			evaluateJar(jarFile, applicationInfo);

			// check if the targetclassname is set
			if ((applicationInfo.getTargetClassname() == null) || ("".equals(applicationInfo.getTargetClassname()))) {
				// A missing or empty ApplicationClass produces the FAILEDTOINST message and
				// entries in both logs. The jar is then passed to
				// IOUtils.deleteDirectoryRecursively, and InstallationException code 9 is thrown
				// with the application name as its argument.
				DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "FAILEDTOINST", null);
				log.addLogEntry(new StringBuffer().append("AwtApplicationType.install: Cannot find the mandatory manifest file entry \"ApplicationClass\" for application ").append(applicationInfo.getName()).toString());
				AppLog.getInstance("MI/Deployment").log(50, new StringBuffer().append("Error while installing an AWT application (cannot find the mandatory manifest file entry \"ApplicationClass\" for application ").append(applicationInfo.getName()).append("); check application archive").toString());

				IOUtils.deleteDirectoryRecursively(new File(jarFile.getAbsolutePath()));

				throw new InstallationException(9, new Object[] { applicationInfo.getName() }, null);
			}
			// The jar reaches the class path only after the manifest check has passed.
			ClassPathManager.getInstance().addToClassPath(jarFile.getAbsolutePath());
		} catch (HttpConnectionException ex) {

			// On download failure, two user messages and two log entries are written and the cause
			// is rethrown as code 7. The installation log is neither put in the inbox nor sent on
			// this path.
			DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "FAILEDTOINST", null);
			DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "xmsg_FAILEDTODOWNLOAD",
					new StringBuffer().append(" ").append(urlString).toString());
			log.addLogEntry(ex.getMessage());
			log
					.addLogEntry(new StringBuffer().append(
							"Application.install: Failed to download installation file from ").append(urlString)
							.toString());

			AppLog.getInstance("MI/Deployment").logException(
					50,
					new StringBuffer().append(
							"Error while installing an AWT application (failed to download installation file from '")
							.append(urlString).append("'); check download link").toString(), ex, true);

			throw new InstallationException(7, null, ex);
		}

		// The application is hidden only when HOMEPAGE.INVISIBLE equals "X" in any case; any other
		// value makes it visible.
		if (applicationInfo.getPropertyValueForKey("HOMEPAGE.INVISIBLE").equalsIgnoreCase("X")) {
			applicationInfo.setVisible(false);

		} else {
			applicationInfo.setVisible(true);

		}
		// These flags change only after every step above has succeeded; an exception earlier
		// leaves them as they were.
		applicationInfo.setInstalled(true);

		applicationInfo.setIncomplete(false);

		log.addLogEntry(new StringBuffer().append("Installation of ").append(applicationInfo.getName()).append(
				" completed successfully").toString());

		// The inbox copy is taken from the shared log before it is sent.
		putDeploymentInstallLogToInbox(applicationInfo);
		
		log.sendToR3();
	}

	/**
	 * Uninstalls Awt application.
	 * 
	 * @param application Application descriptor
	 * @exception InstallationException Exception during deinstallation.
	 */
	public void uninstall(final MobileSolutionDescriptor application) throws InstallationException {

		if (trace.isLogging(80)) {
			trace.log(80, "AWTApplication ''{0}'' will be unistalled", application.getName());
		}

		// separate installation log for the deinstallation
		InstallationLog log = new InstallationLog("LOG");

		// The detail text here separates version and description with a space, not the colon used
		// during installation.
		DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_DEINSTALLATION, "UNINSTALLING",
				new StringBuffer().append(" ").append(application.getName()).append(" ").append(
						application.getVersion()).append(" ").append(application.getDescription()).toString());
		log.addLogEntry(new StringBuffer().append("Removing application ").append(application.getName()).toString());

		try {
			// Only descriptors whose type is AwtApplicationType are processed. Others skip
			// straight to the registry save and the sending of the log. getType may throw
			// UnknownApplicationTypeException, which is caught below.
			if (application.getType() instanceof AwtApplicationType) {
				// The descriptor is marked incomplete before any deletion, so a removal that stops
				// part way is still recorded as partial.
				application.setIncomplete(true);

				// if alldone is false some libraries are locked
				boolean alldone = true;
				boolean deleted;
				String[] files = application.getInstalledFiles();

				// we build the File paths that we cannot delete in this string
				// buffer
				StringBuffer sb = new StringBuffer();

				for (int i = 0; i < files.length; i++) {

					// Firstly: remove jarfiles out of the classpath.
					if (files[i].toLowerCase().endsWith(".jar")) {
						// Every listed path ending in ".jar", in any case, is taken off the class
						// path before deletion is tried, even when the file no longer exists.
						ClassPathManager.getInstance().removeFromClassPath(files[i]);
						log.addLogEntry(new StringBuffer().append("DELETING: ").append(files[i]).toString());
					}

					File f = new File(files[i]);
					// A file that is already missing counts as deleted and is dropped from the
					// descriptor's list.
					deleted = true;
					if (!f.exists()) {
						// the file does not exist, anyway we want to
						// delete this file from the list
						application.removeInstalledFile(files[i]);
						log.addLogEntry(new StringBuffer().append("DELETING: ").append(files[i]).toString());
					} else {
						// A failed delete keeps the path on the list and appends it to sb. For
						// example, if a.jar is deleted but b.jar is locked, alldone turns false
						// and sb holds b.jar's absolute path followed by File.pathSeparator.
						deleted = f.delete();
						// the applications is only complete deleted if all
						// files were deleted.
						alldone = alldone && deleted;
						if (deleted) {
							// remove the file from the list
							application.removeInstalledFile(files[i]);
							log.addLogEntry(new StringBuffer().append("DELETING: ").append(files[i]).toString());
						} else {
							// add the files to the cleanuplist to be deleted on
							// next startup
							sb.append(f.getAbsolutePath().concat(File.pathSeparator));
						}
					}
					if (trace.isLogging(90)) {
						trace.log(90, "Delete file ''{0}'' state = ''{1}''", f.getAbsolutePath(), new Boolean(
								deleted));
					}
				}

				// The descriptor is unregistered only when every file was removed or already
				// missing.
				if (alldone) {
					// Application was successfully deleted, delete it from the
					// list.
					ApplicationManager.getInstance().unregisterMobileSolutionDescriptor(application);
				} else {
					// the application was not completely deleted
					application.setIncomplete(true);
					// The undeleted paths, each followed by File.pathSeparator, go to the cleanup
					// list as one string.
					CleanupListWriter.writeToFile(sb.toString());
				}
			}
		} catch (UnknownApplicationTypeException uaex) {
			// An unknown type is logged but not rethrown, so the registry save and the sending of
			// the log still run.
			AppLog.getInstance("MI/Deployment").logException(
					50,
					new StringBuffer().append("Error while uninstalling application ").append(application.getName())
							.append(" (unknown application type); check application type").toString(), uaex, true);
		}

		try {
			// The registry is saved whether or not the descriptor was unregistered; a write
			// failure is only logged.
			ApplicationManager.getInstance().saveMobileSolutionDescriptors();
		} catch (IOException ioex)
		{
			AppLog.getInstance("MI/Deployment").logException(
					"Error while writing application registry; check the device", ioex, true);
		}
		
		log.sendToR3();

	}

	/**
	 * Converts the application type to a string.
	 * 
	 * @return the type of this application type.
	 */
	public String toString() {
		// This label is used when the type is turned into a string.
		return "AWT";
	}

	private void putDeploymentInstallLogToInbox(MobileSolutionDescriptor applicationInfo) {
		// The inbox entry is named after the application and receives every entry in the shared
		// log, including entries left by earlier installs made through this instance.
		DeploymentInstallLog d = new DeploymentInstallLog(applicationInfo.getName());
		d.appendLines(log.getLogEntries());
		DeploymentInbox.getInstance().setApplicationLog(d);

	}

	/**
	 * Check if there is a file to process.
	 * 
	 * @param source
	 * @return URL as a string.
	 * @throws InstallationException
	 */
	private String determineURL(String source) throws InstallationException {
		String urlString = null;

		if (source.startsWith("http") || source.startsWith("HTTP") || source.toLowerCase().startsWith("file")) {
			urlString = source;
		} else {
			// Rejection writes two user messages and an AppLog entry, then throws code 7 without a
			// cause.
			DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "FAILEDTOINST", null);
			DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "xmsg_FAILEDTODOWNLOAD",
					source);
			AppLog.getInstance("MI/Core").log(
					50,
					new StringBuffer().append(
							"Installation: Failed to download installation file because download link sent was: ")
							.append(source).toString());

			throw new InstallationException(7, null, null);
		}

		return urlString;
	}

	/**
	 * Evaluate the manifest and the Smart Sync meta data of the jar file.
	 * 
	 * @param jarFile
	 * @param applicationInfo
	 */
	private void evaluateJar(File jarFile, MobileSolutionDescriptor applicationInfo) {
		DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "INSTALLING",
				new StringBuffer().append(" ").append(applicationInfo.getName()).append(" ").append(
						applicationInfo.getVersion()).append(": ").append(applicationInfo.getDescription()).toString());
		boolean isLogging = trace.isLogging(80);

		if (isLogging) {
			trace.log(80, "Installing jar file ''{0}'' ... ", jarFile.getName());
		}

		Configuration config = Configuration.getInstance();
		// The manifest is extracted straight into the installation base directory under its bare
		// entry name.
		String baseDir = config.getProperty("MobileEngine.InstallationPath");

		// From the new jar we extract the entries
		try {

			ZipFile zip = new ZipFile(jarFile.getAbsolutePath());
			Enumeration jarFileEntries = zip.entries();
			trace.log(80, "checking jar file");

			while (jarFileEntries.hasMoreElements()) {
				ZipEntry jarFileEntry = (ZipEntry) jarFileEntries.nextElement();
				String currentEntryName = jarFileEntry.getName();

				// Every entry whose name ends in meta-inf/manifest.mf, in any case, is handled, so
				// later manifests in the scan overwrite values taken from earlier ones.
				if (currentEntryName.toLowerCase().endsWith("meta-inf/manifest.mf")) {

					// current entryname - extraction only in the
					// bin-directory
					currentEntryName = currentEntryName.substring(currentEntryName.lastIndexOf("/") + 1, currentEntryName
							.length());
					// The name is cut after the last "/", e.g. "META-INF/MANIFEST.MF" becomes
					// "MANIFEST.MF", before being joined to the base directory.
					File tempFile = IOUtils.extractZipFile(zip, jarFileEntry, new StringBuffer().append(baseDir)
							.append(File.separator).append(currentEntryName).toString());
					Properties manifestfile = new Properties();
					if (isLogging) {
						trace.log(80, "Evaluation manifest file ''{0}''", tempFile
								.getAbsolutePath());
					}

					FileInputStream fis = new FileInputStream(new File(tempFile.getAbsolutePath()));
					// java.util.Properties accepts "Name: value" lines, so manifest attributes are
					// read as plain keys.
					manifestfile.load(fis);
					fis.close();

					// read the description of the application
					String newDescr = manifestfile.getProperty("Description", "");

					trace.log(80, "The description is ''{0}''", newDescr);
					applicationInfo.setDescription(newDescr);

					// Read out the classname which implements the Application
					// interface
					String applClassname = manifestfile.getProperty("ApplicationClass");
					if (isLogging) {
						trace.log(80,
								"The class that implement the Application interface: ''{0}''", applClassname);
					}
					// This may be null when ApplicationClass is absent; install then rejects the
					// archive.
					applicationInfo.setTargetClassname(applClassname);

					// we are also reading out if the application uses his own
					// frame
					String ownFrame = manifestfile.getProperty("OwnFrame", "");
					// Only "true", in any case, sets the flag; other values leave the descriptor's
					// flag unchanged, since setOwnFrame is only called with true.
					if (ownFrame.equalsIgnoreCase("true")) {
						applicationInfo.setOwnFrame(true);
						if (isLogging) {
							trace.log(80, "The Application uses its own frame");
						}
					} else {
						if (isLogging) {
							trace.log(80, "The Application does not use its own frame");
						}
					}

					// delete the temp file with the manifest
					if (isLogging) {
						trace.log(80, "Deletion status of temporary file ''{0}'' is ''{1}''",
								tempFile.getAbsolutePath(), new Boolean(new File(tempFile.getAbsolutePath()).delete()));
					}

				} else if (currentEntryName.toLowerCase().endsWith("merepmeta.xml")) {
					// meRepMeta.xml is matched at any depth and in any case.
					if (trace.isLogging(90)) {
						trace.log(90, "Found 'meRepMeta.XML' within the jar-file");
					}

					SmartSyncAdapter smartSyncAdapter = (SmartSyncAdapter) Configuration
							.getInstance()
							.getSingletonInstanceForType("MobileEngine.Sync.SmartSync.SmartSyncAdapterImpl");

					// The application is flagged as using SmartSync even when the metadata below
					// is not processed.
					applicationInfo.setUsingSmartSync(true);

					// Switch to global context to deploy SmartSync meta data
					// only!!!
					ConversationId convidShared = ConversationIdHandler.getInstance().getConversationId(
							applicationInfo, UserManagerImpl.getSharedUser());

					ConversationId[] cis = ConversationIdHandler.getInstance().getAllConversationIdsForApplication(
							applicationInfo);

					// Metadata is deployed only when the shared user has a conversation id and the
					// application has more than one id, e.g. the shared id plus one user's. The
					// context is switched to the global one first.
					if (convidShared != null && cis.length > 1) {
						try {
							ApplicationManager.getInstance().switchSmartSyncContext(null, applicationInfo, true);

							// The entry is streamed from the open ZipFile, so this must run before
							// the zip is closed after the loop.
							smartSyncAdapter.processMetaData(convidShared.getId(), zip.getInputStream(jarFileEntry));
						} catch (SmartSyncException e) {
							// A SmartSyncException is only traced, and the scan continues with the
							// next entry.
							trace.logException(50, "Error while Smart Sync processes meta data. ", e, true);
						}
					} else {
						trace.log(60, "No shared conversation id available to deploy Smart Sync meta data");
					}
				}

			}
			zip.close();
		} catch (IOException ioex) {
			// Failures to open or read the jar are only logged, so install continues with whatever
			// descriptor values were set so far.
			AppLog.getInstance("MI/Deployment").logException(
					new StringBuffer().append(
							"Error while installing an AWT application (cannot open jar file ").append(
							jarFile.getAbsolutePath()).append("); check the application archive").toString(), ioex,
					true);
		}
	}

	/**
	 * Download the installationfile
	 * 
	 * @param applicationInfo the application descriptor
	 * @param urlString the URL to where the download link points to.
	 * @return the installed jar file
	 * @throws HttpConnectionException
	 * @throws InstallationException
	 */
	private File downloadInstallationFile(MobileSolutionDescriptor applicationInfo, String urlString)
			throws HttpConnectionException, InstallationException {
		Configuration config = Configuration.getInstance();
		String libfolder = new StringBuffer().append(config.getProperty("MobileEngine.InstallationPath")).append(
				File.separator).append("lib").append(File.separator).toString();
		// Name and version are joined without a separator, e.g. "crm" and "1.0" give "crm1.0.jar"
		// in the lib folder.
		File jarFile = new File(new StringBuffer().append(libfolder).append(applicationInfo.getName()).append(
				applicationInfo.getVersion()).append(".jar").toString());

		if (trace.isLogging(90)) {
			trace.log(90, "Install application jar into ''{0}''", libfolder);
			trace.log(90, "Destination file for download is {0} ", jarFile.getAbsolutePath());
		}

		if (applicationInfo.isInstallationFileAlreadyDownloaded() == false) {
			log.addLogEntry(new StringBuffer().append("Retrieving application ").append(applicationInfo.getName())
					.append(" from  ").append(urlString).toString());
			// Proxy settings are refreshed before the HTTP download; an HttpConnectionException
			// from httpGet propagates to install.
			SyncSettings.updateSystemProxySettings();

			IOUtils.httpGet(urlString, jarFile.getAbsolutePath());
		} else {
			// take the downloaded file and move it to the right folder
			String localfile = applicationInfo.getCustomizingValueForKey("LOCALPATH");
			trace.log(80,
					new StringBuffer().append("Installation: Using already downloaded application file: ").append(
							localfile).toString());
			log.addLogEntry(new StringBuffer().append("Installation: Using already downloaded application file: ")
					.append(localfile).toString());

			File newfile = new File(localfile);
			if (IOUtils.moveFileToDirectory(newfile, new File(libfolder)) == true) {
				jarFile = new File(libfolder.concat(newfile.getName()));
			} else {
				throw new InstallationException(7, null, null);
			}
		}

		return jarFile;

	}

}
