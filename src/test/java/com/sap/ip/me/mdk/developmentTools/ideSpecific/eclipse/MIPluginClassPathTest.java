/*
 * Writes a one-file program that sets the ECLIPSE_HOME class-path variable in the IDE's Java model
 * and prints what MIPlugin.getEclipseFolder returns. It then runs that program in a separate JVM
 * with target/classes and every jar in target/lib on the class path. Getting back the same folder
 * shows both that the plug-in reads its folder from that variable and that the Java model loads on
 * this class path.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.ip.mmr.MmrMetamodelJobsTest;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in's classes on the README's run-time class path (target/classes:target/lib/*): the
 * IDE's Java model loads there, with one copy of each of its compiler packages.
 */
class MIPluginClassPathTest {

    @TempDir
    Path tmp;

    @Test
    void eclipseFolderIsReadFromTheJavaModel() throws Exception {
        Path main = tmp.resolve("EclipseFolder.java");
        Files.writeString(main, "public class EclipseFolder { public static void main(String[] a) {"
                + " org.eclipse.jdt.internal.core.JavaModelManager.getJavaModelManager().variablePut(\"ECLIPSE_HOME\","
                + " new org.eclipse.core.runtime.Path(a[0]));"
                + " System.out.print(" + MIPlugin.class.getName() + ".getEclipseFolder()); } }");
        // The source file is passed where a class name would go, and "/opt/ide" follows it as the
        // program's a[0]. File.pathSeparator keeps the class path valid on any OS.
        String out = MmrMetamodelJobsTest.java("-cp", "target/classes" + File.pathSeparator + "target/lib/*",
                main.toString(), "/opt/ide");
        // The output is trimmed, so a trailing line break does not affect the comparison.
        assertEquals("/opt/ide", out.trim());
    }
}
