/*
 * A member selection defined by a member and a level, with three flags (self, before, after) that
 * each have their own getter and setter.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

import org.omg.cwm.analysis.olap.Level;

public interface IBIDescendantsLevel extends IBIMemberSelection {

	public static final String[] QUALIFIED_NAME_MOF =
		{ "query", "msx", "IBIDescendantsLevel" };
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel";

	/**
	 * The three flags are declared independently of one another, and nothing here restricts which
	 * combinations may be set.
	 */
	abstract public boolean isSelf();
	abstract public void setSelf(boolean isSelf);
	abstract public boolean isBefore();
	abstract public void setBefore(boolean isBefore);
	abstract public boolean isAfter();
	abstract public void setAfter(boolean isAfter);
	abstract public IBIMember getMember();
	abstract public void setMember(IBIMember member);
	abstract public Level getLevel();
	abstract public void setLevel(Level level);
}
