package com.sap.typeservices.value;

import com.sap.typeservices.impl.IFormattingType;
import com.sap.typeservices.impl.ITextProvider;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Extension of {@linkplain ValueSet} with descriptions provided by an
 * {@linkplain ITextProvider}.
 * 
 * @param <T>
 *            the key type (must have a string representation, see
 *            {@linkplain IFormattingType} for details)
 */
class ProvidedValueSet<T> extends ValueSet<T> {

    private static final long serialVersionUID = 4326140510979903498L;

    private final String typeName;

    private final ITextProvider descriptionProvider;

    /**
     * Creates a new instance of this class.
     * 
     * @param typeName
     *            the name of the owner (usually a {@linkplain Class}) which may
     *            use the information provided by the {@linkplain ITextProvider}
     *            to decide which descriptions should be returned. May be
     * <code>null</code>.
     * @param type
     *            the owner of this value set
     * @param items
     *            the entries of the value set
     * @param descriptionProvider
     *            the {@linkplain ITextProvider} which provides the descriptions
     *            for all keys
     */
    public ProvidedValueSet(final String typeName,
            final IFormattingType<T> type, final Collection<?> items,
            final ITextProvider descriptionProvider) {
        // The entries come from items before the provider is called, so its first request already
        // sees every key.
        super(type, items);
        this.typeName = typeName;
        if (descriptionProvider == null) {
            throw new NullPointerException();
        }
        this.descriptionProvider = descriptionProvider;
        // The texts for the type's locale live in the set itself. Other locales are loaded on
        // demand.
        initContainer(this, getLocale());
    }

    /**
     * {@inheritDoc}
     * <p>
     * Creates and caches the container for the requested locale on first
     * access.
     * </p>
     */
    @Override
    ValueContainer<T> getOtherContainer(final Locale locale) {
        // Each locale is asked from the provider only once. Later calls return the cached
        // container.
        if (containers != null) {
            final ValueContainer<T> container = containers.get(locale);
            if (container != null) {
                return container;
            }
        } else if (containers == null) {
            containers = new HashMap<Locale, ValueContainer<T>>();
        }
        final ValueContainer<T> container = new ValueContainer<T>();
        initContainer(container, locale);
        containers.put(locale, container);
        return container;
    }

    private void initContainer(final ValueContainer<T> container,
            final Locale locale) {
        // Every string key is put in with a null value so the provider sees which descriptions are
        // wanted. Keys it leaves unfilled are stored with a null text.
        final Map<String, String> descriptions = new HashMap<String, String>();
        Iterator<?> iter = entriesByIndex.iterator();
        while (iter.hasNext()) {
            ValueSetEntry<T> entry = (ValueSetEntry<T>) iter.next();
            descriptions.put(entry.getStringKey(), null);
        }
        // The provider writes its descriptions into the same map, keyed by the string form of each
        // key.
        descriptionProvider.getValueSetTexts(typeName, locale, descriptions);
        Iterator<?> entryIter = entriesByIndex.iterator();
        while (entryIter.hasNext()) {
            ValueSetEntry<T> entry = (ValueSetEntry<T>) entryIter.next();
            container.setText(entry.getKey(), entry.getStringKey(),
                    descriptions.get(entry.getStringKey()));
        }
    }

    /**
     * Never holds the type's locale, whose texts are stored in the set itself.
     */
    private Map<Locale, ValueContainer<T>> containers;

}
