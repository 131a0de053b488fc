/*
 * Builds the Numeric core component type, whose CctNumeric values carry only a BigDecimal content.
 * The base class receives the content type and container name, then constructorPart receives a
 * one-row table and the container class.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctNumeric;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * Core component type Numeric: values are CctNumeric containers with the components content.
 */
public class DdTypeNumeric extends DdCoreComponentType implements Serializable {

    public DdTypeNumeric(
            String name,
            ISimpleType content,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctNumeric");
        // content maps to BigDecimal with the type name decimal and is VISIBLE.
        Object[][] typeInfo = {
            {content, (Object) BigDecimal.class, "content", "decimal", VISIBLE}
        };
        constructorPart(name, "Numeric", CctNumeric.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctNumeric.class;
    }
}
