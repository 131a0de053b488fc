/*
 * Provides two helpers for the upload classes. renameTo moves a file by copying it and then
 * deleting the source, replacing any existing target. getSyncFolder finds the setup folder of the
 * disc sync history row chosen by the "lineNumber" query parameter.
 */
package com.sap.ip.me.webconsole.upload;

import com.sap.ip.me.webconsole.discsync.SyncInfo;
import com.sap.ip.me.webconsole.discsync.SyncProcess;
import com.sap.ip.me.webconsole.tables.RawLine;
import com.sap.ip.me.webconsole.util.QueryString;
import com.sap.ip.me.webconsole.util.Strings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

/**
 * This class provides some helper functions for the upload utils
 * 
 * @see FolderInfo
 *
 */
public class UploadUtils {

    /**
     * Renames the oldFile.
     * 
     * @param oldFile  old file
     * @param newFile  new file
     * @throws IOException
     */
    public static void renameTo(File oldFile, File newFile) throws IOException {
        // The target is deleted first and then rewritten in 1024-byte chunks. The source is
        // deleted only after both streams are closed, so an IOException during the copy leaves the
        // source in place.
        if (newFile.exists()) {
            newFile.delete();
        }
        FileInputStream fis = new FileInputStream(oldFile);
        FileOutputStream fos = new FileOutputStream(newFile);
        byte[] buf = new byte[1024];
        int i = 0;
        while ((i = fis.read(buf)) != -1) {
            fos.write(buf, 0, i);
        }
        fis.close();
        fos.close();
        oldFile.delete();
    }
    
    /**
     * Gets the currently selected line number in the history table of a disc
     * sync process ("lineNumber" query parameter).
     * 
     * @param request    servlet request.
     * @return           the currently selected line number
     */
    private static int getLineNumber(HttpServletRequest request) {
        QueryString qString = new QueryString(request);
        if (qString.isQuery()) {
            String lineNo = qString.getLineNumber();

            // if we have found one then transform it into a line number
            return Strings.string2Int(lineNo);
        }
        // A request without a query string gives -1, which getSyncFolder treats as no selection.
        return -1;
    }
    
    /**
     * Gets the setups folder for a disc sync profile by
     * retrieving it from the current line number.
     * 
     * @param realPath     realPath for the document root folder
     * @param request      servlet request.
     * @param syncProcess  disc sync process object
     * @return             folder that contains setup files for the
     *                     current profile
     */
    public static String getSyncFolder(
        String realPath,
        HttpServletRequest request,
        SyncProcess syncProcess) {
            
        int lineNumber = getLineNumber(request);

        // A negative line number or an empty or null realPath returns "". realPath is not
        // otherwise used.
        if (lineNumber >= 0 && realPath != null && realPath.length() > 0) {

            // get the shown information
            SyncInfo syncInfo = SyncInfo.getInstance();
            ArrayList syncInfoList = syncInfo.getDiscSyncProcessInfo(request);
            
            if (syncInfoList != null) {
                RawLine row = null;
                for (int i = 0; i < syncInfoList.size(); i++) {
                    // compare the currently clicked row in the table
                    // with the one that the user has choosen
                    row = (RawLine) syncInfoList.get(i);
                    // The first row whose lineNumber field equals the selected number supplies the
                    // result.
                    if (row.getIntTableField("lineNumber")
                        == lineNumber) {
                        String syncFolder =
                        row.getTableField("setupFiles");
                        return syncFolder;
                    }
                }
                // No matching row gives "", as does a missing list below.
                return "";
            }
        }

        return "";
    }
    
}
