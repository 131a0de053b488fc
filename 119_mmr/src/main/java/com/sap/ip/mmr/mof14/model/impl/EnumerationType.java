/*
 * Enumeration data type that adds a list of label names to the DataType attributes. The labels are
 * reachable through getLabels and setLabels, and through the generic refGetValue and refSetValue
 * under the name "labels". They are also carried over by ___copy and ___clone. Only the generic
 * setter and ___copy mark the object as changed.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;

import java.util.ArrayList;
import java.util.List;

public class EnumerationType extends com.sap.ip.mmr.mof14.model.impl.DataType implements javax.jmi.model.EnumerationType {

    /* ************************************* */
    /* Foundation     */
    /* ************************************* */


    static final long serialVersionUID=5350840618848603437L;

    /** attribute Feature names */
    public static final String LABELS = "labels";


    /** Backing Values */

    protected List __labels = new ArrayList();

    /** Constructor */
    public EnumerationType() {
        super();
    }

    /** Constructor */
    public EnumerationType(IRepository repository) {
        super(repository);
    }

    /**
     * Constructor
     */
    public EnumerationType(
        IRepository repository,
        String name
    ) {
        super(repository, name);
    }

    /**
     * Constructor
     */
    public EnumerationType(
        IRepository repository,
        String name,
        String annotation,
        boolean isRoot,
        boolean isLeaf,
        boolean isAbstract,
        javax.jmi.model.VisibilityKind visibility,
        java.util.List labels
    ) {
        super(repository, name);
        setAnnotation(annotation);
        setRoot(isRoot);
        setLeaf(isLeaf);
        setAbstract(isAbstract);
        setVisibility(visibility);
        this.__labels = labels;
    }

    public void initAttribute_____labels() {
    }

    /**
     * copy
     */
    public void ___copy(IMMRInstance element) {
        super.___copy(element);
        if (element instanceof EnumerationType ) {
            EnumerationType source = (EnumerationType)element;
            // Labels are replaced only when the source's labels differ from this object's labels.
            // A source with equal labels in the same order leaves the labels and the state
            // untouched.
            if (this.__labels.equals(source.getLabels()) == false) {
                // Copies into a new ArrayList so this object does not share the source's list.
                this.__labels = new ArrayList(source.getLabels());
                set___State(StateEnum.STATE_CHANGED);
            }
        }
    }

    public IMMRInstance ___clone() {
        // The clone gets this object's MOF id before ___copy, so it is the same element held in a
        // second instance rather than a new element.
        IMMRInstance clone = new EnumerationType(get___Repository());
        clone.setMmrId(this.refMofId());
        clone.___copy(this);
        return(clone);
    }


    /* ************************************* */
    /* Attribute Methods              */
    /* ************************************* */




    /**
     * Get method for attribute
     *
     *          labels
     *
     *          class.
     */
    public List getLabels() {
        return this.__labels;
    }

    /**
     * setLabels
     */
    public void setLabels(List newValue) {
        // Ignores null and the list already held. Otherwise the contents are replaced in place, so
        // the list object stays the same and no change state is set.
        if (newValue != null && newValue != this.__labels) {
            this.__labels.clear();
            this.__labels.addAll(newValue);
        }
    }

    /* ***************************************** */
    /* Services from RefObject and RefClass             */
    /* ***************************************** */







    /**
     * refSetValue
     */
    public void refSetValue(String s, Object obj) {
        super.refSetValue(s, obj);
        if (s.compareTo(LABELS) == 0) {
            // The list is stored as passed, after the superclass has seen the same name and value.
            // A value that is not a List throws ClassCastException.
            this.__labels = (List) obj;
            set___State(StateEnum.STATE_CHANGED);
        };
    }

    /**
     * refGetValue
     */
    public Object refGetValue(String s) {
        Object resultObject = super.refGetValue(s);
        // Labels are consulted only when the superclass has no value for the name.
        if (resultObject == null) {
            if (s.compareTo(LABELS) == 0) {
                resultObject= this.getLabels();
            };
        }

        return resultObject;
    }

    /** MOF id of the meta object */
    public String get___MofIdMetaObject() {
        return ("61B498C2-D82C-0F62-F625-816425A4");
    }
}
