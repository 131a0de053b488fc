/*
 * Builds the Ratio core component type, whose CctRatio values carry only a BigDecimal content. The
 * base class gets the content type, then constructorPart gets a one-row table and the container
 * class, which getAssociatedClass also returns.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctRatio;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * Core component type Ratio: values are CctRatio containers with the components content.
 */
public class DdTypeRatio extends DdCoreComponentType implements Serializable {

    public DdTypeRatio(
            String name,
            ISimpleType content,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctRatio");
        // The single row gives a BigDecimal content with the type name decimal, marked VISIBLE.
        Object[][] typeInfo = {
            {content, (Object) BigDecimal.class, "content", "decimal", VISIBLE}
        };
        constructorPart(name, "Ratio", CctRatio.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctRatio.class;
    }
}
