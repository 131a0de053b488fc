/*
 * Generates the analytical model once into a temporary workspace, then runs the CreateGraphic tool
 * against it with different bridges and checks both of its outputs: the graph XML in jnet.xml and
 * the drawn image in jnet.png. All tests read the same static workspace, so the @BeforeAll
 * generation must finish before any of them runs. Each test writes into its own folder under the
 * same root. boxPixels links the image checks to the class-box fill colour: a class diagram must
 * contain it, and the package tree must not.
 */
package com.sap.ip.mmr.applications;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.sap.ip.mmr.MmrMetamodelJobsTest.run;

import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.generate.metamodel.GeneratorMetamodelAM;
import com.sap.ip.mmr.graphics.Graphic;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * CreateGraphic on the analytical model's workspace: the graphic bridge named by -type writes the
 * graph XML, the renderer draws it into jnet.png. The tool runs as on the command line, in a JVM of
 * its own.
 */
class CreateGraphicJobTest {

    @TempDir
    static Path root;

    static Path workspace;

    @BeforeAll
    static void analyticalModel() throws Exception {
        // Tests only read the generated workspace and write their output elsewhere, so the order
        // in which they run does not matter.
        workspace = Files.createDirectories(root.resolve("am"));
        run(GeneratorMetamodelAM.class, "-dstpath=" + workspace);
    }

    /** Counts the pixels of the class boxes' fill colour (the type repository's MMR_TR_CLASS_Class). */
    static int boxPixels(BufferedImage image) {
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // The mask drops the alpha byte so only RGB is compared, and the match must be
                // exact, so edge pixels of a slightly different shade are not counted.
                if ((image.getRGB(x, y) & 0xffffff) == 0xffffdc) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    void classDiagramOfAClass() throws Exception {
        Path out = Files.createDirectories(root.resolve("class"));
        // The bridge is given its start class as a MOF id: the hash of the encoded qualified name
        // made of AnalyticalModel and ColumnSet, passed as the mofid property.
        String mofId = UtilitiesInternal.getUtilitiesInternal().getHash(
                Utilities.getUtilities().encodeMmrQualifiedName(new String[] { "AnalyticalModel", "ColumnSet" }));
        String log = run(CreateGraphic.class, "-workspace=" + workspace, "-type=com.sap.ip.mmr.m2layer.ClassGraphicBridge",
                "-properties=mofid=" + mofId, "-output=" + out);

        String xml = Files.readString(out.resolve("jnet.xml"));
        // the class, its associated class and their association
        assertTrue(xml.contains("<![CDATA[ColumnSet]]>"), log + xml);
        assertTrue(xml.contains("<![CDATA[+ dataTypeSQL : String]]>"), xml);
        assertTrue(xml.contains("MMR_TR_CLASS_Edge_Association"), xml);
        // the type repository of the class diagram is part of the graph XML
        assertTrue(xml.contains("<TypeRepository name=\"MMR_TR_CLASS\""), xml);

        BufferedImage png = ImageIO.read(out.resolve("jnet.png").toFile());
        // The class and its associated class are laid out vertically, so the image must be taller
        // than it is wide.
        assertTrue(png.getHeight() > png.getWidth(), "two boxes one above the other: " + png.getWidth() + "x" + png.getHeight());
        // A threshold of more than 2000 pixels means the boxes were actually drawn filled, not
        // just outlined or left empty.
        assertTrue(boxPixels(png) > 2000);
    }

    @Test
    void packageTreeOfTheWorkspace() throws Exception {
        Path out = Files.createDirectories(root.resolve("tree"));
        run(CreateGraphic.class, "-workspace=" + workspace, "-type=com.sap.ip.mmr.m2layer.ModelElementQnGraphicBridge",
                "-output=" + out);

        String xml = Files.readString(out.resolve("jnet.xml"));
        assertTrue(xml.contains("AnalyticalModel"), xml);
        BufferedImage png = ImageIO.read(out.resolve("jnet.png").toFile());
        assertTrue(png.getWidth() > 40);
        // The package tree draws no class boxes, so not a single pixel of that fill colour may
        // appear.
        assertEquals(0, boxPixels(png));
    }

    @Test
    void graphicRootWritesItsTestImage() throws Exception {
        // With no arguments, Graphic writes its built-in test graph, and run returns that output
        // directly, so no files are read.
        String xml = run(Graphic.class);
        // the built-in type repository, then the graph it names: two nodes and the edge between them
        assertTrue(xml.contains("<TypeRepository name=\"mmr\"") && xml.contains("<Graph typerep=\"jnet,mmr\""), xml);
        assertTrue(xml.contains("<node id=\"node2\" type=\"mmr_node_1\">") && xml.contains("<from node=\"node1\"/>")
                && xml.contains("<to node=\"node2\"/>"), xml);
    }
}
