/*
 * Node type tied to a hierarchy that reuses the simple characteristic and fixes its extras to
 * constants: it is never visible, setVisible has no effect, its id is -1 and it is not a technical
 * node type. Only the hierarchy given to the constructor is stored and returned.
 */
package com.sap.ip.bi.km.bics.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;

public class SimpleNodeType extends SimpleCharacteristic implements INodeType {

    //-------------------- fields --------------------

    private final IHierarchy hierarchy;

    //-------------------- constructors --------------------

    public SimpleNodeType(final String characteristicName, final IHierarchy hierarchy) {
        super(characteristicName);
        this.hierarchy = hierarchy;
    }

    //-------------------- IInfoObject interface --------------------

    @Override
    public boolean isVisible() {
        return false;
    }

    /**
     * Ignoring the argument keeps isVisible at false for the lifetime of the object.
     */
    @Override
    public void setVisible(boolean visible) {
        // do nothing

    }
    //-------------------- ICharacteristic interface --------------------

    @Override
    public int getId() {
        return -1;
    }

    //-------------------- INodeType interface --------------------

    @Override
    public boolean isTechnicalNodeType() {
        return false;
    }

    @Override
    public IHierarchy getHierarchy() {
        return hierarchy;
    }
    
}
