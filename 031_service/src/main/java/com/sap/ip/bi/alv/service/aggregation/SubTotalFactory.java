/*
 * Builds subtotal objects for table columns. The create method that takes attribute info picks a
 * currency subtotal when a reference field name is given, a duration subtotal for CctDuration
 * values, and otherwise looks the value class up in a fixed class-to-subtotal map. Concrete
 * subtotals are instantiated reflectively through a public constructor taking the aggregation
 * type. Each created subtotal receives a fresh numeric grouping id from a static counter.
 */
package com.sap.ip.bi.alv.service.aggregation;

import com.sap.dictionary.runtime.BuiltInSubTypeEnum;
import com.sap.dictionary.runtime.IComponent;
import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IScalarType;
import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctDuration;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctNumeric;
import com.sap.dictionary.runtime.container.CctPercent;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.dictionary.runtime.container.CctRatio;
import com.sap.dictionary.runtime.container.CctValue;
import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.common.ISubTotal;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.aggregation.cct.CctAmountSubTotal;
import com.sap.ip.bi.alv.service.aggregation.cct.CctDurationSubTotal;
import com.sap.ip.bi.alv.service.aggregation.cct.CctMeasureSubTotal;
import com.sap.ip.bi.alv.service.aggregation.cct.CctNumericSubTotal;
import com.sap.ip.bi.alv.service.aggregation.cct.CctPercentSubTotal;
import com.sap.ip.bi.alv.service.aggregation.cct.CctQuantitySubTotal;
import com.sap.ip.bi.alv.service.aggregation.cct.CctRatioSubTotal;
import com.sap.ip.bi.alv.service.aggregation.cct.CctSingleUnitDurationSubTotal;
import com.sap.ip.bi.alv.service.aggregation.cct.CctTimeOnlyDurationSubTotal;
import com.sap.ip.bi.alv.service.aggregation.cct.CctValueSubTotal;
import com.sap.ip.bi.alv.service.aggregation.cct.format.DurationType;
import com.sap.ip.bi.alv.service.aggregation.simpletypes.BigDecimalSubTotal;
import com.sap.ip.bi.alv.service.aggregation.simpletypes.CurrencySubTotal;
import com.sap.ip.bi.alv.service.aggregation.simpletypes.DateSubTotal;
import com.sap.ip.bi.alv.service.aggregation.simpletypes.DoubleSubTotal;
import com.sap.ip.bi.alv.service.aggregation.simpletypes.FloatSubTotal;
import com.sap.ip.bi.alv.service.aggregation.simpletypes.IntSubTotal;
import com.sap.ip.bi.alv.service.aggregation.simpletypes.LongSubTotal;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.HashMap;
import java.util.Map;

/*
 * Factory for sub total objects.
 */
 
public final class SubTotalFactory implements ISubTotalFactory {
	
	private static final SubTotalFactory factory = new SubTotalFactory();
	/**
	 * Shared by all subtotals created through the singleton, so grouping ids count up 0, 1, 2 and
	 * so on.
	 */
	private static int groupingCount = 0;
	
	/**
	 * Synchronized so that two concurrent callers do not read the same value; returns the value
	 * from before the increment.
	 */
	private static synchronized int nextGroupingCount() {
		return groupingCount++;
	}
	
	/**
	 * Single shared fallback returned by createSubTotal when reflection fails; because every
	 * method of it is a no-op, setting a grouping id on it has no effect.
	 */
	private final ISubTotal<Object, Object> defaultAdapter = new SubTotalAdapter();
	/**
	 * Primitive and boxed forms map to the same subtotal class. Dates match only java.sql.Date,
	 * since the lookup is by exact class.
	 */
	private final Map<Class<?>, Class<? extends ISubTotal>> mappings = new HashMap<Class<?>, Class<? extends ISubTotal>>(24);
	
	public static ISubTotalFactory getInstance() {
		return factory;
	}
	
	private static boolean isCurrencyField(String refFieldName) {
		// A non-empty reference field other than the marker "_CCTS" makes the column a currency
		// field; "_CCTS" is treated like having no reference field.
		return !StringUtils.isEmpty(refFieldName)
			&& !"_CCTS".equals(refFieldName);
	}
	
	@SuppressWarnings("unchecked")
	private static boolean isDuration(Class typeClass) {
		// Exact class comparison, so subclasses of CctDuration are not treated as durations here.
		return CctDuration.class == typeClass;		
	}

	private SubTotalFactory() {
		this.mappings.put(int.class, IntSubTotal.class);
		this.mappings.put(Integer.class, IntSubTotal.class);
		this.mappings.put(long.class, LongSubTotal.class);
		this.mappings.put(Long.class, LongSubTotal.class);
		this.mappings.put(float.class, FloatSubTotal.class);
		this.mappings.put(Float.class, FloatSubTotal.class);
		this.mappings.put(double.class, DoubleSubTotal.class);
		this.mappings.put(Double.class, DoubleSubTotal.class);
		this.mappings.put(BigDecimal.class, BigDecimalSubTotal.class);
		this.mappings.put(Date.class, DateSubTotal.class);
		this.mappings.put(CctAmount.class, CctAmountSubTotal.class);
		this.mappings.put(CctMeasure.class, CctMeasureSubTotal.class);
		this.mappings.put(CctNumeric.class, CctNumericSubTotal.class);
		this.mappings.put(CctPercent.class, CctPercentSubTotal.class);
		this.mappings.put(CctQuantity.class, CctQuantitySubTotal.class);
		this.mappings.put(CctRatio.class, CctRatioSubTotal.class);
		this.mappings.put(CctValue.class, CctValueSubTotal.class);
	}

	@SuppressWarnings("unchecked")
	public ISubTotal create(Class typeClass, AggregationType type) {
		Class<? extends ISubTotal> subTotalClass = this.mappings.get(typeClass);
		if (subTotalClass != null) {
			return createSubTotal(subTotalClass, type);
		} else {
			throw new SubTotalFactoryException("Sub totals are not supported for data type '"+typeClass.getName()+"'");
		}
	}

	@SuppressWarnings("unchecked")
	public ISubTotal create(IWDAttributeInfo attrInfo, AggregationType type, String refFieldName) {
		IDataType dataType = attrInfo.getDataType();
		Class typeClass = dataType.getAssociatedClass();
		// Order matters: the currency check comes first, so any field with a currency reference
		// field gets a CurrencySubTotal whatever its value class, even a CctDuration.
		if (isCurrencyField(refFieldName)) {
			return createCurrencySubTotal(type, typeClass, refFieldName);
		} else if (isDuration(typeClass)) {
			return createDurationSubTotal(attrInfo, type);
		} else {
			// Falls through to the class map, which throws SubTotalFactoryException for an
			// unmapped class.
			return create(typeClass, type);
		}
	}
	
	/*
	 * create a subtotal for currency fields
	 */
	@SuppressWarnings("unchecked")
	private ISubTotal createCurrencySubTotal(AggregationType type, Class typeClass, String refFieldName) {
		ISubTotal subTotal = new CurrencySubTotal(type, typeClass, refFieldName);
		subTotal.setGroupingId(String.valueOf(nextGroupingCount()));
		return subTotal;
	}
	
	/* 
	 * creates a subtotal depending on the content value, for time and single unit durations, 
	 * or as general cctduration
	 */
	private ISubTotal createDurationSubTotal(IWDAttributeInfo attrInfo, AggregationType aggrType) {
		ISubTotal subTotal = null;
		// known duration subtypes get a dedicated sub total
		if (attrInfo.hasScalarType()) {
			IScalarType dataType = attrInfo.getScalarType();
			BuiltInSubTypeEnum subType = dataType.getBuiltInSubTypeEnum();
			if (BuiltInSubTypeEnum.SINGLE_UNIT_DURATION == subType) {
				// A duration type found in the content component is passed to the constructor;
				// when none is found, the reflective constructor taking only the aggregation type
				// is used instead.
				DurationType durType = getDurationType(dataType);
				if (durType != null) {
					subTotal = new CctSingleUnitDurationSubTotal(aggrType, durType);
				} else {
					subTotal = createSubTotal(CctSingleUnitDurationSubTotal.class, aggrType);
				}
			} else if (BuiltInSubTypeEnum.TIME_ONLY_DURATION == subType) {
				DurationType durType = getDurationType(dataType);
				if (durType != null) {
					subTotal = new CctTimeOnlyDurationSubTotal(aggrType, durType);
				} else {
					subTotal = createSubTotal(CctTimeOnlyDurationSubTotal.class, aggrType);
				}
			}
			// Null here means the subtype was neither single-unit nor time-only, so control falls
			// through to the general duration subtotal.
			if (subTotal != null) {
				subTotal.setGroupingId(String.valueOf(nextGroupingCount()));
				return subTotal;
			}
		}
		
		subTotal = createSubTotal(CctDurationSubTotal.class, aggrType);	
		// Overrides the id that createSubTotal just assigned, so a subtotal built this way
		// consumes two counter values; for example, it gets 4 and then 5, and keeps 5.
		subTotal.setGroupingId(String.valueOf(nextGroupingCount()));
		return subTotal;
	}
	
	/* 
	 * dynamically creates the sub total objects; if one of the reflection calls fails
	 * the adapter for sub totals is used 
	 */
	@SuppressWarnings("unchecked")
	private ISubTotal createSubTotal(Class<? extends ISubTotal> subTotalClass, AggregationType type) {
		try {
			// getConstructor finds only a public constructor whose single parameter is
			// AggregationType. Every subtotal class in the map needs one, or it becomes the no-op
			// adapter.
			Constructor<? extends ISubTotal> constr = subTotalClass.getConstructor(AggregationType.class);
			ISubTotal subTotal = constr.newInstance(type);
			subTotal.setGroupingId(String.valueOf(nextGroupingCount()));
			return subTotal;
		} catch (NoSuchMethodException nsme) {
			return defaultAdapter;
		} catch (InstantiationException ie) {
			return defaultAdapter;
		} catch (IllegalAccessException iacce) {
			return defaultAdapter;
		} catch (IllegalArgumentException iae) {
			return defaultAdapter;
		} catch (InvocationTargetException ite) {
			return defaultAdapter;
		}
	}
	
	/*
	 * Determines the duration type from the local name of the content component;
	 * null if the data type is not a core component type.
	 */
	private DurationType getDurationType(IDataType dataType) {
		// Types that are not core component types yield null, and callers then fall back to the
		// reflective constructor.
		if (dataType.isCoreComponentType()) {
			ICoreComponentType coreType = (ICoreComponentType) dataType;
			// The duration type comes from the local name of the type of the component named
			// "content"; callers check the result for null.
			IComponent component = coreType.getComponent("content");
			IDataType compType = component.getType();
			String localName = compType.getLocalName();
			return DurationType.getType(localName);
		}
		return null;
	}
}
