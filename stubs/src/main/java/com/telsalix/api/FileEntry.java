/*
 * Stand-in for the depot-server client API (not available here): a file of
 * the folder depot, its head revision, log and content, and the opening of
 * files in a client (add, edit, delete, revert) for a later submit.
 */
package com.telsalix.api;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class FileEntry {

    private Env env;
    private String path;           // as given, maybe with revision specifier
    private int headRev;
    private int headChange;
    private String headAction;
    private String clientPath;

    public FileEntry() {
    }

    public FileEntry(Env env, String path) {
        this.env = env;
        this.path = path;
    }

    private FileEntry(Env env, String path, String[] rev) {
        this(env, path);
        set(rev);
    }

    private void set(String[] rev) {
        if (rev == null) {
            headRev = 0;
            headChange = 0;
            headAction = null;
        } else {
            headRev = Integer.parseInt(rev[0]);
            headChange = Integer.parseInt(rev[1]);
            headAction = rev[2];
        }
    }

    private String plain() {
        return FolderDepot.plain(path);
    }

    /** Reads the head revision (at the change of an "@n" specifier). */
    public void sync() {
        set(FolderDepot.head(plain(), FolderDepot.changeLimit(path)));
    }

    /** The file exists in the depot and is not deleted at head. */
    public boolean isValid() {
        sync();
        return headAction != null && !headAction.equals("delete");
    }

    public Env getEnv() { return env; }
    public String getDepotPath() { return "//" + plain(); }
    public int getHeadRev() { return headRev; }
    public int getHeadChange() { return headChange; }
    public String getHeadAction() { return headAction; }

    /** Origin of an integration; the folder depot has no integrations. */
    public FileEntry getSource() {
        return null;
    }

    /** Content of the head revision; null if there is no such file. */
    public String getFileContents2() throws IOException {
        sync();
        if (headAction == null || headAction.equals("delete"))
            return null;
        return FolderDepot.read(new File(FolderDepot.fileDir(plain()), "" + headRev));
    }

    /** The revisions of the file, newest first. */
    public Vector getFileLog() {
        Vector v = new Vector();
        List l = FolderDepot.log(plain());
        for (int i = l.size() - 1; i >= 0; i--) v.add(new FileEntry(env, getDepotPath(), (String[]) l.get(i)));
        return v;
    }

    /** The file log as text lines. */
    public Vector fileLog() {
        Vector v = new Vector();
        v.add(getDepotPath());
        for (Iterator i = getFileLog().iterator(); i.hasNext(); ) {
            FileEntry f = (FileEntry) i.next();
            v.add("... #" + f.headRev + " change " + f.headChange + " " + f.headAction);
        }
        return v;
    }

    /** A file added to a change is handled in the change's client. */
    void useClientOf(Env changeEnv) {
        if ((env == null || env.getClient() == null) && changeEnv != null) env = changeEnv;
    }

    public void setClientPath(String p) {
        clientPath = p;
    }

    private String clientPath() throws IOException {
        if (clientPath != null) return clientPath;
        if (env == null || env.getClient() == null) throw new IOException("no client set");
        Client c = Client.getClient(env, env.getClient());
        String p = c.getClientPath(getDepotPath());
        if (p == null) throw new IOException(getDepotPath() + " - file(s) not in client view.");
        return p;
    }

    //------------------------------------------------------ open files

    private Properties openFiles() throws IOException {
        if (env == null || env.getClient() == null) throw new IOException("no client set");
        return FolderDepot.load(FolderDepot.openedFile(env.getClient()));
    }

    private Vector open(String action, int change) throws IOException {
        Vector msgs = new Vector();
        Properties p = openFiles();
        if (p.getProperty(getDepotPath()) != null) {
            msgs.add(getDepotPath() + " - currently opened for " + p.getProperty(getDepotPath()).split(" ")[0]);
            return msgs;
        }
        boolean exists = isValid();
        if (action.equals("add") ? exists : !exists) {
            msgs.add(getDepotPath() + (exists ? " - can't add existing file" : " - no such file(s)."));
            return msgs;
        }
        p.setProperty(getDepotPath(), action + " " + change + " " + clientPath());
        FolderDepot.store(FolderDepot.openedFile(env.getClient()), p);
        env.log(getDepotPath() + " - opened for " + action);
        return msgs;
    }

    public Vector openForAdd() throws IOException {
        return open("add", 0);
    }

    /**
     * In this stub the type argument is ignored: the file is opened for add just as by
     * openForAdd(), and the open-file record keeps no file type.
     */
    public Vector openForAdd(String type) throws IOException {
        return open("add", 0);
    }

    public Vector openForEdit() throws IOException {
        return open("edit", 0);
    }

    /**
     * Opens for edit in a change (in the client of the change); sync gets
     * the head revision into the client first.
     */
    public Vector openForEdit(boolean lock, boolean sync, Change change) throws IOException {
        // The lock argument is ignored in this stub, so the file is opened for edit but never
        // locked.
        if (change != null && change.getEnv().getClient() != null) env = change.getEnv();
        if (sync && isValid()) {
            File local = new File(clientPath());
            FolderDepot.copy(new File(FolderDepot.fileDir(plain()), "" + headRev), local);
        }
        Vector v = open("edit", change == null ? 0 : change.getNumber());
        if (change != null && v.isEmpty()) change.addFile(this);
        return v;
    }

    public Vector openForDelete() throws IOException {
        return open("delete", 0);
    }

    public Vector opened() throws IOException {
        Vector v = new Vector();
        String o = openFiles().getProperty(getDepotPath());
        if (o == null) {
            v.add(getDepotPath() + " - file(s) not opened on this client.");
        } else {
            String[] t = o.split(" ");
            v.add(getDepotPath() + "#" + headRev + " - " + t[0] + (t[1].equals("0") ? " default change" : " change " + t[1]));
        }
        return v;
    }

    public Vector revert() throws IOException {
        Vector v = new Vector();
        revert(false, v);
        return v;
    }

    /** Drops the open file; the client file gets the head revision again unless keep. */
    public void revert(boolean keep, Vector msgs) throws IOException {
        Properties p = openFiles();
        String o = p.getProperty(getDepotPath());
        if (o == null) {
            msgs.add(getDepotPath() + " - file(s) not opened on this client.");
            return;
        }
        p.remove(getDepotPath());
        FolderDepot.store(FolderDepot.openedFile(env.getClient()), p);
        if (!keep && isValid()) FolderDepot.copy(new File(FolderDepot.fileDir(plain()), "" + headRev), new File(clientPath()));
        msgs.add(getDepotPath() + " - was " + o.split(" ")[0] + ", reverted");
    }

    /** Differences of the client file against head: the lines only in one of them. */
    public Vector clientDiff() throws IOException {
        Vector v = new Vector();
        String depot = isValid() ? getFileContents2() : "";
        File local = new File(clientPath());
        String client = local.isFile() ? FolderDepot.read(local) : "";
        if (depot.equals(client)) return v;
        v.add("==== " + getDepotPath() + "#" + headRev + " - " + local + " ====");
        // Unlike a line diff, the two sides are compared as sets of lines: order, moved lines and
        // repeated lines make no output, and no line ranges are printed between the header and the
        // "<" and ">" lines.
        List a = java.util.Arrays.asList(depot.split("\n"));
        List b = java.util.Arrays.asList(client.split("\n"));
        for (Iterator i = a.iterator(); i.hasNext(); ) {
            String s = (String) i.next();
            if (!b.contains(s)) v.add("< " + s);
        }
        for (Iterator i = b.iterator(); i.hasNext(); ) {
            String s = (String) i.next();
            if (!a.contains(s)) v.add("> " + s);
        }
        return v;
    }

    /** Action and local file of this open file, or null. */
    String[] openedAs() throws IOException {
        String o = openFiles().getProperty(getDepotPath());
        if (o == null) return null;
        int ix = o.indexOf(' ');
        int ix2 = o.indexOf(' ', ix + 1);
        return new String[] { o.substring(0, ix), o.substring(ix + 1, ix2), o.substring(ix2 + 1) };
    }

    void closeOpened() throws IOException {
        Properties p = openFiles();
        p.remove(getDepotPath());
        FolderDepot.store(FolderDepot.openedFile(env.getClient()), p);
    }

    String clientFile() throws IOException {
        return clientPath();
    }

    public String toString() {
        return getDepotPath() + "#" + headRev;
    }
}
