/*
 * Builds the application's version once at class load: fixed major, minor and patch numbers, a
 * level taken from the library changelist, and a suffix derived from the p4vers keyword string,
 * all combined into one VersionInfo that getVersion returns. The history table pairs version
 * labels with short release notes for display.
 */
package com.sap.ip.buildTools.webapp;

import com.sap.ip.buildTools.misc.LibVersion;
import com.sap.ip.buildTools.net.VersionInfo;

import java.util.Arrays;
import java.util.Iterator;

public class Version {

    public final static String p4vers = "$Id: //buildenv/BE.Japro/21_COR/src/_javaext/java/com/sap/ip/buildTools/webapp/Version.java#16 $";
    
    private static final int major = 1;
    private static final int minor = 2;
    private static final int patch = 1;
    /**
     * Ordered newest first, and history() hands the entries out in this order.
     */
    private static final Entry[] history =  {
        new Entry("1.3",    "support for Buildenvironment Administration"),
        new Entry("1.2.1",  "patch for * in client mappings"),
        new Entry("1.2.0",  "sub project groups"),
        new Entry("1.1.0",  "simplified project view"),
        new Entry("1.0.4",  "sub project generation directory links"),
        new Entry("1.0.3",  "additional release operations"),
        new Entry("1.0.2",  "drop down box fix"),
        new Entry("1.0.1",  "some minor fixes"),
        new Entry("1.0",    "Project/Layer information browser"),
        new Entry("0.9",    "consolidation frontend"),
        new Entry("0.8",    "interactive complete"),
        new Entry("0.7",    "project build settings"),
        new Entry("0.6",    "workspace templates"),
        new Entry("0.5",    "message service"),
        new Entry("0.4",    "build parameter popup"),
        new Entry("0.3",    "aborting list operations"),
        new Entry("0.2",    "preview changelists and client overview"),
        new Entry("0.1",    "hangelist support"),
        new Entry("0.0.x",  "early versions")
    };
    
    private static final int level;
    private static String suffix;
    
    static {
        // The suffix becomes beta whenever p4vers contains _COR after its first character; indexOf
        // returning 0 or -1 gives an empty suffix.
        suffix = (p4vers.indexOf("_COR") > 0) ? "beta" : "";
        // Extracts the revision after '#' by cutting the text at the first space, or at the first
        // '$' if there is no space, then parsing it. For "#7 $" this yields 7; a missing '#' or an
        // empty or non-numeric revision gives 0.
        int i = p4vers.indexOf('#');
        int l = 0;
        if (i > 0) {
            String s = p4vers.substring(i + 1);
            i = s.indexOf(' ');
            if (i > 0)
                s = s.substring(0,i);
            else {
                i = s.indexOf('$');
                if (i > 0)
                    s = s.substring(0,i);
            }
            try {
                l = Integer.parseInt(s);
            } catch (NumberFormatException nfe) {
                l = 0;
            }
        } else
            l = 0;
        
        // the revision parsed from p4vers is not used; the level comes from the library changelist
        level = LibVersion.getChangeList();
        // This must run after level and suffix are assigned, because the VersionInfo takes their
        // values now. The version field is declared further down but assigned here, which static
        // initialization allows.
        version = new VersionInfo(getMajor(), getMinor(), patch, getLevel(), getSuffix());
    }

    public static class Entry {
        private String  version;
        private String  desc;
        
        Entry(String v, String d) {
            version = v;
            desc    = d;
        }

        public String getVersion() {
            return version;
        }

        public String getDescription() {
            return desc;
        }
    }
    
    /**
     * The iterator runs over a fixed-size list view of the array, so calling its remove throws
     * UnsupportedOperationException.
     */
    public static Iterator history() {
        return Arrays.asList(history).iterator();
    }
    
    public static int getMajor() {
        return major;
    }

    public static int getMinor() {
        return minor;
    }

    public static int getLevel() {
        return level;
    }

    public static String getSuffix() {
        return suffix;
    }

    private static final VersionInfo version;
    
    public static VersionInfo getVersion() {
        return version;
    }
}
