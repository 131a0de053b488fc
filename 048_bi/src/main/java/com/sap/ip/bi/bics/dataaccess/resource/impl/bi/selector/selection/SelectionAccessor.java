/*
 * Reads selection data from three RFC tables: selections keyed by NAME, member rows tagged with
 * CHAR_ID, and member presentations. fillMemberCache moves to the first member row whose CHAR_ID
 * equals the info object's id. It then passes each following row with that id to addMember,
 * stopping at the first row with another id. This relies on one characteristic's rows being
 * adjacent. The two field accessors are created on first use and reused for later calls.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberPresentationAccessor;

public class SelectionAccessor
{
    private final IRfcTable           members;
    private final IRfcTable           presentations;
    private final IRfcTable           selections;

    private MemberAccessor            memberAccessor;
    private MemberPresentationAccessor memberPresentationAccessor;

    public SelectionAccessor( IRfcTable selections, IRfcTable members, IRfcTable presentations )
    {
        this.selections = selections;
        this.members = members;
        this.presentations = presentations;
    }

    public void fillMemberCache( ProviderInfoObject ibo )
    {
        // A null or empty member table leaves the info object unchanged.
        if ( members == null || members.isEmpty() )
        {
            return;
        }
        // Resets the cursor so every call scans from the top, whichever characteristic was filled
        // before.
        members.beforeFirstRow();

        if ( memberAccessor == null )
        {
            memberAccessor = new MemberAccessor( members );
        }
        if ( memberPresentationAccessor == null )
        {
            memberPresentationAccessor = new MemberPresentationAccessor( presentations );
        }

        // skip to the first member row of this characteristic
        {
            boolean found = false;
            while ( members.nextRow() )
            {
                if ( members.getInt( "CHAR_ID" ) == ibo.getId() )
                {
                    found = true;
                    break;
                }
            }
            // No row carries this id, so no members are added.
            if ( !found )
            {
                return;
            }
        }
        // A do-while is used because the cursor already stands on a matching row. Rows for the
        // same id that come after a row with a different id are not read.
        do
        {
            ibo.addMember( null, memberAccessor, memberPresentationAccessor, members, presentations, PresentationType.MEMBER_ACCESS );
        }
        while ( members.nextRow() && members.getInt( "CHAR_ID" ) == ibo.getId() );
    }

    public boolean hasSelection( ProviderInfoObject ibo )
    {
        // Matches on the info object's name; getSelection repeats this lookup and returns null
        // when it finds nothing.
        IRfcStructure selection = selections.getTableRowByFieldValue( "NAME", ibo.getName() );
        return selection != null;
    }

    public IRfcTable getSelection( ProviderInfoObject ibo )
    {
        IRfcStructure selection = selections.getTableRowByFieldValue( "NAME", ibo.getName() );
        if ( selection == null )
            return null;
        // Returns the table nested in the matching row's SELECTION field.
        return selection.getTable( "SELECTION" );
    }
}
