/*
 * Runs the build tools' command-line mains in the temporary folder through BuildToolsTest.run and
 * checks what they print. The @BeforeEach tree builds a search-path workspace under ws, where
 * app/700_COR includes base/700_COR through cfg/include.lst and cfg/gen/include.lst. It also
 * builds an info folder with server, project and version files. Every test starts from this same
 * fresh tree, because each test gets its own @TempDir. searchPathProjects reads the tree with -S
 * ws, infoDepotFolder reads it with -F info, and starredImportKeepsItsRelease first adds a 700_REL
 * release with an import list.
 */
package com.sap.ip.buildTools;

import static com.sap.ip.buildTools.BuildToolsTest.run;
import static com.sap.ip.buildTools.BuildToolsTest.write;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Project and release information from the file system: a search path with
 * the projects app and base (app includes base) and an info depot folder (-F).
 */
public class InfoDepotToolsTest {

    @TempDir
    File dir;

    @BeforeEach
    void tree() throws Exception {
        // An empty include list gives base no includes of its own, so the effective include order
        // of app ends at base.
        write(new File(dir, "ws/base/700_COR/cfg/include.lst"), "");
        new File(dir, "ws/base/700_COR/src/_core").mkdirs();
        // Each include line gives a project, a release and a third field; the expected outputs
        // show it as base/700_COR#current.
        write(new File(dir, "ws/app/700_COR/cfg/include.lst"), "base 700_COR current\n");
        write(new File(dir, "ws/app/700_COR/cfg/gen/include.lst"), "base 700_COR current\n");
        new File(dir, "ws/app/700_COR/src/_ui").mkdirs();
        // Maps the server name main to host localhost and port 1666; infoDepotFolder expects the
        // InfoDepot output to show it as main: localhost:1666.
        write(new File(dir, "info/cfg/p4server.cfg"), "main localhost 1666\n");
        write(new File(dir, "info/cfg/projects.cfg"), "app Application\n");
        write(new File(dir, "info/app/buildenv.properties"), "server=main\ndepot=depot1\ntype=app\n");
        // SP02 is the last entry, so InfoDepot reports it as latest; the 0 in the REF line is
        // printed as REF in the output.
        write(new File(dir, "info/app/700_COR/cfg/versions.txt"),
                "SP01: 12 comment: first\nSP02: 15@1 date: 2024\nREF: 0->700_REL/SP01\n");
    }

    @Test
    void searchPathProjects() throws Exception {
        String m = run(dir, null, "com.sap.ip.buildTools.misc.FileSystemMaster", "-S", "ws");
        assertTrue(m.contains("app/700_COR#current: ws/app/700_COR") && m.contains("base/700_COR#current"), m);
        String pa = run(dir, null, "com.sap.ip.buildTools.misc.FileSystemProjectAccess", "-S", "ws", "app", "700_COR");
        // (?s) lets \s+ span newlines, so the whole output must be exactly the two sections, each
        // naming only base/700_COR#current.
        assertTrue(pa.matches("(?s)\\*\\*\\* Includes\\s+base/700_COR#current\\s+\\*\\*\\* Effective Includes\\s+base/700_COR#current\\s*"), pa);
        String pd = run(dir, null, "com.sap.ip.buildTools.misc.ProjectData", "-S", "ws", "app", "700_COR");
        assertTrue(pd.contains("use filesystem: true") && pd.contains("*** Includes\n  base/700_COR#current"), pd);
        String dep = run(dir, null, "com.sap.ip.buildTools.misc.Dependencies", "-S", "ws", "app", "700_COR");
        assertTrue(dep.contains("effective include order\n    base/700_COR#current"), dep);
    }

    @Test
    void infoDepotFolder() throws Exception {
        // -F names the info folder to read, and -i asks for the information on app/700_COR.
        String out = run(dir, null, "com.sap.ip.buildTools.misc.InfoDepot", "-F", "info", "-i", "app", "700_COR");
        assertTrue(out.contains("main: localhost:1666") && out.contains("depot       : depot1")
                && out.contains("type        : app") && out.contains("latest      : SP02: 15@1")
                && out.contains("REF: REF->700_REL/SP01"), out);
        // removal id 1 of SP02 has no depot of its own: the release's depot
        assertTrue(out.contains("  1: localhost:1666://depot1"), out);
        // DocTool writes its pages under the folder given by -B; the index check only asks that
        // the file contains markup.
        String doc = run(dir, null, "com.sap.ip.buildTools.misc.DocTool", "-F", "info", "-B", "doc", "-p", "app", "700_COR");
        assertTrue(doc.contains("writing index..."), doc);
        assertTrue(BuildToolsTest.read(new File(dir, "doc/index.html")).contains("<"));
    }

    @Test
    void starredImportKeepsItsRelease() throws Exception {
        // a cons release importing base: "*700_COR" is taken as it is, "700_COR" maps to the cons release
        write(new File(dir, "ws/app/700_REL/cfg/include.lst"), "");
        write(new File(dir, "ws/app/700_REL/cfg/gen/include.lst"), "");
        write(new File(dir, "ws/app/700_REL/cfg/import.lst"), "b: base *700_COR\nc: base 700_COR\n");
        new File(dir, "ws/app/700_REL/src").mkdirs();
        String pd = run(dir, null, "com.sap.ip.buildTools.misc.ProjectData", "-S", "ws", "app", "700_REL");
        // The part in brackets is the release as written in import.lst, and the part before it is
        // the release it resolved to.
        assertTrue(pd.contains("  b: base/700_COR[*700_COR]\n") && pd.contains("  c: base/700_REL[700_COR]\n"), pd);
    }
}
