// Stand-in for DynamicRFCList of the web UI framework runtime: a list of RFC model objects (a table).
package com.sap.tc.webdynpro.modelimpl.dynamicrfc;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType;

public abstract class DynamicRFCList extends AbstractList {

    private static final long serialVersionUID = 1L;

    private final Object elementProperties;

    protected static Object createElementProperties(Class elementClass, Object element) {
        return elementClass;
    }

    protected DynamicRFCList(Object elementProperties) {
        this.elementProperties = elementProperties;
    }

    protected abstract Class _associatedModelClazz();

    protected abstract WDModelScopeType _defaultScope();

    /**
     * All four maintain methods are empty here, so lists join no model, unlike in the framework.
     */
    protected void maintainInScope(WDModelScopeType scope) {
    }

    protected void maintainInInstanceId(String instanceId) {
    }

    protected void maintainInScopeAndInstanceId(WDModelScopeType scope, String instanceId) {
    }

    protected void maintainInModel(DynamicRFCModel model) {
    }
}
