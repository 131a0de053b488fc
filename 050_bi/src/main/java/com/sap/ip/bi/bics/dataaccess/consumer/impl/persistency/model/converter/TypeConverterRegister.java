/*
 * Keeps one static map from a class to the ITypeConverter that handles it, fills it once when the
 * class loads, and routes convert calls through it. Every converter registered here translates
 * between its own type and String, so convert picks the lookup key from whichever side is not
 * String. registerTypeConverter can add or replace entries at any time, and the map is shared
 * static state, so a change is seen by every later lookup in the same class loader.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDoubleValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzRangeBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSingleValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl.BooleanTypeConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl.CharacteristicConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl.DateConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl.DisplayZeroConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl.DoubleConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl.DoubleValueConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl.DrillContextConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl.FilterSortingConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl.InfoObjectConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl.InfoProviderConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl.MemberConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl.PrimitiveConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl.SingleValueConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDataCellConditionValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDisplayZero;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillDownSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzThresholdValue;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class TypeConverterRegister {

	/**
	 * Keys match by exact Class equality, so a subtype is found only if it is registered itself.
	 * This field must stay above the static block, because static initializers run in textual
	 * order and the block would otherwise call put on a null map.
	 */
	private static Map<Class<?>, ITypeConverter> typeConverterRegister = new HashMap<Class<?>, ITypeConverter>(17);
	/**
	 * Set once in the static block. convert never consults it, so callers obtain it only through
	 * getPrimitiveTypeConverter.
	 */
	private static ITypeConverter primitiveConverter;

	static {
		registerTypeConverter(Date.class, new DateConverter());
		registerTypeConverter(Double.class, new DoubleConverter());
		// The same converter kind is registered under both a class and an interface, so a lookup
		// succeeds for either declared type. Each registration gets its own instance.
		registerTypeConverter(SzMember.class, new MemberConverter());
		registerTypeConverter(ISzCharacteristicMember.class, new MemberConverter());
		registerTypeConverter(SzInfoObject.class, new InfoObjectConverter());
		registerTypeConverter(SzCharacteristic.class, new CharacteristicConverter());
		registerTypeConverter(SzSingleValue.class, new SingleValueConverter());
		registerTypeConverter(SzRangeBase.class, new SingleValueConverter());
		registerTypeConverter(ISzDisplayZero.class, new DisplayZeroConverter());
		registerTypeConverter(ISzDrillContext.class, new DrillContextConverter());
		registerTypeConverter(ISzDrillDownSorting.class, new FilterSortingConverter());
		registerTypeConverter(SzDoubleValue.class, new DoubleValueConverter());
		registerTypeConverter(ISzDataCellConditionValue.class, new DoubleValueConverter());
		registerTypeConverter(ISzThresholdValue.class, new DoubleValueConverter());
		registerTypeConverter(Boolean.class, new BooleanTypeConverter());
		registerTypeConverter(SzInfoProvider.class, new InfoProviderConverter());

		primitiveConverter = new PrimitiveConverter();
	}

	/**
	 * Replaces any converter already stored for the class, including the built-in ones from the
	 * static block.
	 */
	public static void registerTypeConverter(Class<?> clazz, ITypeConverter typeConverter) {
		typeConverterRegister.put(clazz, typeConverter);
	}

	/**
	 * Returns null when the exact class has no entry. No superclass or interface fallback is
	 * tried.
	 */
	public static ITypeConverter getTypeConverter(Class<?> clazz) {
		return typeConverterRegister.get(clazz);
	}
	
	public static ITypeConverter getPrimitiveTypeConverter() {
		return primitiveConverter;
	}

	/**
	 * Example: convert(Date.class, String.class, d) looks up Date and gets the DateConverter.
	 * convert(String.class, Boolean.class, "True") looks up Boolean instead. A String-to-String
	 * call looks up String, which has no entry, so it throws.
	 */
	public static <T> Object convert(Class<?> from, Class<T> to, Object value) {
		ITypeConverter typeConverter;
		if (ITypeConverter.STRING_CLASS.equals(to))
			typeConverter = typeConverterRegister.get(from);
		else
			typeConverter = typeConverterRegister.get(to);
		// A converter that is found may still reject the pair itself. For example, asking for a
		// String from ISzDisplayZero finds DisplayZeroConverter, which then throws
		// IllegalArgumentException.
		if (typeConverter == null)
			throw new IllegalArgumentException("No type converter registered for class " + from + ".");
		return typeConverter.convert(from, to, value);
	}

}
