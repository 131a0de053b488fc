/*
 * Deploys the analytical-model workspace into file-based H2 databases by starting the repository
 * tools in child JVMs, then checks the result through the query tool's printed output and through
 * a RepositoryDB opened in this JVM. amJar builds the workspace and its jar once for the whole
 * class, and mofIdOf reads instance ids back from that workspace, so any call to mofIdOf must come
 * after amJar has run. Each test names its own database directory through url, so deployments of
 * different tests never share data. openRepositoryDB registers with the process-wide repository
 * server, so every test that opens one undoes it with closeRepositoryDB in a finally block.
 */
package com.sap.ip.mmr.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.MmrMetamodelJobsTest;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.db.tasks.TaskDeployToDB;
import com.sap.ip.mmr.db.tasks.TaskUndeployFromDB;
import com.sap.ip.mmr.generate.metamodel.GeneratorMetamodelAM;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.ip.mmr.search.QueryFilter;
import com.sap.ip.mmr.search.QueryFilters;
import com.sap.ip.mmr.tools.QueryMetadata;
import com.sap.ip.mmr.tools.RunTask;
import com.sap.ip.mmr.tools.XMIImport;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Deploying a workspace into the repository database (RunTask with TaskDeployToDB, on an
 * in-process H2 database in the mode of the database the code was written for), finding the
 * deployed objects by attribute values (QueryMetadata, and AttributesValuesDB in this JVM while
 * the tasks change the database) and undeploying them
 * (TaskUndeployFromDB). The tasks run as on the command line, each in a JVM of its own.
 */
class MmrDbJobsTest {

    /**
     * Static, so one directory serves every test of the class; the generated workspace and am.jar
     * are reused, and each database gets its own subdirectory.
     */
    @TempDir
    static Path root;

    /**
     * Null until the first amJar call, then the cached path of the packed workspace.
     */
    private static Path jar;

    /** The analytical model's workspace, packed as jar (the deploy unit "am.jar"). */
    private static synchronized Path amJar() throws Exception {
        // The null check inside a synchronized method makes the generator run at most once per
        // class, however many tests ask for the jar.
        if (jar == null) {
            Path dir = Files.createDirectories(root.resolve("am"));
            // -createXMI also writes MetaModel.xmi into the workspace, which
            // findsObjectsWhoseMofIdsTheRepositoryMade reads.
            run(GeneratorMetamodelAM.class, List.of(), "-dstpath=" + dir, "-createXMI");
            jar = MmrMetamodelJobsTest.jar(dir, root.resolve("am.jar"));
        }
        return jar;
    }

    /** The mofId of the instance with the qualified name, from the workspace's property files. */
    private static String mofIdOf(String qualifiedName) throws Exception {
        // Only the top level of am/MMR is listed, and the try closes the directory stream so its
        // handle is released.
        try (Stream<Path> files = Files.list(root.resolve("am").resolve("MMR"))) {
            for (Path f : (Iterable<Path>) files::iterator) {
                // Each instance has a property file named after its mofId, so "X_P.properties"
                // yields the id "X" once the suffix is removed.
                if (f.toString().endsWith("_P.properties")) {
                    Properties p = new Properties();
                    try (FileInputStream in = new FileInputStream(f.toFile())) {
                        p.load(in);
                    }
                    if (qualifiedName.equals(p.getProperty("___qualifiedName"))) {
                        return f.getFileName().toString().replace("_P.properties", "");
                    }
                }
            }
        }
        // Null when no file carries the name; the callers pass it on to String.contains or
        // List.of, which throw on null, so an unknown name fails the test.
        return null;
    }

    private static String url(String name) {
        // The database lives at root/<name>/mmr in the compatibility mode named in the url;
        // AUTO_SERVER=TRUE lets child JVMs and this JVM open the same file at the same time.
        return "jdbc:h2:file:" + root.resolve(name).resolve("mmr") + ";MODE=MSSQLServer;AUTO_SERVER=TRUE";
    }

    /** The settings of a JVM for the database on the url. */
    private static List<String> db(String url) {
        // The same two property names openRepositoryDB sets in this JVM, passed to a child as -D
        // options.
        return List.of("-Dmmr_db_url=" + url, "-Dmmr_db_driver=org.h2.Driver");
    }

    /**
     * Starts the tool's main class with this JVM's java binary and classpath, headless so no
     * display is needed; stderr is merged into the returned text.
     */
    private static String run(Class<?> tool, List<String> settings, String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Djava.awt.headless=true"));
        command.addAll(settings);
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), tool.getName()));
        command.addAll(List.of(args));
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        // All output is read before waiting, so the child never blocks on a full pipe; the exit
        // code is never checked, so failures show only in later assertions.
        String out = new String(p.getInputStream().readAllBytes());
        // Fails the test if the child has not ended within 120 seconds of its output closing.
        assertTrue(p.waitFor(120, TimeUnit.SECONDS));
        return out;
    }

    private static void runTask(Class<?> task, String url) throws Exception {
        runTask(task, db(url));
    }

    private static void runTask(Class<?> task, List<String> settings) throws Exception {
        runTask(task, settings, amJar());
    }

    /**
     * All tasks write into the shared root/dst, created on first use; the deploy unit comes from
     * srcpath.
     */
    private static void runTask(Class<?> task, List<String> settings, Path srcpath) throws Exception {
        Path dst = Files.createDirectories(root.resolve("dst"));
        run(RunTask.class, settings, "-srcpath=" + srcpath, "-dstpath=" + dst, "-className=" + task.getName());
    }

    /** The repository database on the url, as the repository server opens it (set by the system properties). */
    private static RepositoryDB openRepositoryDB(String url) {
        RepositoryServer server = (RepositoryServer) RepositoryServer.getRepositoryServer();
        System.setProperty("mmr_db_url", url);
        System.setProperty("mmr_db_driver", "org.h2.Driver");
        RepositoryDB rdb = new RepositoryDB();
        System.clearProperty("mmr_db_url");
        System.clearProperty("mmr_db_driver");
        server.registerPersistenceComponent(rdb);
        return rdb;
    }

    private static void closeRepositoryDB(RepositoryDB rdb) throws Exception {
        ((RepositoryServer) RepositoryServer.getRepositoryServer()).deregisterPersistenceComponent(rdb);
        // Called only after deregistering, so the server no longer hands out this persistence
        // component.
        rdb.finalizer();
    }

    /**
     * Queries attribute values of Model.Class instances whose name attribute matches, through a
     * connection on the default database workspace; the test for redeploy expects the result to be
     * a list of mofIds.
     */
    private static List searchClass(RepositoryDB rdb, String name) throws Exception {
        ConnectionSpec cxs = new ConnectionSpec();
        IWorkspace ws = WorkspaceFactory.createWorkspaceDb(IWorkspace.DEFAULT);
        cxs.getWorkspaces().add(ws);
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(cxs);
        QueryFilters filters = new QueryFilters();
        filters.add(new QueryFilter("name", 0, name));
        // The package is given as its path segments, matching "-package=Model.Class" on the
        // command line.
        List found = rdb.getAttributesValuesDB().query(cx, ws, new String[] { "Model", "Class" }, filters);
        cx.close();
        return found;
    }

    @Test
    void deployToDbAndFindByAttributeValues() throws Exception {
        String url = url("deploy");
        runTask(TaskDeployToDB.class, url);

        // the repository's query on the database persistence searches its attribute values
        String found = run(QueryMetadata.class, db(url), "-package=Model.Class", "-filter=name:Column");
        assertTrue(found.contains(mofIdOf("AnalyticalModel.Column")), found);
        assertFalse(found.contains(mofIdOf("AnalyticalModel.Join")), found);
    }

    @Test
    void findsObjectsWhoseMofIdsTheRepositoryMade() throws Exception {
        // an XMI without xmi.uuid: XMIImport gives the elements ids of 32 characters
        amJar();
        Path xmi = Files.createDirectories(root.resolve("nouuid"));
        // Removes every single-quoted xmi.uuid attribute, so XMIImport has to make the element ids
        // itself.
        Files.writeString(xmi.resolve("MM.xmi"), Files.readString(root.resolve("am").resolve("MetaModel.xmi"))
                .replaceAll(" xmi.uuid='[^']*'", ""));
        Path ws = Files.createDirectories(root.resolve("ws32"));
        run(XMIImport.class, List.of(), "-srcdir=" + xmi, "-filename=MM.xmi", "-dstdir=" + ws);
        String url = url("ids32");
        // Deploys the jar of this re-imported workspace instead of am.jar.
        runTask(TaskDeployToDB.class, db(url), MmrMetamodelJobsTest.jar(ws, root.resolve("ws32.jar")));

        String found = run(QueryMetadata.class, db(url), "-package=Model.Class", "-filter=name:Column");
        // (?s) lets .* span the output's lines; the entry's id must be exactly 32 characters of
        // hex digits or dashes.
        assertTrue(found.matches("(?s).*\\[Model.Class::Column \\([0-9A-F-]{32}\\) \\].*"), found);
    }

    @Test
    void undeployFromDbRemovesTheObjects() throws Exception {
        String url = url("undeploy");
        runTask(TaskDeployToDB.class, url);

        RepositoryDB rdb = openRepositoryDB(url);
        try {
            // The same RepositoryDB stays open while the child JVM undeploys, so the empty second
            // search shows this JVM sees the child's change.
            assertEquals(1, searchClass(rdb, "Column").size());
            runTask(TaskUndeployFromDB.class, url);
            assertEquals(List.of(), searchClass(rdb, "Column"));
        } finally {
            closeRepositoryDB(rdb);
        }
    }

    @Test
    void deployingTheUnitAgainReplacesIt() throws Exception {
        String url = url("redeploy");
        runTask(TaskDeployToDB.class, url);
        RepositoryDB rdb = openRepositoryDB(url);
        try {
            long first = rdb.getTimeLastDeployment();
            assertTrue(first > 0);
            runTask(TaskDeployToDB.class, url);
            // A strictly later deploy time shows the second run really deployed again.
            assertTrue(rdb.getTimeLastDeployment() > first);
            // Exactly one Column id after two deploys of the same unit: the old objects are
            // replaced, not duplicated.
            assertEquals(List.of(mofIdOf("AnalyticalModel.Column")), searchClass(rdb, "Column"));
        } finally {
            closeRepositoryDB(rdb);
        }
    }

    @Test
    void deployToTheClientDatabaseOfTheSettingServerDbnamePortUserPassword() throws Exception {
        // SERVER;DBNAME;PORT;USER;PASSWORD: the client database's driver (its stand-in keeps DBNAME
        // as an H2 file in sapdb.datadir), tried when the other database's driver is absent
        List<String> settings = List.of("-Dmmr_db=localhost;MMRDB;7210;MMR;secret", "-Dsapdb.datadir=" + root.resolve("sapdb"));
        runTask(TaskDeployToDB.class, settings);
        String found = run(QueryMetadata.class, settings, "-package=Model.Class", "-filter=name:Column");
        assertTrue(found.contains(mofIdOf("AnalyticalModel.Column")), found);
    }

    @Test
    void selectReadsTheInstanceOfTheConnectionsWorkspace() throws Exception {
        String url = url("workspaces");
        runTask(TaskDeployToDB.class, url);
        RepositoryDB rdb = openRepositoryDB(url);
        try {
            // the same objects as another deploy unit in the workspace W2
            ConnectionSpec cxs = new ConnectionSpec();
            cxs.getWorkspaces().add(WorkspaceFactory.createWorkspaceDb("W2"));
            IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(cxs);
            // Runs the deploy in this JVM over the W2 connection, under another unit name, into
            // the database that already holds the default workspace's copy.
            assertTrue(new TaskDeployToDB().runTask(RepositoryServer.getRepositoryServer(), cx, null, null,
                    Map.of("srcpath", amJar().toString(), "deployUnitName", "w2.jar")));
            // The id exists in both workspaces, yet select through the W2 connection returns one
            // instance, and it is W2's.
            List found = new ArrayList(rdb.select(cx, List.of(mofIdOf("AnalyticalModel.Column"))));
            assertEquals(1, found.size());
            assertEquals("W2", ((IMMRInstance) found.get(0)).get___WorkspaceName());
            assertEquals("w2.jar", ((IMMRInstance) found.get(0)).get___DeployUnit());
            cx.close();
        } finally {
            closeRepositoryDB(rdb);
        }
    }

    @Test
    void markForUpdateQueuesTheIdsAfterADuplicate() throws Exception {
        // A database without any deploy: the test writes the queue table directly.
        RepositoryDB rdb = openRepositoryDB(url("queue"));
        RepositoryDB.MmrDbConnection con = RepositoryDB.MmrDbConnection.getMmrDbConnection(rdb);
        try {
            Connection c = con.getDbConnection();
            // Types pair with ids by position, 1 with A, 1 with A, 2 with B, 1 with A, in
            // workspace 7; A repeats before B is reached, and the test expects B still queued with
            // its type 2.
            rdb.getAttributesValuesDB().markForUpdate(c, 7, new int[] { 1, 1, 2, 1 }, List.of("A", "A", "B", "A"), true);
            PreparedStatement ps = c.prepareStatement("SELECT OBJTYPE FROM BI_MMRAVQ WHERE WORKSPACE = 7 AND MOFID = 'B'");
            ResultSet res = ps.executeQuery();
            assertTrue(res.next());
            assertEquals(2, res.getInt(1));
            ps.close();
        } finally {
            // The connection is closed, with the label "test", before the RepositoryDB itself.
            con.close("test");
            closeRepositoryDB(rdb);
        }
    }
}
