package com.sap.ip.mi.ci;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.apps.jsp.Home;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.CommunicationServer;
import com.sap.ip.me.core.MobileSolutionDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 *   This class provides functions to start the client installer.
 *   
 *   The method startClientInstaller executes the call to the
 *   bundled java.exe (launcher) to execute the client installer.
 */
public class ClientInstallerStarter
{
	// ------------------------------------------------
	// - private members
	// ------------------------------------------------
	private static final String MI_CLIENTINSTALLER_COMPONENT = "MI/ClientInstaller";

	// ------------------------------------------------
	// - Public members
	// ------------------------------------------------
	/** Placeholder for the MI home directory in configuration values. */
	public static final String MI_HOME_PLACEHOLDER = "%MI_HOME%";
	public static final String JAVA_EXE_PLACEHOLDER = "%JAVA_EXE%";
	public static final String CI_HOME_PLACEHOLDER = "%CI_HOME%";
    
	/** Key for MI Client Installer Home directory */
	public static final String KEY_CI_HOME = "MI.ClientInstaller.Home";

	private static final String KEY_JAVA_EXECUTABLE = "MI.ClientInstaller.JavaExecutable";
	private static final String KEY_JAVA_HOME = "MI.ClientInstaller.JavaHome";
    
	/** key for MI client installer command line */
	private static final String KEY_CI_COMMAND_LINE = "MI.ClientInstaller.StaticCommandLine";
    
	/** key for reading the MI Home directory from configuration */
	private static final String KEY_MI_HOME = "MI.Home";

	/** Key for MI Client Installer communication */
	private static final String KEY_COMMUNICATIONPORT = "MI.CommunicationServer.Port";
	private static final String KEY_MI_EXECUTABLE = "MI.Executable";
	private static final String KEY_MI_COMMAND_LINE = "MI.StaticCommandLine";

	private static final String KEY_ARCHIVE_PREFIX = "MI.ClientInstaller.Archives.";
    
	private static String miHome = Configuration.getInstallationDirectory();
	private static String CI_HOME = null;
	private static String javaexe = null;

	// ------------------------------------------------
	// - Private interface
	// ------------------------------------------------

	/**
	 *   Returns the java executable for the client installer.
	 *   The configured value is used if it exists, either as is or
	 *   relative to the java home; otherwise java.exe or CrEme.exe
	 *   in the bin folder of the java home. The result is cached;
	 *   an empty string means nothing was found.
	 */
	private static String getJavaExecutable()
	{
		if (javaexe != null)
			return javaexe;
            
		Trace trace = Trace.getInstance(MI_CLIENTINSTALLER_COMPONENT);
		Configuration config = Configuration.getInstance();
        
		String exestring =
			config.getProperty(KEY_JAVA_EXECUTABLE);
		trace.log(90,
			"Get java executable using executable string ''{0}''",
			exestring);
		String javahome = getJavaHome();
		if (javahome.endsWith("/") || javahome.endsWith("\\"))
			javahome = javahome.substring(0, javahome.length() - 1);
		trace.log(90,
			"Get java executable using java home ''{0}''",
			javahome);
              
		if (exestring != null)
		{
			File f = new File(exestring);
			if ((f.exists()))
			{
				javaexe = exestring;
				trace.log(90,
					"Use java executable ''{0}'' (completely out of configuration)",
					javaexe);
				return exestring;
			} 
			else
			{
				trace.log(90,
					"-- ''{0}'' does not exist",
					f.getAbsolutePath());
                    
				StringBuffer sb = new StringBuffer();
				sb.append(javahome).append(File.separatorChar).append(
					exestring);
				f = new File(sb.toString());
				if (f.exists())
				{
					javaexe = f.getAbsolutePath();
					trace.log(90,
						"Use java executable ''{0}'' (partly out of configuration)",
						javaexe);
					return javaexe;
				} else
				{
					trace.log(90,
						"-- ''{0}'' does not exist",
						f.getAbsolutePath());
				}
			}
		}
		// if exe string is not set or not found, we take java home
		StringBuffer sb = new StringBuffer();
		sb.append(javahome).append(File.separatorChar).append("bin");
		sb.append(File.separatorChar).append("java.exe");
		File f = new File(sb.toString());
		if (f.exists())
		{
			javaexe = f.getAbsolutePath();
			trace.log(90,
				"Use java executable ''{0}'' (win32 case)",
				javaexe);
			return javaexe;
		} else
			trace.log(90,
				"-- ''{0}'' does not exist",
				f.getAbsolutePath());
		sb = new StringBuffer();
		sb.append(javahome).append(File.separatorChar).append("bin");
		sb.append(File.separatorChar).append("CrEme.exe");
		f = new File(sb.toString());
		if (f.exists())
		{
			javaexe = f.getAbsolutePath();
			trace.log(90,
				"Use java executable ''{0}'' (creme case)",
				javaexe);
			return javaexe;
		} else
			trace.log(90,
				"-- ''{0}'' does not exist",
				f.getAbsolutePath());
		javaexe = "";
		return javaexe;
	}

	public static String getClientInstallerHome()
	{
		if (CI_HOME == null)
		{
			CI_HOME = 
				Configuration.getInstance().
				getProperty(KEY_CI_HOME, "");
			if (CI_HOME.length() == 0)
			{
				CI_HOME = 
					new StringBuffer().append(Configuration.
					getInstallationDirectory()).
					append("/bin/ci").
					toString();
			}
			if (CI_HOME.startsWith(MI_HOME_PLACEHOLDER))
				CI_HOME = new StringBuffer().append(miHome).append(
					CI_HOME.substring(MI_HOME_PLACEHOLDER.length())).
					toString();
			CI_HOME = CI_HOME.replace('/', File.separatorChar);
        	
			File f = new File(CI_HOME);
			if (!f.exists())
				f.mkdirs();            	
		}
		return CI_HOME;
	}

	public static String getJavaHome()
	{
		return System.getProperty("java.home");
	}

	// ------------------------------------------------
	// - Public interface
	// ------------------------------------------------
	/**
	 *   Starts the client installer.
	 */
	public static int startClientInstaller()
	{
		String runtime = Configuration.getInstance().getProperty("Runtime");
		if ("tomcat".equalsIgnoreCase(runtime)){
			Home.INSTALLATION_STARTED = true;
		}

		int result = 0;
		Trace trace = Trace.getInstance(MI_CLIENTINSTALLER_COMPONENT);
		Configuration config = Configuration.getInstance();
        
		// determine client installer home
		String ciHome = ClientInstallerStarter.getClientInstallerHome();
		String executable = 
			replacePlaceholders(getJavaExecutable());

		if (executable.length() == 0)
		{
			trace.log(60,
				"Client installer is not configured"); 
		}

		// setting command line
		StringBuffer command = new StringBuffer(256);
		command.append(
			replacePlaceholders(config.getProperty(
			KEY_CI_COMMAND_LINE, ""))).
			append(" ");
		// control debug output
		command.append(" -debug ");

		try
		{
			writeParameterFile(ciHome, executable, command.toString());

			trace.log(80,
				"Call Native Starter with executable ''{0}'' and command ''{1}''",
				executable, command.toString());

			// execute
			result =
				NativeStarter.executeCommand(
				executable,
				command.toString());
		} 
		catch (UnsatisfiedLinkError error)
		{
			trace.logException(
				50,
				"Cannot execute client installer",
				error,
				true);
			System.err.println("Cannot execute Client Installer");
			result = -1;
		} catch (Exception error)
		{
			trace.logException(
				50,
				"Cannot execute client installer",
				error,
				true);
			System.out.println("Cannot execute Client Installer");
			result = -1;
		}
        
		return result;
	} // start client Installer
    
    /**
	 *   return the maximum out of two ints
	 */
	private static int getMax (int a, int b)
    {
        if (a < b)  
        {
            return b;
        }
        return a;       
    }
    
	private static void writeParameterFile(
		String rootfolder,
		String executable,
		String command)
		throws IOException
	{

		File f = new File(rootfolder, "CIParams.properties");
        	
		// persist properties
		Properties props = new Properties();
        	
		// write archive names
		MobileSolutionDescriptor[] msds =
			ApplicationManager.getInstance().getMobileSolutionDescriptors();
		for (int i = 0; i < msds.length; i++)
		{
			if (!msds[i].isClientInstallerArchive())
				continue;
			if (msds[i].isIncomplete() && !msds[i].isFailed())
			{
				// get filename
				String[] files = msds[i].getInstalledFiles();
				String filename = "";
				for (int j = 0; j < files.length; j++)
				{
					if (files[j].toLowerCase().endsWith(".zip"))
					{
						String filenameIn = files[j];
                        // strip the path, whichever separator is used
                        int lastIndex1 = filenameIn.lastIndexOf(File.separatorChar);
                        int lastIndex2 = filenameIn.lastIndexOf("/");
						int lastIndex3 = filenameIn.lastIndexOf("\\");
                        int lastIndex1a2=getMax(lastIndex1, lastIndex2);
                        int lastIndex = getMax(lastIndex1a2, lastIndex3);                        
						filename = filenameIn.substring(lastIndex + 1);
                        
						Trace trace = Trace.getInstance(MI_CLIENTINSTALLER_COMPONENT);
						trace.log(filename+" "+lastIndex+" "+filenameIn);
						break;
					}
				}
				props.put(KEY_ARCHIVE_PREFIX + String.valueOf(i) +
				          "." + msds[i].getName() +
				          "." + msds[i].getVersion(), 
				          filename);
			}
		}

		// other properties
		Configuration config = Configuration.getInstance();
		props.put("MI.ClientInstaller.RetryWaitingTime",
		          config.getProperty("MI.ClientInstaller.RetryWaitingTime", "5000"));
		props.put("MI.ClientInstaller.NumberOfRetries",
		          config.getProperty("MI.ClientInstaller.NumberOfRetries", "0"));
		props.put("MI.ClientInstaller.DisableIgnoreError",
		          config.getProperty("MI.ClientInstaller.DisableIgnoreError", "false"));
		props.put(KEY_CI_COMMAND_LINE, command);
		props.put(KEY_CI_HOME, ClientInstallerStarter.getClientInstallerHome());
		props.put(KEY_COMMUNICATIONPORT,
			String.valueOf(CommunicationServer.getPort()));
		props.put(KEY_JAVA_EXECUTABLE, ClientInstallerStarter.getJavaExecutable());
		props.put(KEY_JAVA_HOME, ClientInstallerStarter.getJavaHome());
		props.put(KEY_MI_COMMAND_LINE,
			replacePlaceholders(config.getProperty(KEY_MI_COMMAND_LINE, "")));
		props.put(KEY_MI_EXECUTABLE,
			replacePlaceholders(config.getProperty(KEY_MI_EXECUTABLE, "")));
		props.put(KEY_MI_HOME, Configuration.getInstallationDirectory());
		props.save(new FileOutputStream(f),
			"MI Client Installer Parameter list, do not edit this file manually");

	}
       
	/**
	 *   Replaces the %MI_HOME%, %CI_HOME% and %JAVA_EXE% placeholders
	 *   in the given string with the MI home directory, the client
	 *   installer home directory and the java executable, and converts
	 *   "/" to the platform file separator ("\/" becomes "/").
	 */
	private static String replacePlaceholders(String s){
		if (s == null || s.length() < MI_HOME_PLACEHOLDER.length())
			return  s;

		StringBuffer sb = new StringBuffer(s.length() * 2);

		String remains;
		int copyStartIndex = 0;
		int placeholderIndex = s.indexOf((int)'%');
		while (placeholderIndex != -1){
			remains = s.substring(placeholderIndex);
			if (remains.startsWith(MI_HOME_PLACEHOLDER)){
				sb.append(s.substring(copyStartIndex, placeholderIndex));
				sb.append(Configuration.getInstallationDirectory());
				copyStartIndex = placeholderIndex + MI_HOME_PLACEHOLDER.length();
			} else if (remains.startsWith(CI_HOME_PLACEHOLDER)){
				sb.append(s.substring(copyStartIndex, placeholderIndex));
				sb.append(ClientInstallerStarter.getClientInstallerHome());
				copyStartIndex = placeholderIndex + CI_HOME_PLACEHOLDER.length();
			} else if (remains.startsWith(JAVA_EXE_PLACEHOLDER)){
				sb.append(s.substring(copyStartIndex, placeholderIndex));
				sb.append(ClientInstallerStarter.getJavaExecutable());
				copyStartIndex = placeholderIndex + JAVA_EXE_PLACEHOLDER.length();
			} else
				placeholderIndex++;
			placeholderIndex = s.indexOf((int)'%', Math.max(copyStartIndex, placeholderIndex));
		}
		if (copyStartIndex < s.length())
			sb.append(s.substring(copyStartIndex));		

		//modify the string so file separators match platforms
		int counter = 0;
		int modcount = 0;		
		while (counter < sb.length()){
			if (sb.charAt(counter) == '\\')
				if (counter + 1 < sb.length() && sb.charAt(counter + 1) == '/'){					
					sb.setCharAt(modcount, '/'); //change \/ to /
					counter++;
				} else
					sb.setCharAt(modcount, sb.charAt(counter));
			else if (sb.charAt(counter) == '/')
				sb.setCharAt(modcount, File.separatorChar);
			else
				sb.setCharAt(modcount, sb.charAt(counter));
			modcount++;
			counter++;
		}
		sb.setLength(modcount); //shorten buffer
		return sb.toString();		
	}
}
