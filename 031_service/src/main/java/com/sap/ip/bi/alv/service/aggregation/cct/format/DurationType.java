package com.sap.ip.bi.alv.service.aggregation.cct.format;

import com.sap.ip.bi.alv.service.aggregation.cct.format.impl.CctDurationDaysFormat;
import com.sap.ip.bi.alv.service.aggregation.cct.format.impl.CctDurationHoursFormat;
import com.sap.ip.bi.alv.service.aggregation.cct.format.impl.CctDurationHoursMinutesFormat;
import com.sap.ip.bi.alv.service.aggregation.cct.format.impl.CctDurationHoursMinutesSecondsFormat;
import com.sap.ip.bi.alv.service.aggregation.cct.format.impl.CctDurationMinutesFormat;
import com.sap.ip.bi.alv.service.aggregation.cct.format.impl.CctDurationMonthsFormat;
import com.sap.ip.bi.alv.service.aggregation.cct.format.impl.CctDurationSecondsFormat;
import com.sap.ip.bi.alv.service.aggregation.cct.format.impl.CctDurationYearsFormat;
import com.sap.ip.bi.alv.service.aggregation.cct.format.impl.CctFullDurationFormat;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * <p>aLV utility class providing a number of enum values thereby defining the type of format to be used in the exact string representation of the instance. </p>
 * 
 */
public enum DurationType {
	/**
	 * <p>DurationType defined as Days only, e.g. P7D</p>
	 */
	DAYS("DurationDaysContent", CctDurationDaysFormat.class),
	/**
	 * <p>Standard ISO duration, e.g. P1Y1M1DT1H1M1.001S</p>
	 */
	FULL("DurationContent", CctFullDurationFormat.class),
	/**
	 * <p>DurationType defined as Hours only, e.g. PT8H</p>
	 */
	HOURS("DurationHoursContent", CctDurationHoursFormat.class),
	/**
	 * <p>DurationType defined as Hours and minutes only, e.g. PT8H10M</p>
	 */
	HOURS_MINUTES("DurationHoursMinutesContent", CctDurationHoursMinutesFormat.class),
	/**
	 * <p>DurationType defined as Hours, minutes and seconds only, e.g. PT8H10M10S</p>
	 */
	HOURS_MINUTES_SECONDS("DurationHoursMinutesSecondsContent", CctDurationHoursMinutesSecondsFormat.class),
	/**
	 * <p>DurationType defined as Minutes only, e.g. PT10M</p>
	 */
	MINUTES("DurationMinutesContent", CctDurationMinutesFormat.class),
	/**
	 * <p>DurationType defined as Months only, e.g. P6M</p>
	 */
	MONTHS("DurationMonthsContent", CctDurationMonthsFormat.class),
	/**
	 * <p>DurationType defined as Seconds only, e.g. PT10S</p>
	 */
	SECONDS("DurationSecondsContent", CctDurationSecondsFormat.class),
	/**
	 * <p>DurationType defined as Years only, e.g. P1Y</p>
	 */
	YEARS("DurationYearsContent", CctDurationYearsFormat.class);
	
	/**
	 * A new instance of this class is built on every createFormat() call. Nothing is cached or
	 * shared.
	 */
	private final Class<? extends ICctDurationFormat> formatClass;
	
	private final String localName;
	
	/**
	 * <p>Get the enum value from the string representation of the duration type</p>
	 * 
	 * @param localName The string representation of the enum value
	 * 
	 * @return The enum value, or FULL if no value matches
	 */
	public static final DurationType getType(final String localName) {
		// Matching on localName ignores case, and the first constant in declaration order wins.
		for (DurationType type : values()) { 
			if (type.localName.equalsIgnoreCase(localName)) {
				return type; 
			}
		}
		// Unknown names fall back to FULL. A null name also ends here, since
		// equalsIgnoreCase(null) is false.
		return DurationType.FULL;
	}
	
	private DurationType(final String localName, final Class<? extends ICctDurationFormat> formatClass) {
		this.localName = localName;
		this.formatClass = formatClass;
	}
	
	/**
	 * <p>Create an instance of ICctDurationFormat depending on the value of the enums on demand.</p>
	 * 
	 * @return The instance of the type assigned to the enum
	 */
	public ICctDurationFormat createFormat() {
		try {
        	// Every format class must keep a public no-argument constructor, because instances are
        	// created only through getConstructor().
        	Constructor<? extends ICctDurationFormat> constr = formatClass.getConstructor();
        	if (constr != null) {
        		return constr.newInstance();
        	}
        } catch (NoSuchMethodException nsme) {
        } catch (InstantiationException ie) {
        } catch (IllegalAccessException iacce) {
        } catch (IllegalArgumentException iae) {
        } catch (InvocationTargetException ite) {
        }
        // Any reflection failure caught above is swallowed and null is returned, so callers must
        // handle null rather than an exception.
        return null;
    }
}
