/*
 * Builds the Float core component type, which has a single content component. The values are
 * CctFloat containers, and the type information for content is handed to constructorPart.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctFloat;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;

/**
 * Core component type Float: values are CctFloat containers with the components content.
 */
public class DdTypeCctFloat extends DdCoreComponentType implements Serializable {

    public DdTypeCctFloat(
            String name,
            ISimpleType content,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctFloat");
        // The one row maps content to Double values with type name "double" and marks it VISIBLE.
        Object[][] typeInfo = {
            {content, (Object) Double.class, "content", "double", VISIBLE}
        };
        constructorPart(name, "Float", CctFloat.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctFloat.class;
    }
}
