/*
 * Renders a map cell as "{key=value} " groups in the map's iteration order, or as "-" for a null
 * cell; keys and values are cast to String.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.model.ICellFormatter;

import java.util.Iterator;
import java.util.Map;

public class RemainingOptionsCellFormatter implements ICellFormatter
{
    public String getFormattedString(Object cellObject)
    {
        if (cellObject == null)
            return "-";

        Map options = (Map) cellObject;

        StringBuffer optionsString = new StringBuffer(100);

        Iterator keyIterator = options.keySet().iterator();
        while(keyIterator.hasNext())
        {
            String key = (String)keyIterator.next();
            String value = (String)options.get(key);

            // Every pair ends with a trailing space, so a single entry a=1 gives "{a=1} ", and an
            // empty map gives an empty string.
            optionsString.append('{');
            optionsString.append(key);
            optionsString.append('=');
            optionsString.append(value);
            optionsString.append("} ");
        }

        return optionsString.toString();
    }
}
