/*
 * Adds a "Browse..." button as a third grid column after the label and text field of
 * LabeledTextField. Pressing it calls handleBrowse, which opens a DirectoryDialog or a FileDialog
 * set up from the stored fields and writes the chosen path back with setValue. The setters only
 * store values, which are read at the next button press, so they may be called in any order.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import com.sap.ip.me.mdk.developmentTools.general.gui.Labeled;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;

/**
 * A <code>LabeledTextField</code> with a "Browse..." button behind the text field. The button
 * opens a file dialog, or a directory dialog in directory mode, and writes the chosen path into
 * the text field.
 */
public class LabeledBrowsableTextField extends LabeledTextField implements Labeled {

    /**
     * The selection modes, with the values of the Swing file chooser constants that callers pass.
     */
    public static final int FILES_ONLY = 0;
    /**
     * Any mode value other than 1 opens the file dialog.
     */
    public static final int DIRECTORIES_ONLY = 1;

    private Button browseButton;

    private int fileSelectionMode = FILES_ONLY;

    private String[] filterExtensions;

    private String[] filterNames;

    private String initialDirectory;

    /**
     * Style bits of the dialog, e.g. SWT.OPEN or SWT.SAVE.
     */
    private int dialogFlags = SWT.OPEN;

    /**
     * Constructor.
     * @param parent The parent composite.
     * @param style The style of this control.
     * @param labelText The text of the label.
     */
    public LabeledBrowsableTextField(final Composite parent, final int style, final String labelText) {
        super(parent, style, labelText);
        ((GridLayout) getLayout()).numColumns = 3;

        browseButton = new Button(this, SWT.PUSH);
        browseButton.setText("Browse...");
        browseButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleBrowse();
            }
        });
    }

    /**
     * Opens the dialog that fits the selection mode. Cancel leaves the value as it was.
     */
    protected void handleBrowse() {
        // Example: with a blank field and initialDirectory "/tmp", the dialog starts in /tmp. When
        // both are null, no filter path is set.
        String start = getValue();
        if (start == null || start.trim().equals("")) {
            start = initialDirectory;
        }
        String chosen;
        if (fileSelectionMode == DIRECTORIES_ONLY) {
            // dialogFlags is used by the directory dialog as well as the file dialog.
            DirectoryDialog dd = new DirectoryDialog(getShell(), dialogFlags);
            dd.setText(getLabelText());
            if (start != null) {
                dd.setFilterPath(start);
            }
            chosen = dd.open();
        } else {
            FileDialog fd = new FileDialog(getShell(), dialogFlags);
            fd.setText(getLabelText());
            if (start != null) {
                fd.setFilterPath(start);
            }
            // Null extensions or names leave the dialog's defaults in place.
            if (filterExtensions != null) {
                fd.setFilterExtensions(filterExtensions);
            }
            if (filterNames != null) {
                fd.setFilterNames(filterNames);
            }
            chosen = fd.open();
        }
        // open returns null on cancel, so the field keeps its text.
        if (chosen != null) {
            setValue(chosen);
        }
    }

    /**
     * @param mode FILES_ONLY (0) or DIRECTORIES_ONLY (1).
     */
    public void setFileSelectionMode(int mode) {
        // The mode is not checked: any value other than 1 acts as FILES_ONLY.
        this.fileSelectionMode = mode;
    }

    public void setFilterExtensions(String[] extensions) {
        this.filterExtensions = extensions;
    }

    public void setFilterNames(String[] names) {
        this.filterNames = names;
    }

    /**
     * The folder the dialog starts in while the text field is empty.
     */
    public void setInitalDirectory(String directory) {
        // Used only when the text field is empty or blank at the time Browse is pressed.
        this.initialDirectory = directory;
    }

    public void setDialogFlags(int flags) {
        this.dialogFlags = flags;
    }

    /**
     * Enables or disables the text field and the button together.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The text field and the button are set directly, so each shows the state itself and not
        // only through the composite.
        getTextField().setEnabled(enabled);
        browseButton.setEnabled(enabled);
    }
}
