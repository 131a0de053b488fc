/*
 * Wraps a version-control client workspace that is bound to one depot. It turns depot-relative and
 * client-relative paths into the "//depot/" and "//client/" forms before passing them to the
 * underlying Client. The constructor loads and syncs the client, records whether it is valid and
 * caches both prefixes. All path helpers, view edits and ViewIterator depend on those cached
 * prefixes. store commits the client spec and sets valid, while delete removes the spec and clears
 * valid. Each workspace sync clears the HashDecay caches once the sync has returned.
 */
package com.sap.ip.buildTools.misc;

import com.telsalix.api.Change;
import com.telsalix.api.Client;
import com.telsalix.api.CommitException;
import com.telsalix.api.DirEntry;
import com.telsalix.api.Env;
import com.telsalix.api.FileEntry;
import com.telsalix.api.HashDecay;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public class DepotClient {
    /**
     * Debug channel shared by all instances: l1 traces mapping decisions, and l2 traces client
     * creation and syncs.
     */
    static Debug debug = Debug.getDebug("main/sync/client");
    static Debug.Level l1 = debug.getDebugLevel("info");
    static Debug.Level l2 = debug.getDebugLevel("detail");

    private String name;
    private DepotAccess depot;
    private Client client;
    /**
     * Starts from the loaded client's validity, is set only after store succeeds and is cleared
     * only after delete succeeds; isValid returns this field and does not ask the Client again.
     */
    private boolean valid;
    private String depotprefix;
    private String clientprefix;

    /**
     * One view line with both sides relative: src is below the depot prefix and dst is below the
     * client prefix. addView adds the prefixes back, and ViewIterator strips them off.
     */
    static class MappingEntry {
        String src;
        String dst;

        public MappingEntry(String s, String d) {
            src = s;
            dst = d;
        }

        @Override
        public String toString() {
            return src + " -> " + dst;
        }
    }

    /**
     * Builds a separate Env from the depot's, with this client name set. Both prefixes are taken
     * from the names the loaded client and the depot report, so depot "main" and client "ws1" give
     * "//main/" and "//ws1/".
     */
    DepotClient(DepotAccess depot, String client) {
        this.depot = depot;
        name = client;
        Env env = new Env(depot.getEnv());
        env.setClient(client);
        this.client = Client.getClient(env, client);
        this.client.sync();
        l2.out("creating depot client " + client + " for " + depot + ": " + getName());
        valid = this.client.isValid();

        depotprefix = "//" + getDepotName() + "/";
        clientprefix = "//" + getName() + "/";
    }

    protected String getDepotPrefix() {
        return depotprefix;
    }

    protected String getClientPrefix() {
        return clientprefix;
    }

    public String getName() {
        return client.getName();
    }

    public String getDepotName() {
        return depot.getDepotName();
    }

    public boolean isValid() {
        return valid;
    }

    public String getRootPath() {
        return client.getRoot();
    }

    public Context getContext() {
        return depot.getContext();
    }

    /**
     * Drops one leading slash, so "/a/b" and "a/b" both become "//main/a/b".
     */
    protected String getDepotPrefix(String path) {
        if (path.startsWith("/"))
            return getDepotPrefix() + path.substring(1);
        else
            return getDepotPrefix() + path;
    }

    /**
     * Takes a full depot path as given. It returns null when the client lookup throws IOException,
     * so callers must check for null.
     */
    public String getFilePathForFile(String path) {
        String p = null;
        try {
            p = client.getClientPath(path);
        } catch (IOException e) {
        }
        return p;
    }

    /**
     * Works like getFilePathForFile but takes a depot-relative path, using the same leading-slash
     * rule as getDepotPrefix(String); it also returns null on IOException.
     */
    public String getFilePath(String path) {
        String p = null;
        try {
            if (path.startsWith("/"))
                p = client.getClientPath(getDepotPrefix() + path.substring(1));
            else
                p = client.getClientPath(getDepotPrefix() + path);
        } catch (IOException e) {
        }
        return p;
    }


    public void setRootPath(String path) {
        client.setRoot(path);
    }

    public void setOptions(String options) {
        client.setOptions(options);
    }

    public void setDescription(String desc) {
        client.setDescription(desc);
    }

    public void setOwner(String owner) {
        client.setOwner(owner);
    }


    public void clearViews() {
        client.clearViews();
    }

    /**
     * Makes the whole depot map into a subdirectory named after the depot. With depot "main" and
     * client "ws1", if there is no view for "//main/...", it adds "//main/... -> //ws1/main/...".
     * A view that targets exactly "//ws1/..." is replaced by that mapping. Any other existing
     * target is left alone, and the method returns false. A true result means a view was added or
     * rewritten.
     */
    public boolean adjustMapping() {
        String from = getDepotPrefix() + "...";
        String to = client.getView(from);
        l1.out("checking mapping " + from + " for client " + this);
        if (to != null) {
            if (to.equals(getClientPrefix() + "...")) {
                l1.out("adjusting mapping " + from);
                client.removeView(from);
                client.addView(from, getClientPrefix() + getDepotName() + "/...");
                return true;

            }
            return false;
        }
        l1.out("creating mapping " + from);
        client.addView(from, getClientPrefix() + getDepotName() + "/...");
        return true;

    }

    public void addViews(MappingEntry[] m) {
        if (m != null)
            for (int i = 0; i < m.length; i++)
                addView(m[i].src, m[i].dst);
    }

    public void addView(MappingEntry m) {
        if (m != null)
            addView(m.src, m.dst);
    }

    /**
     * Arguments that start with "/" are taken as full "//..." paths; any other argument gets the
     * depot or client prefix, so "src/..." becomes "//main/src/...".
     */
    public void addView(String dep, String clt) {
        if (!dep.startsWith("/"))
            dep = getDepotPrefix() + dep;
        if (!clt.startsWith("/"))
            clt = clientprefix + clt;
        client.addView(dep, clt);
    }

    /**
     * Applies the same prefixing rule as addView, but only to the depot side.
     */
    public void removeView(String dep) {
        if (!dep.startsWith("/"))
            dep = getDepotPrefix() + dep;
        client.removeView(dep);
    }

    /**
     * Walks the client's view lines lazily and yields only those whose source lies under this
     * depot, as MappingEntry objects with both prefixes stripped. Lines that belong to other
     * depots are skipped.
     */
    class ViewIterator implements Iterator {
        private Enumeration e;
        private MappingEntry next;

        protected ViewIterator(Enumeration e) {
            this.e = e;
            this.next = null;
        }

        /**
         * Keeps one look-ahead entry in next, so repeated hasNext calls do not use up lines. Each
         * line is split at its last "//", where the client side begins. For example,
         * "//main/src/... //ws1/main/src/..." gives src "src/..." and dst "main/src/...".
         */
        protected MappingEntry _next() {
            if (next != null)
                return next;
            while (next == null && e.hasMoreElements()) {
                String s = (String) e.nextElement();
                int i = s.lastIndexOf("//");
                String src = s.substring(0, i).trim();
                String dst = s.substring(i).trim();
                if (src.startsWith(getDepotPrefix()))
                    next = new MappingEntry(src.substring(getDepotPrefix().length()),
                            dst.substring(clientprefix.length()));
            }
            return next;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }

        public boolean hasNext() {
            MappingEntry m = _next();
            return m != null;
        }

        /**
         * Returns the look-ahead entry and clears it in finally, so the next call scans further.
         * Once the lines run out, it returns null and does not throw.
         */
        public Object next() {
            try {
                return _next();
            } finally {
                next = null;
            }
        }

        public MappingEntry nextEntry() {
            return (MappingEntry) next();
        }
    }

    public ViewIterator getViews() {
        return new ViewIterator(client.getViews());
    }

    /**
     * Creates and commits a new change in the client's Env. If the commit fails for any reason, it
     * reports an error through the context's MessageHandler and returns null.
     */
    public Change getChange() {
        Change ch = new Change(getEnv());
        try {
            ch.commit();
        } catch (Exception e) {
            MessageHandler.get(getContext()).Error("cannot commit change: " + e);
            return null;
        }
        return ch;
    }

    public Change getChange(int number) {
        return Change.getChange(getEnv(), number, true);
    }

    /**
     * A CommitException is rethrown as an IOException that carries only its text, and valid stays
     * unchanged in that case.
     */
    public void store() throws IOException {
        try {
            client.commit();
            valid = true;
        } catch (CommitException e) {
            throw new IOException(e.toString());
        }
    }

    /**
     * valid is cleared only if client.delete returned without throwing.
     */
    public void delete() throws IOException {
        client.delete();
        valid = false;
    }


    public Vector synchronizeWorkspace(String path) throws IOException {
        return synchronizeWorkspace(path, false);
    }

    public Vector synchronizeWorkspace(String path, boolean force) throws IOException {
        return synchronizeWorkspace(path, force, false);
    }

    /**
     * Prefixes path with the depot prefix as it stands; unlike getFilePath, it does not strip a
     * leading slash. HashDecay is cleared only when the sync returns normally.
     */
    public Vector synchronizeWorkspace(String path, boolean force, boolean verbose)
            throws IOException {
        l2.out("syncing depot client " + name + "(" + getName() + "): " + path);
        Vector v = client.synchronizeWorkspace(getDepotPrefix() + path, force, verbose);
        HashDecay.clearAll();
        return v;
    }

    public Env getEnv() {
        return client.getEnv();
    }

    public FileEntry getFileEntry(String path) {
        return depot.getFileEntry(path);
    }

    /**
     * "." stands for the depot root, and any other path gets a trailing slash, so "src" becomes
     * "//main/src/". The entry uses the depot's Env, not this client's.
     */
    public DirEntry getDirEntry(String path) {
        DirEntry e;
        if (path.equals(".")) {
            e = new DirEntry(depot.getEnv(), getDepotPrefix());
        } else {
            e = new DirEntry(depot.getEnv(), getDepotPrefix() + path + "/");
        }
        return e;
    }

    public String toString() {
        return depot.toString() + "(" + client.getName() + ")";
    }
}
