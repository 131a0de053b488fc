/*
 * Defines the RRI result kinds as constant instances that each register themselves by name in one
 * shared sorted map, which the static lookup and listing methods then read.
 */
package com.sap.ip.bi.base.application.rri;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Type of an implementation of {@link com.sap.ip.bi.base.application.rri.IResult IResult}
 *
 * <p> This includes the following result types:</p>
 * 
 * <ul>
 * <li>NO_PROCESSING</li>
 * <li>RECEIVER_CHANGED</li>
 * <li>URL</li>
 * <li>PROPERTIES</li>
 * </ul>
 * 
 */
public final class ResultType extends Constant {

    public static final ResultType	NO_PROCESSING		= new ResultType("NO_PROCESSING");
	public static final ResultType	RECEIVER_CHANGED	= new ResultType("RECEIVER_CHANGED");
	public static final ResultType	URL					= new ResultType("URL");
	public static final ResultType	PROPERTIES			= new ResultType("PROPERTIES");

	private static Map<String, ResultType> instances;

    ResultType(String constant) {
        super(constant);

		// The constants above are built before this field is reached in static initialization, so
		// the map must be created lazily on the first constructor call.
		if (instances == null) {
			instances = new TreeMap<String, ResultType>();
		}
		instances.put(constant, this);
    }

    public static ResultType get(String name) {
        return instances.get(name);
    }

    /**
     * TreeMap order makes the array alphabetical: NO_PROCESSING, PROPERTIES, RECEIVER_CHANGED,
     * URL.
     */
    public static ResultType[] getAllConstants() {
        return instances.values().toArray(new ResultType[instances.size()]);
    }
}
