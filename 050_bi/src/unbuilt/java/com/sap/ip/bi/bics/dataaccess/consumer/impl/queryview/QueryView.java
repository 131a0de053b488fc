package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.base.impl.ObjectSorter;
import com.sap.ip.bi.base.application.preparation.IPreparationContext;
import com.sap.ip.bi.base.application.preparation.IPreparationSupport;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.base.application.service.base.IServiceValidationDataWriter;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.command.QvCommandManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.QvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.QvConditionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.currencytranslation.QvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvExceptionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.QvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.QvDrillOperations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.RsResultSetManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Characteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.CharacteristicList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.CharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command.CommandManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacette;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.impl.PivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IPivotTableManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.impl.PivotTableManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.impl.GenericMimeProcessor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.impl.SimpleConverterFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQueryViewDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConditionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConsumerCapabilityExclusion;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDesignTimeInfoProvider;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvFacetteSetup;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.ProviderQvConsumerCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
import com.sap.ip.bi.util.CollectionUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Class to represent the QueryView interface for Data-Access.
 *
 */
public class QueryView extends SelectionObject implements IQueryViewBase {

	/**
	 * Slot 0 holds the free axis, 1 the columns axis and 2 the rows axis. Entries are created
	 * lazily and dropped on reset.
	 */
	private QvAxis[] m_qvAxes = new QvAxis[3];
	private ModifiableList<QvAxis> m_axesList;

	// As opposed to the conditions, data cells is not a list of skeletons but the real data cell objects.
	private ModifiableList<QvDataCell> m_dataCells;
	private Map<IProviderQvDataCell, QvDataCell> m_dataCellsProviderLookup; // lookup to have state preserved for keys
	private QvDataCell[] m_dataCellIndex;
	private QvExceptionList m_exceptions;
	private QvConditionList m_conditions;

	private DataCell.ZeroPresentation m_zeroPresentation = DataCell.ZeroPresentation.NORMAL;
	private String m_zeroPresentationCustomString;
	private SignPresentation m_signPresentation = SignPresentation.BEFORE_NUMBER;

	private QvDrillOperations m_drillOperations;
	private CharacteristicList<QvCharacteristic> m_qvCharacteristicsForDrillDown;

	private IProviderQvCurrencyTranslationSupport m_providerCurrencyTranslationSupport;
	private QvCurrencyTranslationSetting m_currencyTranslationSetting;

	private boolean m_dataCellSetupChanged; // true means that the provider structure members changed and hence we need to reread

	private ISelection m_visualSelectionStateForResultSet;

	private ObjectSorter m_qvCharacteristicForDrillDownSorter;

	private ModifiableList<IQvCharacteristic> m_characteristicClones;

	private IServiceValidationDataWriter m_validationDataWriter;

	private IFacettesManagerBase m_facetteManager;

	private IRsResultSetManagerBase m_resultSetManager = new RsResultSetManager(this);

	/**
	 * Constructor.
	 *
	 * @param systemDescription
	 *            The system description used for this service.
	 * @param serviceDescription
	 *            The service description used for this service.
	 * @param application The application the service belongs to.
	 */
	public QueryView(IServiceResourceDescription systemDescription, ISystemServiceDescription serviceDescription, IApplicationBase application) {
		super(systemDescription, serviceDescription, application);
	}

	/**
	 * Returns the generic ISelectorServiceDescriptionGeneric specialized for a QueryView.
	 *
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected ISelectorServiceDescriptionGeneric<? extends IQueryView> getInternalServiceDescription() {
		return (ISelectorServiceDescriptionGeneric<? extends IQueryView>) getServiceDescription();
	}

	private IQvServiceDescription getQueryViewServiceDescription() {
		return (IQvServiceDescription) getServiceDescription();
	}

	@Override
	public void initializeState() {
		// Repeated calls return at once. The getters called below call initializeState themselves,
		// and this guard stops that recursion.
		if (isStateInitialized) {
			return;
		}
		// Currency translation support is decided once per initialization, from the interfaces the
		// provider object implements.
		IProviderQueryView providerQueryView = getProviderObject();
		if (providerQueryView instanceof IProviderQvCurrencyTranslationSupport) {
			m_providerCurrencyTranslationSupport = (IProviderQvCurrencyTranslationSupport) providerQueryView;
		} else {
			m_providerCurrencyTranslationSupport = null;
		}
		//create x/y axes
		super.initializeState();
		getAxesExt();

		// materialize drill down characteristics list
		getQvCharacteristicsForDrillDownSorting();
		// The sorter must exist before the drill-down list is used, because it is attached to that
		// list and to the free axis characteristics.
		IUnmodifiableList<IQvCharacteristic> drillChars = getQvCharacteristicsForDrillDown();

		// force the selection state objects of the drill down characteristics to be created once
		for (IQvCharacteristic characteristic : drillChars) {
			characteristic.getVisualSelectionStateForResultSet();
		}
	}

	/**
	 * Destroys all associated resources immediately.
	 */
	@Override
	public void destroy() {
		// A second destroy fails, because a null application marks the object as destroyed.
		if (getApplication() == null) {
			throw new IllegalStateException("QueryView is already destroyed");
		}
		// The validation writer is released back to the application because it was created as a
		// service for this object.
		m_qvCharacteristicsForDrillDown = null;
		m_visualSelectionStateForResultSet = null;
		m_characteristicClones = null;
		if (m_validationDataWriter != null) {
			getApplication().releaseService(m_validationDataWriter, this);
		}
		// The result set manager is destroyed unconditionally, so it must still be present at this
		// point.
		m_resultSetManager.destroy();
		m_resultSetManager = null;
		if (m_facetteManager != null) {
			m_facetteManager.destroy();
			m_facetteManager = null;
		}
		super.destroy();
	}

	protected QvAxis createQvAxis(IProviderQvAxis providerQvAxis) {
		return new QvAxis(this, providerQvAxis);
	}

	/**
	 * Returns a list of axes represented by the QvAxis objects.
	 * @return Unmodifiable List of axes of type QvAxis
	 */
	@SuppressWarnings("unchecked")
	@Override
	public IUnmodifiableList getAxes() {

		return getAxesExt();
	}

	/**
	 * Returns a list of axes represented by the QvAxis objects.
	 * @return Unmodifiable List of axes of type QvAxis
	 */
	@Override
	public IUnmodifiableList<? extends IQvAxis> getAxesExt() {
		// The list order is fixed as free, columns, rows, and the list is locked against changes
		// by consumers.
		initializeState();
		if (m_axesList == null) {
			m_axesList = new ModifiableList<>(getApplication(), 3);
			m_axesList.add(getFreeAxis());
			m_axesList.add(getColumnsAxis());
			m_axesList.add(getRowsAxis());
			m_axesList.setLocked(true);
		}
		return m_axesList;
	}

	/**
	 * Returns Axis for given direction
	 */
	@Override
	public IQvAxis getAxis(Axis axis) {
		initializeState();
		IQvAxis qvAxis = null;
		// Axis values other than FREE, COLUMNS and ROWS give null.
		if (axis == Axis.FREE) {
			qvAxis = getFreeAxis();
		} else if (axis == Axis.COLUMNS) {
			qvAxis = getColumnsAxis();
		} else if (axis == Axis.ROWS) {
			qvAxis = getRowsAxis();
		} else {
			qvAxis = null;
		}
		return qvAxis;
	}

	/**
	 * Returns the column axis.
	 * @return The column axis.
	 */
	public QvAxis getColumnsAxis() {
		initializeState();
		if (m_qvAxes[1] == null) {
			IProviderQueryView providerQueryView = getProviderObject();
			m_qvAxes[1] = createQvAxis(providerQueryView.getAxis(Axis.COLUMNS));
			m_qvAxes[1].registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return m_qvAxes[1];
	}

	/**
	 * Returns the row axis.
	 * @return The row axis.
	 */
	public QvAxis getRowsAxis() {
		initializeState();
		if (m_qvAxes[2] == null) {
			IProviderQueryView providerQueryView = getProviderObject();
			m_qvAxes[2] = createQvAxis(providerQueryView.getAxis(Axis.ROWS));
			m_qvAxes[2].registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return m_qvAxes[2];
	}

	/**
	 * Returns the free axis.
	 * @return The free axis.
	 */
	public QvAxis getFreeAxis() {
		initializeState();
		if (m_qvAxes[0] == null) {
			IProviderQueryView providerQueryView = getProviderObject();
			m_qvAxes[0] = createQvAxis(providerQueryView.getAxis(Axis.FREE));
			m_qvAxes[0].registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return m_qvAxes[0];
	}

	public IQvAxis getFormatAxis() {
		initializeState();
		IQvAxis axis = getFormatAxis(this);
		return axis;
	}

	/**
	 * Picks the axis whose structure decides number formatting. No structures, or a structure on
	 * the free axis, gives the columns axis. With two structures on different axes, each structure
	 * can qualify by having a uniform scaling factor per member. The axis of a qualifying
	 * structure is returned. When both qualify, the one containing key figures wins. When neither
	 * qualifies, the result is null.
	 */
	public static IQvAxis getFormatAxis(IQueryView queryView) {
		if (queryView.countStructures() == 0) {
			return queryView.getColumnsAxis();
		} else if (queryView.countStructures() == 1) {
			IQvAxis axis = queryView.getStructure(0).getAxis();

			if (axis.getAxisName() == Axis.ROWS || axis.getAxisName() == Axis.COLUMNS) {
				return axis;
			} else {
				return queryView.getColumnsAxis();
			}
		} else {
			IQvStructure s0 = queryView.getStructure(0);
			IQvStructure s1 = queryView.getStructure(1);
			IQvAxis axis1 = s0.getAxis();
			IQvAxis axis2 = s1.getAxis();
			if (axis1 == axis2) {
				if (axis1.getAxisName() == Axis.ROWS || axis1.getAxisName() == Axis.COLUMNS) {
					return axis1;
				} else {
					return queryView.getColumnsAxis();
				}
			} else {
				// From here on the two structures lie on different axes, so at most one of them
				// can be on the free axis.
				if ((axis1.getAxisName() == Axis.ROWS || axis1.getAxisName() == Axis.COLUMNS)) {
					if ((axis2 != null && (axis2.getAxisName() == Axis.ROWS || axis2.getAxisName() == Axis.COLUMNS))) {
						List<IInfoObjectMember> members1 = s0.getMembers(s0.getSelectionState());
						List<IInfoObjectMember> members2 = s1.getMembers(s1.getSelectionState());
						// Each direction is tested separately: whether every member of s0 has a
						// single scaling factor across the members of s1, and the other way round.
						boolean structure1Projection = checkScalingFactors(queryView, members1, members2);
						boolean structure2Projection = checkScalingFactors(queryView, members2, members1);
						if (structure1Projection || structure2Projection) {
							if (structure1Projection && structure2Projection) {
								// Both structures are uniformly scaled, so key figures decide the
								// axis. Without key figures in either structure, the columns axis
								// is used.
								if (s0.containsKeyfigures()) {
									return axis1;
								} else if (s1.containsKeyfigures()) {
									return axis2;
								} else {
									return queryView.getColumnsAxis();
								}
							} else if (structure1Projection) {
								return axis1;
							} else {
								return axis2;
							}
						} else {
							// Callers must handle null here. It is the only branch that returns no
							// axis.
							return null;
						}
					} else {
						return axis1;
					}
				} else if (axis2.getAxisName() == Axis.ROWS || axis2.getAxisName() == Axis.COLUMNS) {
					return axis2;
				} else {
					return queryView.getColumnsAxis();
				}
			}
		}
	}

	/**
	 * Swaps the ROWS and COLUMNS axis by exchanging the states of both axes. The axis dependent settings of exceptions,
	 * conditions and data cells are flipped as well.
	 */
	@Override
	public void swapAxes() {
		// exchange the states of rows and columns axis
		IDomWriter rowsWriter = DomReaderWriterFactory.createDomWriter("AXIS");
		((IStateDomWriter) getRowsAxis()).writeStateIntoDom(rowsWriter, 0L);

		// Both axis states are written out before either is read back. Reading the rows state
		// first would otherwise overwrite it before it had been captured.
		IDomWriter columnsWriter = DomReaderWriterFactory.createDomWriter("AXIS");
		((IStateDomWriter) getColumnsAxis()).writeStateIntoDom(columnsWriter, 0L);

		((IStateDomReader) getRowsAxis()).readStateFromDom(columnsWriter.getReader(), false);
		((IStateDomReader) getColumnsAxis()).readStateFromDom(rowsWriter.getReader(), false);

		// Only changeable exceptions are flipped. Values other than ROWS and COLUMNS are left as
		// they are.
		for (QvException exception : getExceptions()) {
			IQvException qvException = exception;

			if (qvException.isChangeable()) {
				com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AxisToApplyAlertLevels targetAxis = qvException.getAxisToApplyAlertLevels();
				if (targetAxis == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AxisToApplyAlertLevels.ROWS) {
					qvException.setAxisToApplyAlertLevels(com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AxisToApplyAlertLevels.COLUMNS);
				} else if (targetAxis == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AxisToApplyAlertLevels.COLUMNS) {
					qvException.setAxisToApplyAlertLevels(com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AxisToApplyAlertLevels.ROWS);
				}
			}
		}

		// Only changeable conditions are flipped. Drill contexts other than details on rows or
		// columns are kept.
		for (QvCondition condition : getConditions()) {
			IQvCondition qvCondition = condition;

			if (qvCondition.isChangeable()) {
				Condition.DrillContext drillContext = qvCondition.getDrillContext();
				if (drillContext == Condition.DrillContext.DETAILS_ON_ROWS) {
					qvCondition.setDrillContext(Condition.DrillContext.DETAILS_ON_COLUMNS);
				} else if (drillContext == Condition.DrillContext.DETAILS_ON_COLUMNS) {
					qvCondition.setDrillContext(Condition.DrillContext.DETAILS_ON_ROWS);
				}
			}
		}

		// switch detail calculation direction
		Iterator<QvDataCell> dataCellIterator = getDataCells().unmodifiableIterator();
		while (dataCellIterator.hasNext()) {
			IQvDataCell qvDataCell = dataCellIterator.next();
			DataCell.CalculationDirection direction = qvDataCell.getDetailCalculationDirection();
			if (direction == DataCell.CalculationDirection.ROWS_AXIS) {
				qvDataCell.setDetailCalculationDirection(DataCell.CalculationDirection.COLUMNS_AXIS);
			} else if (direction == DataCell.CalculationDirection.COLUMNS_AXIS) {
				qvDataCell.setDetailCalculationDirection(DataCell.CalculationDirection.ROWS_AXIS);
			}
		}
	}

	/**
	 * Returns the QvStructure at index.
	 * @param index The index of the structure (0..1)
	 * @return A QvStructure object.
	 */
	@Override
	public IQvStructure getQvStructure(int index) {
		return (IQvStructure) super.getStructure(index);
	}

	/**
	 * Returns the Qv-specific QvStructure at index.
	 * @param index The index of the structure (0..1)
	 * @return A QvStructure object.
	 */
	@Override
	public QvStructure getStructure(int index) {
		return (QvStructure) super.getStructure(index);
	}

	/**
	 * Creates a new characteristic or structure as requested by the providerCharacteristic
	 */
	@Override
	protected Characteristic createCharacteristic(IProviderCharacteristic providerCharacteristic) {
		if (providerCharacteristic instanceof IProviderQvStructure) {
			QvStructure structure = new QvStructure(this, (IProviderQvStructure) providerCharacteristic);
			addStructure(structure);
			return structure;
		} else {
			return new QvCharacteristic(this, (IProviderQvCharacteristic) providerCharacteristic);
		}
	}

	/**
	 * Returns the QvCharacteristic with the given name.
	 * @param name The name of the characteristic
	 * @return The requested QvCharacteristic object.
	 */
	@Override
	public IQvCharacteristic getQvCharacteristic(String name) {
		return (IQvCharacteristic) super.getCharacteristic(name);
	}

	/**
	 * Returns the QvCharacteristic with the given name.
	 * @param name The name of the characteristic
	 * @return The requested QvCharacteristic object.
	 */
	@Override
	public QvCharacteristic getCharacteristic(String name) {
		QvCharacteristic retValue = (QvCharacteristic) super.getCharacteristic(name);
		return retValue;
	}

	@Override
	public IUnmodifiableList getQvCharacteristics() {
		return getCharacteristics();
	}

	@Override
	@SuppressWarnings("unchecked")
	public IUnmodifiableList<QvCharacteristic> getCharacteristicsExt() {
		return (IUnmodifiableList<QvCharacteristic>) super.getCharacteristicsExt();
	}

	@Override
	public IUnmodifiableList<IQvCharacteristic> getCloneQvCharacteristics() {
		if (m_characteristicClones == null) {
			m_characteristicClones = new ModifiableList<>(getApplication());
			m_characteristicClones.setLocked(true);
		}
		return m_characteristicClones;
	}

	@Override
	protected void addCharacteristic(ICharacteristic characteristic) {
		// The drill-down and clone lists stay locked for consumers. They are unlocked only for the
		// single add here.
		super.addCharacteristic(characteristic);

		QvCharacteristic qvCharacteristic = (QvCharacteristic) characteristic;
		if (qvCharacteristic.supportsDrillDown()) {
			// The call only ensures the lazy list exists before it is modified.
			getQvCharacteristicsForDrillDown();
			m_qvCharacteristicsForDrillDown.setLocked(false);
			m_qvCharacteristicsForDrillDown.add(qvCharacteristic);
			m_qvCharacteristicsForDrillDown.setLocked(true);
		}

		// Create selection state obj
		if (qvCharacteristic.supportsSelectionState()) {
			// The selection state object is created eagerly, so the visual selection has a
			// component for the new characteristic.
			qvCharacteristic.getVisualSelectionStateForResultSet();
		}

		if (qvCharacteristic.isClone()) {
			getCloneQvCharacteristics();
			m_characteristicClones.setLocked(false);
			m_characteristicClones.add(qvCharacteristic);
			m_characteristicClones.setLocked(true);
		}
	}

	/**
	 * INTERNAL API. Consumers are forbidden to call this api.
	 *
	 */
	void addCloneCharacteristic(IQvCharacteristic characteristic) {
		addCharacteristic(characteristic);
	}

	/**
	 * INTERNAL API. Consumers are forbidden to call this api.
	 *
	 */
	void removeCloneCharacteristic(IQvCharacteristic characteristic) {
		removeCharacteristic(characteristic);
	}

	@SuppressWarnings("unchecked")
	@Override
	public IUnmodifiableList<? extends IQvCharacteristic> getSelectableCharacteristicsExt() {
		return (IUnmodifiableList<? extends IQvCharacteristic>) super.getSelectableCharacteristicsExt();
	}

	public IObjectSorting getQvCharacteristicsForDrillDownSorting() {
		// A single sorter is shared by the drill-down list and the free axis characteristic list.
		// It is created on first use and discarded on reset.
		if (m_qvCharacteristicForDrillDownSorter == null) {
			m_qvCharacteristicForDrillDownSorter = new ObjectSorter(getApplication(), getQvCharacteristicsForDrillDown());
			m_qvCharacteristicsForDrillDown.setObjectSorter(m_qvCharacteristicForDrillDownSorter);
			getFreeAxis().getCharacteristics().setObjectSorter(m_qvCharacteristicForDrillDownSorter);
			m_qvCharacteristicForDrillDownSorter.registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return m_qvCharacteristicForDrillDownSorter;
	}

	@SuppressWarnings("unchecked")
	@Override
	public IUnmodifiableList<IQvCharacteristic> getQvCharacteristicsForDrillDown() {
		IUnmodifiableList<?> list = this.getCharacteristicsForDrillDown();
		return (IUnmodifiableList<IQvCharacteristic>) list;
	}

	public IUnmodifiableList<? extends QvCharacteristic> getCharacteristicsForDrillDown() {
		initializeState();
		// The list starts with every characteristic that supports drill-down. Later additions and
		// removals are kept in sync by add/removeCharacteristic.
		if (m_qvCharacteristicsForDrillDown == null) {
			m_qvCharacteristicsForDrillDown = new CharacteristicList<>(this, getCharacteristics().size());
			IUnmodifiableList<QvCharacteristic> characteristics = getCharacteristicsExt();
			int size = characteristics.size();
			for (int i = 0; i < size; i++) {
				QvCharacteristic qvCharacteristic = (QvCharacteristic) characteristics.get(i);
				if (qvCharacteristic.supportsDrillDown()) {
					m_qvCharacteristicsForDrillDown.add(qvCharacteristic);
				}
			}
		}
		return m_qvCharacteristicsForDrillDown;
	}

	@Override
	protected void removeCharacteristic(ICharacteristic characteristic) {

		// The derived lists and the visual selection are cleaned before the superclass removes the
		// characteristic.
		IQvCharacteristic qvCharacteristic = (IQvCharacteristic) characteristic;
		if (qvCharacteristic.supportsDrillDown()) {
			getQvCharacteristicsForDrillDown();
			m_qvCharacteristicsForDrillDown.setLocked(false);
			m_qvCharacteristicsForDrillDown.remove(qvCharacteristic);
			m_qvCharacteristicsForDrillDown.setLocked(true);
		}

		// make sure object state is removed
		if (qvCharacteristic.supportsSelectionState()) {
			IModifiableList<IComponentList> components = getVisualSelectionStateForResultSet().getCartesianProduct().getComponents();
			int size = components.size();
			for (int i = 0; i < size; i++) {
				// Only the first component bound to this characteristic is removed.
				if (components.get(i).getInfoObject() == characteristic) {
					components.remove(i);
					break;
				}
			}
		}

		if (qvCharacteristic.isClone()) {
			getCloneQvCharacteristics();
			m_characteristicClones.setLocked(false);
			m_characteristicClones.remove(qvCharacteristic);
			m_characteristicClones.setLocked(true);
		}

		super.removeCharacteristic(characteristic);
	}

	/**
	 * Swap two instances of IQVCharacteristic in the query view by interchanging the Axes that the IQVCharacteristic instances are placed on.
	 */
	@Override
	public void swapCharacteristics(IQvCharacteristic firstCharacteristic, IQvCharacteristic secondCharacteristic) {
		if (firstCharacteristic == null || secondCharacteristic == null) {
			return;
		}

		// Events on the rows and columns lists are muted during the remove and add steps, so a
		// single event is raised at the end.
		getRowsAxis().getCharacteristics().setRaiseEvents(false);
		getColumnsAxis().getCharacteristics().setRaiseEvents(false);

		IQvAxis firstAxis = firstCharacteristic.getAxis();
		IQvAxis secondAxis = secondCharacteristic.getAxis();

		// Characteristics on the same axis are left untouched, and events are re-enabled before
		// returning.
		if (firstAxis == secondAxis) {
			getRowsAxis().getCharacteristics().setRaiseEvents(true);
			getColumnsAxis().getCharacteristics().setRaiseEvents(true);
			return;
		}

		// Indices are taken before any removal. Each characteristic then lands at the other's old
		// position.
		int firstIndex = firstCharacteristic.getIndex();
		int secondIndex = secondCharacteristic.getIndex();

		firstAxis.getCharacteristics().remove(firstCharacteristic);
		secondAxis.getCharacteristics().remove(secondCharacteristic);

		firstAxis.getCharacteristics().add(firstIndex, secondCharacteristic);
		secondAxis.getCharacteristics().add(secondIndex, firstCharacteristic);

		getRowsAxis().getCharacteristics().setRaiseEvents(true);
		getColumnsAxis().getCharacteristics().setRaiseEvents(true);

		// The event type depends on the global eventing switch, as in every setter of this class.
		if (QvEventingSwitch.isNewEventingEnabled) {
			raiseEvent(EventTypes.STATE_CHANGED);
		} else {
			raiseEvent(EventTypes.RESULT_SET_CHANGED);
		}
	}

	/**
	 * Get the ResultSetManager that handles result retrieval.
	 * @return IRsResultSetManagerBase The manager instance.
	 */
	@Override
	public IRsResultSetManagerBase getResultSetManager() {
		return m_resultSetManager;
	}

	/**
	 * Get the result set of this QueryView. The range parameters are not evaluated; the default result set is returned.
	 *
	 * @param columnFrom
	 *            The starting column.
	 * @param rowFrom
	 *            The starting row.
	 * @param columnTo
	 *            The ending column.
	 * @param rowTo
	 *            The ending row.
	 * @return The result set.
	 */
	@Override
	public IResultSet getResultSet(int columnFrom, int rowFrom, int columnTo, int rowTo) {
		// The range arguments are ignored, and the default result set is always returned.
		IResultSet rs = m_resultSetManager.getResultSet(IQueryView.ResultSetType.DEFAULT);
		return rs;
	}

	/**
	 * Get the result set of the QueryView.
	 *
	 * @return The result set.
	 */
	@Override
	public IResultSet getResultSet() {
		IResultSet rs = m_resultSetManager.getResultSet(IQueryView.ResultSetType.DEFAULT);
		return rs;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void refreshData() {
		m_resultSetManager.refreshData();
	}

	/**
	 * Get the result set of this QueryView with the specified result set type.
	 *
	 * @param proposedType
	 *            Result set type of proposed result set.
	 * @return The result set.
	 */
	@Override
	public IResultSet getResultSet(IQueryView.ResultSetType proposedType) {
		IResultSet rs = m_resultSetManager.getResultSet(proposedType);
		return rs;
	}

	/**
	 * Get the result set of this QueryView with the specified result set type.
	 *
	 * @param type
	 *            Result set type of proposed result set.
	 * @param enforce
	 *            Passed on to the result set manager.
	 * @return The result set.
	 */
	@Override
	public IResultSet getResultSet(IQueryView.ResultSetType type, boolean enforce) {
		IResultSet rs = m_resultSetManager.getResultSet(type, enforce);
		return rs;
	}

	/**
	 * Get the type of the result set that will be returned next by a call to getResultSet.
	 *
	 * @return Next result set type that will be returned.
	 * @see IQueryView
	 */
	@Override
	public IQueryView.ResultSetType getRequestedResultSetType() {
		return m_resultSetManager.getRequestedResultSetType();
	}

	/**
	 * Sets the result set type of the next call to getResultSet().
	 *
	 * @param resultSetType
	 *            desired resultset type
	 * @return actual resulset type (maybe different to intended result set type at unsupported types)
	 */
	@Override
	public IQueryView.ResultSetType setRequestedResultSetType(IQueryView.ResultSetType resultSetType) {
		return m_resultSetManager.setRequestedResultSetType(resultSetType);
	}

	/**
	 * Same method as {@link #setRequestedResultSetType(IQueryView.ResultSetType)} with an additional enforce flag.
	 *
	 * @param resultSetType
	 *            The type of the result set
	 * @param enforce
	 *            Passed on to the result set manager.
	 * @return The new requested result set type used.
	 */
	@Override
	public IQueryView.ResultSetType setRequestedResultSetType(IQueryView.ResultSetType resultSetType, boolean enforce) {
		return m_resultSetManager.setRequestedResultSetType(resultSetType, enforce);
	}

	/**
	 * Get the type of the result set that is returned by a call to getResultSet.
	 *
	 * @return Result set type of currently active result set.
	 * @see IQueryView
	 */
	@Override
	public IQueryView.ResultSetType getActiveResultSetType() {
		return m_resultSetManager.getActiveResultSetType();
	}

	/**
	 * Returns whether this query view execute local post processing.
	 *
	 * @return Whether local post processing is applied.
	 */
	@Override
	public boolean hasResultSetPostProcessing() {
		return m_resultSetManager.hasResultSetPostProcessing();
	}

	@Override
	public boolean getResultSetAsynchron() {
		return m_resultSetManager.getResultSetAsynchron();
	}

	@Override
	public boolean isAsynchronResultSetAccessInProcess() {
		return m_resultSetManager.isAsynchronResultSetAccessInProcess();
	}

	/**
	 * Whether the most recently received result set from the server is still the currently active one.
	 *
	 * @return Whether cached result set is active.
	 */
	@Override
	public boolean isResultSetLoaded() {
		return m_resultSetManager.isResultSetLoaded();
	}

	@Override
	public boolean hasInSyncResultSet() {
		return m_resultSetManager.hasInSyncResultSet();
	}

	/**
	 * Returns the maximum number of columns and rows of the result set.
	 * @return The result set size limit.
	 */
	@Override
	public int getResultSetSizeLimit() {
		return m_resultSetManager.getResultSetSizeLimit();
	}

	@Override
	public void setResultSetSizeLimit(int resultSetSizeLimit) {
		m_resultSetManager.setResultSetSizeLimit(resultSetSizeLimit);
	}

	@Override
	public int getResultSetSizeLimitMaximum() {
		return m_resultSetManager.getResultSetSizeLimitMaximum();
	}

	@Override
	public int getResultSetSizeLimitResolved() {
		return m_resultSetManager.getResultSetSizeLimitResolved();
	}

	@Override
	public int getResultSetSizeLimitDefault() {
		return m_resultSetManager.getResultSetSizeLimitDefault();
	}

	@Override
	public void synchronizeServerState() {
		synchronizeServerState(false);
	}

	@Override
	protected void synchronizeServerState(boolean isForPreparation) {
		// Conditions need to be sent at once, as more than a single condition effects the selectability of dimension members.
		if (m_conditions != null) {
			m_conditions.synchronizeProvider();
		}
		super.synchronizeServerState(isForPreparation);
	}

	/**
	 * Sync for DrillDown
	 *
	 */
	public void synchronizeServerStateForDrillDown() {
		super.synchronizeServerState();
	}

	/**
	 * Returns whether data cells are supported for this query view.
	 *
	 * @return true if yes, false if no
	 */
	@Override
	public boolean supportsDataCells() {
		// Data cells exist when there is at least one structure, or when a 0-dim cell is present.
		return (countStructures() > 0 || getDataCell() != null);
	}

	/**
	 * Retrieves the list of data cell settings for this query view.
	 *
	 * @return The list of QvDataCell objects
	 */
	@Override
	public IUnmodifiableList<QvDataCell> getDataCells() {
		initializeState();
		// The list is rebuilt on first use and after notifyStructureMemberSetupChanged has flagged
		// changed structure members; otherwise the cached list is returned.
		if (m_dataCells == null || m_dataCellSetupChanged) {
			// Get provider dataCells
			IProviderQueryView providerQueryView = getProviderObject();
			List providerDataCells = providerQueryView.getDataCells();
			int size = providerDataCells.size();

			// Prepare dataCells list to match requested size
			if (m_dataCellsProviderLookup == null) {
				m_dataCellsProviderLookup = new HashMap<>(CollectionUtils.calculateHashMapSize(size));
			}
			if (m_dataCells != null) {
				m_dataCells.clear();
			} else {
				m_dataCells = new ModifiableList<>(getApplication(), size);
			}
			// The slot count is the product of the max internal member ids of up to two
			// structures. For example, 4 and 3 give 12 slots. Without structures there is a single
			// slot, 0, for the 0-dim cell.
			int dataCellIndexSize = 1;
			if (structures != null) {
				if (structures.length >= 1) {
					dataCellIndexSize *= ((QvStructure) structures[0]).getMaxInternalMemberId();
				}
				if (structures.length >= 2) {
					dataCellIndexSize *= ((QvStructure) structures[1]).getMaxInternalMemberId();
				}
			}
			// The index array is replaced on every rebuild, while QvDataCell wrappers outlive
			// rebuilds through m_dataCellsProviderLookup.
			m_dataCellIndex = new QvDataCell[dataCellIndexSize];
			// (re-)use or create new QvDataCell (wrapper) for each providerCell
			for (int i = 0; i < size; i++) {
				IProviderQvDataCell providerCell = (IProviderQvDataCell) providerDataCells.get(i);
				// Reusing the wrapper of a provider cell seen in an earlier rebuild keeps its
				// consumer-side settings after the structure members change.
				QvDataCell dataCell = m_dataCellsProviderLookup.get(providerCell);
				if (dataCell == null) {
					dataCell = new QvDataCell(this, providerCell);
					m_dataCellsProviderLookup.put(providerCell, dataCell);
				}
				CharacteristicMember member1 = (CharacteristicMember) dataCell.getStructureMember(0);
				CharacteristicMember member2 = (CharacteristicMember) dataCell.getStructureMember(1);
				// Add to index
				int index = computeDataCellIndex(member1, member2);
				// A slot beyond the array means member ids exceed the structure's max internal id.
				// The rebuild then stops with m_dataCells only partly filled.
				if (index >= dataCellIndexSize) { // Sanity
					throw new IllegalStateException("index > dataCellIndexSize: " + index + ">" + dataCellIndexSize);
				}
				// Cells whose members do not fit the current structure count get -1 and are left
				// out of both the list and the index.
				if (index >= 0) {
					m_dataCells.add(dataCell);
					m_dataCellIndex[index] = dataCell;
				}
			}
			// Add eventListener
			m_dataCells.registerListObjectStateChangedListener(this);
		}
		// The flag is cleared on every call, also when no rebuild took place.
		m_dataCellSetupChanged = false;
		return m_dataCells;
	}

	/**
	 * Notifies QueryView that a characteristic member of one of its structures has been synced to server.
	 *
	 */
	void notifyStructureMemberSetupChanged() {
		m_dataCellSetupChanged = true;
	}

	/**
	 * Maps the members of a data cell to a slot in m_dataCellIndex. Internal member ids are taken
	 * as 1-based. The slot is (id in structures[0] - 1) + maxId(structures[0]) * (id in the other
	 * structure - 1). For example, with a max id of 4 in the first structure and members with ids
	 * 3 and 2, the slot is 2 + 4 * 1 = 6. Without structures the result is always 0, whatever
	 * members are passed. With two structures both members must be set and must come from
	 * different characteristics. With one structure only member1 may be set. Any other combination
	 * yields -1.
	 */
	private int computeDataCellIndex(CharacteristicMember member1, CharacteristicMember member2) {
		// only 0-dim can have dataCell without members set
		int index1 = 0; // index of the member of the first structure
		int index2 = 0; // index of the member of the second structure
		if (structures == null || structures.length < 1) {
			return 0; // 0-dim
		}
		if (structures.length >= 2) { // 2-dim: member 1 & 2 need to be specific
			if (member1 == null || member2 == null || member1.getCharacteristic() == member2.getCharacteristic()) {
				return -1; // 2-dim but member1/2 are unknown or home in the same characteristic
			}
		} else {
			if (member2 != null || member1 == null) {
				return -1; // 1-dim: only member 1 needs to be specific
			}
		}
		// At this point we know there are members and they home in different characteristics (if 2-dim)
		if (member1 != null) {
			if (member1.getCharacteristic() == structures[0]) {
				index1 = member1.getInternalId() - 1;
			} else {
				index2 = member1.getInternalId() - 1;
			}
		}
		if (member2 != null) {
			if (member2.getCharacteristic() == structures[0]) {
				index1 = member2.getInternalId() - 1;
			} else {
				index2 = member2.getInternalId() - 1;
			}
		}
		// When the second index is 0 the product is 0 as well, so skipping the addition gives the
		// same slot.
		if (index2 > 0) {
			index1 += (((QvStructure) structures[0]).getMaxInternalMemberId() * index2);
		}
		return index1;
	}

	/**
	 * Retrieves the default QvDataCell (0-Dim) for this query view.
	 *
	 * @return The default QvDataCell for this query view. Null if there is no default QvDataCell.
	 */
	public QvDataCell getDataCell() {
		initializeState();
		return getDataCell(null, null);
	}

	/**
	 * Retrieves the QvDataCell from the query view that has the given default member.
	 *
	 * @param defaultMember
	 *            The member for the default member characteristic (1D)
	 * @return The QvDataCell for defaultMember. Null if such a QvDataCell does not exist.
	 */
	@Override
	public IQvDataCell getDataCell(IQvStructureMember defaultMember) {
		return getDataCell(defaultMember, (IQvStructureMember) null);
	}

	/**
	 * Retrieves the QvDataCell from the query view that has the given default member to detailMember mapping.
	 * Note that detailMember does not necessarily need to be a member of the second structure of the query view.
	 *
	 * @param defaultMember
	 *            The member for the default member characteristic (1D)
	 * @param detailMember
	 *            The member for the detail characteristic (2D)
	 * @return The QvDataCell with the detail characteristic set to detailMember. Null if such a QvDataCell does not exist.
	 */
	public QvDataCell getDataCell(IQvStructureMember defaultMember, IQvStructureMember detailMember) {
		// getDataCells may rebuild m_dataCellIndex, so it must run before the index is computed
		// and read.
		getDataCells(); // make sure dataCells and index are up to date before using m_dataCellIndex
		int index = computeDataCellIndex((CharacteristicMember) defaultMember, (CharacteristicMember) detailMember);
		// The bounds check turns an unknown member combination, or one outside the current index
		// size, into null.
		if (index >= 0 && index < m_dataCellIndex.length) {
			return m_dataCellIndex[index];
		}
		return null;
	}

	/**
	 * Retrieves the QvDataCell from the query view which is equivalent to the respective providerDataCell.
	 *
	 * @param providerDataCell
	 *            The provider's view of the requested DataCell
	 * @return The QvDataCell - may be null if not available
	 */
	public IQvDataCell getDataCell(IProviderQvDataCell providerDataCell) {
		// extract provider members from dataCell
		int nStructures = countStructures();
		// The members stay null when the provider cell has no member for a structure, and the
		// lookup then fails for 1- and 2-dim views.
		IQvStructureMember member1 = null;
		IQvStructureMember member2 = null;
		IProviderStructureMember provMember = null;
		switch (nStructures) {
		// Case 2 falls through to case 1, so with two structures both members are resolved. With
		// no structures both stay null and the 0-dim cell is looked up.
		case 2:
			provMember = providerDataCell.getStructureMember(((QvStructure) structures[1]).getProviderStructure());
			member2 = (IQvStructureMember) ((QvStructure) structures[1]).getMember(provMember);
			// fall through is intended
		case 1:
			provMember = providerDataCell.getStructureMember(((QvStructure) structures[0]).getProviderStructure());
			member1 = (IQvStructureMember) ((QvStructure) structures[0]).getMember(provMember);
			break;
		default:
			break;
		}
		return getDataCell(member1, member2);

	}

	/**
	 * Retrieves the QvDataCell from the query view which has the given member mappings described in domReader.
	 *
	 * @param domReader
	 *            DomReader object with Dom loaded from xml.
	 * @return The QvDataCell with members set as defined by domReader, or null if there is none
	 */
	public QvDataCell getDataCell(IDomReader domReader) {
		// Accepts the reader either on a DataCell element, where it first searches for its Members
		// child, or directly on a Members element. It returns null when no members are given or
		// when they do not resolve to a current cell.
		QvDataCell dataCell = null;

		// This also makes m_dataCells non-null for the fallback below.
		getDataCells(); // just to be safe

		// Check that there are default members to use
		boolean dataCellChildren = false;
		// The loop stops on the first Members child, leaving the reader there for the member loop.
		if (QvDomConstants.DOM_DATA_CELL.equals(domReader.getName()) && domReader.hasChildren()) {
			domReader.firstChild(); // Should be element members
			do {
				if (SeDomConstants.DOM_MEMBERS.equals(domReader.getName())) {
					dataCellChildren = true;
					break;
				}
			} while (domReader.next());
			if (!dataCellChildren) {
				domReader.childrenCompleted();
				return dataCell; // nothing to do
			}
		}
		IQvStructureMember defaultMember = null;
		IQvStructureMember detailMember = null;
		// Inspect children
		if (SeDomConstants.DOM_MEMBERS.equals(domReader.getName()) && domReader.hasChildren()) {
			// Members whose characteristic is unknown or not a structure are ignored.
			domReader.firstChild(); // Should be element member(s)
			// Go through all members
			do {
				if (SeDomConstants.DOM_MEMBER.equals(domReader.getName())) {
					// Make sure the member is part of a result structure
					String charName = domReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_CHARACTERISTIC);
					if (charName != null) {
						IQvCharacteristic characteristic = getCharacteristic(charName);
						if (characteristic != null && characteristic instanceof IQvStructure) {
							IQvStructure structure = (IQvStructure) characteristic;
							// The first structure member found becomes the default member. Every
							// later one overwrites the detail member, so the last one wins.
							if (defaultMember == null) {
								defaultMember = structure.getMember(domReader.getAttributeString("name"));
							} else {
								detailMember = structure.getMember(domReader.getAttributeString("name"));
							}
						}
					}
				}
			} while (domReader.next());
			domReader.childrenCompleted();
			// This steps past the Members element, so the caller's sibling loop resumes after it.
			domReader.next(); // go out of members
			if (dataCellChildren) {
				domReader.childrenCompleted();
			}
			// Structure members are unordered here, because computeDataCellIndex places each
			// member by its structure.
			dataCell = getDataCell(defaultMember, detailMember); // may be null if xml is a dataCell for a now unavailable structure
		} else {
			// Without members, only a query view with no structures and exactly one cell yields a
			// match.
			if (countStructures() == 0 && m_dataCells.size() == 1) {
				return (QvDataCell) m_dataCells.get(0);
			}
		}
		return dataCell;
	}

	/**
	 * Checks whether for each member of the first structure all data cells with the members of the second structure share the same
	 * scaling factor.
	 * @param queryView
	 * @param structureMembers1
	 * @param structureMembers2
	 * @return true if the scaling factors are the same for each member of the first structure
	 */
	private static boolean checkScalingFactors(IQueryView queryView, List<IInfoObjectMember> structureMembers1, List<IInfoObjectMember> structureMembers2) {
		// An empty first list, or members without any data cell, count as consistent and give
		// true.
		int size = structureMembers1.size();
		for (int i = 0; i < size; i++) {
			IQvStructureMember member = (IQvStructureMember) structureMembers1.get(i);
			// -1 means no data cell has been seen yet for this member. The first non-null cell
			// sets the reference factor, and later null cells are skipped.
			int scaling = -1;
			int sizeJ = structureMembers2.size();
			for (int j = 0; j < sizeJ; j++) {
				IQvDataCell dataCell = queryView.getDataCell(member, (IQvStructureMember) structureMembers2.get(j));
				if (scaling == -1) {
					if (dataCell != null) {
						scaling = dataCell.getScalingFactor();
					}
				} else if (dataCell != null && scaling != dataCell.getScalingFactor()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Returns whether conditions are supported for this query view.
	 * Note: If structures of the query view changes, this method might return a differen value!
	 *
	 * @return true if yes, false if no
	 */
	@Override
	public boolean supportsConditions() {
		IProviderQueryView providerQueryView = getProviderObject();
		return (supportsDataCells() && providerQueryView instanceof IProviderQvConditionSupport);
	}

	/**
	 * Retrieves the list of conditions for this query view.
	 *
	 * @return The list of QvCondition objects
	 */
	@Override
	public QvConditionList getConditions() {
		initializeState();
		if (m_conditions == null) {
			IProviderQueryView providerQueryView = getProviderObject();
			m_conditions = new QvConditionList(this, providerQueryView);
			m_conditions.registerListObjectStateChangedListener(this);
		}
		return m_conditions;
	}

	/**
	 * Calls getConditions.
	 *
	 * @return The list of QvCondition objects
	 */
	@Override
	public QvConditionList getQvConditions() {
		getConditions();
		return m_conditions;
	}

	/**
	 * Creates a new empty (non-specific) condition with a new local name.
	 *
	 * @return QvCondition
	 */
	@Override
	public QvCondition createCondition() {
		// Local names are drawn until one is not used by an existing condition. The new condition
		// is not added to the list.
		if (!supportsConditions()) {
			throw new UnsupportedOperationException("No Condition Support!");
		}
		String name = "LocalCondition-" + getNewLocalId();
		while (getConditions().get(name) != null) {
			name = "LocalCondition-" + getNewLocalId();
		}
		return new QvCondition(this, name);
	}

	@Override
	public void addCondition(IQvCondition condition) {
		// This relies on the condition list having been created, for example by getConditions. The
		// cast requires a QvCondition.
		m_conditions.add((QvCondition) condition);
	}

	/**
	 * Returns whether Exceptions are supported for this query view.
	 * Note: If structures of the query view changes, this method might return a different value!
	 *
	 * @return true if yes, false if no
	 */
	@Override
	public boolean supportsExceptions() {
		IProviderQueryView providerQueryView = getProviderObject();
		if (providerQueryView instanceof IProviderQvConsumerCapabilityExclusion) {
			IProviderQvConsumerCapabilityExclusion prov = (IProviderQvConsumerCapabilityExclusion) providerQueryView;
			boolean providerExluded = prov.isConsumerCapabilityExcluded(ProviderQvConsumerCapabilities.EXCEPTIONS);
			if (providerExluded) {
				return false;
			}
		}
		return supportsDataCells();
	}

	/**
	 * Retrieves the list of exceptions for this query view.
	 *
	 * @return The list of QvException objects
	 */
	@Override
	public QvExceptionList getExceptions() {
		initializeState();
		if (m_exceptions == null) {
			m_exceptions = new QvExceptionList(this);
			m_exceptions.registerListObjectStateChangedListener(this);
		}
		return m_exceptions;
	}

	/**
	 * Creates a new empty (non-specific) exception with a new local name.
	 *
	 * @return QvException
	 */
	@Override
	public QvException createException() {
		// New exceptions get a local name not yet in the list and are not added to it.
		String name = "LocalException-" + getNewLocalId();
		while (getExceptions().get(name) != null) {
			name = "LocalException-" + getNewLocalId();
		}
		return new QvException(this, name);
	}

	@Override
	public void addException(IQvException exception) {
		// This relies on the exception list having been created, for example by getExceptions. The
		// cast requires a QvException.
		m_exceptions.add((QvException) exception);
	}

	/**
	 * Return the data entry enabled status.
	 *
	 * @return True if data entry is enabled for this query, false otherwise
	 */
	@Override
	public boolean isDataEntryEnabled() {
		if (!supportsDataEntry()) {
			return false;
		}
		IProviderQueryView providerQueryView = getProviderObject();
		return ((IProviderQueryViewDataEntrySupport) providerQueryView).isDataEntryEnabled();
	}

	/**
	 * Sets the data entry enabled. This method allows the enabling (or disabling) of the data entry capabilities for this query view.
	 *
	 * @param enable
	 *            True to enable data entry, or false to disable.
	 * @return The result of this operation (i.e. the current data entry enabled state after this call)
	 */
	@Override
	public boolean setDataEntryEnabled(boolean enable) {
		// Without data entry support the result is always false, whatever was requested.
		if (!supportsDataEntry()) {
			return false;
		}
		boolean oldValue = isDataEntryEnabled();
		if (enable == oldValue) {
			return oldValue;
		}
		IProviderQueryView providerQueryView = getProviderObject();
		boolean newValue = ((IProviderQueryViewDataEntrySupport) providerQueryView).setDataEntryEnabled(enable);
		// The state is read back after the provider call, since the provider may not apply the
		// requested value. An event is raised only on a real change.
		newValue = isDataEntryEnabled();
		if (oldValue != newValue) {
			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EventTypes.STATE_CHANGED);
			} else {
				raiseEvent(EventTypes.RESULT_SET_CHANGED);
			}
		}
		return newValue;
	}

	/**
	 * Return the data entry supported information for this query. Always valid.
	 *
	 * @return true if this query view supports data entry, false otherwise
	 */
	@Override
	public boolean supportsDataEntry() {
		IProviderQueryView providerQueryView = getProviderObject();
		if (providerQueryView instanceof IProviderQueryViewDataEntrySupport) {
			return ((IProviderQueryViewDataEntrySupport) providerQueryView).supportsDataEntry();
		}
		return false;
	}

	/**
	 * Returns whether the data of the query view can be refreshed.
	 *
	 * @return True if the data can be refreshed.
	 * @see #refreshData()
	 */
	@Override
	public boolean supportsDataRefresh() {
		return m_resultSetManager.supportsDataRefresh();
	}

	/**
	 * Returns whether the query view supports currency translations.
	 *
	 * @return True if query view supports currency translation, false otherwise
	 */
	@Override
	public boolean supportsCurrencyTranslation() {
		if (m_providerCurrencyTranslationSupport == null) {
			return false;
		}
		return m_providerCurrencyTranslationSupport.supportsCurrencyTranslation();
	}

	/**
	 * Method to check if currency translation settings were created.
	 *
	 * @return true if the settings were created
	 */
	public boolean hasCurrencyTranslationSettings() {
		return m_currencyTranslationSetting != null;
	}

	/**
	 * Retrieves the IQvCurrencyTranslationSetting for this query view, which contains all the currency translation settings.
	 *
	 * @return The currency translation settings
	 */
	@Override
	public IQvCurrencyTranslationSetting getCurrencyTranslationSetting() {
		// Callers must check supportsCurrencyTranslation first, since this throws otherwise.
		if (!supportsCurrencyTranslation()) {
			throw new UnsupportedOperationException();
		}
		if (m_currencyTranslationSetting == null) {
			m_currencyTranslationSetting = new QvCurrencyTranslationSetting(this, m_providerCurrencyTranslationSupport);
			m_currencyTranslationSetting.registerEventListener(STATE_CHANGED, this);
		}
		return m_currencyTranslationSetting;
	}

	/**
	 * Method for creating a clone of the current query view object.
	 *
	 * @param cloneState
	 *            Whether or not the queryState shall be taken over
	 * @param cloneVariableValues
	 *            Whether or not the variable values shall be taken over.
	 *
	 * @return clone of the queryview
	 */
	@Override
	public IQueryView createClone(boolean cloneState, boolean cloneVariableValues) {
		return createClone(cloneState, cloneVariableValues, false, null);
	}

	/**
	 * Method for creating a clone of the current query view object with a custom variable container.
	 *
	 * @param cloneState
	 *            Whether or not the queryState shall be taken over
	 * @param cloneVariableValues
	 *            Whether or not the variable values shall be taken over.
	 * @param variableContainer
	 * 			Variable container for the new query view.
	 *
	 * @return clone of the queryview
	 */
	@Override
	public IQueryView createClone(boolean cloneState, boolean cloneVariableValues, IVariableContainer variableContainer) {
		return createClone(cloneState, cloneVariableValues, true, variableContainer);
	}

	/**
	 * Method for creating a clone of the current query view.
	 *
	 * @param cloneState
	 *            Whether or not the queryState shall be taken over
	 * @param cloneVariableValues
	 *            Whether or not the variable values shall be taken over.
	 * @param useVariableContainer State if variableContainer shall be used for clone.
	 * @param variableContainer Container which is used for clone.
	 *
	 * @return clone of the queryview
	 */
	protected IQueryView createClone(boolean cloneState, boolean cloneVariableValues, boolean useVariableContainer, IVariableContainer variableContainer) {
		// The clone gets its own copy of the service description, so settings made on it do not
		// reach this query view.
		IQvServiceDescription originalQvServiceDescription = getQueryViewServiceDescription();
		IQvServiceDescription cloneQvServiceDescription = (IQvServiceDescription) ((QvServiceDescription) originalQvServiceDescription).clone();
		IDomReader currentViewXML = getQueryViewServiceDescription().getViewXmlDomReader();
		if (currentViewXML != null) {
			cloneQvServiceDescription.setViewXml(currentViewXML);
		}
		// Variables are synchronized first, so the state or variable reader taken below holds
		// current values.
		if (cloneVariableValues && hasVariables()) {
			getVariableProcessor().synchronizeStateVariables(); // make sure current variable values are captured before we clone
		}
		// Without an explicit container the clone shares the original's container. An explicit
		// container is used as given. A null container with cloneVariableValues creates nothing,
		// so the copied description keeps its setting.
		if (!useVariableContainer) {
			cloneQvServiceDescription.setVariableContainer(originalQvServiceDescription.getVariableContainer());
		} else if (variableContainer != null) {
			// A non-null container wins even when cloneVariableValues is true.
			cloneQvServiceDescription.setVariableContainer(variableContainer);
		} else if (variableContainer == null && !cloneVariableValues) {
			// no container given and variable values are not carried over: create a default container
			IVariableContainer varContainer = (IVariableContainer) IVariableContainer.SERVICE_TYPE.createService(getApplication(), this);
			cloneQvServiceDescription.setVariableContainer(varContainer);
		}
		// When neither state nor variables are carried over, the view XML's variable values are
		// ignored as well.
		if (!cloneState && !cloneVariableValues) {
			cloneQvServiceDescription.setIgnoreViewVariableValues(true);
		}
		// The result may be null, and then no state is transferred.
		IQueryView cloneQueryView = (IQueryView) cloneQvServiceDescription.createService(getApplication(), this);
		if (cloneQueryView != null) {
			IDomReader currentStateDomReader = null;
			// With cloneState, the complete state, including variables when requested, is
			// transferred through XML. A different mode is used when variable values are to be
			// left out.
			if (cloneState) {
				if (cloneVariableValues) {
					currentStateDomReader = getStateDomReader(0L);
				} else {
					currentStateDomReader = getStateDomReader(512L);
				}
				cloneQueryView.setStateByXml(currentStateDomReader);
			} else if (cloneVariableValues && hasVariables()) {
				// Without cloneState only the variable processor state is copied.
				currentStateDomReader = getVariableProcessor().getStateDomReader(0L);
				cloneQueryView.getVariableProcessor().setStateByXml(currentStateDomReader);
			}
		}
		return cloneQueryView;
	}

	public void verifyDrillOperationsAgainstCharacteristicsSettings() {
		if (m_drillOperations != null) {
			m_drillOperations.verifyAgainstCharacteristicsSettings();
		}
	}

	/**
	 * Retrieves the list of drill operations for this query view.
	 *
	 * @return The list of QvDrillOperation objects
	 */
	@SuppressWarnings("unchecked")
	@Override
	public QvDrillOperations getDrillOperations() {
		initializeState();
		if (m_drillOperations == null) {
			m_drillOperations = new QvDrillOperations(this);
			m_drillOperations.registerListObjectStateChangedListener(this);
		}
		return m_drillOperations;
	}

	/**
	 * Creates an instance of IQvDrillOperation, does not auto-register in this QueryView.
	 * @return the newly created drill operation
	 */
	@Override
	public IQvDrillOperation createDrillOperation() {
		return new QvDrillOperation(this);
	}

	@Override
	public boolean supportsDesignTimeInfo() {
		boolean support = super.supportsDesignTimeInfo();
		if (support) {
			IProviderQueryView providerQueryView = getProviderObject();
			support = providerQueryView instanceof IProviderQvDesignTimeInfoProvider;
		}
		return support;
	}

	@Override
	protected IDesignTimeInfo createDesignTimeInfo() {
		IProviderQueryView providerQueryView = getProviderObject();
		return new QvDesignTimeInfo(this, providerQueryView);
	}

	/**
	 * Retrieves a IQvDesignTimeInfo for this query view.
	 *
	 * @return The IDesignTimeInfo for this query view. Null if if does not exist.
	 */
	@Override
	public IQvDesignTimeInfo getQvDesignTimeInfo() {
		return (IQvDesignTimeInfo) super.getDesignTimeInfo();
	}

	/**
	 * Retrieves a IQvDesignTimeInfo for this query view.
	 *
	 * @return The IQvDesignTimeInfo for this query view. Null if if does not exist.
	 */
	@Override
	public IQvDesignTimeInfo getDesignTimeInfo() {
		return (IQvDesignTimeInfo) super.getDesignTimeInfo();
	}

	/**
	 * Retrieves the zero presentation setting for the query view.
	 * @return The zero presentation setting.
	 */
	@Override
	public DataCell.ZeroPresentation getZeroPresentation() {
		return m_zeroPresentation;
	}

	/**
	 * Sets the zero presentation setting for the query view.
	 * @param zeroPresentation The zero presentation setting.
	 */
	@Override
	public void setZeroPresentation(DataCell.ZeroPresentation zeroPresentation) {
		// A null value is ignored. Any real change drops the custom string.
		if (getZeroPresentation() == zeroPresentation || zeroPresentation == null) {
			return;
		}
		m_zeroPresentation = zeroPresentation;
		m_zeroPresentationCustomString = null;
		if (QvEventingSwitch.isNewEventingEnabled) {
			raiseEvent(EventTypes.STATE_CHANGED);
		} else {
			raiseEvent(EventTypes.RESULT_SET_CHANGED);
		}
	}

	/**
	 * Sets a custom string as zero presentation.
	 * @param customString The string that shall be displayed instead of the zero value (or null, not recommended).
	 */
	@Override
	public void setZeroPresentation(String customString) {
		// This is a no-op only when CUSTOM_STRING is already active with an equal string, where
		// null equals null.
		if (getZeroPresentation() == DataCell.ZeroPresentation.CUSTOM_STRING && (customString != null
				? customString.equals(m_zeroPresentationCustomString) : m_zeroPresentationCustomString == null)) {
			return;
		}

		m_zeroPresentation = DataCell.ZeroPresentation.CUSTOM_STRING;
		m_zeroPresentationCustomString = customString;
		if (QvEventingSwitch.isNewEventingEnabled) {
			raiseEvent(EventTypes.STATE_CHANGED);
		} else {
			raiseEvent(EventTypes.RESULT_SET_CHANGED);
		}
	}

	/**
	 * Returns the custom string of the zero presentation.
	 * @return The string that shall be shown instead of the zero value (if not null).
	 */
	@Override
	public String getZeroPresentationCustomString() {
		return m_zeroPresentationCustomString;
	}

	/**
	 * Retrieves the sign presentation setting for the query view.
	 *
	 * @return The sign presentation setting.
	 */
	@Override
	public SignPresentation getSignPresentation() {
		return m_signPresentation;
	}

	/**
	 * Sets the sign presentation setting for the query view.
	 *
	 * @param signPresentation
	 *            The sign presentation setting.
	 */
	@Override
	public void setSignPresentation(SignPresentation signPresentation) {
		if (getSignPresentation() == signPresentation || signPresentation == null) {
			return;
		}

		m_signPresentation = signPresentation;
		// The result set manager is told about the number format change before listeners get the
		// event.
		m_resultSetManager.notifyNumberFormatterChange();
		if (QvEventingSwitch.isNewEventingEnabled) {
			raiseEvent(EventTypes.STATE_CHANGED);
		} else {
			raiseEvent(EventTypes.RESULT_SET_CHANGED);
		}
	}

	/**
	 * Returns the string text for the given {@link ResultSet.ValueException}.
	 *
	 * @param exception
	 *            The exception reason.
	 * @return The text as it is displayed for hidden values.
	 */
	@Override
	public String getValueExceptionText(ResultSet.ValueException exception) {
		if (exception == ResultSet.ValueException.DIFF0) {
			return getApplication().getProperties().getStringValue("DISPLAY_VALUE_DIFF0");
		} else if (exception == ResultSet.ValueException.NO_AUTHORITY) {
			return getApplication().getProperties().getStringValue("DISPLAY_VALUE_NO_AUTHORIZATION");
		} else if (exception == ResultSet.ValueException.UNDEFINED) {
			return getApplication().getProperties().getStringValue("DISPLAY_VALUE_NOT_EXIST");
		} else if (exception == ResultSet.ValueException.ERROR) {
			return "ERROR";
		}
		// Value exceptions not listed above give an empty string.
		return "";
	}

	/**
	 * Retrieves the default presentation for mixed values.
	 *
	 * @return The default presentation for mixed values.
	 */
	@Override
	public String getMixedSymbol() {
		return getApplication().getProperties().getStringValue("DISPLAY_VALUE_MIXED_VALUE");
	}

	/**
	 * Returns whether one should show the number (i.e. formatted first value) or mixed symbol instead if values are mixed.
	 *
	 * @return true if one should show the number for mixed values, false if mixed symbol should be shown.
	 */
	@Override
	public boolean showNumbersForMixedValues() {
		return getApplication().getProperties().getBooleanValue("DISPLAY_MIXED_VALUES");
	}

	/**
	 * Returns the validation data writer, created on first use.
	 *
	 * @return Services object
	 */
	@Override
	public IValidationDataWriter getValidationDataWriter() {
		// Inactive validation makes the first call throw. A writer already created is returned
		// regardless.
		if (m_validationDataWriter == null) {
			if (!isDataValidationActive()) {
				throw new UnsupportedOperationException();
			}
			m_validationDataWriter = (IServiceValidationDataWriter) IServiceValidationDataWriter.SERVICE_TYPE.createService(getApplication(),
					this);
		}
		return m_validationDataWriter;
	}

	@Override
	public boolean isDataValidationActive() {
		return getApplication().isDataValidationActive();
	}

	/**
	 * Callback-Method for Events.
	 *
	 */
	@Override
	public void onEvent(IEvent raisedEvent) {

		// Events raised while initializing are dropped completely.
		if (inInitialization()) {
			return;
		}
		// In the old eventing mode every forwarded event counts as a result set change unless one
		// of the exemptions below clears this flag.
		boolean stateChanged = true;

		if (QvEventingSwitch.isNewEventingEnabled) {
			super.onEvent(raisedEvent);
		} else {
			// The result set manager hears about every result-set-type event before any other
			// handling.
			if (raisedEvent.getType().isDescendant(EventTypes.RESULT_SET_CHANGED)) {
				m_resultSetManager.notifyResultSetChangedEvent(raisedEvent);
			}

			// Exception and data cell changes are routed to the result set manager and re-raised
			// as STATE_CHANGED, not passed to the superclass.
			if (raisedEvent.getSourceObject() instanceof IQvException || raisedEvent.getSourceObject() instanceof QvExceptionList) {
				notifyExceptionChange();
			} else if (raisedEvent.getSourceObject() instanceof IQvDataCell) {
				notifyListCalculationChange();
			} else {
				super.onEvent(raisedEvent);
				if (raisedEvent.getType().isDescendant(EventTypes.RESULT_SET_CHANGED)) {
					raiseEvent(raisedEvent.getType());
				} else {
					if (raisedEvent.getType() == EventTypes.STATE_CHANGED) {
						if (raisedEvent.getSourceObject() instanceof IQvCharacteristic) {
							IQvCharacteristic characteristic = (IQvCharacteristic) raisedEvent.getSourceObject();
							IEvent rootCause = raisedEvent.getRootCause();
							// A list change on a characteristic's member access or selection
							// presentations only affects display, so it does not raise
							// RESULT_SET_CHANGED.
							if (rootCause != null && rootCause.getType() == EventTypes.LIST_CHANGED &&
							// example : rootCause is a MemberAccessPresentation in a LIST_CHANGED event
									rootCause.getSourceObject() instanceof RequestedObjects) {
								if (characteristic.getMemberAccessPresentations().equals(rootCause.getSourceObject())) {
									stateChanged = false;
								} else if (characteristic.getSelectionPresentations().equals(rootCause.getSourceObject())) {
									stateChanged = false;
								}
							}
						}
					} else if (raisedEvent.getType() == EventTypes.CUSTOM_PARAMETERS_CHANGED) {
						// custom parameter changes do not raise a result set change
						stateChanged = false;
					}
					if (stateChanged) {
						raiseEvent(EventTypes.RESULT_SET_CHANGED);
					}
				}
			}
		}
	}

	@Override
	public boolean prepareForEvent(PreparationEvent preparationEvent, IPreparationContext context) {

		boolean prepared = super.prepareForEvent(preparationEvent, context);
		if (preparationEvent == PreparationEvent.QUERY_VIEW_BEFORE_RESULT_SET) {
			IProviderQueryView providerQueryView = getProviderObject();
			if (providerQueryView instanceof IPreparationSupport) {
				IPreparationSupport prepare = (IPreparationSupport) providerQueryView;

				if (prepare.supportsPreparation()) {
					// The server state, conditions included, is synchronized before the provider
					// prepares the result set.
					synchronizeServerState(true);
					prepared = prepare.prepareForEvent(preparationEvent, context);
				}
			}
		}
		return prepared;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void notifyResultSetChanged(EventType eventType) {
		raiseEvent(eventType);
	}

	/**
	 * Propagates the change of the given exception to the result set manager.
	 *
	 */
	public void notifyExceptionChange(QvException qvException) {
		// The notify methods belong to the old eventing mode only. With new eventing enabled they
		// throw instead of acting.
		if (QvEventingSwitch.isNewEventingEnabled) {
			throw new IllegalStateException();
		}
		m_resultSetManager.notifyExceptionChange(qvException);
	}

	/**
	 * Propagates exception changes to the result set manager and raises a state change.
	 *
	 */
	private void notifyExceptionChange() {
		if (QvEventingSwitch.isNewEventingEnabled) {
			throw new IllegalStateException();
		}
		m_resultSetManager.notifyExceptionChange();
		raiseEvent(EventTypes.STATE_CHANGED);
	}

	/**
	 * Propagates list calculation changes to the result set manager and raises a state change.
	 *
	 */
	private void notifyListCalculationChange() {
		if (QvEventingSwitch.isNewEventingEnabled) {
			throw new IllegalStateException();
		}
		m_resultSetManager.notifyListCalculationChange();
		raiseEvent(EventTypes.STATE_CHANGED);
	}

	@Override
	public IFacettesManager getFacettes() {
		// With a provider lacking facette setup this stays null, and creation is attempted again
		// on each call.
		if (m_facetteManager == null) {
			IProviderQueryView providerQueryView = getProviderObject();
			if (providerQueryView instanceof IProviderQvFacetteSetup) {
				IProviderQvFacetteSetup facetteSetup = (IProviderQvFacetteSetup) providerQueryView;
				m_facetteManager = facetteSetup.createFacetteManager(this);
			}
		}
		return m_facetteManager;
	}

	@Override
	public IFacette getFacette() {
		throw new UnsupportedOperationException();
	}

	@Override
	public IPivotTableManager createPivotTableManager() {
		IPivotTableManager pivotTableManager = new PivotTableManager();
		IPivotTableSettings settings = pivotTableManager.getSettings();
		settings.setLocalization(getApplication().getLocalization());
		settings.setQueryView(this);
		settings.setCellFactory(new PivotCellFactory());
		settings.setConverterMatrixFactory(new SimpleConverterFactory(settings));
		settings.setMimeProcessor(new GenericMimeProcessor());
		return pivotTableManager;
	}

	/**
	 * Read the state from a given XML document node.
	 *
	 * @param domReader
	 *            DOM reader interface pointing to the node that needs to be read.
	 * @param defaultState
	 *            Whether the default state shall be explicitly set.
	 * @return Whether the DOM node was consumed in this call (i.e. handled correctly, false means the caller should take over handling this
	 *         DOM node)
	 */
	@Override
	protected boolean readStateFromDomNode(IDomReader domReader, boolean defaultState) {
		// The inherited handler gets the node first. Returning false tells the caller that this
		// node was not consumed.
		boolean processed = super.readStateFromDomNode(domReader, defaultState);
		if (processed) {
			return true;
		}
		String tagName = domReader.getName();
		if (tagName.equals(QvDomConstants.DOM_DRILL_DOWN_CHARACTERISTICS_SORTING)) {
			getQvCharacteristicsForDrillDownSorting();
			m_qvCharacteristicForDrillDownSorter.readStateFromDom(domReader, defaultState);
			return true;
		} else if (tagName.equals(QvDomConstants.DOM_AXES)) {
			StateDomConverterServices.readListObjectDetails(domReader, defaultState, QvDomConstants.DOM_AXIS, getAxesExt());
			return true;
		} else if (tagName.equals(QvDomConstants.DOM_DRILL_OPERATIONS)) {
			StateDomConverterServices.readOrderedListObjectDetails(domReader, defaultState, QvDomConstants.DOM_DRILL_OPERATION, getDrillOperations());
			return true;
		} else if (tagName.equals(QvDomConstants.DOM_EXCEPTIONS)) {
			StateDomConverterServices.readListObjectDetails(domReader, defaultState, QvDomConstants.DOM_EXCEPTION, getExceptions());
			return true;
		} else if (tagName.equals(QvDomConstants.DOM_VISUAL_SELECTION_STATE_FOR_RESULT_SET)) {
			if (domReader.hasChildren()) {
				domReader.firstChild();
				do {
					if (SeDomConstants.DOM_SELECTION.equals(domReader.getName())) {
						((Selection) getVisualSelectionStateForResultSet()).readStateFromDom(domReader, defaultState);
						break;
					}
				} while (domReader.next());
				domReader.childrenCompleted();
			}
			return true;
		} else if (tagName.equals(QvDomConstants.DOM_CURRENCY_TRANSLATION)) {
			if (supportsCurrencyTranslation()) {
				((IStateDomReader) getCurrencyTranslationSetting()).readStateFromDom(domReader, defaultState);
			}
			return true;
		} else if (tagName.equals(QvDomConstants.DOM_CONDITIONS)) {
			StateDomConverterServices.readListObjectDetails(domReader, defaultState, QvDomConstants.DOM_CONDITION, getConditions());
			return true;
		} else if (tagName.equals(QvDomConstants.DOM_RESULT_SET_SIZE_LIMIT)) {
			// The value is narrowed to int before it is passed on.
			setResultSetSizeLimit((int) domReader.getInt());
			return true;
		} else if (tagName.equals(QvDomConstants.DOM_DATA_CELLS)) {
			// Unknown or absent attribute values yield null, and the current setting is then kept.
			SignPresentation signPresentation = SignPresentation.get(domReader.getAttributeString(QvDomConstants.DOM_ATTRIBUTE_SIGN_PRESENTATION));
			if (signPresentation != null) {
				setSignPresentation(signPresentation);
			}
			DataCell.ZeroPresentation zeroPresentation = DataCell.ZeroPresentation.get(domReader.getAttributeString(QvDomConstants.DOM_ATTRIBUTE_ZERO_PRESENTATION));
			if (zeroPresentation != null) {
				if (zeroPresentation == DataCell.ZeroPresentation.CUSTOM_STRING) {
					// CUSTOM_STRING takes its text from a separate attribute. The string setter
					// also switches the mode to CUSTOM_STRING.
					setZeroPresentation(domReader.getAttributeString(QvDomConstants.DOM_ATTRIBUTE_ZERO_PRESENTATION_CUSTOM_STRING));
				} else {
					setZeroPresentation(zeroPresentation);
				}
			}
			if (domReader.hasChildren()) {
				domReader.firstChild(); // Should be DataCell element
				do {
					if (QvDomConstants.DOM_DATA_CELL.equals(domReader.getName()) && domReader.hasChildren()) {
						// getDataCell(IDomReader) expects the reader on the first child of the
						// DataCell element.
						domReader.firstChild(); // Should be DataCell members element
						// getDataCell needs active children
						QvDataCell dataCell = getDataCell(domReader);
						// Cells that no longer exist are skipped silently, together with their
						// saved state.
						if (dataCell != null) {
							dataCell.readStateFromDom(domReader, defaultState);
						}
						// Each DataCell with children is left again here, so the next sibling loop
						// continues at DataCell level.
						domReader.childrenCompleted();
					}
				} while (domReader.next());
				domReader.childrenCompleted(); // get out of DataCell elements
			}
			return true;
		} else if (tagName.equals(QvDomConstants.DOM_IS_INPUT_ENABLED)) {
			setDataEntryEnabled(domReader.getBoolean());
			return true;

		}
		return false;
	}

	/**
	 * Method to write the additional information. Calls {@link #writeStateIntoDom(IDomWriter, long)} with a fixed support mode.
	 *
	 * @param domWriter
	 *            DOM writer interface which writes to a DOM tree.
	 */
	@Override
	public void addSupportInformation(IDomWriter domWriter) {
		writeStateIntoDom(domWriter, 402784269L);
	}

	/**
	 * Write the internal state into a given XML DOM writer.
	 *
	 * @param domWriter
	 *            DOM writer interface which writes to a DOM tree.
	 * @param mode
	 *            Mode for writing the state (see {@link com.sap.ip.bi.base.service.xml.IStateDomWriter}).
	 */
	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		writeStateIntoDom(domWriter, mode, null);
	}

	/**
	 * Write the internal state into a given XML DOM writer.
	 *
	 * @param domWriter
	 *            DOM writer interface which writes to a DOM tree.
	 */
	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode, Map restrictions) {

		super.writeStateIntoDom(domWriter, mode, restrictions);
		// Nothing beyond the inherited state is written until initializeState has run.
		if (isStateInitialized) {
			if (supportsDataEntry()) {
				domWriter.addElement(QvDomConstants.DOM_IS_INPUT_ENABLED, isDataEntryEnabled());
			}
			domWriter.addNode(QvDomConstants.DOM_DRILL_DOWN_CHARACTERISTICS_SORTING);

			getQvCharacteristicsForDrillDownSorting();
			m_qvCharacteristicForDrillDownSorter.writeStateIntoDom(domWriter, mode);

			domWriter.nodeCompleted();

			domWriter.addNode(QvDomConstants.DOM_VISUAL_SELECTION_STATE_FOR_RESULT_SET);
			getVisualSelectionStateForResultSet();
			m_visualSelectionStateForResultSet.writeStateIntoDom(domWriter, mode);
			domWriter.nodeCompleted();

			domWriter.addNode(QvDomConstants.DOM_AXES);
			if ((mode & 0x10000L) > 0l) {
				QvAxis columnsAxis = getColumnsAxis();
				QvAxis rowsAxis = getRowsAxis();
				QvAxis freeAxis = getFreeAxis();

				// flip row and column axes
				domWriter.addNode(QvDomConstants.DOM_AXIS, rowsAxis.getName());
				// With mode bit 0x10000 the node named after the rows axis receives the columns
				// axis state, and the reverse. The written state therefore has rows and columns
				// swapped.
				columnsAxis.writeStateIntoDom(domWriter, mode, restrictions);
				domWriter.nodeCompleted();

				domWriter.addNode(QvDomConstants.DOM_AXIS, columnsAxis.getName());
				rowsAxis.writeStateIntoDom(domWriter, mode, restrictions);
				domWriter.nodeCompleted();

				domWriter.addNode(QvDomConstants.DOM_AXIS, freeAxis.getName());
				freeAxis.writeStateIntoDom(domWriter, mode, restrictions);
				domWriter.nodeCompleted();

			} else {
				QvAxis columnsAxis = getColumnsAxis();
				QvAxis rowsAxis = getRowsAxis();
				QvAxis freeAxis = getFreeAxis();

				// write rowsAxis first
				domWriter.addNode(QvDomConstants.DOM_AXIS, rowsAxis.getName());
				rowsAxis.writeStateIntoDom(domWriter, mode, restrictions);
				domWriter.nodeCompleted();

				domWriter.addNode(QvDomConstants.DOM_AXIS, columnsAxis.getName());
				columnsAxis.writeStateIntoDom(domWriter, mode, restrictions);
				domWriter.nodeCompleted();

				domWriter.addNode(QvDomConstants.DOM_AXIS, freeAxis.getName());
				freeAxis.writeStateIntoDom(domWriter, mode, restrictions);
				domWriter.nodeCompleted();

			}
			domWriter.nodeCompleted();
			domWriter.addNode(QvDomConstants.DOM_DATA_CELLS);
			domWriter.addNodeAttribute(QvDomConstants.DOM_ATTRIBUTE_SIGN_PRESENTATION, getSignPresentation().getName());
			domWriter.addNodeAttribute(QvDomConstants.DOM_ATTRIBUTE_ZERO_PRESENTATION, getZeroPresentation().getName());
			if (getZeroPresentation() == DataCell.ZeroPresentation.CUSTOM_STRING) {
				domWriter.addNodeAttribute(QvDomConstants.DOM_ATTRIBUTE_ZERO_PRESENTATION_CUSTOM_STRING, getZeroPresentationCustomString());
			}
			// write the data cells as list object details
			StateDomConverterServices.writeListObjectDetails(domWriter, mode, QvDomConstants.DOM_DATA_CELL, getDataCells());
			domWriter.nodeCompleted();
			if (supportsCurrencyTranslation()) {
				domWriter.addNode(QvDomConstants.DOM_CURRENCY_TRANSLATION);
				((IStateDomWriter) getCurrencyTranslationSetting()).writeStateIntoDom(domWriter, mode);
				domWriter.nodeCompleted();
			}
			domWriter.addElement(QvDomConstants.DOM_RESULT_SET_SIZE_LIMIT, getResultSetSizeLimit());
			domWriter.addNode(QvDomConstants.DOM_DRILL_OPERATIONS);
			StateDomConverterServices.writeListObjectDetails(domWriter, mode, QvDomConstants.DOM_DRILL_OPERATION, getDrillOperations());
			domWriter.nodeCompleted();
			domWriter.addNode(QvDomConstants.DOM_EXCEPTIONS);
			StateDomConverterServices.writeListObjectDetails(domWriter, mode, QvDomConstants.DOM_EXCEPTION, getExceptions());
			domWriter.nodeCompleted();
			domWriter.addNode(QvDomConstants.DOM_CONDITIONS);
			StateDomConverterServices.writeListObjectDetails(domWriter, mode, QvDomConstants.DOM_CONDITION, getConditions());
			domWriter.nodeCompleted();
			// write the current result set if requested by the mode
			if ((mode & 0x20000L) > 0l) {
				// This is reached only when mode bit 0x20000 is set. The result set is written
				// with bit 0x40000000 cleared from the mode.
				IResultSet currentResultSet = getResultSet();
				currentResultSet.writeStateIntoDom(domWriter, mode & ~0x40000000L);
			}
		}
	}

	@Override
	public IQvCommandFactory getQvCommandFactory() {
		return getCommandFactory();
	}

	@Override
	public IQvCommandFactory getCommandFactory() {
		return (IQvCommandFactory) super.getCommandFactory();
	}

	@Override
	protected CommandManager createCommandManager() {
		return new QvCommandManager(this);
	}

	/**
	 * Returns the provider object.
	 *
	 * @return The provider object.
	 */
	@Override
	public IProviderQueryView getProviderObject() {
		return (IProviderQueryView) providerSelector;
	}

	@Override
	public VariantContextType getDefaultVariableVariantContextType() {
		return IQueryView.VARIABLE_VARIANT_CONTEXT_TYPE;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void resetForInitializationAfterVariableSubmit() {
		// Derived objects are destroyed so that the next access rebuilds them from the provider
		// state after variable submission.
		super.resetForInitializationAfterVariableSubmit();
		m_axesList = null;
		if (m_exceptions != null) {
			m_exceptions.destroy();
			m_exceptions = null;
		}
		if (m_conditions != null) {
			m_conditions.destroy();
			m_conditions = null;
		}

		m_dataCellIndex = null;
		if (m_dataCells != null) {
			m_dataCells.destroy();
			m_dataCells = null;
		}

		if (m_drillOperations != null) {
			m_drillOperations.destroy();
			m_drillOperations = null;
		}
		// Axes and the axes list are rebuilt lazily on next access.
		m_qvAxes = new QvAxis[3];
		m_resultSetManager.notifyResultSetDestroy();

		// Sign and zero presentation fall back to their field defaults.
		m_signPresentation = SignPresentation.BEFORE_NUMBER;
		if (m_qvCharacteristicsForDrillDown != null) {
			m_qvCharacteristicsForDrillDown.destroy();
			m_qvCharacteristicsForDrillDown = null;
		}
		m_zeroPresentation = DataCell.ZeroPresentation.NORMAL;
		m_zeroPresentationCustomString = null;

		if (m_currencyTranslationSetting != null) {
			// The listener is removed before destroy, so destroying the setting raises nothing
			// here.
			m_currencyTranslationSetting.unregisterEventListener(STATE_CHANGED, this);
			m_currencyTranslationSetting.destroy();
		}
		m_currencyTranslationSetting = null;
		m_qvCharacteristicForDrillDownSorter = null;
		m_characteristicClones = null;
		m_visualSelectionStateForResultSet = null;
	}

	/**
	 * Set default settings for consumer specific parts.
	 *
	 */
	@Override
	protected void setConsumerDefaults() {
		super.setConsumerDefaults();
		getConditions();
		// Conditions are synchronized with the provider before their states are inspected.
		m_conditions.synchronizeProvider();
		int size = m_conditions.size();
		for (int i = 0; i < size; i++) {
			IQvCondition condition = (IQvCondition) m_conditions.get(i);
			// Default result set sorting is applied only to active conditions whose state is
			// INACTIVE or ACTIVE.
			if (condition.isActive() && (condition.getState() == Condition.ConditionState.INACTIVE || condition.getState() == Condition.ConditionState.ACTIVE)) {
				condition.setDefaultResultSetSorting();
			}
		}
	}

	/**
	 * Internal method.
	 *
	 * Synchronizes the force retrieve results setting of the characteristics on the rows and columns axis with the requirements of the
	 * data cells and the result set sortings.
	 *
	 * @return true if some setting was revised
	 */
	@Override
	public boolean synchronizeResultVisibilitySetting() {

		// Any cell that needs overall result tuples forces results on the first aggregatable
		// characteristic of each axis. Data cell value sorting that the provider cannot do, or
		// that has a member context, forces results on every aggregatable drill-down axis
		// characteristic.
		IUnmodifiableList<QvDataCell> currentDataCells = getDataCells();

		boolean forceOverallResults = false;
		for (int i = 0, size = currentDataCells.size(); i < size && !forceOverallResults; i++) {
			forceOverallResults = currentDataCells.get(i).requiresOverallResultTuples();
		}

		boolean forceResults = false;
		IUnmodifiableList<IQvCharacteristic> drillCharacteristics = getQvCharacteristicsForDrillDown();
		for (IQvCharacteristic characteristic1 : drillCharacteristics) {
			QvSorting sorting;
			QvCharacteristic characteristic = (QvCharacteristic) characteristic1;
			if (characteristic.isHierarchyAssigned() && characteristic.getHierarchy().isActive()) {
				sorting = characteristic.getHierarchy().getResultSetSorting();
			} else {
				sorting = characteristic.getResultSetSorting();
			}
			// An active hierarchy's sorting replaces the characteristic's own sorting for this
			// check.
			if (sorting.getType() == Sorting.Type.DATA_CELL_VALUE
					&& (!sorting.isSortingSupportedByProvider() || sorting.getSortByDataCellMemberContext().size() > 0)) {
				forceResults = true;
			}
		}

		// Only the return values of calls that set true are collected. Resets to false never make
		// the result true.
		boolean overruled = false;
		// synchronize each hierarchy on each axis
		boolean forceOverallResultsForAxis = forceOverallResults;
		QvAxisCharacteristics characteristics = getRowsAxis().getCharacteristics();

		int size = characteristics.size();
		for (int i = 0; i < size; i++) {
			QvCharacteristic characteristic = (QvCharacteristic) characteristics.get(i);
			if ((forceOverallResultsForAxis || forceResults) && characteristic.supportsAggregation()) {
				overruled |= characteristic.setForceRetrieveResults(true);
				// Overall results need just one forced characteristic per axis, so the flag is
				// dropped after the first aggregatable one.
				forceOverallResultsForAxis = false;
			} else {
				// Every characteristic not forced is reset, so stale forcing from an earlier call
				// does not remain.
				characteristic.setForceRetrieveResults(false); // reset DEFAULT setting
			}
		}

		characteristics = getColumnsAxis().getCharacteristics();
		// The columns axis restarts with the overall-results flag, independent of the rows axis.
		forceOverallResultsForAxis = forceOverallResults;
		for (int i = 0, size2 = characteristics.size(); i < size2; i++) {
			QvCharacteristic characteristic = (QvCharacteristic) characteristics.get(i);
			if ((forceOverallResultsForAxis || forceResults) && characteristic.supportsAggregation()) {
				overruled |= characteristic.setForceRetrieveResults(true);
				forceOverallResultsForAxis = false;
			} else {
				characteristic.setForceRetrieveResults(false); // reset DEFAULT setting
			}
		}

		return overruled;
	}

	/**
	 * INTERNAL METHOD. Do not use this unless you know what this is good for
	 *
	 */
	@Override
	public ISelection getVisualSelectionStateForResultSet() {
		// On first creation each drill-down characteristic's own selection state is created as
		// well, and this query view then listens for changes to the selection.
		if (m_visualSelectionStateForResultSet == null) {
			m_visualSelectionStateForResultSet = createSelection();
			for (IQvCharacteristic characteristic : getQvCharacteristicsForDrillDown()) {
				characteristic.getVisualSelectionStateForResultSet();
			}
			m_visualSelectionStateForResultSet.registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return m_visualSelectionStateForResultSet;
	}
}
