package com.sap.ip.me.api.pios.install;

import com.sap.ip.me.api.deploy.AddOnInstaller;
import com.sap.ip.me.api.deploy.ClassPathManager;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.pios.util.PIOSPaths;
import com.sap.ip.me.core.InstallationException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * This is the implementation of the install , uninstall and execute methods of the interface AddOnInstaller.
 *
 */
public class AddOnImplementation implements AddOnInstaller
{
    public static final String LOG_EXTENSION = ".ilog";
    public final static String ROOT_MAIN_FILE_NAME = "main" + LOG_EXTENSION;

    private static final String MESSAGE_HEADER = "ABACO Installation Message: ";
    private static final String LIBRARY_EXTENSION = ".dll";

    private static final String PROXY_IMPL_DLL = "piosinstall";// This is the propery prefix for the (piosinstall.dll), in
    								   // case the file name change.
    private static final String PRE_INSTALL_SCRIPT_NAME = "pre-install.scp";
    private static final String POST_INSTALL_SCRIPT_NAME = "post-install.scp";
    private static final char COMMENT_LINE = '#';
    private static final char PLACEHOLDER = '%';
    private static final char VARIABLE_DECLARE_SYMBOL = '$';
    private static final String ABS_PATH = "PATH";
    private static final String ABS_PIOS_CONFIG = "PIOS_CONFIG";
    private static final String ABS_PIOS_LOG = "PIOS_LOG";
    private static final String ABS_PIOS_INSTALL = "PIOS_INSTALL";
    private static final String ABS_PIOS_PROPERTIES = "PIOS_PROPS";
    private static final String ABS_PIOS_ROOT= "PIOS_ROOT";
    private static final String ABS_ADDON_NAME= "ADDON_NAME";
    private static final String SYSTEM_DIR = "SYSTEMDIR";
    
    private String addOnName;
    private Hashtable appArguments = new Hashtable();//Contains the application arguments
    private Hashtable scriptVariables = new Hashtable();//Script variables
    private AddOn addOn;
    private String systemDir;
    private int backupCount;
    private boolean isRollBackProcessing = false;
    private static boolean debug = false;
    private static final Trace meTrace = Trace.getInstance("MI/PIOS");
    private boolean isRunningPreInstall = false;
    private boolean isRunningPreUninstall = false;
    private static boolean isInstallLibraryLoaded = false;

    protected native String jniGetSystemDir() throws InstallationException;
    protected native boolean jniExecute(String command,boolean suspend,boolean hidden) throws InstallationException;
    protected native boolean jniRegister(String value,boolean install) throws InstallationException;


    /**
     * The debug flag is static, so it applies to every instance.
     */
    public static void setDebug(boolean db)
    {
        System.out.println("Debug status has been changed to (" + String.valueOf(db) + ")");
        debug = db;
    }

    public static void debug(String msg)
    {
        if(debug)
        {
            System.out.println(MESSAGE_HEADER + " " + msg);
        }
    }

    private void logError(String msg)
    {
        // Errors go to the trace at level 50 and are echoed to stdout only when debug is on.
        meTrace.log(50,MESSAGE_HEADER + " " + msg);
        debug(msg);
    }

    /**
     * @see com.sap.ip.me.api.deploy.AddOnInstaller#install(java.lang.String[])
     */
    public void install(String[] args) throws Exception
    {
        AddOnStartup addOnStartUp = new AddOnStartup();
        addOnStartUp.Register();
        try
        {
            findAddOnName(args);
            addOn = new AddOn(addOnName);
            addOn.install(args);
            addArgumentstoHashTable();

            //****************** Begin Install functionality
            // Check for newer PIOS Library in ([main path]/bin) directory.
            if(isNewPIOSLibraryAvailable())
            {
                //Save new library information for later processing
                saveNewPIOSLibraryForProcessingOnNextMEStartup();
            }

            // While this flag is set, rollback commands recorded by pre-install.scp go to
            // preuninstallationCommands.
            isRunningPreInstall = true;
            processScript(PRE_INSTALL_SCRIPT_NAME);
            isRunningPreInstall = false;

            //Save header and detail structure.
            addOn.header.save();
            // The header and detail are saved only after pre-install.scp has finished without an
            // exception.
            addOn.detail.save();

            //****************** End Install functionality

        }catch (Exception ex)
        {
            // addOn is null if findAddOnName threw. The resulting failure is swallowed here.
            try
            {
                addOn.removeName(addOnName);
            }catch (Exception exx)
            {
                //Do nothing
            }
            rollbackAfterException(ex,"INSTALLATION");
            // Only the message is passed on; the stack trace is kept only in the log written by
            // rollbackAfterException.
            throw new Exception(ex.getMessage());
        }
    }


    /**
     * @see com.sap.ip.me.api.deploy.AddOnInstaller#uninstall(java.lang.String[])
     */
    public void uninstall(String[] args) throws Exception
    {
        try
        {
            findAddOnName(args);
            addOn = new AddOn(addOnName);
            addOn.uninstall(args);

            addOn.header.save();
            addOn.detail.save();

            //****************** Begin Uninstall functionality

            String[] pendingFileNames = addOn.header.getPending();

            // With this flag set, a rollback triggered by a pending uninstall replays
            // preuninstallationCommands, not uninstallationCommands.
            isRunningPreUninstall = true;
            processPendingFiles(pendingFileNames,addOnName);
            isRunningPreUninstall = false;

            //****************** End Uninstall functionality
        }
        catch (Exception ex)
        {
            try
            {
                addOn.removeName(addOnName);
            }catch (Exception exx)
            {
                //Do nothing
            }
            logError("The following error ocurred during the UNINSTALL process: " + getStackTraceString(ex));
            throw new Exception("The following error ocurred during the UNINSTALL process: " + getStackTraceString(ex));
        }
    }  

    /**
     * @see com.sap.ip.me.api.deploy.AddOnInstaller#execute()
     */
    public void execute()
    {
        try
        {
            // Register Trace Listener
            SendTraceListener  rtl  =  new SendTraceListener();
            rtl.register();
        }catch (Exception e)
        {
            logError("The following error ocurred during register SendTraceListener: " + getStackTraceString(e));
        }

        try
        {
            // This uses whatever addOnName the instance already holds; execute itself never calls
            // findAddOnName.
            addOn = new AddOn(addOnName);
            addOn.createDirectoryStructure();
            addOn.header.load();

            //Update PIOS Library when needed.
            if(addOn.header.fields.newLibrarySourcePath != null)
            {
                processPIOSLibraryUpdate();
            }
            
            String[] pendingFileNames = addOn.header.getPending();

            // If there is no pending work, execute returns here without touching the header again.
            if(pendingFileNames.length <= 0)
            {
                return;
            }

            //Clears read lines from memory.
            addOn.header.removePending();
            // The pending list is cleared and saved before processing, so these entries are not
            // processed again on a later execute even if processing fails.
            addOn.header.save();

            //****************** Begin Execute functionality
            processPendingFiles(pendingFileNames,addOnName);
            //****************** End Execute functionality
        }
        catch (Exception ex)
        {
            try
            {
                addOn.removeName(addOnName);
            }catch (Exception exx)
            {
                //Do nothing
            }
            logError("The following error ocurred during the EXECUTE process: " + getStackTraceString(ex));
        } 
    }

    //-------------------------------------- Helper functions -------------------------------

    /**
     * Obtains the addOn name from the parameters passed in command line.
     * @param args The arguments passed in the command line for the java program.
     * @throws Exception
     */
    private void findAddOnName(String[] args) throws Exception
    {
        boolean found = false;
        String fullPrePath;
        String tmpAddOnName;
        for (int i = 0; i < args.length; i++)
        {
        	// The match is case-insensitive. The add-on name is the directory that holds
        	// pre-install.scp, so "C:\addons\myaddon\pre-install.scp" gives "myaddon" when the
        	// separator is '\'.
        	if (args[i].toUpperCase().endsWith(PRE_INSTALL_SCRIPT_NAME.toUpperCase()))
        	{
        		fullPrePath = args[i];
        		// The argument must contain a separator; otherwise lastIndexOf returns -1 and
        		// substring throws.
        		tmpAddOnName = fullPrePath.substring(0,fullPrePath.lastIndexOf(File.separator));
        		addOnName = tmpAddOnName.substring(tmpAddOnName.lastIndexOf(File.separator) + 1);
            found = true;
            break;
        	}
        }

        if(found == false)
        {
        	throw new Exception("Exception on findAddOnName function. Unable to find AddOn Name.");
        }
    }

    /**
     * Checks whether a new PIOS Library available for installation.
     * @return True, if the library is available, otherwise false.
     * @throws Exception
     */
    private boolean isNewPIOSLibraryAvailable() throws Exception
    {
        // A new library is present only when an application argument has the file name
        // piosinstall.dll.
        String constPath = AddOnVariables.getVariableValue(PROXY_IMPL_DLL+LIBRARY_EXTENSION,appArguments);
        if(constPath != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Writes to h_file the new library installation paths for later processing.
     * @throws Exception
     */
    private void saveNewPIOSLibraryForProcessingOnNextMEStartup() throws Exception
    {
        String constPath = null;

        constPath = AddOnVariables.getVariableValue(PROXY_IMPL_DLL+LIBRARY_EXTENSION,appArguments);

        debug("New PIOS Library found at (" + constPath + ")");

        addOn.header.fields.newLibrarySourcePath = constPath;
        
        try
        {
            debug("Loading :"+addOn.header.fields.newLibrarySourcePath);

            System.load(addOn.header.fields.newLibrarySourcePath);

            debug(addOn.header.fields.newLibrarySourcePath+" Successfully loaded.");

            // The flag is set after System.load. After this, loadProxyLibrary skips
            // loading for the rest of this process, because the flag is static.
            isInstallLibraryLoaded = true;

            addOn.header.fields.newLibraryDestinationPath = PIOSPaths.getMIDir() + "bin" + File.separator + PROXY_IMPL_DLL + LIBRARY_EXTENSION;

        }catch (UnsatisfiedLinkError ule)
        {
            throw new Exception("Exception on method saveNewPIOSLibraryForProcessingOnNextMEStartup. The library (" + addOn.header.fields.newLibrarySourcePath + ") could not be found.");
        }
    }

    /**
     * Handles the process to update the PIOS Library on the next machine's startup.
     * @throws Exception
     */
    private void processPIOSLibraryUpdate() throws Exception
    {
        Vector args = new Vector();
        args.addElement(addOn.header.fields.newLibrarySourcePath);
        args.addElement(addOn.header.fields.newLibraryDestinationPath);
        // The update request is cleared and saved before the rename. A failing rename is therefore
        // not retried on every later execute.
        addOn.header.fields.newLibrarySourcePath = null;
        addOn.header.fields.newLibraryDestinationPath = null;
        addOn.header.save();
        
        File destFile = new File((String)args.elementAt(1));
	// Any file already at the destination is removed before the rename.
	if(destFile.exists()) destFile.delete();
                        
        AddOnCommands.actionRenameTo(args);
    }

    /**
     * Process all pending install and uninstall operations for every AddOn in the system.
     * @param pendingFileNames An array of strings containing the detail file paths.
     * @param addOnName The AddOn name that contains the pending installations or uninstallations
     * @throws Exception
     */
    private void processPendingFiles(String[] pendingFileNames,String addOnName) throws Exception
    {
        String temp;
        for(int i=0; i<pendingFileNames.length; i++)
        {
            // The rollback flag and the backup numbering restart for each detail file, so backup
            // dirs are numbered from 0 for each file.
            isRollBackProcessing = false;
            backupCount = 0;
            temp = pendingFileNames[i];
            debug("Processing file::::: "+temp);

            // Load detail file
            addOn.detail.load(temp);
            //Get in detail file if pending install or pending uninstall was set
            try
            {
                // Begin pending install
                if(addOn.detail.fields.isPendingInstall)
                {
                    beginPendingInstallation();
                }
                // Begin pending uninstall
                else if(addOn.detail.fields.isPendingUninstall)
                {
                    beginPendingUninstallation();
                }

            }catch (Exception ex)
            {
                // A failure is rolled back and logged, and the loop goes on with the next file. No
                // exception leaves this method from here.
                addOn.removeName(addOn.detail.fields.installationName);
                rollbackAfterException(ex,"EXECUTE");
            }
        }
    }

    /**
     * Starts the pending installation process.
     * @throws Exception
     */
    private void beginPendingInstallation() throws Exception
    {
        // Parse applicationArguments into a Hashtable where name is the file name.
        addArgumentstoHashTable();
        // Process post-install.scp
        processScript(POST_INSTALL_SCRIPT_NAME);

        // Save post installation completed
        addOn.detail.fields.isPendingInstall = false;
        // isPendingInstall is cleared only after post-install.scp has finished, so a failing
        // script leaves it pending.
        addOn.detail.save();
        
    }

    /**
     * Starts the pending uninstallation process.
     * @throws Exception
     */
    private void beginPendingUninstallation() throws Exception
    {
        // Parse applicationArguments into a Hashtable where name is the file name.
        addArgumentstoHashTable();
        rollback();
    }

    /**
     * Adds the application arguments to the appArguments hastable.
     * @throws Exception
     */
    private void addArgumentstoHashTable() throws Exception
    {
        for(int i=0; i<addOn.detail.fields.applicationArguments.length;i++)
        {
            // Entries are keyed by file name only, so later lookups, such as %PATH% and the script
            // names, match on the bare file name.
            AddOnVariables.addVariable(new File(addOn.detail.fields.applicationArguments[i]).getName(),addOn.detail.fields.applicationArguments[i],appArguments);
        }
    }

    /**
     * Loads the proxy implementation installation library.
     * @param fileName The proxy library file name
     * @throws Exception
     */
    private void loadProxyLibrary(String fileName) throws Exception
    {
        try
        {
            // The flag is static, so the library is loaded at most once per process, from <MI
            // dir>bin<separator><name>.dll.
            if(!isInstallLibraryLoaded)
            {
                String filePath = PIOSPaths.getMIDir() + "bin" + File.separator + fileName + LIBRARY_EXTENSION;
                System.load(filePath);
                isInstallLibraryLoaded = true;
            }
        }catch (UnsatisfiedLinkError ule)
        {
            throw new Exception("Exception on method loadProxyLibrary. The library (" + fileName + ") could not be found.");
        }
    }

    /**
     * Gets the system directory, and stores it in the hash table as SYSTEMDIR.
     * @throws Exception
     */

    private void getSystemDir() throws Exception
    {
        debug("Retrieving SystemDir...");
        loadProxyLibrary(PROXY_IMPL_DLL);
        systemDir = jniGetSystemDir();
    	if (systemDir == null)
  	    {
    	    debug("SystemDir=NULL");
    	    throw new Exception("Unable to get System Directory..");
	    }
        try
        {
            // A trailing separator is added so that "%SYSTEMDIR%file" gives a full path.
            AddOnVariables.addVariable(SYSTEM_DIR,systemDir + File.separatorChar,scriptVariables);
        }catch(Exception e)
        {
            //prevent exception to be thrown when value exists on the hashtable.
        }
        debug("SystemDir set to: "+systemDir);
    }
        
    /**
     * Processes a script file. The argument scriptName points to a file that references other files.
     * @param scriptName The file to be used when referencing to a script file. 
     * @throws Exception
     */
    private void processScript(String scriptName) throws Exception
    {
        String scriptLine=null;  //Represents the line being read.
        String scriptFileName = null; //This is the script name.
        boolean commandEnabled=true; // Determines if the commands should be executed or not.

        debug("AddonVariable: "+scriptName);
        scriptFileName = AddOnVariables.getVariableValue(scriptName,appArguments);
        debug("Process Script: " +scriptFileName);

        // commandEnabled carries over from line to line, so IFEXISTS, ELSE and ENDIF can span
        // several lines. Empty lines and lines starting with '#' are skipped.
        while((scriptLine = addOn.detail.read(scriptFileName))!=null)
        {
        	if(scriptLine.length() > 0)
        	{
	        	debug("Processing Line:" +scriptLine);

	            if(scriptLine.charAt(0) != COMMENT_LINE)
	            {
	                if(scriptLine.length() > 0)
	                {
	                    if(AddOnVariables.isVariableDeclaration(scriptLine,VARIABLE_DECLARE_SYMBOL) == true)
	                    {
	                        processVariableDeclaration(scriptLine);
	                    }
	                    else
	                    {
	                        commandEnabled = processScriptCommand(scriptLine,commandEnabled);
	                    }
	                }
	            }
        	}
        }
    }
    /**
     * Processes a single line of a script file for a variable declaration.
     * @param declaration The string containing the declaration.
     * @throws Exception
     */
    private void processVariableDeclaration(String declaration) throws Exception
    {
        String[] result;
        result = AddOnVariables.parseVariableDeclarationCommand(declaration);

        if(result != null)
        {
            //Add variable to the hashtable
            AddOnVariables.addVariable(result[0],result[1],scriptVariables);
        }
    }

    /**
     * Processes a single line of a script file for a command execution.
     * @param commandLine The command line to be processed.
     * @param Active Status that represents the execution state of a command. The commands are
     * executed only if this value is true.
     * @return The execution state of a command. It changes the state if the #ifexists commnad
     * verifies whether the file exists or not.
     * @throws Exception
     */
    private boolean processScriptCommand(String commandLine, boolean Active) throws Exception
    {
        String[] result;
        Vector args=null; // stores all the arguments for the command it is being used throughout different exceptions
        String command=null; // stores the current command that is being executed.

        debug(commandLine);
        result = AddOnCommands.parseCommandLine(commandLine);
        
        // While a block is disabled, only ELSE and ENDIF are looked at, and every other line is
        // skipped unchanged. Blocks do not nest: an IFEXISTS inside a disabled block is skipped,
        // and the first ENDIF re-enables execution.
        if(((!Active && !result[0].equalsIgnoreCase(AddOnCommands.ELSE))&&
        	(!Active && !result[0].equalsIgnoreCase(AddOnCommands.ENDIF))))
        {
            return Active;
        }

        if(result.length > 1)
        {
            //Parse Parameters and put them in a hash table
            args = AddOnCommands.parseArguments(result[1]);
        }
        else
        {
           args = new Vector();
        }
        
        //Declaration of the string value %SYSTEMDIR% used to check.
        String SYSTEMDIR_MEVARIABLE = PLACEHOLDER + SYSTEM_DIR + PLACEHOLDER; 

        // The raw arguments are checked before any replacement. getSystemDir puts SYSTEMDIR into
        // scriptVariables, so it must run before replaceScriptVariables for %SYSTEMDIR% to be
        // substituted.
        for(int i=0; i < args.size(); i++)
        {
            if(((String)args.elementAt(i)).toUpperCase().indexOf(SYSTEMDIR_MEVARIABLE.toUpperCase()) != -1)
            {
                getSystemDir();
            }
        }

       
        command = result[0];

        // Script variables are replaced before PIOS system variables, so a script variable's value
        // may itself contain %PIOS_ROOT% and similar names.
        try
        {
            //Replace script variables before executing any command
            replaceScriptVariables(args);
            //Replace PIOS system variables
            replacePIOSSystemVariables(args);
            //Process the command
            //File Actions
            if(command.equalsIgnoreCase("COPY"))
            {
                actionCopy(args,false);
            }
            else if(command.equalsIgnoreCase("COPYIFNOTEXISTS"))
            {
                actionCopy(args,true);
            }
            else if(command.equalsIgnoreCase(AddOnCommands.RENAME))
            {
                File destFile = new File((String)args.elementAt(1));
		if(destFile.exists()) destFile.delete();
                
                actionRenameTo(args);
            }
            else if(command.equalsIgnoreCase(AddOnCommands.DELETE))
            {
                actionDelete(args);
            }
            else if(command.equalsIgnoreCase("EXEC"))
            {
                loadProxyLibrary(PROXY_IMPL_DLL);
                actionExecute(args);
            }
            else if(command.equalsIgnoreCase(AddOnCommands.REGISTER))
            {
                loadProxyLibrary(PROXY_IMPL_DLL);
                actionRegister(args);
            }
            //Directory Actions
            else if(command.equalsIgnoreCase(AddOnCommands.MKDIR))
            {
                actionMakeDirectory(args);
            }
            else if(command.equalsIgnoreCase(AddOnCommands.MKDIRNOLOG))
            {
                actionMakeDirectoryNoLog(args);
            }
            else if(command.equalsIgnoreCase(AddOnCommands.RMDIR))
            {
                actionDeleteDirectory(args);
            }
            else if(command.equalsIgnoreCase(AddOnCommands.CPDIR))
            {
                AddOnCommands.actionCopyDir_Recursive(args,true);
            }
            //Class Path Actions
            else if(command.equalsIgnoreCase(AddOnCommands.ADDTCP))
            {
                actionAddToClassPath(args);
            }
            else if(command.equalsIgnoreCase(AddOnCommands.DELFCP))
            {
                actionRemoveFromClassPath(args);
            }
            else if(command.equalsIgnoreCase(AddOnCommands.SLEEP))
            {
                AddOnCommands.actionSleep(args);
            }
            else if(command.equalsIgnoreCase(AddOnCommands.CPINSTALL))
            {
                actionCopyInstall(args);
            }
            else
            {
                if(command.equalsIgnoreCase(AddOnCommands.IFEXISTS))
                {
                    // IFEXISTS sets the state for the following lines: they run only if the first
                    // argument names an existing path.
                    return new File((String)args.elementAt(0)).exists();
                }
                else if(command.equalsIgnoreCase(AddOnCommands.ELSE))
                {
                    // ELSE flips the state, and ENDIF always re-enables.
                    if(Active)
                    {
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }
                else if(command.equalsIgnoreCase(AddOnCommands.ENDIF))
                {
                    return true;
                }
                else
                {
                    throw new Exception("Unknown command received on processCommand function:"+command);
                }
            }

        }catch (Exception ex)
        {
            throw ex;
        }

        return true;
    }

    /**
     * Replaces all OTA script variables for their assigned values if any.
     * (i.e. %SOMEVARIABLENAME% will be replaced for the value of the variable, otherwise it
     * will remain the same).
     * @param args The vector containing all the command line arguments to be parsed.
     * @throws Exception
     */
    private void replaceScriptVariables(Vector args) throws Exception
    {
        for(int i = 0; i < args.size(); i++)
        {
            args.setElementAt(AddOnVariables.replaceVariables((String)args.elementAt(i),PLACEHOLDER,PLACEHOLDER,scriptVariables),i);
        }
    }

    /**
     * Replaces script variables for reserved PIOS values.
     * These system variables are: PATH,PIOS_CONFIG,PIOS_LOG,
     * PIOS_INSTALL,PIOS_PROPS,PIOS_ROOT,ADDON_NAME.
     *
     * These values can be used in the following way: %PATH%\pios.properties
     * @param args
     */
    private void replacePIOSSystemVariables(Vector args) throws Exception
    {
        String argument = null;
        for(int i = 0; i < args.size(); i++)
        {
            // Every replace call below is given the original argument, not the result of an
            // earlier call. If one argument holds several of these variables, only the last match
            // in call order takes effect.
            argument = (String)args.elementAt(i);
            //PATH problems with key replacement, separate process. no need to add it to the hash table.
            replacePATHVariable(args,argument,i,ABS_PATH);

            //All the following variables are replaced by prefixing the rest of the argument
            //with the corresponding PIOS directory or add-on name.
            replacePIOSDirVariables(args,argument,i,ABS_PIOS_CONFIG,PIOSPaths.getPIOSConfigDir());
            replacePIOSDirVariables(args,argument,i,ABS_PIOS_LOG,PIOSPaths.getPIOSLogDir());
            replacePIOSDirVariables(args,argument,i,ABS_PIOS_INSTALL,PIOSPaths.getPIOSInstallationDir());
            replacePIOSDirVariables(args,argument,i,ABS_PIOS_PROPERTIES,PIOSPaths.getPIOSPropertiesDir());
            replacePIOSDirVariables(args,argument,i,ABS_PIOS_ROOT,PIOSPaths.getPIOSDir());
            replacePIOSDirVariables(args,argument,i,ABS_ADDON_NAME,addOn.superClassName);
        }
    }

    /**
     * Replaces AddOn system variables for their assigned values if any.
     * @param args The vector containing all the command line arguments to be parsed.
     * @param mes_variable The current argument.
     * @param v_index The vector argument index.
     * @param variableName The name of the variable to be replaced.
     * @param va_value The variable assigned value to replace.
     * @throws Exception
     */
    private void replacePIOSDirVariables(Vector args,String mes_variable,int v_index,String variableName,String va_value) throws Exception
    {
        // Only the all-upper or all-lower spelling is found; mixed case such as %Pios_Log% is left
        // as is. Anything before the variable is dropped. For example, "x%PIOS_LOG%app.log"
        // becomes the log dir followed directly by "app.log", and the +2 skips the two '%'
        // characters.
        int varIndex = mes_variable.indexOf(PLACEHOLDER + variableName.toUpperCase() + PLACEHOLDER);
        if(varIndex ==-1)
        {
            varIndex = mes_variable.indexOf(PLACEHOLDER + variableName.toLowerCase() + PLACEHOLDER);
        }
        if(varIndex != -1)
        {
            String file = mes_variable.substring(varIndex + variableName.length() + 2);// Skips the two placeholders
            file = va_value + file;
            if(file != null)
            {
                args.setElementAt(file,v_index);
            }
        }
    }

    /**
     * Replaces the %PATH% system variable with the application argument whose name matches
     * the rest of the argument.
     * @param args
     * @param mes_variable
     * @param v_index
     * @param variableName
     * @throws Exception
     */
    private void replacePATHVariable(Vector args,String mes_variable,int v_index,String variableName) throws Exception
    {
        int varIndex = mes_variable.indexOf(PLACEHOLDER + variableName.toUpperCase() + PLACEHOLDER);
        if(varIndex ==-1)
        {
            varIndex = mes_variable.indexOf(PLACEHOLDER + variableName.toLowerCase() + PLACEHOLDER);
        }
        if(varIndex != -1)
        {
            String file = mes_variable.substring(varIndex + variableName.length() + 2);// Skips the two placeholders
            // The text after %PATH% is looked up as a bare file name among the application
            // arguments. For example, "%PATH%foo.jar" becomes the full path of the argument whose
            // file name is foo.jar. If the lookup gives null, the argument stays unchanged.
            file = AddOnVariables.getVariableValue(file,appArguments);
            if(file != null)
            {
                args.setElementAt(file,v_index);
            }
        }
    }

    /**
     * Loads the properties of a config file and updates the configuration with them.
     * @param args The vector containing the necessary parameters to perform the operation
     * @throws Exception
     */
    private void actionCopyInstall(Vector args) throws Exception
    {
        String appId = null;
        File existingFile = new File((String)args.elementAt(0));
        
        if(existingFile.exists())
        {
            appId = existingFile.getName();
        }
        
        Properties props = new Properties();
        FileInputStream fileIS = null;
        FilterInputStream filterIS = null;

        try
        {
            fileIS = new FileInputStream((String)args.elementAt(0));
            filterIS = new BufferedInputStream(fileIS);
            props.load(filterIS);
            
            ConfigurationInstall.updateConfiguration(props,appId);
            
        }finally
        {
            try
            {
                filterIS.close();
            }catch(Exception e1)
            {
                //do nothing
            }
            try
            {
                fileIS.close();
            }catch(Exception e2)
            {
                //do nothing
            }
        }
    }

    /**
     * Copies the source file to a destination subdirectory.
     * @param args The vector containing the necessary parameters to perform the operation
     * @param overrideExisting The argument used to determine the operation to be performed, 
     * either by copying the file or not if it already exists. If the file does not need to 
     * be overridden, then the process is not performed.
     * @throws Exception
     */
    private void actionCopy(Vector args,boolean overrideExisting) throws Exception
    {
        // Despite the parameter name, true means COPYIFNOTEXISTS: an existing destination is left
        // alone, and nothing is backed up or recorded.
        if(overrideExisting)
        {
            File fixedFile = new File((String)args.elementAt(1));
            if(fixedFile.exists())
            {
                return;
            }
        }

        // The existing destination is moved aside before the copy, so the copy never overwrites it
        // and rollback can put it back.
        backupFileToReplace((String)args.elementAt(1));

        AddOnCommands.actionCopyFile(args);

        if(!isRollBackProcessing)
        {
            Vector rollBargs = new Vector();
            rollBargs.addElement(args.elementAt(1));
            addUninstallationCommand(AddOnCommands.DELETE,rollBargs);
        }
    }

    /**
     * Stores a backup file, i.e. the file that is being replaced. The backup file is created in the
     * add on backup directory.
     * @param dstPath The file being replaced by another file.
     * @throws Exception
     */
    private void backupFileToReplace(String dstPath) throws Exception
    {
        //Copy file to install directory in its own sub-folder
        if(!isRollBackProcessing)
        {
            File file = new File(dstPath);
            if(file.exists())
            {
                String backupDir = getBackupDir();
                String dstBackupPath = backupDir + file.getName();

                Vector argsc = new Vector();
                argsc.addElement(dstPath);
                argsc.addElement(dstBackupPath);
                // The file is moved, not copied, into the backup dir. The reversed vector (backup,
                // original) becomes a COPY that restores it on rollback.
                AddOnCommands.actionRenameTo(argsc);
                AddOnImplementation.this.reverseVector(argsc);
                addUninstallationCommand("COPY",argsc);
            }
        }        
    }

    /**
     * Deletes the file specified in the vector.
     * @param args The vector containing all the input parameters.
     * @throws Exception
     */
    private void actionDelete(Vector args) throws Exception
    {
        String filePath = (String)args.elementAt(0);
        File file = new File(filePath);
        // Outside rollback, DELETE moves the file into a backup dir instead of deleting it, so it
        // can be restored. A missing file always throws, even during rollback.
        if(file.exists())
        {
            if(isRollBackProcessing)
            {
                AddOnCommands.actionDeleteFile(args);
            }
            else
            {
                //create backup
                backupFileToReplace(filePath);
            }
        }
        else
        {
            throw new Exception("Exception on method actionDelete method. The file (" + filePath + ") does not exists.");
        }
    }

    /**
     * Renames a file. Moves the file specified in the input list to the specified destination.
     * @param args The vector containing all the input parameters
     * @throws Exception
     */
    private void actionRenameTo(Vector args) throws Exception
    {
        // The reversal happens after the move and in place, so the caller sees (destination,
        // source) afterwards. The reversed arguments are recorded as a RENAME for rollback.
        AddOnCommands.actionRenameTo(args);
        if(!isRollBackProcessing)
        {
            AddOnImplementation.this.reverseVector(args);
            addUninstallationCommand(AddOnCommands.RENAME,args);
        }
    }

    /**
     * Stores the value specified in the input parameters in the CLASSPATH.
     * @param args The vector containing all the input parameters
     * @throws Exception
     */
    private void actionAddToClassPath(Vector args) throws Exception
    {
        String value = (String)args.elementAt(0);
        ClassPathManager.getInstance().addToClassPath(value);
        if (!isRollBackProcessing)
        {
            addUninstallationCommand(AddOnCommands.DELFCP,args);
        }
    }

    /**
     * Remove the value specified in the input parameters from the CLASSPATH.
     * @param args The vector containing all the input parameters
     * @throws Exception
     */
    private void actionRemoveFromClassPath(Vector args) throws Exception
    {
        String value = (String)args.elementAt(0);
        ClassPathManager.getInstance().removeFromClassPath(value);
        if (!isRollBackProcessing)
        {
            addUninstallationCommand(AddOnCommands.ADDTCP,args);
        }
    }

    /**
     * Executes the file specified in the parameters.
     * @param args The vector containing all the input parameters
     * @throws Exception
     */
    private void actionExecute(Vector args) throws Exception
    {
        AddOnCommands.actionExecute(args,this);
    }

    /**
     * Used to update and execute registry files.
     * @param args The vector containing all the input parameters
     * @throws Exception
     */
    private void actionRegister(Vector args) throws Exception
    {
        AddOnCommands.actionRegister(args,this);

        if (!isRollBackProcessing)
        {
            // The recorded REGISTER gets the opposite flag. new Boolean(String) is true only for
            // "true" in any case, so any other value is recorded as "true". args is changed after
            // the action has already used it.
            Boolean tempBool = new Boolean((String)args.elementAt(1));
            tempBool = new Boolean(!tempBool.booleanValue());
            args.setElementAt(String.valueOf(tempBool),1);
            addUninstallationCommand(AddOnCommands.REGISTER,args);
        }
    }

    /**
     * Makes a directory in the specified destination 
     * @param args The vector containing all the input parameters
     * @throws Exception
     */
    private void actionMakeDirectory(Vector args) throws Exception
    {
        //Delete directory added in rollback process only if the
        //directory was created by the current process
        boolean dirExited = new File((String)args.elementAt(0)).exists();

        AddOnCommands.actionMakeDirectory(args);
        // RMDIR is recorded only for a directory this call created, so rollback never removes a
        // directory that existed before.
        if (!isRollBackProcessing && dirExited != true)
        {
            addUninstallationCommand(AddOnCommands.RMDIR,args);
        }
    }

    /**
     * Makes a directory without logging it
     * @param args The vector containing all the input parameters
     * @throws Exception
     */
    private void actionMakeDirectoryNoLog(Vector args) throws Exception
    {
        AddOnCommands.actionMakeDirectory(args);
    }
    
    /**
     * Removes a directory and all its sub-directories.
     * @param args The vector containing all the input parameters
     * @throws Exception
     */
    private void actionDeleteDirectory(Vector args) throws Exception
    {
        if (!isRollBackProcessing)
        {
            String backupDir = getBackupDir();

            Vector argsc = new Vector();
            argsc.addElement((String)args.elementAt(0));
            argsc.addElement(backupDir);

            // The whole tree is copied to a fresh backup dir before the removal. The reversed
            // vector records a CPDIR that copies it back on rollback.
            AddOnCommands.actionCopyDir_Recursive(argsc, true);
            AddOnImplementation.this.reverseVector(argsc);
            addUninstallationCommand(AddOnCommands.CPDIR,argsc);
        }
        AddOnCommands.actionRemoveDir_Recursive(args, true);
    }

    /**
     * Add the element required to rollback a command. Depending on the state of the add-on 
     * installation, it will either contain the elements to be processed during installation
     * or uninstallation.
     * @param commandName The command to be processed in the rollback operation
     * @param cmdParams The parameters to be passed to the command to be processed during 
     * this operation.
     * @throws Exception
     */
    private void addUninstallationCommand(String commandName, Vector cmdParams) throws Exception
    {
        String cmdParamList = null;
        // The string is fed back to processScriptCommand during rollback, so it must keep the
        // command-separator and argument-delimiter layout that parseCommandLine and parseArguments
        // read.
        cmdParamList=commandName+AddOnCommands.COMMAND_SEPARATOR;
        for(int i=0;i<cmdParams.size();i++)
        {
            if(i>0) cmdParamList +=AddOnCommands.ARGS_DELIMETER;
            cmdParamList += cmdParams.elementAt(i);
        }
        
        // Commands recorded while pre-install.scp runs go to the separate preuninstallation list.
        // Every other script, including post-install.scp, feeds uninstallationCommands.
        if(!isRunningPreInstall)
        {
            // Each rollback command is inserted at the front, so the list replays newest first and
            // undoes actions in reverse order. For example, replacing an existing file records
            // RMDIR backup, then COPY backup→dest, then DELETE dest, and these replay as DELETE,
            // COPY, RMDIR.
            addOn.detail.fields.uninstallationCommands.insertElementAt(cmdParamList,0);
        }
        else
        {
            addOn.detail.fields.preuninstallationCommands.insertElementAt(cmdParamList,0);
        }
    }

    /**
     * Reverses the elements in a vector.
     * @param v The vector whose elements will be reversed.
     * @throws Exception
     */
    private void reverseVector(Vector v) throws Exception
    {
        // copyInto into a String[] requires every element to be a String. Any other type throws
        // ArrayStoreException.
        String[] arr = new String[v.size()];

        v.copyInto(arr);

        v.removeAllElements();

        for(int i=arr.length-1; i>=0; i--)
        {
            v.addElement(arr[i]);
        }
    }

    /**
     * Gets the string representation of an error message.
     * @param ex The exception to be converted to a string format.
     * @return The string representing the exception message.
     */
    private String getStackTraceString(Exception ex)
    {
        // If writing the stack trace fails, only the exception message is returned.
        String exMsg="";
        try
        {
            //Get String Stack trace message to record in the log file
            java.io.StringWriter sw = null;
            java.io.PrintWriter pw =null;
            sw = new java.io.StringWriter();
            pw = new java.io.PrintWriter(sw);
            ex.printStackTrace(pw);
            exMsg = sw.toString();
            pw.flush();
            pw.close();
            sw.close();
        }catch(Exception e)
        {
            exMsg = ex.getMessage();
        }
        return exMsg;
    }

    /**
     * Gets the add on backup directory. This directory is created for files that are being
     * replaces. This directory is created under the installation directory of the add-on.
     * @return The full path of the backup directory.
     * @throws Exception
     */
    private String getBackupDir() throws Exception
    {
        // backupCount is post-incremented, so the first backup dir of a detail file is
        // installationDirectory + "0" + separator, then "1", and so on. The directory is inside
        // installationDirectory only if that path ends with a separator.
        String backupDir = new String(addOn.detail.fields.installationDirectory + backupCount++ + File.separator);
        new File(backupDir).mkdir();

        Vector rollBargs = new Vector();
        rollBargs.addElement(backupDir);
        // Removing the backup dir is recorded before the commands that fill it. Because of front
        // insertion, it replays after they have restored their files.
        addUninstallationCommand(AddOnCommands.RMDIR,rollBargs);

        return backupDir;
    }

    /**
     * Peforms a rollback operation. This operation will depend on the current state of the application install/uninstall process.
     * @throws Exception
     */
    private void rollback() throws Exception
    {
        // This flag stays set for the rest of the current detail file. From here on, actions run
        // without making backups or recording further rollback commands.
        isRollBackProcessing = true;
        Vector rollbackFile = new Vector();

        // The pre-uninstall list is copied by inserting each entry at the front. This reverses its
        // newest-first order, so those commands replay oldest first.
        if(isRunningPreUninstall)
        {
            for(int i=0; i<addOn.detail.fields.preuninstallationCommands.size(); i++)
            {

                    rollbackFile.insertElementAt(addOn.detail.fields.preuninstallationCommands.elementAt(i),0);

            }
        }
        else
        {
            // This shares the stored vector rather than copying it. Commands run with
            // isRollBackProcessing set record nothing new, so the list is not changed while it is
            // replayed.
            rollbackFile = addOn.detail.fields.uninstallationCommands;
        }
        
        for(int i=0; i<rollbackFile.size(); i++)
        {
            // Every recorded command runs as active. Recorded lists never contain IFEXISTS, ELSE
            // or ENDIF.
            processScriptCommand((String)rollbackFile.elementAt(i),true);
        }
    }

    /**
     * Peforms a rollback operation after an exception has been thrown.
     * @param ex The exception thrown.
     * @param process The message to be logged in the log file.
     */
    private void rollbackAfterException(Exception ex, String process)
    {
        // This method never throws. The original error is logged whether or not the rollback
        // succeeds.
        String infoTrace = "The following error ocurred during the " + process + " process " + getStackTraceString(ex);
        String errorTrace = "";
        try
        {
            rollback();
            
            logError(infoTrace);
            logError("ROLLBACK EXECUTED SUCCESSFULY !!!");
        }catch( Exception e)
        {
            errorTrace = "The following error ocurred during the " + process + " ROLLBACK process: " + getStackTraceString(e);
            logError(infoTrace);
            logError(errorTrace);
            logError("ROLLBACK FAILED!!!");
        }
    }
}
