/*
 * Holds a String as the filled value of a variable; the text stays null until setText is called.
 */
package com.sap.ip.bi.bics.remote.elements.variable;

public class WsVarContentText extends WsVarContent {

    private String text;


    public String getText() {
        return this.text;
    }


    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "WsVarContentText: text=" + text;
    }


}
