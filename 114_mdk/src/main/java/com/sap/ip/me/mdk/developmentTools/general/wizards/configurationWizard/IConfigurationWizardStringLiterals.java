package com.sap.ip.me.mdk.developmentTools.general.wizards.configurationWizard;

/**
 * Literals for the MI Configuration Wizard
 * 
 *  
 */
public interface IConfigurationWizardStringLiterals {
	/**
	 * text shown in title bar of shown dialog
	 */
	public final String WIZARD_TITLE = "MI: Settings of MI Client";

	/**
	 * tooltip of menu entry
	 */

	public final String WIZARD_MENU_TOOLTIP = "Configures the MI plug-in";

	/**
	 * text of errorMessage
	 */

	public final String uploadConnectFailure1 =
		"Could not find server with a running MI at http://";

	public final String uploadConnectFailure2 = ":";

	public final String uploadConnectFailure3 = "/";

	public final String uploadConnectFailure4 =
		"/...\nPossible reason: Invalid server address.\nRetry or check your settings.";

	public final String uploadConnectFailureTitle = "Connection failed";

	/**
	 * Must equal one entry of uploadConnectFailureOptions to be preselected.
	 */
	public final String uploadConnectFailureDefaultOption = "Retry";

	/**
	 * The retry loop continues only while the dialog answer equals JOptionPane.OK_OPTION, so the
	 * order of these entries decides which button retries.
	 */
	public final String[] uploadConnectFailureOptions =
		{ "Retry", "OK" };

	/**
	 * text of errorMessage
	 */

	public final String errorDuringGUIInitTitle = "Error";

	public final String errorDuringGUIInitDetail =
		"An error occurred at startup of the Configuration Wizard";

	/**
	 * title of the wizardPage
	 */
	public final String wizardPageTitle =
		"MI Wizard Configuration";
	/**
	 * description of the page in the wizard
	 */
	public final String wizardPageDescriptionText =
		"Location and settings of the MI Client.";
	/**
	 * label for field where server or vm is selected
	 */
	public final String serverNameFieldLabel = "MI server name:";
	/**
	 * Tooltip for server name field.
	 */

	public final String serverNameFieldTooltip = "Example: localhost";
	/**
	 * label for the me web appl. root
	 */
	public final String serverWebappRootLabel =
		"MI webapp root:";
	/**
	 * Tooltip for web app name field.
	 */

	public final String serverWebappRootLabelToolTip = "Example: me";

	/**
	 * label for the MI home folder
	 */
	public final String instFolderMELabelJSP = "MI home folder:";

	/**
	 * label for the MI home folder
	 */
	public final String instFolderMELabelAWT = "MI home folder:";

	/**
	 * Tooltip for MI home folder field.
	 */

	public final String instFolderMELabelToolTip = "Example: C:\\ME2.5";
	/**
	 * label for the webapp TCP port
	 */
	public final String serverPortLabel =
		"MI webapp TCP port:";

	public final String serverPortLabelToolTip =
		"The TCP port of your running MI web application";
	/**
	 * label for the delay
	 */
	public final String delayLabel =
		"Browser delay in sec.";

	public final String delayLabelToolTip =
		"Delay in seconds before browser is invoked after Tomcat restart";
	/**
	 * error hint for invalid port number
	 */
	public final String invalidPortNumberValueMessage =
		"TCP port addresses must be numbers in the range of 0 to 65535";

	/**
	 * hint that no MI folder for Tomcat/AWT runtime was specified
	 */
	public final String noMIFolderSpecified =
		"MI: At least one MI Client home folder has to be specified.";

	/**
	 * Ends with a newline so that possibleReason can be appended directly.
	 */
	public final String invalidTomcatFolder =
		"This is not a valid root folder for MI Client - Tomcat runtime.\n";

	/**
	 * Ends with a newline so that possibleReason can be appended directly.
	 */
	public final String invalidAWTFolder =
		"This is not a valid root folder for MI Client - AWT runtime.\n";

	public final String possibleReason =
		"Possible reasons:\n - The MI Client installation did not finish successfully.\n - The runtime of the MI Client does not match.";

	/**
	 * The trailing tabs differ per label so that values line up in tab-separated text.
	 */
	public final String boAuthorLabel =
		"Author:\t\t\t\t";
	public final String boOptionLabel =
		"Option:\t\t\t\t";
	public final String boInterfacePackNameLabel =
		"Interface package name:\t\t";
	public final String boImplPackNameLabel =
		"Implementation package name:\t";
	public final String bowebAppliNameLabel =
		"Web application name:\t\t";
	public final String bowebAppliPackNameLabel =
		"Web application package name:\t";
	public final String boMetaXMLLabel =
		"Meta XML file:\t";

	/**
	 * Shown when an action needs a configured MI installation folder.
	 */
	public final String notConfiguredHint =
		"MI Installation folder not specified.\nPlease configure the MI plug-in before performing this action.";

}
