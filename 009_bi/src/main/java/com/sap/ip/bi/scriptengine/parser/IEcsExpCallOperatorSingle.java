/*
 * Single-operand operator call; getMode tells placement apart using PREFIX (0) and POSTFIX (1).
 */
package com.sap.ip.bi.scriptengine.parser;

public interface IEcsExpCallOperatorSingle extends IEcsExpCallOperator
{
    int PREFIX = 0;
    int POSTFIX = PREFIX + 1;
    
    int getMode();

}
