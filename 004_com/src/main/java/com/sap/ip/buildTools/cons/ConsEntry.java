package com.sap.ip.buildTools.cons;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * An entry in a consolidation result. It either represents a change
 * in a branch (with its successor and predecessor changes), or a 
 * number of waiting changes in a release (without successors and predecessors).
 */

public class ConsEntry implements Serializable
{
    static final long serialVersionUID = -1753337626185562554L;

    /**
     * Entry status: unconsolidated
     */
    public static final String NOTCONS   = "N";

    /**
     * Entry status: waiting
     */
    public static final String WAITING   = "W";

    private int                change;
    private String             branch;
    private String             status;
    private String             comment;
    private String             user;
    private String             client;
    private String             date;
    private List               successors;
    private List               predecessors;
    /**
     * Transient: back-end info is not serialized, so after transfer getInfo returns null until it
     * is set again.
     */
    private transient Object   info;

    /**
     * constructs a consolidation result entry
     */
    public ConsEntry() {
    }

    /**
     * constructs a consolidation result entry
     * @param ch the change number
     * @param branch the change's branch
     * @param status the change's status
     * @see #WAITING
     * @see #NOTCONS
     */
    public ConsEntry(int ch, String branch, String status) {
        this.change = ch;
        this.branch = branch;
        this.status = status;
    }
    
    /**
     * attaches back-end specific info to the entry
     * @param o the info
     */
    public void setInfo(Object o) {
        this.info = o;
    }
    
    /**
     * retrieves the back-end specific info
     * @return the info
     */
    public Object getInfo() {
        return this.info;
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
     */
    public void setStatus(String v) {
        this.status = v;
    }

    /**
     * sets the comment
     * @param v the comment
     */
    public void setComment(String v) {
        this.comment = v;
    }

    /**
     * sets the change's owner
     * @param v the owner
     */
    public void setUser(String v) {
        this.user = v;
    }

    /**
     * sets the client to which the change was sent for consolidation
     * @param v the client
     */
    public void setClient(String v) {
        this.client = v;
    }

    /**
     * sets the date on which the change was checked in
     * @param v the date
     */
    public void setDate(String v) {
        this.date = v;
    }

    /**
     * sets a list of the direct successors of the change in the same branch
     * @param succ list of Integers
     */
    public void setSuccessors(List succ) {
        // Stores the caller's list itself, not a copy, so later changes to it show through this
        // entry.
        successors = succ;
    }

    /**
     * sets a list of all changes on which the change depends
     * @param pred list of Integers
     */
    public void setPredecessors(List pred) {
        // Stores the caller's list itself; ConsList.normalize fills this only while it is null.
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
     * retrieves the comment
     * @return the comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * retrieves the change's owner
     * @return the change's owner
     */
    public String getUser() {
        return user;
    }

    /**
     * retrieves the client to which the change was sent for consolidation
     * @return the client
     */
    public String getClient() {
        return client;
    }

    /**
     * retrieves the date on which the change was checked in
     * @return the date string
     */
    public String getDate() {
        return date;
    }

    /**
     * retrieves  a list of the direct successors of the change in the same branch
     * @return a list of Integers
     */
    public List getSuccessors() {
        return successors;
    }

    /**
     * retrieves a list of all changes on which the change depends
     * @return a list of Integers
     */
    public List getPredecessors() {
        return predecessors;
    }

    /**
     * retrieves the status in a readable format
     * @return a readable status string
     */
    public String getStatusString() {
        // A null status reads as "unknown status" instead of failing.
        if (status == null)
            return "unknown status";
        // These literals must match NOTCONS and WAITING; if the constants change and these do not,
        // those statuses print raw.
        if (status.equals("N"))
            return "unconsolidated";
        if (status.equals("W"))
            return "waiting";
        // Any other status code is returned unchanged.
        return status;
    }

    // ------------------------
    // PRIVATE/PACKAGE METHODS
    // ------------------------

    private void print(String txt, List l) {
        // A null list prints nothing; an empty list prints just the label and colon.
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
        // Example line: "waiting change 42 user: " followed by the user, then the indented
        // successor and predecessor lines.
        System.out.println(getStatusString() + " change " + getNumber() + " user: " + getUser());
        print("successors", successors);
        print("predecessors", predecessors);
    }
}
