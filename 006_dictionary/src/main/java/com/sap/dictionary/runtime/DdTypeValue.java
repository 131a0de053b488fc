/*
 * Builds the Value core component type, whose CctValue values carry only a BigDecimal content.
 * After the base constructor receives the content type, constructorPart receives a one-row table
 * and the container class.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctValue;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * Core component type Value: values are CctValue containers with the components content.
 */
public class DdTypeValue extends DdCoreComponentType implements Serializable {

    public DdTypeValue(
            String name,
            ISimpleType content,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctValue");
        // This is the same single decimal row as in Numeric, Percent and Ratio, marked VISIBLE.
        Object[][] typeInfo = {
            {content, (Object) BigDecimal.class, "content", "decimal", VISIBLE}
        };
        constructorPart(name, "Value", CctValue.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctValue.class;
    }
}
