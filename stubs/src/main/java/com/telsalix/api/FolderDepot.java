/*
 * Stand-in for the depot server: a depot kept in a local folder, so the
 * depot tools run without a server. The folder is the system property
 * "telsalix.depot.root", else the environment variable P4ROOT, else
 * "p4root" in the working directory. All ports share it.
 *
 *   counter                 last change number
 *   changes/<n>             change: user, client, status, desc, date, files
 *   files/<path>,v/<rev>    content of a revision of //<path>
 *   files/<path>,v/log      one line per revision: rev change action
 *   clients/<name>          client spec: root, owner, description, options, view.<i>
 *   opened/<client>         open files: one line per file: depot path, action, change
 */
package com.telsalix.api;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

class FolderDepot {

    static File root() {
        String r = System.getProperty("telsalix.depot.root");
        if (r == null) r = System.getenv("P4ROOT");
        if (r == null) r = "p4root";
        return new File(r);
    }

    /** "//a/b@12" -> "a/b"; revision specifiers are cut off. */
    static String plain(String path) {
        int ix = path.indexOf('@');
        if (ix >= 0) path = path.substring(0, ix);
        ix = path.indexOf('#');
        if (ix >= 0) path = path.substring(0, ix);
        while (path.startsWith("/")) path = path.substring(1);
        return path;
    }

    /** highest change to look at for "path@n", or Integer.MAX_VALUE */
    static int changeLimit(String path) {
        int ix = path.indexOf('@');
        if (ix >= 0) {
            try {
                return Integer.parseInt(path.substring(ix + 1));
            } catch (NumberFormatException e) {
            }
        }
        return Integer.MAX_VALUE;
    }

    static File fileDir(String plainPath) {
        return new File(new File(root(), "files"), plainPath + ",v");
    }

    /** Revisions of a file: int[]{rev, change} with action, oldest first. */
    static List log(String plainPath) {
        List l = new ArrayList();
        File f = new File(fileDir(plainPath), "log");
        if (!f.isFile()) return l;
        try {
            BufferedReader r = new BufferedReader(new FileReader(f));
            try {
                String s;
                while ((s = r.readLine()) != null) {
                    String[] t = s.trim().split(" ");
                    if (t.length >= 3) l.add(t);
                }
            } finally {
                r.close();
            }
        } catch (IOException e) {
        }
        return l;
    }

    /** the newest log entry at or below change limit, or null */
    static String[] head(String plainPath, int limit) {
        String[] head = null;
        List l = log(plainPath);
        for (int i = 0; i < l.size(); i++) {
            String[] e = (String[]) l.get(i);
            if (Integer.parseInt(e[1]) <= limit) head = e;
        }
        return head;
    }

    static void addRevision(String plainPath, int change, String action, File content) throws IOException {
        File dir = fileDir(plainPath);
        dir.mkdirs();
        int rev = log(plainPath).size() + 1;
        if (content != null) copy(content, new File(dir, "" + rev));
        PrintWriter w = new PrintWriter(new FileWriter(new File(dir, "log"), true));
        try {
            w.println(rev + " " + change + " " + action);
        } finally {
            w.close();
        }
    }

    /** depot paths (without "//") of all files below a plain directory path */
    static void listFiles(String plainDir, List result) {
        File d = new File(new File(root(), "files"), plainDir);
        String[] names = d.list();
        if (names == null) return;
        for (int i = 0; i < names.length; i++) {
            String p = plainDir.length() == 0 ? names[i] : plainDir + "/" + names[i];
            if (names[i].endsWith(",v")) result.add(p.substring(0, p.length() - 2));
            else listFiles(p, result);
        }
    }

    /** Files matching a depot pattern ("//d/a/...", "//d/a/*", "//d/a/f"). */
    static List match(String pattern) {
        String p = plain(pattern);
        List l = new ArrayList();
        if (p.endsWith("...")) {
            String dir = p.substring(0, p.length() - 3);
            if (dir.endsWith("/")) dir = dir.substring(0, dir.length() - 1);
            listFiles(dir, l);
        } else if (p.endsWith("/*")) {
            List all = new ArrayList();
            String dir = p.substring(0, p.length() - 2);
            listFiles(dir, all);
            for (int i = 0; i < all.size(); i++) {
                String f = (String) all.get(i);
                if (f.indexOf('/', dir.length() + 1) < 0) l.add(f);
            }
        } else if (fileDir(p).isDirectory()) {
            l.add(p);
        }
        return l;
    }

    //------------------------------------------------------ properties files

    static Properties load(File f) {
        Properties p = new Properties();
        if (f.isFile()) {
            try {
                InputStream in = new FileInputStream(f);
                try {
                    p.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
            }
        }
        return p;
    }

    static void store(File f, Properties p) throws IOException {
        f.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(f);
        try {
            p.store(out, null);
        } finally {
            out.close();
        }
    }

    static synchronized int nextChange() throws IOException {
        File f = new File(root(), "counter");
        int n = 0;
        if (f.isFile()) {
            BufferedReader r = new BufferedReader(new FileReader(f));
            try {
                n = Integer.parseInt(r.readLine().trim());
            } finally {
                r.close();
            }
        }
        n++;
        root().mkdirs();
        PrintWriter w = new PrintWriter(new FileWriter(f));
        try {
            w.println(n);
        } finally {
            w.close();
        }
        return n;
    }

    static File changeFile(int n) {
        return new File(new File(root(), "changes"), "" + n);
    }

    static File clientFile(String name) {
        return new File(new File(root(), "clients"), name);
    }

    static File openedFile(String client) {
        return new File(new File(root(), "opened"), client);
    }

    static void copy(File from, File to) throws IOException {
        to.getParentFile().mkdirs();
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) > 0) out.write(buf, 0, len);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    static String read(File f) throws IOException {
        StringBuffer sb = new StringBuffer();
        BufferedReader r = new BufferedReader(new FileReader(f));
        try {
            char[] buf = new char[8192];
            int len;
            while ((len = r.read(buf)) > 0) sb.append(buf, 0, len);
        } finally {
            r.close();
        }
        return sb.toString();
    }
}
