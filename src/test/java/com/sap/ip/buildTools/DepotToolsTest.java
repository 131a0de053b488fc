/*
 * Runs the build tool mains against a depot kept in plain folders under p4root in a temporary
 * folder and checks their printed output and written files. Before each test, depot() lays out
 * revision files, revision logs, change records and a change counter. It creates the projects app
 * and base with their cfg lists, and the Info_DB with server, project and version settings. Each
 * test then runs tool mains through BuildToolsTest.run with the temporary folder as working
 * folder, sometimes adding revisions of its own first. rev and revBytes must write into the same
 * layout, and a new change needs its changes file and an updated counter.
 */
package com.sap.ip.buildTools;

import static com.sap.ip.buildTools.BuildToolsTest.read;
import static com.sap.ip.buildTools.BuildToolsTest.run;
import static com.sap.ip.buildTools.BuildToolsTest.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.misc.ProjectIncludeInfo;
import com.sap.ip.buildTools.misc.StdArgHandler;
import com.sap.ip.buildTools.misc.VersionName;

/**
 * The depot tools against the folder depot (./p4root of the working folder):
 * projects app (includes base) and base in //depot1, their info in //depot1/Info_DB.
 */
public class DepotToolsTest {

    /**
     * JUnit gives each test a fresh folder, so revisions added by one test never reach another.
     */
    @TempDir
    File dir;

    /**
     * The Info_DB location is given as server host and port, followed by the depot path of the
     * info project.
     */
    static final String INFO = "localhost:1666://depot1/Info_DB";

    /** Adds revision rev of //path at change n to the folder depot. */
    void rev(String path, int rev, int n, String action, String text) throws Exception {
        // Each depot file is a folder named after its path plus ",v", holding one file per
        // revision number and a log.
        File d = new File(dir, "p4root/files/" + path + ",v");
        write(new File(d, "" + rev), text);
        // Each log line reads "revision change action"; APPEND lets later revisions of the same
        // file add lines, and CREATE starts the log at the first one.
        java.nio.file.Files.writeString(new File(d, "log").toPath(), rev + " " + n + " " + action + "\n",
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
    }

    @BeforeEach
    void depot() throws Exception {
        // Pairs of depot path and content, all added as revision 1 at change 1; app/700_COR
        // includes base 700_COR current.
        String[][] files = {
            {"app/700_COR/cfg/include.lst", "base 700_COR current\n"}, {"app/700_COR/src/_ui/A.java", "class A {}\n"},
            {"base/700_COR/cfg/include.lst", ""}, {"base/700_COR/src/_core/B.java", "class B {}\n"},
            {"app/700_REL/cfg/include.lst", ""}, {"app/700_REL/src/A.java", "class A {}\n"},
            {"Info_DB/cfg/p4server.cfg", "main localhost 1666\n"}, {"Info_DB/cfg/projects.cfg", ""},
            {"Info_DB/cfg/p4used.cfg", "main\n"}, {"Info_DB/global.properties", ""},
            {"Info_DB/app/700_REL/cfg/versions.txt", "SP01: 1\n"}};
        // Collects the "//depot1/path#1=add" entries that make up the file list of change 1.
        StringBuffer all = new StringBuffer();
        for (String[] f : files) {
            rev("depot1/" + f[0], 1, 1, "add", f[1]);
            all.append("//depot1/").append(f[0]).append("#1=add ");
        }
        // Every project version gets empty subproject, import, info and macro lists in its cfg
        // folder.
        for (String p : new String[] {"app/700_COR", "base/700_COR", "app/700_REL"}) {
            for (String f : new String[] {"subprojects.lst", "import.lst", "project.info", "macros.lst"}) {
                rev("depot1/" + p + "/cfg/" + f, 1, 1, "add", "");
            }
        }
        // The source folders _ui and _core are subprojects and need their own cfg files.
        for (String s : new String[] {"app/700_COR/src/_ui", "base/700_COR/src/_core"}) {
            rev("depot1/" + s + "/cfg/import.lst", 1, 1, "add", "");
            rev("depot1/" + s + "/cfg/subproject.info", 1, 1, "add", "");
        }
        // Info_DB holds each project's server and depot, the build environment type of 700_REL,
        // and the version list of 700_COR.
        for (String p : new String[] {"app", "base"}) {
            rev("depot1/Info_DB/" + p + "/buildenv.properties", 1, 1, "add", "server=main\ndepot=depot1\n");
            rev("depot1/Info_DB/" + p + "/700_REL/cfg/buildenv.properties", 1, 1, "add", "type=cons\n");
            rev("depot1/Info_DB/" + p + "/700_COR/cfg/versions.txt", 1, 1, "add", "SP01: 1\n");
        }
        // A change record in properties form; the colons in the time are escaped as properties
        // text needs.
        write(new File(dir, "p4root/changes/1"), "user=dev\nstatus=2\ndesc=initial\ndate=2024/01/01 10\\:00\\:00\nfiles=" + all + "\n");
        // Change 2 edits A.java of app/700_REL only, so the two releases differ in history.
        rev("depot1/app/700_REL/src/A.java", 2, 2, "edit", "class A { int x; }\n");
        write(new File(dir, "p4root/changes/2"), "user=dev\nstatus=2\ndesc=fix A\nfiles=//depot1/app/700_REL/src/A.java#2=edit\n");
        // The counter holds the number of the last change.
        write(new File(dir, "p4root/counter"), "2\n");
    }

    @Test
    void browseAndHistory() throws Exception {
        String dirs = run(dir, null, "com.sap.ip.buildTools.misc.DepotAccess", "localhost:1666", "depot1", "dirs", "app", "print", "app/700_COR/cfg/include.lst");
        // The dirs command lists the release folders of app, one per line, under a directory
        // heading.
        assertTrue(dirs.contains("*** directory: app\n700_COR\n700_REL\n"), dirs);
        String pva = run(dir, null, "com.sap.ip.buildTools.misc.ProjectVersionAccess", "-I", INFO, "-n", "-c", "...", "-l", "cfg/include.lst", "-h", "app", "700_COR");
        // The include list resolves to base/700_COR#current, and the history shows change 1 with
        // its description, its file and the head change.
        assertTrue(pva.contains("[base/700_COR#current]") && pva.contains("  1: initial")
                && pva.contains("1/1 add://depot1/app/700_COR/cfg/include.lst") && pva.contains("head change is 1"), pva);
        String hist = run(dir, null, "com.sap.ip.buildTools.misc.History", "-I", INFO, "-b", "app", "700_REL");
        // Each history line holds the change number, the project version, the action, the user and
        // the description.
        assertTrue(hist.contains("2(app/700_REL*edit dev): fix A") && hist.contains("1(app/700_REL*add dev): initial"), hist);
    }

    @Test
    void syncWorkspace() throws Exception {
        // The workspace ws gets the project's own sources at the top and each included project
        // under inc/<project>.
        run(dir, null, "com.sap.ip.buildTools.misc.ProjectVersionClient", "-I", INFO, "-L", "ws", "app", "700_COR");
        assertEquals("class A {}\n", read(new File(dir, "ws/src/_ui/A.java")));
        assertEquals("class B {}\n", read(new File(dir, "ws/inc/base/src/_core/B.java")));
        // Comment lines starting with # are removed from the generated include list before it is
        // compared.
        assertEquals("base 700_COR current\n", read(new File(dir, "ws/cfg/gen/include.lst")).replaceAll("(?m)^#.*\n", ""));

        // a local workspace with the source project app: Update syncs it from the depot
        write(new File(dir, "wsr/.japroenv"), "DEPOTROOT\n");
        new File(dir, "wsr/dev/app/700_COR/cfg").mkdirs();
        new File(dir, "wsr/dev/app/700_COR/src").mkdirs();
        // The local workspace is given by -X and the project folder by -W; afterwards A.java from
        // the depot must sit in the project's src.
        run(dir, null, "com.sap.ip.buildTools.misc.Update", "-I", INFO, "-X", "wsr", "-W", "wsr/dev", "-u", "-y", "app", "700_COR");
        assertEquals("class A {}\n", read(new File(dir, "wsr/dev/app/700_COR/src/_ui/A.java")));
    }

    @Test
    void versionDbAndLayers() throws Exception {
        String out = run(dir, null, "com.sap.ip.buildTools.misc.DBTool", "-I", INFO, "-a", "app", "700_COR");
        // Working on app/700_COR creates the version db of app/700_REL, which did not exist
        // before.
        assertTrue(out.contains("creating new db for app/700_REL"), out);
        // The new db is written back as revision 1 in the folder depot.
        String db = read(new File(dir, "p4root/files/depot1/Info_DB/app/700_REL/cfg/versions.db,v/1"));
        // The db lists 700_COR with its include of base and the label SP01 from versions.txt.
        assertTrue(db.contains("@\"700_COR\"={") && db.contains("project=\"base\"") && db.contains("SP01={"), db);
        String layers = run(dir, null, "com.sap.ip.buildTools.misc.LayerTool", "-I", INFO, "-i", "app", "700_COR");
        // The included layer shows the label SP01 at version 1.
        assertTrue(layers.contains("included layers:\n  base/700_COR#current  (SP01: 1@0)"), layers);
        String incl = run(dir, null, "com.sap.ip.buildTools.misc.ProjectIncludeInfo", "-I", INFO, "app", "700_COR");
        assertTrue(incl.contains("*** Effective Includes\n  base/700_COR#current"), incl);
        String check = run(dir, null, "com.sap.ip.buildTools.misc.Check", "-I", INFO, "-p", "app", "700_COR");
        // Check must not report any Error for the project version.
        assertTrue(check.contains("project version app/700_COR#current") && !check.contains("Error"), check);
    }

    /** An include found on the search path hands over its own effective includes, not just itself. */
    @Test
    void includeInfoTakesOverTheEffectiveIncludesOfAFileSystemInclude() throws Exception {
        // Both the include list and the generated one of base in the search path name lib 700_COR.
        write(new File(dir, "ws/base/700_COR/cfg/include.lst"), "lib 700_COR current\n");
        write(new File(dir, "ws/base/700_COR/cfg/gen/include.lst"), "lib 700_COR current\n");
        String incl = run(dir, null, "com.sap.ip.buildTools.misc.ProjectIncludeInfo", "-I", INFO, "-f", "-S", "ws", "app", "700_COR");
        // The output must also contain lib, which only base's own effective includes can bring in.
        assertTrue(incl.contains("  base/700_COR#current") && incl.contains("  lib/700_COR#current"), incl);
    }

    /** A text value ending in a backslash, such as a Windows folder, reads back as written. */
    @Test
    void dataTextKeepsATrailingBackslash() throws Exception {
        AbstractData.Structure s = new AbstractData.SimpleStructure();
        // The trailing backslash must not be read as escaping the closing quote of the written
        // value.
        s.setField("root", new AbstractData.StringValue("C:\\ws\\"));
        // A leading double backslash and an embedded quote must read back unchanged as well.
        s.setField("share", new AbstractData.StringValue("\\\\host\\a\"b"));
        AbstractData.Structure r = (AbstractData.Structure) AbstractData.parse(s.toString());
        assertEquals("C:\\ws\\", r.getField("root").toString());
        assertEquals("\\\\host\\a\"b", r.getField("share").toString());
    }

    /** The include info's message container collects only the messages of its own resolution. */
    @Test
    void includeInfoReleasesItsMessageContainer() throws Exception {
        // The property points the depot access at the folder depot of this test; finally clears it
        // so other tests see no leftover.
        System.setProperty("telsalix.depot.root", new File(dir, "p4root").getPath());
        try {
            StdArgHandler std = new StdArgHandler(9);
            std.settings.setInfoDBDepot(INFO);
            std.settings.setUseDepot(true);
            // Resolves the includes of app/700_COR through the depot set in the settings.
            ProjectIncludeInfo pi = ProjectIncludeInfo.get(std.settings).getProjectIncludeInfo(new VersionName("app", "700_COR", null));
            std.msg.Info("a message after the resolution");
            // A message logged after the resolution must not appear in the include info's own
            // container.
            assertTrue(!pi.getMessageContainer().iterator().hasNext());
        } finally {
            System.clearProperty("telsalix.depot.root");
        }
    }

    @Test
    void labelAndConsolidate() throws Exception {
        String out = run(dir, null, "com.sap.ip.buildTools.misc.LabelTool", "-I", INFO, "-n", "SP02", "-c", "second", "app", "700_COR");
        // The new label SP02 gets the number 2.
        assertTrue(out.contains("adding new label SP02 (2)"), out);
        String info = run(dir, null, "com.sap.ip.buildTools.misc.InfoDepot", "-I", INFO, "app", "700_REL");
        // InfoDepot for app/700_REL then shows SP02 at 2 as the latest label.
        assertTrue(info.contains("latest      : SP02: 2@0"), info);

        File script = new File(dir, "p4_consolidate");
        write(script, "#!/bin/sh\necho \"Change: 2, Branch: $4, Status: WAITING\"\necho \"User: dev\"\necho\n");
        script.setExecutable(true);
        String cons = run(dir, null, "com.sap.ip.buildTools.cons.Consolidate", "app", "700_COR");
        // The output must name change 2 and the branch APP_700_COR.
        assertTrue(cons.contains("change 2") && cons.contains("APP_700_COR"), cons);
    }

    @Test
    void listsAndBatchFiles() throws Exception {
        // a project's lists and batch files in cfg/lists and cfg/batchs, the workspace's own in <depot root>/meta
        rev("depot1/app/700_COR/cfg/lists/core.lst", 1, 1, "add", "app\nbase *700_REL\n");
        rev("depot1/app/700_COR/cfg/batchs/daily.btc", 1, 1, "add", "build -clean out=<rel>\n");
        // The workspace's own list all.lst lies under ws/meta; the expected output shows base dev
        // resolving to base/700_COR.
        write(new File(dir, "ws/meta/all.lst"), "app 700_COR\nbase dev\n");
        String rl = run(dir, null, "com.sap.ip.buildTools.misc.ReleaseList$ReleaseLists", "-I", INFO, "-X", "ws", "-d", "-p", "app", "-r", "700_COR", "core", "all");
        assertTrue(rl.contains("list core: \n  app/700_COR\n  base/700_REL\n") && rl.contains("list all: \n  app/700_COR\n  base/700_COR\n"), rl);
        String bf = run(dir, null, "com.sap.ip.buildTools.misc.BatchFile$BatchFiles", "-I", INFO, "-X", "ws", "-d", "daily-app-700_COR");
        // The batch name daily-app-700_COR names the batch, project and release; "-clean" becomes
        // clean=true and <rel> is replaced by 700_COR.
        assertTrue(bf.contains("batch daily-app-700_COR: \n  build: {clean=true, out=700_COR}"), bf);

        // file-system mode: the batch file of the project found on the search path
        write(new File(dir, "ws/app/700_COR/cfg/include.lst"), "");
        write(new File(dir, "ws/app/700_COR/cfg/batchs/daily.btc"), "build project=app\n");
        // With -S the batch file is taken from the project in the search path, not from the depot.
        bf = run(dir, null, "com.sap.ip.buildTools.misc.BatchFile$BatchFiles", "-I", INFO, "-X", "ws", "-S", "ws", "-p", "app", "-r", "700_COR", "daily");
        assertTrue(bf.contains("  build: {project=app}"), bf);
    }

    /**
     * Arguments come in pairs of entry name and content; a null content writes an entry with no
     * data, used for folders.
     */
    static byte[] zip(String... entries) throws Exception {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(b)) {
            for (int i = 0; i < entries.length; i += 2) {
                z.putNextEntry(new java.util.zip.ZipEntry(entries[i]));
                // ISO-8859-1 turns each char 0 to 255 into one byte, so a nested zip carried in a
                // String comes back byte for byte.
                if (entries[i + 1] != null) z.write(entries[i + 1].getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            }
        }
        return b.toByteArray();
    }

    /**
     * Writes a binary file as its only revision 1 at change n, replacing any log the folder had.
     */
    void revBytes(String path, int n, byte[] data) throws Exception {
        File d = new File(dir, "p4root/files/" + path + ",v");
        d.mkdirs();
        java.nio.file.Files.write(new File(d, "1").toPath(), data);
        write(new File(d, "log"), "1 " + n + " add\n");
    }

    @Test
    void buildResultsAndEnvironment() throws Exception {
        // The build results zip of app/700_COR lies in the EPBuild depot at change 3.
        revBytes("EPBuild/app/700_COR/app.700_COR.zip", 3, zip("gen/", null, "gen/lib/", null, "gen/lib/app.jar", "jar"));
        rev("EPBuild/app/700_COR/info.gen", 1, 3, "add", "implementation-version=1.0\n");
        assertTrue(run(dir, null, "com.sap.ip.buildTools.misc.BuildServerDepot", "-I", INFO, "-i", "app", "700_COR")
                .contains("implementation-version=1.0"));
        // The client unpacks the results into bs, dropping the gen folder, so the jar lands in
        // bs/gen/lib/app.jar.
        String out = run(dir, null, "com.sap.ip.buildTools.misc.BuildServerClient", "-B", "localhost:1666://EPBuild", "-L", "bs", "app", "700_COR");
        assertEquals("jar", read(new File(dir, "bs/gen/lib/app.jar")), out);
        // A second call with -i finds version 1.0 already installed.
        assertTrue(run(dir, null, "com.sap.ip.buildTools.misc.BuildServerClient", "-B", "localhost:1666://EPBuild", "-i", "-L", "bs", "app", "700_COR")
                .contains("build results are up to date: 1.0"));

        // a build environment package: the environment's zip holds the installation zip
        revBytes("EPBuild/BuildEnv/EP70/BuildEnv.EP70.zip", 3, zip("gen/dbg/java/packaged/full/_buildenv/buildenv.zip",
                new String(zip("bin/", null, "bin/japro.sh", "echo japro\n"), java.nio.charset.StandardCharsets.ISO_8859_1)));
        rev("EPBuild/BuildEnv/EP70/info.gen", 1, 3, "add", "implementation-version=7.0\n");
        rev("depot1/Info_DB/BuildEnv/buildenv.properties", 1, 1, "add", "server=main\ndepot=depot1\n");
        rev("depot1/BuildEnv/EP70/cfg/include.lst", 1, 1, "add", "");
        new File(dir, "tools").mkdirs();
        String env = run(dir, null, "com.sap.ip.buildTools.misc.BuildToolEnvironment", "tools", "EP70");
        assertTrue(env.contains("Environment EP70 updated successfully"), env);
        assertEquals("echo japro\n", read(new File(dir, "tools/EP70/bin/japro.sh")));
    }

    @Test
    void buildEnvironmentOfFilesOnlyAndItsNextVersion() throws Exception {
        rev("depot1/Info_DB/BuildEnv/buildenv.properties", 1, 1, "add", "server=main\ndepot=depot1\n");
        rev("depot1/BuildEnv/EP70/cfg/include.lst", 1, 1, "add", "");
        new File(dir, "tools").mkdirs();
        // version 9, an installation zip that lists its files without entries for their folders
        revBytes("EPBuild/BuildEnv/EP70/BuildEnv.EP70.zip", 3, zip("gen/dbg/java/packaged/full/_buildenv/buildenv.zip",
                new String(zip("bin/japro.sh", "echo 9\n"), java.nio.charset.StandardCharsets.ISO_8859_1)));
        rev("EPBuild/BuildEnv/EP70/info.gen", 1, 3, "add", "implementation-version=9\n");
        String env = run(dir, null, "com.sap.ip.buildTools.misc.BuildToolEnvironment", "tools", "EP70");
        assertTrue(env.contains("Environment EP70 updated successfully"), env);
        assertEquals("echo 9\n", read(new File(dir, "tools/EP70/bin/japro.sh")));

        // version 10 follows 9
        File z = new File(dir, "p4root/files/EPBuild/BuildEnv/EP70/BuildEnv.EP70.zip,v");
        // Revision 2 of the zip is written next to revision 1, and its log line is appended at
        // change 4.
        java.nio.file.Files.write(new File(z, "2").toPath(), zip("gen/dbg/java/packaged/full/_buildenv/buildenv.zip",
                new String(zip("bin/japro.sh", "echo 10\n"), java.nio.charset.StandardCharsets.ISO_8859_1)));
        java.nio.file.Files.writeString(new File(z, "log").toPath(), "2 4 edit\n", java.nio.file.StandardOpenOption.APPEND);
        // As text "10" sorts before "9", yet the update must install version 10 over 9.
        rev("EPBuild/BuildEnv/EP70/info.gen", 2, 4, "edit", "implementation-version=10\n");
        env = run(dir, null, "com.sap.ip.buildTools.misc.BuildToolEnvironment", "tools", "EP70");
        assertTrue(env.contains("Environment EP70 updated successfully"), env);
        assertEquals("echo 10\n", read(new File(dir, "tools/EP70/bin/japro.sh")));
    }

    @Test
    void batchFileLineOfTwoCommands() throws Exception {
        // One line holds two commands separated by a semicolon.
        write(new File(dir, "ws/meta/two.btc"), "add list=core type=Sources; build -clean\n");
        String bf = run(dir, null, "com.sap.ip.buildTools.misc.BatchFile$BatchFiles", "-I", INFO, "-X", "ws", "-d", "two");
        // The options of add may print in either order, so the pattern accepts both.
        assertTrue(bf.contains("  build: {clean=true}\n") && bf.matches("(?s).*  add: \\{(list=core, type=Sources|type=Sources, list=core)\\}\n.*"), bf);
    }

    @Test
    void checkReportsItsMessages() throws Exception {
        // Revision 2 at change 3 makes the import list of app/700_COR name the project itself.
        rev("depot1/app/700_COR/cfg/import.lst", 2, 3, "edit", "self: app 700_COR\n");
        write(new File(dir, "p4root/changes/3"), "user=dev\nstatus=2\ndesc=self import\nfiles=//depot1/app/700_COR/cfg/import.lst#2=edit\n");
        // The counter goes to 3 so the new change is the head.
        write(new File(dir, "p4root/counter"), "3\n");
        String check = run(dir, null, "com.sap.ip.buildTools.misc.Check", "-I", INFO, "-p", "app", "700_COR");
        // Check lists its messages, among them the self reference in the import list.
        assertTrue(check.contains("messages: \n") && check.contains("import list contains self reference"), check);
    }
}
