/*
 * Builds the Quantity core component type, whose CctQuantity values hold a BigDecimal content and
 * a unitCode, a core component type valued as CctCode. After the base constructor takes the
 * content type, constructorPart takes the two-row table and the container class.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * Core component type Quantity: values are CctQuantity containers with the components content, unitCode.
 */
public class DdTypeQuantity extends DdCoreComponentType implements Serializable {

    public DdTypeQuantity(
            String name,
            ISimpleType content,
            ICoreComponentType unitCode,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctQuantity");
        // Both rows are VISIBLE, the same content and unitCode pairing that Measure uses.
        Object[][] typeInfo = {
            {content, (Object) BigDecimal.class, "content", "decimal", VISIBLE},
            {unitCode, (Object) CctCode.class, "unitCode", "Code", VISIBLE}
        };
        constructorPart(name, "Quantity", CctQuantity.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctQuantity.class;
    }
}
