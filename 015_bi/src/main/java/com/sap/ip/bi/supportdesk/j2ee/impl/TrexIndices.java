/*
 * Builds a two-column table (id, description) of the search indices reported by the admin manager.
 * Only indices whose description begins with "Created by" are listed.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.torberel.trex.core.TrexFactory;
import com.torberel.trex.core.admin.AdminManager;
import com.torberel.trex.core.admin.IndexShortDescription;
import com.torberel.trex.core.admin.ServerIndexList;

import javax.naming.InitialContext;

public class TrexIndices extends AbstractTableModel {
    
    private final AdminManager adminManager;
    
    public static final String ID_COLUMN = "id";
    public static final String DESCRIPTION_COLUMN = "description";
    
    public class TrexIndex extends AbstractTableRow {
        
        public TrexIndex(TrexIndices trexIndices, String id, String description) {
            super(trexIndices, new Object[] {id, description});
        }
        
    }
    
    /**
     * ctx and j2eeUrlPrefix are accepted but never used. Rows are loaded once, during
     * construction.
     */
    public TrexIndices(int displayOrder, InitialContext ctx, String j2eeUrlPrefix) {
        
        super(displayOrder);
        
        addColumnMetadata(ID_COLUMN, "Id", true);
        addColumnMetadata(DESCRIPTION_COLUMN, "Description", false);
        
        adminManager = TrexFactory.getAdminManager();
        
        addIndices();
        
    }
    
    /**
     * Walks the server's index list with first/next calls until null. Any exception ends the walk
     * quietly and keeps the rows already added.
     */
    private void addIndices() {
        
        try {
            
            ServerIndexList indices = adminManager.getAllIndices();
            
            IndexShortDescription index = indices.getFirstIndexShortDescription();
            
            while (index != null) {
                
                // Indices without a description are skipped, which also keeps the startsWith call
                // from failing.
                if (index.getDescription() != null) {
                    
                    // The prefix check is case-sensitive.
                    if (index.getDescription().startsWith("Created by")) {
                        addRow(new TrexIndex(this, index.getIndexId(), index.getDescription()));
                    }
                    
                } 
                
                index = indices.getNextIndexShortDescription();
                
            }
            
        } catch (Exception e) {
            // Get all indices failed, do nothing
        }
        
    }

    public String getTitle() {
        return "TREX Indices";
    }    

}
