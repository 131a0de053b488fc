/*
 * Collects the name for a new profile, and optionally an existing profile to copy from, in a small
 * JFace dialog, then builds that profile in the shared AbstractProfiles collection. Each edit of
 * the name field stores the text and re-runs validate(), which turns off OK and the editor
 * checkbox while the name breaks the syntax rule or matches an existing name regardless of case.
 * The caller sets the checkbox default before open(). After OK it calls createTheNewProfile and
 * reads invokeProfileEditorEnabled, which holds the checkbox state captured in okPressed.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.parServiceRefManager;

import com.sap.ip.me.mdk.developmentTools.general.AbstractProfile;
import com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles;
import com.sap.ip.me.mdk.developmentTools.general.gui.LabeledThingsGroup;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledComboBox;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledTextField;
import com.sap.ip.me.mdk.developmentTools.general.wizards.parServiceRefManager.IProfileWizardStringLiterals;

import java.util.regex.Pattern;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Decorations;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Mini dialog shown when the user decides to add a new profile. He is asked to enter a profile name and may select to copy the new one from another existing profile.
 */
public class AddProfileOpeningMiniDialog extends Dialog implements IProfileWizardStringLiterals {

	/**
	 * The whole name must match, as in XML Schema regex mode. validate() trims the name before
	 * matching, and the "+" rejects an empty name.
	 */
	static final Pattern profileNameCheck = Pattern.compile("[a-zA-Z0-9_]+"); //$NON-NLS-1$
	/**
	 * Collection whose existing names fill the template combo and which receives the profile built
	 * by createTheNewProfile.
	 */
	final AbstractProfiles profiles;
	LabeledTextField nameField;
	LabeledComboBox copyField;
	Composite errorPane;
	Label errorMessage;
	/**
	 * Latest name field text as typed; the field below holds the combo text, where the empty
	 * string means no template.
	 */
	private String newProfileName = ""; //$NON-NLS-1$
	private String copyProfileName = ""; //$NON-NLS-1$

	/**
	 * Index 0 holds the empty entry that selects no template, and indexes 1 onward hold the
	 * existing names in list order, so three profiles give a length of 4.
	 */
	private String[] profileNames;
	/**
	 * One image is used both beside the prompt and in the error pane.
	 */
	private Image image = JFaceResources.getImage("dialog_messasge_warning_image"); //$NON-NLS-1$
	private static final String WRONG_NAME_SYNTAX_MSG = "The profile name must comply to the pattern [a-zA-Z0-9_]+"; //$NON-NLS-1$
	private Button invokeProfileEditorCheckbox;
	/**
	 * Overwritten with true in createButtonBar after seeding the checkbox, then set from the
	 * checkbox in okPressed, so a cancelled dialog reports true.
	 */
	private boolean invokeProfileEditor;

	public AddProfileOpeningMiniDialog(Shell parentShell, AbstractProfiles profiles) {
		super(parentShell);
		// Replaces the Dialog's default shell style flags with a title bar and a resize border
		// only.
		setShellStyle(SWT.TITLE | SWT.RESIZE);
		this.profiles = profiles;
	}

	protected Control createDialogArea(Composite parent) {
		((Decorations) getShell()).setText("Add a new Profile");

		Composite content = (Composite) super.createDialogArea(parent);
		content.setLayout(new GridLayout(1, true));

		Label please = new Label(content, SWT.SHADOW_IN);
		please.setImage(image);
		please.setText("Please provide a name for the new profile");
		please.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

		nameField = new LabeledTextField(content, SWT.NULL, "New Profile Name:");

		nameField.getTextField().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				newProfileName = nameField.getValue();
				validate();
			}
		});

		Label copyThis = new Label(content, SWT.NULL);
		copyThis.setText("Optionally select an existing profile as template");
		copyThis.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

		// The names are read once here, so validate() checks duplicates against this snapshot
		// taken when the dialog was built.
		List pList = profiles.getProfiles();
		profileNames = new String[pList.size() + 1];
		profileNames[0] = ""; //$NON-NLS-1$

		Iterator pIt = pList.iterator();
		int index = 1;
		while (pIt.hasNext()) {
			AbstractProfile profile = (AbstractProfile) pIt.next();
			profileNames[index++] = profile.getName();
		}

		// The initial text is the empty entry, so by default no template is used.
		copyField = new LabeledComboBox(content, SWT.NULL, "Copy From Profile", profileNames, "", false);
		copyField.getComboBox().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				copyProfileName = copyField.getComboBox().getText();
			}
		});


		LabeledThingsGroup ltg = new LabeledThingsGroup();
		ltg.add(nameField);
		ltg.add(copyField);
		ltg.alignTextFields();

		errorPane = new Composite(content, SWT.NULL);
		errorPane.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout layout = new GridLayout(2, false);
		errorPane.setLayout(layout);
		Label errorImage = new Label(errorPane, SWT.NULL);

		errorImage.setImage(image);
		errorImage.setLayoutData(new GridData(32));

		// The pane starts visible with the syntax message, and create() then runs validate(),
		// which for the empty name keeps it shown and turns OK off.
		errorMessage = new Label(errorPane, SWT.WRAP);
		errorMessage.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		errorMessage.setText(WRONG_NAME_SYNTAX_MSG);

		Text textField = nameField.getTextField();
		textField.setFocus();
		textField.setSelection(0);

		return content;
	}


	/**
	 * Reads the checkbox before super.okPressed() closes the shell, because the widget is disposed
	 * once the shell closes.
	 */
	protected void okPressed() {
		this.invokeProfileEditor = invokeProfileEditorCheckbox.getSelection();
		super.okPressed();
	}


	protected Control createButtonBar(Composite parent) {

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		composite.setLayout(gridLayout);

		// now add own buttons
		invokeProfileEditorCheckbox = new Button(composite, SWT.CHECK);
		invokeProfileEditorCheckbox.setText("Invoke Profile Editor after creation");

		// The checkbox starts from the value the caller set, and the field is then reset to true
		// until okPressed overwrites it.
		invokeProfileEditorCheckbox.setSelection(invokeProfileEditor);
		invokeProfileEditor = true;  // is default

		// The standard OK and Cancel bar is nested as the second column, next to the checkbox.
		super.createButtonBar(composite);

		return composite;
	}


	public void setSelectedInvokeProfileEditorAfterCreation(boolean selected) {
		// used as the initial checkbox state when the button bar is created
		this.invokeProfileEditor = selected;
	}

	/**
	 * Example: " ab-c " trims to "ab-c" and fails the pattern on the hyphen. If a profile "test"
	 * exists, "TEST" passes the pattern but fails the case-insensitive duplicate check. The empty
	 * entry at index 0 never matches, because the pattern already rejects empty names.
	 */
	private void validate() {
		String name = nameField.getValue();
		if (name == null) {
			setErrorMessage(WRONG_NAME_SYNTAX_MSG);
			return;
		}
		name = name.trim();
		if (profileNameCheck.matcher(name).matches() == false) {
			setErrorMessage(WRONG_NAME_SYNTAX_MSG);
			return;
		}

		for (int i = 0; i < profileNames.length; i++) {
			String pName = profileNames[i];
			if (pName.equalsIgnoreCase(name)) {
				setErrorMessage("This profile name already exists.");
				return;
			}
		}
		setErrorMessage(null);
	}

	private void setErrorMessage(String message) {
		// Needs the button bar and the checkbox to exist, which is why create() calls validate()
		// only after super.create().
		Button okButton = getButton(IDialogConstants.OK_ID);
		if (message == null) {
			errorPane.setVisible(false);
			okButton.setEnabled(true);
			invokeProfileEditorCheckbox.setEnabled(true);
		} else {
			errorMessage.setText(message);
			errorPane.setVisible(true);
			okButton.setEnabled(false);
			invokeProfileEditorCheckbox.setEnabled(false);
		}
	}



	public boolean invokeProfileEditorEnabled() {
		return this.invokeProfileEditor;
	}

	public void create() {
		super.create();
		// Both the dialog area and the buttons exist by now, so this sets the initial state for
		// the empty name.
		validate();
	}

	/**
	 * With a template chosen, the named profile is deep-cloned, renamed and added; otherwise the
	 * collection creates a profile from the name alone. Both paths use values captured by the
	 * listeners, so this is called after the dialog closed with OK.
	 */
	public AbstractProfile createTheNewProfile() throws Exception {
		AbstractProfile newProfile = null;
		if (copyProfileName != null && (!copyProfileName.trim().equals(""))) { //$NON-NLS-1$
			newProfile = profiles.getProfileByName(copyProfileName).deepClone();
			newProfile.setName(newProfileName);
			profiles.addProfile(newProfile);
		} else {
			newProfile = profiles.addProfile(newProfileName);
		}
		return newProfile;
	}

}
