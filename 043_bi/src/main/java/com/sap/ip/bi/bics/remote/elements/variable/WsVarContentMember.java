/*
 * Wraps a WsMember as the content of a filled variable, keeping only the reference passed to
 * setObjectMember.
 */
package com.sap.ip.bi.bics.remote.elements.variable;

import com.sap.ip.bi.bics.remote.elements.WsMember;

public class WsVarContentMember extends WsVarContent {

    private WsMember objectMember;

    
    public WsMember getObjectMember() {
        return this.objectMember;
    }

    
    public void setObjectMember(WsMember objectMember) {
        this.objectMember = objectMember;
    }

    @Override
    public String toString() {
        // The label reads "member=" though the field is objectMember; an unset member prints as
        // null.
        return "WsVarContentMember: member=" + objectMember;
    }
}
