/*
 * Generates the analytical-model workspace once before all tests, runs the CreateReport tool on it
 * in child JVMs through MmrMetamodelJobsTest.run, and checks the written reports as XML.
 * OpenDocument output is opened as a zip archive and its XML entries parsed, so a malformed or
 * missing part fails the test; the Word output is a single XML file. Each test writes into its own
 * subdirectory of the shared temp root, so their outputs never overwrite each other.
 */
package com.sap.ip.mmr.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.sap.ip.mmr.MmrMetamodelJobsTest.run;

import com.sap.ip.mmr.generate.metamodel.GeneratorMetamodelAM;
import com.sap.ip.mmr.reports.tools.CreateReport;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * CreateReport on the analytical model's workspace: the metamodel report (GeneratorMetamodels)
 * built in the MMRReports model, written as OpenDocument text and as Word 2003 XML. The tools run
 * as on the command line, each in a JVM of its own.
 */
class CreateReportJobTest {

    @TempDir
    static Path root;

    static Path workspace;

    @BeforeAll
    static void analyticalModel() throws Exception {
        workspace = Files.createDirectories(root.resolve("am"));
        run(GeneratorMetamodelAM.class, "-dstpath=" + workspace);
    }

    /**
     * Namespace awareness is needed for getLocalName and the ...NS lookups below, which otherwise
     * find nothing; parsing throws on malformed XML, so a bare call is already a check.
     */
    static Document parse(byte[] xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
    }

    @Test
    void openDocumentReportOfAPackage() throws Exception {
        Path out = Files.createDirectories(root.resolve("odt"));
        // The tool's output is kept as the failure message, so a failed assertion shows what the
        // tool printed.
        String log = run(CreateReport.class, "-packages=AnalyticalModel", "-workspacePath=" + workspace,
                "-outputdir=" + out, "-reportname=am.odt", "-outputformat=OpenDocument", "-title=AM report");

        try (ZipFile odt = new ZipFile(out.resolve("am.odt").toFile())) {
            // The mimetype entry must hold exactly the OpenDocument text media type.
            assertEquals("application/vnd.oasis.opendocument.text",
                    new String(odt.getInputStream(odt.getEntry("mimetype")).readAllBytes()), log);
            // These entries are only parsed; a missing one gives a null entry, on which
            // getInputStream throws, so its absence fails the test too.
            for (String entry : new String[] { "styles.xml", "meta.xml", "settings.xml", "META-INF/manifest.xml" }) {
                parse(odt.getInputStream(odt.getEntry(entry)).readAllBytes());
            }
            Document content = parse(odt.getInputStream(odt.getEntry("content.xml")).readAllBytes());
            String text = content.getDocumentElement().getTextContent();
            assertTrue(text.contains("AM report"), text);
            // package, type and element headings, numbered, with their table of content entries
            assertTrue(text.contains("Package: AnalyticalModel"), text);
            assertTrue(text.contains("1.1 Model.Class"), text);
            assertTrue(text.contains("ColumnSet"), text);
            assertTrue(text.contains("dataTypeSQL"), text);
            // the index links to the elements by their qualified names
            assertTrue(content.getElementsByTagNameNS("urn:oasis:names:tc:opendocument:xmlns:text:1.0", "a").getLength() >= 3);
            assertTrue(text.contains("AnalyticalModel.Join"), text);
            // the diagrams (package, class, inheritance) are embedded: each image the content
            // refers to is an entry of the document
            NodeList images = content.getElementsByTagNameNS("urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "image");
            assertTrue(images.getLength() >= 3);
            for (int i = 0; i < images.getLength(); i++) {
                // The image reference is the xlink href attribute; each must point under images/
                // and name an entry present in the archive.
                String href = ((Element) images.item(i)).getAttributeNS("http://www.w3.org/1999/xlink", "href");
                assertTrue(href.startsWith("images/") && odt.getEntry(href) != null, href);
            }
        }
    }

    @Test
    void openDocumentTitleWithMarkupCharacters() throws Exception {
        Path out = Files.createDirectories(root.resolve("odt-title"));
        // The title holds & and <, which must be escaped in both meta.xml and content.xml or their
        // parsing fails.
        String log = run(CreateReport.class, "-packages=AnalyticalModel", "-workspacePath=" + workspace,
                "-outputdir=" + out, "-reportname=am.odt", "-outputformat=OpenDocument", "-embeddingImages=false",
                "-title=AM & <report>");

        try (ZipFile odt = new ZipFile(out.resolve("am.odt").toFile())) {
            Document meta = parse(odt.getInputStream(odt.getEntry("meta.xml")).readAllBytes());
            // Parsing turns the escapes back into characters, so finding the literal title shows
            // it was escaped, not dropped.
            assertTrue(meta.getDocumentElement().getTextContent().contains("AM & <report>"), log);
            Document content = parse(odt.getInputStream(odt.getEntry("content.xml")).readAllBytes());
            assertTrue(content.getDocumentElement().getTextContent().contains("AM & <report>"), log);
        }
    }

    @Test
    void wordReportWithoutImages() throws Exception {
        Path out = Files.createDirectories(root.resolve("doc"));
        run(CreateReport.class, "-packages=AnalyticalModel", "-workspacePath=" + workspace, "-outputdir=" + out,
                "-reportname=am.xml", "-outputformat=msword", "-embeddingImages=false");

        // Root element with local name wordDocument in the namespace-aware parse.
        Document doc = parse(Files.readAllBytes(out.resolve("am.xml")));
        assertEquals("wordDocument", doc.getDocumentElement().getLocalName());
        String text = doc.getDocumentElement().getTextContent();
        assertTrue(text.contains("Package: AnalyticalModel"), text);
        assertTrue(text.contains("precision"), text);
        String w = "http://schemas.microsoft.com/office/word/2003/wordml";
        assertTrue(doc.getElementsByTagNameNS(w, "tbl").getLength() > 0);
        // No binData elements: with -embeddingImages=false no image data is written into the
        // document.
        assertEquals(0, doc.getElementsByTagNameNS(w, "binData").getLength());
    }
}
