package com.sap.ip.me.webconsole.tables;

/**
 * Holds the arguments for RawTable.getSortedTable: UP and DOWN pick the direction, and the int
 * codes pick the field to compare. Codes that RawTable does not list in its switch, such as
 * NAMESPACE or INDEX, fall to its default and sort by application name ascending.
 */
public interface SortKeys {

  public static final boolean UP = true;
  public static final boolean DOWN = false;

  public static final int APPLNAME = 1;
  public static final int NAMESPACE = 2;
  public static final int VERSION = 3;
  public static final int CREATEDATE = 4;
  public static final int CREATETIME = 5;
  public static final int CHANGEDATE = 6;
  public static final int CHANGETIME = 7;
  public static final int CREATEDBY = 8;
  public static final int CHANGEDBY = 9;
  public static final int APPLTEXT = 10;
  public static final int LANGUAG = 11;
  public static final int APPLTYPE = 12;
  public static final int BUILDNUMBER = 13;
  public static final int HOMEVISIBLE = 14;
  public static final int RUNTIME = 15;
  public static final int INDEX = 16;
  public static final int SETUPFILES = 17;
  public static final int ROLEASSIGNED = 18;
  public static final int DEPLID = 19;
  public static final int USERNAME = 20;
  public static final int STATUS = 21;
  public static final int PROTECTION = 22;
  public static final int ATTRIBUTENAME = 23;
  public static final int ATTRIBUTEVALUE = 24;
  
}
