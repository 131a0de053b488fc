/*
 * Turns a cell value into display text: object arrays are joined with commas, maps are shown as
 * bracketed entries, null becomes <null>, and anything else uses toString. Primitive arrays are
 * not Object[], so they fall through to toString.
 */
package com.sap.ip.bi.supportdesk.model;

import java.util.Iterator;
import java.util.Map;

/**
 * Default formatter. Adds ', ' between array elements and formats map entries as '[name=value]'
 * separated by ', '.
 *
 */
public class DefaultCellFormatter implements ICellFormatter {

    public String getFormattedString(Object cellObject) {
        if (cellObject instanceof Object[]) {
            Object[] array = (Object[]) cellObject;
            final int arrayLength = array.length;
            StringBuffer result = new StringBuffer(arrayLength * 20);
            for (int i = 0; i < array.length; i++) {
                // A null element throws NullPointerException here; the array {"a", "b"} formats as
                // a, b.
                result.append(array[i].toString());
                if (i < arrayLength - 1) {
                    result.append(", ");
                }
            }
            return result.toString();
        } else if (cellObject instanceof Map) {
            Map map = (Map) cellObject;
            final int numProperties = map.size();
            StringBuffer result = new StringBuffer(numProperties * 40);
            for (Iterator iterator = map.keySet().iterator(); iterator.hasNext();) {
                // Keys and values are cast to String, so a map holding other types throws
                // ClassCastException. Entry order follows the map's iterator, for example [x=1],
                // [y=2].
                String key = (String) iterator.next();
                String value = (String) map.get(key);
                result.append('[');
                result.append(key);
                result.append('=');
                result.append(value);
                result.append(']');
                if (iterator.hasNext()) {
                    result.append(", ");
                }
            }
            return result.toString();
        } else if (cellObject == null) {
            return "<null>";
        }
        return cellObject.toString();
    }

}
