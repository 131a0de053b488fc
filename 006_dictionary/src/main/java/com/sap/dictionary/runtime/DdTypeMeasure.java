/*
 * Builds the Measure core component type, whose CctMeasure values hold a BigDecimal content and a
 * unitCode that is itself a core component type valued as CctCode. The base class gets the content
 * type, then constructorPart gets the two-row component table and the container class.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * Core component type Measure: values are CctMeasure containers with the components content, unitCode.
 */
public class DdTypeMeasure extends DdCoreComponentType implements Serializable {

    public DdTypeMeasure(
            String name,
            ISimpleType content,
            ICoreComponentType unitCode,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctMeasure");
        // Unlike most supplementary components in these types, unitCode is marked VISIBLE
        // alongside content.
        Object[][] typeInfo = {
            {content, (Object) BigDecimal.class, "content", "decimal", VISIBLE},
            {unitCode, (Object) CctCode.class, "unitCode", "Code", VISIBLE}
        };
        constructorPart(name, "Measure", CctMeasure.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctMeasure.class;
    }
}
