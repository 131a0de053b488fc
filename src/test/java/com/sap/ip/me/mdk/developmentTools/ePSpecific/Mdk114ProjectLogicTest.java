/*
 * Exercises the development kit's project logic: project skeletons, WAR and ZIP unpacking, class
 * path setup, web.xml merging, templating, string replacement and profile files. Before each test,
 * a fresh plugin folder is started and the folder-based opentools factory is selected by class
 * name, so property and class path state begin empty. Most tests create a project tree with
 * createMIProjectFileAndFolderStructure under a per-test temp folder, run one operation, and
 * inspect the files it wrote. Where the code needs Eclipse projects or a workspace root, dynamic
 * proxies answer only the calls that the operation makes.
 */
package com.sap.ip.me.mdk.developmentTools.ePSpecific;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.me.mdk.EclipseHostStandIn;
import com.sap.ip.me.mdk.developmentTools.general.AbstractCustomProfileAttribute;
import com.sap.ip.me.mdk.developmentTools.general.AbstractProfile;
import com.sap.ip.me.mdk.developmentTools.general.Profiles;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.settings.IDESettings;
import com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.impl.Eclipse2IDE;
import com.sap.ip.me.mdk.developmentTools.mbs.make.MergeWebXML;
import com.sap.ip.me.mdk.util.Strings;
import com.sap.ip.me.mdk.util.Templating;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jdt.core.JavaCore;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The development kit's logic outside the IDE windows, on a plain folder IDE.
 */
class Mdk114ProjectLogicTest {

    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards.
     */
    @TempDir
    File tmp;

    @BeforeEach
    void folderIde() throws Exception {
        // A new plugin folder for every test keeps saved properties and recorded class paths from
        // leaking between tests.
        EclipseHostStandIn.start(Files.createTempDirectory("mdk-plugin").toFile());
        OpentoolsFactory.init(EclipseHostStandIn.FolderOpentoolsFactory.class.getName());
    }

    @Test
    void warArchiveIsUnpackedIntoProjectFolders() throws Exception {
        File project = new File(tmp, "Demo");
        new ME21().createMIProjectFileAndFolderStructure(tmp.getPath(), "Demo");
        assertTrue(new File(project, "java").isDirectory());
        assertTrue(new File(project, "app-root/WEB-INF/lib").isDirectory());

        // The inner zip holds the project sources and is embedded as WEB-INF/srclib/demo.src.zip,
        // so the WAR contains a nested archive.
        ByteArrayOutputStream src = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(src)) {
            put(z, "a/B.java", "class B {}");
        }
        File war = new File(tmp, "demo.war");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(war))) {
            put(z, "WEB-INF/web.xml", "<web-app/>");
            put(z, "index.jsp", "<html/>");
            put(z, "WEB-INF/lib/demo.jar", "generated classes");
            put(z, "WEB-INF/lib/other.jar", "a library");
            put(z, "WEB-INF/classes/x.properties", "k=v");
            z.putNextEntry(new ZipEntry("WEB-INF/srclib/demo.src.zip"));
            z.write(src.toByteArray());
            z.closeEntry();
        }

        // Expected result: web.xml, index.jsp and other.jar land under app-root, and the sources
        // unpack into java. demo.jar, named like the WAR, and WEB-INF/classes are not extracted.
        new ME21().unpackWarArchive(project, war);

        assertEquals("<web-app/>", read(new File(project, "app-root/WEB-INF/web.xml")));
        assertEquals("<html/>", read(new File(project, "app-root/index.jsp")));
        assertEquals("a library", read(new File(project, "app-root/WEB-INF/lib/other.jar")));
        assertFalse(new File(project, "app-root/WEB-INF/lib/demo.jar").exists());
        assertFalse(new File(project, "app-root/WEB-INF/classes/x.properties").exists());
        assertEquals("class B {}", read(new File(project, "java/a/B.java")));
    }

    @Test
    void classPathOfProjectComesFromDevelopmentKit() throws Exception {
        File kit = new File(tmp, "kit");
        new File(kit, "lib").mkdirs();
        File a = touch(new File(kit, "lib/a.jar"));
        File b = touch(new File(kit, "lib/b.jar"));
        // Entries are separated by ';' over two lines. They include a missing gone.jar and a
        // second a.jar, which the expected class path leaves out: a and b appear once each, in
        // file order.
        write(new File(kit, "listOfJars.txt"), a + ";" + new File(kit, "lib/gone.jar") + ";\n" + b + ";" + a + ";");
        // The kit folder and the tools jar are stored first, and reload then makes MDKInstallation
        // read both.
        OpentoolsFactory.getPropertySystemInstance().saveProperty(MDKInstallation.THIS_PROP_GROUP,
                MDKInstallation.INST_FOLDER_ME_TOM_PROPERTY_NAME, kit.getPath(), null);
        File tools = touch(new File(tmp, "tools.jar"));
        IDESettings.getInstance().setToolsjar(tools.getPath());
        MDKInstallation.getInstance().reload();

        File project = new File(tmp, "Web");
        new ME21().createMIProjectFileAndFolderStructure(tmp.getPath(), "Web");
        // Only x.jar counts. readme.txt is not a jar, and java/y.jar is outside WEB-INF/lib, so
        // neither may appear in the class path.
        File lib = touch(new File(project, "app-root/WEB-INF/lib/x.jar"));
        touch(new File(project, "app-root/WEB-INF/lib/readme.txt"));
        touch(new File(project, "java/y.jar"));

        new ME21().doCoreClassPathSettings(project, true, false);

        String eclipseHome = JavaCore.getClasspathVariable("ECLIPSE_HOME").toString();
        // Expected order: kit jars, MDKExt.jar from the plugin folder under ECLIPSE_HOME, the
        // tools jar, then the project's library jars. The recorded paths are keyed by project and
        // the "core" kind.
        assertEquals(List.of(a.getPath(), b.getPath(),
                eclipseHome + File.separator + "plugins/com.sap.ip.me.mdk.developmentTools/MDKExt.jar".replace('/', File.separatorChar),
                tools.getPath(), lib),
                EclipseHostStandIn.CLASS_PATHS.get(List.of(project, "core")));
    }

    @Test
    void projectSkeletonsAreWrittenFromThePluginTemplates() throws Exception {
        ME21 me = new ME21();
        IProject jsp = project("Jsp");
        // The inputs carry a trailing dot in the package, ".java" on the constants name and a
        // backslash in the JSP path. The expected files at com/demo, Consts.java and
        // pages/Start.jsp show that each is normalized.
        me.createNewMEJSPBasicsInProject(jsp, "com.demo.", "Main", "Consts.java", "pages\\Start", "JSP_APP", "DemoBean");
        File dir = jsp.getLocation().toFile();
        assertTrue(read(new File(dir, "java/com/demo/Main.java")).contains("DemoBean bean = (DemoBean) request"));
        assertTrue(read(new File(dir, "java/com/demo/bean/DemoBean.java")).startsWith("package com.demo.bean;"));
        assertTrue(read(new File(dir, "app-root/pages/Start.jsp")).contains("class=\"com.demo.bean.DemoBean\""));
        assertTrue(read(new File(dir, "app-root/WEB-INF/web.xml")).contains("<servlet-class>com.demo.Main</servlet-class>"));
        // Scans the project's .java files for the MI_APPLICATION_NAME constant and returns its
        // value, JSP_APP.
        assertEquals("JSP_APP", ME21.findMEProjectName(dir, new String[] {".java"}, "MI_APPLICATION_NAME"));

        IProject awt = project("Awt");
        me.createNewMEAWTBasicsInProject(awt, "com.demo", "Main", "Consts", "AWT_APP");
        dir = awt.getLocation().toFile();
        assertTrue(read(new File(dir, "java/com/demo/Main.java")).contains("public class Main implements AwtApplication {"));
        assertTrue(read(new File(dir, "app-root/META-INF/MANIFEST.MF")).contains("Main-Class: com.demo.Main"));
        assertTrue(read(new File(dir, "app-root/META-INF/SAP_MANIFEST.MF")).contains("Application-Name: AWT_APP"));

        IProject sync = project("Sync");
        File bo = new File(tmp, "bo.xml");
        write(bo, "<SyncBos/>");
        me.createNewMEJSPSmartSyncProject(sync, "com.demo", bo.getPath(), "Main", "Consts", "SYNC_APP", "BoBean");
        // The package " .com.svc. " loses its spaces and outer dots and becomes com.svc, as the
        // file path and package line checked below show.
        me.createServiceClassInCurrentProject(sync, " .com.svc. ", "Svc", 1);
        dir = sync.getLocation().toFile();
        assertTrue(read(new File(dir, "java/com/demo/Consts.java"))
                .contains("DETAIL_PAGE = \"/app-root/jsp/detail_syncboinstance.jsp\".substring"));
        assertTrue(read(new File(dir, "java/com/demo/dataaccess/TableContentProvider.java")).startsWith("package com.demo.dataaccess;"));
        assertTrue(read(new File(dir, "app-root/jsp/overview_syncbonames.jsp")).contains("<title>SYNC_APP</title>"));
        assertEquals("<SyncBos/>", read(new File(dir, "app-root/bo.xml")));
        assertTrue(new File(dir, "app-root/css/style.css").isFile());
        assertTrue(read(new File(dir, "java/com/svc/Svc.java")).startsWith("package com.svc;\n\nimport"));
        // 23 counts every regular file under tmp across the three projects, bo.xml included.
        // Adding or dropping a template therefore changes this number.
        List<Path> made = Files.walk(tmp.toPath()).filter(Files::isRegularFile).collect(Collectors.toList());
        assertEquals(23, made.size());
        for (Path f : made) {
            // A remaining "${" would mean a template variable was left unfilled.
            assertFalse(read(f.toFile()).contains("${"), f.toString());
        }
    }

    @Test
    void skeletonWithoutPackageIsWrittenToTheDefaultPackage() throws Exception {
        ME21 me = new ME21();
        IProject jsp = project("JspPlain");
        // With an empty package, classes go straight into java/ and carry no package declaration.
        me.createNewMEJSPBasicsInProject(jsp, "", "Main", "Consts", "start", "JSP_APP", "DemoBean");
        File dir = jsp.getLocation().toFile();
        assertTrue(read(new File(dir, "java/Consts.java")).contains("public class Consts {"));
        assertFalse(read(new File(dir, "java/Main.java")).startsWith("package"));

        IProject awt = project("AwtPlain");
        me.createNewMEAWTBasicsInProject(awt, "", "Main", "Consts", "AWT_APP");
        dir = awt.getLocation().toFile();
        assertTrue(read(new File(dir, "java/Consts.java")).contains("public class Consts {"));
        assertFalse(read(new File(dir, "java/Main.java")).startsWith("package"));
    }

    @Test
    void resourceBundlesOfProjectAreFound() throws Exception {
        File project = new ME21().createMIProjectFileAndFolderStructure(tmp.getPath(), "Texts");
        touch(new File(project, "app-root/WEB-INF/classes/com/x/Msg_de.properties"));
        touch(new File(project, "app-root/properties/texts.properties"));
        // Msg_de.properties under WEB-INF/classes yields the single base name classes/com/x/Msg,
        // without locale suffix or extension. The file under app-root/properties is not counted.
        assertEquals(Set.of("classes/com/x/Msg"), new ME21().getResourceBundleNames(project));
        assertTrue(new ME21().hasResourceBundles(project));
    }

    /**
     * Every call other than getLocation returns the project name, so the code under test may call
     * only getLocation and String-returning methods on this project.
     */
    private IProject project(String name) throws IOException {
        File dir = new ME21().createMIProjectFileAndFolderStructure(tmp.getPath(), name);
        return EclipseHostStandIn.proxy(IProject.class, (self, m, args) ->
                m.getName().equals("getLocation") ? new org.eclipse.core.runtime.Path(dir.getPath()) : name);
    }

    @Test
    void onlyServiceProjectsGetTheServiceNature() throws Exception {
        // A one-element array lets the lambda hand the IProjectDescription passed to create back
        // to the test.
        IProjectDescription[] made = new IProjectDescription[1];
        IProject p = EclipseHostStandIn.proxy(IProject.class, (self, m, args) -> {
            if (m.getName().equals("isOpen")) {
                // Throwing on isOpen stops prepareNewProject once create has recorded the
                // description, which is why each call is expected to throw.
                throw new IllegalStateException("created");
            }
            if (m.getName().equals("create")) {
                made[0] = (IProjectDescription) args[0];
            }
            return EclipseHostStandIn.empty(m.getReturnType());
        });
        // The workspace's private root field is replaced by reflection so that project lookups
        // return the proxy above. The finally block restores it for later tests.
        Field root = ResourcesPlugin.getWorkspace().getClass().getDeclaredField("root");
        root.setAccessible(true);
        Object hostRoot = root.get(ResourcesPlugin.getWorkspace());
        root.set(ResourcesPlugin.getWorkspace(), EclipseHostStandIn.proxy(IWorkspaceRoot.class, (self, m, args) ->
                m.getName().equals("getLocation") ? new org.eclipse.core.runtime.Path(tmp.getPath()) : p));
        try {
            for (boolean service : new boolean[] {true, false}) {
                assertThrows(IllegalStateException.class, () -> new Eclipse2IDE().prepareNewProject(
                        new File(tmp, "P"), new String[] {"java"}, new String[] {"classes"}, service));
                // The service nature must appear in the created description exactly when the
                // service flag is true.
                assertEquals(service, Arrays.asList(made[0].getNatureIds()).contains(MIPlugin.getServiceNatureID()));
            }
        } finally {
            root.set(ResourcesPlugin.getWorkspace(), hostRoot);
        }
    }

    @Test
    void zipEntryLeavingTheTargetFolderIsRefused() throws Exception {
        File zip = new File(tmp, "evil.zip");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
            // The entry name "../evil.txt" resolves outside the target folder. Unpacking must
            // throw and must write nothing into tmp.
            put(z, "../evil.txt", "x");
        }
        File target = new File(tmp, "target");
        target.mkdir();
        assertThrows(IOException.class, () -> new ME21().unpackZipArchive(target, zip));
        assertFalse(new File(tmp, "evil.txt").exists());
    }

    @Test
    void includeIsMergedAfterWebAppTag() throws Exception {
        File web = new File(tmp, "web.xml");
        File inc = new File(tmp, "webinc.xml");
        write(web, "<?xml version=\"1.0\"?>\n<web-app>\n  <display-name>d</display-name>\n</web-app>\n");
        write(inc, "  <servlet><servlet-name>jsp1</servlet-name></servlet>\n");
        MergeWebXML.merge(web.getPath(), inc.getPath());
        // The include is inserted right after the line that closes the <web-app> start tag, before
        // existing children. Line separators are normalized because the merge writes the system
        // separator.
        assertEquals("<?xml version=\"1.0\"?>\n<web-app>\n  <servlet><servlet-name>jsp1</servlet-name></servlet>\n"
                + "  <display-name>d</display-name>\n</web-app>\n", read(web).replace(System.lineSeparator(), "\n"));
        // The merge works through web.xml.tmp, which must be removed afterwards.
        assertFalse(new File(tmp, "web.xml.tmp").exists());
    }

    @Test
    void includeIsMergedAfterWebAppTagWithAttributes() throws Exception {
        File web = new File(tmp, "web.xml");
        File inc = new File(tmp, "webinc.xml");
        // Here the start tag spans two lines, and the include must follow the line holding its
        // closing '>'.
        String head = "<?xml version=\"1.0\"?>\n<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\"\n    version=\"2.4\">\n";
        write(web, head + "  <display-name>d</display-name>\n</web-app>\n");
        write(inc, "  <servlet><servlet-name>jsp1</servlet-name></servlet>\n");
        MergeWebXML.merge(web.getPath(), inc.getPath());
        assertEquals(head + "  <servlet><servlet-name>jsp1</servlet-name></servlet>\n"
                + "  <display-name>d</display-name>\n</web-app>\n", read(web).replace(System.lineSeparator(), "\n"));
    }

    @Test
    void templateFillsVarsAndKeepsOnlyHoldingIfs() throws Exception {
        String template = "<t>package <var name=\"pkg\"/>;"
                + "<if name=\"kind\" value=\"jsp\">JSP<if name=\"x\">nested</if></if>"
                + "<if name=\"kind\" value=\"jsp\" not=\"true\">AWT</if>"
                + "<if name=\"missing\">empty</if>.</t>";
        Map<String, String> vars = new HashMap<>();
        vars.put("pkg", "com.demo");
        vars.put("kind", "awt");
        // With kind=awt, the JSP block is dropped, the negated block gives "AWT", and the
        // name-only if on the unset "missing" keeps "empty".
        assertEquals("package com.demo;AWTempty.", Templating.writeTemplateToString(vars,
                new ByteArrayInputStream(template.getBytes(StandardCharsets.UTF_8))));
        vars.put("kind", "jsp");
        vars.put("x", "y");
        // With kind=jsp and x=y, "JSP" is kept, but the nested name-only if on x drops "nested",
        // while "missing" still yields "empty".
        assertEquals("package com.demo;JSPempty.", Templating.writeTemplateToString(vars,
                new ByteArrayInputStream(template.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    void replacementHoldingItsPatternOrEmptyPatternIsReplacedOnce() {
        // The replacement contains the pattern, so rescanning the inserted text would never end.
        // The preemptive 5-second timeout turns such a loop into a failure.
        assertEquals("a;;b;;c", assertTimeoutPreemptively(Duration.ofSeconds(5),
                () -> Strings.replace("a;b;c", ";", ";;")));
        // An empty pattern matches before each character and at the end, so "ab" becomes "xaxbx".
        assertEquals("xaxbx", assertTimeoutPreemptively(Duration.ofSeconds(5),
                () -> Strings.replace("ab", "", "x")));
    }

    @Test
    void profilesAreReadAndWrittenBack() throws Exception {
        File project = new File(tmp, "Portal");
        File dir = new File(project, "private/profiles");
        dir.mkdirs();
        // ServicesReference is a comma list with spaces, and Color.inheritance sets the
        // inheritance of the custom Color attribute.
        write(new File(dir, "default.properties"), "ClassName=com.demo.Main\nServicesReference=svc.a, svc.b\n"
                + "Title.value=Demo\nColor=red\nColor.inheritance=final\n");
        write(new File(dir, "other.properties"), "ComponentType=servlet\nClassName=com.demo.Other\n");

        Profiles profiles = new Profiles(project, dir.listFiles());
        assertEquals(2, profiles.getProfilesCount());
        AbstractProfile other = profiles.getProfileByName("other");
        // The lower-case "servlet" is read back as "Servlet". A profile with no ComponentType,
        // like default, reports IPortalComponent.
        assertEquals("Servlet", other.getComponentType());
        assertEquals("com.demo.Other", other.getClassName());
        AbstractProfile def = profiles.getProfileByName("default");
        assertEquals("IPortalComponent", def.getComponentType());
        assertEquals("Demo", def.getTitle());
        assertEquals(Set.of("svc.a", "svc.b"), profiles.getReferencedServices());
        // Adding a profile under an existing name must throw.
        assertThrows(Exception.class, () -> profiles.addProfile("other"));

        profiles.addProfile("extra").setClassName("com.demo.Extra");
        assertTrue(profiles.removeProfile("other"));
        def.setTitle("Changed");
        // Saving writes the added and changed profiles and deletes the file of the removed one.
        profiles.doSave();

        assertFalse(new File(dir, "other.properties").exists());
        Profiles reread = new Profiles(project, dir.listFiles());
        // The reread names are default and extra, in this order.
        assertEquals(List.of("default", "extra"), List.of(reread.getProfiles().stream()
                .map(p -> ((AbstractProfile) p).getName()).toArray()));
        assertEquals("com.demo.Extra", reread.getProfileByName("extra").getClassName());
        AbstractProfile def2 = reread.getProfileByName("default");
        assertEquals("Changed", def2.getTitle());
        assertEquals(Set.of("svc.a", "svc.b"), reread.getReferencedServices());
        AbstractCustomProfileAttribute color = null;
        for (Object o : def2.getCustomAttributes()) {
            if (((AbstractCustomProfileAttribute) o).getName().equals("Color")) {
                color = (AbstractCustomProfileAttribute) o;
            }
        }
        assertNotNull(color);
        assertEquals("red", color.getValue());
        // The custom attribute keeps both its value and its "final" inheritance through the save.
        assertEquals("final", color.getInheritance());
        assertNull(reread.getProfileByName("other"));
    }

    private static void put(ZipOutputStream z, String name, String content) throws IOException {
        z.putNextEntry(new ZipEntry(name));
        z.write(content.getBytes(StandardCharsets.UTF_8));
        z.closeEntry();
    }

    /**
     * Creates missing parent folders. createNewFile leaves an existing file unchanged.
     */
    private static File touch(File f) throws IOException {
        f.getParentFile().mkdirs();
        f.createNewFile();
        return f;
    }

    private static void write(File f, String s) throws IOException {
        Files.write(f.toPath(), s.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
