/*
 * Holds the fixed texts for a wizard that adds a service: its title, header, description, menu
 * entry and tooltip, the labels of the type, interface and class fields, and the prefilled package
 * and name values. Fields of an interface are implicitly public static final, so any implementing
 * class can use them unqualified. Because they are compile-time constants, they are inlined into
 * every class that reads them, so a changed value needs those classes rebuilt.
 */
package com.sap.ip.me.mdk.developmentTools.general.wizards.zaraddclass;

public interface IZARAddClassStringLiterals {

	public final static String WIZARD_TITLE = "MI: New Service";      //$NON-NLS-1$

	public final static String WIZARD_HEADER = "New Service";      //$NON-NLS-1$

	public final static String WIZARD_DESCRIPTION = "Please specify the class name and package name of your new service.";          //$NON-NLS-1$
    
    public final static String WIZARD_MENU_TEXT = "MI: New Service..."; //$NON-NLS-1$
    

    public final static String WIZARD_MENU_TOOLTIP = "Creates a new Service";  //$NON-NLS-1$
    
    public final static String TYPE_LABEL = "Type:";         //$NON-NLS-1$
 
	public final static String INTERFACE_NAME_LABEL = "Interface name:";           //$NON-NLS-1$
    
    public final static String INTERFACE_PACKAGE_LABEL = "Interface package:";         //$NON-NLS-1$
    
    public final static String CLASS_NAME_LABEL = "Class name:";         //$NON-NLS-1$
    
    public final static String CLASS_PACKAGE_LABEL = "Class package:";         //$NON-NLS-1$
   
    public final static String PACKAGE_DEFAULT = "com.torberel.ip.me.mdk.prt";
    
    public static final String NAME_DEFAULT = "Service";
}
