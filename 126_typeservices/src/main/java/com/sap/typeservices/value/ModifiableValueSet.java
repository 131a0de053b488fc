/*
 * Keeps a value set editable. Texts for the current locale are held in the set itself, and texts
 * for other locales are held in per-locale containers. The constructor copies every key and its
 * text from the source set. Containers for other locales are built on demand from that source,
 * either by copying the source's own container or by asking the source for each key's text. The
 * mutators put, removeKey, clear and both sorts, and setLocale when the locale changes, end by
 * notifying the optional listener with the type.
 */
package com.sap.typeservices.value;

import com.sap.typeservices.IModifiableSimpleValueSet;
import com.sap.typeservices.ISimpleValueSet;
import com.sap.typeservices.ITypeChangeListener;
import com.sap.typeservices.impl.IFormattingType;
import com.sap.typeservices.impl.SimpleStringType;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * {@linkplain IModifiableSimpleValueSet} implementation which handles one
 * {@linkplain Locale} independent of the other.
 * 
 * @param <T>
 *            the key type (must have a string representation, see
 *            {@linkplain IFormattingType} for details)
 */
public class ModifiableValueSet<T> extends ValueSet<T> implements
        IModifiableSimpleValueSet<T> {

    private static final long serialVersionUID = -1303904818523268227L;

    /**
     * Takes the owner type from the two known set classes; any other set is treated as
     * string-keyed with its own locale.
     */
    private static <T> IFormattingType<T> getType(final ISimpleValueSet<T> valueSet) {
        if (valueSet instanceof ValueSet) {
            return ((ValueSet<T>) valueSet).getType();
        }
        if (valueSet instanceof com.sap.typeservices.impl.SimpleValueSet) {
            return ((com.sap.typeservices.impl.SimpleValueSet) valueSet).getType();
        }
        return new SimpleStringType(null, valueSet.getLocale());
    }

    ModifiableValueSet(final ISimpleValueSet<T> valueSet,
            final ITypeChangeListener listener) {
        this(getType(valueSet), valueSet, listener);
    }

    /**
     * Creates a new instance of this class.
     * 
     * @param type
     *            the owner of this value set
     * @param valueSet
     *            the initial entries
     * @param listener
     *            listener to be informed about changes, may be <code>null</code>
     */
    public ModifiableValueSet(final IFormattingType<T> type,
            final ISimpleValueSet<T> valueSet,
            final ITypeChangeListener listener) {
        super(type);
        this.origin = valueSet;
        this.listener = listener;
        // The current locale comes from the owner type. The copy loop uses addValue, so building
        // the set does not notify the listener.
        locale = getType().getLocale();
        for (T key : valueSet.keySet()) {
            addValue(key, toString(key), valueSet.getText(key));
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * Also discards all containers for other locales and notifies the listener.
     * </p>
     */
    @Override
    public void clear() {
        super.clear();
        containers = null;
        notifyChanged();
    }

    /**
     * {@inheritDoc}
     * <p>
     * Stores the text for the current locale of this value set.
     * </p>
     */
    public String put(final T key, final String text) {
        // Uses the current locale field, so after setLocale the text goes to the new locale.
        return put(key, text, locale);
    }

    public String put(final T key, final String text, final Locale locale) {
        final String stringKey = toString(key);
        // An unknown key is first added to the main entries with a null text, so a key written
        // only for another locale also becomes a key of the set.
        if (!containsStringKey(stringKey)) {
            addValue(key, stringKey, null);
        }
        // Returns whatever the container's setText returns; the listener is notified even when the
        // text is unchanged.
        final String result = createContainer(locale).setText(key, stringKey,
                text);
        notifyChanged();
        return result;
    }

    public String removeKey(final T key) {
        final String stringKey = toString(key);
        // The text is read before removal so it can be returned. The key is then dropped from the
        // set and from every cached locale container.
        final String previousText = getText(stringKey);
        removeEntry(stringKey);
        if (containers != null) {
            for (final ValueContainer<T> container : containers.values()) {
                container.removeEntry(stringKey);
            }
        }
        notifyChanged();
        return previousText;
    }

    /**
     * {@inheritDoc}
     * <p>
     * If the new locale differs from the current locale, the texts of the new
     * locale become the current ones and the previous texts are kept for the
     * old locale.
     * </p>
     */
    public void setLocale(final Locale locale) {
        // Example: current locale en, setLocale(de). The de container is fetched or created and
        // swapped with the set's own texts. It is then taken out of the map under de and stored
        // under en, and the locale becomes de. Removing the de key keeps later lookups for de from
        // returning the old en texts.
        if (!locale.equals(this.locale)) {
            final ValueContainer<T> container = createContainer(locale);
            swap(container);
            containers.remove(locale);
            containers.put(this.locale, container);
            this.locale = locale;
            notifyChanged();
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * Sorts the entries using the {@linkplain Locale} of the value set (see
     * {@linkplain Collator#compare(String, String)}).
     * </p>
     */
    public void sort(boolean sortKey, boolean up, boolean ignoreCase) {
        sort(sortKey, up, ignoreCase, getLocale());
    }

    /**
     * {@inheritDoc}
     * <p>
     * Uses {@linkplain Collator#compare(String, String)} for comparing texts.
     * </p>
     */
    public void sort(final boolean sortKey, final boolean up, final boolean ignoreCase,
            final Locale locale) {
        final Comparator<Map.Entry<T, String>> entryComparator;
        if (sortKey) {
            final Comparator<T> keyComparator;
            // String keys are compared with a collator for the given locale. Other keys must
            // implement Comparable, or the cast inside DefaultComparator fails when comparing.
            if (String.class.isAssignableFrom(getType().getAssociatedClass())) {
                keyComparator = (Comparator<T>) new StringComparator(
                                    locale, ignoreCase);
            } else {
                keyComparator = (Comparator<T>) new DefaultComparator();
            }
            // up ^ true equals !up, so up=true gives ascending order.
            entryComparator = new EntryByKeyComparator<T>(keyComparator, up ^ true);
        } else {
            entryComparator = new EntryByTextComparator<T>(locale, ignoreCase, up ^ true);
        }
        Collections.sort(entriesByIndex, entryComparator);
        notifyChanged();
    }

    public void sort(final Comparator<? super T> comparator) {
        // Always ascending with the given comparator.
        Collections.sort(entriesByIndex, new EntryByKeyComparator(comparator,
                false));
        notifyChanged();
    }

    @Override
    ValueContainer<T> getOtherContainer(final Locale locale) {
        // Lookups never force a container: when the origin is a ValueSet whose getContainer gives
        // null for the locale, null is returned.
        return getContainer(locale, false);
    }

    private ValueContainer<T> createContainer(final Locale locale) {
        // The set's own locale is served by the set itself. Any other locale gets a container,
        // created if needed, because callers write to it.
        if (getLocale().equals(locale)) {
            return this;
        }
        return getContainer(locale, true);
    }

    private ValueContainer<T> createAndSaveContainer(final Locale locale) {
        final ValueContainer<T> container = new ValueContainer<T>();
        if (containers == null) {
            containers = new HashMap<Locale, ValueContainer<T>>();
        }
        containers.put(locale, container);
        return container;
    }

    /**
     * A cached container is returned first. With a ValueSet origin, a container is created only if
     * the origin has one for the locale or alwaysCreate is set, and it is filled by copying the
     * origin container's entries. With any other origin a container is always created and filled
     * per current key, so even read lookups cache a container.
     */
    private ValueContainer<T> getContainer(final Locale locale,
            final boolean alwaysCreate) {
        if (containers != null) {
            final ValueContainer<T> container = containers.get(locale);
            if (container != null) {
                return container;
            }
        }
        ValueContainer<T> container = null;
        if (origin instanceof ValueSet) {
            final ValueContainer<T> originContainer = ((ValueSet<T>) origin)
                    .getContainer(locale);
            if (originContainer != null || alwaysCreate) {
                container = createAndSaveContainer(locale);
            }
            if (originContainer != null) {
                fillContainer(container, originContainer);
            }
        } else {
            container = createAndSaveContainer(locale);
            fillContainer(container, locale);
        }
        return container;
    }

    private void fillContainer(final ValueContainer<T> container,
            final Locale locale) {
        for (ValueSetEntry<T> entry : entries()) {
            final String text = origin.getText(entry.getKey(), locale);
            // Keys without a text in that locale are left out of the container.
            if (text != null) {
                container.setText(entry.getKey(), entry.getStringKey(), text);
            }
        }
    }

    private void fillContainer(final ValueContainer<T> container,
            final ValueContainer<T> originContainer) {
        for (ValueSetEntry<T> originEntry : originContainer.entries()) {
            container.addEntry(originEntry);
        }
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.changed(getType());
        }
    }

    /**
     * Null until another locale is first needed; clear resets it so texts for other locales are
     * discarded.
     */
    private Map<Locale, ValueContainer<T>> containers;

    /**
     * Kept after construction to fill containers for other locales lazily.
     */
    private final ISimpleValueSet<T> origin;

    private Locale locale;

    private final ITypeChangeListener listener;

    private static class StringComparator implements Comparator<String> {

        StringComparator(final Locale locale, final boolean ignoreCase) {
            collator = Collator.getInstance(locale);
            // SECONDARY strength ignores case differences, so "a" and "A" compare equal; TERTIARY
            // tells them apart.
            collator.setStrength(ignoreCase ? Collator.SECONDARY
                                : Collator.TERTIARY);
        }

        public int compare(final String s1, final String s2) {
            // Nulls sort after all non-null strings.
            if (s1 == null) {
                return s2 == null ? 0 : 1;
            }
            if (s2 == null) {
                return -1;
            }
            return collator.compare(s1, s2);
        }

        private final Collator collator;

    }

    private static class DefaultComparator implements
            Comparator<Comparable<Object>> {

        @SuppressWarnings("unchecked")
        public int compare(final Comparable<Object> o1,
                final Comparable<Object> o2) {
            if (o1 == null) {
                return o2 == null ? 0 : 1;
            }
            if (o2 == null) {
                return -1;
            }
            return o1.compareTo(o2);
        }

    }

    private static class EntryByKeyComparator<E> implements Comparator<Map.Entry<E, String>> {

        EntryByKeyComparator(final Comparator<? super E> keyComparator,
                final boolean descending) {
            this.keyComparator = keyComparator;
            sign = descending ? -1 : 1;
        }

        public int compare(Map.Entry<E, String> entry1, Map.Entry<E, String> entry2) {
            // The sign also flips where nulls go. In descending order a null key compared with a
            // non-null one yields -1 and so sorts first.
            return sign * keyComparator.compare(entry1.getKey(), entry2.getKey());
        }
        private final int sign;

        private final Comparator<? super E> keyComparator;

    }

    private static class EntryByTextComparator<E> implements Comparator<Map.Entry<E, String>> {

        EntryByTextComparator(final Locale locale, final boolean ignoreCase,
                final boolean descending) {
            textComparator = new StringComparator(locale, ignoreCase);
            sign = descending ? -1 : 1;
        }

        @Override
        public int compare(final Map.Entry<E, String> entry1, final Map.Entry<E, String> entry2) {
            // Compares the entries' texts, using the same null and collator rules as key sorting
            // of strings.
            return sign *textComparator.compare(entry1.getValue(), entry2.getValue());
        }

        private final Comparator<String> textComparator;

        private final int sign;

    }

}
