/*
 * SubProjectVersionName extends a VersionName with a subproject name. It keeps the wrapped
 * VersionName and passes its release and label to the superclass. Equality, ordering and
 * equivalence all combine the version part with the subproject name, and toString and
 * equivalenceKey join the two with '$'.
 */
package com.sap.ip.buildTools.misc;

public
class SubProjectVersionName extends VersionName {
	
    private VersionName version;
    private String      subproject;
    private String      key;

    public SubProjectVersionName(VersionName version,
                                 String      subproject)
    {
        super(version.getRelease(), version.getLabelName());
        this.version = version;
        this.subproject = subproject;
    }
    
    public String getSubProjectName() {
        return subproject;
    }
    
    public VersionName getVersion() {
        return version;
    }
    
    public String toString() {
        return subproject + "$" + super.toString();
    }
    
    /**
     * Two names are equivalent only if the superclass equivalence holds and the subproject names
     * match.
     */
    public boolean equivalent(Object o) {
        if (o instanceof SubProjectVersionName) {
            SubProjectVersionName n = (SubProjectVersionName)o;
            return super.equivalent(o) &&
                   this.subproject.equals(n.subproject);
        }
        return false;
    }

    /**
     * The key is built on first use and cached. A subproject "core" in project "p" gives the key
     * "core$p".
     */
    public Object equivalenceKey() {
        if (key == null) {
            key  = getSubProjectName() + "$" + getProjectName();
        }
        return key;
    }

    /**
     * Compares the wrapped VersionName objects, not the superclass fields, and then the subproject
     * names.
     */
    public boolean equals(Object o) {
        if (o instanceof SubProjectVersionName) {
            SubProjectVersionName m = (SubProjectVersionName)o;
            return version.equals(m.version) &&
                   subproject.equals(m.subproject);
        }
        return false;
    }
    
    /**
     * Throws ClassCastException for any argument that is not a SubProjectVersionName. The order is
     * by version first and then by subproject name.
     */
    public int compareTo(Object o) {
        SubProjectVersionName m = (SubProjectVersionName)o;
        int r = version.compareTo(m.version);
        if (r == 0) {
            r = subproject.compareTo(m.subproject);
        }
        return r;
    }

}
