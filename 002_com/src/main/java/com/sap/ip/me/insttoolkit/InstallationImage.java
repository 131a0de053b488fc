package com.sap.ip.me.insttoolkit;

import com.sap.ip.me.insttoolkit.session.LogLevel;
import com.sap.ip.me.webconsole.JCoConnection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

/**
 * This class represents a device image which is to be built.
 * Attributes are set to their defaults as long as they are not assigned otherwise.
 * 
 */
public class InstallationImage implements Serializable {

	protected String name;
	protected ImageType imageType;
	protected String deviceId;
	protected String userName;
	protected String mi;
	protected String miVersion;
	protected String mwb;
	protected String mwbVersion;
	protected String creationDate = "";
	protected String creationTime = "";
	protected String administratorName;
	protected ImageCreationStatus status = ImageCreationStatus.UNKNOWN;
	protected String password;
	protected JCoConnection tempConnection; 
	protected String client;
	
	private String port;
	private String system;
	private String host;
	private String dbUser;
	private String protocol;
	private String dbPassword;
	private String dbName;
	private String jdbcDriverName;
	private boolean removeDatabaseAfterImageCreation;
	private LogLevel logLevel;


	/**
	 * Constructor.
	 * Initialise all the values by default.
	 */
	public InstallationImage() {
		
		this.name = "";
		this.imageType = ImageType.FACTORY;
		this.deviceId = "";
		this.userName = "";
		this.mi = "";
		this.miVersion = "";
		this.mwb = "";
		this.mwbVersion = "";
	    this.administratorName = "";
	    this.password = "";	
		this.client = "";

	    this.port= "";	
	    this.system= "";	
	    this.host= "";	
	    this.dbUser= "";	
	    this.protocol= "";	
	    this.dbPassword= "";
	    this.logLevel = LogLevel.ERROR;
	}

	/**
	 * Constructor.
	 * This is the constructor that is used mostly to instantiate the class.
	 * It invokes a default constructor for initialisation of default values and then splits
	 * the string containing the connection parameters using the "+" sign as the delimiter.
	 * Then the parameters are assigned to their corresponding variables.
	 * 
	 *@param the  string containing the connection parameters, separated by a "+" sign
	 */
	public InstallationImage(String paramString) {
		this();//construct initial defaults.
		fromString(paramString);
	}
		
	/**
	 * Getter method for the image name.
	 * 
	 * @return the name of the image.
	 */	
	public String getName() {
		return name;
	}

	/**
	 * Getter method for the ImageType property.
	 * 
	 * @return the ImageType property: FIELD or FACTORY.
	 */	
	public ImageType getImageType() {
		return imageType;
	}

	/**
	 * Getter method for the users name or the name of the developer.
	 * 
	 * @return the user name.
	 */
	public String getUserName() {
		return userName;
	}	

	/**
	 * Getter method for the name of the MI 
	 * 
	 * @return the name of the MI
	 */		
	public String getMI() {
		return mi;
	}	

	/**
	 * Getter method for the version of the MI
	 * 
	 * @return the version of the MI
	 */	
	public String getMIVersion() {
		return miVersion;
	}	

	/**
	 * Getter method for the workbench name 
	 * 
	 * @return the name of the workbench
	 */	
	public String getMWB() {
		return mwb;
	}		

	/**
	 * Getter method for the workbench version
	 * 
	 * @return the version of the name of the MWB
	 */		
	public String getMWBVersion() {
		return mwbVersion;
	}

	/**
	 * Getter method for the creation date
	 * 
	 * @return the creation date.
	 */	
	public String getCreationDate() {
		return creationDate;
	}	

	/**
	 * Setter Method for the administrator name
	 * The member variable administratorName is assigned
	 * @param string
	 */	
	public void setAdministratorName(String string) {
		administratorName = string;		
	}

	/**
	 * Setter method for the the image type.
	 * The member variable imageType is assigned.
	 * @param string
	 */		
	public void setImageType(ImageType string) {
		imageType = string;		
	}

	/**
	 * Setter method for the MI name
	 * The member variable mi is assigned.
	 * @param string
	 */		
	public void setMi(String string) {
		mi = string;		
	}

	/**
	 * Setter Method for the MI version
	 * The member variable miVersion is assigned.
	 * @param string
	 */		
	public void setMiVersion(String string) {
		miVersion = string;	
	}

	/**
	 * Setter method for the workbench name
	 * The member variable mwb is assigned
	 * @param string
	 */		
	public void setMwb(String string) {
		mwb = string;
	}

	/**
	 * Setter method for the MWB version
	 * The member variable mwbVersion is assigned
	 * @param string
	 */		
	public void setMwbVersion(String string) {
		mwbVersion = string;		
	}

	/**
	 * Setter method for the image name
	 * The member variables name and dbName are assigned
	 * @param string
	 */		
	public void setName(String string) {
		name = string;	
		this.dbName = name;	
	}

	/**
	 * Setter method for the users name
	 * The member variable userName is assigned
	 * @param string
	 */	
	public void setUserName(String string) {
		userName = string;		
	}

	/**
	 * Getter method for the device name.
	 * If the status is not null
	 * @return deviceId  the device id. In the installation state an empty string is returned.
	 */	
	public String getDeviceId() {
		if(getStatus() == null) {
			return deviceId;
		}
		
		if(getStatus().equals(ImageCreationStatus.INSTALLING)) {
			return "";
		} else {
			return deviceId;
		}
	}

	/**
	 * Setter method for the deviceId.
	 * The member variable deviceId is assigned
	 * @param string
	 */		
	public void setDeviceId(String string) {
		deviceId = string;
	}

	/**
	 * Getter method for the current status of the creation process 
	 * @return ImageCreationStatus. One of the states of the creation process
	 */		
	public ImageCreationStatus getStatus() {
		return status;
	}

	/**
	 * Setter method for the creation status
	 * @param status.  One of the states of the image creation process
	 */	
	public void setStatus(ImageCreationStatus status) {
		this.status = status;
	}

	/**
	 * Getter method for the password of the administrator.
	 * @return password
	 */	
	public String getPassword() {
		return password;
	}

	/**
	 * Setter method for the admnistrators password
	 * @param string
	 */	
	public void setPassword(String string) {
		password = string;
	}

	/**
	 * The device connects using a URL to the server. This method will provide that particular url
	 * using the string assembly of different attributes obtained from the getters method
	 * 
	 * @return string.  Generates the http URL using cat with the getHost, getPort, getSystem names
	 */
	public String getSyncGateway() {
		return "http://" + getHost() + ":" + getPort() +"/meSync/servlet/meSync?~sysid=" + getSystem() + "&";
	}	
	
	/**
	 * Setter method for the client
	 * The member variable client is assigned
	 * @param aSapR3ClientId.
	 */
	public void setClient(String aSapR3ClientId) {		
		client = aSapR3ClientId;
	}	

	/**
	 * Getter method for the client
	 * @return client name
	 */	
	public String getClient() {
		return client;
	}		

	/**
	 * Getter method for the Port
	 * @return port name
	 */	
	public String getPort() {
		return port;
	}

	/**
	 * Setter method for the port
	 * The member variable port is assigned
	 * @param portNumber. Port number to be assigned as a String type eg: "8080"
	 */	
	public void setPort(String portNumber) {
		port = portNumber;
	}	

	/**
	 * Setter method for the system
	 * @param aSapR3System. 
	 */	
	public void setSystem(String aSapR3System) {
		system = aSapR3System;
	}

	/**
	 * getter method for the system
	 * @return system
	 */	
	public String getSystem() {
		return system;
	}		

	/**
	 * Setter method for the Host
	 * @param hostNameOrIp. Name or ip address of the host to be stored
	 */	
	public void setHost(String hostNameOrIp) {
		host = hostNameOrIp;
	}

	/**
	 * Getter method for getting the host
	 * @return host
	 */		
	public String getHost() {
		return host;
	}
	
	/**
	 * @return database name
	 */
	public String getDbName() {
		return dbName;
	}

	/**
	 * @param string
	 */
	public void setDbName(String string) {
		dbName = string;
	}

	/**
	 * @return database user
	 */
	public String getDbUser() {
		return dbUser;
	}

	/**
	 * Setter method for the Database User
	 * @param String
	 */	
	public void setDbUser(String dbUserName) {
		dbUser = dbUserName;
	}	

	/**
	 * Getter method for the Jdbc Url.
	 * 
	 *  @return a string-Jdbc Url
	 */	
	public String getJdbcUrl() {
		return "jdbc:sapdb:" + getDbName();
	}

	/**
	 * Getter Method to get the Database User Password
	 * The password is stored locally in this instance.
	 * @return string
	 */	
	public String getDbUserPassword() {
		return dbPassword;
	}
	
	/**
	 * Setter method to save the password of the database user
	 * @param String
	 */	
	public void setDbUserPassword(String password) {
		dbPassword  = password;
	}
	
	/**
	 * Setter method to set the database jdbc driver
	 * @param aDriverName.  adriver name is saved in this instance
	 */	
	public void setJDBCDriver(String aDriverName) {
		jdbcDriverName = aDriverName;
	}
	
	/**
	 * Getter method to get the JDBC drivers name
	 * @return String
	 */	
	public String getJDBCDriver() {
		return jdbcDriverName;
	}	

	/**
	 * Getter method to get the Protocol name
	 * @return String
	 */		
	public String getProtocol() {
		return protocol;
	}

	/**
	 *Setter method to set the protocol name.
	 *@param aProtocolName
	 */		
	public void setProtocol(String aProtocolName) {
		protocol = aProtocolName;
	}
		
	public String getJdbcURLForInstalledImage() {
		return "jdbc:sapdb:" + getDbName();
	}
	
	public String getAdministratorName(){
		return administratorName;
	}

	public JCoConnection getConnection() {
		return tempConnection;
	}
	
	public void setConnection(JCoConnection connection) {
		tempConnection = connection;
	}
	
	public String toTextMessage() {
		
		String textMessage = "";
		
		textMessage += escape(getName()) + "+"
				+ getImageType().toString() + "+"
				+ escape(getDeviceId()) + "+"
				+ escape(getUserName()) + "+"
				+ escape(getMI()) + "+"
				+ escape(getMIVersion()) + "+"				
				+ escape(getMWB()) + "+"
				+ escape(getMWBVersion()) + "+"
				+ "" + "+"
				+ escape(getAdministratorName()) + "+"
				+ "" + "+"
				+ escape(getPassword()) + "+"
				+ escape(getClient()) + "+"
				+ escape(getPort()) + "+"
				+ escape(getSystem()) + "+"			
				+ escape(getHost()) + "+"
				+ escape(getDbUser()) + "+"
				+ escape(getProtocol()) + "+"
				+ escape(getDbUserPassword()) + "+"
				+ escape(getJDBCDriver()) + "+"
				+ getLogLevel().toString() + "+"		
				+ (removeDatabaseAfterImageCreation() ? "X" : "") + "+"
				+ escape(tempConnection.getProperties().getProperty("jco.client.ashost")) + "+"
				+ escape(tempConnection.getProperties().getProperty("jco.client.user")) + "+"
				+ escape(tempConnection.getProperties().getProperty("jco.client.WD-Support")) + "+"
				+ escape(tempConnection.getProperties().getProperty("jco.client.passwd")) + "+"
				+ escape(tempConnection.getProperties().getProperty("jco.client.client")) + "+"
				+ escape(tempConnection.getProperties().getProperty("jco.client.lang")) + "+"
				+ escape(tempConnection.getProperties().getProperty("jco.client.sysnr"));
		return textMessage;
	}
	
	/**
	 * Escapes the "+" delimiter (and the escape character itself) in a field of the text message.
	 */
	private static String escape(String value) {
		return String.valueOf(value).replace("%", "%25").replace("+", "%2B");
	}
	
	private void fromString(String paramString) {
		
		ArrayList token = token(paramString);
		Iterator iter = token.iterator();

		this.setName((String)iter.next());
		this.setImageType(ImageType.get((String)iter.next()));
		this.setDeviceId((String)iter.next());
		this.setUserName((String)iter.next());
		this.setMi((String)iter.next());
		this.setMiVersion((String)iter.next());
		this.setMwb((String)iter.next());
		this.setMwbVersion((String)iter.next());
		this.setCreationDate(null);
		iter.next();
		this.setAdministratorName((String)iter.next());
		this.setStatus(null);
		iter.next();
		this.setPassword((String)iter.next());
		this.setClient((String)iter.next());
		this.setPort((String)iter.next());
		this.setSystem((String)iter.next());
		this.setHost((String)iter.next());
		this.setDbUser((String)iter.next());
		this.setProtocol((String)iter.next());
		this.setDbUserPassword((String)iter.next());
		this.setJDBCDriver((String)iter.next());
		this.setLogLevel(LogLevel.fromString((String)iter.next()));
		this.setRemoveDatabaseAfterImageCreation(((String)iter.next()).equals("X"));

		Properties props = new Properties();
		props.put("jco.client.ashost", (String)iter.next());
		props.put("jco.client.user", (String)iter.next());
		props.put("jco.client.WD-Support", (String)iter.next());
		props.put("jco.client.passwd", (String)iter.next());
		props.put("jco.client.client", (String)iter.next());
		props.put("jco.client.lang", (String)iter.next());
		props.put("jco.client.sysnr", (String)iter.next());
		
		this.setConnection(new JCoConnection(props));	
	}
	
	private ArrayList token(String paramString){
		
		String tString = "";
		ArrayList tokenList = new ArrayList();
		
		String oString = paramString;
		
		tString = oString.substring(0, oString.indexOf('+'));
				
		while(true) {			
			tokenList .add(tString.replace("%2B", "+").replace("%25", "%"));
			if(oString.indexOf('+') >= 0) {
				oString = oString.substring(tString.length() + 1, oString.length());
				int index = oString.indexOf('+');
				if ( index > -1) {
					tString = oString.substring(0, oString.indexOf('+'));
				} else {
					// break when last parameter has been reached ...
					tString = oString;
				}
			} else {
				break;
			}
		}
		
		return tokenList;
	}		

	/**
	 * Getter method for the creation time.
	 * 
	 * @return String
	 */	
	public String getCreationTime() {
		return creationTime;
	}

	/**
	 * Setter method that sets the creation date
	 * @param string
	 */	
	public void setCreationDate(String string) {
		creationDate = string;
	}

	/**
	 * Setter method that sets the creation time
	 * @param string
	 */	
	public void setCreationTime(String string) {
		creationTime = string;
	}

	public boolean removeDatabaseAfterImageCreation() {
		return removeDatabaseAfterImageCreation;
	}

	public void setRemoveDatabaseAfterImageCreation(boolean b) {
		removeDatabaseAfterImageCreation = b;
	}

	public LogLevel getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(LogLevel level) {
		logLevel = level;
	}
	
	public boolean canBeStarted() {
		return getStatus().canBeStarted();
	}
	
}
