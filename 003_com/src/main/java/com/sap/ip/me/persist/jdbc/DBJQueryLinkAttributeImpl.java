/*
 * An immutable pair of a class descriptor and a link descriptor, naming which link of which class
 * a query refers to.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.persist.query.JQueryLinkAttribute;

/**
 * A link of a class in a JDBC query.
 */
final class DBJQueryLinkAttributeImpl implements JQueryLinkAttribute {

    private final ClassDescriptor classDesc;

    private final LinkDescriptor linkDesc;

    DBJQueryLinkAttributeImpl(ClassDescriptor classDesc, LinkDescriptor linkDesc) {
        // Both parts are required, so neither getter ever returns null. A missing part fails at
        // construction instead of later during query building.
        if (classDesc == null || linkDesc == null) {
            throw new IllegalArgumentException("class and link must be given");
        }
        this.classDesc = classDesc;
        this.linkDesc = linkDesc;
    }

    ClassDescriptor getClassDesc() {
        return classDesc;
    }

    LinkDescriptor getLinkDesc() {
        return linkDesc;
    }
}
