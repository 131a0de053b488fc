/*
 * Holds the fixed texts for a profile property settings dialog: a title, a table header, and for
 * each property a _LABEL constant paired with a matching _TOOLTIP constant.
 */
package com.sap.ip.me.mdk.developmentTools.general.wizards.parServiceRefManager;

/**
 * Fields declared in an interface are implicitly public, static and final, so the explicit
 * modifiers here change nothing. As compile-time String constants, their values are copied into
 * each class that reads them, so an edited text appears only after those classes are recompiled.
 */
public interface ICustomProfileStringLiterals {

    static final String DIALOG_TITLE = "Profile Property Settings";    

    static final String TITLE_LABEL = "Title";
    static final String TITLE_TOOLTIP = "The title as it will be displayed in some contexts.";

    static final String COMPONENTTYPE_LABEL = "ComponentType";
    static final String COMPONENTTYPE_TOOLTIP = "The type of the referenced iView";
        
    static final String CLASSJSP_LABEL = "Class/JSP Name";
    static final String CLASSJSP_TOOLTIP = "The name of the class/JSP your profile references";

    static final String AUTH_LABEL = "Authentication Requirement";
    static final String AUTH_TOOLTIP  = "The role the user must have in order to view this iView"; 

    static final String PERS_CLASS_LABEL = "Personalization Class";
    static final String PERS_CLASS_TOOLTIP = "An IPortalComponent that takes over the task of personalizing this Master iView";

    static final String PERS_BEHAVIOUR_LABEL = "Personalization Behaviour";
    static final String PERS_BEHAVIOUR_TOOLTIP = "Should the personalization dialog be presented maximized or only inplace?";

    static final String PERS_LINK_LABEL = "Personalization Link";
    static final String PERS_LINK_TOOLTIP = "A http link which points to the location of the personalization page"; 
    
   /**
    * BUNDEL is spelled this way in both constant names, so any reference to them must use the same
    * spelling.
    */
   static   final String RESOURCE_BUNDEL_LABEL = "Resource Bundle Name";
   static final String RESOURCE_BUNDEL_TOOLTIP =  "The resource bundle used in this Master iView";
   
   static final String EPCF_LEVEL_LABEL = "EPCF Level";
   static final String EPCF_LEVEL_TOOLTIP = "The level of Enterprise Portal Client Framework that is needed.";
   
   static final String ISOLATED_LABEL = "Isolated in PDK";
   static final String ISOLATED_TOOLTIP = "Determines if your iViews will be placed in an IFrame in the PDK";

    static final String TABLE_HEADER_LABEL = "Custom profile properties:";
}
