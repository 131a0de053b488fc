/*
 * Builds the Indicator core component type, whose CctIndicator values carry a single Boolean
 * content component. The base class gets the content type first, and constructorPart then receives
 * a one-row component table and the container class.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctIndicator;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;

/**
 * Core component type Indicator: values are CctIndicator containers with the components content.
 */
public class DdTypeIndicator extends DdCoreComponentType implements Serializable {

    public DdTypeIndicator(
            String name,
            ISimpleType content,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctIndicator");
        // The only row gives content the value class Boolean, the type name boolean, and VISIBLE.
        Object[][] typeInfo = {
            {content, (Object) Boolean.class, "content", "boolean", VISIBLE}
        };
        constructorPart(name, "Indicator", CctIndicator.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctIndicator.class;
    }
}
