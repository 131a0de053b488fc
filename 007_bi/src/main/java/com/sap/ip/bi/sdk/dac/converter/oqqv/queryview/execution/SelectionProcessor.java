/*
 * Turns a provider selection, either a cartesian product of components or a single component, into
 * SDK member set expressions on the query's axis dimensions. Each component is sent by its type to
 * a handler for nested lists, single members, intervals or ranges. The handler builds an SDK
 * expression and records it in an ExpressionStorage under its info object, with an exclude flag
 * and the hierarchy level of any selected node. Once all components are collected, the storage
 * joins each info object's expressions into include and except sets on that dimension's axis, adds
 * initial drilling where needed, and empties itself.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.execution;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionBadArguments;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionNotSupported;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIProviderQvCharacteristic;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.hierarchy.BIProviderLevel;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection.characteristic.BIProviderLiteralMember;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMetadata;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.sdk.dac.olap.query.IBIAllFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIRank;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorTypeEnum;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;

/**
 * Each run call builds a new instance with its own storage, so recorded expressions never carry
 * over from one run to the next.
 */
class SelectionProcessor extends QueryViewProcessor {

	/**
	 * Allows to store multiple MemberSetExpressions (normally coming from different selection
	 * components). Allows later to combine them into one joint expression.
	 * Each info object translates to a separate restricted axis. That's why info object 
	 * serves as the key in the storage.
	 */
	static class ExpressionStorage {
		/**
		 * Immutable record of one stored expression: the except flag decides which union it joins
		 * in process, and the level is read only by findLowestLevel, for non-except entries.
		 */
		private static class MemSetDescriptor {
			private final boolean except;
			private final IBIMemberSetExpression memberSetExpression;
			private final IProviderLevel level;
			
			MemSetDescriptor(boolean	except,
							 IBIMemberSetExpression memberSetExpression,
							 IProviderLevel			level) {
				this.except = except;
				this.memberSetExpression = memberSetExpression;
				this.level = level;
			}
			
			boolean isExcept() {
				return this.except;
			}
			
			IBIMemberSetExpression getMemberSetExpression() {
				return this.memberSetExpression;
			}
			
			IProviderLevel getLevel() {
				return this.level;
			}
		}
		
		/**
		 * The list type is raw but holds only MemSetDescriptor entries, in the order they were
		 * added; info objects are visited in HashMap order, so the order in which axes are filled
		 * is not fixed.
		 */
		private final Map<IProviderInfoObject, ArrayList> mapMemSetDescrPerInfoObject = 
														new HashMap<IProviderInfoObject, ArrayList>();
		
		/**
		 * Saves the <code>memberSetExpression</code> for the <code>infoObject</code>.
		 * 
		 * The <code>level</code>, if not <code>null</code>, is the hierarchy level of the selected node;
		 * it is used to calculate the initial drilling.
		 */
		void addExpression(
						IProviderInfoObject    infoObject,
						boolean                except,
						IBIMemberSetExpression memberSetExpression,
						IProviderLevel         level) {
			// The list is created on the first expression for an info object, so every key
			// returned by getInfoObjects maps to a non-empty list and getExpressions never yields
			// null for it.
			if (! this.mapMemSetDescrPerInfoObject.containsKey(infoObject)) {
				this.mapMemSetDescrPerInfoObject.put(infoObject, new ArrayList<MemSetDescriptor>());
			}

			List<MemSetDescriptor> list = getExpressions(infoObject);
			list.add(new MemSetDescriptor(except, memberSetExpression, level));
		}
		
		private Set<IProviderInfoObject> getInfoObjects() {
			return this.mapMemSetDescrPerInfoObject.keySet();
		}
		
		/**
		 * Returns the member set expressions for the given info object.
		 */
		private List<MemSetDescriptor> getExpressions(IProviderInfoObject infoObject) {
			return this.mapMemSetDescrPerInfoObject.get(infoObject);
		}
		
		private void clear() {
			this.mapMemSetDescrPerInfoObject.clear();
		}
		
		/**
		 * Calculates for all saved info objects the corresponding restricted axes
		 * and sends them into SDK.
		 * This is the only method which should work with SDK (all other access data of internal storage).
		 */
		void process(IBIAllFactory      factory,
					IBICommandProcessor command,
					BIOqqvInfo			biOqqvInfo) throws BIOlapQueryException {
			// Each info object is handled on its own and restricts only the axis dimension of the
			// dimension that has the same name.
			for (IProviderInfoObject infoObject : getInfoObjects()) {
				// Set expressions
				IBICompositeMemberSetExpression memSetsInclude =
											factory.createCompositeMemberSetExpression(IBIJoinTypeEnum.UNION);
				// Both holders are UNION composites: the expressions of all included components
				// are merged, and the expressions of all excluded components are merged
				// separately.
				IBICompositeMemberSetExpression memSetsExclude = 
											factory.createCompositeMemberSetExpression(IBIJoinTypeEnum.UNION);
				for (MemSetDescriptor descr : getExpressions(infoObject)) {
					if (descr.isExcept()) {
						memSetsExclude.getMemberSetExpression().add(descr.getMemberSetExpression());
					} else {
						memSetsInclude.getMemberSetExpression().add(descr.getMemberSetExpression());
					}
				}
				
				// Add expressions to command processor
				Dimension bIDimension = BIMetadata.getDimension(infoObject.getName(), biOqqvInfo);
				IBIAxisDimension axisDimension = command.getAxisDimension(bIDimension);
				// Include and exclude sets go to the same axis dimension; include memsets are always added
				axisDimension.getMemberSet().getMemberSetExpression().add(memSetsInclude);
				// Excludes are wrapped in an EXCEPT composite and added after the include union on
				// the same member set, so excluded members are taken out of the included ones;
				// with no excludes, no empty EXCEPT is added.
				if (! memSetsExclude.getMemberSetExpression().isEmpty()) {
					IBICompositeMemberSetExpression except =
						factory.createCompositeMemberSetExpression(IBIJoinTypeEnum.EXCEPT);
					except.getMemberSetExpression().add(memSetsExclude);
					axisDimension.getMemberSet().getMemberSetExpression().add(except);
				}
				
				// Additional level if in selection it was a drilling on some members
				IProviderLevel initialDrilldownLevel = caclulateLevelForInitialDrilling(infoObject);
				if (initialDrilldownLevel != null) {
					// The drilling is expressed as descendants of the current member of the
					// dimension at the target level, joined with GENERATE and added after the
					// include and except expressions.
					IBICurrentMember currentMember = factory.createCurrentMember(bIDimension);
					// The cast requires the level to be the converter's own BIProviderLevel, whose
					// name is resolved to a metadata Level.
					Level objLevel = BIMetadata.getLevel(
							((BIProviderLevel) initialDrilldownLevel).getName(), biOqqvInfo);
					IBIDescendantsLevel descendants = factory.createDescendantsLevel(
							currentMember, objLevel, IBIJoinTypeEnum.GENERATE, true, true, false);
					axisDimension.getMemberSet().getMemberSetExpression().add(descendants);
				}
			}
			
			// Stored expressions are consumed; clear them so a later call does not process them again.
			clear();
		}
		
	    /**
	     * The info object must be a BIProviderQvCharacteristic, or the cast throws. It returns the
	     * level reached by drilling initialDrillLevel steps below the lowest included node; for
	     * example, with 5 levels, a node on level 1 and a drill of 2, the result is level 3.
	     */
	    private IProviderLevel caclulateLevelForInitialDrilling(IProviderInfoObject infoObject) {
			BIProviderQvCharacteristic characteristic = (BIProviderQvCharacteristic)infoObject;
			// Process initial drilling (add dimensions on specific level)
			int initialDrillLevel = characteristic.getHierarchy().getInitialDrillLevel();
			if (initialDrillLevel == 0) {
				// No additional level
				return null;
			}
			if (characteristic.getHierarchy().getLevels().isEmpty() ) {
				// No possibility to drill down
				return null;
			}
			
			// Additional level is found according to initialDrillLevel parameter.
			IProviderLevel lowestLevel = findLowestLevel(infoObject);
			// With no included node selection, drilling counts from level 0, so a drill of 2 in a
			// 5-level hierarchy gives level 2.
			int minLevelNo = (lowestLevel == null) ? 0 : lowestLevel.getLevelNumber();
			int maxLevelNo = minLevelNo + initialDrillLevel;
			// The target is capped at the last level: a node on level 3 with a drill of 2 gives 5,
			// which is cut to 4.
			if (maxLevelNo >= characteristic.getHierarchy().getLevels().size()) {
				maxLevelNo = characteristic.getHierarchy().getLevels().size() - 1;
			}
			// If the cap brings the target back to the start, as with a node already on level 4 of
			// 5, there is nothing left to drill into.
			if (minLevelNo == maxLevelNo) {
				// End of drilling is already reached.
				return null;
			}
			return characteristic.getHierarchy().getLevel(maxLevelNo);
	    }
	    
	    /**
	     * Finds among stored descriptors for the <code>infoObject</code> non-exceptional selection with
	     * the minimal level.
	     */
	    private IProviderLevel findLowestLevel(IProviderInfoObject infoObject) {
	    	// Excluded entries and entries without a level are skipped. On equal level numbers the
	    	// first stored entry is kept, because only a strictly lower number replaces it.
	    	IProviderLevel minimalLevel = null;
	    	for (MemSetDescriptor descr : getExpressions(infoObject)) {
	    		if (!descr.isExcept() &&
	    			(descr.getLevel() != null)) {
	    			if (minimalLevel == null) {
	    				minimalLevel = descr.getLevel();
	    			} else if (minimalLevel.getLevelNumber() > descr.getLevel().getLevelNumber()) {
	    				minimalLevel = descr.getLevel();
	    			}
	    		}
	    	}
	    	return minimalLevel;
	    }
	}
	
	/**
	 * Filled by the handlers during one run and emptied by its process call at the end of that
	 * run.
	 */
	private final ExpressionStorage storage = new ExpressionStorage();
	
	/**
	 * Processes a selection specified as {@link IProviderComponent} and then calls
	 * <code>process</code> on the <code>storage</code>.
	 */
	static void run(
			QueryViewProcessor data,
			IProviderComponent selectionComponent) throws BIOlapQueryException {
		// The single component is collected first and then the storage is processed, so its
		// expression reaches the command processor within this call.
		SelectionProcessor selProc = new SelectionProcessor(data);
		selProc.processOneComponent(selectionComponent);
	}
	
	/**
	 * Processes a selection specified as {@link IProviderSelection} and then calls
	 * <code>process</code> on the <code>storage</code>.
	 */
	static void run(
			QueryViewProcessor data, 
			IProviderSelection selection) throws BIOlapQueryException {
		// Only the cartesian product part of the selection is collected; processing of the storage
		// always follows, even when nothing was added.
		SelectionProcessor selProc = new SelectionProcessor(data);
		selProc.processQuerySelection(selection);
	}

	private SelectionProcessor(QueryViewProcessor data) {
		super(data);
	}

	private void processQuerySelection(IProviderSelection selection) throws BIOlapQueryException {
		// A selection that is not a cartesian product adds no expressions, so the later process
		// call leaves the axes unchanged.
		if (selection.isCartesianProduct()) {
			processComponentList(selection.getCartesianProduct().getComponents());
		}
		this.storage.process(getFactory(), getQuery().getCommandProcessor(), getState());
	}

	private void processOneComponent(IProviderComponent selectionComponent) throws BIOlapQueryException {
		processSelectionComponent(selectionComponent);
		this.storage.process(getFactory(), getQuery().getCommandProcessor(), getState());
	}
	
	/**
	 * Each element is cast to IProviderComponent and goes back through the type dispatch, so
	 * nested component lists are handled recursively to any depth.
	 */
	private void processComponentList(List componentList) throws BIOlapQueryException {
		Iterator iter = componentList.iterator();
		while (iter.hasNext()) {
			IProviderComponent component = (IProviderComponent)iter.next();
			processSelectionComponent(component);
		}
	}

	private void processSelectionComponent(IProviderComponent selectionComponent) 
														throws BIOlapQueryException {
		// Each handler returns false only when the type does not match, so the first handler whose
		// type matches decides. Handlers throw for member kinds they do not support instead of
		// returning false, so this throw is reached only for a component type that no handler
		// knows.
		if (false
			|| processComponentList(selectionComponent)
			|| processSingleElementSelection(selectionComponent)
			|| processIntervalSelection(selectionComponent)
			|| processRangeSelection(selectionComponent)) {
			return;
		}
		throw new BIRuntimeExceptionNotSupported();
	}
	
	private boolean processComponentList(IProviderComponent component) throws BIOlapQueryException {
		// Check type
		if (! component.getType().equals(Selection.ComponentType.CHARACTERISTIC_SELECTION) ) {
			return false;
		}
		
		// Correct element
		IProviderComponentList element = (IProviderComponentList)component;
		processComponentList(element.getComponents());
		
		return true;
	}

	/**
	 * Method creates a member list for selection on the single BI Member (Characteristic's Nav node).
	 * If element is an attribute or literal, this method throws an exception.
	 * 
	 * @param component - {@link IProviderComponent}
	 * @return false if the component is not a single member
	 */
	private boolean processSingleElementSelection(IProviderComponent component) 
														throws BIOlapQueryException {
		// Check type
		if (! component.getType().equals(Selection.ComponentType.SINGLE_MEMBER) ) {
			return false;
		}
		
		// Correct element
		IProviderSingleMember element = (IProviderSingleMember)component;

		// Only characteristic members are accepted. They become a one-member list joined with
		// APPEND and are always stored as included, with the node level when the member is a
		// hierarchy node.
		if (element.get() instanceof IProviderCharacteristicMember) {
			// Characteristic
			IProviderCharacteristicMember characteristicMember =
										(IProviderCharacteristicMember)element.get();
			
			List<IBIMember> members = new ArrayList<IBIMember>();
			members.add(BIMetadata.getMember(characteristicMember.getName(), getState()));
			
			this.storage.addExpression(
					element.getInfoObject(), 
					false,
					getFactory().createMemberList(members, IBIJoinTypeEnum.APPEND),
					findNodeLevel(characteristicMember));
			return true;
		} else if (element.get() instanceof IProviderAttributeMember) {
			// Attribute
			throw new BIRuntimeExceptionNotSupported();
		} else if (element.get() instanceof IProviderLiteralMember) {
			// Literal
			throw new BIRuntimeExceptionNotSupported();
		}
		throw new BIRuntimeExceptionNotSupported();
	}
	
	/**
	 * Method realizes interval selection using a range between the low and high members.
	 *  
	 *  @param component - {@link IProviderComponent} 
	 *  @return true or false depend on was interval or another component received
	 */
	private boolean processIntervalSelection(IProviderComponent component) 
														throws BIOlapQueryException {
		// Check type
		if (! component.getType().equals(Selection.ComponentType.INTERVAL) ) {
			return false;
		}
		
		// Correct element
		IProviderInterval element = (IProviderInterval)component;
		
		// Only the low member decides the branch; the high member is then cast to a characteristic
		// member as well. The range runs from begin to end, and the level of the low member is
		// used for drilling.
		if (element.getLow() instanceof IProviderCharacteristicMember) {
			// Characteristic
			IBIMember begin = BIMetadata.getMember(
					((IProviderCharacteristicMember)element.getLow()).getName(), getState());
			IBIMember end = BIMetadata.getMember(
					((IProviderCharacteristicMember)element.getHigh()).getName(), getState());
			
			this.storage.addExpression(
					element.getInfoObject(), 
					false,
					getFactory().createRange(begin, end, IBIJoinTypeEnum.APPEND),
					findNodeLevel(element.getLow()));
			return true;
		} else if (element.getLow() instanceof IProviderAttributeMember) {
			// Attribute
			throw new BIRuntimeExceptionNotSupported();
		} else if (element.getLow() instanceof IProviderLiteralMember) {
			// Literal
			throw new BIRuntimeExceptionNotSupported();
		}
		throw new BIRuntimeExceptionNotSupported();
	}
	
	private boolean processRangeSelection(IProviderComponent component) throws BIOlapQueryException {
		// Check type
		if (! component.getType().equals(Selection.ComponentType.RANGE) ) {
			return false;
		}

		// Correct element
		IProviderRange element = (IProviderRange)component;
		
		// The checks run before the branch choice, so a missing low member or a mismatch in
		// literal presentation fails with a bad-arguments exception before any expression is
		// built.
		checkIntegrityRangeSelection(element);

		// The characteristic path needs a characteristic low member and a high member that is
		// missing or also characteristic. Otherwise a literal on either side selects the literal
		// path; for example, a characteristic low member with a literal high member goes to the
		// literal path.
		if (false
			|| ((element.getLow() instanceof IProviderCharacteristicMember) 
				&& (element.getHigh() == null 
					|| element.getHigh() instanceof IProviderCharacteristicMember))) {
			processRangeSelectionOnCharacteristicMembers(element);
			return true;
		} else if (false
				|| (element.getLow() instanceof IProviderLiteralMember) 
				|| (element.getHigh() instanceof IProviderLiteralMember)) {
			processRangeSelectionOnLiteralMembers(element);
			return true;
		} else {
			// Attribute
			throw new BIRuntimeExceptionNotSupported();
		}
	}

	/**
	 * Checks, if <code>element</code> range properties satisfy all conditions and throws appropriate
	 * exception if some of them is not true.
	 */
	private void checkIntegrityRangeSelection(IProviderRange element) throws BIRuntimeExceptionBadArguments {
		// Integrity checks
		if (element.getLow() == null) {
			throw new BIRuntimeExceptionBadArguments();
		}
		// Only BETWEEN needs a high member. When both ends are literals, they must have the same
		// presentation, so that both compare against one attribute.
		IBIRelationalOperatorType filterCondition = OperatorTranslator.Translate(element.getOperator());
		if (filterCondition == IBIRelationalOperatorTypeEnum.BETWEEN) {
			if (element.getHigh() == null) {
				throw new BIRuntimeExceptionBadArguments();
			}
			if (element.getLow()  instanceof IProviderLiteralMember &&
				element.getHigh() instanceof IProviderLiteralMember) {
				IProviderLiteralMember lowLiteral = (IProviderLiteralMember)element.getLow();
				IProviderLiteralMember highLiteral = (IProviderLiteralMember)element.getHigh();
				if (BIProviderLiteralMember.getPresentation(lowLiteral) !=
					BIProviderLiteralMember.getPresentation(highLiteral)) {
					throw new BIRuntimeExceptionBadArguments();
				}
			}
		}
	}
	
	/**
	 * Translates OLAP operations to the SDK.
	 */
	private void processRangeSelectionOnCharacteristicMembers(IProviderRange element) throws BIOlapQueryException {
		// Characteristic
		IBIMember begin = BIMetadata.getMember(
				((IProviderCharacteristicMember) element.getLow()).getName(), getState());

		// Prepare operands
		Dimension dimension = BIMetadata.getDimension(
				element.getInfoObject().getName(), getState());
		// Characteristic members are compared by their rank inside a member set, not by value: the
		// rank of the current member is tested against the rank of the low member, and of the high
		// member for BETWEEN.
		IBIRelationalOperatorType filterCondition = OperatorTranslator.Translate(element.getOperator());
		
		Object memberSet;
		// If the low member is a node, ranks are taken among the members of its level; otherwise
		// they are taken among all members of the dimension.
		if (element.getLow() instanceof IProviderNode) {
			// The node's level must be a BIProviderLevel for its name to be resolved against the
			// metadata.
			BIProviderLevel providerLevel = (BIProviderLevel)findNodeLevel(element.getLow());
			Level memberLevel = BIMetadata.getLevel(providerLevel.getName(), getState());
			memberSet = getFactory().createLevelMembers(memberLevel, IBIJoinTypeEnum.INITIAL);
		} else {
			memberSet = getFactory().createDimensionMembers(dimension, IBIJoinTypeEnum.INITIAL);
		}
		
		IBICurrentMember currentMember = getFactory().createCurrentMember(dimension);
		IBITuple currentMemberTuple = getFactory().createTuple(Arrays.asList(new Object[]{currentMember}));
		// The current member is wrapped in a one-element tuple, because a rank is computed for a
		// tuple within the set.
		IBIRank currentMemberRank = getFactory().createRank((IBISetExpression) memberSet, currentMemberTuple);
		
		IBIRank 		lowerMemberRank = getFactory().createRank((IBISetExpression) memberSet,
				getFactory().createTuple(Arrays.asList(new Object[]{begin})));
		IBIConditionBasedFilter filter = null;
		
		if (filterCondition == IBIRelationalOperatorTypeEnum.BETWEEN) {
			IBIMember end = BIMetadata.getMember(
					((IProviderCharacteristicMember) element.getHigh()).getName(), getState());
			IBIRank higherMemberRank = getFactory().createRank((IBISetExpression) memberSet,
					getFactory().createTuple(Arrays.asList(new Object[]{end})));

			// For BETWEEN the arguments are the low bound, the high bound and then the tested
			// value. For other operators the tested value comes first, then the low bound, and the
			// third operand is null; the literal path uses the same order.
			filter = getFactory().createConditionBasedFilter(
				filterCondition, lowerMemberRank, higherMemberRank, currentMemberRank, 
				IBIJoinTypeEnum.INITIAL);
		} else {
			filter = getFactory().createConditionBasedFilter(
				filterCondition, currentMemberRank, lowerMemberRank, null, IBIJoinTypeEnum.INITIAL);
		}
		
		// The APPEND composite lists the base member set followed by the filter on it, and this
		// pair is stored as one expression.
		IBICompositeMemberSetExpression composite =
			getFactory().createCompositeMemberSetExpression(IBIJoinTypeEnum.APPEND);
		composite.getMemberSetExpression().add(memberSet);
		composite.getMemberSetExpression().add(filter);
		// An EXCLUDING sign puts the expression into the exclude union that process wraps in
		// EXCEPT.
		boolean isExcluding = (element.getSign() == Selection.RangeSign.EXCLUDING) ? true : false;
		this.storage.addExpression(element.getInfoObject(), 
										isExcluding, 
										composite, 
										findNodeLevel(element.getLow()));
	}
	
	/**
	 * Translates OLAP operations to the SDK.
	 */
	private void processRangeSelectionOnLiteralMembers(IProviderRange element)
	                                                   throws BIOlapQueryException {
		// Prepare operands
		IBIRelationalOperatorType filterCondition = OperatorTranslator.Translate(element.getOperator());
		// The presentation picks which attribute of the info object is filtered and whether member
		// text or member name is used as the literal value.
		Presentation presentation = workingPresentation(element);
		// The info object must also be an IProviderMdAttributeContainer so that the attribute for
		// the presentation can be looked up.
		IProviderMdAttribute attributeLow = PresentationTranslator.getAttribute(
				(IProviderMdAttributeContainer)element.getInfoObject(), presentation); 
		IBIAttributeReference attributeRef = getFactory().createAttributeReference(
				BIMetadata.getAttribute(attributeLow.getName(), getState()));
		IBIInputReference begin;
		// With TEXT presentation the comparison uses the display text of the low member; every
		// other presentation uses its name.
		if (presentation == Presentation.TEXT) {
			begin = getFactory().createLiteralReference(element.getLow().getText());
		} else {
			begin = getFactory().createLiteralReference(element.getLow().getName());
		}

		IBIConditionBasedFilter filter = null;
		if (filterCondition == IBIRelationalOperatorTypeEnum.BETWEEN) {
			IBIInputReference end;
			if (presentation == Presentation.TEXT) {
				end = getFactory().createLiteralReference(element.getHigh().getText());
			} else {
				end = getFactory().createLiteralReference(element.getHigh().getName());
			}

			filter = getFactory().createConditionBasedFilter(
									filterCondition, begin, end, attributeRef, IBIJoinTypeEnum.INITIAL);
		} else {
			filter = getFactory().createConditionBasedFilter(
									filterCondition, attributeRef, begin, null, IBIJoinTypeEnum.INITIAL);
		}
		
		boolean isExcluding = (element.getSign() == Selection.RangeSign.EXCLUDING) ? true : false;
		// Literal filters are stored without a level, so they never affect the initial drilling.
		this.storage.addExpression(element.getInfoObject(), isExcluding, filter, null);
	}
	
	/**
	 * The low member wins when it is a literal with a presentation; the high member is read only
	 * when the low member gives none, and the result stays null if neither does.
	 */
	private Presentation workingPresentation(IProviderRange element) {
		Presentation presentation = null;
		if (element.getLow() instanceof IProviderLiteralMember) {
			presentation = BIProviderLiteralMember.getPresentation(
					(IProviderLiteralMember)element.getLow());
		}
		if (presentation == null &&
			element.getHigh() instanceof IProviderLiteralMember) {
			presentation = BIProviderLiteralMember.getPresentation(
					(IProviderLiteralMember)element.getHigh());
		}
		return presentation;
	}

	/**
	 * Only hierarchy nodes have a level; any other member gives null, which findLowestLevel
	 * ignores.
	 */
	private IProviderLevel findNodeLevel(IProviderInfoObjectMember infoObjectMember) {
		if (infoObjectMember instanceof IProviderNode) {
			return ((IProviderNode)infoObjectMember).getLevel();
		}
		return null;
	}

}
