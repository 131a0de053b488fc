/*
 * Routes scanned barcode bytes either to an external window through a native Wedge or to an
 * internal text dialog owned by the main frame, and reports the current target in the shared
 * StateModel. The single instance creates the internal dialog up front. onSelectWedgeWindow runs
 * the selection dialog and switches to external mode only when the wedge then reports a selected
 * title. sendBarcodeText uses whichever mode is active, and onClose clears and hides the internal
 * dialog and destroys any wedge.
 */
package pios.emulator.scanner.panels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import pios.emulator.PDialog;
import pios.emulator.PEmulator;
import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.jni.Wedge;

public class WedgeManager {
    
    private static WedgeManager instance = null;
    
    /**
     * True only after a selection for which the wedge reports a non-null window title.
     */
    private boolean useExternalWedgeWindow = false;
    private Wedge externalWedge = null;
    
    /**
     * The internal dialog is placed at the bottom-left of the main frame only on its first show;
     * later shows keep wherever the user moved it.
     */
    private boolean firstNotVisible = true;
    private JDialog internalWedge = null;
    private JTextArea internalText = null;

    public static WedgeManager getInstance() {
        if (null == instance) {
            instance = new WedgeManager();
        }
        return instance;
    }
    
    /**
     * getInstance must have run at least once, because this uses the instance directly.
     */
    public static void onClose() {
        instance.close();
    }
    
    private void createInternalWedgeWindow() {
        internalWedge = new JDialog(PEmulator.getMainFrame());
        internalWedge.setTitle(ScannerPerf.getResourceBundle().getString("DEFAULT_WEDGE_WINDOW"));
        internalWedge.getContentPane().setLayout(new BorderLayout());
        internalText = new JTextArea();
        internalWedge.getContentPane().add(internalText, BorderLayout.CENTER);
        // The 160 by 300 preferred size sets the packed dialog size, and line wrap keeps long
        // barcodes within that width.
        internalText.setPreferredSize(new Dimension(160, 300));
        internalText.setAutoscrolls(true);
        internalText.setLineWrap(true);
        internalWedge.pack();
    }

    // ----------------------------------------------------------------
    // External wedge to send scanner "keystrokes" to
    // ----------------------------------------------------------------

    public void onSelectWedgeWindow() {
        // The wedge is created lazily and reused for every later selection.
        if (null == externalWedge) {
            externalWedge = new Wedge();
        }
        // When the call reports true (success or cancel), the internal dialog is hidden and
        // external mode follows the wedge's selected title. A cancel leaves the wedge unchanged,
        // so any earlier external choice stays in effect.
        if (SelectWindowForWedgePanel.selectWindowForWedge(externalWedge)) {
            internalWedge.setVisible(false);
            useExternalWedgeWindow = (null != externalWedge.getSelectedWindowTitle());
        }
        updateStatus();
    }

    private WedgeManager() {
        createInternalWedgeWindow();
    }

    /*
     * If returns false, there was an error while sending the barcode and the
     * user answers not to try to send the barcode again.
     */
    public boolean sendBarcodeText(byte[] text) {
        // In external mode the send is repeated until it succeeds. After each failure the user
        // sees the wedge's error and either gives up, which returns false, or picks a window again
        // and the send is retried.
        if (useExternalWedgeWindow) {
            if (null == externalWedge) {
                return false;
            }
            
            boolean sendState = false;
            do {
                sendState = externalWedge.sendText(text);
                if (! sendState) {
                    StringBuffer sbError = new StringBuffer();
                    sbError.append(externalWedge.getLastErrorMessage());
                    sbError.append(".\n\n");
                    sbError.append(ScannerPerf.getResourceBundle().getString("WEDGE_ERROR_PROMPT"));
                    int ret = PDialog.yesNoDialog(sbError.toString(), ScannerPerf.getResourceBundle().getString("WEDGE_ERROR"));
                    if (JOptionPane.YES_OPTION != ret) {
                        updateStatus();
                        return false;
                    } else {
                        // Picking again may switch to internal mode, but the loop still retries
                        // through the external wedge.
                        onSelectWedgeWindow();
                        updateStatus();
                    }
                }
            } while (! sendState);
            return true;
        }

        // *************************************************************************
        // Not using external wedge...
        // *************************************************************************
        StringBuffer sbText = new StringBuffer();
        // Each byte is cast straight to a char, so bytes 0 to 127 become the matching ASCII
        // characters.
        for (int i = 0; i < text.length; i++) {
            sbText.append((char) text[i]);
        }
        // Appends to the text already shown, so scans build up until onClose clears them.
        internalText.setText(internalText.getText() + sbText.toString());
        if (firstNotVisible) {
            firstNotVisible = ! firstNotVisible;
            Point location = PEmulator.getMainFrame().getLocation();
            // For example, a main frame at y 100 with height 600 and a dialog of height 320 puts
            // the dialog at y 380, so its bottom edge lines up with the frame's.
            location.y += PEmulator.getMainFrame().getSize().height - internalWedge.getSize().height;
            internalWedge.setLocation(location);
        }
        internalWedge.setVisible(true);
        return true;
    }
    
    private void close() {
        internalText.setText("");
        internalWedge.setVisible(false);
        if (null != externalWedge) {
            externalWedge.destroy();
        }
    }
    
    public void updateStatus() {
        // The localized text is the row name in StateModel, so every call replaces the same row
        // rather than adding one.
        String key = ScannerPerf.getResourceBundle().getString("STATE_WEDGE_WINDOW");
        if (useExternalWedgeWindow) {
            if (null != externalWedge) {
                StateModel.getInstance().set(key, externalWedge.getSelectedWindowTitle());
            } else {
                StateModel.getInstance().set(key, "");
            }
        } else {
            StateModel.getInstance().set(key, ScannerPerf.getResourceBundle().getString("STATE_DEFAULT"));
        }
        
    }
}
