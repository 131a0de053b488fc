/*
 * Lists deployed components of type "DC" under the title "Deployed SDAs", reusing
 * AbstractDeployedComponents for columns and rows.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

public class DeployedSdas extends AbstractDeployedComponents {
    
    public DeployedSdas(final int displayOrder) {
        super(displayOrder);
    }
    
    public String getTitle() {
        return "Deployed SDAs";
    }
    
    @Override
    protected String getComponentType() {
        return "DC";
    }
    
}
