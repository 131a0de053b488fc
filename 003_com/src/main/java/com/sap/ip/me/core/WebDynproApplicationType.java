package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.services.Log;
import com.sap.ip.me.api.smartsync.SmartSyncException;
import com.sap.ip.me.spi.smartsync.SmartSyncAdapter;
import com.sap.ip.me.xmlParser.MIXMLEventHandler;
import com.sap.ip.me.xmlParser.MIXMLEventHandlerManager;
import com.sap.ip.me.xmlParser.MIXMLParser;
import com.sap.ip.me.xmlParser.MIXMLTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Stack;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * ApplicationType that supports the installation of WebDynpro applications, packaged into an
 * .ear file.
 * The file is downloaded from a URL, or an url of a NWA protected resource (meContainerSync).
 * The installer then extracts the project name from the application.xml and the application name
 * from the portalapp.xml contained within the .ear file, and saves these names in the MSD object.
 */
public class WebDynproApplicationType implements ApplicationType {
  private InstallationLog log = new InstallationLog("LOG");
  static final Trace trace = Trace.getInstance("MI/Deployment");
  /**
   * The parsers keep per-parse state in fields and are reused for every install on this instance.
   * Two installs on one instance must not parse at the same time.
   */
  private final ApplicationNameParser applicationNameParser = new ApplicationNameParser();
  private final ProjectNameParser projectNameParser = new ProjectNameParser();

  /**
   * Retrieve from the given source the .ear file of the application and deploy it
   * with the WebDynpro deployer.
   *
   * @param source
   *                   the download link; must start with http or file.
   * @param application
   *                   an MobileSolutionDescriptor containing information about the application
   */
  public void install(String source, MobileSolutionDescriptor application)
      throws InstallationException {

    DeploymentMessages.getInstance().addMessage(
        DeploymentMessages.TYPE_INSTALLATION,
        "DOWNLOADING",
        new StringBuffer().append(" ").append(application.getName()).append(" ").append(
            application.getVersion()).append(": ").append(application.getDescription())
            .toString());

    this.log.addLogEntry(new StringBuffer().append("Retrieving application ").append(
        application.getName()).append(" from  ").append(source).toString());

    if (trace.isLogging(80))
      trace.log(80, new StringBuffer().append(
          "Installation: Link sent from backend is ").append(source).toString());

    // Taken from the link only to name the downloaded file. The project name that is deployed is
    // read from application.xml later, and the file is renamed to it.
    String wdProjectName = determineFilenameForDownload(source, application);
    String urlString = determineUrl(source);

    // installation of the .ear file:
    // file is downloaded from the given source to the webapps folder
    // file is renamed to the project name
    // file is deployed.
    File fileIn = new File(
        wdProjectName.concat(".ear"));

    String webappsfolder = new StringBuffer().append(
        Configuration.getInstance().getProperty("MobileEngine.InstallationPath"))
        .append(File.separator).append("webapps").append(File.separator).toString();

    // Example: installation path "/me" gives "/me/webapps/project.ear".
    File earFile = new File(webappsfolder.concat(fileIn.getName()));

    if (trace.isLogging(90)) {
      trace.log(90,
          new StringBuffer().append("WebDynproApplicationType.install: webappsfolder is ")
              .append(webappsfolder).toString());
      trace.log(90, new StringBuffer().append(
          "WebDynproApplicationType.install: File for downloading .ear file is ").append(
          earFile.getAbsolutePath()).toString());
    }
    try {
      // download the .ear file to the webapps folder
      earFile = downloadWarFile(application, urlString, earFile);
    } catch (Exception f) {
      // The download may have left a partial file behind. It is removed, or queued for cleanup,
      // before failing.
      deleteFile(earFile);

      DeploymentMessages.getInstance().addMessage(
          DeploymentMessages.TYPE_INSTALLATION,
          "FAILEDTOINST",
          null);
      DeploymentMessages.getInstance().addMessage(
          DeploymentMessages.TYPE_INSTALLATION,
          "xmsg_FAILEDTODOWNLOAD",
          " ".concat(urlString));

      this.log.addLogEntry(f.getMessage());
      this.log.addLogEntry("WebDynproApplicationType.install: failed");

      if (trace.isLogging(50)) {
        trace.logException(new StringBuffer().append(
            "Installation: Failed to download installation file from ").append(urlString)
            .toString(), f, true);
      }
      // Same exception as for a rejected link in determineUrl and a failed local move in
      // downloadWarFile.
      throw new InstallationException(7, null, null);
    }

    DeploymentMessages.getInstance().addMessage(
        DeploymentMessages.TYPE_INSTALLATION,
        "INSTALLING",
        new StringBuffer().append(" ").append(application.getName()).append(" ").append(
            application.getVersion()).append(": ").append(application.getDescription())
            .toString());

    // read out information from the .ear file
    // this must come after the downloading, as the information is read out from the .ear file
    try {
      this.readOutWebDynproInformation(application, earFile);
      // A name is null when its entry is missing from the archive or when parsing failed. The
      // parsers log such errors and return null.
      if (application.getWebDynproProjectName() == null
          || application.getWebDynproApplicationName() == null)
        throw new InstallationException(
            "Problem during parsing of the XML file to receive project name and application name",
            null);
    } catch (IOException ioexc) {
      deleteFile(earFile);
      this.writeInstallFailureToDeplLog(ioexc.getMessage());
      throw new InstallationException(
          "Cannot read out zip file, to get project name and application name",
          ioexc);
    }

    // rename: rename the earFile file name to the value of the application.getWebDynproProjectName()
    earFile = renameEarFileToProjectName(application, earFile);

    // Runs after the rename, so the deployer sees projectname.ear whenever renaming succeeded.
    callWebDynproDeployer(earFile);
    // Reached only when the deployer call returned without an exception.
    this.log.sendToR3();

    // Visibility is set last, so a failed installation leaves it unchanged.
    setMSDVisibility(application);
  }

  /**
   * Uninstall the WebDynpro application.
   *
   */
  public void uninstall(MobileSolutionDescriptor application)
      throws InstallationException {
    boolean success = false;

    DeploymentMessages.getInstance().addMessage(
        DeploymentMessages.TYPE_DEINSTALLATION,
        "UNINSTALLING",
        new StringBuffer().append(" ").append(application.getName()).append(" ").append(
            application.getVersion()).append(" ").append(application.getDescription())
            .toString());

    String installationDirectory = Configuration.getInstance().getProperty(
        "MobileEngine.InstallationPath");
    trace.log(90, new StringBuffer().append(
        "WebDynproType.uninstall: application ").append(application.getName()).append(
        " ").append(application.getVersion()).append(" ").append(
        application.getDescription()).toString());

    try {
      Class wdDeployer = Class.forName("com.sap.ide.webdynpro.tomcat.deploy.WDDeployer");

      // Same static lookup as in callWebDynproDeployer: undeploy(installation directory, project
      // name). The project name is the one stored in the MSD during installation.
      Method method = wdDeployer.getMethod("undeploy", new Class[] {
          stringClass == null ? (stringClass = classForName("java.lang.String"))
              : stringClass,
          stringClass == null ? (stringClass = classForName("java.lang.String"))
              : stringClass });
      Object param[] = {
          installationDirectory,
          application.getWebDynproProjectName() };
      method.invoke(null, param);
      // Every failure above throws, so reaching this line means undeploy returned normally.
      success = true;

    } catch (IllegalAccessException exIllegal) {
      writeUnInstallFailureToDeplLog(exIllegal.getMessage());
      throw new InstallationException("WebDynpro Installer call IllegalAccessException",
          exIllegal);
    } catch (InvocationTargetException exTarget) {
      writeUnInstallFailureToDeplLog(exTarget.getMessage());
      throw new InstallationException("WebDynpro Installer call InvocationTargetException",
          exTarget);
    } catch (NoSuchMethodException exMethod) {

      writeUnInstallFailureToDeplLog(exMethod.getMessage());
      throw new InstallationException("WebDynpro Installer call NoSuchMethodException",
          exMethod);
    } catch (ClassNotFoundException ex) {

      writeUnInstallFailureToDeplLog(ex.getMessage());
      trace.log(50,
          "WebDynpro runtime not available: application requires WebDynpro runtime", ex);
      throw new InstallationException("ClassNotFoundException", ex);
    }

    if (success) {
      try {
        // A failed registry write is only logged. The uninstall still counts as done.
        ApplicationManager.getInstance().saveMobileSolutionDescriptors();
      }      catch (IOException ioex){
        Log.logException("Cannot write registry", ioex, true);
      }
    } else {
      DeploymentMessages.getInstance().addMessage(
      DeploymentMessages.TYPE_DEINSTALLATION,
      "UNINSTALLATIONFAILURE",
      null);
      throw new InstallationException(
          6,
          null,
          null);
    }
  }

  /**
   * Convenience method to get an identifier for the application type
   *
   * @return String identifier as used in the Mobile Engine to distinguish
   *         between different application types. e.g. the WebDynpro application type
   *         will return the String "WEBDYNPRO"
   */
  public String toString() {
    return "WEBDYNPRO";
  }

  /**
   * Convenience method that reads the HOMEPAGE.INVISIBLE property of the MSD and
   * sets the MSD visibility accordingly.
   *
   * @param application
   *           the MobileSolutionDescriptor for the application.
   */
  private void setMSDVisibility(MobileSolutionDescriptor application) {
    // Only the value "X", in either case, hides the application. Any other value makes it visible.
    if ((application.getPropertyValueForKey("HOMEPAGE.INVISIBLE"))
        .equalsIgnoreCase("X")) {
      application.setVisible(false);
    } else {
      application.setVisible(true);
    }
  }

  /**
   * Call the external WebDynpro Deployer
   *
   * @param earFile
   *                                 the downloaded ear file, including path,
   *                                 to use the WebDynpro Deploying tool.
   * @throws InstallationException
   */
  private void callWebDynproDeployer(File earFile) throws InstallationException {

    // the WebDynpro deployer may not be available at runtime
    try {

      // use class reflection to make the call to the external "wdDeployer"
      Class wdDeployer = Class.forName("com.sap.ide.webdynpro.tomcat.deploy.WDDeployer");
      // Reflection keeps the WebDynpro runtime optional. deploy(String, String) is invoked with a
      // null target, so it must be static. It takes the installation path and the absolute path of
      // the .ear.
      Method method = wdDeployer.getMethod("deploy", new Class[] {
          stringClass == null ? (stringClass = classForName("java.lang.String"))
              : stringClass,
          stringClass == null ? (stringClass = classForName("java.lang.String"))
              : stringClass });
      Object param[] = {
          Configuration.getInstance().getProperty(
              "MobileEngine.InstallationPath"),
          earFile.getAbsolutePath() };
      method.invoke(null, param);

      // The .ear is removed only after a successful deploy. On IllegalAccess, InvocationTarget and
      // NoSuchMethod failures it stays in the webapps folder.
      deleteFile(earFile);

    } catch (IllegalAccessException exIllegal) {
      this.writeInstallFailureToDeplLog(new StringBuffer().append(exIllegal.getClass().getName())
          .append(" : ").append(exIllegal.getMessage()).toString());
      throw new InstallationException(
          new StringBuffer().append("Problems during call of external WebDynpro Installer because of: ")
              .append(exIllegal.getClass().getName()).toString(), exIllegal);
    } catch (InvocationTargetException exTarget) {
      this.writeInstallFailureToDeplLog(new StringBuffer().append(exTarget.getClass().getName()).append(" : ").append(
          exTarget.getMessage()).toString());
      throw new InstallationException(
          new StringBuffer().append("Problems during call of external WebDynpro Installer beacuse of : ")
              .append(exTarget.getClass().getName()).toString(), exTarget);
    } catch (NoSuchMethodException exMethod) {
      this.writeInstallFailureToDeplLog(new StringBuffer().append(exMethod.getClass().getName()).append(" : ").append(
          exMethod.getMessage()).toString());
      throw new InstallationException("Problems during call of external WebDynpro Installer, method not found: ", exMethod);
    } catch (ClassNotFoundException ex) {
      // Without the runtime the file can never be deployed, so it is removed here.
      deleteFile(earFile);

      trace.log(50,
          "WebDynpro runtime not available: application requires WebDynpro runtime",
          ex);
      this.writeInstallFailureToDeplLog(new StringBuffer().append(ex.getClass().getName())
          .append(" : ").append(ex.getMessage()).toString());
      throw new InstallationException("ClassNotFoundException: WebDynpro Runtime not available", ex);
    }
  }

  /**
   * Convenience method to write messages to the deployment log.
   *
   * @param errorMessage
   *           message to display in the log.
   */
  private void writeInstallFailureToDeplLog(String errorMessage) {
    DeploymentMessages.getInstance().addMessage(
      DeploymentMessages.TYPE_INSTALLATION,
      "FAILEDTOINST",
      errorMessage);
  }

  /**
   * Convenience method to write messages to the deployment log.
   *
   * @param errorMessage
   *           message to display in the log.
   */
  private void writeUnInstallFailureToDeplLog(String errorMessage) {
    DeploymentMessages.getInstance().addMessage(
      DeploymentMessages.TYPE_DEINSTALLATION,
      "UNINSTALLATIONFAILURE",
      errorMessage);
  }

  /**
   * Convenience method to rename the file downloaded to the webapps folder
   * to projectname.ear
   *
   * @param application
   *            the MobileSolutionDescriptor for the webDynpro application
   * @param fileIn
   *            the file of the .ear file downloaded to the webapps folder
   * @return
   *           returns the renamed .ear File, or the original file if renaming failed
   */
  private File renameEarFileToProjectName(MobileSolutionDescriptor application, File fileIn) {
    File file2 = new File(fileIn.getParent(), application.getWebDynproProjectName().concat(".ear"));
    // Falls back to the downloaded name if the project name from application.xml would put the
    // file outside the webapps folder (for example through ".." or separators), or if renameTo
    // fails. The deployer then gets the unrenamed file.
    if (!isDirectlyInFolder(file2, fileIn.getAbsoluteFile().getParentFile())
        || !fileIn.renameTo(file2))
    {
      trace.log(50, new StringBuffer().append("Could not rename ").append(
          fileIn.getAbsolutePath()).append(" to ")
          .append(file2.getAbsolutePath()).toString());
      return fileIn;
    } else {
      return file2;
    }
  }

  /**
   * Checks whether the given file lies directly within the given folder.
   */
  private static boolean isDirectlyInFolder(File file, File folder) {
    if (folder == null) {
      return false;
    }
    try {
      // Canonical forms resolve ".", ".." and symbolic links, so a name that only looks local is
      // still caught. Any IOException counts as not inside.
      return folder.getCanonicalFile().equals(file.getCanonicalFile().getParentFile());
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Convenience method to download the .ear file to the webapps folder
   * @param msd
   *           the MobileSolutionDescriptor for the webdynpro application
   * @param url
   *           the url where the webdynpro .ear file is located
   * @param earfile
   *           the name of the downloaded .ear file in the webapps folder
   *
   * @throws InstallationException
   */
  private File downloadWarFile(MobileSolutionDescriptor msd, String url, File earfile)
      throws Exception {

    if (!msd.isInstallationFileAlreadyDownloaded()) {
      this.log.addLogEntry(new StringBuffer().append("Retrieving application ").append(
          msd.getName()).append(" from  ").append(url).toString());
      SyncSettings.updateSystemProxySettings();
      IOUtils.httpGet(url, earfile.getAbsolutePath());
      return earfile;
    }
    // else:
    // use local file .ear file as installation input:
    this.log.addLogEntry(new StringBuffer().append("Retrieving application ").append(
        msd.getName()).append(" from  ").append(
        msd.getCustomizingValueForKey("LOCALPATH"))
        .toString());

    java.io.File newfile = new java.io.File(msd
        .getCustomizingValueForKey("LOCALPATH"));
    // move the file (the download to WebdynproProjectName.ear is not needed)
    if (IOUtils.moveFileToDirectory(newfile, new File(earfile.getParent()))) {
      this.log.addLogEntry(new StringBuffer().append(
          "JspApplicationType.install: copied installation file to: ").append(
          earfile.getParent().concat(File.separator).concat(newfile.getName()))
          .toString());

      return new File(earfile.getParent().concat(File.separator).concat(
          newfile.getName()));
    }
    // else:
    throw new InstallationException(
        7,
        null, null);
  }

  /**
   * Convenience method to determine the valid Url
   */
  private String determineUrl(String source) throws InstallationException {
    String urlString = null;
    if (source.startsWith("http") || source.startsWith("HTTP")
        || source.toLowerCase().startsWith("file")) {
      urlString = source;
    } else {
      DeploymentMessages.getInstance().addMessage(
          DeploymentMessages.TYPE_INSTALLATION,
          "FAILEDTOINST",
          null);
      DeploymentMessages.getInstance().addMessage(
          DeploymentMessages.TYPE_INSTALLATION,
          "xmsg_FAILEDTODOWNLOAD",
          source);

      AppLog
          .getInstance("MI/Core")
          .log(50,
              new StringBuffer().append(
                  "Installation: Failed to download installation file because download link sent was: ").append(
                  source).toString());
      throw new InstallationException(
          7,
          null,
          null);
    }
    return urlString;
  }

  /**
   * Convenience method to delete a file. If the file cannot be deleted now,
   * the name of the file is written to the cleanup list.
   */
  private void deleteFile(File currentFile) {
    if (!currentFile.delete()) {
      // The path is followed by File.pathSeparator, which separates entries in the cleanup list.
      CleanupListWriter.writeToFile(currentFile.getAbsolutePath().concat(File.pathSeparator));
    }
  }

  /**
   * Convenience method to extract the filename for downloading the .ear file
   * This differs, depending on whether or not NWA is used.
   *
   */
  private String determineFilenameForDownload(String source, MobileSolutionDescriptor msd) {

    String meContainerSync = "meContainerSync";
    boolean nwaUsed = (source.indexOf(meContainerSync) > -1) ? true : false;

    // NWA used: the filename is the value of the Application= parameter
    if (nwaUsed) {
      String app = "Application=";
      int index = (source.indexOf(app));
      // NWA links carry the file name as the value of "Application=", ending at the next '&'. A
      // link with no '&' after that parameter makes substring throw
      // StringIndexOutOfBoundsException.
      return source.substring(index + app.length(), source.indexOf('&', index));
    }

    // else: NWA not used, strip version + "_" and the extension from the file part of the url, e.g. file://localhost/xxx/1.0_project.ear
    int lastIndexOfSlash = source.lastIndexOf("/");
    // get version from msd
    String version = msd.getVersion();
    version = new StringBuffer().append(version).append("_").toString();
    // The last four characters are dropped as the extension, so the link must end in a
    // four-character suffix such as ".ear".
    String projectString = source.substring(lastIndexOfSlash + 1, source.length() - 4);
    String wdProjectName = projectString.substring(version.length(),
        projectString.length());
    return wdProjectName;
  }

  /**
   * @param msd
   *           the msd to complete with information from the .ear file
   * @param earFile
   *           the ear file downloaded to the webapps folder
   *
   * @throws IOException
   *           if any extraction or I/O operation fails
   */
  private void readOutWebDynproInformation(MobileSolutionDescriptor msd, File earFile)
      throws IOException {

    String baseDir = Configuration.getInstance().getProperty(
        "MobileEngine.InstallationPath");
    String applicationName = null;
    String projectName = null;
    File tempFile = null;

    ZipFile zip = new ZipFile(earFile);
    // zipentry represents .wda and application.xml
    // start: walk through outer zip file:
    Enumeration entries = zip.entries();
    String installationFolder = "";
    while (entries.hasMoreElements()) {
      // get currentEntry from the ear zip file:
      java.util.zip.ZipEntry ze = (java.util.zip.ZipEntry)entries.nextElement();
      String currentEntryName = ze.getName();
      // check whether there is a file called "application.xml"
      if (currentEntryName.toLowerCase().endsWith("application.xml")) {
        // shorten file name
        currentEntryName = currentEntryName.substring(currentEntryName
            .lastIndexOf("/") + 1, currentEntryName.length());
        // use path of workfolder and name of file
        tempFile = IOUtils.extractZipFile(zip, ze, baseDir + File.separator + "work"
            + File.separator + currentEntryName);
        // tempFile contains the applicationXMLFile extracted from the .ear zip
        if (trace.isLogging(80))
          trace.log(80, "Evaluation Application.xml file ''{0}''", tempFile
              .getAbsolutePath());
        // get projectname
        projectName = getProjectName(tempFile);
        // delete Application.xml not needed any more
        deleteFile(tempFile);
        // check whether there is a file called "*.wda"
      } else if (currentEntryName.endsWith(".wda")) {
        // use just filename for wda file
        currentEntryName = currentEntryName.substring(currentEntryName.lastIndexOf("/") + 1, currentEntryName.length());
        File tempWdaFile = IOUtils.extractZipFile(zip, ze, baseDir + File.separator + "work" + File.separator + currentEntryName);
        // Each .wda is opened as a zip archive of its own. Archives nested inside it are not
        // searched.
        ZipFile wdaFile = new ZipFile(tempWdaFile);
        Enumeration wdaEntries = wdaFile.entries();
        // search for portalapp.xml
        while (wdaEntries.hasMoreElements()) {
          // get next entry from the wda
          ZipEntry wdaEntry = (java.util.zip.ZipEntry) wdaEntries.nextElement();
          String wdaCurrentEntryName = wdaEntry.getName();
          // This is a case-sensitive suffix match, and the last matching portalapp.xml determines
          // the application name.
          if (wdaCurrentEntryName.endsWith("portalapp.xml")) {
            // use just filename
            wdaCurrentEntryName = wdaCurrentEntryName.substring(
                wdaCurrentEntryName.lastIndexOf("/") + 1, wdaCurrentEntryName.length());
            tempFile = IOUtils.extractZipFile(wdaFile, wdaEntry, baseDir
                + File.separator + "work" + File.separator + wdaCurrentEntryName);
            applicationName = getApplicationName(tempFile);
            // delete portalapp.xml not needed any more
            deleteFile(tempFile);
            // wdaFile is still open at this point. Where the platform refuses to delete open
            // files, deleteFile puts the path on the cleanup list instead.
            deleteFile(tempWdaFile);
          } else if (wdaCurrentEntryName.toLowerCase().endsWith("merepmeta.xml")) {
            // the WDA archive contains smart sync metadata
            log.addLogEntry("WebDynproApplicationType.install(File warFile): Found "
                + "merepmeta.xml" + " in .war archive of application "
                + msd.getName());
            if (trace.isLogging(80)) {
              trace.log(80, "WebDynproApplicationType.install(File warFile): Found "
                  + "merepmeta.xml" + " in .war archive of application "
                  + msd.getName());
            }
            // mark the msd as using smart sync
            msd.setUsingSmartSync(true);

            final SmartSyncAdapter smartSyncAdapter = (SmartSyncAdapter) Configuration.getInstance()
                .getSingletonInstanceForType("MobileEngine.Sync.SmartSync.SmartSyncAdapterImpl");

            MetaDataBackupHelper msdBackup = new MetaDataBackupHelper();
            msdBackup.saveMetaDataCopyForMSD(msd.getName(), wdaFile, wdaEntry);

            // get the shared conversation id for this MSD
            ConversationId sharedConversationId = ConversationIdHandler.getInstance().getConversationId(msd, UserManagerImpl.getSharedUser());

            // switch SmartSyncContext so that meta data can be processed
            try {
              // run the metadata processing for this MSD
              ApplicationManager.getInstance().switchSmartSyncContext(null, msd, true);
              // The entry is read again through a new stream from the .wda. This does not depend
              // on the backup copy saved above.
              smartSyncAdapter.processMetaData(sharedConversationId.getId(), wdaFile.getInputStream(wdaEntry));
            } catch (SmartSyncException e) {
              final String message = "Error while processing Smart Sync meta data. ";
              trace.logException(10, message, e, true);
              // The checked SmartSyncException leaves as an unchecked exception carrying only the
              // message text. The IOException handler in install does not catch it.
              throw new RuntimeException(new StringBuffer().append(
                  "Error while processing Smart Sync meta data. ").append(e.getMessage()).toString());
            }
          }
        }
        deleteFile(tempWdaFile);
        if (tempFile != null) {
          deleteFile(tempFile);
        }
        wdaFile.close();
      }
    }
    zip.close();

    // Either name stays null when its file is absent or could not be parsed, and install rejects
    // that.
    msd.setWebDynproApplicationName(applicationName);
    msd.setWebDynproProjectName(projectName);
  }

  /**
   * Convenience method to get the name of the application from the portalapp.xml file inside
   * the .wda file
   *
   * @param tempFile
   *            the portalapp.xml file in the temporary directory
   * @return
   *            returns the application name
   * @throws IOException
   */
  private String getApplicationName(File tempFile) throws IOException {

    return applicationNameParser.parse(new FileInputStream(tempFile));
  }

  /** Parses the application name from the given portalapp.xml stream. */
  static String _getApplicationNameFromXmlFile(InputStream xmlStream) throws IOException {
    return new ApplicationNameParser().parse(xmlStream);
  }

  /**
   * Convenience method to get the name of the project from the application.xml file inside
   * the .ear file
   *
   * @param tempFile
   *            the Application.xml file in the temporary directory
   * @return
   *            returns the project name
   * @throws IOException
   */
  private String getProjectName(File tempFile) throws IOException {
    return projectNameParser.parse(new FileInputStream(tempFile));
  }

  /** Parses the project name from the given application.xml stream. */
  static String _getProjectNameFromXmlFile(InputStream xmlStream) throws IOException {
    return new ProjectNameParser().parse(xmlStream);
  }

  /**
   * Event-driven parser that reads the text of application/display-name from application.xml. A
   * root element other than <application> is rejected.
   */
  private static final class ProjectNameParser {

    static final String E_APPLICATION = "application";

    static final String E_DISPLAY_NAME = "display-name";

    private final MIXMLEventHandler ROOT = new MIXMLEventHandler() {

      public final MIXMLEventHandler getNextHandler (Object context, char[] localName, int start, int length) {
        if (MIXMLTools.equals(localName, start, length, E_APPLICATION)) {
          return APPLICATION;
        }
        return super.throwIllegalNextElement("root", localName, start, length);
      }

      public final MIXMLEventHandler getPrevHandler (Object context) {
        return this;
      }

      public String toString(){
        return "ROOT";
      }
    };

    private final MIXMLEventHandler APPLICATION = new MIXMLEventHandler() {

      public final  MIXMLEventHandler getNextHandler (Object context, char[] localName, int start, int length) {
        if (MIXMLTools.equals(localName, start, length, E_DISPLAY_NAME)) {
          return DISPLAY_NAME;
        }

        // ignore all other elements
        DUMMY.setPrevHandler(context, this);
        return DUMMY;
      }

      public final  MIXMLEventHandler getPrevHandler (Object context) {
          return this;
      }

      public String toString() {
      return "APPLICATION";
      }
    };

    private final MIXMLEventHandler DISPLAY_NAME = new MIXMLEventHandler() {

      public final  MIXMLEventHandler getNextHandler (Object context, char[] localName, int start, int length) {
        DUMMY.setPrevHandler(context, this);
        return DUMMY;
      }

      public final  MIXMLEventHandler getPrevHandler (Object context) {
        return APPLICATION;
      }

      public String toString() {
        return "DISPLAY_NAME";
      }

      public void characters( Object context, char[] ch, int start, int length) {
        // Each characters call replaces the stored value, so the last text chunk of the last
        // display-name element wins.
        String projectName = String.valueOf(ch, start, length);
        ((ParserContext) context).projectName = projectName;
      }
    };

    private final MIXMLEventHandler DUMMY = new MIXMLEventHandler() {

      private final Stack previousHandlers = new Stack();

      public final MIXMLEventHandler getNextHandler (Object context, char[] localName, int start, int length) {
          // Nested unknown elements push DUMMY itself. This keeps one stack entry per open
          // element, so each end tag pops back exactly one level.
          previousHandlers.push(this);
          return this;
      }

      public final MIXMLEventHandler getPrevHandler (Object context) {
          return (MIXMLEventHandler) previousHandlers.pop();
      }

      public void setPrevHandler (Object context, MIXMLEventHandler e) {
          previousHandlers.push(e);
      }

      public String toString() {
        return "DUMMY";
      }

    };

    private MIXMLEventHandler currentHandler = null;


    private final MIXMLParser xmlParser = new MIXMLParser();
    private final ParserContext context = new ParserContext();
    private final MIXMLEventHandlerManager manager = new MIXMLEventHandlerManager(this.ROOT, this.context);


    public ProjectNameParser() {
      this.xmlParser.setContentHandler(this.manager);
    }


    String parse(InputStream xmlStream) {
      try {
        // Reset first because the parser and its context are reused between calls. Without this, a
        // document lacking display-name would return the previous document's name.
        this.context.projectName = null;
        this.xmlParser.parse(xmlStream);
      } catch (Exception e) {
        // Any parse error is logged and reported as null, which install treats as a missing name.
        trace.logException(50, "Error while parsing document: " + e, e, true);
        return null;
      }
      return this.context.projectName;
    }


    private static final class ParserContext {
      String projectName = null;
    }
  }

  /**
   * Reads the shortName attribute of application/webdynpro/applications/part from portalapp.xml.
   * The last part element seen wins.
   */
  private static final class ApplicationNameParser {

    static final String E_APPLICATION = "application";

    static final String E_WEBDYNPRO = "webdynpro";

    static final String E_APPLICATIONS = "applications";

    static final String E_PART = "part";

    private static final String A_SHORT_NAME = "shortName";

    private final MIXMLEventHandler ROOT = new MIXMLEventHandler() {

      public final  MIXMLEventHandler
        getNextHandler(Object context, char[] localName, int start, int length) {
        if (MIXMLTools.equals(localName, start, length, E_APPLICATION)) {
          return APPLICATION;
        }
        return super.throwIllegalNextElement("root", localName, start, length);
      }

      public final MIXMLEventHandler getPrevHandler (Object context) {
        return this;
      }

      public String toString(){
        return "ROOT";
      }
    };

    private final MIXMLEventHandler APPLICATION = new MIXMLEventHandler() {

      public final  MIXMLEventHandler
        getNextHandler(Object context, char[] localName, int start, int length) {
        if (MIXMLTools.equals(localName, start, length, E_WEBDYNPRO)) {
          return WEBDYNPRO;
        }
        // ignore all other elements
        DUMMY.setPrevHandler(context, this);
        return DUMMY;
      }

      public final  MIXMLEventHandler
        getPrevHandler (Object context) {
        return this;
      }

      public String toString() {
        return "APPLICATION";
      }
    };

    private final MIXMLEventHandler WEBDYNPRO = new MIXMLEventHandler() {

      public final  MIXMLEventHandler
        getNextHandler(Object context, char[] localName, int start, int length) {
        if (MIXMLTools.equals(localName, start, length, E_APPLICATIONS)) {
          return APPLICATIONS;
        }

        // ignore all other elements
        DUMMY.setPrevHandler(context, this);
        return DUMMY;
      }

      public final  MIXMLEventHandler
        getPrevHandler (Object context) {
          return APPLICATION;
      }

      public String toString() {
        return "WEBDYNPRO";
      }
    };

    private final MIXMLEventHandler APPLICATIONS = new MIXMLEventHandler() {

      public final  MIXMLEventHandler
      getNextHandler(Object context, char[] localName, int start, int length) {
        if (MIXMLTools.equals(localName, start, length, E_PART)) {
          return PART;
        }

        // ignore all other elements
        DUMMY.setPrevHandler(context, this);
        return DUMMY;
      }

      public final MIXMLEventHandler
      getPrevHandler (Object context) {
        return WEBDYNPRO;
      }

      public String toString() {
        return "APPLICATIONS";
      }
    };

    private final MIXMLEventHandler PART = new MIXMLEventHandler() {

      public final MIXMLEventHandler
      getNextHandler(Object context, char[] localName, int start, int length) {
        DUMMY.setPrevHandler(context, this);
        return DUMMY;
      }

      public void
        attribute(Object context, char[] name, int startName, int lengthName, char[] value, int startValue, int lengthValue) {

        // Only shortName is used; other attributes of part are ignored.
        if (MIXMLTools.equals(name, startName, lengthName, A_SHORT_NAME)) {
          String applicationName = String.valueOf(value, startValue, lengthValue);
          ((ParserContext)context).applicationName = applicationName;
        }
      }

      public final  MIXMLEventHandler getPrevHandler (Object context) {
        return APPLICATIONS;
      }

      public String toString() {
        return "PART";
      }
    };

    private final MIXMLEventHandler DUMMY = new MIXMLEventHandler() {

      private final Stack previousHandlers = new Stack();

      public final MIXMLEventHandler getNextHandler (Object context, char[] localName, int start, int length) {
          previousHandlers.push(this);
          return this;
      }

      public final MIXMLEventHandler getPrevHandler (Object context) {
          return (MIXMLEventHandler) previousHandlers.pop();
      }

      public void setPrevHandler (Object context, MIXMLEventHandler e) {
          previousHandlers.push(e);
      }

      public String toString() {
        return "DUMMY";
      }
    };

    private final MIXMLParser xmlParser = new MIXMLParser();
    private final ParserContext context = new ParserContext();
    private final MIXMLEventHandlerManager manager = new MIXMLEventHandlerManager(this.ROOT, this.context);



    ApplicationNameParser() {
      this.xmlParser.setContentHandler(this.manager);
    }



    String parse(InputStream xmlStream) {
      try {
        // Reset for the same reason as in ProjectNameParser.parse.
        this.context.applicationName = null;
        this.xmlParser.parse(xmlStream);
      } catch (Exception e) {
        trace.logException(50, "Error while parsing document: " + e, e, true);
        return null;
      }
      return this.context.applicationName;
    }



    static final class ParserContext {
      String applicationName = null;
    }
  }

  /**
   * Lazily cached Class object for java.lang.String, shared by both reflective lookups.
   */
  static Class stringClass;

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Turns the checked exception into an Error so classForName can be used inside expressions.
      // For java.lang.String this does not occur.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
