/*
 * Stand-in for the depot-server client API (not available here): a
 * directory of the folder depot, its sub directories and files.
 */
package com.telsalix.api;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class DirEntry {

    private Env env;
    private String path;
    private String[] dirs;
    private String[] files;
    private String[] allFiles;

    public DirEntry(Env env, String path) {
        this.env = env;
        this.path = path;
    }

    public static DirEntry getDirEntry(Env env, String path, boolean sync) {
        DirEntry e = new DirEntry(env, path);
        if (sync) e.sync();
        return e;
    }

    /**
     * Reads the names below the directory at head (or at an "@n" change):
     * directories holding a file that is not deleted, files not deleted,
     * and all files, deleted ones too.
     */
    public void sync() {
        String p = FolderDepot.plain(path);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        int limit = FolderDepot.changeLimit(path);
        List all = new ArrayList();
        FolderDepot.listFiles(p, all);
        TreeSet d = new TreeSet(), f = new TreeSet(), a = new TreeSet();
        for (int i = 0; i < all.size(); i++) {
            String name = ((String) all.get(i)).substring(p.length() == 0 ? 0 : p.length() + 1);
            String[] head = FolderDepot.head((String) all.get(i), limit);
            if (head == null) continue;
            boolean alive = !head[2].equals("delete");
            int ix = name.indexOf('/');
            if (ix >= 0) {
                if (alive) d.add(name.substring(0, ix));
            } else {
                a.add(name);
                if (alive) f.add(name);
            }
        }
        dirs = (String[]) d.toArray(new String[d.size()]);
        files = (String[]) f.toArray(new String[f.size()]);
        allFiles = (String[]) a.toArray(new String[a.size()]);
    }

    public String getPath() { return path; }

    public String[] getDirNames() {
        if (dirs == null) sync();
        return dirs;
    }

    public String[] getFileNames() {
        if (files == null) sync();
        return files;
    }

    public String[] getAllFileNames() {
        if (allFiles == null) sync();
        return allFiles;
    }

    public String toString() {
        return path;
    }
}
