/*
 * Drives a file-based synchronization transaction across its screens. The user picks files to copy
 * from the client, chooses a media size, runs the sync, and then copies the resulting files to a
 * target location one by one. Each doAction call stores the request, dispatches on the action
 * name, delegates to the single DiscSyncController, and fills request attributes for the JSP whose
 * path it returns. State between requests lives in the fields: the next file index, the completion
 * flag, the sync-result flag and the exit flag. The questionaccept.jsp dialogs set an EVENT_NAME,
 * and the matching _yes and _no actions are handled here.
 */
package com.sap.ip.me.apps.jsp;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.apps.SyncProtocol;
import com.sap.ip.me.apps.util.List;
import com.sap.ip.me.sync.viafile.DiscSyncController;
import com.sap.ip.me.sync.viafile.DiscSyncException;
import com.sap.ip.me.sync.viafile.MediaType;

import javax.servlet.http.HttpServletRequest;

/**
 * This class handles the Disc-Synchronization (JSP) transactions. 
 * The pages/screens visible for the transaction are 
 * CopyToClient, DefineMediaSize and CopyToDisc. 
 * @see DiscSyncController
 */

public class DiscSync implements JSPConstants {

    /**
     * Index in the downloadable file list of the next file to copy; reset to 0 after each
     * successful sync and advanced by one per copied file.
     */
    int indexOfCopiedFile = 0;
    private DiscSyncController discSyncController;
    private HttpServletRequest request;
    /**
     * Becomes true once the index reaches the end of the downloadable list or that list is empty;
     * it decides whether cancelling on the copy screen asks for confirmation first.
     */
    private boolean isCopyProcessCompleted = false;
    private MEResourceBundle resourceBundle;
    /**
     * False when the sync protocol has something to display; handed to the copy-to-disc screen.
     */
    private boolean isSyncSuccessfull = true;
    /**
     * Set by both cancel paths and by cancelling after copying is complete; read through isExited.
     */
    private boolean exited = false;

    //~ Constructors -----------------------------------------------------------

    public DiscSync(MEResourceBundle bundle) {
        resourceBundle = bundle;
        // One controller per instance, so the file lists, media settings and target location
        // persist across requests of the same transaction.
        discSyncController = new DiscSyncController();
    }

    //~ Methods ----------------------------------------------------------------

    /**
     * To check, whether an exit from the DiscSync transaction was called.
     */
    boolean isExited() {
        return exited;
    }

    /**
     * Handles the given action and returns the URL of the next page.
     */
    protected String doAction(String action, HttpServletRequest request) {

        // Stays empty for unknown actions, discsync_cancel, discsynccopytodisc_finish and the exit
        // branch, so the caller receives an empty URL in those cases.
        String nextURL = "";
        // Stored before dispatch because every helper reads parameters from and writes attributes
        // into this field.
        this.request = request;

        // Action names are compared ignoring case.
        if (action.equalsIgnoreCase("discsyncupload")) {
            fillRequestAttributesForDefineMediaSizeScreen();
            nextURL = "/jsp/discsync/definemediasize.jsp";

        } else if (action.equalsIgnoreCase("discsyncdownload")) {
            
            fillRequestAttributesForCopyToClientScreen();
            nextURL = "/jsp/discsync/copytoclient.jsp";

        } else if (action.equalsIgnoreCase("discsyncdownload_add")) {
            addFileToList();
            nextURL = "/jsp/discsync/copytoclient.jsp";

        } else if (action.equalsIgnoreCase("discsyncdownload_clear")){
            // An empty upload list skips the confirmation question and redisplays the
            // copy-to-client screen directly.
            if(discSyncController.getConfiguration().getUploadedFiles().length !=0){
                request.setAttribute("QUESTION", 
                    resourceBundle.getString("xmsg.discsync.askclearlist"));
                request.setAttribute("EVENT_NAME", "discsyncclearlist");
                nextURL = "/jsp/questionaccept.jsp";
            }
            else{
                fillRequestAttributesForCopyToClientScreen();
                nextURL = "/jsp/discsync/copytoclient.jsp";
            }
    
        } else if (action.equalsIgnoreCase("discsyncclearlist_yes")) {
            clearFileList();
            nextURL = "/jsp/discsync/copytoclient.jsp";

        } else if (action.equalsIgnoreCase("discsyncclearlist_no")) {
            fillRequestAttributesForCopyToClientScreen();
            nextURL = "/jsp/discsync/copytoclient.jsp";

        } else if (action.equalsIgnoreCase("discsyncdownload_next")) {
            try {
                // If checkCompleteness throws, its message is shown and the user stays on the
                // copy-to-client screen instead of advancing.
                discSyncController.checkCompleteness();
                fillRequestAttributesForDefineMediaSizeScreen();
                nextURL = "/jsp/discsync/definemediasize.jsp";
            } catch (DiscSyncException ex) {
                request.setAttribute("MESSAGE", ex.getLocalizedMessage());
                
                fillRequestAttributesForCopyToClientScreen();
                nextURL = "/jsp/discsync/copytoclient.jsp";
            }

        } else if (action.equalsIgnoreCase("discsyncupload_sync")) {
            nextURL = callDiscSynchronization();          
        } else if (action.equalsIgnoreCase("discsyncupload_back")) {
            fillRequestAttributesForCopyToClientScreen();
            nextURL = "/jsp/discsync/copytoclient.jsp";

        } else if (action.equalsIgnoreCase("discsync_cancel")) {
            cancelDiscSync();

        } else if (action.equalsIgnoreCase("discsynccopytodisc_copy")) {
            copyFileToDisc();
            nextURL = "/jsp/discsync/copytodisc.jsp";

        } else if (action.equalsIgnoreCase("discsynccopytodisc_finish")){
            // nothing to do, an empty URL is returned

        } else if (action.equalsIgnoreCase("discsynccopytodisc_cancel")){

            // Before copying has finished, cancel asks for confirmation; afterwards it only sets
            // exited, without calling cancelDiscSyncProcess.
            if (!isCopyProcessCompleted) {
                request.setAttribute("QUESTION", 
                    resourceBundle.getString("xmsg.discsync.cancelcopy"));
                request.setAttribute("EVENT_NAME", "discsynccopytodisc_cancel");
                nextURL = "/jsp/questionaccept.jsp";
            } else {
                exited = true;
            }

        } else if (action.equalsIgnoreCase("discsynccopytodisc_cancel_yes")) {
            cancelDiscSync();

        } else if (action.equalsIgnoreCase("discsynccopytodisc_cancel_no")) {
            fillRequestAttributesForCopyToDiscScreen();
            nextURL = "/jsp/discsync/copytodisc.jsp";
        }

        return nextURL;

    }

    /**
     * handles the synchronization process, when the user clicks Synchronize 
     * in DefineMediaSize screen.
     */
    private String callDiscSynchronization() {
    
        // MEDIA_TYPE_LIST returns the array index used as the list key when the screen was filled,
        // so it indexes getMediaTypes directly; for example, key "2" selects getMediaTypes()[2].
        int selectedMediaType = Integer.parseInt(
              request.getParameter("MEDIA_TYPE_LIST"));
        MediaType mediaType = null;
        mediaType = discSyncController.getConfiguration().getMediaTypes()[selectedMediaType];

        String userDefinedSize = request.getParameter("USER_DEFINED_SIZE");
        // A user-defined type takes its size from USER_DEFINED_SIZE plus the unit index. A
        // predefined type must come with an empty size field; otherwise the screen is redisplayed
        // with the notuserdef message.
        if (mediaType.isUserDefined()) {
            int unit = Integer.parseInt(
                       request.getParameter("MEDIA_SIZE_UNIT_LIST"));
            try {
                discSyncController.getConfiguration().setCurrentMediaSize(userDefinedSize, unit);
            } catch (DiscSyncException e) {
                request.setAttribute("MESSAGE", e.getLocalizedMessage());
                fillRequestAttributesForDefineMediaSizeScreen();
                return "/jsp/discsync/definemediasize.jsp";
            }
        } else {
            if (!userDefinedSize.equals("")) {
                request.setAttribute("MESSAGE", 
                      resourceBundle.getString("xmsg.discsync.notuserdef"));
                fillRequestAttributesForDefineMediaSizeScreen();
                return "/jsp/discsync/definemediasize.jsp";
            }
            // For a predefined type, that type's own size becomes the current media size.
            discSyncController.getConfiguration().setCurrentMediaSize(mediaType.getSize());
        }
        try {
            // The copy state is reset only after callSync succeeds, so a failed sync keeps the
            // previous index and completion flag.
            discSyncController.callSync();
            indexOfCopiedFile = 0;
            isCopyProcessCompleted = false;
        } catch (DiscSyncException e) {
            request.setAttribute("MESSAGE", e.getLocalizedMessage());
            fillRequestAttributesForDefineMediaSizeScreen();
            return "/jsp/discsync/definemediasize.jsp";
        }
        // Must run before the copy screen is filled, because that screen reads isSyncSuccessfull.
        wasSynchronizationSuccessfull();
        fillRequestAttributesForCopyToDiscScreen();
        return "/jsp/discsync/copytodisc.jsp";
    }

    /**
     * generates and fills the lists in the MEDIA_TYPE_LIST and 
     * MEDIA_SIZE_UNIT_LIST. 
     */
    private void fillRequestAttributesForDefineMediaSizeScreen() {
        // Lists each media type with its array index as the key, which callDiscSynchronization
        // parses back to pick the type.
        MediaType[] mediaType = discSyncController.getConfiguration().getMediaTypes();

        List mediaTypeList = new List("MEDIA_TYPE_LIST");

        MediaType currentMediaType = 
            discSyncController.getConfiguration().getCurrentMediaType();

        for (int i=0; i<mediaType.length; i++) {
            if (mediaType[i].isUserDefined()) {
                // If several types are user-defined, the last one's index is the one kept.
                request.setAttribute("USER_DEFINED_MEDIA_TYPE", Integer.toString(i));
            }

            mediaTypeList.addListEntry(mediaType[i].toString(), Integer.toString(i));

            if (mediaType[i].equals(currentMediaType)) {
                mediaTypeList.setSelectedKey(Integer.toString(i));
            }
        }

        mediaTypeList.closeList();
        
        // Only a user-defined current type prefills the size field; predefined types get an empty
        // one, which callDiscSynchronization requires for them.
        if (currentMediaType.isUserDefined()) {
            request.setAttribute("CURRENT_MEDIA_TYPE_SIZE", 
                WebUtil.removeNull(Long.toString(currentMediaType.getSize())));
        }
        else {
            request.setAttribute("CURRENT_MEDIA_TYPE_SIZE", "");
        }

        String[] mediaSizeUnits = 
            discSyncController.getConfiguration().getUnits();
        List     mediaSizeUnitList = new List("MEDIA_SIZE_UNIT_LIST");

        for (int i=0; i<mediaSizeUnits.length; i++) {
            mediaSizeUnitList.addListEntry(mediaSizeUnits[i], Integer.toString(i));
        }

        // The empty key matches none of the index keys added above.
        mediaSizeUnitList.setSelectedKey("");
        mediaSizeUnitList.closeList();

        request.setAttribute(mediaTypeList.getListKey(), mediaTypeList);
        request.setAttribute(mediaSizeUnitList.getListKey(), mediaSizeUnitList);
    }

    /**
     * fills the list of files, which were copied to the disc, and the 
     * list of files, which has to copied to the disc.
     */
    private void fillRequestAttributesForCopyToDiscScreen() {

        request.setAttribute("FILE_LIST", 
            discSyncController.getConfiguration().getDownloadableFiles());

        // copyFileToDisc reads a request parameter of the same name to decide which file to copy
        // next.
        request.setAttribute("CURRENT_FILE_INDEX", new Integer(indexOfCopiedFile));

        request.setAttribute("IS_COPY_PROCESS_COMPLETED", 
            new Boolean(isCopyProcessCompleted));

        request.setAttribute("TARGET_LOCATION", 
            discSyncController.getConfiguration().getTargetLocation());
        request.setAttribute("IS_SYNCHRONIZATION_SUCCESSFULL", 
            new Boolean(isSyncSuccessfull));
    }

    /**
     * fills the source path and the list of uploaded files. 
     */
    private void fillRequestAttributesForCopyToClientScreen() {

        request.setAttribute("SOURCE_PATH" , discSyncController.getConfiguration().getSourceLocation());
        request.setAttribute("FILE_LIST", 
                discSyncController.getConfiguration().getUploadedFiles());
}

    /**
     * Adds a particular file to the list.
     */
    private void addFileToList() {
        // On an upload failure the message is shown, and the finally block still refreshes the
        // file list.
        String sourceFile = request.getParameter("FILE_NAME");
        try {
            discSyncController.uploadFile(sourceFile);
        } catch (DiscSyncException discSyncExc) {
            request.setAttribute("MESSAGE", discSyncExc.getLocalizedMessage());

        } finally {
            request.setAttribute("FILE_LIST",discSyncController.getConfiguration().getUploadedFiles());
            request.setAttribute("CURRENT_FILE_INDEX", new Integer(this.indexOfCopiedFile));

        }
    }

    /**
     * clears the list of uploaded files.
     */
    private void clearFileList(){
        discSyncController.cleanUploadedFilesList();
        request.setAttribute("FILE_LIST",discSyncController.getConfiguration().getUploadedFiles());
    }
    /**
     * handles the copy action in CopyToDisc screen.
     */
    private void copyFileToDisc() {
       
        // A missing CURRENT_FILE_INDEX parameter keeps the index left from the previous request.
        String copiedFileIndex = request.getParameter("CURRENT_FILE_INDEX");
                
        String targetLocation =  request.getParameter("TARGET_LOCATION");
        // The target location from this request is stored before copying, so the copy goes to the
        // latest value entered.
        discSyncController.getConfiguration().setTargetLocation(targetLocation);

        String[] downloadableFileList = 
            discSyncController.getConfiguration().getDownloadableFiles();

        if (copiedFileIndex != null) {
            indexOfCopiedFile = Integer.parseInt(copiedFileIndex);
        }
        // For example, with three files and index 1, file [1] is copied and the index becomes 2.
        // The next copy makes it 3, equal to the length, which marks completion. An empty list, or
        // an index already at the end, marks completion without copying.
        if ((downloadableFileList.length > 0) && (downloadableFileList.length 
             != indexOfCopiedFile)) {

            String downloadableFile = downloadableFileList[indexOfCopiedFile];
            try {
                discSyncController.copyFileToMedia(downloadableFile);
                // The index advances only on success, so a failed file is attempted again by the
                // next copy action.
                indexOfCopiedFile++;

            } catch (DiscSyncException discSyncExc) {
                request.setAttribute("MESSAGE", discSyncExc.getLocalizedMessage());

            }

        } else isCopyProcessCompleted = true;

        if (indexOfCopiedFile == downloadableFileList.length)
            isCopyProcessCompleted = true;

        fillRequestAttributesForCopyToDiscScreen();
    }
    
    /**
     * handles the cancel scenario.
     */
    private void cancelDiscSync()  {
        // Shared by discsync_cancel and the confirmed copy cancel; the empty URL returned by both
        // leaves navigation to the caller, which can check isExited.
        discSyncController.cancelDiscSyncProcess();
        exited = true;
    }
    
    
    private void wasSynchronizationSuccessfull() {
        // Any protocol that has to be displayed counts as an unsuccessful synchronization.
        if(new SyncProtocol().hasToBeDisplayed())
            isSyncSuccessfull = false;
        else
            isSyncSuccessfull = true;


    }
}
