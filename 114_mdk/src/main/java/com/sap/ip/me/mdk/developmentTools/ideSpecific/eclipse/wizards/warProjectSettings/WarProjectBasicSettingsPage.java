/*
 * A wizard page that shows packaging options for an MI archive as check boxes and a URL pattern
 * field, fills them from stored settings for the selected project, and lets the wizard read back
 * the user's choices. createControl builds the widgets in a styled panel. Each setVisible(true)
 * then loads the stored values under THIS_PROP_GROUP, applies a default for each missing key and
 * copies the values into the widgets, so createControl must run before the page is first shown.
 * The getters read the widgets themselves, not the loaded fields, so they return whatever the user
 * has changed.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.warProjectSettings;

import com.sap.ip.me.mdk.developmentTools.general.api.IPropertySystem;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPPOEclipseStylePanel;
import com.sap.ip.me.mdk.developmentTools.general.settings.IDESettings;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class WarProjectBasicSettingsPage extends WizardPage {

	/**
	 * Property group under which the settings of this page are stored
	 */
	public static final String THIS_PROP_GROUP = "com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar";
	
	private boolean saveBeforePackaging;
	private boolean startTomcatDebug;
	/**
	 * Together with warUppercase, mdkProject and startME, holds a value loaded in setVisible only
	 * so it can be copied into its check box; nothing in the page reads it back later.
	 */
	private boolean resourcesInJar;
	private boolean classesInJar;
	private boolean warUppercase;
	private boolean useMEClassloader;
	private boolean mdkProject;
	private boolean startME;
	private String  parArchivFileName;
	private boolean status;

    public WarProjectBasicSettingsPage(String pageName) {
        super(pageName);
    }

    private String[] quickstartPossibilities = new String[0];
    
    /**
     * Refreshed from the wizard in createControl and on every setVisible(true), so a project
     * passed to setSelectedProject is replaced the next time the page is shown.
     */
    private IProject selectedProject;

    private Button saveBeforePackagingButton;
    private Button debugButton;
    private Button includeResInJarButton;
    private Button includeClassesInJarButton;
    private Button warInUppercase;
    private Button mdkProjectButton;
    private Button startMEHomepage;
    private Button useMEClassloaderButton;
    /**
     * Filled and read directly through setStringValue and getStringValue rather than through a
     * preference store.
     */
    private StringFieldEditor urlPattern;
    
    private FieldEditor passwordTextField;
    
    /**
     * The URL pattern loaded in setVisible, or "/start" when no value is stored.
     */
    private String urlPreference;

    /**
     * Widgets are created empty here and get their values in setVisible; the check boxes appear in
     * the order they are created, and "&" in a label marks its mnemonic key.
     */
    public void createControl(Composite composite) {
        SAPPOEclipseStylePanel pane = new SAPPOEclipseStylePanel(composite, "", "");
        Composite container = pane.getContentPane();
        // The page only works inside a WarProjectBasicSettings wizard; any other wizard type makes
        // this cast throw ClassCastException.
        selectedProject = ((WarProjectBasicSettings) getWizard()).getSelectedProject();
        
        OpentoolsFactory.getIDEInstance();
        
        GridLayout layout = new GridLayout();
        container.setLayout(layout);
        layout.verticalSpacing = 9;
        GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);


        
        // Building the editor places its label and text field directly into the container, above
        // the check boxes.
        urlPattern = new StringFieldEditor("urlPreferenceField", "URL pattern to start application" , container);
        
        warInUppercase = new Button(container, SWT.CHECK);
        warInUppercase.setText("&Uppercase for MI archive name");
        warInUppercase.setToolTipText("Use uppercase characaters for MI archive (.war/.jar) file to avoid naming clashes with backend");
        layoutData = new GridData(GridData.FILL_HORIZONTAL);
        layoutData.grabExcessHorizontalSpace = true;
        warInUppercase.setLayoutData(layoutData);
        
        includeResInJarButton = new Button(container, SWT.CHECK);
        includeResInJarButton.setText("&Include resource bundles in the 'application'.jar file");
        includeResInJarButton.setToolTipText("Include the resource bundles in the /WEB-INF/lib/application.jar file instead of the .class folder");
        layoutData = new GridData(GridData.FILL_HORIZONTAL);
        layoutData.grabExcessHorizontalSpace = true;
        
        mdkProjectButton = new Button(container, SWT.CHECK);
        mdkProjectButton.setText("&MI project created without the plug-in");
        mdkProjectButton.setToolTipText("When this checkbox is activated the project is recognized as MI project");
        layoutData = new GridData(GridData.FILL_HORIZONTAL);
        layoutData.grabExcessHorizontalSpace = true;
        
        includeClassesInJarButton = new Button(container, SWT.CHECK);
        includeClassesInJarButton.setText("&Package .class files in the 'application'.jar file");
        includeClassesInJarButton.setToolTipText("The .class files are packaged in the /WEB-INF/lib/application.jar file instead of having single files in the .class folder");
        layoutData = new GridData(GridData.FILL_HORIZONTAL);
        layoutData.grabExcessHorizontalSpace = true;

        startMEHomepage = new Button(container, SWT.CHECK);
        startMEHomepage.setText("&Start MI Homepage when browser is launched");
        startMEHomepage.setToolTipText("Starts MI Homepage instead of application directly");
        layoutData = new GridData(GridData.FILL_HORIZONTAL);
        layoutData.grabExcessHorizontalSpace = true;
        layoutData = new GridData(GridData.FILL_HORIZONTAL);
        layoutData.grabExcessHorizontalSpace = true;
        // Blank padding lines below the controls
        for (int i = 0; i < 5; i++) {
        Text t = new Text(container, 1);
            t.setText(" ");
            t.setBackground(container.getBackground());
        }
        // The panel's top container, not the content pane, becomes the page control, so the whole
        // styled panel is shown and the help context is attached to it.
        setControl(pane.getTopContainer());
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.sap.ip.me.mdk.developmentTools.help-createWAR");
    }

    /*
     * @see IWizardPage#setVisible(boolean)
     */
    public void setVisible(boolean visible) {
        // Values are reloaded only when the page becomes visible; hiding the page just passes
        // through to super.
        if(visible){
            selectedProject = ((WarProjectBasicSettings) getWizard()).getSelectedProject();
	        try {
	            IDESettings ideSettings = IDESettings.getInstance();
	            IPropertySystem propSystem = OpentoolsFactory.getPropertySystemInstance();
	            String tempString = null;
	            // Line read from properties file of plug-in project
	            tempString = propSystem.loadProperty(THIS_PROP_GROUP, "resourcesInJarFile", selectedProject);
	            if (tempString == null) {
	                resourcesInJar = false;
	            } else {
	                // new Boolean(String) is true only for "true" in any letter case, so a stored
	                // "TRUE" gives true while "yes" or "1" give false.
	                resourcesInJar = (new Boolean(tempString)).booleanValue();
	            }
	            // Line read from properties file of plug-in project
	            tempString = propSystem.loadProperty(THIS_PROP_GROUP, "classesInJarFile", selectedProject);
	            if (tempString == null) {
	                // Unlike the other flags, packaging classes in the jar defaults to true when
	                // no value is stored.
	                classesInJar = true;
	            } else {
	                classesInJar = (new Boolean(tempString)).booleanValue();
	            }
	
                //Read flag, if MDK project
                tempString = propSystem.loadProperty(THIS_PROP_GROUP, "isMDKProject", selectedProject);
                if (tempString == null) {
                    mdkProject = false;
                } else {
                    mdkProject = (new Boolean(tempString)).booleanValue();
                }
                
                //Read flag, if MI homepage is started
                tempString = propSystem.loadProperty(THIS_PROP_GROUP, "startMEHomepage", selectedProject);
                if (tempString == null) {
                    startME = false;
                } else {
                    startME = (new Boolean(tempString)).booleanValue();
                }
                
                //Read URL pattern, default is /start
                urlPreference = propSystem.loadProperty(THIS_PROP_GROUP, "urlPattern", selectedProject);
                if (urlPreference == null) {
                    urlPreference = "/start";
                    
                }
                
                // Line read from properties file of plug-in project
	            tempString = propSystem.loadProperty(THIS_PROP_GROUP, "warFileInUppercase", selectedProject);
	            if (tempString == null) {
	                // An archive name in uppercase is also on by default when no value is stored.
	                warUppercase = true;
	            } else {
	                warUppercase = (new Boolean(tempString)).booleanValue();
	            }
		    } catch (Exception e) {
		        status = false;
		    }	
               		
            // Without a project, only the MI project box is changed (set checked); the other
            // widgets keep their current state.
            if (selectedProject != null) {
                try {
                    // getNature returns null when the project lacks the MI nature and throws
                    // CoreException when the project is missing or closed; in that case none of
                    // the widgets below are filled.
                    if (selectedProject.getNature(MIPlugin.getMINatureID()) == null) {
                        mdkProjectButton.setText("&MI project created without the plug-in");
                        mdkProjectButton.setSelection(mdkProject);
                        mdkProjectButton.setEnabled(true);
                    } else {
                        mdkProjectButton.setText("&MI project created with plug-in");
                        mdkProjectButton.setSelection(true);
                        // For a project that already has the nature, the box is forced on and
                        // disabled, so isMdkProject reports true whatever value was stored.
                        mdkProjectButton.setEnabled(false);
                    }
                
                    urlPattern.setStringValue(urlPreference);
                    warInUppercase.setSelection(warUppercase);
                    includeResInJarButton.setSelection(resourcesInJar);
                    includeClassesInJarButton.setSelection(classesInJar);
                    startMEHomepage.setSelection(startME);
                    
                } catch (CoreException ce) {
                    status = false;
                }

                
            } else {
                mdkProjectButton.setSelection(true);
            }
            // The widgets are filled before super makes the page visible, so it opens showing the
            // current values.
            super.setVisible(visible);
            
        } else {
            super.setVisible(visible);
        }
    }

    public IProject getSelectedProject() {
        return selectedProject;
    }

    public void setSelectedProject(IProject selectedProject) {
        this.selectedProject = selectedProject;
    }
    
    /**
     * Reads the live check box, so it must be called while the page's controls exist; SWT throws
     * an SWTException for a disposed widget.
     */
    public boolean isWarUppercase() {
    	
    	return warInUppercase.getSelection();
    }
   
    public boolean isIncludeResourcesInJarFile() {
        
        return includeResInJarButton.getSelection();
    }
   
    public boolean isIncludeClassesInJarFile() {
        
        return includeClassesInJarButton.getSelection();
    }
   
    public boolean isMdkProject() {
        
        return mdkProjectButton.getSelection();
    }

    public boolean isStartME() {
        
        return startMEHomepage.getSelection();
    }
    
    public String getUrlPattern() {
    	
        // Returns the text as currently in the field: the stored value, "/start" when nothing was
        // stored, or whatever the user typed.
        return urlPattern.getStringValue();
    }
}
