/*
 * Holds the labels, defaults and tooltips for the fields of new-project wizards, covering project,
 * package, servlet, application, constants file, bean, JSP and root folder. It also has the
 * titles, headers and descriptions for three project kinds and a connection error message.
 */
package com.sap.ip.me.mdk.developmentTools.general.wizards.sapnewproject;

public interface ISAPNPWizardStringLiterals {
    
    static final String WIZARD_MENU_TEXT = "MI: New Mobile Application Project...";
    static final String WIZARD_MENU_TOOLTIP = "Creates a new Mobile Application Project";
    
    static final String PROJECTNAME_LABEL = "Project name:";
    static final String PROJECTNAME_DEFAULT = "NewMIProject";    
    static final String PROJECTNAME_TOOLTIP = "The name of the new project";  
    
     static final String PACKAGENAME_LABEL = "Package name:";
    static final String PACKAGENAME_DEFAULT = "miProjectPackage";	    
    static final String PACKAGENAME_TOOLTIP = "The name of the main class of the new project";
    
    static final String CLASSNAME_LABEL = "Servlet name:";
    static final String CLASSNAME_DEFAULT = "MiProjectClass";	    
    static final String CLASSNAME_TOOLTIP = "The name of the main class of the new project";
    
    static final String MEAPPNAME_LABEL = "MI application name:";
    static final String MEAPPNAME_DEFAULT = "MiApplication";	    
    static final String MEAPPNAME_TOOLTIP = "The name of the MI application - used for method 'getApplication'";
    
    static final String CONSTANTSNAME_LABEL = "Constants file name:";
    static final String CONSTANTSNAME_DEFAULT = "Constants";	    
    static final String CONSTANTSNAME_TOOLTIP = "Interface that contains constants for your application";
    
    static final String BEANNAME_LABEL = "Name for bean:";
    static final String BEANNAME_DEFAULT = "TableViewBean";
    static final String BEANNAME_TOOLTIP = "The name of the bean that is used to transfer data from servlet to JSP";
    
    static final String JSPFILENAME_LABEL = "JSP name:";
    /**
     * The default is a bare file name, while the tooltip also allows a name qualified with a
     * folder.
     */
    static final String JSPFILENAME_DEFAULT = "initial.jsp";	    
    static final String JSPFILENAME_TOOLTIP = "Name of the initial JSP that is called by the servlet. " +
    		"A full qualified name (incl. folder name) can be specified";
 
    /**
     * SERVICEPROJECTNAME_DEFAULT and SMARTSYNCPROJECTNAME_DEFAULT give the default names for the
     * service and smart sync project kinds; neither has its own label or tooltip constant.
     */
    static final String SERVICEPROJECTNAME_DEFAULT = "NewServiceProject";	        
    
	static final String PROJECTROOTFOLDER_LABEL = "Project root folder:";
	static final String PROJECTROOTFOLDER_DEFAULT = "";	    
    static final String PROJECTROOTFOLDER_TOOLTIP = "The folder in which your project will be stored"; 
    
    /**
     * The three project kinds share the same description text and differ in title, header and
     * default name.
     */
    static final String NEWPROJECT_TITLE   = "MI: New Mobile Application Project";
    static final String NEWPROJECT_HEADER  ="New Mobile Application Project";
    static final String NEWPROJECT_DESCRIPTION = "Please specify the name and the root folder of the new project" ;	  

    static final String NEWSMARTSYNCPROJECT_TITLE   = "MI: New Smart Sync Application Project";
    static final String NEWSMARTSYNCPROJECT_HEADER  ="New Smart Sync Application Project";
    static final String NEWSMARTSYNCPROJECT_DESCRIPTION = "Please specify the name and the root folder of the new project" ;
    static final String SMARTSYNCPROJECTNAME_DEFAULT = "NewSmartSyncProject";                

    static final String NEWSERVICEPROJECT_TITLE   = "MI: New Mobile Application Service Project";
    static final String NEWSERVICEPROJECT_HEADER  ="New Mobile Application Service Project";
    static final String NEWSERVICEPROJECT_DESCRIPTION = "Please specify the name and the root folder of the new project" ;	                            
    
    /**
     * Writing public explicitly changes nothing, since interface fields are public anyway. The
     * \n\n leaves an empty line after the first sentence, and the final \n puts the parenthesised
     * hint on its own line.
     */
    public static final String NO_CONNECTION_TO_PDK_MESSAGE =
    "Could not connect to MI.\n\n" +
    "Please ensure that the MI settings are correct and that the " +
    "connection to the MI is working.\n" + 
	"(You can change the settings in 'Window/Preferences')";
	
}
