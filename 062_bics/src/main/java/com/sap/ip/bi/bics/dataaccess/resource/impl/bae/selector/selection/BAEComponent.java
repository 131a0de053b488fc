/*
 * Base for single selection components such as ranges: it holds the characteristic info object and
 * the component type, plus a validity flag that the owner of the surrounding selection switches
 * with setValidity. Subclasses implement isValid(); BAERange and BAEInterval consult
 * isSelectionValid() first and only then apply their own rules.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

public abstract class BAEComponent implements IProviderComponent, Cloneable {

    protected IProviderInfoObject infoObject;

    protected Selection.ComponentType type;

    // Marker specifying whether the surrounding selection is valid.
    private boolean isValid = true;

    public BAEComponent(IProviderInfoObject infoObject, Selection.ComponentType type) {
        this.infoObject = infoObject;
        this.type = type;
    }

    @Override
    public IProviderInfoObject getInfoObject() {
        return infoObject;
    }

    public void setInfoObject(IProviderInfoObject infoObject) {
        this.infoObject = infoObject;
    }

    @Override
    public Selection.ComponentType getType() {
        return type;
    }

    public void setValidity(boolean isValid) {
        this.isValid = isValid;
    }

    public boolean isSelectionValid() {
        return this.isValid;
    }

    /** SAPDOC_IGNORE */
    public abstract boolean isValid();

    /**
     * Object.clone makes a shallow copy, so the clone shares the same info object reference as the
     * original; since Cloneable is implemented, no CloneNotSupportedException arises here.
     */
    @Override
    public BAEComponent clone() throws CloneNotSupportedException {
        return (BAEComponent) super.clone();
    }

}
