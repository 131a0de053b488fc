/*
 * Stand-in for the deployment manager's Ant types (not available here): the
 * component a deployment archive holds or depends on.
 */
package com.sap.sdm.ant;

public class Component {
    String name, vendor, scname, scvendor, specificationname, specificationversion;

    public void setName(String s) { name = s; }
    public void setVendor(String s) { vendor = s; }
    public void setScname(String s) { scname = s; }
    public void setScvendor(String s) { scvendor = s; }
    public void setSpecificationname(String s) { specificationname = s; }
    public void setSpecificationversion(String s) { specificationversion = s; }

    public String toString() {
        return vendor + "/" + name;
    }
}
