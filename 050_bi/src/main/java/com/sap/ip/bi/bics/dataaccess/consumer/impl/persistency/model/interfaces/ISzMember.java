/*
 * Declares a member with texts and an alternative name that reports whether it is a node.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

public interface ISzMember extends ISzQueryModelObject, ISzHasTexts, ISzHasAlternativeName {

    boolean isNode();

}
