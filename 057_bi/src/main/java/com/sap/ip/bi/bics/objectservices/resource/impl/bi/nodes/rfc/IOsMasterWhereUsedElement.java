package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;

/**
 * One where-used entry: an object that references the checked object, with the role in which it
 * references it.
 */
public interface IOsMasterWhereUsedElement {

    /**
     * Returns the type of the referencing object
     */
    public OsNodeType getObjType();

    /**
     * Returns the key of the referencing object
     */
    public String getObjKey();

    /**
     * Returns the text of the referencing object
     */
    public String getObjText();

    /**
     * Returns the role of the referencing object
     */
    public String getRole();

    /**
     * Returns the role text of the referencing object
     */
    public String getRoleText();

    /**
     * Returns the parent text
     */
    public String getParentText();
}
