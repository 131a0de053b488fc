/*
 * Computes the upload folder paths below "[realPath]/pub/" and creates the fixed folder tree there
 * on every construction. The root is static, so each new instance replaces it for all instances
 * and for ApplicationUpload's containment check. Getters append a type folder and a trailing
 * separator to root. The private creators call mkdirs only for folders that are missing, so
 * existing folders and their files are never touched.
 */
package com.sap.ip.me.webconsole.upload;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

/**
 * Provides information about default upload folders for the different types of
 * file uploads in the web console.
 * 
 */
public class FolderInfo {

    /**
     * Null until the first instance is built; afterwards it always ends with "pub" and a
     * separator, and the last realPath used wins.
     */
    public static String root;
    
    /**
     * Gets the default folder for file uploads and creates all needed
     * folders for uploads if they do not exist yet.
     * 
     * @param realPath  absolute path for the default upload folder
     */
    public FolderInfo(String realPath) {

        File myFile = new File(realPath);
        // Example: realPath "/srv/app" gives "/srv/app/pub/". The path is made absolute but not
        // canonical.
        root = 
            new StringBuffer()
                .append(myFile.getAbsolutePath())
                .append(File.separator)
                .append("pub")
                .append(File.separator)
                .toString();

        // Runs on every construction, so missing folders reappear whenever an upload object is
        // created.
        createAllFolders();
    }

    /**
     * The request is ignored; only realPath matters.
     */
    public FolderInfo(HttpServletRequest req, String realPath) {
        this(realPath);
    }

    public static String getPathSeparator() {
        return File.separator;
    }
    
    /**
     * Retrieves the upload folder for SSL files.
     * 
     * @return SSL Upload folder
     */
    public String getSslFolder() {
        return new StringBuffer().append(root).append("ssl").append(File.separator).toString();
    }
    
    /**
     * Creates the upload folder for SSL files. 
     */
    private void createSslFolder(String folder){
      // getSslFolder already ends with a separator, so this makes a double separator, which
      // java.io.File collapses when it normalizes the path.
      String folderName = new StringBuffer().append(getSslFolder()).append(File.separator).append(folder).toString();
      File myDir = new File(folderName);

      if (!myDir.exists()) {
          myDir.mkdirs();
      }
    }

    /**
     * Creates all upload folders for SSL files.
     */   
    private void createSslFolders() {
        // ApplicationUpload appends the lowercased PROC value to the SSL folder, so these
        // lower-case names are the targets that exist in advance.
        createSslFolder("arm");
        createSslFolder("mips");
        createSslFolder("x");
    }
    
    /**
     * Retrieves the upload folder for applications of the application packager.
     * 
     * @return MeApps upload folder
     */
    public String getMeAppsFolder() {
        return new StringBuffer().append(root).append("meapps").append(File.separator).toString();
    }
    
    /**
     * Creates the upload folder for applications of the application packager. 
     */
    private void createMeAppsFolder(String folder){
      String folderName = new StringBuffer().append(getMeAppsFolder()).append(File.separator).append(folder).toString();
      File myDir = new File(folderName);

      if (!myDir.exists()) {
          myDir.mkdirs();
      }
    }
    
    /**
     * Creates all upload folders for applications of the application packager.
     */   
    private void createMeAppsFolders() {
        // These names match the lowercased RUNTIME value that ApplicationUpload appends for
        // "application" uploads.
        createMeAppsFolder("awt");
        createMeAppsFolder("jsp");
        createMeAppsFolder("microits");
        createMeAppsFolder("webdynpro");
        
    }
    
    /**
     * Retrieves the upload folder for the SAP-Mobile-Engine-Framework.
     * 
     * @return SAP-MEF upload folder
     */    
    public String getFrameworkFolder() {
        return new StringBuffer().append(root).append("framework").append(File.separator).toString();
    }
    
    /**
     * Creates a subfolder (win32, wince or embedix) for a runtime folder (awt or jsp).
     */
    private void createFrameworkSubfolder(String folder, String subFolder){
        // folder is already a full path here, not a name relative to root.
        String folderName = new StringBuffer().append(folder).append(File.separator).append(subFolder).toString();
        File myDir = new File(folderName);

        if (!myDir.exists()) {
            myDir.mkdirs();
        }
    }

    /**
     * Creates the upload folder for SAP-Mobile-Engine-Framework files and the subfolders "win32",
     * "wince" and "embedix". 
     */
    private void createFrameworkFolder(String folder){
      String folderName = new StringBuffer().append(getFrameworkFolder()).append(File.separator).append(folder).toString();
      File myDir = new File(folderName);
      
      if (!myDir.exists()) {
          myDir.mkdirs();
      }
      // create subfolders
      createFrameworkSubfolder(folderName,"win32");
      createFrameworkSubfolder(folderName,"wince");
      createFrameworkSubfolder(folderName,"embedix");
    }
    
    /**
     * Creates all upload folders for SAP-Mobile-Engine-Framework files.
     */   
    private void createFrameworkFolders() {
        createFrameworkFolder("awt");
        createFrameworkFolder("jsp");
    }
    /**
     * Retrieves the upload folder for SAP's J2ME-VM files.
     * 
     * @return JVM upload folder
     */    
    public String getVmFolder() {
        return new StringBuffer().append(root).append("vm").append(File.separator).toString();
    }
    
    /**
     * Creates the upload folder for SAP's J2ME-VM files. 
     */
    private void createVmFolder(String folder){
      String folderName = new StringBuffer().append(getVmFolder()).append(File.separator).append(folder).toString();
      File myDir = new File(folderName);

      if (!myDir.exists()) {
          myDir.mkdirs();
      }
    }
    
    /**
     * Creates all upload folders for SAP's J2ME-VM files.
     */   
    private void createVmFolders() {
        // These match the lowercased PROC values used for "jvm" uploads.
        createVmFolder("arm");
        createVmFolder("mips");
        createVmFolder("x");
    }
    
    /**
     * Retrieves the upload folder for device-specific add-on files.
     * 
     * @return Add-on Upload folder
     */    
    public String getAddOnsFolder() {
        // Add-on uploads go directly into this folder, so it has no subfolders.
        return new StringBuffer().append(root).append("add-on").append(File.separator).toString();
    }
    
    /**
     * Creates all upload folders for device-specific add-on files.
     */
    private void createAddOnsFolders() {
        File myDir = new File(getAddOnsFolder());

        if (!myDir.exists()) {
            myDir.mkdirs();
        }
    }
    
    private void createDiscSyncFolder(String folder) {
        String folderName =
            new StringBuffer()
                .append(getDiscSyncFolder())
                .append(File.separator)
                .append(folder)
                .toString();
        File myDir = new File(folderName);

        if (!myDir.exists()) {
            myDir.mkdirs();
        }
    }

    /**
     * Retrieves the upload folder for Disconnected sync 
     * files.
     * 
     * @return the DiscSync folder
     */
    public String getDiscSyncFolder() {
        // DiscSyncUpload uses this path both as the prefix of its upload folder and as the
        // boundary for its containment check.
        return new StringBuffer().append(root).append("discsync").append(File.separator).toString();
    }
    
    /**
     * Creates the upload folder for Disconnected sync files.
     */
    private void createDiscSyncFolders() {
        String folderName = getDiscSyncFolder();
        File myDir = new File(folderName);
        if (!myDir.exists()) {
            myDir.mkdirs();
        }        
    }
    
    /**
     * Creates all upload folders.
     */
    private void createAllFolders() {
        // Order does not matter, because each creator uses mkdirs, which also creates root/pub on
        // the first call.
        createAddOnsFolders();
        createVmFolders();
        createMeAppsFolders();
        createSslFolders();
        createFrameworkFolders();
        createDiscSyncFolders();
    }
}
