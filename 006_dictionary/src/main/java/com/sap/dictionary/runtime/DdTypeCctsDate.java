/*
 * Builds the Date core component type, which has one content component. The values are held in
 * CctDate, and the content description is passed to constructorPart.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctDate;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;

/**
 * Core component type Date: values are CctDate containers with the components content.
 */
public class DdTypeCctsDate extends DdCoreComponentType implements Serializable {

    public DdTypeCctsDate(
            String name,
            ISimpleType content,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctDate");
        // Content carries java.sql.Date values under the type name "date" and is the only row,
        // which is VISIBLE.
        Object[][] typeInfo = {
            {content, (Object) java.sql.Date.class, "content", "date", VISIBLE}
        };
        constructorPart(name, "Date", CctDate.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctDate.class;
    }
}
