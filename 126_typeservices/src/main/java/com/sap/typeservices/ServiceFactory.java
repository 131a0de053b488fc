/*
 * Static entry point that builds text services, value services and value sets by filling in
 * defaults and delegating to TextService and ValueService. Shorter overloads chain to longer ones:
 * the qualified name is taken from the formatting type, locale-only overloads build an unnamed
 * SimpleStringType for that locale, and a missing listener becomes null. Resource-based value
 * services without an explicit loader get a handle wrapping the type. The class holds no state and
 * cannot be instantiated, so every call is independent.
 */
package com.sap.typeservices;

import com.sap.typeservices.impl.IFormattingType;
import com.sap.typeservices.impl.ITextProvider;
import com.sap.typeservices.impl.SimpleStringType;
import com.sap.typeservices.impl.TypeClassLoaderHandle;
import com.sap.typeservices.text.TextService;
import com.sap.typeservices.value.ValueService;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

public final class ServiceFactory {

	// ==================== text services - formatting ==========================
	
	public static ITextServices createTextService(Locale locale,
			String fieldLabel, String columnLabel, String description, String quickInfo) {
		// Locale-only callers get an unnamed String type; a null locale falls back to the JVM
		// default locale inside createTypeForLocale.
		return createTextService(createTypeForLocale(locale), fieldLabel, columnLabel, description, quickInfo);
	}
	
	public static ITextServices createTextService(IFormattingType<?> source, 
			String fieldLabel, String columnLabel, String description, String quickInfo) {
		return TextService.createTextService(source, fieldLabel, columnLabel, description, quickInfo);
	}
	
	// ==================== text services - formatting and labels ==========================
	
	public static ITextServices createResourceTextService(IFormattingType<?> source) {
		// The resource name comes from the type itself, so a null source throws
		// NullPointerException here. The loader stays null, unlike createResourceValueService,
		// which supplies a TypeClassLoaderHandle.
		return createResourceTextService(source.getQualifiedName(), null, source);
	}
	
	public static ITextServices createResourceTextService(String qualifiedTypeName, IFormattingType<?> source) {
		return createResourceTextService(qualifiedTypeName, null, source);
	}

	public static ITextServices createResourceTextService(String qualifiedTypeName, IClassLoaderHandle loader, IFormattingType<?> source) {
		return TextService.createResourceTextService(qualifiedTypeName, loader, source);
	}
	
	public static ITextServices createProvidedTextService(String qualifiedTypeName, ITextProvider provider, IFormattingType<?> source) {
		return TextService.createProvidedTextService(qualifiedTypeName, provider, source);
	}

	public static ITextServices createProvidedTextService(String qualifiedTypeName, ITextProvider provider, 
			IFormattingType<?> source, String fieldLabel, String columnLabel, String description, String quickInfo) {
		return TextService.createProvidedTextService(qualifiedTypeName, provider, source, fieldLabel, columnLabel, description, quickInfo);
	}
	
	//---- modifying factories ---
	
	public static IModifiableTextServices createModifiableTextService(Locale locale, ITextServices previous) {
		// The previous services are passed on unchanged; only the locale is first turned into a
		// formatting type.
		return TextService.createModifiableTextService(createTypeForLocale(locale), previous);
	}

	public static IModifiableTextServices createModifiableTextService(IFormattingType<?> source, ITextServices previous) {
		return TextService.createModifiableTextService(source, previous);
	}
	
	// ==================== value services ==========================

	public static <T> ISimpleValueServices<T> createValueService(IFormattingType<T> formatTypeBase,	Map<T, String> values, Collection<T> proposals) {
		// Uses the type's qualified name, so formatTypeBase must be non-null.
		return createValueService(formatTypeBase.getQualifiedName(), formatTypeBase, values, proposals);
	}

	public static <T> ISimpleValueServices<T> createValueService(String qualifiedTypeName, IFormattingType<T> source, 
			Map<T, String> values, Collection<T> proposals) {
		// Passes a null class loader handle together with the explicit value map; the resource
		// overloads below pass a handle instead.
		return ValueService.createValueService(qualifiedTypeName, null, source, values, proposals);
	}

	public static <T> ISimpleValueServices<T> createResourceValueService(IFormattingType<T> formatTypeBase,
			Collection<?> values, Collection<? extends T> proposals) {
		return createResourceValueService(formatTypeBase.getQualifiedName(), formatTypeBase, values, proposals);
	}

	public static <T> ISimpleValueServices<T> createResourceValueService(String qualifiedTypeName, IFormattingType<T> source,
			Collection<?> values, Collection<? extends T> proposals) {
		// Without an explicit loader, a TypeClassLoaderHandle is built around the source type and
		// passed on.
		return createResourceValueService(qualifiedTypeName, new TypeClassLoaderHandle(source), source, values, proposals);
	}

	public static <T> ISimpleValueServices<T> createResourceValueService(String qualifiedTypeName, IClassLoaderHandle loader,
			IFormattingType<T> source, Collection<?> values, Collection<? extends T> proposals) {
		return ValueService.createValueService(qualifiedTypeName, loader, source, values, proposals);
	}
	
	public static <T> ISimpleValueServices<T> createProvidedValueService(String qualifiedTypeName, IFormattingType<T> source,
			ITextProvider provider, Collection<?> values, Collection<? extends T> proposals) {
		// The argument order differs from the resource variant: source comes before provider,
		// which selects ValueService's provider-based overload instead of the loader-based one.
		return ValueService.createValueService(qualifiedTypeName, source, provider, values, proposals);
	}
	
	public static <T> ISimpleValueServices<T> createModifiableValueServices(IFormattingType<T> type, ISimpleValueServices<T> previous) {
		// A null listener is passed when the caller needs no change notifications.
		return createModifiableValueServices(type, previous, null);
	}
	
	public static <T> ISimpleValueServices<T> createModifiableValueServices(IFormattingType<T> type, ISimpleValueServices<T> previous, ITypeChangeListener listener) {
		// The result is typed as ISimpleValueServices; the modifiable value set is reached through
		// getModifiableSimpleValueSet.
		return ValueService.createModifiableValueService(type, previous, listener);
	}
	
	// ==================== value service utilities ==========================
	
	public static <T> ISimpleValueSet<T> createValueSet(IFormattingType<T> source, Map<T, String> map) {
		return ValueService.createValueSet(source, map);
	}
	
	public static <T> IModifiableSimpleValueSet<T> createModifiableValueSet(IFormattingType<T> source, Map<T, String> map, ITypeChangeListener listener) {
		return ValueService.createModifiableValueSet(source, map, listener);
	}
	
	// ==================== helping methods ==========================
	
	private static IFormattingType<?> createTypeForLocale(Locale locale) {
		// The type is created with a null qualified name; a null locale is replaced by
		// Locale.getDefault(), read at each call.
		return new SimpleStringType(null, locale != null ? locale : Locale.getDefault());
	}

	/**
	 * The private constructor keeps the class a pure static holder that cannot be instantiated.
	 */
	private ServiceFactory() {}

}
