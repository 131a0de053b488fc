/*
 * Exercises the BI metamodel on a directory workspace. Four linked objects are created in one
 * transaction and then read back in several ways: through a second connection, an XMI export and
 * import, a trace replay, and the hierarchy and display tools. workspace and open are the shared
 * setup, and the other test class reuses them. workspace registers a directory with the repository
 * server, and open gets a connection with the two package factories built on it. Each test closes
 * its connections and then calls MmrMetamodelJobsTest.forget with the same directory. Tools run in
 * a JVM of their own through MmrMetamodelJobsTest.run, so they only see what was committed to
 * disk.
 */
package com.sap.ip.mmr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.BiPackage;
import com.sap.ip.bi.bex.Structure;
import com.sap.ip.bi.core.Characteristic;
import com.sap.ip.bi.core.TimeCharacteristic;
import com.sap.ip.bi.olap.InfoCube;
import com.sap.ip.bi.whm.Application;
import com.sap.ip.bi.whm.InfoArea;
import com.sap.ip.mmr.applications.HierarchyBI;
import com.sap.ip.mmr.applications.HierarchyBIApplicationComponent;
import com.sap.ip.mmr.applications.XMIExchangeBI;
import com.sap.ip.mmr.bridge.ModelHierarchy;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.ip.mmr.tools.DisplayMetadataBI;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

import javax.jmi.model.ModelElement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The generated BI metamodel (016_bi interfaces, 018_bi implementation) on the metamodel
 * repository, registered by its package factories (com.sap.ip.PackageFactory,
 * org.omg.cwm.PackageFactory).
 */
public class BiMetamodelJobsTest {

    /**
     * JUnit supplies a fresh directory for each test instance, so every test can use the same
     * subfolder name "ws" without clashing with another test.
     */
    @TempDir
    Path root;

    /** A connection on the workspace with the BI metamodel registered, as the BI applications open it. */
    public static IConnection open(ConnectionSpec cxs) {
        // Both factories are built only for their effect on cx, and the instances are not kept.
        // Whatever they register therefore happens in their constructors, and it must be done
        // before any BI package is selected on the connection.
        IConnection cx = ConnectionFactory.getConnectionFactory().getConnection(cxs);
        new org.omg.cwm.PackageFactory(cx);
        new com.sap.ip.PackageFactory(cx);
        return cx;
    }

    /**
     * Both arguments of the workspace are the same directory. The server registration has to be
     * undone with MmrMetamodelJobsTest.forget on the same path, which builds an equal workspace
     * from it.
     */
    public static ConnectionSpec workspace(Path dir) {
        ConnectionSpec cxs = new ConnectionSpec();
        IWorkspace ws = WorkspaceFactory.createWorkspaceDirectoryOrJar(dir.toString(), dir.toString());
        cxs.getWorkspaces().add(ws);
        RepositoryServer.getRepositoryServer().registerWorkspace(ws);
        return cxs;
    }

    /** The objects: an info area with a characteristic, a cube with a time characteristic. */
    static void createObjects(IConnection cx) {
        // All four objects and their two links are made inside one begin/commit pair, so a reader
        // on another connection sees either all of them or none. The caller still owns cx and must
        // close it.
        LocalTransaction lt = cx.getLocalTransaction();
        lt.begin();
        BiPackage bi = (BiPackage) cx.selectRefPackage(BiPackage.QUALIFIED_NAME_MOF);
        InfoArea area = bi.getWhm().getInfoArea().createInfoArea();
        area.setName("ZAREA");
        area.setTechname("ZAREA");
        Characteristic color = bi.getCore().getCharacteristic().createCharacteristic();
        color.setName("ZCOLOR");
        color.setTechname("ZCOLOR");
        color.setInfoArea(area);
        InfoCube cube = bi.getOlap().getInfoCube().createInfoCube();
        cube.setName("ZCUBE");
        cube.setTechname("ZCUBE");
        TimeCharacteristic month = bi.getCore().getTimeCharacteristic().createTimeCharacteristic();
        month.setName("0CALMONTH");
        month.setTechname("0CALMONTH");
        // The association takes the time characteristic first and the cube second. This link is
        // what getPartitioningTimeCharacteristic and the association query read back in the tests.
        bi.getOlap().getInfoCubeTimeCharacteristic().add(month, cube);
        lt.commit();
    }

    /**
     * Each element is cast to the BI core Object to read its name, so the collection may hold only
     * BI objects. The list keeps the query's order, which lets single-element results be compared
     * with List.of.
     */
    private static List names(Collection objects) {
        List names = new ArrayList();
        for (Object o : objects) {
            names.add(((com.sap.ip.bi.core.Object) o).getName());
        }
        return names;
    }

    @Test
    void biObjectsCreatedThroughTheirClassProxiesAreReadBackWithTheirLinks() throws Exception {
        Path dir = Files.createDirectories(root.resolve("ws"));
        ConnectionSpec cxs = workspace(dir);
        // The first connection is closed before a second one opens on the same spec, so the
        // assertions below read through a connection that did not create the objects.
        IConnection cx = open(cxs);
        createObjects(cx);
        cx.close();

        IConnection cx2 = open(cxs);
        Collection cubes = cx2.query(InfoCube.QUALIFIED_NAME_MOF, null, false, false);
        assertEquals(List.of("ZCUBE"), names(cubes));
        InfoCube cube = (InfoCube) cubes.iterator().next();
        // an association queried by its end before any other call on it
        javax.jmi.reflect.RefAssociation times = ((BiPackage) cx2.selectRefPackage(BiPackage.QUALIFIED_NAME_MOF)).getOlap().getInfoCubeTimeCharacteristic();
        // The association end is looked up by its name "infoCube" on the association's metaobject.
        // refQuery with that end and the cube returns the objects at the other end, here the one
        // time characteristic.
        ModelElement cubeEnd = ((javax.jmi.model.Association) times.refMetaObject()).lookupElement("infoCube");
        assertEquals(List.of("0CALMONTH"), names(times.refQuery(cubeEnd, cube)));
        assertEquals(List.of("0CALMONTH"), names(cube.getPartitioningTimeCharacteristic()));
        Characteristic color = (Characteristic) cx2.query(Characteristic.QUALIFIED_NAME_MOF, null, false, false).iterator().next();
        assertEquals("ZAREA", color.getInfoArea().getName());
        assertEquals("ZCOLOR", color.refGetValue("techname"));
        // the meta object is the registered metaclass, with the attributes it inherits from CWM
        ModelElement meta = (ModelElement) color.refMetaObject();
        // The qualified name runs from the outermost package to the class: bi, then core, then
        // Characteristic.
        assertEquals(List.of("bi", "core", "Characteristic"), meta.getQualifiedName());
        // getAllContent also walks the inherited content, so finding "name" shows that the
        // attribute comes from a supertype of the metaclass.
        assertTrue(com.sap.ip.mmr.foundation.Utilities.getUtilities().getAllContent((javax.jmi.model.MofClass) meta)
                .stream().anyMatch(e -> "name".equals(((ModelElement) e).getName())));
        // a CWM class whose interface only inherits the qualified name constant of its supertype
        // (BooleanExpression of Expression) is a metaclass of its own
        javax.jmi.model.MofClass veto = (javax.jmi.model.MofClass) cx2.resolveQualifiedName(com.sap.ip.bi.sobi.modelfactory.expressions.VetoExecution.QUALIFIED_NAME_MOF);
        // The class is resolved from its own qualified name constant. The test then checks that
        // its first supertype is BooleanExpression, not the class whose constant it inherits.
        assertEquals(List.of("ObjectModel", "Core", "BooleanExpression"), ((ModelElement) veto.getSupertypes().get(0)).getQualifiedName());
        cx2.close();
        MmrMetamodelJobsTest.forget(dir);
    }

    @Test
    void anObjectWithShortAndLongTextIsDeleted() throws Exception {
        Path dir = Files.createDirectories(root.resolve("ws"));
        IConnection cx = open(workspace(dir));
        createObjects(cx);
        LocalTransaction lt = cx.getLocalTransaction();
        lt.begin();
        // The short and long texts are set and the object is deleted within one transaction, so
        // the delete has to take away texts that were never committed.
        Characteristic color = (Characteristic) cx.query(Characteristic.QUALIFIED_NAME_MOF, null, false, false).iterator().next();
        color.setTextShort("Color");
        color.setTextLong("Color of the product");
        color.refDelete();
        lt.commit();
        // After the commit the query must come back empty, which the assertion checks as an empty
        // name list.
        assertEquals(List.of(), names(cx.query(Characteristic.QUALIFIED_NAME_MOF, null, false, false)));
        cx.close();
        MmrMetamodelJobsTest.forget(dir);
    }

    @Test
    void aStructureGivesItsOriginalTextsInALanguageWithoutTexts() throws Exception {
        Path dir = Files.createDirectories(root.resolve("ws"));
        ConnectionSpec cxs = workspace(dir);
        // The texts are written while the locale is English, so English holds the original texts.
        cxs.setLocale(java.util.Locale.ENGLISH);
        IConnection cx = open(cxs);
        LocalTransaction lt = cx.getLocalTransaction();
        lt.begin();
        Structure s = ((BiPackage) cx.selectRefPackage(BiPackage.QUALIFIED_NAME_MOF)).getBex().getStructure().createStructure();
        s.setTextShort("Sales");
        s.setTextLong("Sales by region");
        lt.commit();
        // no German or French texts: the original ones, each read first in its language
        cx.getConnectionSpec().setLocale(java.util.Locale.GERMAN);
        // Each getter is called right after its own locale switch: the long text under German and
        // the short text under French. The values are captured before the close, and the assertion
        // runs after it.
        String textLong = s.getTextLong();
        cx.getConnectionSpec().setLocale(java.util.Locale.FRENCH);
        List texts = java.util.Arrays.asList(textLong, s.getTextShort());
        cx.close();
        MmrMetamodelJobsTest.forget(dir);
        assertEquals(List.of("Sales by region", "Sales"), texts);
    }

    /** A program on the generated BI classes: the objects of createObjects in the workspace args[0]. */
    public static class BiProgram {
        /**
         * This main class is started in a child JVM by traceAndReplay, with args[0] as the
         * workspace directory. It writes the same objects as createObjects.
         */
        public static void main(String[] args) throws Exception {
            IConnection cx = open(workspace(Path.of(args[0])));
            createObjects(cx);
            cx.close();
        }
    }

    @Test
    void traceReplayOfAProgramOnTheGeneratedClassesWritesItsObjectsAgain() throws Exception {
        Path dir = Files.createDirectories(root.resolve("ws"));
        // traceAndReplay runs BiProgram with tracing, empties the workspace and replays the trace.
        // This test then checks that the replayed files hold the cube.
        MmrMetamodelJobsTest.traceAndReplay(dir, System.getProperty("java.class.path"), BiProgram.class.getName(), dir.toString());
        IConnection cx = open(workspace(dir));
        assertEquals(List.of("ZCUBE"), names(cx.query(InfoCube.QUALIFIED_NAME_MOF, null, false, false)));
        cx.close();
        MmrMetamodelJobsTest.forget(dir);
    }

    @Test
    void xmiExchangeBIImportsTheExportedObjects() throws Exception {
        Path dir = Files.createDirectories(root.resolve("ws"));
        IConnection cx = open(workspace(dir));
        createObjects(cx);
        Path xmi = root.resolve("bi.xmi");
        try (OutputStream out = Files.newOutputStream(xmi)) {
            // The whole BI package extent is written as XMI 1.2, so all four objects and their
            // links end up in the file.
            cx.write(out, cx.selectRefPackage(BiPackage.QUALIFIED_NAME_MOF), "1.2");
        }
        cx.close();
        MmrMetamodelJobsTest.forget(dir);

        // The tool runs in its own JVM on the exported file. Each object must print on a line
        // followed by a line that starts with "   A ", which the assertion checks as an attribute
        // line.
        String out = MmrMetamodelJobsTest.run(XMIExchangeBI.class, "-path=" + xmi);
        assertTrue(out.contains("4 model elements found."), out);
        for (String object : List.of("bi.whm.InfoArea::ZAREA", "bi.core.Characteristic::ZCOLOR",
                "bi.olap.InfoCube::ZCUBE", "bi.core.TimeCharacteristic::0CALMONTH")) {
            assertTrue(out.contains(object + System.lineSeparator() + "   A "), object + " in " + out);
        }
        assertTrue(out.contains("   A techname = ZCOLOR"), out);
        // the metaclasses list their attributes in the order of the create methods, so each
        // object is created with its values at once
        assertFalse(out.contains("Exception"), out);

        // the links come along: the same import into an empty connection
        IConnection cx2 = open(new ConnectionSpec());
        // The second connection has an empty spec with no workspace, so everything it holds comes
        // from the import.
        Collection read;
        try (InputStream in = Files.newInputStream(xmi)) {
            read = cx2.read(in, null, cx2.selectRefPackage(BiPackage.QUALIFIED_NAME_MOF));
        }
        assertEquals(4, read.size());
        Characteristic color = null;
        InfoCube cube = null;
        // The time characteristic is tested first and skipped. If it is also a Characteristic,
        // this keeps it from being taken as color.
        for (Object o : read) {
            if (o instanceof TimeCharacteristic) {
                continue;
            } else if (o instanceof Characteristic) {
                color = (Characteristic) o;
            } else if (o instanceof InfoCube) {
                cube = (InfoCube) o;
            }
        }
        assertEquals("ZCOLOR", color.getTechname());
        assertEquals("ZAREA", color.getInfoArea().getName());
        assertEquals(List.of("0CALMONTH"), names(cube.getPartitioningTimeCharacteristic()));
        cx2.close();
    }

    @Test
    void objectsWrittenAsXmiCollectionKeepTheLinkBetweenThem() throws Exception {
        Path dir = Files.createDirectories(root.resolve("ws"));
        IConnection cx = open(workspace(dir));
        createObjects(cx);
        // the cube and its time characteristic, not the characteristic linked to the info area
        Collection objects = new ArrayList(cx.query(InfoCube.QUALIFIED_NAME_MOF, null, false, false));
        objects.addAll(cx.query(TimeCharacteristic.QUALIFIED_NAME_MOF, null, false, false));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        cx.write(out, objects, "1.2");
        cx.close();
        MmrMetamodelJobsTest.forget(dir);

        IConnection cx2 = open(new ConnectionSpec());
        // read takes no source name and reads into the BI package of the empty connection.
        Collection read = cx2.read(new java.io.ByteArrayInputStream(out.toByteArray()), null, cx2.selectRefPackage(BiPackage.QUALIFIED_NAME_MOF));
        InfoCube cube = null;
        for (Object o : read) {
            if (o instanceof InfoCube) {
                cube = (InfoCube) o;
            }
        }
        assertEquals(List.of("0CALMONTH"), names(cube.getPartitioningTimeCharacteristic()), out.toString());
        cx2.close();
    }

    @Test
    void anApplicationHierarchyHangsAnObjectUnderTheApplicationItIsDisplayedIn() throws Exception {
        Path dir = Files.createDirectories(root.resolve("ws"));
        IConnection cx = open(workspace(dir));
        LocalTransaction lt = cx.getLocalTransaction();
        lt.begin();
        BiPackage bi = (BiPackage) cx.selectRefPackage(BiPackage.QUALIFIED_NAME_MOF);
        // top is the application that app depends on. The hierarchy must not choose it as the
        // cube's parent.
        Application top = bi.getWhm().getApplication().createApplication();
        // an application and a cube whose hash order visits the cube first
        Application app;
        // Each pass creates a new app and cube and checks their iteration order in a HashSet
        // together with top. The pair is kept once the cube comes first, and otherwise it is
        // deleted and the pass repeats. The number of passes depends on the hash values.
        InfoCube cube;
        while (true) {
            app = bi.getWhm().getApplication().createApplication();
            cube = bi.getOlap().getInfoCube().createInfoCube();
            List hashOrder = new ArrayList(new HashSet(List.of(top, app, cube)));
            if (hashOrder.indexOf(cube) < hashOrder.indexOf(app)) {
                break;
            }
            app.refDelete();
            cube.refDelete();
        }
        top.setTechname("ZTOP");
        app.setTechname("ZAPP");
        cube.setTechname("ZCUBE");
        app.getDependsOn().add(top);
        // The cube both depends on app and is displayed in it. Together with the hash order above,
        // this means the hierarchy meets the cube before its application.
        cube.getDependsOn().add(app);
        cube.getDisplayedIn().add(app);
        lt.commit();

        // The hierarchy is read into memory while the connection is still open. The assertion
        // after close only walks that in-memory tree.
        HierarchyBI hierarchy = new HierarchyBIApplicationComponent(cx.getRepository());
        hierarchy.readFromRepository();
        cx.close();
        MmrMetamodelJobsTest.forget(dir);
        // The cube is found by its MOF id, and its parent must be ZAPP, the application it is
        // displayed in.
        assertEquals("ZAPP", hierarchy.getRoot().findByMofId(cube.refMofId()).getParent().getName());
    }

    @Test
    void modelHierarchyAndDisplayMetadataBIListTheWorkspaceObjects() throws Exception {
        Path dir = Files.createDirectories(root.resolve("ws"));
        IConnection cx = open(workspace(dir));
        createObjects(cx);
        // a second InfoArea, used by the first
        LocalTransaction lt = cx.getLocalTransaction();
        // sub is created and linked as used by the area from createObjects, in a second
        // transaction on the same connection.
        lt.begin();
        Object area = cx.query(InfoArea.QUALIFIED_NAME_MOF, null, false, false).iterator().next();
        InfoArea sub = ((BiPackage) cx.selectRefPackage(BiPackage.QUALIFIED_NAME_MOF)).getWhm().getInfoArea().createInfoArea();
        sub.setName("ZSUB");
        sub.setTechname("ZSUB");
        sub.getUsedBy().add(area);
        lt.commit();
        cx.close();
        MmrMetamodelJobsTest.forget(dir);

        // the InfoArea forest: the used one hangs under its user
        String tree = MmrMetamodelJobsTest.run(ModelHierarchy.class, dir.toString());
        // In multiline mode the pattern needs a line starting with the ZAREA entry, directly
        // followed by a line indented by two spaces with the ZSUB entry. That is the child
        // placement.
        assertTrue(Pattern.compile("(?m)^bi\\.whm\\.InfoArea::ZAREA\\..*\\R  bi\\.whm\\.InfoArea::ZSUB\\.").matcher(tree).find(), tree);

        // DisplayMetadataBI lists the objects of a type in the workspaces on its class path
        Path jar = MmrMetamodelJobsTest.jar(dir, root.resolve("bi.jar"));
        // DisplayMetadataBI finds its workspace as a jar on the class path, so the folder is
        // packed first. Two InfoAreas are expected: ZAREA and ZSUB.
        String listed = MmrMetamodelJobsTest.java("-cp", System.getProperty("java.class.path") + File.pathSeparator + jar,
                DisplayMetadataBI.class.getName(), "-type=bi.whm.InfoArea");
        assertTrue(listed.contains("Found this number of objects: 2") && listed.contains("bi.whm.InfoArea::ZSUB."), listed);
    }
}
