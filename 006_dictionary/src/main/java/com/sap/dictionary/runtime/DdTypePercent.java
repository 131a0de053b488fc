/*
 * Builds the Percent core component type, whose CctPercent values carry only a BigDecimal content.
 * Construction runs the base constructor with the content type first, then constructorPart with a
 * one-row table and the container class.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctPercent;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * Core component type Percent: values are CctPercent containers with the components content.
 */
public class DdTypePercent extends DdCoreComponentType implements Serializable {

    public DdTypePercent(
            String name,
            ISimpleType content,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctPercent");
        // The single row gives a BigDecimal content with the type name decimal, marked VISIBLE.
        Object[][] typeInfo = {
            {content, (Object) BigDecimal.class, "content", "decimal", VISIBLE}
        };
        constructorPart(name, "Percent", CctPercent.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctPercent.class;
    }
}
