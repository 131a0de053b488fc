package com.sap.ip.buildTools.misc;

/**
 * This is the base interface used for data access to packages from
 * a file system
 */
public interface FileDataAccess {

  /**
   * Returns the file data.
   * @param fname the file name (relative name)
   * @return the file data as a String
   */
  String getFileData(String fname);

  /**
   * Returns the directory contents
   * @param pname the path (relative path)
   * @return an array of names.
   */
  String[] getDirNames(String pname);

}
