/*
 * Builds the Description core component type from a text content type and two code types,
 * languageCode and markupLanguageCode. The rows are passed to constructorPart, and CctDescription
 * holds the values.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctDescription;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;

/**
 * Core component type Description: values are CctDescription containers with the components content, languageCode, markupLanguageCode.
 */
public class DdTypeDescription extends DdCoreComponentType implements Serializable {

    public DdTypeDescription(
            String name,
            ISimpleType content,
            ICoreComponentType languageCode,
            ICoreComponentType markupLanguageCode,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctDescription");
        // Content is String text and the only VISIBLE row. Both codes are nested Code components
        // held as CctCode and are INVISIBLE.
        Object[][] typeInfo = {
            {content, (Object) String.class, "content", "string", VISIBLE},
            {languageCode, (Object) CctCode.class, "languageCode", "Code", INVISIBLE},
            {markupLanguageCode, (Object) CctCode.class, "markupLanguageCode", "Code", INVISIBLE}
        };
        constructorPart(name, "Description", CctDescription.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctDescription.class;
    }
}
