/*
 * Gathers the user-facing texts for wizards that build archive files, update deployed JSPs and
 * start the application. They cover titles, menu entries, checkbox labels and tooltips, upload
 * error dialogs, field labels and hint lines. Nothing here is computed, and the only member that
 * is not a String is an array of two dialog button captions.
 */
package com.sap.ip.me.mdk.developmentTools.general.wizards.sapmakewar;

public interface SAPMPWizardStringLiterals {
    
    //MainWizard
    /* menu */
    static final String WIZARD_PAR_TITLE   = "MI: Create a MI Archive File";
    static final String JSPEXPORTWIZARD_PAR_TITLE   = "MI: Update JSP for application";
    static final String WIZARD_ZAR_TITLE   = "MI: Create a Service Archive File (.zar)";
    static final String WIZARD_PAR_MENU_TEXT = "MI: Create a MI Archive File ...";
    static final String WIZARD_PAR_MENU_TOOLTIP = "Creates a new MI archive (*.war,*.jar)";
    
    static final String UPLOAD_NO_SUCCES_TITLE = "Unable to connect to tomcat";
    /**
     * The parentheses only group the concatenation, and the embedded \n breaks split the message
     * into four lines. The text names the 'Cancel Upload' and 'Retry' captions held in
     * UPLOAD_NO_SUCCESS_OPTIONS, so a renamed caption needs this message changed to match.
     */
    static final String UPLOAD_NO_SUCCESS_MESSAGE = ("The mobile application could not be started.\n"
                                                   +"A possible reason is that tomcat could not restart properly\n"
                                                   +"Press 'Cancel Upload' to skip the start of the mobile application\n"
                                                   +"or 'Retry'") ; 
    /**
     * Index 0 holds Cancel Upload and index 1 holds Retry. The final modifier fixes only the array
     * reference, not its two elements.
     */
    static final String[] UPLOAD_NO_SUCCESS_OPTIONS = {"Cancel Upload","Retry"};
    
    static final String UPLOAD_FINALLY_NO_SUCCES_TITLE = "Error";
    static final String UPLOAD_FINALLY_NO_SUCCESS_MESSAGE = "An error occured uploading the .war-file";
    static final String ZIP_SOURCE_CHECKBOX_LABEL = "Include the source code of the project to the web archive";
    static final String ZIP_SOURCE_CHECKBOX_TOOLTIP = "Source code is compressed and saved as WEB-INF/srclib/warname.src.jar-file.";
    static final String COMPILE_JSP_CHECKBOX_TOOLTIP ="JSP are precompiled and added as .class files to the .war file.";
    
     /**
      * The two literals are joined at compile time, so the result is still one constant. The
      * leading space of the second literal keeps "file." and "Otherwise" apart.
      */
     static final String RESOURCE_IN_JAR_FILE ="Resource bundles are compressed and saved as WEB-INF/lib/warname.jar-file." +
    " Otherwise uncompressed in .classes folder";
    static final String UPLOAD_PAR_CHECKBOX_LABEL = "Start mobile application";    
    static final String UPLOAD_PAR_CHECKBOX_TOOLTIP = "Will copy the .war file to the local Tomcat installation and restart Tomcat.";
        
    /* headline (the page name) */
    static final String WIZARD_PAGE_HEADER = "Create WAR File";
    static final String JSPEXPORTWIZARD_PAGE = "JSP deployment"; 
    static final String JSPEXPORTWIZARD_PAGE_DESCRIPTION = "JSP of deploymed application are updated";                           
       
 //overall description of page (as shown in UI)
    static final String WIZARD_PAGE_DESCRIPTION = "Archive name must be the same as return value of getApplicationName().";
    /**
     * The hint and info lines are padded with trailing spaces. HINT1 breaks off mid-sentence and
     * HINT2 finishes it, so they read correctly only when shown one after the other.
     */
    static final String ME_SPECIFIC_HINT1 = "Archive file name must match the application name defined with the                    ";
    static final String ME_SPECIFIC_HINT2 = "'getApplicationName' method.                                                          ";
    static final String ME_SPECIFIC_HINT3 = "Application has to be deployed with the MI Web Console.                               ";
    /**
     * INFO1 holds only spaces, so it appears as a blank line.
     */
    static final String ME_SPECIFIC_INFO1 = "                                                                                      ";
    static final String ME_SPECIFIC_INFO2 = "Constant 'MI_APPLICATION_NAME' is set.                                                ";
    
    static final String  ME_ARCHIVE_FILENAME_FIELD_LABEL="MI application name: ";
    static final String  ME_ARCHIVE_FOLDERNAME_FIELD_LABEL="MI application folder:  ";
    static final String PAR_FILENAME_FIELD_TOOLTIP ="the resulting MI archive file name and folder";
    static final String  ME_ARCHIVE_FOLDERNAME_TOOLTIP="Folder in which the MI application (archive) is exported";
    /**
     * ME_JSP_EXPORT_SUCCESS ends with a newline, so any text appended to it starts on the next
     * line.
     */
    static final String ME_JSP_EXPORT_SUCCESS ="Following files have been copied:\n";
    static final String ME_JSP_EXPORT_EXCEPTION = "Application not deployed or folder structure of project changed. Please deploy/export the application before using this function."; 
    static final String ME_JSP_EXPORT_EXCEPTION_INFO = "No files updated."; 
     
}
