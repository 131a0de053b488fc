/*
 * Builds a dialog whose whole centre is a scroll pane holding one panel. Subclasses fill that
 * panel, and the pane scrolls it when it grows larger than the dialog.
 */
package com.sap.ip.me.awtapps.home;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.ScrollPane;

/**
 * A dialog whose content scrolls: subclasses place their components in
 * {@link #containerPanel}, which lies in a scroll pane that fills the
 * dialog. This keeps dialogs usable on small screens.
 */
public abstract class AWTScrollDialog extends AWTDialog {

    /** The panel that holds the components of the dialog. */
    protected Panel containerPanel;

    private final ScrollPane scrollPane;

    public AWTScrollDialog(Frame parent, String name, boolean modal) {
        this(parent, name, modal, false);
    }

    /**
     * @param alwaysScrollbars show the scroll bars even if the content fits
     */
    public AWTScrollDialog(Frame parent, String name, boolean modal, boolean alwaysScrollbars) {
        super(parent, name, modal);
        // The three-argument constructor passes false, so by default the bars appear only when the
        // content does not fit.
        scrollPane = new ScrollPane(alwaysScrollbars ? ScrollPane.SCROLLBARS_ALWAYS : ScrollPane.SCROLLBARS_AS_NEEDED);
        containerPanel = new Panel();
        // The panel is the pane's only child: an AWT scroll pane shows a single component, so all
        // content must go into containerPanel, not into the dialog.
        scrollPane.add(containerPanel);
        // BorderLayout with "Center" lets the scroll pane take all the space of the dialog.
        setLayout(new BorderLayout());
        add("Center", scrollPane);
    }
}
