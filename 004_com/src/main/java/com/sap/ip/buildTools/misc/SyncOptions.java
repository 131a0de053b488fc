/*
 * SyncOptions holds command flags and a directory-layout level for sync operations. mapDirectory
 * turns a base directory into the target directory by appending depot, project and release names
 * from a ProjectVersionAccess, depending on dirtype. The copy constructor duplicates every field,
 * so callers can change a copy without touching the original.
 */
package com.sap.ip.buildTools.misc;

import java.io.File;

public
class SyncOptions {

  public boolean iflag = false;
  public boolean vflag = false;
  public boolean fflag = false;
  public boolean rflag = false;
  public boolean nflag = false;
  
  /**
   * RELEASE_DIR by default, so the base directory is used unchanged unless a caller sets a lower
   * level.
   */
  public int dirtype = RELEASE_DIR;
  
  public static final int RELEASE_DIR = 3;
  public static final int PROJECT_DIR = 2;
  public static final int DEPOT_DIR   = 1;
  public static final int DEPOT_ROOT  = 0;
  
  public SyncOptions() {
    
  }
  
  public SyncOptions(SyncOptions o) {
    this.iflag   = o.iflag;
    this.vflag   = o.vflag;
    this.fflag   = o.fflag;
    this.rflag   = o.rflag;
    this.nflag   = o.nflag;
    this.dirtype = o.dirtype;
  }
  
  // a null directory means the current directory
  // dirtype: 0 -> directory/depot/project/release
  //          1 -> directory/project/release
  //          2 -> directory/release
  //          3 -> directory
  public static File mapDirectory(File directory, ProjectVersionAccess pva, SyncOptions opts) {
    if (directory == null) {
      directory = new File(".");
    }
    // The cases fall through on purpose. With base "/w", depot "d", project "p" and release "r",
    // DEPOT_ROOT gives /w/d/p/r, DEPOT_DIR gives /w/p/r and PROJECT_DIR gives /w/r. RELEASE_DIR,
    // and any value outside 0 to 3, returns the base unchanged.
    switch (opts.dirtype) {
      // FALLTHRU
      case DEPOT_ROOT:  directory = new File(directory, pva.getDepotName());
      case DEPOT_DIR:   directory = new File(directory, pva.getProjectName());
      case PROJECT_DIR: directory = new File(directory, pva.getReleaseName());
    }
    return directory;
  }
  
  // forward to static method
  public File mapDirectory(File directory, ProjectVersionAccess pva) {
    return mapDirectory(directory, pva, this);
  }
  
}
