/*
 * Serves a workspace's files read-only from a single jar archive, mapping each file path to an
 * entry name relative to the jar root instead of opening files on disk. Every access opens the jar
 * afresh. getFileContent hands the open JarFile to an InputStreamOfJar, so closing the stream
 * releases the jar, while getLastModified and loadAllPartitions close it themselves.
 * loadAllPartitions reads each partition entry under the MMR directory once into the inherited
 * partitions map. checkPersistence unpacks the whole jar into a temporary directory so the
 * ModelVerifier can run on an ordinary directory workspace, and deletes that directory afterwards.
 */
package com.sap.ip.mmr.persistence;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import com.sap.ip.mmr.persistence.check.ModelVerifier;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Enumeration;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * Read-only persistence of a workspace packed in a jar file: the files of the workspace
 * directory (MMR/...) are the entries of the jar.
 */
public class PersistenceJar extends PersistenceFS {

    private static final Location location = Utilities.getUtilities().getLocation(PersistenceJar.class);

    /**
     * Stream of one jar entry; closing it closes the jar file as well.
     */
    public static class InputStreamOfJar extends FilterInputStream {
        /**
         * Owned by this stream; it is set to null after closing, so a second close() does not
         * close the jar again.
         */
        private JarFile jar;

        public InputStreamOfJar(InputStream in, JarFile jar) {
            super(in);
            this.jar = jar;
        }

        public void close() throws IOException {
            try {
                // In a finally block, the jar is closed even when closing the entry stream throws.
                super.close();
            } finally {
                if (jar != null) {
                    jar.close();
                    jar = null;
                }
            }
        }
    }

    /**
     * @param repositoryServer the repository server
     * @param jarPath path of the jar file; it also names the workspace
     */
    public PersistenceJar(IRepositoryServer repositoryServer, String jarPath) {
        // The workspace takes jarPath as both its name and its path. A null path leaves no
        // workspace; getEntryName, getFileContent, getLastModified and loadAllPartitions check for
        // that and return the path unchanged apart from slashes, null, 0 or nothing.
        super(repositoryServer, jarPath == null ? null : WorkspaceFactory.createWorkspaceJar(jarPath, jarPath));
        if (this.workspace != null) {
            this.workspace.setReadOnly(true);
        }
    }

    /**
     * The name of the jar entry of a path below the workspace (or of an entry name itself).
     */
    protected String getEntryName(String path) {
        // Backslashes become slashes before the prefix test, so both spellings match. With
        // workspace path C:\ws\a.jar, C:\ws\a.jar\MMR\x_M.mmrp gives /MMR/x_M.mmrp, and the loop
        // below strips the slash to MMR/x_M.mmrp.
        String name = path.replace('\\', '/');
        String root = workspace == null || workspace.getPath() == null ? null : workspace.getPath().replace('\\', '/');
        if (root != null && name.startsWith(root)) {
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
    protected InputStream getFileContent(String path) {
        final String method = "getFileContent(String path)";
        if (workspace == null || workspace.getPath() == null) {
            return null;
        }
        try {
            // On success the JarFile stays open and the caller must close the returned stream to
            // release it; a missing entry or a directory closes it at once and yields null.
            JarFile jar = new JarFile(workspace.getPath());
            ZipEntry ze = jar.getEntry(getEntryName(path));
            if (ze == null || ze.isDirectory()) {
                jar.close();
                return null;
            }
            return new InputStreamOfJar(jar.getInputStream(ze), jar);
        } catch (IOException e) {
            // A read error is logged and reported as null, the same as a missing entry.
            location.errorT(method, e.toString());
            return null;
        }
    }

    public long getLastModified(String path) {
        if (workspace == null || workspace.getPath() == null) {
            return 0;
        }
        try {
            JarFile jar = new JarFile(workspace.getPath());
            try {
                ZipEntry ze = jar.getEntry(getEntryName(path));
                // 0 stands alike for a missing entry, a missing workspace or a read error.
                return ze == null ? 0 : ze.getTime();
            } finally {
                jar.close();
            }
        } catch (IOException e) {
            return 0;
        }
    }

    protected String getComponentNameMeasurement(IWorkspace w) {
        return "PersistenceJar";
    }

    /**
     * The checks of the workspace read files: they run on the entries of the jar, unpacked to
     * a temporary folder that is removed afterwards.
     */
    public Collection checkPersistence(IConnection connection) {
        final String method = "checkPersistence(IConnection connection)";
        File dir = null;
        try {
            // Each call unpacks into a new, uniquely named temporary directory.
            dir = Files.createTempDirectory("mmrjar").toFile();
            JarFile jar = new JarFile(workspace.getPath());
            try {
                for (Enumeration entries = jar.entries(); entries.hasMoreElements();) {
                    ZipEntry ze = (ZipEntry) entries.nextElement();
                    File f = new File(dir, ze.getName());
                    // Entries whose name resolves outside the temporary directory, for example
                    // through "..", are skipped, so unpacking writes only below it.
                    if (!f.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
                        continue;
                    }
                    if (ze.isDirectory()) {
                        f.mkdirs();
                    } else {
                        // Parents are created here as well, because an archive need not list
                        // directory entries before their files. A second entry with the same name
                        // makes Files.copy throw FileAlreadyExistsException, an IOException, and
                        // the check then ends with null.
                        f.getParentFile().mkdirs();
                        InputStream is = jar.getInputStream(ze);
                        try {
                            Files.copy(is, f.toPath());
                        } finally {
                            is.close();
                        }
                    }
                }
            } finally {
                jar.close();
            }
            // The verifier sees an ordinary directory workspace, with the same name, over the
            // unpacked copy.
            IWorkspace w = WorkspaceFactory.createWorkspaceDirectory(workspace.getName(), dir.getPath());
            return new ModelVerifier(connection).run(w);
        } catch (IOException e) {
            location.errorT(method, e.toString());
            // Unpacking errors are logged and give null instead of a collection of errors.
            return null;
        } finally {
            // Removal of the copy is attempted whether verification returned normally or threw.
            if (dir != null) {
                delete(dir);
            }
        }
    }

    /**
     * Depth-first, children before their directory, because File.delete removes only empty
     * directories. listFiles is null for a plain file, which ends the recursion. Failed deletions
     * are ignored.
     */
    private static void delete(File f) {
        File[] files = f.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            delete(files[i]);
        }
        f.delete();
    }

    /**
     * Reads one partition from the stream into p; the stream is closed.
     */
    protected void readPartition(IConnection connection, String mofId, InputStream is, IPartition p) {
        final String method = "readPartition(IConnection connection, String mofId, InputStream is, IPartition p)";
        try {
            p.read(connection, is);
        } catch (Exception t) {
            // Any parse exception goes to the repository's log category; the caller still
            // registers the partition.
            connection.getRepository().writeThrowableToCategory(method, t);
        } finally {
            try {
                // Closed in every case. For a stream taken from the shared JarFile in
                // loadAllPartitions, this releases only the entry, not the jar.
                is.close();
            } catch (IOException e) {
                // already read
            }
        }
    }

    /**
     * Reads the partitions (entries MMR/&lt;mofId&gt;_M.mmrp or _M.xml) of the jar, once.
     */
    protected void loadAllPartitions(IConnection connection) {
        final String method = "loadAllPartitions(IConnection connection)";
        // The flag is set before reading, so a failed or partial read is not retried on a later
        // call.
        if (partitionsAreRead) {
            return;
        }
        partitionsAreRead = true;
        // Only an existing regular file is opened; otherwise the partitions stay empty.
        if (workspace == null || workspace.getPath() == null || !new File(workspace.getPath()).isFile()) {
            return;
        }
        try {
            JarFile jar = new JarFile(workspace.getPath());
            try {
                Enumeration entries = jar.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry ze = (ZipEntry) entries.nextElement();
                    String name = ze.getName();
                    // The trailing '/' restricts the scan to entries inside the MMR directory, not
                    // names that merely begin with the same letters.
                    if (!name.startsWith(DIR_MMR + '/')) {
                        continue;
                    }
                    IPartition p = null;
                    // A name ending in SUFFIX_PARTITION + SUFFIX_PARTITION_FILE becomes a
                    // PartitionZIP, and one ending in SUFFIX_PARTITION + ".xml" a PartitionXML,
                    // each with the mofId from getMofIdOfPath; all other entries are ignored.
                    if (name.endsWith(SUFFIX_PARTITION + SUFFIX_PARTITION_FILE)) {
                        p = new PartitionZIP(getMofIdOfPath(name));
                    } else if (name.endsWith(SUFFIX_PARTITION + ".xml")) {
                        p = new PartitionXML(getMofIdOfPath(name));
                    }
                    // When two entries give the same mofId, for example one partition in both
                    // formats, the first in jar order wins and the second is never read.
                    if (p != null && !partitions.containsKey(p.getMofIdPartition())) {
                        readPartition(connection, p.getMofIdPartition(), jar.getInputStream(ze), p);
                        partitions.put(p.getMofIdPartition(), p);
                    }
                }
            } finally {
                jar.close();
            }
        } catch (IOException e) {
            location.errorT(method, e.toString());
        }
    }
}
