/*
 * Holds one row of console data as a set of string fields plus an integer line number. Every
 * string starts as "", so reads and the pipe-joined output see no null from construction. Callers
 * write and read a field by passing one of the public name constants to setTableField or
 * getTableField, and the int overloads reach only the line number. RawTable sorts its rows by
 * pulling values through getTableField. toString joins a fixed 34-column subset with "|", and
 * isDeviceTemplate reads the version field through the same name lookup.
 */
package com.sap.ip.me.webconsole.tables;

import java.io.Serializable;

/**
 * <code>RawLine</code> includes the data of one line of the composed view for
 * <code>RawTable</code>
 */
public class RawLine implements Serializable {

	/**
	 * Column separator, used only by toString; a field value that itself contains "|" adds a
	 * column to that output, so a reader splitting on it would see every later value shifted by
	 * one.
	 */
	private String sep = "|";

	/**
	 * Reached only through the int overloads with LINENUMBER; the String getter returns "" for
	 * that name and toString leaves it out.
	 */
	private int lineNumber;
	/**
	 * Each string field from here to mapTypeValue is set to "" by the constructor and is written
	 * and read only by name through setTableField and getTableField.
	 */
	private String applName;
	private String nameSpace;
	private String version;
	private String createDate;
	private String createTime;
	private String changeDate;
	private String changeTime;
	private String createdBy;
	private String changedBy;
	private String applText;
	private String language;
	private String applType;
	private String buildNumber;
	private String homeVisible;
	private String runTime;
	private String index;
	private String setupFiles;
	private String roleAssigned;
	private String deplId;
	private String userName;
	private String status;
	private String protection;
	private String attributeName;
	private String attributeValue;
	private String f4HelpValue;
	private String f4HelpName;
	private String f4HelpPurpose;
	private String logHeaderKey;
	private String logDataKey;
	private String logMessageType;
	private String logMessageNumber;
	private String logComponent;
	private String logLineNumber;
	private String logLineText;
	/**
	 * This field and the six after it, through mapTypeValue, have setter and getter cases but are
	 * not part of the toString output.
	 */
	private String uploadFile;
	private String downloadFile;
	private String webpath;
	private String webserver;
	private String deviceName;
	private String mapTypeID;
	private String mapTypeValue;
	
	/**
	 * Names of fields:
	 */
	
	public final static String UPLOADFILE = "uploadFile";
	public final static String DOWNLOADFILE = "downloadFile";
	
	public final static String LOGHEADERKEY = "logHeaderKey";
	public final static String LOGDATAKEY = "logDataKey";
	public final static String LOGMESSAGETYPE = "logMessageType";
	public final static String LOGMESSAGENUMBER = "logMessageNumber";
	public final static String LOGCOMPONENT = "logComponent";
	public final static String LOGLINENUMBER = "logLineNumber";
	public final static String LOGLINETEXT = "logLineText";
	
	public final static String F4HELPVALUE = "f4HelpValue";
	public final static String F4HELPNAME = "f4HelpName";
	public final static String F4HELPPURPOSE = "f4HelpPurpose";

	/**
	 * Each constant's value is the exact name of the field it selects, matched with case-sensitive
	 * equals, so "applName" reaches applName but "APPLNAME" matches nothing; all values differ, so
	 * a name selects at most one field.
	 */
	public final static String APPLNAME = "applName";
	public final static String NAMESPACE = "nameSpace";
	public final static String VERSION = "version";
	public final static String CREATEDATE = "createDate";
	public final static String CREATETIME = "createTime";
	public final static String CHANGEDATE = "changeDate";
	public final static String CHANGETIME = "changeTime";
	public final static String CREATEDBY = "createdBy";
	public final static String CHANGEDBY = "changedBy";
	public final static String APPLTEXT = "applText";
	public final static String LANGUAGE = "language";
	public final static String APPLTYPE = "applType";
	public final static String BUILDNUMBER = "buildNumber";
	public final static String HOMEVISIBLE = "homeVisible";
	public final static String RUNTIME = "runTime";
	public final static String INDEX = "index";
	public final static String SETUPFILES = "setupFiles";
	public final static String ROLEASSIGNED = "roleAssigned";
	public final static String DEPLID = "deplId";
	public final static String USERNAME = "userName";
	public final static String STATUS = "status";
	public final static String PROTECTION = "protection";
	public final static String ATTRIBUTENAME = "attributeName";
	public final static String ATTRIBUTEVALUE = "attributeValue";
	/**
	 * Handled only by the int setter and getIntTableField; the String setter and getter have no
	 * case for it.
	 */
	public final static String LINENUMBER = "lineNumber";
	public final static String WEBPATH = "webpath";
	public final static String WEBSERVER = "webserver";
	public final static String DEVICENAME = "deviceName";
	public final static String MAPTYPEID = "mapTypeID";
	public final static String MAPTYPEVALUE = "mapTypeValue";

	/** 
	 * Constructor: initializes the strings
	 */
	public RawLine() {
		// Starting every string at "" lets callers such as RawTable and isDeviceTemplate call
		// compareTo or trim on getTableField results for fields never set; lineNumber starts at 0.
		lineNumber = 0;
		applName = "";
		nameSpace = "";
		version = "";
		createDate = "";
		createTime = "";
		changeDate = "";
		changeTime = "";
		createdBy = "";
		changedBy = "";
		applText = "";
		language = "";
		applType = "";
		buildNumber = "";
		homeVisible = "";
		runTime = "";
		index = "";
		setupFiles = "";
		roleAssigned = "";
		deplId = "";
		userName = "";
		status = "";
		protection = "";
		attributeName = "";
		attributeValue = "";
		f4HelpValue = "";
		f4HelpName = "";
		f4HelpPurpose = "";
		
		logHeaderKey = "";
		logDataKey = "";
		logMessageType = "";
		logMessageNumber = "";
		logComponent = "";
		logLineNumber = "";
		logLineText = "";
		uploadFile="";
		downloadFile="";
		
		webpath = "";
		webserver = "";
		deviceName = "";
		
		mapTypeID = "";
		mapTypeValue = "";
	}

	
	/** 
	 * sets the table field by its name
	 * @param fieldName
	 * @param value
	 */
	public void setTableField(String fieldName, String value) {
		// A null name does nothing. Each name is tested in turn without else, but because the
		// constants differ only one branch can match; an unknown name, including LINENUMBER, is
		// ignored without any signal.
		if (fieldName != null) {
			
			if (fieldName.equals(UPLOADFILE)) {
				// The value is stored as given, so passing null replaces the "" default and
				// getTableField later returns null for that field.
				uploadFile = value;
			}

			if (fieldName.equals(DOWNLOADFILE)) {
				downloadFile = value;
			}
			if (fieldName.equals(LOGHEADERKEY)) {
				logHeaderKey = value;
			}
			if (fieldName.equals(LOGDATAKEY)) {
				logDataKey = value;
			}
			if (fieldName.equals(LOGMESSAGETYPE)) {
				logMessageType = value;
			}
			if (fieldName.equals(LOGMESSAGENUMBER)) {
				logMessageNumber = value;
			}
			if (fieldName.equals(LOGCOMPONENT)) {
				logComponent = value;
			}
			if (fieldName.equals(LOGLINENUMBER)) {
				logLineNumber = value;
			}
			if (fieldName.equals(LOGLINETEXT)) {
				logLineText = value;
			}
			
			if (fieldName.equals(F4HELPVALUE)) {
				f4HelpValue = value;
			}
			if (fieldName.equals(F4HELPNAME)) {
				f4HelpName = value;
			}
			if (fieldName.equals(F4HELPPURPOSE)) {
				f4HelpPurpose = value;
			}
			
			if (fieldName.equals(APPLNAME)) {
				applName = value;
			}
			if (fieldName.equals(NAMESPACE)) {
				nameSpace = value;
			}
			if (fieldName.equals(VERSION)) {
				version = value;
			}
			if (fieldName.equals(CREATEDATE)) {
				createDate = value;
			}
			if (fieldName.equals(CREATETIME)) {
				createTime = value;
			}
			if (fieldName.equals(CHANGEDATE)) {
				changeDate = value;
			}
			if (fieldName.equals(CHANGETIME)) {
				changeTime = value;
			}
			if (fieldName.equals(CREATEDBY)) {
				createdBy = value;
			}
			if (fieldName.equals(CHANGEDBY)) {
				changedBy = value;
			}
			if (fieldName.equals(APPLTEXT)) {
				applText = value;
			}
			if (fieldName.equals(LANGUAGE)) {
				language = value;
			}
			if (fieldName.equals(APPLTYPE)) {
				applType = value;
			}
			if (fieldName.equals(BUILDNUMBER)) {
				buildNumber = value;
			}
			if (fieldName.equals(HOMEVISIBLE)) {
				homeVisible = value;
			}
			if (fieldName.equals(RUNTIME)) {
				runTime = value;
			}
			if (fieldName.equals(INDEX)) {
				index = value;
			}
			if (fieldName.equals(SETUPFILES)) {
				setupFiles = value;
			}
			if (fieldName.equals(ROLEASSIGNED)) {
				roleAssigned = value;
			}
			if (fieldName.equals(DEPLID)) {
				deplId = value;
			}
			if (fieldName.equals(USERNAME)) {
				userName = value;
			}
			if (fieldName.equals(STATUS)) {
				status = value;
			}
			if (fieldName.equals(PROTECTION)) {
				protection = value;
			}
			if (fieldName.equals(ATTRIBUTENAME)) {
				attributeName = value;
			}
			if (fieldName.equals(ATTRIBUTEVALUE)) {
				attributeValue = value;
			}			
			if (fieldName.equals(WEBPATH)) {
				webpath = value;
			}
			if (fieldName.equals(WEBSERVER)) 
			{
				webserver = value;
			}
			if (fieldName.equals(DEVICENAME)) 
			{
				deviceName = value;
			}
			if (fieldName.equals(MAPTYPEID)) 
			 {
				mapTypeID = value;
			 }
			 if (fieldName.equals(MAPTYPEVALUE)) 
			 {
				 mapTypeValue = value;
			 }
		}
	}

	/** 
	 * gets the table field by its name
	 * @param fieldName
	 * @return String
	 */
	public String getTableField(String fieldName) {
		// Returns on the first matching name; since no two constants are equal, the order of these
		// tests does not change the result.
		if (fieldName != null) {
			
			if (fieldName.equals(UPLOADFILE)) {
				return uploadFile;
			}

			if (fieldName.equals(DOWNLOADFILE)) {
				return downloadFile;
			}

			if (fieldName.equals(LOGHEADERKEY)) {
				return logHeaderKey;
			}
			if (fieldName.equals(LOGDATAKEY)) {
				return logDataKey;
			}
			if (fieldName.equals(LOGMESSAGETYPE)) {
				return logMessageType;
			}
			if (fieldName.equals(LOGMESSAGENUMBER)) {
				return logMessageNumber;
			}
			if (fieldName.equals(LOGCOMPONENT)) {
				return logComponent;
			}
			if (fieldName.equals(LOGLINENUMBER)) {
				return logLineNumber;
			}
			if (fieldName.equals(LOGLINETEXT)) {
				return logLineText;
			}

			if (fieldName.equals(F4HELPVALUE)) {
				return f4HelpValue;
			}
			if (fieldName.equals(F4HELPNAME)) {
				return f4HelpName;
			}
			if (fieldName.equals(F4HELPPURPOSE)) {
				return f4HelpPurpose;
			}
			
			if (fieldName.equals(APPLNAME)) {
				return applName;
			}
			if (fieldName.equals(NAMESPACE)) {
				return nameSpace;
			}
			if (fieldName.equals(VERSION)) {
				return version;
			}
			if (fieldName.equals(CREATEDATE)) {
				return createDate;
			}
			if (fieldName.equals(CREATETIME)) {
				return createTime;
			}
			if (fieldName.equals(CHANGEDATE)) {
				return changeDate;
			}
			if (fieldName.equals(CHANGETIME)) {
				return changeTime;
			}
			if (fieldName.equals(CREATEDBY)) {
				return createdBy;
			}
			if (fieldName.equals(CHANGEDBY)) {
				return changedBy;
			}
			if (fieldName.equals(APPLTEXT)) {
				return applText;
			}
			if (fieldName.equals(LANGUAGE)) {
				return language;
			}
			if (fieldName.equals(APPLTYPE)) {
				return applType;
			}
			if (fieldName.equals(BUILDNUMBER)) {
				return buildNumber;
			}
			if (fieldName.equals(HOMEVISIBLE)) {
				return homeVisible;
			}
			if (fieldName.equals(RUNTIME)) {
				return runTime;
			}
			if (fieldName.equals(INDEX)) {
				return index;
			}
			if (fieldName.equals(SETUPFILES)) {
				return setupFiles;
			}
			if (fieldName.equals(ROLEASSIGNED)) {
				return roleAssigned;
			}
			if (fieldName.equals(DEPLID)) {
				return deplId;
			}
			if (fieldName.equals(USERNAME)) {
				return userName;
			}
			if (fieldName.equals(STATUS)) {
				return status;
			}
			if (fieldName.equals(PROTECTION)) {
				return protection;
			}
			if (fieldName.equals(ATTRIBUTENAME)) {
				return attributeName;
			}
			if (fieldName.equals(ATTRIBUTEVALUE)) {
				return attributeValue;
			}
			if (fieldName.equals(WEBPATH)) {
				return webpath;
			}
			if (fieldName.equals(WEBSERVER)) 
			{
				return webserver;
			}
			if (fieldName.equals(DEVICENAME)) 
			{
				return deviceName;
			}
			if (fieldName.equals(MAPTYPEID)) 
			 {
				return mapTypeID;
			 }
			 if (fieldName.equals(MAPTYPEVALUE)) 
			 {
				 return mapTypeValue;
			 }
		}
		// Reached for a null name, an unknown name or LINENUMBER, so this result alone cannot tell
		// a wrong name from an empty field.
		return "";
	}
	
	/** 
	 * sets the table field by its name (integer value)
	 * @param fieldName
	 * @param value
	 */
	public void setTableField(String fieldName, int value) {
		// Only LINENUMBER is accepted; any other name or null leaves the line unchanged, so
		// setTableField(RawLine.APPLNAME, 5) selects this overload and stores nothing.
		if (fieldName != null) {
			if (fieldName.equals(LINENUMBER)) {
				lineNumber = value;
			}
		}
	}
	
	/** 
	 * gets the table field by its name (integer value)
	 * @param fieldName
	 * @return integer
	 */
	public int getIntTableField(String fieldName) {
		if (fieldName != null) {
			if (fieldName.equals(LINENUMBER)) {
				return lineNumber;
			}
		}
		// 0 is returned both for a null or unknown name and for a line number that really is 0.
		return 0;
	}

	/** 
	 * creates a string containing the fields in one line separated by the char sep
	 * @return String
	 */
	public String toString() {
		// Joins 34 fields from applName through logLineText with sep between them, giving 33
		// separators; a fresh RawLine therefore prints as 33 "|" characters. The 1-based positions
		// match the sort keys RawTable documents, such as version at 3 and deplId at 19. A field
		// set to null prints as "null".
		StringBuffer printLine = new StringBuffer();
		printLine.append(applName   + sep
				       + nameSpace  + sep
				       + version    + sep
				       + createDate + sep
				       + createTime + sep
				       + changeDate + sep
				       + changeTime + sep
				       + createdBy  + sep
				       + changedBy  + sep
				       + applText   + sep
				       + language   + sep
				       + applType   + sep
				       + buildNumber+ sep
				       + homeVisible+ sep
				       + runTime    + sep
				       + index      + sep
				       + setupFiles + sep
				       + roleAssigned+sep
		               + deplId    + sep
		               + userName  + sep
			           + status    + sep
			           + protection + sep
			           + attributeName  + sep
			           + attributeValue + sep
			           + f4HelpValue    + sep
			 		   + f4HelpName     + sep
			           + f4HelpPurpose  + sep
					   + logHeaderKey    + sep
					   + logDataKey      + sep
					   + logMessageType  + sep
					   + logMessageNumber+ sep
					   + logComponent    + sep
					   + logLineNumber   + sep
					   + logLineText);

		return printLine.toString();
	}
	
	/** 
	 * returns true if version is "-"
	 * @return boolean
	 */
	public boolean isDeviceTemplate(){
		// Trims before comparing, so " - " also counts as a device template while the
		// constructor's "" does not; the version field must not have been set to null, because
		// trim is called directly on what getTableField returns.
		return this.getTableField(VERSION).trim().equals("-");
	}
	
}
