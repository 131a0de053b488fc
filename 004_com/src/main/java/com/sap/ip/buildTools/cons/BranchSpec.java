package com.sap.ip.buildTools.cons;

import com.sap.ip.buildTools.misc.ReleaseName;

import java.io.Serializable;

/**
 * a specification of a branch
 */
public class BranchSpec implements Serializable
{
    /**
     * Changing this value makes specs serialized with the current value unreadable.
     */
    static final long serialVersionUID = -1753388887907556754l;

    private String      branch;
    private ReleaseName release;

    /**
     * constructs a branch specification
     * @param release the branch's release
     * @param branch the branch
     */
    public BranchSpec(ReleaseName release, String branch) {
        this.branch = branch;
        this.release = release;
    }

    /**
     * constructs a branch specification
     * @param branch the branch
     */
    public BranchSpec(String branch) {
        // The release stays null, so toString prints only the branch name.
        this(null, branch);
    }

    /**
     * retrieves the branch
     * @return the branch
     */
    public String getBranch() {
        return branch;
    }

    /**
     * retrieves the release
     * @return the release
     */
    public ReleaseName getRelease() {
        return release;
    }

    /**
     * converts the branch specification to a string
     * @return a string representing the branch specification
     */
    public String toString() {
        // With a release the result is "branch(release)"; for example, branch "dev" prints as
        // "dev(" + release + ")".
        if (release == null)
            return branch;
        return new StringBuffer().append(branch).append("(").append(release).append(")").toString();
    }
}
