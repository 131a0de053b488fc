/*
 * Builds the Identifier core component type, whose values are CctIdentifier objects holding a
 * String content and five String scheme components. The constructor passes the name, content type
 * and container name to the base class, then describes every component in a table and hands it to
 * constructorPart with the container class. getAssociatedClass reports that same class.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctIdentifier;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;

/**
 * Core component type Identifier: values are CctIdentifier containers with the components content, schemeID, schemeVersionID, schemeAgencyID, schemeAgencySchemeID, schemeAgencySchemeAgencyID.
 */
public class DdTypeIdentifier extends DdCoreComponentType implements Serializable {

    public DdTypeIdentifier(
            String name,
            ISimpleType content,
            ISimpleType schemeID,
            ISimpleType schemeVersionID,
            ISimpleType schemeAgencyID,
            ISimpleType schemeAgencySchemeID,
            IScalarType schemeAgencySchemeAgencyID,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctIdentifier");
        // One row per component, content first: its type, the Java class of its value, the
        // component name, a type name string, and VISIBLE or INVISIBLE. Only content is VISIBLE
        // here.
        Object[][] typeInfo = {
            {content, (Object) String.class, "content", "string", VISIBLE},
            {schemeID, (Object) String.class, "schemeID", "string", INVISIBLE},
            {schemeVersionID, (Object) String.class, "schemeVersionID", "string", INVISIBLE},
            {schemeAgencyID, (Object) String.class, "schemeAgencyID", "string", INVISIBLE},
            {schemeAgencySchemeID, (Object) String.class, "schemeAgencySchemeID", "string", INVISIBLE},
            {schemeAgencySchemeAgencyID, (Object) String.class, "schemeAgencySchemeAgencyID", "string", INVISIBLE}
        };
        constructorPart(name, "Identifier", CctIdentifier.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctIdentifier.class;
    }
}
