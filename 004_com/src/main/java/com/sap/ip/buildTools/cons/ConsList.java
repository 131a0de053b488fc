package com.sap.ip.buildTools.cons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * the result of a list of consolidations
 */
public class ConsList extends ConsResult
{
    static final long serialVersionUID = 4772423175049373707l;
    
    private List list = new ArrayList();

    /**
     * constructs a consolidation result list
     * @param branch the branch
     */
    public ConsList(BranchSpec branch) {
        super(branch);
    }

    /**
     * adds a consolidation entry. 
     * @param e the entry
     */
    public void addChange(ConsEntry e) {
        list.add(e);
    }

    /**
     * retrieves all consolidation result entries
     * @return a list of consolidation result entries
     */
    public List getChanges() {
        // A copy of the list, so callers cannot add or remove entries here, but the entries
        // themselves are shared.
        return new ArrayList(list);
    }

    /**
     * retrieves a specific consolidation result entry
     * @param number the entry's change number
     * @return the entry with the corresponding change number  
     */
    public ConsEntry getChange(int number) {
        // Linear scan; if numbers repeat, the first entry wins, and null means no entry has that
        // number.
        Iterator i = list.iterator();
        while (i.hasNext()) {
            ConsEntry e = (ConsEntry)i.next();
            if (e.getNumber() == number)
                return e;
        }
        return null;
    }
    
    /**
     * fills in the missing predecessor lists of the entries from the
     * successor lists of the other entries
     */
    public void normalize() {
        Iterator i = list.iterator();
        while (i.hasNext()) {
            ConsEntry e = (ConsEntry)i.next();
            // Only null predecessor lists are filled; an existing list, even an empty one, is kept
            // as it is.
            if (e.getPredecessors() == null) { // no pred.
                List l = new ArrayList();
                Iterator j = list.iterator();
                while (j.hasNext()) {
                    ConsEntry c = (ConsEntry)j.next();
                    List a = c.getSuccessors();
                    if (a != null) {
                        Iterator k = a.iterator();
                        while (k.hasNext()) {
                            Integer v = (Integer)k.next();
                            // Example: if entry 10 lists successors [11], entry 11 gets
                            // predecessors [10].
                            if (v.intValue() == e.getNumber()) {
                                l.add(new Integer(c.getNumber()));
                                // Stops at the first match, so an owner is added once even if its
                                // successor list repeats the number.
                                break;
                            }
                        }
                    }
                }
                // With no entry naming this one as successor, predecessors stay null rather than
                // an empty list.
                if (!l.isEmpty())
                    e.setPredecessors(l);
            }
        }
    }
}
