// Stand-in for ModelNodeElement of the web UI framework runtime: an element that reads and writes a model object.
package com.sap.tc.webdynpro.progmodel.context;

import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

/**
 * Stores the model object it is given in the inherited model field.
 */
public class ModelNodeElement extends NodeElement {

    private static final long serialVersionUID = 1L;

    public ModelNodeElement(IGCINodeInfo info, Object model) {
        super(info);
        this.model = model;
    }
}
