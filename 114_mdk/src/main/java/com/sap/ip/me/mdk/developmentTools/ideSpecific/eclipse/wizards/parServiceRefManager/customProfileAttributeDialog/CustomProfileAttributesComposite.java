/*
 * Builds an SWT form that edits an AbstractProfile. It has a column of labeled text and combo
 * fields for the profile's scalar settings, then a six-column table of the profile's custom
 * attributes with add and delete buttons. Table edits are written straight into the attribute
 * objects by a cell modifier, while the scalar fields reach the profile only when
 * putSettingsInProfile runs. Some fields drive others: a new component type rewrites the class/JSP
 * choices, a new resource bundle reloads the description-key choices, and leaving the
 * personalization link field enables or disables the personalization class.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.parServiceRefManager.customProfileAttributeDialog;

import com.sap.ip.me.mdk.developmentTools.general.AbstractCustomProfileAttribute;
import com.sap.ip.me.mdk.developmentTools.general.AbstractProfile;
import com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles;
import com.sap.ip.me.mdk.developmentTools.general.CustomProfileAttribute;
import com.sap.ip.me.mdk.developmentTools.general.api.EP;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.gui.LabeledThingsGroup;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledComboBox;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledTextField;
import com.sap.ip.me.mdk.developmentTools.general.wizards.parServiceRefManager.ICustomProfileStringLiterals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Custom profile GUI part
 * 
 */
public class CustomProfileAttributesComposite extends Composite implements ICustomProfileStringLiterals {
  /**
   * Choices for the isolated combo; its initial selection is String.valueOf(profile.isIsolated()),
   * so a true flag matches the "true" entry.
   */
  private static final String[] booleanChoicesAsString = {
      "true", "false" //$NON-NLS-1$ //$NON-NLS-2$
  };

  private LabeledTextField titleField;

  private LabeledComboBox componentTypeField;

  private LabeledComboBox classOrJSPNameField;

  private LabeledComboBox authRequirementField;

  private LabeledComboBox personalizationClassField;

  private LabeledComboBox personalizationBehaviourField;

  private LabeledTextField personalizationLinkField;

  private LabeledComboBox resourceBundleNameField;

  private LabeledComboBox isolatedField;

  private LabeledComboBox epcfLevelField;

  private Table table;

  private TableViewer tableViewer;

  /**
   * Editor for the Description Key column; its items are rebuilt from the resource bundle field
   * whenever that combo's selection changes.
   */
  private MySpecialComboCellEditor descriptionKeyCombo;

  private MyComboBoxCellEditor inheritanceCombo;

  private MyComboBoxCellEditor personalizationCombo;

  /**
   * Edited in place: table edits and component type changes reach it at once, the other form
   * fields only through putSettingsInProfile.
   */
  private AbstractProfile profile;
  
  /**
   * Passed as is to the EP and AbstractProfiles lookups that supply combo choices; this class
   * never inspects it.
   */
  private Object project;

  /**
   * Constructs the Composite
   * 
   * @param parent
   * @param profile
   * @param project
   */
  public CustomProfileAttributesComposite(Composite parent, AbstractProfile profile, Object project) {
    // Both fields must be set before init, because init reads profile and project while it builds
    // the widgets and their choice lists.
    super(parent, SWT.NONE);
    this.profile = profile;
    this.project = project;
    init();
  }

  /**
   * Initializes the composite and all of its components
   */
  public void init() {
    // Called from the constructor. Widgets are created top to bottom in the one-column grid, so
    // creation order is display order.
    Composite container = this;
    EP epInstance = OpentoolsFactory.getEPInstance();
    GridLayout gridLayout = new GridLayout(1, true);
    gridLayout.verticalSpacing = 5;
    gridLayout.marginHeight = 5;
    container.setLayout(gridLayout);
    titleField = new LabeledTextField(container, SWT.NONE, "Title");
    titleField.setToolTipText("The title as it will be displayed in some contexts.");
    titleField.setValue(profile.getTitle());
    componentTypeField = new LabeledComboBox(container, SWT.NONE, "ComponentType", AbstractProfile.COMPONENT_TYPE_POSSIBILITIES,
        profile.getComponentType(), false);
    componentTypeField.setToolTipText("The type of the referenced iView");
    // Writes the selection into the profile right away, not only on OK, because
    // getNewClassNameFieldPossibilites reads profile.getComponentType() when it rebuilds the
    // class/JSP choices.
    componentTypeField.getComboBox().addSelectionListener(new SelectionListener() {
      public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
      }

      public void widgetSelected(SelectionEvent e) {
        Combo combo = (Combo) e.getSource();
        String selection = combo.getItem(combo.getSelectionIndex());
        profile.setComponentType(selection);
        refreshClassJSPNameField();
      }
    });
    
    // The first class/JSP choices depend on the component type already stored in the profile.
    List classNamePossibilities = getNewClassNameFieldPossibilites();
    classOrJSPNameField = new LabeledComboBox(container, SWT.NONE, "Class/JSP Name", classNamePossibilities.toArray(),
        profile.getClassName(), true);
    classOrJSPNameField.setToolTipText("The name of the class/JSP your profile references");
    authRequirementField = new LabeledComboBox(container, SWT.NONE, "Authentication Requirement", AbstractProfile.AUTH_REQUIREMENT_POSSIBILITES,
        profile.getAuthRequirement(), false);
    authRequirementField.setToolTipText("The role the user must have in order to view this iView");

    // Copied into a new list so an empty first entry can be inserted without changing the list EP
    // returned; the empty entry lets the user pick no personalization class.
    List portalComponentPossibilites = new ArrayList(epInstance.getPortalComponentPossibilites(project));
    portalComponentPossibilites.add(0, ""); //$NON-NLS-1$
    personalizationClassField = new LabeledComboBox(container, SWT.NONE, "Personalization Class", 
        portalComponentPossibilites.toArray(), profile.getPersonalizationClass(), true);
    personalizationClassField.setToolTipText("An IPortalComponent that takes over the task of personalizing this Master iView");
    personalizationBehaviourField = new LabeledComboBox(container, SWT.NONE, "Personalization Behaviour",
        AbstractProfile.PERSONALIZATION_BEHAVIOUR_POSSIBILITIES, profile.getPersonalizationBehaviour(), false);
    personalizationBehaviourField.setToolTipText("Should the personalization dialog be presented maximized or only inplace?");
    personalizationLinkField = new LabeledTextField(container, SWT.NONE, "Personalization Link");
    personalizationLinkField.setToolTipText("A http link which points to the location of the personalization page");
    personalizationLinkField.setValue(profile.getPersonalizationLink());
    // The enabled state of the personalization class combo is recomputed only when this text field
    // loses focus.
    personalizationLinkField.getTextField().addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        updatePersonalizationClassFieldEnabledAccordingToPersonalizationLinkField();
      }

      public void focusGained(FocusEvent e) {
      }
    });
    
    resourceBundleNameField = new LabeledComboBox(container, SWT.NONE, "Resource Bundle Name", epInstance.getResourceBundleNames(project).toArray(),
        profile.getResourceBundleName(), true);
    resourceBundleNameField.setToolTipText("The resource bundle used in this Master iView");
    // When the bundle changes, description keys are reloaded from the newly chosen bundle name.
    resourceBundleNameField.getComboBox().addSelectionListener(new SelectionListener() {
      public void widgetSelected(SelectionEvent e) {
        // tableViewer is assigned later in init, just before descriptionKeyCombo is created, so
        // this check keeps the listener away from an editor that does not exist yet.
        if (tableViewer != null) {
          descriptionKeyCombo.setItems(getDescriptionKeyPossibilities());
        }
      }

      public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
      }
    });
    
    // The profile's EPCF value is the initial selection among the fixed EPCF choices.
    String epcfLevelInProfile = profile.getEPCF();
    epcfLevelField = new LabeledComboBox(container, SWT.NONE, "EPCF Level", AbstractProfile.EPCF_POSSIBILITIES, epcfLevelInProfile, false);
    epcfLevelField.setToolTipText("The level of Enterprise Portal Client Framework that is needed.");
    isolatedField = new LabeledComboBox(container, SWT.NONE, "Isolated in PDK", booleanChoicesAsString, String.valueOf(profile.isIsolated()) , false);
    isolatedField.setToolTipText("Determines if your iViews will be placed in an IFrame in the PDK");

    // Groups every labeled field so their labels and input fields line up in one column.
    LabeledThingsGroup group = new LabeledThingsGroup();
    group.add(titleField);
    group.add(componentTypeField);
    group.add(classOrJSPNameField);
    group.add(authRequirementField);
    group.add(personalizationClassField);
    group.add(personalizationBehaviourField);
    group.add(personalizationLinkField);
    group.add(resourceBundleNameField);
    group.add(epcfLevelField);
    group.add(isolatedField);
    group.alignTextFields();

    Composite tableContainer = new Composite(container, SWT.NONE);
    tableContainer.setLayoutData(new GridData(GridData.FILL_BOTH));
    // Two columns: the table on the left and the button column on the right; the caption label
    // spans both.
    GridLayout tableGridLayout = new GridLayout(2, false);
    tableGridLayout.marginWidth = 0;
    tableGridLayout.marginHeight = 0;
    tableContainer.setLayout(tableGridLayout);

    Label tableLabel = new Label(tableContainer, SWT.NONE);
    tableLabel.setText("Custom profile properties:");
    GridData gd = new GridData();
    gd.horizontalSpan = 2;
    gd.verticalAlignment = GridData.END;
    tableLabel.setLayoutData(gd);

    // create the table
    table = new Table(tableContainer, SWT.FULL_SELECTION);
    table.setLayoutData(new GridData(GridData.FILL_BOTH));

    table.setHeaderVisible(true);
    table.setLinesVisible(true);

    // create the columns
    String[] columnNames = {
        "Name", "Value", "Inheritance", "Personalization", "Description Key", "Plain Description"
    };
    TableColumn column = new TableColumn(table, SWT.NONE);
    column.setText(columnNames[0]);
    column = new TableColumn(table, SWT.NONE);
    column.setText(columnNames[1]);
    column = new TableColumn(table, SWT.NONE);
    column.setText(columnNames[2]);
    column = new TableColumn(table, SWT.NONE);
    column.setText(columnNames[3]);
    column = new TableColumn(table, SWT.NONE);
    column.setText(columnNames[4]);
    column = new TableColumn(table, SWT.NONE);
    column.setText(columnNames[5]);

    // Six equal weights give each column one sixth of the table width, and each column can be
    // resized.
    TableLayout tl = new TableLayout();
    tl.addColumnData(new ColumnWeightData(1, true));
    tl.addColumnData(new ColumnWeightData(1, true));
    tl.addColumnData(new ColumnWeightData(1, true));
    tl.addColumnData(new ColumnWeightData(1, true));
    tl.addColumnData(new ColumnWeightData(1, true));
    tl.addColumnData(new ColumnWeightData(1, true));
    table.setLayout(tl);

    // create the viewer and as well the model and provider
    tableViewer = new TableViewer(table);
    // One object serves as both label and content provider; the profile is the viewer input.
    CustomAttributeModelAndProvider provider = new CustomAttributeModelAndProvider(profile, tableViewer);
    tableViewer.setLabelProvider(provider);
    tableViewer.setContentProvider(provider);
    tableViewer.setInput(profile);

    // Column properties are the column indexes as text; the cell modifier parses them with
    // Integer.parseInt to choose a case, so they must match the order of the editors array and the
    // label provider's columns.
    String[] colProps = {
        "0", "1", "2", "3", "4", "5"
    };
    tableViewer.setColumnProperties(colProps);

    // create the cell editors for editing the table
    CellEditor[] editors = new CellEditor[6];
    editors[0] = new TextCellEditor(table);
    editors[1] = new TextCellEditor(table);
    List poss = AbstractCustomProfileAttribute.getInheritancePossibilities();
    String[] inheritancePossibilities = (String[]) poss.toArray(new String[poss.size()]);
    inheritanceCombo = new MyComboBoxCellEditor(table, inheritancePossibilities);
    editors[2] = inheritanceCombo;
    poss = AbstractCustomProfileAttribute.getPersonalizationPossibilites();
    String[] personalizationPossibilities = (String[]) poss.toArray(new String[poss.size()]);
    personalizationCombo = new MyComboBoxCellEditor(table, personalizationPossibilities);
    editors[3] = personalizationCombo;
    // The description key editor starts with the keys of the bundle named in the resource bundle
    // field at this point.
    descriptionKeyCombo = new MySpecialComboCellEditor(table, getDescriptionKeyPossibilities());
    editors[4] = descriptionKeyCombo;
    editors[5] = new TextCellEditor(table);
    tableViewer.setCellEditors(editors);

    // set the modifier which replaces values in the editor with visual attrs from the AbstractCustomProfileAttribute
    tableViewer.setCellModifier(new ICellModifier() {
      // Every cell of every row can be edited.
      public boolean canModify(Object element, String property) {
        return true;
      }

      // Combo editors expect an Integer index. A stored inheritance or personalization string that
      // is not in the choice list gives index 0, so the first choice is shown. For column 4 the
      // editor's own current value is returned, not the attribute's; the other columns show the
      // label provider text.
      public Object getValue(Object element, String property) {
        try {
          int column = Integer.parseInt(property);
          int index = -1;
          switch (column) {
            case 2:
              index = inheritanceCombo.getIndex(((AbstractCustomProfileAttribute) element).getInheritance());
              if (index != -1) {
                return new Integer(index);
              } else {
                return new Integer(0);
              }
            case 3:
              index = personalizationCombo.getIndex(((AbstractCustomProfileAttribute) element).getPersonalization());
              if (index != -1) {
                return new Integer(index);
              } else {
                return new Integer(0);
              }
            case 4:
              return descriptionKeyCombo.getValue();
            default:
              return ((ITableLabelProvider) tableViewer.getLabelProvider()).getColumnText(element, column);
          }
        } catch (NumberFormatException e) {
          JavaPlugin.log(e);
          return "!!!error!!!"; //$NON-NLS-1$
        }
      }

      // New values are read from the cell editors themselves, not from the value argument. After
      // any change the input is set again so the rows show the updated attributes.
      public void modify(Object element, String property, Object value) {
        // if the modify was subsequent to a get, the element generally
        // is a TableItem, no AbstractCustomProfileAttribute anymore
        if (element instanceof Item) {
          element = ((Item) element).getData();
        }
        AbstractCustomProfileAttribute attr = (AbstractCustomProfileAttribute) element;
        // Cases 0 to 5 match the colProps order; any other number changes nothing.
        int column = Integer.parseInt(property);
        String newValue;
        switch (column) {
          case 0:
            newValue = (String) tableViewer.getCellEditors()[0].getValue();
            attr.setName(newValue);
            break;
          case 1:
            newValue = (String) tableViewer.getCellEditors()[1].getValue();
            attr.setValue(newValue);
            break;
          case 2:
            // A null selection from a combo editor leaves the attribute's inheritance as it was.
            newValue = ((MyComboBoxCellEditor) tableViewer.getCellEditors()[2]).getSelection();
            if (newValue != null) {
              attr.setInheritance(newValue);
            }
            break;
          case 3:
            // The same null rule as column 2 applies to personalization.
            newValue = ((MyComboBoxCellEditor) tableViewer.getCellEditors()[3]).getSelection();
            if (newValue != null) {
              attr.setPersonalization(newValue);
            }
            break;
          case 4:
            // A null description key leaves the stored description unchanged; the name, value and
            // plain description columns have no such check.
            newValue = (String) tableViewer.getCellEditors()[4].getValue();
            if (newValue != null) {
              attr.setDescription(newValue);
            }
            break;
          case 5:
            newValue = (String) tableViewer.getCellEditors()[5].getValue();
            attr.setPlainDescription(newValue);
            break;
          default:
            break;
        }
        // now update the view
        tableViewer.setInput(profile);
      }
    });

    // The button column sits in the second cell of the table container and stretches vertically
    // beside the table.
    Composite buttonContainer = new Composite(tableContainer, SWT.NONE);
    buttonContainer.setLayout(new GridLayout(1, true));
    buttonContainer.setLayoutData(new GridData(GridData.FILL_VERTICAL | GridData.HORIZONTAL_ALIGN_END));
    Button addButton = new Button(buttonContainer, SWT.NONE);
    addButton.setText("add");
    addButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    // A normal and a default selection both add an empty attribute row.
    addButton.addSelectionListener(new SelectionListener() {

      public void widgetSelected(SelectionEvent e) {
        addAttribute();
      }

      public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
      }

    });
    Button deleteButton = new Button(buttonContainer, SWT.NONE);
    deleteButton.setText("delete");
    deleteButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    // A default selection also deletes, the same as a normal click.
    deleteButton.addSelectionListener(new SelectionListener() {

      public void widgetSelected(SelectionEvent e) {
        deleteAttribute();
      }

      public void widgetDefaultSelected(SelectionEvent e) {
        deleteAttribute();
      }
    });
  }

  /**
   * The bundle name comes from the combo text, so an unsaved choice counts too. Keys are sorted
   * ignoring case, for example "b", "A" becomes "A", "b". If the lookup throws an IOException, it
   * is logged and an empty array is returned.
   */
  private String[] getDescriptionKeyPossibilities() {
    ArrayList possibilities = new ArrayList();
    try {
      possibilities.addAll(AbstractProfiles.getDescriptionKeysPossibilities(project, resourceBundleNameField.getComboBox().getText()));
      Collections.sort(possibilities, String.CASE_INSENSITIVE_ORDER);
    } catch (IOException e) {
      JavaPlugin.log(e);
    }
    return (String[]) possibilities.toArray(new String[possibilities.size()]);
  }

  /**
   * Replaces the class/JSP items without passing a selection, then moves focus to that combo so
   * the user picks a name for the new type.
   */
  private void refreshClassJSPNameField() {
    // replace the items with those matching the current component type
    classOrJSPNameField.setComboBoxItems(getNewClassNameFieldPossibilites().toArray(), null);
    classOrJSPNameField.getComboBox().forceFocus();
  }

  /**
   * Deletes the selected attribute and updates the list
   */
  private void deleteAttribute() {
    // When nothing is selected the index is -1; the instanceof check skips removal whenever no
    // attribute comes back for the index.
    Object selection = tableViewer.getElementAt(table.getSelectionIndex());
    if (selection instanceof AbstractCustomProfileAttribute) {
      profile.removeCustomAttribute((AbstractCustomProfileAttribute) selection);
      tableViewer.refresh();
    }
  }

  /**
   * Adds an attribute to the list of existing custom attributes
   */
  private void addAttribute() {
    // The new attribute has an empty name and is owned by this profile; after refresh it shows as
    // a blank row to be filled in through the cell editors.
    profile.addCustomAttribute(new CustomProfileAttribute("", profile)); //$NON-NLS-1$
    tableViewer.refresh();
  }

  /**
   * The personalization class can be chosen only when no link is given; a null or whitespace-only
   * link enables the combo, any other text disables it.
   */
  final void updatePersonalizationClassFieldEnabledAccordingToPersonalizationLinkField() {
    String personalizationLink = personalizationLinkField.getValue();
    personalizationClassField.getComboBox().setEnabled(
        (personalizationLink == null) || (personalizationLink.trim().equals(""))); //$NON-NLS-1$
  }

  /**
   * Chooses the name source from the profile's component type: "IPortalComponent" gives portal
   * components, "native JSP" gives JSP paths, and any other type gives servlets. The chosen list
   * is sorted in place ignoring case, so lists returned by EP are reordered too. For JSPs the
   * first segment is dropped and the rest are joined with leading slashes, for example segments a,
   * b, c give "/b/c".
   */
  private List getNewClassNameFieldPossibilites() {
    String componentType = profile.getComponentType();
    List classNamePossibilities = null;
    EP epInstance = OpentoolsFactory.getEPInstance();
    if (componentType.equals("IPortalComponent")) {
      classNamePossibilities = epInstance.getPortalComponentPossibilites(project);
    } else if (componentType.equals("native JSP")) {
      List jspPossibilites = epInstance.getJspPossibilites(project);
      classNamePossibilities = new ArrayList();
      for (Iterator iterator = jspPossibilites.iterator(); iterator.hasNext();) {
        String[] segments = (String[]) iterator.next();
        StringBuffer name = new StringBuffer();
        for (int i = 1; i < segments.length; i++) {
          name.append("/"); //$NON-NLS-1$
          name.append(segments[i]);
        }
        classNamePossibilities.add(name.toString());
      }
    } else {
      // we just insert the servlet possibilities for any other component type than JSP and portalcomponent
      classNamePossibilities = epInstance.getServletPossibilites(project);
    }
    Collections.sort(classNamePossibilities, String.CASE_INSENSITIVE_ORDER);
    return classNamePossibilities;
  }
  
  /**
   * Copies the current value of each form field into the profile. Custom attribute edits are not
   * handled here, because the cell modifier already wrote them. The isolated value is passed as
   * the combo's string.
   */
  protected void putSettingsInProfile() {
    profile.setTitle(titleField.getValue());
    profile.setComponentType(componentTypeField.getValue());
    profile.setClassName(classOrJSPNameField.getValue());
    profile.setAuthRequirement(authRequirementField.getValue());
    profile.setPersonalizationClass(personalizationClassField.getValue());
    profile.setPersonalizationBehaviour(personalizationBehaviourField.getValue());
    profile.setPersonalizationLink(personalizationLinkField.getValue());
    profile.setResourceBundleName(resourceBundleNameField.getValue());
    profile.setEPCF(epcfLevelField.getValue());
    profile.setIsolated(isolatedField.getValue());
  }

}
