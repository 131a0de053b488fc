/*
 * Builds the Sound core component type, whose CctSound values hold byte[] content plus mimeCode
 * and characterSetCode valued as CctCode, and String format, fileName and uri. Construction calls
 * the base class with the content type, then constructorPart with the six-row component table and
 * the container class. getAssociatedClass returns that class.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctSound;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;

/**
 * Core component type Sound: values are CctSound containers with the components content, mimeCode, characterSetCode, format, fileName, uri.
 */
public class DdTypeSound extends DdCoreComponentType implements Serializable {

    public DdTypeSound(
            String name,
            ISimpleType content,
            ICoreComponentType mimeCode,
            ICoreComponentType characterSetCode,
            ISimpleType format,
            ISimpleType fileName,
            ISimpleType uri,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctSound");
        // The table has the same shape as Picture's and Video's: binary content is the only
        // VISIBLE row, and the rows follow the constructor's parameter order.
        Object[][] typeInfo = {
            {content, (Object) byte[].class, "content", "binary", VISIBLE},
            {mimeCode, (Object) CctCode.class, "mimeCode", "Code", INVISIBLE},
            {characterSetCode, (Object) CctCode.class, "characterSetCode", "Code", INVISIBLE},
            {format, (Object) String.class, "format", "string", INVISIBLE},
            {fileName, (Object) String.class, "fileName", "string", INVISIBLE},
            {uri, (Object) String.class, "uri", "string", INVISIBLE}
        };
        constructorPart(name, "Sound", CctSound.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctSound.class;
    }
}
