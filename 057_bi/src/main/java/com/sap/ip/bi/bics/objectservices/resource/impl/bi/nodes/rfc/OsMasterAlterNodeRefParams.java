/*
 * Mutable holder behind IOsMasterAlterNodeRefParams: callers fill it through the setters and pass
 * it on as the read-only interface. No value is checked or defaulted, so unset strings and the
 * object type stay null and both flags stay false.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;

public class OsMasterAlterNodeRefParams implements IOsMasterAlterNodeRefParams {

    private OsNodeType objType;
    /**
     * Stored as a plain code string rather than an OsMasterAction; an action's getName() gives the
     * matching code, for example "C" for CREATE and "D" for DELETE.
     */
    private String action;
    /**
     * The view is likewise kept as text rather than as an OsMasterView.
     */
    private String objView;
    private boolean isFolder;
    private String roleKey;
    private String objKey;
    private String objTechname;
    private String objText;
    private String objUrl;
    /**
     * Read back through withAllRefs(), which the interface names without a get or is prefix, while
     * its setter is setWithAllRefs.
     */
    private boolean withAllRefs;

    public void setObjType(OsNodeType objType) {
        this.objType = objType;
    }

    @Override
    public OsNodeType getObjType() {
        return objType;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }

    public void setObjView(String objView) {
        this.objView = objView;
    }

    @Override
    public String getObjView() {
        return objView;
    }

    public void setIsFolder(boolean isFolder) {
        this.isFolder = isFolder;
    }

    @Override
    public boolean isFolder() {
        return isFolder;
    }

    public void setRoleKey(String roleKey) {
        this.roleKey = roleKey;
    }

    @Override
    public String getRoleKey() {
        return roleKey;
    }

    public void setObjKey(String objKey) {
        this.objKey = objKey;
    }

    @Override
    public String getObjKey() {
        return objKey;
    }

    public void setObjTechname(String objTechname) {
        this.objTechname = objTechname;
    }

    @Override
    public String getObjTechname() {
        return objTechname;
    }

    public void setObjText(String objText) {
        this.objText = objText;
    }

    @Override
    public String getObjText() {
        return objText;
    }

    public void setObjUrl(String objUrl) {
        this.objUrl = objUrl;
    }

    @Override
    public String getObjUrl() {
        return objUrl;
    }

    public void setWithAllRefs(boolean withAllRefs) {
        this.withAllRefs = withAllRefs;
    }

    @Override
    public boolean withAllRefs() {
        return withAllRefs;
    }
}
