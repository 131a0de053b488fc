/*
 * Stand-in for the deployment manager's Ant types (not available here): a
 * dependency of a deployment archive on other components.
 */
package com.sap.sdm.ant;

import java.util.ArrayList;
import java.util.List;

public class Dependency {
    String type;
    List components = new ArrayList();

    public void setDependencytype(String t) { type = t; }

    public Component createComponent() {
        Component c = new Component();
        components.add(c);
        return c;
    }
}
