/*
 * Provides a query view over a calc model. On the first getAxis call it builds three axes (free,
 * rows, columns), puts every structure on columns and drill-down-capable characteristics on the
 * free axis, and, when isLumiraMode() is true, also fills rows, columns and single-member
 * selections from getLumiraAnalytic(). The view listens for state and list changes on all three
 * axes, and it also watches the result-set size limit; each of these clears isResultSetInSync, so
 * the next getResultSet call re-executes the cached BAEResultSet. Data cells are built per
 * structure member and cached in a list and a member-keyed map, while the column view is created
 * on demand and dropped in destroy.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManagerBase;
import com.sap.ip.bi.bics.dataaccess.model.IBicsModelFactoryService;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesUpdater;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQueryViewCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConsumerCapabilityExclusion;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvFacetteSetup;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.ProviderQvConsumerCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderResultSetSizeLimitSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.ProviderSelectorCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAEErrorInBuildingResultSetException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.facettes.BAEFacettesUpdater;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.BAEResultSet;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEStructure;
import com.sap.ip.bi.bics.service.connection.bae.logging.BAELogger;
import com.sap.ip.bi.bics.service.connection.calcmodel.IBAECalcModel;
import com.sap.ip.bi.bics.service.connection.calcmodel.IBAEColumnView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BAEQueryView extends BAESelectionObject implements IProviderQueryView, IProviderQvFacetteSetup,
		IProviderQvConsumerCapabilityExclusion, IProviderResultSetSizeLimitSupport, IEventListener {

	/**
	 * Both lists stay null until setupService fills them, so supports, getSupportedCapabilities
	 * and isConsumerCapabilityExcluded depend on setupService having run first.
	 */
	protected List<CapabilityBase> capabilities = null;
	protected List<CapabilityBase> excludeConsumerCapabilities = null;

	/**
	 * Index 0 is the free axis, 1 rows and 2 columns; the array stays null until setupAxis runs
	 * from getAxis.
	 */
	private BAEQvAxis[] axis = null;

	/**
	 * The list and the map hold the same cells; the map lets getDataCells skip structure members
	 * that already have a cell, so each member gets exactly one cell.
	 */
	private IModifiableListBase<BAEQvDataCell> dataCells = null;
	private HashMap<IProviderQvCharacteristicMember, BAEQvDataCell> dataCellsMap = null;

	/**
	 * False means the next getResultSet call must execute the result set again; axis events,
	 * onEvent, setResultSetOutOfSync and a changed size limit all set it back to false.
	 */
	protected boolean isResultSetInSync = false;
	private BAEResultSet resultSet = null;
	private IBAEColumnView columnView;
	/**
	 * Stays 0 until setResultSetSizeLimit is called with another value.
	 */
	private int rsSizeLimit;

	public BAEQueryView() {
		super();
	}

	@Override
	public void setupService(IServiceDescription serviceDescription, IServiceManagement serviceManagement,
			IApplicationBase application, IServiceResourceDescription systemDescription) {
		super.setupService(serviceDescription, serviceManagement, application, systemDescription);

		// The provider advertises flat-list and text-without-initializing support, and tells
		// consumers not to use axis display hierarchies or list calculations.
		capabilities = new ArrayList<>();
		capabilities.add(ProviderQueryViewCapability.FLAT_LIST);
		capabilities.add(ProviderSelectorCapability.TEXT_WITHOUT_INITIALIZING);

		excludeConsumerCapabilities = new ArrayList<>();
		excludeConsumerCapabilities.add(ProviderQvConsumerCapabilities.AXIS_DISPLAY_HIERARCHY);
		excludeConsumerCapabilities.add(ProviderQvConsumerCapabilities.LIST_CALCULATION);
	}

	@Override
	public IProviderQvAxis getAxis(Axis axis) {
		// Axes are built lazily on the first request, so characteristics and the analytic settings
		// are read at that moment.
		if (this.axis == null) {
			setupAxis();
		}

		if (axis == Axis.FREE) {
			return this.axis[0];
		} else if (axis == Axis.ROWS) {
			return this.axis[1];
		} else if (axis == Axis.COLUMNS) {
			return this.axis[2];
		}
		// Any axis value other than free, rows or columns yields null.
		return null;
	}

	private void setupAxis() {
		this.axis = new BAEQvAxis[3];
		this.axis[0] = new BAEQvAxis(this, Axis.FREE);
		this.axis[1] = new BAEQvAxis(this, Axis.ROWS);
		this.axis[2] = new BAEQvAxis(this, Axis.COLUMNS);

		List<IProviderInfoObject> characteristics = getCharacteristics();
		for (IProviderInfoObject characteristic : characteristics) {
			// Structures always go to columns; other characteristics reach the free axis only if
			// they support DRILL_DOWN and, in Lumira mode, are not already in the analytic's
			// drill-down.
			if (characteristic instanceof IProviderStructure) {
				this.axis[2].add((IProviderQvCharacteristic) characteristic);
			} else {
				if (isLumiraMode()) {
					if (!getLumiraAnalytic().isCharacteristicInDrillDown(characteristic.getName())) {
						IProviderQvCharacteristic qvCharacteristic = (IProviderQvCharacteristic) characteristic;
						if (qvCharacteristic.supports(ProviderQvCharacteristicCapability.DRILL_DOWN)) {
							this.axis[0].add(qvCharacteristic);
						}
					}
				} else {
					IProviderQvCharacteristic qvCharacteristic = (IProviderQvCharacteristic) characteristic;
					if (qvCharacteristic.supports(ProviderQvCharacteristicCapability.DRILL_DOWN)) {
						this.axis[0].add(qvCharacteristic);
					}
				}
			}
		}

		// Names listed for rows and columns are resolved through getCharacteristic, and names that
		// match no characteristic are skipped silently.
		if (isLumiraMode()) {
			List<String> characteristicsOnRows = getLumiraAnalytic().getCharacteristicsOnRows();
			for (String name : characteristicsOnRows) {
				BAECharacteristic characteristic = getCharacteristic(name);
				if (characteristic != null) {
					this.axis[1].getCharacteristics().add(characteristic);
				}
			}

			List<String> characteristicsOnColumns = getLumiraAnalytic().getCharacteristicsOnColumns();
			for (String name : characteristicsOnColumns) {
				BAECharacteristic characteristic = getCharacteristic(name);
				if (characteristic != null) {
					this.axis[2].getCharacteristics().add(characteristic);
				}
			}
			// For each structure, one single-member selection is added per value-member name. For
			// each other characteristic, one is added per member that getMembers returns for its
			// single-selection values, e.g. two stored values matching two members add two
			// selections.
			for (IProviderInfoObject infoObject : characteristics) {
				if (infoObject instanceof IProviderStructure) {
					BAEStructure structure = (BAEStructure) infoObject;
					List<String> lumiraValueMembers = this.lumiraAnalytic.getValueMembers();
					for (String name : lumiraValueMembers) {
						IProviderSingleMember singleMember = (IProviderSingleMember) structure
								.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
						singleMember.set(structure.getMember(name));
						((List) structure.getSelectionStateComponentList()).add(singleMember);
					}
				} else {
					BAECharacteristic characteristic = (BAECharacteristic) infoObject;
					List<String> values = getLumiraAnalytic().getSingleSelectionsForCharacteristic(
							characteristic.getName());
					List<IProviderInfoObjectMember> selectedMembers = characteristic.getMembers(values);
					for (IProviderInfoObjectMember member : selectedMembers) {
						IProviderSingleMember singleMember = (IProviderSingleMember) characteristic
								.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
						singleMember.set(member);
						((List) characteristic.getSelectionStateComponentList()).add(singleMember);
					}
				}
			}
		}
		// Listeners are registered only after the axes are filled; from then on every state or
		// list change on any axis reaches onEvent.
		this.axis[0].registerEventListener(EventTypes.STATE_CHANGED, this);
		this.axis[0].registerEventListener(EventTypes.LIST_CHANGED, this);
		this.axis[1].registerEventListener(EventTypes.STATE_CHANGED, this);
		this.axis[1].registerEventListener(EventTypes.LIST_CHANGED, this);
		this.axis[2].registerEventListener(EventTypes.STATE_CHANGED, this);
		this.axis[2].registerEventListener(EventTypes.LIST_CHANGED, this);
	}

	/**
	 * Each call syncs the cache with the current structure members: it only appends cells for
	 * members not yet in the map and never removes any. For example, members A and B give two
	 * cells; if C appears later, the next call appends one cell, making three.
	 */
	public List<BAEQvDataCell> getDataCells() {
		if (this.dataCells == null) {
			this.dataCells = ModifiableList.createModifiableList(getSessionAnchor());
		}
		if (this.dataCellsMap == null) {
			this.dataCellsMap = new HashMap<>();
		}

		// The key-figure structure is created on demand because the cells are derived from its
		// members.
		if (this.structureKeyfigure == null) {
			createStructure();
		}
		List<IProviderCharacteristicMember> structureMembers = (List<IProviderCharacteristicMember>) ((IProviderMemberAccessSupport) this.structureKeyfigure)
				.getMembers();
		for (IProviderCharacteristicMember structureMember : structureMembers) {
			if (this.dataCellsMap.containsKey(structureMember)) {
				continue;
			}

			BAEQvDataCell dataCell = new BAEQvDataCell((IProviderQvStructureMember) structureMember);
			// Extra member details are optional and are copied onto the cell only when the member
			// provides them.
			if (structureMember instanceof IBAEStructureMemberDetails) {
				IBAEStructureMemberDetails details = (IBAEStructureMemberDetails) structureMember;
				dataCell.setStructureMemberDetails(details);
			}
			this.dataCells.add(dataCell);
			this.dataCellsMap.put((IProviderQvCharacteristicMember) structureMember, dataCell);
		}

		return this.dataCells;
	}

	/**
	 * Returns null until getDataCells has run at least once.
	 */
	public HashMap<IProviderQvCharacteristicMember, BAEQvDataCell> getDataCellMap() {
		return this.dataCellsMap;
	}

	/**
	 * The result set object is created once and re-executed only when marked out of sync. If
	 * building fails with BAEErrorInBuildingResultSetException, it is replaced by a fresh,
	 * unexecuted BAEResultSet and still marked in sync, so the failure is not retried until
	 * something marks the view out of sync again.
	 */
	@Override
	public IProviderResultSet getResultSet() {
		if (this.resultSet == null) {
			this.resultSet = new BAEResultSet(this);
		}

		if (this.isResultSetInSync == false) {

			BAELogger.logDebugMessage(this, "START_GET_RESULT_SET");
			try {

				this.resultSet.execute();

			} catch (BAEErrorInBuildingResultSetException e) {

				this.resultSet = new BAEResultSet(this);

			}
			BAELogger.logDebugMessage(this, "END_GET_RESULT_SET");

			this.isResultSetInSync = true;
		}

		return this.resultSet;
	}

	@Override
	public List<CapabilityBase> getSupportedCapabilities() {
		return this.capabilities;
	}

	@Override
	public boolean supports(CapabilityBase capability) {
		return this.capabilities.contains(capability);
	}

	@Override
	public boolean isConsumerCapabilityExcluded(ProviderQvConsumerCapabilities consumerCapability) {
		return this.excludeConsumerCapabilities.contains(consumerCapability);
	}

	@Override
	protected BAEQvCharacteristic createCharacteristic(BAESelectionObject selector, String name, String caption) {
		return new BAEQvCharacteristic(this, name, caption);
	}

	@Override
	protected IProviderInfoObject createStructure(BAESelectionObject selector, String name, String description) {
		return new BAEQvStructure(this, this.calcModel, name, description);
	}

	/**
	 * Creates a facette manager for the consumer query view through the model factory service and
	 * attaches a BAEFacettesUpdater tied to this view and its connection.
	 */
	public IFacettesManagerBase createFacetteManager(IQueryViewInternal queryView) {
		IFacettesManagerMx facettesManager = IBicsModelFactoryService.SERVICE_TYPE_BICS_MODEL_FACTORY
				.createService(getApplication(), queryView).createFacettesManager(queryView);
		IFacettesUpdater updater = new BAEFacettesUpdater(facettesManager, this.baeConnection, this);
		facettesManager.setFacettesUpdater(updater);
		return facettesManager;
	}

	public IBAECalcModel getCalcModel() {
		return this.calcModel;
	}

	/**
	 * Returns the column view, creating it on first use and updating it when the calc model is no longer in sync
	 * with it. The view is dropped from the database in the {@link #destroy()} method.
	 *
	 */
	public IBAEColumnView getColumnView() {
		if (columnView == null) {
			// The info provider must be an IBAECubeInfo here; it supplies the extended view name
			// and schema for the new column view.
			IBAECubeInfo cubeInfo = (IBAECubeInfo) getInfoProvider();
			columnView = calcModel.createColumnView(cubeInfo.getExtendedCubeColumnViewName(),
					cubeInfo.getCubeColumnViewSchema());
		} else if (!calcModel.isInSyncWithColumnView()) {
			columnView.update();
		}

		return columnView;
	}

	@Override
	public void destroy() {
		// Only drops the database view if getColumnView created one.
		if (columnView != null) {
			columnView.dropViewFromDB();
		}
		super.destroy();
	}

	@Override
	public int getResultSetSizeLimit() {
		return this.rsSizeLimit;
	}

	@Override
	public void setResultSetSizeLimit(int limit) {
		// Only a changed limit marks the result set stale; setting 500 twice causes one
		// re-execution, not two.
		if (limit != this.rsSizeLimit) {
			this.rsSizeLimit = limit;
			this.isResultSetInSync = false;
		}
	}

	@Override
	public int getResultSetSize(IProviderResultSet resultSet) {
		// Expects a BAEResultSet, as produced by getResultSet; any other implementation fails the
		// cast.
		return ((BAEResultSet) resultSet).getSize();
	}

	/**
	 * Returns the first BAECharacteristic whose name equals the given one exactly, or null when
	 * none matches.
	 */
	public BAECharacteristic getCharacteristic(String name) {
		List<IProviderInfoObject> allChars = getCharacteristics();
		for (IProviderInfoObject c : allChars) {
			if (c instanceof BAECharacteristic && c.getName().equals(name)) {
				return (BAECharacteristic) c;
			}
		}
		return null;
	}

	/**
	 * Same lookup as getCharacteristic, but restricted to the non-structure characteristics.
	 */
	public BAECharacteristic getNonStructureCharacteristic(String name) {
		List<BAECharacteristic> allChars = getNonstructureCharacteristics();

		for (IProviderInfoObject c : allChars) {
			if (c instanceof BAECharacteristic && c.getName().equals(name)) {
				return (BAECharacteristic) c;
			}
		}
		return null;
	}

	/**
	 * Checks rows, then columns, for an active hierarchy; the free axis is not examined. It reads
	 * the axis array directly, so getAxis must have been called first to build it.
	 */
	public boolean hasHierarchyInDrillDown() {
		for (int i = 0; i < this.axis[1].size(); i++) {
			if ((this.axis[1].get(i)) instanceof BAECharacteristic) {
				BAECharacteristic baeChar = (BAECharacteristic) (this.axis[1].get(i));
				if (baeChar.isActiveHierarchyAssigned()) {
					return true;
				}
			}
		}
		for (int i = 0; i < this.axis[2].size(); i++) {
			if ((this.axis[2].get(i)) instanceof BAECharacteristic) {
				BAECharacteristic baeChar = (BAECharacteristic) (this.axis[2].get(i));
				if (baeChar.isActiveHierarchyAssigned()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Any event, whatever its type, marks the result set stale.
	 */
	@Override
	public void onEvent(IEvent event) {
		this.isResultSetInSync = false;
	}

	/**
	 * Lets collaborators force re-execution on the next getResultSet call.
	 */
	public void setResultSetOutOfSync() {
		this.isResultSetInSync = false;
	}
}
