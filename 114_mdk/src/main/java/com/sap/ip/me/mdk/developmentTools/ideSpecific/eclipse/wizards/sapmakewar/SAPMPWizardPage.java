package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar;

import com.sap.ip.me.mdk.developmentTools.ePSpecific.ME21;
import com.sap.ip.me.mdk.developmentTools.general.AbstractProfile;
import com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles;
import com.sap.ip.me.mdk.developmentTools.general.api.EP;
import com.sap.ip.me.mdk.developmentTools.general.api.IDE;
import com.sap.ip.me.mdk.developmentTools.general.api.IGUI;
import com.sap.ip.me.mdk.developmentTools.general.api.IPropertySystem;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.gui.LabeledThingsGroup;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledBrowsableTextField;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledTextField;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.ModifyListenerDelegator;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPPOEclipseStylePanel;
import com.sap.ip.me.mdk.developmentTools.general.settings.IDESettings;
import com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation;
import com.sap.ip.me.mdk.developmentTools.general.wizards.sapmakewar.SAPMPWizardStringLiterals;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.configurationWizard.ConfigurationPage;
import com.sap.ip.me.mdk.util.Files;
import com.sap.ip.me.mdk.util.Strings;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFileChooser;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * SAPMPWizardPage
 */
public class SAPMPWizardPage extends WizardPage implements SAPMPWizardStringLiterals, ModifyListener {


	/** contains property details */
	public final static String THIS_PROP_GROUP="com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar";	

	/** contains property details */
	public final static String SAVE_BEFORE_PACKAGING_PROP_NAME="saveBeforePackage";

	public final static String USE_ME_CLASS_LOADER="useMEClassloader";

	public final static String RESOURCES_IN_JAR_FILE="resourcesInJarFile";

	public final static String CLASSES_IN_JAR_FILE="classesInJarFile";
	
	public final static String START_IN_DEBUG_MODE="startTomcatInDebug";
	
	public final static String WAR_FILE_IN_UPPERCASE="warFileInUppercase";

	public final static String URL_PATTERN="urlPattern";	
	
	public final static String MDK_PROJECT="isMDKProject";	

	public final static String ME_HOMEPAGE="startMEHomepage";		

	/** Options within the configuration file */
	public static final String MOBILEINFRASTRUCTURE_SYNC_GATEWAY_HOST = "MobileEngine.Sync.Gateway.Host";
	public static final String MOBILEINFRASTRUCTURE_SYNC_GATEWAY_PROTOCOL = "MobileEngine.Sync.Gateway.Protocol";
	public static final String MOBILEINFRASTRUCTURE_SYNC_GATEWAY_PORT = "MobileEngine.Sync.Gateway.Port";
	/**
	 * The value is compared with "tomcat" or "awt" in setVisible.
	 */
	public static final String MOBILEINFRASTRUCTURE_RUNTIME_SETTING = "Runtime";

	/**
	 * Placed first in the list of profile names, ahead of the project's profiles.
	 */
	public static final String noShowName = "<don't launch browser>";	
	
	/** true if Workspace should be saved before packaging */
	private boolean saveBeforePackaging;
	
	/** hint for runtime and the archive file name do match */
	private String hintForRuntime;
	
	private Group jspCompileGroup;

	/** full name of the archive file */
	private String archiveFileName;	
	
	/** true if the configured runtime matches the project type */
	private boolean runtimeMatch;	
	
	/** true if source code should be zipped in to the archive file */
	private boolean zipArchiveSrc;
	
	/** true if JSPs should be preompiled */
	private boolean compileJSP;	

	/** indicates if the archive file should be uploaded */
	boolean uploadArchive;	

	/** indicates if the archive file can be uploaded */
	private boolean uploadArchiveEnabled;		
	
	/** indicates if the MI WAR file should be started in debug mode */
	private boolean startTomcatInDebug=false;
	
	/**
	 * setVisible replaces this with false when the property is missing.
	 */
	private boolean resourcesInJar=true;

	/** true if class files are added within application.jar file */
	private boolean classesInJar=true;

	private boolean mdkProject=true;

	/** true if the ME class loader is used */
	private boolean useMEClassloader=false;

	/**
	 * Loaded in setVisible, defaulting to true when the property is missing.
	 */
	private boolean warUppercase;
	
	/**
	 * Loaded in setVisible, defaulting to false when the property is missing.
	 */
	private boolean startME;

	/**
	 * Set in setVisible when MI_APPLICATION_NAME is found with a non-empty value. modifyText then
	 * changes the hint texts.
	 */
	private boolean meAppNameProvided;
	
	/** MI internal settings */
	private IDESettings is;
	
	/** accessing the API of the MI plugin */
	private EP epInstance;

	/** accessing the MDK installation */
	private MDKInstallation mdkinstall;

	/** currently selected project */
	private Object project;	
	
	private Button deleteGenJavaFiles;
	
	private Button keepGenJavaFiles;
	
	private LabeledTextField urlPattern;
	
	/** corresponds to the available MI profiles. */
	private String[] quickstartPossibilities = new String[0];

	/** corresponds to the profile selected by the user. */
	private String quickstartSelection = noShowName;
	
	private Composite container;	
	
	private Button includeSrcButton;

	private Button compileJSPButton;	
	
	Button uploadButton;	
	
	private Button warInUppercase;

	private Button startMEHomepage;	

	/** field which shows the archive folder */
	private LabeledBrowsableTextField archiveLocation;	

	private LabeledTextField applicationName;	

	/**
	 * Holds the deployment or runtime hint and is shown only when upload is not possible.
	 */
	private Text blankText;
	
	private Color standardBackground;

	private Text introText;

	private Text classesText;	

	private Text meSpecificHint1;	

	private Text meSpecificHint2;	

	/** constains the URL which references the mobile infrastructure web console */
	private String miWebConsoleURL;

	/** contains the length of the gateway string */
	private int miGateWayLength;
	
	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#setTitle(String)
	 * @see org.eclipse.jface.dialogs.IDialogPage#setMessage(String, int)
	 */
	public SAPMPWizardPage() {
		super("MI: Create a MI Archive File");
		this.setMessage(
			"Archive name must be the same as return value of getApplicationName().");
		setTitle("MI: Create a MI Archive File");
		setDescription(
			"Archive name must be the same as return value of getApplicationName().");
	}

	/**
	 * Return the name of the MIWar/MIJar to be created
	 *
	 * @return String name of the MIWar/MIJar to be created
	 */
	public String getArchiveLocation() {
		String loc = this.archiveLocation.getValue();
		// Only a trailing backslash is removed, so a folder ending in '/' is returned unchanged.
		// modifyText puts its own backslash between folder and name.
		if (loc.endsWith("\\")){ 
			loc=loc.substring(0, loc.length()-1);
		}	
		return loc;
	}

	/**
	 * Return the application name
	 *
	 * @return String name of the MIWar/MIJar to be created
	 */
	public String getApplicationName() {
		return this.applicationName.getValue();
	}

	public void setFolderAndFileName(String fullArchiveName){
		//get a cleaned up version of archiveFileName
		String[] message = Files.checkValidWarJarFileName(fullArchiveName, is.isJspApplication());
		
		if ( archiveLocation != null ){
			archiveLocation.setValue(message[3]);
		}
		
		if ( applicationName != null){
			applicationName.setValue(message[4]);
		}
	
		return;
	}
	
	/**
	 * Returns true if user wants to include the source code.
	 * @return Returns true if user wants to include the source code.
	 */
	public boolean isZipArchiveSrc () {
		// Reads the checkbox directly, so it is valid only after createControl.
		return includeSrcButton.getSelection();
	}

	/**
	 * Remembers settings for last run
	 * @param zipIt
	 */
	public void setZipArchiveSrc (boolean zipIt) {
		// Stored so that createControl can apply it when the checkbox is built later.
		this.zipArchiveSrc = zipIt;
		if (includeSrcButton != null)includeSrcButton.setSelection (zipIt);
	}

	/**
	 * Returns true if user wants to add precompiled JSP.
	 * @return Returns true if user wants to add precompiled JSP.
	 */
	public boolean isCompileJSP () {
		// Returns false until createControl has created the checkbox.
		boolean ret = false;
		if (compileJSPButton != null)ret = compileJSPButton.getSelection();
		return ret;
	}
	
	/**
	 * Remembers settings for last run
	 * @param compile
	 */
	public void setCompileJSP (boolean compile) {
		this.compileJSP = compile;
		if (compileJSPButton != null)compileJSPButton.setSelection (compile);
	}	

	/**
	 * Returns true if the archive should be uploaded and the checkbox was enabled.
	 * @return true if the archive should be uploaded
	 */
	public boolean isUploadArchive () {
		// Uploadable is only true, if both enabled and pressed 
		boolean ret = uploadArchiveEnabled;
		// Upload counts only when the checkbox was enabled and also ticked. uploadArchiveEnabled
		// is the enabled state captured at the end of setVisible. uploadArchive is kept in step
		// with the checkbox by its selection listener.
		if ( ret )	ret = uploadArchive;

		return ret;
	}	

	/** 
	 * returns true if it is choosen to keep the generated java files
	 */
	public boolean isCompileJSPKeepFiles () {
		// Valid only after createControl has built the radio buttons.
		return keepGenJavaFiles.getSelection();
	}
	
	/**
	 * Remembers settings for last run
	 * @param uploadIt
	 */
	public void setUploadArchive (boolean uploadIt) {
		uploadArchive = uploadIt;
		if (uploadButton != null)uploadButton.setSelection (uploadIt);
	}	
	
	public void createControl (Composite composite) {
		
		//		create the overall drawing area
		SAPPOEclipseStylePanel sappoEclipseStylePanel = new SAPPOEclipseStylePanel(composite, "", "");
		container = sappoEclipseStylePanel.getContentPane();

		//		get the MI DK plugin instance
		epInstance = OpentoolsFactory.getEPInstance();

		hintForRuntime = "Application has to be deployed with the MI Web Console.                               ";

		//		get the MI settings
		is = IDESettings.getInstance();

		//		read the settings
		try{
			mdkinstall = MDKInstallation.getInstance();
		}
		catch(Exception e){
			JavaPlugin.log(e);
		}
		String syncGateway = mdkinstall.getMIConfigValue(MOBILEINFRASTRUCTURE_SYNC_GATEWAY_HOST, true);
		if ( syncGateway != null){
			setMiWebConsoleURL(syncGateway.trim().length(), (new StringBuffer().append(mdkinstall.getMIConfigValue(MOBILEINFRASTRUCTURE_SYNC_GATEWAY_PROTOCOL, true)).append("://").append(syncGateway).append(":").append(mdkinstall.getMIConfigValue(MOBILEINFRASTRUCTURE_SYNC_GATEWAY_PORT, true)).append("/me")).toString());
		}

		//		get currently selected project
		project = ((SAPMPWizard)getWizard()).getSelectedProject();
		
		//		initialize the JSP flag
		is.setJspApplication( epInstance.isComponentProject(project) );

		String[] userData = ConfigurationPage.getMDKParams();
		// Index 0 of the MDK parameters is the user name and index 1 the password.
		is.setUserName(userData[0]);
		is.setPassword(userData[1]);
		
		//		creates a group
		GridLayout layout = new GridLayout();
		container.setLayout(layout);

		// information about the ME specific getApplicationName - method
		GridData gd  = new GridData(GridData.FILL_HORIZONTAL);
		this.meSpecificHint1 = new Text(container, 1);
		
		this.meSpecificHint1.setText("Archive file name must match the application name defined with the                    ");
		meSpecificHint1.setBackground(container.getBackground());
		meSpecificHint1.setEditable(false);
		meSpecificHint1.setLayoutData(gd);

		// information about the ME specific getApplicationName - method
		this.meSpecificHint2 = new Text(container, 1);
		meSpecificHint2.setText("'getApplicationName' method.                                                          ");
		meSpecificHint2.setBackground(container.getBackground());
		meSpecificHint2.setEditable(false);
		gd  = new GridData(GridData.FILL_HORIZONTAL);
		meSpecificHint2.setLayoutData(gd);

		gd  = new GridData(GridData.FILL_HORIZONTAL);
		
		// get the archive file name
		String[] message = Files.checkValidWarJarFileName(archiveFileName, this.is.isJspApplication());
		
		applicationName = new LabeledTextField(container, SWT.NONE, "MI application name:  (.war)");
		applicationName.setValue(message[4]);
		// Each edit of the application name re-validates the page through modifyText. No such
		// listener is added to the folder field here.
		applicationName.getTextField().addModifyListener(new ModifyListenerDelegator(this));
		// Captured before any field is disabled, so setVisible can restore the normal background
		// after locking the name field.
		standardBackground = applicationName.getTextField().getBackground();
		
		// MIWar file name
		archiveLocation = new LabeledBrowsableTextField(container, SWT.NONE, "MI application folder:  ");
		archiveLocation.setValue(message[3]);
		archiveLocation.setLayoutData (gd);		
		archiveLocation.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		archiveLocation.setToolTipText("Folder in which the MI application (archive) is exported");				

		// checkbox - include src-lib?
		includeSrcButton = new Button(container, SWT.CHECK);
		includeSrcButton.setSelection(zipArchiveSrc);
		includeSrcButton.setText("&Include the source code of the project");
		includeSrcButton.setToolTipText("Source code is compressed and saved as WEB-INF/srclib/warname.src.jar-file.");
		gd  = new GridData(GridData.FILL_HORIZONTAL);
		includeSrcButton.setLayoutData (gd);						

		// Add the JSP as precompiled classes
		this.compileJSPButton = new Button(this.container, SWT.CHECK);
		this.compileJSPButton.setSelection(compileJSP);
		this.compileJSPButton.setText("&Add JSP as compiled classes");
		compileJSPButton.setToolTipText("JSP are precompiled and added as .class files to the .war file.");

		// Toggling the checkbox also re-reads the keep/delete choice from the project settings
		// through setOption.
		this.compileJSPButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent arg0) {
				setCompileJSP(compileJSPButton.getSelection());
				setOption(is, project);
			}

			public void widgetDefaultSelected(SelectionEvent arg0) {
				widgetSelected(arg0);
			}});	
		
		gd  = new GridData(GridData.FILL_HORIZONTAL);
		compileJSPButton.setLayoutData (gd);

		jspCompileGroup = new Group(this.container, SWT.SHADOW_ETCHED_IN);
		jspCompileGroup.setLayout(new GridLayout());
		jspCompileGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		LabeledThingsGroup ltg = new LabeledThingsGroup();

		// delete generated java files after build process
		this.deleteGenJavaFiles = new Button(this.jspCompileGroup, SWT.RADIO);
		this.deleteGenJavaFiles.setText("Delete generated Java files after .war file has been generated");
		deleteGenJavaFiles.setLayoutData (new GridData(GridData.FILL_HORIZONTAL));
		
		// keep generated java files after build process
		this.keepGenJavaFiles = new Button(this.jspCompileGroup, SWT.RADIO);
		this.keepGenJavaFiles.setText("Keep generated Java files in project after .war file has been generated");
		keepGenJavaFiles.setToolTipText("Can be used to debug JSP in Eclipse");
		keepGenJavaFiles.setLayoutData (new GridData(GridData.FILL_HORIZONTAL));		
		
		//			get the option from project properties
		this.setOption(is, this.project);		
		
		uploadButton = new Button(this.container, SWT.CHECK);
		uploadButton.setText("&Run the mobile application");
		uploadButton.setToolTipText("Will copy the .war file to the local Tomcat installation and restart Tomcat.");

		gd  = new GridData(GridData.FILL_HORIZONTAL);
		uploadButton.setLayoutData (gd);

		// hint to the user - runtime and archive extension must match
		this.blankText = new Text(this.container, 1);
		this.blankText.setText(" ");
		this.blankText.setBackground(container.getBackground());
		this.blankText.setEditable(false);
		this.blankText.setVisible(false);
		gd  = new GridData(GridData.FILL_HORIZONTAL);
		blankText.setLayoutData (gd);					

		this.urlPattern = new LabeledTextField (this.container, SWT.NONE, "URL pattern:");
		this.urlPattern.setToolTipText("URL pattern to start application - refers to the URL pattern in web.xml");
		gd  = new GridData(GridData.FILL_HORIZONTAL);
		this.urlPattern.setLayoutData (gd);				
		
		// shall the MI archive name be in uppercase?
		warInUppercase = new Button(this.container, SWT.CHECK);
		warInUppercase.setSelection(warUppercase);
		warInUppercase.setText("&Uppercase for MI archive name");
		warInUppercase.setToolTipText("Use uppercase characaters for MI archive (.war/.jar) file to avoid naming clashes with backend");
		
		gd  = new GridData(GridData.FILL_HORIZONTAL);
		warInUppercase.setLayoutData (gd);		

		// shall the MI homepage be started or is this the main app?
		startMEHomepage = new Button(this.container, SWT.CHECK);
		
		startMEHomepage.setText("&Start MI Homepage when browser is launched");
		startMEHomepage.setToolTipText("Starts MI Homepage instead of application directly");
		startMEHomepage.setSelection(startME);
		gd  = new GridData(GridData.FILL_HORIZONTAL);
		startMEHomepage.setLayoutData (gd);

		// some text for jsp application and resource bundles
		introText = new Text(container, 1);
		if ( this.is.isJspApplication() ){
			introText.setText("Resource bundles will be included in the /WEB-INF/lib/application.jar file");
		}
		else{
			introText.setText("");
		}			
		
		introText.setBackground(container.getBackground());
		introText.setEditable(false);
		gd  = new GridData(GridData.FILL_HORIZONTAL);
		introText.setLayoutData (gd);	

		// some text for jsp application and class files
		classesText = new Text(container, 1);
		if ( this.is.isJspApplication() ){
			classesText.setText("Class files will be included in the /WEB-INF/lib/application.jar file");
		}
		else{
			classesText.setText("");
		}			
		
		classesText.setBackground(container.getBackground());
		classesText.setEditable(false);
		gd  = new GridData(GridData.FILL_HORIZONTAL);
		classesText.setLayoutData (gd);	
		
		uploadButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				uploadArchive = uploadButton.getSelection();
			}
		});
	
		// add listener to align textfields
		ltg = new LabeledThingsGroup();
		ltg.add(this.applicationName);			
	    ltg.add(this.archiveLocation);
	    ltg.add(this.urlPattern);
	    
	    ltg.alignTextFields();
		
		setControl(sappoEclipseStylePanel.getTopContainer());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
			getControl(),
			"com.sap.ip.me.mdk.developmentTools.help-createWAR");
	}	

	/**
	 * Listener for visibility changes. Defines default values according to selected project.
	 */
	public void setVisible(boolean visible){
		if(visible){
			this.meSpecificHint1.setVisible(true);
			this.meSpecificHint2.setVisible(true);
			
			this.blankText.setVisible(false);
			
			this.uploadButton.setEnabled(true);
			// The hint texts are reset on each showing because the previous showing may have
			// replaced them with a runtime or constant message.
			this.hintForRuntime = "Application has to be deployed with the MI Web Console.                               ";
			meSpecificHint1.setText("Archive file name must match the application name defined with the                    ");
			meSpecificHint2.setText("'getApplicationName' method.                                                          ");
		
			//	get currently selected projectName
			Object project = ((SAPMPWizard) getWizard()).getSelectedProject();

			//	needed for exception handling
			Object guiThingForModalDialog = getContainer().getShell();

			//	get the OpentoolsFactory
			IGUI guiSystem = OpentoolsFactory.getGuiSystem();
			IDE ideInstance = OpentoolsFactory.getIDEInstance();
			IPropertySystem propSystem = OpentoolsFactory.getPropertySystemInstance();
	
			//	initializes everything
			try {
				// get the value of the property WAR_FILE_NAME - used as the default value
				this.archiveFileName = this.is.getWarArchiveName(project);
				//	get the UPLOAD_ALLOWED default value

				this.uploadArchive = this.is.isAutoUpload(project);

				this.uploadButton.setSelection(this.uploadArchive);
				
				this.is.setJspApplication ( this.epInstance.isComponentProject( project ));
				// Defaults to JAR and is switched to WAR only for JSP projects. The compile
				// checkbox stays hidden for other projects.
				this.is.setArchiveExtension("JAR");			
				this.compileJSPButton.setVisible(false);

				this.runtimeMatch = false;
				
				String runtime = mdkinstall.getMIConfigValue(MOBILEINFRASTRUCTURE_RUNTIME_SETTING, this.is.isJspApplication());
				
				if (runtime == null){
					MessageDialog.openError(getShell(), "Warning", "There is no home folder specified for the required runtime.\n\nPlease configure the MI plug-in properly and try again.");
				}
				else{
					// A JSP project needs the runtime "tomcat" and any other project needs "awt",
					// compared ignoring case. A null runtime shows an error but initialization
					// goes on with runtimeMatch false.
					if (this.is.isJspApplication() && runtime.equalsIgnoreCase("tomcat")) this.runtimeMatch = true;
					if (!this.is.isJspApplication() && runtime.equalsIgnoreCase("awt")) this.runtimeMatch = true;
				}
	
				// get a cleaned up version of archiveFileName
				String[] message = Files.checkValidWarJarFileName(this.archiveFileName, this.is.isJspApplication() );
				
				this.applicationName.setLabelText ("MI application name:  (" + message[5] + ")");

				if ( this.is.isJspApplication() ) {
					this.is.setArchiveExtension("WAR");
					// JSPs are only visible for JSP projects
					this.compileJSPButton.setVisible(true);

					//			get the option from project properties
					this.setOption(is, project);

					// Upload is possible only when the JSP project is already deployed under the
					// application name at index 4. Otherwise the deployment hint is shown.
					this.uploadButton.setEnabled( this.epInstance.isJSPProjectDeployed(this.mdkinstall,message[4]) );

					this.setUploadArchive(this.uploadButton.getEnabled());

					this.blankText.setVisible(!this.epInstance.isJSPProjectDeployed(this.mdkinstall,message[4]));
					this.blankText.setText("Application has to be deployed with the MI Web Console.                               ");
				}
					
				// This runs after the JSP block, so a runtime mismatch disables upload even when
				// the deployment check enabled it. The runtime text then replaces the deployment
				// hint.
				if ( ! this.runtimeMatch ){
					this.uploadButton.setEnabled(false);
					this.blankText.setVisible(true);
					this.hintForRuntime = "The MI runtime is currently set to: '" + mdkinstall.getMIConfigValue(MOBILEINFRASTRUCTURE_RUNTIME_SETTING, this.is.isJspApplication()) + "'. Application cannot be started."; 
					this.blankText.setText(hintForRuntime);					
				}

			
				//	if no WAR file name is provided an archive extension is added
				if (this.archiveFileName == null) {
				   	// The default path is the Tomcat folder + webapps + project name + ".war" for
				   	// JSP projects, or the AWT folder + lib + project name + ".jar" otherwise.
				   	if ( this.is.isJspApplication() ){
						this.archiveFileName = mdkinstall.getInstFolderMETom() + File.separatorChar + "webapps" + File.separatorChar+ ideInstance.getProjectName(project) + "." + this.is.getArchiveExtension().toLowerCase();
					}
					else{
						this.archiveFileName = mdkinstall.getInstFolderMEAWT() + File.separatorChar + "lib" + File.separatorChar + ideInstance.getProjectName(project) + "." + this.is.getArchiveExtension().toLowerCase();
					}
				}
				else {
					// check if suffix is correct (could have been upper/lowercase changed) 
					if ( Strings.endsWithIgnoreCase(this.archiveFileName, ".war") || Strings.endsWithIgnoreCase(this.archiveFileName, ".jar")) this.archiveFileName=this.archiveFileName.substring(0, this.archiveFileName.length()-4);
					this.archiveFileName = this.archiveFileName + "." + this.is.getArchiveExtension().toLowerCase();
				}
				
				//	checking whether the project has got a constant MI_APPLICATION_NAME, we are customizing the start page from here
				IProject iproject = (IProject) project;				
				String mainfolder = iproject.getLocation().toString();
				String subfolder="java";
				// create a File Object representing the java source folder
				File mainFolder = new File(mainfolder, subfolder);
				String[] extension={".java"};

				
				// arguments: mainfolder,extension,searchString
				setMeAppNameProvided(false);				

				// Searches the .java files under the project's "java" folder for
				// MI_APPLICATION_NAME. A non-empty result fixes the archive name and locks the
				// name field with the container background. A null or empty result leaves the
				// field editable with its standard background.
				String me_project = ME21.findMEProjectName(mainFolder, extension, "MI_APPLICATION_NAME");
				
				if ( me_project != null ){
					if ( me_project.length() > 0) {
						setMeAppNameProvided(true);

						MDKInstallation pdkinstall = MDKInstallation.getInstance();
						if (this.is.isJspApplication() ){
							archiveFileName = pdkinstall.getInstFolderMETom() + File.separatorChar + "webapps" + File.separatorChar+ me_project + "." + this.is.getArchiveExtension().toLowerCase();
						}
						else{
							archiveFileName = pdkinstall.getInstFolderMEAWT() + File.separatorChar + "lib" + File.separatorChar + me_project + "." + this.is.getArchiveExtension().toLowerCase();						
						}
						applicationName.setEnabled(false);
						applicationName.getTextField().setBackground(container.getBackground());

					}
					else{
						applicationName.setEnabled(true);
						applicationName.getTextField().setBackground(standardBackground);
					}
				}
				else{
					this.applicationName.setEnabled(true);
					applicationName.getTextField().setBackground(standardBackground);
				}
				
				// check if the file name is valid
				this.archiveFileName = Files.generateSaveFileName(this.archiveFileName);
				// The cleaned name is stored as the project's default before it is split into the
				// folder and name fields.
				this.is.setDefault_WarFile(project, this.archiveFileName);
				
				// split the given archive file name into archive location and MI application name
				this.setFolderAndFileName(this.archiveFileName);

				// get the value of the property ZIP_ARCHIVE_SRC - used as the default value
				this.setZipArchiveSrc(this.is.isZipArchiveSrc(project));	

				// get the compile JSP setting - used as the default value
				this.setCompileJSP(this.is.isCompileJSP(project));						

				//	get the option from project properties
				this.setOption(is, project);

				String tempString = null;

				// get the value of the property warFileInUppercase - used as the default value
				tempString = propSystem.loadProperty(THIS_PROP_GROUP, WAR_FILE_IN_UPPERCASE, project);
				
				// A missing property means uppercase. Boolean.valueOf gives true only for "true"
				// in any case, so any other stored text means false.
				if ( tempString == null ) {
					this.warUppercase = true;
				}
				else{
					warUppercase = Boolean.valueOf(tempString).booleanValue();							
				}
				
				// get the value of the property ME_HOMEPAGE - used as the default value for the checkbox
				tempString = propSystem.loadProperty(THIS_PROP_GROUP, ME_HOMEPAGE, project);
				if ( tempString == null ) {
					this.startME = false;
				}
				else{
					startME = Boolean.valueOf(tempString).booleanValue();							
				}

				String urlPreference = propSystem.loadProperty(THIS_PROP_GROUP, URL_PATTERN, project);
				// A missing URL pattern falls back to "/start", the same default as
				// getUrlStartPattern.
				if ( urlPreference == null ) {
					urlPreference = "/start";
				}

				// get the value of the property resourcesInJarFile - used as the default value
				tempString = propSystem.loadProperty(THIS_PROP_GROUP, RESOURCES_IN_JAR_FILE, project);
				
				// A missing property means resource bundles are not put in the jar, even though
				// the field starts as true.
				if ( tempString == null ) {
					this.resourcesInJar = false;
				}
				else{
					resourcesInJar = Boolean.valueOf(tempString).booleanValue();							
				}

				// get the value of the property classesInJarFile - used as the default value
				tempString = propSystem.loadProperty(THIS_PROP_GROUP, CLASSES_IN_JAR_FILE, project);
				
				if ( tempString == null ) {
					this.classesInJar = true;
				}
				else{
					classesInJar = Boolean.valueOf(tempString).booleanValue();							
				}
			
				if ( ! this.resourcesInJar ){
					introText.setText("Resource bundles will be placed in the /WEB-INF/classes folder");
				}
				if ( ! this.classesInJar ){
					classesText.setText("Class files are placed as single files in the /WEB-INF/classes folder");
				}

				// These flags are reset on every showing and are not read from project properties.
				// Only the debug flag is loaded below.
				this.saveBeforePackaging = true;
				this.startTomcatInDebug = false;
				this.mdkProject = true;
				this.useMEClassloader = false;
				
				if ( this.is.isJspApplication() ) {
					this.urlPattern.setVisible(true);
					this.startMEHomepage.setVisible(true);
					this.urlPattern.setValue(urlPreference);
					this.warInUppercase.setSelection(warUppercase);
					this.startMEHomepage.setSelection(startME);
				}
				else{
					warInUppercase.setSelection(warUppercase);
					this.urlPattern.setVisible(false);
					this.startMEHomepage.setVisible(false);
				}					
				
				String startDebug;
				startDebug = propSystem.loadProperty(THIS_PROP_GROUP,	START_IN_DEBUG_MODE, project);
					
				if (startDebug == null) {
					this.startTomcatInDebug = false;
				} else {
					this.startTomcatInDebug = Boolean.valueOf(startDebug).booleanValue();
				}
				
				if ( this.startTomcatInDebug ){
					this.uploadButton.setText("&Run the mobile application in debug mode");
					this.uploadButton.setToolTipText("Starts the mobile application in debug mode");
				}
				
				//	get the option from project properties
				this.setUploadArchive(is.isAutoUpload(project));	

				//			get the profiles of the current project
				AbstractProfiles profiles = epInstance.getCurrentProfiles(project);
				
				List profilesList = profiles.getProfiles();		
				ArrayList allProfileNamesAndEmpty = new ArrayList();
				allProfileNamesAndEmpty.add(noShowName);
				Iterator iterator = profilesList.iterator();
				while (iterator.hasNext()) {
					AbstractProfile profile = (AbstractProfile) iterator.next();
					allProfileNamesAndEmpty.add(profile.getName());
				}				
			} 
			catch (Exception e) {
				guiSystem.showErrorMessage(
					"Error",
					"An error occurred during initalization",
					e,
					guiThingForModalDialog);
	
			}
		}
		
		super.setVisible(visible);	
		
		// Taken after every enable or disable decision in setVisible, including the runtime check.
		// isUploadArchive reads this value instead of the button.
		this.uploadArchiveEnabled = uploadButton.isEnabled();
	}
	
	/**
	 * Shows the JSP compile options and selects keeping or deleting the generated Java files
	 * according to the project settings.
	 * @param is
	 * @param project
	 */
	private void setOption(IDESettings is, Object project) {
		// The compile options group is shown only while the compile checkbox is ticked. Both radio
		// buttons are set explicitly because selecting an SWT radio button in code does not clear
		// its siblings. Calling this resets the radios to the project setting, discarding the
		// user's choice.
		this.jspCompileGroup.setVisible(this.compileJSPButton.getSelection());
		if ( is.isCompileJSPKeepFiles( project) ){
			this.keepGenJavaFiles.setSelection(true);
			this.deleteGenJavaFiles.setSelection(false);
		}
		else{
			this.deleteGenJavaFiles.setSelection(true);
			this.keepGenJavaFiles.setSelection(false);
		}
		return;
	}
	
	/**
	 * Content of one of the UI elements modified
	 * @param e
	 */
	public void modifyText(ModifyEvent e){

		// Analyzing the archive name
		
		// get the name from location
		String userInputName = this.archiveLocation.getValue();
		// Joins folder and name with a backslash, e.g. "C:\mi\webapps" and "MyApp" give
		// "C:\mi\webapps\MyApp". The raw field value is used here, not getArchiveLocation.
		userInputName = userInputName + "\\" + this.applicationName.getValue();
		
		String[] message = Files.checkValidWarJarFileName(userInputName, this.is.isJspApplication() );

		String useText1 = "Archive file name must match the application name defined with the                    ";
		String useText2 = "'getApplicationName' method.                                                          ";

		// in case that we are having a valid Me project 
		if ( this.isMeAppNameProvided() ){
			// clear the messages
			useText1 = "                                                                                      ";
			useText2 = "Constant 'MI_APPLICATION_NAME' is set.                                                ";
		}

		
		if ( message[2] != null ) {
			meSpecificHint1.setText(useText1);
			// Extra text from index 2 is appended after trimming the padded second line.
			meSpecificHint2.setText(useText2.trim() + message[2]);
		}
		else{
			meSpecificHint1.setText(useText1);
			meSpecificHint2.setText(useText2);
		}
		// A message at index 0 blocks Finish. Returning here leaves the upload checkbox and hint
		// as they were.
		if ( message[0] != null ) {
			// On error abort
			this.setErrorMessage("MI application name: " + message[0]);
			this.setPageComplete(false);
			return;			
		}
		
		// deployment of application
		this.uploadButton.setEnabled( this.runtimeMatch && this.epInstance.isJSPProjectDeployed(this.mdkinstall,message[4]) );
		
		this.blankText.setVisible(!this.runtimeMatch || !this.epInstance.isJSPProjectDeployed(this.mdkinstall,message[4]));
		// Shows whichever hint setVisible last stored, either the Web Console text or the runtime
		// text.
		this.blankText.setText(this.hintForRuntime);
		
		// Everything okay, just do some cleanup and enable finish
		this.setErrorMessage(null);
		this.setPageComplete(true);		
	}

	public boolean isMeAppNameProvided() {
		return meAppNameProvided;
	}

	public void setMeAppNameProvided(boolean b) {
		meAppNameProvided = b;
	}


	public boolean isMdkProject() {
		return mdkProject;
	}
	
	public boolean isResourcesInJar() {

		return this.resourcesInJar;
	}
	
	public boolean isSaveBeforePackaging() {
		return this.saveBeforePackaging;
	}
	
	public boolean isStartTomcatInDebug () {
		return this.startTomcatInDebug;
	}	

	public boolean isUseMEClassloader() {
		return this.useMEClassloader;
	}
	
	/**
	 * Reads the checkbox, so it is valid only after createControl.
	 */
	public boolean isStartME(){
		return this.startMEHomepage.getSelection();
	}

	public boolean isHint3Visible(){
		boolean ret = this.blankText.getVisible();
		
		if ( ret ){
			if (this.blankText.getText().compareToIgnoreCase("Application has to be deployed with the MI Web Console.                               ")==0) ret =true;			
			else ret = true;
		}
		
		return ret;
	}
	
	/**
	 * @return Returns the warUppercase.
	 */
	public boolean isWarUppercase() {
		return warInUppercase.getSelection();
	}
	
	/**
	 * A null or empty pattern gives "/start". A whitespace-only pattern is returned unchanged.
	 */
	public String getUrlStartPattern() {
		String s = this.urlPattern.getValue();
		if ( s == null ){
			s = "/start";
		}
		else if ( s.length() < 1 ){
			s = "/start";
		}
		return s;
	}

	public String getMiWebConsoleURL() {
		return miWebConsoleURL;
	}

	public int getMiGateWayLength() {
		return miGateWayLength;
	}

	/**
	 * The length and the URL are stored together. createControl passes the trimmed gateway host
	 * length.
	 */
	public void setMiWebConsoleURL(int length, String string) {
		miGateWayLength = length;
		miWebConsoleURL = string;
	}
}
