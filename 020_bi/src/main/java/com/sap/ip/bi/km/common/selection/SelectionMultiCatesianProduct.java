/*
 * A selection defined by an info provider, a query, a list of key figures and a cartesian product
 * of characteristic component lists, which decides whether multi-dimensional assignments fall
 * inside it. isContained first checks the inherited base rules, then that the number of
 * document-relevant dimensions matches, then the key figures, and finally that each assigned value
 * lies in its component list unless an exact query allows skipping that step. unexactIsContained
 * uses a looser rule in which the first overlapping characteristic decides. toAssignment builds an
 * AssignmentMulti from the same state. Provider and query can be replaced through setters and both
 * feed equals and hashCode.
 */
package com.sap.ip.bi.km.common.selection;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentMulti;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.ICharacteristicAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IQuery;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryProperties;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMultiCatesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.DocumentClass;
import com.sap.ip.bi.km.base.NotSupportedException;
import com.sap.ip.bi.km.bics.KmUtilities;
import com.sap.ip.bi.km.common.assignment.AssignmentMulti;
import com.sap.ip.bi.km.common.metadata.Keyfigure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Class implementing
 * {@link com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMultiCatesianProduct}
 * For the javadoc check the interface
 * {@link com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMultiCatesianProduct}
 */
public class SelectionMultiCatesianProduct extends Selection implements ISelectionMultiCatesianProduct, ISelectionQueryView {

    /**
     * Replaceable through setInfoProvider; it is part of equality and the hash.
     */
    private IInfoProvider infoProvider;

    private IQuery query;

    /**
     * Private copy of the key figures passed to the constructor; it is never null after
     * construction and its order counts in equals.
     */
    private List<Keyfigure> keyFigures;

    /**
     * Component lists keyed by characteristic name; the containment checks look them up by that
     * name.
     */
    private final ICartesianProduct cartesianProduct;

    /** Original bics query view */
    private final IQueryView queryView;

    /**
     * A null key figure collection becomes an empty list, and a non-null one is copied, so later
     * changes to the caller's collection do not reach this selection.
     */
    public SelectionMultiCatesianProduct(final IQueryView queryView, final IDocumentType documentType, final ISourceConfiguration sourceConfiguration, final IInfoProvider infoProvider, final IQuery query, final Collection<Keyfigure> keyfigures, final ICartesianProduct cartesianProduct) {
        super(documentType, sourceConfiguration);

        this.queryView = queryView;

        if (keyfigures == null) {
            this.keyFigures = new ArrayList<Keyfigure>();
        } else {
            this.keyFigures = new ArrayList<Keyfigure>(keyfigures);
        }
        this.infoProvider = infoProvider;
        this.query = query;
        this.cartesianProduct = cartesianProduct;
    }

    public IInfoProvider getInfoProvider() {
        return this.infoProvider;
    }

    public IQuery getQuery() {
        return this.query;
    }

    public void setInfoProvider(IInfoProvider infoProvider) {
        this.infoProvider = infoProvider;
    }

    public void setQuery(IQuery query) {
        this.query = query;
    }

    /**
     * Always true for this class, because the selection is always a cartesian product.
     */
    public boolean isCartesianProduct() {
        return true;
    }

    /**
     * Returns the internal list itself, not a copy, so changes made by a caller change this
     * selection's key figures, equality and hash.
     */
    public List<Keyfigure> getKeyfigures() {
        return this.keyFigures;
    }

    /**
     * Builds a new list with one info object per component list, in the product's iteration order;
     * a component list that repeats an info object adds it twice.
     */
    public List<IInfoObject> getCharacteristics() {
        List<IInfoObject> characteristics = new ArrayList<IInfoObject>();
        Iterator iter = this.getCartesianProduct().getComponents().unmodifiableIterator();
        while (iter.hasNext()) {
            IComponentList componentList = (IComponentList) iter.next();
            characteristics.add(componentList.getInfoObject());
        }
        return characteristics;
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

        // First check, if all the document relevant characteristics in the
        // cartesian sub-product
        // assigned
        Collection<ICharacteristicAssignment> charAssignments = assignmentMulti.getCharacteristicAssignments();
        // Counts only the components that are document relevant and that count as a document space
        // dimension. With three component lists of which two qualify, an assignment passes this
        // step only if it has exactly two characteristic assignments.
        int docCharsInCartesianProduct = 0;
        IModifiableList cartesianComponents = cartesianProduct.getComponents();
        Iterator iter = cartesianComponents.iterator();
        while (iter.hasNext()) {
            IComponentList compList = (IComponentList) iter.next();
            if (KmUtilities.isCharaceristicDocumentRelevant(compList.getInfoObject()) && KmUtilities.countsAsDocumentSpaceDimension(compList)) {
                ++docCharsInCartesianProduct;
            }
        }
        // Only the counts are compared here; the names are matched later, during the value check.
        if (docCharsInCartesianProduct != charAssignments.size()) {
            return false;
        }
        // Apply the key figure check only if the assignment has at least one key figure
        if (!assignmentMulti.getKeyfigures().isEmpty()) {
            // Check the Key figures
            Collection<Object> assignmentMultiFigures = assignmentMulti.getKeyfigures();
            Iterator<Keyfigure> keyFiguresIterator = keyFigures.iterator();
            boolean keyFigureFound = false;
            while (keyFiguresIterator.hasNext()) {
                Object keyFigure = keyFiguresIterator.next();
                if (assignmentMultiFigures.contains(keyFigure)) {
                    keyFigureFound = true;
                    break;
                }
            }
            if (!keyFigureFound) {
                return false;
            }
        }

        // If it is requested that document is not too specific, we can return
        // true
        if (documentQueryProperties != null && documentQueryProperties.isExact() && !documentQueryProperties.mayReturnTooSpecificDocuments()) {
            return true;
        }

        // Now check, if the assigned value or interval enclosed in a assigned
        // component list
        Iterator<ICharacteristicAssignment> charAssignmentIter = charAssignments.iterator();
        while (charAssignmentIter.hasNext()) {
            ICharacteristicAssignment charAssignment = charAssignmentIter.next();
            // Each assigned characteristic is looked up by name, and all of them must lie inside
            // their component list; the first one outside makes the result false.
            IComponentList componentList = (IComponentList) cartesianComponents.get(charAssignment.getCharacteristic().getName());
            if (!charAssignment.isContained(componentList)) {
                return (false);
            }
        }

        return (true);
    }

    /**
     * A looser test than isContained, with no dimension count, no key figure check and no query
     * properties.
     */
    public boolean unexactIsContained(IAssignment assignment, IDocumentType documentType) throws BIKmBaseException {

        boolean isContained = super.isContained(assignment, documentType);
        if (!isContained) {
            return (false);
        }

        IAssignmentMulti assignmentMulti = (IAssignmentMulti) assignment;

        // The first assigned characteristic that is part of the cartesian
        // product decides the result.
        Collection<ICharacteristicAssignment> charAssignments = assignmentMulti.getCharacteristicAssignments();
        // Assignments are visited in the order their collection returns them, and characteristics
        // missing from the product are skipped. For X (not in the product), then Y (in the product
        // but outside it), then Z, the result is false because Y decides and Z is never read.
        IModifiableList cartesianComponents = cartesianProduct.getComponents();
        Iterator<ICharacteristicAssignment> iter = charAssignments.iterator();
        while (iter.hasNext()) {
            ICharacteristicAssignment charAssignment = iter.next();
            IComponentList componentList = (IComponentList) cartesianComponents.get(charAssignment.getCharacteristic().getName());
            if (componentList != null) {
                if (charAssignment.isContained(componentList)) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        // No assigned characteristic is in the product, so nothing limits the assignment and it
        // counts as contained.
        return true;
    }

    /**
     * The new assignment gets the live key figure list, and the inherited helper is given the
     * product, the assignment and the message manager to complete it.
     */
    public IAssignment toAssignment(final IMessageManagerBase messageManager) throws NotSupportedException {
        IAssignmentMulti assignmentMulti = new AssignmentMulti(getSystemAlias(), this.getInfoProvider(), this.getQuery(), this.getKeyfigures());

        addCartesianProductToMultiAssignment(cartesianProduct, assignmentMulti, messageManager);
        return ((IAssignment) assignmentMulti);
    }

    public ICartesianProduct getCartesianProduct() {
        return cartesianProduct;
    }

    @Override
    public String toString() {
        // Joins provider, query, key figures and product with empty separators.
        return infoProvider.toString() + "" + query.toString() + "" + keyFigures.toString() + "" + cartesianProduct.toString();
    }

    public IQueryView getQueryView() {
        return queryView;
    }

    @Override
    public boolean equals(final Object o) {

        // Only this class and its subclasses can compare equal. After the base check, provider,
        // query view, query, key figures and product must all match, with two nulls counting as
        // equal.
        if (o instanceof SelectionMultiCatesianProduct) {

            if (super.equals(o)) {

                SelectionMultiCatesianProduct sMultiCatesianProduct = (SelectionMultiCatesianProduct) o;

                // Check if one or both info providers are not set
                if ((this.infoProvider == null && sMultiCatesianProduct.getInfoProvider() != null) || ((this.infoProvider != null && sMultiCatesianProduct.getInfoProvider() == null))) {
                    return (false);
                }
                // Check if info providers are not null
                if ((this.infoProvider != null && sMultiCatesianProduct.getInfoProvider() != null)) {
                    if (!this.infoProvider.equals(sMultiCatesianProduct.getInfoProvider())) {
                        return (false);
                    }
                }

                // Check if one or both query views are not set
                if ((this.queryView == null && sMultiCatesianProduct.getQueryView() != null) || ((this.queryView != null && sMultiCatesianProduct.getQueryView() == null))) {
                    return (false);
                }
                // Check if query views are not null
                if ((this.queryView != null && sMultiCatesianProduct.getQueryView() != null)) {
                    if (!this.queryView.equals(sMultiCatesianProduct.getQueryView())) {
                        return (false);
                    }
                }

                // Check if one or both queries are not set
                if ((this.query == null && sMultiCatesianProduct.getQuery() != null) || ((this.query != null && sMultiCatesianProduct.getQuery() == null))) {
                    return (false);
                }
                // Check if queries are not null
                if ((this.query != null && sMultiCatesianProduct.getQuery() != null)) {
                    if (!this.query.equals(sMultiCatesianProduct.getQuery())) {
                        return (false);
                    }
                }

                // Check if one or both key figure lists are not set
                if ((this.keyFigures == null && sMultiCatesianProduct.getKeyfigures() != null) || ((this.keyFigures != null && sMultiCatesianProduct.getKeyfigures() == null))) {
                    return (false);
                }
                // Check if key figures are not null
                if ((this.keyFigures != null && sMultiCatesianProduct.getKeyfigures() != null)) {
                    // List equality depends on order, so [A, B] and [B, A] make two selections
                    // unequal.
                    if (!this.keyFigures.equals(sMultiCatesianProduct.getKeyfigures())) {
                        return (false);
                    }
                }

                // Check if one or both cartesian products are not set
                if ((this.cartesianProduct == null && sMultiCatesianProduct.getCartesianProduct() != null) || ((this.cartesianProduct != null && sMultiCatesianProduct.getCartesianProduct() == null))) {
                    return (false);
                }
                // Check if cartesian products are not null
                if ((this.cartesianProduct != null && sMultiCatesianProduct.getCartesianProduct() != null)) {
                    if (!this.cartesianProduct.equals(sMultiCatesianProduct.getCartesianProduct())) {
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
        // The five field hashes are added to the base hash; a null field adds nothing, and the key
        // figure list's hash depends on its order.
        int code = super.hashCode();

        if (infoProvider != null) {
            code += infoProvider.hashCode();
        }

        if (queryView != null) {
            code += queryView.hashCode();
        }

        if (query != null) {
            code += query.hashCode();
        }

        if (keyFigures != null) {
            code += keyFigures.hashCode();
        }

        if (cartesianProduct != null) {
            code += cartesianProduct.hashCode();
        }

        return code;
    }

}
