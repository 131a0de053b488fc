/*
 * Installs and removes web applications packaged as .war archives under the configured
 * installation path. install checks the link with determineUrl, obtains the archive through
 * downloadInstallationFile (HTTP download or moving a local copy), then makes one pass over it in
 * evaluateWarFile. That pass sets the target class from the manifest, picks a display description
 * from resource bundles, and passes Smart Sync metadata to the adapter. All steps write to the
 * shared InstallationLog, which is sent on and copied into the deployment inbox after a successful
 * install. uninstall deletes the application's webapps directory and matching work subdirectories,
 * then saves the descriptors, or queues the path for later cleanup if deletion fails.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.apps.DeploymentInbox;
import com.sap.ip.me.apps.DeploymentInstallLog;
import com.sap.ip.me.apps.jsp.Home;
import com.sap.ip.me.spi.smartsync.SmartSyncAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * Handle Installation/Deinstallation of JSP-Applications. 
 */
public class JspApplicationType implements ApplicationType {

	private final Trace trace = Trace.getInstance("MI/Deployment");
	/**
	 * Entries from install, downloadInstallationFile and evaluateWarFile all go into this one
	 * per-instance log, which putDeploymentInstallLogToInbox copies out after installation.
	 */
	private InstallationLog log = new InstallationLog("LOG");

	
	/**
	 * The URL is checked before any file is touched, so a bad link fails with code 7 before a
	 * download starts; evaluation runs only after the archive is in place.
	 */
	public void install(String source, MobileSolutionDescriptor applicationInfo) throws InstallationException {
		log.addLogEntry( "Retrieving application " + applicationInfo.getName() + " from  " + source );
		trace.log(80, "Installation: Link sent from backend is " + source);
		String urlString = determineUrl(source);
		// Only the name is used: an application "Orders" gives "Orders.war", which is joined to
		// "<InstallationPath>/webapps/" to form the target path.
		File fileIn = new File (applicationInfo.getName().concat(".war"));
		String webappsfolder = Configuration.getInstance().getProperty("MobileEngine.InstallationPath") +
									File.separator + "webapps" +
									File.separator;		
		File warFile = new File(webappsfolder.concat(fileIn.getName()));
		// Reassigned because a locally supplied archive keeps its own file name, so the returned
		// File, not the computed one, must be evaluated.
		warFile = downloadInstallationFile(urlString, applicationInfo, warFile);
		trace.log(90,"JspApplicationType.install: webappsfolder is " + webappsfolder);
        trace.log(90,"JspApplicationType.install: File for downloading .war file is " + warFile.getAbsolutePath());
		try {
			DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION,"INSTALLING", 
						" " + applicationInfo.getName() + " " + applicationInfo.getVersion() + ": " + applicationInfo.getDescription() );
			evaluateWarFile(warFile.getAbsolutePath(), applicationInfo);
		} catch(ZipException zipex) {
            trace.log(50, "JspApplicationType.install: caught exception " + zipex.getMessage());
			DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION,"FAILEDTOINST", zipex.getMessage() );
			throw new InstallationException(8, null, null);
        } catch(IOException ioex) {
            trace.log(50, "JspApplicationType.install: caught exception " + ioex.getMessage());
			DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION,"FAILEDTOINST", ioex.getMessage() );
			trace.logException(ioex);
			throw new InstallationException(8, null, null);
		}
		// Reached only when evaluation succeeded; any failure above has already thrown.
		log.sendToR3();
		putDeploymentInstallLogToInbox(applicationInfo);	
		//We take the invisibility from the MSD Properties
		if (applicationInfo.getPropertyValueForKey("HOMEPAGE.INVISIBLE").equalsIgnoreCase("X")) {
		    applicationInfo.setVisible(false);	
		} else {
			applicationInfo.setVisible(true);
		}
	}


	/**
	 * The directory removed is named after the application without ".war", matching the folder the
	 * web container unpacks the archive into, e.g. ".../webapps/Orders".
	 */
	public void uninstall(MobileSolutionDescriptor application) throws InstallationException {
		DeploymentMessages.getInstance().addMessage(	DeploymentMessages.TYPE_DEINSTALLATION, "UNINSTALLING", 
							" " + application.getName() + " " + application.getVersion() + " " + application.getDescription() );
		String webappsfolder = Configuration.getInstance().getProperty("MobileEngine.InstallationPath") +
									File.separator + "webapps" + File.separator;
		trace.log(90,"JspApplicationType.uninstall: webappsfolder is " + webappsfolder);
		File jspDir = new File(webappsfolder.concat(application.getName()));
		trace.log(80,"JspApplicationType.uninstall: JSP directory to be deleted is " + jspDir.getAbsolutePath());
		
		boolean success = IOUtils.deleteDirectoryRecursively(jspDir);
		
		if (success) {
			trace.log(80,"JspApplicationType.uninstall: JSP directory  " + jspDir.getAbsolutePath()	+ " successfully deleted");
			File workDirectory = new File (Configuration.getInstance().getProperty("MobileEngine.InstallationPath").concat(File.separator).concat("work"));
			
			// list() returns null when the work directory does not exist, which the loop condition
			// treats as no subdirectories.
			String [] subDirs = workDirectory.list();
			for (int index = 0; subDirs != null && index < subDirs.length; index++)
			{
				// A plain substring test, so every work subdirectory whose name contains the
				// application name anywhere is removed, e.g. both "Orders" and "localhost_Orders"
				// for "Orders".
				if (subDirs[index].indexOf(application.getName()) > -1)
				{
					// A failure here is only traced; it does not change the outcome of uninstall.
					boolean success2 = IOUtils.deleteDirectoryRecursively(new File (workDirectory + File.separator +  subDirs[index]));
					if (success2){
						trace.log(80,"JspApplicationType.uninstall: Corresponding 'work' subdirectory " + subDirs[index] +	" successfully removed");	
					} else {
						trace.log(80,"JspApplicationType.uninstall: Corresponding 'work' subdirectory " + subDirs[index] +
								" could not be removed");	
					}
				}
			}		
			// Descriptors are saved only after the main directory is gone; a write failure is
			// logged and not rethrown.
			try {
				ApplicationManager.getInstance().saveMobileSolutionDescriptors();
			} catch (IOException ioex) {
				trace.logException("Cannot write registry", ioex, true);
			}
		} else {
			DeploymentMessages.getInstance().addMessage(	DeploymentMessages.TYPE_DEINSTALLATION, "UNINSTALLATIONFAILURE", null );
			// The path is written with File.pathSeparator appended, which separates it from other
			// entries in the cleanup list.
			CleanupListWriter.writeToFile( jspDir.getAbsolutePath().concat(File.pathSeparator));
		}
	}


	public String toString() {
		return "JSP";
	}
	
	/**
	 * Returns an empty Properties object when the file cannot be read; the error is only traced,
	 * so callers then get null from getProperty.
	 */
	private Properties readProperties(String infFile) {
		// create and load properties from the given file
		Properties props = new Properties();
		File file = new File( infFile );
		try {		
			FileInputStream fis = new FileInputStream(file);
			props.load(fis);
			fis.close();
		} catch (IOException ex) {
			trace.logException(ex);
		}
		return props;
    }


	/**
	 * Proxy settings are refreshed before the request so the download uses the current
	 * configuration; any failure propagates and becomes code 7 in downloadInstallationFile.
	 */
	private void downloadWarFile( String url, String path ) throws Exception {
		SyncSettings.updateSystemProxySettings();
		IOUtils.httpGet( url, path );
	}
	

	private String determineUrl(String source) throws InstallationException {
        String urlString = null;
		if ((source.startsWith("http")) || (source.startsWith("HTTP")) || (source.toLowerCase().startsWith("file"))) {
				// Href was done correctly by customizing
				urlString = source;
		}
       	else {
			DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "FAILEDTOINST", null);
			DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION, "xmsg_FAILEDTODOWNLOAD", source);
			AppLog.getInstance("MI/Core").log(50,
						"Installation: Failed to download installation file because download link sent was: " + source);
			throw new InstallationException(7, null, null);
        }
		return urlString;
	}
	
	/**
	 * Entries are processed in archive order, so the order of resource bundles inside the .war
	 * decides which title is tried first.
	 */
	private void evaluateWarFile(String path, MobileSolutionDescriptor applicationInfo) throws ZipException, IOException {
		ZipFile zip = new ZipFile( path );	
		Enumeration warFileEntries = zip.entries();
		Configuration config = Configuration.getInstance();
		String baseDir = config.getProperty("MobileEngine.InstallationPath");
		String msdDescriptionFromWebConsole = applicationInfo.getDescription();
		
		// Buffer for copying .properties entries; each read is capped at N bytes.
		int N = 4096;
		byte [] buf = new byte[N];
		boolean descriptionFound = false;
		// iterate over files in ZIP archive looking for manifest, resource bundles and Smart Sync meta data
		while( warFileEntries.hasMoreElements() ) {
			ZipEntry warFileEntry = (ZipEntry) warFileEntries.nextElement();
			String ResourceBundleName = "";
			// Lowercased language such as "de", used below as the suffix "_de" to find the
			// matching resource bundle.
			String language = Configuration.getInstance().getProperty("MobileEngine.Sync.Language", "").toLowerCase();
			String currentEntryName = warFileEntry.getName();
			// file entry of interest
			if( currentEntryName.toLowerCase().endsWith("meta-inf/manifest.mf")== true) {
				// Strips the directory part, so "META-INF/MANIFEST.MF" becomes "MANIFEST.MF",
				// written directly under the installation path and then read as key/value pairs.
				currentEntryName = currentEntryName.substring(currentEntryName.lastIndexOf("/") + 1, currentEntryName.length());
				File tempFile = IOUtils.extractZipFile(zip, warFileEntry, baseDir + File.separator + currentEntryName);
				Properties manifestfile = new Properties();
				trace.log(80, "Evaluation manifest file ''{0}''", tempFile.getAbsolutePath());
				FileInputStream fis = new FileInputStream(new File(tempFile.getAbsolutePath()));
				manifestfile.load(fis);
				fis.close();
	 			String applClassname = manifestfile.getProperty("ApplicationClass");
	 			applicationInfo.setTargetClassname(applClassname);
				trace.log(80, "The class that implement the Application interface: ''{0}''", applClassname );
			}//manifest.mf
			// Once a language-matching bundle has supplied a title, descriptionFound stops all
			// further bundle processing.
			if( !descriptionFound && currentEntryName.endsWith(".properties") == true) {
				// The bundle is written to the working directory under its bare file name and
				// deleted after it has been read.
				currentEntryName = currentEntryName.substring(currentEntryName.lastIndexOf("/") + 1, currentEntryName.length());
				File tempFile = new File( currentEntryName);
				InputStream is = zip.getInputStream(warFileEntry);
				BufferedInputStream bis = new BufferedInputStream(is);
				FileOutputStream fos = new FileOutputStream(tempFile.getAbsolutePath());
				BufferedOutputStream bos = new BufferedOutputStream(fos);
				int sz = (int)(warFileEntry.getSize());
				// Copying is bounded by the entry size: for 10000 bytes the reads are 4096, 4096
				// and 1808, after which sz reaches 0 and the loop ends.
				for (int ln=0; sz>0 && (ln=bis.read(buf, 0, Math.min(N, sz))) != -1; sz -= ln) {
					bos.write(buf, 0, ln);
		        }
				bos.flush();
				bos.close();
				fos.close();
				bis.close();
				trace.log(80, "JspApplicationType.install: trying to get description out of ResourceBundle:" + tempFile.getAbsolutePath() );
				log.addLogEntry("JspApplicationType.install: trying to get description out of ResourceBundle:" + tempFile.getAbsolutePath() );
				// The marker must start at index 2 or later; with language "de",
				// "messages_de.properties" has "_de" at index 8 and matches.
				if (currentEntryName.indexOf("_"+ language) > 1) {
					// Resource Bundle for actual Language found -> update the MSD
					String desc = readProperties(tempFile.getAbsolutePath()).getProperty("TITLE");;
	 	        	applicationInfo.setDescription(desc);
					trace.log(80, "JspApplicationType.install: Title out of language matching ResourceBundle is " + desc);
					log.addLogEntry("JspApplicationType.install: Title out of language matching ResourceBundle is " + desc);
					// continue skips the rest of the loop body for this entry, including the Smart
					// Sync check and the description fallback below.
					if (desc != null && desc != " ") {
					 // Description was found in matching locale resource bundle -> stop searching
						log.addLogEntry("JspApplicationType.install: Description is set, stopped searching for ResourceBundle" );
						trace.log(80, "JspApplicationType.install: Description is set, stopped searching for ResourceBundle" );
 						trace.log(80, "JspApplicationType.install: Deletion status of " + tempFile.getAbsolutePath() + " is " + new File (tempFile.getAbsolutePath()).delete());
 						descriptionFound = true;
 						continue;
					}
				} else if (((currentEntryName.indexOf("_") > 1)) && (currentEntryName.indexOf("language") == -1)){
					// ResourceBundle for a foreign language, skipped (.language is a generic supplement, that we want to get)
					trace.log(80, "JspApplicationType.install: Skipping " + currentEntryName );
					log.addLogEntry("JspApplicationType.install: Skipping " + currentEntryName);
				} else {
				// ResourceBundle not localized
 					String desc = readProperties(tempFile.getAbsolutePath()).getProperty("TITLE");
	 	        	applicationInfo.setDescription(desc);
					if ((desc != null) && (desc.length() != 0) && (desc != " ")){
 						trace.log(80, "JspApplicationType.install: found a general title " + desc + " in file " + tempFile.getAbsolutePath() );
						log.addLogEntry("JspApplicationType.install: found a general title " + desc + " in file " + tempFile.getAbsolutePath() );
					}
				}
				log.addLogEntry("JspApplicationType.install(File warFile): Deletion status of " + tempFile.getAbsolutePath() + " is " + new File (tempFile.getAbsolutePath()).delete());
				trace.log(80, "JspApplicationType.install(File warFile): Deletion status of " + tempFile.getAbsolutePath() + " is " + new File (tempFile.getAbsolutePath()).delete());
			}//*.properties
						
			// Smart Sync meta data is included in the war file. find merepmeta.xml 
			//and deploy it
			if (currentEntryName.toLowerCase().endsWith("merepmeta.xml")) {
				log.addLogEntry("JspApplicationType.install(File warFile): Found merepmeta.xml in .war archive of application " + applicationInfo.getName() );
				trace.log(80, "JspApplicationType.install(File warFile): Found merepmeta.xml in .war archive of application " + applicationInfo.getName() );				
				// Smart Sync is assumed only when the shared user has a conversation id and the
				// application has more than that one id.
				ConversationId convidShared = ConversationIdHandler.getInstance().getConversationId(applicationInfo, UserManagerImpl.getSharedUser());
				ConversationId [] cis = ConversationIdHandler.getInstance().getAllConversationIdsForApplication(applicationInfo);
				if (convidShared != null && cis.length > 1) {
														//We have more then just the shared ID here so we can assume
														//Smart sync being used.
					applicationInfo.setUsingSmartSync(true);
					SmartSyncAdapter smartSyncAdapter;
					try {
						// The adapter is a configured singleton; the context is switched to this
						// application before the metadata stream is processed. Errors are logged
						// and installation continues.
						smartSyncAdapter = (SmartSyncAdapter)Configuration.getInstance().getSingletonInstanceForType("MobileEngine.Sync.SmartSync.SmartSyncAdapterImpl");
						ApplicationManager.getInstance().switchSmartSyncContext(null, applicationInfo, true);
						smartSyncAdapter.processMetaData(convidShared.getId(), zip.getInputStream(warFileEntry));
					} catch (Exception e) {
						trace.logException(50, "Error while Smart Sync processes meta data. ", e, true);
					} 
				} else {
					trace.log(50, "No shared conversation id available to deploy Smart Sync meta data");
				}
			}
			
			// Applied after every entry, so an empty description set by a bundle is replaced at
			// once by the web console description or, failing that, the name, e.g. "Orders".
			if (applicationInfo.getDescription() == null || applicationInfo.getDescription().length() == 0 || applicationInfo.getDescription() == " ") {
				if (!("".equals(msdDescriptionFromWebConsole)) && ( msdDescriptionFromWebConsole != null)) {
					applicationInfo.setDescription(msdDescriptionFromWebConsole);
				} else {
					applicationInfo.setDescription(applicationInfo.getName());					
				}
			}
		}//while over war-Entries
	zip.close();
	}
	
	/**
	 * Downloads unless the descriptor says the file is already present; download and move failures
	 * both raise code 7.
	 */
	private File downloadInstallationFile(String source, MobileSolutionDescriptor applicationInfo, File warFile) throws InstallationException {
		if (applicationInfo.isInstallationFileAlreadyDownloaded() == false) {
			// Installation file not already downloaded
			log.addLogEntry( "Retrieving application " + applicationInfo.getName() + " from  " + source );		
			try {			
				DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION,"DOWNLOADING", 
							" " + applicationInfo.getName() + " " + applicationInfo.getVersion() + ": " + applicationInfo.getDescription() );
				downloadWarFile(source, warFile.getAbsolutePath());
				log.addLogEntry( "JspApplicationType.install: downloaded installation file to: " + warFile.getAbsolutePath());
			} catch (Exception e) {
				DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION,"FAILEDTOINST", null );
				DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_INSTALLATION,"xmsg_FAILEDTODOWNLOAD", " " + source );				
				log.addLogEntry( e.getMessage());
				log.addLogEntry( "JspApplicationType.install: Failed to download installation file from " + source );
				throw new InstallationException(7, null, null);
			}
		} else {
			// Installation file already available locally: move it into the directory of the target .war file
			log.addLogEntry( "Retrieving JSP application " + applicationInfo.getName() + " from  " + applicationInfo.getCustomizingValueForKey("LOCALPATH") );
			// The file named by the LOCALPATH customizing value is moved into the webapps
			// directory and keeps its name, e.g. "/tmp/Orders_1.war" becomes
			// ".../webapps/Orders_1.war", which is returned instead of warFile.
			File newfile = new File(applicationInfo.getCustomizingValueForKey("LOCALPATH"));
			if (IOUtils.moveFileToDirectory(newfile, new File(warFile.getParent()))) {
				log.addLogEntry( "JspApplicationType.install: copied installation file to: " + warFile.getParent().concat(File.separator).concat(newfile.getName()));
				return new File(warFile.getParent().concat(File.separator).concat(newfile.getName()));
			} else {
				throw new InstallationException(7, null, null);
			}	
		}
		return warFile;		
	}
	
	/**
	 * Copies every entry gathered in the shared log into an install log named after the
	 * application and hands it to the deployment inbox.
	 */
	private void putDeploymentInstallLogToInbox(MobileSolutionDescriptor applicationInfo) {
		DeploymentInstallLog d = new DeploymentInstallLog(applicationInfo.getName());
		d.appendLines( log.getLogEntries());
		DeploymentInbox.getInstance().setApplicationLog(d);
	}


	/**
	 * Only sets the static flag on Home; no restart happens in this method.
	 */
	public void restartDevice() {
		Home.RESTART_CLIENT=true;
	}

}
