// Part of the customizing-model framework stand-in: the committed models, per model class, component or
// application, and user.
package com.sap.tc.cm.ccm.factory.api;

import java.util.HashMap;
import java.util.Map;

final class CcmStore {

    private static final Map<String, Object> COMMITTED = new HashMap<String, Object>();

    private CcmStore() {
    }

    /** A working copy of the committed model stored under key, or a new empty model. */
    static synchronized Object open(Class modelClass, String key) {
        Object committed = COMMITTED.get(key);
        Object model = committed == null ? CcmModelObject.create(modelClass, modelClass.getSimpleName()) : CcmModelObject.of(committed).copy();
        CcmModelObject.of(model).storeKey = key;
        return model;
    }

    static synchronized void commit(CcmModelObject root) {
        Object copy = root.copy();
        COMMITTED.put(root.storeKey, copy);
    }
}
