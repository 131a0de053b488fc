package com.sap.ip.basecomps.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class contains some utility methods for the file handling that are not included in java.io.File.
 *
 */
public class Files {

  /**
   * Shared observer with no underlying observer. handleCopyFile and handleDeleteFile only walk the
   * tree; the actual disk work happens in this observer's onXYProcessed callbacks.
   */
  private static IFilesObserver execute = new ExecutionObserver();

  /**
   * Copies a file/directory structure to another file/directory structure.
   *
   * @param srcFile PARAM
   * @param dstFile PARAM
   * @return true if file was copied
   * @see #copyFile(File, File, IFilesObserver)
   * @throws NullPointerException if srcFile equals null
   */
  public static boolean copyFile(File srcFile, File dstFile) {
    return handleCopyFile(srcFile, dstFile, execute);
  }
  /**
   * Copies a file/directory structure to another file/directory structure. Uses the specified FileObserver to notify about all actions that are taken. If oberserver is null, the action is just executed. Otherwise the action is executed and the observer is informed as well.<BR>
   *
   * Implementational details: Source File or Directory and destination File or Directory may be empty.<BR> If sourcefile is Directory and destinationFile is Directory or non existent then destinationFile is emptied and the contents of sourceFile is copied to destinationFile.<BR> If sourcefile is File and destinationFile is Directory or non existent then sourceFile gets copied into destinationFile. <BR> If any destinationFiles already exists, its' contents is overwritten by the copy.<BR> If destinationFile is a file and destinationDirectory does not exist, only destinationFile gets created. If destinationFile is a file and destinationDirectory exists, destinationDirectory is deleted.<BR> If no source file exists, no destination files and directories are created, even if the destinationDirectory does not exist.
   *
   * @param srcFile PARAM
   * @param dstFile PARAM
   * @param observer PARAM
   * @see FilesObserver
   *
   * @return true if file was copied
   * @throws NullPointerException if srcFile equals null
   */
  public static boolean copyFile(File srcFile, File dstFile, IFilesObserver observer) {
    // A caller's plain observer is wrapped so that the copy actually happens and the caller is
    // still notified. An ExecutionObserver is used as given, so it is not wrapped twice. Passing
    // an unwrapped recording observer to handleCopyFile would only notify, never copy.
    observer = ((observer == null) ? execute : (observer instanceof ExecutionObserver) ? observer : new ExecutionObserver(observer));
    return handleCopyFile(srcFile, dstFile, observer );
  }

  /**
   * handles the recursive File copy
   * 
   */

  private static boolean handleCopyFile(File srcFile, File dstFile, IFilesObserver observer) {

    observer.onCopyFileInvoke(srcFile, dstFile);

    if (srcFile.exists()) {
      if (dstFile.exists()) {
        // The existing destination is removed first, so a file cannot stay where a directory is
        // copied to, or the other way round. A missing source returns false and leaves the
        // destination untouched.
        handleDeleteFile(dstFile, observer);
      }

      if (srcFile.isDirectory()) {
        // listFiles returns null on an I/O error, in which case the directory is copied without
        // children.
        File[] srcFiles = srcFile.listFiles();
        if (srcFiles != null) {
          for (int i = 0; i < srcFiles.length; i++) {
            handleCopyFile(srcFiles[i], new File(dstFile, srcFiles[i].getName()), observer);
          }
        }
      }

      // Fired after the children, so for a directory the files inside are copied first. The file
      // copy creates its own parent directories. This call then creates the directory itself,
      // which matters when it is empty.
      observer.onCopyFileProcessed(srcFile, dstFile);
      return true;
    }
    return false;
  }

/**
 * Deletes a file/directory structure
 *
 * @param file PARAM
 * @return true if file was deleted
 * @see #deleteFile(File, IFilesObserver)
 * @throws NullPointerException if file equals null
 */
  public static boolean deleteFile(File file) {
    return handleDeleteFile(file, execute);
  }

  /**
   * Deletes a file/directory structure. Uses the given observer to report about the deleted files and directories.
   *
   * @param file PARAM
   * @param observer PARAM
   * @see FilesObserver
   * @return true if file was deleted
   * @throws NullPointerException if file equals null
   */
  public static boolean deleteFile(File file, IFilesObserver observer) {
    observer = ((observer == null) ? execute : (observer instanceof ExecutionObserver) ? observer : new ExecutionObserver(observer));
    return handleDeleteFile(file, observer );
  }

/**
 * Handle's the recursive file deletion
 *
 */
  private static boolean handleDeleteFile(File file, IFilesObserver observer) {     

    // Fired before the existence check, so it is also fired for missing files that never get a
    // processed callback.
    observer.onDeleteFileInvoke(file);
	
    if (file.exists()) {
      if (file.isDirectory()) {
        File[] files = file.listFiles();
        if (files != null) {
          for (int i = 0; i < files.length; i++) {
            handleDeleteFile(files[i], observer);
          }
        }
      }
      // Post-order: children were already handled, so a directory is empty when File.delete runs
      // on it. Returns true because the file existed, even if the observer's delete then fails.
      observer.onDeleteFileProcessed(file);
      return true;
    }
    return false;
  }

  /**
   * synchronises a file/directory structure with another file/directory struct. Identical to call of {@link #syncFileOld(File, File, IFilesObserver)} with null as observer
   * @param srcFile srcFile
   * @param dstFile destFile
   * @return true if files are synced.
   * @see #syncFileOld(File, File, IFilesObserver)
   * @throws NullPointerException if srcFile equals null
   * @throws NullPointerException if dstFile equals null
   */

  public static boolean syncFileOld(File srcFile, File dstFile) {
    return syncFileOld(srcFile, dstFile, null);
  }

  /**
   * synchronises a file/directory structure with another file/directory structure with the help of an observer. When syncing the synced file is identical to the originFile.
   * Files are compared by their modified date.
   *
   * Implementational details: Source File or Directory and destination File or Directory may be empty.<BR>
   * If sourcefile is Directory and destinationFile is Directory or non existent then destinationFile is emptied and the contents of sourceFile is copied to destinationFile.<BR>
   * If sourcefile is File and destinationFile is Directory or non existent then sourceFile gets copied into destinationFile. <BR>
   * If any unequal destinationFiles already exists, its' contents is overwritten by the copy.<BR>
   * If destinationFile is a file and destinationDirectory does not exist, only destinationFile gets created. If destinationFile is a file and destinationDirectory exists, destinationDirectory is deleted.<BR>
   * If no source file exists, the destination is deleted.
   *
   *
   * @param srcFile File that holds the source
   * @param dstFile File that holds the target
   * @param observer observer the observer that observes the execution
   *
   * @return true if files are synced.
   * @see #copyFile(File, File, IFilesObserver)
   * @see #deleteFile(File, IFilesObserver)
   * @throws NullPointerException if srcFile equals null
   * @throws NullPointerException if dstFile equals null
   */

  public static boolean syncFileOld(File srcFile, File dstFile, IFilesObserver observer) {

    // A null observer is allowed here. deleteFile and copyFile replace null with the shared
    // executing observer.
    if (observer != null) observer.onSyncFileInvoke(srcFile, dstFile);

    if (srcFile.exists()) {
      if (srcFile.isDirectory()) {
        File[] srcFiles = srcFile.listFiles();

        if (dstFile.exists()) {
          if (dstFile.isFile()) {
            deleteFile(dstFile, observer);
          } else {
            //delete files in the destination that are not in the source
            File[] dstFiles = dstFile.listFiles();
            if (dstFiles != null) {
              for (int i = 0; i < dstFiles.length; i++) {
                boolean foundFile = false;
                for (int j = 0; j < srcFiles.length; j++) {
                  if (dstFiles[i].getName().equals(srcFiles[j].getName())) {
                    foundFile = true;
                  }
                }
                if (!foundFile) deleteFile(dstFiles[i], observer);
              }
            }
          }
        }
        // Creates the destination directory even when the source directory is empty, so empty
        // directories are reproduced.
        dstFile.mkdirs();
        if (srcFiles != null) {
          for (int i = 0; i < srcFiles.length; i++) {
            syncFileOld(srcFiles[i], new File(dstFile, srcFiles[i].getName()), observer);
          }
        }
      } else {
        if (dstFile.exists()) {
          if (dstFile.isDirectory()) {
            deleteFile(dstFile, observer);
          } else {
            // Only an older destination is replaced. A newer or equal one is kept as it is.
            if (dstFile.lastModified() < srcFile.lastModified()) {
              deleteFile(dstFile, observer);
            }
          }
        }
        if (!dstFile.exists()) {
          copyFile(srcFile, dstFile, observer);
        }
      }
    } else {
      // Missing source: the destination is deleted. If there was no destination either, the result
      // is false and onSyncFileProcessed is not fired.
      if (deleteFile(dstFile, observer)) {
        if (observer != null){
        	observer.onSyncFileProcessed(srcFile, dstFile);
        }
        return true;
      }
			return false;
    }

    if (observer != null) observer.onSyncFileProcessed(srcFile, dstFile);

    return true;
  }

  /**
   * checks if a synchronisation between a file/directory structure and another one is required
   * a synchronisation is required if any of the files or the directory structures does differ. When syncing the synced file is identical to the originFile.
   * Files are compared by their modified date.
   *
   * Implementational details: Source File or Directory and destination File or Directory may be empty.<BR>
   * If sourcefile is Directory and destinationFile is Directory or non existent then destinationFile is emptied and the contents of sourceFile is copied to destinationFile.<BR>
   * If sourcefile is File and destinationFile is Directory or non existent then sourceFile gets copied into destinationFile. <BR>
   * If any unequal destinationFiles already exists, its' contents is overwritten by the copy.<BR>
   * If destinationFile is a file and destinationDirectory does not exist, only destinationFile gets created. If destinationFile is a file and destinationDirectory exists, destinationDirectory is deleted.<BR>
   * If no source file exists, the destination is deleted.
   *
   *
   * @param srcFile File that holds the source
   * @param dstFile File that holds the target
   * @param observer observer the observer that observes the execution
   *
   * @return true if a synchronisation is required. False if no synchronisation between the files is required
   * @see #copyFile(File, File, IFilesObserver)
   * @see #deleteFile(File, IFilesObserver)
   * @throws NullPointerException if srcFile equals null
   * @throws NullPointerException if dstFile equals null
   */
  public static boolean checkSyncFile(File srcFile, File dstFile, IFilesObserver observer) {
	// Every step uses |= rather than ||, so later deletes and copies always run even after
	// required is already true.
	boolean required = false;
    // The observer is passed without a null check to handleDeleteFile and handleCopyFile, which
    // call it directly. It must therefore be non-null once any delete or copy is reached.
    if (observer != null) observer.onSyncFileInvoke(srcFile, dstFile);

    if (srcFile.exists()) {
      if (srcFile.isDirectory()) {
        File[] srcFiles = srcFile.listFiles();

        if (dstFile.exists()) {
          if (!dstFile.isDirectory()) {
        	required |= handleDeleteFile(dstFile, observer);
          } else {
            //delete files in the destination that are not in the source
            File[] dstFiles = dstFile.listFiles();
            if (dstFiles != null) {
              for (int i = 0; i < dstFiles.length; i++) {
                boolean foundFile = false;
                for (int j = 0; j < srcFiles.length; j++) {
                  if (dstFiles[i].getName().equals(srcFiles[j].getName())) {
                    foundFile = true;
                    // Names are unique within one directory, so the first match is enough.
                    break;
                  }
                }
                if (!foundFile){
                	required |= handleDeleteFile(dstFiles[i], observer);
				}
              }
            }
          }
        }
        if (srcFiles != null) {
          for (int i = 0; i < srcFiles.length; i++) {
        	required |= checkSyncFile(srcFiles[i], new File(dstFile, srcFiles[i].getName()), observer);
          }
        }
      } else {
        if (dstFile.exists()) {
          if (dstFile.isDirectory()) {
        	required |= handleDeleteFile(dstFile, observer);
          } else {
            // Only an older destination is replaced. An equal or newer timestamp keeps the
            // destination even if its contents differ.
            if (dstFile.lastModified() < srcFile.lastModified()) {
            	required |= handleDeleteFile(dstFile, observer);
            }
          }
        }
        // This sees the real disk state. With an ExecutionObserver the delete above has already
        // removed dstFile. With a recording observer it has not.
        if (!dstFile.exists() || dstFile.isDirectory() || dstFile.lastModified() < srcFile.lastModified()) {
          required |= handleCopyFile(srcFile, dstFile, observer);
        }
      }
    } else {
      // Missing source: the destination is deleted. Counts as required only if the destination
      // existed.
      if (handleDeleteFile(dstFile, observer)) {
    	required = true;
      }
    }

    // Always fired here, also when nothing was changed.
    if (observer != null) observer.onSyncFileProcessed(srcFile, dstFile);

    return required;
  }

  /**
   * synchronizes a file/directory structure with another one previously checked with <code>checkSyncFile(File, File, IFilesObserver)</code>. When syncing the synced file is identical to the originFile.
   * Files are compared by their modified date.
   *
   * Implementational details: Source File or Directory and destination File or Directory may be empty.<BR>
   * If sourcefile is Directory and destinationFile is Directory or non existent then destinationFile is emptied and the contents of sourceFile is copied to destinationFile.<BR>
   * If sourcefile is File and destinationFile is Directory or non existent then sourceFile gets copied into destinationFile. <BR>
   * If any unequal destinationFiles already exists, its' contents is overwritten by the copy.<BR>
   * If destinationFile is a file and destinationDirectory does not exist, only destinationFile gets created. If destinationFile is a file and destinationDirectory exists, destinationDirectory is deleted.<BR>
   * If no source file exists, the destination is deleted.
   *
   *
   * @param srcFile File that holds the source
   * @param dstFile File that holds the target
   * @see #copyFile(File, File, IFilesObserver)
   * @see #deleteFile(File, IFilesObserver)
   */
  public static boolean syncFile(File srcFile, File dstFile) {
    // Performs the sync directly. The result is true if anything was deleted or copied.
    return checkSyncFile(srcFile, dstFile, execute);
  }

  /**
   * synchronizes a file/directory structure with another one previously checked with <code>checkSyncFile(File, File, IFilesObserver)</code>. When syncing the synced file is identical to the originFile.
   * Files are compared by their modified date.
   *
   * Implementational details: Source File or Directory and destination File or Directory may be empty.<BR>
   * If sourcefile is Directory and destinationFile is Directory or non existent then destinationFile is emptied and the contents of sourceFile is copied to destinationFile.<BR>
   * If sourcefile is File and destinationFile is Directory or non existent then sourceFile gets copied into destinationFile. <BR>
   * If any unequal destinationFiles already exists, its' contents is overwritten by the copy.<BR>
   * If destinationFile is a file and destinationDirectory does not exist, only destinationFile gets created. If destinationFile is a file and destinationDirectory exists, destinationDirectory is deleted.<BR>
   * If no source file exists, the destination is deleted.
   *
   *
   * @param srcFile File that holds the source
   * @param dstFile File that holds the target
   * @param observer observer the observer that observes the execution
   *
   * @see #copyFile(File, File, IFilesObserver)
   * @see #deleteFile(File, IFilesObserver)
   */
  public static boolean syncFile(File srcFile, File dstFile, IFilesObserver observer) {
    // Same wrapping as copyFile, so the caller's observer is told about each action that was
    // performed.
    observer = ((observer == null) ? execute : (observer instanceof ExecutionObserver) ? observer : new ExecutionObserver(observer));
    return checkSyncFile(srcFile, dstFile, observer );
  }

  /**
   * collects all operations that are needed by a synchronisation between a file/directory structure and another one for a later execution with <code>executeSyncCollection</code>. When syncing the synced file is identical to the originFile.
   * Files are compared by their modified date.
   *
   * Implementational details: Source File or Directory and destination File or Directory may be empty.<BR>
   * If sourcefile is Directory and destinationFile is Directory or non existent then destinationFile is emptied and the contents of sourceFile is copied to destinationFile.<BR>
   * If sourcefile is File and destinationFile is Directory or non existent then sourceFile gets copied into destinationFile. <BR>
   * If any unequal destinationFiles already exists, its' contents is overwritten by the copy.<BR>
   * If destinationFile is a file and destinationDirectory does not exist, only destinationFile gets created. If destinationFile is a file and destinationDirectory exists, destinationDirectory is deleted.<BR>
   * If no source file exists, the destination is deleted.
   *
   *
   * @param srcFile File that holds the source
   * @param dstFile File that holds the target
   * 
   * @return a collection of instances of {@link ExecutionNode} that perform the necessary steps of copy and delete operations
   * @see #copyFile(File, File, IFilesObserver)
   * @see #deleteFile(File, IFilesObserver)
   */
  public static Collection checkSyncFile(File srcFile, File dstFile) {
	  // The collector is passed unwrapped, so nothing on disk changes. Each delete or copy
	  // callback becomes a node, in visiting order. A directory's children come before the
	  // directory itself, and an old destination is deleted before it is copied over.
	  CollectObserver observer = new CollectObserver();
	  checkSyncFile(srcFile, dstFile, observer);
	  return observer.operations;
  }
  
  /**
   * executes all the operations that are contained by a collection of {@link ExecutionNode}s. These can be obtained by <code>checkSyncFile</code>
   * 
   * @param c the collection of execution nodes. If the collection contains elements that aren't instances of {@link ExecutionNode} or instances of one of the subclasses
   * of {@link ExecutionNode} the behaviour is undefined.
   */
  
  public static void executeSyncCollection(Collection c){
	  // Nodes run strictly in collected order, because deletes of a path must precede the copy to
	  // it. Nodes run through the shared observer, so no caller observer is notified. An element
	  // that is not an ExecutionNode raises ClassCastException. Nodes run before it stay applied.
	  Iterator elems = c.iterator();
	  while (elems.hasNext()){
		  ExecutionNode n = (ExecutionNode) elems.next();
		  n.execute();
	  }
  }
  
  /**
   * according to the os fixes the filePath, eg- a/./b = >a/b, \= >/ etc
   *
   * @param filePath String the path to be fixed
   * 
   * @return String the fixed path
   * 
   */

  public static String fixFilePath(String filePath) {
    return fixFilePath(filePath, null);
  }

  /**
   * fixes the filePath according to the OS-specifications
   *
   * @param filePath String the relative path to the file 
   * @param absFilePath String the absolute base path
   * 
   * @return String the fixed filePath, prefixed with absFilePath if filePath is relative (starts with ".")
   * 
   */
  public static String fixFilePath(String filePath, String absFilePath) {
    if (filePath == null) {
      return null;
    }

    int pos = -1;

    filePath = fixFilePathSeparators(filePath);

    if (absFilePath != null) {
      // check if we have a relative path (./<filename>)
      if (filePath.startsWith(".")) {
        // Any path starting with "." is treated as relative, including "..x" and ".name". Example
        // with "/" separators: "./a" with base "/b" gives "/b/./a", which becomes "/b/a" below.
        filePath = fixFilePathSeparators(absFilePath) + File.separator + filePath;
      }
      // Handles "/./a" style input: the base is prepended without an extra separator.
      if (filePath.startsWith(File.separatorChar + ".")) {
        filePath = fixFilePathSeparators(absFilePath) + filePath;
      }
    }

    // A path with a drive colon loses its leading separators. Example: "\C:\x" becomes "C:\x".
    if (filePath.indexOf(":") != -1) {
      while (filePath.startsWith(File.separator)) {
        filePath = filePath.substring(File.separator.length());
      }
    }

    // One character is removed per pass, which relies on the separator being one character long.
    // Example: "a///b" becomes "a//b", then "a/b".
    while ((pos = filePath.indexOf(File.separator + File.separator)) != -1) {
      filePath = filePath.substring(0, pos) + filePath.substring(pos + 1);
    }

    // Example: "a/./b", with "/./" at index 1, becomes "a" + "/b" = "a/b".
    while ((pos = filePath.indexOf(File.separator + "." + File.separator)) != -1) {
      filePath = filePath.substring(0, pos) + filePath.substring(pos + File.separator.length() + 1);
    }

    // Drops the segment before "..". Example: "a/b/../c" has pos 3, and lastIndexOf("/", 2) gives
    // 1, so the result is "a" + "/c" = "a/c". A leading ".." has no segment to drop and stays.
    int from = 0;
    while ((pos = filePath.indexOf(File.separator + ".." + File.separator, from)) != -1) {
      int prev = filePath.lastIndexOf(File.separator, pos - File.separator.length());
      if (filePath.substring(prev + 1, pos).equals("..")) from = pos + 1;
      else filePath = (prev == -1) ? filePath.substring(pos == 0 ? File.separator.length() + 2 : pos + 2 * File.separator.length() + 2) : filePath.substring(0, prev) + filePath.substring(pos + File.separator.length() + 2);
    }

    // All trailing separators are removed. A path that is only "/" becomes "".
    while (filePath.endsWith(File.separator)) {
      filePath = filePath.substring(0, filePath.length() - File.separator.length());
    }

    return (filePath);
  }

  /**
   * Replaces all forward and backward slashes in the given file path with the current systems separator char.
   *
   * @param filePath file path
   * 
   * @return File Path with changed slashes to current systems separator chars
   * 
   */
  public static String fixFilePathSeparators(String filePath) {
    // Only the foreign slash is converted. On a platform with any other separator the path is
    // returned unchanged.
    if (File.separatorChar == '\\') {
      return (filePath.replace('/', '\\'));
    } else if (File.separatorChar == '/') {
      return (filePath.replace('\\', '/'));
    } else {
      return (filePath);
    }
  }
  
  /**
   * The ExecutionObserver performs the copy and delete actions. The onXYInvoke notifications are just passed on to the underlying observer (if one is registered).
   * On the onXYProcessed the action is performed on the hard disk and, if it succeeded and an underlying observer is specified, it is informed.
   *
   */
  private static class ExecutionObserver implements IFilesObserver {

	  /**
	   * holds the underlying observer iff one is specified. Null otherwise
	   */
    private IFilesObserver observer;

    ExecutionObserver() {
      this(null);
    }

    ExecutionObserver(IFilesObserver observer) {
      this.observer = observer;
    }

    public void onCopyFileInvoke(File srcFile, File dstFile) {
      if (observer != null) observer.onCopyFileInvoke(srcFile, dstFile);
    }

    public void onCopyFileProcessed(File srcFile, File dstFile) {
      // A file is copied byte-wise. A directory only gets mkdirs, because its children arrive as
      // separate callbacks.
      if (!srcFile.isDirectory()) {
        InputStream srcStream = null;
        OutputStream destStream = null;
        try {
          // The parent may not exist yet, because children are copied before their directory's own
          // callback.
          File parent = dstFile.getParentFile();
          if (parent != null) parent.mkdirs();
          srcStream = new FileInputStream(srcFile);
          destStream = new FileOutputStream(dstFile);
          byte[] data = new byte[4096];
          int count = 0;
          while ((count = srcStream.read(data)) != -1)
            destStream.write(data, 0, count);
        } catch (Exception exception) {
          // a failed copy is not reported to the observer
          return;
        } finally {
          // Each stream is closed on its own, so a failing close of one still closes the other.
          try {
            if (destStream != null) destStream.close();
          } catch (Exception ignore) {
          }
          try {
            if (srcStream != null) srcStream.close();
          } catch (Exception ignore) {
          }
        }
      } else
        dstFile.mkdirs();
      if (observer != null) observer.onCopyFileProcessed(srcFile, dstFile);
    }

    public void onDeleteFileInvoke(File file) {
      if (observer != null) observer.onDeleteFileInvoke(file);
    }

    public void onDeleteFileProcessed(File file) {
      // Only a successful delete is reported. File.delete returns false, for example, on a
      // directory that still has entries.
      boolean ok = file.delete();
      if (ok){
		if (observer != null){
		  observer.onDeleteFileProcessed(file);
		}
	  }
    }

    public void onSyncFileInvoke(File srcFile, File dstFile) {
      if (observer != null) observer.onSyncFileInvoke(srcFile, dstFile);
    }

    public void onSyncFileProcessed(File srcFile, File dstFile) {
      if (observer != null) observer.onSyncFileProcessed(srcFile, dstFile);
    }

  }
  
  /**
   * A filesObserver implementation that collects a sequence of copy and delete operations as {@link CopyNode}s or {@link DeleteNode}s in a collection. This can be used to <b>defer</b>
   * the copy and delte operations after performing some sort of checks first. 
   * @see CopyNode
   * @see DeleteNode
   * 
   */
  private static class CollectObserver extends FilesObserver {
	  /**
	   * Read directly by checkSyncFile(File, File). Nodes are appended in callback order.
	   */
	  Vector operations = new Vector();
	  CollectObserver(){}
	  /**
	   * retrieves the {@link ExecutionNode}s which represent the sequence of operations collected by this observer.
	   * @return a collection of operations as {@link ExecutionNode}s.
	   */
	  public Collection getOperations(){
		  return operations;
	  }
	  public void onCopyFileProcessed(File srcFile, File dstFile){
		  ExecutionNode n = new CopyNode(srcFile, dstFile);
		  operations.add(n);
      }
	  
	  public void onDeleteFileProcessed(File file){
		  ExecutionNode n = new DeleteNode(file);
		  operations.add(n);
	  }
  }
  
  /**
   * An execution node that represents a file copy operation. This corresponds to a call of <code>copyFile(File, File)</code>.
   * @see CollectObserver
   * @see #checkSyncFile(File, File, IFilesObserver) 
   */
  public static class CopyNode implements ExecutionNode {
	  /**
	   * Source FILE
	   */
	  File srcFile;
	  /**
	   * Destinationfile
	   */
	  File dstFile;
	  /**
	   * Constructor
	   * @param srcFile Source File
	   * @param dstFile Destination File
	   */
	  public CopyNode(File srcFile, File dstFile){
		  this.srcFile=srcFile;
		  this.dstFile=dstFile;
	  }
	  /**
	   * Only this single action runs: for a directory just mkdirs, because each child has its own
	   * node.
	   */
	  public void execute(){
		  //ignores a given observer
		  execute.onCopyFileProcessed(srcFile, dstFile);
	  }
  }
  
  /**
   * An execution node that represents a file delete operation. This conforms to a call to <code>deleteFile(File)</code>.
   * @see CollectObserver
   * @see #checkSyncFile(File, File, IFilesObserver) 
   */
  public static class DeleteNode implements ExecutionNode {
	  /**
	   * File TO DELETE
	   */
	  File file;
	  /**
	   * Constructor
	   * @param file filetobedeleted
	   */
	  public DeleteNode(File file){
		  this.file = file;
	  }
	  /**
	   * Deletes only this one path. Children of a directory come as earlier nodes in the
	   * collection.
	   */
	  public void execute(){
		  //ignores a given observer
		  execute.onDeleteFileProcessed(file);
	  }	  
  }
  /**
   * Instances of this class represent a file operation that was recorded. File operations are recored to defer execution of these operations until
   * other testing operations are done.
   * @see CollectObserver
   * @see CopyNode
   * @see DeleteNode
   * @see #checkSyncFile(File, File, IFilesObserver) 
   */
  public interface ExecutionNode{
	  /**
	   * executes the file operation that was recorded by this instance
	   */
	  public void execute();
  }
}
