/*
 * Implements FileDataAccess over one local directory, resolving every relative name against the
 * fixed root; file contents come from Utils.getData and listings from File.list.
 */
package com.sap.ip.buildTools.misc;

import com.sap.ip.buildTools.misc.util.Utils;

import java.io.File;
import java.io.IOException;

/**
 * This class is used to provide the FileDataAccess interface
 * to a local file system
 */
public class FileSystemAccess implements FileDataAccess {

  private File root;

  public FileSystemAccess(String path) {
    this(new File(path));
  }

  public FileSystemAccess(File root) {
    this.root = root;
  }

  public File getFile(String fname) {
    return new File(root, fname);
  }

  public String getPath(String fname) {
    return getFile(fname).getPath();
  }

  public String getFileData(String fname) {
    try {
      return Utils.getData(getFile(fname), true);
    } catch ( IOException io ) {
    }
    // A failed read yields null instead of an exception.
    return null;
  }

  public String[] getDirNames(String path) {
    // File.list returns null when the path is not a readable directory.
    return getFile(path).list();
  }

  public String toString() {
    return root.toString();
  }

}
