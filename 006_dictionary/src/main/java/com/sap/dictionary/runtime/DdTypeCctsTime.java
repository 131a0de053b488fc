/*
 * Builds the Time core component type, which has one content component. The values are held in
 * CctTime, and the content description is passed to constructorPart.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctTime;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;

/**
 * Core component type Time: values are CctTime containers with the components content.
 */
public class DdTypeCctsTime extends DdCoreComponentType implements Serializable {

    public DdTypeCctsTime(
            String name,
            ISimpleType content,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctTime");
        // Content carries java.sql.Time values under the type name "time" and is the only row,
        // which is VISIBLE.
        Object[][] typeInfo = {
            {content, (Object) java.sql.Time.class, "content", "time", VISIBLE}
        };
        constructorPart(name, "Time", CctTime.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctTime.class;
    }
}
