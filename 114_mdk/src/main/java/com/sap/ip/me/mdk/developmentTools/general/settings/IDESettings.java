/*
 * Keeps the settings used by the development tools in one shared object. Most of them are
 * persisted as strings in the property system that OpentoolsFactory returns, all under one fixed
 * group name. Each getter loads its key on every call and substitutes a default when nothing is
 * stored, and each setter writes straight through, so no persisted value is cached. Some keys are
 * read and written with null as the project argument, others with the project object the caller
 * passes in. Load and save failures are logged through JavaPlugin.log and swallowed, so callers
 * get a default or null instead of an exception.
 */
package com.sap.ip.me.mdk.developmentTools.general.settings;

import com.sap.ip.me.mdk.developmentTools.general.api.IPropertySystem;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.util.Strings;

import java.io.File;

import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jdt.launching.JavaRuntime;

/**
 * Singleton holding settings strings, which are used within the tools for MDK.
 * Values are read from and written to the property system on each call.
 */
public class IDESettings {
	
	/**
	 * Created eagerly when the class is initialized. With the private constructor, getInstance
	 * returns this same object on every call, so the plain in-memory fields further down are
	 * shared by all callers.
	 */
	private static IDESettings singletonInstance = new IDESettings();
	/**
	 * Passed as the first argument to every load and save, so all keys in this class sit in one
	 * namespace of the property system. Renaming it would make every value stored under the old
	 * name unreachable from here.
	 */
	private static final String THIS_PROP_GROUP = "com.sap.ip.me.mdk.developmentTools.general.IDESettings";
	
	/**
	 * Keys for the per-project object settings. They are only used through getPropertyByName and
	 * setPropertyByName, which skip the property system entirely when the project is null.
	 */
	private static final String BO_OPTION_PROPERTY_NAME       = "boOption";
	private static final String BO_AUTHOR_PROPERTY_NAME       = "boAuthor";
	private static final String BO_METAXML_PROPERTY_NAME       = "boMetaXML";
	private static final String BO_WEBAPPLICATIONNAME_PROPERTY_NAME       = "bowebAppliName";
	private static final String BO_WEBAPPLICATIONPACKAGENAME_PROPERTY_NAME       = "bowebAppliPackName";
	private static final String BO_INTERFACENPACKAGENAME_PROPERTY_NAME       = "boInterfacePackName";
	private static final String BO_IMPLEMENTATIONPACKAGENAME_PROPERTY_NAME       = "boImplementationPackName";
	
	/**
	 * The archive key is shared by getArchiveName, getWarArchiveName and setWarArchiveName, so a
	 * value written by the setter overrides the computed default of both getters.
	 */
	private static final String PROJECT_ROOT_ROOT_FOLDER_PROPERTY_NAME = "projectRootFolder";
	private static final String PAR_ARCHIVE_FILE_NAME_PROPERTY_NAME = "parArchive";
	private static final String ZIP_ARCHIVE_SRC_PROPERTY_NAME = "autoZip";
	private static final String COMPILE_JSP_PROPERTY_NAME = "compileJSP";
	private static final String COMPILE_JSP_KEEP_FILES_PROPERTY_NAME = "compileJSPKeepFiles";
	private static final String AUTO_UPLOAD_PROPERTY_NAME = "autoUpload";
    
    private static final String OPEN_PAR_DEFAULT_FOLDER_PROPERTY_NAME = "defaultOpenParFolder";
    
    private static final String NEW_PROJECT_CLASS_NAME = "newProjectClassName";
    private static final String NEW_PROJECT_PACKAGE_NAME = "newProjectPackageName";
    private static final String NEW_PROJECT_BEAN_NAME = "newProjectBeanName";
    private static final String NEW_PROJECT_ME_APPLICATION_NAME = "newProjectMeApplicationName";
    private static final String NEW_PROJECT_CONSTANTS_FILE_NAME = "newProjectConstantsFileName";
    private static final String NEW_PROJECT_JSP_FILE_NAME = "newProjectJSPFileName";
        
    /**
     * Public key names, unlike the private ones above, so code outside this class can also pass
     * them to getPropertyByName or setPropertyByName.
     */
    public static final String QUICKSTART_PROFILE_NAME_PROPERTY = "quickstart";
    /**
     * Serves both as the property key and as the default value of the browser delay.
     * getBrowserDelay looks up the key "5" and, if nothing is stored, returns that same string;
     * setBrowserDelay also writes under that key.
     */
    public static final String QUICKSTART_BROWSER_DELAY = "5";
    public static final String QUICKSTART_PROFILE_BROWSER_CMD_LINE = "browser_cmd";
    public static final String QUICKSTART_PROFILE_TOMCATSTART_CMD_LINE = "tomcatstart_cmd";
    public static final String QUICKSTART_PROFILE_TOMCATSTART_DEBUG_CMD_LINE = "tomcatstartdebug_cmd";
    public static final String QUICKSTART_PROFILE_TOMCATSTOP_CMD_LINE = "tomcatstop_cmd";
    public static final String DEFAULT_FILE_FOR_TOMCAT="tomcatdef_file";
    
    public static final String QUICKSTART_TOOLSJAR = "toolsjar_folder";
         
    
	/**
	 * The folder name is appended to MDKInstallation.STANDARD_ROOT_DIR directly, with no separator
	 * inserted here. The same value is reused as the default open folder below.
	 */
	public static final String DEFAULT_PROJECT_ROOT_ROOT_FOLDER =
	         MDKInstallation.STANDARD_ROOT_DIR + "SAPmi";
	
	private static final boolean DEFAULT_AUTO_UPLOAD = false;
	
	private static final boolean DEFAULT_ZIP_ARCHIVE_SRC   = false;
	
	private static final boolean DEFAULT_COMPILE_JSP   = false;
	    
	private static final String DEFAULT_OPEN_PAR_DEFAULT_FOLDER = DEFAULT_PROJECT_ROOT_ROOT_FOLDER;
    
    /**
     * Fallback command lines returned when no command has been stored for the matching key.
     */
    private static final String DEFAULT_BROWSER_CMD_LINE = "cmd /C start iexplore";
    private static final String DEFAULT_STARTTOMCAT_CMD_LINE = "cmd /C start C:\\ME2.1\\Startup.bat";
    private static final String DEFAULT_STOPTOMCAT_CMD_LINE = "cmd /C start C:\\ME2.1\\Shutdown.bat";

    private String defaultFileName;
    private String JREHome;
    private String archiveExtension;
    
    /**
     * Session-only values. These fields live only on the singleton and are never written to the
     * property system, so they start out false or null in each new JVM.
     */
    private boolean jspApplication = false;
    
    private String userName;
    private String password; 
    
	/**
	 * No locking is needed because the instance is built once, during class initialization.
	 */
	public static IDESettings getInstance() {
		return singletonInstance;
	}
	
	/**
	 * Private, so singletonInstance stays the only instance.
	 */
	private IDESettings() {
		
	}
	
	public String getProjectRootRootFolder() {
		// Stays null when the key is unset or when the lookup throws, and both cases lead to the
		// default below.
		String projectRootRootFolder = null;
		
		try {
			// The property system is fetched inside the try here, so even a failure to obtain it
			// is logged and answered with the default.
			IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
			projectRootRootFolder = ps.loadProperty(
						   THIS_PROP_GROUP, PROJECT_ROOT_ROOT_FOLDER_PROPERTY_NAME, null);
		}
		catch (Exception e) {
			JavaPlugin.log(e);
		}
		
		//Is the property value present?
		if (projectRootRootFolder == null) {
			//No, then use the default value.
			projectRootRootFolder = DEFAULT_PROJECT_ROOT_ROOT_FOLDER;
		}
		
		return projectRootRootFolder;
	}
	
	public void setProjectRootRootFolder(String projectRootRootFolder) {
		// Fetched outside the try, so an exception from getPropertySystemInstance reaches the
		// caller. Only a failing save is logged and swallowed, and the caller is not told the
		// value was not stored.
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		
		try {
			ps.saveProperty(THIS_PROP_GROUP, PROJECT_ROOT_ROOT_FOLDER_PROPERTY_NAME, 
					projectRootRootFolder, null);
		}
		catch (Exception e) {
			JavaPlugin.log(e);
		}
	}


	/********************************************************************************************
	 * new project wizard properties
	 * ******************************************************************************************/
	
    public String getNewProjectClassName() {
        // Like the other wizard getters, this one reads with null as the project argument, which
        // is the same scope its setter writes to.
        String prop = null;
        
        try {
            IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
            prop = ps.loadProperty(THIS_PROP_GROUP, NEW_PROJECT_CLASS_NAME, null); 
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
        
        // Only null triggers the fixed fallback name. An empty string stored earlier is returned
        // unchanged.
        if (prop == null) {
            prop = "MiProjectClass";
        }
        return prop;
    }

    public void setNewProjectClassName(String className) {
        IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
        try {
            // Saved with null as the project argument, matching the scope that
            // getNewProjectClassName reads from.
            ps.saveProperty(THIS_PROP_GROUP, NEW_PROJECT_CLASS_NAME, className, null); 
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
    }

    public String getNewProjectPackageName() {
        String prop = null;
        
        try {
            IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
            prop = ps.loadProperty(THIS_PROP_GROUP, NEW_PROJECT_PACKAGE_NAME, null); 
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
        
        // A missing key or a failed load yields the fixed package name. An empty stored value is
        // returned as is.
        if (prop == null) {
            prop = "miProjectPackage";
        }
        return prop;
    }

    public void setNewProjectPackageName(String packageName) {
        IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
        try {
            ps.saveProperty(THIS_PROP_GROUP, NEW_PROJECT_PACKAGE_NAME, packageName, null); 
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
    }

    public String getNewProjectConstantsFileName() {
        String prop = null;
        
        try {
            IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
            prop = ps.loadProperty(THIS_PROP_GROUP, NEW_PROJECT_CONSTANTS_FILE_NAME, null); 
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
        
        // The fallback is a bare name, with no extension added by this method.
        if (prop == null) {
            prop = "Constants";
        }
        return prop;
    }

    public void setNewProjectConstantsFileName(String constantsFileName) {
        IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
        try {
            ps.saveProperty(THIS_PROP_GROUP, NEW_PROJECT_CONSTANTS_FILE_NAME, constantsFileName, null); 
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
    }


    public String getNewProjectBeanName() {
        String prop = null;
        
        try {
            IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
            prop = ps.loadProperty(THIS_PROP_GROUP, NEW_PROJECT_BEAN_NAME, null); 
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
        
        // Same pattern as the other wizard getters: the fixed fallback applies only on null.
        if (prop == null) {
            prop = "TableViewBean";
        }
        return prop;
    }

    public void setNewProjectBeanName(String beanName) {
        IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
        try {
            ps.saveProperty(THIS_PROP_GROUP, NEW_PROJECT_BEAN_NAME, beanName, null); 
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
    }

    public String getNewProjectJSPFileName() {
        String prop = null;
        
        try {
            IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
            prop = ps.loadProperty(THIS_PROP_GROUP, NEW_PROJECT_JSP_FILE_NAME, null); 
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
        
        // Unlike the constants fallback, this fallback already includes its file extension.
        if (prop == null) {
            prop = "initial.jsp";
        }
        return prop;
    }

    public void setNewProjectJSPFileName(String fileName) {
        IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
        try {
            ps.saveProperty(THIS_PROP_GROUP, NEW_PROJECT_JSP_FILE_NAME, fileName, null); 
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
    }


    public String getNewProjectMEAppName() {
        String prop = null;
        
        try {
            IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
            prop = ps.loadProperty(THIS_PROP_GROUP, NEW_PROJECT_ME_APPLICATION_NAME, null); 
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
        
        // Only null is replaced by the fixed application name.
        if (prop == null) {
            prop = "MiApplication";
        }
        return prop;
    }

    public void setNewProjectMEAppName(String appName) {
        IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
        try {
            ps.saveProperty(THIS_PROP_GROUP, NEW_PROJECT_ME_APPLICATION_NAME, appName, null); 
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
    }



    /********************************************************************************************
     * end of new project wizard properties
     * ******************************************************************************************/
    
	public boolean isAutoUpload(Object project) {
		// Starts false, so a missing key, a failed load, or any stored text other than exactly
		// "true" all read as false. For example, "TRUE" or " true" give false.
		boolean autoUpload = false;
		
		try {
			IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
			String tmp = ps.loadProperty(THIS_PROP_GROUP, 
										AUTO_UPLOAD_PROPERTY_NAME, project);
			if (tmp != null) {
				autoUpload = tmp.equals("true");
			}
		}
		catch (Exception e) {
			JavaPlugin.log(e);
		}
		return autoUpload;
	}
	
	
	public void setAutoUpload(boolean autoUpload, Object project) {
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		
		try {
			// String.valueOf writes exactly "true" or "false", which is the form isAutoUpload
			// compares against.
			ps.saveProperty(THIS_PROP_GROUP, AUTO_UPLOAD_PROPERTY_NAME, 
					String.valueOf(autoUpload), project);
		}
		catch (Exception e) {
			JavaPlugin.log(e);
		}
	}
	
	public boolean isZipArchiveSrc(Object project) {
		// Obtained before the try, so only the load itself is protected. A failure to get the
		// property system propagates to the caller.
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		boolean zipArchiveSrc = false;
		
		try {
			String tmp = ps.loadProperty(THIS_PROP_GROUP, 
							ZIP_ARCHIVE_SRC_PROPERTY_NAME, project);
			if (tmp != null) {
				zipArchiveSrc = tmp.equals("true");
			}
		}
		catch (Exception e) {
			JavaPlugin.log(e);
		}
		return zipArchiveSrc;
	}

	public void setZipArchiveSrc(boolean zipArchiveSrc, Object project) {
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		
		try {
			ps.saveProperty(THIS_PROP_GROUP, ZIP_ARCHIVE_SRC_PROPERTY_NAME, 
					String.valueOf(zipArchiveSrc), project);
		}
		catch (Exception e) {
			JavaPlugin.log(e);
		}
	}
	
	public boolean isCompileJSP(Object project) {
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		// Starts from DEFAULT_COMPILE_JSP instead of a literal, so that constant decides the
		// answer for unset or unreadable keys.
		boolean compile = DEFAULT_COMPILE_JSP;
		
		try {
			String tmp = ps.loadProperty(THIS_PROP_GROUP, 
												COMPILE_JSP_PROPERTY_NAME, project);
			if (tmp != null) {
				compile = tmp.equals("true");
			}
		}
		catch (Exception e) {
			JavaPlugin.log(e);
		}
		return compile;
	}

	public void setCompileJSP(boolean compile, Object project) {
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		
		try {
			ps.saveProperty(THIS_PROP_GROUP, COMPILE_JSP_PROPERTY_NAME, 
					String.valueOf(compile), project);
		}
		catch (Exception e) {
			JavaPlugin.log(e);
		}
	}
	
	public boolean isCompileJSPKeepFiles(Object project) {
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		// A missing key or any text other than exactly "true" reads as false.
		boolean compileKeep = false;
		try {
			String tmp = ps.loadProperty(THIS_PROP_GROUP, 
					COMPILE_JSP_KEEP_FILES_PROPERTY_NAME, project);
			if (tmp != null) {
				compileKeep = tmp.equals("true");
			}
		}
		catch (Exception e) {
			JavaPlugin.log(e);
		}
		return compileKeep;
	}

	public void setCompileJSPKeepFiles(boolean compile, Object project) {
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		try {
			ps.saveProperty(THIS_PROP_GROUP, COMPILE_JSP_KEEP_FILES_PROPERTY_NAME, 
					String.valueOf(compile), project);
		}
		catch (Exception e) {
			JavaPlugin.log(e);
		}
	}
	
	public String getDefault_WarFile(Object project){
	IPropertySystem ps=OpentoolsFactory.getPropertySystemInstance();
	String getDefault_WarFile=null;
	
	try
	{
		// There is no fallback here. The method returns null when the key is unset for this
		// project or the load throws, so callers must handle null.
		getDefault_WarFile=ps.loadProperty(THIS_PROP_GROUP, DEFAULT_FILE_FOR_TOMCAT, project);
	}catch (Exception e){
		JavaPlugin.log(e);
	}
	
	return  getDefault_WarFile;
	}

	
	
	public String getArchiveName(Object project) {
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		String parArchiveName = null;
		
		try {
			parArchiveName = ps.loadProperty(THIS_PROP_GROUP, 
											 PAR_ARCHIVE_FILE_NAME_PROPERTY_NAME, project);
			// Default path: the project's folder, then the platform separator, then the project
			// name. For example, folder C:\ws\App and name App give C:\ws\App\App, with no
			// extension. This step only runs when the load succeeds and returns null; if the load
			// throws, it is skipped.
			if (parArchiveName == null) {
				parArchiveName = OpentoolsFactory.getIDEInstance().getCurrentProjectFolder(project) +
				File.separator + OpentoolsFactory.getIDEInstance().getProjectName(project);
			}
		}
		catch (Exception e) {
			JavaPlugin.log(e);
		}
		// Catches both a thrown load and a failing default computation. After this check the
		// method never returns null.
		if (parArchiveName == null) {
			parArchiveName = "";
		}
		return parArchiveName;
	}	
	
	public String getWarArchiveName(Object project) {
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		String parArchiveName = null;
		
		try {
			parArchiveName = ps.loadProperty(THIS_PROP_GROUP, 
											 PAR_ARCHIVE_FILE_NAME_PROPERTY_NAME, project);
			// Default path: the installation's Tomcat folder, then webapps, then the project name.
			// On a backslash system, install folder D:\me and project App give D:\me\webapps\App.
			// A stored value for the shared key takes precedence.
			if (parArchiveName == null) {
				MDKInstallation pdkinstall = MDKInstallation.getInstance();
				parArchiveName = pdkinstall.getInstFolderMETom() + File.separatorChar +
                 "webapps" + File.separatorChar + OpentoolsFactory.getIDEInstance().getProjectName(project);
			}
		}
		catch (Exception e) {
			JavaPlugin.log(e);
		}
		if (parArchiveName == null) {
			parArchiveName = "";
		}
		return parArchiveName;
	}	
	
	public String getParShortName(Object project) {
		// Built from getArchiveName, not getWarArchiveName, so with nothing stored it works from
		// the project-folder default.
		String parArchiveName = getArchiveName(project);
		try {
			// Takes the text after the last separator and before the last dot that follows it, so
			// C:\ws\App.par gives App. If the last dot lies at or before the last separator, as in
			// C:\my.dir\App, the end moves to the full length and App is returned whole. An empty
			// archive name gives an empty result.
			int lastSlashIndex = parArchiveName.lastIndexOf(File.separatorChar);
			if (lastSlashIndex < 0) {
				lastSlashIndex = -1;
			}
			int lastDotIndex = parArchiveName.lastIndexOf('.');
			if (lastDotIndex <= lastSlashIndex) {
				lastDotIndex = parArchiveName.length();
			}
			return parArchiveName.substring(lastSlashIndex + 1, lastDotIndex);
		}
		catch (Exception e) {
			// Any exception while slicing the name is logged and answered with an empty name.
			JavaPlugin.log(e);
			return "";
		}
	}
	
	public void setWarArchiveName(Object project, String parArchiveName) {
		// When Strings.endsWithIgnoreCase reports a .par or .zar ending, the last four characters
		// are cut, so App.par is stored as App. Other names are stored unchanged.
		if (Strings.endsWithIgnoreCase(parArchiveName, ".par") ||
			Strings.endsWithIgnoreCase(parArchiveName, ".zar")) {
			parArchiveName = parArchiveName.substring(0, parArchiveName.length() - 4);
		}
		// Writes to the same key getArchiveName reads, so this setter affects both archive
		// getters.
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		
		try {
			ps.saveProperty(THIS_PROP_GROUP, PAR_ARCHIVE_FILE_NAME_PROPERTY_NAME, 
					parArchiveName, project);
		}
		catch (Exception e) {
			JavaPlugin.log(e);
		}
	}

	public String getOpenParDefaultFolder() {
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		String openParDefaultFolder = null;
		
		try {
			// Read with null as the project argument, the same scope setOpenParDefaultFolder
			// writes to.
			openParDefaultFolder = ps.loadProperty(THIS_PROP_GROUP, 
                    OPEN_PAR_DEFAULT_FOLDER_PROPERTY_NAME, null);
		}
		catch (Exception e) {
			JavaPlugin.log(e);
		}
		
		// A missing key or failed load falls back to the projects root default.
		if (openParDefaultFolder == null) {
			openParDefaultFolder = DEFAULT_OPEN_PAR_DEFAULT_FOLDER;
		}
		
		return openParDefaultFolder;
	}
	
	public void setOpenParDefaultFolder(String openParDefaultFolder) {
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		
		try {
			ps.saveProperty(THIS_PROP_GROUP, OPEN_PAR_DEFAULT_FOLDER_PROPERTY_NAME, 
					openParDefaultFolder, null);
		}
		catch (Exception e) {
			JavaPlugin.log(e);
		}
	}	
	
	
	/********************************************************************************************
	 * quickstart properties
	 * ******************************************************************************************/
	
    public void setQuickstartProfileName(Object project, String profileName) {
        // Stored per project.
        IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
        
        try {
            ps.saveProperty(THIS_PROP_GROUP, QUICKSTART_PROFILE_NAME_PROPERTY, 
                    profileName, project);
        }
        catch (Exception e) {
            JavaPlugin.log(e);
        }
    }
    
    public String getQuickstartProfileName(Object project) {
        IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
        String profileName = null;
        
        try {
            // No default is applied, so a project without a stored profile gets null back.
            profileName = ps.loadProperty(THIS_PROP_GROUP, QUICKSTART_PROFILE_NAME_PROPERTY, project);
        }
        catch (Exception e) {
            JavaPlugin.log(e);
        }

        return profileName;
    }

    //commands
    public String getInvokeBrowserCmd() 
    {
        String cmd = null;
        
        try 
        {
            IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
            cmd = ps.loadProperty(THIS_PROP_GROUP, QUICKSTART_PROFILE_BROWSER_CMD_LINE, null);
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
        
        // Null has to be replaced before the length test below, which would otherwise throw on a
        // missing key.
        if (cmd == null) {
            cmd = DEFAULT_BROWSER_CMD_LINE;
        }            
        
        // An empty stored command also falls back, so saving an empty string restores the default.
        // The other command getters replace only null.
        if (cmd.length() < 1)
            cmd = DEFAULT_BROWSER_CMD_LINE;

        return cmd;
    }

    public void setInvokeBrowserCmd(String cmdString) 
    {
        IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
        
        try {
            ps.saveProperty(THIS_PROP_GROUP, QUICKSTART_PROFILE_BROWSER_CMD_LINE, 
                            cmdString, null);        	
        }
        catch (Exception e) {
            JavaPlugin.log(e);
        }        
    }
    
    
    
    public String getInvokeStartTomcatCmd() 
    {
        String cmd = null;
        
        try 
        {
            IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
            cmd = ps.loadProperty(THIS_PROP_GROUP, QUICKSTART_PROFILE_TOMCATSTART_CMD_LINE, null);
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
        
        // Only null is replaced. An empty stored command is returned empty.
        if (cmd == null) {
            cmd = DEFAULT_STARTTOMCAT_CMD_LINE;
        }        

        return cmd;
    }

    public void setInvokeStartTomcatCmd(String cmdString) 
    {
        IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
        
        try {
            ps.saveProperty(THIS_PROP_GROUP, QUICKSTART_PROFILE_TOMCATSTART_CMD_LINE, 
                            cmdString, null);        	
        }
        catch (Exception e) {
            JavaPlugin.log(e);
        }        
    }
    
    
    public String getInvokeStartTomcatDebugCmd() 
    {
        String cmd = null;
        
        try 
        {
            IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
            cmd = ps.loadProperty(THIS_PROP_GROUP, QUICKSTART_PROFILE_TOMCATSTART_DEBUG_CMD_LINE, null);
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
        
        // Falls back to DEFAULT_STARTTOMCAT_CMD_LINE, the same default used by
        // getInvokeStartTomcatCmd.
        if (cmd == null) {
            cmd = DEFAULT_STARTTOMCAT_CMD_LINE;
        }        

        return cmd;
    }

    public void setInvokeStartTomcatDebugCmd(String cmdString) 
    {
        IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
        
        try {
            ps.saveProperty(THIS_PROP_GROUP, QUICKSTART_PROFILE_TOMCATSTART_DEBUG_CMD_LINE, 
                            cmdString, null);        	
        }
        catch (Exception e) {
            JavaPlugin.log(e);
        }        
    }

    
    public String getInvokeStopTomcatCmd() 
    {
        String cmd = null;
        
        try 
        {
            IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
            cmd = ps.loadProperty(THIS_PROP_GROUP, QUICKSTART_PROFILE_TOMCATSTOP_CMD_LINE, null);
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
        
        if (cmd == null) {
            // An empty stored command is returned unchanged, since only null is replaced.
            cmd = DEFAULT_STOPTOMCAT_CMD_LINE;
        }        

        return cmd;
    }

    public void setInvokeStopTomcatCmd(String cmdString) 
    {
        IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
        
        try {
            ps.saveProperty(THIS_PROP_GROUP, QUICKSTART_PROFILE_TOMCATSTOP_CMD_LINE, 
                            cmdString, null);        	
        }
        catch (Exception e) {
            JavaPlugin.log(e);
        }        
    }
    
    public String getToolsjar() 
    {
        String cmd = null;
        
        try 
        {
            IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
            cmd = ps.loadProperty(THIS_PROP_GROUP, QUICKSTART_TOOLSJAR, null);
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
        
        if (cmd == null) 
        {
        	// With nothing stored, the path is derived from the install location of the Java
        	// runtime's default VM. That call is outside the try, so any exception it throws
        	// reaches the caller.
        	cmd = JavaRuntime.getDefaultVMInstall().getInstallLocation().toString();
        	
        	// strip a trailing "jre" folder together with its separator
        	if(Strings.endsWithIgnoreCase(cmd,"jre"))
        	
           cmd = cmd.substring(0, cmd.length()-4);
           // The if above governs only the substring line, so this suffix is appended in both
           // cases. C:\jdk\jre loses its last four characters and becomes C:\jdk\lib\tools.jar,
           // and C:\jdk also becomes C:\jdk\lib\tools.jar.
           cmd = cmd +"\\lib\\tools.jar";
           
        }

        return cmd;
    }

  public void setToolsjar(String toolsJar) 
    {
        IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
        
        try {
            // A stored value is returned by getToolsjar as is, with no check that the file exists.
            ps.saveProperty(THIS_PROP_GROUP, QUICKSTART_TOOLSJAR, 
            		toolsJar, null);        	
        }
        catch (Exception e) {
            JavaPlugin.log(e);
        }        
    }
    
  
  
    public String getBrowserDelay() 
    {
        String cmd = null;
        
        try 
        {
            IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
            cmd = ps.loadProperty(THIS_PROP_GROUP, QUICKSTART_BROWSER_DELAY, null);
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
        
        // The stored text is returned without being parsed, so a value written by other code
        // through the public key may not be numeric.
        if (cmd == null) {
            cmd = QUICKSTART_BROWSER_DELAY;
        }            
        
        return cmd;
    }

    public void setBrowserDelay(String cmdString) 
    {
        IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
        // bd stays 0 when parsing fails, so in that case only the catch branch replaces delay. For
        // example, "10" is stored as "10", "-3" parses and is replaced by the default because it
        // is negative, and "abc" throws, is logged and is replaced by the default. Zero is
        // accepted.
        int bd=0;
        String delay=cmdString;
        try{
        	bd=Integer.valueOf(cmdString);
        }catch(Exception e){
        	JavaPlugin.log(e);
        	delay=QUICKSTART_BROWSER_DELAY;
        }
        if(bd<0)
        	delay=QUICKSTART_BROWSER_DELAY;
            
        
        try {
            ps.saveProperty(THIS_PROP_GROUP, QUICKSTART_BROWSER_DELAY, delay, null);        	
        }
        catch (Exception e) {
            JavaPlugin.log(e);
        }        
    }
    
    /********************************************************************************************
	 * end of quickstart properties
	 * ******************************************************************************************/
    public void setDefault_WarFile(Object project,String def_file){
    	
    	IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
    	try{
    		// The value is stored exactly as given, with no check, under the same per-project key
    		// that getDefault_WarFile reads.
    		ps.saveProperty(THIS_PROP_GROUP, DEFAULT_FILE_FOR_TOMCAT, def_file, project);
    	}catch(Exception e){
    		JavaPlugin.log(e);
    	}
    }
    
	public String getArchiveExtension() {
		// Held only in memory on the singleton, so it is never persisted.
		return archiveExtension;
	}
	
	public void setArchiveExtension(String archiveExtension) {
		this.archiveExtension = archiveExtension;
	}
	
	public void setUserName(String user){
		// Held in plain fields on the shared instance and never written to the property system, so
		// every caller of getInstance sees the last value set during this session.
		userName=user;
	}
	
	public String getUserName(){
		return userName;
	}
	
	public void setPassword(String pass){
		password=pass;
	}
	
	public String getPassword(){
		return password;
	}
	
	public boolean isJspApplication() {
		// Defaults to false until setJspApplication is called, and it is not persisted.
		return jspApplication;
	}
	
	public void setJspApplication(boolean jspApplication) {
		this.jspApplication = jspApplication;
	}
	
	public String getPropertyByName(Object project, String property, String defString) {
		String prop = null;
		// With a null project nothing is loaded and defString is returned. The wizard and command
		// getters above, by contrast, pass null straight to loadProperty.
		if (project != null) {
			IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
			try {
				prop = ps.loadProperty(THIS_PROP_GROUP, property, project);
			}
			catch (Exception e) {
				JavaPlugin.log(e);
			}
		}
		// A stored empty string is returned as is. Only a missing key, a null project or a failed
		// load yields defString.
		if (prop == null) {
			prop = defString;
		}
		return prop;
	}
	
	public void setPropertyByName(Object project, String property, String value) {
		// A null project makes this a silent no-op: nothing is saved and nothing is logged.
		if (project != null) {
			IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
			try {
				ps.saveProperty(THIS_PROP_GROUP, property, value, project);
			}
			catch (Exception e) {
				JavaPlugin.log(e);
			}
		}
	}
	
	public String getBoAuthor(Object project) {
	    // Each getter below supplies its own fallback through getPropertyByName. getBoMetaXML
	    // falls back to an empty string, so its callers cannot tell an unset value from an empty
	    // one.
	    return getPropertyByName(project, BO_AUTHOR_PROPERTY_NAME, "SAP");
	}
	
    public String getBoImplPackName(Object project) {  
        return getPropertyByName(project, BO_IMPLEMENTATIONPACKAGENAME_PROPERTY_NAME, "com.sap.ip.me.mdk.boimplementation");
    }
	
    public String getBoInterfacePackName(Object project) {
        return getPropertyByName(project, BO_INTERFACENPACKAGENAME_PROPERTY_NAME, "com.sap.ip.me.mdk.bointerface");
    }
    
    public String getBoMetaXML(Object project) {      
        return getPropertyByName(project, BO_METAXML_PROPERTY_NAME, "");
    }
    
    public String getBoOption(Object project) {        
        // The fallback here is an option string rather than a name.
        return getPropertyByName(project, BO_OPTION_PROPERTY_NAME, "-a");
    }
    
    public String getBoWebAppliName(Object project) {
        return getPropertyByName(project, BO_WEBAPPLICATIONNAME_PROPERTY_NAME, "SmartSyncProject");
    }
    
    public String getBoWebAppliPackName(Object project) { 
        return getPropertyByName(project, BO_WEBAPPLICATIONPACKAGENAME_PROPERTY_NAME, "com.sap.ip.me.mdk.web");
    }
		    
	/****************set methods********************/
	
	  public void setBoAuthor(Object project, String author) {        
	        // Each setter below passes straight to setPropertyByName, so with a null project it
	        // stores nothing.
	        setPropertyByName(project, BO_AUTHOR_PROPERTY_NAME, author);
	    }
	    
	    public void setBoImplPackName(Object project, String packName) {        
	        setPropertyByName(project, BO_IMPLEMENTATIONPACKAGENAME_PROPERTY_NAME, packName);
	    }
	    
	    public void setBoInterfacePackName(Object project, String packName) {       
	        setPropertyByName(project, BO_INTERFACENPACKAGENAME_PROPERTY_NAME, packName);
	    }
	    
	    public void setBoMetaXML(Object project, String metaXML) {        
	        setPropertyByName(project, BO_METAXML_PROPERTY_NAME, metaXML);
	    }
	    
	    public void setBoOption(Object project, String option) {        
	        setPropertyByName(project, BO_OPTION_PROPERTY_NAME, option);
	    }
	    
	    public void setBoWebAppliName(Object project, String appName) {        
	        setPropertyByName(project, BO_WEBAPPLICATIONNAME_PROPERTY_NAME, appName);
	    }
	    
	    public void setBoWebAppliPackName(Object project, String packName) {        
	        // Like the other setters, this stores the value as given under the project's scope.
	        setPropertyByName(project, BO_WEBAPPLICATIONPACKAGENAME_PROPERTY_NAME, packName);
	    }
		
}
