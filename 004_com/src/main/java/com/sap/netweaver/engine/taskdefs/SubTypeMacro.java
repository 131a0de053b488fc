/*
 * Preprocessor macro that maps its first argument to the canonical server component subtype,
 * returning an empty string when there is no argument, or when the value is illegal, which is also
 * reported.
 */
package com.sap.netweaver.engine.taskdefs;

import com.sap.ip.buildTools.comp.impl.ServerComponentFlavor;
import com.sap.ip.buildTools.misc.PreProcessor;

import java.util.Vector;

public class SubTypeMacro implements PreProcessor.MacroFunction {
    public String execute(PreProcessor processor,Vector args) {
        String f="";
        if(args.size()>0) {
            String a=((String)args.elementAt(0)).trim();
            f=ServerComponentFlavor.mapSubType(a);
            if(f==null) {
                processor.ErrorLine("illegal server component sub type "+
                                    args.elementAt(0));
                f="";
            }
        }
        return f;
    }
}
