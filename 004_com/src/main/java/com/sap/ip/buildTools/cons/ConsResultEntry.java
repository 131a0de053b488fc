package com.sap.ip.buildTools.cons;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * An entry in a consolidation result. This class only describes changes (not waitings)
 */

public class ConsResultEntry implements Serializable
{
    static final long serialVersionUID = -1798723489742392554l;

    /**
     * Entry status: unconsolidated
     */
    public static final String NOTCONS   = "N";

    /**
     * Entry status: waiting
     */
    public static final String WAITING   = "W";

    /**
     * Entry status: consolidated
     */
    public static final String CONS      = "C";

    /**
     * Entry status: already consolidated before
     */
    public static final String ALREADYCONS = "D";

    private int                change;
    private String             branch;
    private String             status;
    /**
     * Unlike ConsEntry, predecessors hold ChangeList objects, not Integers; ConsResultList casts
     * them so.
     */
    private List               predecessors;

    /**
     * constructs a consolidation result entry
     */
    public ConsResultEntry() {
    }

    /**
     * constructs a consolidation result entry
     * @param ch the change number
     * @param branch the change's branch
     * @param status the change's status
     * @see #WAITING
     * @see #NOTCONS
     * @see #CONS
     * @see #ALREADYCONS
     */
    public ConsResultEntry(int ch, String branch, String status) {
        this.change = ch;
        this.branch = branch;
        this.status = status;
    }
    
    /**
     * sets the change number
     * @param change the change no.
     */
    public void setNumber(int change) {
        this.change = change;
    }

    /**
     * sets the branch name
     * @param v the branch name
     */
    public void setBranch(String v) {
        this.branch = v;
    }

    /**
     * sets the status
     * @param v the status
     * @see #WAITING
     * @see #NOTCONS
     * @see #CONS
     * @see #ALREADYCONS
     */
    public void setStatus(String v) {
        this.status = v;
    }

    /**
     * sets a list of all changes on which the change directly depends
     * @param pred list of change lists
     */
    public void setPredecessors(List pred) {
        // Stores the caller's list; ConsResultList removes consolidated predecessors from it in
        // place and may set it to null.
        predecessors = pred;
    }

    /**
     * retrieves the change number
     * @return the change no.
     */
    public int getNumber() {
        return change;
    }

    /**
     * retrieves the branch name
     * @return the branch name
     */
    public String getBranch() {
        return branch;
    }

    /**
     * retrieves the change's status
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * retrieves a list of all changes on which the change directly depends
     * @return a list of change lists
     */
    public List getPredecessors() {
        return predecessors;
    }

    /**
     * retrieves the status in a readable format
     * @return a readable status string
     */
    public String getStatusString() {
        // A null status reads as "unknown status" rather than failing.
        if (status == null)
            return "unknown status";
        if (status.equals("N"))
            return "unconsolidated";
        if (status.equals("W"))
            return "waiting";
        // These literals must match the CONS and ALREADYCONS constants.
        if (status.equals("C"))
            return "consolidated";
        if (status.equals("D"))
            return "already consolidated";
        // Any other status code is returned unchanged.
        return status;
    }

    // ------------------------
    // PRIVATE/PACKAGE METHODS
    // ------------------------

    protected void print(String txt, List l) {
        if (l != null) {
            System.out.print("  " + txt + ":");
            Iterator i = l.iterator();
            while (i.hasNext())
                System.out.print(" " + i.next());
            System.out.println();
        }
    }

    /**
     * prints the entry to standard output
     */
    public void print() {
        // Prints the raw status code, not the readable string.
        System.out.println(" change " + getNumber() + " status: " + getStatus());
        print("predecessors", predecessors);
    }
}
