/*
 * Orders table rows column by column, comparing strings without regard to case and other
 * Comparable cells by their natural order; the first column that differs decides the result.
 */
package com.sap.ip.bi.supportdesk.model.impl;

import com.sap.ip.bi.supportdesk.model.ITableRow;

import java.util.Comparator;
import java.util.List;

public class CaseInsensitiveStringComparator implements Comparator
{
    /**
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(Object o1, Object o2)
    {
        ITableRow ds1row = (ITableRow)o1;
        List<Object> ds1cells = ds1row.getRow();
        ITableRow ds2row = (ITableRow)o2;
        List<Object> ds2cells = ds2row.getRow();

        int n = ds1cells.size();
        for (int i=0;i<n;++i)
        {
            Object ds1obj = ds1cells.get(i);
            Object ds2obj = ds2cells.get(i);
            // A null or non-Comparable cell sorts its row first; two such cells count as equal.
            if (!(ds1obj instanceof Comparable) && !(ds2obj instanceof Comparable))
                continue;
            if (!(ds1obj instanceof Comparable))
                return -1;
            if (!(ds2obj instanceof Comparable))
                return 1;
            Comparable ds1str = (Comparable)ds1obj;
            Comparable ds2str = (Comparable)ds2obj;
            int result;
            // Two strings use case-insensitive order, so "abc" against "ABD" gives a negative
            // result and "Foo" against "foo" gives 0; other types fall back to compareTo on the
            // first cell.
            if (ds1str instanceof String && ds2str instanceof String)
                result = String.CASE_INSENSITIVE_ORDER.compare((String)ds1str, (String)ds2str);
            else
                result = ds1str.compareTo(ds2str);
            // A zero result moves on to the next column.
            if (result != 0)
                return result;
        }

        // Every column was tied or held no Comparable cell on either side, so the rows count as
        // equal.
        return 0;
    }
}
