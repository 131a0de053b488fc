package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import com.sap.ip.me.mdk.developmentTools.general.gui.Labeled;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Displays a text and its corresponding label.
 */
public class LabeledTextField extends Composite implements Labeled {

    /**
     * the label to the field.
     */
    private Label label;

    /**
     * the text field.
     */
    private Text textField;

    /**
     * Constructor.
     * @param parent The parent composite.
     * @param style The style of this control.
     * @param labelText The text of the label.
     */
    public LabeledTextField(final Composite parent, final int style, final String labelText) {
        // Two-column grid with the label first and the text field second. Zero margins let nested
        // fields line up with their neighbours.
        super(parent, style);

        final GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.horizontalSpacing = 5;
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        super.setLayout(layout);

        GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        
        label = new Label(this, SWT.NONE);
        label.setText(labelText);
        label.setLayoutData(gd); 

        this.textField = new Text(this, SWT.SINGLE | SWT.BORDER);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        textField.setLayoutData(gd);
        
        gd = new GridData(GridData.FILL_HORIZONTAL);
        // This asks the parent to stretch the whole field horizontally, which only has an effect
        // if the parent uses a GridLayout.
        super.setLayoutData(gd);
    }

    /**
     * Relies on the label's layout data being the GridData set in the constructor. The new width
     * shows at the next layout. Setting every field to the largest getMinimumLabelWidth() aligns
     * their text fields.
     */
    public void setLabelWidth(int width) {
        ((GridData) label.getLayoutData()).widthHint = width;
    }

    /**
     * @return the text field.
     */
    public Text getTextField() {
        return textField;
    }

    public int getMinimumLabelWidth() {
        // Both hints are SWT.DEFAULT, so this is the label's preferred width for its current
        // text.
        return label.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x;
    }

    public void setLabelText(final String text) {
        label.setText(text);
    }
    
    public String getLabelText() {
        return label.getText();
    }
    
    public void selectAll() {
        textField.selectAll();
    }

    public void setValue(final String value) {
        textField.setText(value);
    }

    public String getValue() {
        return textField.getText();
    }
    
    /**
     * The tooltip is set on the label only; the text field keeps its own.
     */
    public void setToolTipText(final String text) {
        label.setToolTipText(text);
    }

    public String getToolTipText() {
        return label.getToolTipText();
    }

    /**
     * Adds a listener to this text field that is informed of changes.
     * 
     * @param listener the listener to be notified
     */
    public void addModifyListener(ModifyListener listener){
    	getTextField().addModifyListener(listener);
    }
}
