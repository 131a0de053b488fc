/*
 * Builds the wizard page that collects the project name, root folder, meta XML file, package,
 * servlet and application names, and project type. The constructor captures the names of existing
 * workspace projects. createControl builds the fields, prefills them from IDESettings, and routes
 * text changes to modifyText. modifyText validates the input, and the overridden setErrorMessage
 * turns that result into page completion. setVisible runs a configuration check on the first call
 * only. The getters read the widgets directly, so they are usable only after createControl has
 * run.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newSmartSyncProject;

import com.sap.ip.me.mdk.developmentTools.general.gui.LabeledThingsGroup;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledBrowsableTextField;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledTextField;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.ModifyListenerDelegator;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPPOEclipseStylePanel;
import com.sap.ip.me.mdk.developmentTools.general.settings.IDESettings;
import com.sap.ip.me.mdk.developmentTools.general.wizards.configurationWizard.IConfigurationWizardStringLiterals;
import com.sap.ip.me.mdk.developmentTools.general.wizards.sapnewproject.ISAPNPWizardPage;
import com.sap.ip.me.mdk.developmentTools.general.wizards.sapnewproject.ISAPNPWizardStringLiterals;
import com.sap.ip.me.mdk.developmentTools.general.wizards.sapnewproject.SAPNewProjectWizardTemplate;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;
import com.sap.ip.me.mdk.util.Files;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This class is part of the Mobile Infrastructure Development Tools.
 * It is page one of the New MI Project wizard.
 */
public class NewSmartSyncProjectWizardPage extends WizardPage implements ISAPNPWizardStringLiterals, ISAPNPWizardPage, IConfigurationWizardStringLiterals, ModifyListener {

    private LabeledTextField projectNameField;
    private LabeledTextField classNameField;
    private LabeledTextField packageNameField;
    private LabeledTextField meAppNameField;
    private LabeledBrowsableTextField projectRootFolderField;
    private LabeledBrowsableTextField boMetaXMLFileField;

    /**
     * Filled once in the constructor, so projects created later are not in it; List.contains
     * compares names exactly and case-sensitively.
     */
    private List allProjectNames = new ArrayList();

    /**
     * Written by setProjectRootRootFolderName, but getProjectRootRootFolderName reads the text
     * field instead of this value.
     */
    String projectRootRootFolderName = "";

    /**
     * Set after the first setVisible call so that initializeWizardPage is not run again.
     */
    private boolean configurationChecked = false;
    private boolean isServiceProject;

    private Group projectTypeGroup;

    private Button radioSelectJSP;
    private Button radioSelectAWT;

    /**
     * Creates the page and collects the names of all projects in the workspace.
     */
    protected NewSmartSyncProjectWizardPage(boolean isServiceProject) {

        super("New MI project");
        this.isServiceProject = isServiceProject;

        // If listing the workspace members fails, the error is logged and the list stays empty or
        // partial, so the duplicate-name check can miss existing projects.
        try {
            IWorkspaceRoot root = MIPlugin.getWorkspace().getRoot();
            IResource[] members = root.members();
            for (int i = 0; i < members.length; i++) {
                IResource member = members[i];

                if (member instanceof IProject) {
                    allProjectNames.add(member.getName());
                }
            }
        } catch (CoreException e) {
            JavaPlugin.log(e);
        }

    }

    /**
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {

        // Forwards each text change on the fields it is attached to into this page's modifyText.
        ModifyListenerDelegator validator = new ModifyListenerDelegator(this);
        IDESettings iset = IDESettings.getInstance();

        setTitle("New Mobile Application Project");

        SAPPOEclipseStylePanel sappoEclipseStylePanel = new SAPPOEclipseStylePanel(parent, "", "");

        Composite container = sappoEclipseStylePanel.getContentPane();

        container.setLayout(new GridLayout(1, false));

        // Project name input
        projectNameField = new LabeledTextField(container, SWT.NONE, "Project &name:");
        projectNameField.setToolTipText("The name of the new project");
        projectNameField.setValue("NewMIProject");

        // Project Dir Input
        projectRootFolderField = new LabeledBrowsableTextField(container, SWT.NONE, "Project &root folder:");
        // The getter reads the field just created, and an empty text gives
        // IDESettings.DEFAULT_PROJECT_ROOT_ROOT_FOLDER as the starting value.
        projectRootFolderField.setValue(getProjectRootRootFolderName());
        projectRootFolderField.setFileSelectionMode(LabeledBrowsableTextField.DIRECTORIES_ONLY);


        String boMetaXML = "";
        boMetaXMLFileField = new LabeledBrowsableTextField(container, 1, "Meta XML file:\t");
        // modifyText does not inspect the XML path, so editing this field only re-runs the name
        // and folder checks.
        boMetaXMLFileField.getTextField().addModifyListener(validator);
        boMetaXMLFileField.setValue(boMetaXML);
        boMetaXMLFileField.setFileSelectionMode(LabeledBrowsableTextField.FILES_ONLY);
        boMetaXMLFileField.setFilterExtensions(new String[] { "*.xml" });


        // Add Validator
        projectNameField.getTextField().addModifyListener(validator);
        projectRootFolderField.getTextField().addModifyListener(validator);

        projectTypeGroup = new Group(container, SWT.SHADOW_ETCHED_IN);

        projectTypeGroup.setLayout(new GridLayout());
        projectTypeGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        projectTypeGroup.setText("Project Type");

        // JSP application selected
        radioSelectJSP = new Button(projectTypeGroup, SWT.RADIO);
        radioSelectJSP.setText("&JSP Project. Creates the 'java' source folder and the 'app-root' folder");
        // JSP is preselected, so getRadioSelectJSP returns true unless the AWT button gets
        // selected.
        radioSelectJSP.setSelection(true);

        radioSelectJSP.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
            	setOptions();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }
        });
        
        // Hiding the group also hides the AWT button added below, so the user does not see the
        // project type choice.
        projectTypeGroup.setVisible(false);

        // AWT application selected
        radioSelectAWT = new Button(projectTypeGroup, SWT.RADIO);
        radioSelectAWT.setText("&AWT Project. Creates the 'java' source folder");

        radioSelectAWT.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                setOptions();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }
        });

        packageNameField = new LabeledTextField(container, SWT.NONE, "Package name:");
        packageNameField.setToolTipText("The name of the main class of the new project");
        // These three fields start from IDESettings, and performFinish writes them back, so the
        // values from the last run reappear.
        packageNameField.setValue(iset.getNewProjectPackageName());
        
        classNameField = new LabeledTextField(container, SWT.NONE, "Servlet name:");
        classNameField.setToolTipText("The name of the main class of the new project");
        classNameField.setValue(iset.getNewProjectClassName());

        meAppNameField = new LabeledTextField(container, SWT.NONE, "MI application name:");
        meAppNameField.setToolTipText("The name of the main class of the new project");
        meAppNameField.setValue(iset.getNewProjectMEAppName());

        LabeledThingsGroup labelGroup = new LabeledThingsGroup();
        labelGroup.add(projectNameField);
        labelGroup.add(projectRootFolderField);
        labelGroup.add(boMetaXMLFileField);
        labelGroup.add(packageNameField);
        labelGroup.add(classNameField);
        labelGroup.add(meAppNameField);
        labelGroup.alignTextFields();

        projectNameField.getTextField().addModifyListener(validator);
        projectRootFolderField.getTextField().addModifyListener(validator);

        // The panel's top container becomes the page control, and the help context id is attached
        // to it.
        setControl(sappoEclipseStylePanel.getTopContainer());
        // Help
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.sap.ip.me.mdk.developmentTools.help-createMEProject");

    }

    /**
     * visible is fixed at true, so the three name fields are shown whichever radio button is
     * selected; jspSelected is computed but not read here.
     */
    protected void setOptions() {

        boolean jspSelected = false;
        boolean visible = true;

        if (radioSelectJSP.getSelection()) {
            jspSelected = true;
        }

        packageNameField.setVisible(visible);
        classNameField.setVisible(visible);
        meAppNameField.setVisible(visible);
    }

    public void setVisible(boolean visible) {

        // The check runs only on the first call. On failure the shell is closed, the flag is set
        // so the check is not repeated, and the method returns at once.
        if (!configurationChecked) {

            if (!SAPNewProjectWizardTemplate.initializeWizardPage(getContainer().getShell(), this)) {
                MessageDialog
                        .openError(
                                getContainer().getShell(),
                                "Error",
                                "Could not connect to MI.\n\nPlease ensure that the MI settings are correct and that the connection to the MI is working.\n(You can change the settings in 'Window/Preferences')");
                getContainer().getShell().close();
                configurationChecked = true;
                return;
            }
        }

        configurationChecked = true;
        // Reached only when the check passed or had already run.
        super.setVisible(visible);

        if (visible) {
            projectNameField.setFocus();
            Text textField = projectNameField.getTextField();
            // Selecting from 0 to the text length selects all of it, for example 0 to 12 for
            // "NewMIProject", so typing replaces the default name.
            textField.setSelection(0, textField.getText().length());
        }

    }

    /**
     * The checks run in order and the first failure sets the message and returns. For example,
     * name Foo under root /tmp where /tmp/Foo exists passes the first four checks and fails with
     * "File/Folder /tmp/Foo already exists."
     */
    public void modifyText(ModifyEvent e) {

        String projectName = getProjectName();

        // A null, empty or whitespace-only name is rejected before any file system access.
        if (projectName == null || projectName.trim().equals("")) {
            setErrorMessage("Please specify a project name.");
            return;
        }

        // The untrimmed name is compared, so " Foo" does not match an existing project named Foo.
        if (allProjectNames.contains(projectName)) {
            setErrorMessage("Project name " + projectName + " already exists in this workspace.");
            return;
        }

        String rootFolder = getProjectRootRootFolderName();
        File rootFolderFile = new File(rootFolder);

        // A root that does not exist yet passes; only an existing regular file is rejected.
        if (rootFolderFile.exists() && rootFolderFile.isFile()) {
            setErrorMessage("Root folder " + rootFolder + " is a file, not a directory.");
            return;
        }

        File projectFolderFile = new File(rootFolderFile, projectName);
        String absolutePath = projectFolderFile.getAbsolutePath();

        // The whole absolute path, not just the project name, is checked by Files.isValidFileName.
        if (!Files.isValidFileName(absolutePath)) {
            setErrorMessage(absolutePath + " is not a valid file name.");
            return;
        }

        if (projectFolderFile.exists()) {
            setErrorMessage("File/Folder " + projectFolderFile + " already exists.");
            return;
        }

        // OK, no error
        setErrorMessage(null);

    }

    /**
     * Ties completion to the message: null marks the page complete, and any text marks it
     * incomplete, so Finish is enabled only after modifyText passes every check.
     */
    public void setErrorMessage(String message) {
        super.setErrorMessage(message);
        setPageComplete(message == null);
    }

    public String getProjectName() {
        return projectNameField.getValue();
    }

    public void setProjectRootRootFolderName(String name) {
        // Before createControl the field is still null, so only the string field is updated.
        if (projectRootFolderField != null) {
            projectRootFolderField.setValue(name);
        }
        this.projectRootRootFolderName = name;
    }

    public String getProjectRootRootFolderName() {

        String temp = projectRootFolderField.getValue();

        // An empty field falls back to the default root, so callers never get an empty root
        // folder.
        if (temp.length() < 1) {
            temp = IDESettings.DEFAULT_PROJECT_ROOT_ROOT_FOLDER;
        }

        return temp;

    }

    public boolean getRadioSelectJSP() {
        // Like the getters below, this reads a live widget and so must be called before the page's
        // controls are disposed; performFinish calls it while the wizard is still open.
        return radioSelectJSP.getSelection();
    }

    public String getNewProjectClassName() {
        return classNameField.getValue();
    }

    public String getNewProjectPackageName() {
        return packageNameField.getValue();
    }
    
    public String getNewProjectMeAppName() {
        return meAppNameField.getValue();
    }
    
    public String getNewProjectXMLName() {
        return boMetaXMLFileField.getValue();
    }

}
