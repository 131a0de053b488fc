package pios.emulator.scanner.panels;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A JLabel paired with the component it labels.
 */
public class EntryPrompt
{
    /**
     * The label
     */
    private JLabel label = null;

    /**
     * The prompt
     */
    private JComponent entryPrompt = null;

    /**
     * Constructor
     */
    public EntryPrompt(final JLabel label, final JComponent entryPrompt)
    {
        this.label = label;
        this.entryPrompt = entryPrompt;
        // Links the label to the component, so the label's mnemonic moves focus to it and
        // accessibility tools read the label for it. Both arguments must be non-null.
        label.setLabelFor(entryPrompt);
    }


    /**
     * Accestor
     */
    public JLabel getLabel()
    {
        return this.label;
    }

    /**
     * Accestor
     */
    public JComponent getEntryPrompt()
    {
        return this.entryPrompt;
    }

    /**
     * Enable or disable both the label and the prompt.
     */
    public void setEnabled(final boolean enabled)
    {
        // The label and its component are always enabled or disabled together, so the label never
        // looks active beside a disabled entry.
        this.label.setEnabled(enabled);
        this.entryPrompt.setEnabled(enabled);
    }

}
