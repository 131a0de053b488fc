/*
 * A selection that holds one root component, which can be replaced only when the selection was
 * built as changeable. Only Cartesian-product components can be created here. The
 * Cartesian-product views, isAll and isCartesianProduct, all read the root through a cast to
 * IProviderCartesianProduct. Capability queries go to one static capability set shared by all
 * instances, in which COMPLEX_SELECTION is listed as not supported.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelectionComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.ProviderSelectionCapability;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderCapability;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionNotSupported;
import com.sap.ip.bi.util.BooleanUtils;

import java.util.List;

/**
 * Provider selection implementation.
 */
public class BIProviderSelection implements IProviderSelection {

    private final static BIProviderLoggingService traceLocation = BIProviderLoggingService
            .getLocation(BIProviderSelection.class);
    /**
     * Fixed in the constructor. It gates both setCartesianProduct and setRootComponent. When it is
     * false, those setters leave the root unchanged and raise no error.
     */
    private final boolean isChangeable;

    /**
     * Top component of selection.
     */
    private IProviderSelectionComponent selectionComponent = null;

    /**
     * List of supported capabilities.
     */
    private final static CapabilityBase[] SUPPORTED = new CapabilityBase[] {
    };
    /**
     * List of non-supported capabilities.
     */
    private final static CapabilityBase[] NOT_SUPPORTED = new CapabilityBase[] { ProviderSelectionCapability.COMPLEX_SELECTION,
    };
    /**
     * Provider capabilities of the selection.
     */
    private final static IProviderCapability CAPABILITIES = new BIProviderCapability(SUPPORTED, NOT_SUPPORTED);

    public BIProviderSelection(boolean isChangeableSelection) {
        try {
            traceLocation.entering("BIProviderSelection(boolean isChangeableSelection)",
                    new Object[] { BooleanUtils.valueOf(isChangeableSelection) });
            this.isChangeable = isChangeableSelection;
        } finally {
            traceLocation.exiting();
        }
    }

    /**
     * Only CARTESIAN_PRODUCT yields a component; every other type throws
     * BIRuntimeExceptionNotSupported. The new product is not attached to this selection, so the
     * caller must pass it to setCartesianProduct or setRootComponent.
     */
    public IProviderSelectionComponent createComponent(Selection.ComponentType componentType) {
        try {
            traceLocation.entering("createComponent(ComponentType componentType)", new Object[] { componentType });
            if (componentType == Selection.ComponentType.CARTESIAN_PRODUCT) {
                return new BIProviderCartesianProduct();
            } else if (componentType == Selection.ComponentType.INTERSECT) {
                throw new BIRuntimeExceptionNotSupported();
            } else if (componentType == Selection.ComponentType.UNION) {
                throw new BIRuntimeExceptionNotSupported();
            } else if (componentType == Selection.ComponentType.COMPLEMENT) {
                throw new BIRuntimeExceptionNotSupported();
            } else if (componentType == Selection.ComponentType.RANGE) {
                throw new BIRuntimeExceptionNotSupported();
            }
            // Reached for any component type not matched above, including null, so no type falls
            // through without an exception.
            throw new BIRuntimeExceptionNotSupported();
        } finally {
            // Runs on both the return and the throw paths, so every entering call is paired with
            // exiting.
            traceLocation.exiting();
        }
    }

    public IProviderCartesianProduct getCartesianProduct() {
        try {
            traceLocation.entering("getCartesianProduct()");
            // A null root returns null. A root that is not an IProviderCartesianProduct fails this
            // cast with a ClassCastException, so the other methods here require the root to be
            // null or a Cartesian product.
            return (IProviderCartesianProduct) this.selectionComponent;
        } finally {
            traceLocation.exiting();
        }
    }

    public IProviderCartesianProduct getCartesianProductShell() {
        try {
            traceLocation.entering("getCartesianProductShell()");
            // A missing root raises BIRuntimeExceptionNotSupported here, where getCartesianProduct
            // would return null.
            if (!isCartesianProduct()) {
                throw new BIRuntimeExceptionNotSupported();
            }
            return this.getCartesianProduct();
        } finally {
            traceLocation.exiting();
        }
    }

    public IProviderSelectionComponent getRootComponent() {
        try {
            traceLocation.entering("getRootComponent()");
            return this.selectionComponent;
        } finally {
            traceLocation.exiting();
        }
    }

    public boolean isAll() {
        try {
            traceLocation.entering("isAll()");
            // No root means no restriction, so the selection covers all members. For example, a
            // fresh selection gives true, and a root product with an empty list also gives true.
            // Once one child is added to that list, the result is false.
            if (this.getCartesianProduct() == null)
                return true;

            // With BIProviderCartesianProduct, getComponents creates its list on first use, so an
            // untouched product counts as empty here.
            return this.getCartesianProduct().getComponents().isEmpty();
        } finally {
            traceLocation.exiting();
        }
    }

    public boolean isCartesianProduct() {
        try {
            traceLocation.entering("isCartesianProduct()");
            // True for any non-null root, because the cast in getCartesianProduct either succeeds
            // or throws.
            return (this.getCartesianProduct() != null);
        } finally {
            traceLocation.exiting();
        }
    }

    public boolean isChangeable() {
        try {
            traceLocation.entering("isChangeable()");
            return this.isChangeable;
        } finally {
            traceLocation.exiting();
        }
    }

    public boolean isEmpty() {
        try {
            traceLocation.entering("isEmpty()");
            // Constant: this selection never reports itself as empty, whatever its root holds.
            return false;
        } finally {
            traceLocation.exiting();
        }
    }

    public void setCartesianProduct(IProviderCartesianProduct cartesianProduct) {
        try {
            traceLocation.entering("setCartesianProduct(IProviderCartesianProduct cartesianProduct)",
                    new Object[] { cartesianProduct });
            // When the selection is not changeable, the call is ignored and the previous root,
            // possibly null, stays in place.
            if (isChangeable()) {
                this.selectionComponent = cartesianProduct;
            }

        } finally {
            traceLocation.exiting();
        }
    }

    public void setRootComponent(IProviderSelectionComponent component) {
        try {
            traceLocation.entering("setRootComponent(IProviderSelectionComponent component)", new Object[] { component });
            if (isChangeable()) {
                // Any component type is accepted here. The Cartesian-product methods above would
                // later fail their cast if it is not a Cartesian product.
                this.selectionComponent = component;
            }
        } finally {
            traceLocation.exiting();
        }
    }

    public List<CapabilityBase> getSupportedCapabilities() {
        try {
            traceLocation.entering("getSupportedCapabilities()");
            // Read from the shared static set, built from an empty supported array and a
            // not-supported array that holds only COMPLEX_SELECTION.
            return BIProviderSelection.CAPABILITIES.getSupportedCapabilities();
        } finally {
            traceLocation.exiting();
        }
    }

    public boolean supports(CapabilityBase capability) {
        try {
            traceLocation.entering("supports(CapabilityBase capability)", new Object[] { capability });
            // Delegates to the same shared capability set, so the answer is the same for every
            // instance.
            return BIProviderSelection.CAPABILITIES.supports(capability);
        } finally {
            traceLocation.exiting();
        }
    }
}
