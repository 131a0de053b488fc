package com.sap.typeservices.text;

import com.sap.typeservices.impl.IFormattingType;
import com.sap.typeservices.impl.ITextProvider;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * {@linkplain ITextServices} implementation which obtains the texts from an
 * {@linkplain ITextProvider} on demand.
 */
public class ProvidedTextService extends MultiLocaleTextService {

    private static final long serialVersionUID = -9086888580115583630L;

    private final String typeName;

    private final ITextProvider textProvider;

    /**
     * Creates a new instance of this class.
     * 
     * @param typeName
     *            the name of the owner (usually a {@linkplain Class}) which may
     *            use the information provided by the {@linkplain ITextProvider}
     *            to decide which texts should be returned. May be
     * <code>null</code>
     * @param textProvider
     *            the {@linkplain ITextProvider} which provides the texts.
     *            Not to be confused with the text service to be created.
     * @param type
     *            the owner of the created text service
     */
    protected ProvidedTextService(String typeName, ITextProvider textProvider,
            IFormattingType<?> type) {
        // The base constructor sets no texts. The texts for the type's locale are loaded below,
        // after the provider is assigned.
        super(type);
        this.typeName = typeName;
        this.textProvider = textProvider;
        // Must run after textProvider and typeName are set, because fillContainer reads both.
        fillContainer(this, type.getLocale());
    }

    /**
     * Creates a new instance of this class.
     * 
     * @param typeName
     *            the name of the owner (usually a {@linkplain Class}) which may
     *            use the information provided by the {@linkplain ITextProvider}
     *            to decide which texts should be returned. May be
     * <code>null</code>
     * @param textProvider
     *            the {@linkplain ITextProvider} which provides the texts.
     *            Not to be confused with the text service to be created.
     * @param type
     *            the owner of the text service
     * @param fieldLabel
     *            the text to be returned from
     *            {@linkplain #getFieldLabel(Locale)} for the text service's
     *            locale
     * @param columnLabel
     *            the text to be returned from
     *            {@linkplain #getColumnLabel(Locale)} for the text service's
     *            locale
     * @param description
     *            the text to be returned from
     *            {@linkplain #getDescription(Locale)} for the text service's
     *            locale
     * @param quickInfo
     *            the text to be returned from
     *            {@linkplain #getQuickInfo(Locale)} for the text service's
     *            locale
     */
    protected ProvidedTextService(String typeName, ITextProvider textProvider,
            IFormattingType<?> type, String fieldLabel, String columnLabel, String description,
            String quickInfo) {
        super(type, fieldLabel, columnLabel, description, quickInfo);
        this.typeName = typeName;
        this.textProvider = textProvider;
        // A null provider is rejected here, after the given texts were stored. The given texts
        // serve the type's locale. Other locales are asked from the provider when first used.
        if (textProvider == null) {
            throw new NullPointerException();
        }
    }

    /**
     * {@inheritDoc}
     *<p>The texts are provided by the enclosed {@linkplain ITextProvider}.</p> 
     */
    @Override
    protected void fillContainer(TextContainer container, Locale locale) {
        // Every text name, for example "ColumnLabel", is put in with a null value. This tells the
        // provider which keys are wanted. Any key the provider does not fill stays null.
        Map<String, String> texts = new HashMap<String, String>();
        for (Text text : Text.values()) {
            texts.put(text.toString(), null);
        }
        // The provider writes its results into the same map. Nothing is returned.
        textProvider.getTexts(typeName, locale, texts);
        for (Text text : Text.values()) {
            container.setText(text, texts.get(text.toString()));
        }
    }

}
