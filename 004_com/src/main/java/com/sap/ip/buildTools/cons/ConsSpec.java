package com.sap.ip.buildTools.cons;

import com.sap.ip.buildTools.misc.ReleaseName;

import java.util.ArrayList;
import java.util.List;

/**
 * a consolidation specification of a branch. The branch specification
 * may contain a list of changes, if we want to consolidate only
 * these changes, not all unconsolidated ones.
 */
public class ConsSpec extends BranchSpec {

    static final long serialVersionUID = -1759824382982349874l;
    
    /**
     * Null means every unconsolidated change of the branch; otherwise only these change numbers,
     * as Integers.
     */
    private List changes;

    /**
     * constructs a consolidation specification
     * @param release the branch's release
     * @param branch the branch
     * @param changes a list with optional changes to consolidate
     */
    public ConsSpec(ReleaseName release, String branch, List changes) {
        super(release, branch);
        this.changes = changes;
    }

    /**
     * constructs a consolidation specification
     * @param branch the branch
     * @param changes a list with optional changes to consolidate
     */
    public ConsSpec(String branch, List changes) {
        this(null, branch, changes);
    }

    /**
     * retrieves the changes within the branch we would like to consolidate
     * @return a list of changes
     */
    public List getChanges() {
        return changes;
    }

    /**
     * adds a change to be consolidated in this branch
     * @param number the change number
     */
    public void addChange(int number) {
        Integer v = new Integer(number);
        // The first call creates the list; later calls skip numbers already present.
        if (changes == null)
            changes = new ArrayList();
        else if (changes.contains(v))
            return;
        // If the list came from the constructor, the caller's list is changed in place.
        changes.add(v);
    }

    /**
     * converts the consolidation specification to a string
     * @return a string representing the consolidation specification
     */
    public String toString() {
        // Example: branch "dev" with changes [1, 2] prints "dev:[1, 2]"; a null list prints
        // "dev:null".
        if (getRelease() == null)
            return getBranch() + ":" + changes;
        return getBranch() + "(" + getRelease() + ")" + ":" + changes;
    }
}
