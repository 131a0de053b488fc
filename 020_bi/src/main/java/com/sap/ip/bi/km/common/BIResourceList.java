/*
 * Keeps resource list items in insertion order in an ArrayList that subclasses reach through the
 * protected list field. addResource and merge both place items through addListItem, so a subclass
 * that overrides it, such as the sorted list, changes how they insert. Removal matches resources
 * by identity, whereas merge detects duplicates through the items' equals.
 */
package com.sap.ip.bi.km.common;

import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResource;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceListItem;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements a resource list.
 */
public class BIResourceList implements IBIResourceList {
    
    protected List<IBIResourceListItem> list;

    public BIResourceList() {
        super();
        list = new ArrayList<IBIResourceListItem>();
    }
    
    public IBIResourceListItem resourceAt(int index) throws ArrayIndexOutOfBoundsException {
        return list.get(index);
    }
    
    public int size() {
        return list.size();
    }
    
    public Iterator<IBIResourceListItem> iterator() {
        return list.iterator();
    }
    
    public void addResource(IBIResource listObject) {
        IBIResourceListItem item = new BIResourceListItem(listObject);
        addListItem(item);
    }

    public void removeResource(IBIResource listObject) {
        int currentIndex = 0;
        
        for (IBIResourceListItem listItem : list) {
            IBIResource resource = listItem.getResource();
            // Only the first item whose resource is the very same object is removed, compared with
            // == rather than equals. Breaking right after the removal keeps the for-each iterator
            // from advancing over the changed list.
            if (resource == listObject) {
                list.remove(currentIndex);
                break;
            }
            currentIndex++;
        }
    }    
    public void addListItem(IBIResourceListItem item) {
        list.add(item);
    }
    
    public void merge(IBIResourceList listToMerge, boolean ignoreDuplicates){
        Iterator<IBIResourceListItem> iter = listToMerge.iterator();
        while (iter.hasNext()) {
            IBIResourceListItem item = iter.next();
            // With ignoreDuplicates true every item is added. With false, an item equal to one
            // already present is skipped, and item equality compares resources only.
            if(ignoreDuplicates == true || list.contains(item) == false)
                addListItem(item);
        }
    }
    
    public IBIResourceList copy(){
        
        // The copy is a plain BIResourceList sharing the same item objects, so a setPercentage on
        // an item shows in both lists.
        BIResourceList newList = new BIResourceList();
        
        Iterator<IBIResourceListItem> iter = list.iterator();
        while (iter.hasNext()) {
            IBIResourceListItem item = iter.next();
            newList.addListItem(item);
        }
        return newList;
    }
    
    public String toString() {
        final char cr = '\r';
        BiStringBuilder s = BiStringBuilderFactory.getNextAvailable(BIResourceList.class);

        Iterator<IBIResourceListItem> iter = list.iterator();
        while (iter.hasNext()) {
            Object o = iter.next();
            s.append(o.toString());
            s.append(cr);
        }
        
        return s.resolveAndRelease();
    }
}
