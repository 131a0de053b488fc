package com.sap.ip.bi.scriptengine.parser;

/**
 * If statement; the condition comes from the inherited getConditionsOperator of IEcsExpCondition.
 */
public interface IEcsExpIf extends IEcsExpCondition
{
    /**
     * get the true part of the if statement <br />
     * is only executed if conditions operator is true
     */
	IEcsExpression getTrueConditionsExpression ();
	
    /**
     * get the false part of the if statement <br />
     * is executed if conditions operator is NOT true
     */
	IEcsExpression getFalseConditionsExpression ();
}
