/*
 * Builds the Video core component type, whose CctVideo values hold byte[] content with mimeCode
 * and characterSetCode valued as CctCode, plus String format, fileName and uri. The constructor
 * calls the base class with the content type and container name, then calls constructorPart with
 * the six-row table and CctVideo.class, which getAssociatedClass returns as well.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctVideo;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;

/**
 * Core component type Video: values are CctVideo containers with the components content, mimeCode, characterSetCode, format, fileName, uri.
 */
public class DdTypeVideo extends DdCoreComponentType implements Serializable {

    public DdTypeVideo(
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
        super(name, content, "CctVideo");
        // Binary content is the only VISIBLE row. The mime and character set codes are core
        // component types, and the remaining rows are simple types.
        Object[][] typeInfo = {
            {content, (Object) byte[].class, "content", "binary", VISIBLE},
            {mimeCode, (Object) CctCode.class, "mimeCode", "Code", INVISIBLE},
            {characterSetCode, (Object) CctCode.class, "characterSetCode", "Code", INVISIBLE},
            {format, (Object) String.class, "format", "string", INVISIBLE},
            {fileName, (Object) String.class, "fileName", "string", INVISIBLE},
            {uri, (Object) String.class, "uri", "string", INVISIBLE}
        };
        constructorPart(name, "Video", CctVideo.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctVideo.class;
    }
}
