/*
 * Maintains a list of jar paths in one file without duplicates, using a full read-modify-write on
 * every change. A lazily created singleton owns the file, and its synchronized methods keep two
 * calls on that instance from interleaving their reads and writes. I/O errors are logged to the
 * MI/Deployment trace and not rethrown, so a read that fails returns only the entries parsed
 * before the error.
 */
package com.sap.ip.me.api.deploy;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Keeps the list of jars that installed applications and add-ons add to
 * the class path of the client (file <code>listOfJars.txt</code> in the
 * installation folder, UTF-8, paths separated by ';'); the launcher puts
 * them on the class path at the next start.
 */
public final class ClassPathManager {

    private static final String LIST_FILE = "listOfJars.txt";

    private static ClassPathManager instance;

    private final File listFile;

    private ClassPathManager() {
        listFile = new File(Configuration.getInstallationDirectory(), LIST_FILE);
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized ClassPathManager getInstance() {
        if (instance == null) {
            instance = new ClassPathManager();
        }
        return instance;
    }

    /**
     * Compares exact strings; entries are trimmed when read but jarPath is not, so a path with
     * surrounding spaces never matches and is appended again. The file is rewritten only when
     * something was added.
     */
    public synchronized void addToClassPath(String jarPath) {
        Vector jars = read();
        if (!jars.contains(jarPath)) {
            jars.addElement(jarPath);
            write(jars);
        }
    }

    /**
     * removeElement drops only the first equal entry and returns false if there is none, in which
     * case the file is left untouched.
     */
    public synchronized void removeFromClassPath(String jarPath) {
        Vector jars = read();
        if (jars.removeElement(jarPath)) {
            write(jars);
        }
    }

    /**
     * Each line is split on ';', tokens are trimmed and empty ones skipped, so "a.jar; ;b.jar;"
     * gives a.jar and b.jar; a missing file yields an empty list.
     */
    private Vector read() {
        Vector jars = new Vector();
        if (listFile.exists()) {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(listFile), "UTF8"));
                try {
                    String line;
                    while ((line = in.readLine()) != null) {
                        StringTokenizer st = new StringTokenizer(line, ";");
                        while (st.hasMoreTokens()) {
                            String jar = st.nextToken().trim();
                            if (jar.length() > 0) {
                                jars.addElement(jar);
                            }
                        }
                    }
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                Trace.getInstance("MI/Deployment").logException(e);
            }
        }
        return jars;
    }

    /**
     * Overwrites the whole file with each entry followed by ';' and no line break, for example
     * a.jar;b.jar; which read parses back into the same list.
     */
    private void write(Vector jars) {
        try {
            Writer out = new OutputStreamWriter(new FileOutputStream(listFile), "UTF8");
            try {
                for (int i = 0; i < jars.size(); i++) {
                    out.write(jars.elementAt(i) + ";");
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Trace.getInstance("MI/Deployment").logException(e);
        }
    }
}
