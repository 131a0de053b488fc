/*
 * Groups the elements of a context node by the text of one attribute and exposes the groups as an
 * observable list of header rows. The constructor copies and sorts the elements, then splits runs
 * of equal text into groups. group and childModelList are parallel lists: index i holds a group's
 * value and the list of its elements. getChildModel returns that list for a row index.
 */
package com.sap.ip.bi.alv.testapps.wdgroupingtable;

import com.sap.tc.cmi.util.CMIAbstractObservableList;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Model of the Grouping Table
 */
public class GroupingModel extends CMIAbstractObservableList implements
        Comparator<IWDNodeElement> {

    // List of the groupby elements
    protected ArrayList<String> group = new ArrayList<String>();

    // List of the lists of data corresponding
    // to the groupby elements
    protected ArrayList<GroupingDataModel> childModelList = new ArrayList<GroupingDataModel>();

    protected String sortBy;

    public GroupingModel(IWDNode iNodeData, String sortBy) {
        this.sortBy = sortBy;
        sort(iNodeData);
    }

    /**
     * @see com.sap.tc.cmi.model.ICMIModelList#get(int)
     */
    public Object get(int i) {
        // Each header row gets a new element that carries the attribute name and the group's
        // value.
        return new GroupingNodeElement(sortBy, group.get(i));
    }

    /**
     * @see com.sap.tc.cmi.model.ICMIModelList#size()
     */
    public int size() {
        return group.size();
    }

    /**
     * Sorts the data by the sortBy attribute and builds one group
     * per distinct value.
     */
    @SuppressWarnings("unchecked")
    private void sort(IWDNode iNodeData) {

        ArrayList<IWDNodeElement> list = new ArrayList<IWDNodeElement>();

        for (int i = 0; i < iNodeData.size(); i++) {
            list.add(iNodeData.getElementAt(i));
        }

        // The sort uses compare below, so elements with equal text become adjacent; stability
        // keeps their original order within a group.
        Collections.sort(list, this);

        if (list.isEmpty()) {
            // With an empty node, no group is created and size() is 0.
            return;
        }

        // Fill the collections
        String groupValue = list.get(0).getAttributeAsText(sortBy);
        group.add(groupValue);

        GroupingDataModel childModel = new GroupingDataModel();
        childModel.addElement(list.get(0));
        childModelList.add(childModel);

        for (int i = 1; i < iNodeData.size(); i++) {

            // Example: the sorted texts A, A, B give compare(A, A) = 0, so the second element
            // joins group A; B against A is non-zero, so group B starts, and the result is groups
            // [A, B] holding 2 and 1 elements.
            if (compare(list.get(i), (list.get(i - 1))) != 0) {
                groupValue = list.get(i).getAttributeAsText(sortBy);
                group.add(groupValue);

                childModel = new GroupingDataModel();
                childModel.addElement(list.get(i));
                childModelList.add(childModel);
            } else {
                childModel.addElement(list.get(i));
            }
        }
    }

    public int compare(IWDNodeElement n1, IWDNodeElement n2) {
        
        String s1 = n1.getAttributeAsText(sortBy);
        String s2 = n2.getAttributeAsText(sortBy);
        
        // The ordering is by String.compareTo, so it is case-sensitive ("B" sorts before "a"). The
        // attribute's text must be non-null, or this throws NullPointerException.
        return s1.compareTo(s2);
    }

    public GroupingDataModel getChildModel(int i) {
        // The index passed in must be a row index of this list, which keeps the header row and its
        // data list aligned.
        return childModelList.get(i);
    }

}
