/*
 * Tests the repository's command-line tools and its library API on the MOF bootstrap. Tools and
 * small nested main programs run in a child JVM through run and java, and are judged by what they
 * print or write. Library calls run in-process and register their workspaces on the shared
 * repository server, and forget deregisters them. The static temp folder is shared by every test
 * in the class. amWorkspace generates the analytical model into it once, and amJmi generates and
 * compiles its JMI code once. Tests that change files work on copies, or pack the generated
 * workspace as a jar to put its metamodel on a child's class path.
 */
package com.sap.ip.mmr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.mmr.foundation.JmiVerifyException;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.generate.GeneratorROMPersistence;
import com.sap.ip.mmr.generate.metamodel.GeneratorMetamodel;
import com.sap.ip.mmr.generate.metamodel.GeneratorMetamodelAM;
import com.sap.ip.mmr.persistence.IResourceChangeListener;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.PartitionZIPExtractor;
import com.sap.ip.mmr.persistence.PersistenceFS04;
import com.sap.ip.mmr.persistence.UpgradeNW05Filesystem;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.ip.mmr.persistence.check.ModelVerifier;
import com.sap.ip.mmr.tools.CheckConsistency;
import com.sap.ip.mmr.tools.CreatePartitionConfigurationProposal;
import com.sap.ip.mmr.tools.DeleteAllContent;
import com.sap.ip.mmr.tools.DisplayMetadata;
import com.sap.ip.mmr.tools.DisplayModelElement;
import com.sap.ip.mmr.tools.DisplayPackageHierarchy;
import com.sap.ip.mmr.tools.GenerateJMI;
import com.sap.ip.mmr.tools.GenerateROMPersistence;
import com.sap.ip.mmr.tools.JarOrDirectoryCheck;
import com.sap.ip.mmr.tools.QueryMetadata;
import com.sap.ip.mmr.tools.RunTask;
import com.sap.ip.mmr.tools.SyncJaproLibs;
import com.sap.ip.mmr.tools.UpdateWorkspaceContent;
import com.sap.ip.mmr.tools.XMIExport;
import com.sap.ip.mmr.tools.XMIImport;
import com.sap.ip.mmr.trace.MmrTraceReplay;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.ModelPackage;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofPackage;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.VisibilityKindEnum;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The metamodel repository on the MOF bootstrap: generating the analytical model
 * (GeneratorMetamodelAM), XMI import and export, the display and query tools, the consistency
 * check, the JMI generator (GenerateJMI, RunTask's TaskGenerator), and the library API with its JCA connection factory. The tools run as on the command
 * line, each in a JVM of its own.
 */
public class MmrMetamodelJobsTest {

    /**
     * The folder is static, so it outlives single tests and the lazily generated workspaces can be
     * reused. Each test writes under a subfolder name of its own.
     */
    @TempDir
    static Path root;

    /**
     * am stays null until amWorkspace first runs the generator.
     */
    private static Path am;

    /** The workspace of the generated analytical model, made once. */
    private static synchronized Path amWorkspace() throws Exception {
        // The method is synchronized and checks for null, so the generator runs at most once per
        // class run even if tests call it together. Later calls return the same folder.
        if (am == null) {
            Path dir = Files.createDirectories(root.resolve("am"));
            run(GeneratorMetamodelAM.class, "-dstpath=" + dir, "-createXMI");
            am = dir;
        }
        return am;
    }

    /** Deregisters the workspace a tool registered with the (one) repository server. */
    public static void forget(Path dir) {
        // A new workspace object built from the same path stands for the one registered earlier.
        // The server's own matching decides which entry is removed.
        RepositoryServer.getRepositoryServer().deregisterWorkspace(
                WorkspaceFactory.createWorkspaceDirectoryOrJar(dir.toString(), dir.toString()));
    }

    /** Packs a workspace folder as jar (its MMR folder). */
    public static Path jar(Path workspace, Path jar) throws Exception {
        // Only the direct files of the MMR folder are packed, each under "MMR/" plus its name. A
        // directory entry "MMR/" comes first, so the jar has the same layout as the folder.
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar));
                Stream<Path> files = Files.list(workspace.resolve("MMR"))) {
            out.putNextEntry(new JarEntry("MMR/"));
            for (Path f : (Iterable<Path>) files::iterator) {
                out.putNextEntry(new JarEntry("MMR/" + f.getFileName()));
                out.write(Files.readAllBytes(f));
            }
        }
        return jar;
    }

    /** Runs a tool as the command line does, in a JVM of its own; gives what it prints. */
    public static String run(Class<?> tool, String... args) throws Exception {
        // The child gets the test JVM's class path and headless AWT, then the tool's class name,
        // then the given arguments in order.
        List<String> command = new ArrayList<>(List.of("-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), tool.getName()));
        command.addAll(List.of(args));
        return java(command.toArray(new String[0]));
    }

    /** Runs a JVM of its own with the arguments (its options, the main class and its arguments); gives what it prints. */
    public static String java(String... args) throws Exception {
        // The child uses the java launcher of the running JVM. Its standard error is merged into
        // its output, and the output is read to the end before waiting so the child cannot block
        // on a full pipe. The wait is bounded at 120 seconds. The exit code is not returned, so
        // callers judge success by the text.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        command.addAll(List.of(args));
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertTrue(p.waitFor(120, TimeUnit.SECONDS));
        return out;
    }

    /**
     * Collects the value of every single-quoted name attribute preceded by a space. For example, "
     * name='Join'" adds Join. A TreeSet keeps the values sorted and without duplicates, so two XMI
     * files compare by the set of names only.
     */
    private static Set<String> names(String xmi) {
        Set<String> names = new TreeSet<>();
        Matcher m = Pattern.compile(" name='([^']*)'").matcher(xmi);
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }

    @Test
    void generatorMetamodelAMWritesWorkspaceAndXmi() throws Exception {
        Path dir = amWorkspace();

        String xmi = Files.readString(dir.resolve("MetaModel.xmi"));
        // The generated XMI must name the package, classes such as Column, ColumnSet and Join, and
        // the attribute maxlen. At least one instance file ending in _I.xml must also exist.
        assertTrue(names(xmi).containsAll(Set.of("AnalyticalModel", "Column", "ColumnSet", "Join", "maxlen")), xmi);
        try (Stream<Path> files = Files.list(dir.resolve("MMR"))) {
            assertTrue(files.anyMatch(p -> p.getFileName().toString().endsWith("_I.xml")));
        }

        // the base generator, whose metamodel is empty, clears a copy of the workspace
        Path cleared = Files.createDirectories(root.resolve("cleared/MMR")).getParent();
        // createDirectories returns cleared/MMR, and getParent gives the workspace root that the
        // generator is pointed at.
        try (Stream<Path> files = Files.list(dir.resolve("MMR"))) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Files.copy(f, cleared.resolve("MMR").resolve(f.getFileName()));
            }
        }
        // The base generator on a copy of the full workspace must leave the MMR folder empty and
        // write an XMI file with an empty content element.
        run(GeneratorMetamodel.class, "-dstpath=" + cleared, "-createXMI");
        assertEquals(Set.of(), files(cleared.resolve("MMR")));
        assertTrue(Files.readString(cleared.resolve("MetaModel.xmi")).contains("<XMI.content/>"));
    }

    @Test
    void xmiImportThenExportGivesTheSameElements() throws Exception {
        Path src = amWorkspace();
        Path imported = Files.createDirectories(root.resolve("imported"));

        // The generated XMI is imported into a fresh folder. The export below must then give back
        // the same set of element names.
        run(XMIImport.class, "-srcdir=" + src, "-filename=MetaModel.xmi", "-dstdir=" + imported);
        // XMIExport reads the workspaces on its class path: the imported one packed as jar
        Path jar = jar(imported, root.resolve("imported.jar"));
        Path exported = root.resolve("exported.xmi");
        // The command is built by hand rather than through run, so that the exit code can be
        // asserted as 0 while standard error is discarded.
        List<String> command = List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("java.class.path") + File.pathSeparator + jar, XMIExport.class.getName(),
                exported.toString(), "AnalyticalModel");
        assertEquals(0, new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start().waitFor());

        assertEquals(names(Files.readString(src.resolve("MetaModel.xmi"))), names(Files.readString(exported)));
    }

    @Test
    void displayAndQueryToolsListTheModel() throws Exception {
        String path = amWorkspace().toString();

        // Each display or query tool reads the generated workspace by path and must print the
        // elements asked for. QueryMetadata's filter on name Join must leave ColumnSet out.
        String hierarchy = run(DisplayPackageHierarchy.class, "-path=" + path);
        assertTrue(hierarchy.contains("ColumnSet") && hierarchy.contains("JoinColumn"), hierarchy);

        String metadata = run(DisplayMetadata.class, "-path=" + path, "-package=Model");
        assertTrue(metadata.contains("Model.Class::Join"), "[" + metadata + "]");
        Path html = root.resolve("metadata.html");
        // The -html option with -output writes the same listing as an HTML list to a file instead
        // of printing it.
        run(DisplayMetadata.class, "-path=" + path, "-package=Model", "-html", "-output=" + html);
        assertTrue(Files.readString(html).contains("<li>Instance: Model.Class::Column"));

        String element = run(DisplayModelElement.class, "-path=" + path, "-name=AnalyticalModel.Column");
        assertTrue(element.contains("Model.Class::Column"), element);

        String query = run(QueryMetadata.class, "-srcpath=" + path, "-package=Model.Class", "-filter=name:Join");
        assertTrue(query.contains("Model.Class::Join") && !query.contains("ColumnSet"), query);
    }

    @Test
    void checkConsistencyPassesTheModelAndReportsAMissingInstance() throws Exception {
        Path good = amWorkspace();
        // A clean report ends with "done." and has no line with the "   !" marker. ModelVerifier
        // must pass its file existence check.
        String report = run(CheckConsistency.class, "-path=" + good);
        assertTrue(report.contains("done.") && !report.contains("   !"), report);
        String verified = run(ModelVerifier.class, good.toString());
        assertTrue(verified.contains("Passed test successfully File existence check") && !verified.contains("Test failed"), verified);

        // a copy whose class Column has lost its instance file, still referenced by its attributes
        Path broken = Files.createDirectories(root.resolve("broken/MMR"));
        // The copy takes every file except the instance file whose text holds the qualified name
        // of Column. That file name is kept in column so the test can confirm one was found.
        String column = null;
        try (Stream<Path> files = Files.list(good.resolve("MMR"))) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String text = Files.readString(f);
                if (f.toString().endsWith("_I.xml") && text.contains("___qualifiedName='AnalyticalModel.Column'")) {
                    column = f.getFileName().toString();
                    continue;
                }
                Files.copy(f, broken.resolve(f.getFileName()));
            }
        }
        assertNotNull(column);
        String damaged = run(CheckConsistency.class, "-path=" + broken.getParent());
        // The assertion holds when the report either lacks "done." or has a "   !" marker, so a
        // damaged workspace may fail either way.
        assertFalse(damaged.contains("done.") && !damaged.contains("   !"), damaged);
        verified = run(ModelVerifier.class, broken.getParent().toString());
        assertTrue(verified.contains("Test failed File existence check"), verified);
    }

    @Test
    void workspaceToolsActOnCopies() throws Exception {
        Path src = amWorkspace();
        // The proposal must root a partition at AnalyticalModel.ColumnSet. JarOrDirectoryCheck
        // must accept both the folder and the same content packed as a jar.
        String proposal = run(CreatePartitionConfigurationProposal.class, "-package=AnalyticalModel", "-path=" + src);
        assertTrue(proposal.contains("<root qualifiedName=\"AnalyticalModel.ColumnSet\""), proposal);
        assertTrue(run(JarOrDirectoryCheck.class, src.toString()).contains("Jar content is consistent."));
        assertTrue(run(JarOrDirectoryCheck.class, jar(src, root.resolve("am.jar")).toString()).contains("Jar content is consistent."));

        Path copy = Files.createDirectories(root.resolve("copy"));
        // UpdateWorkspaceContent copies the workspace content into an empty folder. The check
        // compares only file counts.
        run(UpdateWorkspaceContent.class, src.toString(), copy.toString());
        try (Stream<Path> a = Files.list(src.resolve("MMR")); Stream<Path> b = Files.list(copy.resolve("MMR"))) {
            assertEquals(a.count(), b.count());
        }

        // The copy is registered in-process so that DeleteAllContent can remove every instance
        // through a connection. After the close, the MMR folder must hold no files.
        ConnectionSpec cxs = new ConnectionSpec();
        IWorkspace ws = WorkspaceFactory.createWorkspaceDirectoryOrJar(copy.toString(), copy.toString());
        cxs.getWorkspaces().add(ws);
        RepositoryServer.getRepositoryServer().registerWorkspace(ws);
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(cxs);
        new DeleteAllContent().delete(cx);
        cx.close();
        forget(copy);
        try (Stream<Path> left = Files.list(copy.resolve("MMR"))) {
            assertEquals(0, left.count());
        }
    }

    @Test
    void partitionedWorkspaceReadsBackAndItsPartitionIsExtracted() throws Exception {
        // a copy of the workspace whose packages are partitions holding their classes and attributes
        Path copy = Files.createDirectories(root.resolve("partitioned/MMR")).getParent();
        // The configuration makes each Model.Package a partition root, and the classes and
        // attributes reached through their container reference become parts of it.
        // UpdateWorkspaceContent then writes the generated content into the copy following this
        // file.
        Files.writeString(copy.resolve("MMR/PartitionConfiguration.xml"), "<partitionConfiguration>\n"
                + "  <root qualifiedName=\"Model.Package\" />\n"
                + "  <part qualifiedName=\"Model.Class\" reference=\"container\" />\n"
                + "  <part qualifiedName=\"Model.Attribute\" reference=\"container\" />\n"
                + "</partitionConfiguration>\n");
        run(UpdateWorkspaceContent.class, amWorkspace().toString(), copy.toString());
        // the instances outside the partitions are read beside them
        String report = run(CheckConsistency.class, "-path=" + copy);
        // The report must count 30 instances, the same total the upgrade test below expects. The
        // count includes instances kept outside the partitions.
        assertTrue(report.contains("# instances read = 30") && report.contains("done.") && !report.contains("   !"), report);
        Path partition;
        try (Stream<Path> files = Files.list(copy.resolve("MMR"))) {
            // The first file ending in _M.mmrp is taken as the partition. orElseThrow fails the
            // test if the update wrote none.
            partition = files.filter(f -> f.toString().endsWith("_M.mmrp")).findFirst().orElseThrow();
        }

        // The extractor writes its result beside the input, with _M_ext.mmrp in place of _M.mmrp.
        // The next line derives the path that way.
        run(PartitionZIPExtractor.class, partition.toString());

        Path extracted = Path.of(partition.toString().replace("_M.mmrp", "_M_ext.mmrp"));
        List<String> entries = new ArrayList<>();
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(extracted.toFile())) {
            zip.stream().forEach(e -> entries.add(e.getName()));
        }
        // the package AnalyticalModel, its 5 classes and 11 attributes
        assertEquals(17, entries.stream().filter(e -> e.endsWith("_I.xml")).count(), entries.toString());
    }

    @Test
    void aPartitionWhoseDataDoesNotDecodeIsExtractedWithItsOtherEntries() throws Exception {
        // The partition is built by hand. The DATA entry holds plain text rather than serialized
        // data, and the second entry is an instance file. The extraction must still produce the
        // _ext file, and that file must contain the instance entry.
        Path partition = root.resolve("undecodable_M.mmrp");
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(Files.newOutputStream(partition))) {
            out.putNextEntry(new java.util.zip.ZipEntry("DATA"));
            out.write("not serialized".getBytes());
            out.putNextEntry(new java.util.zip.ZipEntry("abc_I.xml"));
            out.write("<XMI/>".getBytes());
        }
        String log = run(PartitionZIPExtractor.class, partition.toString());
        Path extracted = root.resolve("undecodable_M_ext.mmrp");
        assertTrue(Files.exists(extracted), log);
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(extracted.toFile())) {
            assertNotNull(zip.getEntry("abc_I.xml"), log);
        }
    }

    @Test
    void upgradeNW05FilesystemGivesTheLinksTheIdsOfTheirAssociations() throws Exception {
        // a component of the older release: the workspace's files, its links naming their associations
        Path dc = root.resolve("dc");
        // The component layout needs src/MMR_M2 for the workspace files and an empty src/MMR_M1
        // beside it.
        Path m2 = Files.createDirectories(dc.resolve("_comp/src/MMR_M2"));
        Files.createDirectories(dc.resolve("_comp/src/MMR_M1"));
        // Each key is an association id found in the generated files, mapped to a plain name.
        // Every asc attribute with that id is rewritten to the name, which gives links in the
        // older naming.
        Map<String, String> names = Map.of("4F217B07-80F7-2472-F8F4-F2435917", "Contains",
                "9A22638E-0BF3-0127-13C3-8B2BDB50", "AttachesTo", "C0134BEE-DD99-F137-41D4-3F0F9520", "RefersTo",
                "FCD60B0A-80A0-45D6-37B5-27731F90", "IsOfType");
        try (Stream<Path> files = Files.list(amWorkspace().resolve("MMR"))) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String text = Files.readString(f);
                for (Map.Entry<String, String> e : names.entrySet()) {
                    text = text.replace("asc=\"" + e.getKey(), "asc=\"" + e.getValue());
                }
                Files.writeString(m2.resolve(f.getFileName()), text);
            }
        }
        Path project = Files.createDirectories(root.resolve("project"));

        run(UpgradeNW05Filesystem.class, dc.toString(), project.toString());

        StringBuilder links = new StringBuilder();
        try (Stream<Path> files = Files.list(project.resolve("MMR"))) {
            for (Path f : (Iterable<Path>) files::iterator) {
                if (f.toString().endsWith("_A.xml")) {
                    links.append(Files.readString(f));
                }
            }
        }
        // After the upgrade, the link files (_A.xml) must carry ids again and not the names.
        // Contains and its id stand in for all four. The consistency check must then read the same
        // 30 instances as the partitioned copy.
        assertTrue(links.indexOf("asc=\"Contains\"") < 0 && links.indexOf("asc=\"4F217B07-80F7-2472-F8F4-F2435917\"") >= 0, links.toString());
        String report = run(CheckConsistency.class, "-path=" + project);
        assertTrue(report.contains("# instances read = 30") && report.contains("done.") && !report.contains("   !"), report);
    }

    @Test
    void syncJaproLibsCopiesAMadeTree() throws Exception {
        // The source tree carries .build.ok markers at the gen and java levels, a label.usage
        // file, and a jar under packaged/public/sub. The properties file maps the project proj to
        // sub. The tool must copy both the jar and label.usage to the same relative paths under
        // dst.
        Path src = root.resolve("libs/src");
        Path java = Files.createDirectories(src.resolve("proj/dev/gen/dbg/java"));
        Files.writeString(src.resolve("proj/dev/gen/.build.ok"), "");
        Files.writeString(java.resolve(".build.ok"), "");
        Files.writeString(java.resolve("label.usage"), "label");
        Path lib = Files.createDirectories(java.resolve("packaged/public/sub")).resolve("sub.jar");
        Files.writeString(lib, "library");
        Path properties = root.resolve("libs/projects.properties");
        Files.writeString(properties, "proj=sub\n");
        Path dst = Files.createDirectories(root.resolve("libs/dst"));

        String out = run(SyncJaproLibs.class, src.toString(), dst.toString(), properties.toString());

        assertEquals("library", Files.readString(dst.resolve(src.relativize(lib))), out);
        assertEquals("label", Files.readString(dst.resolve("proj/dev/gen/dbg/java/label.usage")));
    }

    /**
     * jmi stays null until amJmi has generated and compiled the code once.
     */
    private static Path jmi;

    /** The JMI code of the analytical model, generated and compiled (into its classes folder) once. */
    private static synchronized Path amJmi() throws Exception {
        // The code is generated for the AnalyticalModel package only. assertCompiles checks three
        // expected sources and compiles everything into generated/classes, which the JMI tests
        // load or put on a class path.
        if (jmi == null) {
            Path generated = Files.createDirectories(root.resolve("jmi"));
            run(GenerateJMI.class, "-srcpath=" + amWorkspace(), "-dstpath=" + generated, "-packageFilter=AnalyticalModel");
            assertCompiles(generated, "com/sap/bi/analyticalmodel/ColumnSet.java", "com/sap/bi/analyticalmodel/impl/AnalyticalModelPackage.java",
                    "com/sap/bi/analyticalmodel/PackageFactory.java");
            jmi = generated;
        }
        return jmi;
    }

    @Test
    void generateJmiEmitsJavaThatCompilesAgainstTheBuild() throws Exception {
        Path generated = amJmi();
        // the package factory of the one package serves it, with its name as type name
        try (URLClassLoader loader = new URLClassLoader(new URL[] { generated.resolve("classes").toUri().toURL() }, getClass().getClassLoader())) {
            // The loader reads the compiled classes with the test class loader as parent, so the
            // generated code and the repository share the same library classes. The factory is
            // built reflectively through its IConnection constructor.
            IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(new ConnectionSpec());
            PackageFactoryCore factory = (PackageFactoryCore) loader.loadClass("com.sap.bi.analyticalmodel.PackageFactory")
                    .getConstructor(IConnection.class).newInstance(cx);
            // The package selected by its name must implement the generated package interface and
            // report AnalyticalModel as its type's qualified name.
            RefPackage am = factory.selectRefPackage(new String[] { "AnalyticalModel" });
            assertEquals("com.sap.bi.analyticalmodel.AnalyticalModelPackage", am.getClass().getInterfaces()[0].getName());
            assertEquals(List.of("AnalyticalModel"), List.of(((IMMRInstance) am).get___QualifiedNameOfType()));
            cx.close();
        }

        // the same generator as a task of RunTask, on the XMI file
        Path task = Files.createDirectories(root.resolve("task"));
        // RunTask with the TaskGenerator class name works from the XMI file, not the workspace. It
        // must emit the JoinColumn implementation, which must compile.
        run(RunTask.class, "-srcpath=" + amWorkspace().resolve("MetaModel.xmi"), "-dstpath=" + task,
                "-className=com.sap.ip.mmr.m2layer.tasks.TaskGenerator");
        assertCompiles(task, "com/sap/bi/analyticalmodel/impl/JoinColumn.java");
    }

    @Test
    void runTaskReportsTheDefaultTaskFailedAndRunsTheStorageTask() throws Exception {
        String src = "-srcpath=" + amWorkspace().resolve("MetaModel.xmi");
        String dst = "-dstpath=" + Files.createDirectories(root.resolve("tasks"));
        // the base of the tasks does no work of its own
        String base = run(RunTask.class, src, dst, "-className=com.sap.ip.mmr.tasks.TaskDefault");
        // TaskDefault must report both "Method not supported" and its own failure.
        // TaskStorageCreate on the same input must report neither.
        assertTrue(base.contains("Method not supported") && base.contains("Task com.sap.ip.mmr.tasks.TaskDefault failed"), base);
        String storage = run(RunTask.class, src, dst, "-className=com.sap.ip.mmr.m2layer.tasks.TaskStorageCreate");
        assertFalse(storage.contains("failed") || storage.contains("not supported"), storage);
    }

    @Test
    void generateRomPersistenceEmitsAClassOfTheWorkspaceInstancesThatCompiles() throws Exception {
        // the tool writes repositoryMof14_gen.java into java.io.tmpdir
        Path tmp = Files.createDirectories(root.resolve("rom"));
        // The tool writes its source into java.io.tmpdir, so that property is pointed at the test
        // folder. Output is discarded and only the exit code 0 is checked.
        List<String> command = List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djava.io.tmpdir=" + tmp, "-cp", System.getProperty("java.class.path"),
                GenerateROMPersistence.class.getName(), "-srcpath=" + amWorkspace());
        assertEquals(0, new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor());

        // The generated class must lie in the persistence package. It must add each instance under
        // its qualified name, such as the attribute AnalyticalModel.Column.maxlen, and decode
        // links from XML.
        String code = Files.readString(tmp.resolve("repositoryMof14_gen.java"));
        assertTrue(code.startsWith("package com.sap.ip.mmr.persistence;") && code.contains("public class repositoryMof14_gen {"), code);
        assertTrue(code.contains("addInstance((IMMRInstance) me,\"AnalyticalModel.Column.maxlen\");"), code);
        assertTrue(code.contains("aoo = AssociationsOfObject.decodeAssocXML(null,"), code);
        assertCompiles(tmp, "repositoryMof14_gen.java");
    }

    @Test
    void generateRomPersistenceWritesAMissingStringValueAsNull() throws Exception {
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(BiMetamodelJobsTest.workspace(Files.createDirectories(root.resolve("romNull"))));
        ModelPackage mp = (ModelPackage) cx.selectRefPackage(new String[] { "Model" });
        // The class has a null annotation. The generator is called in-process with an empty map
        // and must write a bare null after the name in the constructor call, not a quoted string.
        MofClass order = mp.getMofClass().createMofClass("Order", null, false, false, false, VisibilityKindEnum.PUBLIC_VIS, false);
        String code = new GeneratorROMPersistence().generateCode(List.of(order), Map.of());
        cx.close();
        forget(root.resolve("romNull"));
        assertTrue(code.contains(".MofClass(repository, \"Order\", null, "), code);
    }

    /**
     * Walks the whole tree for .java files and first checks that each expected path, relative to
     * sources, is among them. It then compiles all of them into sources/classes against the test
     * class path, and a return value of 0 from the system compiler means success.
     */
    private static void assertCompiles(Path sources, String... expected) throws Exception {
        List<String> files = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(sources)) {
            walk.filter(f -> f.toString().endsWith(".java")).forEach(f -> files.add(f.toString()));
        }
        for (String e : expected) {
            assertTrue(files.contains(sources.resolve(e).toString()), e + " in " + files);
        }
        Path classes = Files.createDirectories(sources.resolve("classes"));
        List<String> args = new ArrayList<>(List.of("-nowarn", "-d", classes.toString(), "-cp", System.getProperty("java.class.path")));
        args.addAll(files);
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
    }

    @Test
    void libraryCreatesCommitsAndReadsBackMofElements() throws Exception {
        Path dir = Files.createDirectories(root.resolve("library"));
        ConnectionSpec cxs = new ConnectionSpec();
        IWorkspace ws = WorkspaceFactory.createWorkspaceDirectoryOrJar(dir.toString(), dir.toString());
        cxs.getWorkspaces().add(ws);
        RepositoryServer.getRepositoryServer().registerWorkspace(ws);

        // A package, a class contained in it, and an Integer-typed attribute contained in the
        // class are committed in one transaction. After the close, the folder must hold exactly 9
        // files.
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(cxs);
        LocalTransaction lt = cx.getLocalTransaction();
        lt.begin();
        ModelPackage mp = (ModelPackage) cx.selectRefPackage(new String[] { "Model" });
        MofPackage shop = mp.getMofPackage().createMofPackage("Shop", "a shop", false, false, false, VisibilityKindEnum.PUBLIC_VIS);
        MofClass order = mp.getMofClass().createMofClass("Order", "an order", false, false, false, VisibilityKindEnum.PUBLIC_VIS, false);
        order.setContainer(shop);
        Attribute number = mp.getAttribute().createAttribute("number", "", ScopeKindEnum.INSTANCE_LEVEL,
                VisibilityKindEnum.PUBLIC_VIS, mp.createMultiplicityType(1, 1, false, false), true, false);
        number.setType((Classifier) cx.resolveQualifiedName(new String[] { "PrimitiveTypes", "Integer" }));
        number.setContainer(order);
        lt.commit();
        cx.close();
        try (Stream<Path> files = Files.list(dir.resolve("MMR"))) {
            assertEquals(9, files.count());
        }

        // A second connection on the same spec reads the elements back. It finds the class by its
        // qualified name, its container, its attribute's type, and the annotation through the
        // reflective getter.
        IConnection cx2 = ConnectionFactory.getConnectionFactory().getConnection(cxs);
        MofClass read = (MofClass) cx2.resolveQualifiedName(new String[] { "Shop", "Order" });
        assertEquals("Shop", read.getContainer().getName());
        Attribute attribute = (Attribute) read.getContents().get(0);
        assertEquals("Integer", attribute.getType().getName());
        assertEquals("an order", read.refGetValue("annotation"));
        LocalTransaction lt2 = cx2.getLocalTransaction();
        lt2.begin();
        // An update through refSetValue inside a transaction must be seen by the typed getter
        // after commit.
        read.refSetValue("annotation", "a customer order");
        lt2.commit();
        assertEquals("a customer order", read.getAnnotation());
        // The Shop package has no class named Invoice, so refClass must throw
        // InvalidNameException.
        assertThrows(InvalidNameException.class, () -> cx2.selectRefPackage(new String[] { "Shop" }).refClass("Invoice"));
        cx2.close();
        forget(dir);
    }

    @Test
    void aPackageExtentWrittenAsXmiHoldsTheClassesOfItsPackages() throws Exception {
        Path dir = Files.createDirectories(root.resolve("writtenExtent"));
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(BiMetamodelJobsTest.workspace(dir));
        LocalTransaction lt = cx.getLocalTransaction();
        lt.begin();
        ModelPackage mp = (ModelPackage) cx.selectRefPackage(new String[] { "Model" });
        MofPackage shop = mp.getMofPackage().createMofPackage("Shop", "a shop", false, false, false, VisibilityKindEnum.PUBLIC_VIS);
        mp.getMofClass().createMofClass("Order", "an order", false, false, false, VisibilityKindEnum.PUBLIC_VIS, false).setContainer(shop);
        lt.commit();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // The whole Model package extent is written. The regex must find Shop before a
        // Namespace.contents element holding the Order class, so the class is nested inside its
        // package.
        cx.write(out, mp, "1.2");
        cx.close();
        forget(dir);
        // the class is written inside its package
        String xmi = out.toString("utf-8");
        assertTrue(xmi.matches("(?s).*name='Shop'.*<Model:Namespace.contents><Model:Class [^>]*name='Order'.*"), xmi);
    }

    @Test
    void aModelElementRequiresTheElementsItDependsOn() throws Exception {
        Path dir = Files.createDirectories(root.resolve("depends"));
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(BiMetamodelJobsTest.workspace(dir));
        LocalTransaction lt = cx.getLocalTransaction();
        lt.begin();
        ModelPackage mp = (ModelPackage) cx.selectRefPackage(new String[] { "Model" });
        MofPackage shop = mp.getMofPackage().createMofPackage("Shop", "a shop", false, false, false, VisibilityKindEnum.PUBLIC_VIS);
        MofClass order = mp.getMofClass().createMofClass("Order", "an order", false, false, false, VisibilityKindEnum.PUBLIC_VIS, false);
        order.setContainer(shop);
        MofClass item = mp.getMofClass().createMofClass("Item", "an item", false, false, false, VisibilityKindEnum.PUBLIC_VIS, false);
        item.setContainer(shop);
        // the order (dependent) depends on the item (provider)
        mp.getDependsOn().refAddLink(order, item);
        // After commit, order must list item as its only required element, and item must list
        // none, since the dependency runs in one direction.
        lt.commit();
        assertEquals(List.of(item), new ArrayList<>(order.getRequiredElements()));
        assertEquals(List.of(), new ArrayList<>(item.getRequiredElements()));
        cx.close();
        forget(dir);
    }

    @Test
    void aPackageDeletedFromItsPartitionIsGoneWhenTheWorkspaceIsReadAgain() throws Exception {
        // Only packages are partition roots here, with classes as parts. The package is created
        // and deleted in two separate commits, and a fresh connection must then no longer resolve
        // Shop.
        Path dir = Files.createDirectories(root.resolve("partitionDeleted/MMR")).getParent();
        Files.writeString(dir.resolve("MMR/PartitionConfiguration.xml"), "<partitionConfiguration>\n"
                + "  <root qualifiedName=\"Model.Package\" />\n"
                + "  <part qualifiedName=\"Model.Class\" reference=\"container\" />\n"
                + "</partitionConfiguration>\n");
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(BiMetamodelJobsTest.workspace(dir));
        LocalTransaction lt = cx.getLocalTransaction();
        lt.begin();
        ((ModelPackage) cx.selectRefPackage(new String[] { "Model" })).getMofPackage()
                .createMofPackage("Shop", "a shop", false, false, false, VisibilityKindEnum.PUBLIC_VIS);
        lt.commit();
        lt.begin();
        ((MofPackage) cx.resolveQualifiedName(new String[] { "Shop" })).refDelete();
        lt.commit();
        cx.close();
        forget(dir);

        IConnection cx2 = ConnectionFactory.getConnectionFactory().getConnection(BiMetamodelJobsTest.workspace(dir));
        assertNull(cx2.resolveQualifiedName(new String[] { "Shop" }));
        cx2.close();
        forget(dir);
    }

    @Test
    void theResourceListenerOfAWorkspaceHearsOfTheFilesAnUpdateChangesAndADeleteRemoves() throws Exception {
        Path dir = Files.createDirectories(root.resolve("listened"));
        IWorkspace ws = WorkspaceFactory.createWorkspaceDirectoryOrJar(dir.toString(), dir.toString());
        // per commit, the files to be added and the other files heard of
        List<Set<String>> added = new ArrayList<>();
        // The listener gets three collections per commit. The middle one is recorded in added, and
        // the first and last are merged into others. Returning true lets the commit go on.
        List<Set<String>> others = new ArrayList<>();
        ws.setResourceChangeListener((first, toAdd, last) -> {
            added.add(paths(toAdd));
            Set<String> other = paths(first);
            other.addAll(paths(last));
            others.add(other);
            return true;
        });
        ConnectionSpec cxs = new ConnectionSpec();
        cxs.getWorkspaces().add(ws);
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(cxs);
        LocalTransaction lt = cx.getLocalTransaction();
        lt.begin();
        MofPackage shop = ((ModelPackage) cx.selectRefPackage(new String[] { "Model" })).getMofPackage()
                .createMofPackage("Shop", "a shop", false, false, false, VisibilityKindEnum.PUBLIC_VIS);
        lt.commit();
        // The instance file of an element is named by its MOF id followed by _I.xml.
        String instance = shop.refMofId() + "_I.xml";
        lt.begin();
        shop.setAnnotation("a bigger shop");
        lt.commit();
        lt.begin();
        shop.refDelete();
        lt.commit();
        cx.close();
        forget(dir);

        assertTrue(added.get(0).contains(instance), added.toString());
        // the update changes the file that exists, the delete removes it
        assertTrue(others.get(1).contains(instance) && !added.get(1).contains(instance), others + " " + added);
        // There are three commits, so three entries: index 0 for the create, 1 for the update and
        // 2 for the delete. The file must be listed as new only at the create, and must appear
        // among the other paths at the update and at the delete.
        assertEquals(3, others.size(), others.toString());
        assertTrue(others.get(2).contains(instance), others.toString());
    }

    /**
     * Flattens the relative paths of each resource into one sorted set, so per-commit results
     * compare without regard to order.
     */
    private static Set<String> paths(Collection<?> resources) {
        Set<String> paths = new TreeSet<>();
        for (Object r : resources) {
            paths.addAll(((IResourceChangeListener.Resource) r).pathsRelative);
        }
        return paths;
    }

    /**
     * A program on the library: unless the workspace args[0] has it, a package with two classes,
     * one with an attribute typed through resolveQualifiedName, committed.
     */
    public static class ShopProgram {
        /**
         * Runs in a child JVM, and its workspace is not registered with a server. The guard on
         * Shop makes a second run do nothing. During a replay on a workspace that already has
         * Shop, the recorded null result of this lookup no longer matches, which the trace test
         * relies on.
         */
        public static void main(String[] args) throws Exception {
            ConnectionSpec cxs = new ConnectionSpec();
            cxs.getWorkspaces().add(WorkspaceFactory.createWorkspaceDirectoryOrJar(args[0], args[0]));
            IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(cxs);
            if (cx.resolveQualifiedName(new String[] { "Shop" }) == null) {
                LocalTransaction lt = cx.getLocalTransaction();
                lt.begin();
                ModelPackage mp = (ModelPackage) cx.selectRefPackage(new String[] { "Model" });
                MofPackage shop = mp.getMofPackage().createMofPackage("Shop", "a shop", false, false, false, VisibilityKindEnum.PUBLIC_VIS);
                mp.getMofClass().createMofClass("Order", "an order", false, false, false, VisibilityKindEnum.PUBLIC_VIS, false).setContainer(shop);
                MofClass item = mp.getMofClass().createMofClass("Item", "an item", false, false, false, VisibilityKindEnum.PUBLIC_VIS, false);
                item.setContainer(shop);
                Attribute count = mp.getAttribute().createAttribute("count", "", ScopeKindEnum.INSTANCE_LEVEL,
                        VisibilityKindEnum.PUBLIC_VIS, mp.createMultiplicityType(1, 1, false, false), true, false);
                count.setType((Classifier) cx.resolveQualifiedName(new String[] { "PrimitiveTypes", "Integer" }));
                count.setContainer(item);
                lt.commit();
            }
            cx.close();
        }
    }

    /**
     * A program on the generated JMI classes of the analytical model, its metamodel on the class
     * path: a column set with a column in the workspace args[0], committed.
     */
    public static class ColumnProgram {
        /**
         * refCreateInstance(null) creates each object with no initial values. The column joins its
         * set by setting its columnSet reference. The generated classes and the metamodel jar must
         * be on the class path.
         */
        public static void main(String[] args) throws Exception {
            ConnectionSpec cxs = new ConnectionSpec();
            cxs.getWorkspaces().add(WorkspaceFactory.createWorkspaceDirectoryOrJar(args[0], args[0]));
            IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(cxs);
            LocalTransaction lt = cx.getLocalTransaction();
            lt.begin();
            RefPackage am = cx.selectRefPackage(new String[] { "AnalyticalModel" });
            RefObject set = am.refClass("ColumnSet").refCreateInstance(null);
            RefObject column = am.refClass("Column").refCreateInstance(null);
            column.refSetValue("dataTypeSQL", "VARCHAR");
            column.refSetValue("columnSet", set);
            lt.commit();
            cx.close();
        }
    }

    /**
     * A program on the generic objects of the analytical model (no generated classes), its
     * metamodel on the class path: in the workspace args[0] a column set linked to a column through
     * the association and to a second column through the column's reference, committed; prints
     * what it reads back.
     */
    public static class ColumnSetProgram {
        /**
         * The two columns join the set in two different ways: one through the ColumnSetColumn
         * association and one through its own columnSet reference. All three checks are printed
         * before the commit, within the open transaction.
         */
        public static void main(String[] args) throws Exception {
            ConnectionSpec cxs = new ConnectionSpec();
            cxs.getWorkspaces().add(WorkspaceFactory.createWorkspaceDirectoryOrJar(args[0], args[0]));
            IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(cxs);
            LocalTransaction lt = cx.getLocalTransaction();
            lt.begin();
            RefPackage am = cx.selectRefPackage(new String[] { "AnalyticalModel" });
            RefObject set = am.refClass("ColumnSet").refCreateInstance(null);
            RefObject linked = am.refClass("Column").refCreateInstance(null);
            am.refAssociation("ColumnSetColumn").refAddLink(set, linked);
            RefObject referencing = am.refClass("Column").refCreateInstance(null);
            referencing.refSetValue("columnSet", set);
            System.out.println("the set owns the linked column: " + set.equals(linked.refImmediateComposite()));
            System.out.println("the linked column reads its set: " + set.equals(linked.refGetValue("columnSet")));
            System.out.println("the referencing column reads its set: " + set.equals(referencing.refGetValue("columnSet")));
            lt.commit();
            cx.close();
        }
    }

    /** Runs ColumnSetProgram on a fresh workspace; gives what it prints. */
    private static String columnSetProgram(String name) throws Exception {
        // The metamodel jar comes first on the class path, so the child finds the AnalyticalModel
        // metamodel in the generated workspace. Each call gets a fresh folder named by the caller.
        String classPath = jar(amWorkspace(), root.resolve("am-metamodel.jar")) + File.pathSeparator + System.getProperty("java.class.path");
        Path dir = Files.createDirectories(root.resolve(name));
        return java("-cp", classPath, ColumnSetProgram.class.getName(), dir.toString());
    }

    @Test
    void theColumnSetOwnsTheColumnsLinkedToIt() throws Exception {
        // Each test runs the program in a folder of its own and checks only its own printed lines.
        String out = columnSetProgram("owningSet");
        assertTrue(out.contains("the set owns the linked column: true"), out);
    }

    @Test
    void aGenericObjectReadsBackTheReferencesSetOnItAndLinkedToIt() throws Exception {
        String out = columnSetProgram("referencingColumn");
        assertTrue(out.contains("the linked column reads its set: true"), out);
        assertTrue(out.contains("the referencing column reads its set: true"), out);
    }

    /**
     * A program on the generic objects of the analytical model, its metamodel on the class path: in
     * the workspace args[0] a column set with a column and a join on that column, committed.
     */
    public static class JoinProgram {
        /**
         * "committed" is printed only after commit returns without an exception. The join sets
         * only its leftEnd, to the column inside the set.
         */
        public static void main(String[] args) throws Exception {
            ConnectionSpec cxs = new ConnectionSpec();
            cxs.getWorkspaces().add(WorkspaceFactory.createWorkspaceDirectoryOrJar(args[0], args[0]));
            IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(cxs);
            LocalTransaction lt = cx.getLocalTransaction();
            lt.begin();
            RefPackage am = cx.selectRefPackage(new String[] { "AnalyticalModel" });
            RefObject set = am.refClass("ColumnSet").refCreateInstance(null);
            RefObject column = am.refClass("Column").refCreateInstance(null);
            column.refSetValue("columnSet", set);
            am.refClass("Join").refCreateInstance(null).refSetValue("leftEnd", column);
            lt.commit();
            System.out.println("committed");
            cx.close();
        }
    }

    @Test
    void aJoinIsWrittenIntoTheWorkspacePartitionedAsTheProposalSays() throws Exception {
        String proposal = run(CreatePartitionConfigurationProposal.class, "-package=AnalyticalModel", "-path=" + amWorkspace());
        // the join reaches the column set through either of its two references
        Path dir = Files.createDirectories(root.resolve("joined/MMR")).getParent();
        // The tool's output starts with other text, so the file gets the text from the first
        // partitionConfiguration element on. The workspace is partitioned as the proposal says
        // before the program writes into it.
        Files.writeString(dir.resolve("MMR/PartitionConfiguration.xml"), proposal.substring(proposal.indexOf("<partitionConfiguration>")));
        String classPath = jar(amWorkspace(), root.resolve("join-metamodel.jar")) + File.pathSeparator + System.getProperty("java.class.path");
        String out = java("-cp", classPath, JoinProgram.class.getName(), dir.toString());
        assertTrue(out.contains("committed"), out);
    }

    /**
     * A program on the generic objects of the analytical model, its metamodel on the class path: in
     * the workspace args[0] a column deleted while another delete is running (marked as the
     * generated classes mark theirs); prints whether that delete is still marked running. Then a
     * column set with a column, deleted; prints the column sets and columns left.
     */
    public static class DeleteProgram {
        /**
         * The flag is set by hand before the column's delete. The first line printed shows whether
         * that inner delete left the flag as it found it. The flag is then cleared, and a set with
         * one linked column is deleted, after which the counts of both classes are printed.
         */
        public static void main(String[] args) throws Exception {
            ConnectionSpec cxs = new ConnectionSpec();
            cxs.getWorkspaces().add(WorkspaceFactory.createWorkspaceDirectoryOrJar(args[0], args[0]));
            IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(cxs);
            LocalTransaction lt = cx.getLocalTransaction();
            lt.begin();
            RefObject column = cx.selectRefPackage(new String[] { "AnalyticalModel" }).refClass("Column").refCreateInstance(null);
            Repository repository = (Repository) cx.getRepository();
            repository.setRefDeleteRunning(true);
            column.refDelete();
            System.out.println("the enclosing delete is running: " + repository.isRefDeleteRunning());
            repository.setRefDeleteRunning(false);
            RefPackage am = cx.selectRefPackage(new String[] { "AnalyticalModel" });
            RefObject set = am.refClass("ColumnSet").refCreateInstance(null);
            am.refAssociation("ColumnSetColumn").refAddLink(set, am.refClass("Column").refCreateInstance(null));
            set.refDelete();
            System.out.println("left: " + am.refClass("ColumnSet").refAllOfClass().size() + " column sets, "
                    + am.refClass("Column").refAllOfClass().size() + " columns");
            lt.commit();
            cx.close();
        }
    }

    @Test
    void anObjectDeletedWithinAnotherDeleteLeavesThatDeleteRunning() throws Exception {
        // Both delete tests run the same program on separate folders. The first checks the running
        // flag, and the second checks that deleting the set also took its linked column.
        String classPath = jar(amWorkspace(), root.resolve("delete-metamodel.jar")) + File.pathSeparator + System.getProperty("java.class.path");
        Path dir = Files.createDirectories(root.resolve("deleted"));
        String out = java("-cp", classPath, DeleteProgram.class.getName(), dir.toString());
        assertTrue(out.contains("the enclosing delete is running: true"), out);
    }

    @Test
    void aColumnSetIsDeletedWithItsColumns() throws Exception {
        String classPath = jar(amWorkspace(), root.resolve("delete-set-metamodel.jar")) + File.pathSeparator + System.getProperty("java.class.path");
        Path dir = Files.createDirectories(root.resolve("deletedSet"));
        String out = java("-cp", classPath, DeleteProgram.class.getName(), dir.toString());
        assertTrue(out.contains("left: 0 column sets, 0 columns"), out);
    }

    @Test
    void aRollbackGivesAnEnumerationTypeItsCommittedLabelsBack() throws Exception {
        Path dir = Files.createDirectories(root.resolve("rollback"));
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(BiMetamodelJobsTest.workspace(dir));
        LocalTransaction lt = cx.getLocalTransaction();
        lt.begin();
        ModelPackage mp = (ModelPackage) cx.selectRefPackage(new String[] { "Model" });
        MofPackage shop = mp.getMofPackage().createMofPackage("Shop", "a shop", false, false, false, VisibilityKindEnum.PUBLIC_VIS);
        EnumerationType size = mp.getEnumerationType().createEnumerationType("Size", "sizes", false, false, false,
                VisibilityKindEnum.PUBLIC_VIS, new ArrayList<>(List.of("small", "large")));
        size.setContainer(shop);
        lt.commit();
        lt.begin();
        // "medium" is inserted between the two committed labels, and the rollback must restore
        // exactly small, large.
        size.getLabels().add(1, "medium");
        lt.rollback();
        assertEquals(List.of("small", "large"), size.getLabels());
        cx.close();
        forget(dir);
    }

    /** A program on the library: reads the XMI file args[1] as a stream into the workspace args[0], committed. */
    public static class XmiProgram {
        /**
         * The file args[1] is read as a stream into the Model package of the workspace args[0],
         * inside one transaction.
         */
        public static void main(String[] args) throws Exception {
            ConnectionSpec cxs = new ConnectionSpec();
            cxs.getWorkspaces().add(WorkspaceFactory.createWorkspaceDirectoryOrJar(args[0], args[0]));
            IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(cxs);
            LocalTransaction lt = cx.getLocalTransaction();
            lt.begin();
            try (java.io.InputStream in = Files.newInputStream(Path.of(args[1]))) {
                cx.read(in, null, cx.selectRefPackage(new String[] { "Model" }));
            }
            lt.commit();
            cx.close();
        }
    }

    /**
     * Only file names are collected into the set, so comparing two folders compares their names
     * and not their contents.
     */
    private static Set<String> files(Path dir) throws Exception {
        try (Stream<Path> files = Files.list(dir)) {
            return files.map(f -> f.getFileName().toString()).collect(Collectors.toSet());
        }
    }

    /**
     * Runs the program (main class and arguments) on the class path with a level-200 trace,
     * empties the workspace dir it wrote and replays the trace as the README says: the replay runs
     * to its end and writes the program's files again. Gives the trace folder.
     */
    static Path traceAndReplay(Path dir, String classPath, String... program) throws Exception {
        // The trace folder is made beside dir, and the child's java.io.tmpdir points at it, so the
        // trace written by the level-200 run lands there. The recorded file names must be
        // non-empty, and they are all deleted before the replay. The replay must print no "Error"
        // and must recreate the same set of file names.
        Path tmp = Files.createTempDirectory(dir.getParent(), "trace");
        List<String> command = new ArrayList<>(List.of("-DmmrTrace=200", "-Djava.io.tmpdir=" + tmp, "-cp", classPath));
        command.addAll(List.of(program));
        java(command.toArray(new String[0]));
        Set<String> recorded = files(dir.resolve("MMR"));
        assertFalse(recorded.isEmpty());
        for (String f : recorded) {
            Files.delete(dir.resolve("MMR").resolve(f));
        }
        Path trace;
        try (Stream<Path> folders = Files.list(tmp)) {
            // The trace is the first entry whose name starts with MMRTrace_. get fails if the
            // traced run wrote none.
            trace = folders.filter(f -> f.getFileName().toString().startsWith("MMRTrace_")).findFirst().get();
        }

        String out = java("-cp", classPath, MmrTraceReplay.class.getName(), trace.toString());
        assertFalse(out.contains("Error"), out);
        assertEquals(recorded, files(dir.resolve("MMR")), out);
        return trace;
    }

    @Test
    void traceReplayRecreatesTheRecordedElementsInAFreshWorkspaceAndStopsWhereAResultDiffers() throws Exception {
        Path dir = Files.createDirectories(root.resolve("traced"));
        // After traceAndReplay, the folder holds the replayed files, so a new connection must find
        // Shop with its annotation.
        Path trace = traceAndReplay(dir, System.getProperty("java.class.path"), ShopProgram.class.getName(), dir.toString());
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(BiMetamodelJobsTest.workspace(dir));
        assertEquals("a shop", ((MofPackage) cx.resolveQualifiedName(new String[] { "Shop" })).getAnnotation());
        cx.close();
        forget(dir);

        // replayed again, the workspace has the package the program looked up and did not find
        String out = run(MmrTraceReplay.class, trace.toString());
        // The second replay runs without emptying the folder, so the lookup the program recorded
        // as not found now returns the package. The replay must report that returned value.
        assertTrue(out.contains("of resolveQualifiedName(java.lang.String[]) returned Model.Package::Shop"), out);
    }

    @Test
    void traceReplayOfAProgramOnGeneratedJmiClassesWithItsMetamodelOnTheClassPath() throws Exception {
        // The class path holds the compiled generated classes, then the metamodel jar, then the
        // test class path. The replayed program can therefore use the generated types and find
        // their metamodel.
        String classPath = amJmi().resolve("classes") + File.pathSeparator + jar(amWorkspace(), root.resolve("metamodel.jar"))
                + File.pathSeparator + System.getProperty("java.class.path");
        Path dir = Files.createDirectories(root.resolve("columns"));
        traceAndReplay(dir, classPath, ColumnProgram.class.getName(), dir.toString());
        // the column comes back with the value the program gave it
        String written = "";
        // The contents of all replayed files are joined, so the attribute value can be searched
        // for without knowing which file holds the column.
        for (String f : files(dir.resolve("MMR"))) {
            written += Files.readString(dir.resolve("MMR").resolve(f));
        }
        assertTrue(written.contains("dataTypeSQL='VARCHAR'"), written);
    }

    @Test
    void traceReplayOfAProgramReadingAnXmiStreamWritesTheInstancesItRead() throws Exception {
        // The inline XMI holds a package Zoo that contains a class Animal, with the attribute set
        // the Model package expects.
        Path xmi = Files.writeString(root.resolve("zoo.xmi"), "<XMI xmi.version='1.2' xmlns:Model='org.omg.xmi.namespace.Model'><XMI.content>"
                + "<Model:Package xmi.id='a1' name='Zoo' annotation='a zoo' isRoot='false' isLeaf='false' isAbstract='false' visibility='public_vis'>"
                + "<Model:Namespace.contents><Model:Class xmi.id='a2' name='Animal' annotation='an animal' isRoot='false' isLeaf='false' isAbstract='false'"
                + " visibility='public_vis' isSingleton='false'/></Model:Namespace.contents></Model:Package></XMI.content></XMI>");
        Path dir = Files.createDirectories(root.resolve("read"));
        // All checks are those of traceAndReplay: recorded files exist, the replay prints no
        // error, and the same file names come back.
        traceAndReplay(dir, System.getProperty("java.class.path"), XmiProgram.class.getName(), dir.toString(), xmi.toString());
    }

    @Test
    void repositoryMessagesAreTheTextsOfItsBundle() throws Exception {
        // The repository is taken from a connection that is then closed. Any call on it must throw
        // ConnectionClosedException, with a message naming the called method's signature.
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(new ConnectionSpec());
        IRepository repository = cx.getRepository();
        cx.close();
        Exception e = assertThrows(ConnectionClosedException.class,
                () -> repository.resolveQualifiedName(new String[] { "Model" }));
        assertEquals("Connection closed: resolveQualifiedName(java.lang.String[])", e.getMessage());
    }

    @Test
    void aMofConstraintBrokenInTheWorkspaceIsReportedWithTheTextsOfItsBundle() throws Exception {
        Path dir = Files.createDirectories(root.resolve("constraint"));
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(BiMetamodelJobsTest.workspace(dir));
        LocalTransaction lt = cx.getLocalTransaction();
        lt.begin();
        ModelPackage mp = (ModelPackage) cx.selectRefPackage(new String[] { "Model" });
        MofPackage shop = mp.getMofPackage().createMofPackage("Shop", "a shop", false, false, false, VisibilityKindEnum.PUBLIC_VIS);
        // abstract and singleton: breaks C-16
        MofClass order = mp.getMofClass().createMofClass("Order", "an order", false, false, true, VisibilityKindEnum.PUBLIC_VIS, true);
        // The fifth flag (isAbstract) and the last (isSingleton) are both true, so constraint
        // verification reports C-16 for this class.
        order.setContainer(shop);
        lt.commit();
        // refVerifyConstraints(true) returns a collection of failures, and the first one is
        // expected to be the C-16 exception. Its message and its long text come from the bundle.
        JmiVerifyException e = (JmiVerifyException) order.refVerifyConstraints(true).iterator().next();
        String message = "C-16: class " + order + " is both abstract and singleton";
        assertEquals(message, e.getMessage());
        assertEquals("A class that is abstract has no instances, so it cannot be a singleton as well. Clear one of the two flags.",
                UtilitiesInternal.getUtilitiesInternal().getLongTextOfMOFConstraint(e));
        cx.close();

        // The check runs on the committed files after the close. It must mark the failure with
        // "!failed", repeat the same message, and still end with "done.".
        String report = run(CheckConsistency.class, "-path=" + dir);
        assertTrue(report.contains("!failed") && report.contains(message) && report.contains("done."), report);
        forget(dir);
    }

    @Test
    void jcaManagedConnectionFactoryGivesWorkingConnectionFactory() throws Exception {
        // The factory comes from the JCA managed connection factory. A connection with an empty
        // spec must still resolve Model.Class from the MOF bootstrap.
        Object factory = new ManagedConnectionFactory().createConnectionFactory();
        IConnection cx = ((IConnectionFactory) factory).getConnection(new ConnectionSpec());
        assertNotNull(cx.resolveQualifiedName(new String[] { "Model", "Class" }));
        cx.close();
    }

    @Test
    void aPersistenceComponentIsCreatedWithTheInitArgumentsOfItsDescription() throws Exception {
        RepositoryServer server = (RepositoryServer) RepositoryServer.getRepositoryServer();
        IWorkspace ws = WorkspaceFactory.createWorkspaceDirectoryOrJar(root.toString(), root.toString());
        // getPCDynamic builds the named persistence class with the given init arguments. With a
        // workspace it gives a PersistenceFS04. With a string in its place it gives null instead
        // of throwing.
        IPersistence p = server.getPCDynamic(new PersistenceDescription(PersistenceFS04.class.getName(), new Object[] { ws }));
        assertTrue(p instanceof PersistenceFS04, String.valueOf(p));
        assertNull(server.getPCDynamic(new PersistenceDescription(PersistenceFS04.class.getName(), new Object[] { "no workspace" })));
    }

    @Test
    void theListIteratorOfAViewOfLinksWalksToTheLastElementAndBack() throws Exception {
        // No transaction is begun. The list iterator over a container holding one element must
        // step forward to it and back again, with nothing beyond either end.
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(BiMetamodelJobsTest.workspace(Files.createDirectories(root.resolve("iterated"))));
        ModelPackage mp = (ModelPackage) cx.selectRefPackage(new String[] { "Model" });
        MofPackage shop = mp.getMofPackage().createMofPackage("Shop", "a shop", false, false, false, VisibilityKindEnum.PUBLIC_VIS);
        MofClass order = mp.getMofClass().createMofClass("Order", "an order", false, false, false, VisibilityKindEnum.PUBLIC_VIS, false);
        order.setContainer(shop);
        java.util.ListIterator<?> contents = shop.getContents().listIterator();
        assertTrue(contents.hasNext());
        assertEquals(order, contents.next());
        assertFalse(contents.hasNext());
        assertEquals(order, contents.previous());
        assertFalse(contents.hasPrevious());
        cx.close();
        forget(root.resolve("iterated"));
    }

    @Test
    void settingAnElementOfAViewOfLinksUnlinksTheElementItReplaces() throws Exception {
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(BiMetamodelJobsTest.workspace(Files.createDirectories(root.resolve("replaced"))));
        ModelPackage mp = (ModelPackage) cx.selectRefPackage(new String[] { "Model" });
        MofPackage shop = mp.getMofPackage().createMofPackage("Shop", "a shop", false, false, false, VisibilityKindEnum.PUBLIC_VIS);
        MofClass order = mp.getMofClass().createMofClass("Order", "an order", false, false, false, VisibilityKindEnum.PUBLIC_VIS, false);
        MofClass invoice = mp.getMofClass().createMofClass("Invoice", "an invoice", false, false, false, VisibilityKindEnum.PUBLIC_VIS, false);
        order.setContainer(shop);
        // Replacing index 0 with invoice must link invoice to shop and unlink order, whose
        // container becomes null.
        shop.getContents().set(0, invoice);
        assertEquals(List.of(invoice), List.copyOf(shop.getContents()));
        assertEquals(shop, invoice.getContainer());
        assertEquals(null, order.getContainer());
        cx.close();
        forget(root.resolve("replaced"));
    }

    @Test
    void linksCommittedByAUserWithAnAmpersandInTheNameReadBack() throws Exception {
        Path dir = Files.createDirectories(root.resolve("ampersand"));
        ConnectionSpec cxs = BiMetamodelJobsTest.workspace(dir);
        // The user name contains an ampersand. The committed files must stay readable by
        // DisplayPackageHierarchy, which must still list Order.
        cxs.setUserName("R&D");
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(cxs);
        LocalTransaction lt = cx.getLocalTransaction();
        lt.begin();
        ModelPackage mp = (ModelPackage) cx.selectRefPackage(new String[] { "Model" });
        MofPackage shop = mp.getMofPackage().createMofPackage("Shop", "a shop", false, false, false, VisibilityKindEnum.PUBLIC_VIS);
        mp.getMofClass().createMofClass("Order", "an order", false, false, false, VisibilityKindEnum.PUBLIC_VIS, false).setContainer(shop);
        lt.commit();
        cx.close();
        forget(dir);

        String hierarchy = run(DisplayPackageHierarchy.class, "-path=" + dir);
        assertTrue(hierarchy.contains("Order"), hierarchy);
    }
}
