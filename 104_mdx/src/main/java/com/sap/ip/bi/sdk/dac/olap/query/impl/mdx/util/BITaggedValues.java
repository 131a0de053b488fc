/*
 * Looks up one tagged value of a CWM model element by asking the parser info's OLAP connection for
 * the element's tagged values and scanning them in order.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util;

import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.Iterator;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.TaggedValue;

/**
 * Reads the tagged values of metadata elements (the columns of their schema
 * rowset rows) through the OLAP connection.
 */
public class BITaggedValues
{
    private BITaggedValues()
    {
    }

    /** The value of the tag; an element without it is an error. */
    public static String getTaggedValue(ModelElement element, String tag, BIParserInfo info) throws BIOlapQueryException
    {
        for (Iterator i = info.olap.getTaggedValue(element).iterator(); i.hasNext();)
        {
            TaggedValue taggedValue = (TaggedValue) i.next();
            // The first tag equal to the requested one wins, and its value is returned even when
            // it is null; tag itself must not be null.
            if (tag.equals(taggedValue.getTag()))
                return taggedValue.getValue();
        }
        // Reaching this point means no tagged value carries the tag, which is reported with the
        // tag and the element as arguments.
        throw new BIOlapQueryException(info.locale, "sdk.dac.olap.query_1010", new Object[] { tag, String.valueOf(element) });
    }
}
