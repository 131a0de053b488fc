package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

/**
 * A modify listener that delegates all calls and information to another modify listener.
 * To create clients of this class, override the {@link #modifyText(ModifyEvent)} method and
 * call <code>delegatee.modifyText(e)</code> to make sure that the real listener is notified.
 * Beside that, the call can be prevented, or other arbitrary stuff can happen before or
 * after the delegate is notifyed.
 */
public class ModifyListenerDelegator implements ModifyListener {
    /**
     * A null delegatee is not rejected here; it fails at the first modify event.
     */
    final ModifyListener delegatee;

    /**
     * Creates a delegator for the given delegatee.
     * @param delegatee the object to call.
     */
    public ModifyListenerDelegator(final ModifyListener delegatee){
        this.delegatee = delegatee;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    public void modifyText(final ModifyEvent e) {
        // Subclasses that override this decide whether the delegatee hears the event at all, while
        // this base always forwards it.
        delegatee.modifyText(e);
    }
}
