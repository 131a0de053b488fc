/*
 * Test holds two command-line exercises. main writes the current date into test/test.txt. main1
 * parses options and a project/release/version triple, resolves that version through
 * ProjectVersionAccess, checks that the named file exists, and creates a client in a temporary
 * directory. It then opens the file for edit inside a change, reads it from the client path and
 * submits the change. The client and the temporary directory are cleaned up in finally blocks.
 */
package com.sap.ip.buildTools.misc;

import com.telsalix.api.Change;
import com.telsalix.api.FileEntry;
import com.sap.ip.basecomps.io.Files;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

public
class Test {

    /**
     * System.exit does not return, so nothing after a call to Error runs, pending finally blocks
     * included. This is why callers need no else or return after it.
     */
    static void Error(String txt) {
        System.err.println(txt);
        System.exit(1);
    }

    public static void main(String[] args) {
        // The path is resolved against the process working directory.
        File f = new File("test/test.txt");
        try {
            System.out.println("  updating file " + f);
            // Creates the parent directory first, because FileWriter fails when the parent is
            // missing.
            f.getParentFile().mkdirs();
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(f)));
            Date d = new Date();
            System.out.println("  " + d);
            pw.println(d);
            // Closing flushes the BufferedWriter; without it the date might never reach the file.
            pw.close();

        } catch(IOException io) {
            System.out.println("error writing " + f + " " + io);
        }
    }
    
    public static void main1(String[] args) {
        
        int c = 0;
        int argc = args.length;
        
        Context ctx = Context.create();
        
        String project = null;
        String release = null;
        String version = null;
        String fname   = null;
        String dep;
        
        boolean vflag = false;
        // Any prefix of "help", such as "h" or "hel", prints the usage text.
        if (argc == 0 || "help".startsWith(args[0])) {
            System.out.println("tool test:");
            System.out.println("  Syntax: [help] | <options> <project> <release> [<versionlabel>]");
            System.out.println("  Options:");
            System.out.println("    -D  set debug level (may be repeated multiple times)");
            System.out.println("    -v  verbose perforce output");
            System.out.println("    -I  <host>:<port>://<depotpath>   info depot specification");
            System.out.println("    -F  <filename>   filename to work with");
            return;
        }
        
        while (argc > c && (args[c].startsWith("-"))) {
            String opt = args[c++];
            for (int i = 1; i < opt.length(); i++) {
                switch (opt.charAt(i)) {
                    case 'D':
                        Debug.level++;
                        // Depot debugging is switched on only from the second D onward.
                        if (Debug.level > 1) {
                            DepotAccess.setDebug(true);
                        }
                        break;
                    case 'v':
                        vflag = true;
                        DepotAccess.setVerbose(ctx, true);
                        break;
                    case 'I':
                        if (argc > c) {
                            dep = args[c++];
                            InfoDepot.get(ctx).setInfoDepot(dep);
                        }
                        else {
                            Error("info depot and/or project missing");
                        }
                        break;
                    case 'F':
                        if (argc > c) {
                            fname = args[c++];
                        }
                        else {
                            Error("file name missing");
                        }
                        break;
                    case 'N':
                        if (argc > c) {
                            Dependencies.get(ctx).setDBName(args[c++]);
                        }
                        else {
                            Error("database name missing");
                        }
                        break;
                    case 'P':
                        if (argc > c) {
                            Dependencies.get(ctx).setDBBase(new File(args[c++]));
                        }
                        else {
                            Error("database path missing");
                        }
                        break;
                    default:
                        Error("illegal option " + opt.charAt(i));
                }
            }
        }
        
        // A file name is mandatory, even though -F appears among the options.
        if (fname == null) {
            Error("no file name specified");
        }

        // At least two positional arguments must remain after the options. A third becomes the
        // version label, and any further arguments are ignored.
        if (argc - c < 2) {
            Error("project and release required");
        }
        
        project = args[c++];
        release = args[c++];
        if (argc - c > 0) {
            version = args[c++];
        }
        
        // version stays null when no label was given.
        VersionName name = new VersionName(project, release, version);
        
		Dependencies.EffectiveProjectVersion epv = null;
        
        // prepare dirs
        ProjectVersionClient pvc = null;
        ProjectVersionAccess pva = null;
        // The temporary directory is created outside the try, so the finally below deletes it on
        // every path that does not go through Error.
        File directory = ProjectVersionClient.createTempDir(ctx);

        try {

            pva = ProjectVersionAccess.getAccess(ctx, name);
			
            // A null access object ends the run silently, without a message.
            if (pva != null) {

				FileEntry fe = pva.getFileEntry(fname);
                if (!fe.isValid()) {
                    Error("no such file");
                }
                System.out.println("file is valid");
                // The client is rooted at the absolute path of the temporary directory, which is
                // why getFilePath yields a path inside it.
                pvc = ProjectVersionClient.getClient(ctx, directory.getAbsolutePath(), name);
                if (pvc != null) {
                    try {
                        // get absolute client path for filename in perforce depot
                        String cp = pvc.getFilePath(fname);
                        System.out.println("**** client path is " + cp);
                        // the file is not synced for this test


						// create a change object for checking out and submitting the file
                        Change chng = pvc.getChange();
                        chng.setDescription("test of automated checkout/checkin");

						try {
							// Opens the depot file for edit, passing chng, the change that is
							// submitted below.
							fe.openForEdit(false, true, chng);
							// read the file content from the client view
							File f = new File(cp);
							FileReader r = new FileReader(f);
							StringBuffer content = new StringBuffer();
							char[] buffer = new char[1000];
							int l;
							// read returns -1 at end of stream, and the loop stops on any value
							// that is not positive.
							while ((l = r.read(buffer, 0, buffer.length)) > 0) {
								content.append(buffer, 0, l);
							}
							r.close();

							chng.submit();
						}
						catch (Exception e) {
							System.err.println(e);
						}
                    }
                    finally {
                        // Releases the client even if the inner block throws something other than
                        // an Exception.
                        pvc.cleanup();
                    }
                }
				else {
					Error("cannot get project version client");
				}
            }
        }
        finally {
            Files.deleteFile(directory);
        }
    }
}
