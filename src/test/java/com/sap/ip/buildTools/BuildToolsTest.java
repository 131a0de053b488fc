/*
 * Tests the stand-alone command line tools by starting each main class in a child JVM inside a
 * temporary folder, then checking what it printed and the files it wrote. It also provides the
 * run, write and read helpers that AntTasksTest and DepotToolsTest import statically. Every tool
 * runs with this JVM's java binary and class path, and stdout and stderr are merged into one
 * string. Exit codes are ignored, so each check rests on the output or the files alone.
 */
package com.sap.ip.buildTools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plain command line tools, each run as its own program on files made here.
 */
public class BuildToolsTest {

    /**
     * A fresh folder for each test, used as the child's working folder unless a test passes a
     * subfolder.
     */
    @TempDir
    File dir;

    /** Runs a main class in a new JVM in directory wd, with input on stdin; returns its output. */
    static String run(File wd, String input, String main, String... args) throws Exception {
        // The child gets this JVM's own java.home and class path, so it sees exactly the classes
        // under test.
        java.util.List<String> cmd = new java.util.ArrayList<>();
        cmd.add(System.getProperty("java.home") + "/bin/java");
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        cmd.add(main);
        Collections.addAll(cmd, args);
        // stderr is merged into stdout, so error messages show up in the returned string and in
        // assertion messages.
        Process p = new ProcessBuilder(cmd).directory(wd).redirectErrorStream(true).start();
        if (input != null) p.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        // stdin is always closed, even without input, so a tool that reads to end of input does
        // not wait forever.
        p.getOutputStream().close();
        // All output is read before waitFor. Waiting first could block once a chatty child fills
        // the pipe buffer.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    static void write(File f, String text) throws IOException {
        // Creates missing parent folders so tests can write nested paths in one call. An existing
        // file is overwritten.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    void applicationXmlForParFiles() throws Exception {
        // A par file two levels below the root t; its first folder, a.b.c, is expected in
        // application.xml.
        write(new File(dir, "t/a.b.c/x/one.par"), "");
        run(dir, null, "com.ixnolor.technology.buildTools.anttasks.ApplXmlTask", "t");
        // The descriptors are written into META-INF next to the par file, not at the given root.
        File meta = new File(dir, "t/a.b.c/x/META-INF");
        assertTrue(read(new File(meta, "application.xml")).contains("a.b.c"));
        assertTrue(read(new File(meta, "application-j2ee-engine.xml")).contains("one.par"));

        write(new File(dir, "b/d.e/y/two.par"), "");
        // ApplXmlTaskB must give the same result for a separate tree.
        run(dir, null, "com.ixnolor.technology.buildTools.anttasks.ApplXmlTaskB", "b");
        assertTrue(read(new File(dir, "b/d.e/y/META-INF/application.xml")).contains("d.e"));
        assertTrue(read(new File(dir, "b/d.e/y/META-INF/application-j2ee-engine.xml")).contains("two.par"));
    }

    @Test
    void versionsUuidsAndReleaseNames() throws Exception {
        // 1.2 must compare below 1.10, so versions are compared per numeric component; a plain
        // string compare would give a positive result.
        assertTrue(run(dir, null, "com.ixnolor.technology.buildTools.anttasks.VersionTask", "1.2", "1.10")
                .trim().matches("compare: -\\d+"));
        for (String main : new String[] {"com.sap.ip.basecomps.util.UUID", "com.sap.ip.buildTools.misc.util.UUID"}) {
            // The UUID is taken from the second output line as the first non-blank token after ":
            // ". fromString throws if it is not a UUID, which fails the test.
            String line = run(dir, null, main).split("\n")[1];
            UUID.fromString(line.replaceAll(".*: (\\S+).*", "$1"));
        }
        String out = run(dir, null, "com.sap.ip.buildTools.misc.VersionMapper", "-C", "700_COR", "-D", "700_REL");
        // -C maps the release to its cons counterpart and -D maps it to its dev counterpart; each
        // mapping prints a heading line and then the result.
        assertEquals("mapping of 700_COR to cons\n700_REL\nmapping of 700_REL to dev\n700_COR\n", out);
    }

    @Test
    void archivesAndEnvironment() throws Exception {
        File jar = new File(dir, "x.jar");
        // The entries have no data. ClassList must report the .java and .class entries and leave
        // out a.txt.
        try (JarOutputStream j = new JarOutputStream(Files.newOutputStream(jar.toPath()))) {
            j.putNextEntry(new JarEntry("p/A.class"));
            j.putNextEntry(new JarEntry("p/A.java"));
            j.putNextEntry(new JarEntry("p/a.txt"));
        }
        String list = run(dir, null, "com.sap.ip.buildTools.misc.ClassList", jar.getPath());
        assertTrue(list.contains("p/A.class") && list.contains("p/A.java") && !list.contains("a.txt"), list);

        write(new File(dir, "f/one.txt"), "1");
        // The list holds paths relative to the working folder, and the zip entry keeps that
        // relative path.
        write(new File(dir, "list"), "f/one.txt\n");
        run(dir, null, "com.sap.ip.buildTools.misc.ResultZip", "list", "r.zip");
        try (ZipFile z = new ZipFile(new File(dir, "r.zip"))) {
            assertTrue(z.getEntry("f/one.txt") != null);
        }

        assertTrue(run(dir, null, "com.sap.ip.buildTools.misc.ProcessEnv").contains("PATH = "));
        // Execute reads a semicolon-ended class name from stdin and runs it. The output must carry
        // LibVersion's line and Execute's closing marker.
        String ex = run(dir, "com.sap.ip.buildTools.misc.LibVersion;\n", "com.sap.ip.buildTools.misc.Execute");
        assertTrue(ex.contains("development version (0)") && ex.contains("END OF OUTPUT"), ex);
    }

    @Test
    void projectEnvironment() throws Exception {
        // The workspace root file marks DEPOTROOT, sets a client name and points build.tool.home
        // at dir/tools. That home holds EP70's buildenv.ref, which redirects to EP71.
        write(new File(dir, "ws/.japroenv"), "DEPOTROOT\nperforce.client=ws1\nbuild.tool.home=" + dir + "/tools\n");
        // INHERIT pulls in the parent file's settings. y=${x}2 expands x first, so y becomes 12.
        write(new File(dir, "ws/dep/proj/700_COR/.japroenv"), "INHERIT\nx=1\ny=${x}2\n");
        write(new File(dir, "tools/EP70/buildenv.ref"), "BuildEnvReference=EP71\n");
        File rel = new File(dir, "ws/dep/proj/700_COR");
        String env = run(rel, null, "com.sap.ip.buildTools.misc.EvalEnv");
        // Project and release are derived from the path below the workspace: dep/proj/700_COR
        // gives proj and 700_COR.
        assertTrue(env.contains("y = 12") && env.contains("perforce.client = ws1")
                && env.contains("build.project = proj") && env.contains("build.release = 700_COR"), env);
        // The effective environment follows the buildenv.ref redirect, so it differs from the one
        // requested.
        String benv = run(rel, null, "com.sap.ip.buildTools.misc.EvalBuildEnv", "-env", "EP70");
        assertTrue(benv.contains("build.env = EP70") && benv.contains("build.eff.env = EP71"), benv);
    }

    @Test
    void eclipseComponentXml() throws Exception {
        write(new File(dir, "plugin.xml"), "<plugin id=\"a.b\" version=\"1.0\"><runtime>"
                + "<library name=\"a.jar\"><export name=\"*\"/></library></runtime></plugin>");
        // ECPluginXML prints the plugin's id and version, and the generated file must list the
        // runtime library a.jar.
        String out = run(dir, null, "com.sap.netweaver.ec.taskdefs.ECPluginXML", "plugin.xml", "out.xml");
        assertTrue(out.contains("Plugin Id     : a.b") && out.contains("Plugin version: 1.0"), out);
        assertTrue(read(new File(dir, "out.xml")).contains("a.jar"));

        write(new File(dir, "feature.xml"), "<feature id=\"f\" version=\"1.0\"><plugin id=\"old\" version=\"0.1\"/></feature>");
        run(dir, null, "com.sap.netweaver.ec.taskdefs.ECFeatureXML", "feature.xml", "fout.xml");
        String f = read(new File(dir, "fout.xml"));
        // The old plugin entry must be gone and the entries p1 and p2 present.
        assertTrue(f.contains("p1") && f.contains("p2") && !f.contains("old"), f);

        // installer setup: new plugins and features become components required by the visible one
        write(new File(dir, "inst/setup/IDE05Setup.xml"), "<setup><database><component displayname='Main' name='main' "
                + "guid='{01}'><component name='visible' guid='{02}' description='IDE'/></component></database></setup>");
        write(new File(dir, "inst/setup/JdtSetup.properties"), "version=1.0\nmin_compliant_version=1.0\n");
        write(new File(dir, "inst/setup/x_plugin_guid.list"), "a.b 0a0b\n");
        write(new File(dir, "inst/setup/x_feature_guid.list"), "f1 0f01\n");
        write(new File(dir, "inst/eclipse/plugins/a.b_1.0/plugin.xml"), "<plugin id='a.b' version='1.0'/>");
        write(new File(dir, "inst/eclipse/features/f1_1.0/feature.xml"), "<feature id='f1' version='1.0'/>");
        run(new File(dir, "inst"), null, "com.sap.netweaver.ec.taskdefs.ECInstallerXML", ".", "out.xml");
        String inst = read(new File(dir, "inst/out.xml"));
        // Worked result: plugin a.b appears as a requires entry with guid {0a0b}, the feature name
        // gets a $ prefix, and the path uses the %SapSrcDir% variable.
        assertTrue(inst.contains("<requires guid=\"{0a0b}\" name=\"a.b\"/>") && inst.contains("name=\"$f1\"")
                && inst.contains("%SapSrcDir%/eclipse/plugins/a.b_1.0"), inst);
    }

    @Test
    void applicationXmlOfAnAbsoluteRootIsRegeneratedForANewParFile() throws Exception {
        for (String main : new String[] {"com.ixnolor.technology.buildTools.anttasks.ApplXmlTask",
                "com.ixnolor.technology.buildTools.anttasks.ApplXmlTaskB"}) {
            // Each tool gets its own root, named by the last segment of its class name, so the two
            // runs do not share output.
            File root = new File(dir, main.substring(main.lastIndexOf('.') + 1));
            write(new File(root, "a.b.c/x/one.par"), "");
            // The root is passed as an absolute path; the second run must regenerate the
            // descriptor rather than keep the first one.
            run(dir, null, main, root.getAbsolutePath());
            File engine = new File(root, "a.b.c/x/META-INF/application-j2ee-engine.xml");
            assertTrue(read(engine).contains("<entry-name>one.par</entry-name>"), main);

            write(new File(root, "a.b.c/x/two.par"), "");
            run(dir, null, main, root.getAbsolutePath());
            String modules = read(engine);
            assertTrue(modules.contains("<entry-name>one.par</entry-name>") && modules.contains("<entry-name>two.par</entry-name>"), modules);
        }
    }

    @Test
    void projectEnvironmentWithASubprojectListEntryWithoutPath() throws Exception {
        write(new File(dir, "ws/.japroenv"), "DEPOTROOT\n");
        // The entry old has no path after its colon. The lookup of the folder java/ui must still
        // find the subproject named ui.
        write(new File(dir, "ws/dep/proj/700_COR/cfg/subprojects.lst"), "ui: java/ui\nold:\n");
        File ui = new File(dir, "ws/dep/proj/700_COR/src/java/ui");
        ui.mkdirs();
        String env = run(ui, null, "com.sap.ip.buildTools.misc.EvalEnv");
        assertTrue(env.contains("build.subproject = ui") && env.contains("build.release = 700_COR"), env);
    }
}
