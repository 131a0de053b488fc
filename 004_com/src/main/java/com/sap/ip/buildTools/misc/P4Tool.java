/*
 * Rewrites a single file in a release's depot area through a throwaway client rooted in a
 * temporary directory. rewrite resolves the release's PathAccess, then either creates the file or
 * opens the existing one for edit. It lets a Handler produce the content and submits it in one
 * change with the handler's description. Failures go through Error, which reports them and then
 * throws ErrorException.
 */
package com.sap.ip.buildTools.misc;

import com.telsalix.api.Change;
import com.telsalix.api.FileEntry;
import com.sap.ip.basecomps.io.Files;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class P4Tool {
    protected Context ctx;
    protected InfoDepot id;
    protected MessageHandler msg;
	
    public P4Tool (Context ctx) {
	this.ctx = ctx;
	id = InfoDepot.get(ctx);
	msg = MessageHandler.get(ctx);
    }

    protected interface Handler {
	boolean shallCreateFile ();
	void writeNew (PrintWriter w) throws IOException;
	void update (PathAccess pa, PrintWriter w) throws IOException;
	String getDescription ();
    }

    static class ErrorException extends RuntimeException {
    }

    /**
     * Throwing after reporting unwinds rewrite, so its finally blocks still delete the client and
     * the temporary directory. msg.Error may itself exit or throw first.
     */
    void Error (String txt)	{
	msg.Error(txt);
	throw new ErrorException();
    }

    /**
     * fname is relative to the release's path. An entry that is not valid is created only if the
     * handler allows it; otherwise the existing file is opened for edit and rewritten.
     */
    protected void rewrite (ReleaseName rn, String fname, Handler h) {
	PathClient pc = null;
	PathAccess pa = id.getAccess(rn);
		
	FileEntry fe = pa.getFileEntry(fname);

	File directory = ProjectVersionClient.createTempDir(ctx);
	try {
	    pc = pa.getPathClient(directory.getAbsolutePath());
	    if (pc != null) {
		try {
		    String cp = pc.getFilePath(fname);
		    System.out.println("**** client path is "+cp);
		    File f = new File(cp);
		    // For an invalid entry whose handler returns false from shallCreateFile, nothing is
		    // written or submitted.
		    if (!fe.isValid()) {
			System.out.println("file "+fname+" is not valid");
			if (h.shallCreateFile()) {
			    try {
				f.getParentFile().mkdirs();
				PrintWriter w = new PrintWriter(new FileWriter(f));
				try {
				    h.writeNew(w);
				}
				finally {
				    w.close();
				}
				// Points the entry at the newly written local copy before the entry is added to
				// the change.
				fe.setClientPath(f.getAbsolutePath());

				Change chng = pc.getChange();
				chng.setDescription(h.getDescription());
				try {
				    chng.addFile(fe);
				    chng.submit();
				}
				catch (Exception e) {
				    Error("cannot submit file "+f+": "+e);
				}
			    }
			    catch (IOException ioe) {
				Error("cannot write file "+f+": "+ioe);
			    }
			}
		    }
		    else {
			System.out.println("file "+fname+" is valid");
			Change chng = pc.getChange();
			chng.setDescription(h.getDescription());
			try {
			    // The file is opened for edit in chng before it is overwritten, so the submit
			    // carries the new content.
			    fe.openForEdit(false, true, chng);
			    PrintWriter w = new PrintWriter(new FileWriter(f));
			    try {
				h.update(pa, w);
			    }
			    finally {
				w.close();
			    }
			    chng.submit();
			}
			catch (IOException ioe) {
			    Error("cannot update file "+f+": "+ioe);
			}
			catch (Exception e) {
			    Error("cannot submit file "+f+": "+e);
			}
		    }
		}
		finally {
		    try {
			pc.delete();
		    }
		    catch (IOException io) {
			System.err.println("client cleanup failed:"+io);
		    }
		}
	    }
	    else {
		Error("cannot get depot client "+pa);
	    }
	}
	finally {
	    Files.deleteFile(directory);
	}
    }
}
