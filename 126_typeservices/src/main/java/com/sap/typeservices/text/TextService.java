/*
 * The service itself is a TextContainer holding the texts for the locale the owner had at
 * construction; lookups for that locale return the object itself. Any other locale is routed to
 * getOtherContainer, which subclasses override to keep per-locale containers. The static factories
 * choose the variant: fixed texts, resource bundle texts, provider texts or an editable copy.
 */
package com.sap.typeservices.text;

import com.sap.typeservices.IClassLoaderHandle;
import com.sap.typeservices.IModifiableTextServices;
import com.sap.typeservices.ITextServices;
import com.sap.typeservices.impl.IFormattingType;
import com.sap.typeservices.impl.ITextProvider;
import com.sap.typeservices.impl.TypeClassLoaderHandle;

import java.io.Serializable;
import java.util.Locale;

public class TextService extends TextContainer implements ITextServices,
        Serializable {

    private static final long serialVersionUID = 2144525556322881434L;

    public static ITextServices createTextService(
            final IFormattingType<?> type, final String fieldLabel,
            final String columnLabel, final String description,
            final String quickInfo) {
        return new TextService(type, fieldLabel, columnLabel, description,
                quickInfo);
    }

    public static ITextServices createResourceTextService(
            final String typeName, IClassLoaderHandle classLoaderHandle,
            final IFormattingType<?> type) {
        // A missing handle is replaced by one built from the type, so the resource service always
        // has a handle to load bundles with.
        if (classLoaderHandle == null) {
            classLoaderHandle = new TypeClassLoaderHandle(type);
        }
        return new ResourceTextService(typeName, classLoaderHandle, type);
    }

    public static ITextServices createProvidedTextService(
            final String typeName, final ITextProvider textProvider,
            final IFormattingType<?> type) {
        // A null provider raises NullPointerException before any service is built.
        if (textProvider == null) {
            throw new NullPointerException();
        }
        return new ProvidedTextService(typeName, textProvider, type);
    }

    public static ITextServices createProvidedTextService(
            final String typeName, final ITextProvider textProvider,
            final IFormattingType<?> type, final String fieldLabel,
            final String columnLabel, final String description,
            final String quickInfo) {
        if (textProvider == null) {
            throw new NullPointerException();
        }
        return new ProvidedTextService(typeName, textProvider, type,
                fieldLabel, columnLabel, description, quickInfo);
    }

    public static IModifiableTextServices createModifiableTextService(
            final IFormattingType<?> type, final ITextServices origin) {
        return new ModifiableTextService(origin, type);
    }

    TextService(final IFormattingType<?> type, final String fieldLabel,
            final String columnLabel, final String description,
            final String quickInfo) {
        this(type);
        init(fieldLabel, columnLabel, description, quickInfo);
    }

    TextService(final IFormattingType<?> type) {
        this.type = type;
        // The locale is captured once, while getLocale reads the owner on each call. If the
        // owner's locale later changes, the no-argument getters go through getOtherContainer
        // instead of returning the object's own texts.
        containerLocale = type.getLocale();
    }

    public final String getColumnLabel() {
        return getColumnLabel(getLocale());
    }

    public final String getDescription() {
        return getDescription(getLocale());
    }

    public final String getFieldLabel() {
        return getFieldLabel(getLocale());
    }

    public final String getQuickInfo() {
        return getQuickInfo(getLocale());
    }

    public final String getColumnLabel(final Locale locale) {
        return getContainer(locale).getText(Text.ColumnLabel);
    }

    public final String getDescription(final Locale locale) {
        return getContainer(locale).getText(Text.Description);
    }

    public final String getFieldLabel(final Locale locale) {
        return getContainer(locale).getText(Text.FieldLabel);
    }

    public final Locale getLocale() {
        return type.getLocale();
    }

    public IModifiableTextServices getModifiableVariant() {
        // Each call builds a new editable copy seeded from this service's texts; edits on the copy
        // do not change this service.
        return new ModifiableTextService(this, type);
    }

    public final String getQuickInfo(final Locale locale) {
        return getContainer(locale).getText(Text.QuickInfo);
    }

    final TextContainer getContainer(final Locale locale) {
        // A null locale throws NullPointerException here.
        if (locale.equals(containerLocale)) {
            return this;
        }
        return getOtherContainer(locale);
    }

    /**
     * Base behaviour: other locales have no texts, so every getter returns null for them.
     */
    TextContainer getOtherContainer(final Locale locale) {
        return EMPTY_CONTAINER;
    }

    /**
     * Shared by every instance as the answer for locales without texts.
     */
    private static final TextContainer EMPTY_CONTAINER = new TextContainer();

    private final IFormattingType<?> type;

    private final Locale containerLocale;

}
