package com.sap.ip.bi.bics.remote;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/** Jobs of the remote API (043_bi, 055_bi). */
class BicsRemoteJobTest {

  private static String run(String mainClass) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    try {
      Class.forName(mainClass).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    } finally {
      System.setOut(old);
    }
    return out.toString().trim();
  }

  @Test
  void activatorsPrintTheirVersions() throws Exception {
    for (String bundle : new String[] { "bics.remote.xc", "core.bics.remote.xc" }) {
      assertTrue(run("com.sap.ip.bi.bundle." + bundle + ".Activator").matches("VERSION: \\d+\\.\\d+\\.\\d+\\.\\d+"), bundle);
    }
  }
}
