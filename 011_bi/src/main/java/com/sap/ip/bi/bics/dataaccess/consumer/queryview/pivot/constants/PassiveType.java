package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Base for constant types. Every constant of every subclass registers in one static map, keyed by
 * the code it was given.
 */
public abstract class PassiveType {

	//################################################
	//###### M e m b e r s ######
	//################################################

	private final String passiveTypeConstant;

	//################################################
	//###### S t a t i c M e m b e r s ######
	//################################################

	private static Map<String, PassiveType> lookupMap = new HashMap<String, PassiveType>();

	//################################################
	//###### C o n s t r u c t o r ######
	//################################################

	/*
	 * The lookup map is used in order to perform a forward lookup of a passive type based on its
	 * name. It is filled within the constructor.
	 */
	protected PassiveType(String value) {
		// Locale.ENGLISH keeps the upper-casing independent of the default locale. The map below
		// is keyed by the raw value, not this upper-cased name.
		this.passiveTypeConstant = value.toUpperCase(Locale.ENGLISH);
		// Duplicate codes are rejected across all subclasses, not only within one.
		if (lookupMap.put(value, this) != null) {
			throw new IllegalArgumentException("Passive Type already defined: " + value);
		}
	}

	//################################################
	//###### C o n v e r t e r s ######
	//################################################

	@Override
	public String toString() {
		return passiveTypeConstant;
	}

	public String getName() {
		return passiveTypeConstant;
	}

	//################################################
	//###### S t a t i c M e t h o d s ######
	//################################################

	public static PassiveType lookup(String value) {
		// Returns null for an unknown code. A constant is found only after its class has been
		// initialised.
		return lookupMap.get(value);
	}
}
