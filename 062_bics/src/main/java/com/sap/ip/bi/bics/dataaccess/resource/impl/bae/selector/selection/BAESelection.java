/*
 * Provider-side selection whose root is treated as a cartesian product: it starts with an empty
 * BAECartesianProduct, can create only that component type, and reports itself as a cartesian
 * product that is neither empty nor all. Its capability list starts empty, so supports() answers
 * false for every capability until entries are put into that list.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelectionComponent;

import java.util.List;

public class BAESelection implements IProviderSelection {
    // root component of the selection
    IProviderSelectionComponent root;

    /**
     * No code here assigns this flag, so isChangeable reports false.
     */
    private boolean changeable;

    // nothing supported at all
    protected IModifiableListBase capabilities;

    private final ISessionAnchor m_application;

    /**
     * Constructor
     * @param application ISessionAnchor - the BE instance
     */
    public BAESelection(ISessionAnchor application) {
        m_application = application;

        // there is always an "empty" cartesian product as the root at the
        // beginning
        root = new BAECartesianProduct(application);
        capabilities = ModifiableList.createModifiableList(application);
    }

    public ISessionAnchor getApplication() {
        return m_application;
    }

    @Override
    public IProviderSelectionComponent createComponent(final Selection.ComponentType componentType) {
        // Only CARTESIAN_PRODUCT can be created; every other type raises IllegalArgumentException
        // naming that type.
        if (componentType == Selection.ComponentType.CARTESIAN_PRODUCT) {
            return new BAECartesianProduct(getApplication());
        }
        else {
            throw new IllegalArgumentException("Illegal ComponentType "
                    + componentType.getName()); //NOI18N
        }
    }

    @Override
    public IProviderCartesianProduct getCartesianProduct() {
        // Casts the root, so after setRootComponent stores a component that is not a cartesian
        // product this call throws ClassCastException.
        return (IProviderCartesianProduct) root;
    }

    @Override
    public IProviderCartesianProduct getCartesianProductShell() {
        // The shell is the same object as the cartesian product itself.
        return getCartesianProduct();
    }

    @Override
    public IProviderSelectionComponent getRootComponent() {
        return root;
    }

    @Override
    public boolean isAll() {
        // Fixed answers: never all, never empty, always a cartesian product, whatever the root
        // holds.
        return false;
    }

    @Override
    public boolean isCartesianProduct() {
        return true;
    }

    @Override
    public boolean isChangeable() {
        return changeable;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void setCartesianProduct(final IProviderCartesianProduct cartesianProduct) {
        setRootComponent(cartesianProduct);
    }

    @Override
    public void setRootComponent(final IProviderSelectionComponent component) {
        // The new root replaces the old one without type checks; setCartesianProduct routes here
        // as well.
        root = component;
    }

    @Override
    public List getSupportedCapabilities() {
        return capabilities;
    }

    @Override
    public boolean supports(final CapabilityBase capability) {
        return capabilities.contains(capability);
    }
}
