/*
 * Adds structure-specific access to a formula that is a structure member: the data cells belonging
 * to it, and its keyfigure and selection taken from the provider member details. Each of the three
 * is built on first request and then cached for later calls. Keyfigure and selection exist only
 * when the provider member implements IProviderStructureMemberDetails and reports them; otherwise
 * the has-methods return false.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.MdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;

/**
 * <p>
 * {@code QvStructureFormula} represents a formula that is a member of a structure. It gives access to the
 * data cells of that member and, if available, to its keyfigure and selection.
 * </p>
 */
public class QvStructureFormula extends QvFormula implements IQvStructureFormulaInternal {

    /**
     * Lazily built cache, created only when the provider member reports a selection.
     */
    private Selection selection;
    /**
     * Lazily filled, locked cache of this member's cells, built on the first getDataCells call.
     */
    private IModifiableListBase<IQvDataCell> dataCells;


    /**
     * Stays null when the provider reports no keyfigure, so that check is repeated on each call.
     */
    private IMdKeyfigure keyfigure = null;
    
    public QvStructureFormula(final IQvCharacteristicInternal characteristic, final IProviderQvFormula providerFormula, final Presentation memberInputPresentation) {
        super(characteristic, providerFormula, memberInputPresentation);
    }

    @Override
    public IUnmodifiableList<IQvDataCell> getDataCells() {
        // The capacity estimate is the number of cells per structure member. For example, 12 cells
        // over 4 members gives 3. When there are no more cells than members, it is 1.
        if (dataCells == null) {
            IUnmodifiableList<? extends IQvDataCellInternal> allDataCells = getQueryView().getDataCells();
            int size;
            int membersSize = characteristic.getMembers().size();
            
            if (allDataCells.size() > membersSize) {
                size = allDataCells.size() / membersSize;
            }
            else {
                size = 1;
            }
            
            dataCells = ModifiableList.createModifiableList(getSessionAnchor(), size);
            
            int allDataCellsSize = allDataCells.size();
            // A cell belongs here when its member for this structure is this very object, compared
            // by identity.
            for (int i = 0; i < allDataCellsSize; i++) {
                IQvDataCellInternal current = (IQvDataCellInternal) allDataCells.get(i);
                if (current.getStructureMember((IQvStructure) characteristic) == this) {
                    dataCells.add(current);
                }
            }
            
            // The same list instance is returned on every later call, so it is locked before being
            // handed out.
            dataCells.setLocked(true);
        }
        return dataCells;
    }
    
    @Override
    public IMdKeyfigure getKeyfigure() {
        if (keyfigure == null && hasKeyfigure()) {
            keyfigure = new MdKeyfigure(getCharacteristic().getSelector(), ((IProviderStructureMemberDetails) providerMember).getKeyfigure()); 
        }
        return keyfigure;
    }

    @Override
    public ISelection getSelection() {
        // The details check comes before the cache, so a member without a selection always gets
        // null.
        if (!hasSelection()) {
            return null;
        }
        if (selection == null) {
            // The final false argument is passed to Selection unchanged.
            selection = new Selection(getSelector(), ((IProviderStructureMemberDetails) providerMember).getSelection(), false);
        }
        return selection;
    }

    @Override
    public boolean hasKeyfigure() {
        // A provider member without the details interface is treated as having no keyfigure.
        if (providerMember instanceof IProviderStructureMemberDetails) {
            return ((IProviderStructureMemberDetails) providerMember).hasKeyfigure(); 
        }
        return false;
    }
    
    @Override
    public boolean hasSelection() {
        // Same rule as hasKeyfigure: without the details interface there is no selection.
        if (providerMember instanceof IProviderStructureMemberDetails) {
            return ((IProviderStructureMemberDetails) providerMember).hasSelection(); 
        }
        return false;
    }
    

}
