/*
 * Supplies an editable value set and proposal list for a type, built either from given values and
 * proposals or from another value service. Both are created lazily by their getters when absent,
 * and the listener is handed to every value set created here. Validation accepts everything until
 * a value set exists, and after that only keys the set contains.
 */
package com.sap.typeservices.value;

import com.sap.typeservices.IModifiableSimpleValueSet;
import com.sap.typeservices.IProposalList;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ISimpleValueServices02;
import com.sap.typeservices.ISimpleValueSet;
import com.sap.typeservices.ITypeChangeListener;
import com.sap.typeservices.impl.IFormattingType;
import com.sap.typeservices.impl.ProposalList;

import java.io.Serializable;
import java.util.Collection;
import java.util.Locale;

class ModifiableValueService<T> implements ISimpleValueServices02<T>,
        Serializable {

    private static final long serialVersionUID = -7607394648010289344L;

    private final IFormattingType<T> type;

    private final ITypeChangeListener listener;

    private IModifiableSimpleValueSet<T> valueSet;

    private IProposalList<T> proposals;

    ModifiableValueService(final IFormattingType<T> type,
            final ISimpleValueSet<T> values, final Collection<T> proposals,
            final ITypeChangeListener listener) {
        this.type = type;
        this.listener = listener;
        // A null values argument leaves valueSet null, so hasValues is false and validate accepts
        // any value until getModifiableSimpleValueSet creates one.
        if (values != null) {
            this.valueSet = ValueService.createModifiableValueSet(type, values,
                    listener);
        }
        if (proposals != null) {
            this.proposals = new ProposalList<T>(new ProposalList<T>(type,
                    proposals));
        }
    }

    ModifiableValueService(final IFormattingType<T> type,
            final ISimpleValueServices<T> origin,
            final ITypeChangeListener listener) {
        this.type = type;
        this.listener = listener;
        if (origin != null) {
            if (origin.getValues() != null) {
                this.valueSet = ValueService.createModifiableValueSet(type,
                        origin.getValues(), listener);
            }
            if (origin.getProposals() != null) {
                this.proposals = new ProposalList<T>(origin.getProposals());
            }
        }
    }

    public Locale getLocale() {
        return type.getLocale();
    }

    public IModifiableSimpleValueSet<T> getModifiableSimpleValueSet() {
        if (valueSet == null) {
            valueSet = new ModifiableValueSet<T>(type, ValueService
                    .createValueSet(type, null), listener);
        }
        return valueSet;
    }

    public IProposalList<T> getProposals() {
        if (proposals == null) {
            // After this call proposals is never null, so hasProposals then depends only on
            // whether the list is empty.
            proposals = new ProposalList<T>(new ProposalList<T>(type));
        }
        return proposals;
    }

    @Deprecated
    public ISimpleValueSet<T> getValues(final Locale locale) {
        // The locale is ignored; the same set is returned for every locale.
        return valueSet;
    }

    public ISimpleValueSet<T> getValues() {
        return valueSet;
    }

    public boolean hasValues() {
        return valueSet != null;
    }

    public boolean hasProposals() {
        return proposals != null && !proposals.isEmpty();
    }

    public boolean validate(final String value) {
        // The cast selects the Object overload; without it the call would resolve to this method
        // and recurse forever.
        return this.validate((Object) value);
    }

    public boolean validate(final Object value) {
        // For example, with no value set validate("X") is true; with a set lacking key X it is
        // false.
        return valueSet == null || valueSet.containsKey(value);
    }

}
