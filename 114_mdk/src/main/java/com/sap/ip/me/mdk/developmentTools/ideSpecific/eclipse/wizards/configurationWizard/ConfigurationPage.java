/*
 * Builds an Eclipse preference page for MI Client settings: a Tomcat runtime group (home folder,
 * tools.jar, server name, webapp root, TCP port, browser command), an AWT runtime home folder, and
 * logon user name and password. Field values are loaded from the MDKInstallation and IDESettings
 * singletons instead of the preference store. Edits to a home folder longer than one character
 * revalidate it through isValidMIFolder, which drives the settingsJSPOK and settingsAWTOK flags.
 * performOk writes back only when at least one flag is true, and also writes Logon.out under the
 * user's home folder. The Test Settings button restarts the Tomcat runtime, polls until it
 * answers, launches the browser and reports the results.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.configurationWizard;

import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledBrowsableTextField;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.TCPPortFieldEditor;
import com.sap.ip.me.mdk.developmentTools.general.settings.IDESettings;
import com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation;
import com.sap.ip.me.mdk.developmentTools.general.wizards.configurationWizard.IConfigurationWizardStringLiterals;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar.ProjectLaunchConfigurationDelegate;
import com.sap.ip.me.mdk.util.Files;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JFileChooser;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class ConfigurationPage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage, IConfigurationWizardStringLiterals {

	/**
	 * Captured in createContents, disabledBackground from the group and standardBackground from an
	 * editable text field; updateToolsjarFieldVisibility switches the tools.jar text field between
	 * them.
	 */
	private Color disabledBackground;
	private Color standardBackground;

	private StringFieldEditor serveraddressField;

	private StringFieldEditor webappnameField;

	private StringFieldEditor userNameField;

	private StringFieldEditor passwordField;

	private LabeledBrowsableTextField instFolderMETom;

	private LabeledBrowsableTextField instFolderMEAWT;

	private Text infoText;

	private TCPPortFieldEditor tcpPortField;

	private StringFieldEditor invokeBrowserCommandLineField;

	private LabeledBrowsableTextField toolsjarField;

	/**
	 * Outcome of the last performOk: set from the two validation flags, cleared by any exception
	 * while saving, and when false it triggers the error dialog.
	 */
	private boolean status = false;

	/**
	 * Set by updateToolsjarFieldVisibility: true for a Tomcat folder longer than one character
	 * that isValidMIFolder does not reject, false after a rejection.
	 */
	private boolean settingsJSPOK;

	/**
	 * Set by checkMEAWTSetting with the same rule for the AWT folder.
	 */
	private boolean settingsAWTOK;

	private final String fileToIdentifyMI = "listOfJars.txt";

	/**
	 * Exception class name and message shown in the performOk error dialog.
	 */
	private String statusType;

	private String statusMessage;

	/**
	 * Stays null until contributeButtons runs after createContents, so the validation code checks
	 * it for null.
	 */
	private Button testButton;

	/**
	 * Both flags start false, so performOk saves nothing until at least one folder has passed
	 * validation.
	 */
	public void init(IWorkbench workbench) {
		settingsJSPOK = false;
		settingsAWTOK = false;
	}

	public ConfigurationPage() {
		super("MI: Settings of MI Client", 8388608);

		setDescription("Location and settings of the MI Client.");
	}

	/**
	 * Builds the widgets that the field-editor mechanism does not manage, then delegates to
	 * super.createContents, which calls createFieldEditors; the folder and tools.jar fields must
	 * exist first because createFieldEditors fills and validates them.
	 */
	protected Control createContents(Composite parent) {

		Group tomcatRuntime = new Group(parent, SWT.NONE);
		tomcatRuntime.setText("Tomcat Runtime");

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;

		tomcatRuntime.setLayout(layout);
		GridData gd = new GridData();
		gridData.verticalAlignment = GridData.CENTER;
		gridData.horizontalSpan = 3;

		tomcatRuntime.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		instFolderMETom = new LabeledBrowsableTextField(tomcatRuntime, 0,
 				"MI home folder:");
		instFolderMETom.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

		// Read once a text field exists, so both a group background and an editable text
		// background are available.
		disabledBackground = tomcatRuntime.getBackground();
		standardBackground = instFolderMETom.getTextField().getBackground();

		tomcatRuntime.setLayout(layout);
		tomcatRuntime.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		toolsjarField = new LabeledBrowsableTextField(tomcatRuntime, 0,
				"&Java SDK tools.jar file:");
		toolsjarField.setFileSelectionMode(JFileChooser.FILES_ONLY);
		toolsjarField
				.setFilterNames(new String[] { "*.jar - Java archive" });

		// The nested group reuses the outer layout object, giving it a single column as well.
		Group tomcatRuntimeSettings = new Group(tomcatRuntime, SWT.NONE);
		tomcatRuntimeSettings.setLayout(layout);
		tomcatRuntimeSettings.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		tomcatRuntimeSettings
				.setText("Server Settings and Browser to Connect to MI Client");
		createFieldEditors_tom(tomcatRuntimeSettings);

		GridLayout awtlayout = new GridLayout();
		awtlayout.numColumns = 1;

		Group awtRuntime = new Group(parent, SWT.NONE);
		awtRuntime.setText("AWT Runtime");

		awtRuntime.setLayout(awtlayout);
		awtRuntime.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		instFolderMEAWT = new LabeledBrowsableTextField(
				awtRuntime, 0, "MI home folder:");
		instFolderMEAWT.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

		/**
		 * UserData group for credentials
		 */
		Group userDataGroup = new Group(parent, SWT.NONE);
		userDataGroup.setText("MI Logon Information");
		userDataGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Returns two entries, both "" when Logon.out is missing or empty.
		String[] userData = getMDKParams();


		// The stored user name serves as this editor's preference name and as its initial value;
		// neither logon editor is passed to addField.
		userNameField = new StringFieldEditor(userData[0],
				"MI logon user name: ", userDataGroup);
		userNameField.setStringValue(userData[0]);


		passwordField = new StringFieldEditor(userData[1],
				"MI logon password: ", userDataGroup);
		char echoChar;
		echoChar = '\u25cf';
		// Masks typed characters in the password text with a filled circle.
		passwordField.getTextControl(userDataGroup).setEchoChar(echoChar);
		passwordField.setStringValue(userData[1]);

		return super.createContents(parent);
	}

	/**
	 * Runs inside super.createContents, after every field created in createContents exists.
	 */
	protected void createFieldEditors() {
		// the field editors themselves are created in createContents
		infoText = new Text(getFieldEditorParent(), 1);
		infoText.setEditable(false);
		infoText.setText("invisible entry"+"\n"+"invisible entry"); // the
		// two lines that
		// will be invisible
		infoText.setVisible(false);
		// The modify listeners are attached only afterwards, so filling the fields here does not
		// fire them; initFieldsToFormerValues runs the validation once itself.
		initFieldsToFormerValues();
		// Every change to the Tomcat folder text revalidates it, so typing a path can open the
		// error dialog for intermediate values longer than one character.
		instFolderMETom.getTextField().addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent arg0) {
				updateToolsjarFieldVisibility(instFolderMETom.getTextField().getText());
			}
		});
		
		instFolderMEAWT.getTextField().addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent arg0) {
				checkMEAWTSetting();
			}			
		});
	}

	/**
	 * @param group
	 */
	protected void createFieldEditors_tom(Group group) {
		// adding a WorkbenchHelp component to the group
		PlatformUI.getWorkbench().getHelpSystem().setHelp(group, "com.sap.ip.me.mdk.developmentTools.help-config");

		// settings the key of the preference data
		String preferenceNamePrefix = "com.sap.ip.me.mdk.developmentTools.general.MISettings.";
		// Each preference name is the shared prefix followed by a key.
		String serverAddressPreferenceName = preferenceNamePrefix + "IRJ_SERVER";
		String webappRootNamePreferenceName = preferenceNamePrefix + "IRJ_WEBAPP_NAME";
		String mic_inst_folder_tom = preferenceNamePrefix + "INST_FOLDER_NAME_TOM";
		String mic_inst_folder_awt = preferenceNamePrefix + "INST_FOLDER_NAME_AWT";
		String tcpPortPreferenceName = preferenceNamePrefix + "IRJ_PORT";
		String defaultTCPPortPreferenceValue = preferenceNamePrefix + "5";
		String invokeBrowserPreferenceName = preferenceNamePrefix + "browser_cmd";
		String starttomcatPreferenceName = preferenceNamePrefix + "tomcatstart_cmd";
		String stoptomcatPreferenceName = preferenceNamePrefix + "tomcatstop_cmd";
		String toolsjarPreferenceName = preferenceNamePrefix + "toolsjar_folder";

		// creating the addressName field editor
		serveraddressField = new StringFieldEditor(
				serverAddressPreferenceName,
				"MI server name:", group);
		// An empty server name makes this editor invalid, which the page reports through its
		// validity handling once the editor is added.
		serveraddressField.setEmptyStringAllowed(false);
		this.addField(serveraddressField);

		// creating the irjwebappName field editor
		webappnameField = new StringFieldEditor(webappRootNamePreferenceName,
				"MI webapp root:", group);
		this.addField(webappnameField);

		// create the field editor for the tcp port.
		tcpPortField = new TCPPortFieldEditor(tcpPortPreferenceName,
				"MI webapp TCP port:", group);
		this.addField(tcpPortField);

		// creating the field editor for the invoke Browser command field
		invokeBrowserCommandLineField = new StringFieldEditor(
				invokeBrowserPreferenceName, "Command line to launch browser:",
				group);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.DialogPage#contributeButtons(org.eclipse.swt.widgets.Composite)
	 */
	protected void contributeButtons(Composite parent) {

		// Forces the button bar into one column so the test button sits alone.
		GridLayout parentsLayout = (GridLayout) parent.getLayout();
		parentsLayout.numColumns = 1;

		// size of a standard dialog button
		int heightHint = convertVerticalDLUsToPixels(IDialogConstants.BUTTON_HEIGHT);
		int widthHint = convertHorizontalDLUsToPixels(IDialogConstants.BUTTON_WIDTH);

		Button b = new Button(parent, SWT.PUSH);
		testButton = b;
		b.setFont(super.getFont());
		b.setText("Test Settings");
		GridData data = new GridData(GridData.GRAB_HORIZONTAL);
		data.heightHint = heightHint;
		// At least the standard dialog button width, but wider if the label needs more room.
		data.widthHint = Math.max(widthHint, b.computeSize(SWT.DEFAULT,
				SWT.DEFAULT, true).x);
		b.setLayoutData(data);
		// Releasing the mouse button over the button runs testSettings.
		b.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				testSettings();
			}
		});


	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.preference.PreferencePage#performOk()
	 */
	public boolean performOk() {

		// settings are only adopted if at least one ME is set correctly
		status = settingsJSPOK | settingsAWTOK;
		// Does not call super.performOk; values reach MDKInstallation and IDESettings inside the
		// runnable, and nothing is saved unless a runtime folder validated.
		if(status) {
  
		  ProgressMonitorDialog pmd = new ProgressMonitorDialog(getShell());
		  IRunnableWithProgress runnable = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				// Four units are declared and three worked(1) calls follow: after reading fields,
				// after saving preferences and after updating the install files.
				monitor.beginTask("Verifying settings", 4);
  				int port = tcpPortField.getIntValue();
				String servername = serveraddressField.getStringValue();
				String webappName = webappnameField.getStringValue();
				
				String browserInvokeCmd = invokeBrowserCommandLineField
						.getStringValue();
  				
				String userName = userNameField.getStringValue();
				String password = passwordField.getStringValue();
				if (userName == null)
					userName = "";
				if (password == null)
					password = "";
  
				// Logon.out receives a server URL built from the server name and port text with an
				// http scheme and a trailing slash.
				storeSettings(userName, password, browserInvokeCmd,
						"http://" + servername + ":"
								+ tcpPortField.getStringValue()
								+ "/", webappName);
  
  				String instFolderTom = instFolderMETom.getValue();
				// Removes one trailing backslash only, so a folder ending in a backslash is stored
				// without it.
				if (instFolderTom.endsWith("\\"))
					instFolderTom = instFolderTom.substring(0,
							instFolderTom.length() - 1);
  				String instFolderAWT = instFolderMEAWT.getValue();
				if (instFolderAWT.endsWith("\\"))
					instFolderAWT = instFolderAWT.substring(0,
							instFolderAWT.length() - 1);
  				String toolsjar = toolsjarField.getValue();
  				
  				monitor.worked(1);
  
  				// Any exception here sets status to false and records its type and message; steps
  				// already finished before it are not undone.
  				try {
  					MDKInstallation mdkinstall = MDKInstallation.getInstance();
					mdkinstall.setIrjPort(port);
  					mdkinstall.setIrjServerName(servername);
					mdkinstall.setIrjWebappName(webappName);
 					mdkinstall.setInstFolderMETom(instFolderTom);
					mdkinstall.setInstFolderMEAWT(instFolderAWT);

					IDESettings iset = IDESettings.getInstance();
					iset.setInvokeBrowserCmd(browserInvokeCmd);
					iset.setToolsjar(toolsjar);
  					iset.setUserName(userName);
					iset.setPassword(password);

					// Plugin preferences are saved before the install files are updated, so a
					// later failure leaves them saved.
					MIPlugin.getDefault().savePluginPreferences();
  					monitor.worked(1);
  
					mdkinstall.updateIrjWebappFileHome();
  					mdkinstall.updateInstalledServicesOnDisk();
					mdkinstall.doSave();
					monitor.worked(1);
				} catch (Exception e) {
  					JavaPlugin.log(e);
   					status = false;
					statusType = e.getClass().getName();
					statusMessage = e.getMessage();
				}
			}
		  };
  
		  try {
			// Runs the runnable in the UI thread without a cancel option; exceptions it throws out
			// are caught and reported the same way as those inside it.
			pmd.run(false, false, runnable);
  		} catch (Exception e) {
			JavaPlugin.log(e);
  			status = false;
  			statusType = e.getClass().getName();
 			statusMessage = e.getMessage();
		  }
		  
			if (status == false) {
				MessageDialog.openError(getShell(), "Error",
						"An error occurred while trying to adopt the new settings.\n"
								+ "Error type: \"" + statusType + "\"\n"
								+ "Error message: \"" + statusMessage + "\"\n\n"
								+ "Please check your settings.");
			}
  		}

		// Returns true in every case, so the page may close even after the error dialog.
		return true;
	}

	/**
	 * Replaces the superclass step that loads each field editor from the preference store;
	 * initFieldsToFormerValues supplies the values instead.
	 */
	protected void initialize() {
		// no action required
	}

	/**
	 * Reports three results in one dialog: whether tools.jar exists, whether the Tomcat runtime
	 * came up, and whether the browser command ran, then stops the runtime again.
	 */
	final void testSettings() {
		Cursor c = new Cursor(getShell().getDisplay(), SWT.CURSOR_WAIT);
		getShell().setCursor(c);

		boolean connectionPossible = false;
		
		
		

	  	int port = tcpPortField.getIntValue();
		String servername = serveraddressField.getStringValue();
		String webappName = webappnameField.getStringValue();
		String instMe = instFolderMETom.getValue();
		String toolsjar = toolsjarField.getValue();

		String toolsjarmessage = null;
		if(Files.doesFileExist(toolsjar)) 
			toolsjarmessage = "'"+toolsjar+"' found";
		else
			toolsjarmessage = "'"+toolsjar+"' NOT found. Please correct setting !";

			
		// first step: Trying to connect to server
		String urlToPDK = null;
		try
		{
  			// The server values are set on the shared singleton; they are saved only if the server
  			// is reachable and otherwise discarded by reload.
  			MDKInstallation mdkinstall = MDKInstallation.getInstance();
  
			mdkinstall.setIrjPort(port);
			mdkinstall.setIrjServerName(servername);
			mdkinstall.setIrjWebappName(webappName);
			urlToPDK = mdkinstall.getMERootURL();
			if (mdkinstall.isServerReachable()) {
				mdkinstall.updateIrjWebappFileHome();
				mdkinstall.doSave();
				connectionPossible = true;
			}
			else {
				// do not save the settings
				mdkinstall.reload();
				connectionPossible = false;
			}
		} catch (Exception e) {
			JavaPlugin.log(e);
		}
		// When the server is unreachable a fixed fallback URL is used for polling and for the
		// browser.
		if (!connectionPossible) {
			urlToPDK = "http://www.vendor.example";
		}

		// next step: try to launch a browser:
		String openBrowserCmdLine = this.invokeBrowserCommandLineField.getStringValue();
		boolean openBrowserPossible = false;

		// Reset so the connection result below reflects only the Tomcat restart and the browser
		// launch.
		connectionPossible = false;

		// for launching browser in 2nd step, maybe the tomcat server has to be started here.  
		ProjectLaunchConfigurationDelegate proLaunch = new ProjectLaunchConfigurationDelegate();
		MDKInstallation pdkinstall = null;
		
		try {
			pdkinstall = MDKInstallation.getInstance();
		}
		catch(Throwable e) {
			JavaPlugin.log(e);
		}
		
		// Without a Tomcat folder the restart is skipped and both results stay false.
		if(instMe.length()<1) {
			// No ME Installation folder is given
			toolsjarmessage += "\nME Installation folder missing";
			connectionPossible = false;
		} else {
		
			pdkinstall.setInstFolderMETom(instMe);
			
			// stop the tomcat server, we don't know if it is running or not 
			try {
				// Stops first because the runtime may or may not be running already; a failure
				// here is only logged.
				proLaunch.mdkStop(null, null, pdkinstall, true);
			} catch (Throwable e) {
				JavaPlugin.log(e);
			}
	
			// start the tomcat server
			try {
				proLaunch.mdkStart(null, null, pdkinstall, true);
				connectionPossible = true;
			} catch (Throwable e) {
				connectionPossible = false;
			}
			
			// Polls isMEUp with a 10 ms sleep between checks; the counter passes 100 on the 101st
			// check, so the loop gives up after about one second plus the time those checks take.
			int justInCaseCounter = 0;
			boolean meRunning = false;
			boolean meRunningFallback = false;
			while (!meRunning && !meRunningFallback) {
				try {
					Thread.sleep(10);
				}
				catch(InterruptedException e) {
				}
				meRunning = ProjectLaunchConfigurationDelegate.isMEUp(urlToPDK);
				justInCaseCounter++;
				if (justInCaseCounter > 100) {
					meRunningFallback = true;
				}
			}
	
			if (meRunning) {
				// open the browser
				Process p;
				try{
					// Runs the command with the URL appended after a space; exitValue throws
					// IllegalThreadStateException while the process is still running, so a running
					// browser counts as success and an exited one only with code 0.
					p = Runtime.getRuntime().exec(openBrowserCmdLine+" "+urlToPDK);
					// browser process started
					openBrowserPossible = true;
					// if the browser has already exited, see if its returncode is 0 or not
					try {
						openBrowserPossible = p.exitValue()==0;
					} catch (IllegalThreadStateException itse) {
						// browser is still running
					}
				} catch (Throwable e) {
					connectionPossible = false;
				}
			}
			else connectionPossible =false;
		}

		// Restores the arrow cursor before the dialog opens.
		c.dispose();
		c = new Cursor(getShell().getDisplay(), SWT.CURSOR_ARROW);
		getShell().setCursor(c);
		
		// show message dialog
		String connectionMessage = null;
		String openBrowserMessage = null;
		int messageImageType;
		
		// information on success, warning otherwise
		if (connectionPossible && openBrowserPossible)
			messageImageType = MessageDialog.INFORMATION;
		else
			messageImageType = MessageDialog.WARNING;
		if (connectionPossible)
			connectionMessage = "Connection to MI successful.";
		else
			connectionMessage = "Connection to MI could not be established.";
		if (openBrowserPossible)
			openBrowserMessage = "Invoking browser was successful.";
		else
			openBrowserMessage = "Invoking browser caused problems.";
		String messageText = toolsjarmessage+"\n"+connectionMessage
				+ "\n" + openBrowserMessage;

		MessageDialog md = new MessageDialog(getShell(), "Connection Test",
				null, messageText, messageImageType,
				new String[] { "OK" }, 0);
		md.open();

		// stop the tomcat server, because it is not needed anymore
		try {
			// Runs after the dialog is closed, because the dialog blocks until dismissed.
			proLaunch.mdkStop(null, null, pdkinstall, true);
		} catch (CoreException e1) {
			JavaPlugin.log(e1);
		} catch (IOException e1) {
			JavaPlugin.log(e1);
		}
	}

	/**
	 * Restores the fields to the stored values.
	 */
	protected void performDefaults() {
		// Restores the saved values rather than built-in defaults.
		initFieldsToFormerValues();
	}

	/**
	 * reload discards unsaved changes on the singleton; an exception is logged and leaves the
	 * remaining fields with their previous text.
	 */
	protected void initFieldsToFormerValues() {
		try {
			MDKInstallation mdkinstall = MDKInstallation.getInstance();
			mdkinstall.reload();
			serveraddressField.setStringValue(mdkinstall
					.getIrjServerName());
			webappnameField.setStringValue(mdkinstall
					.getIrjWebappName());
			tcpPortField.setStringValue(String.valueOf(mdkinstall
					.getIrjPort()));
			instFolderMETom.setValue(mdkinstall.getInstFolderMETom());
			instFolderMEAWT.setValue(mdkinstall.getInstFolderMEAWT());
  
			IDESettings iset = IDESettings.getInstance();
			
			invokeBrowserCommandLineField.setStringValue(iset
					.getInvokeBrowserCmd());
			toolsjarField.setValue(iset.getToolsjar());
  
			// Validates both folders explicitly, because the modify listeners are not attached yet
			// during the first call.
			checkMEAWTSetting();
			updateToolsjarFieldVisibility(instFolderMETom.getValue());
		} catch (Exception e) {
			JavaPlugin.log(e);
		}

	}

	/**
	 * Returns the preference store of the plugin.
	 */
	protected IPreferenceStore doGetPreferenceStore() {
		// The store that the editors passed to addField are bound to.
		return MIPlugin.getDefault().getPreferenceStore();
	}

	/**
	 * Writes the logon settings to Logon.out in the home folder. The password is not written, as
	 * the file is plain text; its place stays empty, so getMDKParams reads it as "".
	 */
	public static void storeSettings(String name, String pwd, String browser,
			String server, String url) {
		try {
			Files.writeFile(getUserDir() + "Logon.out", name + "~"
					+ "~" + browser + "~" + server + "~" + url
					+ "~");
		} catch (IOException e) {
			JavaPlugin.log(e);
		}
	}

	/**
	 * Ensures a trailing backslash, so a home folder given without one gets it appended.
	 */
	private static String getUserDir() {
		String dir = System.getProperty("user.home");
		if (!dir.endsWith("\\"))
			dir = dir + "\\";
		return dir;
	}

	/**
	 * Parses the first two tilde-separated fields of Logon.out; content starting "bob~~" gives the
	 * user name "bob" and an empty password.
	 */
	public static String[] getMDKParams() {
		String[] out = new String[2];

		String input = null;
		try {
			input = Files.readFile(getUserDir() + "Logon.out");
		} catch (IOException e) {
			// no action required
		}

		out[0] = "";
		out[1] = "";

		if ((input == null) || (input.length() == 0)) {
			return out;
		}

		out[0] = input.substring(0, input.indexOf("~"));
		input = input.substring(input.indexOf("~") + 1);
		out[1] = input.substring(0, input.indexOf("~"));

		return out;
	}

	/**
	 * @return the directory to the MI Web Client installation directory
	 */
	public static String getMEInstallFolderTom() {
		// reload makes the result reflect the saved settings rather than unsaved edits; null is
		// returned as "".
		String inst = "";
		try {
			MDKInstallation mdkinstall = MDKInstallation.getInstance();
			mdkinstall.reload();
			inst = mdkinstall.getInstFolderMETom();
			if(inst==null) inst = "";
		} catch (Exception e) {
			JavaPlugin.log(e);
		}
		return inst;
		
	}
	public static String getMEInstallFolderAWT() {
		String inst = "";
		try {
			MDKInstallation mdkinstall = MDKInstallation.getInstance();
			mdkinstall.reload();
			inst = mdkinstall.getInstFolderMEAWT();
			if(inst==null) inst = "";
		} catch (Exception e) {
			JavaPlugin.log(e);
		}
		return inst;

	}

	
	
	/**
	 * This method determines if the folder is a valid ME-Installation folder.
	 * @param folder
	 * @param jspApp
	 * @return -1 if invalid AND setting could probably not be useful for the according ME, 
	 *          0 if the runtime matches,
	 *          1 if valid for jsp,
	 *          2 if additionally is an alternative toolsjar_folder available
	 */
	private int isValidMIFolder(String folder, boolean jspApp) {
		// Besides returning the code, a found JDK tools.jar is written into toolsjarField as a
		// side effect.
		int isF = -1;
		String chFolder = folder.replace('\\', '/');

		MDKInstallation mdkinstall = null;
		try {
			mdkinstall = MDKInstallation.getInstance();
		} catch (Exception e) {
			JavaPlugin.log(e);
		}
		// The runtime is compared case-insensitively, so "Tomcat" and "TOMCAT" both match.
		String runtime = mdkinstall.getMIConfigValue(folder, "Runtime");
		
		if(jspApp && runtime.equalsIgnoreCase("tomcat")) {
			isF = 0;
			// The Java home is looked up in the folder with backslashes turned into slashes.
			String jHome = Files.getJavaHomeInStartupBat(chFolder);
			if(jHome!=null) {
				isF = 1;
				if(Files.doesFileExist(jHome+"/lib/tools.jar")) {
					// use tools.jar in JDK (only for convenience)
					toolsjarField.setValue(jHome+"/lib/tools.jar");
					isF = 2;
				}				
			}
		}		
		if(!jspApp && runtime.equalsIgnoreCase("awt")) {
			isF = 0;
		}
			
		if (!chFolder.endsWith("/"))
			chFolder = chFolder + "/";

		return isF;
	}
	
	/**
	 * Codes map as follows: 1 (Java home found, no tools.jar in it) and -1 leave the tools.jar
	 * field enabled for manual entry, while 0 and 2 disable it.
	 */
	private void updateToolsjarFieldVisibility(String folder) {
		updateErrorMessageToSpecifyMIFolder();
		if(folder.length()>1) {
			boolean toolsJarVis = false;
			// This local status shadows the field of the same name.
			int status = isValidMIFolder(folder, true);
			settingsJSPOK = true;
			if(status == 1) {
				// use tools.jar from SDK
				toolsJarVis = true;
	        } 
			// A rejected folder clears the Tomcat flag, disables the test button and shows an
			// error.
			if(status < 0) {
				toolsJarVis = true;
				settingsJSPOK = false;
				if(testButton!=null) testButton.setEnabled(false);
				MessageDialog.openError(getShell(), "Error", 
						"This is not a valid root folder for MI Client - Tomcat runtime.\n"+
						"Possible reasons:\n" +
						" - The MI Client installation did not finish successfully.\n" +
						" - The runtime of the MI Client does not match.");
			}
			else {
				if(testButton!=null) testButton.setEnabled(true);
			}
			
			toolsjarField.setEnabled(toolsJarVis);
			
			if(!toolsJarVis)
				toolsjarField.getTextField().setBackground(disabledBackground);
			else
				toolsjarField.getTextField().setBackground(standardBackground);
		}
	}

	private void checkMEAWTSetting() {
		updateErrorMessageToSpecifyMIFolder();
		// Texts of zero or one character are skipped, so the flag keeps its last value.
		if(instFolderMEAWT.getTextField().getText().length()>1) {
			int status = isValidMIFolder(instFolderMEAWT.getTextField().getText(), false);
			settingsAWTOK = true;
			// Only -1 is rejected; for AWT the folder returns 0 when its runtime is awt.
			if (status < 0) {
				settingsAWTOK = false;
				MessageDialog.openError(getShell(), "Error", 
				"This is not a valid root folder for MI Client - AWT runtime.\n"+
				"Possible reasons:\n" +
				" - The MI Client installation did not finish successfully.\n" +
				" - The runtime of the MI Client does not match.");
			}        
		} 
	}
	
	private void updateErrorMessageToSpecifyMIFolder() {
		// The error message appears only when both folder texts are empty; clearing it with null
		// re-enables normal page messages.
		int len = instFolderMETom.getTextField().getText().length()
		+ instFolderMEAWT.getTextField().getText().length();
		if(len<1) {
			setErrorMessage("MI: At least one MI Client home folder has to be specified.");
		} else 
			setErrorMessage(null);
	}
	
}
