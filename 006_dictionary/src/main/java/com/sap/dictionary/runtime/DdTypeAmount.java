/*
 * Builds the Amount core component type from a content type and a currency code type. The
 * constructor passes both components to constructorPart as rows of type information, and CctAmount
 * is the class that holds the values.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * Core component type Amount: values are CctAmount containers with the components content, currencyCode.
 */
public class DdTypeAmount extends DdCoreComponentType implements Serializable {

    public DdTypeAmount(
            String name,
            ISimpleType content,
            ICoreComponentType currencyCode,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctAmount");
        // Each row gives a component's type, its Java value class, its component name, its type
        // name and its visibility. Content carries BigDecimal values, and the currency code is a
        // nested Code component held as a CctCode.
        Object[][] typeInfo = {
            {content, (Object) BigDecimal.class, "content", "decimal", VISIBLE},
            {currencyCode, (Object) CctCode.class, "currencyCode", "Code", VISIBLE}
        };
        constructorPart(name, "Amount", CctAmount.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctAmount.class;
    }
}
