/*
 * Reads the file partitions from the "filepartitions" configuration value and turns a local file
 * URL that lies inside one of them into the URL the web application serves. That second step goes
 * through ServletUtil.partitionFileRef, which is given the context path.
 */
package com.sap.ip.buildTools.webapp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The file partitions the web application serves under /files/partition/&lt;name&gt;/.
 * They are configured by the parameter "filepartitions" as a comma separated
 * list of &lt;name&gt;=&lt;directory&gt;.
 */
public class Files {

  public static final String PARTITIONS = "filepartitions";

  public static class Partition {
    public String name;
    public String base;

    Partition(String name, String base) {
      this.name = name;
      this.base = base;
    }
  }

  /**
   * Entries keep their configuration order. For "docs = out/docs, tmp" the result is one partition
   * named "docs", whose base is out/docs made absolute against the working directory. "tmp" has no
   * '=' and is dropped, as is an entry with an empty name such as "=dir".
   */
  public static Partition[] partitions() {
    List l = new ArrayList();
    String p = Config.getStringParameter(PARTITIONS);
    if (p != null) {
      for (StringTokenizer t = new StringTokenizer(p, ","); t.hasMoreTokens(); ) {
        String s = t.nextToken().trim();
        int ix = s.indexOf('=');
        if (ix > 0) {
          l.add(new Partition(s.substring(0, ix).trim(),
                              new File(s.substring(ix + 1).trim()).getAbsolutePath()));
        }
      }
    }
    return (Partition[]) l.toArray(new Partition[l.size()]);
  }

  /**
   * A file URL of a file in a partition becomes the URL the web application
   * serves it under; other URLs are kept.
   */
  public static String rewriteUrl(String url) {
    if (url != null && url.startsWith("file:")) {
      // Dropping the five characters of "file:" turns "file:/a/b" into /a/b, which is then made
      // absolute like the partition bases.
      String file = new File(url.substring(5)).getAbsolutePath();
      String ctx = Config.getContextPath();
      // A null context path is passed as the empty string. A null ref means the file lies in no
      // partition, and the url is returned unchanged.
      String ref = ServletUtil.partitionFileRef(ctx == null ? "" : ctx, file);
      if (ref != null) {
        return ref;
      }
    }
    return url;
  }
}
