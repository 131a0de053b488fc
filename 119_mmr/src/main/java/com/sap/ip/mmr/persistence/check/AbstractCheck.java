package com.sap.ip.mmr.persistence.check;

import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.tc.logging.Location;

/**
 * Provides several services for persistence checks of derived classes.
 */
abstract class AbstractCheck implements IPersistencyCheck {
  protected IWorkspace workspace = null;
  /**
   * Read once per instance from the system property, so paths use the separator of the running
   * platform.
   */
  private final String FOLDER_SEP = System.getProperty("file.separator");
  protected final String XMI_EXT = ".xml";
  /**
   * Keyed by getClass(), so traces appear under the concrete subclass rather than this class.
   */
  protected final Location location = Location.getLocation(getClass());
  
  /**
   * Constructors setting a workspace to be used.
   * @param workspace the workspace affected by the check.
   */
  public AbstractCheck(IWorkspace workspace) {
    this.workspace = workspace;
  }
  
  /**
   * Returns the root path of the workspace used for the check.
   * @return The path of the workspace, used to check.
   * This path must always use an existing file system, as java.io.File is used for access.
   */
  private String getRootPath() {
    return workspace.getPath();
  }
  
  /**
   * Returns the qualified path to the main folder in the workspace.
   * @return qualified path to the main folder in the workspace.
   */
  protected final String getPath() {
    // Example: root "/ws" with separator "/" gives "/ws/MMR".
    return getRootPath() + getFolderSeparator() + "MMR";
  }
  
  /**
   * Returns the file folder separator 
   * @return the file folder separator 
   */
  protected final String getFolderSeparator() {
    return FOLDER_SEP;
  }
  
  
  /**
   * Always returns <code>false</code>,
   * as the default behaviour is set to report only.
   * This method may be overloaded by a repairable check.
   * @return false 
   */
  public boolean isRepairable() {
    return false;
  }
  
  /**
   * Throws an UnsupportedOperationException as the default behaviour is to report only.
   * This method may be overloaded by a repairable check.
   * @return always false, as the default
   */
  public boolean repair() {
    // A subclass that reports repairable but does not override this method gets false instead of
    // the exception.
    if(!isRepairable()) {
      throw new UnsupportedOperationException();
    } 
    return false;
  }
}
