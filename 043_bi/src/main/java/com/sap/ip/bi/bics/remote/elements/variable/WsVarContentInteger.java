/*
 * Holds an int as the filled value of a variable; until setNumber is called the value reads as 0.
 */
package com.sap.ip.bi.bics.remote.elements.variable;

public class WsVarContentInteger extends WsVarContent {

    private int number;


    public int getNumber() {
        return this.number;
    }


    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return "WsVarContentInteger: number=" + number;
    }
}
