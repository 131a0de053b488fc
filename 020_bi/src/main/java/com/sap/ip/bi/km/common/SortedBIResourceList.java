/*
 * Keeps items ordered by resource description using String.compareTo. Because addListItem is
 * overridden, addResource and merge insert in order too.
 */
package com.sap.ip.bi.km.common;

import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceListItem;

import java.util.NoSuchElementException;

/**
 * Implements a resource list sorted by the description of the
 * resources of its items.
 */
public class SortedBIResourceList 
    extends BIResourceList 
    implements IBIResourceList {

    public void addListItem(IBIResourceListItem item) {
        String itemDescription = item.getResource().getDescription();
        
        int m;
        int high = size();
        int low = 0;

        if(list.isEmpty()) {
            list.add(0, item);
            return;
        }
        try {
            // An item that sorts before or equal to the first description goes to the front, and
            // one after or equal to the last goes to the end, both without searching.
            if(itemDescription.compareTo(list.get(0).getResource().getDescription()) <= 0) {
                list.add(0, item);
                return;
            }
        	if(itemDescription.compareTo(list.get(list.size()-1).getResource().getDescription()) >= 0) {
        		list.add(high, item);
        		return;
        	}
        }
        catch (NoSuchElementException e) {
        	list.add(item);
        	return;
        }
        // binary search for the insert position
        m = low;
        // The search narrows low and high until they are adjacent. E.g. inserting d into a, c, e
        // ends with low 1 and high 2 and goes in at index 2. An equal description breaks out early
        // and is inserted at m, ahead of the matching item.
        while(low < high - 1) {
            m = (high - low) / 2 + low;
            int compare = itemDescription.compareTo(list.get(m).getResource().getDescription());
            if (compare == 0) {
                break;
            }
            else if (compare < 0)
                high = m;
            else
                low = m;
        }
        
        if (low >= high - 1)
            list.add(high, item);
        else
            list.add(m, item);
    }
}
