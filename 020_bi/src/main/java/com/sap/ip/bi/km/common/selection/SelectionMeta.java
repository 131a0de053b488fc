/*
 * A selection that matches metadata objects by object type and by name, where the name is either
 * exact or a simple pattern matched by its prefix. It is built from a document type, a source
 * configuration, an object type and an object name; both of the last two are required. isContained
 * runs the inherited base check first and then matches the assignment's metadata object through
 * contains. toAssignment turns a non-pattern selection back into a single metadata assignment.
 * equals and hashCode combine the inherited state with the type and name.
 */
package com.sap.ip.bi.km.common.selection;

import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentMeta;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryProperties;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMeta;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.DocumentClass;
import com.sap.ip.bi.km.base.MetaObjectType;
import com.sap.ip.bi.km.base.NotSupportedException;
import com.sap.ip.bi.km.common.KmResourceAccessor;
import com.sap.ip.bi.km.common.assignment.AssignmentMeta;
import com.sap.ip.bi.km.common.metadata.MetaObject;

public class SelectionMeta extends Selection implements ISelectionMeta {

    /**
     * Object type a metadata object must have to match; the constructor rejects null.
     */
    private MetaObjectType objectTypeSelection;
    /**
     * Exact object name or simple name pattern; the constructor rejects null.
     */
    private final String objectNameSelection;

    /**
     * The super constructor runs before the null check, so a rejected call still runs the base
     * initialisation before throwing SelectionInconsistentException.
     */
    public SelectionMeta(IDocumentType documentType,
            ISourceConfiguration sourceConfiguration,
            MetaObjectType objectTypeSelection, String objectNameSelection)
            throws SelectionInconsistentException {

        super(documentType, sourceConfiguration);

        this.objectTypeSelection = objectTypeSelection;
        if ((objectTypeSelection == null) || (objectNameSelection == null)) {
            throw new SelectionInconsistentException(KmResourceAccessor.localize("SelectionMeta.0001"));
        }
        this.objectTypeSelection = objectTypeSelection;
        this.objectNameSelection = objectNameSelection;
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMeta#contains(com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject)
     */
    public boolean contains(IMetaObject metaObject) {

        // The type is compared by reference with !=, not with equals, and a mismatch returns false
        // before any name work.
        if (objectTypeSelection != metaObject.getType()) {
            // different object type
            return false;
        }

        // The prefix match applies only when the pattern utility inherited from the base class
        // reports both a pattern and a simple pattern; any other name is compared exactly.
        if (patternUtility.isPattern(objectNameSelection) && patternUtility.isSimplePattern(objectNameSelection)) {
            try {
                // If the prefix derived from the pattern is "SALES", then "SALES_Q1" and "SALES"
                // match but "Q1_SALES" does not.
                String patternPrefix = patternUtility.getSimplePatternPrefix(objectNameSelection);
                return metaObject.getName().startsWith(patternPrefix);
            } catch (BIKmBaseException e) {
                // Fall back to an exact name comparison
                return objectNameSelection.equals(metaObject.getName());
            }
        } else {
            // Exact, case-sensitive comparison; a pattern that is not simple is therefore treated
            // as a literal name.
            return objectNameSelection.equals(metaObject.getName());
        }
    }

    public MetaObjectType getObjectTypeSelection() {
        return objectTypeSelection;
    }

    public String getObjectNameSelection() {
        return objectNameSelection;
    }

    public DocumentClass getDocumentClass() {
        return (DocumentClass.META);
    }

    /**
     * documentQueryProperties does not affect the result here; only the base check and the
     * metadata match decide.
     */
    public boolean isContained(IAssignment assignment, IDocumentType documentType, IDocumentQueryProperties documentQueryProperties) throws BIKmBaseException {

        boolean isContained = super.isContained(assignment, documentType);
        if (!isContained) {
            return (false);
        }

        // Once the base check has passed, the assignment must be an IAssignmentMeta, otherwise the
        // cast throws ClassCastException.
        IAssignmentMeta assignmentMeta = (IAssignmentMeta) assignment;

        // Selects the objecttype and object name list on metadata
        return contains(assignmentMeta.getMetaObject());
    }

    public IAssignment toAssignment(final IMessageManagerBase messageManager) throws NotSupportedException {
        // A simple pattern stands for many names, so it cannot become one assignment and
        // NotSupportedException is thrown with this selection's text.
        if (patternUtility.isSimplePattern(objectNameSelection)) {
            throw new NotSupportedException(KmResourceAccessor.localize("0060", toString()));
        } else {
            // The type and name are used as they stand, so the new assignment names exactly one
            // metadata object under this selection's system alias.
            IMetaObject metaObject = new MetaObject(objectTypeSelection, objectNameSelection);
            return new AssignmentMeta(getSystemAlias(), metaObject);
        }
    }

    @Override
    public String toString() {
        // Produces "type:name", with the type rendered by its own toString.
        return objectTypeSelection.toString() + ":" + objectNameSelection.toString();
    }

    @Override
    public boolean equals(Object o) {

        // Any ISelectionMeta implementation can compare equal, not just this class, because the
        // other side is read through its getters.
        if (o instanceof ISelectionMeta) {

            if (super.equals(o)) {

                ISelectionMeta sMeta = (ISelectionMeta) o;

                // Check if objectNameSelection is different or not set
                if ((this.objectNameSelection == null && sMeta.getObjectNameSelection() != null) || ((this.objectNameSelection != null && sMeta.getObjectNameSelection() == null))) {
                    return (false);
                }
                if ((this.objectNameSelection != null && sMeta.getObjectNameSelection() != null)) {
                    if (!this.objectNameSelection.equals(sMeta.getObjectNameSelection())) {
                        return (false);
                    }
                }

                // Check if objectTypeSelection is different or not set
                if ((this.objectTypeSelection == null && sMeta.getObjectTypeSelection() != null) || ((this.objectTypeSelection != null && sMeta.getObjectTypeSelection() == null))) {
                    return (false);
                }
                if ((this.objectTypeSelection != null && sMeta.getObjectTypeSelection() != null)) {
                    if (!this.objectTypeSelection.equals(sMeta.getObjectTypeSelection())) {
                        return (false);
                    }
                }

                // Check everything is the same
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
        // The base hash is added to the name and type hashes, so objects that equals accepts as
        // having the same name and type add the same amounts.
        int code = super.hashCode();

        if (objectNameSelection != null) {
            code += objectNameSelection.hashCode();
        }
        if (objectTypeSelection != null) {
            code += objectTypeSelection.hashCode();
        }

        return code;
    }
}
