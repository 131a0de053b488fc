package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.Localization;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.connection.Connector;
import com.sap.ip.me.api.runtime.awt.AWTConfigurationUI;
import com.sap.ip.me.api.runtime.awt.AbstractDialog;
import com.sap.ip.me.api.runtime.awt.AwtApplication;
import com.sap.ip.me.api.runtime.awt.FrameworkInterface;
import com.sap.ip.me.api.runtime.awt.PreActivatedAwtApp;
import com.sap.ip.me.api.services.ClientDataReset;
import com.sap.ip.me.api.services.MEException;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.services.systemnews.News;
import com.sap.ip.me.api.sync.SyncEventRegistry;
import com.sap.ip.me.api.sync.SyncLog;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.api.user.LogonException;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.apps.DeploymentInbox;
import com.sap.ip.me.apps.InstallationScenario;
import com.sap.ip.me.apps.SyncProtocol;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.ApplicationNotAvailableException;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.DeploymentMessages;
import com.sap.ip.me.core.InstallationLog;
import com.sap.ip.me.core.MobileSolutionDescriptor;
import com.sap.ip.me.core.RegistryInboundProcessingLog;
import com.sap.ip.me.core.SyncPasswordHandlingOption;
import com.sap.ip.me.core.UnknownApplicationTypeException;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.services.MEResourceBundleHelper;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.sync.SyncEventRegistryImpl;
import com.sap.ip.me.sync.viafile.DiscSyncConfiguration;
import com.sap.ip.mi.systemnews.NewsImpl;
import com.sap.ip.mi.upgrade.UpgradeManager;
import com.sap.ip.mi.upgrade.impl.UpgradeManagerImpl;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The single framework window. It shows the home panel with the application buttons, the status
 * panels during and after a sync, or the panel of the active application. It also dispatches all
 * framework menu commands by their label text.
 */
public class HomeFrame extends Frame implements ActionListener, FrameworkInterface {

  public static String continueDeployment= null;
  public static final String FLAG_CONTINUE_DEPLOYMENT = "CONTINUE_DEPLOYMENT";
  public static final String FLAG_SKIP_DEPLOYMENT = "SKIP_DEPLOYMENT";
  public final static String MESERVERSTR = "SAP Mobile Infrastructure";


  public static final String AWT_APPLICATION_TYPE = "AWT";

  public final static int PREFERRED_WIDTH = 240;
  public final static int PREFERRED_HEIGHT= 290;

  public static final String STARTSYNCSTR=                "xmen_SYNCSTR";
  public final static String TERMINATE_CONNECTION =       "xmen_TERMINATE_CONNECTION";
  public final static String TRACESTR_KEY =               "xmit_TRACEMENU";
  public final static String SHOWTRACESTR_KEY =           "xmit_SHOWTRACESTR";
  public final static String xmit_STARTPAGE =             "xmit_STARTPAGE"; 
  public final static String SENDTRACESTR_KEY =           "xmit_SENDTRACESTR";
  public final static String xmit_sat_sendtrace =         "xmit.sat.sendtrace";   
  public final static String xmit_sat_removetrace =       "xmit.sat.removetrace";
  public final static String xmit_sat_settings =          "xmit.sat.settings"; 
  public final static String xmsg_sat_senttoserver =      "xmsg.sat.senttoserver"; 
  public final static String xmsg_sat_deleted =           "xmsg.sat.deleted"; 
  public final static String REMOVETRACESTR_KEY =         "xmit_REMOVETRACESTR";
  public static final String xmit_GATEWAY =               "xmit_GATEWAY";
  public final static String SETTINGSSTR_KEY =            "xmen_SETTINGSSTR";
  public final static String LANGUAGE_NOT_SUPPORTED =     "xmsg_LANGUAGENOTSUPPORTED";
 
  public final static String xbut_SYNC =                  "xbut_SYNC";

  public final static String xmen_ACTION =                "xmen_ACTION";
  public final static String CONNECTIONSTR_KEY =          "xmit_CONNECTIONSTR";
  public final static String CONNECTION_SHORTCUT_KEY =    "ytec_CONNECTION_SHORTCUT";
  public final static String LOGIN_KEY =                  "xmit_LOGIN";
  public final static String LOGIN_SHORTCUT_KEY =         "ytec_LOGIN_SHORTCUT";
  public final static String LOGOUT_KEY =                 "xmit_LOGOUT";
  public final static String LOGOUT_SHORTCUT_KEY =        "ytec_LOGOUT_SHORTCUT";
  public final static String xmit_UserSettings_KEY =      "xmit_UserSettings";
  public final static String ytec_UserSettings_SHORTCUT_KEY = "ytec_UserSettings_SHORTCUT";
  public final static String PASSWORD_MENU_KEY =          "xmit_PASSWORD_MENU";
  public final static String xlnk_CHANGE_PASSWORD =       "xlnk_CHANGE_PASSWORD";
  public final static String xlnk_MANAGE_PASSWORDS =      "xlnk_MANAGE_PASSWORDS";
  public final static String PASSWORD_SHORTCUT_KEY =      "ytec_PASSWORD_SHORTCUT";
  public final static String PROXYSTR_KEY =               "xmit_PROXYSTR";
  public final static String PROXY_SHORTCUT_KEY =         "ytec_PROXY_SHORTCUT";
  public final static String LANGUAGESTR_KEY =            "xmit_Language";
  public final static String ADVANCED_SHORTCUT_KEY =      "ytec_ADVANCED_SHORTCUT";
  public final static String TRACESETTINGSTR_KEY =        "xmit_TRACESETTINGSTR";
  public final static String TRACESETTING_SHORTCUT_KEY =  "ytec_TRACESETTING_SHORTCUT";
  public static final String xtit_sat_performancetrace =  "xtit.sat.performancetrace";
  public final static String INFOSTR_KEY =                "xmit_INFOSTR";
  public final static String INFO_SHORTCUT_KEY =          "ytec_INFO_SHORTCUT";
  public final static String EXITSTR_KEY =                "xmit_EXITSTR";
  public final static String EXIT_SHORTCUT_KEY =          "ytec_EXIT_SHORTCUT";
  public final static String ACTIONSTR_KEY =              "xmen_ACTIONSTR";
  public static final String HELPSTR_KEY =                "xmen_HELPSTR";
  public static final String APPLICATIONSTR_KEY =         "xmen_APPLICATIONSTR";

  public static final String xmsg_SYNC_READY =            "xmsg_SYNC_READY";
  public static final String xmsg_DESYNC_READY =          "xmsg_DESYNC_READY";
  public final static String ymsg_SYNC_IN_PROGRESS =      "ymsg_SYNC_IN_PROGRESS";
  public final static String xmsg_TERMINATE_SUCCESS =     "xmsg_TERMINATE_SUCCESS";
  public final static String AFTERINSTALLATION_KEY =      "AFTERINSTALLATION";
  public static final String xmit_TRACE_SETTINGS =        "xmit_TRACE_SETTINGS";
  public final static String xmit_syncPasswordDeleteItem =      "xmit_syncPasswordDeleteItem";
  public final static String xmit_Packaging =             "xmit_Packaging";
  public final static String xmit_DiscSync =              "xtit.discsync.filetoclient";
  public final static String xtit_discSync_filetodisc =   "xtit.discsync.filestodisc";
  public final static String xmit_DEPINBOX =              "xmit_DEPINBOX"; //Deployment Inbox
  public final static String xmit_RESETCLIENT =           "xbut.settings.resetclient";
  public final static String xmsg_RESETCLIENT =           "xmsg.settings.resetclient";
  public static final String ELLIPSIS = "...";
  private static final String SUN_VENDOR = "Sun";
  public static final String xtit_synews_caption = "xtit_synews_caption";

  /**
   * Static fields are initialised in textual order, so this constructor runs before
   * standAloneStart and home are assigned. Nothing reached from the constructor may read home,
   * because it is still null at that point.
   */
  private static final HomeFrame homeFrame = new HomeFrame();
  // false if main() was called with a non-empty first argument;
  // then exiting does not shut down the VM
  private static boolean standAloneStart = true;
  /**
   * Set on the event thread when Terminate Connection is chosen, and read by the sync thread.
   */
  private boolean bTerminateClicked     = false;
  private boolean resetClientData = false;
  private static Home home = new Home();
  /**
   * Written by the clientInstallerWillUpdate and clientInstallerWillPostPone callbacks while the
   * update dialog is open.
   */
  private boolean clientInstaller = false;
  /**
   * An empty string means no application is current. storeUserMenu never stores a menu under it.
   */
  private String currentApplicationMsdId = "";

  // sync button
  private Button syncButton;

  // menuBar for the HomeFrame
  private MenuBar menuBar;
  private Menu actionMenu;
  private MenuItem startItem;
  private MenuItem terminateConnectionItem;
  private MenuItem discSyncItem;
  private MenuItem startPageItem;
  private Menu traceMenu;
  private MenuItem showTraceItem;
  private String showTraceString="";
  private MenuItem sendTraceItem;
  private String sendTraceString="";
  private MenuItem removeTraceItem;
  private String removeTraceString="";
  private Menu traceSatMenu;
  private String traceSatString;
  private MenuItem sendTraceSatItem;
  private String sendTraceSatString="";
  private MenuItem removeTraceSatItem;
  private String removeTraceSatString="";
  private MenuItem traceSatSettingsItem;
  private String traceSatSettingsString="";
  private MenuItem resetClientItem;
  private String clientResetString;
  private MenuItem loginItem;
  private String   loginMenuString="";
  private MenuItem logoutItem;
  private String   logoutMenuString="";
  private MenuItem exitItem;
  private Menu settingsMenu;
  private MenuItem connectionItem;
  private String   connectionMenuItemString="";
  private MenuItem passwordItem;
  private String   passwordMenuItemString="";
  private String   passwordServerMenuItemString = "";
  private String   passwordManagementMenuItemString = "";
  private MenuItem proxyItem;
  private MenuItem packagingItem;
  private MenuItem gatewayItem;
  private String proxyString;
  private String updateString;
  private String packagingString;
  private MenuItem languageItem;
  private String languageMenuItemString="";
  private MenuItem traceItem;
  private String traceSettingsString="";
  private MenuItem syncPasswordDeleteItem;
  private Menu helpMenu;
  private MenuItem aboutItem;
  private String aboutString="";
  private String gatewayString = "";
  private Menu applicationMenu;
  private MenuItem deploymentItem;
  private MenuItem installationItem;
  private String installationString;
  // menu of the current application and the stored menus per application
  private Menu  userMenu = null;
  /**
   * Maps an MSD id to the Menu that application last set.
   */
  private Hashtable userMenuOfApplications = new Hashtable();

  // mainPanel(the panel without menu / North)
  private Panel mainPanel = null;

  // main Panel of the HomeFrame (with sync and application buttons)
  private Panel homeFramePanel = null;
  private Panel homeFramePanelCenter = null;
  // this is a panel, which will be displayed
  // while a synchronization is running
  private Panel waitingPanel = null;
  // this is a panel, which will be displayed
  // after the connection of a synchronisation has been terminated
  private Panel terminateDonePanel = null;
  private TextArea terminateDonePanelTextArea = null;
  private TextArea waitingPanelTextArea = null;
  private TextArea syncReadyPanelTextArea = null;
  // this is a panel, which will be displayed after
  // the deinstallation of the current Application.
  private TextArea deinstalledPanelTextArea = null;
  // this is a panel, which will be displayed after
  // a successful sync
  private Panel syncReadyPanel = null;
  private Panel deinstalledPanel = null;

  // this is the current awtApp (could be null -
  // for the runtime if HomeFrame should be displayed)
  private AwtApplication awtApp = null;

  private MEResourceBundle resLang = null;

  /**
   * Written by the syncPasswordCheckResultMessage callback while the sync password dialog is open.
   */
  private boolean syncPasswordCheckResult;

  private SingleActivityTracing sat = new SingleActivityTracing();
  private MenuItem newsItem;


  /**
   * constructs the HomeFrame with it text
   */
  public HomeFrame() {
    // The order of these steps matters. The menu strings must exist before the panels and menus
    // that show them are built. initWaitingPanels and initMenu create syncButton,
    // homeFramePanelCenter and the menu items that setMenuLogout then dereferences, so
    // setMenuLogout has to come last.
    super(MESERVERSTR);
    resLang = MEResourceBundleHelper.getResourceBundle();
    setMenuStrings();

    AbstractDialog.setParentFrame(this);
    // register this frame as the FrameworkInterface
    AWTConfigurationUI.register(this);
    initWaitingPanels();
    initMenu();
    setMenuLogout();
    ((SyncEventRegistryImpl) SyncEventRegistry.getInstance()).addSyncEventListener(new HomeFrameSyncEventListener(), ConversationIdHandler.getSharedFrameworkConversationId(), true);

  }

  /**
   * Gets the instance of the HomeFrame
   * @return The HomeFrame instance
   */
  public static HomeFrame getInstance() {
    return homeFrame;
  }

  /**
   * Gets the AWT-Locale, it must be used for all
   * AWT-calls
   * @return Locale the Locale which is specified with
   * Localization.getLocale()
   */

  public static Locale getAWTLocale() {
    return Localization.getLocale();
  }
  
  
/**
 * Returns should be used for all AWT applications for setting up
 * the size of a window (especially the upper-left corner).
 * @param w the windows width
 * @param h the windows height
 * @return the upper left corner point
 */
 public static Point getCenteredWindowOrigin(int w, int h) {
   java.awt.Dimension sd = Toolkit.getDefaultToolkit().getScreenSize();
   // Clamped at 0 so a window larger than the screen starts at its top-left edge. For example, on
   // a 480x640 screen a 240x290 window starts at (120, 175), and a 320-wide window on a 240-wide
   // screen gets x = 0.
   int x = Math.max(0, (sd.width-w)/2);
   int y = Math.max(0, (sd.height-h)/2);
   return new Point(x, y);
 }
  
  /**
   * The main entry point.
   */
  public static void main(String args[]) {
    
    // Only a non-empty first argument switches off the standalone start. A missing or empty
    // argument keeps it on.
    if (args.length > 0){
      if (args[0].length() > 0) {
        standAloneStart = false;
      }
    }

    HomeFrame frame = HomeFrame.getInstance();
    frame.setVisible(false);
    // The size comes from the configuration, falling back to 240x290.
    frame.setSize(HomeFrame.getPREFERRED_WIDTH(), HomeFrame.getPREFERRED_HEIGHT());
    java.awt.Point p = getCenteredWindowOrigin(HomeFrame.getPREFERRED_WIDTH(), HomeFrame.getPREFERRED_HEIGHT());
    frame.setLocation(p.x, p.y);
    frame.show();
    frame.run();

  } // end of main

  /**
   * returns the preferred width of the home frame.
   * @return the preferred width of the home frame.
   */
  public static int getPREFERRED_WIDTH() {
    Configuration configuration = Configuration.getInstance();
    // A configured value overrides PREFERRED_WIDTH. Code that uses the constant directly, such as
    // the message boxes, ignores the override.
    return configuration.getInt("MobileEngine.AWT.PREFERRED_WIDTH", PREFERRED_WIDTH);
  }

  /**
   * returns the preferred height of the home frame
   * @return the preferred height of the home frame
   */
  public static int getPREFERRED_HEIGHT() {
    Configuration configuration = Configuration.getInstance();
    return configuration.getInt("MobileEngine.AWT.PREFERRED_HEIGHT", PREFERRED_HEIGHT);
  }


  /**
   * adds ellipsis to a string
   * @param s the string
   * @return resulting string
   */
  public static String addEllipsis(String s) {
    if (s == null) return null;
    // Adding the ellipsis twice has no further effect; "Info..." is returned unchanged.
    if (!s.endsWith(ELLIPSIS)) return s.concat(ELLIPSIS);
    return s;
  }


  /**
   * returns true, if the option "Same as local logon password" is used for the synchronizations
   * password
   * @return true if "Same as local logon password" is used; false otherwise
   */
  public static boolean isLocalPwSameAsSyncPw() {
    return (SyncPasswordHandlingOption.LOCAL == com.sap.ip.me.core.SecurityManager.getInstance().getSelectedSyncPasswordHandlingOption());
  }


  /**
   * @param e ActionEvent
   */
  public void actionPerformed(ActionEvent e) {

    Object source = e.getSource();
    if (!(source instanceof java.awt.Button)) return;
    java.awt.Button b = (java.awt.Button)e.getSource();
    if(b.getLabel().length() <=0) {
      return;
    }

  }


  /**
   * action-method for the HomeFrame
   * @param evt Event
   * @param obj Object
   */
  public boolean action(Event evt, Object obj) {
    Object target = evt.target;


    if (evt.target instanceof Button) {
       Button localButton = (Button) evt.target;
       String sButton = localButton.getLabel();
       // start sync
       if (sButton.equals(resLang.getString(xbut_SYNC))) {
         userActionPriorToSync();
         // The sync runs on its own thread. The event is then reported as not handled.
         return false;
       }
      // check, if the button corresponds an application-button or the menu
      ApplicationManager reg = ApplicationManager.getInstance();
      if (reg == null)
        return false;

      MobileSolutionDescriptor[] appInfo = reg.getMobileSolutionDescriptors();
      for (int a=0;a<appInfo.length; a++) {
        try {
          if (AWT_APPLICATION_TYPE.equals(appInfo[a].getType().toString()) ) {
            // Application buttons carry the application name as their label. The first AWT
            // application with that name is the one started.
            if (sButton.equals(appInfo[a].getName())) {
              try {
                com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").log(70, "start application {0} ", appInfo[a].getName());
                // look, if this AWT-application is startable (generated for this language ?)
                if (reg.checkStartable(appInfo[a]) == 0) {
                  // checkStartable must return 0 for the start to go ahead. Any other value shows
                  // the unsupported-language message instead.
                  startApp( appInfo[a].getName(), appInfo[a].getId(), appInfo[a].isOwnFrame());
                } else {
                  // uses the default resource bundle of the MobileEngine
                  createAndDisplayMsgBox("userActionInfo", 64, resLang.getString(LANGUAGE_NOT_SUPPORTED));
                }
               }
              catch (ApplicationNotAvailableException eana) {
                if (AppLog.getInstance("MI/API/Runtime/AWT").isLogging(50)) {
                    String cannotStartApp = "Cannot start application ";
                    StringBuffer msgBuf = new StringBuffer(cannotStartApp.length()+appInfo[a].getName().length() );
                    msgBuf.append(cannotStartApp);
                    msgBuf.append(appInfo[a].getName());
                    AppLog.getInstance("MI/API/Runtime/AWT").logException(50, msgBuf.toString(), eana, true);
                }
              }
              // The event counts as handled once a name matched, even when the start failed or the
              // language check refused it.
              return true;
            }
          }
        } catch(UnknownApplicationTypeException e) {
          AppLog.getInstance("MI/API/Runtime/AWT").logException(e, true);
        }
      }
    }

    // check, which MenuItem was selected
    if (target instanceof MenuItem) {
      // notify the current application first
      if ( (awtApp) != null) {
        // The active application sees every menu selection first. The framework still handles the
        // same label afterwards.
        awtApp.actionMenuItem((MenuItem)target);
      }
      // In the AWT 1.0 event model the argument of a MenuItem action is its label. Menu items are
      // therefore told apart only by their localized label text, and the first matching comparison
      // below wins.
      String localMenuLabel = (String)obj;

      // This branch does not return. After a terminate, the label is still compared with the
      // remaining entries below.
      if (localMenuLabel.equals(resLang.getString(TERMINATE_CONNECTION))) {
        boolean bSyncTerminated = false;
        bTerminateClicked = true;
        bSyncTerminated = SyncManager.getInstance().terminateConnection();
        // The panel and menus change only when the SyncManager reports that the connection was
        // actually terminated.
        if (bSyncTerminated) {
          exchangeMainPanel(terminateDonePanel);
          setEnabledMenu(actionMenu, true);
          setEnabledMenu(applicationMenu, true);
          setEnabledMenu(settingsMenu, true);
          setEnabledMenu(helpMenu, true);
          terminateConnectionItem.enable(false);
        }
      }

      // userActionExit
      if (localMenuLabel.equals(resLang.getString(EXITSTR_KEY))) {
        userActionExit();
        return true;
      }

      // userActionInfo
      if (localMenuLabel.equals(aboutString)) {
        userActionInfo();
        return true;
      }
      // userActionHome
      if (localMenuLabel.equals(resLang.getString(xmit_STARTPAGE))) {
        userActionHome();
        return true;
      }
      // userActionSyncPasswordDelete
      if (localMenuLabel.equals(resLang.getString(xmit_syncPasswordDeleteItem))) {
        userActionSyncPasswordDelete();
        return true;
      }
      // userActionSync
      if (localMenuLabel.equals(resLang.getString(STARTSYNCSTR))) {
        userActionPriorToSync();
        return true;
      }
      // userActionDiscSync
      if (localMenuLabel.equals(resLang.getString(xmit_DiscSync))) {
        userActionDiscSync();
        return true;
      }
      // userActionProxySettings
      if (localMenuLabel.equals(proxyString)) {
        userActionProxySettings();
        return true;
      }
      // userActionClientReset
      if (localMenuLabel.equals(clientResetString)) {
        userActionClientReset();
        return true;
      }
      // userActionPackagingSettings
      if (localMenuLabel.equals(packagingString)) {
        userActionPackagingSettings();
        return true;
      }
      // userActionConnection
      if (localMenuLabel.equals(connectionMenuItemString)) {
        userActionConnection();
        return true;
      }
      // installation
      if (localMenuLabel.equals(installationString)) {
        userInstallationSettings();
        return true;
      }
      // userActionPassword
      if (localMenuLabel.equals(passwordServerMenuItemString)) {
        userActionPassword();
        return true;
      }
      // userActionManagePassword
      if (localMenuLabel.equals(passwordManagementMenuItemString)) {
        userActionManagePassword();
        return true;
      }
      // userActionLogin
      if (localMenuLabel.equals(loginMenuString)) {
        userActionLogin(false);
        return true;
      }
      // userActionLogout
      if (localMenuLabel.equals(logoutMenuString)) {
        userActionLogout();
        return true;
      }
      // userActionLanguage
      if (localMenuLabel.equals(languageMenuItemString)) {
        userActionLanguage();
        return true;
      }
      // userActionTraceSettings
      if (localMenuLabel.equals(traceSettingsString)) {
        userActionTraceSettings();
        return true;
      }

      // userActionTraceSatSettings
      if (localMenuLabel.equals(traceSatSettingsString)) {
        userActionTraceSatSettings();
        return true;
      }

      // userActionGatewaySettings
      if (localMenuLabel.equals(gatewayString)) {
        userActionGatewaySettings();
        return true;
      }
      // userActionShowTrace
      if (localMenuLabel.equals(showTraceString)) {
        userActionShowTrace();
        return true;
      }

      // userActionShowNews
      if (localMenuLabel.equals(resLang.getString(xtit_synews_caption))) {
        userActionShowNews();
        return true;
      }

      // userActionDeploymentInbox
      if (localMenuLabel.equals(resLang.getString(xmit_DEPINBOX))) {
        userActionDeploymentInbox();
        return true;
      }

      // userActionSendTraceFile
      if (localMenuLabel.equals(sendTraceString)) {
        userActionSendTraceFile();
        return true;
      }
      // userActionSendTraceSatFile
      if (localMenuLabel.equals(sendTraceSatString)) {
        userActionSendTraceSatFile();
        return true;
      }
      // userActionDeleteTraceFile
      if (localMenuLabel.equals(removeTraceString)) {
        userActionDeleteTraceFile();
        return true;
      }

      // userActionDeleteTraceSatFile
      if (localMenuLabel.equals(removeTraceSatString)) {
        userActionDeleteTraceSatFile();
        return true;
      }

      // check, if the button corresponds an application-button or the menu

      ApplicationManager reg = ApplicationManager.getInstance();
      if (reg == null)
        return false;

      MobileSolutionDescriptor[] appInfo = reg.getMobileSolutionDescriptors();
      for (int a=0;a<appInfo.length; a++) {
        try {
          if ( AWT_APPLICATION_TYPE.equals(appInfo[a].getType().toString()) ) {
            // Application entries in the Application menu are matched by name in the same way as
            // the home-panel buttons.
            if (localMenuLabel.equals(appInfo[a].getName())) {
              try {
                com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").log(70, "start application {0} ", appInfo[a].getName());
                if (reg.checkStartable(appInfo[a]) == 0) {
                  startApp(appInfo[a].getName(), appInfo[a].getId(), appInfo[a].isOwnFrame());
                } else {
                  // uses the default resource bundle of the MobileEngine
                  createAndDisplayMsgBox("userActionInfo", 64, resLang.getString(LANGUAGE_NOT_SUPPORTED));
                }
              }
              catch (ApplicationNotAvailableException eana) {
                if (AppLog.getInstance("MI/API/Runtime/AWT").isLogging(50)) {
                    String cannotStartApp = "Cannot start application ";
                    StringBuffer msgBuf = new StringBuffer(cannotStartApp.length()+appInfo[a].getName().length() );
                    msgBuf.append(cannotStartApp);
                    msgBuf.append(appInfo[a].getName());
                    AppLog.getInstance("MI/API/Runtime/AWT").logException(50, msgBuf.toString(), eana, true);
                }
              }
            // Handled as soon as the name matched, even if the application could not be started.
            return true;
          }
        }
      } catch(UnknownApplicationTypeException e) {
          AppLog.getInstance("MI/API/Runtime/AWT").logException(e, true);
      }
    }
      return false;
    }
  return false;
  }

  /**
   * userActionShowNews
   */
  private void userActionShowNews() {
      NewsImpl ni = (NewsImpl) News.getInstance();
      ni.showWindowInAWTEnvironment();
  }
  /**
   * @param evt Event
   * @return boolean
   */
  public boolean handleEvent(Event evt) {
    switch (evt.id) {
      case java.awt.Event.WINDOW_DESTROY:
        // WINDOW_DESTROY is always consumed. When exit is disabled by configuration, closing the
        // window does nothing.
        if (!Configuration.getInstance().getBoolean("MobileEngine.AWT.MenuEntry.ExitDisabled", false)) {
          userActionExit();
        }
        return true;
    }
    return super.handleEvent(evt);
  }

  /**
   * run-method for the HomeFrame
   */
  public void run() {
    userActionLogin(true);
  }

  /**
   * @param menu Menu
   **/
  public void setMenu(Menu menu) {

    // store menu in field "userMenu"
    userMenu = menu;

    // resetMenuBar() is called initially when Framework ist started
    if (menuBar == null) {
      // menuBar is null only before the first initMenu. resetMenuBar clears userMenu again, so a
      // menu passed at that point is not kept.
      resetMenuBar();
    } else {
      // The menu is remembered per MSD id so that makeAppVisible can put it back when the
      // application is shown again. initMenu then rebuilds the whole bar with the menu included.
      storeUserMenu(currentApplicationMsdId, menu);
      // call initMenu()
      initMenu();
    }

  }

  /**
   * @param visible boolean
   **/
  public void setMenuVisible(boolean visible) {
    if (visible) {
      setMenuBar(menuBar);
    } else {
      setMenuBar((MenuBar)null);
    }
  }

  /**
   * Removes the user menu and rebuilds the menu bar.
   */
  public void resetMenuBar() {
    userMenu = null;
    initMenu();
  }



  /**
   * this method is needed from the appManager
   */
  public void goHome() {
    // The title and menu are reset before the application is deactivated and the home panel is
    // shown.
    setTitle(MESERVERSTR);
    resetMenuBar();
    HomeFrame.getInstance().setVisible(true);
    awtApp = null;
    ApplicationManager.getInstance().deactivateCurrentApplication();
    exchangeMainPanel(homeFramePanel);
  }

  /**
   *  repaint
   */
  public void doRepaint() {
    forceRepaint();
  }

  /**
   * constructs a MessageBox - must be used by the application for
   * popup messages
   * @param infMsg String
   * @param flags int
   * @param displayText String
   * @return Dialog
   */
  public Dialog createMsgBox(String infMsg, int flags, String displayText) {
    return new Message(this, flags, infMsg, displayText);
  }

  /**
  * creates a MessageBox and displays it
  * @param infMsg String
  * @param flags int
  * @param displayText String
  */
  public void createAndDisplayMsgBox(String infMsg, int flags, String displayText) {
      Message message = new Message(HomeFrame.getInstance(), flags, infMsg, displayText);
      // Message boxes always use the constant 240 by 120, whatever the configured frame size.
      message.setSize(PREFERRED_WIDTH, 120);
      //should be centered
      java.awt.Point p = getCenteredWindowOrigin(PREFERRED_WIDTH, 120);
      message.setLocation(p.x, p.y);
      message.setResizable(true);
      message.show();
      // The dialog is disposed as soon as show() returns.
      message.dispose();
  }  //createAndDisplayMsgBox

  /**
   * Gets the point, where the dialog can be located
   * from an app.
   * By default it is at the middle of the screen.
   * @return the point, where the dialog should be located.
   */

  public java.awt.Point getCenteredWindowOrigin() {
      int width = PREFERRED_WIDTH;
      int height = 120;
      return getCenteredWindowOrigin(width, height);
  }


  /**
   * frameworkInterface method
   */
  public void languageHasChanged() {
    resLang = MEResourceBundleHelper.getResourceBundle();
    setMenuStrings();
    // The home panel is rebuilt because its buttons carry text from the resource bundle.
    exchangeMainPanel(buildHomeFramePanel());
    initMenu();
    // resetMenuBar clears the application's menu, so after a language change only the framework
    // menus remain.
    resetMenuBar();
  }  //languageHasChanged

  /**
   * frameworkInterface method
   * @param ok boolean
   */
  public void syncPasswordCheckResultMessage(boolean ok) {
    syncPasswordCheckResult = ok;
  }


  /**
   * ClientInstaller indicates that the ClientInstaller
   * should be executed
   */
  public void clientInstallerWillUpdate() {
    clientInstaller = true;
  }

  /**
   * ClientInstaller indicates that the ClientInstaller
   * should not be executed
   */
  public void clientInstallerWillPostPone() {
    clientInstaller = false;
  }



  void showSyncError() {
    Message message = new Message(HomeFrame.getInstance(), 1, "userActionInfo", resLang.getString("xtit_SYNC_ERROR"));
    message.setSize(PREFERRED_WIDTH, 120);
    //should be centered
    java.awt.Point p = getCenteredWindowOrigin(PREFERRED_WIDTH, 120);
    message.setLocation(p.x, p.y);
    message.setResizable(true);
    message.show();
    message.dispose();
  }

  /**
   * Refills the Application menu with the complete AWT applications of the current user. With no
   * user it stays empty.
   */
  void setUserAppMenu() {

    // in case that the framework language is changed the whole homeFrame must be rebuild
    // because it contains the application names, which have to be displayed in the
    // framework language.
    buildHomeFramePanel();

    applicationMenu.removeAll();
    MobileSolutionDescriptor[] appInfo;
    User user = UserManager.getInstance().getCurrentUser();
    if (user==null){
      return;
    }
    appInfo = ConversationIdHandler.getInstance().getAllMobileSolutionDescriptorsForUser(user);

    for (int a=0;a<appInfo.length; a++) {
      try {
      if (AWT_APPLICATION_TYPE.equals(appInfo[a].getType().toString())) {
        if (!appInfo[a].isIncomplete()) {
          if (a<10) {
            applicationMenu.add(new MenuItem(appInfo[a].getName()));
          } else {
            applicationMenu.add(new MenuItem(appInfo[a].getName()));
          }
        }
      }
      } catch (UnknownApplicationTypeException e) {
        com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").log(60, "There is an application ({0}) with unknown application type: {1}", appInfo[a].getName(), e.getMessage() );
      }
    }
  }

  void initDeinstallPanel() {
    deinstalledPanelTextArea.setText("");
    deinstalledPanelTextArea.append(resLang.getString(xmsg_DESYNC_READY));
    deinstalledPanelTextArea.append("\n");
  }

  void makeAppVisible( AwtApplication awtApp, boolean isOwnFrame, String msdId) {
          // With a null application, currentApplicationMsdId is cleared, so no menu is stored for
          // a start that failed.
          if (awtApp != null) {
            if (isOwnFrame) {
              // Hide HomeFrame if application has own frame.
              HomeFrame.getInstance().setVisible(false);
            } else {
              exchangeMainPanel(awtApp.getRootPanel());
              forceRepaint();
              // check, which menu to display
              Menu userMenu = (Menu)userMenuOfApplications.get(msdId);
              if (userMenu != null) {
                // open menu of the activated application
                setMenu(userMenu);
              }
            }
          } else {
            com.sap.ip.me.api.logging.Trace t = com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT");
            if(t.isLogging(60)){
              t.log(60,"Application can not start. awtApp is null");
            }
            currentApplicationMsdId = "";
          }
  }

  void showDialog(AWTDialog dialog, boolean resizeable) {
    dialog.setSize(dialog.getPrefWidth(), dialog.getPrefHeight());
    //should be centered
    java.awt.Point p = getCenteredWindowOrigin(dialog.getPrefWidth(), dialog.getPrefHeight());
    dialog.setLocation(p.x, p.y);
    dialog.setResizable(resizeable);
    dialog.show();
    // The dialog is disposed once show() returns.
    dialog.dispose();
  }


/**
 * private methods
 */

  /**
   * @param msd String
   * @param menu Menu
   */
  private void storeUserMenu(String msd, Menu menu) {
    // By call of resetMenuBar() menu is null - so it's possible to delete
    // entry by key msdId
    if ((msd!=null)&&(menu==null)) {
      // A null menu removes the stored entry for that id. This is how a reset forgets an
      // application's menu.
      userMenuOfApplications.remove(msd);
      return;
    }
    if (msd==null){
      // The msd variable should always be initialized.
      return;
    }
    // An empty id means no application is current. Nothing is stored for it.
    if (msd.length()==0){
      return;
    }
    if (menu==null){
      return;
    }
    userMenuOfApplications.put(msd, menu);

  }
  /**
   * @param key String
   * @return String
   */
  private String readMenuEntryRessource(String key) {
    String s = new StringBuffer(resLang.getString(key).length()).append(resLang.getString(key)).toString();
    // append "..." if necessary
    if (!s.endsWith(ELLIPSIS)) s = s.concat(ELLIPSIS);
   // The result always ends with "...". Callers rely on this when they cut off the last three
   // characters to get a dialog title; for example "Settings" becomes "Settings..." for the menu
   // and "Settings" for the title.
   return s;
  }

  private void setMenuStrings() {
    //get names for Menu items from RB
    loginMenuString = readMenuEntryRessource(LOGIN_KEY);
    // Entries read without readMenuEntryRessource have no guaranteed ellipsis. Their labels are
    // never shortened by three characters.
    logoutMenuString = resLang.getString(LOGOUT_KEY);
    showTraceString = readMenuEntryRessource(SHOWTRACESTR_KEY);
    sendTraceString = resLang.getString(SENDTRACESTR_KEY);
    removeTraceString = resLang.getString(REMOVETRACESTR_KEY);
    sendTraceSatString = resLang.getString(xmit_sat_sendtrace);
    removeTraceSatString = resLang.getString(xmit_sat_removetrace);
    traceSatSettingsString = readMenuEntryRessource(xmit_sat_settings);
    traceSatString = resLang.getString(xtit_sat_performancetrace);
    updateString = "";
    passwordMenuItemString = readMenuEntryRessource(PASSWORD_MENU_KEY);
    passwordServerMenuItemString = readMenuEntryRessource(xlnk_CHANGE_PASSWORD);
    passwordManagementMenuItemString = readMenuEntryRessource(xlnk_MANAGE_PASSWORDS);
    connectionMenuItemString = readMenuEntryRessource(CONNECTIONSTR_KEY);
    proxyString = readMenuEntryRessource(PROXYSTR_KEY);
    packagingString = readMenuEntryRessource(xmit_Packaging);
    clientResetString = resLang.getString(xmit_RESETCLIENT);
    traceSettingsString = readMenuEntryRessource(xmit_TRACE_SETTINGS);
    languageMenuItemString = readMenuEntryRessource(LANGUAGESTR_KEY);
    aboutString = readMenuEntryRessource(INFOSTR_KEY);
    gatewayString = readMenuEntryRessource(xmit_GATEWAY);
    installationString = readMenuEntryRessource("xmit_Installation");
  }


  /**
   * creates the waiting, sync ready and deinstalled panels and the home frame panel
   */
  private void initWaitingPanels() {

    // waitingPanel
    waitingPanel = new Panel();
    waitingPanel.setLayout(new GridLayout(1,1));
    waitingPanelTextArea = new TextArea();
    waitingPanelTextArea.setEditable(false);
    waitingPanel.add(waitingPanelTextArea);
    initWaitingPanel();

    // syncReadyPanel
    syncReadyPanel = new Panel();
    syncReadyPanel.setLayout(new GridLayout(1,1));
    syncReadyPanelTextArea = new TextArea();
    syncReadyPanelTextArea.setEditable(false);
    syncReadyPanel.add(syncReadyPanelTextArea);
    initSyncPanel();

    // deinstalledPanel
    deinstalledPanel = new Panel();
    deinstalledPanel.setLayout(new GridLayout(1,1));
    deinstalledPanelTextArea = new TextArea();
    deinstalledPanelTextArea.setEditable(false);
    deinstalledPanel.add(deinstalledPanelTextArea);
    initDeinstallPanel();

    homeFramePanel = buildHomeFramePanel();

  }

  /**
   * builds the menu bar of the HomeFrame
   */
  private void initMenu() {
    Configuration clientConfig = Configuration.getInstance();

      // Every call builds a new MenuBar and replaces every menu and item field. References kept
      // from an earlier call no longer belong to the displayed bar.
      menuBar = new MenuBar();
      setMenuBar(menuBar);

      //define Action Menu
      actionMenu = new Menu(resLang.getString(xmen_ACTION));
      menuBar.add(actionMenu);

      startItem = new MenuItem(resLang.getString(STARTSYNCSTR));
      actionMenu.add(startItem);

      // The item is always created, even when it is not added to the menu, because
      // doUserActionSync and action() call enable on it unconditionally.
      terminateConnectionItem = new MenuItem(resLang.getString(TERMINATE_CONNECTION));
      if (Configuration.getInstance().getBoolean("MobileEngine.Sync.TerminateConnectionEnabled", false)) {
          actionMenu.add(terminateConnectionItem);
          terminateConnectionItem.enable(false);
      }

      if (clientConfig.getBoolean("MobileEngine.AWT.MenuEntry.SyncDisabled", false)) {
          startItem.setEnabled(false);
      }

      if(DiscSyncConfiguration.allowDiscSync()){
        discSyncItem = new MenuItem(resLang.getString(xmit_DiscSync));
        actionMenu.add(discSyncItem);
      }

      startPageItem = new MenuItem(resLang.getString(xmit_STARTPAGE));
      actionMenu.add(startPageItem);

      //create trace menu
      traceMenu = new Menu(resLang.getString(TRACESTR_KEY));
      // traceMenu and its items are always created, even when hidden. setMenuLogout, setMenuLogin
      // and disableMenuExceptExit dereference it.
      if(Configuration.getInstance().getBoolean("MobileEngine.AWT.MenuEntry.DisplayTrace", true)) {
        actionMenu.add(traceMenu);
      }

      showTraceItem = new MenuItem(showTraceString);
      traceMenu.add(showTraceItem);
      sendTraceItem = new MenuItem(sendTraceString);
      traceMenu.add(sendTraceItem);
      removeTraceItem = new MenuItem(removeTraceString);
      traceMenu.add(removeTraceItem);
      traceItem = new MenuItem(traceSettingsString);
      traceMenu.add(traceItem);

      if (isSatActive()) {
        traceSatMenu = new Menu(traceSatString);
        actionMenu.add(traceSatMenu);

        sendTraceSatItem = new MenuItem(sendTraceSatString);
        traceSatMenu.add(sendTraceSatItem);
        removeTraceSatItem = new MenuItem(removeTraceSatString);
        traceSatMenu.add(removeTraceSatItem);
        traceSatSettingsItem = new MenuItem(traceSatSettingsString);
        traceSatMenu.add(traceSatSettingsItem);
      }


        // add a separator to separate news-stuf from the next.
        actionMenu.addSeparator();

        newsItem = new MenuItem(resLang.getString(xtit_synews_caption));
        // initMenu runs again after login and logout, so the news entry follows the current logon
        // state.
        if (UserManager.getInstance().getCurrentUser() == null){
          newsItem.setEnabled(false);
        }
        actionMenu.add(newsItem);

      actionMenu.addSeparator();


      loginItem = new MenuItem(loginMenuString);
      actionMenu.add(loginItem);
      // Logon is disabled under the same three configuration conditions as logoff. setMenuLogin
      // repeats them and must stay in step.
      if (clientConfig.getBoolean("MobileEngine.AWT.MenuEntry.LogonDisabled", false) ||
          (clientConfig.getBoolean("MobileEngine.UM.SingleUserMode", false) &&
           clientConfig.getBoolean("MobileEngine.UM.SAPLogonTicketSupport", false)) ||
          clientConfig.getBoolean("MobileEngine.Security.BypassLocalLogonPassword", false)) {
        loginItem.setEnabled(false);
      }
      logoutItem = new MenuItem(logoutMenuString);
      actionMenu.add(logoutItem);
      if (clientConfig.getBoolean("MobileEngine.AWT.MenuEntry.LogoffDisabled", false) ||
          (clientConfig.getBoolean("MobileEngine.UM.SingleUserMode", false) &&
           clientConfig.getBoolean("MobileEngine.UM.SAPLogonTicketSupport", false)) ||
          clientConfig.getBoolean("MobileEngine.Security.BypassLocalLogonPassword", false)) {
        logoutItem.setEnabled(false);
      }

      actionMenu.addSeparator();

      exitItem = new MenuItem(resLang.getString(EXITSTR_KEY));
      actionMenu.add(exitItem);
      if (clientConfig.getBoolean("MobileEngine.AWT.MenuEntry.ExitDisabled", false)) {
        exitItem.setEnabled(false);
      }

      // here is the place for the user Menu....
      if(userMenu != null){
        // The application's own menu sits between the Action and Application menus.
        menuBar.add(userMenu);
      }

      applicationMenu = new Menu (resLang.getString(APPLICATIONSTR_KEY));
      menuBar.add(applicationMenu);
      settingsMenu = new Menu(resLang.getString(SETTINGSSTR_KEY));
      // settingsMenu is filled even when it is not shown, for the same reason as traceMenu.
      if(Configuration.getInstance().getBoolean("MobileEngine.AWT.Menu.DisplaySettings", true)) {
        menuBar.add(settingsMenu);
      }

      languageItem = new MenuItem(languageMenuItemString);
      settingsMenu.add(languageItem);
      connectionItem = new MenuItem(connectionMenuItemString);
      settingsMenu.add(connectionItem);
      gatewayItem = new MenuItem(gatewayString);
      settingsMenu.add(gatewayItem);
      if (!(clientConfig.getBoolean("MobileEngine.UM.SingleUserMode", false) &&
    		clientConfig.getBoolean("MobileEngine.UM.SAPLogonTicketSupport", false))){ // no sync password settings for SAP-logon ticket
            // Only one of the two password entries exists, depending on the sync password handling
            // option. action() recognises each one by its own label.
            if (HomeFrame.isLocalPwSameAsSyncPw()) {
              passwordItem = new MenuItem(passwordServerMenuItemString);
              settingsMenu.add(passwordItem);
            } else {
              passwordItem = new MenuItem(passwordManagementMenuItemString);
              settingsMenu.add(passwordItem);
            }
      }
      proxyItem = new MenuItem(proxyString);
      settingsMenu.add(proxyItem);
      packagingItem = new MenuItem(packagingString);
      settingsMenu.add(packagingItem);
      installationItem = new MenuItem(installationString);
      settingsMenu.add(installationItem);
      resetClientItem = new MenuItem(clientResetString);
      settingsMenu.add(resetClientItem);

      // Deployment Inbox
      deploymentItem = new MenuItem(resLang.getString(xmit_DEPINBOX));
      
      // The entry exists only while an installation sequence is set.
      if ( DeploymentInbox.getInstance().getInstallationSequenceName() != null) {
        settingsMenu.add(deploymentItem);
      }

      //display menu point for sync password deletion only if "once" is used.
      if (SyncPasswordHandlingOption.ONCE == com.sap.ip.me.core.SecurityManager.getInstance().getSelectedSyncPasswordHandlingOption()) {
        syncPasswordDeleteItem = new MenuItem(resLang.getString(xmit_syncPasswordDeleteItem));
        settingsMenu.add(syncPasswordDeleteItem);
      }

      helpMenu = new Menu(resLang.getString(HELPSTR_KEY));
      menuBar.add(helpMenu);
      aboutItem = new MenuItem(aboutString);
      helpMenu.add(aboutItem);

      // This also rebuilds homeFramePanel and syncButton, so fields from before the call are
      // replaced.
      setUserAppMenu();
  } // end of initMenu


  /**
   * @param panel the new main panel of the frame
   */
  private void exchangeMainPanel(java.awt.Panel panel) {
    // A null panel leaves the current one in place.
    if (panel == null) return;
    if(mainPanel != null){
      remove(mainPanel);
    }
    mainPanel = panel;
    if(mainPanel != null){
      // Frame uses BorderLayout by default, so add() places the panel in the center. validate()
      // then lays it out.
      add(mainPanel);
    }

    validate();
  }


  /**
   * Counts the applications recorded as installed by the last inbound processing.
   */
  private int numberNewInstalledApplicationsSinceLastSync() {
     RegistryInboundProcessingLog registryInboundProcessingLog = RegistryInboundProcessingLog.getInstance();
     java.util.Vector v = registryInboundProcessingLog.getInstalledApplicationInfos();
     return v.size();
   }


  /**
   * Splits the text into Labels of at most 15 characters, not counting the trailing space. For
   * example, "Please restart the device" gives "Please restart " and "the device ". A single word
   * longer than 15 characters is never split.
   */
  private void addRebootMessageColumRestricted() {
    int numberCols = 15;
    String m = resLang.getString(AFTERINSTALLATION_KEY);
    java.util.Vector labels = new Vector();
    String labelString = "";
    StringTokenizer st = new StringTokenizer(m);
    while (st.hasMoreTokens()) {
      String s = st.nextToken();
      if ((labelString.length() + s.length() ) <= numberCols) {
        labelString = labelString + s + " ";
      } else {
        labels.addElement(new java.awt.Label(labelString));
        labelString = s + " ";
      }
    }
    // An empty or whitespace-only text produces no labels.
    if (labelString.length() > 0) {
      labels.addElement(new java.awt.Label(labelString));
    }

    int labelssize = labels.size();
    for (int i = 0; i < labelssize; i++) {
      waitingPanel.add((java.awt.Label)labels.elementAt(i));
    }
  }

  private void addRebootMessageLabels() {
    String m = resLang.getString(AFTERINSTALLATION_KEY);
    java.util.Vector labels = new Vector();
    StringTokenizer st = new StringTokenizer(m);
    while (st.hasMoreTokens()) {
      String s = st.nextToken();
      // One Label per whitespace-separated word.
      labels.addElement(new Label(s));
    }
    int labelssize = labels.size();
    for (int i = 0; i < labelssize; i++) {
      waitingPanel.add((java.awt.Label)labels.elementAt(i));
    }
  }


  /**
   * initialises a panel, indicating, that sync was successful
   */
  private void initSyncPanel() {
    syncReadyPanelTextArea.setText("");
    syncReadyPanelTextArea.append(resLang.getString(xmsg_SYNC_READY));
    syncReadyPanelTextArea.append("\n");
  }

  /**
   * initialises the panel, which will be displayed during a sync,
   * and the panel shown after the connection was terminated
   */
  private void initWaitingPanel() {

    waitingPanelTextArea.setText("");
    waitingPanelTextArea.append(resLang.getString(ymsg_SYNC_IN_PROGRESS));
    waitingPanelTextArea.append("\n");

    // initalise a panel for behaviour in case of
    // a terminated connection
    terminateDonePanel = new Panel();
    // A 1x1 GridLayout makes the text area fill the whole panel. The other status panels use the
    // same pattern.
    terminateDonePanel.setLayout(new GridLayout(1,1));
    terminateDonePanelTextArea = new TextArea();
    terminateDonePanelTextArea.setEditable(false);
    terminateDonePanel.add(terminateDonePanelTextArea);
    terminateDonePanelTextArea.append(resLang.getString(xmsg_TERMINATE_SUCCESS));
    terminateDonePanelTextArea.append("\n");
  }  //initWaitingPanel

// DEPLOYMENT

/**
 * If there had been some messages stored in the DeploymentMessages, they will be logged
 * into the Trace.
 * If there are no messages no Trace will be written.
 */
private void logDeploymentMessages() {
  String[] message = DeploymentMessages.getInstance().getMessages();
  for (int i = 0; i < message.length; i++) {
    com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").log(70, message[i]);
  }
}

  /**
   * writes the messages of the DeploymentMessages objects into
   * the panels
   */

  private void writeDeploymentMessages() {
    addDeploymentMessages(waitingPanelTextArea);
    addDeploymentMessages(deinstalledPanelTextArea);
    addDeploymentMessages(syncReadyPanelTextArea);
  }


  private void writeSyncAndDeploymentMessages(String[] msg) {
    addSyncDeploymentMessages(msg,waitingPanelTextArea);
    addSyncDeploymentMessages(msg,deinstalledPanelTextArea);
    addSyncDeploymentMessages(msg,syncReadyPanelTextArea);
  }

  /**
   * adds the messages of the DeploymentMessages objects at the end into
   * this TextArea
   */
  private void addDeploymentMessages(TextArea textArea) {
    String[] message = DeploymentMessages.getInstance().getMessages();
    // A null message array is ignored.
    if (message == null){
      return;
    }
    for (int i = 0; i < message.length; i++) {
      textArea.append(message[i]);
      textArea.append("\n");
    }
  }

  private void addSyncDeploymentMessages(String[] message, TextArea textArea) {
    if(message == null){
      return;
    }
    for (int i = 0; i < message.length; i++) {
      textArea.append(message[i]);
      textArea.append("\n");
    }
  }

// * DEPLOYMENT
  /**
   * adds a message indicating, that a reboot is necessary
   */
  private void addRebootMessage() {
      String m = resLang.getString(AFTERINSTALLATION_KEY);
    waitingPanelTextArea.append(m);
  }

  /**
   * @return true if sync was successful
   * false if not
   */
  private boolean syncSuccessful() {
    // Success is whatever the SyncLog reports after the sync.
    return SyncLog.getInstance().isReady();
  }

  /**
   * displays the sync log
   */
  private void displaySynclog() {
    showDialog(new SyncLogDialog(this, "userActionInfo", resetClientData), true);
  }


  /**
   * This method will be called after a user has done a sync on his own..
   * it will check, if the current application is still installed in the runtime
   * If not, the user has just now deinstalled this app
   * and it must not be used any longer.
   */
  private boolean checkDeinstallationOfCurrentApp() {

    ApplicationManager reg = ApplicationManager.getInstance();
    // Without an ApplicationManager the application counts as still installed.
    if (reg == null) return false;
    MobileSolutionDescriptor msd = reg.getMobileSolutionDescriptorById(currentApplicationMsdId);

    ConversationIdHandler cidHandler = ConversationIdHandler.getInstance();
    UserManager um = UserManager.getInstance();
    com.sap.ip.me.core.ConversationId convId = cidHandler.getConversationId(msd, um.getCurrentUser());
    // A missing conversation id for the current MSD and user is taken to mean the application was
    // deinstalled by this sync.
    if (convId == null) {
      return true;
    }
    return false;
  } // end of checkDeinstallationOfCurrentApp



  /**
   * deactivates the current application
   */
  private void suspendCurrentApp() {
     ApplicationManager.getInstance().deactivateCurrentApplication();
  }

  /**
   * restarts the application stored in currentApplicationMsdId
   */
  private void reactiveCurrentApp() {
    ApplicationManager reg = ApplicationManager.getInstance();
    // Nothing is restarted when the MSD id no longer resolves.
    if (reg == null) return;
    MobileSolutionDescriptor msd = reg.getMobileSolutionDescriptorById(currentApplicationMsdId);
    if (msd != null) {
      try {
        reg.startApplication(msd.getName());
      } catch ( ApplicationNotAvailableException eana) {
        if (AppLog.getInstance("MI/API/Runtime/AWT").isLogging(50)) {
            String cannotReactivateApp = "Cannot reactivate application ";
            StringBuffer msgBuf = new StringBuffer(cannotReactivateApp.length()+msd.getName().length() );
            msgBuf.append(cannotReactivateApp);
            msgBuf.append(msd.getName());
            AppLog.getInstance("MI/API/Runtime/AWT").logException(50, msgBuf.toString(), eana, true);
        }
      }
    }
  }


  /**
   * returns true if the current application is the framework itself,
   * false otherwise.
   */
  private boolean curApplicationIsFramework() {
    boolean isFramework = false;
    ApplicationManager reg = ApplicationManager.getInstance();
    if (reg == null) {
      return isFramework;
    }
    // This is the framework MSD
    MobileSolutionDescriptor	frameworkMSD = reg.getFrameworkMobileSolutionDescriptor();

    MobileSolutionDescriptor currentMSD = reg.getCurrentMSD();

    // The call is made on the framework MSD, so a null current MSD gives false.
    if (frameworkMSD.equals(currentMSD)){
      isFramework = true;
    }
    return isFramework;
  }

  // main events


  /**
   * action to delete the SyncPassword
   */
  private void userActionSyncPasswordDelete() {
    UserManagerImpl.getUserManagerImplInstance().removeSyncPasswordOfCurrentUser();
  }

  /**
   * action to start a sync via file
   */
  private void userActionDiscSync() {
    DiscSyncProcess discSyncProcess = new DiscSyncProcess();
    discSyncProcess.doDiscSyncProcess(this);
  }


  /**
   * action to start a sync
   */

  private void userActionSync() {

    SyncManager syncManager = SyncManager.getInstance();

    // There are three ways in: stored credentials, SSO in single-user mode, or asking for the sync
    // password.
    if (syncManager.isSyncCredentialAvailable() ) {
      doUserActionSync();
      clientInstaller();
    } else if (LoginDialog.sso() && LoginDialog.singleUserMode()) {
        SSOProcess ssoProcess = new SSOProcess();
        if (ssoProcess.doSyncProcess(this)) {
          doUserActionSync();
          clientInstaller();
        }
    } else {
      SyncPasswordDialog syncPasswordDialog =
        new SyncPasswordDialog(this, resLang.getString("xfld_SYNC_PASSWORD"), "userActionInfo", false);
      showDialog(syncPasswordDialog, false);
      // This field is written by syncPasswordCheckResultMessage while the dialog is open. It is
      // not cleared beforehand.
      if (syncPasswordCheckResult) {
        doUserActionSync();
        // run the client installer
        clientInstaller();
      }
    }
  }

  class SyncThread implements Runnable {
    public void run() {
      // Runs the whole sync, dialogs included, off the event thread, so the waiting panel can
      // repaint and Terminate Connection stays selectable.
      HomeFrame.this.userActionSync();
    }

  } //SyncThread

  private void doUserActionSync() {
    SyncProtocol syncProtocol = new SyncProtocol();
    // This is captured before suspendCurrentApp deactivates the application, so it describes the
    // application that was active when the sync began.
    boolean curApplicationIsFramework = curApplicationIsFramework();
    try {
      // reset messages
      initWaitingPanel();
      initDeinstallPanel();
      initSyncPanel();

      // display
      exchangeMainPanel(waitingPanel);

      // currentapp has to be suspended in any case

      suspendCurrentApp();

      // This runs on the SyncThread, not the AWT event thread. Meanwhile action() can set
      // bTerminateClicked, and the branches below check that flag so they do not replace
      // terminateDonePanel.
      home.doSync();

      if (syncSuccessful()) {

        // avoid any interferences with current app, because
        // e.g. a new app is installed or
        // current app has just now been deinstalled
        if (numberNewInstalledApplicationsSinceLastSync() > 0) {
          validate();
          disableMenuExceptExit();
        }

        // the last activated application will be shown again
        else if (awtApp != null && !curApplicationIsFramework){
          exchangeMainPanel(awtApp.getRootPanel() );
          if (awtApp.getRootPanel() != null) {
            awtApp.getRootPanel().repaint();
          }
          // if current application has been deinstalled
          // we display the deinstallpanel
          if (checkDeinstallationOfCurrentApp()) {
            exchangeMainPanel(deinstalledPanel );
            // Setting awtApp to null here also stops the finally block below from reactivating a
            // deinstalled application.
            awtApp = null;
          }
        } else if (!bTerminateClicked) {
          // no application is active
          exchangeMainPanel(syncReadyPanel);
        }
      } else { // sync not successful
        if (awtApp != null){
          exchangeMainPanel(awtApp.getRootPanel());
          if (awtApp.getRootPanel() != null) {
            awtApp.getRootPanel().repaint();
          }
        }else if(!bTerminateClicked){
          exchangeMainPanel(syncReadyPanel);
         }

        displaySynclog();
      }
    } catch (MEException pdaex) {

      if (AppLog.getInstance("MI/API/Runtime/AWT").isLogging(50)) {
        // Show , that an Exception occurred
        AppLog.getInstance("MI/API/Runtime/AWT").log(50, "PDA Exception while doSync");
        AppLog.getInstance("MI/API/Runtime/AWT").logException(50, pdaex, true);
      }

      if (awtApp != null){
        exchangeMainPanel(awtApp.getRootPanel());
        if (awtApp.getRootPanel() != null) {
          awtApp.getRootPanel().repaint();
        }
      }else if(!bTerminateClicked){
        exchangeMainPanel(syncReadyPanel);
      }

      showSyncError();
      // The finally block still runs after this return. It reactivates the application, shows the
      // deployment and protocol messages and clears bTerminateClicked.
      return;
    } finally {
      // if an application was running prior sync started
      // reactive this app.
      if (awtApp != null && !curApplicationIsFramework) {
        // reactiveCurrentApp looks the application up by currentApplicationMsdId, not by awtApp.
        reactiveCurrentApp();
      }

      if (DeploymentInbox.getInstance().getInstallationSequenceName() != null) {
          AWTDialog msgDialog = (AWTDialog)createMsgBox(resLang.getString("xtit_MESSAGE"), 3, getNewAppInstalledMessage());
          showDialog(msgDialog, false);
      }
      if(syncProtocol.hasToBeDisplayed()){
        // The protocol is appended to all three text areas, so it is visible whichever panel ends
        // up displayed.
        this.writeSyncAndDeploymentMessages(syncProtocol.getSynchronizationProtocol());
        // reset sync protocol messages.
        SyncProtocol.refreshMessages();
        if (!bTerminateClicked) {
          exchangeMainPanel(syncReadyPanel);
        }
      }
      terminateConnectionItem.enable(false);
      // The flag is cleared only here, so a terminate click affects only the sync that is running
      // when it happens.
      bTerminateClicked = false;
      forceRepaint();
    }
  }



  /**
   * action to display the information about the framework
   */
  private void userActionInfo() {

    // Removes the "..." that readMenuEntryRessource guaranteed. The same holds for the other
    // substring(0, length-3) titles below.
    AboutDialog aboutDialog = new AboutDialog(this, aboutString.substring(0,aboutString.length()-3), "userActionInfo");
    showDialog(aboutDialog, false);
  }

  /**
   * action to display possibilities to set proxy-servers
   */
  private void userActionProxySettings() {

    ProxyDialog proxyDialog = new ProxyDialog(this, proxyString.substring(0,proxyString.length()-3), "userActionInfo");
    showDialog(proxyDialog, false);
  }

  /**
   * action to display possibilities to set param for the clientInstaller
   * The user can decide, whether the update should be done directly
   * or later.
   */
  private void showUpdateDialog() {

    UpdateDialog updateDialog = new UpdateDialog(this, updateString, "userActionInfo");
    showDialog(updateDialog, false);
  }


  /**
   * action before sync
   */
  private void userActionPriorToSync() {
    Thread syncThread = new Thread(new SyncThread());
    syncThread.start();
    // The terminate item is enabled only when the SyncManager reports that the connection can be
    // terminated.
    if(SyncManager.getInstance().isConnectionTerminatable()){
      terminateConnectionItem.enable(true);
    }
  }

  /**
   * the user could reset the client data with this button.
  */
  private void userActionClientReset() {
    QDialog qDialog = new QDialog(this, "infMsg", xmit_RESETCLIENT);
    // The reset is performed only when the user answers yes.
    boolean performReset = qDialog.yesNoQuery(xmsg_RESETCLIENT); // reset?
    if (performReset){
      ClientDataReset.getInstance().performReset();
    }
  }

 /**
  * action to display the server settings
  */
  private void userActionConnection() {
    SettingsDialog settingsDialog = new SettingsDialog(this, connectionMenuItemString.substring(0, connectionMenuItemString.length()-3), "userActionInfo");
    showDialog(settingsDialog,  true);
  }

  /**
    * action to display the password settings
    */
   private void userActionPassword() {
     PasswordServerDialog passwordServerDialog = new PasswordServerDialog(this, passwordServerMenuItemString.substring(0, passwordServerMenuItemString.length()-3), "userActionInfo");
     showDialog(passwordServerDialog,  false);
   }

  /**
   * action to display the password settings
   */
  private void userActionManagePassword() {
    PasswordManageDialog passwordManageDialog = new PasswordManageDialog(this, passwordManagementMenuItemString.substring(0, passwordManagementMenuItemString.length()-3), "userActionInfo");
    showDialog(passwordManageDialog,  false);
  }

  /**
   * action to display the gateway settings
   */
  private void userActionGatewaySettings() {
    GatewayDialog gatewayDialog = new GatewayDialog(this, gatewayString.substring(0, gatewayString.length()-3), "userActionInfo");
    showDialog(gatewayDialog,  false);
  }

  /**
   * showCreateUserProcess after first start, which means no user exists currently
   */
  private void doCreateUserSingleUserMode() {
    CreateUserSingleUserModeProcess pro = new CreateUserSingleUserModeProcess();
    pro.doProcess(this);
  }

  /**
  * showCreateUserProcess after first start, which means no user exists currently
  */
  private void doCreateUserSingleUserModeBypass() {
      CreateUserSingleUserModeBypassDialog createUserSingleUserModeBypass = new CreateUserSingleUserModeBypassDialog(this,
        resLang.getString("xtit_NEW_USER"), "userActionInfo");
      createUserSingleUserModeBypass.setSize(createUserSingleUserModeBypass.getPrefWidth(), createUserSingleUserModeBypass.getPrefHeight());
        // should be centered
      java.awt.Point p = getCenteredWindowOrigin(createUserSingleUserModeBypass.getPrefWidth(), createUserSingleUserModeBypass.getPrefHeight());
      createUserSingleUserModeBypass.setLocation(p.x, p.y);
      createUserSingleUserModeBypass.setResizable(false);
      createUserSingleUserModeBypass.show();
      createUserSingleUserModeBypass.dispose();
  }

  /**
   * showChangeLocalLogonPasswordDialog
   */
  private void doResetLocalLogonPasswordDialog() {
      // addEllipsis followed by removing three characters yields the title without a trailing
      // ellipsis. For example "Change Password" becomes "Change Password..." and then "Change
      // Password".
      ResetLocalLogonPasswordDialog resetLocalLogonPasswordDialog = new ResetLocalLogonPasswordDialog(this,
           addEllipsis(resLang.getString("xtit_CHANGE_LOC_PASSWORD")).substring(0, addEllipsis(resLang.getString("xtit_CHANGE_LOC_PASSWORD")).length() - 3),
           "userActionInfo");
      showDialog(resetLocalLogonPasswordDialog, false);
  }

  /**
   * LoginDialog
   */
  private void doLoginDialog(){
    LoginDialog loginDialog = new LoginDialog(this, loginMenuString.substring(0,loginMenuString.length()-3), "userActionInfo");
    loginDialog.setSize(loginDialog.getPrefWidth(), loginDialog.getPrefHeight());
    //should be centered
    java.awt.Point p = getCenteredWindowOrigin(loginDialog.getPrefWidth(), loginDialog.getPrefHeight());
    loginDialog.setLocation(p.x, p.y);
    loginDialog.setResizable(false);
    loginDialog.show();
    loginDialog.dispose();
  }

   public void showMessage(String msg){
    Message message = new Message(this, 1, "userActionInfo", msg);
    message.setSize(PREFERRED_WIDTH, 120);
    //should be centered
    java.awt.Point p = getCenteredWindowOrigin(PREFERRED_WIDTH, 120);
    message.setLocation(p.x,p.y);
    message.setResizable(true);
    message.show();
    message.dispose();
  }

  /**
   * logs on the single user
   */
  private void doLogonUserSingleUserModeBypass() {
    try {
        // A failed logon shows its message and leaves the user logged off. The exception is not
        // passed on.
        UserManagerImpl.getUserManagerImplInstance().logOnSingleUser();
    } catch (LogonException e) {
       //Couldn't log in. Show the exception message
       //and still keep waiting for the user to log in
       showMessage(e.getLocalizedMessage());
    }
  }

  /**
   * doCreateUserAfterwards
   */
  private void doCreateUserAfterwards() {
      CreateUserAfterwardsDialog createUserAfterwardsDialog = new CreateUserAfterwardsDialog(this,
         resLang.getString("xfld_NEW_LOCAL_PASSWORD"), "userActionInfo");
      createUserAfterwardsDialog.setSize(createUserAfterwardsDialog.getPrefWidth(), createUserAfterwardsDialog.getPrefHeight());
      //should be centered
      java.awt.Point p = getCenteredWindowOrigin(createUserAfterwardsDialog.getPrefWidth(), createUserAfterwardsDialog.getPrefHeight());
      createUserAfterwardsDialog.setLocation(p.x,p.y);
      createUserAfterwardsDialog.setResizable(false);
      createUserAfterwardsDialog.show();
      createUserAfterwardsDialog.dispose();
  }

  /**
   * doCreateUserAfterwards
   */

  private void doCreateUserUserWithBypassAfterwards() {
      CreateBypassUserAfterwardsDialog createBypassUserAfterwardsDialog = new CreateBypassUserAfterwardsDialog(this,
         resLang.getString("xtit_CONFIRM_BYPASS_PASS"), "userActionInfo");
      createBypassUserAfterwardsDialog.setSize(createBypassUserAfterwardsDialog.getPrefWidth(), createBypassUserAfterwardsDialog.getPrefHeight());
      //should be centered
      java.awt.Point p = getCenteredWindowOrigin(createBypassUserAfterwardsDialog.getPrefWidth(), createBypassUserAfterwardsDialog.getPrefHeight());
      createBypassUserAfterwardsDialog.setLocation(p.x,p.y);
      createBypassUserAfterwardsDialog.setResizable(false);
      createBypassUserAfterwardsDialog.show();
      createBypassUserAfterwardsDialog.dispose();
  }

  /**
   * if the local logonpassword of platform devices is equal to the SAP Logon Ticket
   */
  private void ssoLogon() {
    SSOProcess ssoProcess = new SSOProcess();
    ssoProcess.doProcess(this);
  }


  /**
   * action to display the login dialog
   *
   * @param initialStart if initalStart framework login after startup
   */
  private void userActionLogin(boolean initialStart) {
    // The first matching branch wins, so the order of these conditions decides which logon or
    // user-creation flow runs.
    if (initialStart && UserManager.getInstance().getCurrentUser() != null) {
       // On an initial start with a user already logged on, only the language-dependent UI is
       // refreshed.
       languageHasChanged();
    } else if (LoginDialog.sso() && LoginDialog.singleUserMode()) {
        try {
           UserManagerImpl.getUserManagerImplInstance().logOnSingleUser();
        } catch (LogonException e1) {
           // In SSO single-user mode a failed direct logon falls back to the SSO process.
           ssoLogon();
        }
    } else if (LoginDialog.exactOneUserIsCreated() && LoginDialog.singleUserMode() && ((com.sap.ip.me.core.SecurityManager.getInstance().isLocalLogonPasswordMissing()) && !LoginDialog.bypassLocalLogonPassword())){
       doLogonUserSingleUserModeBypass();
       doCreateUserAfterwards();
    } else if (LoginDialog.exactOneUserIsCreated() && LoginDialog.singleUserMode() && !com.sap.ip.me.core.SecurityManager.getInstance().isLocalLogonPasswordMissing() && LoginDialog.bypassLocalLogonPassword()){
       doCreateUserUserWithBypassAfterwards();
    } else if (!LoginDialog.oneOrMoreUsersCreated() && LoginDialog.singleUserMode() && LoginDialog.bypassLocalLogonPassword()){
       doCreateUserSingleUserModeBypass();
    } else if (LoginDialog.oneOrMoreUsersCreated() && LoginDialog.singleUserMode() && LoginDialog.bypassLocalLogonPassword()){
       doLogonUserSingleUserModeBypass();
    } else if(!LoginDialog.oneOrMoreUsersCreated() && LoginDialog.singleUserMode() && !LoginDialog.bypassLocalLogonPassword()){
       doCreateUserSingleUserMode(); //user must create first connection
    } else {
       doLoginDialog();

       // Check, if password should be requested after this login
      if (UserManager.getInstance().getCurrentUser()!=null){
        if (UserManagerImpl.getUserManagerImplInstance().isLocalPasswordChangeRequired()) {
          doResetLocalLogonPasswordDialog();
        }
      }
    }



    User cur = UserManager.getInstance().getCurrentUser();

    // Without a logged-on user the frame stays in its logged-out state. Only the automatic start
    // below is still attempted.
    if (cur != null) {

      exchangeMainPanel(buildHomeFramePanel());
      resetMenuBar();
      setUserAppMenu();
      if ( com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").isLogging(90))
        com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").log(90, "Start cleanup incomplete applications");
      ApplicationManager.getInstance().cleanUpIncompleteApplications();
      DeploymentMessages.getInstance().refreshMessages();

      if ( com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").isLogging(90))
        com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").log(90, "Finished cleanup incomplete applications");

      setMenuLogin();
        // restore the titles, to avoid having a wrong titles cached from another app
      setTitle(MESERVERSTR);
      forceRepaint();
      // No application is active after a logon, so no menu selection is passed on to an
      // application.
      awtApp = null;


      // check if an installation scenario is to be processed
      if ( DeploymentInbox.getInstance().getInstallationSequenceName() != null) {
        // retrieve installation sequence
        InstallationScenario is = (InstallationScenario) ApplicationManager.getInstance().getInstallationSequence();
        // if no sequence or sequence is already finished (no more MSD to download) then display message
        if ( is == null ||  is.allMSDsAreAlreadyDowloaded() ) {
          AWTDialog msgDialog = (AWTDialog)createMsgBox(resLang.getString("xtit_MESSAGE"), 3, getNewAppInstalledMessage());
          showDialog(msgDialog, false);
        }
      }

      // run the client installer
      clientInstaller();

      // Show messages from Upgrade Manager
      UpgradeManager u = UpgradeManagerImpl.getInstance();
      // The list is copied before resetMessages, so the dialog text is built from a snapshot.
      java.util.Vector v = (Vector)u.messagesToBeDisplayedForEndUser().clone();
      if (v.size()>0) {
        Enumeration e = v.elements();
        // 60 characters per message is only a capacity hint. Longer messages still fit.
        StringBuffer sb = new StringBuffer(v.size()*60);
        while (e.hasMoreElements()) {
          String element = (String)e.nextElement();
          sb.append(element);
          sb.append(System.getProperty("line.separator"));
        }

        ((UpgradeManagerImpl)u).resetMessages();
        AWTDialog msgDialog = (AWTDialog)createMsgBox(resLang.getString("xtit_MESSAGE"), 3, sb.toString());
        showDialog(msgDialog, true);
      }

    }

    // start the application which is defined via the configuration
    String appName = Configuration.getInstance().getProperty("MobileEngine.Runtime.Application.StartAutomatically", "");
    // This runs whether or not the logon succeeded. cur may be null here.
    if (!"".equals(appName)) {
      MobileSolutionDescriptor msd = ApplicationManager.getInstance().getMobileSolutionDescriptor(appName);
      if (msd  != null) {
        if (ApplicationManager.getInstance().isApplicationDeployedForUser(msd,cur)) {
          try {
            startApp(msd.getName(), msd.getId(), msd.isOwnFrame());
          } catch (ApplicationNotAvailableException e) {
            if (AppLog.getInstance("MI/API/Runtime/AWT").isLogging(50)) {
                String cannotStartApp = "Cannot start application ";
                StringBuffer msgBuf = new StringBuffer(cannotStartApp.length()+msd.getName().length() );
                msgBuf.append(cannotStartApp);
                msgBuf.append(msd.getName());
                AppLog.getInstance("MI/API/Runtime/AWT").logException(50, msgBuf.toString(), e, true);
            }
          }
        }
      }
    }

  }

/**
 * If a new installation package is available, asks the user and then
 * either executes the package directly or schedules it.
 */

private void clientInstaller() {
  if (ApplicationManager.isNewInstallationPackageAvailable()) {

      // Load response of user from GUI
      showUpdateDialog();
      // Depending on the users response either the installation is executed
      // directly or the installation package is scheduled.
      if (clientInstaller) {
        // clientInstaller is set through clientInstallerWillUpdate or clientInstallerWillPostPone
        // while the update dialog is open. It is not reset between calls.
        ApplicationManager.executeInstallationPackage();
      } else {
        ApplicationManager.scheduleInstallationPackage();
      }
    }
}



  /**
   * action to handle the click on the LogoutButton
   */
  private void userActionLogout() {

    // Logging out first means the menu rebuild below finds no user, so the Application menu stays
    // empty and news stays disabled.
    UserManager.getInstance().logOutCurrentUser();
    applicationMenu.removeAll();
    resetMenuBar();
    // This must follow resetMenuBar, because the rebuild creates new, enabled items.
    setMenuLogout();
    exchangeMainPanel(homeFramePanel);
    setTitle(MESERVERSTR);
    forceRepaint();
    // Clearing awtApp after logout stops later menu selections from reaching the former
    // application.
    awtApp = null;
  }


  /**
   * disable menuBar and homeFramePanel
   */
  private void setMenuLogout() {
    if (applicationMenu!=null) {
      setEnabledMenu(applicationMenu, false);
    }
    setEnabledMenu(traceMenu, false);
    setEnabledMenu(settingsMenu, false);
    logoutItem.setEnabled(false);

    startItem.setEnabled(false);
    syncButton.setEnabled(false);

    //disable application buttons
    setEnabledAppButtons(false);
  }


  /**
   * enable menuBar and homeFramePanel
   */
  private void setMenuLogin() {
    if (applicationMenu!=null) {
      setEnabledMenu(applicationMenu, true);
    }
    setEnabledMenu(traceMenu, true);
    setEnabledMenu(settingsMenu, true);
    // Logoff is re-enabled only when none of the conditions under which initMenu disabled it
    // apply.
    if (!Configuration.getInstance().getBoolean("MobileEngine.AWT.MenuEntry.LogoffDisabled", false) &&
        !(Configuration.getInstance().getBoolean("MobileEngine.UM.SingleUserMode", false) &&
         Configuration.getInstance().getBoolean("MobileEngine.UM.SAPLogonTicketSupport", false)) &&
        !Configuration.getInstance().getBoolean("MobileEngine.Security.BypassLocalLogonPassword", false)) {
      logoutItem.setEnabled(true);
    }
    if (!Configuration.getInstance().getBoolean("MobileEngine.AWT.MenuEntry.SyncDisabled", false))
      startItem.setEnabled(true);

    setEnabledAppButtons(true);

    if (!Configuration.getInstance().getBoolean("MobileEngine.AWT.MenuEntry.SyncDisabled", false))
      syncButton.setEnabled(true);
  }


  /**
   * enable subMenu and subSubMenus
   */
  private void setEnabledMenu(Menu menu, boolean b) {
    // Only one level is changed. A submenu gets setEnabled on itself, but its own items are left
    // unchanged.
    menu.setEnabled(b);
    //disable all sub menus
    int menugetItemCount = menu.getItemCount();
    for (int i=0; i<menugetItemCount; i++) {
      MenuItem m = menu.getItem(i);
      m.setEnabled(b);
      }
  }


  /**
   * enable applicationButtons
   */
  private void setEnabledAppButtons(boolean b) {
    homeFramePanel.getComponentCount();
    // Only the application buttons are in homeFramePanelCenter. The sync button in the north panel
    // is handled separately.
    for (int i=0; i<homeFramePanelCenter.getComponentCount(); i++) {
      homeFramePanelCenter.getComponent(i).setEnabled(b);
      }
    }


  /**
   * disable menuBar and homeFramePanel -> only exit should be possible
   */
  private void disableMenuExceptExit() {

    if( applicationMenu != null) {
      setEnabledMenu(applicationMenu, false);
    }

    setEnabledMenu(traceMenu, false);
    setEnabledMenu(settingsMenu, false);

    loginItem.setEnabled(false);
    logoutItem.setEnabled(false);

    startItem.setEnabled(false);
    syncButton.setEnabled(false);

    //disable application buttons
    setEnabledAppButtons(false);
  }


  /**
   * action to display the settings dialog
   */
  private void userActionLanguage() {
    LocaleSettingsDialog languageDialog = new LocaleSettingsDialog(this, languageMenuItemString.substring(0,languageMenuItemString.length()-3), "userActionLanguage");
    showDialog(languageDialog, false);
    // rebuild the menu with the current resource bundle
    resetMenuBar();
    // The menu is rebuilt after the dialog closes, so its labels use whatever language the dialog
    // selected.
    setUserAppMenu();
  }

  /**
   * Exit the PDA runtime
   */
  public void userActionExit() {

    // Logging out first ends the user session before the frame is disposed.
    userActionLogout();
    setVisible(false);
    dispose();

    // only a standalone start shuts down persistence and the VM
    if (standAloneStart) {
      try {
        // A persistence failure is only traced. The VM is still shut down.
        IPersistenceRuntime.getInstance().finalizePersistence();        
      } catch (Exception e) {
        com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").logException(60, e);
      }
      java.lang.System.exit(0);
    }
  }


  /**
   * With this helpmethod we try to force the repainting of the frame
   * by changing its size and restoring it (Sun VMs only).
   */
  private void forceRepaint() {
    // The size is shrunk by one pixel and then restored, for example 240x290 to 239x289 and back.
    // The shrink is skipped when either side is 1 or less, so the size never becomes zero or
    // negative.
    if (Configuration.getJVMVendorName().startsWith(SUN_VENDOR)) {
      Dimension d = this.getSize();
      int w = d.width;
      int h = d.height;
      if (w-1>0 && h-1>0) {
         this.setSize(w - 1, h - 1);
       }
       this.setSize(w, h);
    }
  }


    /**
     * starts and activates the application and makes it visible.
     * @param applicationName the name of the application which
     * should be started.
     * @param msdId the id of the application's MSD
     * @param isOwnFrame true if the application uses its own frame
     * @exception  ApplicationNotAvailableException if the application is not available
     */


    private void startApp(String applicationName, String msdId, boolean isOwnFrame)
    throws ApplicationNotAvailableException {
      // This drops the previous application's menu from the bar before the new application can
      // install its own.
      resetMenuBar();
      // This is set before the application starts, so any setMenu call the application makes while
      // starting stores its menu under the new id. It stays changed even if startApplication
      // throws.
      currentApplicationMsdId = msdId;

      awtApp = (AwtApplication) ApplicationManager.getInstance().startApplication(applicationName);
      // A PreActivatedAwtApp is made visible before preActivateApplication and activateApplication
      // run. Any other application is activated first and shown afterwards.
      if (awtApp instanceof PreActivatedAwtApp){
       // PreActivate application
       makeAppVisible(awtApp,isOwnFrame, msdId);
       // call pre-activation request
       PreActivatedAwtApp pro = (PreActivatedAwtApp)awtApp;
       if (pro != null) {
        pro.preActivateApplication();
       }
       ApplicationManager.getInstance().activateApplication(awtApp);
      } else {
       // display application
       ApplicationManager.getInstance().activateApplication(awtApp);
       makeAppVisible(awtApp, isOwnFrame, msdId);
      }

  } // end of startApp

    /**
     * action to display the trace
     */
    private void userActionShowTrace() {

      TraceDialog traceDialog = new TraceDialog(this, resLang.getString("xmit_TRACEMENU"), "userActionInfo");
      showDialog(traceDialog,  true);
    }

    /**
     * action to send the trace-file to the back-end-system
     */
    private void userActionSendTraceFile() {
      InstallationLog.sendLogToBackend();

      TraceFileSendDialog traceFileSendDialog = new TraceFileSendDialog(this, sendTraceString, "userActionInfo", resLang.getString("TRACE_SENT"));
      showDialog(traceFileSendDialog,  false);
    }

    /**
     * action to send the performance trace-file to the server
     */
    private void userActionSendTraceSatFile() {
      sat.sendSATFileToServer();
      TraceFileSendDialog traceFileSendDialog = new TraceFileSendDialog(this, sendTraceString, "userActionInfo", resLang.getString(xmsg_sat_senttoserver));
      showDialog(traceFileSendDialog,  false);
    }

    /**
     * action to delete the trace-file
     */
    private void userActionDeleteTraceFile() {
      com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").reset();
      String message = resLang.getString("TRACE_DELETED");
      if(!deletePIOSTraces()) {
          message = new StringBuffer().append(message).append(System.getProperty("line.separator")).append(resLang.getString("xmsg_PIOS_TRACE_DELETION")).toString();
      }
      DeleteTraceFileDialog deleteTraceFileDialog = new DeleteTraceFileDialog(this, removeTraceString, "userActionInfo", message);
      showDialog(deleteTraceFileDialog,  false);
    }

    /**
     * tries to delete PIOS traces
     * @return the result of the deletion; true if there is no connector or an error occurs
     */
    private boolean deletePIOSTraces() {
      // When no connector can be obtained, or deleteTraceFiles throws, this counts as success. The
      // extra message then appears only when deleteTraceFiles returns false.
      Connector c = null;
      try {
        c = Connector.getInstance();
      } catch (PIOSException e) {
          // no connector, so no PIOS traces
          return true;
      }
      try {
        return c.deleteTraceFiles();
      } catch (Throwable t) {
        return true;
      }
    }

    /**
     * action to delete the performance trace-file
     */
    private void userActionDeleteTraceSatFile() {
      sat.deleteSATFile();
      DeleteTraceFileDialog deleteTraceFileDialog = new DeleteTraceFileDialog(this, removeTraceString, "userActionInfo", resLang.getString(xmsg_sat_deleted));
      showDialog(deleteTraceFileDialog,  false);
    }


    /**
     * action to set the trace-file-settings
     */
    private void userActionTraceSettings() {

      TraceSettingsDialog traceSettingsDialog = new TraceSettingsDialog(this, traceSettingsString.substring(0,traceSettingsString.length()-3), "userActionInfo");
      showDialog(traceSettingsDialog, false);
    }

    /**
     * action to set the performance trace settings
     */
    private void userActionTraceSatSettings() {
      TraceSatSettingsDialog traceSatSettingsDialog = new TraceSatSettingsDialog(this, traceSatSettingsString.substring(0,traceSatSettingsString.length()-3), "userActionInfo");
      showDialog(traceSatSettingsDialog, false);
    }


    /**
     * action to display the packaging settings
     */
    private void userActionPackagingSettings() {
      PackagingSettingsDialog packagingSettingsDialog = new PackagingSettingsDialog(this, packagingString.substring(0,packagingString.length()-3),"userActionInfo");
      showDialog(packagingSettingsDialog, false);
    }


    /**
     * action to display possibilities for the AppInstallationSettings
     */
    private void userInstallationSettings() {
      InstallationSettings aufdSettingsDialog = new InstallationSettings(this, installationString.substring(0,installationString.length()-3), "userActionInfo");
      showDialog(aufdSettingsDialog, false);
    }

    /**
     * to switch to the homeFramePanel
     */
    private void userActionHome() {

      exchangeMainPanel(homeFramePanel);
      // The home panel is shown before the application is deactivated. awtApp is left as it is.
      ApplicationManager.getInstance().deactivateCurrentApplication();
    }

    /**
     * DEPLOYMENT
     * shows the deployment inbox of the device.
     */
    private void userActionDeploymentInbox(){
      DeploymentInboxDialog depInboxDialog = new DeploymentInboxDialog(this, resLang.getString("xtit_DEPINBOX"),
            resLang.getString("xtit_DEPINBOX"));
      showDialog(depInboxDialog, false);
    }

// DEPLOYMENT
    private String getNewAppInstalledMessage() {
      StringBuffer installMessage = new StringBuffer("");

      //test if only one or more application were installed
      String[] appNames = DeploymentInbox.getInstance().getLastInstalledMSDNames();
      // With no names, no heading line is written and the message starts with the newline.
      if(appNames.length == 1){
        installMessage.append(resLang.getString("xmsg_APPINSTALLED"));
      } else if(appNames.length > 1){
        installMessage.append(resLang.getString("xmsg_APPSINSTALLED"));
      }
      installMessage.append("\n");


      for (int i = 0; i < appNames.length; i++) {
          // Names are separated by tabs on a single line.
          installMessage.append(appNames[i]).append("\t");
      }
      installMessage.append("\n");

      installMessage.append(resLang.getString("NEWAPPUPONSTARTUP")).append(": ");

      installMessage.append(resLang.getString("xmsg_LINKTODEP"));

      return installMessage.toString();
    }

    /**
     * constructs the panel where all runable applications are displayed
     * as buttons
     */
    private Panel buildHomeFramePanel() {
      // Every call replaces homeFramePanel, homeFramePanelCenter and syncButton. Enabling and
      // disabling later act only on the newest instances.
      homeFramePanel = new Panel(new BorderLayout());

      //init panels
      Panel northPanel = new Panel();
      homeFramePanelCenter = new Panel();
      homeFramePanel.add( "North", northPanel );
      homeFramePanel.add( "Center", homeFramePanelCenter );

      //init and add the sync button
      syncButton = new Button(resLang.getString(xbut_SYNC));
      // The sync button is always created, even when it is not displayed, so the setEnabled calls
      // on it never find null.
      if (Configuration.getInstance().getBoolean("MobileEngine.AWT.HomeFrame.DisplaySyncButton", true)) {
        northPanel.add(syncButton);
      }
      if (Configuration.getInstance().getBoolean("MobileEngine.AWT.MenuEntry.SyncDisabled", false)) {
        syncButton.setEnabled(false);
      }

      //get all available applications for the user
      //and add them to the "homeFramePanelCenter"
      MobileSolutionDescriptor[] appInfo;
      User user = UserManager.getInstance().getCurrentUser();
      if (user==null){
        // Without a logged-on user the panel holds only the sync button.
        return homeFramePanel;
      }
      appInfo = ConversationIdHandler.getInstance().getAllMobileSolutionDescriptorsForUser(user);

      for (int a=0;a<appInfo.length; a++) {
        try {
          if (AWT_APPLICATION_TYPE.equals(appInfo[a].getType().toString())) {
            if (!appInfo[a].isIncomplete()) {
              // The button label is the application name that action() matches to start it.
              homeFramePanelCenter.add(new Button(appInfo[a].getName()));
            }
          }
        } catch (UnknownApplicationTypeException e) {
        com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").log(60, "There is an application ({0}) with unknown application type: {1}",appInfo[a].getName(), e.getMessage() );
        }
      }

      return homeFramePanel;
    } // end of buildHomeFramePanel

    private boolean isSatActive(){
        Configuration configuration = Configuration.getInstance();
        // This is read only when initMenu runs, so a change shows up at the next menu rebuild.
        return configuration.getBoolean("MobileEngine.Trace.PerformanceLog.Enabled", false);
    }


    /**
     * setter for resetClientData
     *
     * @param resetClientData
     */
    public void setResetClientData(boolean resetClientData) {
        this.resetClientData = resetClientData;
    }
}
