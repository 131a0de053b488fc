// Stand-in for ICcmFactory of the customizing-model framework: creates a customizing model of a component or
// application for the current user.
package com.sap.tc.cm.ccm.factory.api;

public interface ICcmFactory {
    enum Location { APPLICATION, COMPONENT }
    Object createEditableModel(Class modelClass, Location location);
    Object createModel(Class modelClass, Location location);
    Object createModel(Class modelClass, Location location, CcmPersonalizationAdapter adapter);
    boolean editableModelCreationAllowed(Class modelClass, Location location);
}
