/*
 * Cartesian product selection that is itself the list of its components, so entries added to the
 * list returned by getComponents go straight into this object; its component type is fixed to
 * CARTESIAN_PRODUCT.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;

import java.util.List;

public class BAECartesianProduct
        extends ModifiableList
        implements IProviderCartesianProduct {

    public BAECartesianProduct(ISessionAnchor application) {
        setup(application, 0);
    }

    public List getComponents() {
        return this;
    }

    public Selection.ComponentType getType() {
        return Selection.ComponentType.CARTESIAN_PRODUCT;
    }
}
