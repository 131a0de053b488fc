/*
 * Tests the driver selection classes by loading them in their own class loader from a copy under a
 * temporary WEB-INF/classes, so they find the dsf catalog written beside them in
 * WEB-INF/dsf_catalog. catalog writes driver files, and find packs a requirement document into an
 * archive, fills a deploy platform form by reflection and flattens the result into one string.
 * Reflection is needed because the classes come from a loader whose parent is the platform loader,
 * not from the test classpath.
 */
package com.sap.ip.mi.dst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The driver selection tool finds the drivers of its dsf catalog that fit
 * the deploy platform and the driver requirement document of an application. The tool finds the
 * catalog beside its classes in a web application (WEB-INF/dsf_catalog), so its classes are
 * loaded from a web application folder made for the test.
 */
class DriverSelectionTest {

    @TempDir
    Path app;

    /**
     * Builds a minimal driver file whose reported name is the model plus _DRIVER, with one
     * platform, one transport and one required barcode property holding the given options.
     */
    private static String dsf(String model, String os, String transport, String options) {
        return "<dsf><comment><en_US>" + model + " driver</en_US></comment><vendor>ACME</vendor><model>" + model + "</model>"
                + "<platform os=\"" + os + "\" cpu=\"1\" vm=\"1\" status=\"released\" mcd_name=\"" + model + "_DRIVER\" version=\"1.0\"/>"
                + "<transports transportRequired=\"true\"><transport>" + transport + "</transport></transports>"
                + "<prop name=\"barcode\" value=\"true\" rule=\"all\" required=\"true\">" + options + "</prop></dsf>";
    }

    private void catalog(String file, String content) throws Exception {
        // createDirectories returns the catalog folder, so the file is written straight into it.
        Files.writeString(Files.createDirectories(app.resolve("WEB-INF/dsf_catalog")).resolve(file), content);
    }

    /** The names of the matched drivers, then "|" and the reasons of the unmatched ones. */
    private String find(String peripheral) throws Exception {
        Path classes = app.resolve("WEB-INF/classes/com/sap/ip/mi/dst");
        Files.createDirectories(classes);
        // Reads the compiled classes from the build output folder; listFiles gives null and the
        // loop fails if that folder does not exist.
        for (File f : new File("target/classes/com/sap/ip/mi/dst").listFiles())
            Files.copy(f.toPath(), classes.resolve(f.getName()));
        File sda = app.resolve("app.sda").toFile();
        // The application archive holds only the requirement document, wrapped in a drd element.
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(sda))) {
            jar.putNextEntry(new ZipEntry("META-INF/DriverRequirementDocument.xml"));
            jar.write(("<drd>" + peripheral + "</drd>").getBytes(StandardCharsets.UTF_8));
        }
        // Texts for the selection's messages; {0} and {1} are filled with other texts, so an os 2
        // driver on an os 1 platform reads Operating system Windows XP does not fit Windows 2000.
        ResourceBundle res = new PropertyResourceBundle(new ByteArrayInputStream(("dst.printer=Printer\ndst.released=released\n"
                + "dst.bluetooth=Bluetooth\ndst.winxp=Windows XP\ndst.win2k=Windows 2000\n"
                + "dst.osunmatched=Operating system {0} does not fit {1}\ndst.transportunmatched=Transport {0} not supported\n"
                + "dst.optionunmatched=Option {0} of {1} not supported\n").getBytes(StandardCharsets.ISO_8859_1)));

        // With the platform loader as parent, the selection classes load only from the copied
        // folder, where the catalog lies beside them.
        try (URLClassLoader loader = new URLClassLoader(new URL[] { app.resolve("WEB-INF/classes/").toUri().toURL() },
                ClassLoader.getPlatformClassLoader())) {
            Class<?> selection = loader.loadClass("com.sap.ip.mi.dst.DriverSelection");
            Class<?> formClass = loader.loadClass("com.sap.ip.mi.dst.DeployPlatformForm");
            Object form = formClass.getConstructor().newInstance();
            // The platform is os, cpu and vm 1 with Bluetooth as the only transport.
            formClass.getMethod("setOs", String.class).invoke(form, "1");
            formClass.getMethod("setCpu", String.class).invoke(form, "1");
            formClass.getMethod("setVm", String.class).invoke(form, "1");
            formClass.getMethod("setTransport", String[].class).invoke(form, (Object) new String[] { "BLUETOOTH" });
            StringBuffer error = new StringBuffer();
            // A static method, so the target is null; the error buffer must stay empty for the
            // result to count.
            Object result = selection.getMethod("findMatchedDrivers", String.class, formClass, ResourceBundle.class, StringBuffer.class)
                    .invoke(null, sda.getPath(), form, res, error);
            assertEquals("", error.toString());
            List<String> found = new ArrayList<String>();
            // Matched drivers become name and status, then a | entry, then unmatched drivers as
            // name: reason, all joined with "; ".
            for (Object d : (List<?>) result.getClass().getField("matched").get(result))
                found.add(d.getClass().getMethod("getName").invoke(d) + " " + d.getClass().getMethod("getStatus").invoke(d));
            found.add("|");
            for (Object u : (List<?>) result.getClass().getField("unmatched").get(result))
                found.add(u.getClass().getMethod("getName").invoke(u) + ": " + u.getClass().getMethod("getInfo").invoke(u));
            return String.join("; ", found);
        }
    }

    @Test
    void findsTheDriversOfTheCatalogThatFitThePlatform() throws Exception {
        // ZEBRA fits the platform; PDA fails on os and CABLE on transport; SCAN appears in neither
        // list.
        catalog("piprzebra.dsf", dsf("ZEBRA", "1", "BLUETOOTH", ""));
        catalog("piprpda.dsf", dsf("PDA", "2", "BLUETOOTH", ""));
        catalog("piprcable.dsf", dsf("CABLE", "1", "SERIAL", ""));
        catalog("piscscan.dsf", dsf("SCAN", "1", "BLUETOOTH", ""));

        String found = find("<peripheral type=\"Printer\"><prop name=\"barcode\" required=\"yes\"/></peripheral>");

        assertTrue(found.startsWith("ZEBRA_DRIVER released; |; "), found);
        assertTrue(found.contains("PDA_DRIVER: Operating system Windows XP does not fit Windows 2000"), found);
        assertTrue(found.contains("CABLE_DRIVER: Transport Bluetooth not supported"), found);
        // Exactly two ": " separators, one each for the unmatched PDA and CABLE entries, so SCAN
        // is not reported at all.
        assertEquals(2, found.split(": ").length - 1, found);
    }

    @Test
    void aDriverMustOfferEveryRequiredOptionOfAProperty() throws Exception {
        catalog("piprboth.dsf", dsf("BOTH", "1", "BLUETOOTH", "<option name=\"code128\" value=\"true\"/><option name=\"qr\" value=\"true\"/>"));
        catalog("piprone.dsf", dsf("ONE", "1", "BLUETOOTH", "<option name=\"code128\" value=\"true\"/><option name=\"qr\" value=\"false\"/>"));

        // code128 and qr are required and pdf417 is optional; ONE offers qr as false and is
        // rejected, while neither driver names pdf417 and neither is rejected for it.
        String found = find("<peripheral type=\"Printer\"><prop name=\"barcode\" required=\"yes\"/>"
                + "<option name=\"code128\" required=\"yes\"/><option name=\"qr\" required=\"yes\"/><option name=\"pdf417\" required=\"no\"/></peripheral>");

        assertEquals("BOTH_DRIVER released; |; ONE_DRIVER: Option qr of barcode not supported", found);
    }

    @Test
    void theDocumentOfAWebDynproArchiveInAnEarIsFoundAndReadWithoutAnError() throws Exception {
        // Copies the classes itself because this test does not go through find.
        Path classes = Files.createDirectories(app.resolve("WEB-INF/classes/com/sap/ip/mi/dst"));
        for (File f : new File("target/classes/com/sap/ip/mi/dst").listFiles())
            Files.copy(f.toPath(), classes.resolve(f.getName()));
        // The Web Dynpro archive with its requirement document is built in memory and stored as an
        // entry of the ear, so the document sits one archive deeper.
        ByteArrayOutputStream wda = new ByteArrayOutputStream();
        try (JarOutputStream jar = new JarOutputStream(wda)) {
            jar.putNextEntry(new ZipEntry("META-INF/DriverRequirementDocument.xml"));
            jar.write("<drd></drd>".getBytes(StandardCharsets.UTF_8));
        }
        File ear = app.resolve("app.ear").toFile();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(ear))) {
            jar.putNextEntry(new ZipEntry("orders.wda"));
            jar.write(wda.toByteArray());
        }
        // Only the read error text is given, so a failed read would put Cannot read and the path
        // into the error buffer.
        ResourceBundle res = new PropertyResourceBundle(new ByteArrayInputStream("dst.filereaderror=Cannot read {0}\n".getBytes(StandardCharsets.ISO_8859_1)));

        try (URLClassLoader loader = new URLClassLoader(new URL[] { app.resolve("WEB-INF/classes/").toUri().toURL() },
                ClassLoader.getPlatformClassLoader())) {
            Class<?> selection = loader.loadClass("com.sap.ip.mi.dst.DriverSelection");
            StringBuffer error = new StringBuffer();
            Object found = selection.getMethod("hasDriverReqDoc", String.class, ResourceBundle.class, StringBuffer.class).invoke(null, ear.getPath(), res, error);
            // The null form reaches findMatchedDrivers; the check only requires that it adds
            // nothing to the error buffer.
            selection.getMethod("findMatchedDrivers", String.class, loader.loadClass("com.sap.ip.mi.dst.DeployPlatformForm"), ResourceBundle.class,
                    StringBuffer.class).invoke(null, ear.getPath(), null, res, error);
            // Both results go into one assertion, so a failure shows the found flag and any error
            // text together.
            assertEquals("true, errors: ", found + ", errors: " + error);
        }
    }
}
