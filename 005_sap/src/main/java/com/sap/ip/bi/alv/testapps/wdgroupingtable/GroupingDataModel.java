/*
 * Observable CMI list backed by context elements: addElement appends in the given order, and get
 * wraps an element in a new DataNodeElement, so a table node bound to this list sees model
 * objects.
 */
package com.sap.ip.bi.alv.testapps.wdgroupingtable;

import com.sap.tc.cmi.util.CMIAbstractObservableList;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.ArrayList;

public class GroupingDataModel extends CMIAbstractObservableList {

    protected ArrayList<IWDNodeElement> nodeElements = new ArrayList<IWDNodeElement>();

    public void addElement(IWDNodeElement iNodeElement) {
        nodeElements.add(iNodeElement);
    }

    /**
     * @see com.sap.tc.cmi.model.ICMIModelList#get(int)
     */
    public Object get(int i) {
        // Each call creates a new wrapper around the same element; an index outside 0..size()-1
        // throws IndexOutOfBoundsException.
        return new DataNodeElement(nodeElements.get(i));
    }

    /**
     * @see com.sap.tc.cmi.model.ICMIModelList#size()
     */
    public int size() {
        return nodeElements.size();
    }

}
