/*
 * Downloads and installs the member applications of an installation scenario.
 * downloadAllInstallationFiles fetches each member's file over HTTP into a "pending" folder under
 * the installation directory, then marks it downloaded and records its local path. Download
 * failures go to the shared sync log instead of being thrown. install(String, msd) accepts only
 * InstallationScenario instances, refuses to start until every member reports its file downloaded,
 * and then installs only the group returned by getNextMSDGroup. After that group installs, the
 * client installer is started for each member flagged as a client installer archive; uninstall
 * only records a deinstallation message.
 */
package com.sap.ip.me.apps;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.HttpConnectionException;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.ApplicationType;
import com.sap.ip.me.core.DeploymentMessages;
import com.sap.ip.me.core.InstallationException;
import com.sap.ip.me.core.MobileSolutionDescriptor;
import com.sap.ip.me.services.MEResourceBundleHelper;
import com.sap.ip.me.sync.OldSyncLog;
import com.sap.ip.me.utils.MeIteratorVectorImpl;
import com.sap.ip.mi.ci.ClientInstallerStarter;

import java.io.File;

public class InstallationScenarioApplicationType implements ApplicationType {

    /**
     * Shared by all calls, so download, installation and error messages from every scenario
     * collect in the same sync log.
     */
    private static OldSyncLog syncLog = OldSyncLog
            .getInstance();

    /**
     * Assigned at the start of each download run; the message lookups in
     * downloadAllInstallationFiles read it afterwards.
     */
    private static MEResourceBundle resourceBundle = null;

    /**
     * Downloads all installation files the given installation scenario. All to be installed
     * applications are downloaded into the installation directory pending.
     * 
     * @param is
     *            InstallationScenario
     * 
     * @throws InstallationException
     *             Exception
     */
    public static void downloadAllInstallationFiles(InstallationScenario is)
            throws InstallationException {

        resourceBundle = MEResourceBundleHelper.getResourceBundle();
        // The download target is the installation directory plus a separator and "pending".
        String downLoadDirectory = Configuration.getInstallationDirectory().concat(
                File.separator).concat("pending");

        File pendingDir = new File(downLoadDirectory);
        if (!pendingDir.exists()) {
            // mkdir creates only this last level, so the installation directory must already exist
            // for the downloads to land here.
            pendingDir.mkdir();
        }

        MeIteratorVectorImpl msdIterator = new MeIteratorVectorImpl(is.getUnorderedMSDList());
        while (msdIterator.hasNext()) {
            MobileSolutionDescriptor nextMSD = (MobileSolutionDescriptor) msdIterator.next();
            String url = nextMSD.getInstallationUrl();

            // An empty URL produces a log message and skips the member, which then stays not
            // downloaded.
            if ("".equals(url)) {
                syncLog.addMessage(nextMSD.getName() + " " + nextMSD.getVersion() + ": "
                        + resourceBundle.getString("xmsg_URL_NOT_PRESENT"));
                continue;
            }

            String fileextension;

            // determine the file extension for the target download file
            if (url.indexOf("APPLICATION") != -1
                    && url.indexOf("JSP") != -1) {
                fileextension = ".war";
            } else if (url.indexOf("APPLICATION") != -1
                    && url.indexOf("AWT") != -1) {
                fileextension = ".jar";
            } else if (url.indexOf("APPLICATION") != -1
                    && url.indexOf("WEBDYNPRO") != -1) {
                fileextension = ".ear";
            } else if (url.indexOf("ADDON") != -1) {
                fileextension = ".zip";
            } else {
                // Falls back to the URL's own extension: ".../files/app.zip?x=1" gives path
                // ".../files/app.zip", file name "app.zip" and extension ".zip"; a name without a
                // dot gives "".
                String path = url.indexOf('?') != -1 ? url.substring(0, url.indexOf('?')) : url;
                String fileName = path.substring(path.lastIndexOf('/') + 1);
                int dotIndex = fileName.lastIndexOf('.');
                fileextension = dotIndex != -1 ? fileName.substring(dotIndex) : "";
            }

            // Members already marked downloaded are skipped, so a repeated run fetches only what
            // is still missing.
            if (!nextMSD.isInstallationFileAlreadyDownloaded()) {
                // The local file is named after the MSD, for example pending/Foo.war for an MSD
                // named Foo with extension ".war".
                String localPath = downLoadDirectory.concat(File.separator).concat(
                        nextMSD.getName().concat(fileextension));

                try {
                    IOUtils.httpGet(nextMSD.getInstallationUrl(), localPath);
                    syncLog.downloadApp(nextMSD.getName() + " " + nextMSD.getVersion() + ": "
                            + nextMSD.getDescription());
                    // Only a successful httpGet reaches this line, and the flag it sets is what
                    // allMSDsAreAlreadyDowloaded checks before installing.
                    setLocalPath(nextMSD, localPath);
                } catch (HttpConnectionException e) {
                    Trace trace = Trace.getInstance("MI/Deployment");
                    trace.logException(70,
                        "Error while downloading application: " + nextMSD.getName() + " "
                                + nextMSD.getVersion(), e, false);

                    // A missing message, or one containing "exception" in any case, gets the
                    // generic failure text with the URL; otherwise the exception's own text is
                    // appended.
                    if (e.getLocalizedMessage() != null) {
                        if (e.getLocalizedMessage().toLowerCase().indexOf("exception") != -1) {
                            syncLog.addMessage(nextMSD.getName() + " " + nextMSD.getVersion() + ": "
                                    + resourceBundle.getString("xmsg_FAILEDTODOWNLOAD") + " " + url
                                    + " " + resourceBundle.getString("xmsg_CONTACT_ADMINISTRATOR"));
                        } else {
                            syncLog.addMessage(nextMSD.getName() + " " + nextMSD.getVersion() + ": "
                                    + resourceBundle.getString("xmsg_NO_DOWNLOAD") + " "
                                    + e.getLocalizedMessage());
                        }
                    } else {
                        syncLog.addMessage(nextMSD.getName() + " " + nextMSD.getVersion() + ": "
                                + resourceBundle.getString("xmsg_FAILEDTODOWNLOAD") + " " + url
                                + " " + resourceBundle.getString("xmsg_CONTACT_ADMINISTRATOR"));
                    }

                }
            }
        }
    }

    /**
     * Installs the given MobileSolutionDescriptor
     * 
     * @param source
     *            String
     * @param msd
     *            MobileSolutionDescriptor
     * 
     * @throws InstallationException
     *             thrown if the MSD is no InstallationScenario or its installation fails
     */
    public void install(String source, MobileSolutionDescriptor msd) throws InstallationException {
        // Only scenarios are installed here; any other descriptor type is rejected with an
        // exception.
        if (msd instanceof InstallationScenario) {
            InstallationScenario is = (InstallationScenario) msd;
            syncLog.addInstApp(is.getName() + " " + is.getVersion() + ": " + is.getDescription());
            install(is);
        } else {
            throw new InstallationException(msd + " is not an instance of InstallationScenario",
                    null);
        }

    }

    /**
     * Uninstalls the given MobileSolutionDescriptor
     * 
     * @param msd
     *            MobileSolutionDescriptor
     * 
     * @throws InstallationException
     */
    public void uninstall(MobileSolutionDescriptor msd) throws InstallationException {
        DeploymentMessages.getInstance().addMessage(DeploymentMessages.TYPE_DEINSTALLATION,
            "UNINSTALLING", msd.getName() + " : " + msd.getVersion());
    }

    /**
     * Set the variable for location of file on the file system of device
     * 
     * @param msd
     *            Mobile Solution Descriptor whose local path is to be set
     * @param localPath
     *            Path that should be set as local path
     */
    private static void setLocalPath(MobileSolutionDescriptor msd, String localPath) {
        msd.setInstallationFileAlreadyDownloaded(true);
        msd.setCustomizingValue("LOCALPATH", localPath);

    }

    /**
     * 
     * Installs the given InstallationScenario
     * 
     * @param is
     *            InstallationScenario
     */
    private void install(InstallationScenario is) throws InstallationException {
        // This holds when the scenario has no members, because allMSDsAreAlreadyDowloaded returns
        // true for an empty list.
        if (!is.allMSDsAreAlreadyDowloaded()) {
            // Installation cannot be started before all installation files are downloaded
            throw new InstallationException("Problems while installing " + is.getName()
                    + "; not all application installation files have already been downloaded", null);
        }

        // The result is the first sequence group with an uninstalled member, or an empty array
        // when every member is installed. Slots for installed members stay null, which is why both
        // loops skip null entries.
        MobileSolutionDescriptor[] msdsToInstall = is.getNextMSDGroup();
        MobileSolutionDescriptor msd = null;
        for (int i = 0; i < msdsToInstall.length; i++) {
            try {
                msd = msdsToInstall[i];
                if (msd != null) {
                    ApplicationManager.getInstance().installApplication(msd);
                }
            } catch (Exception e) {
                // Clearing the flag makes the next download run fetch this member's file again;
                // rethrowing stops the remaining members of the group.
                msd.setInstallationFileAlreadyDownloaded(false);
                throw new InstallationException("Problems while installing "
                        + msdsToInstall[i].getName() + " out of InstallationScenario "
                        + is.getName(), e);
            }
        }

        // call the ClientInstaller if needed
        for (int i = 0; i < msdsToInstall.length; i++) {
            // The client installer runs only after the whole group has installed, once for each
            // flagged member.
            msd = msdsToInstall[i];
            if (msd != null && msd.isClientInstallerArchive()) {
                Trace.getInstance("MI/Deployment").log(80,
                    this.getClass().getName() + " is calling ClientInstaller for MSD " + msd.getName() + " " + msd.getVersion() );
                ClientInstallerStarter.startClientInstaller();
            }
        }
    }
}
