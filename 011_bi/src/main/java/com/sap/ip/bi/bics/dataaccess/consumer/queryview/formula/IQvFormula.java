package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula;

import com.sap.ip.bi.base.application.base.IInputEnabled;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;

/**
 * A formula is itself a characteristic member, so it can serve as an operand of another formula
 * and show up in getUsedCharacteristicMembers.
 */
public interface IQvFormula extends IQvCharacteristicMember, IInputEnabled {
	/**
	 * Marker used in place of an escaped quote; it must not occur in ordinary identifier text, or
	 * it would be read as an escape.
	 */
	final static String IDENTIFIER_ESCAPE_STRING = "_BKSLSH_SGL_QTE_";
	/**
	 * A single quote delimits characteristic member identifiers in formula text.
	 */
	final static String CHARACTERISTIC_MEMBER_IDENTIFIER = "'";
	/**
	 * The Java literal holds two characters, a backslash followed by a single quote.
	 */
	final static String CHARACTERISTIC_MEMBER_IDENTIFIER_ESCAPED = "\\'";
	
	/**
	 * Returns the root element of this formula.
	 * 
	 * @return The root element.
	 */
	public IQvFormulaElement getRootElement();

	/**
	 * Sets the given formula element at root level of the formula.
	 * 
	 * @param aRootElement The element to be set.
	 */
	public void setRootElement(IQvFormulaElement aRootElement);
	
	/**
	 * Sets the alternative name
	 * @param aAlternativeName the new alternative name
	 */
	public void setAlternativeName(String aAlternativeName);
	
	/**
	 * Sets the text
	 */
	public void setText(String aText);


	/**
	 * Determines if this formula if it is semantically correct.
	 * 
	 * @return true, if the formula is semantically correct, otherwise false.
	 */
	public boolean isValid();

	public boolean isEvaluatedAfterCalculations();
	
	public void setEvaluationAfterCalculations(boolean aEvaluationAfterCalculations);
	
	/**
	 * Creates a formula element of the given type.
	 * 
	 * @param aFormulaElementType the type of formula element to be created.
	 * 
	 * @return the formula element.
	 */
	public IQvFormulaElement createFormulaElement(QvFormula.FormulaElementType aFormulaElementType);
	
    /**
	 * Determines all used characteristic members in the whole formula (recursively).
	 * 
	 * @return The list of used characteristic members.
	 */
	public IUnmodifiableList<IQvCharacteristicMember> getUsedCharacteristicMembers();
	

	/**
	 * Value type of the formula result, separate from the value types of its constant operands.
	 */
	public ValueType getValueType();
	
	public void setValueType( ValueType aValueType );
	
    /**
     * Refreshes the formula.
     *
     * @return true if refresh was successful, false otherwise
     */
    public boolean refresh(); 
    
    /**
     * Returns the presentation used for the member input.
     */
    public Presentation getMemberInputPresentation();
    
    /**
     * Returns if the formula calculates values of not its base keyfigure but on the corresponding list.
     */
    public boolean isListCalculationActiveOnMembersUsed();
    
    /**
     * Returns true if this formula could have a parent member.
     */
    public boolean supportsParentMember();
    
    /**
     * Sets the parent member of this formula.
     */
    public void setParentMember(IInfoObjectMember aParentMember);
    
    /**
     * Returns true if this formula supports a previous member.
     */
    public boolean supportsPreviousMember();
    
    /**
     * Sets the previous member of this formula.
     */
    public void setPreviousMember(IInfoObjectMember aParentMember);

    
    /**
     * Returns true if the formula is bound to a hierarchy
     */
    public boolean isBoundToHierarchy();
    
    /**
     * Sets the hierarchy the formula is bound to.
     * 
     * @param aName not null for setting or null to reset the hierarchy
     */
    public void setHierarchy(String aName);

    /**
	 * Returns the name of the hierarchy this formula is bound to
	 */
    public String getHierarchy();
}
