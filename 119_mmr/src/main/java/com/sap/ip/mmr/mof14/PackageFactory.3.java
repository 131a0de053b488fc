package com.sap.ip.mmr.mof14;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.PackageFactoryCore;
import com.sap.ip.mmr.foundation.Utilities;
import javax.jmi.model.DirectionKindEnum;
import javax.jmi.model.EvaluationKindEnum;
import javax.jmi.model.ModelPackage;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.VisibilityKindEnum;

/**
 * Maps an index to the matching instance-creating method. Those methods build
 * MOF model elements such as parameters, attributes, tags, references,
 * constraints, classes and enumeration types.
 */
public class PackageFactory extends PackageFactoryCore {

	/**
	 * Gives the core class the association table that this factory's instances are wired with.
	 */
	@Override
	protected String[] getAssociationData() {
		return associationData;
	}
    
	@Override
	protected IMMRInstance createInstance(int index) {
		// Stays null when no case matches. An index below 0 or above 296 therefore returns null
		// instead of throwing, and callers must allow for that.
		IMMRInstance mmri = null;
        // Each case label must equal the suffix of the method it calls, because the index is the
        // only key for choosing an element. If one method is renumbered without its case, that
        // index will build a different model element.
        switch (index) {
            case 0: mmri = createInstance0(); break;
            case 1: mmri = createInstance1(); break;
            case 2: mmri = createInstance2(); break;
            case 3: mmri = createInstance3(); break;
            case 4: mmri = createInstance4(); break;
            case 5: mmri = createInstance5(); break;
            case 6: mmri = createInstance6(); break;
            case 7: mmri = createInstance7(); break;
            case 8: mmri = createInstance8(); break;
            case 9: mmri = createInstance9(); break;
            case 10: mmri = createInstance10(); break;
            case 11: mmri = createInstance11(); break;
            case 12: mmri = createInstance12(); break;
            case 13: mmri = createInstance13(); break;
            case 14: mmri = createInstance14(); break;
            case 15: mmri = createInstance15(); break;
            case 16: mmri = createInstance16(); break;
            case 17: mmri = createInstance17(); break;
            case 18: mmri = createInstance18(); break;
            case 19: mmri = createInstance19(); break;
            case 20: mmri = createInstance20(); break;
            case 21: mmri = createInstance21(); break;
            case 22: mmri = createInstance22(); break;
            case 23: mmri = createInstance23(); break;
            case 24: mmri = createInstance24(); break;
            case 25: mmri = createInstance25(); break;
            case 26: mmri = createInstance26(); break;
            case 27: mmri = createInstance27(); break;
            case 28: mmri = createInstance28(); break;
            case 29: mmri = createInstance29(); break;
            case 30: mmri = createInstance30(); break;
            case 31: mmri = createInstance31(); break;
            case 32: mmri = createInstance32(); break;
            case 33: mmri = createInstance33(); break;
            case 34: mmri = createInstance34(); break;
            case 35: mmri = createInstance35(); break;
            case 36: mmri = createInstance36(); break;
            case 37: mmri = createInstance37(); break;
            case 38: mmri = createInstance38(); break;
            case 39: mmri = createInstance39(); break;
            case 40: mmri = createInstance40(); break;
            case 41: mmri = createInstance41(); break;
            case 42: mmri = createInstance42(); break;
            case 43: mmri = createInstance43(); break;
            case 44: mmri = createInstance44(); break;
            case 45: mmri = createInstance45(); break;
            case 46: mmri = createInstance46(); break;
            case 47: mmri = createInstance47(); break;
            case 48: mmri = createInstance48(); break;
            case 49: mmri = createInstance49(); break;
            case 50: mmri = createInstance50(); break;
            case 51: mmri = createInstance51(); break;
            case 52: mmri = createInstance52(); break;
            case 53: mmri = createInstance53(); break;
            case 54: mmri = createInstance54(); break;
            case 55: mmri = createInstance55(); break;
            case 56: mmri = createInstance56(); break;
            case 57: mmri = createInstance57(); break;
            case 58: mmri = createInstance58(); break;
            case 59: mmri = createInstance59(); break;
            case 60: mmri = createInstance60(); break;
            case 61: mmri = createInstance61(); break;
            case 62: mmri = createInstance62(); break;
            case 63: mmri = createInstance63(); break;
            case 64: mmri = createInstance64(); break;
            case 65: mmri = createInstance65(); break;
            case 66: mmri = createInstance66(); break;
            case 67: mmri = createInstance67(); break;
            case 68: mmri = createInstance68(); break;
            case 69: mmri = createInstance69(); break;
            case 70: mmri = createInstance70(); break;
            case 71: mmri = createInstance71(); break;
            case 72: mmri = createInstance72(); break;
            case 73: mmri = createInstance73(); break;
            case 74: mmri = createInstance74(); break;
            case 75: mmri = createInstance75(); break;
            case 76: mmri = createInstance76(); break;
            case 77: mmri = createInstance77(); break;
            case 78: mmri = createInstance78(); break;
            case 79: mmri = createInstance79(); break;
            case 80: mmri = createInstance80(); break;
            case 81: mmri = createInstance81(); break;
            case 82: mmri = createInstance82(); break;
            case 83: mmri = createInstance83(); break;
            case 84: mmri = createInstance84(); break;
            case 85: mmri = createInstance85(); break;
            case 86: mmri = createInstance86(); break;
            case 87: mmri = createInstance87(); break;
            case 88: mmri = createInstance88(); break;
            case 89: mmri = createInstance89(); break;
            case 90: mmri = createInstance90(); break;
            case 91: mmri = createInstance91(); break;
            case 92: mmri = createInstance92(); break;
            case 93: mmri = createInstance93(); break;
            case 94: mmri = createInstance94(); break;
            case 95: mmri = createInstance95(); break;
            case 96: mmri = createInstance96(); break;
            case 97: mmri = createInstance97(); break;
            case 98: mmri = createInstance98(); break;
            case 99: mmri = createInstance99(); break;
            case 100: mmri = createInstance100(); break;
            case 101: mmri = createInstance101(); break;
            case 102: mmri = createInstance102(); break;
            case 103: mmri = createInstance103(); break;
            case 104: mmri = createInstance104(); break;
            case 105: mmri = createInstance105(); break;
            case 106: mmri = createInstance106(); break;
            case 107: mmri = createInstance107(); break;
            case 108: mmri = createInstance108(); break;
            case 109: mmri = createInstance109(); break;
            case 110: mmri = createInstance110(); break;
            case 111: mmri = createInstance111(); break;
            case 112: mmri = createInstance112(); break;
            case 113: mmri = createInstance113(); break;
            case 114: mmri = createInstance114(); break;
            case 115: mmri = createInstance115(); break;
            case 116: mmri = createInstance116(); break;
            case 117: mmri = createInstance117(); break;
            case 118: mmri = createInstance118(); break;
            case 119: mmri = createInstance119(); break;
            case 120: mmri = createInstance120(); break;
            case 121: mmri = createInstance121(); break;
            case 122: mmri = createInstance122(); break;
            case 123: mmri = createInstance123(); break;
            case 124: mmri = createInstance124(); break;
            case 125: mmri = createInstance125(); break;
            case 126: mmri = createInstance126(); break;
            case 127: mmri = createInstance127(); break;
            case 128: mmri = createInstance128(); break;
            case 129: mmri = createInstance129(); break;
            case 130: mmri = createInstance130(); break;
            case 131: mmri = createInstance131(); break;
            case 132: mmri = createInstance132(); break;
            case 133: mmri = createInstance133(); break;
            case 134: mmri = createInstance134(); break;
            case 135: mmri = createInstance135(); break;
            case 136: mmri = createInstance136(); break;
            case 137: mmri = createInstance137(); break;
            case 138: mmri = createInstance138(); break;
            case 139: mmri = createInstance139(); break;
            case 140: mmri = createInstance140(); break;
            case 141: mmri = createInstance141(); break;
            case 142: mmri = createInstance142(); break;
            case 143: mmri = createInstance143(); break;
            case 144: mmri = createInstance144(); break;
            case 145: mmri = createInstance145(); break;
            case 146: mmri = createInstance146(); break;
            case 147: mmri = createInstance147(); break;
            case 148: mmri = createInstance148(); break;
            case 149: mmri = createInstance149(); break;
            case 150: mmri = createInstance150(); break;
            case 151: mmri = createInstance151(); break;
            case 152: mmri = createInstance152(); break;
            case 153: mmri = createInstance153(); break;
            case 154: mmri = createInstance154(); break;
            case 155: mmri = createInstance155(); break;
            case 156: mmri = createInstance156(); break;
            case 157: mmri = createInstance157(); break;
            case 158: mmri = createInstance158(); break;
            case 159: mmri = createInstance159(); break;
            case 160: mmri = createInstance160(); break;
            case 161: mmri = createInstance161(); break;
            case 162: mmri = createInstance162(); break;
            case 163: mmri = createInstance163(); break;
            case 164: mmri = createInstance164(); break;
            case 165: mmri = createInstance165(); break;
            case 166: mmri = createInstance166(); break;
            case 167: mmri = createInstance167(); break;
            case 168: mmri = createInstance168(); break;
            case 169: mmri = createInstance169(); break;
            case 170: mmri = createInstance170(); break;
            case 171: mmri = createInstance171(); break;
            case 172: mmri = createInstance172(); break;
            case 173: mmri = createInstance173(); break;
            case 174: mmri = createInstance174(); break;
            case 175: mmri = createInstance175(); break;
            case 176: mmri = createInstance176(); break;
            case 177: mmri = createInstance177(); break;
            case 178: mmri = createInstance178(); break;
            case 179: mmri = createInstance179(); break;
            case 180: mmri = createInstance180(); break;
            case 181: mmri = createInstance181(); break;
            case 182: mmri = createInstance182(); break;
            case 183: mmri = createInstance183(); break;
            case 184: mmri = createInstance184(); break;
            case 185: mmri = createInstance185(); break;
            case 186: mmri = createInstance186(); break;
            case 187: mmri = createInstance187(); break;
            case 188: mmri = createInstance188(); break;
            case 189: mmri = createInstance189(); break;
            case 190: mmri = createInstance190(); break;
            case 191: mmri = createInstance191(); break;
            case 192: mmri = createInstance192(); break;
            case 193: mmri = createInstance193(); break;
            case 194: mmri = createInstance194(); break;
            case 195: mmri = createInstance195(); break;
            case 196: mmri = createInstance196(); break;
            case 197: mmri = createInstance197(); break;
            case 198: mmri = createInstance198(); break;
            case 199: mmri = createInstance199(); break;
            case 200: mmri = createInstance200(); break;
            case 201: mmri = createInstance201(); break;
            case 202: mmri = createInstance202(); break;
            case 203: mmri = createInstance203(); break;
            case 204: mmri = createInstance204(); break;
            case 205: mmri = createInstance205(); break;
            case 206: mmri = createInstance206(); break;
            case 207: mmri = createInstance207(); break;
            case 208: mmri = createInstance208(); break;
            case 209: mmri = createInstance209(); break;
            case 210: mmri = createInstance210(); break;
            case 211: mmri = createInstance211(); break;
            case 212: mmri = createInstance212(); break;
            case 213: mmri = createInstance213(); break;
            case 214: mmri = createInstance214(); break;
            case 215: mmri = createInstance215(); break;
            case 216: mmri = createInstance216(); break;
            case 217: mmri = createInstance217(); break;
            case 218: mmri = createInstance218(); break;
            case 219: mmri = createInstance219(); break;
            case 220: mmri = createInstance220(); break;
            case 221: mmri = createInstance221(); break;
            case 222: mmri = createInstance222(); break;
            case 223: mmri = createInstance223(); break;
            case 224: mmri = createInstance224(); break;
            case 225: mmri = createInstance225(); break;
            case 226: mmri = createInstance226(); break;
            case 227: mmri = createInstance227(); break;
            case 228: mmri = createInstance228(); break;
            case 229: mmri = createInstance229(); break;
            case 230: mmri = createInstance230(); break;
            case 231: mmri = createInstance231(); break;
            case 232: mmri = createInstance232(); break;
            case 233: mmri = createInstance233(); break;
            case 234: mmri = createInstance234(); break;
            case 235: mmri = createInstance235(); break;
            case 236: mmri = createInstance236(); break;
            case 237: mmri = createInstance237(); break;
            case 238: mmri = createInstance238(); break;
            case 239: mmri = createInstance239(); break;
            case 240: mmri = createInstance240(); break;
            case 241: mmri = createInstance241(); break;
            case 242: mmri = createInstance242(); break;
            case 243: mmri = createInstance243(); break;
            case 244: mmri = createInstance244(); break;
            case 245: mmri = createInstance245(); break;
            case 246: mmri = createInstance246(); break;
            case 247: mmri = createInstance247(); break;
            case 248: mmri = createInstance248(); break;
            case 249: mmri = createInstance249(); break;
            case 250: mmri = createInstance250(); break;
            case 251: mmri = createInstance251(); break;
            case 252: mmri = createInstance252(); break;
            case 253: mmri = createInstance253(); break;
            case 254: mmri = createInstance254(); break;
            case 255: mmri = createInstance255(); break;
            case 256: mmri = createInstance256(); break;
            case 257: mmri = createInstance257(); break;
            case 258: mmri = createInstance258(); break;
            case 259: mmri = createInstance259(); break;
            case 260: mmri = createInstance260(); break;
            case 261: mmri = createInstance261(); break;
            case 262: mmri = createInstance262(); break;
            case 263: mmri = createInstance263(); break;
            case 264: mmri = createInstance264(); break;
            case 265: mmri = createInstance265(); break;
            case 266: mmri = createInstance266(); break;
            case 267: mmri = createInstance267(); break;
            case 268: mmri = createInstance268(); break;
            case 269: mmri = createInstance269(); break;
            case 270: mmri = createInstance270(); break;
            case 271: mmri = createInstance271(); break;
            case 272: mmri = createInstance272(); break;
            case 273: mmri = createInstance273(); break;
            case 274: mmri = createInstance274(); break;
            case 275: mmri = createInstance275(); break;
            case 276: mmri = createInstance276(); break;
            case 277: mmri = createInstance277(); break;
            case 278: mmri = createInstance278(); break;
            case 279: mmri = createInstance279(); break;
            case 280: mmri = createInstance280(); break;
            case 281: mmri = createInstance281(); break;
            case 282: mmri = createInstance282(); break;
            case 283: mmri = createInstance283(); break;
            case 284: mmri = createInstance284(); break;
            case 285: mmri = createInstance285(); break;
            case 286: mmri = createInstance286(); break;
            case 287: mmri = createInstance287(); break;
            case 288: mmri = createInstance288(); break;
            case 289: mmri = createInstance289(); break;
            case 290: mmri = createInstance290(); break;
            case 291: mmri = createInstance291(); break;
            case 292: mmri = createInstance292(); break;
            case 293: mmri = createInstance293(); break;
            case 294: mmri = createInstance294(); break;
            case 295: mmri = createInstance295(); break;
            case 296: mmri = createInstance296(); break;
        }
        return mmri;
    }

    	/**
    	 * Builds a return-direction parameter with bounds 1 and 1, so it always carries exactly
    	 * one value. Index 7 passes the same arguments, but each call creates a distinct element,
    	 * so the two never share identity.
    	 */
    	private IMMRInstance createInstance0() {
		// Looks up the repository package by the one-element path "Model". The cast throws
		// ClassCastException if that path resolves to anything other than a ModelPackage. Every
		// creator below repeats this lookup on each call, so each index pays for it separately.
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		// The created element is cast to IMMRInstance. This works only because the repository's
		// objects implement that interface as well as their JMI type.
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getParameter().createParameter(
		"**result**",
		"",
		DirectionKindEnum.forName("return_dir"),
		createMultiplicityType
		(1,1,false,false));

		return mmri;
	}

	/**
	 * JMI passes attribute arguments in the order name, annotation, scope, visibility,
	 * multiplicity, isChangeable, isDerived. So the attribute named isDerived is itself changeable
	 * (true) and not derived (false).
	 */
	private IMMRInstance createInstance1() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAttribute().createAttribute(
		"isDerived",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		createMultiplicityType
		(1,1,false,false),
		true,
		false);

		return mmri;
	}

	/**
	 * This is an in-direction parameter with exactly one value. The direction literal must match a
	 * DirectionKind name exactly for forName to resolve it.
	 */
	private IMMRInstance createInstance2() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getParameter().createParameter(
		"proposedName",
		"",
		DirectionKindEnum.forName("in_dir"),
		createMultiplicityType
		(1,1,false,false));

		return mmri;
	}

	/**
	 * Tag arguments are name, annotation, tag id and a list of values. The value list here holds
	 * the single string "1.4".
	 */
	private IMMRInstance createInstance3() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getTag().createTag(
		"*tag_10",
		"",
		"org.omg.mof.idl_version",
		Utilities.getUtilities().getList(new Object[] {
			"1.4"} ));

		return mmri;
	}

	private IMMRInstance createInstance4() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		// Lower bound 0 and upper bound -1 give an optional, many-valued reference, since MOF uses
		// -1 for an unbounded upper limit. The trailing flags are false and true here, while every
		// single-valued element in this class passes false for both.
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getReference().createReference(
		"constraints",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		createMultiplicityType
		(0,-1,false,true),
		true);

		return mmri;
	}

	/**
	 * This parameter is out-direction with exactly one value, unlike the in-direction parameter
	 * built at index 2.
	 */
	private IMMRInstance createInstance5() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getParameter().createParameter(
		"explanation",
		"",
		DirectionKindEnum.forName("out_dir"),
		createMultiplicityType
		(1,1,false,false));

		return mmri;
	}

	/**
	 * Constraint arguments are name, annotation, expression, language and evaluation policy. With
	 * deferred evaluation the OCL is checked when the model is verified, not on every change.
	 */
	private IMMRInstance createInstance6() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstraint().createConstraint(
		"CanOnlyImportPackagesAndClasses",
		"",
		"context Import inv: self.imported.oclIsTypeOf(Class) or self.imported.oclIsTypeOf(Package)",
		"OCL",
		EvaluationKindEnum.forName("deferred"));

		return mmri;
	}

	private IMMRInstance createInstance7() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getParameter().createParameter(
		"**result**",
		"",
		DirectionKindEnum.forName("return_dir"),
		createMultiplicityType
		(1,1,false,false));

		return mmri;
	}

	/**
	 * Uses the same argument order as index 1: instance scope, public, exactly one value,
	 * changeable and not derived.
	 */
	private IMMRInstance createInstance8() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAttribute().createAttribute(
		"multiplicity",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		createMultiplicityType
		(1,1,false,false),
		true,
		false);

		return mmri;
	}

	/**
	 * MofClass flags come in the order isRoot, isLeaf, isAbstract, then visibility and
	 * isSingleton. So Namespace is abstract, neither root nor leaf, and not a singleton.
	 */
	private IMMRInstance createInstance9() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getMofClass().createMofClass(
		"Namespace",
		"",
		false,
		false,
		true,
		VisibilityKindEnum.forName("public_vis"),
		false);

		return mmri;
	}

	/**
	 * EnumerationType flags are isRoot, isLeaf and isAbstract, so ScopeKind is both root and leaf
	 * and is not abstract. The labels keep the order given, with instance_level first. The strings
	 * passed to ScopeKindEnum.forName elsewhere must match one of these labels exactly.
	 */
	private IMMRInstance createInstance10() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getEnumerationType().createEnumerationType(
		"ScopeKind",
		"",
		true,
		true,
		false,
		VisibilityKindEnum.forName("public_vis"),
		Utilities.getUtilities().getList(new Object[] {
			"instance_level",
			"classifier_level"} ));

		return mmri;
	}

	/**
	 * The invariant requires an Association to be both root and leaf, so it can take part in no
	 * generalization.
	 */
	private IMMRInstance createInstance11() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstraint().createConstraint(
		"AssociationMustBeRootAndLeaf",
		"",
		"context Association inv: self.isRoot and self.isLeaf",
		"OCL",
		EvaluationKindEnum.forName("deferred"));

		return mmri;
	}

	/**
	 * Forbids an Import whose imported element already lies inside the importing container's
	 * contents.
	 */
	private IMMRInstance createInstance12() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstraint().createConstraint(
		"CannotImportNestedComponents",
		"",
		"context Import inv: not self.container.allContents() -> includes(self.imported)",
		"OCL",
		EvaluationKindEnum.forName("deferred"));

		return mmri;
	}

}
