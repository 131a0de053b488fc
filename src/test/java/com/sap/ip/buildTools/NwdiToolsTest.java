/*
 * Runs the component mapping and packaging mains on a hand-written map.xml and jmap.xml in the
 * temporary folder. NWDIMapper and JMacMapper each resolve a path from their map, and ${root} is
 * supplied through -p root=dir. ExposeDCs then copies a public part into DEST and writes a tc.dc
 * archive. SCAPackager packs a software component archive from a build folder. The files written
 * under nwdi/ must follow the path the mapper reports, because ExposeDCs looks for the component
 * there.
 */
package com.sap.ip.buildTools;

import static com.sap.ip.buildTools.BuildToolsTest.run;
import static com.sap.ip.buildTools.BuildToolsTest.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The component infrastructure mains with a made map.xml.
 */
public class NwdiToolsTest {

    @TempDir
    File dir;

    @Test
    void mapAndExposeComponents() throws Exception {
        // Release dev has only the * layer here; the NWDIMapper calls pass no layer or release and
        // still resolve the BASELIBS path.
        write(new File(dir, "map.xml"), "<NWDItoJapro><release name=\"dev\"><layer name=\"*\">"
                + "<softwarecomponent name=\"BASELIBS\" path=\"${root}/nwdi\"/></layer></release></NWDItoJapro>");
        write(new File(dir, "jmap.xml"), "<JMactoJapro><release name=\"dev\"><layer name=\"DEFAULT\">"
                + "<area name=\"BASELIBS\" path=\"${root}/jmac\" release=\"\"/></layer></release></JMactoJapro>");
        // Passed with -p, so ${root} in the map paths becomes the temporary folder.
        String root = "root=" + dir;
        // positional arguments from the end: public part, DC, software component, layer, release
        assertEquals(dir + "/nwdi/BASELIBS/DCs/sap.com/tc/x/_comp/gen/default/public/api\n",
                run(dir, null, "com.sap.ip.buildTools.nwdi.NWDIMapper", "-m", "map.xml", "-p", root, "api", "tc/x", "BASELIBS"));
        // JMacMapper gets all five positional arguments: public part public, component comp, area
        // BASELIBS, layer DEFAULT and release dev.
        assertEquals(dir + "/jmac/comp/dev/gen/dbg/java/packaged/public\n",
                run(dir, null, "com.sap.ip.buildTools.nwdi.JMacMapper", "-m", "jmap.xml", "-p", root, "public", "comp", "BASELIBS", "DEFAULT", "dev"));
        // Without -p the root property is not set, so the tool reports it instead of printing a
        // path.
        assertTrue(run(dir, null, "com.sap.ip.buildTools.nwdi.NWDIMapper", "-m", "map.xml", "api", "tc", "BASELIBS")
                .contains("undefined property root"));

        String comp = "nwdi/BASELIBS/DCs/sap.com/tc/_comp/";
        // The api.pp public part definition declares the purpose compilation, which ExposeDCs
        // prints in its progress line.
        write(new File(dir, comp + "def/api.pp"), "<pp><purpose>compilation</purpose></pp>");
        write(new File(dir, comp + "gen/default/public/api/lib/a.jar"), "x");
        String out = run(dir, null, "com.sap.ip.buildTools.nwdi.ExposeDCs", "-m", "map.xml", "-p", root, "-d", "DEST", "tc", "BASELIBS");
        assertTrue(out.contains("exposing public part api (compilation)"), out);
        assertTrue(new File(dir, "DEST/public/tc/a.jar").isFile());
        java.util.List<String> names = new java.util.ArrayList<>();
        // tc.dc is a zip archive; its entries must include the dcref that ties DC tc to the top
        // level DCs of BASELIBS.
        try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(new File(dir, "DEST/public/tc/tc.dc"))) {
            z.stream().forEach(e -> names.add(e.getName()));
        }
        assertTrue(names.contains("SCs/sap.com/BASELIBS/_comp/TopLevelDCs/sap.com tc.dcref"), names.toString());

        // software component archive of the top level DCs of BASELIBS
        write(new File(dir, "b/SCs/sap.com/BASELIBS/_comp/TopLevelDCs/sap.com tc.dcref"), "");
        write(new File(dir, "b/DCs/sap.com/tc/_comp/tc.dc"), "x");
        String sca = run(dir, null, "com.sap.ip.buildTools.nwdi.SCAPackager", "-v", "-b", "b", "-r", "r");
        assertTrue(sca.contains("found SC BASELIBS(sap.com)") && sca.contains("zipping b/DCs/sap.com/tc/_comp"), sca);
        // Exactly one archive must be written for BASELIBS.
        assertEquals(1, new File(dir, "r/sap.com/BASELIBS/BUILDARCHIVES").list().length);
    }
}
