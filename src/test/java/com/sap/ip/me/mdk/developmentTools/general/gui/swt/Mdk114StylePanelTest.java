/*
 * Runs the panel's demo main on a thread of its own, because main blocks in its event loop until
 * its window closes. The test thread polls for the display that thread creates and waits until it
 * has a shell. It then reads the shell's visibility and every label text through syncExec on the
 * UI thread and closes the shell, which lets main return. The finally block disposes the UI
 * thread's display, so a later test can create its own.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The demo main of the panel opens its window (needs a display, e.g. Xvfb).
 */
class Mdk114StylePanelTest {

    @Test
    void mainOpensWindowWithHeaderAndLines() throws Exception {
        // Holds anything main throws; a set value ends the wait loop early and fails the first
        // assertion after it.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread ui = new Thread(() -> {
            try {
                SAPPOEclipseStylePanel.main(new String[0]);
            } catch (Throwable t) {
                failure.set(t);
            } finally {
                // Display.getCurrent returns only the display bound to this thread, so this
                // disposes what main created, even when main threw.
                Display d = Display.getCurrent();
                if (d != null) {
                    d.dispose();
                }
            }
        }, "panel-main");
        ui.start();

        Display display = null;
        Shell[] shells = new Shell[0];
        // Polls for up to 30 seconds, every 50 ms, for a display and a shell.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && failure.get() == null) {
            display = Display.findDisplay(ui);
            if (display != null) {
                Display d = display;
                AtomicReference<Shell[]> found = new AtomicReference<>(new Shell[0]);
                try {
                    // getShells must run on the display's own thread; syncExec waits until the UI
                    // thread runs it from its event loop.
                    d.syncExec(() -> found.set(d.getShells()));
                } catch (RuntimeException stillStarting) {
                    // the display was found while its constructor still runs
                }
                // If syncExec threw, found still holds the empty array, so the loop simply tries
                // again.
                shells = found.get();
                if (shells.length > 0) {
                    break;
                }
            }
            Thread.sleep(50);
        }
        assertEquals(null, failure.get());
        assertNotNull(display, "main created no display");
        assertEquals(1, shells.length);

        Shell shell = shells[0];
        List<String> texts = new ArrayList<>();
        AtomicReference<Boolean> visible = new AtomicReference<>(false);
        // Reading and closing happen in one syncExec, so the shell cannot be disposed between the
        // two steps.
        display.syncExec(() -> {
            visible.set(shell.isVisible());
            collect(shell, texts);
            shell.close();
        });
        // The wait is bounded, so a main that never returns fails the isAlive assertion below
        // instead of hanging the test.
        ui.join(10000);

        assertTrue(visible.get(), "window is not open");
        assertTrue(texts.contains("Text"), texts.toString());
        assertTrue(texts.contains("Line1"), texts.toString());
        assertTrue(texts.contains("Line2"), texts.toString());
        assertFalse(ui.isAlive(), "main did not return after its window closed");
        assertEquals(null, failure.get());
    }

    /**
     * Walks the control tree depth-first, recording the text of each Label and SmallLabel. A
     * composite is checked for text before its children are visited.
     */
    private static void collect(Control c, List<String> texts) {
        if (c instanceof Label) {
            texts.add(((Label) c).getText());
        } else if (c instanceof SmallLabel) {
            texts.add(((SmallLabel) c).getText());
        }
        if (c instanceof Composite) {
            for (Control child : ((Composite) c).getChildren()) {
                collect(child, texts);
            }
        }
    }
}
