/*
 * Concrete name-and-text object that implements no interface beyond the IObject it inherits from
 * ProviderSimpleObject, and adds nothing else.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.ProviderSimpleObject;

/**
 * Object an object variable can take, known by its name and text.
 */
public class ProviderObjectVariableMember extends ProviderSimpleObject {

    public ProviderObjectVariableMember(String name, String text) {
        super(name, text);
    }
}
