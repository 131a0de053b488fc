/*
 * Stand-in for the depot-server client API (not available here): a client
 * workspace spec of the folder depot (root, owner, views) and the sync of
 * depot files into the workspace.
 */
package com.telsalix.api;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class Client implements Comparable {

    private Env env;
    private String name;
    private String root;
    private String owner;
    private String description;
    private String options;
    private Vector views = new Vector();   // "from to"
    private boolean valid;

    public static Client getClient(Env env, String name) {
        Client c = new Client(env, name);
        c.sync();
        return c;
    }

    public static Iterator getClientIterator(Env env) {
        List l = new ArrayList();
        String[] names = new File(FolderDepot.root(), "clients").list();
        if (names != null) {
            for (int i = 0; i < names.length; i++) l.add(getClient(env, names[i]));
        }
        return l.iterator();
    }

    private Client(Env env, String name) {
        this.env = new Env(env);
        this.env.setClient(name);
        this.name = name;
    }

    /** Reads the spec from the depot. */
    public void sync() {
        File f = FolderDepot.clientFile(name);
        valid = f.isFile();
        Properties p = FolderDepot.load(f);
        root = p.getProperty("root");
        owner = p.getProperty("owner", env.getUser());
        description = p.getProperty("description");
        options = p.getProperty("options");
        views.clear();
        for (int i = 0; p.getProperty("view." + i) != null; i++) views.add(p.getProperty("view." + i));
    }

    /** Stores the spec in the depot. */
    public void commit() throws CommitException {
        if (root == null) throw new CommitException("client " + name + ": no root");
        Properties p = new Properties();
        p.setProperty("root", root);
        if (owner != null) p.setProperty("owner", owner);
        if (description != null) p.setProperty("description", description);
        if (options != null) p.setProperty("options", options);
        for (int i = 0; i < views.size(); i++) p.setProperty("view." + i, (String) views.elementAt(i));
        try {
            FolderDepot.store(FolderDepot.clientFile(name), p);
        } catch (IOException e) {
            throw new CommitException(e.toString());
        }
        valid = true;
    }

    public Vector delete() {
        Vector msgs = new Vector();
        if (FolderDepot.clientFile(name).delete()) msgs.add("Client " + name + " deleted.");
        else msgs.add("Client " + name + " doesn't exist.");
        valid = false;
        return msgs;
    }

    public boolean isValid() { return valid; }
    public Env getEnv() { return env; }
    public String getName() { return name; }

    /** Clients sort by name (the web UI lists them in sorted order). */
    public int compareTo(Object o) { return name.compareTo(((Client) o).name); }

    public String getRoot() { return root; }
    public void setRoot(String root) { this.root = root; }
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
    public String getDescription() { return description; }
    public void setDescription(String d) { description = d; }
    public void setOptions(String o) { options = o; }

    public void clearViews() { views.clear(); }

    public void addView(String from, String to) {
        removeView(from);
        views.add(from + " " + to);
    }

    public void removeView(String from) {
        for (Iterator i = views.iterator(); i.hasNext(); ) {
            String v = (String) i.next();
            if (v.substring(0, v.lastIndexOf("//")).trim().equals(from)) i.remove();
        }
    }

    public String getView(String from) {
        for (Iterator i = views.iterator(); i.hasNext(); ) {
            String v = (String) i.next();
            int ix = v.lastIndexOf("//");
            if (v.substring(0, ix).trim().equals(from)) return v.substring(ix).trim();
        }
        return null;
    }

    public Enumeration getViews() {
        return views.elements();
    }

    /**
     * Local file of a depot path through the views (the last matching view
     * wins), or null if it is not mapped.
     */
    public String getClientPath(String depotPath) throws IOException {
        String p = "//" + FolderDepot.plain(depotPath);
        String result = null;
        for (int i = 0; i < views.size(); i++) {
            String v = (String) views.elementAt(i);
            int ix = v.lastIndexOf("//");
            String from = v.substring(0, ix).trim();
            String to = v.substring(ix).trim();
            String rest = null;
            if (from.endsWith("...")) {
                String pfx = from.substring(0, from.length() - 3);
                if (p.startsWith(pfx)) rest = p.substring(pfx.length());
                else if ((p + "/").equals(pfx)) rest = "";
            } else if (from.equals(p)) {
                rest = "";
            }
            if (rest != null) {
                String dst = to.substring(("//" + name + "/").length());
                if (dst.endsWith("...")) dst = dst.substring(0, dst.length() - 3) + rest;
                result = new File(root, dst).getPath();
            }
        }
        return result;
    }

    /**
     * Copies the head revisions of the files matching a depot path into the
     * workspace; deleted files are removed. force copies unchanged files too.
     * @return the depot paths synced
     */
    public Vector synchronizeWorkspace(String path, boolean force, boolean verbose) throws IOException {
        if (!valid) throw new IOException("invalid client " + name);
        Vector v = new Vector();
        int limit = FolderDepot.changeLimit(path);
        List files = FolderDepot.match(path);
        for (int i = 0; i < files.size(); i++) {
            String f = (String) files.get(i);
            String lp = getClientPath("//" + f);
            if (lp == null) continue;
            String[] head = FolderDepot.head(f, limit);
            File local = new File(lp);
            if (head == null || head[2].equals("delete")) {
                if (local.delete()) v.add("//" + f + " - deleted as " + lp);
                continue;
            }
            File content = new File(FolderDepot.fileDir(f), head[0]);
            if (force || !local.isFile() || local.lastModified() < content.lastModified()
                    || local.length() != content.length()) {
                FolderDepot.copy(content, local);
                v.add("//" + f + "#" + head[0] + " - updated " + lp);
                if (verbose) env.log("//" + f + "#" + head[0] + " - updated " + lp);
            }
        }
        return v;
    }

    public String toString() {
        return name;
    }
}
