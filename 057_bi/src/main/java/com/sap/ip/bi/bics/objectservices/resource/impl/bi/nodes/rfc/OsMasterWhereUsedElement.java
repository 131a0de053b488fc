/*
 * Holds one where-used entry read from the current row of an RFC table: the using object's key and
 * text, a role with its text, and the parent's text. The package-private constructor reads all six
 * columns at once. The object type column is converted to an OsNodeType through NodeTypeMapper
 * instead of being kept as text.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;

public class OsMasterWhereUsedElement implements IOsMasterWhereUsedElement {
    private OsNodeType objType;
    private String objKey;
    private String objText;
    private String role;
    private String roleText;
    private String parentText;

    /**
     * Only code in the same package can build instances, and each call reads the row the table is
     * positioned on.
     */
    OsMasterWhereUsedElement(final IRfcTable eWhereUsedList) {
        //extract data:
        setObjType(eWhereUsedList.getString("OBJ_TYPE")); // mapped to a node type, see setter
        setObjKey(eWhereUsedList.getString("OBJ_KEY"));
        setObjText(eWhereUsedList.getString("OBJ_TEXT"));
        setRole(eWhereUsedList.getString("ROLE"));
        setRoleText(eWhereUsedList.getString("ROLE_TEXT"));
        setParentText(eWhereUsedList.getString("PARENT_TEXT"));
    } //constructor

    public OsNodeType getObjType() {
        return objType;
    } //getObjType()

    /**
     * Takes the raw type string but stores only the mapped OsNodeType, so getObjType never returns
     * the original text.
     */
    public void setObjType(final String nativeType) {
        //Mapping with object types Here...
        objType = NodeTypeMapper.getNodeType(nativeType);
    } // setObjType()

    public String getObjKey() {
        return objKey;
    }

    public void setObjKey(String objKey) {
        this.objKey = objKey;
    }

    public String getObjText() {
        return objText;
    }

    public void setObjText(String objText) {
        this.objText = objText;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleText() {
        return roleText;
    }

    public void setRoleText(String roleText) {
        this.roleText = roleText;
    }

    public String getParentText() {
        return parentText;
    }

    public void setParentText(String parentText) {
        this.parentText = parentText;
    }

} //class
