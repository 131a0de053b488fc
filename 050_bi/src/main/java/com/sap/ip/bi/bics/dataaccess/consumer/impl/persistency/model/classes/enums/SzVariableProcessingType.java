/*
 * Maps a numeric table key to a processing type. Codes 1, 3, 4 and 6 pick their own constants,
 * while 5 and every other code, e.g. 0 or 2, give Input.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

public enum SzVariableProcessingType {
    Input,
    ReplacementPath,
    CustomerExit,
    SapExit,
    Authorization;

    public static SzVariableProcessingType getByTableKey(int code) {
        if(code == 5) return Input;
        else if(code == 1) return ReplacementPath;
        else if(code == 3) return CustomerExit;
        else if(code == 4) return SapExit;
        else if(code == 6) return Authorization;
        else return Input;
    }
}
