/*
 * Names the columns used with JCo tables, plus shared defaults for dates and times. Each string
 * equals its constant's name, and setValue looks columns up by that string, so a key must match
 * the name given to addInfo exactly. ApplicationDetailTable, for instance, writes ROLEASSIGNEMENT
 * because that is the column it creates.
 */
package com.sap.ip.me.webconsole.tables;

import java.sql.Date;
import java.sql.Time;

public interface TableKeys {

    public static final String ATTRIBUTENAME = "ATTRIBUTENAME";
    public static final String ATTRIBUTEVALUE = "ATTRIBUTEVALUE";
    
    public static final String APPLICATION = "APPLICATION";
    public static final String APPLNAME = "APPLNAME";
    public static final String APPLTYPE = "APPLTYPE";
    public static final String APPLTEXT = "APPLTEXT";
    public static final String BACKUP = "BACKUP";
    public static final String BUILDNUMBER = "BUILDNUMBER";
    
    public static final String CREATEDBY = "CREATEDBY";
    public static final String CHANGEDBY = "CHANGEDBY";
    public static final String CREATEDATE = "CREATEDATE";
    public static final String CREATETIME = "CREATETIME";
    public static final String CHANGEDATE = "CHANGEDATE";
    public static final String CHANGETIME = "CHANGETIME";
   
    public static final String DATEFROM = "DATEFROM";
    public static final String DATETO = "DATETO";
    public static final String DEPLID = "DEPLID";
    public static final String DEVICEID = "DEVICEID";
    public static final String DESCRIPTION = "DESCRIPTION";
    
    public static final String HOMEVISIBLE = "HOMEVISIBLE";
    
    public static final String INDEX = "INDEX";
    public static final String LANGUAGE = "LANGUAGE";

    public static final String NAMESPACE = "NAMESPACE";
    public static final String NAME = "NAME";
    
    public static final String PROTECTED = "PROTECTED";
   
    public static final String ROLEASSIGNED = "ROLEASSIGNED";
    public static final String ROLEASSIGNEMENT = "ROLEASSIGNEMENT";
    public static final String RUNTIME = "RUNTIME";
    
    public static final String SETUPFILES = "SETUPFILES";
    public static final String STATUS = "STATUS";
    
    public static final String USERNAME = "USERNAME";
    
    public static final String VERSION = "VERSION";
    
    public static final String WEBDYNPRORUNTIME = "WEBDYNPRORUNTIME";
    
   public static final String IMAGEUSERNAME = "IMAGEUSERNAME";
    
    
    /**
     * Both are built from 0 milliseconds, the start of the Unix epoch, which java.sql.Date and
     * Time render in the JVM's default time zone.
     */
    public static final Date DEFAULTDATE = new Date(0);
    public static final Time DEFAULTTIME = new Time(0);

    /**
     * Text forms of a zero date and time, in the same year-month-day and hour-minute-second layout
     * that java.sql.Date and Time print.
     */
    public static final String ZERODATE = "0000-00-00";
    public static final String ZEROTIME = "00:00:00";
}
