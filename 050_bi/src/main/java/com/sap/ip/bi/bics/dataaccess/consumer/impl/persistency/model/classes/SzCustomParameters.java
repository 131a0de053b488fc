/*
 * Container of namespace entries for a query model, exposed as a live list and handed to a visitor
 * through accept.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * The content value matches the name of the namespaces field below.
 */
@ContentProperty(content = "namespaces")
public class SzCustomParameters extends QueryModelObject {

    private final List<SzNamespace> namespaces = new ArrayList<>();

    public List<SzNamespace> getNamespaces() {
        return this.namespaces;
    }

    @Override
    public void accept(final ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }
}
