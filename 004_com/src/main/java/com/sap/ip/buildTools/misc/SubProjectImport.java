/*
 * SubProjectImport holds one import entry: a label, an optional project label and the subproject
 * it refers to. The constructor parses an optional trailing colon and an optional bracketed
 * purpose list out of the raw label. A missing project label marks the import as local; otherwise
 * it is foreign.
 */
package com.sap.ip.buildTools.misc;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

public
class SubProjectImport {

    private String label;
    private Set    purposes;
    private String projectlabel;
    private String subproject;
    
    /**
     * Example: " util[compile,run]: " is trimmed, loses its trailing colon, has its bracket at
     * index 4, yields the purposes "compile" and "run", and keeps the label "util". Tokens are not
     * trimmed, so "a, b" yields " b". A '[' at index 0 is not treated as a purpose list. Without a
     * closing ']', purposes stays null but the label is still cut at the '['.
     */
    SubProjectImport(String label, String projectlabel, String subproject) {
        label = label.trim();
        if (label.endsWith(":")) {
            label = label.substring(0, label.length() - 1);
        }
        // extract purposes
        int ix = label.indexOf('[');
        if (ix > 0) {
            // well-formedness of the purpose list is not checked here
            if (label.endsWith("]")) {
                StringTokenizer t = new StringTokenizer(label.substring(ix + 1, label.length() - 1), 
                                                        ",");
                purposes = new HashSet();
                while (t.hasMoreTokens()) {
                    purposes.add(t.nextToken());
                }
            }
            label = label.substring(0, ix);
        }
        this.label        = label;
        this.projectlabel = projectlabel;
        this.subproject   = subproject;
    }
    
    SubProjectImport(String label, String subproject) {
        this(label, null, subproject);    
    }
    
    public boolean isForeignImport() {
        return projectlabel != null;
    }

    public boolean isLocalImport() {
        return projectlabel == null;
    }

    public String getLabel() {
        return label;
    }

    public String getProjectLabel() {
        return projectlabel;
    }

    public String getSubProject() {
        return subproject;
    }

    /**
     * Returns an empty iterator when the label had no purpose list, so callers never receive null.
     */
    public Iterator purposes() {
        if (purposes == null) {
            return new HashSet().iterator();
        }
        return purposes.iterator();
    }

    /**
     * A local import prints as the subproject alone, and a foreign one as
     * "subproject@projectlabel".
     */
    public String toString() {
        if (projectlabel == null) {
            return subproject;
        }
        return subproject + "@" + projectlabel;
    }

}
