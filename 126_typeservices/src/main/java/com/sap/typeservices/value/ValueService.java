/*
 * Checks values against an optional value set and keeps an optional proposal list for one
 * formatting type. The static factories choose the set: a null class loader handle gives a
 * SimpleValueSet, a handle gives a ResourceValueSet that reads bundle texts, and a text provider
 * gives a ProvidedValueSet. With no value set, every check passes: validate returns true,
 * checkValue returns without throwing and adjustCase returns its input. The proposal list is built
 * in the constructor or created empty on first call to getProposals.
 */
package com.sap.typeservices.value;

import com.sap.typeservices.IClassLoaderHandle;
import com.sap.typeservices.IModifiableSimpleValueSet;
import com.sap.typeservices.IProposalList;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ISimpleValueServices02;
import com.sap.typeservices.ISimpleValueSet;
import com.sap.typeservices.ITypeChangeListener;
import com.sap.typeservices.SimpleValueSetException;
import com.sap.typeservices.impl.IFormattingType;
import com.sap.typeservices.impl.ITextProvider;
import com.sap.typeservices.impl.ProposalList;

import java.io.Serializable;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/*$$
 * Class is used to check if a certain value belongs to a ValueSet. 
 */
public class ValueService<T> implements ISimpleValueServices02<T>, Serializable {

    /**
     * serialVersionUID of the class.
     */
    private static final long serialVersionUID = 3252454896001215044L;

    /*$$
     * Creates a ValueService object.
     */
    public static <T> ISimpleValueServices<T> createValueService(String typeName,
            IClassLoaderHandle classLoaderHandle, IFormattingType<T> type, Collection<?> values,
            Collection<? extends T> proposals) {

        return new ValueService<T>(typeName, classLoaderHandle, type, values, proposals);
    }

    /*$$
     * Creates a ValueService object.
     */
    public static <T> ISimpleValueServices<T> createValueService(String typeName, IFormattingType<T> type,
            ITextProvider provider, Collection<?> values, Collection<? extends T> proposals) {

        return new ValueService<T>(typeName, provider, type, values, proposals);
    }

    /*$$
     * Creates a ValueService object.
     */
    public static <T> ISimpleValueServices<T> createValueService(String typeName,
            IClassLoaderHandle classLoaderHandle, IFormattingType<T> type, Map<?, String> values,
            Collection<T> proposals) {

        return new ValueService<T>(typeName, classLoaderHandle, type, values, proposals);
    }

    /*$$
     * Creates a ValueService object.
     */
    public static <T> ISimpleValueServices<T> createModifiableValueService(IFormattingType<T> type,
            ISimpleValueServices<T> origin, ITypeChangeListener listener) {

        return new ModifiableValueService<T>(type, origin, listener);
    }

    /*$$
     * Creates a ValueSet object.
     */
    public static <T> ISimpleValueSet<T> createValueSet(IFormattingType<T> type, Map<?, String> items) {

        return new SimpleValueSet<T>(type, items);
    }

    /*$$
     * Creates a ValueSet object.
     */
    public static <T> IModifiableSimpleValueSet<T> createModifiableValueSet(IFormattingType<T> type,
            Map<?, String> items, ITypeChangeListener listener) {

        // The modifiable set wraps a freshly built SimpleValueSet, so no resource bundle texts are
        // involved.
        return new ModifiableValueSet<T>(type, new SimpleValueSet<T>(type, items), listener);
    }

    /*$$
     * Creates a ValueSet object.
     */
    public static <T> ISimpleValueSet<T> createValueSet(String typeName, IClassLoaderHandle classLoaderHandle,
            IFormattingType<T> type, Map<?, String> items) {
        // Without a handle no bundle can be loaded, so the map's texts alone are used.
        if (classLoaderHandle == null) {
            return createValueSet(type, items);
        }
        return new ResourceValueSet<T>(typeName, classLoaderHandle, type, items);
    }

    /*$$
     * Creates a ValueSet object.
     */
    public static <T> ISimpleValueSet<T> createValueSet(String typeName, IClassLoaderHandle classLoaderHandle,
            IFormattingType<T> type, Collection<?> items) {
        // Same fallback as for maps: a null handle gives a set holding only the texts from items.
        if (classLoaderHandle == null) {
            return new SimpleValueSet<T>(type, items);
        }
        return new ResourceValueSet<T>(typeName, classLoaderHandle, type, items);
    }

    /*$$
     * Creates a ValueSet object.
     */
    public static <T> ISimpleValueSet<T> createValueSet(String typeName, ITextProvider provider,
            IFormattingType<T> type, Collection<?> items) {

        return new ProvidedValueSet<T>(typeName, type, items, provider);
    }

    /*$$
     * Creates a ModifiableValueSet object.
     */
    public static <T> IModifiableSimpleValueSet<T> createModifiableValueSet(ISimpleValueSet<T> origin,
            ITypeChangeListener listener) {

        return new ModifiableValueSet<T>(origin, listener);
    }

    /*$$
     * Creates a ModifiableValueSet object.
     */
    public static <T> IModifiableSimpleValueSet<T> createModifiableValueSet(IFormattingType<T> type,
            ISimpleValueSet<T> origin, ITypeChangeListener listener) {

        return new ModifiableValueSet<T>(type, origin, listener);
    }

    /**
     * Null means there is no restriction on values; the checks below test for this before
     * delegating.
     */
    private ISimpleValueSet<T> valueSet;
    private final IFormattingType<T> type;
    private ProposalList<T> proposals;

    /**
     * Here a null values collection leaves valueSet null, so the service accepts any value. This
     * constructor sets no proposals.
     */
    ValueService(String typeName, IClassLoaderHandle classLoaderHandle, IFormattingType<T> type, Collection<?> values) {
        this.type = type;
        if (values != null) {
            setValues(createValueSet(typeName, classLoaderHandle, type, values));
        }
    }

    ValueService(String typeName, IClassLoaderHandle classLoaderHandle, IFormattingType<T> type, Map<?, String> values,
            Collection<? extends T> proposals) {
        this.type = type;
        // Unlike the collection constructor, a null map still yields a set: init skips null items,
        // so the set is empty, hasValues is true and containsKey returns false for every key.
        setValues(createValueSet(typeName, classLoaderHandle, type, values));
        this.proposals = new ProposalList<T>(type, proposals);
    }

    ValueService(String typeName, IClassLoaderHandle classLoaderHandle, IFormattingType<T> type, Collection<?> values,
            Collection<? extends T> proposalKeys) {

        // The delegated constructor may leave valueSet null; proposals are set either way.
        this(typeName, classLoaderHandle, type, values);
        this.proposals = new ProposalList<T>(type, proposalKeys);
    }

    ValueService(String typeName, ITextProvider textProvider, IFormattingType<T> type, Collection<?> values,
            Collection<? extends T> proposalKeys) {
        this.type = type;
        setValues(createValueSet(typeName, textProvider, type, values));
        this.proposals = new ProposalList<T>(type, proposalKeys);
    }

    ValueService(IFormattingType<T> type, ISimpleValueSet<T> valueSet, Collection<? extends T> proposalKeys) {
        this.type = type;
        setValues(valueSet);
        this.proposals = new ProposalList<T>(type, proposalKeys);
    }

    protected final IFormattingType<T> getType() {
        return this.type;
    }

    public final ISimpleValueSet<T> getValues() {
        return this.valueSet;
    }

    public boolean hasValues() {
        return this.valueSet != null;
    }

    protected final void setValues(ISimpleValueSet<T> valueSet) {
        this.valueSet = valueSet;
    }

    /*$$
     * Gets the valueset; the locale is not used.
     */
    @Deprecated
    public final ISimpleValueSet<T> getValues(Locale locale) {
        return this.valueSet;
    }

    /*$$
     * Checks if value is available in valueset. 
     */
    @Deprecated
    public final boolean validate(String value) {
        // The cast selects the Object overload rather than calling this method again.
        return validate((Object) value);
    }

    @Deprecated
    public final boolean validate(Object value) {
        // containsKey returns false for an object that is not an instance of the type's class,
        // with primitives mapped to their wrappers. For example, an Integer passed to a String
        // type fails here.
        return (this.valueSet == null) ? true : this.valueSet.containsKey(value);
    }

    /*$$
     * Verifies if value is available in valueset. 
     */
    public final void checkValue(T value) throws SimpleValueSetException {
        if (this.valueSet != null) {
            this.valueSet.checkValue(value);
        }
    }

    public final Locale getLocale() {
        return this.type.getLocale();
    }

    public IModifiableSimpleValueSet<T> getModifiableSimpleValueSet() {
        // Only a value set that itself implements the modifiable interface can be returned; any
        // other set, or null, falls through to the exception.
        if (this.valueSet instanceof IModifiableSimpleValueSet) {
            return (IModifiableSimpleValueSet<T>) this.valueSet;
        }

        throw new UnsupportedOperationException();
    }

    public IProposalList<T> getModifiableProposals() {
        // This class never exposes a modifiable proposal list.
        throw new UnsupportedOperationException();
    }

    public boolean hasProposals() {
        return this.proposals != null && (!this.proposals.isEmpty());
    }

    public IProposalList<T> getProposals() {
        // Lazy creation means callers always get a non-null list, while hasProposals does not
        // create one.
        if (this.proposals == null) {
            this.proposals = new ProposalList<T>(this.type);
        }

        return this.proposals;
    }

    protected void setProposals(IProposalList<T> proposals) {
        // The argument must be a ProposalList, or the cast throws ClassCastException.
        this.proposals = (ProposalList<T>) proposals;
    }

    public String adjustCase(String value) {
        // Without a value set there are no keys to match, so the input is returned unchanged.
        return (this.valueSet != null) ? this.valueSet.adjustCase(value) : value;
    }

}
