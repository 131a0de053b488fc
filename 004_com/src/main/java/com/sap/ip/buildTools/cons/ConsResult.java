package com.sap.ip.buildTools.cons;

import java.io.Serializable;

/**
 * The result of a consolidation operation.
 */
public class ConsResult implements Serializable
{
    static final long serialVersionUID = -7659292167636940766l;
    /**
     * Each result owns one Output from construction; getOutput returns that same object, so
     * callers write into it directly.
     */
    private Output output = new Output();
    private BranchSpec branch;

    /**
     * constructs a consolidation result
     * @param branch the respective branch
     */
    public ConsResult(BranchSpec branch) {
        // May be a ConsSpec, as ConsResultList passes.
        this.branch = branch;
    }

    /**
     * retrieves the object in which the consolidation output is stored
     * @return the output
     */
    public Output getOutput() {
        return output;
    }

    /**
     * retrieves the branch this result is about
     * @return the branch spec
     */
    public BranchSpec getBranchSpec() {
        return branch;
    }
}
