/*
 * Builds a support-desk page that removes default system aliases whose target system can no longer
 * be found in the PCD. A user in either administrator group goes through two passes: first each
 * default alias is resolved to its system ID and checked for existence, then each dangling alias
 * is unbound from the aliases context and reported in its own grid row. Any other user gets a
 * titled grid with an authority error instead, and no alias is read or touched.
 */
package com.sap.ip.bi.supportdesk.ui;

import com.sap.ip.bi.supportdesk.j2ee.J2eeProperties;
import com.sap.ip.bi.supportdesk.utils.PcdUtils;
import com.sap.portal.pcm.system.ISystems;
import com.sap.security.api.IUser;
import com.torberel.htmlb.Component;
import com.torberel.htmlb.FormLayout;
import com.torberel.htmlb.FormLayoutCell;
import com.torberel.htmlb.FormLayoutRow;
import com.torberel.htmlb.GridLayout;
import com.torberel.htmlb.TextView;
import com.torberel.portal.pcd.gl.IPcdContext;
import com.torberel.portal.prt.component.IPortalComponentRequest;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.util.ArrayList;

/**
 * Dynamic page for checking and removing dangling default aliases in PCD
 */
public class DanglingAliasRemoverDynPage extends SupportDeskDynPage
{
    /**
     * Creates component that represents page itself
     *
     * @param request the portal component request
     * @return the main component
     */
    @Override
    public Component getMainComponent(IPortalComponentRequest request)
    {
        IUser currentUser = request.getUser();
        
        boolean isAuthorized = currentUser.isMemberOfGroup("GRUP.PRIVATE_DATASOURCE.un:Administrators", true) ||
        					   currentUser.isMemberOfGroup("GRUP.R3_ROLE_DS.SAP_J2EE_ADMIN", true);
        if(!isAuthorized)
        {
            J2eeProperties j2eeProperties = new J2eeProperties(request);
            // Row 3 holds the form below whatever createTitle adds to the same grid.
            GridLayout grid = new GridLayout(3,1);
            createTitle(request, grid, j2eeProperties);
            
            FormLayout form = new FormLayout();
            grid.addComponent(3, 1, form);
            
            FormLayoutRow row1 = form.addRow();
            FormLayoutCell cell11 = row1.addCell();
            cell11.setPaddingTop("4px");
            cell11.setPaddingBottom("4px");
            form.addComponent(row1);
            
            FormLayoutRow row2 = form.addRow();
            FormLayoutCell cell21 = row2.addCell();
            cell21.setPaddingTop("4px");
            cell21.setPaddingBottom("4px");
            form.addComponent(row2);
            
            FormLayoutRow row3 = form.addRow();
            FormLayoutCell cell31 = row3.addCell();
            cell31.setPaddingTop("4px");
            cell31.setPaddingBottom("4px");
            form.addComponent(row3);
            
            // Only the first two cells are handed over, so the third row stays an empty padded
            // cell.
            createAuhtorityErrorScreen(request, cell11, cell21);
            
            return grid;
        }
        
        // First gather all alais whose target system does not exist in PCD anymore
        ISystems systemLandscape = (ISystems)PortalRuntime.getRuntimeResources().getService("com.sap.portal.ivs.systemlandscapeservice.systemsrv");
        String[] defaultAliases = systemLandscape.getDefaultAliases();
        int allDefaultAliasesLength = defaultAliases.length;
        // Capacity is the alias count, which is the most that can ever be marked for deletion.
        ArrayList<String> defaultAliasesToDelete = new ArrayList<String>(allDefaultAliasesLength);
        for(int i=0;i<allDefaultAliasesLength;i++)
        {
        	String defaultAlias = defaultAliases[i];
        	String systemId = systemLandscape.getSystemId(defaultAlias);
        	try
            {
            	// The returned context is ignored; only the PortalRuntimeException thrown when the
            	// system ID cannot be looked up marks the alias as dangling. Other exception types
            	// are not caught here and end the whole request.
            	PcdUtils.getContext("com.sap.portal.pcd.gl.ExistenceAspect", systemId);
            }
            catch(PortalRuntimeException pre)
            {
            	defaultAliasesToDelete.add(defaultAlias);
            }
        }
        	
        // Second remove every dangling default alias and report it
        GridLayout grid = null;
        int deleteCount = defaultAliasesToDelete.size();
        // With nothing to delete, a single-row grid carries the status text.
        if(deleteCount == 0)
        {
        	TextView t = new TextView("textView");
        	t.setText("No dangling aliases found");
        	grid = new GridLayout(1,1);
        	grid.addComponent(1, 1, t);
        }
        else
        {
        	// One row per deleted alias; grid rows are 1-based, so with two dangling aliases
        	// indices 0 and 1 land in rows 1 and 2.
        	grid = new GridLayout(deleteCount,1);
        	for( int deleteIndex=0; deleteIndex<deleteCount; deleteIndex++)
        	{
        		String defaultAliasToDelete = defaultAliasesToDelete.get(deleteIndex);
        		String systemId = systemLandscape.getSystemId(defaultAliasToDelete);
        		TextView t = new TextView("textView"+deleteIndex);
        		try
	        	{
	        		// The aliases context is fetched again on every iteration, and the alias name
	        		// itself is the binding that gets unbound.
	        		IPcdContext ctx = (IPcdContext) PcdUtils.getContext("com.sap.portal.pcd.gl.PersistencyAspect", "pcd:com.sap.portal.system/aliases");
	                ctx.unbind(defaultAliasToDelete);
	                t.setText("Deleted dangling alias '" + defaultAliasToDelete + "' pointing to '" + systemId + "'");
	        	}
	        	catch(Exception e)
	        	{
	        		// A single failure aborts the page with no report, while aliases unbound
	        		// earlier in this loop stay removed.
	        		throw new PortalRuntimeException("Error while deleting dangling alias '" + defaultAliasToDelete + "' pointing to '" + systemId + "'", e);
	        	}
	        	grid.addComponent(deleteIndex+1,1, t);
        	}
        }        
        return grid;
    }
    
}
