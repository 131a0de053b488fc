package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.documentationTools.documentationLauncher;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.program.Program;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.IWorkbenchWizard;

/** Thise class invokes actions which where it's identifier is specified in the plugin.xml
 *  
 */
public class StartAction implements IWorkbenchWindowActionDelegate {
	/** command line used to launch Internet Explorer under Windows.
	 */
	private static final String DEFAULT_BROWSER_CMD_LINE = "cmd /C start iexplore"; 
	
	private static final String THIS_PROP_GROUP = "com.sap.ip.me.mdk.developmentTools.general.IDESettings";

    /** String for parameter of action to start the documentation of Marvin */
    public static final String START_MDK_DOCUMENTATION = "com.sap.ip.me.mdk.documentationTools.actions.START_MDK_DOCUMENTATION";

    /** The Property Name inside the Property Group (THIS_PROP_GROUP) which holds the command line which is envoked to launch the default Browser. */
    public static final String QUICKSTART_PROFILE_BROWSER_CMD_LINE = "browser_cmd" ;

    public static final String GROUP_TO_FIELD_PREFERENCE_NAME_DELIIMTER = ".";
	IWorkbenchWindow window;

    public StartAction() {
	}

	/**
	 * @see IWorkbenchWindowActionDelegate#dispose
	 */
	public void dispose() {
	}

	/**
	 * @see IWorkbenchWindowActionDelegate#init
	 */
	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	/**
	 * @see IActionDelegate#run
	 */
	public void run(IAction action) {
        // Only START_MDK_DOCUMENTATION triggers anything; any other id is ignored.
        String actionId = action.getId();

	    if( actionId.equals(START_MDK_DOCUMENTATION) ){
	    	startMDKDocumentation();

	    }
	}
	
	/** helper method to invoke an IWorkbenchWizard.
	 *  The caller is responsible for adding the Wizard to the plugin file 
	 */
    private void invokeWizardInANewDialog (IWorkbenchWizard newWizard)
    {
    
	    // Insert the wizard to a wizard dialog
	    newWizard.init(window.getWorkbench(), null);
	    // Relies on init having stored the window; its shell parents the dialog.
	    WizardDialog wd = new WizardDialog(window.getShell(), newWizard);
	    wd.open();
    }
    
	/**
	 * @see IActionDelegate#selectionChanged
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
		
	// starts the documentation web application if needed and opens it in the browser
	public static void startMDKDocumentation(){
		// The outer catch takes getInstance's declared Exception and the inner one takes start
		// failures. Both only log, so the user sees no error.
		LaunchAppserver as;
		try {
			as = LaunchAppserver.getInstance();
		    // Empty relative path, so the documentation plugin's own location is what gets
		    // resolved.
		    IPath path = new Path("");
		    try{
               
		    	// Starts only when not running, so repeated invocations reuse the running web app.
		    	if ( ! as.isRunning() )
		    		as.start("mdk", "com.sap.ip.me.mdk.documentation",path);
		    	
		    	Program.launch("http://localhost:" + as.getPort() + "/mdk");
			    
		    }catch(org.eclipse.core.runtime.CoreException e) {
		    	JavaPlugin.log(e);
		    }
		    
		} catch (Exception e) {
			JavaPlugin.log(e);
		}
	}
	
    /** returns the command line for invoking the web browser.
	 * <p>
	 * Note: no property is read, Internet Explorer is assumed
	 * 
	 * @return the command for invoking the web browser
	 */
	public String getInvokeBrowserCmdNative(){
		String cmd = null;
	   	
		if (cmd == null){
			// no property for launching thebrowser was specified, hence assume standard internet explorer
			cmd = DEFAULT_BROWSER_CMD_LINE;
		}
		
		return cmd;
	}

	 /**
	  * Uses its own LaunchAppserver rather than the shared instance and starts it without checking
	  * isRunning.
	  */
	 public static void main(String args[]){
	 	LaunchAppserver as = new LaunchAppserver();
	    IPath path = new Path("");
	    try{
	    	as.start("mdk", "com.sap.ip.me.mdk.documentation",path);
		    Program.launch("http://localhost:" + as.getPort() + "/mdk");
		  
	    }catch(org.eclipse.core.runtime.CoreException e) {
	    	JavaPlugin.log(e);
	    }
	 }
	
}
