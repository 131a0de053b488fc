/*
 * Pairs a resource with an optional percentage, where -1 means no percentage. Equality and hash
 * code both rest on the resource alone, so list lookups treat two items for the same resource as
 * duplicates regardless of percentage.
 */
package com.sap.ip.bi.km.common;

import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResource;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceListItem;

/**
 * Implements a resource list item for use with BIResourceLists.
 */
public class BIResourceListItem implements IBIResourceListItem {

    private final IBIResource resource;
    private int percentage;
    
    public BIResourceListItem(IBIResource resource) {
        this.resource = resource;
        this.percentage = -1;
    }
    
    public BIResourceListItem(IBIResource resource, int percentage) {
        this.resource = resource;
        this.percentage = percentage;
        
        // Bound percentage value manually
        if (this.percentage < 0 || this.percentage > 100) {
            this.percentage = -1;
        }
    }

    public IBIResource getResource() {
        return resource;
    }
    
    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public String toString() {
        String s = resource.toString();
        // A percentage of 40 renders as the resource text followed by " (40)", while -1 adds
        // nothing.
        if (percentage >= 0) {
            s += " (" + percentage + ")";
        }
        return s;
    }

    /**
     * Two list items are equal if they refer to equal resources; the
     * percentage is not compared.
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object other) {
        if (other instanceof IBIResourceListItem) {
            IBIResourceListItem otherItem = (IBIResourceListItem)other;
            return getResource().equals(otherItem.getResource());
        } else {
            return false;
        }
    }
    
    public int hashCode() {
        return getResource().hashCode();
    }
    
}
