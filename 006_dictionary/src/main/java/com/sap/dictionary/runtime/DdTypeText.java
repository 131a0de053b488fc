/*
 * Builds the Text core component type, whose CctText values hold a String content plus
 * languageCode and markupLanguageCode, core component types valued as CctCode. The base
 * constructor takes the content type and container name first, then constructorPart takes the
 * three-row table and the container class.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctText;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;

/**
 * Core component type Text: values are CctText containers with the components content, languageCode, markupLanguageCode.
 */
public class DdTypeText extends DdCoreComponentType implements Serializable {

    public DdTypeText(
            String name,
            ISimpleType content,
            ICoreComponentType languageCode,
            ICoreComponentType markupLanguageCode,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctText");
        // Same layout as Note: content is VISIBLE, both code components are INVISIBLE, and the
        // rows are in parameter order.
        Object[][] typeInfo = {
            {content, (Object) String.class, "content", "string", VISIBLE},
            {languageCode, (Object) CctCode.class, "languageCode", "Code", INVISIBLE},
            {markupLanguageCode, (Object) CctCode.class, "markupLanguageCode", "Code", INVISIBLE}
        };
        constructorPart(name, "Text", CctText.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctText.class;
    }
}
