package com.sap.ip.bi.alv.testapps.wdgroupingtable;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeCollectionSupplier;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

/**
 * This class supplies the collection of NodeElement in the
 * currently displayed child node considering the current value of the parent
 * node.
 */
class GroupingDataSupplier implements IWDNodeCollectionSupplier {

    /**
     * The model from which the data will be retrieved.
     */
    private GroupingModel model = null;

    public GroupingDataSupplier(GroupingModel model) {
        this.model = model;
    }
    
    public void supplyElements(IWDNode node, IWDNodeElement parentElement) {
                             
        // The parent's index picks the group, so row i of TableGrouping must line up with child
        // model i of the same model. Binding puts that group's rows into the child node.
        GroupingDataModel dataModel = model.getChildModel(parentElement.index());
        node.bind(dataModel);
    }
}
