// Stand-in for WDModelFactory of the web UI framework runtime: one model instance per model class, scope and
// instance id, created with the model's public no-argument constructor.
package com.sap.tc.webdynpro.progmodel.model.api;

import java.util.HashMap;
import java.util.Map;

public class WDModelFactory {

    private static final Map<String, Object> INSTANCES = new HashMap<String, Object>();
    private static final Map<Class, WDModelScopeType> DEFAULT_SCOPES = new HashMap<Class, WDModelScopeType>();

    public static Object getModelInstance(Class modelClass, WDModelScopeType scope) {
        return getModelInstance(modelClass, scope, null);
    }

    /**
     * Instances stay in this static map for as long as the class is loaded, while in the framework
     * an application-scoped model ends with its application.
     */
    public static synchronized Object getModelInstance(Class modelClass, WDModelScopeType scope, String instanceId) {
        if (scope == null) {
            scope = DEFAULT_SCOPES.get(modelClass);
        }
        String key = modelClass.getName() + "/" + scope + "/" + instanceId;
        Object model = INSTANCES.get(key);
        if (model == null) {
            try {
                model = modelClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create model " + modelClass.getName(), e);
            }
            INSTANCES.put(key, model);
        }
        return model;
    }

    public static synchronized void registerDefaultScopeForModel(Class modelClass, WDModelScopeType scope) {
        DEFAULT_SCOPES.put(modelClass, scope);
    }
}
