/*
 * Variable declaration; EcsVariable reads getVariableAtomicType when isAtomic is true, otherwise
 * getVariableClassName, and rejects any non-zero getArrayDimensions.
 */
package com.sap.ip.bi.scriptengine.parser;

import com.sap.ip.bi.scriptengine.parser.impl.EcsTokenType;

public interface IEcsExpDeclareVariable extends IEcsExpName
{
    IEcsExpression getInitialization();
    int            getArrayDimensions();
    boolean        isAtomic();
    EcsTokenType   getVariableAtomicType();
    String         getVariableClassName();
}
