/*
 * Builds the DateTime core component type from a content type, a time zone code type and a
 * daylight saving indicator type. The three rows are handed to constructorPart, and CctDateTime
 * holds the values.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctDateTime;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;

/**
 * Core component type DateTime: values are CctDateTime containers with the components content, timeZoneCode, daylightSavingTimeIndicator.
 */
public class DdTypeDateTime extends DdCoreComponentType implements Serializable {

    public DdTypeDateTime(
            String name,
            ISimpleType content,
            ICoreComponentType timeZoneCode,
            ISimpleType daylightSavingTimeIndicator,
            ITextServices textServices,
            ISimpleValueServices valueServices)
        throws DdException {
        super(name, content, "CctDateTime");
        // Content carries java.sql.Timestamp values and is VISIBLE. timeZoneCode is a nested Code
        // held as CctCode, and the indicator is a Boolean; both are INVISIBLE.
        Object[][] typeInfo = {
            {content, (Object) java.sql.Timestamp.class, "content", "timestamp", VISIBLE},
            {timeZoneCode, (Object) CctCode.class, "timeZoneCode", "Code", INVISIBLE},
            {daylightSavingTimeIndicator, (Object) Boolean.class, "daylightSavingTimeIndicator", "boolean", INVISIBLE}
        };
        constructorPart(name, "DateTime", CctDateTime.class, typeInfo, textServices, valueServices);
    }

    @Override
    public Class getAssociatedClass() {
        return CctDateTime.class;
    }
}
