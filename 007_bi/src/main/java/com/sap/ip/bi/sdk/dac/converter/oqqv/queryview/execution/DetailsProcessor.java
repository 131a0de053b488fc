/*
 * Turns a provider detail-access request into member set expressions on the axis dimensions of the
 * shared OLAP query. The two static entry points each wrap the caller's processor state in a
 * DetailsProcessor, so every change lands on that caller's query and query view. processMembers
 * handles columns, then rows: for each axis it empties the member set of every characteristic on
 * it, then, per detail context, appends an inclusion set built from the focus members (or a
 * default set when there are none), optionally subtracts the focus members with result
 * suppression, and finally passes any characteristics flagged for conditions to
 * ConditionProcessor. extractCharacteristicsForSorting only reads the axis details and changes no
 * query state.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.execution;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionBadArguments;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.hierarchy.BIProviderLevel;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMetadata;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberList;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionTypeEnum;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.JmiException;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;

class DetailsProcessor extends QueryViewProcessor {

	/**
	 * Only the static entry points create instances; the copy shares the caller's BIOqqvInfo and
	 * query reference.
	 */
	private DetailsProcessor(QueryViewProcessor state) {
		super(state);
	}

	/**
	 * Columns are collected before rows, and an axis contributes only when the context reports
	 * sorting for it, so the result can be empty.
	 */
	static List<IProviderQvCharacteristic> extractCharacteristicsForSorting(QueryViewProcessor state, IProviderRsDetailAccess context) {
		DetailsProcessor processor = new DetailsProcessor(state);
		List<IProviderQvCharacteristic> characteristics = new ArrayList<IProviderQvCharacteristic>();
		if (context.applySorting(Axis.COLUMNS))
			characteristics.addAll(processor.extractCharacteristics(context, Axis.COLUMNS));
		if (context.applySorting(Axis.ROWS))
			characteristics.addAll(processor.extractCharacteristics(context, Axis.ROWS));
		return characteristics;

	}

	/**
	 * Columns are processed before rows; an exception on the columns leaves the rows untouched.
	 */
	static void processMembers(QueryViewProcessor state, IProviderRsDetailAccess context) throws BIOlapQueryException {
		DetailsProcessor processor = new DetailsProcessor(state);
		processor.processAxis(context, Axis.COLUMNS);
		processor.processAxis(context, Axis.ROWS);
	}

	/**
	 * The result keeps the order of the axis detail contexts, one characteristic per context,
	 * duplicates included.
	 */
	private List<IProviderQvCharacteristic> extractCharacteristics(IProviderRsDetailAccess context, Axis axisName) {
		List<IProviderRsDetailAccessCharacteristicContext> contexts = context.getAxisDetails(axisName);
		List<IProviderQvCharacteristic> characteristics = new ArrayList<IProviderQvCharacteristic>(contexts.size());
		for (Iterator<IProviderRsDetailAccessCharacteristicContext> iter = contexts.iterator(); iter.hasNext();) {
			IProviderRsDetailAccessCharacteristicContext characteristicContext = iter.next();
			characteristics.add(characteristicContext.getCharacteristic());
		}
		return characteristics;

	}

	private void processAxis(IProviderRsDetailAccess context, Axis axisName) throws BIOlapQueryException {
		List<IProviderRsDetailAccessCharacteristicContext> contexts = context.getAxisDetails(axisName);
		// With no detail contexts the axis is left exactly as it was; its member sets are not
		// cleared.
		if (contexts.isEmpty())
			return;

		// remove all old and preset members
		IProviderQvAxis axis = getQueryView().getAxis(axisName);
		// Every characteristic on the axis is cleared, not just the ones named by the contexts, so
		// a characteristic without a context ends up with an empty member set.
		clearAxisMemberSet(axis);
		// Gathered over the whole loop so that ConditionProcessor runs once per axis rather than
		// once per characteristic.
		List<IObject> conditionCharacteristics = new ArrayList<IObject>(contexts.size());

		for (Iterator<IProviderRsDetailAccessCharacteristicContext> iter = contexts.iterator(); iter.hasNext();) {
			IProviderRsDetailAccessCharacteristicContext charContext = iter.next();
			IProviderQvCharacteristic characteristic = charContext.getCharacteristic();

			// validation
			if (!axis.getCharacteristics().contains(characteristic))
				throw new BIRuntimeExceptionBadArguments();

			// conditions
			if (charContext.applyConditions())
				conditionCharacteristics.add(characteristic);

			// Axis dimension
			IBIAxisDimension axisDimension = getAxisDimensionByCharacteristic(characteristic);
			// Inclusion and exclusion expressions are added directly to the list returned here,
			// after the clear above; the inclusion set always goes first, so any EXCEPT entry
			// follows it.
			List<IBISetExpression> memberSetExpression = axisDimension.getMemberSet().getMemberSetExpression();
			// Also checks that each focus member belongs to this characteristic, throwing
			// BIRuntimeExceptionBadArguments if one does not.
			List<IBIMemberSetExpression> inclusionSet = createMemberSet(charContext, characteristic);
			memberSetExpression.addAll(inclusionSet);

			// Exclusion set
			if (charContext.omitResultAndFocusNodes()) {
				// The same focus members that formed the inclusion set are looked up again by name
				// and removed, leaving only the drilled descendants.
				List<IBIMember> exclusionSet = new ArrayList<IBIMember>(charContext.getFocusMembers().size());
				for (Iterator iterator = charContext.getFocusMembers().iterator(); iterator.hasNext();) {
					IProviderQvCharacteristicMember focusMember = (IProviderQvCharacteristicMember) iterator.next();
					IBIMember member = BIMetadata.getMember(focusMember.getName(), getState());
					exclusionSet.add(member);
				}
				// Skipped with no focus members, but result suppression is still switched on
				// below.
				if (!exclusionSet.isEmpty()) {
					IBICompositeMemberSetExpression except = getFactory().createCompositeMemberSetExpression(IBIJoinTypeEnum.EXCEPT);
					except.getMemberSetExpression().add(getFactory().createMemberList(exclusionSet, IBIJoinTypeEnum.APPEND));
					memberSetExpression.add(except);

				}
				// Set whenever omitResultAndFocusNodes is true, whatever the focus member count.
				axisDimension.setResultSuppression(IBIResultSuppressionTypeEnum.ON);
			}

		}

		// Runs after every characteristic on the axis has its member set rebuilt.
		if (!conditionCharacteristics.isEmpty())
			ConditionProcessor.run(this, conditionCharacteristics);
	}

	/**
	 * Resolves each characteristic to its axis dimension through BIMetadata and the command
	 * processor, so a name lookup failure surfaces as BIOlapQueryException here.
	 */
	private void clearAxisMemberSet(IProviderQvAxis axis) throws BIOlapQueryException, JmiException {
		for (Iterator iter = axis.getCharacteristics().iterator(); iter.hasNext();) {
			IProviderQvCharacteristic chr = (IProviderQvCharacteristic) iter.next();
			IBIAxisDimension dim = getAxisDimensionByCharacteristic(chr);
			dim.getMemberSet().getMemberSetExpression().clear();
		}
	}

	/**
	 * Builds one expression per focus member, or two default expressions when the list is empty;
	 * any focus member belonging to another characteristic throws BIRuntimeExceptionBadArguments.
	 */
	private List<IBIMemberSetExpression> createMemberSet(IProviderRsDetailAccessCharacteristicContext charContext, IProviderQvCharacteristic characteristic)
			throws BIOlapQueryException {
		// For focus members this is relative to each node's level; for the default set it is an
		// absolute level number counted from 1.
		int drillLevel = charContext.getHierarchyDrillLevel();
		List focusMembers = charContext.getFocusMembers();
		// Inclusion set
		List<IBIMemberSetExpression> inclusionSet = new ArrayList<IBIMemberSetExpression>(focusMembers.size());
		for (Iterator iterator = focusMembers.iterator(); iterator.hasNext();) {
			IProviderQvCharacteristicMember focusMember = (IProviderQvCharacteristicMember) iterator.next();
			if (!characteristic.equals(focusMember.getInfoObject()))
				throw new BIRuntimeExceptionBadArguments();

			// Structure members are added one at a time as single-member lists, so a drill level
			// other than 0 is rejected.
			if (characteristic instanceof IProviderQvStructure) {
				// structure
				if (drillLevel != 0)
					throw new BIRuntimeExceptionBadArguments();
				List<IBIMember> members = new ArrayList<IBIMember>();
				members.add(BIMetadata.getMember(focusMember.getName(), getState()));
				IBIMemberList memberList = getFactory().createMemberList(members, IBIJoinTypeEnum.APPEND);
				inclusionSet.add(memberList);
			} else {
				// characteristic
				BIProviderLevel nodeLevel = getTargetlLevel(drillLevel, focusMember, characteristic);
				// The target level comes from getTargetlLevel, for example a node on level 2 with
				// drill level 1 gives level 3.
				Level lvl = BIMetadata.getLevel(nodeLevel.getName(), getState());
				IBIMember member = BIMetadata.getMember(focusMember.getName(), getState());
				// Expands the focus member down to the target level; the three boolean flags are
				// passed unchanged for every focus node.
				IBIDescendantsLevel descendant = getFactory().createDescendantsLevel(member, lvl, IBIJoinTypeEnum.APPEND, true, true, false);
				inclusionSet.add(descendant);
			}

		}
		// Reached only when focusMembers is empty, since every focus member adds exactly one
		// entry.
		if (inclusionSet.isEmpty()) {
			// empty focus members -> default set
			int absDrillLevel = drillLevel - 1;
			// Requires the characteristic to implement IProviderHierarchySupport; level index 0 of
			// its hierarchy is taken as the root.
			BIProviderLevel rootLevel = (BIProviderLevel) ((IProviderHierarchySupport) characteristic).getHierarchy().getLevel(0);
			// Drill level 3 gives absDrillLevel 2, the third level of the hierarchy; drill level 0
			// gives index -1.
			BIProviderLevel nodeLevel = (BIProviderLevel) ((IProviderHierarchySupport) characteristic).getHierarchy().getLevel(absDrillLevel);
			Dimension dim = BIMetadata.getDimension(characteristic.getName(), getState());
			Level rootLvl = BIMetadata.getLevel(rootLevel.getName(), getState());
			Level lvl = BIMetadata.getLevel(nodeLevel.getName(), getState());
			// The current member of the dimension lets the GENERATE composite expand each root
			// member produced by the preceding level-members expression.
			IBICurrentMember currMember = getFactory().createCurrentMember(dim);

			// get all member on root Level
			IBILevelMembers levelMembers = getFactory().createLevelMembers(rootLvl, IBIJoinTypeEnum.GENERATE);
			inclusionSet.add(levelMembers);
			// Get descendents of the members on Root level up to target level
			IBIDescendantsLevel descendants = getFactory().createDescendantsLevel(currMember, lvl, IBIJoinTypeEnum.APPEND, true, true, false);
			IBICompositeMemberSetExpression composite = getFactory().createCompositeMemberSetExpression(IBIJoinTypeEnum.GENERATE);
			composite.getMemberSetExpression().add(descendants);
			inclusionSet.add(composite);
		}
		return inclusionSet;
	}

	/**
	 * Works only for hierarchy nodes; any other member type throws BIRuntimeExceptionBadArguments.
	 */
	private BIProviderLevel getTargetlLevel(int relativeDrillLevel, IProviderQvCharacteristicMember focusMember, IProviderQvCharacteristic characteristic) {
		if (!(focusMember instanceof IProviderNode))
			throw new BIRuntimeExceptionBadArguments();
		IProviderNode node = (IProviderNode) focusMember;
		// The drill level is added to the node's own level number, so nodes on different levels
		// reach different absolute levels.
		int newLevelNumber = node.getLevel().getLevelNumber() + relativeDrillLevel;
		// The level is read from the node type's hierarchy and cast to BIProviderLevel, the type
		// the callers use to get its name.
		IProviderLevel nodeLevel = node.getNodeType().getHierarchy().getLevel(newLevelNumber);
		return ((BIProviderLevel) nodeLevel);
	}

}
