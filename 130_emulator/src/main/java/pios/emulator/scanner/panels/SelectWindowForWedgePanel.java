/*
 * Shows a modal list of window captions supplied by a Wedge and, once the user picks one, binds
 * that window as the target for barcode text. The static selectWindowForWedge entry point builds
 * the dialog, resets the shared static selection to -1, and blocks in setVisible(true) until ok()
 * or cancel() hide the dialog. It then reads the static fields those handlers wrote. The last
 * chosen caption is kept in a static field across dialog instances, so the next dialog preselects
 * that window if it is still listed. Choosing a caption equal to the emulator's own main frame
 * title clears the wedge title instead of binding a window.
 */
package pios.emulator.scanner.panels;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pios.emulator.PDialog;
import pios.emulator.PEmulator;
import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.jni.Wedge;
import pios.emulator.ui.Accessability;
import pios.emulator.ui.GBC;

/**
 * Select a window to sent the barcode strings.
 */
public class SelectWindowForWedgePanel extends JDialog implements WindowListener {

    /**
     * Holds the captions in the order the wedge returned them, so a selected index is also the
     * index passed to Wedge.setWindow.
     */
    JList listWindows = null;

    private JButton buttonOK = null;
    private JButton buttonCancel = null;

    /**
     * Static so the blocked caller can read the result after the dialog is hidden. A value of -1
     * means cancelled or closed without a choice; any other value is the picked list index.
     */
    private static int selectedWindow = -1;
    /**
     * Survives across dialogs. Only ok() sets it. It is used to preselect a matching caption on
     * the next open, and it is compared with the main frame title to decide whether to bind a
     * window.
     */
    private static String lastSelectedWindowCaption = null;
    
    /**
     * Modal and owned by the main frame, so showing it blocks the caller until the dialog is
     * hidden.
     */
    private SelectWindowForWedgePanel(String[] windows) {
        super(PEmulator.getMainFrame(), true);
        setTitle(ScannerPerf.getResourceBundle().getString("WEDGE_DIALOG.TITTLE"));
        addWindowListener(this);
        // The close button does nothing by itself; windowClosing calls cancel(), which resets the
        // selection and hides the dialog.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            
        JPanel panel = null;
        JLabel label = null;
        
        getContentPane().setLayout(new BorderLayout());

        panel = new JPanel(new GridBagLayout());
        getContentPane().add(panel, BorderLayout.CENTER);  
        label = new JLabel(ScannerPerf.getResourceBundle().getString("WEDGE_DIALOG.HEADER"));
        panel.add(label, new GBC(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, 10, 5, 0, 10));
        listWindows = new JList(windows);
        listWindows.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Weights of 100 let the scroll pane take all extra space when the dialog is resized.
        panel.add(new JScrollPane(listWindows), new GBC(0, 1, 1, 1, 100, 100, GridBagConstraints.WEST, GridBagConstraints.BOTH, 0, 5, 0, 5));

        JPanel panelSouth = new JPanel(new GridBagLayout());
        getContentPane().add(panelSouth, BorderLayout.SOUTH);    
        buttonOK = new JButton(ScannerPerf.getResourceBundle().getString("WEDGE_DIALOG.OK"));
        buttonCancel = new JButton(ScannerPerf.getResourceBundle().getString("WEDGE_DIALOG.CANCEL"));
        // OK's x weight of 100 stretches its cell, and its east anchor keeps both buttons together
        // at the right edge, with Cancel just after it.
        panelSouth.add(buttonOK, new GBC(0, 0, 1, 1, 100, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, 10, 0, 10, 5));
        panelSouth.add(buttonCancel, new GBC(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, 10, 5, 10, 5));
        
        // ****************************************
        // Add listeners
        // ****************************************
        listWindows.addListSelectionListener(new ListSelectionListener() {
            // Keeps OK enabled only while an item is selected.
            public void valueChanged(ListSelectionEvent e) {
                enableDisableComponents();
            }
        });
        
        listWindows.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // A double click accepts the item like OK. Double clicks while nothing is selected
                // are ignored.
                if ((e.getClickCount() == 2) && (listWindows.getSelectedValue() != null)) {
                    ok();
                }
            }
        });
        
        buttonOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ok();
            }
        });

        buttonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        });

        // ********************************************
        // Align buttons
        // ********************************************
        Accessability.setButtonsPreferredSize(new JButton[] {
            buttonOK, buttonCancel
        });

        pack();
        setSize(getPreferredSize());
        setLocationRelativeTo(PEmulator.getMainFrame());

        // Preselects the previous choice by exact caption match, taking the first equal caption.
        // If that caption is no longer listed, nothing is selected and OK stays disabled.
        if (lastSelectedWindowCaption != null) {
            for (int i = 0; i < windows.length; i++) {
                if (lastSelectedWindowCaption.equals(windows[i])) {
                    listWindows.setSelectedIndex(i);
                    listWindows.ensureIndexIsVisible(i);
                    break;
                }
            }
        }
        // Runs after preselection so that OK reflects whether a caption was restored.
        enableDisableComponents();
    }
    
    private void enableDisableComponents() {
        if (listWindows.getSelectedValue() != null) {
            buttonOK.setEnabled(true); 
        } else {
            buttonOK.setEnabled(false); 
        }
    }
    
    /**
     * Records the index and caption before hiding, because hiding releases the blocked
     * selectWindowForWedge call that reads them.
     */
    final void ok() {
        selectedWindow = listWindows.getSelectedIndex();
        lastSelectedWindowCaption = (String) listWindows.getSelectedValue();
        close();
    }

    private void cancel() {
        // Resets to -1 so the caller treats the dialog as dismissed. The previous caption is kept
        // for the next preselection.
        selectedWindow = -1;
        close();
    }
    
    private void close() {
        setVisible(false); 
    }

    // ***********************************************************
    // Interface WindowListener
    // ***********************************************************
    public void windowActivated(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
    }

    /**
     * Closing the window counts as Cancel.
     */
    public void windowClosing(WindowEvent e) {
        cancel();
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }
    // ***********************************************************
    // ***********************************************************

    /**
     * Show the dialog, select a window, and sets it as the one for the wedge.
     * If no window is selected, just do nothing.
     * If a window is selected, tries to set it as the one for the wedge and
     * returns the success result.
     * 
     * @return true if no selection is done or if the window was successfully
     *      set. If the setting fails returns false.
     */
    public static boolean selectWindowForWedge(Wedge wedge) {
        // Without native wedge support, warns and reports failure before any dialog is built.
        if (! Wedge.isAvailable()) {
            PDialog.warningDialog(ScannerPerf.getResourceBundle().getString("WEDGE_DIALOG.NOT_AVAILABLE"));
            return false;
        }
        
        String[] windows = wedge.getWindows();
        SelectWindowForWedgePanel win = new SelectWindowForWedgePanel(windows);
        // Reset before showing, so a result left by an earlier dialog cannot be taken for this
        // one's.
        selectedWindow = -1;
        // Blocks here because the dialog is modal, and returns after ok() or cancel() hides it.
        win.setVisible(true);
        if (-1 != selectedWindow) {
            // If the chosen caption equals the main frame title, ignoring case, the wedge title is
            // set to null, no window is bound, and success is reported.
            if (PEmulator.getMainFrame().getTitle().equalsIgnoreCase(lastSelectedWindowCaption)) {
                wedge.setWindowTitle(null);
                return true;
            } else {
                // Binds by list index. On success the caption is stored as the wedge title; on
                // failure a warning is shown and false is returned.
                boolean res = wedge.setWindow(selectedWindow);
                if (! res) {
                    PDialog.warningDialog(ScannerPerf.getResourceBundle().getString("WEDGE_DIALOG.WINDOW_SET_ERROR"));
                } else {
                    wedge.setWindowTitle(lastSelectedWindowCaption);
                }
                win.dispose();
                return res;
            }
        } else {
            // Cancelling or closing is not an error, so it reports true.
            return true;
        }
    }
}
