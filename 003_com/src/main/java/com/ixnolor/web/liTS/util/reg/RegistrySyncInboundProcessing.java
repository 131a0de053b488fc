/*
 * Handles the deployment part of an inbound sync. It reads fixed-column records from an
 * InboundContainer and installs, updates or removes applications and their conversation ids on the
 * device. process is the single entry point: it first derives the column offset, user long name,
 * device id, device name and optional symmetric key, and logs the server's return messages. It
 * then takes one of two paths. With MSD_TO_INSTALL records it builds and registers descriptors,
 * optionally after asking the user, and installs them; otherwise it deletes per APP_DELETE and
 * installs from LINKS and APP_INSTALL. The field offset_for_deplid_change is set once at the start
 * of process and shifts every column read after the deployment id, so the order of calls matters.
 */
package com.ixnolor.web.liTS.util.reg;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceRuntime;
import com.sap.ip.me.api.services.ClientDataReset;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundContainerElement;
import com.sap.ip.me.api.sync.InboundProcessor;
import com.sap.ip.me.apps.InstallationScenario;
import com.sap.ip.me.apps.jsp.DeploymentOutputRow;
import com.sap.ip.me.apps.jsp.Home;
import com.sap.ip.me.awtapps.home.AskUserForDeploymentDialog;
import com.sap.ip.me.awtapps.home.HomeFrame;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.ApplicationType;
import com.sap.ip.me.core.AwtApplicationType;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.DeploymentMessages;
import com.sap.ip.me.core.InstallationException;
import com.sap.ip.me.core.JspApplicationType;
import com.sap.ip.me.core.LitsApplicationType;
import com.sap.ip.me.core.MetaDataBackupHelper;
import com.sap.ip.me.core.MobileSolutionDescriptor;
import com.sap.ip.me.core.MobileSolutionDescriptorApplicationDependency;
import com.sap.ip.me.core.RegistryInboundProcessingLog;
import com.sap.ip.me.core.UnknownApplicationTypeException;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.persist.core.PersistenceCleaner;
import com.sap.ip.me.security.permission.AuthSyncBo;
import com.sap.ip.me.security.securestorage.core.SecureStorageHelper;
import com.sap.ip.me.services.MEResourceBundleHelper;
import com.sap.ip.me.spi.smartsync.SmartSyncAdapter;
import com.sap.ip.me.sync.SyncLogImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Vector;

/**
 * Class that creates, uninstalls and updates an application or several applications on a
 * device when new application data is incoming to the device.
 * 
 */
public class RegistrySyncInboundProcessing implements InboundProcessor,
    Serializable {
  /**
   * Constructor.
   * 
   * @param methodName  the method name that is used to call the SyncProcessing BAPI
   */
  public RegistrySyncInboundProcessing(String methodName) {
    // The name is only stored here and handed back by getMethodName; nothing else in this class
    // reads it.
    this.methodName = methodName;
  }

  // ----------------------------------
  // Interface InboundProcessor
  /**
   * @see com.sap.ip.me.api.sync.InboundProcessor#getMethodName()
   */
  public String getMethodName() {
    return methodName;
  }

  /**
   * Process the inbound container.
   * 
   * @param in  the inbound container
   */
  public void process(InboundContainer in) {
    // trace is transient and can be null after deserialization, so it is restored before any
    // logging in this call chain; several helpers below use it directly and rely on this.
    initTrace();
    if (trace.isLogging(90)) {
      trace.log(90, getClass().getName() + " called");
    }
    // Must run before any column is read, because every read at or after the application-name
    // column adds this offset. A LENGTH_OF_DEPLID of 12, or a missing or unparsable one, gives 0.
    // A value of 32 gives 20, which moves the application name from columns 57–87 to 77–107.
    offset_for_deplid_change = determineLengthOfDeplid(in) - 12;
    // process USER_LONG_NAME
    determineUserLongName(in);
    // process DEVICEID
    setDeploymentId(in);
    // process Device Name
    setDeviceName(in);
    // process key if SecureStorage is enabled
    if (Configuration.getInstance().getBoolean(
        "MobileEngine.Security.Persist.SecureStorage", false)) {
      // Runs only when the secure-storage flag is true. The key is stored first because
      // SecureStorageHelper.init is then given the current user's unique name and logon password.
      // Without a SYMMETRIC_KEY element setSymKey does nothing, but init still runs.
      setSymKey(in);
      // now everything is ready to init SecureStorage as well.
      SecureStorageHelper.init(
          UserManagerImpl.getUserManagerImplInstance().getCurrentUserImpl().getUniqueName(), 
          UserManagerImpl.getUserManagerImplInstance().getCurrentUserImpl().getLogonPassword());
    }

    // process Return parameter
    processBapiRet2(in);
    // determine if MSD information needs to be processed
    if (in.getElementsWithFieldName(MSD_TO_INSTALL).length > 0) {
      // check if we need to ask the user for deployment
      boolean askUserForDeployment = 
        Configuration.getInstance().getBoolean(
            "MobileEngine.Deployment.UserIntervention.Enabled", 
            false);
      // With user intervention off, which is the default, installation starts directly. With it
      // on, the answer decides between installing and only logging what would have been done.
      if (askUserForDeployment) {
        // Blocks until the user answers or, on the polling path, until the timeout passes; a
        // timeout yields null.
        String continueDeployment = askUserForDeployment(in);
        String runtimeValue = null;
        String runtime =
            Configuration.getInstance().getProperty("Runtime");
        // runtimeValue is the answer that means go ahead. RUNTIME_TOMCAT and RUNTIME_AWT both map
        // to CONTINUE_DEPLOYMENT, and any other Runtime value leaves it null.
        if (runtime.equalsIgnoreCase(RUNTIME_TOMCAT)) {
          runtimeValue = "CONTINUE_DEPLOYMENT";
        } else if (runtime.equalsIgnoreCase(RUNTIME_AWT)) {
          runtimeValue = "CONTINUE_DEPLOYMENT";
        }
        // A null answer counts as consent, so a timed-out wait still installs; only a non-null
        // answer that differs from runtimeValue skips the deployment. Example: CONTINUE_DEPLOYMENT
        // on the awt runtime installs, while any other string is logged as skipped.
        if (continueDeployment != null && 
            (!continueDeployment.equals(runtimeValue))) {
          // Nothing is installed or deleted on this branch. Each pending APP_DELETE and
          // MSD_TO_INSTALL record only produces a sync-log entry and, at trace level 70, a trace
          // line.
          logSkippedDeployment(in);
        } else {
          startInstallationViaMSD(in);
        }
      } else {
        // if asking the user is disabled - continue directly
        startInstallationViaMSD(in);
      }
    } else {
      // Without MSD records the counts come from NUM_DELETE and NUM_INSTALL. A missing or
      // non-numeric count reads as 0 and skips that step.
      int numbOfUninstallations = determineNumDelete(in);
      if (numbOfUninstallations > 0) {
        // deletion of applications
        processAppDelete(in);
      }
      // processLinks runs before processAppInstall. Applications installed from links are
      // therefore already registered when conversation ids are attached to descriptors looked up
      // by name and version.
      int numbOfInstallations = determineNumInstall(in);
      if (numbOfInstallations > 0) {
        // install applications from the LINKS parameter
        processLinks(in);
        // process conversation ID information
        processAppInstall(in);
      }
    }
    // Runs after both paths, and also after a skipped deployment, so the AuthSyncBo meta data is
    // set up as soon as an application is installed.
    initialAuthSyncBOMetaDataDeployment();
  }

  /**
   * Show a dialog where the user can decide if he wants to proceed
   * with the deployment.
   * 
   * @param in   inbound container.
   * @return the return value of the dialog.
   */
  private String askUserForDeployment(InboundContainer in) {
    // The Runtime property decides how to ask. The tomcat runtime publishes a table for the Home
    // page and polls for the answer, the awt runtime shows a dialog, and any other runtime returns
    // CONTINUE_DEPLOYMENT without asking.
    String runtime =
        Configuration.getInstance().getProperty("Runtime");
    String continueDeployment = null;
    if (runtime.equalsIgnoreCase(RUNTIME_TOMCAT)) {
      // Cleared before asking so a flag left over from an earlier timeout is not shown; it is set
      // again only if this wait also times out.
      Home.timeoutInSyncThread = false;
      // The table is published before askUserForDeployment is raised, so the flag is never visible
      // without rows to show.
      Home.deploymentOutputTable = 
        createDeploymentOutputTable(in);
      
      // set the reference to be used in HomeJsp to
      // trigger the ask user dialog on the client
      Home.askUserForDeployment = true;
      boolean timeOut = false;
      // for fail-safety reasons we wait only a certain time
      // until we continue
      long startTime = System.currentTimeMillis();
      // Read from configuration on each call, in milliseconds; when the property is unset the
      // default is DEFAULT_MAX_WAIT_TIME, 60000 ms or one minute.
      long maxWaitTime = 
          Configuration.getInstance().getLong("MobileEngine.Deployment.UserIntervention.Timeout", DEFAULT_MAX_WAIT_TIME);
      // Rereads Home.continueDeployment, which only another thread can change while this loop
      // runs. The loop ends on the first non-null answer or once more than maxWaitTime ms have
      // passed since startTime. Example: with 60000 and no answer it exits after just over 60 s,
      // and continueDeployment is still null.
      do {
        continueDeployment = Home.continueDeployment;
        timeOut = System.currentTimeMillis() - startTime > maxWaitTime;
      } while (continueDeployment == null && timeOut == false);
   
      // Deployment either performed or canceled by the user - reset references.
      Home.askUserForDeployment = false;
      // All shared references are reset whether the user answered or the wait timed out, so the
      // next deployment starts with no answer or table left over.
      Home.deploymentOutputTable = null;
      Home.continueDeployment = null;
      // On a timeout continueDeployment is still null, which process treats as consent.
      if (timeOut) {
        // timeout exceeded - let the deployment continue
        Home.timeoutInSyncThread = true;
        initTrace();
        trace.log(80, 
            getClass().getName() + " continues with deployment as timeout exceeded.");
      }
    } else if (runtime.equalsIgnoreCase(RUNTIME_AWT)) {
      // The table is available only until the dialog's constructor returns. It is then cleared,
      // and HomeFrame.continueDeployment is read as the answer.
      AskUserForDeploymentDialog.setDeploymentTable(
      createDeploymentOutputTable(in));
      new AskUserForDeploymentDialog();
      AskUserForDeploymentDialog.setDeploymentTable(null);
      return HomeFrame.continueDeployment;
    } else {
      // Neither known runtime: no dialog is shown and this constant is returned as the answer.
      return "CONTINUE_DEPLOYMENT";
    }
    return continueDeployment;
  }
  
  /** 
   * @see #askUserForDeployment(InboundContainer)
   * @param in  the inbound container
   * @return a Vector that contains the Deployment output rows generated from
   *         the bapi return parameter of a delta sync
   */
  private Vector createDeploymentOutputTable(InboundContainer in) {
    // Builds one DeploymentOutputRow per pending action, deletions first and then installs, for
    // the ask-user page or dialog to show.
    Vector vector = new Vector();
    InboundContainerElement[] appDelete =
      in.getElementsWithFieldName(APP_DELETE);
    ApplicationManager amInstance = ApplicationManager.getInstance();
    
    // APP_DELETE columns depend on the offset: the name sits at 57–87 and the version at 88–94
    // before shifting, and both are trimmed of padding.
    for (int i = 0; i < appDelete.length; i++) {
      String fieldValue = appDelete[i].getFieldValue();
      // No entry in APP_DELETE for the framework application 
      // MOBILEENGINE_JSP or MOBILEENGINE_AWT
      String applicationName =
          fieldValue.substring(57 + offset_for_deplid_change, 87 + offset_for_deplid_change).trim();
      // Framework application records are left out of the deletion list shown to the user.
      if (applicationName.equals(MOBILEENGINE_JSP) || 
          applicationName.equals(MOBILEENGINE_AWT)) {
        continue;
      }
      String applicationVersion =
          fieldValue.substring(88 + offset_for_deplid_change, 94 + offset_for_deplid_change).trim();
      String applicationDescription = "";
      
      // The description comes from the registered descriptor; an unregistered name and version
      // keeps the empty description.
      MobileSolutionDescriptor msd = 
        amInstance.getMobileSolutionDescriptor(applicationName, applicationVersion);
      if (msd != null) {
        applicationDescription = msd.getDescription();
      }
      vector.addElement(new DeploymentOutputRow("delete", 
          applicationName, applicationVersion, applicationDescription));
    }
    
    InboundContainerElement[] msdToInstall =
      in.getElementsWithFieldName(MSD_TO_INSTALL);
    InboundContainerElement[] msdText = in.getElementsWithFieldName(MSD_TEXT);
    
    // MSD_TO_INSTALL uses fixed columns that are not shifted by the offset: namespace 0–10, name
    // 10–40, version 40–46. The description is taken from the MSD_TEXT record with the same index,
    // so both lists are expected in matching order.
    for (int i = 0; i < msdToInstall.length; i++) {
      String fieldValue = msdToInstall[i].getFieldValue();
      // Entry in MSD_TO_INSTALL always for the framework application.
      String applicationName = fieldValue.substring(10, 40).trim();
      String applicationVersion = fieldValue.substring(40, 46).trim();
      String applicationDescription = msdText[i].getFieldValueSubstring(47, 60).trim();
      vector.addElement(new DeploymentOutputRow("install", 
          applicationName, applicationVersion, applicationDescription));
    }
    return vector;
  }

  /**
   * Logs the content of the inbound container, which describes a (skipped)
   * deployment.
   * 
   * @param in  the inbound container
   */
  private void logSkippedDeployment(InboundContainer in) {
    // Only messages are produced here; the container is not changed and nothing is deleted or
    // installed.
    initTrace();
    
    SyncLogImpl syncLogImpl = SyncLogImpl.getSyncLogImplInstance();
      
    InboundContainerElement[] appDelete =
      in.getElementsWithFieldName(APP_DELETE);
    for (int i = 0; i < appDelete.length; i++) {
      String syncLogInfoMessage = getAppDeleteSyncLogMessage(appDelete[i].getFieldValue());
      // A null message marks a record named MOBILEENGINE_JSP; such a record gets neither a
      // sync-log entry nor a trace line.
      if (syncLogInfoMessage != null) {
      	syncLogImpl.addInfoMessage(syncLogInfoMessage);
      	if (trace.isLogging(70)) {
      		String traceMessage = getAppDeleteTraceMessage(appDelete[i].getFieldValue());
          trace.log(70, traceMessage);
        }
      }
    }
    
    InboundContainerElement[] msdToInstall =
      in.getElementsWithFieldName(MSD_TO_INSTALL);
    for (int i = 0; i < msdToInstall.length; i++) {
      String syncLogInfoMessage = getMSDToInstallSyncLogMessage(msdToInstall[i].getFieldValue());
      // Every MSD_TO_INSTALL record is logged, including framework ones, since its message builder
      // never returns null.
      syncLogImpl.addInfoMessage(syncLogInfoMessage);
      
      if (trace.isLogging(70)) {
      		String traceMessage = getMSDToInstallTraceMessage(msdToInstall[i].getFieldValue());
          trace.log(70, traceMessage);
        }
    }
  }
  
  /** 
   * @see #logSkippedDeployment(InboundContainer)
   */
  private String getMSDToInstallSyncLogMessage(String fieldValue) {
  	// The static bundle is fetched again on every call rather than once.
  	resourceBundle = MEResourceBundleHelper.getResourceBundle();
  	String applicationName = fieldValue.substring(10, 40).trim();
    String applicationVersion = fieldValue.substring(40, 46).trim();
    Object[] args = {applicationName, applicationVersion};
    // args[0] is the application name and args[1] the version, filling the placeholders of the
    // localized pattern.
    String syncLogInfoMessage = MessageFormat.format(
        resourceBundle.getString("xmsg_installation_skipped"), args);
    return syncLogInfoMessage;
  }
  
  /** 
   * @see #logSkippedDeployment(InboundContainer)
   */
  private String getAppDeleteSyncLogMessage(String fieldValue) {
  	resourceBundle = MEResourceBundleHelper.getResourceBundle();
  	// No entry in APP_DELETE for the framework application 
    // MOBILEENGINE_JSP or MOBILEENGINE_AWT
    String applicationName =
        fieldValue.substring(57 + offset_for_deplid_change, 87 + offset_for_deplid_change).trim();
    // Only MOBILEENGINE_JSP is filtered here; the caller skips the entry when it gets null.
    if (applicationName.equals(MOBILEENGINE_JSP)) {
      return null;
    }
    String applicationVersion =
        fieldValue.substring(88 + offset_for_deplid_change, 94 + offset_for_deplid_change).trim();
    Object[] args = {applicationName, applicationVersion};

    String syncLogInfoMessage = MessageFormat.format(
        resourceBundle.getString("xmsg_deletion_skipped"), args);
    return syncLogInfoMessage;
  }
  
  /**
   * @see #logSkippedDeployment(InboundContainer)
   */
  private String getMSDToInstallTraceMessage(String fieldValue) {
  	// The namespace is appended only when its padded column is non-blank. Example: no namespace
  	// gives "Skip installation of application X  version 1" with nothing after it.
  	String applicationNamespace = fieldValue.substring(0, 10).trim();
    String applicationName = fieldValue.substring(10, 40).trim();
    String applicationVersion = fieldValue.substring(40, 46).trim();
    String traceLogInfoMessage =
        "Skip installation of application " +  applicationName + "  version " +
        applicationVersion;
    if (!applicationNamespace.equals("")) {
      traceLogInfoMessage = new StringBuffer(traceLogInfoMessage).append(
          "  namespace " + applicationNamespace).toString();
    }
    return traceLogInfoMessage;
	}
	
  /**
   * @see #logSkippedDeployment(InboundContainer)
   */
  private String getAppDeleteTraceMessage(String fieldValue) {
  	// The user column 39–57 is read without the offset; only the columns from the application name
  	// onward are shifted.
  	String userName = fieldValue.substring(39, 57).trim();
    // No entry in APP_DELETE for the framework application 
    // MOBILEENGINE_JSP or MOBILEENGINE_AWT
    String applicationName =
        fieldValue.substring(57 + offset_for_deplid_change, 87 + offset_for_deplid_change).trim();
    if (applicationName.equals(MOBILEENGINE_JSP)) {
      return null;
    }
    String applicationVersion =
        fieldValue.substring(88 + offset_for_deplid_change, 94 + offset_for_deplid_change).trim();
    String traceLogInfoMessage =
        "Skip deletion of application " +  applicationName + "  version " +
        applicationVersion ;
    // With a blank user column the " for user" suffix is left off.
    if (!userName.equals("")) {
      traceLogInfoMessage = new StringBuffer(traceLogInfoMessage).append(
        "  for user " + userName).toString();
    }
    return traceLogInfoMessage;
	}

  /**
   * Start the deletion, download an update operation of the framework application
   * (MOBILEENGINE_JSP or MOBILEENGINE_AWT).
   * 
   * @param in   inbound container
   */		
  private void startInstallationViaMSD(InboundContainer in) {
    
    // Deletions run first, then descriptors are registered, then conversation ids are attached,
    // and only then does installation start, so errors from the earlier steps are already
    // recorded.
    int numbOfUninstallations = determineNumDelete(in);
   
    if (numbOfUninstallations > 0) {    
      // deletion of applications
      processAppDelete(in);
    }
   
    // Registers a descriptor for every MSD_TO_INSTALL record, so processAppInstall can find them
    // by name and version.
    processMSDInformation(in);
    
    // APP_INSTALL is processed before installing, so the conversation ids exist when
    // startApplicationInstallation runs.
    processAppInstall(in);
    
    // call this method only after processing all possible errors.
    startApplicationInstallation();

    // After installing, the timeout flag that askUserForDeployment may have set is cleared on the
    // tomcat runtime.
    String runtime = Configuration.getInstance().getProperty("Runtime");
    if (runtime.equalsIgnoreCase(RUNTIME_TOMCAT)) {
      // if we have installed the framework application reset the flag as soon as possible
      Home.timeoutInSyncThread = false;
    }
  }

  /**
   * Extract the BAPIRET2 strings from in an add them to RegistryInboundProcessingLog for logging.
   * 
   * @param in  the inbound container
   */
  protected void processBapiRet2(InboundContainer in) {
    // Each ERROR_MESSAGES line is trimmed and added to both the registry processing log and the
    // deployment messages; trace level 50 also records it. A null or empty array adds nothing.
    final InboundContainerElement[] elements =
           in.getElementsWithFieldName(ERROR_MESSAGES);
    initTrace();
    if (elements != null) {
      for (int k = 0; k < elements.length; k++) {
        String message = elements[k].getFieldValue().trim();
        RegistryInboundProcessingLog.getInstance().addBapiRet2Message(message);
        DeploymentMessages.getInstance().addMessage(message);
        if (trace.isLogging(50)) {
          trace.log(50,
                     "ERROR_MESSAGES: " + message);
        }
      }
    }
  }

  /**
   * Process all the elements in the inbound container
   * which specify applications to be deleted.
   * 
   * @param in  the inbound container
   */
  protected void processAppDelete(InboundContainer in) {
    final InboundContainerElement[] elements =
        in.getElementsWithFieldName(APP_DELETE);
    ApplicationManager newReg = ApplicationManager.getInstance();
    ConversationIdHandler ch = ConversationIdHandler.getInstance();
    initTrace();
    if (elements != null) {
      for (int k = 0; k < elements.length; k++) {
        // APP_DELETE layout: user at 39–57 without the offset, name at 57–87 and version at 88–94
        // plus the offset.
        String username =
          elements[k].getFieldValue().substring(39, 57).trim();
        String appName =
          elements[k].getFieldValue().substring(57 + offset_for_deplid_change, 87 + offset_for_deplid_change).trim();
        String version =
          elements[k].getFieldValue().substring(88 + offset_for_deplid_change, 94 + offset_for_deplid_change).trim();
        // Blank names and the framework application (matched case-insensitively) are never
        // undeployed here.
        if (!"".equals(appName) && !ApplicationManager.getInstance().getFrameworkName().equalsIgnoreCase(appName)) {
          MobileSolutionDescriptor msd = null;
          msd = newReg.getMobileSolutionDescriptor(appName, version);
          trace.log(80, "Undeploy MSD " + msd + " for user " + username);
          ConversationId convid = null;
          // Looks up this user's own conversation id for the descriptor; removeConvid deletes its
          // data before removing the id.
          convid =
            ch.getConversationId(msd,
                                   UserManagerImpl.getUserManagerImplInstance().getUser(username));
          
          // in the case of APP_DELETE for some reason convid can be null
          if (convid != null) {
            removeConvid(ch, msd, convid);
         
            // Read again after the removal, so the list holds only the ids that remain.
            ConversationId[] convids =
              ch.getAllConversationIdsForApplication(msd);
            
            // MultiUserDeployment configuration parameter is set to true:
            // remove the conversation ids of all users except the shared one
            if (uninstallAppForAllUsers) {
        	  // Multi-user mode (a static flag read once at class load): every remaining
        	  // non-shared id of the application is removed, client data is reset once after the
        	  // loop, and the list is read again.
        	  AppLog applog = AppLog.getInstance("MI/Deployment");
              for (int i = 0; i < convids.length; i++) {
                if (!convids[i].getUser().equals(UserManagerImpl.getSharedUser())) {
                  applog.log(70, "MobileEngine.MultiUserDeployment.DownloadApplicationOnFirstSync is set to true and hence uninstalling application {0} for user {1}",
                      msd.getName(), convids[i].getUser().getUniqueID());
                  // if conversation id not shared for user then remove also
                  removeConvid(ch, msd, convids[i]);
                }
              }
              boolean isLogging = trace.isLogging(80);
              ClientDataReset.getInstance().performReset();
              if (isLogging) {
                trace.log(90, "Client data has been reset successfully in multi user deployment for " +
                  "all conversation ids of application {0}", msd.getName());
              }
        	  convids =
                  ch.getAllConversationIdsForApplication(msd);
        	}
            // The application is physically removed only when the shared user's id is the single
            // one left; while any other user is still assigned, only this user's id goes. Example:
            // ids for the shared user and user A, A deleted, one left and it is shared, so the
            // application is uninstalled.
            if (convids.length == 1) {
              ConversationId ci = convids[0];
              // The uninstall runs before the shared id and the registration are removed.
              // uninstallMSD catches its own failures, so the two following steps still run.
              if (ci.getUser().equals(
                  UserManagerImpl.getSharedUser())) {
                // uninstall application if no user exists
                uninstallMSD(msd);
                // remove shared conv id - only existing user
                removeSharedConvid(ch, msd, ci);
                // unregister mobile solution descriptor
                unregisterMSD(newReg, msd);
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * A null or incomplete descriptor stays registered; any other is removed from the
   * ApplicationManager registry.
   */
  protected void unregisterMSD(ApplicationManager newReg,
                                 MobileSolutionDescriptor msd) {
    if (msd != null && !msd.isIncomplete()) {
      trace.log(90, "Unregister MSD " + msd);
      newReg.unregisterMobileSolutionDescriptor(msd);
    }
  }

  /**
   * Any exception from the type's uninstall is caught; its message goes to the return log and the
   * application log, and the caller continues. Only on success is the descriptor recorded as
   * uninstalled.
   */
  protected void uninstallMSD(MobileSolutionDescriptor msd) {
    try {
      trace.log(90, "Delete application physically");
      msd.getType().uninstall(msd);
      RegistryInboundProcessingLog.getInstance().addUnInstalledApplicationInfo(msd);
    } catch (Exception ex) {
      RegistryInboundProcessingLog.getInstance().addBapiRet2Message(ex.getMessage());
      AppLog.getInstance("MI/Deployment").logException(60, "Cannot uninstall application '" + 
          msd.getName() + "' (Version '" + msd.getVersion() + "')", ex, true);
    }
  }

  /**
   * Return the number of installations.
   * 
   * @param in  inbound container
   * @return The number of installations
   */
  protected int determineNumInstall(InboundContainer in) {
    // Only the first NUM_INSTALL element counts, because the loop always breaks after one pass. "
    // 3 " parses to 3; a missing element gives 0, and unparsable text also gives 0 after being
    // logged.
    final InboundContainerElement[] elements =
        in.getElementsWithFieldName("NUM_INSTALL");
    int numInstall = 0;
    if (elements.length > 0) {
      for (int k = 0; k < elements.length; k++) {
        try {
          numInstall =
            Integer.parseInt(elements[k].getFieldValue().trim());
        } catch (NumberFormatException e) {
          AppLog.getInstance("MI/Deployment").logException(60, 
              "Exception while checking the number of installations;  contact SAP support", 
              e, false);
          numInstall = 0;
        }
        break;
      }
    }
    return numInstall;
  }

  /**
   * Return the number of deinstallations.
   * 
   * @param in  the inbound container
   * @return number of deinstallations
   */
  protected int determineNumDelete(InboundContainer in) {
    // Same rule as determineNumInstall, applied to NUM_DELETE.
    final InboundContainerElement[] elements =
            in.getElementsWithFieldName("NUM_DELETE");
    int numUninstall = 0;
    if (elements.length > 0) {
      for (int k = 0; k < elements.length; k++) {
        try {
          numUninstall =
            Integer.parseInt(elements[k].getFieldValue().trim());
        } catch (NumberFormatException e) {
          AppLog.getInstance("MI/Deployment").logException(60,  
              "Exception while checking the number of deinstallations; contact SAP support", 
              e, false);
          numUninstall = 0;
        }
        break;
      }
    }
    return numUninstall;
  }
 
  /**
   * Same first-element rule, with 12 as the result for a missing element or unparsable value; 12
   * makes the offset in process 0.
   */
  protected int determineLengthOfDeplid(InboundContainer in) {
    int length_of_deplid = 12;
    final InboundContainerElement[] elements =
            in.getElementsWithFieldName("LENGTH_OF_DEPLID");
    if (elements.length > 0) {

      for (int k = 0; k < elements.length; k++) {
        try {
          length_of_deplid =
            Integer.parseInt(elements[k].getFieldValue().trim());
        } catch (NumberFormatException e) {
          AppLog.getInstance("MI/Deployment").logException(60, 
              "Exception while checking the length of deployment id; contact SAP support", 
              e, false);
          length_of_deplid = 12;
        }
        break;
      }
    }
    return length_of_deplid;
  }

  /**
   * Read and set the USER_LONG_NAME at WafRegistry.
   * @param in  the inbound container
   */
  protected void determineUserLongName(InboundContainer in) {
    // Only the first USER_LONG_NAME element is used, trimmed and stored in WafRegistry; with no
    // element the stored value is left as it was.
    final InboundContainerElement[] elements =
           in.getElementsWithFieldName("USER_LONG_NAME");
    if (elements.length > 0) {
      String userLongName = elements[0].getFieldValue().trim();
      Trace.getInstance("MI/Deployment").log(90, 
          getClass().getName() + " received USER_LONG_NAME: " + userLongName);
      WafRegistry.setUserLongName(userLongName);
    }
  }

  /**
   * Read the MSD information and register the resulting Mobile Solution Descriptors.
   * 
   * @param in  the inbound container.
   */
  protected void processMSDInformation(InboundContainer in) {
    /****************** process MSD_IO *********************************************/
    // get MSD_TO_INSTALL information
    final InboundContainerElement[] msdToInstall =
           in.getElementsWithFieldName(MSD_TO_INSTALL);

    // get MSD_TEXT information (one tableline per MSD_TO_INSTALL statement)
    final InboundContainerElement[] msdText =
           in.getElementsWithFieldName(MSD_TEXT);

    // get MSD_PROP information (one or more tablelines per MSD_TO_INSTALL statement)
    final InboundContainerElement[] msdProp =
           in.getElementsWithFieldName(MSD_PROP);

    // get MSD_CUST information (one or more tablelines per MSD_TO_INSTALL statement)
    final InboundContainerElement[] msdCustAtt =
           in.getElementsWithFieldName(MSD_CUSTATT);

    // get MSD_DEP information (one or more tablelines per MSD_TO_INSTALL statement)
    final InboundContainerElement[] msdDepAtt =
           in.getElementsWithFieldName(MSD_DEPATT);

    // put the populated info into a MobileSolutionDescriptor (if MSD_TO_INSTALL tables exist)
    if (msdToInstall.length > 0) {
      // Each descriptor is built fully before it is registered. getMSD picks its class from
      // MSD_PROP, then text, properties, application type, customizing and dependencies are filled
      // in that order, so setApplicationType runs after readProperties.
      MobileSolutionDescriptor msd = null;
      for (int k = 0; k < msdToInstall.length; k++) {
      	String msdFieldValue = msdToInstall[k].getFieldValue();
      	// trace is used here without initTrace; process has already called initTrace before
      	// reaching this method.
      	if (trace.isLogging(90)) {
          trace.log(90, "Receiving MSD_TO_INSTALL: " + msdFieldValue);
        }
      	String applicationNamespace = msdFieldValue.substring(0, 10).trim();
        String applicationName = msdFieldValue.substring(10, 40).trim();
        String applicationVersion = msdFieldValue.substring(40, 46).trim();
        msd = getMSD(applicationNamespace, applicationName, applicationVersion, msdProp);
        // MSD_TEXT is matched by index k rather than by key, so its records must come in the same
        // order as MSD_TO_INSTALL.
        readText(msdText, msd, k);
        readProperties(msdProp, msd);
        msd.setApplicationType();
        readCustomizing(msdCustAtt, msd);
        readDependencies(msdDepAtt, msd);
        ApplicationManager.getInstance().registerMobileSolutionDescriptor(msd);
      }
    }
  }
  
  /**
   * This method instantiates a MobileSolutionDescriptor object. If the application installed is
   * an installation scenario the whole information is send via MSD_IO parameter to the device. For
   * this case a InstallationScenario object is instantiated to get the dependency vector filled.
   * @param namespace the namespace of the application
   * @param name the name of the application
   * @param version the version of the application
   * @param msdprop container elements of MSD_PROP parameter.
   * @return a new MobileSolutionDescriptor object
   */
  protected MobileSolutionDescriptor getMSD(String namespace, String name,
                                            String version, InboundContainerElement[] msdprop) {
    // A MSD_PROP line that matches namespace, name and version (trimmed, case-insensitive) and has
    // property TYPE with value INSTALL_SEQUENCE makes this an InstallationScenario. With no such
    // line a plain descriptor is returned.
    for (int l = 0; l < msdprop.length; l++) {
    	String msdPropFieldValue = msdprop[l].getFieldValue();
      String localnamespace = msdPropFieldValue.substring(0, 10).trim();
      String localname = msdPropFieldValue.substring(10, 40).trim();
      String localversion = msdPropFieldValue.substring(40, 46).trim();
      if (localname.equalsIgnoreCase(name) &&
        localnamespace.equalsIgnoreCase(namespace) &&
        localversion.equalsIgnoreCase(version)) {
        // Type and value are trimmed before the comparison, so column padding does not prevent the
        // match.
        String propertyType = msdprop[l].getFieldValueSubstring(46, 20).trim();
        String propertyValue = msdprop[l].getFieldValueSubstring(66, 40).trim();
        if (propertyType.equals("TYPE") && propertyValue.equals("INSTALL_SEQUENCE")) {
          return new InstallationScenario(namespace, name, version);
        }
      }
    }
    return new MobileSolutionDescriptor(namespace, name, version);
  }

  /**
   * Process properties.
   * 
   * @param msdProp  the MSD_PROP element of the inbound container
   * @param msd      the Mobile Solution Descriptor
   */
  protected void readProperties(InboundContainerElement[] msdProp, MobileSolutionDescriptor msd) {
    // Every matching line sets one property, so a descriptor can receive several properties from
    // several lines; non-matching lines belong to other descriptors and are ignored.
    for (int l = 0; l < msdProp.length; l++) {
    	String msdPropFieldValue = msdProp[l].getFieldValue();
      String namespace = msdPropFieldValue.substring(0, 10).trim();
      String name = msdPropFieldValue.substring(10, 40).trim();
      String version = msdPropFieldValue.substring(40, 46).trim();
      if (msd.getName().equalsIgnoreCase(name) &&
        msd.getNamespace().equalsIgnoreCase(namespace) &&
        msd.getVersion().equalsIgnoreCase(version)) {
        String propertyType = msdProp[l].getFieldValueSubstring(46, 20);
        String propertyValue = msdProp[l].getFieldValueSubstring(66, 40);
        msd.setPropertyValue(propertyType.trim(), propertyValue.trim());
      }
    }
  }

  /**
   * Process customizings.
   * 
   * @param msdCustAtt  the MSD_CustAtt element of the inbound container
   * @param msd         the Mobile Solution Descriptor
   */
  protected void readCustomizing(InboundContainerElement[] msdCustAtt, 
                                  MobileSolutionDescriptor msd) {
    for (int l = 0; l < msdCustAtt.length; l++) {
    	String msdCustAttFieldValue = msdCustAtt[l].getFieldValue(); 
      // MSD_CUST keys sit three columns further right than in MSD_PROP: namespace 3–13, name
      // 13–43, version 43–49. The attribute name starts at 79 and its value at 99.
      String namespace = msdCustAttFieldValue.substring(3, 13).trim();
      String name = msdCustAttFieldValue.substring(13, 43).trim();
      String version = msdCustAttFieldValue.substring(43, 49).trim();
      if (msd.getName().equalsIgnoreCase(name) &&
        msd.getNamespace().equalsIgnoreCase(namespace) &&
        msd.getVersion().equalsIgnoreCase(version)) {
        String attributeName = msdCustAtt[l].getFieldValueSubstring(79, 20);
        String attributeValue = msdCustAtt[l].getFieldValueSubstring(99, 255);
        msd.setCustomizingValue(attributeName.trim(), attributeValue.trim());
      }
    }
  }

  /**
   * Process application dependencies.
   * 
   * @param msdDepAtt  the MSD_DepAtt element of the inbound container
   * @param msd        the Mobile Solution Descriptor
   */
  protected void readDependencies(InboundContainerElement[] msdDepAtt, 
                                   MobileSolutionDescriptor msd) {
    // APPLICATION lines are grouped by their index column. While the index stays the same,
    // name/value lines go into the current dependency; a higher index stores it and starts a new
    // one. Example: indices 1,1,2,3 give three dependencies with 2, 1 and 1 lines. The index must
    // parse as an integer, since parseInt exceptions are not caught here.
    int lastindex = 1;
    MobileSolutionDescriptorApplicationDependency msdDep =
      new MobileSolutionDescriptorApplicationDependency();
    for (int l = 0; l < msdDepAtt.length; l++) {
      // Read as start and width, these pairs cover the same name and version columns as
      // substring(10, 40) and substring(40, 46) in the other tables.
      String namespace = msdDepAtt[l].getFieldValueSubstring(0, 10).trim();
      String name = msdDepAtt[l].getFieldValueSubstring(10, 30).trim();
      String version = msdDepAtt[l].getFieldValueSubstring(40, 6).trim();
      String depType = msdDepAtt[l].getFieldValueSubstring(46, 20).trim();
      String localindex = msdDepAtt[l].getFieldValueSubstring(66, 10).trim();
      if (msd.getName().equalsIgnoreCase(name) &&
        msd.getNamespace().equalsIgnoreCase(namespace) &&
        msd.getVersion().equalsIgnoreCase(version)) {
        if (depType.equals("APPLICATION")) {
          // a higher index starts a new dependency
          if (Integer.parseInt(localindex) > lastindex) {
            msd.setDependencyValue(msdDep);
            msdDep =
              new MobileSolutionDescriptorApplicationDependency();
          }
          lastindex = Integer.parseInt(localindex);
          String dependencyName = msdDepAtt[l].getFieldValueSubstring(76, 20).trim();
          String dependencyValue = msdDepAtt[l].getFieldValueSubstring(96, 40).trim();
          msdDep.addNewTableLine(dependencyName, dependencyValue);
        }
      }
    }
    // The last group has no later index to trigger storing it, so it is stored here whenever any
    // MSD_DEP line exists.
    if (msdDepAtt.length > 0) {
      msd.setDependencyValue(msdDep);
    }
  }

  /**
   * Start the installation of the registered Mobile Solution Descriptors,
   * taking an installation scenario into account if one exists.
   */
  protected void startApplicationInstallation() {
    // Three cases. An uninstalled scenario is initialized, and installed after the descriptors
    // outside it. With no scenario, every pending descriptor is installed. With an installed
    // scenario, only descriptors outside it are installed.
    InstallationScenario is =
           (InstallationScenario) ApplicationManager.getInstance().getInstallationSequence();
    if (is != null && (! is.isInstalled())) {
      try {
        // If initialize fails, the error is recorded, the scenario descriptor is unregistered, and
        // nothing at all is installed in this run.
        is.initialize();
      } catch (InstallationException instex) {
        RegistryInboundProcessingLog.getInstance().addBapiRet2Message(instex.getMessage());
        DeploymentMessages.getInstance().addMessage(instex.getMessage());
        if (trace.isLogging(50)) {
          trace.logException(instex);
        }
        // don't update the registry
        ApplicationManager.getInstance().unregisterMobileSolutionDescriptor(is);
        return;
      }
      // Descriptors are saved before any installation starts; the descriptors outside the scenario
      // follow, and the scenario itself is installed last.
      saveMSDs();
      installMSDsWhichAreNotPartOfInstallationScenario(is);
      installApplicationFromMSD(is);
    } else if (is == null) {
      installMSDs();
    } else {
      // installation scenario already installed - install only the remaining MSDs
      installMSDsWhichAreNotPartOfInstallationScenario(is);
    }
  }
  
  /**
   * An IOException is not rethrown; it is written to trace and application log only when trace
   * level 50 is active.
   */
  protected void saveMSDs() {
    try {
      ApplicationManager.getInstance().saveMobileSolutionDescriptors();
    } catch (IOException e) {
      if (trace.isLogging(50)) {
        trace.logException(e);
        AppLog.getInstance("MI/Deployment").logException("Error while updating MSD info; check the device", e, true);
      }
    }
  }
  
  protected void installMSDs() {
    // Installs in the order ApplicationManager returns. Each failure is handled inside
    // installApplicationFromMSD, so one failing application does not stop the rest.
    Vector v = ApplicationManager.getInstance().getMSDsToBeInstalled();
    int size = v.size();
    for (int i = 0; i < size; i++) {
      installApplicationFromMSD((MobileSolutionDescriptor)v.elementAt(i));
    }
  }
  
  /**
   * Install all applications which are not part of an installation scenario.
   */
  protected void installMSDsWhichAreNotPartOfInstallationScenario(InstallationScenario is) {
    Vector v = ApplicationManager.getInstance().getMSDsToBeInstalled();
    int size = v.size();
    for (int i = 0; i < size; i++) {
      MobileSolutionDescriptor nextMSD = (MobileSolutionDescriptor)v.elementAt(i);
      // Skips the scenario descriptor itself and every descriptor the scenario reports as its
      // member.
      if (!nextMSD.equals(is) && 
          !is.isMSDPartOfInstallationScenario(nextMSD)) {
        installApplicationFromMSD(nextMSD);
      }
    }
  }

  /**
   * Delegates the installation to the ApplicationManager.
   * 
   * @param msd a MSD containing all information to perform the installation
   */
  protected void installApplicationFromMSD(MobileSolutionDescriptor msd) {
    // Both failure types are caught and logged, not rethrown; only a successful install is
    // recorded as installed. UnknownApplicationTypeException contributes getReason, and
    // InstallationException contributes getMessage.
    try {
      ApplicationManager.getInstance().installApplication(msd);
      RegistryInboundProcessingLog.getInstance().addInstalledApplicationInfo(msd);
    } catch (InstallationException instex) {
      RegistryInboundProcessingLog.getInstance().addBapiRet2Message(instex.getMessage());
      AppLog.getInstance("MI/Deployment").logException(50, 
          "Exception while trying to install application " + msd.getName(), 
          instex, true);
      if (trace.isLogging(50)) {
        trace.logException(instex);
      }
    } catch (UnknownApplicationTypeException uatex) {
      RegistryInboundProcessingLog.getInstance().addBapiRet2Message(uatex.getReason());
      AppLog.getInstance("MI/Deployment").logException(50, 
          "Exception while installing application " + msd.getName() + 
          "; check application type", uatex, true);
      if (trace.isLogging(50)) {
        trace.logException(uatex);
      }
    }
  }

  /**
   * Returns true if the application with namne and version has already been installed.
   * @param name  the name of the application to be checked
   * @param version  the version of the application to be checked
   */
  protected boolean isApplicationAlreadyInstalled(String name, String version) {
    // True as soon as a descriptor with this name and version is registered, whether or not it is
    // marked installed.
    if (ApplicationManager.getInstance().getMobileSolutionDescriptor(name, version) != null) {
      return true;
    }
    return false;
  }

  /**
   * Reads the deployment id from the APP_INSTALL element and sets it as device id.
   * 
   * @param in  the inbound container parsed
   */
  protected void setDeploymentId(InboundContainer in) {
    // The device id is cut from the first APP_INSTALL record at columns 3–36, which is 33
    // characters, with no offset and no trim. Without an APP_INSTALL record nothing is set.
    final InboundContainerElement[] elements = in.getElementsWithFieldName("APP_INSTALL");
    if (elements != null && elements.length > 0) {
        initTrace();
        String deplid = elements[0].getFieldValue().substring(3,36);
        boolean isLogging = trace.isLogging(90);
        if (isLogging) {
          trace.log(90, getClass().getName() + " received DEVICEID: " + deplid);
        }
        ConversationIdHandler.setDeviceId(deplid);
    }
  }
  
   /**
   * Sets the symmetric key to secure store. 
   * @param in  the inbound container parsed
   */
  private void setSymKey(InboundContainer in) {
    // Only the first SYMMETRIC_KEY element is used, and getBytes converts it with the platform
    // default charset. The trace line records only that a key arrived.
    final InboundContainerElement[] elements = in.getElementsWithFieldName("SYMMETRIC_KEY");
    if (elements != null && elements.length > 0) {
        initTrace();
        String symKey = elements[0].getFieldValue();
        SecureStorageHelper.setSymKey(symKey.getBytes());
        boolean isLogging = trace.isLogging(90);
        if (isLogging) {
          trace.log(90, getClass().getName() + " received SYMMETRIC_KEY");
        }
    }
  }
   /**
   * Sets the DeviceName parameter value to CFS.Deploy.DeviceName property. 
   * 
   * @param in  the inbound container parsed
   */
  private void setDeviceName(InboundContainer in) {
    // Stores the untrimmed first DEVICE_NAME as a default property; without the element the
    // property keeps its value.
    final InboundContainerElement[] elements = in.getElementsWithFieldName("DEVICE_NAME");
    if (elements != null && elements.length > 0) {
        initTrace();
        String deviceName = elements[0].getFieldValue();
        boolean isLogging = trace.isLogging(90);
        if (isLogging) {
          trace.log(90, getClass().getName() + " received DEVICENAME: " + deviceName);
        }
        Configuration.getInstance().setDefaultProperty("CFS.Deploy.DeviceName", deviceName);
    }
  }

  /**
   * Read from configuration on each call, defaulting to false; setConversationIdForApp uses it to
   * decide whether an existing server id is overwritten.
   */
  protected boolean isItAnInstallationImage() {
    return Configuration.getInstance().getBoolean("MobileEngine.Installation.InstallationToolkit", false);
  }

  /**
   * Package-level setter, so the offset can be set without going through process.
   */
  void _setOffset_for_deplid_change(int newOffset) {
    offset_for_deplid_change = newOffset;
  }

  /**
   * Needed because trace is transient: deserialization does not run its field initializer, so the
   * field can be null.
   */
  private void initTrace() {
    if (trace == null) {
      trace = Trace.getInstance("MI/Deployment");
    }
  }

  /**
   * Data is deleted before the id is removed. A persistence or installation failure is recorded
   * and ends the sequence, so the id then stays in place.
   */
  private void removeSharedConvid(ConversationIdHandler ch,
                                  MobileSolutionDescriptor msd,
                                  ConversationId ci) {
    try {
      trace.log(90, "Delete all data for (shared) conversation id  " + ci);
      deleteAllDataForConversationId(ci);
      ch.removeConversationId(ci.getId());
    } catch (PersistenceException pex) {
      RegistryInboundProcessingLog.getInstance().addBapiRet2Message(pex.getMessage());
      AppLog.getInstance("MI/Deployment").logException(60, 
          "Exception while undeploying conversation id " + ci, pex, true);
    } catch (InstallationException instex) {
      RegistryInboundProcessingLog.getInstance().addBapiRet2Message(instex.getMessage());  
      AppLog.getInstance("MI/Deployment").logException(60, 
          "Cannot uninstall application '" + msd.getName() + "' (Version '" + 
          msd.getVersion() + "')", instex, true);
    }
  }

  private void removeConvid(ConversationIdHandler ch,
                            MobileSolutionDescriptor msd,
                            ConversationId convid) {
    // Unlike removeSharedConvid, any exception is caught. The result is reported as an
    // unassignment message: xmsg_APP_UNASSIGN with name and version on success,
    // xmsg_APP_UNASSIGN_FAIL with the error text otherwise.
    try {
      trace.log(90, "Delete all data for conversation id  " + convid);
      deleteAllDataForConversationId(convid);
      ch.removeConversationId(convid.getId());
      DeploymentMessages.getInstance().addMessage(
          DeploymentMessages.TYPE_UNASSIGNMENT, "xmsg_APP_UNASSIGN", msd.getName() + " " + msd.getVersion());
    } catch (Exception pex) {
      RegistryInboundProcessingLog.getInstance().addBapiRet2Message(pex.getMessage());
      DeploymentMessages.getInstance().addMessage(
          DeploymentMessages.TYPE_UNASSIGNMENT, "xmsg_APP_UNASSIGN_FAIL", pex.getMessage());
      AppLog.getInstance("MI/Deployment").logException(60, 
          "Exception while undeploying conversation id " + convid, pex, true);
    }
  }

  private void readText(InboundContainerElement[] msdText, MobileSolutionDescriptor msd, int k) {
    // Only an exactly empty value falls back to the descriptor name; the value read here is not
    // trimmed.
    String msdTextFieldValue = msdText[k].getFieldValueSubstring(47, 60);
    if ("".equals(msdTextFieldValue)) {
      msd.setDescription(msd.getName());
    } else {
      msd.setDescription(msdTextFieldValue);
    }
  }

  /**
   * Trace level 1000 marks the start. Each APP_INSTALL record then links a conversation id to a
   * registered descriptor.
   */
  private void processAppInstall(InboundContainer in) {
    final InboundContainerElement[] elements =
            in.getElementsWithFieldName("APP_INSTALL");
    initTrace();
    if (trace.isLogging(1000)) {
      trace.log(1000, "Start Processing APP_INSTALL");
    }
    if (elements != null) {
      for (int k = 0; k < elements.length; k++) {
        processAppInstallElement(elements[k]);
      }
    }
  }

  private void processAppInstallElement(InboundContainerElement element) {
    String appName = readApplicationName(element);
    // Array order is namespace, version, user, conversation id; indexes 1 to 3 feed
    // setConversationIdForApp.
    String[] attributes = readConvIdAttributes(element, appName);
    String version = attributes[1];
    String username = attributes[2];
    String convid = attributes[3];
    setConversationIdForApp(
        appName, version, username, convid);
  }

  /**
   * APP_INSTALL shares the APP_DELETE layout: user 39–57, name 57–87, version 88–94, namespace
   * 94–104, with every field except the user shifted by the offset.
   */
  private String[] readConvIdAttributes(
      InboundContainerElement element, String appName) {
    String username = readUserName(element);
    String version = readVersion(element);
    String namespace = readNamespace(element);
    String convid = readConvId(element);
    return new String[] {namespace, version, username, convid};
  }

  private String readConvId(InboundContainerElement element) {
    // The conversation id runs from column 104 plus the offset to the end of the record, so its
    // length is not fixed. Example: with offset 0 and a 136-character record it spans columns
    // 104–135.
    String convid =
      element.getFieldValue().substring(104 + offset_for_deplid_change, element.getFieldValue().length()).trim();
    return convid;
  }

  private String readNamespace(InboundContainerElement element) {
    String namespace =
      element.getFieldValue().substring(94 + offset_for_deplid_change, 104 + offset_for_deplid_change).trim();
    return namespace;
  }

  private String readVersion(InboundContainerElement element) {
    String version =
      element.getFieldValue().substring(88 + offset_for_deplid_change, 94 + offset_for_deplid_change).trim();
    return version;
  }

  private String readApplicationName(InboundContainerElement element) {
    String appName =
      element.getFieldValue().substring(57 + offset_for_deplid_change, 87 + offset_for_deplid_change).trim();
    return appName;
  }

  private String readUserName(InboundContainerElement element) {
    String username =
      element.getFieldValue().substring(39, 57).trim();
    return username;
  }

  private void setConversationIdForApp(
      String appName, String version, String username, String convid) {
    MobileSolutionDescriptor msd = null;
    // Records whose name and version are not registered are ignored.
    msd =
        ApplicationManager.getInstance().getMobileSolutionDescriptor(appName, version);
    ConversationIdHandler convIdHandler = ConversationIdHandler.getInstance();
    if (msd != null) {
      ConversationId currentConvid = null;
      // A blank user column stands for the shared user.
      if ("".equals(username)) {
        currentConvid =
            convIdHandler.getConversationId(msd,
                UserManagerImpl.getSharedUser());
      } else {
        currentConvid =
            convIdHandler.getConversationId(msd,
                UserManagerImpl.getUserManagerImplInstance().getUser(username));
      }
      // conversation id already generated on the server
      if (currentConvid != null &&
          currentConvid.isGeneratedOnServer()) {
        // An id already generated on the server is kept. Only for an installation image (the
        // InstallationToolkit flag) is its server communication id replaced with the received one.
        if (!isItAnInstallationImage()) {
          // nothing to do - client is already known on server
        } else {
          // set conv id for installation image
          currentConvid.setServerCommunicationId(convid);
        }
      } else {
        // Otherwise a new server-generated id is created. An APP_ASSIGN message follows only for a
        // named user and an application whose name does not start with MOBILEENGINE. Example: user
        // A with MOBILEENGINE_JSP gives no message.
        currentConvid = createConvId(username, convid, true, msd);
        // APP_ASSIGN messages are added for user related apps only
        if (!"".equals(username) && !msd.getName().startsWith(
            "MOBILEENGINE")) {
          DeploymentMessages.getInstance().addMessage(
              DeploymentMessages.TYPE_ASSIGNMENT, "xmsg_APP_ASSIGN", msd.getName() + " " + msd.getVersion());
        }
      }
    }
  }

  /**
   * Returns whatever addConversationId returns, or null after an InstallationException, which is
   * recorded in both logs and traced at level 1000.
   */
  private ConversationId createConvId(String username, String convid,
      boolean convIdGeneratedOnServer, MobileSolutionDescriptor msd) {
    try {
      ConversationId newConvId = null;
      if ("".equals(username)) {
        newConvId =
            new ConversationId(convid, msd,
                UserManagerImpl.getSharedUser(), convIdGeneratedOnServer);
      } else {
        newConvId =
            new ConversationId(convid, msd,
                UserManagerImpl.getUserManagerImplInstance().getUser(username),
                convIdGeneratedOnServer);
      }
      return ConversationIdHandler.getInstance().addConversationId(newConvId);
    } catch (InstallationException instex) {
      RegistryInboundProcessingLog.getInstance().addBapiRet2Message(instex.getMessage());
      DeploymentMessages.getInstance().addMessage(instex.getMessage());
      initTrace();
      if (trace.isLogging(1000)) {
        trace.logException(1000, instex);
      }
    }
    return null;
  }

  private void processLinks(InboundContainer in) {
    final InboundContainerElement[] linkElements =
            in.getElementsWithFieldName("LINKS");
    for (int l = 0; l < linkElements.length; l++) {
      // LINKS layout: name 0–30, version 30–36, and the URL from 36 to the end, all trimmed. A
      // descriptor with an empty namespace is built for each line, but installation is tried only
      // if that name and version are not registered yet.
      String applicationName =
        linkElements[l].getFieldValue().substring(0,30).trim();
      String applicationVersion =
        linkElements[l].getFieldValue().substring(30,36).trim();
      String instFileURL =
        linkElements[l].getFieldValue().substring(36).trim();

      MobileSolutionDescriptor msd = new MobileSolutionDescriptor("", applicationName, applicationVersion);
      if (!isApplicationAlreadyInstalled(applicationName, applicationVersion)) {
        checkApplicationRuntimeAndFrameworkRuntime(instFileURL, msd);
      }
    }
  }

  private void installApplicationFromLink(String url, MobileSolutionDescriptor msd, ApplicationType at) {

    // Installs only when no registered descriptor has this name and this version
    // (case-insensitive). On failure the reason is logged and the descriptor stays unregistered.
    boolean anotherVersionIsInstalled = isApplicationAlreadyInstalledInAnotherVersion(msd.getName(), msd.getVersion());
    if (!anotherVersionIsInstalled) {
      try {
        msd.setType(at);
        at.install(url, msd);
      } catch (UnknownApplicationTypeException uatex) {
        RegistryInboundProcessingLog.getInstance().addBapiRet2Message(uatex.getReason());
        return;
      } catch (InstallationException instex) {
        RegistryInboundProcessingLog.getInstance().addBapiRet2Message(instex.getMessage());
        return;
      }
      // Both flags are set before registering, so the registry receives the descriptor already
      // marked installed and complete.
      msd.setInstalled(true);
      msd.setIncomplete(false);
      ApplicationManager.getInstance().registerMobileSolutionDescriptor(msd);
      RegistryInboundProcessingLog.getInstance().addInstalledApplicationInfo(msd);
    }
  }

  /**
   * Returns true on the first registered descriptor whose name and version both match
   * case-insensitively.
   */
  private boolean isApplicationAlreadyInstalledInAnotherVersion(String name, String version) {
    MobileSolutionDescriptor[] msds = ApplicationManager.getInstance().getMobileSolutionDescriptors();
    for (int i = 0; i < msds.length; i++) {
      if (msds[i].getName().equalsIgnoreCase(name)
          && msds[i].getVersion().equalsIgnoreCase(version)) {
        return true;
      }
    }
    return false;
  }

  private void checkApplicationRuntimeAndFrameworkRuntime(String instFileURL, MobileSolutionDescriptor msd) {

    // The file extension picks the application type, and the check is case-sensitive: .jar needs
    // the awt runtime, .war the tomcat runtime, and .zip any runtime except awt. Example: app.war
    // on awt only adds a message, and app.JAR falls to the unsupported-type message.
    if (instFileURL.endsWith(".jar")) {
      if (Configuration.getMERuntime().equalsIgnoreCase("awt")) {
        installApplicationFromLink(instFileURL, msd, new AwtApplicationType());
      } else {
        RegistryInboundProcessingLog.getInstance().addBapiRet2Message(new StringBuffer().append("Your Mobile Engine version does not support AWT applications.")
            .append(" Therefore, the application ").append(msd.getName()).append(" does not get installed.")
            .append(" Please contact your administrator!").toString());
      }
    } else if (instFileURL.endsWith(".war")) {
      if (Configuration.getMERuntime().equalsIgnoreCase("tomcat")) {
        installApplicationFromLink(instFileURL, msd, new JspApplicationType());
      } else {
        RegistryInboundProcessingLog.getInstance().addBapiRet2Message(new StringBuffer().append("Your Mobile Engine version does not support JSP applications.")
            .append(" Therefore, the application ").append(msd.getName()).append(" does not get installed.")
            .append(" Please contact your administrator!").toString());
      }
    } else if (instFileURL.endsWith(".zip")) {
      if (!Configuration.getMERuntime().equalsIgnoreCase("awt")) {
        installApplicationFromLink(instFileURL, msd, new LitsApplicationType());
      } else {
        RegistryInboundProcessingLog.getInstance().addBapiRet2Message(new StringBuffer().append("Your Mobile Engine version does not support MicroITS applications.")
              .append(" Therefore, the application ").append(msd.getName()).append(" does not get installed.")
              .append(" Please contact your administrator!").toString());
      }
    } else {
      RegistryInboundProcessingLog.getInstance().addBapiRet2Message("The file type is not supported!");
    }
  }
  /**
   * Smart-sync descriptors are cleared through the smart-sync adapter after a context switch; all
   * other data is removed through the persistence runtime, cast to PersistenceCleaner.
   */
  private void deleteAllDataForConversationId(ConversationId convid)
  throws PersistenceException {
    // When the application's shared data is visible, a non-shared id keeps its data in the shared
    // area, so nothing is deleted for it.
    if (convid.getMsd().isItASmartSyncApplication()) {
      if (convid.getMsd().sharedDataVisible()) {
        if (!convid.isSharedConversationId()) {
          if (trace.isLogging(70)) {
            trace.log(70,
            "Data for ConversationId "
            + convid.getId()
            + " is "
            + "stored in shared data area. Skipping deletion of data for this convId. ");
          }
          return;
        }
      }
      SmartSyncAdapter smartSyncAdapter =
        (SmartSyncAdapter) Configuration
          .getInstance()
          .getSingletonInstanceForType(
            "MobileEngine.Sync.SmartSync.SmartSyncAdapterImpl");
      // in normal case (no shared smartSync context) - use null user (user from context)
      if (!uninstallAppForAllUsers) {
        // The context user is null in normal mode and the id's own user in multi-user mode; the
        // context is switched before deleteAllData runs.
        ApplicationManager.getInstance().switchSmartSyncContext(
            null, convid.getMsd(), convid.isSharedConversationId());
      } else {
        // if the multi user deployment parameter is true, use the
        // conv id user for the smartsync context
        ApplicationManager.getInstance().switchSmartSyncContext(
            convid.getUser(), convid.getMsd(), convid.isSharedConversationId());
        
      }
      smartSyncAdapter.deleteAllData(convid.getId());
    } else {
      ((PersistenceCleaner) PersistenceRuntime
      .getInstance())
      .deleteAllDataForConversationId(convid.getId());
    }
  }
  
  /**
   * Three gates return early: no installed descriptor with TYPE APPLICATION, AuthSyncBo disabled,
   * or a framework descriptor already using smart sync.
   */
  private void initialAuthSyncBOMetaDataDeployment() {
    if (!checkIfAnApplicationIsInstalled()) {
      return;
    }
    // When AuthSyncBo is disabled, only a level-70 trace line is written.
    if (!AuthSyncBo.isEnabled()) {
      if (this.trace.isLogging(70)) {
        this.trace
            .log(70,
                "Skipping deployment of AuthSyncBo because it is not enabled. ");
      }
      return;
    }
    String install = null;
    String pathname = null;
    ApplicationManager appman = ApplicationManager.getInstance();
    MobileSolutionDescriptor msd = appman.getFrameworkMobileSolutionDescriptor();
    if (msd.isItASmartSyncApplication()) {
      return;
    }
    ConversationId[] cis = ConversationIdHandler.getInstance().getAllConversationIdsForApplication(msd);
    for (int i = 0; i < cis.length; i++) {
      // Only shared, server-generated ids of the framework application are processed, with the
      // meta data file at the settings folder plus AUTH_SYNCBO_LOC. The descriptor is marked as
      // using smart sync and a backup copy is saved before the context switch and processMetaData.
      // Errors there are traced and do not stop the loop.
      if (cis[i].isSharedConversationId() && cis[i].isGeneratedOnServer()) {
        install = Configuration.getSettingsFolder();
        pathname =   
          new StringBuffer().append(install).append(AUTH_SYNCBO_LOC).toString();
        SmartSyncAdapter smartSyncAdapter =
          (SmartSyncAdapter) Configuration.getInstance()
            .getSingletonInstanceForType(
                "MobileEngine.Sync.SmartSync.SmartSyncAdapterImpl");
        msd.setUsingSmartSync(true);
        File metaFile = new File(pathname);
        MetaDataBackupHelper mbh = new MetaDataBackupHelper();
        mbh.saveMetaDataCopyForMSD(msd.getName(), metaFile);
        try {
          // first switch the smartsync context here and than process the meta data
          appman.switchSmartSyncContext(null, msd, true);
          smartSyncAdapter.processMetaData(cis[i].getId(), new FileInputStream(new File(pathname)));
        } catch (Exception e) {
          trace.logException(50, 
          "Error while processing meta data of AuthSyncBo", e, true);
        } 
      }
    }
    // Descriptors are saved even when no id qualified in the loop.
    saveMSDs();
  }

  private boolean checkIfAnApplicationIsInstalled() {
    ApplicationManager appman = ApplicationManager.getInstance();
    MobileSolutionDescriptor[] msds = appman.getMobileSolutionDescriptors();
    for (int i = 0; i < msds.length; i++) {
      // An installed descriptor whose TYPE property equals APPLICATION (case-insensitive) counts;
      // descriptors with any other TYPE do not.
      if (msds[i].getPropertyValueForKey("TYPE").equalsIgnoreCase("APPLICATION")) {  
        if (msds[i].isInstalled()) {     
          return true;
        }
      } 
    } 
    return false; 
  }
  
  // ----------------------------------
  // Members
  private static final String AUTH_SYNCBO_LOC = 
    new StringBuffer().append("meta").append(File.separator).append("meRepMeta.XML").toString();

  /** InboundContainerElement MSD_TO_INSTALL */
  private static final String MSD_TO_INSTALL = "MSD_TO_INSTALL";
  /** InboundContainerElement MSD_TEXT */
  private static final String MSD_TEXT = "MSD_TEXT";
  /** InboundContainerElement MSD_PROP */
  private static final String MSD_PROP = "MSD_PROP";
  /** InboundContainerElement MSD_CUST */
  private static final String MSD_CUSTATT = "MSD_CUST";
  /** InboundContainerElement ERROR_MESSAGES */
  private static final String ERROR_MESSAGES = "ERROR_MESSAGES";
  /** InboundContainerElement MSD_DEP */
  private static final String MSD_DEPATT = "MSD_DEP";
  /**
   * Compared with equalsIgnoreCase against the Runtime property.
   */
  private static final String RUNTIME_TOMCAT = "tomcat";
  private static final String RUNTIME_AWT = "awt";
  private String methodName;
  /**
   * Difference between the received deployment id length and the default
   * length of 12; used to shift the positions of the following fields in
   * the inbound container elements.
   * Inital offset is zero.
   */
  private int offset_for_deplid_change;
  /** Used for tracing */
  private transient Trace trace = Trace.getInstance("MI/Deployment");

  /**
   * Milliseconds, used when the timeout property is unset; 60000 ms is one minute.
   */
  public static final long DEFAULT_MAX_WAIT_TIME = 60000L;
  /** InboundContainerElement APP_DELETE */
  private static final String APP_DELETE = "APP_DELETE";
  /**
   * The name of the application representing MobileEngine JSP.
   */
  private static final String MOBILEENGINE_JSP = "MOBILEENGINE_JSP";
  /**
   * The name of the application representing MobileEngine Awt.
   */
  private static final String MOBILEENGINE_AWT = "MOBILEENGINE_AWT";
  
  /**
   * Read once when the class is loaded, so later configuration changes do not affect it. It makes
   * processAppDelete remove every user's id and makes deleteAllDataForConversationId use the id's
   * own user for the context.
   */
  private static final boolean uninstallAppForAllUsers = 
    Configuration.getInstance().getBoolean(
      "MobileEngine.MultiUserDeployment.DownloadApplicationOnFirstSync", false);
  
  /**
   * Assigned on every call of the sync-log message builders and shared by all instances.
   */
  private static MEResourceBundle resourceBundle;
 
  /**
   * Declared explicitly so serialized instances stay compatible while this value is unchanged.
   */
  static final long serialVersionUID = -7296306735758335101L;
}
