package com.sap.ip.bi.relational;

import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * information set table object 
 */
public interface InfoSetTableObject extends ModelElement
{

	static final public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSetTableObject" };
	static final public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSetTableObject";

	/**Alias Name of SizedInfoSetTableObject in the InfoSet**/
	public String getAliasName();

	/**Alias Name of SizedInfoSetTableObject in the InfoSet**/
	public void setAliasName(String __aliasName);

	/**
	 * Same type enum as InfoSetFieldObject uses.
	 */
	public InfoSetTableObjectType getType();

	public void setType(InfoSetTableObjectType __Type);

	/**
	 * Despite the name, this holds any InfoSetJoinType (OUTER, INNER or ANTI), not a left outer
	 * flag.
	 */
	public InfoSetJoinType getLeftOuterJoin();

	public void setLeftOuterJoin(InfoSetJoinType __LeftOuterJoin);

	public String getTextLong();

	public void setTextLong(String __TextLong);

}
