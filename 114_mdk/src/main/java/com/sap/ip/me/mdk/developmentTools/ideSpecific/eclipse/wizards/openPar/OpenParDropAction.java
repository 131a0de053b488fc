/*
 * Drop-action delegate whose run handles no drop and always returns false.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.openPar;

import org.eclipse.ui.part.IDropActionDelegate;

public class OpenParDropAction implements IDropActionDelegate
{

    public boolean run(Object source, Object target) 
    {
        return false;
    }

}
