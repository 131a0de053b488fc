/*
 * Three ways of placing a number's sign, kept as singleton constants that are registered by name
 * in a sorted map for lookup by string.
 */
package com.sap.ip.bi.base.application.base;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

public final class SignPresentation extends Constant {
	
	public static final SignPresentation BEFORE_NUMBER = new SignPresentation("BEFORE_NUMBER");
	public static final SignPresentation AFTER_NUMBER = new SignPresentation("AFTER_NUMBER");
	public static final SignPresentation BRACKETS = new SignPresentation("BRACKETS");

	/**
	 * Declared after the constants and without an initializer; adding one would replace the map
	 * they filled, since static fields initialize in order.
	 */
	private static Map<String, SignPresentation> instances;

	SignPresentation(String nativeValue){
		super(nativeValue);
		if (instances == null) {
			instances = new TreeMap<String, SignPresentation>(); 
		}
		instances.put(nativeValue, this);
	}

	public static SignPresentation get(String nativeValue){
		return instances.get(nativeValue);
	}

	public static SignPresentation[] getAllConstants(){
		return instances.values().toArray(new SignPresentation[0]);
	}

}
