/*
 * Turns a one-character table key into a variable dimension. The check is case-sensitive, so 'W'
 * gives Amount but 'w', like any other unlisted character, falls through to Default.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

public enum SzVariableDimension {
    Default,
    Amount,
    Quantity,
    Price,
    Quota,
    Figure,
    Date,
    Time;
    
    public static SzVariableDimension getByTableKey(char code) {
        if(code == 'W') return Amount;
        else if(code == 'M') return Quantity;
        else if(code == 'P') return Price;
        else if(code == 'Q') return Quota;
        else if(code == 'F') return Figure;
        else if(code == 'D') return Date;
        else if(code == 'T') return Time;
        else return Default;
    }
}
