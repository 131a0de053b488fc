package com.sap.ip.mmr.bi.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.whm.InfoArea;
import com.sap.ip.mmr.BiMetamodelJobsTest;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.MmrMetamodelJobsTest;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.applications.CreateHierarchy;
import com.sap.ip.mmr.bi.repository.tools.SynchronizeWorkspaces;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * SynchronizeWorkspaces reads the BI objects of the backend system over the RFC connector
 * (JcoRemoteProcessor, RSO_MMR_RPC) and writes them into the workspace "sync" of the temporary
 * folder. The backend is the stand-in local.mmr.backend.BiRepositoryBackend, given two InfoAreas, one
 * depending on the other. The tool runs as on the command line, in a JVM of its own.
 */
class SynchronizeWorkspacesJobTest {

    static final String LOGON = "User=MMR,Password=secret,Language=EN,GroupName=PUBLIC,SystemClient=000,SystemMessageServer=127.0.0.1";

    static final String DEPENDS_ON = "A8A4E8D7-EF41-4722-2426-9347FF36";

    @TempDir
    Path root;

    String synchronize(Path backend, Path tmp) throws Exception {
        return MmrMetamodelJobsTest.java("-Djava.io.tmpdir=" + tmp, "-Djco.backend=local.mmr.backend.BiRepositoryBackend",
                "-Dmmr.backend.dir=" + backend, "-cp", System.getProperty("java.class.path"),
                SynchronizeWorkspaces.class.getName(), LOGON);
    }

    static void infoArea(StringBuilder objects, String name, String text, String changed) {
        objects.append("AREA\t").append(name).append("\tA\t$mofQualifiedName$\tbi.whm.InfoArea\n");
        objects.append("AREA\t").append(name).append("\tA\ttextLong\t").append(text).append('\n');
        objects.append("AREA\t").append(name).append("\tA\tlastChangeAt\t").append(changed).append('\n');
    }

    /** Instance files of the workspace by the qualified names of their instances. */
    static Map<String, String> instances(Path workspace) throws Exception {
        Map<String, String> map = new TreeMap<>();
        try (Stream<Path> files = Files.list(workspace.resolve("MMR"))) {
            for (Path f : (Iterable<Path>) files::iterator) {
                if (f.toString().endsWith("_I.xml")) {
                    String xml = Files.readString(f);
                    int i = xml.indexOf("___qualifiedName='");
                    map.put(xml.substring(i + 18, xml.indexOf('\'', i + 18)), xml);
                }
            }
        }
        return map;
    }

    /** The backend's InfoAreas ZSALES and ZEUROPE, ZEUROPE depending on ZSALES. */
    Path backend() throws Exception {
        Path backend = Files.createDirectories(root.resolve("backend"));
        StringBuilder objects = new StringBuilder();
        infoArea(objects, "ZSALES", "Sales", "20260101120000");
        infoArea(objects, "ZEUROPE", "Sales Europe", "20260102120000");
        Files.writeString(backend.resolve("objects.txt"), objects);
        // the link from ZSALES (first end) to ZEUROPE, seen from ZEUROPE
        Files.writeString(backend.resolve("assoc.txt"), "AREA\tZEUROPE\tA\t" + DEPENDS_ON + "\tAREA\tZSALES\tA\t\n");
        return backend;
    }

    @Test
    void backendObjectsIntoTheWorkspace() throws Exception {
        Path backend = backend();
        Path tmp = Files.createDirectories(root.resolve("tmp"));

        String log = synchronize(backend, tmp);

        Path ws = tmp.resolve("sync");
        Map<String, String> instances = instances(ws);
        String sales = instances.get("InfoArea.ZSALES.Active");
        String europe = instances.get("InfoArea.ZEUROPE.Active");
        assertTrue(sales != null && europe != null, log + instances.keySet());
        assertTrue(sales.contains("<bi.whm.InfoArea ") && sales.contains("textLong='Sales'"), sales);
        assertTrue(europe.contains("lastChangeAt='20260102120000'") && europe.contains("techname='ZEUROPE'"), europe);
        // the link ZEUROPE depends on ZSALES
        String salesId = sales.substring(sales.indexOf("xmi.id='") + 8, sales.indexOf('\'', sales.indexOf("xmi.id='") + 8));
        String europeId = europe.substring(europe.indexOf("xmi.id='") + 8, europe.indexOf('\'', europe.indexOf("xmi.id='") + 8));
        String links = Files.readString(ws.resolve("MMR/" + europeId + "_A.xml"));
        assertTrue(links.contains("mofid=\"" + salesId + "\" asc=\"" + DEPENDS_ON + "\""), links);
        // the progress of the run, kept as progress monitor of the reports model
        assertTrue(instances.keySet().stream().anyMatch(n -> n.startsWith("com.sap.ip.mmr.applications.SynchronizeWorkspaces.")));

        // a second run updates what changed in the backend since (mode update) and adds what is new
        StringBuilder objects = new StringBuilder();
        infoArea(objects, "ZSALES", "Sales and Distribution", "20260201120000");
        infoArea(objects, "ZEUROPE", "Changed without a new time stamp", "20260102120000");
        infoArea(objects, "ZASIA", "Sales Asia", "20260201120000");
        Files.writeString(backend.resolve("objects.txt"), objects);

        synchronize(backend, tmp);

        instances = instances(ws);
        assertTrue(instances.get("InfoArea.ZSALES.Active").contains("textLong='Sales and Distribution'"));
        assertEquals(europe.replaceAll("timestamp='[^']*'", ""),
                instances.get("InfoArea.ZEUROPE.Active").replaceAll("timestamp='[^']*'", ""));
        assertTrue(instances.get("InfoArea.ZASIA.Active").contains("textLong='Sales Asia'"));
    }

    @Test
    void aProductiveObjectStatusOfTheBackendIsSynchronizedAsProductive() throws Exception {
        Path backend = backend();
        Files.writeString(backend.resolve("objects.txt"), "AREA\tZSALES\tA\tobjectStatus\tPRO\n", java.nio.file.StandardOpenOption.APPEND);
        Path tmp = Files.createDirectories(root.resolve("tmp"));
        String log = synchronize(backend, tmp);

        String sales = instances(tmp.resolve("sync")).get("InfoArea.ZSALES.Active");
        assertTrue(sales != null && sales.contains("objectStatus='Productive'"), log + sales);
    }

    @Test
    void infoAreaHierarchyOfTheSynchronizedWorkspace() throws Exception {
        Path tmp = Files.createDirectories(root.resolve("tmp"));
        synchronize(backend(), tmp);
        Path out = Files.createDirectories(root.resolve("out"));

        String tree = MmrMetamodelJobsTest.run(CreateHierarchy.class, "-workspace=" + tmp.resolve("sync"), "-type=infoarea");
        MmrMetamodelJobsTest.run(CreateHierarchy.class, "-workspace=" + tmp.resolve("sync"), "-type=infoarea", "-output=" + out);

        // an InfoArea hangs under the InfoAreas it depends on, here the top one not in the tree
        assertTrue(tree.contains("root::root 'root'\n   bi.whm.InfoArea::ZEUROPE 'Sales Europe'"), tree);
        String xml = Files.readString(out.resolve("hierarchy.xml"));
        assertTrue(xml.contains("<string>ZEUROPE</string>") && xml.contains("<string>infoarea.gif</string>"), xml);
        // the InfoAreas are read back whole: the CWM visibility is the enumeration literal
        assertFalse(tree.contains("Exception"), tree);
        IConnection cx = BiMetamodelJobsTest.open(BiMetamodelJobsTest.workspace(tmp.resolve("sync")));
        Collection areas = cx.query(InfoArea.QUALIFIED_NAME_MOF, null, false, false);
        assertEquals(2, areas.size());
        for (Object area : areas) {
            assertSame(VisibilityKindEnum.VK_PUBLIC, ((InfoArea) area).getVisibility());
        }
        cx.close();
        MmrMetamodelJobsTest.forget(tmp.resolve("sync"));
    }

    /**
     * Reads the InfoAreas of the backend args[0] gives the logon of, with their links, and prints
     * the links the converter sends back for each.
     */
    public static class SendingProgram {
        public static void main(String[] args) throws Exception {
            IWorkspace w = WorkspaceFactory.createWorkspaceJco("BI");
            for (String p : args[0].split(",")) {
                w.getProperties().put(p.split("=")[0], p.split("=")[1]);
            }
            BiPersistence biPc = new BiPersistence(RepositoryServer.getRepositoryServer(), w);
            RepositoryServer.getRepositoryServer().registerPersistenceComponent(biPc);
            RepositoryServer.getRepositoryServer().registerWorkspace(w);
            ConnectionSpec cxs = new ConnectionSpec();
            cxs.getWorkspaces().add(w);
            IConnection cx = BiMetamodelJobsTest.open(cxs);
            for (Object o : cx.query(InfoArea.QUALIFIED_NAME_MOF, null, false, false)) {
                InfoArea area = (InfoArea) o;
                area.getDependsOn();
                List<ObjectResponse> sent = new ArrayList<>();
                biPc.getConverter().toRequest(List.of(area), sent, null);
                for (ObjectAssociation a : sent.get(0).getAssociations()) {
                    System.out.println(area.getTechname() + " sends " + a.getAssocId() + (a.isForward() ? " forward" : " backward"));
                }
            }
            cx.close();
        }
    }

    @Test
    void aLinkReadFromTheBackendIsSentBackInItsDirection() throws Exception {
        String out = MmrMetamodelJobsTest.java("-Djco.backend=local.mmr.backend.BiRepositoryBackend", "-Dmmr.backend.dir=" + backend(),
                "-cp", System.getProperty("java.class.path"), SendingProgram.class.getName(), LOGON);
        // ZEUROPE is the second end of the link, as the backend has it
        assertTrue(out.contains("ZEUROPE sends " + DEPENDS_ON + " backward"), out);
    }
}
