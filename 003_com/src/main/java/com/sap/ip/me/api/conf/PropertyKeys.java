package com.sap.ip.me.api.conf;

/**
 * List of all property keys.
 */
public interface PropertyKeys {
	/********************************************************/
	/*                       HINT                           */
	/*  Giving a new name to a property should keep the     */
	/*  assignment done before (use the same constant)      */
	/********************************************************/


	/** 	<p>Property Name:   MobileEngine.AWT.EnableDialogboxesResizing</p>
			<p>Description:    Enables the resizing of AWT dialogboxes</p> */
	public static final String AWT_DIALOGBOXES_RESIZING = "MobileEngine.AWT.EnableDialogboxesResizing";

	/** 	<p>Property Name:   MobileEngine.AWT.EnableScrollbars</p>
			<p>Description:    Enables scrollbars in the AWT UI</p> */
	public static final String AWT_SCROLLBARS_ENABLING = "MobileEngine.AWT.EnableScrollbars";
	
	/** 	<p>Property Name:   MobileEngine.AWT.PREFERRED_WIDTH</p>
			<p>Description:    Preferred width of the AWT UI</p> */
	public static final String AWT_PREFERRED_WIDTH = "MobileEngine.AWT.PREFERRED_WIDTH";

	/** 	<p>Property Name:   MobileEngine.AWT.PREFERRED_HEIGHT</p>
			<p>Description:    Preferred height of the AWT UI</p> */
	public static final String AWT_PREFERRED_HEIGHT = "MobileEngine.AWT.PREFERRED_HEIGHT";

	/** 	<p>Property Name:   MobileEngine.AWT.MenuEntry.LogoffDisabled</p>
			<p>Description:    Disables the menuentry Logoff in the AWT UI</p> */
	public static final String AWT_LOGOFF_MENUENTRY_DISABLED = "MobileEngine.AWT.MenuEntry.LogoffDisabled";

	/** 	<p>Property Name:   MobileEngine.AWT.MenuEntry.ExitDisabled</p>
			<p>Description:    Disables the menuentry Exit in the AWT UI</p> */
	public static final String AWT_EXIT_MENUENTRY_DISABLED = "MobileEngine.AWT.MenuEntry.ExitDisabled";

	/** 	<p>Property Name:   MobileEngine.AWT.MenuEntry.LogonDisabled</p>
			<p>Description:    Disables the menuentry Logon in the AWT UI</p> */
	public static final String AWT_LOGON_MENUENTRY_DISABLED = "MobileEngine.AWT.MenuEntry.LogonDisabled";

	/** 	<p>Property Name:   MobileEngine.AWT.MenuEntry.SyncDisabled</p>
			<p>Description:    Disables the menuentry Synchronize in the AWT UI</p> */
    public static final String AWT_SYNC_MENUENTRY_DISABLED = "MobileEngine.AWT.MenuEntry.SyncDisabled";

	/** 	<p>Property Name:   MobileEngine.AWT.LoginDialog.DisplayNewUserButton</p>
			<p>Description:    Defines if the new user button is displayed in the AWT login dialog</p> */
    public static final String AWT_LOGIN_NEWUSER_BUTTON_DISPLAYED = "MobileEngine.AWT.LoginDialog.DisplayNewUserButton";

	/** 	<p>Property Name:   MobileEngine.AWT.LoginDialog.DisplayChangeLocalPasswordButton</p>
			<p>Description:    Defines if the change local password button is displayed in the AWT login dialog</p> */
    public static final String AWT_LOGIN_CHANGE_LOCAL_PASSSWORD_BUTTON_DISPLAYED = "MobileEngine.AWT.LoginDialog.DisplayChangeLocalPasswordButton";
	
	/** 	<p>Property Name:   MobileEngine.AWT.MenuEntry.DisplayTrace</p>
			<p>Description:    Defines if the menuentry Trace should be visible in the AWT menu</p> */
    public static final String AWT_MENUENTRY_TRACE_DISPLAYED = "MobileEngine.AWT.MenuEntry.DisplayTrace";

	/** 	<p>Property Name:   MobileEngine.AWT.Menu.DisplaySettings</p>
			<p>Description:    Defines if the menu Settings should be visible in the AWT menu</p> */
    public static final String AWT_MENU_SETTINGS_DISPLAYED = "MobileEngine.AWT.Menu.DisplaySettings";

	/** 	<p>Property Name:   MobileEngine.AWT.HomeFrame.DisplaySyncButton</p>
			<p>Description:    Defines if the sync button should be visible in the AWT home frame</p> */
    public static final String AWT_HOMEFRAME_SYNC_BUTTON_DISPLAYED = "MobileEngine.AWT.HomeFrame.DisplaySyncButton";
    	
	/** 	<p>Property Name:   MobileEngine.AWT.SyncDialog.DisplayChangeSyncPasswordButton</p>
			<p>Description:    Defines if a button for changing the sync password is displayed in the AWT sync dialog</p> */
    public static final String AWT_SYNCDIALOG_CHANGE_SYNCPASSWORD_BUTTON_DISPLAYED = "MobileEngine.AWT.SyncDialog.DisplayChangeSyncPasswordButton";
	
	/** 	<p>Property Name:   MobileEngine.JSP.LoginPage.DisplayNewUserButton</p>
			<p>Description:    Defines if the new user button is displayed on the JSP login page</p> */
    public static final String JSP_LOGINPAGE_NEWUSER_BUTTON_DISPLAYED = "MobileEngine.JSP.LoginPage.DisplayNewUserButton";

	/** 	<p>Property Name:   MobileEngine.JSP.LoginPage.DisplayChangeLocalPasswordButton</p> */
    public static final String JSP_LOGINPAGE_CHANGE_LOCAL_PASSSWORD_BUTTON_DISPLAYED = "MobileEngine.JSP.LoginPage.DisplayChangeLocalPasswordButton";

	/** 	<p>Property Name:   MobileEngine.JSP.HomePage.DisplayTraceLink</p> */
    public static final String JSP_HOMEPAGE_TRACE_LINK_DISPLAYED = "MobileEngine.JSP.HomePage.DisplayTraceLink";
    	
	/** 	<p>Property Name:   MobileEngine.JSP.HomePage.DisplaySettingsLink</p> */
    public static final String JSP_HOMEPAGE_SETTINGS_LINK_DISPLAYED = "MobileEngine.JSP.HomePage.DisplaySettingsLink";
    	
	/** 	<p>Property Name:   MobileEngine.JSP.HomePage.DisplayManagePasswordsLink</p> */
     public static final String JSP_HOMEPAGE_MANAGEPASSWORDS_LINK_DISPLAYED = "MobileEngine.JSP.HomePage.DisplayManagePasswordsLink";

	/** 	<p>Property Name:   MobileEngine.JSP.HomePage.DisplaySyncButton</p> */
     public static final String JSP_HOMEPAGE_SYNC_BUTTON_DISPLAYED = "MobileEngine.JSP.HomePage.DisplaySyncButton";
		
	/** 	<p>Property Name:   MobileEngine.JSP.SyncPage.DisplayChangeSyncPasswordButton</p>
			<p>Description:    Defines if a button for changing the sync password is displayed on the JSP sync page</p> */
     public static final String JSP_SYNCPAGE_CHANGE_SYNCPASSWORD_BUTTON_DISPLAYED = "MobileEngine.JSP.SyncPage.DisplayChangeSyncPasswordButton";

	/** 	<p>Property Name:   MobileEngine.Runtime.Application.StartAutomatically</p>
			<p>Description:    Name of the application which should be started automatically if the MI is started</p> */
     public static final String RUNTIME_APPLICATION_TO_BE_STARTED_AUTOMATICALLY = "MobileEngine.Runtime.Application.StartAutomatically";

	/** 	<p>Property Name:   MobileEngine.JSP.StartApplicationDirectlyForUser</p>
			<p>Description:    Starts an application directly in the JSP UI when a user logs on</p> */
     public static final String JSP_AUTOSTART_APPLN_FOR_USER = "MobileEngine.JSP.StartApplicationDirectlyForUser";

	/** 	<p>Property Name:   MobileEngine.Datacompression.Gzip</p>
			<p>Description:    Defines if data compression for sync should be enabled</p> */
     public static final String DATACOMPRESSION_GZIP_ENABLING = "MobileEngine.Datacompression.Gzip";

	/** 	<p>Property Name:   MobileEngine.InstallationPath</p>
			<p>Description:    Defines the installation directory of the MobileEngine</p> */
     public static final String INSTALLATION_DIRECTORY = "MobileEngine.InstallationPath";

	/**	<p>Property Name:   MobileEngine.Sync.ConnectionType</p>
			<p>Description:    Defines the connection type</p>*/
    public static final String SYNCSETTINGS_CONNECTION_TYPE = "MobileEngine.Sync.ConnectionType";
    
 	/**	<p>Property Name:   MobileEngine.Sync.Gateway</p>
			<p>Description:    Host:Port</p>*/
    public static final String SYNCSETTINGS_GATEWAY = "MobileEngine.Sync.Gateway";

    /**	<p>Property Name:   MobileEngine.Sync.Language</p>
			<p>Description:    Language sent as part of sync parameters</p>*/
    public static final String SYNCSETTINGS_LANGUAGE = "MobileEngine.Sync.Language";
    
    /**	<p>Property Name:   MobileEngine.Sync.Country</p>
			<p>Description:    Country</p>*/
    public static final String SYNCSETTINGS_COUNTRY = "MobileEngine.Sync.Country";
    
    /**	<p>Property Name:   MobileEngine.Sync.Timezone</p>
			<p>Description:    Timezone of the client</p>*/
    public static final String SYNCSETTINGS_TIMEZONE = "MobileEngine.Sync.Timezone";
    
    /**	<p>Property Name:   MobileEngine.Sync.LongUserName</p>
    		<p>Description:    LongUserName</p>*/
    public static final String SYNCSETTINGS_LONGUSERNAME = "MobileEngine.Sync.LongUserName";
    
    /**	<p>Property Name:   MobileEngine.Sync.Background.Filter</p>
			<p>Description:    Defines the background sync filter</p>*/
    public static final String SYNCSETTINGS_BACKGROUNDFILTER = "MobileEngine.Sync.Background.Filter";
    
    /**	<p>Property Name:   MobileEngine.Sync.User</p>
			<p>Description:    User</p>*/
    public static final String SYNCSETTINGS_USER = "MobileEngine.Sync.User";
   	
	/**	<p>Property Name:   MobileEngine.Sync.Client</p>
			<p>Description:    Syncclient</p>*/
    public static final String SYNCSETTINGS_CLIENT = "MobileEngine.Sync.Client";
    	
	/**	<p>Property Name:   MobileEngine.Sync.Proxyuser</p>
			<p>Description:    Proxyuser</p>*/
    public static final String SYNCSETTINGS_PROXYUSER = "MobileEngine.Sync.Proxyuser";
    	
	/**	<p>Property Name:   MobileEngine.Sync.Proxypw</p>
			<p>Description:    Proxypassword</p>*/
    public static final String SYNCSETTINGS_PROXYPW = "MobileEngine.Sync.Proxypw";
    	
	/**	<p>Property Name:   Runtime</p>
			<p>Description:    Used for MI Runtimeparameters</p>*/
    public static final String RUNTIME = "Runtime";
    
    /**	<p>Property Name:   MobileEngine.Sync.ConnectionTimeout</p>
			<p>Description:    Timeout for the synchronization establishing connection</p>*/
    public static final String SYNCSETTINGS_CONNECTION_TIMEOUT = "MobileEngine.Sync.ConnectionTimeout";
    
    /**	<p>Property Name:   MobileEngine.Sync.WaitForResultsTimeout</p>
			<p>Description:    Timeout for the synchronization for waiting for results</p>*/
    public static final String SYNCSETTINGS_WAITFORRESUTLS_TIMEOUT = "MobileEngine.Sync.WaitForResultsTimeout";
    
    /** <p>Property Name:   MobileEngine.Trace.Enabled</p>
		<p>Description:    Global trace/Console log switch</p> */
    public static final String TRACE_ENABLED = "MobileEngine.Trace.Enabled";
    
    /** <p>Property Name:   MobileEngine.Trace.Level</p>
		<p>Description:    Logging level</p> */
    public static final String TRACE_LEVEL = "MobileEngine.Trace.Level";
    
    /** <p>Property Name:   MobileEngine.Trace.Filename</p>
		<p>Description:    Logging file</p> */
    public static final String TRACE_FILENAME = "MobileEngine.Trace.Filename";
    
    /** <p>Property Name:   MobileEngine.Trace.Filesize</p>
		<p>Description:    Maximal Logging file size</p> */
    public static final String TRACE_FILESIZE = "MobileEngine.Trace.Filesize";
    
    /** <p>Property Name:   MobileEngine.Trace.UseMessageType</p>
		<p>Description:    Enable/disable the message type in log line</p> */
    public static final String TRACE_USEMESSAGETYPE = "MobileEngine.Trace.UseMessageType";
    
    /** <p>Property Name:   MobileEngine.Trace.UseTimeStamp</p>
			<p>Description:    Enable/disable the timestamp in log line</p> */
    public static final String TRACE_USETIMESTAMP = "MobileEngine.Trace.UseTimeStamp";
    
    /** <p>Property Name:   MobileEngine.Trace.PerformanceLog.Enabled</p>
			<p>Description:    Enable/disable the PerformanceLog</p> */
    public static final String TRACE_PERFORMANCELOG_ENABLED = "MobileEngine.Trace.PerformanceLog.Enabled";
    
    /** <p>Property Name:   MobileEngine.Trace.SAT.Enabled</p>
			<p>Description:    Enable/disable SAT</p> */
    public static final String TRACE_SAT_ENABLED = "MobileEngine.Trace.SAT.Enabled";
    
	/** <p>Property Name:   MobileEngine.Sync.NewProtocol</p>
			<p>Description:    Enable/disable the new sync protocol.</p> */
    public static final String SYNCSETTINGS_NEW_PROTOCOL_ACTIVE = "MobileEngine.Sync.NewProtocol";
    /** <p>Property Name:   MobileEngine.Startup.LoadDlls.</p>
	<p>Description:    Prefix for all MI dlls that should be loaded at startup.</p> */
    public static final String PREFIX_FOR_DLLS_LOADED_AT_STARTUP = "MobileEngine.Startup.LoadDlls.";
    
    
    /**
     * Property Name:  MobileEngine.Jsp.HomeUrl
     * Description:   defines the landing page that should be loaded after authentication.
     */
    public static final String MI_HOME = "MobileEngine.Jsp.HomeUrl";

    /**
     * Property Name:  MobileEngine.Setting.LanguageCheck
     * Description: defines if the language setting is checked or not
     */
    public static final String SETTING_LANGUAGECHECK = "MobileEngine.Setting.LanguageCheck";
    
    /**
     * Property Name: MobileEngine.Runtime.Port
     * Description: defines the port of the MI runtime
     */
    public static final String RUNTIME_PORT = "MobileEngine.Runtime.Port";
    
    /**
     * Property Name: MobileEngine.Runtime.Host
     * Description: defines the hostname of the MI runtime
     */
    public static final String RUNTIME_HOST = "MobileEngine.Runtime.Host";
    
    /**
     * if multiple printer implementations are activated this property contains a list of the implementors class names
     */
    public static final String PRINTER_IMPLEMENTATIONS = "MobileEngine.Printer.ImplemenatorClasses";
    
    /**
     * Defines whether threads of the JSP UI are serialized.
     */
    public static final String JSP_UI_SERIALIZE_THREADS = "MobileEngine.JSP.SerializeThreads";
    
    /**
     * if true: System News will be shown on AWT page, else do not show.
     */
    public static final String SYSTEMNEWS_SHOWAWT = "MobileEngine.SystemNews.ShowAWT";
    /**
     * if false: Deployment will be run without user intervention.
     */
    public static final String ASK_USER_FOR_DEPLOYMENT = "MobileEngine.Deployment.UserIntervention.Enabled";
    /**
     * time interval which should be waited before fetching the AskForDeploymentDone flag.
     */
    public static final String ASK_USER_FOR_DEPLOYMENT_TIMEOUT = "MobileEngine.Deployment.UserIntervention.Timeout";
}
