package com.sap.ip.me.mdk.developmentTools.general.wizards.sapwizard;

/**
 * Interface fields are implicitly public static final, and implementers can use these names
 * unqualified.
 */
public interface ISAPWWizardStringLiterals {
	/**
	 * The NON-NLS marker stops Eclipse's externalization check from flagging this literal, so it
	 * must stay on the same line.
	 */
	public final static String NEWCOMPONENT_TITLE = "New application";      //$NON-NLS-1$

	public final static String NEWCOMPONENT_HEADER = "New Master iView";      //$NON-NLS-1$

	public final static String NEWCOMPONENT_DESCRIPTION = "Please specify the class name and package name of your new Master iView.";          //$NON-NLS-1$
    
    /**
     * Text of the checkbox, which indicates that the new application is default.
     */
    public final static String MAKEDEFAULT_CHECKBOX_TEXT = "Set this Master iView as default.";      //$NON-NLS-1$
 
	public final static String CLASSNAME_LABEL = "Class name:";           //$NON-NLS-1$

	public final static String CLASSNAME_TOOLTIP = "The name of the application class you want to create";         //$NON-NLS-1$
        
	public final static String PACKAGENAME_LABEL = "Package name:";         //$NON-NLS-1$

	public final static String PACKAGENAME_TOOLTIP = "The name of the package the class will reside in";           //$NON-NLS-1$

}
