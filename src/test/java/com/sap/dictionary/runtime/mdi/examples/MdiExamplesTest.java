/*
 * Runs the metadata-import example programs Test01 to Test05 and checks what they print to
 * standard output, which run captures for each call. One test runs them with no backend set and
 * expects their early stop messages. The other first names a dictionary backend and its type file
 * through system properties. removeBackend clears those properties and the JCO backend after every
 * test, so neither test depends on the order JUnit runs them in.
 */
package com.sap.dictionary.runtime.mdi.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.mw.jco.JCO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The metadata-import examples Test01 to Test05 against the RFC connector stand-in: without a
 * backend they stop with their own message; with the dictionary backend named as the README
 * names it, on the type file backend-types.txt, they print the types they read.
 */
public class MdiExamplesTest {

    /**
     * Lets a test pass an example's main call, which can throw checked exceptions, as a lambda.
     */
    interface Program {
        void run() throws Exception;
    }

    /**
     * Returns everything the program printed, with CRLF turned into LF so the expected strings
     * match whatever line separator the platform uses.
     */
    static String run(Program program) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            program.run();
        } finally {
            // Restored in finally so that a program that throws does not leave System.out
            // redirected for later assertions and tests.
            System.setOut(out);
        }
        return buffer.toString().replace("\r\n", "\n");
    }

    /** Names the dictionary backend stand-in (of connector version 2 or 3) on the test's type file. */
    public static void nameBackend(String backend) throws Exception {
        System.setProperty("jco.backend", backend);
        // The classpath resource is turned into a file through its URI, so the property holds a
        // file system path rather than a URL string.
        System.setProperty("mdi.backend.types",
                new File(MdiExamplesTest.class.getResource("/alv/mdi/backend-types.txt").toURI()).getPath());
    }

    @AfterEach
    void removeBackend() {
        // The stop test expects no backend, so each test clears both properties and the JCO
        // backend when it ends.
        System.clearProperty("jco.backend");
        System.clearProperty("mdi.backend.types");
        JCO.setBackend(null);
    }

    @Test
    void examplesStopWithoutBackend() throws Exception {
        assertEquals("Client created\nClient Null !!!!\n", run(() -> Test01.main(new String[0])));
        assertEquals("**** JCO.Client Null\n*** Could not create broker\n", run(() -> Test02.main(new String[0])));
        assertEquals("Client Null !!!!\n", run(() -> Test05.main(new String[0])));
    }

    @Test
    void examplesPrintTheTypesOfTheBackend() throws Exception {
        nameBackend("local.mdi.backend.DictionaryBackend");

        String t1 = run(() -> Test01.main(new String[0]));
        assertTrue(t1.contains("ABAP type: STRING\n"), t1);
        assertTrue(t1.contains("Currency: EUR\nEUR (decimal, totalDigits 15, fractionDigits 2)\n"), t1);
        assertTrue(t1.contains("Currency: com.sap.dictionary.predefined.currency.DEFAULT\n"), t1);
        assertTrue(t1.contains("Unit: KG\nKG (decimal, totalDigits 13, fractionDigits 3)\n"), t1);

        String t2 = run(() -> Test02.main(new String[0]));
        assertTrue(t2.contains("*** SimpleType:TABKAT\n"), t2);
        assertTrue(t2.contains("  getFieldLabel() = Category\n"), t2);
        assertTrue(t2.contains("   EnumerationTexts = {TR=Transparent table, ST=Structure}\n"), t2);

        String t3 = run(() -> Test03.main(new String[0]));
        assertTrue(t3.contains("  Structure: toString() = UBTEST_STRUC12 {NAME, CATEGORY}\n  getNumberOfFields() = 2\n"), t3);
        assertTrue(t3.contains("    DataType of field = TABKAT (string, maxLength 2, 2 values)\n"), t3);

        // Test04 and Test05 run while this file of three type names exists; it is deleted in
        // finally even if an assertion fails.
        File names = new File("C:\\Temp\\TypeNames_300.txt");
        Files.write(names.toPath(), "TABKAT\nUBTEST_STRUC11\nNOSUCHTYPE\n".getBytes(StandardCharsets.UTF_8));
        try {
            String t4 = run(() -> Test04.main(new String[0]));
            assertTrue(t4.startsWith("DataProvider created\n"), t4);
            assertEquals(51, t4.split("\n").length, t4);
            String t5 = run(() -> Test05.main(new String[0]));
            // split with limit -1 keeps a trailing empty piece, so the piece count minus one is
            // the number of occurrences, even when the output ends with that line.
            assertEquals(50, t5.split("Number of types: 3\n", -1).length - 1, t5);
        } finally {
            names.delete();
        }
    }
}
