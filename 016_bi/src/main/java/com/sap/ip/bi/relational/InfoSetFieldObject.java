package com.sap.ip.bi.relational;

import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * joined timedependent field of infoset 
 */
public interface InfoSetFieldObject extends ModelElement
{

	static final public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSetFieldObject" };
	static final public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSetFieldObject";

	/**Alias Name of Field in the InfoSet of the sized table INFOSETTABLEOBJECT**/
	public String getAliasName();

	/**Alias Name of Field in the InfoSet of the sized table INFOSETTABLEOBJECT**/
	public void setAliasName(String __aliasName);

	/**
	 * Kind of this field within the join, such as Valid From or a technical field; values come
	 * from InfoSetTableObjectTypeEnum.
	 */
	public InfoSetTableObjectType getType();

	public void setType(InfoSetTableObjectType __Type);

	/**Reference Alias Name of Field in the InfoSet of the sized table INFOSETTABLEOBJECT**/
	public String getReferenceAliasName();

	/**Reference Alias Name of Field in the InfoSet of the sized table INFOSETTABLEOBJECT**/
	public void setReferenceAliasName(String __aliasName);

	/**True if this InfoSetFieldObject is a key for SizedInfoSetTableObject otherwise False**/
	public boolean isKey();

	/**True if this InfoSetFieldObject is a key for SizedInfoSetTableObject otherwise False**/
	public void setKey(boolean __key);

	/**Boolean value denotes whether field is BEX relevant or not**/
	public boolean isBexEnabled();

	/**Boolean value denotes whether field is BEX relevant or not**/
	public void setBexEnabled(boolean __bexEnabled);

	/**Boolean value denotes whether is additional field or not**/
	public boolean isAdditionalField();

	/**Boolean value denotes whether is additional field or not**/
	public void setAdditionalField(boolean __additionalField);

	/**
	 * Long text of the field, kept apart from the ModelElement name.
	 */
	public String getTextLong();

	public void setTextLong(String __TextLong);

	/**
	 * Stored as a plain String, so no link to an InfoObject is kept or checked here.
	 */
	public String getInternalInfoObjectName();

	public void setInternalInfoObjectName(String __internalInfoObjectName);

}
