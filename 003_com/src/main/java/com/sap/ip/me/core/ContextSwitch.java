/*
 * Wraps the application manager's temporary descriptor so a caller can switch the current context
 * to a conversation and later undo it. Each switch object remembers only the descriptor in place
 * before it, so nested switches must be undone in reverse order.
 */
package com.sap.ip.me.core;

/**
 * Switches the current thread to the context of a conversation: while
 * switched, the application manager reports the mobile solution descriptor
 * of the conversation as the current one. A switch returns the previous
 * context, which {@link #restoreLastContext(ContextSwitch)} brings back.
 */
public final class ContextSwitch {

    /**
     * May be null when no context was switched before; restoring it then sets null, the same as
     * restoreOriginalContext.
     */
    private final MobileSolutionDescriptor previousMSD;

    private ContextSwitch(MobileSolutionDescriptor previousMSD) {
        this.previousMSD = previousMSD;
    }

    /**
     * Switches to the context of the conversation and returns the context
     * before.
     */
    public static ContextSwitch switchContextTo(ConversationId convId) {
        // The value that setTemporaryMSD returns is what restoreLastContext later puts back.
        return new ContextSwitch(ApplicationManager.getInstance().setTemporaryMSD(convId.getMsd()));
    }

    /**
     * Restores the context returned by a switch.
     */
    public static void restoreLastContext(ContextSwitch context) {
        // A null context is ignored, so restoring a switch that never happened does nothing.
        if (context != null) {
            ApplicationManager.getInstance().setTemporaryMSD(context.previousMSD);
        }
    }

    /**
     * Leaves any switched context.
     */
    public static void restoreOriginalContext() {
        ApplicationManager.getInstance().setTemporaryMSD(null);
    }
}
