package com.sap.ip.buildTools.cons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Contains the consolidation result entries for a certain 
 * consolidation request.
 */
public class ConsResultList extends ConsResult
{
    static final long serialVersionUID = 4871343209546231007L;
    
    private List list = new ArrayList();

    /**
     * constructs a consolidation result list
     * @param branch the branch
     */
    public ConsResultList(ConsSpec branch) {
        // The consolidation spec is kept as this result's branch spec.
        super(branch);
    }

    /**
     * adds a consolidation entry.
     * @param e the entry
     */
    public synchronized void addChange(ConsResultEntry e) {
        list.add(e);
    }

    /**
     * retrieves all consolidation result entries
     * @return a list of consolidation result entries
     */
    public synchronized List getChanges() {
        // Copied under the lock, so no concurrent addChange can interleave with the copy.
        return new ArrayList(list);
    }

    /**
     * retrieves a specific consolidation result entry
     * @param number the entry's change number
     * @return the entry with the corresponding change number  
     */
    public synchronized ConsResultEntry getEntry(int number) {
        Iterator i = list.iterator();
        while (i.hasNext()) {
            ConsResultEntry e = (ConsResultEntry)i.next();
            if (e.getNumber() == number)
                return e;
        }
        return null;
    }
    
    /*
     * Computes a missing status from the predecessors: consolidated
     * predecessors are dropped, the others mark the entry as waiting.
     */
    private synchronized String getStatus(ConsResultEntry e) {
        if (e.getStatus() == null) {
            System.out.println("calculation status for " + e);
            List pred = e.getPredecessors();
            if (pred == null)
                e.setStatus(ConsResultEntry.CONS);
            else {
                ListIterator i = pred.listIterator();
                while (i.hasNext()) {
                    ChangeList cl = (ChangeList)i.next();
                    ConsResultEntry c = getEntry(cl.getNumber());
                    // Predecessors with no entry in this list stay in the list and still make the
                    // entry waiting.
                    if (c != null) {
                        String s = getStatus(c);
                        if ((s.equals(ConsResultEntry.CONS) || (s.equals(ConsResultEntry.ALREADYCONS))))
                            i.remove();
                        else
                            cl.setStatus(ConsResultEntry.WAITING);
                    }
                }
                // Example: predecessors [5, 6], with 5 consolidated and 6 waiting, leave [6] and
                // mark the entry waiting; if both are consolidated, the list empties, is replaced
                // by null and the entry is consolidated.
                if (!pred.isEmpty())
                    e.setStatus(ConsResultEntry.WAITING);
                else {
                    e.setPredecessors(null);
                    e.setStatus(ConsResultEntry.CONS);
                }
            }
        }
        return e.getStatus();
    }
    
    /**
     * Fills only null statuses, and only by null versus non-null predecessors, without checking
     * predecessor statuses: any predecessor list makes the entry waiting.
     */
    public synchronized void normalize() {
        Iterator i = list.iterator();
        while (i.hasNext()) {
            ConsResultEntry e = (ConsResultEntry)i.next();
            if (e.getStatus() == null) {
                if (e.getPredecessors() == null)
                    e.setStatus(ConsResultEntry.CONS);
                else
                    e.setStatus(ConsResultEntry.WAITING);
            }
        }
        
    }
}
