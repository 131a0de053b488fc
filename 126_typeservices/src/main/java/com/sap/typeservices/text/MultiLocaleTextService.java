package com.sap.typeservices.text;

import com.sap.typeservices.impl.IFormattingType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * {@linkplain ITextServices} implementation which can store texts for multiple {@linkplain Locale}s.
 */
public abstract class MultiLocaleTextService extends TextService {

    private static final long serialVersionUID = -7846801216038926104L;

    /**
     * Creates a new instance of this class.
     * 
     * @param type
     *            the owner of this text service
     */
    protected MultiLocaleTextService(IFormattingType<?> type) {
        super(type);
    }

    /**
     * Creates a new instance of this class.
     * 
     * @param type
     *            the owner of this text service
     * @param fieldLabel
     *            the field label
     * @param columnLabel
     *            the column label
     * @param description
     *            the description
     * @param quickInfo
     *            the quick info
     */
    public MultiLocaleTextService(IFormattingType<?> type, String fieldLabel, String columnLabel,
            String description, String quickInfo) {
        super(type, fieldLabel, columnLabel, description, quickInfo);
    }

    /**
     * Fills the specified {@linkplain TextContainer} with texts for the specified {@linkplain Locale}.
     * 
     * @param container
     *            the container to be filled
     * @param locale
     *            the locale
     */
    protected abstract void fillContainer(TextContainer container, Locale locale);

    /**
     * {@inheritDoc}
     *<p>Ensures that there is a text container for the required locale.</p>
     */
    @Override
    final TextContainer getOtherContainer(Locale locale) {
        // Created lazily. It stays null while only the locale the service was built for is used,
        // because getContainer serves that locale itself.
        if (containers == null) {
            containers = new HashMap<Locale, TextContainer>();
        }
        TextContainer container = containers.get(locale);
        // Each locale is filled only once and then cached, including texts the provider left null.
        // Later requests return the same container, so changes made to it are kept.
        if (container == null) {
            container = new TextContainer();
            fillContainer(container, locale);
            containers.put(locale, container);
        }
        return container;
    }

    /**
     * Never holds the construction locale. Those texts live in the service itself.
     */
    private Map<Locale, TextContainer> containers;

}
