/*
 * Collects upper-case column-name strings for table keys, together with default date and time
 * values for entries that are not set. These names differ from the camel-case names RawLine's
 * lookup matches, such as "applName", so passing one of them to RawLine.setTableField selects no
 * field.
 */
package com.sap.ip.me.webconsole.tables;

import java.sql.Date;
import java.sql.Time;

/**
 * <code>TableKeys</code> is an interface definition with the names of
 * table columns.
 */
public interface TableKeys {

	/** names of columns */
	public final static String ATTRIBUTENAME = "ATTRIBUTENAME";
	public final static String ATTRIBUTEVALUE = "ATTRIBUTEVALUE";
	public final static String APPLICATION = "APPLICATION";
	public final static String APPLNAME = "APPLNAME";
	public final static String APPLTYPE = "APPLTYPE";
	public final static String APPLTEXT = "APPLTEXT";	
	public final static String BACKUP = "BACKUP";
	public final static String BUILDNUMBER = "BUILDNUMBER";
	public final static String CREATEDBY = "CREATEDBY";
	public final static String CHANGEDBY = "CHANGEDBY";
	public final static String CREATEDATE = "CREATEDATE";
	public final static String CREATETIME = "CREATETIME";
	public final static String CHANGEDATE = "CHANGEDATE";
	public final static String CHANGETIME = "CHANGETIME";
	public final static String DATEFROM = "DATEFROM";
	public final static String DATETO = "DATETO";
	public final static String DEPLID = "DEPLID";
	public final static String DEVICEID = "DEVICEID";
	public final static String DESCRIPTION = "DESCRIPTION";
	public final static String HOMEVISIBLE = "HOMEVISIBLE";
	public final static String INDEX = "INDEX";	
	public final static String LANGUAGE = "LANGUAGE";
	public final static String LINENUMBER = "LINENUMBER";
	public final static String MAXLINES = "MAXLINES";
	public final static String MEDIASIZE = "MEDIASIZE";
	public final static String NAMESPACE = "NAMESPACE";
	public final static String NAME = "NAME";	
	public final static String PROTECTED = "PROTECTED";	
	public final static String ROLEASSIGNED = "ROLEASSIGNED";
	/**
	 * ROLEASSIGNED and ROLEASSIGNEMENT are separate keys with different values, and each matches
	 * only its own spelling.
	 */
	public final static String ROLEASSIGNEMENT = "ROLEASSIGNEMENT";
	public final static String RUNTIME = "RUNTIME";
	public final static String SETUPFILES = "SETUPFILES";
	public final static String STATUS= "STATUS";
	public final static String SYNCPROCESS = "SYNCPROCESS";
	public final static String UNIT = "UNIT";
	public final static String USERNAME = "USERNAME";
	public final static String USERSIZE = "USERSIZE";
	public final static String VERSION = "VERSION";
	
	/** Default Date/Time (if not set) */
	public final static Date DEFAULTDATE = new Date(0);
	/**
	 * DEFAULTDATE and DEFAULTTIME are both built from millisecond value 0. java.sql.Date and Time
	 * can be changed through setTime, and these instances are shared by every user of the
	 * interface, so callers must not modify them.
	 */
	public final static Time DEFAULTTIME = new Time(0);
	/**
	 * Text forms of an unset date and time, in the yyyy-mm-dd and hh:mm:ss layouts that
	 * java.sql.Date and Time print with; they are plain strings and are not derived from
	 * DEFAULTDATE or DEFAULTTIME.
	 */
	public final static String ZERODATE = "0000-00-00";
	public final static String ZEROTIME = "00:00:00";
	
	public final static String ROLE = "ROLE";
	
	public final static String DEVICE_NAME = "DEVICE_NAME";
	
	public final static String DEVICE_TEMPLATE = "DEVICE_TEMPLATE";
	
}
