/*
 * Serves a workspace of the MMR_M2/MMR_M1 layout read-only from a jar archive. It maps file paths
 * to entry names the same way PersistenceJar does and reuses its InputStreamOfJar, so a returned
 * stream owns its jar. Each call opens the jar on its own. findMofIdsRecursive replaces a
 * directory walk: one pass over all entries keeps the instance XML files below the requested
 * directory that are newer than a timestamp, and records each mofId with a type derived from the
 * folders under MMR_M2 or MMR_M1.
 */
package com.sap.ip.mmr.persistence;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * Read-only persistence of a workspace of the older layout (MMR_M2, MMR_M1 directories)
 * packed in a jar file: the files of the workspace directory are the entries of the jar.
 */
public class PersistenceJar04 extends PersistenceFS04 {

    private static final Location location = Utilities.getUtilities().getLocation(PersistenceJar04.class);

    /**
     * @param repositoryServer the repository server
     * @param jarPath path of the jar file; it also names the workspace
     */
    public PersistenceJar04(IRepositoryServer repositoryServer, String jarPath) {
        // The next line uses the workspace without a null check, so createWorkspaceJar must return
        // one for jarPath.
        super(repositoryServer, WorkspaceFactory.createWorkspaceJar(jarPath, jarPath));
        this.workspace.setReadOnly(true);
    }

    /**
     * The name of the jar entry of a path below the workspace.
     */
    protected String getEntryName(String path) {
        String name = path.replace('\\', '/');
        String root = workspace.getPath().replace('\\', '/');
        // A path outside the workspace keeps its text apart from leading slashes, e.g.
        // /MMR_M2/a/x_I.xml becomes MMR_M2/a/x_I.xml.
        if (name.startsWith(root)) {
            name = name.substring(root.length());
        }
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        return name;
    }

    /**
     * The content of the jar entry of the path, or null where there is none.
     */
    protected InputStream getFileContent(IConnection connection, String path) {
        final String method = "getFileContent(IConnection connection, String path)";
        try {
            // On success the open JarFile passes to the returned stream and is closed along with
            // it.
            JarFile jar = new JarFile(workspace.getPath());
            ZipEntry ze = jar.getEntry(getEntryName(path));
            if (ze == null || ze.isDirectory()) {
                jar.close();
                return null;
            }
            return new PersistenceJar.InputStreamOfJar(jar.getInputStream(ze), jar);
        } catch (IOException e) {
            location.errorT(method, e.toString());
            return null;
        }
    }

    public long getLastModified(String path) {
        try {
            JarFile jar = new JarFile(workspace.getPath());
            try {
                ZipEntry ze = jar.getEntry(getEntryName(path));
                return ze == null ? 0 : ze.getTime();
            } finally {
                jar.close();
            }
        } catch (IOException e) {
            // A read error reports 0, the same as a missing entry.
            return 0;
        }
    }

    /**
     * Collects the instance entries (&lt;dir&gt;/&lt;type path&gt;/&lt;mofId&gt;_I.xml) below the directory of the
     * jar: the mofId and its type (the path below MMR_M2 or MMR_M1, dotted) go into the map.
     */
    protected void findMofIdsRecursive(IWorkspace workspace, String dir, Map map, List list, long timestampIdx) {
        final String method = "findMofIdsRecursive(IWorkspace workspace, String dir, Map map, List list, long timestampIdx)";
        String dirSearch = getEntryName(dir);
        // The trailing slash makes the prefix match a whole directory, so dir MMR_M2/a does not
        // pick up MMR_M2/ab/... .
        if (!dirSearch.endsWith("/")) {
            dirSearch = dirSearch + '/';
        }
        try {
            JarFile jar = new JarFile(workspace.getPath());
            try {
                Enumeration entries = jar.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry ze = (ZipEntry) entries.nextElement();
                    String name = ze.getName();
                    if (ze.isDirectory() || !name.startsWith(dirSearch) || !name.endsWith(".xml")
                            || timestampIdx >= ze.getTime()) {
                        continue;
                    }
                    int slash = name.lastIndexOf('/');
                    String file = name.substring(slash + 1);
                    int n = file.lastIndexOf(SUFFIX_INSTANCE);
                    // n <= 0 drops files without SUFFIX_INSTANCE or with nothing before it. slash
                    // < dirSearch.length() holds exactly when the file lies directly in dir, so
                    // only files inside a type folder are taken.
                    if (n <= 0 || slash < dirSearch.length()) {
                        continue;
                    }
                    String mofId = file.substring(0, n);
                    if (filesDontUse.contains(mofId)) {
                        continue;
                    }
                    // The type path starts after the first MMR_M2/ in the name, otherwise after
                    // the first MMR_M1/. For MMR_M2/com/sap/x_I.xml, idx1 points past MMR_M2/ and
                    // slash sits before the file name, which gives com/sap, dotted to com.sap
                    // below.
                    int idx1 = name.indexOf(DIR_M2 + '/') >= 0 ? name.indexOf(DIR_M2 + '/') + DIR_M2.length() + 1
                            : name.indexOf(DIR_M1 + '/') + DIR_M1.length() + 1;
                    // A file with no folder between the marker and its name gives idx1 >= slash
                    // and is skipped.
                    if (idx1 <= 0 || idx1 >= slash) {
                        continue;
                    }
                    // A mofId found in two entries keeps the type of the later one in jar order,
                    // while list receives it once per entry.
                    map.put(mofId, name.substring(idx1, slash).replace('/', '.'));
                    if (list != null) {
                        list.add(mofId);
                    }
                }
            } finally {
                jar.close();
            }
        } catch (IOException e) {
            location.errorT(method, e.toString());
        }
    }

    protected String getComponentNameMeasurement(IWorkspace w) {
        return "PersistenceJar04";
    }
}
