/*
 * Takes siblings that are already in their new order and works out how far each of their tuples
 * moves along the axis. The moves are added to a caller-owned shift array indexed by old axis
 * index. It then passes the new order to the first element's parent or, for root elements when
 * focusElementIndex is above 0, to the previous object element. Lists with zero or one element are
 * left untouched.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;

import java.util.List;

public class RsAxisTupleElementSorter
{
    private final int focusElementIndex;

    public RsAxisTupleElementSorter( final IQvSorting sorting, final int focusElementIndex )
    {
        this.focusElementIndex = focusElementIndex;
    }

    @SuppressWarnings( { "unchecked", "rawtypes" } )
    public void sortElements( final int[] shift, final List elements )
    {
        if( elements == null || elements.size() <= 1 ) {
            return;
        }

        this.applySorting( elements );
        this.setShifts( shift, elements );

        final RsAxisTupleElement element = (RsAxisTupleElement)elements.get( 0 );

        // Only the first element's parent is notified, so all entries are taken to be siblings.
        if( element.getParent() != null ) {
            final RsAxisTupleElement parent = (RsAxisTupleElement)element.getParent();
            parent.notifyNewChildOrder( elements );
        }

        if( this.focusElementIndex > 0 ) {
            if( element.getParent() == null ) {
                final RsAxisTupleElement previousPresentAttribute =
                    (RsAxisTupleElement)element.getPreviousObjectElement();
                previousPresentAttribute.notifyNewNextObjectRootsOrder( elements );
            }
        }
    }

    private void applySorting( final List elements )
    {
    }

    private void setShifts( final int[] shift, final List elements )
    {
        final int size = elements.size();
        final int[] oldStartIndex = new int[size];
        final int[] oldEndIndex = new int[size];

        int startIndex = -1;
        int i = 0;
        // First pass: each element's old span covers its own tuples and those of its first and
        // last descendants, and startIndex ends as the smallest old start of the group.
        for( i = 0; i < size; i++ ) {

            final IRsAxisTupleElement element = (IRsAxisTupleElement)elements.get( i );

            oldStartIndex[i] = element.getFirstTuple().getAxisIndex();
            oldEndIndex[i] = element.getLastTuple().getAxisIndex();

            if( element.hasChildren() ) {
                int helpIndex = element.getFirstDescendant().getFirstTuple().getAxisIndex();
                if( helpIndex < oldStartIndex[i] ) {
                    oldStartIndex[i] = helpIndex;
                }

                helpIndex = element.getLastDescendant().getLastTuple().getAxisIndex();
                if( helpIndex > oldEndIndex[i] ) {
                    oldEndIndex[i] = helpIndex;
                }
            }

            if( startIndex == -1 || startIndex > oldStartIndex[i] ) {
                startIndex = oldStartIndex[i];
            }
        }

        int elementShift;
        int j;
        for( i = 0; i < size; i++ ) {

            final IRsAxisTupleElement element = (IRsAxisTupleElement)elements.get( i );

            // The element's new start is startIndex, which is the group start plus the sizes of
            // the spans placed before it. For example, new order B (old 5..6) then A (old 3..4): B
            // gets 5-3=2 at indexes 5 and 6, then startIndex is 5, so A gets 3-5=-2 at 3 and 4.
            elementShift = oldStartIndex[i] - startIndex;

            if( elementShift != 0 ) {
                for( j = oldStartIndex[i]; j <= oldEndIndex[i]; j++ ) {

                    shift[j] += elementShift;
                }
            }

            // Advances by the span length, so the next element starts right after this one.
            startIndex += oldEndIndex[i] - oldStartIndex[i] + 1;
        }
    }
}
