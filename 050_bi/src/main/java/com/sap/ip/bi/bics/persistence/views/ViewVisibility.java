package com.sap.ip.bi.bics.persistence.views;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * A set of allowed visibilities concerning the visibility of a view for a user.
 */
public class ViewVisibility extends Constant
{
	/**
	 * Visible to all users.
	 */
	public static final ViewVisibility PUBLIC = new ViewVisibility(" ");

	/**
	 * Visible to the author only.
	 */
	public static final ViewVisibility USER = new ViewVisibility("U");

	/**
	 * Bookmark.
	 */
	public static final ViewVisibility BOOKMARK = new ViewVisibility("X");

	/**
	 * Temporarily published by the broadcaster.
	 */
	public static final ViewVisibility BROADCASTER_TEMPORARY = new ViewVisibility("T");

	/**
	 * Referenced by the broadcaster.
	 */
	public static final ViewVisibility BROADCASTER_REFERENCED = new ViewVisibility("R");

	/**
	 * Sent by the broadcaster.
	 */
	public static final ViewVisibility BROADCASTER_SENT = new ViewVisibility("S");

	/**
	 * Sent and referenced by the broadcaster.
	 */
	public static final ViewVisibility BROADCASTER_SENT_AND_REFERENCED = new ViewVisibility("P");

	/**
	 * Custom visibility.
	 */
	public static final ViewVisibility CUSTOM = new ViewVisibility("C");

	// Maps constants to singleton instances.
	private static Map instances;

	/**
	 * Creates a new view visibility.
	 * 
	 * @param constant
	 *            a unique identifier for the constant
	 */
	ViewVisibility(String constant)
	{
		super(constant);
		// Constants above run this before instances is assigned, because static fields initialize
		// in textual order. The map is created on the first call.
		if (instances == null)
			instances = new TreeMap();

		instances.put(constant, this);
	}

	/**
	 * Gets the constant with the given unique identifier.
	 * 
	 * @param constant
	 *            a unique identifier for the constant
	 */
	public static ViewVisibility get(String constant)
	{
		// PUBLIC is keyed by a single space, so get(" ") finds it. An unknown identifier returns
		// null.
		return (ViewVisibility) instances.get(constant);
	}

	/**
	 * Returns all constants.
	 * 
	 * @return the array of all constants
	 */
	public static ViewVisibility[] getAllConstants()
	{
		// Values come out in identifier order: PUBLIC (space sorts before letters), CUSTOM,
		// BROADCASTER_SENT_AND_REFERENCED, BROADCASTER_REFERENCED, BROADCASTER_SENT,
		// BROADCASTER_TEMPORARY, USER, BOOKMARK.
		return (ViewVisibility[]) instances.values().toArray(new ViewVisibility[0]);
	}
}
