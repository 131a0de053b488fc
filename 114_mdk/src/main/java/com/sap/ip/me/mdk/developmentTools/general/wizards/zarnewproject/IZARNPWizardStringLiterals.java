/*
 * Supplies the texts of the new-project wizard: title, header, description, menu entry and
 * tooltip, the label, tooltip and prefilled value of the project name field, and the label and
 * tooltip of the root folder field. Each trailing marker tells Eclipse's externalization check to
 * leave that literal as it is.
 */
package com.sap.ip.me.mdk.developmentTools.general.wizards.zarnewproject;

/**
 * Contains literals for the new project wizard.
 */
public interface IZARNPWizardStringLiterals {
    public final static String WIZARD_TITLE = "PDK: New Service Project"; //$NON-NLS-1$

    public final static String WIZARD_HEADER = "New Service Project"; //$NON-NLS-1$

    public final static String WIZARD_DESCRIPTION = "Please specify the name and the root folder of the new project."; //$NON-NLS-1$
    
    public final static String WIZARD_MENU_TEXT = "PDK: New Service Project..."; //$NON-NLS-1$

    public final static String WIZARD_MENU_TOOLTIP = "Creates a new Service Project"; //$NON-NLS-1$

    public final static String PROJECTNAME_LABEL = "Project name:"; //$NON-NLS-1$

    /**
     * Prefilled project name the field starts with.
     */
    public final static String PROJECTNAME_DEFAULT = "NewZarProject"; //$NON-NLS-1$

    public final static String PROJECTNAME_TOOLTIP = "The name of your new project"; //$NON-NLS-1$

    public final static String PROJECTROOTFOLDER_LABEL = "Project root folder:"; //$NON-NLS-1$

    public final static String PROJECTROOTFOLDER_TOOLTIP = "The folder in which your project will reside"; //$NON-NLS-1$
}
