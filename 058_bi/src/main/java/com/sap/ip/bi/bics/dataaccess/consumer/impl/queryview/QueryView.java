/*
 * Wraps a provider query view and exposes its axes, structures, characteristics, data cells,
 * exceptions, conditions, drill operations, currency translation and result set access to
 * consumers. Most of these parts are built lazily: a getter calls initializeState, creates the
 * part once from the provider object, caches it in a field and often registers this object as its
 * listener. Events from those parts arrive in onEvent, which either hands them to the superclass
 * or, under the old eventing mode, turns them into result-set notifications and re-raised events.
 * Result-set work is delegated to the manager created in setupService, so that method must run
 * before any result-set call. resetForInitializationAfterVariableSubmit drops the cached parts so
 * they are rebuilt against the new provider state.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.base.impl.ObjectSorter;
import com.sap.ip.bi.base.application.preparation.IPreparationContext;
import com.sap.ip.bi.base.application.preparation.IPreparationSupport;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.base.application.service.base.IServiceValidationDataWriter;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IRequestedObjectsBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.command.QvCommandManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.IQvConditionInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.QvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.QvConditionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.currencytranslation.QvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvExceptionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.QvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.QvDrillOperations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsResultSetManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.RsResultSetManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.CharacteristicList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ICharacteristicBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ICharacteristicListBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ICharacteristicMemberBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command.CommandManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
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
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IPivotTableManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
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
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQueryViewCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQueryViewBackendValueLockingSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQueryViewDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConditionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConsumerCapabilityExclusion;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDesignTimeInfoProvider;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvFacetteSetup;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvResultSetAxesExtentSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.ProviderQvConsumerCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorDrillOperationChangeSupport;
import com.sap.ip.bi.util.CollectionUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Extends the generic selection object, so characteristics and structures are held by the
 * superclass; this class adds the query-view parts and keeps its derived lists in step with
 * characteristic changes.
 */
public class QueryView extends SelectionObject implements IQueryViewInternal {
	/**
	 * Subset of the characteristics whose supportsDrillDown is true, built on first request and
	 * kept locked; add and remove briefly unlock it to change its contents.
	 */
	private ICharacteristicListBase<IQvCharacteristicInternal> qvCharacteristicsForDrillDown;
	/**
	 * One sorter shared by the drill-down list and the free axis characteristic list, so both
	 * follow the same order.
	 */
	private ObjectSorter qvCharacteristicForDrillDownSorter;
	/**
	 * Slots hold the free axis at 0, the columns axis at 1 and the rows axis at 2; each slot is
	 * filled on first access and the whole array is replaced on reset.
	 */
	private IQvAxisInternal qvAxes[] = new IQvAxisInternal[3];
	/**
	 * Locked list over the three axes in the order free, columns, rows.
	 */
	private IModifiableListBase<IQvAxisInternal> axesList;
	/**
	 * Data cells that have a valid slot in dataCellIndex, rebuilt whenever the structure member
	 * setup changes.
	 */
	private IModifiableListBase<QvDataCell> dataCells;
	/**
	 * Maps each provider cell to its wrapper so a rebuild reuses the same QvDataCell object for
	 * the same provider cell instead of creating a new one.
	 */
	private Map<IProviderQvDataCell, QvDataCell> dataCellsProviderLookup;
	/**
	 * Flat lookup table addressed by computeDataCellIndex; empty slots stay null and make
	 * getDataCell return null.
	 */
	private QvDataCell[] dataCellIndex;
	private QvExceptionList exceptions;
	private QvConditionList conditions;
	private DataCell.ZeroPresentation zeroPresentation = DataCell.ZeroPresentation.NORMAL;
	private String zeroPresentationCustomString;
	private SignPresentation signPresentation = SignPresentation.BEFORE_NUMBER;
	private QvDrillOperations drillOperations;
	private IProviderQvCurrencyTranslationSupport providerCurrencyTranslationSupport;
	private QvCurrencyTranslationSetting currencyTranslationSetting;
	/**
	 * Set by notifyStructureMemberSetupChanged and cleared by getDataCells, which rebuilds the
	 * cells while it is set.
	 */
	private boolean dataCellSetupChanged;
	/**
	 * Selection state built from createSelection and filled by each drill-down characteristic on
	 * first access.
	 */
	private ISelection visualSelectionStateForResultSet;
	/**
	 * Locked list of characteristics whose isClone is true, kept in step by add and remove.
	 */
	private IModifiableListBase<IQvCharacteristic> characteristicClones;
	/**
	 * Service obtained from the application on first use and released back to it in destroy.
	 */
	private IServiceValidationDataWriter validationDataWriter;
	/**
	 * Created by the provider only when it implements the facette setup interface, so it can stay
	 * null.
	 */
	private IFacettesManagerBase facetteManager;
	/**
	 * Every result-set method of this class forwards here without a null check, so those calls
	 * fail with a NullPointerException before setupService or after destroy.
	 */
	private IRsResultSetManagerBase resultSetManager;

	@Override
	public void setupService(IServiceDescription serviceDescription, IServiceManagement serviceManagement,
			IApplicationBase application, IServiceResourceDescription systemDescription) {
		// The superclass is set up first so the service description and application are in place
		// when the manager is built from this object.
		super.setupService(serviceDescription, serviceManagement, application, systemDescription);
		resultSetManager = new RsResultSetManager(this);
	}

	@Override
	protected ISelectorServiceDescriptionGeneric<? extends IQueryView> getInternalServiceDescription() {
		return (ISelectorServiceDescriptionGeneric<? extends IQueryView>) getServiceDescription();
	}

	private IQvServiceDescription getQueryViewServiceDescription() {
		return (IQvServiceDescription) getServiceDescription();
	}

	@Override
	public void initializeState() {
		// The getters called below call initializeState again; once the inherited flag is set,
		// those nested calls return here at once instead of repeating the setup.
		if (isStateInitialized) {
			return;
		}
		// After the inherited setup, the three axes are built, the drill-down sorter is attached
		// (which also builds the drill-down list), and each drill-down characteristic's visual
		// selection state is created now rather than on first result-set access.
		super.initializeState();

		// Setup axesList
		getAxesExt();

		// check for qvCharacteristicsForDrillDown
		getQvCharacteristicsForDrillDownSorting();

		// fill selection state for result set
		IUnmodifiableList<IQvCharacteristic> drillChars = getQvCharacteristicsForDrillDown();
		// The returned selection states are discarded; the calls are made only for their side
		// effect of creating the state.
		for (IQvCharacteristic char0 : drillChars) {
			char0.getVisualSelectionStateForResultSet();
		}
	}

	@Override
	public void destroy() {
		// A null application is treated as the destroyed marker, so a second call throws
		// IllegalStateException.
		if (((IQueryViewInternal) this).getApplication() == null) {
			throw new IllegalStateException("QueryView is already destroyed");
		}

		// Only references are dropped for these lists; the result set manager and facette manager
		// below are destroyed explicitly.
		qvCharacteristicsForDrillDown = null;
		visualSelectionStateForResultSet = null;
		characteristicClones = null;

		// Released with this object as owner while the application is still reachable, which is
		// why super.destroy runs last.
		if (validationDataWriter != null) {
			((IQueryViewInternal) this).getApplication().releaseService(validationDataWriter, this);
		}
		if (resultSetManager != null) {
			resultSetManager.destroy();
		}
		// Nulled even when it was already null, so later result-set calls fail rather than reach a
		// destroyed manager.
		resultSetManager = null;
		if (facetteManager != null) {
			facetteManager.destroy();
			facetteManager = null;
		}
		super.destroy();
	}

	/**
	 * Factory hook used by all three axis getters; a subclass can override it to supply another
	 * axis implementation.
	 */
	protected IQvAxisInternal createQvAxis(IProviderQvAxis providerQvAxis) {
		return QvAxis.createAxis(this, providerQvAxis);
	}

	@Deprecated
	public IUnmodifiableList getAxes() {
		return getAxesExt();
	}

	public IUnmodifiableList<? extends IQvAxis> getAxesExt() {
		initializeState();
		// Built once; the axis getters create any missing axis, and the list is locked only after
		// the three adds so callers cannot change it.
		if (axesList == null) {
			axesList = ModifiableList.createModifiableList(getSessionAnchor(), 3);
			axesList.add(getFreeAxis());
			axesList.add(getColumnsAxis());
			axesList.add(getRowsAxis());
			axesList.setLocked(true);
		}
		return axesList;
	}

	@Override
	public IQvAxis getAxis(Axis axis) {
		initializeState();
		IQvAxis qvAxis = null;
		if (axis == Axis.FREE) {
			qvAxis = getFreeAxis();
		} else if (axis == Axis.COLUMNS) {
			qvAxis = getColumnsAxis();
		} else if (axis == Axis.ROWS) {
			qvAxis = getRowsAxis();
		}
		return qvAxis;
	}

	@Override
	public IQvAxisInternal getColumnsAxis() {
		initializeState();

		// The columns axis is created from the provider's columns axis on first use, and this
		// object listens for its STATE_CHANGED events so axis changes reach onEvent.
		if (qvAxes[1] == null) {
			IProviderQueryView providerQueryView = getProviderObject();
			qvAxes[1] = createQvAxis(providerQueryView.getAxis(Axis.COLUMNS));
			// todo: support both eventing
			qvAxes[1].registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return qvAxes[1];
	}

	@Override
	public IQvAxisInternal getRowsAxis() {
		initializeState();

		// Same lazy creation and listener registration as the columns axis, using slot 2 and the
		// provider's rows axis.
		if (qvAxes[2] == null) {
			IProviderQueryView providerQueryView = getProviderObject();
			qvAxes[2] = createQvAxis(providerQueryView.getAxis(Axis.ROWS));
			// todo: support both eventing
			qvAxes[2].registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return qvAxes[2];
	}

	@Override
	public IQvAxisInternal getFreeAxis() {
		initializeState();
		// Same lazy creation and listener registration as the other axes, using slot 0 and the
		// provider's free axis.
		if (qvAxes[0] == null) {
			IProviderQueryView providerQueryView = getProviderObject();
			IQvAxisInternal qvAxis = createQvAxis(providerQueryView.getAxis(Axis.FREE));
			qvAxes[0] = qvAxis;
			// todo: support both eventing
			qvAxes[0].registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return qvAxes[0];
	}

	/**
	 * Forwards to the static variant with this view, after making sure the state is initialized.
	 */
	@Override
	public IQvAxis getFormatAxis() {
		initializeState();
		IQvAxis axis = getFormatAxis(this);
		return axis;
	}

	/**
	 * Act as if we have this method in public interface
	 */
	static public IQvAxis getFormatAxis(IQueryView queryView) {
		// Chooses the axis that carries number formatting from the axes of the first two
		// structures. With no structures it returns columns; with one structure on rows it returns
		// rows, and with one on the free axis it returns columns. With two structures, both on
		// rows gives rows, and a first structure on the free axis with the second on rows gives
		// rows. Two structures on different format axes fall through to the scaling-factor test,
		// which can yield null, so callers must handle a null result.
		if (queryView.countStructures() == 0) {
			return queryView.getColumnsAxis();
		} else if (queryView.countStructures() == 1) {
			IQvAxis axis = queryView.getStructure(0).getAxis();
			if (axis.getAxisName() == Axis.ROWS || axis.getAxisName() == Axis.COLUMNS) {
				return axis;
			}
			return queryView.getColumnsAxis();
		} else {
			IQvStructure s0 = queryView.getStructure(0);
			IQvStructure s1 = queryView.getStructure(1);
			IQvAxis axis1 = s0.getAxis();
			IQvAxis axis2 = s1.getAxis();

			// first priority: if both are assigned same axis,
			// we return that axis if valid
			if (axis1 == axis2) {
				if (axis1.getAxisName() == Axis.ROWS || axis1.getAxisName() == Axis.COLUMNS) {
					return axis1;
				}
				return queryView.getColumnsAxis();
			}

			// second priority: axes without any characteristic
			if (axis1.getAxisName() != Axis.ROWS && axis1.getAxisName() != Axis.COLUMNS) {
				// The first structure is not on rows or columns here, so the second structure's
				// axis is used if it is a format axis, otherwise columns.
				if (axis2.getAxisName() != Axis.ROWS && axis2.getAxisName() != Axis.COLUMNS) {
					return queryView.getColumnsAxis();
				} else {
					return axis2;
				}
			}

			// third priority: if one of the two axes is not ok, return the other one
			if (axis2 == null || (axis2.getAxisName() != Axis.ROWS && axis2.getAxisName() != Axis.COLUMNS)) {
				// Also covers a second structure without an axis; the first axis is already known
				// to be rows or columns at this point.
				return axis1;
			}

			// Note we already know here that axis1 and axis2 are valid format axes,
			// we do not have to check for validity in the following branches.

			List<IInfoObjectMember> members1 = s0.getMembers(s0.getSelectionState());
			// Members are taken from each structure's current selection state, so deselected
			// members take no part in the scaling test.
			List<IInfoObjectMember> members2 = s1.getMembers(s1.getSelectionState());

			// Each direction is tested separately: the first result is true when every member of
			// structure 0 has a single scaling factor across all members of structure 1, and the
			// second is the same test the other way round.
			boolean structure1Projection = checkScalingFactors(queryView, members1, members2);
			boolean structure2Projection = checkScalingFactors(queryView, members2, members1);
			if (!structure1Projection && !structure2Projection) {
				// Neither structure gives uniform scaling per member, so no axis is suitable and
				// null is returned.
				return null;
			} else if (structure1Projection && structure2Projection) {
				// If both are ok, then first check which one contains key figures
				// The one with KeyFigures has priority
				if (s0.containsKeyfigures()) {
					return axis1;
				} else if (s1.containsKeyfigures()) {
					return axis2;
				}
				// Default, if none has key figures and both are ok,
				// we choose the columns axis
				else {
					return queryView.getColumnsAxis();
				}
			} else if (structure1Projection) {
				// If one is unacceptable ==> no need to check is it valid or not, we know here it is valid
				return axis1;
			} else {
				return axis2;
			}
		}
	}

	/**
	 * Logically swaps axes, rows become columns and vice versa.
	 */
	public void swapAxes() {
		// Both axes are written to separate DOM writers before either is parsed, so the second
		// parse reads the original rows state and not the columns state that was just written into
		// rows.
		final IDomWriter rowsWriter = DomReaderWriterFactory.createDomWriter("AXIS");
		((IStateDomWriter) getRowsAxis()).writeStateIntoDom(rowsWriter, 0L);

		final IDomWriter columnsWriter = DomReaderWriterFactory.createDomWriter("AXIS");
		((IStateDomWriter) getColumnsAxis()).writeStateIntoDom(columnsWriter, 0L);

		IStateDomParser parser = IStateDomParser.FACTORY
				.instantiateObject(this.getSessionAnchor());
		// Rows receives the saved columns state and columns receives the saved rows state; the
		// free axis is not touched.
		parser.parseQvAxis(getRowsAxis(), columnsWriter.getReader(), false);
		parser.parseQvAxis(getColumnsAxis(), rowsWriter.getReader(), false);

		// Only changeable exceptions have their alert-level axis flipped; any other target value
		// is left as it is.
		for (final Iterator<QvException> it = getExceptions().iterator(); it.hasNext();) {
			final IQvException exception = it.next();
			if (exception.isChangeable()) {
				com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AxisToApplyAlertLevels targetAxis = exception
						.getAxisToApplyAlertLevels();
				if (targetAxis == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AxisToApplyAlertLevels.ROWS) {
					exception.setAxisToApplyAlertLevels(
							com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AxisToApplyAlertLevels.COLUMNS);
				} else if (targetAxis == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AxisToApplyAlertLevels.COLUMNS) {
					exception.setAxisToApplyAlertLevels(
							com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AxisToApplyAlertLevels.ROWS);
				}
			}
		}

		// Changeable conditions have their drill context flipped between details on rows and
		// details on columns; other contexts stay unchanged.
		for (final Iterator<IQvConditionInternal> it = getConditions().iterator(); it.hasNext();) {
			final IQvCondition condition = it.next();
			if (condition.isChangeable()) {
				Condition.DrillContext drillContext = condition.getDrillContext();
				if (drillContext == Condition.DrillContext.DETAILS_ON_ROWS) {
					condition.setDrillContext(Condition.DrillContext.DETAILS_ON_COLUMNS);
				} else if (drillContext == Condition.DrillContext.DETAILS_ON_COLUMNS) {
					condition.setDrillContext(Condition.DrillContext.DETAILS_ON_ROWS);
				}
			}
		}

		// Data cells are flipped without a changeability check; only the rows and columns
		// calculation directions are exchanged.
		for (final Iterator<QvDataCell> it = getDataCells().unmodifiableIterator(); it.hasNext();) {
			final IQvDataCell dataCell = it.next();
			DataCell.CalculationDirection direction = dataCell.getDetailCalculationDirection();
			if (direction == DataCell.CalculationDirection.ROWS_AXIS) {
				dataCell.setDetailCalculationDirection(DataCell.CalculationDirection.COLUMNS_AXIS);
			} else if (direction == DataCell.CalculationDirection.COLUMNS_AXIS) {
				dataCell.setDetailCalculationDirection(DataCell.CalculationDirection.ROWS_AXIS);
			}
		}
	}

	@Deprecated
	public IQvStructure getQvStructure(int i) {
		return (IQvStructure) super.getStructure(i);
	}

	@Override
	public IQvStructureInternal getStructure(int i) {
		return (IQvStructureInternal) super.getStructure(i);
	}

	@Override
	protected ICharacteristicBase createCharacteristic(IProviderCharacteristic providerCharacteristic) {
		// Provider structures become QvStructure objects and are registered through addStructure
		// before being returned; every other provider characteristic is cast to the query-view
		// type, which throws ClassCastException if it is not one.
		if (providerCharacteristic instanceof IProviderQvStructure) {
			IQvStructureInternal structure = new QvStructure(this, (IProviderQvStructure) providerCharacteristic);
			addStructure(structure);
			return structure;
		}
		return new QvCharacteristic(this, (IProviderQvCharacteristic) providerCharacteristic);
	}

	@Deprecated
	public IQvCharacteristic getQvCharacteristic(String name) {
		return (IQvCharacteristic) super.getCharacteristic(name);
	}

	@Override
	public IQvCharacteristicInternal getCharacteristic(String name) {
		IQvCharacteristicInternal retValue = (IQvCharacteristicInternal) super.getCharacteristic(name);
		return retValue;
	}

	@Override
	public IQvCharacteristicInternal getCharacteristicBase(String name) {
		IQvCharacteristicInternal retValue = (IQvCharacteristicInternal) super.getCharacteristicBase(name);
		return retValue;
	}

	public IUnmodifiableList getQvCharacteristics() {
		return getCharacteristics();
	}

	@Override
	public IUnmodifiableList<IQvCharacteristicInternal> getCharacteristicsExt() {
		return (IUnmodifiableList<IQvCharacteristicInternal>) super.getCharacteristicsExt();
	}

	public IUnmodifiableList<IQvCharacteristic> getCloneQvCharacteristics() {
		// Created empty and locked on first request, so callers see an empty list before any clone
		// is added.
		if (characteristicClones == null) {
			characteristicClones = ModifiableList.createModifiableList(getSessionAnchor());
			characteristicClones.setLocked(true);
		}
		return characteristicClones;
	}

	/**
	 * After the inherited add, the three derived collections are updated: the drill-down list, the
	 * characteristic's visual selection state and the clone list. Each locked list is unlocked
	 * only around its single add.
	 */
	@Override
	public void addCharacteristic(ICharacteristic characteristic) {
		super.addCharacteristic(characteristic);
		IQvCharacteristicInternal qvCharacteristic = (IQvCharacteristicInternal) characteristic;
		if (qvCharacteristic.supportsDrillDown()) {
			// Called for its side effect of building the drill-down list when the field is still
			// null.
			getQvCharacteristicsForDrillDown();
			qvCharacteristicsForDrillDown.setLocked(false);
			qvCharacteristicsForDrillDown.add(qvCharacteristic);
			qvCharacteristicsForDrillDown.setLocked(true);
		}
		if (qvCharacteristic.supportsSelectionState()) {
			// Creates the characteristic's visual selection state now so it exists before the
			// result set is read.
			qvCharacteristic.getVisualSelectionStateForResultSet();
		}

		if (qvCharacteristic.isClone()) {
			getCloneQvCharacteristics();
			characteristicClones.setLocked(false);
			characteristicClones.add(qvCharacteristic);
			characteristicClones.setLocked(true);
		}
	}

	/**
	 * Package-level entry points for clone characteristics that reuse the same bookkeeping as the
	 * public add and remove.
	 */
	void addCloneCharacteristic(IQvCharacteristic characteristic) {
		addCharacteristic(characteristic);
	}

	void removeCloneCharacteristic(IQvCharacteristic characteristic) {
		removeCharacteristic(characteristic);
	}

	@Override
	public IUnmodifiableList<? extends IQvCharacteristic> getSelectableCharacteristicsExt() {
		return (IUnmodifiableList<? extends IQvCharacteristic>) (IUnmodifiableList<?>) super.getSelectableCharacteristicsExt();
	}

	public IObjectSorting getQvCharacteristicsForDrillDownSorting() {
		// Created once; building it also builds the drill-down list, and setting it on the free
		// axis list makes free-axis ordering follow the drill-down ordering.
		if (qvCharacteristicForDrillDownSorter == null) {
			qvCharacteristicForDrillDownSorter = new ObjectSorter(getSessionAnchor(),
					getQvCharacteristicsForDrillDown());
			qvCharacteristicsForDrillDown.setObjectSorter(qvCharacteristicForDrillDownSorter);
			getFreeAxis().getCharacteristics().setObjectSorter(qvCharacteristicForDrillDownSorter);

			// Sorting changes reach onEvent as STATE_CHANGED events.
			qvCharacteristicForDrillDownSorter.registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return qvCharacteristicForDrillDownSorter;
	}

	public IUnmodifiableList<IQvCharacteristic> getQvCharacteristicsForDrillDown() {
		IUnmodifiableList<?> list = getCharacteristicsForDrillDown();
		return (IUnmodifiableList<IQvCharacteristic>) list;
	}

	public IUnmodifiableList<IQvCharacteristicInternal> getCharacteristicsForDrillDown() {
		initializeState();

		// Filled once from all characteristics with supportsDrillDown true; afterwards
		// addCharacteristic and removeCharacteristic keep it current instead of rebuilding it.
		if (qvCharacteristicsForDrillDown == null) {
			// Capacity is the total characteristic count, the largest size the filtered list can
			// reach.
			qvCharacteristicsForDrillDown = CharacteristicList.createCharacteristicList(this, getCharacteristics()
					.size());
			IUnmodifiableList<IQvCharacteristicInternal> characteristics = getCharacteristicsExt();
			final int size = characteristics.size();
			for (int i = 0; i < size; i++) {
				IQvCharacteristicInternal qvCharacteristic = characteristics.get(i);
				if (qvCharacteristic.supportsDrillDown()) {
					qvCharacteristicsForDrillDown.add(qvCharacteristic);
				}
			}
		}
		return qvCharacteristicsForDrillDown;
	}

	/**
	 * Derived collections are cleaned first and the inherited removal runs last.
	 */
	@Override
	public void removeCharacteristic(ICharacteristic characteristic) {
		IQvCharacteristic qvCharacteristic = (IQvCharacteristic) characteristic;
		if (qvCharacteristic.supportsDrillDown()) {
			getQvCharacteristicsForDrillDown();
			qvCharacteristicsForDrillDown.setLocked(false);
			qvCharacteristicsForDrillDown.remove(qvCharacteristic);
			qvCharacteristicsForDrillDown.setLocked(true);
		}
		if (qvCharacteristic.supportsSelectionState()) {
			// Removes the component whose info object is this exact characteristic instance,
			// compared by identity.
			IModifiableList<IComponentList> components = getVisualSelectionStateForResultSet().getCartesianProduct()
					.getComponents();
			final int size = components.size();
			for (int i = 0; i < size; i++) {
				if (components.get(i).getInfoObject() == characteristic) {
					// The loop stops after the first match, so the size captured before removal is
					// never used past the shortened list.
					components.remove(i);
					break;
				}
			}
		}

		if (qvCharacteristic.isClone()) {
			getCloneQvCharacteristics();
			characteristicClones.setLocked(false);
			characteristicClones.remove(qvCharacteristic);
			characteristicClones.setLocked(true);
		}
		super.removeCharacteristic(characteristic);
	}

	/**
	 * Exchanges the positions of two characteristics that sit on different axes, for example the
	 * characteristic at index 1 on rows and the one at index 0 on columns end up at columns index
	 * 0 and rows index 1. Nothing happens when either argument is null or both share an axis.
	 */
	public void swapCharacteristics(IQvCharacteristic firstCharacteristic, IQvCharacteristic secondCharacteristic) {

		// Events of the rows and columns characteristic lists are suppressed so the four list
		// edits raise no intermediate events; a single event is raised after the swap.
		if (firstCharacteristic != null && secondCharacteristic != null) {
			getRowsAxis().getCharacteristics().setRaiseEvents(false);
			getColumnsAxis().getCharacteristics().setRaiseEvents(false);
			IQvAxis firstAxis = firstCharacteristic.getAxis();
			IQvAxis secondAxis = secondCharacteristic.getAxis();
			// The same-axis case must turn events back on before returning, or both lists would
			// stay silent.
			if (firstAxis == secondAxis) {
				getRowsAxis().getCharacteristics().setRaiseEvents(true);
				getColumnsAxis().getCharacteristics().setRaiseEvents(true);
				return;
			}
			// Indexes are read before any removal, because removing from the list would shift
			// them.
			int firstIndex = firstCharacteristic.getIndex();
			int secondIndex = secondCharacteristic.getIndex();
			firstAxis.getCharacteristics().remove(firstCharacteristic);
			secondAxis.getCharacteristics().remove(secondCharacteristic);
			firstAxis.getCharacteristics().add(firstIndex, secondCharacteristic);
			secondAxis.getCharacteristics().add(secondIndex, firstCharacteristic);
			getRowsAxis().getCharacteristics().setRaiseEvents(true);
			getColumnsAxis().getCharacteristics().setRaiseEvents(true);

			// The global eventing switch picks the event type: STATE_CHANGED under the new mode,
			// RESULT_SET_CHANGED under the old one; the setters below follow the same pattern.
			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EventTypes.STATE_CHANGED);
			} else {
				raiseEvent(EventTypes.RESULT_SET_CHANGED);
			}
		}
	}

	@Override
	public IRsResultSetManagerBase getResultSetManager() {
		return resultSetManager;
	}

	/**
	 * The four range arguments are not used; the default result set type is requested just as
	 * getResultSet() does.
	 */
	public IResultSet getResultSet(int columnFrom, int rowFrom, int columnTo, int rowTo) {
		return resultSetManager.getResultSet(IQueryView.ResultSetType.DEFAULT);
	}

	@Override
	public IResultSet getResultSet() {
		return resultSetManager.getResultSet(IQueryView.ResultSetType.DEFAULT);
	}

	/**
	 * This and the following result-set methods forward directly to the manager created in
	 * setupService.
	 */
	public void refreshData() {
		resultSetManager.refreshData();
	}

	public IResultSet getResultSet(IQueryView.ResultSetType proposedType) {
		return resultSetManager.getResultSet(proposedType);
	}

	public IResultSet getResultSet(final IQueryView.ResultSetType type, boolean enforce) {
		return resultSetManager.getResultSet(type, enforce);
	}

	public IQueryView.ResultSetType getRequestedResultSetType() {
		return resultSetManager.getRequestedResultSetType();
	}

	public IQueryView.ResultSetType setRequestedResultSetType(
			IQueryView.ResultSetType resultSetType) {
		return resultSetManager.setRequestedResultSetType(resultSetType);
	}

	public IQueryView.ResultSetType setRequestedResultSetType(
			IQueryView.ResultSetType resultSetType, boolean enforce) {
		return resultSetManager.setRequestedResultSetType(resultSetType, enforce);
	}

	public IQueryView.ResultSetType getActiveResultSetType() {
		return resultSetManager.getActiveResultSetType();
	}

	public boolean hasResultSetPostProcessing() {
		return resultSetManager.hasResultSetPostProcessing();
	}

	public boolean getResultSetAsynchron() {
		return resultSetManager.getResultSetAsynchron();
	}

	public boolean isAsynchronResultSetAccessInProcess() {
		return resultSetManager.isAsynchronResultSetAccessInProcess();
	}

	public boolean isResultSetLoaded() {
		return resultSetManager.isResultSetLoaded();
	}

	public boolean hasInSyncResultSet() {
		return resultSetManager.hasInSyncResultSet();
	}

	/**
	 * Support depends only on whether the provider selector implements the optional axes-extent
	 * interface.
	 */
	public boolean supportsResultSetAxisExtent() {
		return providerSelector instanceof IProviderQvResultSetAxesExtentSupport;
	}

	public Map<Axis, Integer> getResultSetAxesExtent() {
		// Callers should check supportsResultSetAxisExtent first, because an unsupported provider
		// makes this throw.
		if (!supportsResultSetAxisExtent()) {
			throw new UnsupportedOperationException("No result set axes extent support!");
		}

		return (((IProviderQvResultSetAxesExtentSupport) providerSelector).getAxesExtent(this));
	}

	public int getResultSetSizeLimit() {
		return resultSetManager.getResultSetSizeLimit();
	}

	public void setResultSetSizeLimit(int limit) {
		resultSetManager.setResultSetSizeLimit(limit);
	}

	public int getResultSetSizeLimitMaximum() {
		return resultSetManager.getResultSetSizeLimitMaximum();
	}

	public int getResultSetSizeLimitResolved() {
		return resultSetManager.getResultSetSizeLimitResolved();
	}

	public int getResultSetSizeLimitDefault() {
		return resultSetManager.getResultSetSizeLimitDefault();
	}

	@Override
	public void synchronizeServerState() {
		synchronizeServerState(false);
	}

	@Override
	protected void synchronizeServerState(boolean preparationMode) {
		// Local condition changes are pushed to the provider before the inherited synchronisation,
		// but only when the condition list has already been created.
		if (conditions != null) {
			conditions.synchronizeProvider();
		}
		super.synchronizeServerState(preparationMode);
	}

	/**
	 * Calls the inherited no-argument synchronisation directly, bypassing this class's no-argument
	 * override.
	 */
	public void synchronizeServerStateForDrillDown() {
		super.synchronizeServerState();
	}

	/**
	 * With no structures, getDataCell() looks at slot 0 of the index, so this is true only when
	 * the provider has a cell without structure members.
	 */
	public boolean supportsDataCells() {
		return countStructures() > 0 || getDataCell() != null;
	}

	/**
	 * The cell list is rebuilt while it is missing or the setup flag is set; otherwise the cached
	 * list is returned.
	 */
	public IUnmodifiableList<QvDataCell> getDataCells() {
		initializeState();
		if (dataCells == null || dataCellSetupChanged) {
			IProviderQueryView providerQueryView = getProviderObject();
			List providerDataCells = providerQueryView.getDataCells();
			final int size = providerDataCells.size();

			// The lookup map is created once and kept across rebuilds, so wrappers survive a
			// rebuild.
			if (dataCellsProviderLookup == null) {
				dataCellsProviderLookup = new HashMap<IProviderQvDataCell, QvDataCell>(
						CollectionUtils.calculateHashMapSize(size));
			}

			// An existing list is cleared and refilled, so references held by callers see the new
			// contents.
			if (dataCells != null) {
				dataCells.clear();
			} else {
				dataCells = ModifiableList.createModifiableList(getSessionAnchor(), size);
			}

			// The index size is the product of the largest internal member ids of the first two
			// structures, or 1 with none; for example maximum ids of 4 and 3 give 12 slots.
			int dataCellIndexSize = 1;
			if (structures != null) {
				if (structures.length >= 1) {
					dataCellIndexSize *= ((IQvStructureInternal) structures[0]).getMaxInternalMemberId();
				}
				if (structures.length >= 2) {
					dataCellIndexSize *= ((IQvStructureInternal) structures[1]).getMaxInternalMemberId();
				}
			}
			dataCellIndex = new QvDataCell[dataCellIndexSize];

			for (int i = 0; i < size; i++) {
				IProviderQvDataCell providerCell = (IProviderQvDataCell) providerDataCells.get(i);
				// An existing wrapper is reused for a known provider cell; a new one is created
				// and remembered only the first time that cell is seen.
				QvDataCell dataCell = dataCellsProviderLookup.get(providerCell);
				if (dataCell == null) {
					dataCell = new QvDataCell(this, providerCell);
					dataCellsProviderLookup.put(providerCell, dataCell);
				}

				ICharacteristicMemberBase member1 = (ICharacteristicMemberBase) dataCell.getStructureMember(0);
				ICharacteristicMemberBase member2 = (ICharacteristicMemberBase) dataCell.getStructureMember(1);

				// we need to support unassigned values
				int index = computeDataCellIndex(member1, member2);
				// An index at or beyond the table size means a member id larger than the structure
				// maximum, and it throws IllegalStateException instead of writing out of range.
				if (index >= dataCellIndexSize) {
					throw new IllegalStateException("index > dataCellIndexSize: " + index + ">" + dataCellIndexSize);
				}
				// Cells whose members do not fit the structure layout get index -1 and are left
				// out of both the list and the index.
				if (index >= 0) {
					dataCells.add(dataCell);
					dataCellIndex[index] = dataCell;
				}
			}
			dataCells.registerListObjectStateChangedListener(this);
		}
		// Cleared on every call, including calls that did not rebuild.
		dataCellSetupChanged = false;
		return dataCells;
	}

	public void notifyStructureMemberSetupChanged() {
		dataCellSetupChanged = true;
	}

	/**
	 * Turns one or two structure members into a slot of dataCellIndex, or -1 when they do not fit
	 * the layout. Member internal ids start at 1 and become 0-based positions. Each member's
	 * position is chosen by which structure it belongs to, not by argument order. Example:
	 * structure 0 has maximum id 4, a structure-0 member with id 3 gives index1 = 2, and a
	 * structure-1 member with id 2 gives index2 = 1, so the slot is 2 + 4 * 1 = 6.
	 */
	private int computeDataCellIndex(ICharacteristicMemberBase member1, ICharacteristicMemberBase member2) {
		int index1 = 0;
		int index2 = 0;

		// we need to support unassigned values
		if (structures != null && structures.length >= 1) {
			// With two structures, both members are needed and they must come from different
			// structures.
			if (structures.length >= 2) {
				if (member1 == null || member2 == null || member1.getCharacteristic() == member2.getCharacteristic()) {
					return -1;
				}
			} else {
				// With one structure, exactly one member is allowed and it must be passed as the
				// first argument.
				if (member2 != null || member1 == null) {
					return -1;
				}
			}

			if (member1.getCharacteristic() == structures[0]) {
				index1 = member1.getInternalId() - 1;
			} else {
				index2 = member1.getInternalId() - 1;
			}

			if (member2 != null) {
				if (member2.getCharacteristic() == structures[0]) {
					index1 = member2.getInternalId() - 1;
				} else {
					index2 = member2.getInternalId() - 1;
				}
			}

			// Positions are laid out with structure 0 varying fastest, so each step of structure 1
			// skips a full block of structure-0 slots.
			if (index2 > 0) {
				index1 += (((IQvStructureInternal) structures[0]).getMaxInternalMemberId() * index2);
			}
			return index1;
		}
		// Without structures the single cell always lives in slot 0.
		return 0;
	}

	/**
	 * Passing no members finds the cell only when there are no structures; with structures the
	 * index is -1 and the result is null.
	 */
	@Override
	public QvDataCell getDataCell() {
		initializeState();
		return getDataCell((IQvStructureMember) null, (IQvStructureMember) null);
	}

	public IQvDataCell getDataCell(IQvStructureMember member) {
		return getDataCell(member, null);
	}

	@Override
	public QvDataCell getDataCell(IQvStructureMember member1, IQvStructureMember member2) {
		// Called for its side effect of rebuilding the cell list and index when they are stale.
		getDataCells();

		int index = computeDataCellIndex((ICharacteristicMemberBase) member1, (ICharacteristicMemberBase) member2);
		// A -1 index, an index past the table or an empty slot all yield null.
		if (index >= 0 && index < dataCellIndex.length) {
			return dataCellIndex[index];
		}
		return null;
	}

	/**
	 * Returns false if we cannot project, returns true if we can project
	 */
	private static boolean checkScalingFactors(IQueryView queryView, List<IInfoObjectMember> structureMembers1,
			List<IInfoObjectMember> structureMembers2) {
		// For each member of the first list, every existing cell across the members of the second
		// list must share one scaling factor; -1 marks that no cell has been seen yet, and missing
		// cells are skipped. Different members of the first list may use different factors.
		// Example: a member with cells of scaling 3 and 3 passes, while 3 and 6 returns false.
		// Empty lists return true.
		final int size = structureMembers1.size();
		for (int i = 0; i < size; i++) {
			final IQvStructureMember member = (IQvStructureMember) structureMembers1.get(i);
			int scaling = -1;
			final int sizeJ = structureMembers2.size();
			for (int j = 0; j < sizeJ; j++) {
				final IQvDataCell dataCell = queryView.getDataCell(member, (IQvStructureMember) structureMembers2.get(j));
				if (dataCell != null) {
					if (scaling == -1) {
						scaling = dataCell.getScalingFactor();
					} else if (scaling != dataCell.getScalingFactor()) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Conditions need data cells and a provider that implements the optional condition interface.
	 */
	public boolean supportsConditions() {
		IProviderQueryView providerQueryView = getProviderObject();
		return supportsDataCells() && providerQueryView instanceof IProviderQvConditionSupport;
	}

	@Override
	public QvConditionList getConditions() {
		initializeState();

		// Created with the provider view, and this object listens for changes to the list.
		if (conditions == null) {
			IProviderQueryView providerQueryView = getProviderObject();
			conditions = new QvConditionList(this, providerQueryView);
			conditions.registerListObjectStateChangedListener(this);
		}
		return conditions;
	}

	public QvConditionList getQvConditions() {
		getConditions(); // initialize if appropriate
		return conditions;
	}

	public IQvCondition createCondition(String name) {
		// Throws when conditions are unsupported, but returns null rather than throwing when the
		// name is already taken.
		if (!supportsConditions()) {
			throw new UnsupportedOperationException("No Condition Support!");
		}

		if (getConditions().get(name) != null) {
			return null;
		}
		return QvCondition.create(this, name);
	}

	@Override
	public IQvConditionInternal createCondition() {
		if (!supportsConditions()) {
			throw new UnsupportedOperationException("No Condition Support!");
		}

		// New local ids are drawn until the generated name is not yet in the list, so the name is
		// unique among current conditions.
		String name = "LocalCondition-" + getNewLocalId();
		while (getConditions().get(name) != null) {
			name = "LocalCondition-" + getNewLocalId();
		}
		return QvCondition.create(this, name);
	}

	public void addCondition(IQvCondition condition) {
		// Uses the field directly, so getConditions must have created the list first or this
		// throws a NullPointerException.
		conditions.add((IQvConditionInternal) condition);
	}

	public boolean supportsExceptions() {
		IProviderQueryView providerQueryView = getProviderObject();
		// A provider can exclude the exceptions capability; otherwise support follows
		// supportsDataCells.
		if (providerQueryView instanceof IProviderQvConsumerCapabilityExclusion) {
			final boolean providerExluded = ((IProviderQvConsumerCapabilityExclusion) providerQueryView)
					.isConsumerCapabilityExcluded(ProviderQvConsumerCapabilities.EXCEPTIONS);
			if (providerExluded) {
				return false;
			}
		}
		return supportsDataCells();
	}

	@Override
	public QvExceptionList getExceptions() {
		initializeState();

		if (exceptions == null) {
			exceptions = new QvExceptionList(this);
			exceptions.registerListObjectStateChangedListener(this);
		}
		return exceptions;
	}

	@Override
	public QvException createException() {
		// New local ids are drawn until the generated name does not clash with an existing
		// exception.
		String name = "LocalException-" + getNewLocalId();
		while (getExceptions().get(name) != null) {
			name = "LocalException-" + getNewLocalId();
		}
		return new QvException(this, name);
	}

	public QvException createException(String name) {
		// Returns null when an exception with this name already exists.
		if (getExceptions().get(name) != null) {
			return null;
		}
		return new QvException(this, name);
	}

	public void addException(IQvException exception) {
		// Uses the field directly, so getExceptions must have created the list first.
		exceptions.add((QvException) exception);
	}

	public boolean isDataEntryEnabled() {
		// The support check guards the cast below, so an unsupported provider reports false
		// instead of throwing.
		if (!supportsDataEntry()) { // just to be sure
			return false;
		}

		IProviderQueryView providerQueryView = getProviderObject();
		return ((IProviderQueryViewDataEntrySupport) providerQueryView).isDataEntryEnabled();
	}

	public boolean setDataEntryEnabled(boolean enable) {
		if (!supportsDataEntry()) { // just to be sure
			return false;
		}

		// Returns early when the requested value already holds, so no provider call or event
		// happens.
		boolean oldValue = isDataEntryEnabled();
		if (enable == oldValue) {
			return oldValue;
		}

		IProviderQueryView providerQueryView = getProviderObject();
		boolean newValue = ((IProviderQueryViewDataEntrySupport) providerQueryView).setDataEntryEnabled(enable);
		// The provider's return value is overwritten by reading the state back, so the result and
		// the event reflect what the provider actually applied.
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
	 * False when the provider lacks the optional data-entry interface; otherwise the provider
	 * decides.
	 */
	public boolean supportsDataEntry() {
		IProviderQueryView providerQueryView = getProviderObject();
		if (providerQueryView instanceof IProviderQueryViewDataEntrySupport) {
			return ((IProviderQueryViewDataEntrySupport) providerQueryView).supportsDataEntry();
		}
		return false;
	}

	public boolean supportsDataRefresh() {
		return resultSetManager.supportsDataRefresh();
	}

	public boolean supportsCurrencyTranslation() {
		// The provider cast is cached only on success; a provider without the interface is checked
		// again on each call and reports false.
		if (providerCurrencyTranslationSupport == null) {
			IProviderQueryView providerQueryView = getProviderObject();
			if (!(providerQueryView instanceof IProviderQvCurrencyTranslationSupport)) {
				return false;
			}
			providerCurrencyTranslationSupport = (IProviderQvCurrencyTranslationSupport) providerQueryView;
		}
		return providerCurrencyTranslationSupport.supportsCurrencyTranslation();
	}

	public boolean hasCurrencyTranslationSettings() {
		return currencyTranslationSetting != null;
	}

	public IQvCurrencyTranslationSetting getCurrencyTranslationSetting() {
		// Throws UnsupportedOperationException when unsupported; the setting is created once and
		// this object listens for its state changes.
		if (!supportsCurrencyTranslation()) {
			throw new UnsupportedOperationException();
		}
		if (currencyTranslationSetting == null) {
			currencyTranslationSetting = new QvCurrencyTranslationSetting(this, providerCurrencyTranslationSupport);
			currencyTranslationSetting.registerEventListener(STATE_CHANGED, this);
		}
		return currencyTranslationSetting;
	}

	/**
	 * Keeps the original view's variable container for the clone.
	 */
	public IQueryView createClone(boolean retainState, boolean retainVariables) {
		return createClone(retainState, retainVariables, false, null);
	}

	/**
	 * Uses the given container, or a new one when it is null and variables are not retained.
	 */
	public IQueryView createClone(boolean retainState, boolean retainVariables,
			IVariableContainer variableContainer) {
		return createClone(retainState, retainVariables, true, variableContainer);
	}

	/**
	 * The service description is cloned and given the current view XML, and a variable container
	 * is chosen; then the clone service is created and state is applied to it. With a null
	 * container while variables are retained, the clone keeps whatever container the cloned
	 * description carries.
	 */
	IQueryView createClone(boolean retainState, boolean retainVariables,
			boolean useVariableContainer, IVariableContainer variableContainer) {
		final IQvServiceDescription originalQvServiceDescription = getQueryViewServiceDescription();
		final IQvServiceDescription cloneQvServiceDescription = (IQvServiceDescription) originalQvServiceDescription
				.clone();

		// Copies the current view XML into the clone's description when one is present.
		IDomReader currentViewXML = getQueryViewServiceDescription().getViewXmlDomReader();
		if (currentViewXML != null) {
			cloneQvServiceDescription.setViewXml(currentViewXML);
		}

		// State variables are synchronised first so the state serialised below holds their current
		// values.
		if (retainVariables && hasVariables()) {
			getVariableProcessor().synchronizeStateVariables();
		}

		// Evaluate if we use the variable container from the original service description in the clone
		if (!useVariableContainer) {
			cloneQvServiceDescription.setVariableContainer(originalQvServiceDescription.getVariableContainer());
		} else if (variableContainer != null) {
			cloneQvServiceDescription.setVariableContainer(variableContainer);
		} else if (retainVariables == false) {
			// no container given and variables not retained: use a new variable container
			IVariableContainer varContainer = IVariableContainer.SERVICE_TYPE
					.createService(((IQueryViewInternal) this).getApplication(), this);
			// A fresh container service from the application keeps the clone's variables apart
			// from this view's.
			cloneQvServiceDescription.setVariableContainer(varContainer);
		}

		// With neither state nor variables retained, the clone is told to ignore variable values
		// stored in the view.
		if (!retainState && !retainVariables) {
			cloneQvServiceDescription.setIgnoreViewVariableValues(true);
		}

		// The clone service is created first; its state is set afterwards.
		IQueryView cloneQueryView = cloneQvServiceDescription
				.createService(((IQueryViewInternal) this).getApplication(), this);

		// State is applied only when the service was created; a null clone is returned as it is.
		if (cloneQueryView != null) {
			IDomReader currentStateDomReader = null;
			// Full state is copied, using mode 0 when variables are kept and a different mode
			// value when they are not.
			if (retainState) {
				if (retainVariables) {
					currentStateDomReader = getStateDomReader(0L);
				} else {
					currentStateDomReader = getStateDomReader(512L);
				}
				cloneQueryView.setStateByXml(currentStateDomReader);
			} else if (retainVariables && hasVariables()) {
				// Without retained state, only the variable processor's state is copied when
				// variables are kept.
				currentStateDomReader = getVariableProcessor().getStateDomReader(0L);
				cloneQueryView.getVariableProcessor().setStateByXml(currentStateDomReader);
			}
		}
		return cloneQueryView;
	}

	public void verifyDrillOperationsAgainstCharacteristicsSettings() {
		// Does nothing while the drill operations list has not been created.
		if (drillOperations != null) {
			drillOperations.verifyAgainstCharacteristicsSettings();
		}
	}

	/**
	 * Created once, and this object listens for changes to the list.
	 */
	@Override
	public QvDrillOperations getDrillOperations() {
		initializeState();
		if (drillOperations == null) {
			drillOperations = new QvDrillOperations(this);
			drillOperations.registerListObjectStateChangedListener(this);
		}
		return drillOperations;
	}

	public IQvDrillOperation createDrillOperation() {
		return new QvDrillOperation(this);
	}

	public void notifyChangedDrillOperations() {
		// The provider is told only if it implements the optional change-notification interface.
		if (providerSelector instanceof IProviderSelectorDrillOperationChangeSupport) {
			((IProviderSelectorDrillOperationChangeSupport) providerSelector).notifyDrillOperationsChange();
		}
	}

	@Override
	public boolean supportsDesignTimeInfo() {
		// Design time info needs both the inherited support and a provider that implements the
		// design-time interface.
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
		return QvDesignTimeInfo.createQvDesignTimeInfo(this, providerQueryView);
	}

	public IQvDesignTimeInfo getQvDesignTimeInfo() {
		return (IQvDesignTimeInfo) super.getDesignTimeInfo();
	}

	@Override
	public IQvDesignTimeInfo getDesignTimeInfo() {
		return (IQvDesignTimeInfo) super.getDesignTimeInfo();
	}

	public DataCell.ZeroPresentation getZeroPresentation() {
		return zeroPresentation;
	}

	public void setZeroPresentation(DataCell.ZeroPresentation zeroPresentation) {
		// A null value or an unchanged value is ignored; a real change also clears any custom
		// string.
		if (getZeroPresentation() != zeroPresentation && zeroPresentation != null) {
			this.zeroPresentation = zeroPresentation;
			zeroPresentationCustomString = null;

			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EventTypes.STATE_CHANGED);
			} else {
				raiseEvent(EventTypes.RESULT_SET_CHANGED);
			}
		}
	}

	public void setZeroPresentation(String customString) {
		// Switches to the custom-string mode and raises an event when the mode was different or
		// the string differs, compared null-safely. For example, with "-" already active, calling
		// with "-" does nothing, while calling with "0" raises an event; a null string is
		// accepted.
		if (getZeroPresentation() != DataCell.ZeroPresentation.CUSTOM_STRING
				|| (customString != null ? !customString.equals(zeroPresentationCustomString)
						: zeroPresentationCustomString != null)) {
			zeroPresentation = DataCell.ZeroPresentation.CUSTOM_STRING;
			zeroPresentationCustomString = customString;

			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EventTypes.STATE_CHANGED);
			} else {
				raiseEvent(EventTypes.RESULT_SET_CHANGED);
			}
		}
	}

	public String getZeroPresentationCustomString() {
		return zeroPresentationCustomString;
	}

	public SignPresentation getSignPresentation() {
		return signPresentation;
	}

	public void setSignPresentation(SignPresentation signPresentation) {
		if (getSignPresentation() != signPresentation && signPresentation != null) {
			this.signPresentation = signPresentation;
			// The manager is told about the number format change before the event is raised.
			resultSetManager.notifyNumberFormatterChange();

			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EventTypes.STATE_CHANGED);
			} else {
				raiseEvent(EventTypes.RESULT_SET_CHANGED);
			}
		}
	}

	public String getValueExceptionText(ResultSet.ValueException exception) {
		// Value exceptions are mapped to display texts from the application properties; UNDEFINED
		// and NO_OPERATION share one text, ERROR uses a fixed text, and any other value gives an
		// empty string.
		if (exception == ResultSet.ValueException.DIFF0) {
			return ((IQueryViewInternal) this).getApplication().getProperties()
					.getStringValue(ApplicationProperties.PROPERTY_DISPLAY_VALUE_DIFF0);
		} else if (exception == ResultSet.ValueException.NO_AUTHORITY) {
			return ((IQueryViewInternal) this).getApplication().getProperties().getStringValue(
					ApplicationProperties.PROPERTY_DISPLAY_VALUE_NO_AUTHORIZATION);
		} else if (exception == ResultSet.ValueException.UNDEFINED
				|| exception == ResultSet.ValueException.NO_OPERATION) {
			return ((IQueryViewInternal) this).getApplication().getProperties().getStringValue(
					ApplicationProperties.PROPERTY_DISPLAY_VALUE_NOT_EXIST);
		} else if (exception == ResultSet.ValueException.ERROR) {
			return "ERROR";
		}
		return "";
	}

	public String getMixedSymbol() {
		return ((IQueryViewInternal) this).getApplication().getProperties()
				.getStringValue(ApplicationProperties.PROPERTY_DISPLAY_VALUE_MIXED_VALUE);
	}

	public boolean showNumbersForMixedValues() {
		return ((IQueryViewInternal) this).getApplication().getProperties()
				.getBooleanValue(ApplicationProperties.PROPERTY_DISPLAY_MIXED_VALUES);
	}

	public IValidationDataWriter getValidationDataWriter() {
		// Created only while data validation is active; otherwise the first request throws. Once
		// created, the same writer is returned.
		if (validationDataWriter == null) {
			if (!isDataValidationActive()) {
				throw new UnsupportedOperationException();
			}
			validationDataWriter = IServiceValidationDataWriter.SERVICE_TYPE
					.createService(((IQueryViewInternal) this).getApplication(), this);
		}
		return validationDataWriter;
	}

	public boolean isDataValidationActive() {
		return ((IQueryViewInternal) this).getApplication().isDataValidationActive();
	}

	@Override
	public void onEvent(IEvent raisedEvent) {
		// Events are ignored while the object is still initializing.
		if (inInitialization()) {
			return;
		}

		// Under the new eventing mode the inherited handling is all that happens.
		if (QvEventingSwitch.isNewEventingEnabled) {
			super.onEvent(raisedEvent);
			return;
		}

		// Any event of the RESULT_SET_CHANGED family is passed to the result set manager.
		if (raisedEvent.getType().isDescendant(EventTypes.RESULT_SET_CHANGED)) {
			resultSetManager.notifyResultSetChangedEvent(raisedEvent);
		}

		EventType eventType = raisedEvent.getType();
		// A variable cancel is also passed to the manager, even though it is not of the result-set
		// family.
		if (eventType == IVariableProcessor.VARIABLES_CANCEL) {
			// a variable cancel is passed on to the result set manager as well
			resultSetManager.notifyResultSetChangedEvent(raisedEvent);
		}

		// Exception and exception-list events, and data-cell events, are handled by the manager
		// and re-raised as STATE_CHANGED without going through the inherited handler.
		if (raisedEvent.getSourceObject() instanceof IQvException
				|| raisedEvent.getSourceObject() instanceof QvExceptionList) {
			notifyExceptionChange();
		} else if (raisedEvent.getSourceObject() instanceof IQvDataCell) {
			notifyListCalculationChange();
		} else {
			// Any other source goes through the inherited handler first, and then the event type
			// decides what is re-raised.
			super.onEvent(raisedEvent);

			// Result-set family events are re-raised with their own type rather than turned into
			// RESULT_SET_CHANGED.
			if (raisedEvent.getType().isDescendant(EventTypes.RESULT_SET_CHANGED)) {
				raiseEvent(raisedEvent.getType());
				return;
			} else if (raisedEvent.getType() == EventTypes.STATE_CHANGED) {
				// A characteristic state change caused by a list change in its own member-access
				// or selection presentations is swallowed, so it raises no result-set event.
				if (raisedEvent.getSourceObject() instanceof IQvCharacteristic) {
					final IQvCharacteristic characteristic = (IQvCharacteristic) raisedEvent.getSourceObject();
					final IEvent rootCause = raisedEvent.getRootCause();
					if (rootCause != null && rootCause.getType() == EventTypes.LIST_CHANGED
							&& rootCause.getSourceObject() instanceof IRequestedObjectsBase) {
						if (characteristic.getMemberAccessPresentations().equals(rootCause.getSourceObject())) {
							return;
						} else if (characteristic.getSelectionPresentations().equals(rootCause.getSourceObject())) {
							return;
						}
					}
				}
			} else if (raisedEvent.getType() == EventTypes.CUSTOM_PARAMETERS_CHANGED) {
				// Custom parameter changes raise nothing further.
				return;
			}
			// Every remaining event becomes RESULT_SET_CHANGED.
			raiseEvent(EventTypes.RESULT_SET_CHANGED);
		}
	}

	@Override
	public boolean prepareForEvent(PreparationEvent preparationEvent, IPreparationContext context) {
		boolean prepared = super.prepareForEvent(preparationEvent, context);
		// Only the before-result-set preparation event gets extra work, and only for a provider
		// that supports preparation.
		if (preparationEvent == PreparationEvent.QUERY_VIEW_BEFORE_RESULT_SET) {
			IProviderQueryView providerQueryView = getProviderObject();
			if (providerQueryView instanceof IPreparationSupport) {
				IPreparationSupport prepare = (IPreparationSupport) providerQueryView;
				if (prepare.supportsPreparation()) {
					// State is pushed to the provider in preparation mode first, and the
					// provider's answer then replaces the inherited result.
					synchronizeServerState(true);
					prepared = prepare.prepareForEvent(preparationEvent, context);
				}
			}
		}
		return prepared;
	}

	public void notifyResultSetChanged(EventType eventType) {
		raiseEvent(eventType);
	}

	/**
	 * Valid only under the old eventing mode; under the new mode it throws IllegalStateException.
	 */
	public void notifyExceptionChange(QvException exception) {
		if (QvEventingSwitch.isNewEventingEnabled) {
			throw new IllegalStateException();
		}
		resultSetManager.notifyExceptionChange(exception);
	}

	/**
	 * Lets the manager react to the change and then raises STATE_CHANGED; it throws under the new
	 * eventing mode.
	 */
	private void notifyExceptionChange() {
		if (QvEventingSwitch.isNewEventingEnabled) {
			throw new IllegalStateException();
		}
		resultSetManager.notifyExceptionChange();
		raiseEvent(EventTypes.STATE_CHANGED);
	}

	/**
	 * Same pattern as exception changes, for list calculation changes of data cells.
	 */
	private void notifyListCalculationChange() {
		if (QvEventingSwitch.isNewEventingEnabled) {
			throw new IllegalStateException();
		}
		resultSetManager.notifyListCalculationChange();
		raiseEvent(EventTypes.STATE_CHANGED);
	}

	public IFacettesManager getFacettes() {
		if (facetteManager == null) {
			IProviderQueryView providerQueryView = getProviderObject();
			// Created only by a provider that implements facette setup; a null result is not
			// cached, so the next call asks again.
			if (providerQueryView instanceof IProviderQvFacetteSetup) {
				IProviderQvFacetteSetup facetteSetup = (IProviderQvFacetteSetup) providerQueryView;
				facetteManager = facetteSetup.createFacetteManager(this);
			}
		}
		return facetteManager;
	}

	/**
	 * Always throws UnsupportedOperationException.
	 */
	public IFacette getFacette() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Each call returns a new manager bound to this view and to the application's localization
	 * service.
	 */
	public IPivotTableManager createPivotTableManager() {
		IPivotTableManager pivotTableManager = IPivotTableManager.FACTORY
				.instantiateObject(getSessionAnchor());
		pivotTableManager.setup(getSessionAnchor());
		IPivotTableSettings settings = pivotTableManager.getSettings();
		settings.setLocalization(((IQueryViewInternal) this).getApplication().getLocalizationService());
		settings.setQueryView(this);
		return pivotTableManager;
	}

	@Override
	public void addSupportInformation(IDomWriter domWriter) {
		// Writes the full state using a fixed mode constant for support output.
		writeStateIntoDom(domWriter, 402784269L);
	}

	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long xmlMode) {
		writeStateIntoDom(domWriter, xmlMode, null);
	}

	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode, Map restrictions){
		// A serializer is instantiated for each call and does the actual writing, including the
		// optional restrictions.
		IStateDomSerializer serializer = IStateDomSerializer.FACTORY
				.instantiateObject(getSessionAnchor());
		serializer.serializeQueryView(this, domWriter, mode, restrictions);
	}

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

	@Override
	public IProviderQueryView getProviderObject() {
		// The provider selector is expected to be a provider query view; any other type throws
		// ClassCastException.
		return (IProviderQueryView) providerSelector;
	}

	@Override
	public VariantContextType getDefaultVariableVariantContextType() {
		return IQueryView.VARIABLE_VARIANT_CONTEXT_TYPE;
	}

	@Override
	protected void resetForInitializationAfterVariableSubmit() {
		// After the inherited reset, every lazily built part is destroyed or dropped so the next
		// access rebuilds it against the provider state that follows the variable submit, and the
		// presentation settings return to their defaults.
		super.resetForInitializationAfterVariableSubmit();
		axesList = null;
		if (exceptions != null) {
			exceptions.destroy();
			exceptions = null;
		}
		if (conditions != null) {
			conditions.destroy();
			conditions = null;
		}
		dataCellIndex = null;
		if (dataCells != null) {
			dataCells.destroy();
			dataCells = null;
		}
		if (drillOperations != null) {
			drillOperations.destroy();
			drillOperations = null;
		}
		// A new empty array lets the axis getters create fresh axes on next access.
		qvAxes = new IQvAxisInternal[3];
		// The manager is told its result set is gone, since axes and cells are being rebuilt.
		resultSetManager.notifyResultSetDestroy();
		signPresentation = SignPresentation.BEFORE_NUMBER;
		if (qvCharacteristicsForDrillDown != null) {
			qvCharacteristicsForDrillDown.destroy();
			qvCharacteristicsForDrillDown = null;
		}
		zeroPresentation = DataCell.ZeroPresentation.NORMAL;
		zeroPresentationCustomString = null;
		if (currencyTranslationSetting != null) {
			// The listener is removed before the setting is destroyed, so the destroyed setting no
			// longer calls back into this view.
			currencyTranslationSetting.unregisterEventListener(STATE_CHANGED, this);
			currencyTranslationSetting.destroy();
		}
		currencyTranslationSetting = null;

		qvCharacteristicForDrillDownSorter = null;

		characteristicClones = null;

		visualSelectionStateForResultSet = null;
	}

	@Override
	protected void setConsumerDefaults() {
		super.setConsumerDefaults();
		// The condition list is created if needed and takes the provider's condition settings
		// before defaults are applied.
		getConditions();
		conditions.synchronizeProvider();// let the provider apply its condition settings first
		int size = conditions.size();
		for(int i=0;i<size;i++) {
			IQvCondition condition = (IQvCondition) conditions.get(i);
			// Default result-set sorting is applied only to active conditions whose state is
			// INACTIVE or ACTIVE.
			if(condition.isActive() && (condition.getState() == Condition.ConditionState.INACTIVE || condition.getState() == Condition.ConditionState.ACTIVE)) {
				condition.setDefaultResultSetSorting();
			}
		}
	}

	/**
	 * Decides which rows and columns characteristics must fetch result rows, and returns true if
	 * any forced setting reported a change.
	 */
	public boolean synchronizeResultVisibilitySetting() {
		IUnmodifiableList<QvDataCell> currentDataCells = getDataCells();
		boolean forceOverallResults = false;
		// The search stops at the first data cell that needs overall result tuples.
		for (int i = 0, size = currentDataCells.size(); i < size && !forceOverallResults; i++) {
			QvDataCell qvDataCell = currentDataCells.get(i);
			forceOverallResults = qvDataCell.requiresOverallResultTuples();
		}

		// Result rows are forced when a drill-down characteristic sorts by data cell value and the
		// provider cannot sort that way or a member context is set.
		boolean forceResults = false;
		IUnmodifiableList<IQvCharacteristic> drillCharacteristics = getQvCharacteristicsForDrillDown();
		for (IQvCharacteristic characteristic1 : drillCharacteristics) {
			IQvCharacteristicInternal characteristic = (IQvCharacteristicInternal) characteristic1;
			IQvSortingInternal sorting;
			// When an active hierarchy is assigned, its sorting is checked instead of the
			// characteristic's own.
			if (characteristic.isHierarchyAssigned() && characteristic.getHierarchy().isActive()) {
				sorting = (IQvSortingInternal)characteristic.getHierarchyBase().getResultSetSortingBase();
			} else {
				sorting = characteristic.getResultSetSortingBase();
			}
			if (sorting.getType() == Sorting.Type.DATA_CELL_VALUE) {
				if (!sorting.isSortingSupportedByProvider()
						|| sorting.getSortByDataCellMemberContext().size() > 0) {
					forceResults = true;
				}
			}
		}

		// On each axis, forced results mark every aggregating characteristic, while overall
		// results alone mark only the first aggregating one; all others are cleared. Example: rows
		// holding aggregating A then B with only overall results needed forces A and clears B.
		boolean overruled = false;

		boolean forceOverallResultsForAxis = forceOverallResults;
		IRestrictedModifiableListBase<IQvCharacteristic> characteristics = getRowsAxis()
				.getCharacteristics();
		for (int i = 0, size = characteristics.size(); i < size; i++) {
			IQvCharacteristicInternal characteristic = (IQvCharacteristicInternal) characteristics
					.get(i);
			if ((forceOverallResultsForAxis || forceResults) && characteristic.supportsAggregation()) {
				overruled |= characteristic.setForceRetrieveResults(true);
				// Cleared after the first match, so later characteristics on this axis are forced
				// only when forceResults is set.
				forceOverallResultsForAxis = false;
			} else {
				characteristic.setForceRetrieveResults(false);
			}
		}

		// The columns axis starts again from the overall-results flag, independent of what the
		// rows axis used.
		characteristics = getColumnsAxis().getCharacteristics();
		forceOverallResultsForAxis = forceOverallResults;
		for (int i = 0, size = characteristics.size(); i < size; i++) {
			IQvCharacteristicInternal characteristic = (IQvCharacteristicInternal) characteristics
					.get(i);
			if ((forceOverallResultsForAxis || forceResults) && characteristic.supportsAggregation()) {
				overruled |= characteristic.setForceRetrieveResults(true);
				forceOverallResultsForAxis = false;
			} else {
				characteristic.setForceRetrieveResults(false);
			}
		}

		return overruled;
	}

	public ISelection getVisualSelectionStateForResultSet() {
		// Created once; each drill-down characteristic's visual state is created alongside it, and
		// this object listens for its state changes.
		if (visualSelectionStateForResultSet == null) {
			visualSelectionStateForResultSet = createSelection();
			for (IQvCharacteristic characteristic : getQvCharacteristicsForDrillDown()) {
				characteristic.getVisualSelectionStateForResultSet();
			}
			visualSelectionStateForResultSet.registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return visualSelectionStateForResultSet;
	}

	/**
	 * Both locking queries report false when the provider lacks the optional locking interface.
	 */
	public boolean supportsBackendValueLocking() {
		IProviderQueryView providerQueryView = getProviderObject();

		if (providerQueryView instanceof IProviderQueryViewBackendValueLockingSupport) {
			return ((IProviderQueryViewBackendValueLockingSupport) providerQueryView).supportsBackendValueLocking();
		}
		return false;
	}

	public boolean isBackendValueLockingActive()
	{
		IProviderQueryView providerQueryView = getProviderObject();

		if (providerQueryView instanceof IProviderQueryViewBackendValueLockingSupport) {
			return ((IProviderQueryViewBackendValueLockingSupport) providerQueryView).isBackendValueLockingActive();
		}
		return false;
	}

	/**
	 * Asks the provider directly for the planning no-operation capability.
	 */
	public boolean isValueExceptionNOPPlanningEnabled() {
		return ((IProviderQueryView)providerSelector).supports(ProviderQueryViewCapability.PLANNING_ENABLED_NOP);
	}
}
