/*
 * Implements the add operation. A plain file is opened for add in the given changelist with a file
 * type chosen by suffix. A directory leads to a form listing workspace files that the project
 * version does not hold. The directory flow spans several requests: with no cmd the list is
 * computed and shown, Select All redraws it from the posted hidden fields with every box checked,
 * and Add opens each checked file and reports the collected messages. Methods return false
 * whenever they have written a page themselves and true otherwise.
 */
package com.sap.ip.buildTools.webapp.ws.p4;

import com.telsalix.api.Change;
import com.telsalix.api.Env;
import com.telsalix.api.FileEntry;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.ProjectVersionAccess;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class P4Add extends P4FileOperation {

    /*---------------------------------------------------------*\
     |  constructor
    \*---------------------------------------------------------*/

    public P4Add(OperationContext ctx)
    {
        super(ctx);
    }

    /*---------------------------------------------------------*\
     |  add operation
    \*---------------------------------------------------------*/

    private File getFile(File root, String path)
    {
        // An empty relative path maps straight to the root directory.
        if (path.equals("")) {
            return root;
        }
        return new File(root, path);
    }

    protected boolean doFileOperation(Env env, int changelist,
                                      FileSystemMaster.Master m,
                                      ProjectVersionAccess pva,
                                      String file)
        throws IOException
    {
        // file is relative to the master's root, so the local directory test and the depot path
        // use the same relative name.
        File f = getFile(m.getRoot(), file);
        //
        // do a command prompt on directory
        // if no command button has been pressed
        //

        if (f.isDirectory()) {
            // Directories go to addDir so the multi-request selection flow applies instead of a
            // single open.
            return addDir(env, changelist, m, pva, file);
        }
        Change.getChange(env, changelist, false);
        // The depot path is derived from the project version's release info and the relative path.
        FileEntry fe = new FileEntry(env, depotPath(pva.getReleaseInfo(), file));
        try {
            //
            // in case of success: msg empty, returns true
            // in case of error:   msg filled, returns false
            //
            Vector msg = fe.openForAdd(fileType(file));
            // A null or empty vector counts as success; otherwise the messages are shown and the
            // operation stops.
            if (msg != null && msg.size() > 0) {
                sendMessage(response, msg);
                return false;
            }
        } catch (Exception e) {
            // Any exception from the open becomes an error page and a false result.
            sendError(response, "operation failed: " + e);
            return false;
        }
        return true;
    }

    protected boolean addDir(Env env, int changelist,
                             FileSystemMaster.Master m,
                             ProjectVersionAccess pva,
                             String dir)
        throws IOException
    {
        String cmd = octx.getParameter("cmd");
        if (isEmpty(cmd)) {
            // With no command yet this is the first request, which computes and shows the list of
            // new files.
            return printSelection(env, changelist, m, pva, dir);
        }
        if (cmd.equals("Cancel")) {
            // Cancel ends the operation without writing a page.
            return true;
        }
        Log.log("cmd is '" + cmd + "'");
        // newfiles holds the hidden list echoed back by the form, so Select All can redraw the
        // page without scanning the disk again.
        List newfiles = getParameters("newfiles");
        if (cmd.equals("Select All")) {
            // nd and nw are the depot and local counts carried in hidden fields; printSelection
            // shows them only when they are non-negative.
            int nd = getInteger("nd");
            int nw = getInteger("nw");
            printSelection(m, dir, newfiles, true, nd, nw);
            return false;
        }
        if (!cmd.equals("Add")) {
            // Any other command ends the operation without action.
            return true;
        }
        List selected = getParameters("selected");
        if (selected == null) {
            // With no box checked nothing is added.
            return true;
        }
        //
        // we have a selection, so add the files
        //
        Change.getChange(env, changelist, false);
        try {
            // Selected names are relative to dir, so the prefix rebuilds root-relative paths; for
            // dir "/src" and selection "a/B.java" the path is src/a/B.java.
            String prefix = asPrefix(dir);
            Vector msg = new Vector();
            for (Iterator i = selected.iterator(); i.hasNext(); ) {
                String newfile = prefix + (String)i.next();
                Log.log("selected: " + newfile);
                FileEntry fe = new FileEntry(env, depotPath(pva.getReleaseInfo(), newfile));
                // Messages from every file are gathered so one failing file does not stop the
                // remaining ones.
                Vector openMsg = fe.openForAdd(fileType(newfile));
                if (openMsg != null && openMsg.size() > 0) {
                    for (Enumeration e = openMsg.elements(); e.hasMoreElements(); ) {
                        msg.add(e.nextElement());
                    }
                }
            }
            // The combined messages are sent only after every selected file has been tried.
            if (msg != null && msg.size() > 0) {
                sendMessage(response, msg);
                return false;
            }
        } catch (Exception e) {
            sendError(response, "operation failed: " + e);
            return false;
        }
        return true;
    }

    /*---------------------------------------------------------*\
     |  file types
    \*---------------------------------------------------------*/

    static final String[] txtsuf = {
        ".bat",
        ".c",
        ".java",
        ".sh",
        ".lst",
        ".txt",
        ".japro",
        ".macros",
        ".html",
        ".htm",
        ".xml",
        ".jsp",
        ".pl",
    };

    /**
     * Names ending in one of txtsuf get type text+ko, and every other file passes null on to
     * openForAdd. The test is a case-sensitive suffix match, so X.JAVA gets null.
     */
    private String fileType(String file)
    {
        for (int i = 0; i < txtsuf.length; i++) {
            if (file.endsWith(txtsuf[i])) {
                return "text+ko";
            }
        }
        return null;
    }

    /*---------------------------------------------------------*\
     |  command prompt for directories
    \*---------------------------------------------------------*/

    protected boolean printSelection(Env env, int changelist,
                                     FileSystemMaster.Master m,
                                     ProjectVersionAccess pva,
                                     String dir)
        throws IOException
    {
        // Compares the project version's names under dir with the names found on disk under the
        // same dir, both relative to dir, and keeps the disk-only ones.
        String prefix = asPrefix(dir);
        Log.log("add directory " + dir);
        /*
         * need to print page with list of all files that are not yet in perforce
         */
        HashSet depotfiles = new HashSet();
        ArrayList newfiles = new ArrayList();
        String[] files = pva.getFileNames(dir, true);
        for (int j = 0; j < files.length; j++) {
            depotfiles.add(files[j]);
        }
        List workspacefiles = getFileNames(m.getRoot(), prefix);
        for (Iterator i = workspacefiles.iterator(); i.hasNext(); ) {
            String f = (String)i.next();
            if (! depotfiles.contains(f)) {
                String rel = prefix + f;
                // Generated trees are excluded by root-relative path; with dir "cfg" a disk file
                // gen/x.xml has rel cfg/gen/x.xml and is skipped.
                if (rel.startsWith("gen/") || rel.startsWith("cfg/gen/")) {
                    continue;
                }
                newfiles.add(f);
            }
        }
        if (newfiles.isEmpty()) {
            // When nothing is new a message page replaces the form.
            sendMessage(response, "no new files found");
            return false;
        }
        // The first rendering shows unchecked boxes and the real depot and local counts.
        printSelection(m, dir, newfiles, false, depotfiles.size(), workspacefiles.size());
        return false;
    }

    /**
     * Renders the selection form posting back to requrl. The hidden nd, nw and newfiles fields
     * carry state into the next request so Select All and Add work without recomputing.
     */
    private void printSelection(FileSystemMaster.Master m, String dir, List newfiles, boolean checked, int nd, int nw)
    {
        String prefix = asPrefix(dir);
        header(out);
        out.println("<title>Adding new files for  " + m.getRelease() + ": " + dir + "</title>");
        out.println("</head>");
        out.println("<body>");
        //
        // heading
        //
        out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h3>Adding new Files for Project " + m.getRelease() + ": "
                    + dir + "</h3></td>");
        out.println("  </tr>");
        //
        // overview info
        //
        out.println("  <tr>");
        out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      Overview</td>");
        out.println("  </tr>");
        attr(out, "Project Directory", link(projectFileRef(m.getRelease(), "/"), m.getRoot().getAbsolutePath()));
        attr(out, "Root Directory", projectFileLink(m.getRelease(), dir));
        attr(out, "Perforce Client", ctx.getClient());
        attr(out, "Perforce User", ctx.getUser());
        attr(out, "Number of new Files", Integer.toString(newfiles.size()));
        //
        // if available, show number of depot files and number of workspace files
        //
        if (nd >= 0) {
            attr(out, "Number of Depot Files", Integer.toString(nd));
        }
        if (nw >= 0) {
            attr(out, "Number of Local Files", Integer.toString(nw));
        }
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h5>&nbsp;</h5></td>");
        out.println("  </tr>");
        out.println("<table>");
        //
        // form for selection of files to be added
        //
        out.println("  <form name=\"addfiles\" action=\""
                    + requrl + "\" method=\"POST\">");
        if (nd >= 0) {
            out.println("    <input type=\"hidden\" name=\"nd\" value=\""
                        + nd + "\">");
        }
        if (nw >= 0) {
            out.println("    <input type=\"hidden\" name=\"nw\" value=\""
                        + nw + "\">");
        }
        // Names are listed sorted regardless of the order the disk walk returned.
        Iterator i = new SortedIterator(newfiles.iterator());
        out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\"" +
               " cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
       out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
        int l = 0;
        while (i.hasNext()) {
            String newfile = (String)i.next();
            // Row colour alternates, starting with an uncoloured row for index 0.
            boolean white = l % 2 == 1;
            out.println("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
            out.println(" <TD><input type=\"checkbox\""
                        + " name=\"selected\""
                        + " value=\"" + attributeText(newfile) + "\""
                        + (checked ? " checked" : "")
                        + ">");
            //
            // for future commands, we need to remember the list of new files
            //
            out.println("   <input type=\"hidden\" name=\"newfiles\" value=\""
                        + attributeText(newfile) + "\">");
            out.println("</TD>");
            // The name links to the project file view of its root-relative path, and attributeText
            // is applied to both the link target and the shown name.
            out.println("  <TD>" + link(attributeText(projectFileRef(m.getRelease(), prefix + newfile)), attributeText(newfile)) + "</TD>");
            l++;
        }
        out.println("  </tbody>");
        out.println("</table>");
        //
        // command button
        //
        formButton(out, "addfiles", new String[] { "Add", "Select All", "Cancel" });
        out.println("</form>");
        out.println("</body>");
        out.println("</html>");
    }

    /*---------------------------------------------------------*\
     |  find new files
    \*---------------------------------------------------------*/

    private List getFileNames(File root, String path)
    {
        // Collects file names below root/path recursively, recorded relative to path.
        List files = new ArrayList();
        File d = getFile(root, path);
        addFiles(path, d, "", files);
        return files;
    }

    private void addFiles(String file, File d, String path, List files)
    {
        // file tracks the root-relative directory used for the special and include checks, while
        // path tracks the name recorded relative to the start; for start "src", the file a/B.java
        // gives file "src/a/" and the name "a/B.java".
        file = asPrefix(file);
        // A directory matched by isSpecialDir or isIncludeDir is pruned with all its contents, and
        // this applies to the starting directory too.
        if (isSpecialDir(file) || isIncludeDir(file)) {
            return;
        }
        path = asPrefix(path);
        String[] list = d.list();
        for (int i = 0; i < list.length; i++) {
            String name = path + list[i];
            String dir = file + list[i];
            File f = new File(d, list[i]);
            if (f.isDirectory()) {
                addFiles(dir, f, name, files);
            } else {
                //
                // skip emacs and vi backups and working copies
                //
                if (!name.endsWith("~")
                    && !name.endsWith(".swp")
                    && !name.endsWith(".bak"))
                {
                    files.add(name);
                }
            }
        }
    }

    private String asPrefix(String dir)
    {
        // Normalises a directory to relative form with no leading slash and one trailing slash,
        // leaving the empty string empty: "/src" and "src/" both give "src/", and "/" gives "".
        if (dir.startsWith("/")) {
            dir = dir.substring(1);
        }
        if (!dir.endsWith("/") && !dir.equals("")) {
            dir = dir + "/";
        }
        return dir;
    }
}
