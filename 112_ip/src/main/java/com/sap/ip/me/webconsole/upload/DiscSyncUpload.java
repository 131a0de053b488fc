/*
 * Takes a disc sync setup file from a multipart upload and hands it to the sync process
 * controller. It first checks and creates the folder discsync/[pathname]/[tempInFolder] below
 * FolderInfo's root. It then records the process folder and path in the SyncInfo singleton.
 * Finally it moves the temporary upload into the system temp directory, uploads it from there, and
 * deletes it. Errors are logged and the decoder returned as null; only sync and I/O errors also
 * set the session "ERRORMESSAGE".
 */
package com.sap.ip.me.webconsole.upload;

import com.sap.ip.me.discsync.DiscSyncControllerWebConsole;
import com.sap.ip.me.sync.DiscSyncException;
import com.sap.ip.me.webconsole.discsync.SyncInfo;
import com.sap.ip.me.webconsole.discsync.SyncProcess;
import com.sap.ip.me.webconsole.tables.Table;
import com.sap.tc.logging.Location;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * This class upload setup files for disc sync profiles from the web console.
 * 
 */
public class DiscSyncUpload {
    private static Location wcLoc =
        Location.getLocation("com.sap.ip.me.webconsole.upload.DiscSyncUpload");
        
    private static final Table TABLE = Table.getInstance();

    private FolderInfo fi;

    private String fileName;
    
    /**
     * Fixed name of the last folder level, set once per instance and used for every upload through
     * it.
     */
    private String tempInFolder = "";

    /**
     * Creates an new instance for uploading an setup files for disc sync profiles to the folder
     * "[documentRoot]/pub/discsync/[INPUT_PATH]/[tempInFolder]"
     */
    public DiscSyncUpload(String documentRoot, String tempInFolder) {
        this.tempInFolder = tempInFolder;
        fi = new FolderInfo(documentRoot);
    }

    /**
     * Retrieves the upload folder on the server for the disc sync setup files.
     *
     * @param mpd  MultipartDecoder
     * @return Upload Folder
     */
    private String getUploadFolder(MultipartDecoder mpd) {
        // Example: discsync folder "/srv/pub/discsync/", pathname "p1" and tempInFolder "t" give
        // "/srv/pub/discsync/p1/t/".
        String path = new StringBuffer().append(fi.getDiscSyncFolder())
                .append(mpd.getParameter("pathname")).append(File.separator)
                .append(tempInFolder).append(File.separator).toString();
        
        File dir = new File(path);
        // The pathname comes from the request, so a ".." that escapes the discsync folder is
        // rejected. The exception reaches execute's generic catch, which logs it but sets no
        // session message.
        if (!isInsideFolder(dir, fi.getDiscSyncFolder())) {
            throw new IllegalArgumentException("Invalid upload folder: " + path);
        }
        
        if (!dir.exists()) {
            // mkdir creates only the last level, so it succeeds only when the pathname folder
            // already exists.
            dir.mkdir();
        }
        return path;
    }
    
    /**
     * Processes the http upload request for the disc sync setup files and builds 
     * the new file name.
     *
     * @param request  multipart http servlet request
     * @param syncProcess the sync process object that is used to upload the file
     * to the sync server
     * @return MultipartDecoder
     */
    public MultipartDecoder execute(HttpServletRequest request, SyncProcess syncProcess) {

        String uploadFolder = "";
        String oldFileName = "", newFileName = "";
        MultipartDecoder mpd = null;

        try {
            DiscSyncControllerWebConsole discSyncControler =
                    syncProcess.getDiscSyncControler();

            mpd = new MultipartDecoder(request);
            
            fileName = TABLE.getFileName(mpd);
            // The folder is only validated and created here; the file itself goes to the system
            // temp directory below.
            uploadFolder = getUploadFolder(mpd);
            
            // set the physical path and folder of the  current disc sync process
            SyncInfo syncInfo = SyncInfo.getInstance();
            // SyncInfo is set before the transfer, so these values stay in place even when the
            // upload fails afterwards.
            syncInfo.setProcessFolder(mpd.getParameter("pathname"));
            syncInfo.setProcessPath(mpd.getParameter("fullpath"));
            
            String tmpDir = System.getProperty("java.io.tmpdir");
            // The copy keeps the name from Table. renameTo replaces any file of that name already
            // in the temp directory.
            File newFile = new File(tmpDir, fileName);
            newFileName = newFile.getAbsolutePath();
            oldFileName = mpd.getTempFile();
            File oldFile = new File(oldFileName);
            // move the temporary upload file into the system's temp directory
            UploadUtils.renameTo(oldFile, newFile);
            // and upload it to the sync server
            discSyncControler.uploadFile(newFileName);
            // now the web console file is not in use and can be removed
            newFile.delete();
        } catch (DiscSyncException dse) {
            wcLoc.errorT("execute", dse.getMessage());
            request.getSession().setAttribute(
                "ERRORMESSAGE", dse.getMessage());
            mpd = null;
        } catch (IOException ie) {
            wcLoc.errorT("execute", ie.getMessage());
            request.getSession().setAttribute(
                "ERRORMESSAGE", ie.getMessage());
            mpd = null;
            // On an I/O failure, any copy already written to the temp directory is removed so it
            // does not linger.
            File newFile = new File(newFileName);
            if (newFile.exists()) {
                newFile.delete();
            }
        } catch (Exception e) {
            // This branch also catches the IllegalArgumentException from getUploadFolder, and it
            // stores no session message.
            wcLoc.errorT("execute", "Cannot parse multipart-request");
            wcLoc.errorT("execute", e.getMessage());
            mpd = null;
        }

        return mpd;
    }

    /**
     * Tells whether the given file lies within the given base folder.
     */
    private static boolean isInsideFolder(File file, String baseFolder) {
        // A path that cannot be canonicalized counts as outside the folder, so getUploadFolder
        // refuses it.
        try {
            String base = new File(baseFolder).getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.equals(base) || path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
