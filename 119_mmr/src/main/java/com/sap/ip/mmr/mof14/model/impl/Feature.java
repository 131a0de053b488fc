/*
 * Holds the visibility and scope attributes shared by model features, with defaults of public
 * visibility and instance-level scope. The typed setters are the path that records changes;
 * ___copy and the generic refSetValue go through them, so frozen objects stay unchanged and
 * changed attributes are tracked by name. The string conversion methods read and write the fields
 * directly. refVerifyConstraints reports a null value for either attribute.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.JmiVerifyException;

import java.util.Collection;

import javax.jmi.model.ScopeKind;
import javax.jmi.model.VisibilityKind;

public abstract class Feature extends com.sap.ip.mmr.mof14.model.impl.ModelElement implements javax.jmi.model.Feature {

    /* ************************************* */
    /* Foundation     */
    /* ************************************* */




    static final long serialVersionUID=8360633024244716703L;

    /** attribute Feature names */
    public static final String VISIBILITY = "visibility";
    public static final String SCOPE = "scope";


    /**
     * These defaults apply to every new feature, so a freshly built one passes both null checks in
     * refVerifyConstraints.
     */
    protected javax.jmi.model.VisibilityKind __visibility = javax.jmi.model.VisibilityKindEnum.PUBLIC_VIS;
    protected javax.jmi.model.ScopeKind __scope = javax.jmi.model.ScopeKindEnum.INSTANCE_LEVEL;

    /** Constructor */
    public Feature() {
        super();
    }

    /** Constructor */
    public Feature(IRepository repository) {
        super(repository);
    }

    /**
     * Constructor
     */
    public Feature(IRepository repository, String name) {
        super(repository, name);
    }


    /* ***************************************** */
    /* Services from RefObject and RefClass             */
    /* ***************************************** */




    public void ___copy(IMMRInstance element) {
        super.___copy(element);
        if (element instanceof Feature) {
            Feature feature = (Feature)element;
            // Setters are used rather than field writes, so a frozen target ignores the copy and
            // only values that differ are marked changed.
            setVisibility(feature.getVisibility());
            setScope(feature.getScope());
        }
    }


    /**
     * Get method for attribute
     *
     *          scope
     *
     *          Instance-Variable.
     */
    public javax.jmi.model.ScopeKind getScope() {return __scope;}

    /**
     * Set method for attribute
     *
     *          scope
     *
     *          Instance-Variable.
     */
    public void setScope(javax.jmi.model.ScopeKind value)  {
        // Frozen objects silently keep their scope.
        if (isFrozen() == true) return;

        if (value == null && __scope == null) return;

        // Writes only when the value differs, so setting the current value leaves the state and
        // the changed-name list alone. Setting null over a value counts as a change.
        if (value == null || __scope == null ||
            !__scope.equals(value)) {
            __scope = value;

            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged(SCOPE);
        }
    }

    /** Conversion */
    public String get__scope() {
        // Throws NullPointerException if scope is null.
        return(__scope.toString());
    }
    /** Conversion */
    public void set__scope(String value) {
        // Writes the field directly, skipping the frozen check and change tracking.
        __scope = javax.jmi.model.ScopeKindEnum.forName(value);
    }

    /**
     * Get method for attribute
     *
     *          visibility
     *
     *          Instance-Variable.
     */
    public javax.jmi.model.VisibilityKind getVisibility() {return __visibility;}

    /**
     * Set method for attribute
     *
     *          visibility
     *
     *          Instance-Variable.
     */
    public void setVisibility(javax.jmi.model.VisibilityKind value)  {
        if (isFrozen() == true) return;

        if (value == null && __visibility == null) return;

        // Same change test as setScope, so setting PUBLIC_VIS over PUBLIC_VIS records nothing.
        if (value == null || __visibility == null ||
            !__visibility.equals(value)) {
            __visibility = value;

            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged(VISIBILITY);
        }
    }

    /** Conversion */
    public String get__visibility() {
        return(__visibility.toString());
    }
    /** Conversion */
    public void set__visibility(String value) {
        // Like set__scope, this bypasses the frozen check and change tracking.
        __visibility = javax.jmi.model.VisibilityKindEnum.forName(value);
    }



    /**
     * Set Value by generic Name
     */
    public void refSetValue(String name, Object value) {
        super.refSetValue(name, value);

        if (name.compareTo(VISIBILITY) == 0) {
            // Strings are turned into enum constants with forName. Any other value must be a
            // VisibilityKind, or the cast throws ClassCastException.
            if (value instanceof String) {
                setVisibility(javax.jmi.model.VisibilityKindEnum.forName((String) value));
            } else {
                setVisibility((VisibilityKind) value);
            }
        } else if (name.compareTo(SCOPE) == 0) {
            if (value instanceof String) {
                setScope(javax.jmi.model.ScopeKindEnum.forName((String) value));
            } else {
                setScope((ScopeKind) value);
            }
        }
    } // refSetValue(name, Object)

    /**
     * Get Value by generic Name
     */
    public Object refGetValue(String name) {
        // Own attributes are returned only when the superclass yields null for the name.
        Object result = super.refGetValue(name);

        if (result == null) {
            if (name.compareTo(VISIBILITY) == 0) {
                result = getVisibility();
            } else if (name.compareTo(SCOPE) == 0) {
                result = getScope();
            }
        }
        return(result);
    } // refGetValue(name)



    /**
     * verify
     */
    public Collection refVerifyConstraints(boolean forceVerification) {
        Collection col = super.refVerifyConstraints(forceVerification);
        // Null can come from a setter or a generic set with null. Each null attribute adds its own
        // exception: 2610 for visibility and 2611 for scope.
        if (__visibility == null) {
            col =
                addException(col,
                                new JmiVerifyException("2610",
                                                new Object[] { this} ));
        }
        if (__scope == null) {
            col =
                addException(col,
                                new JmiVerifyException("2611",
                                                new Object[] { this} ));
        }
        return(col);
    }

}
