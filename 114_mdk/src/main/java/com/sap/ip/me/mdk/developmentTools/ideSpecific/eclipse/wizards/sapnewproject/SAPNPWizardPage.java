package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapnewproject;

import com.sap.ip.me.mdk.developmentTools.general.gui.LabeledThingsGroup;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledBrowsableTextField;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledTextField;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.ModifyListenerDelegator;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPPOEclipseStylePanel;
import com.sap.ip.me.mdk.developmentTools.general.settings.IDESettings;
import com.sap.ip.me.mdk.developmentTools.general.wizards.sapnewproject.ISAPNPWizardPage;
import com.sap.ip.me.mdk.developmentTools.general.wizards.sapnewproject.ISAPNPWizardStringLiterals;
import com.sap.ip.me.mdk.developmentTools.general.wizards.sapnewproject.SAPNewProjectWizardTemplate;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;
import com.sap.ip.me.mdk.util.Files;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.internal.ui.JavaPlugin;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The page used in the SAPNPWizard and SAPNSPWizard.
 * <p>
 * This class <b>is specific for Eclipse</b> and can be used for new Eclipse
 * projects only.
 */
public class SAPNPWizardPage extends WizardPage implements
		ISAPNPWizardStringLiterals, ISAPNPWizardPage, ModifyListener {

	/** Entry field for the name of the project. */
	private LabeledTextField projectNameField;

	/** Entry field for the name of the main class. */
	private LabeledTextField classNameField;

	/** Entry field for the name of the constants file . */
	private LabeledTextField constantsFileNameField;

	/** Entry field for the name of the package. */
	private LabeledTextField packageNameField;

	/** Entry field for the name of the main JSP page. */
	private LabeledTextField jspNameField;

	/** Entry field for the name of the used Java Bean. */
	private LabeledTextField beanNameField;

	/** Entry field for the name of the MI application. */
	private LabeledTextField meAppNameField;

	/** Entry fields for the root folder of the new project. */
	private LabeledBrowsableTextField projectRootFolderField;

	/** Holds the names of all existing Eclipse projects within this workspace. */
	private List allProjectNames = new ArrayList();

	/**
	 * Entry field for defining whether the project wizard should generate the
	 * main classes of the application.
	 */
	private Button codeGeneration;

	/** The actual root root folder. */
	String projectRootRootFolderName = "";

	/**
	 * This flag makes the MI connection check in setVisible run only on the first call.
	 */
	private boolean configurationChecked = false;

	// whether the wizard is used to create a service project
	private boolean isServiceProject;

	private Group projectTypeGroup;
	private Button radioSelectJSP;
	private Button radioSelectAWT;

	/**
	 * Creates the wizard page.
	 */
	protected SAPNPWizardPage(boolean isServiceProject) {

		// call the constructor of the super class
		super("New MI project");

		this.isServiceProject = isServiceProject;

		// get all existing Eclipse projects and store their names in
		// allProjectNames
		try {
			// Project names are collected once, at construction. Projects added to the workspace
			// later are missed by the duplicate-name check in modifyText. If listing fails, the
			// list keeps only what was gathered before the failure.
			IWorkspaceRoot root = MIPlugin.getWorkspace().getRoot();
			IResource res[] = root.members();
			for (int i = 0; i < res.length; i++) {
				IResource member = res[i];
				if (member instanceof IProject) {
					allProjectNames.add(member.getName());
				}
			}
		} catch (CoreException e) {
			JavaPlugin.log(e);
		}
	}

	/**
	 * Called by Eclipse to create the control for the wizard page.
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		IDESettings iset = IDESettings.getInstance();

		// set the title of the new SAPNewProjectPage
		setTitle("New Mobile Application Project");

		// create the base container for the controls in this dialog
		SAPPOEclipseStylePanel sappoEclipseStylePanel = new SAPPOEclipseStylePanel(
				parent, "", "");
		Composite container = sappoEclipseStylePanel.getContentPane();

		// set layout of the created composite
		container.setLayout(new GridLayout(1, false));

		projectNameField = new LabeledTextField(container, SWT.NONE,
				"Project &name:");
		projectNameField.setToolTipText("The name of the new project");
		projectNameField.setValue("NewMIProject");

		// root folder fields
		projectRootFolderField = new LabeledBrowsableTextField(container,
				SWT.NONE, "Project &root folder:");
		// The field was just created, so this reads its own initial value. When that value is
		// empty, the default root folder is used instead.
		projectRootFolderField.setValue(getProjectRootRootFolderName());
		projectRootFolderField.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

		projectTypeGroup = new Group(container, SWT.SHADOW_ETCHED_IN);
		projectTypeGroup.setLayout(new GridLayout());
		projectTypeGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		projectTypeGroup.setText("Project Type");

		// select project type JSP or AWT
		radioSelectJSP = new Button(projectTypeGroup, SWT.RADIO);
		radioSelectJSP.setText("&JSP Project. " + "Creates the 'java' source folder and the 'app-root' folder");
		// JSP and code generation start out selected, which already matches what setOptions would
		// show: every field visible. So setOptions is not called here.
		radioSelectJSP.setSelection(true);
		radioSelectJSP.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				setOptions();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				// A default selection is handled the same way as a click.
				widgetSelected(e);
			}
		});

		radioSelectAWT = new Button(projectTypeGroup, SWT.RADIO);
		radioSelectAWT.setText("&AWT Project. " + "Creates the 'java' source folder");
		radioSelectAWT.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				setOptions();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});

		// should we create the basic servlet/AWT code
		codeGeneration = new Button(container, SWT.CHECK);
		codeGeneration.setSelection(true);
		codeGeneration.setText("&Generate main classes of application");
		codeGeneration
				.setToolTipText("Generates basic servlet and AWT classes as termplates for development");
		GridData layoutData = new GridData(GridData.VERTICAL_ALIGN_END);
		layoutData.grabExcessHorizontalSpace = true;
		codeGeneration.setLayoutData(layoutData);
		codeGeneration.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				setOptions();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});

		packageNameField = new LabeledTextField(container, SWT.NONE,
				"Package name:");
		packageNameField
				.setToolTipText("The name of the main class of the new project");
		packageNameField.setValue(iset.getNewProjectPackageName());

		classNameField = new LabeledTextField(container, SWT.NONE,
				"Servlet name:");
		classNameField
				.setToolTipText("The name of the main class of the new project");
		classNameField.setValue(iset.getNewProjectClassName());

		meAppNameField = new LabeledTextField(container, SWT.NONE,
				"MI application name:");
		meAppNameField.setToolTipText("The name of the main class of the new project");
		meAppNameField.setValue(iset.getNewProjectMEAppName());

		constantsFileNameField = new LabeledTextField(container, SWT.NONE,
				"Constants file name:");
		constantsFileNameField
				.setToolTipText("Interface that contains constants for your application");
		constantsFileNameField.setValue(iset.getNewProjectConstantsFileName());

		beanNameField = new LabeledTextField(container, SWT.NONE,
				"Name for bean:");
		beanNameField
				.setToolTipText("The name of the bean that is used to transfer data from servlet to JSP");
		beanNameField.setValue(iset.getNewProjectBeanName());

		jspNameField = new LabeledTextField(container, SWT.NONE, "JSP name:");
		jspNameField
				.setToolTipText("Name of the initial JSP that is called by the servlet. A full qualified name (incl. folder name) can be specified");
		jspNameField.setValue(iset.getNewProjectJSPFileName());

		// align all labels
		LabeledThingsGroup labelGroup = new LabeledThingsGroup();
		labelGroup.add(projectNameField);
		labelGroup.add(projectRootFolderField);
		labelGroup.add(packageNameField);
		labelGroup.add(classNameField);
		labelGroup.add(meAppNameField);
		labelGroup.add(constantsFileNameField);
		labelGroup.add(beanNameField);
		labelGroup.add(jspNameField);
		labelGroup.alignTextFields();

		// Register for modification listener and pass to self
		ModifyListenerDelegator validator = new ModifyListenerDelegator(this);

		// set the listeners for the input fields
		projectNameField.getTextField().addModifyListener(validator);
		// Only these four fields trigger validation. Edits to the package, servlet, bean or MI
		// application name do not recheck the page.
		projectRootFolderField.getTextField().addModifyListener(validator);
		jspNameField.getTextField().addModifyListener(validator);
		constantsFileNameField.getTextField().addModifyListener(validator);

		// set the control for this wizard page
		setControl(sappoEclipseStylePanel.getTopContainer());

		// context sensitive help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(),
				"com.sap.ip.me.mdk.developmentTools.help-createMEProject");

	}

	/**
	 * Hides or shows the configuration options for creating servlet and bean,
	 * depending of the selected options.
	 */
	protected void setOptions() {
		// vis1 controls the JSP-only fields and vis2 controls all the generation fields. Example:
		// an AWT project with generation on gives vis1 false and vis2 true. Package, servlet, MI
		// application and constants are then shown, while bean and JSP are hidden.
		boolean vis1 = false;
		boolean vis2 = true;

		// servlet options
		if (radioSelectJSP.getSelection()) {
			vis1 = true;
		}

		if (!codeGeneration.getSelection()) {
			vis1 = false;
			vis2 = false;
		}

		packageNameField.setVisible(vis2);
		classNameField.setVisible(vis2);
		beanNameField.setVisible(vis2);
		meAppNameField.setVisible(vis2);
		constantsFileNameField.setVisible(vis2);

		// This must stay after the vis2 block. The bean field is set twice, and this second call
		// decides its visibility.
		beanNameField.setVisible(vis1);
		jspNameField.setVisible(vis1);
	}

	/**
	 * This method controls the visibility of the page.
	 * 
	 * @param visible
	 *            true if page should be visible
	 * @see org.eclipse.jface.wizard.WizardPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		// This block runs on the first call, whether the page is being shown or hidden. If the
		// template cannot initialise the page, an error is shown and the wizard shell is closed.
		if (!configurationChecked) {
			if (!SAPNewProjectWizardTemplate.initializeWizardPage(
					getContainer().getShell(), this)) {
				MessageDialog
						.openError(getContainer().getShell(),
								"Error",
								"Could not connect to MI.\n\nPlease ensure that the MI settings are correct and that the connection to the MI is working.\n(You can change the settings in 'Window/Preferences')");
				getContainer().getShell().close();
				configurationChecked = true;
				return;
			}
		}
		// The flag is set even when the check failed, so the check is never repeated.
		configurationChecked = true;

		super.setVisible(visible);
		if (visible == true) {
			projectNameField.setFocus();
			Text textField = projectNameField.getTextField();
			// Selecting the whole default name means the first keystroke replaces it.
			textField.setSelection(0, textField.getText().length());
		}
	}

	/**
	 * The validation of the input fields
	 * 
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {

		// Check if project name is valid
		String projectName = getProjectName();
		// The checks run in this order and stop at the first failure, so only one message shows at
		// a time. The duplicate match is exact, including case.
		if (projectName == null || projectName.trim().equals("")) {
			setErrorMessage("Please specify a project name.");
			return;
		} else if (allProjectNames.contains(projectName)) {
			setErrorMessage("Project name " + projectName
					+ " already exists in this workspace.");
			return;
		}

		// check if root folder is a valid directory
		String rootFolder = getProjectRootRootFolderName();
		File rootFolderFile = new File(rootFolder);
		// A root folder that does not exist yet is accepted. Only an existing regular file is
		// rejected.
		if (rootFolderFile.exists() && rootFolderFile.isFile()) {
			setErrorMessage("Root folder " + rootFolder
					+ " is a file, not a directory.");
			return;
		}

		// check if project name contains no slashes, backslashes, etc.
		File projectFolderFile = new File(rootFolderFile, projectName);
		String absolutePath = projectFolderFile.getAbsolutePath();
		// The whole absolute path is checked, not just the project name, so an invalid root folder
		// also fails here.
		if (!Files.isValidFileName(absolutePath)) {
			setErrorMessage(absolutePath + " is not a valid file name.");
			return;
		}

		// check if constants file name is valid
		String con = getNewProjectConstantsFileName();
		if (!Files.isValidFileName(con)) {
			setErrorMessage(con + " is not a valid file name.");
			return;
		}

		// check if JSP name is valid
		String jsp = getNewProjectJSPFileName();
		if (!Files.isValidFileName(jsp)) {
			setErrorMessage(jsp + " is not a valid file name.");
			return;
		}

		// check if project folder (= root folder + project name) already exist
		if (projectFolderFile.exists()) {
			setErrorMessage("File/Folder " + projectFolderFile.toString()
					+ " already exists.");
			return;
		}

		// everything is allright...
		setErrorMessage(null);
		return;
	}

	/**
	 * @see WizardPage#setErrorMessage
	 */
	public void setErrorMessage(String msg) {
		super.setErrorMessage(msg);
		// Page completion follows the message: any error disables Finish, and a null message
		// enables it.
		setPageComplete(msg == null);
	}

	public String getProjectName() {
		return projectNameField.getValue();
	}

	/**
	 * @see ISAPNPWizardPage#setProjectRootRootFolderName(java.lang.String)
	 */
	public void setProjectRootRootFolderName(String name) {
		// The field exists only after createControl has run. Before that, only the string is
		// stored.
		if (projectRootFolderField != null)
			projectRootFolderField.setValue(name);
		projectRootRootFolderName = name;
	}

	/**
	 * @see ISAPNPWizardPage#getProjectRootRootFolderName()
	 */
	public String getProjectRootRootFolderName() {
		String temp = projectRootFolderField.getValue();
		// An empty field returns the default root folder, so callers get the default rather than
		// an empty string.
		if (temp.length() < 1) {
			temp = IDESettings.DEFAULT_PROJECT_ROOT_ROOT_FOLDER;
		}
		return temp;
	}

	/**
	 * Whether a JSP project is selected.
	 */
	public boolean getRadioSelectJSP() {
		return radioSelectJSP.getSelection();
	}

	/**
	 * If the new wizard should generate the main classes of the application.
	 */
	public boolean getCodeGenerationSelection() {
		return codeGeneration.getSelection();
	}

	public String getNewProjectClassName() {
		return classNameField.getValue();
	}

	public String getNewProjectPackageName() {
		return packageNameField.getValue();
	}

	public String getNewProjectConstantsFileName() {
		return constantsFileNameField.getValue();
	}

	public String getNewProjectJSPFileName() {
		return jspNameField.getValue();
	}

	public String getNewProjectBeanName() {
		return beanNameField.getValue();
	}

	public String getNewProjectMeAppName() {
		return meAppNameField.getValue();
	}

}
