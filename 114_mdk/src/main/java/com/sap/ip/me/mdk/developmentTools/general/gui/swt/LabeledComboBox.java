/*
 * Builds a two-column composite: a label, and a Combo that fills the remaining width. The combo's
 * items are filled by setComboBoxItems, both during construction and later. The editable flag
 * chooses between a drop-down that accepts typing and a read-only one. getValue reads the combo
 * text, and addModifyListener registers listeners directly on the combo.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import com.sap.ip.me.mdk.developmentTools.general.gui.Labeled;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Displays a combo box and its corresponding label, laid out like <code>LabeledTextField</code>.
 */
public class LabeledComboBox extends Composite implements Labeled {

    /**
     * the label to the combo box.
     */
    private Label label;

    /**
     * the combo box.
     */
    private Combo comboBox;

    /**
     * Constructor.
     * @param parent The parent composite.
     * @param style The style of this control.
     * @param labelText The text of the label.
     * @param items The choices; each is shown as its string value.
     * @param value The text shown at first.
     * @param editable Whether the user may type a value that is not among the choices.
     */
    public LabeledComboBox(final Composite parent, final int style, final String labelText,
            final Object[] items, final String value, final boolean editable) {
        super(parent, style);

        final GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.horizontalSpacing = 5;
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        super.setLayout(layout);

        label = new Label(this, SWT.NONE);
        label.setText(labelText);
        label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

        // Without editable, the user can only pick one of the items.
        comboBox = new Combo(this, editable ? SWT.DROP_DOWN : SWT.DROP_DOWN | SWT.READ_ONLY);
        comboBox.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        setComboBoxItems(items, value);

        // A GridData layout data needs a GridLayout parent, so this control only fits into such a
        // parent.
        super.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    }

    /**
     * Replaces the choices. A null value keeps the text the combo shows now, as far as the new
     * choices allow it.
     */
    public void setComboBoxItems(final Object[] items, final String value) {
        // Example: with value null while the combo shows "B", new items {"A","B"} select "B". If
        // "B" is missing, setText is tried, and a read-only combo ignores a text that is not an
        // item.
        final String text = (value != null) ? value : comboBox.getText();
        // Null items give an empty list, and String.valueOf shows a null item as "null".
        final String[] strings = new String[items == null ? 0 : items.length];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(items[i]);
        }
        comboBox.setItems(strings);
        final int index = comboBox.indexOf(text);
        if (index != -1) {
            comboBox.select(index);
        } else {
            comboBox.setText(text);
        }
    }

    public void setLabelWidth(int width) {
        ((GridData) label.getLayoutData()).widthHint = width;
    }

    public int getMinimumLabelWidth() {
        // Preferred width of the current label text, computed anew on each call.
        return label.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x;
    }

    /**
     * @return the combo box.
     */
    public Combo getComboBox() {
        return comboBox;
    }

    public String getValue() {
        return comboBox.getText();
    }

    public void setLabelText(final String text) {
        label.setText(text);
    }

    public String getLabelText() {
        return label.getText();
    }

    /**
     * The tooltip is set on the label only, as in <code>LabeledTextField</code>.
     */
    public void setToolTipText(final String text) {
        label.setToolTipText(text);
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        comboBox.setEnabled(enabled);
    }

    public void addModifyListener(ModifyListener listener) {
        comboBox.addModifyListener(listener);
    }
}
