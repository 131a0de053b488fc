/*
 * Stand-in for the portal runtime's logging Level (com.torberel.portal.prt.logger): the named
 * levels of the portal logger, ordered by their values.
 */
package com.torberel.portal.prt.logger;

import java.util.Enumeration;
import java.util.Vector;

public final class Level {
	private static final Vector<Level> levels = new Vector<Level>();

	public static final Level ALL = new Level("ALL", Integer.MIN_VALUE);
	public static final Level INFO = new Level("INFO", 800);
	public static final Level WARNING = new Level("WARNING", 900);
	public static final Level SEVERE = new Level("SEVERE", 1000);
	public static final Level OFF = new Level("OFF", Integer.MAX_VALUE);

	private final String name;
	private final int value;

	private Level(String name, int value) {
		this.name = name;
		this.value = value;
		levels.add(this);
	}

	public int intValue() {
		return value;
	}

	public String toString() {
		return name;
	}

	public static Enumeration getAllLevels() {
		return levels.elements();
	}

	/** The level of that name or value. */
	public static Level parse(String nameOrValue) {
		for (Level level : levels)
			if (level.name.equalsIgnoreCase(nameOrValue) || String.valueOf(level.value).equals(nameOrValue))
				return level;
		throw new IllegalArgumentException("Bad level \"" + nameOrValue + "\"");
	}
}
