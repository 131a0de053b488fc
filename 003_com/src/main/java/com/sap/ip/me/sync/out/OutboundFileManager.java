package com.sap.ip.me.sync.out;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.user.User;

import java.io.File;

/**
 * Utility class that creates the directory structure for all files
 * located in the sync directory and manages currently used outbound
 * files.
 * There is only one unique outbound file per user which directly gets 
 * appended data during offline processing. As soon as a network 
 * communication is started, the unique outbound file is renamed to a
 * temporary internal file name. This file will be used for all further
 * outbound data during the network communication. After the 
 * communication is finished successfully it is deleted. 
 * If the communication is finished with errors it keeps as is to create
 * a database of old outbound data. The next time a network communication
 * is started this file is used for the data. 
 * To recognize if a current outbond file is still waiting to be 
 * sucessfully transmitted or if it currently processed this class
 * provides a method that checks if the internal file exists 
 * (<code>getPendingSyncOutboundFile</code>)
 */
public class OutboundFileManager {
  private static final String ACKNOWLEDGE_FILE_NAME = "acknowledges.sync";
  /**
   * The package file lies in a "packages" subdirectory, which getSyncFileName creates as the
   * parent directory.
   */
  private static final String PACKAGE_FILE_NAME = new StringBuffer().append("packages").append(File.separator).append("package.sync").toString();
  private static final String PENDING_ACKNOWLEDGES = "pendingAcks";
  private static final String NOTIFY_FILE_NAME = "notify.sync";
  /**
   * This is computed once at class load: the installation directory plus the
   * "MobileEngine.Sync.Directory" property (default "sync"), ending with a separator.
   */
  private static final String SYNC_ROOT_FOLDER = 
  		new StringBuffer().append(Configuration.getInstallationDirectory()).append(File.separatorChar)
  		.append(Configuration.getInstance().getProperty("MobileEngine.Sync.Directory", "sync")).append(File.separatorChar).toString();

  /**
   * Renames the unique outbound file for a given user to a temporary
   * internal outbound sync file. 
   * <br>
   * @param user {@link User}
   * @return File pointing to the renamed outbound file
   * @see #getPendingSyncOutboundFile(User)
   */
  public synchronized File renameOutboundFile(User user)
  {
  	// Both file names come from configuration properties with no default.
  	File currentOutboundFile = new File(getOutboundFileName(user));
    File newOutboundFile = new File(getProcessedOutboundFileName(user));
    // check if the internal file still exists. It does so 
    // if the previous communication was not successful!!
    if(!newOutboundFile.exists()){
        // The result of the rename is ignored. If the outbound file does not exist, the returned
        // file may not exist either.
        currentOutboundFile.renameTo(newOutboundFile);
    }
    return newOutboundFile;
  }
  
  /**
   * Tries to delete a given outbound file.
   * <br>
   * @param file  File to be deleted.
   */
  public synchronized void removeFile(File file) {
    // The result of the delete is ignored; only a missing file is traced.
    File fileToDelete = new File(file.getAbsolutePath());
    if(fileToDelete.exists()){
      fileToDelete.delete();
    }
    else{
      Trace.getInstance("MI/Sync").log(90, "File {0} could not be deleted because it does not exist", file.getAbsolutePath());
    }
  }

  /**
   * Returns a internal sync outbound file if it exists.
   * This file contains outbound data where ever problems occured on sending the
   * contained data to the backend.
   * @return File pointing to the internal synchronizing file
   * @see #renameOutboundFile(User)
   */
  public File getPendingSyncOutboundFile(User user)
  {
	  File pendingOutboundFile = new File(getProcessedOutboundFileName(user));
	  if(pendingOutboundFile.exists()){
	    return pendingOutboundFile;
	  }
	  // Returns null when no transfer is pending.
	  return null; 	
  }
  
  private String getOutboundFileName(User user)
  {
    String fileName = Configuration.getInstance().getProperty("MobileEngine.Sync.OutboundFile");
    return getSyncFileName(user,fileName);
  }
  
  /**
   * @param user - the user for which the acknowledge file should be returned.
   * @return the relative acknowledge filename
   */
  public String getAcknowledgeFileName(User user) {
    return getSyncFileName(user, ACKNOWLEDGE_FILE_NAME);
  }
  /**
   * @param user - the user for which the package file should be returned.
   * @return the relative package filename for received packages.
   */
  String getPackageFileName(User user) {
    return getSyncFileName(user, PACKAGE_FILE_NAME);
  }

  /**
   * @param user - the user for which the packages directory should be returned.
   * @return the relative package directory for received packages.
   */
  String getPendingAcknowledgesDirectory(User user) {
    // Only the parent, the user directory, is created here, not the pendingAcks directory itself.
    return getSyncFileName(user, PENDING_ACKNOWLEDGES);
  }
  
  
  
  String getProcessedOutboundFileName(User user)
  {
    String fileName = Configuration.getInstance().getProperty("MobileEngine.Sync.CurrentlyProcessedOutboundFile");
    return getSyncFileName(user,fileName);
  }

  
  String getNotifyFileName(User user) {
    return getSyncFileName(user, NOTIFY_FILE_NAME);
  }
  
  private String getSyncFileName(User user,String fileName){
    String userLogonName = user.getUniqueName();
    StringBuffer pathBuffer = new StringBuffer();
    pathBuffer.append(SYNC_ROOT_FOLDER);
    if (!"".equals(userLogonName)){ // users without a unique name use the sync root directory
      pathBuffer.append(userLogonName).append(File.separator);
    }
    pathBuffer.append(fileName);
    String path = pathBuffer.toString();
    // Every name lookup, including the plain getters, creates missing parent directories as a side
    // effect. The result of mkdirs is ignored.
    File directory = new File((new File(path)).getParent());
    if (! directory.exists()){
        directory.mkdirs();
    }
    return path;
  }
  
}
