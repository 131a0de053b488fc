/*
 * Builds the profile management page as two tabs over one AbstractProfiles object. One tab lists
 * individual profiles with add, edit and remove actions. The other edits the sharing flag and the
 * referenced service and component names. Widget listeners write straight into profiles, or into
 * the name sets it returned, and finishAndSaveProfiles persists the collection. The profile table
 * is re-fed whenever profiles fires a property change, and the add and edit actions open
 * AddProfileOpeningMiniDialog and CustomProfileAttributesDialog, passing the project object
 * through to the latter.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.parServiceRefManager;

import com.sap.ip.me.mdk.developmentTools.general.AbstractProfile;
import com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles;
import com.sap.ip.me.mdk.developmentTools.general.Service;
import com.sap.ip.me.mdk.developmentTools.general.wizards.parServiceRefManager.IProfileWizardStringLiterals;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.parServiceRefManager.customProfileAttributeDialog.CustomProfileAttributesDialog;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

public class ParServiceProfileComposite extends Composite implements IProfileWizardStringLiterals {

	/**
	 * Shared with the dialogs opened from this page; every edit made here lands in this object.
	 */
	AbstractProfiles profiles;

	private TableViewer profilesViewer;
	/**
	 * Held only to be passed to CustomProfileAttributesDialog, and never inspected here.
	 */
	private Object project;

	public ParServiceProfileComposite(Composite parent, AbstractProfiles profiles, Object project) {
		super(parent, SWT.NONE);
		this.profiles = profiles;
		this.project = project;
		setLayout(new FillLayout());
		initComponents(this);
		// Attaches the help context id, so the platform help request on this page opens that
		// topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this, "com.sap.ip.me.mdk.developmentTools.help-profiles");
	}

	private void initComponents(Composite parent) {

		final Composite container = parent;
		container.setLayout(new GridLayout(1, true));

		TabFolder folder = new TabFolder(container, SWT.NULL);
		GridData layoutData = new GridData(GridData.FILL_BOTH | GridData.GRAB_VERTICAL);
		// The hints give the folder an initial 500 by 500 preferred size, and FILL_BOTH lets it
		// grow beyond that.
		layoutData.heightHint = 500;
		layoutData.widthHint = 500;
		folder.setLayoutData(layoutData);

		createTabItems(folder);

	}

	private void createTabItems(TabFolder folder) {

		// Creation order is tab order, so the individual profile tab comes first.
		createDetailedTab(folder);
		createGeneralTab(folder);
	}

	private void createGeneralTab(TabFolder folder) {
		Composite content = createTabAsChildTo(folder, "General Profile Settings");
		GridLayout gridLayout = new GridLayout(1, true);
		gridLayout.verticalSpacing = 5;
		content.setLayout(gridLayout);

		final Button setSharingRefButton = new Button(content, SWT.CHECK);
		// Starts from the stored flag and writes each toggle back at once.
		setSharingRefButton.setSelection(profiles.isSharingAccess());
		setSharingRefButton.setText("Allow other PARs to access your code by sharing references.");
		setSharingRefButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				profiles.setSharingAccess(setSharingRefButton.getSelection());
			}

		});
		setSharingRefButton.setLayoutData(new GridData((GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING)));

		// Arguments are fetched before each call. If reading the service lists throws, neither
		// table is built; if only the component lists throw, the service table stays. The
		// exception is logged, not shown.
		try {

			createServiceOrComponentTable(content, "Referenced Services (Check a service to include its classes into the classpath)", profiles.getReferencedServices(), profiles.getCompleteServicesList());
			createServiceOrComponentTable(content, "Referenced Components (Check a component to include its classes into the classpath)", profiles.getReferencedComponents(), profiles.getCompleteComponentList());

		} catch (Exception e) {
			JavaPlugin.log(e);
		}

	}

	/**
	 * The set holds names, not Service objects; completeServicesList supplies the rows, and a row
	 * is checked when its name is in the set.
	 */
	private void createServiceOrComponentTable(Composite content, String services_list_header, final Set referencedServices, List completeServicesList) {
		Label serviceLabel = new Label(content, SWT.LEFT);
		serviceLabel.setText(services_list_header);
		serviceLabel.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_CENTER | GridData.VERTICAL_ALIGN_BEGINNING));

		GridData layoutData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		layoutData.heightHint = 150;
		layoutData.widthHint = 300;

		// No TableColumn is added, so the table shows one implicit column, fed by column 0 of the
		// label provider.
		Table serviceTable = new Table(content, SWT.CHECK | SWT.HIDE_SELECTION | SWT.FULL_SELECTION);
		serviceTable.setLayoutData(layoutData);
		serviceTable.setHeaderVisible(false);
		serviceTable.setLinesVisible(true);

		CheckboxTableViewer serviceTableViewer = new CheckboxTableViewer(serviceTable);

		// Sorts rows by name ignoring case, so "beta" comes before "Gamma"; any pair that is not
		// two Service objects counts as equal.
		serviceTableViewer.setSorter(new ViewerSorter() {

			public int compare(Viewer viewer, Object e1, Object e2) {
				if (e1 instanceof Service && e2 instanceof Service) {
					Service service1 = (Service) e1;
					Service service2 = (Service) e2;
					return String.CASE_INSENSITIVE_ORDER.compare(service1.getName(), service2.getName());
				} else {
					return 0;
				}
			}
		});

		ServicesAndComponentsTableLabelProvider labelProvider = new ServicesAndComponentsTableLabelProvider(referencedServices);
		serviceTableViewer.setContentProvider(labelProvider);
		serviceTableViewer.setLabelProvider(labelProvider);

		// Each check or uncheck adds or removes the name in the passed set at once; as a Set, a
		// repeated add leaves one entry.
		serviceTableViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				String serviceName = ((Service) event.getElement()).getName();
				if (event.getChecked() == true) {
					referencedServices.add(serviceName);
				} else {
					referencedServices.remove(serviceName);
				}
			}
		});

		serviceTableViewer.setInput(completeServicesList);

		// Check states can only be applied after setInput has created the rows.
		for (Iterator iterator = completeServicesList.iterator(); iterator.hasNext();) {
			Service service = (Service) iterator.next();
			serviceTableViewer.setChecked(service, referencedServices.contains(service.getName()));
		}
	}

	private Composite createTabAsChildTo(TabFolder folder, String text) {
		// A tab's control must be a child of the folder, so content is parented to the folder and
		// not to the item.
		TabItem generalTab = new TabItem(folder, SWT.NULL);
		Composite content = new Composite(folder, SWT.NONE);
		generalTab.setControl(content);
		generalTab.setText(text);
		return content;
	}

	private void createDetailedTab(TabFolder folder) {

		Composite content = createTabAsChildTo(folder, "Individual Profile Settings");

		content.setLayout(new GridLayout(2, false));

		Table profilesListTable = new Table(content, SWT.SINGLE | SWT.FULL_SELECTION);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		// Spanning ten rows lets the three buttons stack in the second column beside the table.
		gridData.verticalSpan = 10;
		profilesListTable.setLayoutData(gridData);

		profilesListTable.setLinesVisible(true);
		profilesListTable.setHeaderVisible(true);

		final Button addButton = new Button(content, SWT.PUSH);
		addButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL));
		addButton.setText("add Profile");

		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				handleAddButton();
			}
		});

		final Button editButton = new Button(content, SWT.PUSH);
		editButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL));
		editButton.setText("edit Profile");

		editButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				handleEdit();
			}
		});
		// Edit and remove start disabled because nothing is selected yet; the selection listener
		// below turns them on.
		editButton.setEnabled(false);

		final Button removeButton = new Button(content, SWT.PUSH);
		removeButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL));
		removeButton.setText("remove Profile");
		removeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				handleRemoveButton();
			}
		});
		removeButton.setEnabled(false);


		TableColumn column = new TableColumn(profilesListTable, SWT.LEFT, 0);
		column.setText("Name");
		column = new TableColumn(profilesListTable, SWT.LEFT, 1);
		column.setText("ComponentType");
		column = new TableColumn(profilesListTable, SWT.LEFT, 2);
		column.setText("Class Name");

		TableLayout tl = new TableLayout();

		// Equal weights split the table width into three even, resizable columns.
		tl.addColumnData(new ColumnWeightData(1, true));
		tl.addColumnData(new ColumnWeightData(1, true));
		tl.addColumnData(new ColumnWeightData(1, true));

		profilesListTable.setLayout(tl);

		profilesViewer = new TableViewer(profilesListTable);

		ProfilesTableContentAndLabelProvider ptcalp = new ProfilesTableContentAndLabelProvider();
		profilesViewer.setLabelProvider(ptcalp);
		profilesViewer.setContentProvider(ptcalp);

		profilesViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				AbstractProfile profile = (AbstractProfile) ((IStructuredSelection) event.getSelection()).getFirstElement();
				// Remove stays off for a profile named exactly "default", and both buttons stay
				// off with no selection. This lets the handlers read the first selected element
				// without a null check.
				removeButton.setEnabled(profile != null && !profile.getName().equals("default"));
				editButton.setEnabled(profile != null);
			}

		});

		// Double-clicking a row opens the same editor as the edit button.
		profilesViewer.addOpenListener(new IOpenListener() {
			public void open(OpenEvent event) {
				handleEdit();
			}
		});

		profilesViewer.setInput(profiles);

		// Resetting the input rebuilds every row, so profiles added or removed through the
		// collection appear without an explicit refresh in the handlers.
		profiles.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				profilesViewer.setInput(profiles);
			}
		});

	}

	final void handleRemoveButton() {
		AbstractProfile profile = (AbstractProfile) ((IStructuredSelection) profilesViewer.getSelection()).getFirstElement();
		// The table changes only through the property-change listener, if removeProfile fires one.
		profiles.removeProfile(profile.getName());
	}

	final void handleEdit() {
		AbstractProfile profile = (AbstractProfile) ((IStructuredSelection) profilesViewer.getSelection()).getFirstElement();
		CustomProfileAttributesDialog dialog = new CustomProfileAttributesDialog(getShell(), profile, project);
		// Labels are refreshed only on OK; after a cancel the row text is left as it was.
		if (dialog.open() == Window.OK) {
			profilesViewer.refresh();
		}
	}

	final void handleAddButton() {
		AddProfileOpeningMiniDialog apomd = new AddProfileOpeningMiniDialog(getShell(), profiles);
		// The mini dialog seeds its checkbox from this value when it builds its button bar.
		apomd.setSelectedInvokeProfileEditorAfterCreation(true); // should be checked by default

		if (apomd.open() == Window.OK) {
			try {
				// The profile is built only after the mini dialog closed with OK, from the name
				// and template it captured. A failure is logged and no editor opens.
				AbstractProfile newProfile = apomd.createTheNewProfile();
				if (apomd.invokeProfileEditorEnabled()) {
					CustomProfileAttributesDialog dialog = new CustomProfileAttributesDialog(getShell(), newProfile, project);
					dialog.open();
				}
			} catch (Exception e) {
				JavaPlugin.log(e);
			}
		}
	}


	/**
	 * Persists all edits; save errors are logged and not rethrown, so the caller gets no sign of a
	 * failed save.
	 */
	public void finishAndSaveProfiles() {
		try {
			profiles.doSave();
		} catch (Exception e) {
			JavaPlugin.log(e);
		}
	}

	/**
	 * content and label provider for services and components table.
	 */
	private static class ServicesAndComponentsTableLabelProvider implements ITableLabelProvider, IStructuredContentProvider {

		/**
		 * Read only for column 1 text; the check states themselves are kept by the viewer and the
		 * check listener.
		 */
		private Set referencedServices;

		public ServicesAndComponentsTableLabelProvider(Set referencedServices) {
			this.referencedServices = referencedServices;
		}


		/**
		 * A List input becomes an array in list order before the sorter runs; any other input
		 * yields no rows.
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof List) {
				List list = (List) inputElement;
				return list.toArray(new Object[list.size()]);
			} else {
				return new Object[0];
			}
		}

		/**
		 * Nothing is cached from the input, so a change of input needs no work here.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Column 0 gives the name and column 1 gives "true" or "false" for membership in the set.
		 * Other columns and non-Service elements give null.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof Service) {
				Service service = (Service) element;
				String name = service.getName();
				switch (columnIndex) {
					case 0 :
						return name;
					case 1 :
						return String.valueOf(referencedServices.contains(name));
				}
			}
			return null;
		}

		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		/**
		 * No element property ever requires relabeling.
		 */
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}

	}


}
