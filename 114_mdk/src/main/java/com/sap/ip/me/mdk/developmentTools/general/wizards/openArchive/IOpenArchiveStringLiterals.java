/*
 * Holds the fixed texts of the open-archive wizard: titles, menu text, tooltips, field labels and
 * error-message pieces. OpenArchiveWizardTemplate reads notFindFileMessage1, notFindFileMessage2
 * and generalErrorMessage from here.
 */
package com.sap.ip.me.mdk.developmentTools.general.wizards.openArchive;

public interface IOpenArchiveStringLiterals {
	public final String WIZARD_TITLE =
		"MI: Open a MI Archive";
	
	public final String WIZARD_MENU_TEXT =
		"MI: New Project from Archive...";
	/**
	 * tooltip of menu entry
	 */	
	public final String WIZARD_MENU_TOOLTIP="Creates a new project from a MI archive";
		
	
	
	/**
	 * Joined around the path, so "C:\a.war" gives "Specified file not found 'C:\a.war'." followed
	 * by a line break.
	 */
	public final String notFindFileMessage1="Specified file not found '";

	public final String notFindFileMessage2="'.\n";
	
	/**
	 * The three pieces wrap the project name and root folder, giving "Folder Demo already exists
	 * as subfolder of C:\work." followed by the request to choose another name or folder.
	 */
	public final String projectFolderAlreadyExistsMessage1="Folder ";
	
	public final String projectFolderAlreadyExistsMessage2=" already exists as subfolder of ";
	
	public final String projectFolderAlreadyExistsMessage3=".\nPlease specifiy a different project name or root folder.";

	public final String generalErrorTitle="Error";
	
	/**
	 * OpenArchiveWizardTemplate adds " in: finishOpenArchivePage" to this text when project
	 * creation fails.
	 */
	public final String generalErrorMessage="Error in created project";
	
	/**
		 * title of the wizard page
		 */
	public final String wizardPageTitle =
			"Open Web Archive Wizard";
	public final String wizardPageDescriptionText =
			"A new project is created from an existing MI archive file.\n";
	public final String fileFieldLabelText ="Archive file name:";	
	public final String fileFieldToolTip ="The absolute path of the archive file to open";
	/**
	 * Describes the war and jar archive types that the wizard can open.
	 */
	public final String fileChooserFilterDescription = "MI archive types (*.war,*.jar)";

	public final String projectNameFieldLabelText ="Project name:";	
	/**
	 * initial value of the project name field
	 */
	public final String projectNameFieldInitialValue ="NewWarProject";
	/**
	 * Hint text for the project name field, whose starting value is projectNameFieldInitialValue.
	 */
	public final String projectNameFieldToolTip ="the name of your new project";

	/**
	 * label for the project root folder
	 */
	public final String projectRootFolderFieldLabelText ="Project root folder:";	
	/**
	 * Tooltip for the project root folder field.
	 */
	public final String projectRootFolderFieldToolTip ="the folder in which your project will reside";
}
