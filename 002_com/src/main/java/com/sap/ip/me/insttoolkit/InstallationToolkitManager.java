/*
 * Calls remote function modules over a JCo connection taken from the HTTP session to list, look up
 * and update installation images, and publishes created or finished images as text messages on a
 * JMS topic. Every constructor call stores the new instance in a static field that getInstance
 * returns, so all callers share the most recently built manager. lookUpImages(), lookUpImage,
 * finishImage and setImageStatus follow one pattern: open the connection, build a function from
 * its repository template, set import values, execute, read exports, and close in finally.
 * createImage instead hands the image to ProcessCreateEmptyImageWithPersistence and then publishes
 * it. Failures are printed rather than thrown, and the method returns whatever image or list it
 * has built so far.
 */
package com.sap.ip.me.insttoolkit;

import com.sap.ip.me.insttoolkit.session.LogLevel;
import com.sap.ip.me.insttoolkit.session.ProcessCreateEmptyImageWithPersistence;
import com.sap.ip.me.webconsole.JCoConnection;
import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import javax.jms.JMSException;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.servlet.http.HttpServletRequest;

public class InstallationToolkitManager {
	
	
	private static final String BAPI_CREATE_INSTALLATION_IMAGE				= "MEREP_MPC_CREATE_IMAGE_DEVID";
	/**
	 * These names are passed to createFunction, which upper-cases them before looking up the
	 * repository template.
	 */
	private static final String BAPI_LOOKUP_IMAGE							= "MEREP_MPC_IMAGE_INFO";
	private static final String BAPI_LOOKUP_ALL_IMAGES				= "MEREP_MPC_CREATED_IMAGES_INFO";
	private static final String BAPI_UPDATE_IMAGE_STATUS							= "MEREP_MPC_IMAGE_UPDATE_STATUS";
	/**
	 * JCO connection taken from the HTTP session.
	 */
	JCoConnection				connection;
	/**
	 * The JMS topic and session used to publish image messages.
	 */
	Topic topic;
	/**
	 * Together with topic, this must be non-null before createImage or finishImage publishes; the
	 * request-only constructor leaves both null.
	 */
	TopicSession session;
	/**
	 * Holds the last instance constructed and is shared by all requests; getInstance returns null
	 * until a constructor has run.
	 */
	private static InstallationToolkitManager manager;
	public static InstallationToolkitManager getInstance() {
		return manager;
	}
	
	/**
	 * Constructs instance of this class.
	 */
	public InstallationToolkitManager(Topic topic, TopicSession session, HttpServletRequest request) {
		// getSession() returns the current session or creates one; if the "CON" attribute is
		// absent, connection stays null and each later open() fails inside the callers' catch
		// blocks.
		connection = (JCoConnection)  request.getSession().getAttribute("CON");
		// Overwrites any earlier instance, so getInstance now returns this one.
		manager = this;
		this.topic = topic;
		this.session = session;
	}
	
	/**
	 * Creates instance of this class without a JMS topic and session.
	 * 
	 * @param req The HTTP request whose session holds the JCO connection.
	 */
	public InstallationToolkitManager(HttpServletRequest req) {
		this(null, null, req);
	}

	public Collection lookUpImages(String userName) throws InstallationToolkitException {
		try {
			ArrayList result = new ArrayList();
			return result;
		} catch (Exception e) {
			throw new InstallationToolkitException();
		}
	}

	   /**
	    * Executes the all-images function with no import values and maps each row of table
	    * E_INST_IMG_TAB to an InstallationImage; on failure, the rows read before it are still
	    * sorted and returned.
	    */
	   public Collection lookUpImages() throws InstallationToolkitException
	   {
	        JCoConnection jcoConnection           = null;
	        JCO.Client jcoClient                  = null;
	        JCO.Function jcoFunction              = null;
	        JCO.ParameterList jcoExportParameterList = null;
	        JCO.Table jcoImagesTable = null;
	        InstallationImage image = null;
	        ArrayList resultList  =new ArrayList();
	        
	        try
		    {
	        	jcoConnection         = getJCOClient();
				jcoConnection.open();
				jcoClient = jcoConnection.getJCoClient();
				// createFunction returns null when the repository has no template of that name.
				jcoFunction = createFunction(BAPI_LOOKUP_ALL_IMAGES);
				
				jcoClient.execute(jcoFunction);
				jcoImagesTable = ((JCO.Record)jcoFunction.getTableParameterList()).getTable("E_INST_IMG_TAB");
				int length = jcoImagesTable.getNumRows();
				
				for (int i=0; i<length; i++)
				{
					image = new InstallationImage();
					// Moves the table cursor so the getString calls below read row i.
					jcoImagesTable.setRow(i);
					image.setName(jcoImagesTable.getString("IMAGE_NAME"));
					image.setImageType(ImageType.get(jcoImagesTable.getString("IMAGE_TYPE")));
					image.setUserName(jcoImagesTable.getString("IMAGE_USER"));
					image.setAdministratorName(jcoImagesTable.getString("CREATE_USER"));
					image.setCreationDate(jcoImagesTable.getString("CREATE_DAT"));
					image.setCreationTime(jcoImagesTable.getString("CREATE_TIME"));
					image.setDeviceId(jcoImagesTable.getString("TMPDEVID"));
					image.setMi(jcoImagesTable.getString("MI_NAME"));
					image.setMiVersion(jcoImagesTable.getString("MI_VERSION"));
					image.setMwb(jcoImagesTable.getString("MW_NAME"));
					image.setMwbVersion(jcoImagesTable.getString("MW_VERSION"));
					image.setStatus(ImageCreationStatus.fromString(jcoImagesTable.getString("MI_NAMESPACE")));
					// True only when the column holds exactly "X"; any other value, including
					// blank, gives false.
					image.setRemoveDatabaseAfterImageCreation(jcoImagesTable.getString("REMOVEDB").equals("X"));
					image.setLogLevel(LogLevel.fromString(jcoImagesTable.getString("LOGLEVEL")));
					
					resultList.add(image);
				}
			
		    }
		    catch (Exception e)
		    {
		    	if (jcoFunction != null)
		    	{
		    		// Only reached once a function exists, and dumps its parameters to this file
		    		// to help diagnose the failure.
		    		jcoFunction.writeXML("/temp/logs/jcoLog.xml");
		    	}
		    	e.printStackTrace();
		    }
		    finally
		    {
		    	if(null!=jcoConnection)
		    	{
		    		// Runs on both success and failure, so the session connection is always closed
		    		// before the method returns.
		    		jcoConnection.close();
		    	}
		    }  
		
		    // Runs after finally, so even a partial list is ordered; for example, "Beta" sorts
		    // before "alpha" because 'B' (66) precedes 'a' (97).
		    Collections.sort(resultList, new ImageSorter());
		    
		    return resultList;
	   }

   /**
    * Inner class that orders images by name using case-sensitive String.compareTo; a null name in
    * the first argument throws NullPointerException.
    */
   public class ImageSorter implements Comparator {
      public int compare(Object first, Object second) {
         InstallationImage image1 = (InstallationImage) first;
         InstallationImage image2 = (InstallationImage) second;
         return image1.getName().compareTo(image2.getName());
      }
   }
	public Collection lookUpImages(ImageType imageType) throws InstallationToolkitException {
		try {
			ArrayList result = new ArrayList();
			return result;
		} catch (Exception e) {
			throw new InstallationToolkitException();
		}
	}
	
	public Collection lookUpImages(String userName, String imageType) throws InstallationToolkitException {
		try {
			ArrayList result = new ArrayList();
			return result;
		} catch (Exception e) {
			throw new InstallationToolkitException();
		}
	}
	/**
	 * Builds an image from the arguments plus fixed database user settings and a JDBC driver class
	 * name, persists it, marks it INSTALLING and publishes it; it returns that image only if all
	 * three steps succeed, otherwise null.
	 */
	public InstallationImage createImage(String imageName, ImageType imageType, 
				 String userName, String miName, String miVersion, 
				 String mwbName, String mwbVersion, String password, 
				 String system, String client, String port,
				 String protocol, String host, LogLevel logLevel, boolean removeDb) {
		JCoConnection jcoConnection           = null;
		JCO.Client jcoClient                  = null;
		JCO.Function jcoFunction              = null;
		JCO.ParameterList jcoImportParameterList = null;
		JCO.Structure jcoStructureInstallationImage = null;
		InstallationImage image = null;
		
		try
	    {
			// The connection is opened around the persistence steps and closed again in finally.
			jcoConnection         = getJCOClient();
	    	jcoConnection.open();
	    	jcoClient = jcoConnection.getJCoClient();
	    	InstallationImage instImage = new InstallationImage();
	    	instImage.setName(imageName);
	    	instImage.setImageType(imageType);
	    	instImage.setMi(miName);
	    	instImage.setMiVersion(miVersion);
	    	instImage.setMwb(mwbName);
	    	instImage.setMwbVersion(mwbVersion);
            instImage.setUserName(userName);
            instImage.setPassword(password);
            instImage.setDbUser("dba");
            instImage.setDbUserPassword("dba");
            instImage.setHost(host);
            instImage.setJDBCDriver("com.sap.dbtech.jdbc.DriverSapDB");
            instImage.setClient(client);
            instImage.setSystem(system);
            instImage.setPort(port); 
            instImage.setProtocol(protocol);
            instImage.setLogLevel(logLevel);
            instImage.setRemoveDatabaseAfterImageCreation(removeDb);
            instImage.setConnection(connection);
            
            ProcessCreateEmptyImageWithPersistence process = new ProcessCreateEmptyImageWithPersistence(instImage);
            
            // Persist the image and mark it as installing
            process.persistImage(instImage);
            // Steps run in order, persist, then set the status, then publish; an exception at any
            // step skips the later ones.
            process.setImageStatus(instImage, ImageCreationStatus.INSTALLING);
            
            // Publish the image on the JMS topic
            sendCreateImage(instImage);
            // Assigned only after publishing succeeds, so any earlier failure makes the catch
            // return null.
            image = instImage;
		    
	    }
	    catch (Exception e)
	    {
	    	if (jcoFunction != null)
	    	{
	    		jcoFunction.writeXML("/temp/logs/jcoLog.xml");
	    	}
	    	e.printStackTrace();
			return image;
	    }
	    finally
	    {
	    	if(null!=jcoConnection)
	    	{
	    		jcoConnection.close();
	    	}
	    }  
		return image;
	}


	/**
	 * Executes the single-image lookup with I_IMAGE_NAME and copies type, user, device id, and MI
	 * and MW names and versions from structure E_REINST_IMG; on failure it returns the partly
	 * filled image, never null.
	 */
	public InstallationImage lookUpImage(String imageName) {
		JCoConnection jcoConnection           = null;
		JCO.Client jcoClient                  = null;
		JCO.Function jcoFunction              = null;
		JCO.ParameterList jcoImportParameterList = null;
		JCO.Structure jcoStructureInstallationImage = null;
		InstallationImage image = new InstallationImage();
		
	    try
		{
	    	jcoConnection         = getJCOClient();
			jcoConnection.open();
			jcoClient = jcoConnection.getJCoClient();
			jcoFunction = createFunction(BAPI_LOOKUP_IMAGE);
			
			jcoImportParameterList = jcoFunction.getImportParameterList();
			jcoImportParameterList.setValue(imageName,"I_IMAGE_NAME");

			jcoClient.execute(jcoFunction);
			jcoStructureInstallationImage = ((JCO.Record)jcoFunction.getExportParameterList()).getStructure("E_REINST_IMG");
			JCO.Field field = ((JCO.Record)jcoFunction.getExportParameterList()).getField("E_RETURN_TAB");
			field.getClassNameOfValue();
			// The name comes from the argument, not from the returned structure.
			image.setName(imageName);
			image.setImageType(ImageType.get(jcoStructureInstallationImage.getString("IMAGE_TYPE")));
			image.setUserName(jcoStructureInstallationImage.getString("IMAGE_USER"));
			image.setDeviceId(jcoStructureInstallationImage.getString("TMPDEVID"));
			image.setMi(jcoStructureInstallationImage.getString("MI_NAME"));
			image.setMiVersion(jcoStructureInstallationImage.getString("MI_VERSION"));
			image.setMwb(jcoStructureInstallationImage.getString("MW_NAME"));
			image.setMwbVersion(jcoStructureInstallationImage.getString("MW_VERSION"));

			return image;
		} catch (Exception e) {
			if (jcoFunction != null) {
				jcoFunction.writeXML("/temp/logs/jcoLog.xml");
			}
			e.printStackTrace();
			return image;
		} finally {
			if (null != jcoConnection) {
				jcoConnection.close();
			}
		}
	}

	/**
	 * Runs the same lookup as lookUpImage but copies only the user name, attaches the caller's
	 * password and the session connection, then publishes through sendFinishImage; an early
	 * failure returns an empty image.
	 */
	public InstallationImage finishImage(String imageName, String userPassword) 
	{
		JCoConnection jcoConnection           = null;
		JCO.Client jcoClient                  = null;
		JCO.Function jcoFunction              = null;
		JCO.ParameterList jcoImportParameterList = null;
		JCO.Structure jcoStructureInstallationImage = null;
		InstallationImage image = new InstallationImage();
		
	    try
		{
	    	jcoConnection         = getJCOClient();
			jcoConnection.open();
			jcoClient = jcoConnection.getJCoClient();
			jcoFunction = createFunction(BAPI_LOOKUP_IMAGE);
			
			jcoImportParameterList = jcoFunction.getImportParameterList();
			jcoImportParameterList.setValue(imageName,"I_IMAGE_NAME");

			jcoClient.execute(jcoFunction);
			jcoStructureInstallationImage = ((JCO.Record)jcoFunction.getExportParameterList()).getStructure("E_REINST_IMG");
			JCO.Field field = ((JCO.Record)jcoFunction.getExportParameterList()).getField("E_RETURN_TAB");
			field.getClassNameOfValue();

			image.setName(imageName);
			image.setUserName(jcoStructureInstallationImage.getString("IMAGE_USER"));
			// The password comes from the caller, not from the remote system.
			image.setPassword(userPassword);
			image.setConnection(connection);
			sendFinishImage(image);

			return image;
		} catch (Exception e) {
			if (jcoFunction != null) {
				jcoFunction.writeXML("/temp/logs/jcoLog.xml");
			}
			e.printStackTrace();
			return image;
		} finally {
			if (null != jcoConnection) {
				jcoConnection.close();
			}
		}
	}
    
    /**
     * Sends the name and status string to the update function without reading any exports; the
     * caller gets no sign of success or failure.
     */
    public void setImageStatus(String imageName, String newStatus) {
        JCoConnection jcoConnection           = null;
		JCO.Client jcoClient                  = null;
		JCO.Function jcoFunction              = null;
		JCO.ParameterList jcoImportParameterList = null;
		JCO.Structure jcoStructureInstallationImage = null;
	    InstallationImage image = null;
		
	    try
		{
	    	jcoConnection         = getJCOClient();
			jcoConnection.open();
			jcoClient = jcoConnection.getJCoClient();
			jcoFunction = createFunction(BAPI_UPDATE_IMAGE_STATUS);
			
			jcoImportParameterList = jcoFunction.getImportParameterList();
			jcoImportParameterList.setValue(imageName,"I_IMAGE_NAME");
			jcoImportParameterList.setValue(newStatus,"I_IMAGE_STATUS");

			jcoClient.execute(jcoFunction);
		}
	    catch (Exception e)
	    {
	    	if (jcoFunction != null)
	    	{
	    		jcoFunction.writeXML("/temp/logs/jcoLog.xml");
	    	}
	    	e.printStackTrace();
			// Ends the method early, but the finally block still closes the connection.
			return;
	    }
	    finally
	    {
	    	if(null!=jcoConnection)
	    	{
	    		jcoConnection.close();
	    	}
	    }  
	}

    /**
     * Returns the JCO connection taken from the HTTP session.
     * @return JCOConnection The JCO connection, or null if none was found.
     */
    private JCoConnection getJCOClient()
    {
        // Returns the connection captured at construction, so every call on this instance opens
        // and closes the same object.
        return connection;

    }
    /**
	 * Create a function for the given name from its template in the repository.
	 * 
	 * @param name A name of a function template in the repository
	 * @return JCO.Function, or null if no such template exists
	 * @exception Exception.
	 */
	public JCO.Function createFunction(String name) throws Exception
	{
		// The repository comes from a static accessor, not from this instance's connection.
		try {
			IRepository jcoRepository = getJCORepository();
			IFunctionTemplate ft;
	
			// Upper-casing lets callers pass any case, e.g. "merep_mpc_image_info" becomes
			// "MEREP_MPC_IMAGE_INFO".
			ft = jcoRepository.getFunctionTemplate(name.toUpperCase());
	
			if (ft == null)
				return null;
			else
				return ft.getFunction();
		}
		catch (Exception ex) {
			// Any failure, including a null name or a null repository, is replaced by a generic
			// Exception that does not carry the cause.
			throw new Exception("Problem retrieving JCO.Function object.");
		}
	}
    
   /**
    * Creates a new publisher on each call and sends image.toTextMessage() as the text; a
    * JMSException is printed, while other runtime exceptions reach createImage's catch.
    */
   private void sendCreateImage(InstallationImage image) {
        InstallationImage cachedImage = null;
        TopicPublisher sender = null;
        try {
           // SEND MESSAGE
           sender = session.createPublisher(topic);
           TextMessage objectMessage = session.createTextMessage();
           objectMessage.setText(image.toTextMessage());
           sender.publish(objectMessage);
        } 
        catch (JMSException jmse) {
           jmse.printStackTrace();
        }
        
    }

   /**
    * Uses the same publishing steps as sendCreateImage on the same topic, and is called from
    * finishImage.
    */
   private void sendFinishImage(InstallationImage image) {
        InstallationImage cachedImage = null;
        TopicPublisher sender = null;
        try {
           // SEND MESSAGE
           sender = session.createPublisher(topic);
           TextMessage objectMessage = session.createTextMessage();
           objectMessage.setText(image.toTextMessage());
           sender.publish(objectMessage);
        } 
        catch (JMSException jmse) {
           jmse.printStackTrace();
        }
        
    }
    /**
	 * Return the JCO repository.
	 * 
	 * @return {@link com.sap.mw.jco.IRepository}
	 */
	private IRepository getJCORepository()
	{
		return JCoConnection.getJcoRepository();
	}

}
