package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.MdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

/**
 * @treatAsPrivate
 *
 * A structure node represents a member of a structure on the
 * query view.
 *
 * @see IQvStructureMember
 */
public class QvStructureNode
    extends QvNode
    implements IQvStructureMember, IEventListener {
    private Selection selection;
    private ModifiableList dataCells;
    private IMdKeyfigure keyfigure = null;

    public QvStructureNode(QvHierarchy hierarchy,
            IProviderNode providerNode) {
        super(hierarchy, providerNode);
    }

    /**
     * Returns the associated data cells of the member in regard to the
     * current query view result set.
     *
     * @treatAsPrivate
     *
     * @see QvDataCell
     *
     * @return data cells
     */
    public IUnmodifiableList getDataCells() {

        // Cached until onEvent clears it after a change to the query view's data cell list.
        if (dataCells == null) {
            IUnmodifiableList allDataCells = this.getQueryView()
                    .getDataCells();

            int memberSize = characteristic.getMembers().size();

            // The size is a capacity estimate of cells per member. For example, 12 data cells and
            // 4 members give 3; with no more cells than members it stays 1.
            int size = 1;

            if (allDataCells.size() > memberSize) {
                size = allDataCells.size() / memberSize;
            }

            dataCells = new ModifiableList(this.getApplication(), size);

            int dataCellsSize = allDataCells.size();

            for (int i = 0; i < dataCellsSize; i++) {
                QvDataCell dataCell = (QvDataCell)allDataCells
                        .get(i);

                // The comparison is by identity, so the cell must reference this exact member
                // instance.
                if (dataCell.getStructureMember((IQvStructure)this.characteristic) == (IQvStructureMember)this) {
                    dataCells.add(dataCell);
                }
            }
        }

        return dataCells;
    }

    /**
     * Determines whether the structure member of a query view can be selected.
     *
     * @return true, in case the query view can be selected
     */
    public boolean hasSelection() {
        if (this.providerMember instanceof IProviderStructureMemberDetails) {
            return ((IProviderStructureMemberDetails)this.providerMember).hasSelection();
        } else {
            return false;
        }
    }

    /**
     * Returns a selection object of the calculated key figure.
     *
     * @see Selection
     *
     * @return selection object
     */
    public ISelection getSelection() {

        // Returns null whenever the provider member does not report a selection.
        if (!this.hasSelection()) {
            return null;
        }

        // Created once and reused on later calls.
        if (selection == null) {

            selection = new Selection(this.getSelector(), ((IProviderStructureMemberDetails)this.providerMember)
                .getSelection(), false);
        }

        return selection;
    }

    /**
     * Determines whether the calculated key figure has a
     * basic key figure which has a structure member attribute set
     *
     * @return true in case the calculated key figure has a basic key figure
     *         which has a structure member attribute set
     */
    public boolean hasKeyfigure() {
        if (this.providerMember instanceof IProviderStructureMemberDetails) {
            return ((IProviderStructureMemberDetails)this.providerMember).hasKeyfigure();
        }
        else {
            return false;
        }
    }

    /**
     * Returns basic key figure which has a structure member attribute set
     *
     * @return basic key figure which has a structure member attribute set
     */
    public IMdKeyfigure getKeyfigure() {
            // Created once and cached. When there is no key figure, the result stays null and
            // hasKeyfigure is asked again on every call.
            if (keyfigure == null && hasKeyfigure()) {
              keyfigure = new MdKeyfigure((SelectionObject)this.characteristic
                    .getSelector(), ((IProviderStructureMemberDetails)this.providerMember).getKeyfigure());
            }

            return keyfigure;
    }

    /* @see IEventListener#onEvent(IEvent) */
    public void onEvent(IEvent event) {

        // Only events from the query view's data cell list reset the cache; any other source
        // leaves it untouched.
        if (event.getSourceObject() == this.getQueryView()
                .getDataCells()) {
            dataCells = null;
        }
    }

    @Override
    public String toString() {

        // The structure is compared by identity with the query view's first structure; any other
        // structure is labelled as structure 2.
        if (this.characteristic == this.getQueryView()
                .getStructure(0)) {
            return "Structure 1 member " + memberId + ":" + getText();
        }
        else {
            return "Structure 2 member " + memberId + ":" + getText();
        }
    }

    /* @see IQvStructureMember#getFormulaElementType() */
    public QvFormula.FormulaElementType getFormulaElementType() {
        return null;
    }

}
