package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import com.sap.ip.me.mdk.util.JavaIdentifier;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A standard dialog to ask the user to a package name.
 *  
 */
public class PackageInputDialog extends Dialog {
    private final static String INVALID_PACKAGE_NAME_MESSAGE = "Name must be a valid Java package name fragment";

    /**
     * Shared default package name validator.
     */
    private static IInputValidator PACKAGE_NAME_VALIDATOR = new IInputValidator() {
        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.dialogs.IInputValidator#isValid(java.lang.String)
         */
        public String isValid(String newText) {
            // Input counts as valid exactly when getGenerousPackageName returns non-null.
            // Otherwise this message is shown under the field.
            if (null == JavaIdentifier.getGenerousPackageName(newText)) {
                return INVALID_PACKAGE_NAME_MESSAGE;
            }
            return null;
        }
    };

    /**
     * The title of the dialog.
     */
    private String title;

    /**
     * The message to display, or <code>null</code> if none.
     */
    private String message;

    /**
     * The package name prefix that is not editable, always ends with a point unless empty.
     */
    private String packageNamePrefix;

    /**
     * The input value; the empty string by default.
     */
    private String value = ""; //$NON-NLS-1$

    /**
     * The input validator, or <code>null</code> if none.
     */
    private IInputValidator validator;

    /**
     * Ok button widget.
     */
    private Button okButton;

    /**
     * Input text widget.
     */
    private Text text;

    /**
     * Error message label widget.
     */
    private Label errorMessageLabel;

    /**
     * Creates an input dialog with OK and Cancel buttons. Note that the dialog will have no visual
     * representation (no widgets) until it is told to open.
     * <p>
     * Note that the <code>open</code> method blocks for input dialogs.
     * </p>
     * 
     * @param parentShell the parent shell
     * @param packagePrefix the prefix of the package that can not be edited, always ending with a
     *            point; may be null.
     * @param initialValue the initial input value, or <code>null</code> if none (equivalent to the
     *            empty string)
     */
    public PackageInputDialog(Shell parentShell, String packagePrefix, String initialValue) {
        super(parentShell);
        title = "Add subpackage";
        // Normalizes the prefix: null becomes "", whitespace is trimmed, and a dot is added unless
        // the prefix is empty. "a.b" becomes "a.b.", and "a.b." stays unchanged.
        if (packagePrefix == null) {
            packagePrefix = "";
        }
        packagePrefix = packagePrefix.trim();
        if (packagePrefix.length() != 0) {
            if (!packagePrefix.endsWith(".")) {
                packagePrefix = packagePrefix + ".";
            }
        }
        this.packageNamePrefix = packagePrefix;
        message = "Please enter the subpackage name";
        if (initialValue == null) {
            value = ""; //$NON-NLS-1$
        } else {
            value = initialValue;
        }
        // Always the shared package validator; the field is not assigned anywhere else.
        this.validator = PACKAGE_NAME_VALIDATOR;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
     */
    protected void buttonPressed(int buttonId) {
        // The text is read here because the widgets are disposed once the dialog closes. Every
        // button other than OK sets value to null, so check open() for OK before using getValue().
        if (buttonId == IDialogConstants.OK_ID) {
            value = text.getText();
        } else {
            value = null;
        }
        super.buttonPressed(buttonId);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        if (title != null) {
            shell.setText(title);
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {
        this.okButton = this.createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
                true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        // The text field already exists because createDialogArea runs before the button bar.
        // setText fires the modify listener, and validateInput needs okButton, which is why the OK
        // button is created first.
        text.setFocus();
        if (value != null) {
            text.setText(value);
            text.selectAll();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see Dialog#createDialogArea(Composite)
     */
    protected Control createDialogArea(Composite parent) {
        // create composite
        Composite composite = (Composite) super.createDialogArea(parent);
        // Two columns put the fixed prefix and the editable field on one row. The message and the
        // error label span both.
        composite.setLayout(new GridLayout(2, false));

        // create message label
        if (message != null) {

            Label label = new Label(composite, SWT.WRAP);
            label.setText(this.message);
            GridData data = new GridData(GridData.GRAB_HORIZONTAL
                    | GridData.GRAB_VERTICAL | GridData.VERTICAL_ALIGN_CENTER
                    | GridData.FILL_HORIZONTAL);
            // 300 dialog units are converted with the dialog font, so the message width scales
            // with that font.
            data.widthHint = convertHorizontalDLUsToPixels(300);
            data.horizontalSpan = 2;
            label.setLayoutData(data);
            label.setFont(parent.getFont());
        }

        Label packagePrefixLabel = new Label(composite, SWT.NONE);
        packagePrefixLabel.setText(this.packageNamePrefix);
        packagePrefixLabel.setLayoutData(new GridData(GridData.BEGINNING));
        // create text
        text = new Text(composite, SWT.SINGLE);
        GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
        // strangely, there is an error of three pixels.
        layoutData.horizontalIndent = -3;
        text.setLayoutData(layoutData);
        text.addModifyListener(new ModifyListener() {

            /* (non-Javadoc)
             * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
             */
            public void modifyText(ModifyEvent e) {
                // call own function validateInput, this will be necessary since this listener
                // will be installed as the first, and calls to other functions registered as
                // listeners may depend on the validatied state.
                validateInput();
            }
        });

        // Stays empty until the first validation, which setText in createButtonsForButtonBar
        // triggers.
        errorMessageLabel = new Label(composite, SWT.NONE);
        layoutData = new GridData(GridData.FILL_HORIZONTAL);
        layoutData.horizontalSpan = 2;
        errorMessageLabel.setLayoutData(layoutData);
        errorMessageLabel.setFont(parent.getFont());
        return composite;
    }

    /**
     * Returns the error message label.
     */
    protected Label getErrorMessageLabel() {
        return errorMessageLabel;
    }

    /**
     * Returns the ok button.
     */
    protected Button getOkButton() {
        return okButton;
    }

    /**
     * Returns the text area.
     */
    protected Text getText() {
        return text;
    }

    /**
     * Returns the validator.
     */
    protected IInputValidator getValidator() {
        return validator;
    }

    /**
     * Returns the string typed into this input dialog.
     * 
     * @return the input string
     */
    public String getValue() {
        return value;
    }

    /**
     * Validates the input.
     * <p>
     * The default implementation of this framework method delegates the request to the supplied
     * input validator object; if it finds the input invalid, the error message is displayed in the
     * dialog's message line. This hook method is called whenever the text changes in the input
     * field.
     * </p>
     */
    protected void validateInput() {
        String errorMessage = null;
        if (validator != null) {
            errorMessage = validator.isValid(text.getText());
        }
        // important not to treat "" (blank error) the same as null (no error)
        errorMessageLabel.setText(errorMessage == null ? "" : errorMessage); //$NON-NLS-1$
        // OK is enabled exactly when there is no error, whether because the validator accepted the
        // text or because there is no validator.
        okButton.setEnabled(errorMessage == null);
        // Forces an immediate repaint so the message follows each keystroke.
        errorMessageLabel.getParent().update();
    }
}
