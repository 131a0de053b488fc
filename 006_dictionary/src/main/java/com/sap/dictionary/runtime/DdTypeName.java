/*
 * Builds the Name core component type, whose CctName values hold a String content and a
 * languageCode valued as CctCode. After the base class receives the content type, constructorPart
 * receives a component table and the container class, and getAssociatedClass returns that class.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctName;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;

/**
 * Core component type Name: values are CctName containers with the components content, languageCode.
 */
public class DdTypeName extends DdCoreComponentType implements Serializable {

    public DdTypeName(
            String name,
            ISimpleType content,
            IScalarType languageCode,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctName");
        // languageCode is INVISIBLE, so the String content is the only VISIBLE row.
        Object[][] typeInfo = {
            {content, (Object) String.class, "content", "string", VISIBLE},
            {languageCode, (Object) CctCode.class, "languageCode", "Code", INVISIBLE}
        };
        constructorPart(name, "Name", CctName.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctName.class;
    }
}
