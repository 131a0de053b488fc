// Part of the customizing-model framework stand-in: the factory of a component's customizing models. A model is
// the current user's (WDClientUser) layer of the component (Location.COMPONENT) or of its application.
package com.sap.tc.cm.ccm.factory.api;

import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;

public final class CcmFactory implements ICcmFactory, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final String component;
    private final String application;

    public CcmFactory(String component, String application) {
        this.component = component;
        this.application = application;
    }

    private String key(Class modelClass, Location location) {
        String owner = location == Location.APPLICATION ? application : component;
        return modelClass.getName() + "/" + location + "/" + owner + "/" + WDClientUser.getCurrentUser().getSAPUser().getUniqueName();
    }

    public Object createEditableModel(Class modelClass, Location location) {
        return createModel(modelClass, location);
    }

    public Object createModel(Class modelClass, Location location) {
        return CcmStore.open(modelClass, key(modelClass, location));
    }

    public Object createModel(Class modelClass, Location location, CcmPersonalizationAdapter adapter) {
        return createModel(modelClass, location);
    }

    /** Editing the configuration layer (for all users) is not offered by this host. */
    public boolean editableModelCreationAllowed(Class modelClass, Location location) {
        return false;
    }
}
