/*
 * Builds the Note core component type, whose CctNote values hold a String content plus
 * languageCode and markupLanguageCode. Both of those are core component types valued as CctCode.
 * The base class gets the content type before constructorPart gets the three-row component table
 * and the container class.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctNote;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;

/**
 * Core component type Note: values are CctNote containers with the components content, languageCode, markupLanguageCode.
 */
public class DdTypeNote extends DdCoreComponentType implements Serializable {

    public DdTypeNote(
            String name,
            ISimpleType content,
            ICoreComponentType languageCode,
            ICoreComponentType markupLanguageCode,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctNote");
        // Rows follow the constructor's parameter order. The two code components are INVISIBLE,
        // which leaves content as the only VISIBLE one.
        Object[][] typeInfo = {
            {content, (Object) String.class, "content", "string", VISIBLE},
            {languageCode, (Object) CctCode.class, "languageCode", "Code", INVISIBLE},
            {markupLanguageCode, (Object) CctCode.class, "markupLanguageCode", "Code", INVISIBLE}
        };
        constructorPart(name, "Note", CctNote.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctNote.class;
    }
}
