/*
 * Builds an installation image by running a fixed sequence of steps: one synchronisation round for
 * applications, one for the initial data download, configuration for setup creation, template
 * delivery, a database backup, and then completion. Each step runs by constructing an activity
 * object, and the object is not kept afterwards. Status changes go to the backend through
 * setImageStatus. Each call opens the image's JCo connection, runs MEREP_MPC_IMAGE_UPDATE_STATUS
 * and closes the connection. As part of the configuration step, preparePathsForDelivery rewrites
 * listOfJars.txt so that paths under the MobileEngine location start with %ME_HOME% and use
 * backslashes.
 */
package com.sap.ip.me.insttoolkit.session;

import com.sap.ip.me.insttoolkit.ImageCreationStatus;
import com.sap.ip.me.insttoolkit.InstallationImage;
import com.sap.ip.me.insttoolkit.events.ImageCreationEvent;
import com.sap.ip.me.webconsole.JCoConnection;
import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Manages the actual process of creation an installation image.
 */
public class ImageCreationSession {
	/**
	 * Name of the remote function that setImageStatus runs; createFunction upper-cases the name
	 * before looking it up.
	 */
	private static final String BAPI_UPDATE_IMAGE_STATUS = "MEREP_MPC_IMAGE_UPDATE_STATUS";
	
	InstallationImage image;
	/**
	 * Raw list of ImageCreationEvent objects filled by addEvent; getEvents hands out this same
	 * list, so callers see later additions.
	 */
	ArrayList events;
	

	public ImageCreationSession(InstallationImage anInstallationImage) {
		image = anInstallationImage;
		events = new ArrayList();
	}
	
	protected void downloadMI() {
		
	}
	
	private IRepository getJCORepository() {
		return JCoConnection.getJcoRepository();
	}
	
	protected void installMI(InstallationImage anInstallationImage) {
		new ActivityInstallMiByMaster(image);
	}
	
	private String getSetupLocation() {
		return "";
	}
	
	private String getMIInstallDir() {
		return "";
	}
	
	public Collection getEvents() {
		return events;
	}
	
	public void addEvent(ImageCreationEvent event) {
		events.add(event);
	}
	
	  
	 /**
	  * Starts the installation image creation process. 
	  */
	 public void run() {
	         // Statuses are sent before the steps they describe, and COMPLETED only after the
	         // backup. If any step throws, the later steps and the COMPLETED update do not run.
	         synchronizeForApplications(image);
	         synchronizeForInitialDataDownload(image);
	         prepareSettingsForSetupCreation(image);
	         deliverTemplateInstallation(image);
	         createDatabaseBackup(image);
	         complete(image);
	 }
	 
	 private void deliverTemplateInstallation(InstallationImage image) {
	    new ActivityDeliverTemplate(image);
	 }
	 
	 private void prepareSettingsForSetupCreation(InstallationImage image) {
	     setImageStatus(image, ImageCreationStatus.SET_CONFIG);
	     new ActivityModifyMobileEngineConfigForSetup(image);
	     preparePathsForDelivery(image);
	 }
	
	 private void prepareSettings(InstallationImage image) {
	     setImageStatus(image, ImageCreationStatus.SET_CONFIG);
	     new ActivityModifyMobileEngineConfigForInstallationServer(image);
	 }
	       
	 private void createDatabaseBackup(InstallationImage image) {
	     new ActivityCreateSapDBBackup(image);
	 }
	  
	 private void createDatabaseInstance(InstallationImage image) {
	     new ActivityCreateDBInstance(image);
	 }
	 
	private void synchronizeForInitialDataDownload(InstallationImage anInstallationImage) {
	     setImageStatus(anInstallationImage, ImageCreationStatus.SYNCHRONISING);
	     // Same activity as synchronizeForApplications, but constructed with the argument 10
	     // instead of 1.
	     new ActivitySynchronisation(anInstallationImage, new Integer(10));
	}
	
	private void synchronizeForApplications(InstallationImage anInstallationImage) {
		 setImageStatus(anInstallationImage, ImageCreationStatus.SYNCHRONISING);
	     new ActivitySynchronisation(anInstallationImage, new Integer(1));
	}
	
	private void repairInstallation(InstallationImage anInstallationImage, Object context) {
		
	}
	
	private void complete(InstallationImage image) {
		  setImageStatus(image, ImageCreationStatus.COMPLETED);	
	}
	 
	 /**
	  * Reads the whole file, joining lines with the platform line separator, and then deletes it.
	  * The text is then rewritten and written back to the same path. For a location C:\ME and a
	  * line C:\ME\lib\a.jar, both are first turned into forward-slash form (C:/ME,
	  * C:/ME/lib/a.jar). The match then gives %ME_HOME%/lib/a.jar, and the final slash swap gives
	  * %ME_HOME%\lib\a.jar. Converting both sides to forward slashes first lets a location written
	  * with either separator match.
	  */
	 private void preparePathsForDelivery(InstallationImage image) {
	     BufferedReader input = null;
	     BufferedWriter writer = null;
	     StringBuffer contents = null;
	     contents = new StringBuffer();
	     File file = null;
	     boolean readOk = false;
	     //Read the content of listOfJars.txt
	     try {
	         file = new File(getListOfJarsLocation(image));
	                 input = null;
	         input = new BufferedReader(new FileReader(file));
	         String line = null;
	         while ((line = input.readLine()) != null) {
	             contents.append(line);
	           contents.append(System.getProperty("line.separator"));
	         }
	         readOk = true;
	     } catch (FileNotFoundException ex) {
	         ex.printStackTrace();
	     } catch (IOException ex) {
	         ex.printStackTrace();
	     } finally {
	       try {
	         if (input != null) {
	           input.close();
	         }
	         // The file is deleted only when it was read completely. The write below then
	         // recreates it from what was read.
	         if(file!=null && readOk) file.delete();
	       } catch (IOException ex) {
	           ex.printStackTrace();
	       }
	     }       
	     // When the read failed, the file was not deleted and nothing is written, so the file
	     // stays as it was.
	     if (!readOk) return;
	     String listOfJarsContent = contents.toString();
	     //Change the paths
	     String regExp = ToolkitConfiguration.mobileEngineLocation(image);
	     regExp = replaceBackslashes(regExp);
	     listOfJarsContent = replaceBackslashes(listOfJarsContent);
	     listOfJarsContent = replace(listOfJarsContent, regExp, "%ME_HOME%");
	     String newListOfJarsContent = replaceSlashes(listOfJarsContent);
	     //Write the changed content into the file
	     try {
	         // FileWriter creates the file again, since it was deleted after the successful read.
	         file = new File(getListOfJarsLocation(image));
	         writer = new BufferedWriter(new FileWriter(file));
	         writer.write(newListOfJarsContent);
	         
	     } catch (IOException e) {
	         e.printStackTrace();
	     } finally {
	       try {
	         if (writer != null) {
	           writer.close();
	         }
	       } catch (IOException ex) {
	           ex.printStackTrace();
	       }
	     }
	 }
	 
	 /**
	  * The path mixes a backslash after the drive with forward slashes; for example, image IMG1
	  * gives C:\IMAGES/IMG1/SAP/MobileInfrastructure/listOfJars.txt.
	  */
	 private String getListOfJarsLocation(InstallationImage image) {
	     return new StringBuffer() 
	         .append("C:\\IMAGES/")
	         .append(image.getName())
	         .append("/").append("SAP")
	         .append("/").append("MobileInfrastructure")
	         .append("/listOfJars.txt")
	         .toString(); 
	 }
	
	 /**
	  * Any failure, including a null function from createFunction, which makes
	  * getImportParameterList throw, is caught here. The exception is printed, and if the function
	  * had been built, its XML is written to /temp/logs/jcoLog.xml. The connection is closed in
	  * finally only if it was obtained. This method does not change the status stored on the image
	  * object itself.
	  */
	 private void setImageStatus(InstallationImage image, ImageCreationStatus status) {
	     JCoConnection jcoConnection = null;
	     JCO.Client jcoClient = null;
	     JCO.Function jcoFunction = null;
	     JCO.ParameterList jcoImportParameterList = null;
	     JCO.Structure jcoStructureInstallationImage = null;
	     
	     try {
	         jcoConnection = image.getConnection();        
	         jcoConnection.open();
	         jcoClient = jcoConnection.getJCoClient();    
	         
	         jcoFunction = createFunction(BAPI_UPDATE_IMAGE_STATUS);
	         jcoImportParameterList = jcoFunction.getImportParameterList(); 
	         jcoImportParameterList.setValue(image.getName(),"I_IMAGE_NAME");
	         jcoImportParameterList.setValue(status.toString(), "I_IMAGE_STATUS");
	         
	         jcoClient.execute(jcoFunction);  
	     } catch(Exception e) {
	         if (jcoFunction != null) {
	             jcoFunction.writeXML("/temp/logs/jcoLog.xml");
	         }
	         e.printStackTrace();
	     } finally {
	       if(null != jcoConnection) {
	           jcoConnection.close();
	       }        
	     }
	 }
	 
	/**
	 * Returns null when the repository has no template for the name. Any exception from the lookup
	 * is replaced by a plain Exception with a fixed message, so the original cause is not passed
	 * on.
	 */
	public JCO.Function createFunction(String name) throws Exception {
	    try {
	        IRepository jcoRepository = getJCORepository();
	        IFunctionTemplate ft = jcoRepository.getFunctionTemplate(name.toUpperCase());
	        if(ft == null)
	          return null;
	        return ft.getFunction();
	    }
	    catch(Exception ex) {
	        throw new Exception("Problem retrieving JCO.Function object.");
	    }
	}
    
 private String replaceBackslashes(String input) {
     return input.replace('\\','/');
 }
 
 private String replaceSlashes(String input) {
     return input.replace('/','\\');
 }
       
    /**
     * Literal substring replacement, not a regular expression. Each pass takes the first match in
     * the rebuilt string and rescans it from the start. For example, replace("a/x/b/x", "/x", "%")
     * gives "a%/b/x" and then "a%/b%". A match at index 0 leaves the prefix empty.
     */
    public static String replace(String input, String regExp, 
                                                      String replaceString){
         int regExpLenght = regExp.length();         
         while(input.indexOf(regExp) > -1) {                                        
             String buffer = "";                                   
             int start = input.indexOf(regExp);              
             if (start>0){
                 buffer = input.substring(0,start);
             }
             String rest = input.substring(start+regExpLenght);                        
             input = buffer + replaceString + rest ;                                
         }          
         return input;     
     }

    public static void main(String[] args) {

    }
 
}
