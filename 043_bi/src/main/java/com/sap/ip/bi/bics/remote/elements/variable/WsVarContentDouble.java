/*
 * Holds a double as the filled value of a variable, one concrete kind of the serializable
 * WsVarContent base.
 */
package com.sap.ip.bi.bics.remote.elements.variable;

public class WsVarContentDouble extends WsVarContent {

    private double number;


    public double getNumber() {
        return this.number;
    }


    public void setNumber(double number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return "WsVarContentDouble: number=" + number;
    }
}
