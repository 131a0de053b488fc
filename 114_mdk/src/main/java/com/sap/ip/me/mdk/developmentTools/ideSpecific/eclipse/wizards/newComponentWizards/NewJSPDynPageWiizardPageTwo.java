/*
 * Second page of the JSP DynPage wizard: it asks whether to generate bean-handling statements and,
 * if so, which bean name, scope and class to use. The class is either an existing non-abstract
 * Serializable class from the project, picked in a combo and split into package and simple name,
 * or a new class typed into a class-and-package composite. Listeners copy widget values into
 * private fields that the wizard reads through the getters. adjustBeanGroupToButtonStates enables
 * controls to match the radio buttons, and modifyText revalidates, so the page is complete only
 * while no error message is set.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newComponentWizards;

import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.gui.LabeledThingsGroup;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledComboBox;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledTextField;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPPOEclipseStylePanel;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SpecifyClassAndPackageComposite;
import com.sap.ip.me.mdk.util.eclipse.SWTUtil;

import java.util.List;
import java.util.Set;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.PlatformUI;

public class NewJSPDynPageWiizardPageTwo extends WizardPage implements ModifyListener {

	/**
	 * Kept as Object and passed unchanged to OpentoolsFactory and to the class-and-package
	 * composite.
	 */
	Object project;

	private boolean generateBeanStatements;
	private boolean useExistingBean;
	/**
	 * The name fields start as "" so the getters return empty strings, not null, until a listener
	 * writes them.
	 */
	private String beanClassName = "";
	private String beanPackageName = "";
	private String beanFullyQualifiedClassName = "";
	private String beanScope;
	private String beanName = "";

	private Button useBeanButton, useExistingBeanButton;
	private SpecifyClassAndPackageComposite beanClassComposite;
	private LabeledComboBox existingBeanCombo;
	private String[] existingBeanClassNames;
	private Button generateBeanButton;
	private Group beanGroup;
	
	public NewJSPDynPageWiizardPageTwo(Object project) {
		super("Use a bean for information exchange");
		setTitle("Use a bean for information exchange");
		setDescription("Generate statements for bean handling into the JSP and into the DynPage class.");
		this.project = project;
	}
	public void setProject(Object project) {
		this.project = project;
		// Called before createControl, this only rebuilds the candidate array, because
		// existingBeanCombo is still null.
		reInitBeanPossibilities();
	}


	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
	    SAPPOEclipseStylePanel sappoEclipseStylePanel = new SAPPOEclipseStylePanel(parent, "", ""); //$NON-NLS-1$ //$NON-NLS-2$
	    Composite container = sappoEclipseStylePanel.getContentPane();
		{
			container.setLayout(new GridLayout());
			Button noBeanButton = new Button(container, SWT.RADIO);
			noBeanButton.setText("Do &not generate any bean statements");
			noBeanButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			// "No bean" starts selected, which matches generateBeanStatements being false and the
			// bean group being disabled after construction.
			noBeanButton.setSelection(true);

			useBeanButton = new Button(container, SWT.RADIO);
			useBeanButton.setText("Genera&te bean statements");
			useBeanButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			beanGroup = new Group(container, SWT.RADIO);
			beanGroup.setLayout(new GridLayout());
			beanGroup.setLayoutData(new GridData (GridData.FILL_HORIZONTAL));
			{
				LabeledThingsGroup aligner = new LabeledThingsGroup();
				final LabeledTextField beanNameField = new LabeledTextField(beanGroup, SWT.NONE, "Bean &name:");
				beanNameField.setValue("myBean");
				beanNameField.setToolTipText("An identifier for the bean variables and also the key for the scope object.");
				aligner.add(beanNameField);

				String[] availableScopes = new String[]
				{ "request", "session", "application"};
				final LabeledComboBox scopeCombo =
					new LabeledComboBox(
						beanGroup,
						SWT.NONE, "Bean &scope",
						availableScopes,
						availableScopes[0],
						false);
				aligner.add(scopeCombo);
				
				useExistingBeanButton = new Button(beanGroup, SWT.RADIO);
				useExistingBeanButton.setText("Use &existing bean");
				useExistingBeanButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
					
					existingBeanCombo = new LabeledComboBox(beanGroup, SWT.NONE, "Bean Cl&ass:", new String[0], "", false);
					existingBeanCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

				generateBeanButton = new Button(beanGroup, SWT.RADIO);
				generateBeanButton.setText("&Generate bean class");
				generateBeanButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				// Generating a new class is the default sub-choice, so useExistingBean starts
				// false and the class composite is what modifyText validates.
				generateBeanButton.setSelection(true);
					
					beanClassComposite = new SpecifyClassAndPackageComposite(beanGroup, SWT.NONE, project);
					beanClassComposite.setEmptyPackageNameAllowed(false);
					beanClassComposite.setClassLabel("Bean &Class Name");
					beanClassComposite.setPackageLabel("Bean &Package Name");
					beanClassComposite.addModifyListener(this);

					// have all labels aligned
					aligner.alignTextFields();
					
					// Initial values are read here because the listeners below fire only on later
					// edits, giving beanScope "request" and beanName "myBean" at first.
					beanScope = scopeCombo.getValue();
					beanName = beanNameField.getValue();
				
				
 				// Only useBeanButton and useExistingBeanButton get this listener; selecting a
 				// sibling radio deselects one of them, and SWT also sends a selection event to the
 				// button that lost its selection, so changes to "no bean" or "generate" are caught
 				// too.
 				SelectionAdapter radioListener =	new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						adjustBeanGroupToButtonStates();
					}
				};
				useExistingBeanButton.addSelectionListener(radioListener);
				useBeanButton.addSelectionListener(radioListener);
				// Two listeners write beanName: this one uses the event's data field, and the one
				// further down uses beanNameField.getValue().
				beanNameField.getTextField().addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						beanName = (String) e.data;
					}
				});
				// Keeps the three bean name fields in step with the typed class and package; the
				// page itself is registered separately to revalidate.
				beanClassComposite.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						beanClassName = beanClassComposite.getClassName ();
						beanPackageName = beanClassComposite.getPackageName ();
						beanFullyQualifiedClassName = beanClassComposite.getFullyQualifiedClassName ();
					}
				});
				existingBeanCombo.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						String beanFullClassName = existingBeanCombo.getValue ();
						// A blank entry clears all three names; otherwise the text is split at the
						// last dot, e.g. "a.b.MyBean" gives package "a.b" and class "MyBean", and
						// "MyBean" gives package "".
						if (beanFullClassName == null || beanFullClassName.trim().equals ("")) {
							beanClassName = "";
							beanPackageName = "";
							beanFullyQualifiedClassName = "";
						} else {
							beanFullyQualifiedClassName = beanFullClassName;
							int lastDotLocation = beanFullClassName.lastIndexOf('.');
							if (lastDotLocation > -1) {
								beanClassName = beanFullClassName.substring (lastDotLocation + 1, beanFullClassName.length());
								beanPackageName = beanFullClassName.substring (0, lastDotLocation);
							} else {
								beanClassName = beanFullClassName;
								beanPackageName = "";
							}
						}
					}
				});

				scopeCombo.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						beanScope = scopeCombo.getValue();
					}
				});
				beanNameField.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						beanName = beanNameField.getValue();
					}
				});
			}
			// Fills the combo now that it exists, since any earlier setProject call could only
			// rebuild the array.
			reInitBeanPossibilities();
			// The whole bean group starts disabled because "no bean" is preselected.
			SWTUtil.setEnabled(beanGroup, false);
			
		}
		
		sappoEclipseStylePanel.setTraversalOrderLikeControlOrder ();
		setControl(sappoEclipseStylePanel.getTopContainer());

		// set the infopop for SAP
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.sap.ip.me.mdk.developmentTools.help-newjspDynPage");
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}

	private void reInitBeanPossibilities () {
		// Candidates are the project's non-abstract classes derived from java.io.Serializable, as
		// reported by the IDE layer.
		List l = OpentoolsFactory.getIDEInstance().getAllNonAbstractClassesDerivedFromInCurrentProject (project, "java.io.Serializable");
		existingBeanClassNames = (String[])l.toArray (new String[l.size()]);
		if (existingBeanCombo != null) {
			existingBeanCombo.setComboBoxItems (existingBeanClassNames, "");
			// With no candidates, both sub-choices and the combo are disabled and "generate bean
			// class" is forced, so the composite remains the only source of a bean class.
			if (existingBeanClassNames.length == 0) {
				useExistingBeanButton.setEnabled (false);
				generateBeanButton.setEnabled (false);
				existingBeanCombo.setEnabled (false);
				generateBeanButton.setSelection (true);
			}
		}
	}

	final void adjustBeanGroupToButtonStates() {
		generateBeanStatements = useBeanButton.getSelection();
		useExistingBean = useExistingBeanButton.getSelection ();
		
		// The whole group is enabled or disabled first; the per-control settings below then adjust
		// it only when bean statements are wanted.
		SWTUtil.setEnabled(beanGroup, generateBeanStatements);
		if (generateBeanStatements) {
			boolean hasCandidates = existingBeanClassNames != null && existingBeanClassNames.length > 0;
			// Choosing between existing and new is offered only when at least one candidate
			// exists.
			useExistingBeanButton.setEnabled (hasCandidates);
			generateBeanButton.setEnabled (hasCandidates);
			existingBeanCombo.setEnabled (useExistingBean);
			if (useExistingBean) {
				String existingBeanName = existingBeanCombo.getValue ();
				if (existingBeanClassNames != null && existingBeanClassNames.length > 0 &&
							(existingBeanName == null || existingBeanName.trim().equals (""))) {
					// Switching to an existing bean with an empty combo preselects the first
					// candidate.
					existingBeanCombo.getComboBox ().setText (existingBeanClassNames[0]);
				}
			}
			// The new-class fields are editable only while a new class is being generated.
			SWTUtil.setEnabled (beanClassComposite, !useExistingBean);
		}
		// Revalidates with a null event; modifyText never reads its argument.
		modifyText (null);
	}

	public boolean isGenerateBeanStatements () {return generateBeanStatements;}
	public boolean isUseExistingBean () {return useExistingBean;}
	public String getBeanPackageName () {return beanPackageName;}
	public String getBeanClassName() {return beanClassName;}
	public String getBeanFullyQualifiedClassName () {return beanFullyQualifiedClassName;}
	public String getBeanName() {return beanName; }
	public String getBeanScope() {return beanScope; }

	public void setErrorMessage(String message) {
		super.setErrorMessage (message);
		// Ties page completion to the message: a null message completes the page, and any text
		// blocks it.
		setPageComplete (message == null);
	}
	public void modifyText(ModifyEvent e) {
		String errorMessage = null;
		// Only the new-class case is validated, so "no bean" or an existing bean always clears the
		// error and completes the page.
		if (generateBeanStatements && !useExistingBean) {
			errorMessage = beanClassComposite.validate ();
		}
		setErrorMessage (errorMessage);
	}
	public void setForbiddenClassNames(Set forbiddenClassNames) {
		// Needs createControl to have run, since beanClassComposite is created there; revalidation
		// follows at once so a name that has just become forbidden blocks the page.
		beanClassComposite.setForbiddenClassNames (forbiddenClassNames);
		modifyText (null);
	}
}
