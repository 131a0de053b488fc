/*
 * Stand-in for the depot-server client API (not available here): a change
 * of the folder depot. A pending change collects open files; submit adds
 * their client files as new revisions.
 * Status: 0 pending (default), 1 pending, 2 submitted.
 */
package com.telsalix.api;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class Change {

    private Env env;
    private int number = -1;
    private String user;
    private String client;
    private int status;
    private String description;
    private String date;
    private Vector files = new Vector();      // depot paths (submitted: with #rev and action)
    private Vector entries = new Vector();    // FileEntry objects added for submit
    private boolean valid;

    public Change(Env env) {
        this.env = env;
        this.user = env.getUser();
        this.client = env.getClient();
    }

    public static Change getChange(Env env, int number, boolean sync) {
        Change c = new Change(env);
        c.number = number;
        if (sync) c.sync();
        return c;
    }

    /**
     * Submitted changes touching files matching path, newest first, at most
     * max; start/end limit the change numbers when given.
     */
    public static Change[] getChanges(Env env, String path, int max, String start, String end,
                                      boolean integrated, String user) throws PerforceException {
        int lo = (start == null) ? 0 : Integer.parseInt(start);
        int hi = (end == null) ? FolderDepot.changeLimit(path) : Integer.parseInt(end);
        java.util.TreeSet numbers = new java.util.TreeSet();
        List files = FolderDepot.match(path);
        for (int i = 0; i < files.size(); i++) {
            List log = FolderDepot.log((String) files.get(i));
            for (int j = 0; j < log.size(); j++) {
                int n = Integer.parseInt(((String[]) log.get(j))[1]);
                if (n >= lo && n <= hi) numbers.add(new Integer(n));
            }
        }
        List l = new ArrayList();
        for (Iterator i = numbers.descendingIterator(); i.hasNext() && l.size() < max; ) {
            Change c = getChange(env, ((Integer) i.next()).intValue(), true);
            if (user == null || user.equals(c.user)) l.add(c);
        }
        return (Change[]) l.toArray(new Change[l.size()]);
    }

    /** Pending changes of a client, at most max. */
    public static Change[] getPendingChanges(Env env, int max, String client) throws PerforceException {
        List l = new ArrayList();
        String[] names = new File(FolderDepot.root(), "changes").list();
        if (names != null) {
            java.util.Arrays.sort(names);
            for (int i = 0; i < names.length && l.size() < max; i++) {
                Change c = getChange(env, Integer.parseInt(names[i]), true);
                if (c.status < 2 && (client == null || client.equals(c.client))) l.add(c);
            }
        }
        return (Change[]) l.toArray(new Change[l.size()]);
    }

    /** Reads the change from the depot; files of a pending change are its open files. */
    public void sync() {
        File f = FolderDepot.changeFile(number);
        valid = f.isFile();
        if (!valid) return;
        Properties p = FolderDepot.load(f);
        user = p.getProperty("user");
        client = p.getProperty("client");
        status = Integer.parseInt(p.getProperty("status", "1"));
        description = p.getProperty("desc", "");
        date = p.getProperty("date");
        files.clear();
        String fl = p.getProperty("files", "").trim();
        if (fl.length() > 0) files.addAll(java.util.Arrays.asList(fl.split(" ")));
        if (status < 2 && client != null) {
            Properties o = FolderDepot.load(FolderDepot.openedFile(client));
            for (Iterator i = o.keySet().iterator(); i.hasNext(); ) {
                String dp = (String) i.next();
                if (o.getProperty(dp).split(" ")[1].equals("" + number)) files.add(dp);
            }
        }
    }

    public boolean isValid() { return valid; }
    public Env getEnv() { return env; }
    public int getNumber() { return number; }
    public void setNumber(int n) { number = n; }
    public int getStatus() { return status; }
    public User getUser() { return new User(user); }
    public String getClientName() { return client; }
    public String getDescription() { return description; }
    public void setDescription(String d) { description = d; }
    public String getModtimeString() { return date; }

    /** First line of the description, trimmed if wanted. */
    public String getShortDescription(boolean trim) {
        String d = (description == null) ? "" : description;
        int ix = d.indexOf('\n');
        if (ix >= 0) d = d.substring(0, ix);
        return trim ? d.trim() : d;
    }

    /** Depot paths of the files (with #rev of submitted changes). */
    public Vector getFiles() {
        Vector v = new Vector();
        for (Iterator i = files.iterator(); i.hasNext(); ) {
            String s = (String) i.next();
            int ix = s.indexOf('=');
            v.add(ix < 0 ? s : s.substring(0, ix));
        }
        return v;
    }

    /** Files as FileEntry objects at this change. */
    public Vector getFileEntries() {
        Vector v = new Vector();
        for (Iterator i = getFiles().iterator(); i.hasNext(); ) {
            String s = (String) i.next();
            int ix = s.indexOf('#');
            FileEntry e = new FileEntry(env, (ix < 0 ? s : s.substring(0, ix)) + "@" + number);
            e.sync();
            v.add(e);
        }
        return v;
    }

    /** Number of files edited (changed in place) by the change. */
    public int getNoOfDiffs() {
        int n = 0;
        for (Iterator i = files.iterator(); i.hasNext(); ) {
            if (((String) i.next()).endsWith("=edit")) n++;
        }
        return n;
    }

    public void setFiles(Vector fileEntries) {
        entries = new Vector();
        for (int i = 0; i < fileEntries.size(); i++) addFile((FileEntry) fileEntries.elementAt(i));
    }

    public void addFile(FileEntry e) {
        e.useClientOf(env);
        if (!entries.contains(e)) entries.add(e);
    }

    /** Creates a new pending change. */
    public void commit() throws PerforceException {
        try {
            number = FolderDepot.nextChange();
        } catch (IOException e) {
            throw new PerforceException(e.toString());
        }
        status = 1;
        store();
    }

    /** Stores the change spec. */
    public String store() throws PerforceException {
        if (number < 0) commit();
        Properties p = new Properties();
        if (user != null) p.setProperty("user", user);
        if (client != null) p.setProperty("client", client);
        p.setProperty("status", "" + status);
        p.setProperty("desc", description == null ? "" : description);
        p.setProperty("date", date == null ? new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()) : date);
        StringBuffer sb = new StringBuffer();
        if (status == 2) {
            for (Iterator i = files.iterator(); i.hasNext(); ) sb.append(i.next()).append(' ');
        }
        p.setProperty("files", sb.toString().trim());
        try {
            FolderDepot.store(FolderDepot.changeFile(number), p);
        } catch (IOException e) {
            throw new PerforceException(e.toString());
        }
        valid = true;
        return "Change " + number + " stored.";
    }

    /**
     * Submits the open files of this change (the files added to it, or all
     * opened in it); a file added but not opened is added or edited as its
     * head state says.
     */
    public String submit() throws PerforceException {
        if (status == 2) throw new PerforceException("Change " + number + " already submitted.");
        if (number < 0) commit();
        List todo = new ArrayList(entries);
        if (todo.isEmpty() && client != null) {
            Properties o = FolderDepot.load(FolderDepot.openedFile(client));
            for (Iterator i = o.keySet().iterator(); i.hasNext(); ) {
                String dp = (String) i.next();
                String[] t = o.getProperty(dp).split(" ");
                if (t[1].equals("" + number) || (t[1].equals("0") && entries.isEmpty())) todo.add(new FileEntry(env, dp));
            }
        }
        if (todo.isEmpty()) throw new PerforceException("No files to submit.");
        files.clear();
        try {
            for (Iterator i = todo.iterator(); i.hasNext(); ) {
                FileEntry e = (FileEntry) i.next();
                String[] o = (env.getClient() == null) ? null : e.openedAs();
                String action = (o != null) ? o[0] : (e.isValid() ? "edit" : "add");
                File local = new File((o != null) ? o[2] : e.clientFile());
                String plain = FolderDepot.plain(e.getDepotPath());
                FolderDepot.addRevision(plain, number, action, action.equals("delete") ? null : local);
                if (o != null) e.closeOpened();
                e.sync();
                files.add(e.getDepotPath() + "#" + e.getHeadRev() + "=" + action);
            }
        } catch (IOException ex) {
            throw new PerforceException(ex.toString());
        }
        status = 2;
        store();
        return "Change " + number + " submitted.";
    }

    public String toString() {
        return "Change " + number;
    }
}
