/*
 * Moves an uploaded application file from the decoder's temporary file to a versioned name inside
 * a type-specific folder below FolderInfo.root. For "driver" and "addon" uploads it first reads
 * the deployment document with ParameterReader. When the document matches the form's APPLICATION
 * and VERSION, its name and version replace the form values and the type becomes "addon". A
 * mismatch stops the move. The target path is checked against the canonical root before the file
 * is moved. Failures are logged, stored in the session as "ERRORMESSAGE", and reported to the
 * caller as a null decoder.
 */
package com.sap.ip.me.webconsole.upload;

import com.sap.ip.me.webconsole.tables.Table;
import com.sap.tc.logging.Location;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * This class upload a application from the web console.
 * 
 */
public class ApplicationUpload {
    private static Location wcLoc =
        Location.getLocation("com.sap.ip.me.webconsole.upload.Upload");
        
    /**
     * Shared singleton: getUploadFolder writes inputPath on it, so the value stays visible to
     * other code using Table after the request ends.
     */
    private static final Table TABLE = Table.getInstance();

    /**
     * Creating this FolderInfo also overwrites the static FolderInfo.root, which execute later
     * uses as the containment boundary.
     */
    private FolderInfo fi;

    /**
     * Versioned file name chosen during the most recent successful execute.
     */
    private String fileName;

    /**
     * Creates an new instance for uploading an application to the upload
     * folders below "[realPath]/pub".
     */
    public ApplicationUpload(String realPath) {
        fi = new FolderInfo(realPath);
    }

    /**
     * Retrieves the upload folder on the server depending on the application
     * type.
     *
     * @param mpd  MultipartDecoder
     * @return Upload Folder
     */
    private String getUploadFolder(MultipartDecoder mpd) {
        // An APPLTYPE matching none of the branches leaves this empty, so the method returns only
        // a separator. A file there lies outside FolderInfo.root, and execute rejects it.
        String folder = "";
        String pathSeparator = File.separator;
        
        // remember the input path for the web console
        TABLE.inputPath = mpd.getParameter("pathname");

        String applType = mpd.getParameter("APPLTYPE");
        if (applType.equalsIgnoreCase("jvm")) {
            // With PROC "ARM" this yields root + "vm/arm"; the trailing separator is added at the
            // end of the method.
            folder = new StringBuffer()
                .append(fi.getVmFolder())
                .append(mpd.getParameter("PROC").toLowerCase())
                .toString();

        } else if (applType.equalsIgnoreCase("addon")) {
            folder = fi.getAddOnsFolder();

        } else if (applType.equalsIgnoreCase("ssl")) {
            folder = new StringBuffer()
                .append(fi.getSslFolder())
                .append(mpd.getParameter("PROC").toLowerCase())

                .toString();
        } else if (applType.equalsIgnoreCase("framework")) {
            String run = mpd.getParameter("RUNTIME").toLowerCase();
            String os = mpd.getParameter("OS").toLowerCase();
            // With RUNTIME "AWT" and OS "Win32" this yields root + "framework/awt/win32", one of
            // the folders FolderInfo creates in advance.
            folder = new StringBuffer()
                .append(fi.getFrameworkFolder())
                .append(run)
                .append(pathSeparator)
                .append(os)
                .toString();
            
        } else if (applType.equalsIgnoreCase("application")) {
            folder =
                new StringBuffer()
                    .append(fi.getMeAppsFolder())
                    .append(mpd.getParameter("RUNTIME").toLowerCase())
                    .toString();
        }
        
        return new StringBuffer().append(folder).append(pathSeparator).toString();
    }
    
    /**
     * Processes the http upload request and builds the new file name.
     *
     * @param request  multipart http servlet request
     * @return MultipartDecoder
     */
    public MultipartDecoder execute(HttpServletRequest request) {

        String uploadFolder = "";
        String oldFileName = "";
        MultipartDecoder mpd = null;

        try {
            mpd = new MultipartDecoder(request);
            // When no file was uploaded, the decoder is returned unchanged and nothing is moved.
            if (mpd.isAFileUploaded()) {
                oldFileName = mpd.getTempFile();
                File oldFile = new File(oldFileName);
                
                // If an addon is uploaded read the xml file
                if("driver".equalsIgnoreCase(mpd.getParameter("APPLTYPE")) || 
                     "addon".equalsIgnoreCase(mpd.getParameter("APPLTYPE")))
                    {
                    ParameterReader paramReader = new ParameterReader(oldFile); 
                    paramReader.read(request);
                     
                    // The form values are overwritten only when a description exists and matches
                    // the user's input. Rewriting APPLTYPE to "addon" makes getUploadFolder use
                    // the add-on folder for a "driver" upload too.
                    if (paramReader.isDescriptionFileAvailable())
                        if (paramReader.isSuitable(mpd)) {
                                 mpd.modifyParameter("APPLICATION",paramReader.getName());
                                 mpd.modifyParameter("VERSION",paramReader.getVersion());
                                 mpd.modifyParameter("APPLTYPE", "addon");
                           }
                
                    // The reader is kept on the request so that a later page can show its
                    // parameters or its getMessage text.
                    request.setAttribute("PARAMETER_READER",paramReader);

                    // This reads the flag latched by isSuitable(mpd). On a mismatch the decoder is
                    // returned without moving the file, and the temporary file stays where it is.
                    if (!paramReader.isSuitable())
                        return mpd;
                }
                    
                fileName = TABLE.createFileVersionName(mpd);
                uploadFolder = getUploadFolder(mpd);
                File newFile = new File(uploadFolder,fileName);
                // Canonical paths resolve "..", so a PROC or RUNTIME value that climbs out of
                // root/pub fails here. The IOException then reports the error through the session.
                if (!isInsideFolder(newFile, FolderInfo.root)) {
                    throw new IOException("Invalid upload path: " + fileName);
                }
                UploadUtils.renameTo(oldFile, newFile);
            } 
        } catch (IOException ie) {
            wcLoc.errorT("execute",ie.getMessage());
            request.getSession().setAttribute("ERRORMESSAGE",ie.getLocalizedMessage());
            mpd = null;
        } catch (Exception e) {
            wcLoc.errorT("execute","Cannot parse multipart-request");
            wcLoc.errorT("execute",e.getMessage());
            request.getSession().setAttribute("ERRORMESSAGE",e.getLocalizedMessage());
            mpd = null;
        }

        return mpd;
    }

    /**
     * Tells whether the given file lies within the given base folder.
     */
    private static boolean isInsideFolder(File file, String baseFolder) throws IOException {
        // Appending the separator stops prefix matches: with base "/srv/pub", the path
        // "/srv/pubX/a" is rejected, while "/srv/pub/vm/a" is accepted.
        String base = new File(baseFolder).getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.equals(base) || path.startsWith(base + File.separator);
    }

}
