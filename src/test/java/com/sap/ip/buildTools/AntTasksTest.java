/*
 * Runs each custom Ant task end to end. A test writes its input files into a fresh temporary
 * folder, and the ant helper wraps the given targets in a build.xml together with every taskdef
 * and a GENDIR property. It runs Ant in a separate JVM through BuildToolsTest.run and requires
 * BUILD SUCCESSFUL in the combined output. The assertions then inspect the files the tasks left
 * behind. The read, write and run helpers come from BuildToolsTest, and the child JVM inherits
 * this JVM's class path, so the task classes must be on the test class path.
 */
package com.sap.ip.buildTools;

import static com.sap.ip.buildTools.BuildToolsTest.read;
import static com.sap.ip.buildTools.BuildToolsTest.run;
import static com.sap.ip.buildTools.BuildToolsTest.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.util.jar.JarFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Ant tasks, each declared with taskdef in a build.xml run through
 * org.apache.tools.ant.Main on a tree made here.
 */
public class AntTasksTest {

    /**
     * JUnit injects a new empty folder for each test. It is also the child JVM's working folder,
     * so every relative path in build.xml resolves inside it.
     */
    @TempDir
    File dir;

    /**
     * Pasted into every build file. A task element used in a target but not declared here makes
     * Ant fail, and the BUILD SUCCESSFUL check then shows the whole log.
     */
    static final String DEFS =
          "<taskdef name='japre' classname='com.ixnolor.technology.buildTools.anttasks.Japre'/>"
        + "<taskdef name='japrojar' classname='com.ixnolor.technology.buildTools.anttasks.JaproJar'/>"
        + "<taskdef name='updateproperties' classname='com.ixnolor.technology.buildTools.anttasks.UpdateProperties'/>"
        + "<taskdef name='selectivecopy' classname='com.ixnolor.technology.buildTools.anttasks.SelectiveCopy'/>"
        + "<taskdef name='selectiveunzip' classname='com.ixnolor.technology.buildTools.anttasks.SelectiveUnzip'/>"
        + "<taskdef name='iterate' classname='com.ixnolor.technology.buildTools.anttasks.Iterate'/>"
        + "<taskdef name='modtime' classname='com.ixnolor.technology.buildTools.anttasks.ModTime'/>"
        + "<taskdef name='index' classname='com.sap.netweaver.bc.ant.taskdefs.IndexTask'/>"
        + "<taskdef name='featurexml' classname='com.sap.netweaver.ec.taskdefs.ECFeatureXMLGenerator'/>"
        + "<taskdef name='extracttexts' classname='com.ixnolor.technology.buildTools.anttasks.Extract'/>"
        + "<taskdef name='translatetexts' classname='com.ixnolor.technology.buildTools.anttasks.Translate'/>";

    /**
     * The project's default target is all, so every caller must define a target named all.
     * build.xml is overwritten on each call, which lets a test run the same or a changed build
     * twice in one folder.
     */
    String ant(String targets) throws Exception {
        // GENDIR resolves to dir/gen18. The translation test looks for its output under
        // gen18/trans, so it depends on this value.
        write(new File(dir, "build.xml"), "<project name='t' default='all'>"
                + "<property name='GENDIR' location='gen18'/>" + DEFS + targets + "</project>");
        // A null input closes the child's stdin at once. build.xml is found relative to dir
        // because run sets the working folder.
        String out = run(dir, null, "org.apache.tools.ant.Main", "-f", "build.xml");
        // The full output is the failure message, so a broken build shows Ant's own log.
        assertTrue(out.contains("BUILD SUCCESSFUL"), out);
        return out;
    }

    @Test
    void preprocessCompileAndJar() throws Exception {
        // The source has an #ifdef DEBUG/#else branch, the VERSION macro and a call to the EQ
        // function. With DEBUG defined and strip on, only the debug line should remain and no
        // directive line.
        write(new File(dir, "src/p/A.jpp"), "package p;\npublic class A {\n#ifdef DEBUG\n"
                + "  public static final String MODE = \"debug \" + VERSION;\n#else\n"
                + "  public static final String MODE = \"release\";\n#endif\n"
                + "  public static final int N = EQ(3, 3);\n}\n");
        // The macros folder binds EQ to a class and defines VERSION as a quoted string, so the
        // substitution keeps the quotes.
        write(new File(dir, "mcr/macros.upp"), "#function EQ com.sap.ip.buildTools.macros.Equals\n#define VERSION \"1.2\"\n");
        // Order matters: preprocess into gen, compile gen into cls, jar cls with the component
        // entries, then index the jar that was just written.
        ant("<target name='all'>"
                + "<japre srcdir='src' destdir='gen' define='DEBUG' macros='mcr' fromsuffix='.jpp' tosuffix='.java' strip='true'/>"
                + "<mkdir dir='cls'/><javac srcdir='gen' destdir='cls' includeantruntime='false'/>"
                + "<japrojar destfile='out/a.jar' basedir='cls'><japro project='app' subproject='core'/></japrojar>"
                + "<index destfile='out/a.jar'><fileset dir='out' includes='a.jar'/></index>"
                + "</target>");
        // Worked result: the #ifdef, #else and #endif lines and the release line are gone, VERSION
        // became "1.2", and EQ(3, 3) was evaluated to 3.
        assertEquals("package p;\npublic class A {\n  public static final String MODE = \"debug \" + \"1.2\";\n"
                + "  public static final int N = 3;\n}\n", read(new File(dir, "gen/p/A.java")));
        try (JarFile jar = new JarFile(new File(dir, "out/a.jar"))) {
            // The nested japro element's project and subproject attributes must appear in a named
            // manifest section, not in the main attributes.
            assertEquals("app", jar.getManifest().getAttributes("sap-component").getValue("project"));
            assertEquals("core", jar.getManifest().getAttributes("sap-component").getValue("subproject"));
            assertTrue(jar.getEntry("p/A.class") != null);
            // The index task adds an index entry to the jar; its only line must be the package p.
            try (InputStream in = jar.getInputStream(jar.getEntry("META-INF/INDEX.XKR"))) {
                assertEquals("p", new String(in.readAllBytes()).trim());
            }
        }
    }

    @Test
    void fileTasks() throws Exception {
        // from holds the candidates, and the empty files under sel only name which of them
        // selectivecopy takes.
        write(new File(dir, "from/a.txt"), "a");
        write(new File(dir, "from/b.txt"), "b");
        write(new File(dir, "from/sub/c.txt"), "c");
        write(new File(dir, "sel/a.txt"), "");
        write(new File(dir, "sel/sub/c.txt"), "");
        // sel2/z.java is meant to pick zips/z.zip through the java-to-zip suffix swap, so that
        // archive gets unpacked.
        write(new File(dir, "sel2/z.java"), "");
        write(new File(dir, "more.properties"), "x=1\n");
        // The # line should be skipped by iterate, so echo runs once for each of the other two
        // lines.
        write(new File(dir, "lines.txt"), "one\n# skipped\ntwo\n");
        ant("<target name='all'>"
                + "<mkdir dir='out'/><updateproperties file='out/u.properties' property='a' value='1'><properties file='more.properties'/></updateproperties>"
                + "<selectivecopy fromdir='from' todir='out/copy'><fileset dir='sel'/></selectivecopy>"
                + "<zip destfile='zips/z.zip' basedir='from'/>"
                + "<selectiveunzip fromdir='zips' todir='out/unzip' srcsuffix='java' dstsuffix='zip'><fileset dir='sel2'/></selectiveunzip>"
                + "<iterate for='line' linesoffile='lines.txt' dotarget='echo'/>"
                + "<touch file='out/future.txt' millis='4102444800000'/><modtime file='out/future.txt'/>"
                + "</target>"
                + "<target name='echo'><echo file='out/lines.txt' append='true' message='${line};'/></target>");
        // (?s) lets .* cross lines. Other lines may come first, but the file must end with a=1 and
        // then x=1 from more.properties.
        assertTrue(read(new File(dir, "out/u.properties")).matches("(?s).*a=1\nx=1\n"));
        // Only files that have a counterpart under sel are copied, keeping their subfolder. b.txt
        // has no counterpart and must stay out.
        assertTrue(new File(dir, "out/copy/a.txt").isFile() && new File(dir, "out/copy/sub/c.txt").isFile()
                && !new File(dir, "out/copy/b.txt").exists());
        assertTrue(new File(dir, "out/unzip/b.txt").isFile() && new File(dir, "out/unzip/sub/c.txt").isFile());
        // Each echo appends ${line} plus a semicolon, so two runs give exactly one;two;.
        assertEquals("one;two;", read(new File(dir, "out/lines.txt")));
        assertTrue(new File(dir, "out/future.txt").lastModified() <= System.currentTimeMillis());
    }

    @Test
    void featureAndTranslationTasks() throws Exception {
        // The feature starts with a stale plugin entry, old. featurexml should replace the list
        // with the plugins found under feat/plugins.
        write(new File(dir, "feat/features/f1/feature.xml"), "<feature id='f1' version='1.0'><plugin id='old' version='0.1'/></feature>");
        write(new File(dir, "feat/plugins/a.b_1.0/plugin.xml"), "<plugin id='a.b' version='1.0'/>");
        write(new File(dir, "feat/plugins/c.d/plugin.xml"), "<plugin id='c.d' version='2.0'/>");
        // The guid attribute of the file element decides the folder under GENDIR/trans where the
        // xlf is expected.
        write(new File(dir, "i18n/res/Texts.xlf"), "<xliff version='1.0'><file original='Texts' source-language='en' "
                + "datatype='plaintext' guid='0a1b2c'><header/><body><trans-unit id='1' resname='hello'>"
                + "<source>Hello</source></trans-unit></body></file></xliff>");
        ant("<target name='all'><featurexml root='feat'/>"
                + "<translatetexts dir='i18n'/><extracttexts dir='i18n'/></target>");
        String f = read(new File(dir, "feat/features/f1/feature.xml"));
        // The feature must name a.b and c.d's version 2.0, and old must be gone.
        assertTrue(f.contains("id=\"a.b\"") && f.contains("version=\"2.0\"") && !f.contains("old"), f);
        // Between the two translation tasks, the xlf's trans-unit must turn into a properties line
        // keyed by its resname.
        assertTrue(read(new File(dir, "i18n/res/Texts.properties")).contains("hello=Hello"));
        assertTrue(new File(dir, "gen18/trans/0a1b2c/Texts.xlf").isFile());
    }

    @Test
    void preprocessorDefinitionFilesAndSeveralRoots() throws Exception {
        // each file of a definition folder is read on its own; files of both roots are redone
        // when a definition file is newer than their output
        write(new File(dir, "defs/a.def"), "ALPHA");
        // The define attribute names a folder. Each file in it is read as its own symbol list, so
        // ALPHA and BETA are both defined and GAMMA is not.
        write(new File(dir, "defs/b.def"), "BETA");
        write(new File(dir, "src1/p/A.jpp"), "package p;\npublic class A {\n#ifdef ALPHA\n  int a;\n#endif\n"
                + "#ifdef BETA\n  int b;\n#endif\n#ifdef GAMMA\n  int c;\n#endif\n}\n");
        write(new File(dir, "src2/q/B.jpp"), "package q;\npublic class B {\n}\n");
        // srcdir lists two roots separated by a colon, and both write into the same gen tree.
        String target = "<target name='all'><japre srcdir='src1:src2' destdir='gen' define='defs' "
                + "fromsuffix='.jpp' tosuffix='.java' strip='true'/></target>";
        ant(target);
        String a = read(new File(dir, "gen/p/A.java"));
        assertTrue(a.contains("int a;") && a.contains("int b;") && !a.contains("int c;"), a);
        File b = new File(dir, "defs/b.def");
        write(b, "BETA,GAMMA");
        // The definition file's time is pushed 5 seconds past the generated file. Otherwise both
        // could share one timestamp and the second run might skip A.java.
        b.setLastModified(new File(dir, "gen/p/A.java").lastModified() + 5000);
        ant(target);
        a = read(new File(dir, "gen/p/A.java"));
        assertTrue(a.contains("int a;") && a.contains("int b;") && a.contains("int c;"), a);
        // B.java sits in the second root; its output must exist after the builds.
        assertTrue(new File(dir, "gen/q/B.java").isFile());
    }

    @Test
    void selectiveCopyWithSourceMapperAndOverwrite() throws Exception {
        write(new File(dir, "from/a.bak"), "a");
        write(new File(dir, "sel/a.txt"), "");
        // sourcemapper turns the selector a.txt into the source name a.bak, and mapper then
        // renames a.bak to a.copy in the target. overwrite forces the copy.
        ant("<target name='all'><selectivecopy fromdir='from' todir='out' overwrite='true'><fileset dir='sel'/>"
                + "<sourcemapper type='glob' from='*.txt' to='*.bak'/><mapper type='glob' from='*.bak' to='*.copy'/>"
                + "</selectivecopy></target>");
        assertEquals("a", read(new File(dir, "out/a.copy")));
    }
}
