/*
 * Read-only view of the inputs for altering an object's node reference: object type, key,
 * technical name, text and URL, action and view codes, a role key, and folder and all-references
 * flags.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;

public interface IOsMasterAlterNodeRefParams {

    public OsNodeType getObjType();

    public String getAction();

    public String getObjView();

    public boolean isFolder();

    public String getRoleKey();

    public String getObjKey();

    public String getObjTechname();

    public String getObjText();

    public String getObjUrl();

    public boolean withAllRefs();
}
