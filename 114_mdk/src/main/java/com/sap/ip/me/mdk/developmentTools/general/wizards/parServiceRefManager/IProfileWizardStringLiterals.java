/*
 * Supplies plain user-facing text for a profile wizard: the menu entry, title, header and
 * description, the two reference list headers, the add, edit and remove button labels, the two tab
 * labels, and the column headers of the individual profile table.
 */
package com.sap.ip.me.mdk.developmentTools.general.wizards.parServiceRefManager;

public interface IProfileWizardStringLiterals {
    
    //MainWizard
    /* menu */
    static final String WIZARD_MENU_TEXT = "PDK: Profiles";
    static final String WIZARD_MENU_TOOLTIP = "Customizes your portal archive profiles.";
    static final String WIZARD_TITLE   = "PDK: Portal Component Profiles";
    static final String WIZARD_HEADER  ="Profile Wizard";
    static final String WIZARD_DESCRIPTION = "The options affect the .properties files located in private/profiles" ;
    static final String SERVICES_LIST_HEADER ="Referenced Services (Check a service to include its classes into the classpath)";
    /**
     * COMPONTENTS is spelled this way in the constant name, so references must match it exactly.
     */
    static final String COMPONTENTS_LIST_HEADER ="Referenced Components (Check a component to include its classes into the classpath)";

    static final String SHARING_REF_LABEL ="Allow other PARs to access your code by sharing references.";
    
    static final String ADD_PROFILE_BUTTON_LABEL ="add Profile";
    static final String EDIT_PROFILE_BUTTON_LABEL ="edit Profile";
    static final String REMOVE_PROFILE_BUTTON_LABEL ="remove Profile";
    
    static final String INDIVIDUAL_TAB_LABEL = "Individual Profile Settings";
    static final String GENERAL_TAB_LABEL = "General Profile Settings";

    // individual profile pane
    static final String INDIVIDUAL_TAB_PROF_TABLE_NAME_HEADER = "Name";
    static final String INDIVIDUAL_TAB_PROF_TABLE_TYPE_HEADER = "ComponentType";
    static final String INDIVIDUAL_TAB_PROF_TABLE_CLASSNAME_HEADER = "Class Name";
    
    
    
}
