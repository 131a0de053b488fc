/*
 * Characteristic member that points to an attribute: it stores the attribute name and an ordered
 * path of SzAttribute steps, forwards the dimension name to SzCharacteristicMember, and dispatches
 * to the visitor's overload for this class.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzMemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

public class SzAttributeMember extends SzCharacteristicMember {

    private String attributeName;
    /**
     * Final and eagerly created; getPath returns this live list, so the path is built by adding to
     * it.
     */
    private final List<SzAttribute> path = new ArrayList<SzAttribute>();

 /*-----------ctor---------------*/
    public SzAttributeMember(String dimensionName) {
        super(dimensionName);
    }
    public SzAttributeMember() {
        super();
    }

    /*-----------public---------------*/
    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeName() {
        return this.attributeName;
    }

    public List<SzAttribute> getPath() {
        return this.path;
    }

    /**
     * Fixed answer, independent of the attribute name or the path.
     */
    public SzMemberType getType() {
        return SzMemberType.LiteralMember;
    }

    public void accept(ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }
}
