/*
 * Handles disconnected-synchronization actions: listing and creating processes, showing and
 * deleting their files, uploading sync files, checking completeness, choosing media and running
 * the sync. The static methods work on a SyncProcess passed in by the caller and on the shared
 * SyncInfo instance, which each one re-initializes with documentRoot before reading. Results go
 * into session attributes. Failures are stored in ERRORMESSAGE as the codes "EXISTS" or "FILEERR",
 * or as an exception message. Most file actions end with addPathInfo, which refreshes the file
 * list, folder and path from the process path kept in SyncInfo. showProcessFiles and isComplete
 * build the full process folder and call syncProcess.init with it.
 */
package com.sap.ip.me.webconsole.events;

import com.sap.ip.me.discsync.DiscSyncConfigurationWebConsole;
import com.sap.ip.me.discsync.DiscSyncControllerWebConsole;
import com.sap.ip.me.sync.DiscSyncException;
import com.sap.ip.me.sync.MediaType;
import com.sap.ip.me.webconsole.ApplicationProperties;
import com.sap.ip.me.webconsole.discsync.Sync;
import com.sap.ip.me.webconsole.discsync.SyncInfo;
import com.sap.ip.me.webconsole.discsync.SyncProcess;
import com.sap.ip.me.webconsole.discsync.SyncUpload;
import com.sap.ip.me.webconsole.upload.DiscSyncUpload;
import com.sap.ip.me.webconsole.upload.FolderInfo;
import com.sap.ip.me.webconsole.util.Strings;
import com.sap.tc.logging.Location;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * eDiscSync. Event passing class for Disconnected Synchronization
 */
public class eDiscSync  {

  /**
   * Logging location, used only by isComplete to record completeness failures.
   */
  private static Location wcLoc = Location.getLocation(
    "com.sap.ip.me.webconsole.events.eDiscSync");
  /** Properties object (contains the configuration of web console) */  
  private Properties wcProperties = null;
  /** Document root directory */  
  private String documentRoot;


  /**
   * Keeps the properties and document root on the instance. The static actions below receive their
   * document root as an argument instead.
   */
  public eDiscSync (Properties wcProperties, String documentRoot) {
    this.wcProperties = wcProperties;    
    this.documentRoot = documentRoot;
  }


  public static HttpServletRequest showProcesses(HttpServletRequest request, 
                                                 String documentRoot,  
                                                 SyncProcess syncProcess) {

    // Removes the process's controller before the overview is rebuilt. showProcessFiles and
    // isComplete set a process up again through init.
    syncProcess.removeDiscSyncControler();
    SyncInfo syncInfo = SyncInfo.getInstance();
    // SyncInfo is one shared instance, so it is re-initialized with this documentRoot before each
    // read.
    syncInfo.initSyncInfo(documentRoot);
    request.getSession().setAttribute("DISCSYNCINFO", syncInfo.getDiscSyncProcessInfo(request));
    return request;  
  }


  /**
   * Shows the files of the process selected in the request and prepares syncProcess for that
   * process's folder.
   */
  public static HttpServletRequest showProcessFiles(HttpServletRequest request, 
                                                 String documentRoot,  
                                                 SyncProcess syncProcess) {

    SyncInfo syncInfo = SyncInfo.getInstance();
    syncInfo.initSyncInfo(documentRoot);
    request.getSession().setAttribute("DISCSYNCFILEINFO", syncInfo.getDiscSyncFileInfo(request));
    request.getSession().setAttribute("SYNCPROCESSFOLDER", syncInfo.getCurrentProcessFolder(request));
    request.getSession().setAttribute("SYNCPROCESSPATH", syncInfo.getCurrentProcessPath());

    FolderInfo fi = new FolderInfo(documentRoot);
    // Plain concatenation with no separator inserted, e.g. "sync/" and "proc1" give "sync/proc1".
    // The first part must therefore end with its own separator.
    String processFolder = new StringBuffer().
                            append(fi.getDiscSyncFolder()).
                            append(syncInfo.getCurrentProcessFolder(request)).
                            toString();
    // init runs only after the folder is known. isComplete repeats the same steps before using the
    // controller.
    syncProcess.init(request, documentRoot, processFolder); 
    
    return request;  
  }


  public static HttpServletRequest createProcess (HttpServletRequest request, 
                                            String documentRoot,                                       
                                            SyncProcess syncProcess) {

    ApplicationProperties appProps = eUtils.createApplicationProperties(request, documentRoot);

    // A null or empty user falls back to "guest". For example, jco.client.user = "" gives "guest",
    // and "ABC" stays "ABC".
    String user = appProps.getProperty("jco.client.user");
    if (user == null) {
      user = "guest";
    }   
    else
      if (user.length() <1) {
        user = "guest";
      }

    SyncUpload syncUpload = new SyncUpload(documentRoot);

    // A false return from create is stored as the code "EXISTS". The process list is reloaded
    // either way.
    if (!syncUpload.create(user, request)) {    
      request.getSession().setAttribute("ERRORMESSAGE", "EXISTS");
    }
    
    SyncInfo syncInfo = SyncInfo.getInstance();
    syncInfo.initSyncInfo(documentRoot);
    request.getSession().setAttribute("DISCSYNCINFO", syncInfo.getDiscSyncProcessInfo(request));

    return request;  
  }


  public static HttpServletRequest deleteProcess (HttpServletRequest request, 
                                                  String documentRoot,                                       
                                                  SyncProcess syncProcess) {

    SyncUpload syncUpload = new SyncUpload(documentRoot);

    // A failed delete is stored as "FILEERR". The list is reloaded even after a failure.
    if (!syncUpload.delete(request)) {  
      request.getSession().setAttribute("ERRORMESSAGE", "FILEERR");
    }    
    
    SyncInfo syncInfo = SyncInfo.getInstance();
    syncInfo.initSyncInfo(documentRoot);
    request.getSession().setAttribute("DISCSYNCINFO", syncInfo.getDiscSyncProcessInfo(request));

    return request;  
  }





  /**
   * Unlike showProcessFiles, this takes file info and the folder from the current process path
   * kept in SyncInfo rather than from the request. It is the common last step of the file actions.
   */
  private static HttpServletRequest addPathInfo(HttpServletRequest request, 
                                                String documentRoot,                                       
                                                SyncProcess syncProcess) {

    SyncInfo syncInfo = SyncInfo.getInstance();
    syncInfo.initSyncInfo(documentRoot);
    request.getSession().setAttribute("DISCSYNCFILEINFO", syncInfo.getDiscSyncFileInfoFromPath());
    request.getSession().setAttribute("SYNCPROCESSFOLDER", syncInfo.getCurrentProcessFolderFromPath());
    request.getSession().setAttribute("SYNCPROCESSPATH", syncInfo.getCurrentProcessPath());

    return request; 
  }


  public static HttpServletRequest deleteSyncFile (HttpServletRequest request, 
                                                 String documentRoot,                                       
                                                 SyncProcess syncProcess) {
    SyncUpload syncUpload = new SyncUpload(documentRoot);

    // A failed delete sets "FILEERR". The file list is refreshed in both cases.
    if (!syncUpload.deleteFile(request, syncProcess)) {  
      request.getSession().setAttribute("ERRORMESSAGE", "FILEERR");
    }

    request = addPathInfo(request, documentRoot, syncProcess);

  
    return request;  
  }



  public static HttpServletRequest deleteDownloadFile (HttpServletRequest request, 
                                                 String documentRoot,                                       
                                                 SyncProcess syncProcess) {

    SyncUpload syncUpload = new SyncUpload(documentRoot);

    if (!syncUpload.deleteFile(request, syncProcess)) {  
      request.getSession().setAttribute("ERRORMESSAGE", "FILEERR");
    }

    // The download links are reloaded before the path info, so both the results view and the file
    // list reflect the deletion.
    request = showDiscSyncResults(request, documentRoot, syncProcess); 
    request = addPathInfo(request, documentRoot, syncProcess);
  
    return request;  
  }


  public static HttpServletRequest deleteAllSyncFiles (HttpServletRequest request, 
                                                             String documentRoot,                                       
                                                             SyncProcess syncProcess) {
    SyncUpload syncUpload = new SyncUpload(documentRoot);

    // Sets "FILEERR" when deleteAllFiles reports failure, then refreshes the file list.
    if (!syncUpload.deleteAllFiles(request)) {  
      request.getSession().setAttribute("ERRORMESSAGE", "FILEERR");
    }

    request = addPathInfo(request, documentRoot, syncProcess);
  
    return request;  
  }





  public static HttpServletRequest uploadSyncFile (HttpServletRequest request, 
                                                   String documentRoot,                                       
                                                   SyncProcess syncProcess) {

    // The upload object is given the fixed folder name "in" along with documentRoot.
    String tempInFolder = "in";

    DiscSyncUpload syncUp = new DiscSyncUpload(documentRoot, tempInFolder);
    syncUp.execute(request, syncProcess);

    request = addPathInfo(request, documentRoot, syncProcess);

    return request;  
  }


  /**
   * Returns false and stores the exception message in ERRORMESSAGE when the completeness check
   * throws. Otherwise it returns true.
   */
  public static boolean isComplete (HttpServletRequest request, 
                                    String documentRoot,                                       
                                    SyncProcess syncProcess) {

    SyncInfo syncInfo = SyncInfo.getInstance();
    syncInfo.initSyncInfo(documentRoot);

    FolderInfo fi = new FolderInfo(documentRoot);
    String processFolder = new StringBuffer().
                            append(fi.getDiscSyncFolder()).
                            append(syncInfo.getCurrentProcessFolder(request)).
                            toString();

    
    syncProcess.init(request, documentRoot, processFolder); 

    DiscSyncControllerWebConsole
      discSyncControler = syncProcess.getDiscSyncControler();
      try {        
        discSyncControler.checkCompleteness();
      } catch (DiscSyncException dse) {
        String errorMessage = dse.getMessage();
        // Each backslash is doubled, e.g. a\b becomes a\\b, before the message goes into the
        // session. The log receives the undoubled text.
        errorMessage = Strings.stringReplace(errorMessage, "\\", "\\\\");
        wcLoc.errorT("isComplete", dse.getMessage());
        request.getSession().setAttribute("ERRORMESSAGE", errorMessage);
        return false;
      }
    return true;  
  }


  /**
   * Publishes the configured media types, the current medium, its index as a string and the unit
   * names, then refreshes the path info.
   */
  public static HttpServletRequest setMediaSize (HttpServletRequest request, 
                                                 String documentRoot,                                       
                                                 SyncProcess syncProcess) {

    DiscSyncConfigurationWebConsole discSyncConfiguration = 
      syncProcess.getDiscSyncConfiguration();
    
    MediaType[] mediaTypes = discSyncConfiguration.getMediaTypes();
    MediaType currentMedium = discSyncConfiguration.getCurrentMediaType();
    String[] mediaUnits = discSyncConfiguration.getUnits();
    String mediaIndex = Strings.int2String(
                           discSyncConfiguration.getCurrentMediaTypeIndex());


    request.getSession().setAttribute("SYNCMEDIATYPES", mediaTypes);
    request.getSession().setAttribute("CURRENTSYNCMEDIUM", currentMedium);
    request.getSession().setAttribute("CURRENTMEDIUMINDEX", mediaIndex);
    request.getSession().setAttribute("SYNCMEDIAUNITS", mediaUnits);

    request = addPathInfo(request, documentRoot, syncProcess);
  
    return request;  
  }


  /** Execute the actual synchronization process */
  public static boolean startDiscSync(HttpServletRequest request, 
                                 String documentRoot, 
                                 SyncProcess syncProcess) {

    // Returns a success flag rather than the request. Download links are stored only when
    // sync.execute returns true.
    boolean okay = true;
    Sync sync = new Sync();
    if (sync.execute(request, documentRoot, syncProcess)) {
       SyncInfo syncInfo = SyncInfo.getInstance();
       syncInfo.initSyncInfo(documentRoot);

       request.getSession().setAttribute("DOWNLOADLINKS", syncInfo.
                                         getDownloadLinks(request));
    } else {
      okay = false;
    }

    // Path info is refreshed on both success and failure. The reassigned request is local, but its
    // session attributes are still set.
    request = addPathInfo(request, documentRoot, syncProcess);
    return okay;
  }


  /**
   * Reloads the download links of the current results and then the file list from the process
   * path.
   */
  public static HttpServletRequest showDiscSyncResults( 
                                                   HttpServletRequest request, 
                                                   String documentRoot,                                       
                                                   SyncProcess syncProcess) { 

    SyncInfo syncInfo = SyncInfo.getInstance();
    syncInfo.initSyncInfo(documentRoot);

    request.getSession().setAttribute("DOWNLOADLINKS", syncInfo.
                                      getDownloadLinks(request));

   request = addPathInfo(request, documentRoot, syncProcess);
    return request;  
  }




}
