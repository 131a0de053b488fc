/*
 * Lists deployed components of type "SC" under the title "Deployed SCAs", reusing
 * AbstractDeployedComponents for columns and rows.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

public class DeployedScas extends AbstractDeployedComponents {
    
    public DeployedScas(final int displayOrder) {
        super(displayOrder);
    }
    
    public String getTitle() {
        return "Deployed SCAs";
    }
    
    @Override
    protected String getComponentType() {
        return "SC";
    }
}
