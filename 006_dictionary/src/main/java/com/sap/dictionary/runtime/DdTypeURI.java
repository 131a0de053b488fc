/*
 * Builds the URI core component type, whose CctURI values hold a String content, a String schemeID
 * and a languageCode valued as CctCode. The base class gets the content type first, then
 * constructorPart gets the three-row table and the container class that getAssociatedClass also
 * returns.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctURI;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;

/**
 * Core component type URI: values are CctURI containers with the components content, schemeID, languageCode.
 */
public class DdTypeURI extends DdCoreComponentType implements Serializable {

    public DdTypeURI(
            String name,
            ISimpleType content,
            ISimpleType schemeID,
            ICoreComponentType languageCode,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctURI");
        // schemeID is a simple type while languageCode is a core component type. Both are
        // INVISIBLE.
        Object[][] typeInfo = {
            {content, (Object) String.class, "content", "string", VISIBLE},
            {schemeID, (Object) String.class, "schemeID", "string", INVISIBLE},
            {languageCode, (Object) CctCode.class, "languageCode", "Code", INVISIBLE}
        };
        constructorPart(name, "URI", CctURI.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctURI.class;
    }
}
