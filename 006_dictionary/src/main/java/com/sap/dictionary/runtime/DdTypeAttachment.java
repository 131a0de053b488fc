/*
 * Builds the Attachment core component type from three simple types: content, id and fileName. The
 * constructor describes each of them to constructorPart as a row, and CctAttachment is the class
 * that holds the values.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctAttachment;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;

/**
 * Core component type Attachment: values are CctAttachment containers with the components content, id, fileName.
 */
public class DdTypeAttachment extends DdCoreComponentType implements Serializable {

    public DdTypeAttachment(
            String name,
            ISimpleType content,
            ISimpleType id,
            ISimpleType fileName,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctAttachment");
        // All three components carry String values. Only content is VISIBLE; id and fileName are
        // passed as INVISIBLE.
        Object[][] typeInfo = {
            {content, (Object) String.class, "content", "string", VISIBLE},
            {id, (Object) String.class, "id", "string", INVISIBLE},
            {fileName, (Object) String.class, "fileName", "string", INVISIBLE}
        };
        constructorPart(name, "Attachment", CctAttachment.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctAttachment.class;
    }
}
