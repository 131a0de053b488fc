/*
 * Base for editors of text files under a root directory chosen by subclasses. A name maps to the
 * file root plus name plus suffix, and the read, existence check, write and delete methods each
 * first check that the file's canonical path lies inside the canonical root. Writes call
 * resetCache so a subclass can drop cached data. Failures come back as null results or message
 * strings instead of exceptions.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.util.Utils;
import com.sap.ip.buildTools.webapp.EditText;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.WorkspaceContext;
import com.sap.ip.buildTools.webapp.WorkspaceOverview;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public abstract class EditTextFile extends EditText {

    /**
     * Field initializers run after the superclass constructor, so this relies on octx being set by
     * EditText's constructor.
     */
    protected WorkspaceContext ctx = octx.getWorkspaceContext();

    protected void header(PrintWriter out, String prefix) {
        super.header(out,prefix);
	WorkspaceOverview.select(out, ctx.getName(), getHelp());
	context(out, octx.getContextPath(), ctx.getName());
    }

    public EditTextFile(OperationContext ctx) {
	super(ctx);
    }

    protected WorkspaceContext getWorkspaceContext() {
	return ctx;
    }

    /**
     * Prefixes the operation with the workspace name, so lists becomes myws/lists for a workspace
     * named myws.
     */
    public String operationRef(String op) {
	return super.operationRef(ctx.getName() + "/" + op);
    }

    protected Context getContext() {
	return ctx.getContext();
    }

    protected abstract String getType();

    protected abstract String followUp(String name);

    /**
     * Returns null both for names outside the root and for read failures.
     */
    protected final String getData(String name) { 
        try {
            File f = getFile(name);
            if (!isInRoot(f)) {
                return null;
            }
            return Utils.getData(f,true); 
        } catch (IOException io) {
            return null;
        }
    }

    protected final boolean existsData(String name) {
	File f = getFile(name);
	if (!isInRoot(f) || !f.exists()) {
	    Log.log("file " + f + " does not exist");
	    return false;
	}
        return true;
    }

    /**
     * Returns null on success or a message; println adds a line separator after the content, and
     * the cache is reset only after the file is closed.
     */
    protected final String setData(String name, String content) {
        try {
            File f = getFile(name);
            if (!isInRoot(f)) {
                return "cannot write file: " + name;
            }
            PrintWriter pw = new PrintWriter(new FileWriter(f));
            pw.println(content);
            pw.close();
	    resetCache();
        } catch (Exception e) {
            return "cannot write file: " + e.toString();
        }
        return null;
    }

    /**
     * Returns null once the path passes the root check, whatever File.delete reports.
     */
    protected final String deleteData(String name) {
        File f = getFile(name);
        if (!isInRoot(f)) {
            return "cannot delete file: " + name;
        }
        f.delete();
        return null;
    }

    /**
     * The trailing separator keeps a sibling such as /ws/meta2 from matching root /ws/meta; a name
     * like ../x resolves to /ws/x.lst and is rejected.
     */
    private boolean isInRoot(File f) {
        try {
            String base = getRoot().getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return f.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * foo.lst becomes foo and a name without the suffix is unchanged; with the default empty
     * suffix every name is unchanged.
     */
    protected final String normalizeName(String name) {
        if (name.endsWith(getSuffix())) {
	    name = name.substring(0, name.length() - getSuffix().length());
	}
	return name;
    }

    protected String getSuffix() {
	return "";
    }

    /**
     * Name foo with suffix .lst gives root/foo.lst; the name is not checked here, so the methods
     * above check the result with isInRoot.
     */
    protected final File getFile(String name) {
	return new File(getRoot(), name + getSuffix());
    }

    protected abstract void resetCache();

    protected abstract File getRoot();
}
