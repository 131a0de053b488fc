/*
 * A selection that reads everything from a query view: the info provider, query, cartesian product
 * and key figures are derived from the view on each call rather than stored. Containment is
 * decided by a cell utility, created once for the view in the constructor, which returns the
 * view's data cells that match an assignment. toAssignment rebuilds a multi-dimensional assignment
 * from the view's effective selection. Equality and hash depend only on the inherited state and
 * the view.
 */
package com.sap.ip.bi.km.common.selection;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentMulti;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IQuery;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryProperties;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.DocumentClass;
import com.sap.ip.bi.km.base.NotSupportedException;
import com.sap.ip.bi.km.bics.KmUtilities;
import com.sap.ip.bi.km.common.assignment.AssignmentMulti;
import com.sap.ip.bi.km.common.metadata.Keyfigure;
import com.sap.ip.bi.km.common.metadata.Query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Class implementing ISelectionQueryView for a selection
 * that is derived from a bics query view.
 * For the javadoc, check interface ISelectionQueryView
 */
public class SelectionQueryView extends Selection implements ISelectionQueryView {

    /** Original bics query view */
    private final IQueryView queryView;

    /** Cell utility */
    private final DocumentSelectionCellUtility cellUtility;

    public SelectionQueryView(IDocumentType documentType, ISourceConfiguration sourceConfiguration, IQueryView queryView) {
        super(documentType,sourceConfiguration);
        this.queryView = queryView;
        // Obtained once, for the same view this selection keeps, and reused by every isContained
        // call.
        this.cellUtility = DocumentSelectionCellUtility.getInstance(this.queryView);
    }

    public IInfoProvider getInfoProvider() {
        // Converted from the view's info provider on each call, so it follows the view's current
        // state.
        return KmUtilities.mdInfoProviderToKmInfoProvider(queryView.getInfoProvider());
    }

    public IQuery getQuery() {
        // A new Query built from the view's name on each call; no query object is cached.
        return new Query(queryView.getName());
    }

    public boolean isCartesianProduct() {
        return KmUtilities.getEffectiveSelection(queryView).isCartesianProduct();
    }

    public ICartesianProduct getCartesianProduct() {
        // Returns null when the effective selection is not a cartesian product; callers must
        // handle that case.
        return this.isCartesianProduct() ? KmUtilities.getEffectiveSelection(queryView).getCartesianProduct() : null;
    }
    
    public List<Keyfigure> getKeyfigures() {
        // Data cells are read in iteration order, and each cell that has a named key figure adds
        // one entry. Two cells with the same key figure add it twice, because the list does not
        // remove duplicates.
        List<Keyfigure> keyfigures = new ArrayList<Keyfigure>();
        Iterator<? extends IQvDataCell> cellIter = queryView.getDataCells().unmodifiableIterator();
        while (cellIter.hasNext()) {
            IQvDataCell dataCell = cellIter.next();
            IMdKeyfigure keyfigure = dataCell.getKeyfigure();
            // Cells without a named key figure are skipped
            String name = null;
            if (keyfigure != null)
                name = keyfigure.getName();
            if (name != null) {
                keyfigures.add(new Keyfigure(name));
            }
        }
        return keyfigures;
    }

    public DocumentClass getDocumentClass() {
        return DocumentClass.MULTI;
    }

    public boolean isContained(IAssignment assignment, IDocumentType documentType, IDocumentQueryProperties documentQueryProperties) throws BIKmBaseException {

        // The inherited check runs first; a base mismatch ends the test before the assignment is
        // cast.
        boolean isContained = super.isContained(assignment, documentType);
        if (!isContained) {
            return (false);
        }

        // Once the base check has passed, the assignment must be an IAssignmentMulti, otherwise
        // the cast throws ClassCastException.
        IAssignmentMulti assignmentMulti = (IAssignmentMulti) assignment;

        // Select the data cells of the query view that contain the assignment;
        // the query view property decides whether the exact check is skipped
        boolean useOptimization = queryView.getProperties().getBooleanValue(ApplicationProperties.PROPERTY_RS_BEX_ODOC_SKIP_ISEXACT, false);
        Set<IQvDataCell> qviewDataCells = cellUtility.getQviewDataCells(assignmentMulti, documentQueryProperties, true, useOptimization);

        // If there is one cell, there is an intersection
        return !(qviewDataCells.isEmpty());
    }

    public IAssignment toAssignment(final IMessageManagerBase messageManager) throws NotSupportedException {
        // Provider, query and key figures come from the same getters that callers use, so they
        // reflect the view at the time of the call.
        IAssignmentMulti assignmentMulti = new AssignmentMulti(getSystemAlias(), this.getInfoProvider(), this.getQuery(), this.getKeyfigures());
        ISelection selection = KmUtilities.getEffectiveSelection(queryView); 
        // Takes the effective selection's cartesian product shell directly, so this path does not
        // depend on isCartesianProduct the way getCartesianProduct does.
        addCartesianProductToMultiAssignment(selection.getCartesianProductShell(), assignmentMulti, messageManager);
        return ((IAssignment) assignmentMulti);
    }

    public IQueryView getQueryView() {
        return queryView;
    }

    @Override
    public String toString() {
        return queryView.toString();
    }

    @Override
    public boolean equals(final Object o) {

        // Only this class and its subclasses can compare equal. Apart from the base state, only
        // the query view is compared, because every other value is derived from it.
        if (o instanceof SelectionQueryView) {

            if (super.equals(o)) {

                SelectionQueryView sQueryView = (SelectionQueryView) o;

                // Check if one or both features are not set
                if ((this.queryView == null && ((SelectionQueryView) o).getQueryView() != null) || ((this.queryView != null && ((SelectionQueryView) o).getQueryView() == null))) {
                    return (false);
                }
                // Check if query view are not null
                if ((this.queryView != null && sQueryView.getQueryView() != null)) {
                    if (!this.queryView.equals(sQueryView.getQueryView())) {
                        return (false);
                    }
                }

                // Ok, in all other cases is OK
                return (true);
            } else {
                return (false);
            }
        } else {
            return (false);
        }
    }

    @Override
    public int hashCode() {
        // The view's hash is added to the base hash, matching the single field that equals
        // compares.
        int code = super.hashCode();

        if (queryView != null) {
            code += queryView.hashCode();
        }

        return code;
    }
}
