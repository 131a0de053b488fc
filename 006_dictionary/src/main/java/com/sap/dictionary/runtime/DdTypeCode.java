/*
 * Builds the Code core component type from a content type and five list-identification types.
 * Every component is described to constructorPart as a String row, and CctCode holds the resulting
 * values. The Amount, DateTime, Description and BinaryObject types use CctCode for their nested
 * code components.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctCode;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;

/**
 * Core component type Code: values are CctCode containers with the components content, listID, listVersionID, listAgencyID, listAgencySchemeID, listAgencySchemeAgencyID.
 */
public class DdTypeCode extends DdCoreComponentType implements Serializable {

    /**
     * Unlike the other parameters, listAgencySchemeAgencyID is declared as IScalarType; its row
     * still records String as the value class.
     */
    public DdTypeCode(
            String name,
            ISimpleType content,
            ISimpleType listID,
            ISimpleType listVersionID,
            ISimpleType listAgencyID,
            ISimpleType listAgencySchemeID,
            IScalarType listAgencySchemeAgencyID,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctCode");
        // Only content is VISIBLE. The five list-identification components are INVISIBLE, and
        // every component carries String values with the type name "string".
        Object[][] typeInfo = {
            {content, (Object) String.class, "content", "string", VISIBLE},
            {listID, (Object) String.class, "listID", "string", INVISIBLE},
            {listVersionID, (Object) String.class, "listVersionID", "string", INVISIBLE},
            {listAgencyID, (Object) String.class, "listAgencyID", "string", INVISIBLE},
            {listAgencySchemeID, (Object) String.class, "listAgencySchemeID", "string", INVISIBLE},
            {listAgencySchemeAgencyID, (Object) String.class, "listAgencySchemeAgencyID", "string", INVISIBLE}
        };
        constructorPart(name, "Code", CctCode.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctCode.class;
    }
}
