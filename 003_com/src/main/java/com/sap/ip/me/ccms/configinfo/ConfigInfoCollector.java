package com.sap.ip.me.ccms.configinfo;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.OutboundContainer;
import com.sap.ip.me.api.sync.OutboundContainerFactory;
import com.sap.ip.me.api.sync.SyncException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * <p>
 * This class knows how to create Config Info Outbound Container.
 *</p>
 */
class ConfigInfoCollector {
	
	//for logging
	private static final Trace trace = Trace.getInstance("MI/CCMS");
	private static final AppLog log = AppLog.getInstance("MI/CCMS");
	
	//the generated Outbound Container
	private OutboundContainer cont;
	
	//for easier access to these variables
	private String installDir = Configuration.getInstallationDirectory();
	/**
	 * Both directories are read once, when the collector is constructed.
	 */
	private String configDir = Configuration.getSettingsFolder();

	/**
	 * Creates an Outbound Container with Configuration informations.
	 */
	public static void createConfigInfoContainer() {

		trace.log(80, "Config Info: " +
			"Creating Outbound Container with Config Info...");
			
		//in case the Config Info Collector InboundProcessor is not already registered, do it now
		ConfigInfoCollectorInboundProcessor.registerItself();
			
		try {
			           
			//create the OutboundContainer
			OutboundContainer cont = OutboundContainerFactory.getInstance().createOutboundContainer(VisibilityType.USER_SHARED,
				ConfigInfoCollectorInboundProcessor.staticGetMethodName(), "R");
	       	
			//add DeviceId to identify the Device which send the container
			cont.addItem("DEVICE_ID",
							Configuration.getInstance().getProperty("MobileEngine.Sync.Deviceid"));
	            
			//the Collector class does the work       
			ConfigInfoCollector collector = new ConfigInfoCollector(cont);
			// File errors are caught inside this call. A missing file therefore still lets close()
			// send the items added before the failure. A SyncException or IllegalArgumentException
			// skips close() and the container is not sent.
			collector.addConfigInfoToContainer();
	            
			//send the Container to the backend
			cont.close();
		
		} catch (IllegalArgumentException e) {
			
			log.log(50, "Config Info: " +
				"Exception during creation of Outbound Container: " +
				e.getMessage());
			trace.logException(50, e, true);
		
		} catch (SyncException e) {
	   	
			log.log(50, "Config Info: " +
				"Exception during creation of Outbound Container: " +
				e.getMessage());
			trace.logException(50, e, true);
		
		} finally {
	   
			trace.log(80, "Config Info: " +
				"Finished.");
		}
	}
	
	/**
	 * Initializes the Collector with the container which should be 
	 * filled with Config Info.
	 *
	 * @param cont Outbound Container with Config Info
	 */
	public ConfigInfoCollector(OutboundContainer cont) {
		this.cont = cont;
	}
	
	/**
	 * Does the real job to fill the container with Config Info.
	 * Currently this info is:
	 * <ul> 
	 * 	<li>MobileEngine.config
	 * 	<li>*.uconfig
	 *  <li>listOfJars.txt, plus creme_listOfJars.txt on an NSIcom JVM
	 *  <li>launch icon on an NSIcom JVM, startup.bat otherwise
	 * </ul>
	 * @throws SyncException 
	 */
	public void addConfigInfoToContainer() throws SyncException {
		
		// The steps run in order, and the first FileNotFoundException or IOException ends
		// collection. For example, a missing listOfJars.txt means no startup.bat or NSIcom items
		// are added, but the MobileEngine.config and uconfig items already added stay. A
		// SyncException is not caught here and reaches createConfigInfoContainer.
		try {
		
			addMobileEngineConfig();
		
			addUserConfig();

			addListOfJars();
		
			// The comparison ignores case, so "NSIcom" and "nsicom" both take the NSIcom branch.
			if (Configuration.getJVMVendorName().equalsIgnoreCase
					("nsicom")) {
			
				//for the NSIcom JVM send this Config Info:
				addCremeListOfJars();

				addMobileEngineLnk();
		
			} else {
		
				//for all other JVMs only send startup.bat
				addStartupBat();
			}
		
		} catch (FileNotFoundException e) {
			log.log(60, "File not found during Config Info collection: " +
				e.getMessage());
			trace.log(50, "Config Info: " + e.getMessage());
			trace.logException(50, e, true);
		} catch (IOException e) {
			trace.log(50, "Config Info: " + e.getMessage());
			trace.logException(50, e, true);
		}
	}
	
	/**
	 * Reads the MobileEngine.config from the settings directory and writes it
	 * into the container -- one Item per property, Key and Values are separated.
	 *
	 * @throws FileNotFoundException in case MobileEngine.config is not found
	 * @throws IOException in case of other IO problems 
	 * @throws SyncException in case container can not be written 
	 */
	private void addMobileEngineConfig() throws FileNotFoundException, IOException, SyncException {
		
		//read MobileEngine.config
		Properties MobileEngineConfig = new Properties();
		File f = new File(configDir+File.separator+"MobileEngine.config");
		MobileEngineConfig.load(new FileInputStream(f));
		
		//walk through every Key inside the config and write it into the Container -- one Item per Key,
		//Key and Values separated
		Enumeration enumeration = MobileEngineConfig.propertyNames();
		// Numbering starts at 1, and a key and its value share an index, for example
		// MobileEngineConfigKey-3 with MobileEngineConfigValue-3. The order is that of the
		// Properties enumeration, not the order of lines in the file.
		int i = 1;
		
		while (enumeration.hasMoreElements()) {
			String key = (String)enumeration.nextElement();
			cont.addItem("MobileEngineConfigKey-"+i,key);
			cont.addItem("MobileEngineConfigValue-"+i,MobileEngineConfig.getProperty(key));
			i++;
		}
	}
	
	/**
	 * Reads the *.uconfig files from the settings directory and writes it
	 * into the container -- one Item per key and one per value.
	 * In the item name is the information which uconfig file this pair belongs to.
	 *
	 * @throws FileNotFoundException in case file(s) are not found
	 * @throws IOException in case of other IO problems 
	 * @throws SyncException in case container can not be written 
	 */
	private void addUserConfig() throws FileNotFoundException, IOException, SyncException {
	
		File currentFile = null;
		Properties UserConfig = null;
		String userName = null;

		
		//list files in settings directory
        File settingsFolder = new File(configDir);
        String[] files = settingsFolder.list();
        
        //check every file ending with "uconfig"
        for (int i = 0; i<files.length; i++) {
			// This matches any name ending in "uconfig", not only ".uconfig".
			if (files[i].endsWith("uconfig")) {
            	
				currentFile = new File(configDir+File.separator+files[i]);
				UserConfig = new Properties();
				UserConfig.load(new FileInputStream(currentFile));
		
				//walk through every Key inside the config and write it into the Container
				Enumeration enumeration = UserConfig.propertyNames();
		
				//for the item name: user info, part of the file name
				userName = files[i].substring(0,files[i].indexOf("."));
				// The user part of the item name is the file name up to its first dot, so
				// "u1.uconfig" gives "u1". The counter restarts at 1 for every file, so only this
				// part keeps the items of different files apart.
				int j = 1;
		
				while (enumeration.hasMoreElements()) {
					String key = (String)enumeration.nextElement();
					cont.addItem("UserConfigKey-"+userName+"-"+j,key);
					cont.addItem("UserConfigValue-"+userName+"-"+j,UserConfig.getProperty(key));
					j++;
				}	        	
        	}
        }   
	}

	/**
	 * Read the "listOfJars" txt file and writes it into the container -- one Item per ';'-separated entry.
	 *
	 * @throws FileNotFoundException in case file is not found
	 * @throws IOException in case of other IO problems 
	 * @throws SyncException in case container can not be written 
	 */
	private void addListOfJars() throws FileNotFoundException, IOException, SyncException {

		//open file and read it line by line
		File listOfJars = new File(installDir+File.separator+"listOfJars.txt");
		BufferedReader br = new BufferedReader(new FileReader(listOfJars));
		String line = null;
		
		while(true) {
			
			line = br.readLine();
			
			//stop as soon as there is no line any more
			if (line == null) {
				break;
			}
			
			//split line and sort it into an item per entry
			StringTokenizer st = new StringTokenizer(line,";");
			// The index restarts at 1 on every line. StringTokenizer skips empty entries, so
			// "a.jar;;b.jar" yields only items -1 and -2.
			int i = 1;
			String token = null;
			
			while (st.hasMoreElements()) {
				token = st.nextToken();
				cont.addItem("normal_listOfJars.txt-"+i,token);
				i++;
			}			
		}
		br.close();
	}

	/**
	 * Read the "creme_listOfJars" txt file and writes it into the container -- one Item per ';'-separated entry.
	 *
	 * @throws FileNotFoundException in case file is not found
	 * @throws IOException in case of other IO problems 
	 * @throws SyncException in case container can not be written 
	 */
	private void addCremeListOfJars() throws FileNotFoundException, IOException, SyncException {

		//open file and read it line by line
		File creme_listOfJars = new File(installDir+File.separator+"creme_listOfJars.txt");
		BufferedReader br = new BufferedReader(new FileReader(creme_listOfJars));
		String line = null;
		
		while(true) {
			
			line = br.readLine();
			
			//stop as soon as there is no line any more
			if (line == null) {
				break;
			}
			
			//split line and sort it into an item per entry
			StringTokenizer st = new StringTokenizer(line,";");
			// The same numbering as in addListOfJars applies: it restarts at 1 per line and skips
			// empty entries between consecutive ';'.
			int i = 1;
			String token = null;
			
			while (st.hasMoreElements()) {
				token = st.nextToken();
				cont.addItem("creme_listOfJars.txt-"+i,token);
				i++;
			}			
		}
		br.close();
	}

	/**
	 * Read the Link (icon) to start MobileEngine from the Start menu,
	 * needed on the NSIcom JVM -- only the first line is sent.
	 *
	 * @throws FileNotFoundException in case file is not found
	 * @throws IOException in case of other IO problems 
	 * @throws SyncException in case container can not be written 
	 */
	private void addMobileEngineLnk() throws FileNotFoundException, IOException, SyncException {

		//read the StartUp directory from the Configuration, if not there, default values are used
		String startupDir = Configuration.getInstance().
			getProperty("MobileEngine.MobileEngineLnkDirectory");
		
		//if value is not configured use default values 
		if (startupDir == null) {
			
			//if MobileEngine is running on Tomcat
			if (Configuration.getMERuntime().equalsIgnoreCase
				("tomcat")) {

				// This default is used only when MobileEngineLnkDirectory is not configured, and
				// it depends only on the runtime: Tomcat gets StartUp, every other runtime gets
				// Start Menu.
				startupDir = File.separator+"Windows"+File.separator+"StartUp";
			
			//default startup directory otherwise
			} else {
			
					startupDir = File.separator+"Windows"+File.separator+"Start Menu";
			}	
		}
			
		//open file and read the first line
		File MobileEngineLnk = new File(startupDir+File.separator+"MobileEngine.lnk");
		BufferedReader br = new BufferedReader(new FileReader(MobileEngineLnk));
		String line = null;
		
		// Only the first line is sent. Any further lines of the link file are ignored.
		line = br.readLine();
		cont.addItem("MobileEngineLnk",line);		
		br.close();
	}

	/**
	 * Read the startup.bat as source for MobileEngine Config Info -- one Item per line.
	 *
	 * @throws FileNotFoundException in case file is not found
	 * @throws IOException in case of other IO problems 
	 * @throws SyncException in case container can not be written 
	 */
	private void addStartupBat() throws FileNotFoundException, IOException, SyncException {

		//open file and read it line by line
		File startupBat = new File(installDir+File.separator+"startup.bat");
		BufferedReader br = new BufferedReader(new FileReader(startupBat));
		String line = null;
		// Numbering starts at 1 and follows file order. Every line, including empty ones, gets its
		// own item.
		int i = 1;
		
		while(true) {
			
			line = br.readLine();
			
			//stop as soon as there is no line any more
			if (line == null) {
				break;
			}
			
			cont.addItem("startup.bat-"+i,line);
			i++;
		}
		br.close();
	}	
}
