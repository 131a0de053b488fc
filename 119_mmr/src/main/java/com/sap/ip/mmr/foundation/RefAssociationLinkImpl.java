/*
 * Holds a fixed pair of association ends and treats two links as equal when both ends match in
 * order.
 */
package com.sap.ip.mmr.foundation;

import javax.jmi.reflect.RefAssociationLink;
import javax.jmi.reflect.RefObject;

public class RefAssociationLinkImpl implements RefAssociationLink {
    private RefObject firstEnd = null;
    private RefObject secondEnd = null;

    public RefAssociationLinkImpl(RefObject firstEnd, RefObject secondEnd) {
        this.firstEnd = firstEnd;
        this.secondEnd = secondEnd;
    }

    public RefObject refFirstEnd() {
        return this.firstEnd;
    }
  
    public RefObject refSecondEnd() {
        return this.secondEnd;
    }
  
    public boolean equals(Object other) {
        boolean flag = false;

        if (other instanceof RefAssociationLink) {
            RefAssociationLink link = (RefAssociationLink) other;
            // Compares end by end against any RefAssociationLink, not just this class. The order
            // of the ends matters, so (a, b) differs from (b, a).
            flag = refFirstEnd().equals(link.refFirstEnd()) && refSecondEnd().equals(link.refSecondEnd());
        }
        else {
            flag = super.equals(other);
        }

        return flag;
    }
    
    public int hashCode() {
        // A null end counts as 0. For example, end hashes 2 and 5 give 31*2+5 = 67.
        return 31 * (firstEnd == null ? 0 : firstEnd.hashCode()) + (secondEnd == null ? 0 : secondEnd.hashCode());
    }
}
