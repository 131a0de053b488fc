/*
 * Supplies value-set texts from a type's resource bundle, loaded through a class loader handle.
 * The constructors let the superclass build the entries and then overwrite their texts for the
 * type's locale with any bundle texts, so a bundle text wins over one passed in items. Other
 * locales reach getOtherContainer, which loads that locale's bundle, copies matching texts into a
 * new container and caches it. Bundle keys are the unqualified type name, then "~Enum~", then the
 * string key.
 */
package com.sap.typeservices.value;

import com.sap.typeservices.IClassLoaderHandle;
import com.sap.typeservices.impl.IFormattingType;
import com.sap.typeservices.impl.Services;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/*$$
 * ValueSet whose texts are read from the resource bundles of the type.
 */
public class ResourceValueSet<T> extends ValueSet<T> {

    /**
     * serialVersionUID of the class.
     */
    private static final long serialVersionUID = -5283794929185032820L;

    private final String typeName;
    private final IClassLoaderHandle classLoaderHandle;
    /**
     * Cache for locales other than the type's locale. It stays null until a bundle is first found,
     * and one container can sit under two locales.
     */
    private Map<Locale, ValueContainer<T>> containers;

    ResourceValueSet(String typeName, IClassLoaderHandle classLoaderHandle, IFormattingType<T> type, Collection<?> items) {
        super(type, items);
        this.typeName = typeName;
        this.classLoaderHandle = classLoaderHandle;
        initDefaultLocale();
    }

    ResourceValueSet(String typeName, IClassLoaderHandle classLoaderHandle, IFormattingType<T> type,
            Map<?, String> items) {
        super(type, items);
        this.typeName = typeName;
        this.classLoaderHandle = classLoaderHandle;
        initDefaultLocale();
    }

    /*$$
     * Gets the container with the texts of the resource bundle that belongs to the particular locale.
     */
    @Override
    final ValueContainer<T> getOtherContainer(Locale locale) {
        if (this.containers != null) {
            ValueContainer<T> container = this.containers.get(locale);
            if (container != null) {
                return container;
            }
        }

        ResourceBundle resourceBundle = getResourceBundle(locale);
        if (resourceBundle != null) {
            if (this.containers == null) {
                this.containers = new HashMap<Locale, ValueContainer<T>>();
            }
            // The bundle may resolve to a broader locale than the one requested, e.g. a request
            // for de_AT served by a de bundle. A container already built for de is then shared
            // rather than filled again. The base bundle reports the empty locale, which equals
            // ValueSet.DEFAULT_LOCALE.
            ValueContainer<T> container = this.containers.get(resourceBundle.getLocale());
            if (container != null) {
                return container;
            }

            container = new ValueContainer<T>();
            // Registering both locales lets a later request for either one hit the cache lookup
            // above.
            this.containers.put(locale, container);
            this.containers.put(resourceBundle.getLocale(), container);

            fillContainer(container, resourceBundle);

            return container;
        }

        // Null tells ValueSet there are no texts for this locale, so its search moves on to
        // broader locales.
        return null;
    }

    private ResourceBundle getResourceBundle(Locale locale) {
        try {
            String resourceName = Services.getResourceFileName(this.typeName);
            return this.classLoaderHandle.getResourceBundle(resourceName, locale);
        } catch (MissingResourceException ex) {
            return null;
        }
    }

    private void fillContainer(ValueContainer<T> container, ResourceBundle resourceBundle) {
        String propertyNamePrefix = Services.getUnqualifiedName(this.typeName) + "~Enum~";

        // Only keys already in the set are looked up, so a bundle never adds values. A key with no
        // text is skipped and stays absent from the container.
        for (ValueSetEntry<T> entry : entries()) {
            try {
                String resourceKey = propertyNamePrefix + entry.getStringKey();
                String text = resourceBundle.getString(resourceKey);
                container.setText(entry.getKey(), entry.getStringKey(), text);
            } catch (MissingResourceException ex) {
                // entry has no text in this bundle
            }
        }
    }

    private void initDefaultLocale() {
        ResourceBundle resourceBundle = getResourceBundle(getType().getLocale());
        if (resourceBundle != null) {
            fillContainer(this, resourceBundle);
        }
    }

}
