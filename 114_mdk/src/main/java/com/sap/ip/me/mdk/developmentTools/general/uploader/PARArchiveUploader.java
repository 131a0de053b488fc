/*
 * Helpers that gather a portal service or component folder's classpath and write name-to-classpath
 * maps as XML elements. The classpath holds each .jar directly in the folder's lib directory. The
 * classes directory is added after the jars, but only if a .class file exists somewhere beneath
 * it. The writer sorts names case-insensitively and emits one element per name, with one jar child
 * per file.
 */
package com.sap.ip.me.mdk.developmentTools.general.uploader;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PARArchiveUploader implements PARArchiveUploaderConstants {
  
  private static final Object syncObject = new Object();

  
  /**
   * Map values must be Lists of File. Names and paths are written verbatim between quotes, with no
   * character escaping.
   */
  private static void writePortalThingListToXMLStream(HashMap componentNamesToListOfClasspathEntryFiles,
                                                                         Writer writer ,String tagName) throws IOException {
    
    
    Set names = componentNamesToListOfClasspathEntryFiles.keySet();
    List sortedNames = new ArrayList(names);
    Collections.sort(sortedNames,String.CASE_INSENSITIVE_ORDER);
    
    for (Iterator compIter = sortedNames.iterator();compIter.hasNext();) {
      String componentName = (String)compIter.next();
      //start a component description tag
      writer.write("<");
      writer.write(tagName);
      writer.write(" name=\"");
      writer.write(componentName);
      writer.write("\" >");
      
      //write all jars and folders
      List cmpList = (List)componentNamesToListOfClasspathEntryFiles.get(componentName);
      for (Iterator iterator = cmpList.iterator(); iterator.hasNext();) {
        File file = (File) iterator.next();
        writer.write("<jar path=\"");
        // Absolute path with surrounding whitespace trimmed.
        writer.write(file.getAbsolutePath().trim());
        writer.write("\" />"); 
      }
      
      //close tag
      writer.write("</");
      writer.write(tagName);
      writer.write(">");
    }
  }

  public static HashMap getReferencableComponentNamesToClasspathFileListMap() throws IOException {
    return null;
  }
  
  public static HashMap getAllServiceNamesToServiceClasspathFileListMap() {
    return null;
  }

  
  private static List createClasspathFileListOfPortalThingFolder(File thingDir) {
    List retValFiles = new ArrayList();
    File libDir = new File(thingDir, "lib");
    // The filter works only by side effect: it records each .jar name it is shown. If lib does not
    // exist, listFiles returns null without calling the filter, so no jars are added.
    libDir.listFiles(new FilenameFilter(){
      public boolean accept(File dir, String name) {
        if (name.endsWith(".jar")) {
          retValFiles.add(new File(dir,name));
          //jar files are collected here; the listing result itself is not used
          return false;
        } else {
          return false;
        }
      }} );
    
    File classesFolder = new File(thingDir,"classes");
    if (containsFolderClasses(classesFolder)) {
      retValFiles.add(classesFolder);
    }
    
    return retValFiles;
  }

  
  /**
   * Depth-first search that stops at the first .class file found. Null arrays from listFiles,
   * returned when a directory cannot be read, are treated as empty.
   */
  private static boolean containsFolderClasses(File folder) {
    if (folder==null) return false;
    if (!folder.exists()) return false;
    if (!folder.isDirectory()) return false;
    
    File [] classFilesInFolder = folder.listFiles(new FileFilter(){
      public boolean accept(File pathname) {
        return pathname.isFile() && pathname.getName().endsWith(".class");
      }});
    if ((classFilesInFolder!=null)&&(classFilesInFolder.length>0))
      return true;

    File [] subdirs = folder.listFiles(new FileFilter(){
      public boolean accept(File pathname) {
        return pathname.isDirectory();
      }});
    if (subdirs==null) return false;
    for (int i=0;i<subdirs.length;i++) {
      File subdir = subdirs[i];
      if (containsFolderClasses(subdir))
        return true;
    }
    
    return false;
  }
}
