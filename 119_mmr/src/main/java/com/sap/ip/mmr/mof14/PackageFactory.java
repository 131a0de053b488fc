package com.sap.ip.mmr.mof14;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.PackageFactoryCore;
import com.sap.ip.mmr.foundation.Utilities;
import javax.jmi.model.AggregationKindEnum;
import javax.jmi.model.AssociationClass;
import javax.jmi.model.AssociationEndClass;
import javax.jmi.model.AttributeClass;
import javax.jmi.model.ConstantClass;
import javax.jmi.model.ConstraintClass;
import javax.jmi.model.DirectionKindEnum;
import javax.jmi.model.EvaluationKindEnum;
import javax.jmi.model.ModelPackage;
import javax.jmi.model.MofClassClass;
import javax.jmi.model.OperationClass;
import javax.jmi.model.ParameterClass;
import javax.jmi.model.PrimitiveTypeClass;
import javax.jmi.model.ReferenceClass;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.TagClass;
import javax.jmi.model.VisibilityKindEnum;
import javax.jmi.primitivetypes.PrimitiveTypesPackage;
import javax.jmi.reflect.RefPackage;

/**
 * Factory for the package tree, which handles the "PrimitiveTypes" and "Model" names itself and
 * passes every other name to PackageFactoryCore. The //$NON-NLS-1$ markers tag the string literals
 * in this file as not to be translated.
 */
public class PackageFactory extends PackageFactoryCore {

    /**
     * Also listed by reference in mofIds, so changing this value changes that entry as well.
     */
    public static final String ASSOC_ID_CONTAINS = "4F217B07-80F7-2472-F8F4-F2435917"; //$NON-NLS-1$

    /**
     * Also listed by reference in mofIds, so changing this value changes that entry as well.
     */
    public static final String MOFID_MODEL = "A63D9D81-7796-FD9B-B446-1E0002F3"; //$NON-NLS-1$

    /**
     * Constructor.
     * 
     * @param conn
     *            A connection
     */
    public PackageFactory(IConnection conn)
    {
        super(conn);
    }

    /**
     * Constructor.
     * 
     * @param conn
     *            A connection
     * @param createViews
     *            Flag passed on to the core factory
     */
    public PackageFactory(IConnection conn, boolean createViews)
    {
      // createViews is only forwarded here; this class never reads it.
      super(conn, createViews);
    }

    /**
     * Creates the PrimitiveTypes package.
     *
     * @return PrimitiveTypesPackage
     */
    protected PrimitiveTypesPackage createPrimitiveTypesPackage()
    {
  // The implementation class is named by a string, so the compiler does not check it. A renamed or
  // moved class only fails at run time, in createPackage or as a ClassCastException on this cast.
  PrimitiveTypesPackage rp = (PrimitiveTypesPackage) this.createPackage("javax.jmi.primitivetypes.impl.PrimitiveTypesPackage"); //$NON-NLS-1$
  // This package gets only the generic initialization. The Model package needs an extra step.
  initializePackage(rp);
  return rp;
    }

    /**
     * Creates the Model package.
     *
     * @return ModelPackage
     */
    protected ModelPackage createModelPackage()
    {
  // The cast is to the implementation class rather than javax.jmi.model.ModelPackage, because
  // initializeModelPackage is called on it. As with the PrimitiveTypes package, the class name is
  // a string the compiler does not check.
  com.sap.ip.mmr.mof14.model.impl.ModelPackage rp = (com.sap.ip.mmr.mof14.model.impl.ModelPackage) this.createPackage("com.sap.ip.mmr.mof14.model.impl.ModelPackage"); //$NON-NLS-1$
  // like the packages the repository makes, the package carries its own name as type name
  rp.set___QualifiedNameOfType(new String[] {"Model"}); //$NON-NLS-1$
  // The generic initialization runs before the model-specific step below. Keep that order when
  // adding more setup.
  initializePackage(rp);
  // This step is what sets the Model package apart from the PrimitiveTypes package, which has
  // none.
  rp.initializeModelPackage();
  return rp;
    }





    /* (non-Javadoc)
     * @see com.sap.ip.mmr.PackageFactoryCore#selectRefPackage(java.lang.String[])
     */
    @Override
    public RefPackage selectRefPackage(String[] frag)
    {
        // o stays null unless one of the two names below matches. That null is what sends the
        // lookup on to the superclass.
        Object o = null;

        // Only the first fragment is read. frag must be non-null and hold at least one element, or
        // this line throws. Matching is exact and case-sensitive. A null frag[0] matches neither
        // name and goes to the superclass.
        if ("PrimitiveTypes".equals(frag[0])) //$NON-NLS-1$
        {
            // This calls the create method on every match, so each lookup runs createPackage and
            // the initialization again. The result is not reused from an earlier call.
            o = createPrimitiveTypesPackage();
        }
        else if ("Model".equals(frag[0])) //$NON-NLS-1$
        {
            // Same as above: the Model package is built and initialized again on every call that
            // names it.
            o = createModelPackage();
        }

        // This is reached when frag[0] is neither name. It is also reached if a create method
        // above returned null, since only the result is tested and not which branch ran.
        if(o == null)
        {
            // Names not handled here, including any fragments after the first, are left entirely
            // to PackageFactoryCore.
            o = super.selectRefPackage(frag);
        }

        // Both create methods return JMI package types that extend RefPackage, so this cast holds
        // for them. The superclass result is already a RefPackage.
        return (RefPackage) o;
    }



 /**
  * Fixed list of identifier strings. It holds MOFID_MODEL and ASSOC_ID_CONTAINS by reference
  * rather than as copies of their text, so those two entries always follow the public constants.
  * Most entries are 32 hex digits split by dashes 8-4-4-4-8. A few are the same 32 digits with no
  * dashes, so code that compares against this list must not normalize or strip dashes.
  */
 static private final String[] mofIds = {
  "B9C73204-CAEA-3B9D-AED7-CE48CE4E", //$NON-NLS-1$
  "6475C392-4959-D00B-B4BD-ECE29B87", //$NON-NLS-1$
  "25947491-41E9-7734-D74A-AAF4C5EA", //$NON-NLS-1$
  "648DE9B6-717A-1912-51EB-254D6AAD", //$NON-NLS-1$
  "475A9635-2B25-8EBA-3776-CA0DD209", //$NON-NLS-1$
  "94D91495-1CDA-1E82-A934-6BD272BA", //$NON-NLS-1$
  "05442819-7DBB-D296-6D55-92173E6E", //$NON-NLS-1$
  "4F163223-B9BF-6C21-1FF5-F09403BD", //$NON-NLS-1$
  "E1F05F84-2214-92D7-8D42-B263C1B7", //$NON-NLS-1$
  "4BE796C5-4100-94AB-859A-AC3BF251", //$NON-NLS-1$
  "99DFD46A-9079-D20A-5505-6893D2C1", //$NON-NLS-1$
  "F42A403E-23B6-B72B-B300-F480F9B3", //$NON-NLS-1$
  "5AF8B705-731F-C3CC-0B46-C04719D7", //$NON-NLS-1$
  "256407A2-E4F2-D41E-65B5-0A61D85C", //$NON-NLS-1$
  "93CE5D1D5BDFD81C46D0852F1A84F294", //$NON-NLS-1$
  "6A13548C-18B5-5848-7C81-AB6389E1", //$NON-NLS-1$
  "F86B5914-08CC-7AD8-021D-F6F90F53", //$NON-NLS-1$
  "C6CD58B4-ECA1-AFA9-E135-30A5AA74", //$NON-NLS-1$
  "7E478A98-EBFB-ED12-10F1-2BBD3A07", //$NON-NLS-1$
  "E776C4CB-8BB7-1B17-B09F-88C6D8E8", //$NON-NLS-1$
  "DAC4F588-0F8E-63B9-8D0A-3916A855", //$NON-NLS-1$
  "C859B48B-1B04-4FA4-5454-09ABFEF7", //$NON-NLS-1$
  "40D2668C-6B47-4A92-602E-41356E9C", //$NON-NLS-1$
  "0991C8F8-99DA-4A56-2214-55954FE4", //$NON-NLS-1$
  "1EED4E95-8FAA-2792-C89D-0217BE84", //$NON-NLS-1$
  "30A64D4C-0069-C85A-BD0A-462A9B7C", //$NON-NLS-1$
  "6F2BA9C4-84E4-59D8-31E3-61211A83", //$NON-NLS-1$
  "70982463-3E82-C73D-393E-A2D48F0F", //$NON-NLS-1$
  "9A22638E-0BF3-0127-13C3-8B2BDB50", //$NON-NLS-1$
  "6EA43EA7-AAFB-48EE-CE60-9530CC5B", //$NON-NLS-1$
  "A3B33FAD-8B5A-5749-11D3-C9DF8C6F", //$NON-NLS-1$
  "CBBF0F91-960C-C7F6-6AC7-16EF7751", //$NON-NLS-1$
  "164F9C93-9245-D773-9E26-4AEA848A", //$NON-NLS-1$
  "0BDF98B0-9178-474A-56CD-AD78AE75", //$NON-NLS-1$
  "D87CACE6-7CE2-397E-95DA-740F8657", //$NON-NLS-1$
  "9C7C512F-E74D-941D-BC62-5D57BDB3", //$NON-NLS-1$
  "BA756A73-49EF-FCFE-CE3E-562F0348", //$NON-NLS-1$
  "1E5B6891-17DB-4A70-7788-1393E011", //$NON-NLS-1$
  "832271BE-DD33-12A7-7B21-0909E2F6", //$NON-NLS-1$
  "8F16AC2B-0709-9898-112F-3B4229BB", //$NON-NLS-1$
  "D9D974DB-0F89-E6F5-37E1-AAA7CC63", //$NON-NLS-1$
  "49F77DE3-4BA7-EDA4-5773-06A7AA13", //$NON-NLS-1$
  "129BC886-3C6B-539F-89A9-52F6DC5B", //$NON-NLS-1$
  "EEC4A986-D681-7F9C-AAA4-44CA740D", //$NON-NLS-1$
  "46908B49-65CF-A967-C4DC-47EE424E", //$NON-NLS-1$
  "4003B1B0-6E6F-1B9E-E524-199464E1", //$NON-NLS-1$
  "E0ED606C-A75F-A26A-675F-9081578C", //$NON-NLS-1$
  "5ACA68B2-B512-7928-7A0C-736B9AF3", //$NON-NLS-1$
  "7C2A8299-2450-3676-D24E-7F89F92A", //$NON-NLS-1$
  "303DE680-E097-E6FD-187A-034F2CEB", //$NON-NLS-1$
  "65DE269A-1FF3-A240-43C9-F5E2564E", //$NON-NLS-1$
  "3AAE5ABA-406D-7D65-6608-A4CD4051", //$NON-NLS-1$
  "CB62203B-30C2-F605-9A39-BC2A5094", //$NON-NLS-1$
  "6EA458DC-7F4F-E485-6437-4A00E355", //$NON-NLS-1$
  "B40DAF41-F3A8-032B-87F7-A5103F2B", //$NON-NLS-1$
  "F6B7A709-7FCC-030D-BC16-B8EF61DA", //$NON-NLS-1$
  "6843779A-2A58-4CB8-6023-E06888E9", //$NON-NLS-1$
  "EA124D35-21DC-9716-FB6C-79120A22", //$NON-NLS-1$
  "F50CBFC7-712B-D398-B3F8-39274A97", //$NON-NLS-1$
  "501FA5D6-F67F-63E8-7634-3DE54141", //$NON-NLS-1$
  "BC5AA99A-A9F2-C991-CE73-727A19DE", //$NON-NLS-1$
  "01DC484E-F0DA-8846-E658-354F8E10", //$NON-NLS-1$
  "BE02DE40-3F42-DB11-24D3-F9E9B210", //$NON-NLS-1$
  "D42199EF-FEC4-3667-9226-E4FDA8FB", //$NON-NLS-1$
  "74F3378B-382E-E54C-379D-4DAAB0B6", //$NON-NLS-1$
  "1026B360-5218-CB4A-F55F-7D7F4216", //$NON-NLS-1$
  "12D7EBF8-6513-D864-B2C2-92B71FD3", //$NON-NLS-1$
  "4D4852EC-DD06-8E2F-A986-C675865B", //$NON-NLS-1$
  "CE7363AA-CBAB-CBCD-AB7C-57BE973B", //$NON-NLS-1$
  "C0134BEE-DD99-F137-41D4-3F0F9520", //$NON-NLS-1$
  "5CB4FE09-7250-51C0-D3D6-80E1B041", //$NON-NLS-1$
  "E59A6B11-0AB0-F834-B97D-090A09C7", //$NON-NLS-1$
  "080B921D-DA23-56EA-5DC4-CDC692CC", //$NON-NLS-1$
  "C83E1D79-4EB7-DA06-6CBE-C2ADD632", //$NON-NLS-1$
  "27C3A8AF-DABA-E032-614D-E4D18D19", //$NON-NLS-1$
  "AD0B4BA3-FC41-4E93-FAB4-8A1DFDD9", //$NON-NLS-1$
  "CCE171AF-0F27-155B-B32D-66DE8504", //$NON-NLS-1$
  "6A450C5D-1693-16C1-99B1-BAAA5F05", //$NON-NLS-1$
  "9DF3F2B7-B85D-5000-57CA-7D4D4035", //$NON-NLS-1$
  "908E955A-0414-6E45-331B-EBABDF1A", //$NON-NLS-1$
  "C3E67D6D-EDA0-C764-4E61-8F452BD6", //$NON-NLS-1$
  "379D123E-7C59-9605-B80A-5D030F67", //$NON-NLS-1$
  "6F9202C9-5ED0-ED9D-3FD9-B279CDDA", //$NON-NLS-1$
  "15D435FD-5E6D-1FC9-2D06-05D99558", //$NON-NLS-1$
  "597B1710-9F00-1EF1-D6C1-160F4D59", //$NON-NLS-1$
  "9200A24A-CA68-DA91-4FB2-10EBCC8C", //$NON-NLS-1$
  "2E2C7B0E-8232-F45F-5611-246F602A", //$NON-NLS-1$
  "F5D23197-FEAD-2B46-A233-D878BE10", //$NON-NLS-1$
  "FCD60B0A-80A0-45D6-37B5-27731F90", //$NON-NLS-1$
  "D98ACAB9-B335-78A2-2891-A8663CDC", //$NON-NLS-1$
  "DBC808FC-1BED-1103-DF50-46B4E707", //$NON-NLS-1$
  "BA6E781B-5ECB-EE7F-0446-F721CA5E", //$NON-NLS-1$
  "7DAB2506-FEC7-AF90-9723-F20BB800", //$NON-NLS-1$
  "D2BC09D0-EB09-7657-9799-E4FCBA1F", //$NON-NLS-1$
  "38ACC8BE-C98C-F7F6-3A0E-84D2EBF6", //$NON-NLS-1$
  "4A8144F3-7173-5A42-314A-526F28D8", //$NON-NLS-1$
  "5B540572-4A13-13E5-F450-7C61F27C", //$NON-NLS-1$
  "8F251414-8985-231E-0BD8-D41EEDEC", //$NON-NLS-1$
  "BBFFC4A6-1DF8-6348-661B-FAE4E00B", //$NON-NLS-1$
  "8EF89560-38BE-57C4-F00A-E9DE9DED", //$NON-NLS-1$
  "29364221-3E5C-CA47-79F2-8C98F6E2", //$NON-NLS-1$
  "1D6B2F7F-7E17-0AF7-5D68-958C3D12", //$NON-NLS-1$
  "F9823A2D-2718-FA6A-0C31-71B88429", //$NON-NLS-1$
  "D4669743-4A9D-8DA2-335E-1416A322", //$NON-NLS-1$
  "54C2CF60-1AC4-3F4E-CC2E-9BF5F354", //$NON-NLS-1$
  "DEEADB20-C8A7-DC77-D656-08D74006", //$NON-NLS-1$
  "1E89185B-D3A2-8A76-E594-72E59F54", //$NON-NLS-1$
  "4336C61B-0EFF-09B5-5548-3F32D9B0", //$NON-NLS-1$
  "24063F5B-6B54-7262-6BEF-684542E4", //$NON-NLS-1$
  "A65D714A-70D3-F475-59CE-9921FD10", //$NON-NLS-1$
  "0B9BC502-D2F6-625D-BA68-9D5A11A6", //$NON-NLS-1$
  "D05EF83B-8666-8540-CA3F-6B8DFB1A", //$NON-NLS-1$
  "13E57CA5-6F24-DE60-583A-8CF3B17B", //$NON-NLS-1$
  "CD9A216D-03E3-AA41-99E0-4502AE32", //$NON-NLS-1$
  "C6CC196C-025C-1043-D8F0-7756A8DD", //$NON-NLS-1$
  "778F22E2-B766-17E8-E4FE-87E7FC52", //$NON-NLS-1$
  "57769897-FA9A-21A0-373E-9E8E62E2", //$NON-NLS-1$
  "9EC88443-06B1-AD95-E15E-FA2E8CCA", //$NON-NLS-1$
  "8C8E780E-71F9-B236-C3D3-A39B2A67", //$NON-NLS-1$
  "2E5EBBAC-EFE3-EC90-220C-034D5859", //$NON-NLS-1$
  "E4191345-85B8-B511-B255-9EC12C5D", //$NON-NLS-1$
  "14AF7AE8-B239-5E9D-5CF2-A04FC38C", //$NON-NLS-1$
  "DF4A1819-006B-3A4A-E74A-7FED3A88", //$NON-NLS-1$
  "1EF3BC8F-4DA1-5C41-D53C-BFDB4D52", //$NON-NLS-1$
  "BEF16042-C25E-A344-E070-1D3C43AB", //$NON-NLS-1$
  "89F73AD3-789C-0A65-21A9-C1447D1B", //$NON-NLS-1$
  "F4189B25-8D3D-07A2-AA07-44C62330", //$NON-NLS-1$
  "AD03CD7F-43AF-97FF-A4C0-2F6ED5AB", //$NON-NLS-1$
  "FD386D13-EEBD-14B1-D635-0F407FB4", //$NON-NLS-1$
  "D8E2F2BE-39A3-308D-6F8D-6E91B8A8", //$NON-NLS-1$
  "D3E5E33A-B98D-3645-E44F-5A5BA1FB", //$NON-NLS-1$
  "690201F7-A906-D772-380A-499DFC91", //$NON-NLS-1$
  "5380033F-0BA9-4F93-6EC8-FBFEFAF6", //$NON-NLS-1$
  "8168D9A3-07E0-3F4D-143D-BA5A925A", //$NON-NLS-1$
  "5A496588-36B8-09F5-9C25-1BA0EEA3", //$NON-NLS-1$
  "DA25AC99-943D-D7B3-1869-69B11C25", //$NON-NLS-1$
  "8B44667A-8E06-EE57-5268-B29AF4CA", //$NON-NLS-1$
  "7145540C-EFED-4707-7035-98E825A2", //$NON-NLS-1$
  "2F9D1FD5-B36D-31C5-9106-B97D7AD2", //$NON-NLS-1$
  "49DE2E84-8D80-B606-3378-4E72B006", //$NON-NLS-1$
  "53B5DB7B-6C0C-B536-7ADF-F215A131", //$NON-NLS-1$
  "A1D740EB-D08F-6591-5256-0D65BE33", //$NON-NLS-1$
  "5103DC07-8CF0-D4B9-AF3A-F84DC9A5", //$NON-NLS-1$
  "EB238440-5789-EC8E-D547-11770B37", //$NON-NLS-1$
  "9C23B8D9-231A-1ECA-8DD6-9986946A", //$NON-NLS-1$
  "C0B2A2E9-3BDE-AB64-03DB-E91553C0", //$NON-NLS-1$
  "F71328D8-85C8-ADF6-23DE-DB6B7B0B", //$NON-NLS-1$
  "6C5DA382-5816-65C1-3777-30B75C48", //$NON-NLS-1$
  "196CF94F-7A01-D228-A74B-6503916D", //$NON-NLS-1$
  "809CB16C-4330-3652-FD1F-0CDE0249", //$NON-NLS-1$
  "12E18A23-E64C-F0B3-053C-2167682C", //$NON-NLS-1$
  "33D71A3A-2024-C606-050F-7E181D5D", //$NON-NLS-1$
  "B8642A18-A852-4F67-7ADD-444ECBD2", //$NON-NLS-1$
  "62682508-CC99-5991-B4E9-6E47AD7A", //$NON-NLS-1$
  "86FD4BB6-B037-BFD7-CF01-9360CB0D", //$NON-NLS-1$
  "27D95DB7-59F7-98A7-DF3B-CD2CEFE9", //$NON-NLS-1$
  "C2AF6531-89E6-0254-2D73-240BC328", //$NON-NLS-1$
  "EBE42D35-E557-DE1F-F7AD-F4B2658D", //$NON-NLS-1$
  "F6E0DC9F-1BB2-DACD-04E2-6CB294D3", //$NON-NLS-1$
  "E7A47361-6883-61F4-AFF7-B7717771", //$NON-NLS-1$
  "1FE2C404-6B7C-24FF-D7D4-DCAEBC2E", //$NON-NLS-1$
  "C285DA14-202E-643C-4D6B-4821D586", //$NON-NLS-1$
  "FF3F516D-5C48-CC80-57A0-5A94FFBE", //$NON-NLS-1$
  "82CB7046-4854-2BD9-A237-856FF232", //$NON-NLS-1$
  "4FB32DA4-A23D-3414-4391-7E5D5556", //$NON-NLS-1$
  "029C3AB3-BDE2-471A-D9F3-131ECDE1", //$NON-NLS-1$
  "6F1D1E77-2F54-DD4F-B6C2-36AC2B60", //$NON-NLS-1$
  "99E950C7-6B27-C082-BA07-8DBA3056", //$NON-NLS-1$
  "7A03FBE4-DA99-3FF4-F281-A6FE04F3", //$NON-NLS-1$
  "6C1F4097-3A7A-D18B-8EFB-BB559AE3", //$NON-NLS-1$
  "46C3881A-7A0B-5597-D8B2-B7E5D4A6", //$NON-NLS-1$
  "8A137713-B16E-ECB2-E5C9-133F0009", //$NON-NLS-1$
  "5212B85F-A600-2695-5770-E2DB90C6", //$NON-NLS-1$
  "21DF2C8F-F1BD-C62F-8F83-17D1521C", //$NON-NLS-1$
  "B8E261A2-9EF1-08B9-EEC6-6E626461", //$NON-NLS-1$
  "F68C4B35-4218-58DA-0859-526B8CC8", //$NON-NLS-1$
  "638902A1-CBFB-A8DA-A528-3FE97113", //$NON-NLS-1$
  "8E1AEFED-2D05-7CD2-A33E-D541C0CF", //$NON-NLS-1$
  "22E2DC80-D3F8-74D9-BEE8-8B41735F", //$NON-NLS-1$
  "E62EAF96-462D-A9E2-AC52-6BAEE500", //$NON-NLS-1$
  "C31388C2-8C67-5F49-7023-0272A70F", //$NON-NLS-1$
  "AB295A75-87C8-CB94-A110-9D7EA5A6", //$NON-NLS-1$
  "008E1F18-7268-EBB7-5F8A-05D1A563", //$NON-NLS-1$
  "A81D20DDDBE3C580775049E3C7914A47", //$NON-NLS-1$
  "E6A19907-31FA-01DA-ED61-84D6F2DF", //$NON-NLS-1$
  "E0B823B0-02CA-9EDB-B393-E23060EF", //$NON-NLS-1$
  "27C5BECA-6670-9624-EA56-92837751", //$NON-NLS-1$
  "F64C6C9F-6B68-28E6-A143-27D2548A", //$NON-NLS-1$
  "F16C5C33-F2A5-FA0C-49E8-C618BC58", //$NON-NLS-1$
  "E8D95604-7EA0-5C63-2DDA-FC1518D7", //$NON-NLS-1$
  "A4DF77D8-5BD2-9C4F-83E4-C7616B16", //$NON-NLS-1$
  "118E3FB9-43CC-5210-04D3-DA3A5493", //$NON-NLS-1$
  "B507BA3A-E60D-A317-E0ED-81B5CBC2", //$NON-NLS-1$
  "80D5C0EF-3157-5A24-F5C0-87C5518E", //$NON-NLS-1$
  "B638F010-8E0B-8F40-D305-685AF924", //$NON-NLS-1$
  "0578BBDC-CF08-2466-48F4-0F5DF86B", //$NON-NLS-1$
  MOFID_MODEL,
  "3D7BE76D-1856-803F-7CE8-FB0F67BD", //$NON-NLS-1$
  "E13F2B73-22BC-7EA0-28F3-40DEB217", //$NON-NLS-1$
  "BC4B167E-D8DE-1BDB-69ED-2CDB6432", //$NON-NLS-1$
  "8B36E47E-B349-9C3E-3E0C-7B5C6AA2", //$NON-NLS-1$
  "593D1AB5-8D6B-D9F5-49CD-A46706F1", //$NON-NLS-1$
  "BFC7CC2CAB2AF4F9AF33507B003FB197", //$NON-NLS-1$
  "8F2F0D59-755A-997B-7624-9F6CA9AD", //$NON-NLS-1$
  "4B1C0C45-25D0-C6A5-E042-1EBF3952", //$NON-NLS-1$
  ASSOC_ID_CONTAINS,
  "F4DEA6EE-D7F6-C3A6-D58E-D5B224E3", //$NON-NLS-1$
  "C11C12D4-6B92-B56D-C053-EC34DEA5", //$NON-NLS-1$
  "18D0850D-0BDA-DEB9-E051-2976058F", //$NON-NLS-1$
  "523A3810-6251-733D-5D67-9A70E003", //$NON-NLS-1$
  "78C7C4CE-AE6B-F233-0561-50025961", //$NON-NLS-1$
  "267822E3-594F-0FDF-ABB0-5A25838B", //$NON-NLS-1$
  "EC169E64-E241-D1DC-3A25-9153309B", //$NON-NLS-1$
  "B18C452F-EC6F-9712-A5C9-F5280201", //$NON-NLS-1$
  "B8934282-982F-417A-AC56-8470ACCD", //$NON-NLS-1$
  "05461F8B-434C-15EA-42F1-FD42670D", //$NON-NLS-1$
  "DACF934E-4D62-4F1F-5419-AA83A5EA", //$NON-NLS-1$
  "9C3749CD-6E3C-94F9-2216-A0EE9DCA", //$NON-NLS-1$
  "D0A7D41F-ED4E-C0E8-9462-163244B7", //$NON-NLS-1$
  "601EAADB-7D0E-C035-449B-AEBB701B", //$NON-NLS-1$
  "57D923EC-C4B0-03E5-9622-2A29149F", //$NON-NLS-1$
  "0ADC85F0-D3A1-DDE0-A68B-B8BA90AE", //$NON-NLS-1$
  "AAE929B7-EDD9-A4D0-F6B7-F0F1E06A", //$NON-NLS-1$
  "422D94D9-2BEE-F154-8AC1-F76CDE8F", //$NON-NLS-1$
  "A6DB2D57-1A5C-7274-C3F4-33BCFBCA", //$NON-NLS-1$
  "EF89940D-0AFF-5CA3-3D5C-43A0CBBA", //$NON-NLS-1$
  "9C594762-5E75-08C4-B1BA-404967F9", //$NON-NLS-1$
  "D336BA84-E310-AA81-8C07-201F1BD4", //$NON-NLS-1$
  "8C704986-DEB4-8026-9E21-A0258F26", //$NON-NLS-1$
  "2C2EC584-1191-B5C0-7EC8-0A499D00", //$NON-NLS-1$
  "C02E65FA-812E-143C-88C8-C4B21F4B", //$NON-NLS-1$
  "B045502C-00C1-1CCD-E125-0839B66D", //$NON-NLS-1$
  "2E7BD469-D88C-D245-1123-56EA5064", //$NON-NLS-1$
  "8CDF518A-07C2-C6CA-972B-B22DA55D", //$NON-NLS-1$
  "6F42C329-BF51-DF8B-B493-71647EBD", //$NON-NLS-1$
  "C6237BDA-BB59-EC5F-64B0-FA4BF485", //$NON-NLS-1$
  "7A3941CB-E6E8-996B-48EA-48B8E116", //$NON-NLS-1$
  "2975486C-4276-086D-A99F-975F1AE8", //$NON-NLS-1$
  "41683182-F7C7-1E6D-F6C8-A427F3FA", //$NON-NLS-1$
  "9E94713F-A2A1-2226-BC3B-D03266F1", //$NON-NLS-1$
  "DD15C895-62C0-87F5-3E53-CC5CD554", //$NON-NLS-1$
  "02FF8262-45F2-D6D0-ECDD-5AE9BC92", //$NON-NLS-1$
  "3DE12C71-0084-396F-AA35-63619ACE", //$NON-NLS-1$
  "096DDF6A-62BB-BFEA-ED6C-A29D8357", //$NON-NLS-1$
  "F4C7BA4A-E384-0C94-2ABF-3355FE78", //$NON-NLS-1$
  "01571AB8-A16F-E028-E550-C0A74744", //$NON-NLS-1$
  "88FB5C4A-A035-209A-213F-7F08A6A4", //$NON-NLS-1$
  "33FE2CC2-16EE-C483-8EC8-30C3FB17", //$NON-NLS-1$
  "BBD49448-2620-0914-D150-158816A4", //$NON-NLS-1$
  "5C046FF8-7661-17BE-A8F0-3E3A05C2", //$NON-NLS-1$
  "61E83AF8-D0F8-67A8-3C82-884F2327", //$NON-NLS-1$
  "1F4DA585-B558-7713-D6DC-5A384A7A", //$NON-NLS-1$
  "1D67A9E9-13CD-4A59-5699-DD5BB50A", //$NON-NLS-1$
  "1587E7ED-BC4F-5EF1-3F06-B5D0194C", //$NON-NLS-1$
  "20968C33-B90E-BD63-ABA9-63A59878", //$NON-NLS-1$
  "38342EF0-6E76-45A4-0D62-60DFB16E", //$NON-NLS-1$
  "7E2F5CCE-C427-0FE8-7D56-B51FF963", //$NON-NLS-1$
  "CA74C6CB-E602-C225-5CA5-1590BA85", //$NON-NLS-1$
  "A07DB9A1-0E4A-07BC-7496-FCB8A28A", //$NON-NLS-1$
  "E0572285C3093262023C3B5140CE726B", //$NON-NLS-1$
  "0A87092C-2D0E-A124-CD5A-A1A569D2", //$NON-NLS-1$
  "1860B7DA-A989-130D-3B71-5B5586D4", //$NON-NLS-1$
  "A91E339C-AA4D-0A4E-2E99-697D6117", //$NON-NLS-1$
  "8AD30F0A-255A-2078-0681-EDE200CA", //$NON-NLS-1$
  "F94C1CB6-AE68-A83B-82BE-99D34ACA", //$NON-NLS-1$
  "65F8F57B-9D92-CE6C-8E60-1D20B84B", //$NON-NLS-1$
  "B0001DF6-F0E9-1ED1-77C3-4AFED9C9", //$NON-NLS-1$
  "ADFED6B8-C47E-AAB2-8703-47BB80A1", //$NON-NLS-1$
  "116C2A91-B4EA-4546-FA15-0E0A00B0", //$NON-NLS-1$
  "341E1C64-2B49-2DB6-341B-49FDF11E", //$NON-NLS-1$
  "B71146B5-3FB1-4CA1-52E6-09F32C7A", //$NON-NLS-1$
  "D154FCE6A951555E0EC72AC66347190D", //$NON-NLS-1$
  "A158DB55-A975-2950-1928-A38B80FA", //$NON-NLS-1$
  "BE5E0F42-4585-F587-5E08-4A7ADD3F", //$NON-NLS-1$
  "A637BFC3-B1C9-5F42-042B-5BBA55C0", //$NON-NLS-1$
  "D7810C6A-70FF-0E86-8C06-EA962128", //$NON-NLS-1$
  "64FADC17-7366-CC71-C3A9-CE2A0CFC", //$NON-NLS-1$
  "E5E61E35-36AF-86E3-75D1-00942C42", //$NON-NLS-1$
  "807A4024-79CD-E516-D0F9-B129472E", //$NON-NLS-1$
  "3A855001-6EA3-8F62-2F92-03326644", //$NON-NLS-1$
  "118A249C-F7E1-EFBD-3B99-3C91C773", //$NON-NLS-1$
  "61B498C2-D82C-0F62-F625-816425A4", //$NON-NLS-1$
  "6A4BA1AC-4B08-B20A-F83B-6F3C84AB", //$NON-NLS-1$
  "106B6598-F3E5-4DDC-ED7D-19E1F80A", //$NON-NLS-1$
  "9585E1B7-5EE7-1B49-AE62-2481B33C", //$NON-NLS-1$
  "93ED2235-F498-7F00-52DA-A03B1D41", //$NON-NLS-1$
  "CEF37329-087B-1B59-AA39-452E721B", //$NON-NLS-1$
  "42B72916-1154-B8DD-B9CF-8FEE502D", //$NON-NLS-1$
  "35CAF8B1-05D3-2AA6-7434-F379F3E6", //$NON-NLS-1$
  "DA93BCCD-4F10-423E-9423-7E5E05E8", //$NON-NLS-1$
  "037664CE-8338-09A2-9A92-DF8467DB", //$NON-NLS-1$
  "D8E41571-D764-BAB1-414C-8DB2E716", //$NON-NLS-1$
  "9A62EA0A-BF9F-DD8D-F021-0D715EDF", //$NON-NLS-1$
  "47557430-32C1-9077-CF9A-F06D3C60", //$NON-NLS-1$
  "05B20332-2F1B-8194-30C4-0E17A049", //$NON-NLS-1$
  "E7C4BBA6-A38B-15F5-508D-C89F2AF7", //$NON-NLS-1$
  "0D95F203-D9E4-8E46-11FA-D8A07638" //$NON-NLS-1$
 };

  /*
 * Supplies PackageFactoryCore with the fixed name table for this package through the two overrides
 * below. Every name is a dot-separated path rooted at either "Model" or "PrimitiveTypes", and the
 * roots themselves are listed as entries too. Beyond features, the table holds names of
 * constraints, exceptions, exception fields, operation parameters and "**result**" entries for
 * operation return values. Entries ending in a "*tag" segment are kept exactly as written.
 */
 

  /**
   * Hands back the mofIds array itself, not a copy, so any element written through the returned
   * reference is seen by every later caller.
   */
  @Override
  protected String[] getMofIds() { return mofIds; };

// Qualified Names of all Features, plus those of the key 
// result and argument names.

  private static final String[] qualifiedNames =
  {
    "Model.AssociationEnd.otherEnd.**result**",
    "Model.Attribute.isDerived",
    "Model.Namespace.nameIsValid.proposedName",
    "Model.ModelElement.isRequiredBecause.*tag_10",
    "Model.ModelElement.constraints",
    "Model.Namespace.NameNotResolved.explanation",
    "Model.Import.CanOnlyImportPackagesAndClasses",
    "Model.GeneralizableElement.lookupElementExtended.**result**",
    "Model.StructuralFeature.multiplicity",
    "Model.Namespace",
    "Model.ScopeKind",
    "Model.Association.AssociationMustBeRootAndLeaf",
    "Model.Import.CannotImportNestedComponents",
    "Model.ModelElement.findRequiredElements",
    "PrimitiveTypes.Float",
    "Model.AttachesTo.modelElement",
    "Model.Constant.ConstantsValueMustMatchType",
    "Model.GeneralizableElement.findElementsByTypeExtended.ofType",
    "Model.GeneralizableElement.findElementsByTypeExtended.**result**",
    "Model.PrimitiveTypes",
    "Model.Namespace.NameNotResolved",
    "Model.Tag.*tag_51",
    "Model.MustBeUnorderedNonunique",
    "Model.StructuralFeature.isChangeable",
    "Model.AssociationEnd.otherEnd",
    "Model.Import.CannotImportSelf",
    "Model.CanRaise.*tag_59",
    "Model.Namespace.NameNotFound.name",
    "Model.AttachesTo",
    "Model.ModelElement.findRequiredElements.**result**",
    "PrimitiveTypes.Double",
    "Model.Aliases",
    "Model.Constraint.ConstraintsLimitedToContainer",
    "Model.Package.PackageContainmentRules",
    "Model.Parameter.*tag_44",
    "Model.Tag.tagId",
    "Model.Association.*tag_39",
    "Model.GeneralizableElement.NoSubtypesAllowedForLeaf",
    "Model.Operation.OperationExceptionsMustBeVisible",
    "Model.Namespace.findElementsByType.ofType",
    "Model.Association",
    "PrimitiveTypes.*tag",
    "PrimitiveTypes",
    "Model.Aliases.importer",
    "Model.Package",
    "Model.Reference.ContainerMustMatchExposedType",
    "Model.ModelElement.ReferencedEndsDep",
    "Model.ModelElement.ConstraintDep",
    "Model.BehavioralFeature",
    "Model.Namespace.ContentNamesMustNotCollide",
    "Model.AssociationEnd.isNavigable",
    "Model.PrimitiveType",
    "Model.AssociationEnd.multiplicity",
    "Model.Constraint.expression",
    "Model.Contains.container",
    "Model.Feature.scope",
    "Model.Namespace.resolveQualifiedName.*tag_15",
    "Model.ModelElement.MustBeContainedUnlessPackage",
    "Model.CollectionType.multiplicity",
    "Model.Association.AssociationsCannotBeAbstract",
    "Model.GeneralizableElement.DiamondRuleMustBeObeyed",
    "Model.TypedElement.type",
    "Model.CollectionType.*tag_25",
    "Model.ModelElement.ConstrainedElementsDep",
    "Model.ModelElement.name",
    "Model.StructuralFeature",
    "Model.Attribute.*tag_32",
    "Model.Parameter.multiplicity",
    "Model.Generalizes.subtype",
    "Model.RefersTo",
    "Model.Tag.*tag_52",
    "Model.ModelElement.findRequiredElements.kinds",
    "Model.EnumerationType.labels",
    "Model.ModelElement.requiredElements",
    "Model.Constraint.*tag_45",
    "Model.IsOfType.*tag_62",
    "Model.Exposes",
    "Model.StructureField.StructureFieldContainmentRules",
    "Model.GeneralizableElement.allSupertypes",
    "Model.ModelElement.isVisible",
    "Model.Tag.elements",
    "Model.Package.*tag_41",
    "Model.LowerCannotExceedUpper",
    "Model.AliasType.*tag_28",
    "Model.*tag_1",
    "Model.GeneralizableElement.findElementsByTypeExtended.includeSubtypes",
    "Model.ModelElement.TypeDefinitionDep",
    "Model.ModelElement.AllDep",
    "Model.IsOfType",
    "Model.AssociationEnd.CannotHaveTwoAggregateEnds",
    "Model.Operation.exceptions",
    "Model.Exception.*tag_37",
    "Model.Classifier.*tag_19",
    "Model.Constraint.*tag_47",
    "Model.Generalizes.*tag_56",
    "Model.StructureType.MustHaveFields",
    "Model.Reference.ChangeableReferenceMustHaveChangeableEnd",
    "Model.DependsOn.dependent",
    "Model.Exposes.*tag_60",
    "Model.ModelElement.findRequiredElements.recursive",
    "Model.Tag.*tag_50",
    "Model.Class.*tag_21",
    "Model.ModelElement.FrozenDependenciesCannotBeChanged",
    "Model.Constrains.constrainedElement",
    "Model.AssociationEnd",
    "Model.Attribute",
    "Model.GeneralizableElement.NoSupertypesAllowedForRoot",
    "Model.Class.*tag_20",
    "Model.Association.AssociationsMustBeBinary",
    "PrimitiveTypes.Long",
    "Model.Namespace.nameIsValid",
    "Model.Import.visibility",
    "Model.RefersTo.*tag_61",
    "Model.AttachesTo.tag",
    "Model.ModelElement.isFrozen",
    "Model.GeneralizableElement.*tag_17",
    "Model.ModelElement.isRequiredBecause.otherElement",
    "Model.Constraint.constrainedElements",
    "Model.GeneralizableElement.visibility",
    "Model.Operation.isQuery",
    "Model.StructureField.*tag_27",
    "Model.RefersTo.referencedEnd",
    "Model.ModelElement.FrozenElementsCannotBeDeleted",
    "Model.StructureField",
    "Model.UpperMustBePositive",
    "Model.Namespace.nameIsValid.**result**",
    "Model.Operation.*tag_35",
    "Model.Exception.ExceptionContainmentRules",
    "Model.*tag_3",
    "Model.ModelElement.isVisible.**result**",
    "Model.Contains.containedElement",
    "Model.Package.PackagesCannotBeAbstract",
    "Model.CollectionType",
    "Model.Exposes.referrer",
    "Model.Reference",
    "Model.Unbounded",
    "Model.Operation.OperationContainmentRules",
    "Model.MultiplicityType.isOrdered",
    "Model.AliasType",
    "Model.GeneralizableElement.isLeaf",
    "Model.Import.ImportedNamespaceMustBeVisible",
    "Model.ModelElement.isRequiredBecause",
    "Model.CanRaise",
    "Model.Exception.*tag_38",
    "Model.AssociationEnd.*tag_40",
    "Model.GeneralizableElement.findElementsByTypeExtended",
    "Model.ModelElement.qualifiedName",
    "Model.Namespace.findElementsByType.includeSubtypes",
    "Model.DependsOn",
    "Model.Import.*tag_43",
    "Model.Namespace.resolveQualifiedName.qualifiedName",
    "Model.GeneralizableElement.isRoot",
    "Model.IsOfType.typedElements",
    "Model.DataType.DataTypeContainmentRules",
    "Model.MultiplicityType",
    "Model.Constraint.CannotConstrainThisElement",
    "Model.Reference.ReferenceTypeMustMatchEndType",
    "Model.Namespace.contents",
    "Model.Reference.ReferencedEndMustBeVisible",
    "Model.Reference.ReferenceMultiplicityMustMatchEnd",
    "Model.ModelElement.*tag_5",
    "Model.StructuralFeature.*tag_30",
    "Model.Exposes.exposedEnd",
    "Model.ModelElement.ImportDep",
    "Model.Attribute.*tag_31",
    "Model.Reference.exposedEnd",
    "Model.Constant.*tag_48",
    "Model.Constraint",
    "Model.Package.*tag_42",
    "Model.Parameter",
    "Model.Aliases.imported",
    "Model.Constrains.*tag_58",
    "Model.DependsOn.provider",
    "Model.Namespace.resolveQualifiedName.**result**",
    "Model.AssociationEnd.CannotHaveTwoOrderedEnds",
    "Model.GeneralizableElement.allSupertypes.**result**",
    "Model.ModelElement.IndirectDep",
    "Model.Import.importedNamespace",
    "Model.Constraint.EvaluationKind",
    "Model.Class",
    "Model.ModelElement.SpecializationDep",
    "Model.Tag.values",
    "Model.AttachesTo.*tag_53",
    "PrimitiveTypes.Boolean",
    "Model.ModelElement.ContentsDep",
    "Model.Constant.value",
    "Model.Import.isClustered",
    "Model.DataType.*tag_22",
    "Model.ModelElement.*tag_6",
    "Model.Namespace.findElementsByType.**result**",
    "Model.Association.isDerived",
    "Model.Constant.ConstantsTypeMustBePrimitive",
    "Model.Exception.ExceptionsHaveOnlyOutParameters",
    "Model.IsOfType.type",
    "Model.Parameter.direction",
    "Model.Import",
    "Model",
    "Model.Association.AssociationsHaveNoSupertypes",
    "Model.Namespace.findElementsByType",
    "Model.Namespace.NameNotResolved.*tag_13",
    "Model.Class.isSingleton",
    "Model.ModelElement.*tag_7",
    "PrimitiveTypes.String",
    "Model.Constant",
    "Model.Generalizes.supertype",
    "Model.Contains",
    "Model.TypedElement",
    "Model.TypedElement.TypeMustBeVisible",
    "Model.ModelElement.isRequiredBecause.**result**",
    "Model.ModelElement.findRequiredElements.*tag_9",
    "Model.PrimitiveType.*tag_23",
    "Model.Operation",
    "Model.GeneralizableElement.lookupElementExtended.name",
    "Model.Namespace.nameIsValid.*tag_16",
    "Model.Reference.referencedEnd",
    "Model.StructureType.*tag_26",
    "Model.DataType",
    "Model.ModelElement.isRequiredBecause.reason",
    "Model.Tag",
    "Model.MultiplicityType.isUnique",
    "Model.Constrains.constraint",
    "Model.CanRaise.except",
    "Model.ModelElement.FrozenAttributesCannotBeChanged",
    "Model.EnumerationType.*tag_24",
    "Model.Class.ClassContainmentRules",
    "Model.*tag_2",
    "Model.LowerCannotBeNegativeOrUnbounded",
    "Model.DependsOn.*tag_54",
    "Model.GeneralizableElement.SupertypesMustBeVisible",
    "Model.AssociationEnd.EndsMustBeUnique",
    "Model.ModelElement",
    "Model.Class.AbstractClassesCannotBeSingleton",
    "Model.ModelElement.SignatureDep",
    "Model.Exception",
    "Model.TypedElement.*tag_18",
    "Model.ModelElement.*tag_8",
    "Model.AssociationEnd.isChangeable",
    "Model.Association.AssociationsMustBePublic",
    "Model.ModelElement.ContainerDep",
    "Model.GeneralizableElement.ContentsMustNotCollideWithSupertypes",
    "Model.StructureType",
    "Model.Exception.*tag_36",
    "Model.Namespace.lookupElement.**result**",
    "Model.ModelElement.isVisible.otherElement",
    "Model.Classifier",
    "Model.Operation.OperationsHaveAtMostOneReturn",
    "Model.Namespace.resolveQualifiedName",
    "Model.Aliases.*tag_57",
    "Model.AssociationEnd.aggregation",
    "Model.RefersTo.referent",
    "Model.Constraint.evaluationPolicy",
    "Model.Constant.*tag_49",
    "Model.GeneralizableElement.supertypes",
    "Model.MultiplicityType.upper",
    "Model.GeneralizableElement.lookupElementExtended",
    "Model.Feature",
    "Model.Reference.*tag_33",
    "Model.GeneralizableElement",
    "Model.Namespace.NameNotFound",
    "PrimitiveTypes.Any",
    "Model.Namespace.lookupElement",
    "Model.ModelElement.annotation",
    "Model.DataType.DataTypesCannotBeAbstract",
    "Model.Namespace.lookupElement.*tag_14",
    "Model.Reference.ReferencedEndMustBeNavigable",
    "Model.Reference.ReferenceMustBeInstanceScoped",
    "Model.Feature.*tag_29",
    "Model.Constrains",
    "Model.ModelElement.isFrozen.**result**",
    "Model.GeneralizableElement.isAbstract",
    "Model.Constraint.language",
    "PrimitiveTypes.Integer",
    "Model.Namespace.NameNotFound.*tag_12",
    "Model.MultiplicityType.lower",
    "Model.Import.NestedPackagesCannotImport",
    "Model.Namespace.*tag_11",
    "Model.Namespace.lookupElement.name",
    "Model.Association.AssociationContainmentRules",
    "Model.GeneralizableElement.SupertypeMustNotBeSelf",
    "Model.ModelElement.TaggedElementsDep",
    "Model.AssociationEnd.EndTypeMustBeClass",
    "Model.EnumerationType",
    "Model.ModelElement.container",
    "Model.GeneralizableElement.SupertypeKindMustBeSame",
    "Model.Contains.*tag_55",
    "Model.DirectionKind",
    "Model.Generalizes",
    "Model.VisibilityKind",
    "Model.*tag_4",
    "Model.BehavioralFeature.*tag_34",
    "Model.Feature.visibility",
    "Model.CanRaise.operation",
    "Model.DataType.DataTypesHaveNoSupertypes",
    "Model.AggregationKind",
    "Model.Constraint.*tag_46",
    "Model.Namespace.NameNotResolved.restOfName",
    "Model.TypedElement.AssociationsCannotBeTypes",
  };

  /**
   * The table is built once when the class loads and is shared by all instances. Its entries are
   * not in alphabetical order, so no caller should rely on sorted order when searching it.
   */
  @Override
  protected String[] getQualifiedNames()
  {
    // The static array itself is returned, not a copy, so a caller that stores into it changes the
    // names every other caller sees.
    return qualifiedNames;
  }

  /*
 * Maps an index to the matching instance-creating method. Those methods build
 * MOF model elements such as parameters, attributes, tags, references,
 * constraints, classes and enumeration types.
 */


	/**
	 * The links of each element, index-aligned with mofIds, in the form AssociationsOfObject
	 * decodes: forward (f) the second ends of links where the element is the first end, backward (b)
	 * the first ends of links where it is the second end. Contains, Generalizes, IsOfType, RefersTo,
	 * Constrains, CanRaise, Aliases and AttachesTo are stored; the derived DependsOn and Exposes are not.
	 */
	private static final String[] associationData = {
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"B9C73204-CAEA-3B9D-AED7-CE48CE4E\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"1EED4E95-8FAA-2792-C89D-0217BE84\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"6475C392-4959-D00B-B4BD-ECE29B87\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"DEEADB20-C8A7-DC77-D656-08D74006\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"25947491-41E9-7734-D74A-AAF4C5EA\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"0B9BC502-D2F6-625D-BA68-9D5A11A6\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"648DE9B6-717A-1912-51EB-254D6AAD\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"A1D740EB-D08F-6591-5256-0D65BE33\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A1D740EB-D08F-6591-5256-0D65BE33\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"475A9635-2B25-8EBA-3776-CA0DD209\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"57D923EC-C4B0-03E5-9622-2A29149F\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"94D91495-1CDA-1E82-A934-6BD272BA\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"DAC4F588-0F8E-63B9-8D0A-3916A855\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"05442819-7DBB-D296-6D55-92173E6E\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"4F163223-B9BF-6C21-1FF5-F09403BD\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"20968C33-B90E-BD63-ABA9-63A59878\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E1F05F84-2214-92D7-8D42-B263C1B7\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"1026B360-5218-CB4A-F55F-7D7F4216\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"86FD4BB6-B037-BFD7-CF01-9360CB0D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"EBE42D35-E557-DE1F-F7AD-F4B2658D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"0B9BC502-D2F6-625D-BA68-9D5A11A6\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E13F2B73-22BC-7EA0-28F3-40DEB217\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"88FB5C4A-A035-209A-213F-7F08A6A4\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"0A87092C-2D0E-A124-CD5A-A1A569D2\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DAC4F588-0F8E-63B9-8D0A-3916A855\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A07DB9A1-0E4A-07BC-7496-FCB8A28A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"303DE680-E097-E6FD-187A-034F2CEB\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D7810C6A-70FF-0E86-8C06-EA962128\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"7C2A8299-2450-3676-D24E-7F89F92A\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"6A4BA1AC-4B08-B20A-F83B-6F3C84AB\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"8E1AEFED-2D05-7CD2-A33E-D541C0CF\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"B40DAF41-F3A8-032B-87F7-A5103F2B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"46C3881A-7A0B-5597-D8B2-B7E5D4A6\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"D7810C6A-70FF-0E86-8C06-EA962128\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"303DE680-E097-E6FD-187A-034F2CEB\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"99DFD46A-9079-D20A-5505-6893D2C1\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"F6B7A709-7FCC-030D-BC16-B8EF61DA\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F42A403E-23B6-B72B-B300-F480F9B3\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"5AF8B705-731F-C3CC-0B46-C04719D7\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"256407A2-E4F2-D41E-65B5-0A61D85C\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"E59A6B11-0AB0-F834-B97D-090A09C7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8EF89560-38BE-57C4-F00A-E9DE9DED\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"6EA43EA7-AAFB-48EE-CE60-9530CC5B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"523A3810-6251-733D-5D67-9A70E003\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"523A3810-6251-733D-5D67-9A70E003\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"93CE5D1D5BDFD81C46D0852F1A84F294\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"129BC886-3C6B-539F-89A9-52F6DC5B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"6A13548C-18B5-5848-7C81-AB6389E1\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"C3E67D6D-EDA0-C764-4E61-8F452BD6\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F86B5914-08CC-7AD8-021D-F6F90F53\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"8F2F0D59-755A-997B-7624-9F6CA9AD\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"8F2F0D59-755A-997B-7624-9F6CA9AD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"C6CD58B4-ECA1-AFA9-E135-30A5AA74\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C0B2A2E9-3BDE-AB64-03DB-E91553C0\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E62EAF96-462D-A9E2-AC52-6BAEE500\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"7E478A98-EBFB-ED12-10F1-2BBD3A07\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C0B2A2E9-3BDE-AB64-03DB-E91553C0\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E776C4CB-8BB7-1B17-B09F-88C6D8E8\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"129BC886-3C6B-539F-89A9-52F6DC5B\" asc=\"CBBF0F91-960C-C7F6-6AC7-16EF7751\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"DAC4F588-0F8E-63B9-8D0A-3916A855\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"94D91495-1CDA-1E82-A934-6BD272BA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E7C4BBA6-A38B-15F5-508D-C89F2AF7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BC4B167E-D8DE-1BDB-69ED-2CDB6432\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BC4B167E-D8DE-1BDB-69ED-2CDB6432\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"88FB5C4A-A035-209A-213F-7F08A6A4\" asc=\"5103DC07-8CF0-D4B9-AF3A-F84DC9A5\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"C859B48B-1B04-4FA4-5454-09ABFEF7\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"D0A7D41F-ED4E-C0E8-9462-163244B7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D0A7D41F-ED4E-C0E8-9462-163244B7\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"40D2668C-6B47-4A92-602E-41356E9C\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"86FD4BB6-B037-BFD7-CF01-9360CB0D\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"0991C8F8-99DA-4A56-2214-55954FE4\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"1026B360-5218-CB4A-F55F-7D7F4216\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"1EED4E95-8FAA-2792-C89D-0217BE84\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"B9C73204-CAEA-3B9D-AED7-CE48CE4E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"30A64D4C-0069-C85A-BD0A-462A9B7C\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"6F2BA9C4-84E4-59D8-31E3-61211A83\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"5103DC07-8CF0-D4B9-AF3A-F84DC9A5\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5103DC07-8CF0-D4B9-AF3A-F84DC9A5\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"70982463-3E82-C73D-393E-A2D48F0F\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"A07DB9A1-0E4A-07BC-7496-FCB8A28A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"6A13548C-18B5-5848-7C81-AB6389E1\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CD9A216D-03E3-AA41-99E0-4502AE32\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"008E1F18-7268-EBB7-5F8A-05D1A563\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"008E1F18-7268-EBB7-5F8A-05D1A563\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"6EA43EA7-AAFB-48EE-CE60-9530CC5B\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"256407A2-E4F2-D41E-65B5-0A61D85C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A3B33FAD-8B5A-5749-11D3-C9DF8C6F\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"129BC886-3C6B-539F-89A9-52F6DC5B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"CBBF0F91-960C-C7F6-6AC7-16EF7751\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"EEC4A986-D681-7F9C-AAA4-44CA740D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"46C3881A-7A0B-5597-D8B2-B7E5D4A6\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"33FE2CC2-16EE-C483-8EC8-30C3FB17\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"33FE2CC2-16EE-C483-8EC8-30C3FB17\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"164F9C93-9245-D773-9E26-4AEA848A\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"0BDF98B0-9178-474A-56CD-AD78AE75\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"46908B49-65CF-A967-C4DC-47EE424E\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"46908B49-65CF-A967-C4DC-47EE424E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"D87CACE6-7CE2-397E-95DA-740F8657\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"6C1F4097-3A7A-D18B-8EFB-BB559AE3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"6C1F4097-3A7A-D18B-8EFB-BB559AE3\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9C7C512F-E74D-941D-BC62-5D57BDB3\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"D0A7D41F-ED4E-C0E8-9462-163244B7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"BA756A73-49EF-FCFE-CE3E-562F0348\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"1E5B6891-17DB-4A70-7788-1393E011\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"832271BE-DD33-12A7-7B21-0909E2F6\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"267822E3-594F-0FDF-ABB0-5A25838B\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"267822E3-594F-0FDF-ABB0-5A25838B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"8F16AC2B-0709-9898-112F-3B4229BB\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"E13F2B73-22BC-7EA0-28F3-40DEB217\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E62EAF96-462D-A9E2-AC52-6BAEE500\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"A4DF77D8-5BD2-9C4F-83E4-C7616B16\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F42A403E-23B6-B72B-B300-F480F9B3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"501FA5D6-F67F-63E8-7634-3DE54141\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"24063F5B-6B54-7262-6BEF-684542E4\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"3D7BE76D-1856-803F-7CE8-FB0F67BD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"2975486C-4276-086D-A99F-975F1AE8\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E5E61E35-36AF-86E3-75D1-00942C42\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BA756A73-49EF-FCFE-CE3E-562F0348\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BA756A73-49EF-FCFE-CE3E-562F0348\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4C7BA4A-E384-0C94-2ABF-3355FE78\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"F42A403E-23B6-B72B-B300-F480F9B3\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"501FA5D6-F67F-63E8-7634-3DE54141\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"24063F5B-6B54-7262-6BEF-684542E4\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"3D7BE76D-1856-803F-7CE8-FB0F67BD\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"2975486C-4276-086D-A99F-975F1AE8\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"E5E61E35-36AF-86E3-75D1-00942C42\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"49F77DE3-4BA7-EDA4-5773-06A7AA13\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"129BC886-3C6B-539F-89A9-52F6DC5B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"129BC886-3C6B-539F-89A9-52F6DC5B\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"129BC886-3C6B-539F-89A9-52F6DC5B\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"93CE5D1D5BDFD81C46D0852F1A84F294\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A3B33FAD-8B5A-5749-11D3-C9DF8C6F\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A65D714A-70D3-F475-59CE-9921FD10\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E0572285C3093262023C3B5140CE726B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D154FCE6A951555E0EC72AC66347190D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"49F77DE3-4BA7-EDA4-5773-06A7AA13\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"49F77DE3-4BA7-EDA4-5773-06A7AA13\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"E776C4CB-8BB7-1B17-B09F-88C6D8E8\" asc=\"CBBF0F91-960C-C7F6-6AC7-16EF7751\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"EEC4A986-D681-7F9C-AAA4-44CA740D\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"CBBF0F91-960C-C7F6-6AC7-16EF7751\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"46908B49-65CF-A967-C4DC-47EE424E\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"0BDF98B0-9178-474A-56CD-AD78AE75\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"690201F7-A906-D772-380A-499DFC91\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"379D123E-7C59-9605-B80A-5D030F67\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"7A03FBE4-DA99-3FF4-F281-A6FE04F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"379D123E-7C59-9605-B80A-5D030F67\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"7A03FBE4-DA99-3FF4-F281-A6FE04F3\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"0BDF98B0-9178-474A-56CD-AD78AE75\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"690201F7-A906-D772-380A-499DFC91\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"4003B1B0-6E6F-1B9E-E524-199464E1\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E0ED606C-A75F-A26A-675F-9081578C\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"5ACA68B2-B512-7928-7A0C-736B9AF3\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"7C2A8299-2450-3676-D24E-7F89F92A\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"DA93BCCD-4F10-423E-9423-7E5E05E8\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"267822E3-594F-0FDF-ABB0-5A25838B\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"8CDF518A-07C2-C6CA-972B-B22DA55D\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"DA93BCCD-4F10-423E-9423-7E5E05E8\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"38342EF0-6E76-45A4-0D62-60DFB16E\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"303DE680-E097-E6FD-187A-034F2CEB\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"65DE269A-1FF3-A240-43C9-F5E2564E\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"3AAE5ABA-406D-7D65-6608-A4CD4051\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"78C7C4CE-AE6B-F233-0561-50025961\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"78C7C4CE-AE6B-F233-0561-50025961\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"CB62203B-30C2-F605-9A39-BC2A5094\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"86FD4BB6-B037-BFD7-CF01-9360CB0D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"6EA458DC-7F4F-E485-6437-4A00E355\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"B40DAF41-F3A8-032B-87F7-A5103F2B\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"4F217B07-80F7-2472-F8F4-F2435917\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"6A4BA1AC-4B08-B20A-F83B-6F3C84AB\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F6B7A709-7FCC-030D-BC16-B8EF61DA\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"38342EF0-6E76-45A4-0D62-60DFB16E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"99DFD46A-9079-D20A-5505-6893D2C1\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"6843779A-2A58-4CB8-6023-E06888E9\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"88FB5C4A-A035-209A-213F-7F08A6A4\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"88FB5C4A-A035-209A-213F-7F08A6A4\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"EA124D35-21DC-9716-FB6C-79120A22\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F50CBFC7-712B-D398-B3F8-39274A97\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"5380033F-0BA9-4F93-6EC8-FBFEFAF6\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"86FD4BB6-B037-BFD7-CF01-9360CB0D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"501FA5D6-F67F-63E8-7634-3DE54141\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"BC5AA99A-A9F2-C991-CE73-727A19DE\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"01DC484E-F0DA-8846-E658-354F8E10\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"80D5C0EF-3157-5A24-F5C0-87C5518E\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></f><b><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4C7BA4A-E384-0C94-2ABF-3355FE78\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"BE02DE40-3F42-DB11-24D3-F9E9B210\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"5380033F-0BA9-4F93-6EC8-FBFEFAF6\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5380033F-0BA9-4F93-6EC8-FBFEFAF6\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"D42199EF-FEC4-3667-9226-E4FDA8FB\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"74F3378B-382E-E54C-379D-4DAAB0B6\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"1026B360-5218-CB4A-F55F-7D7F4216\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"E1F05F84-2214-92D7-8D42-B263C1B7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"0991C8F8-99DA-4A56-2214-55954FE4\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C285DA14-202E-643C-4D6B-4821D586\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DEEADB20-C8A7-DC77-D656-08D74006\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"C285DA14-202E-643C-4D6B-4821D586\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"38342EF0-6E76-45A4-0D62-60DFB16E\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"12D7EBF8-6513-D864-B2C2-92B71FD3\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"DEEADB20-C8A7-DC77-D656-08D74006\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DEEADB20-C8A7-DC77-D656-08D74006\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"4D4852EC-DD06-8E2F-A986-C675865B\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"6C1F4097-3A7A-D18B-8EFB-BB559AE3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"86FD4BB6-B037-BFD7-CF01-9360CB0D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"CE7363AA-CBAB-CBCD-AB7C-57BE973B\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"CEF37329-087B-1B59-AA39-452E721B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"C0134BEE-DD99-F137-41D4-3F0F9520\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"5C046FF8-7661-17BE-A8F0-3E3A05C2\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"14AF7AE8-B239-5E9D-5CF2-A04FC38C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"13E57CA5-6F24-DE60-583A-8CF3B17B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"13E57CA5-6F24-DE60-583A-8CF3B17B\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"5CB4FE09-7250-51C0-D3D6-80E1B041\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"D0A7D41F-ED4E-C0E8-9462-163244B7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D0A7D41F-ED4E-C0E8-9462-163244B7\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E59A6B11-0AB0-F834-B97D-090A09C7\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"256407A2-E4F2-D41E-65B5-0A61D85C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"080B921D-DA23-56EA-5DC4-CDC692CC\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"61B498C2-D82C-0F62-F625-816425A4\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"C83E1D79-4EB7-DA06-6CBE-C2ADD632\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"5212B85F-A600-2695-5770-E2DB90C6\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"27C3A8AF-DABA-E032-614D-E4D18D19\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"AD0B4BA3-FC41-4E93-FAB4-8A1DFDD9\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"FCD60B0A-80A0-45D6-37B5-27731F90\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"FCD60B0A-80A0-45D6-37B5-27731F90\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"CCE171AF-0F27-155B-B32D-66DE8504\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"8168D9A3-07E0-3F4D-143D-BA5A925A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"FF3F516D-5C48-CC80-57A0-5A94FFBE\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BBFFC4A6-1DF8-6348-661B-FAE4E00B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BBFFC4A6-1DF8-6348-661B-FAE4E00B\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"6A450C5D-1693-16C1-99B1-BAAA5F05\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"1EF3BC8F-4DA1-5C41-D53C-BFDB4D52\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"1EF3BC8F-4DA1-5C41-D53C-BFDB4D52\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9DF3F2B7-B85D-5000-57CA-7D4D4035\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"F68C4B35-4218-58DA-0859-526B8CC8\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"908E955A-0414-6E45-331B-EBABDF1A\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"096DDF6A-62BB-BFEA-ED6C-A29D8357\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D8E2F2BE-39A3-308D-6F8D-6E91B8A8\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"C3E67D6D-EDA0-C764-4E61-8F452BD6\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"6A13548C-18B5-5848-7C81-AB6389E1\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></f><b><n2 mofid=\"D0A7D41F-ED4E-C0E8-9462-163244B7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"379D123E-7C59-9605-B80A-5D030F67\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"46908B49-65CF-A967-C4DC-47EE424E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"46908B49-65CF-A967-C4DC-47EE424E\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"6F9202C9-5ED0-ED9D-3FD9-B279CDDA\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"86FD4BB6-B037-BFD7-CF01-9360CB0D\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"15D435FD-5E6D-1FC9-2D06-05D99558\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"2F9D1FD5-B36D-31C5-9106-B97D7AD2\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"2F9D1FD5-B36D-31C5-9106-B97D7AD2\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"597B1710-9F00-1EF1-D6C1-160F4D59\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9200A24A-CA68-DA91-4FB2-10EBCC8C\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C0B2A2E9-3BDE-AB64-03DB-E91553C0\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"2E2C7B0E-8232-F45F-5611-246F602A\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F5D23197-FEAD-2B46-A233-D878BE10\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"FCD60B0A-80A0-45D6-37B5-27731F90\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"80D5C0EF-3157-5A24-F5C0-87C5518E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"B8642A18-A852-4F67-7ADD-444ECBD2\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"AD0B4BA3-FC41-4E93-FAB4-8A1DFDD9\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"AD0B4BA3-FC41-4E93-FAB4-8A1DFDD9\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"D98ACAB9-B335-78A2-2891-A8663CDC\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"DBC808FC-1BED-1103-DF50-46B4E707\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"0ADC85F0-D3A1-DDE0-A68B-B8BA90AE\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></f><b><n2 mofid=\"267822E3-594F-0FDF-ABB0-5A25838B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8CDF518A-07C2-C6CA-972B-B22DA55D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"BA6E781B-5ECB-EE7F-0446-F721CA5E\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"8CDF518A-07C2-C6CA-972B-B22DA55D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8CDF518A-07C2-C6CA-972B-B22DA55D\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"7DAB2506-FEC7-AF90-9723-F20BB800\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"F4C7BA4A-E384-0C94-2ABF-3355FE78\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4C7BA4A-E384-0C94-2ABF-3355FE78\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"D2BC09D0-EB09-7657-9799-E4FCBA1F\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"38ACC8BE-C98C-F7F6-3A0E-84D2EBF6\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"CEF37329-087B-1B59-AA39-452E721B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CEF37329-087B-1B59-AA39-452E721B\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"4A8144F3-7173-5A42-314A-526F28D8\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"DD15C895-62C0-87F5-3E53-CC5CD554\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"DD15C895-62C0-87F5-3E53-CC5CD554\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"5B540572-4A13-13E5-F450-7C61F27C\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"8F251414-8985-231E-0BD8-D41EEDEC\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"196CF94F-7A01-D228-A74B-6503916D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"BBFFC4A6-1DF8-6348-661B-FAE4E00B\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"CCE171AF-0F27-155B-B32D-66DE8504\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CCE171AF-0F27-155B-B32D-66DE8504\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"8EF89560-38BE-57C4-F00A-E9DE9DED\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"256407A2-E4F2-D41E-65B5-0A61D85C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"29364221-3E5C-CA47-79F2-8C98F6E2\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"D0A7D41F-ED4E-C0E8-9462-163244B7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D0A7D41F-ED4E-C0E8-9462-163244B7\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"1D6B2F7F-7E17-0AF7-5D68-958C3D12\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"E62EAF96-462D-A9E2-AC52-6BAEE500\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E62EAF96-462D-A9E2-AC52-6BAEE500\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F9823A2D-2718-FA6A-0C31-71B88429\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"D4669743-4A9D-8DA2-335E-1416A322\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"9EC88443-06B1-AD95-E15E-FA2E8CCA\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"65DE269A-1FF3-A240-43C9-F5E2564E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BBD49448-2620-0914-D150-158816A4\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CB62203B-30C2-F605-9A39-BC2A5094\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"7A3941CB-E6E8-996B-48EA-48B8E116\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1EED4E95-8FAA-2792-C89D-0217BE84\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D98ACAB9-B335-78A2-2891-A8663CDC\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"B8E261A2-9EF1-08B9-EEC6-6E626461\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"2C2EC584-1191-B5C0-7EC8-0A499D00\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"118A249C-F7E1-EFBD-3B99-3C91C773\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9C23B8D9-231A-1ECA-8DD6-9986946A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"029C3AB3-BDE2-471A-D9F3-131ECDE1\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"B8934282-982F-417A-AC56-8470ACCD\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"FF3F516D-5C48-CC80-57A0-5A94FFBE\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"14AF7AE8-B239-5E9D-5CF2-A04FC38C\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"B9C73204-CAEA-3B9D-AED7-CE48CE4E\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"9C23B8D9-231A-1ECA-8DD6-9986946A\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"D98ACAB9-B335-78A2-2891-A8663CDC\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"B8E261A2-9EF1-08B9-EEC6-6E626461\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"2C2EC584-1191-B5C0-7EC8-0A499D00\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"118A249C-F7E1-EFBD-3B99-3C91C773\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"DEEADB20-C8A7-DC77-D656-08D74006\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"6475C392-4959-D00B-B4BD-ECE29B87\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"12D7EBF8-6513-D864-B2C2-92B71FD3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"4FB32DA4-A23D-3414-4391-7E5D5556\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"12D7EBF8-6513-D864-B2C2-92B71FD3\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"4FB32DA4-A23D-3414-4391-7E5D5556\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1026B360-5218-CB4A-F55F-7D7F4216\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"1E89185B-D3A2-8A76-E594-72E59F54\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"4336C61B-0EFF-09B5-5548-3F32D9B0\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"E62EAF96-462D-A9E2-AC52-6BAEE500\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E62EAF96-462D-A9E2-AC52-6BAEE500\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"24063F5B-6B54-7262-6BEF-684542E4\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A65D714A-70D3-F475-59CE-9921FD10\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"129BC886-3C6B-539F-89A9-52F6DC5B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"0B9BC502-D2F6-625D-BA68-9D5A11A6\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"25947491-41E9-7734-D74A-AAF4C5EA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"89F73AD3-789C-0A65-21A9-C1447D1B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"B18C452F-EC6F-9712-A5C9-F5280201\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"B18C452F-EC6F-9712-A5C9-F5280201\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"D05EF83B-8666-8540-CA3F-6B8DFB1A\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"42B72916-1154-B8DD-B9CF-8FEE502D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"13E57CA5-6F24-DE60-583A-8CF3B17B\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C0134BEE-DD99-F137-41D4-3F0F9520\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C0134BEE-DD99-F137-41D4-3F0F9520\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"CD9A216D-03E3-AA41-99E0-4502AE32\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D0A7D41F-ED4E-C0E8-9462-163244B7\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"C6CC196C-025C-1043-D8F0-7756A8DD\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"116C2A91-B4EA-4546-FA15-0E0A00B0\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"778F22E2-B766-17E8-E4FE-87E7FC52\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"57769897-FA9A-21A0-373E-9E8E62E2\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"A1D740EB-D08F-6591-5256-0D65BE33\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9EC88443-06B1-AD95-E15E-FA2E8CCA\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"D4669743-4A9D-8DA2-335E-1416A322\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></f><b><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"8C8E780E-71F9-B236-C3D3-A39B2A67\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"42B72916-1154-B8DD-B9CF-8FEE502D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"2E5EBBAC-EFE3-EC90-220C-034D5859\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"267822E3-594F-0FDF-ABB0-5A25838B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E4191345-85B8-B511-B255-9EC12C5D\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"1EF3BC8F-4DA1-5C41-D53C-BFDB4D52\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1EF3BC8F-4DA1-5C41-D53C-BFDB4D52\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"14AF7AE8-B239-5E9D-5CF2-A04FC38C\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C0134BEE-DD99-F137-41D4-3F0F9520\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"B8934282-982F-417A-AC56-8470ACCD\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"DF4A1819-006B-3A4A-E74A-7FED3A88\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"1EF3BC8F-4DA1-5C41-D53C-BFDB4D52\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"6A450C5D-1693-16C1-99B1-BAAA5F05\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E4191345-85B8-B511-B255-9EC12C5D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E4191345-85B8-B511-B255-9EC12C5D\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"6A450C5D-1693-16C1-99B1-BAAA5F05\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"BEF16042-C25E-A344-E070-1D3C43AB\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"86FD4BB6-B037-BFD7-CF01-9360CB0D\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"89F73AD3-789C-0A65-21A9-C1447D1B\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"0B9BC502-D2F6-625D-BA68-9D5A11A6\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F4189B25-8D3D-07A2-AA07-44C62330\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"267822E3-594F-0FDF-ABB0-5A25838B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"267822E3-594F-0FDF-ABB0-5A25838B\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"AD03CD7F-43AF-97FF-A4C0-2F6ED5AB\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"8CDF518A-07C2-C6CA-972B-B22DA55D\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"8CDF518A-07C2-C6CA-972B-B22DA55D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"FD386D13-EEBD-14B1-D635-0F407FB4\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"D8E2F2BE-39A3-308D-6F8D-6E91B8A8\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"908E955A-0414-6E45-331B-EBABDF1A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"D3E5E33A-B98D-3645-E44F-5A5BA1FB\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"4F217B07-80F7-2472-F8F4-F2435917\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"EBE42D35-E557-DE1F-F7AD-F4B2658D\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"690201F7-A906-D772-380A-499DFC91\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"46908B49-65CF-A967-C4DC-47EE424E\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"46908B49-65CF-A967-C4DC-47EE424E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"5380033F-0BA9-4F93-6EC8-FBFEFAF6\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"F50CBFC7-712B-D398-B3F8-39274A97\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BE02DE40-3F42-DB11-24D3-F9E9B210\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BE02DE40-3F42-DB11-24D3-F9E9B210\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"8168D9A3-07E0-3F4D-143D-BA5A925A\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"CCE171AF-0F27-155B-B32D-66DE8504\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"029C3AB3-BDE2-471A-D9F3-131ECDE1\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"B8934282-982F-417A-AC56-8470ACCD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"4003B1B0-6E6F-1B9E-E524-199464E1\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5B540572-4A13-13E5-F450-7C61F27C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C2AF6531-89E6-0254-2D73-240BC328\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F6E0DC9F-1BB2-DACD-04E2-6CB294D3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E7A47361-6883-61F4-AFF7-B7717771\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F94C1CB6-AE68-A83B-82BE-99D34ACA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"65F8F57B-9D92-CE6C-8E60-1D20B84B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"7E2F5CCE-C427-0FE8-7D56-B51FF963\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8168D9A3-07E0-3F4D-143D-BA5A925A\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"5C046FF8-7661-17BE-A8F0-3E3A05C2\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"7E2F5CCE-C427-0FE8-7D56-B51FF963\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1026B360-5218-CB4A-F55F-7D7F4216\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"4003B1B0-6E6F-1B9E-E524-199464E1\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"5B540572-4A13-13E5-F450-7C61F27C\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"C2AF6531-89E6-0254-2D73-240BC328\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"F6E0DC9F-1BB2-DACD-04E2-6CB294D3\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"E7A47361-6883-61F4-AFF7-B7717771\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"F94C1CB6-AE68-A83B-82BE-99D34ACA\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"65F8F57B-9D92-CE6C-8E60-1D20B84B\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"DA25AC99-943D-D7B3-1869-69B11C25\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D154FCE6A951555E0EC72AC66347190D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"8B44667A-8E06-EE57-5268-B29AF4CA\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"267822E3-594F-0FDF-ABB0-5A25838B\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"267822E3-594F-0FDF-ABB0-5A25838B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"7145540C-EFED-4707-7035-98E825A2\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"86FD4BB6-B037-BFD7-CF01-9360CB0D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"2F9D1FD5-B36D-31C5-9106-B97D7AD2\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"15D435FD-5E6D-1FC9-2D06-05D99558\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"15D435FD-5E6D-1FC9-2D06-05D99558\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"49DE2E84-8D80-B606-3378-4E72B006\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"53B5DB7B-6C0C-B536-7ADF-F215A131\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A1D740EB-D08F-6591-5256-0D65BE33\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"57769897-FA9A-21A0-373E-9E8E62E2\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9C3749CD-6E3C-94F9-2216-A0EE9DCA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"18D0850D-0BDA-DEB9-E051-2976058F\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"648DE9B6-717A-1912-51EB-254D6AAD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"648DE9B6-717A-1912-51EB-254D6AAD\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"5103DC07-8CF0-D4B9-AF3A-F84DC9A5\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"D8E41571-D764-BAB1-414C-8DB2E716\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"0ADC85F0-D3A1-DDE0-A68B-B8BA90AE\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"6F2BA9C4-84E4-59D8-31E3-61211A83\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"6F2BA9C4-84E4-59D8-31E3-61211A83\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"EB238440-5789-EC8E-D547-11770B37\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"8CDF518A-07C2-C6CA-972B-B22DA55D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8CDF518A-07C2-C6CA-972B-B22DA55D\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9C23B8D9-231A-1ECA-8DD6-9986946A\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"C0B2A2E9-3BDE-AB64-03DB-E91553C0\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"C6CD58B4-ECA1-AFA9-E135-30A5AA74\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9200A24A-CA68-DA91-4FB2-10EBCC8C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"7E478A98-EBFB-ED12-10F1-2BBD3A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F71328D8-85C8-ADF6-23DE-DB6B7B0B\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"6C5DA382-5816-65C1-3777-30B75C48\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"E13F2B73-22BC-7EA0-28F3-40DEB217\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"196CF94F-7A01-D228-A74B-6503916D\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"8F251414-8985-231E-0BD8-D41EEDEC\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5212B85F-A600-2695-5770-E2DB90C6\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D336BA84-E310-AA81-8C07-201F1BD4\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D336BA84-E310-AA81-8C07-201F1BD4\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"809CB16C-4330-3652-FD1F-0CDE0249\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"12E18A23-E64C-F0B3-053C-2167682C\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"88FB5C4A-A035-209A-213F-7F08A6A4\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"33D71A3A-2024-C606-050F-7E181D5D\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"B8642A18-A852-4F67-7ADD-444ECBD2\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"FCD60B0A-80A0-45D6-37B5-27731F90\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"62682508-CC99-5991-B4E9-6E47AD7A\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"86FD4BB6-B037-BFD7-CF01-9360CB0D\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"BE5E0F42-4585-F587-5E08-4A7ADD3F\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1587E7ED-BC4F-5EF1-3F06-B5D0194C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"7145540C-EFED-4707-7035-98E825A2\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"601EAADB-7D0E-C035-449B-AEBB701B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E1F05F84-2214-92D7-8D42-B263C1B7\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"CB62203B-30C2-F605-9A39-BC2A5094\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"4D4852EC-DD06-8E2F-A986-C675865B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"F50CBFC7-712B-D398-B3F8-39274A97\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"40D2668C-6B47-4A92-602E-41356E9C\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"6F9202C9-5ED0-ED9D-3FD9-B279CDDA\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"BEF16042-C25E-A344-E070-1D3C43AB\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"9C594762-5E75-08C4-B1BA-404967F9\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"27D95DB7-59F7-98A7-DF3B-CD2CEFE9\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"C2AF6531-89E6-0254-2D73-240BC328\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"EBE42D35-E557-DE1F-F7AD-F4B2658D\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"D3E5E33A-B98D-3645-E44F-5A5BA1FB\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></f><b><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F6E0DC9F-1BB2-DACD-04E2-6CB294D3\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E7A47361-6883-61F4-AFF7-B7717771\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"1FE2C404-6B7C-24FF-D7D4-DCAEBC2E\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"C285DA14-202E-643C-4D6B-4821D586\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"1026B360-5218-CB4A-F55F-7D7F4216\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1026B360-5218-CB4A-F55F-7D7F4216\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"FF3F516D-5C48-CC80-57A0-5A94FFBE\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"CCE171AF-0F27-155B-B32D-66DE8504\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"029C3AB3-BDE2-471A-D9F3-131ECDE1\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"82CB7046-4854-2BD9-A237-856FF232\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"4FB32DA4-A23D-3414-4391-7E5D5556\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"DEEADB20-C8A7-DC77-D656-08D74006\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DEEADB20-C8A7-DC77-D656-08D74006\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"029C3AB3-BDE2-471A-D9F3-131ECDE1\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"FF3F516D-5C48-CC80-57A0-5A94FFBE\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></f><b><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"6F1D1E77-2F54-DD4F-B6C2-36AC2B60\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"8F2F0D59-755A-997B-7624-9F6CA9AD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8F2F0D59-755A-997B-7624-9F6CA9AD\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"22E2DC80-D3F8-74D9-BEE8-8B41735F\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"6EA458DC-7F4F-E485-6437-4A00E355\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"B71146B5-3FB1-4CA1-52E6-09F32C7A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"61E83AF8-D0F8-67A8-3C82-884F2327\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9EC88443-06B1-AD95-E15E-FA2E8CCA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"164F9C93-9245-D773-9E26-4AEA848A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"27D95DB7-59F7-98A7-DF3B-CD2CEFE9\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"27C3A8AF-DABA-E032-614D-E4D18D19\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D2BC09D0-EB09-7657-9799-E4FCBA1F\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"05B20332-2F1B-8194-30C4-0E17A049\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"475A9635-2B25-8EBA-3776-CA0DD209\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"57D923EC-C4B0-03E5-9622-2A29149F\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"27C3A8AF-DABA-E032-614D-E4D18D19\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"D2BC09D0-EB09-7657-9799-E4FCBA1F\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"05B20332-2F1B-8194-30C4-0E17A049\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"164F9C93-9245-D773-9E26-4AEA848A\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"27D95DB7-59F7-98A7-DF3B-CD2CEFE9\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"7A03FBE4-DA99-3FF4-F281-A6FE04F3\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"46908B49-65CF-A967-C4DC-47EE424E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"46908B49-65CF-A967-C4DC-47EE424E\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"6C1F4097-3A7A-D18B-8EFB-BB559AE3\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"B638F010-8E0B-8F40-D305-685AF924\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"4D4852EC-DD06-8E2F-A986-C675865B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D87CACE6-7CE2-397E-95DA-740F8657\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D87CACE6-7CE2-397E-95DA-740F8657\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"46C3881A-7A0B-5597-D8B2-B7E5D4A6\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"CBBF0F91-960C-C7F6-6AC7-16EF7751\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"8E1AEFED-2D05-7CD2-A33E-D541C0CF\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"8A137713-B16E-ECB2-E5C9-133F0009\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"5212B85F-A600-2695-5770-E2DB90C6\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"196CF94F-7A01-D228-A74B-6503916D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"C83E1D79-4EB7-DA06-6CBE-C2ADD632\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"21DF2C8F-F1BD-C62F-8F83-17D1521C\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"88FB5C4A-A035-209A-213F-7F08A6A4\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"B8E261A2-9EF1-08B9-EEC6-6E626461\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F68C4B35-4218-58DA-0859-526B8CC8\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"9DF3F2B7-B85D-5000-57CA-7D4D4035\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"638902A1-CBFB-A8DA-A528-3FE97113\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"8E1AEFED-2D05-7CD2-A33E-D541C0CF\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"46C3881A-7A0B-5597-D8B2-B7E5D4A6\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></f><b><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"22E2DC80-D3F8-74D9-BEE8-8B41735F\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"61E83AF8-D0F8-67A8-3C82-884F2327\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></f><b><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E62EAF96-462D-A9E2-AC52-6BAEE500\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"8B36E47E-B349-9C3E-3E0C-7B5C6AA2\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A6DB2D57-1A5C-7274-C3F4-33BCFBCA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"B045502C-00C1-1CCD-E125-0839B66D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1D6B2F7F-7E17-0AF7-5D68-958C3D12\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"4336C61B-0EFF-09B5-5548-3F32D9B0\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8F16AC2B-0709-9898-112F-3B4229BB\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"C6CD58B4-ECA1-AFA9-E135-30A5AA74\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"1D6B2F7F-7E17-0AF7-5D68-958C3D12\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"4336C61B-0EFF-09B5-5548-3F32D9B0\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4C7BA4A-E384-0C94-2ABF-3355FE78\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"A6DB2D57-1A5C-7274-C3F4-33BCFBCA\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"B045502C-00C1-1CCD-E125-0839B66D\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"C31388C2-8C67-5F49-7023-0272A70F\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"AB295A75-87C8-CB94-A110-9D7EA5A6\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"D0A7D41F-ED4E-C0E8-9462-163244B7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"008E1F18-7268-EBB7-5F8A-05D1A563\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"33D71A3A-2024-C606-050F-7E181D5D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"49DE2E84-8D80-B606-3378-4E72B006\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"341E1C64-2B49-2DB6-341B-49FDF11E\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"8B36E47E-B349-9C3E-3E0C-7B5C6AA2\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"0991C8F8-99DA-4A56-2214-55954FE4\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"6475C392-4959-D00B-B4BD-ECE29B87\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"2E5EBBAC-EFE3-EC90-220C-034D5859\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"65DE269A-1FF3-A240-43C9-F5E2564E\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"7A3941CB-E6E8-996B-48EA-48B8E116\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"A4DF77D8-5BD2-9C4F-83E4-C7616B16\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"27C5BECA-6670-9624-EA56-92837751\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"8EF89560-38BE-57C4-F00A-E9DE9DED\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"18D0850D-0BDA-DEB9-E051-2976058F\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"116C2A91-B4EA-4546-FA15-0E0A00B0\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"D8E2F2BE-39A3-308D-6F8D-6E91B8A8\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"6C5DA382-5816-65C1-3777-30B75C48\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"89F73AD3-789C-0A65-21A9-C1447D1B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"9200A24A-CA68-DA91-4FB2-10EBCC8C\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"7145540C-EFED-4707-7035-98E825A2\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"601EAADB-7D0E-C035-449B-AEBB701B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></f><b><n2 mofid=\"129BC886-3C6B-539F-89A9-52F6DC5B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E6A19907-31FA-01DA-ED61-84D6F2DF\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E0B823B0-02CA-9EDB-B393-E23060EF\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"8F2F0D59-755A-997B-7624-9F6CA9AD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"27C5BECA-6670-9624-EA56-92837751\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F64C6C9F-6B68-28E6-A143-27D2548A\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F16C5C33-F2A5-FA0C-49E8-C618BC58\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E8D95604-7EA0-5C63-2DDA-FC1518D7\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"E13F2B73-22BC-7EA0-28F3-40DEB217\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A4DF77D8-5BD2-9C4F-83E4-C7616B16\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"118E3FB9-43CC-5210-04D3-DA3A5493\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"8F2F0D59-755A-997B-7624-9F6CA9AD\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"8F2F0D59-755A-997B-7624-9F6CA9AD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"B507BA3A-E60D-A317-E0ED-81B5CBC2\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"8CDF518A-07C2-C6CA-972B-B22DA55D\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"8CDF518A-07C2-C6CA-972B-B22DA55D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"80D5C0EF-3157-5A24-F5C0-87C5518E\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"FCD60B0A-80A0-45D6-37B5-27731F90\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4C7BA4A-E384-0C94-2ABF-3355FE78\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"01DC484E-F0DA-8846-E658-354F8E10\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"B638F010-8E0B-8F40-D305-685AF924\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"6C1F4097-3A7A-D18B-8EFB-BB559AE3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"93ED2235-F498-7F00-52DA-A03B1D41\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"D05EF83B-8666-8540-CA3F-6B8DFB1A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"27C5BECA-6670-9624-EA56-92837751\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8E1AEFED-2D05-7CD2-A33E-D541C0CF\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"05442819-7DBB-D296-6D55-92173E6E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5AF8B705-731F-C3CC-0B46-C04719D7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"30A64D4C-0069-C85A-BD0A-462A9B7C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"53B5DB7B-6C0C-B536-7ADF-F215A131\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A637BFC3-B1C9-5F42-042B-5BBA55C0\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"809CB16C-4330-3652-FD1F-0CDE0249\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"EEC4A986-D681-7F9C-AAA4-44CA740D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"809CB16C-4330-3652-FD1F-0CDE0249\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"05442819-7DBB-D296-6D55-92173E6E\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"5AF8B705-731F-C3CC-0B46-C04719D7\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"30A64D4C-0069-C85A-BD0A-462A9B7C\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"53B5DB7B-6C0C-B536-7ADF-F215A131\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"A637BFC3-B1C9-5F42-042B-5BBA55C0\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"E776C4CB-8BB7-1B17-B09F-88C6D8E8\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"99DFD46A-9079-D20A-5505-6893D2C1\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"46908B49-65CF-A967-C4DC-47EE424E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"7C2A8299-2450-3676-D24E-7F89F92A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"3AAE5ABA-406D-7D65-6608-A4CD4051\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1026B360-5218-CB4A-F55F-7D7F4216\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DEEADB20-C8A7-DC77-D656-08D74006\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1EF3BC8F-4DA1-5C41-D53C-BFDB4D52\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5380033F-0BA9-4F93-6EC8-FBFEFAF6\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"2F9D1FD5-B36D-31C5-9106-B97D7AD2\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"86FD4BB6-B037-BFD7-CF01-9360CB0D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"6C1F4097-3A7A-D18B-8EFB-BB559AE3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E62EAF96-462D-A9E2-AC52-6BAEE500\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8F2F0D59-755A-997B-7624-9F6CA9AD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"267822E3-594F-0FDF-ABB0-5A25838B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D0A7D41F-ED4E-C0E8-9462-163244B7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8CDF518A-07C2-C6CA-972B-B22DA55D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DD15C895-62C0-87F5-3E53-CC5CD554\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4C7BA4A-E384-0C94-2ABF-3355FE78\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"38342EF0-6E76-45A4-0D62-60DFB16E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"61B498C2-D82C-0F62-F625-816425A4\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"93ED2235-F498-7F00-52DA-A03B1D41\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"42B72916-1154-B8DD-B9CF-8FEE502D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"47557430-32C1-9077-CF9A-F06D3C60\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CBBF0F91-960C-C7F6-6AC7-16EF7751\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C0134BEE-DD99-F137-41D4-3F0F9520\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CCE171AF-0F27-155B-B32D-66DE8504\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"FCD60B0A-80A0-45D6-37B5-27731F90\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5103DC07-8CF0-D4B9-AF3A-F84DC9A5\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"196CF94F-7A01-D228-A74B-6503916D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"4F217B07-80F7-2472-F8F4-F2435917\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CEF37329-087B-1B59-AA39-452E721B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DA25AC99-943D-D7B3-1869-69B11C25\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"40D2668C-6B47-4A92-602E-41356E9C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"6F9202C9-5ED0-ED9D-3FD9-B279CDDA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BEF16042-C25E-A344-E070-1D3C43AB\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9C594762-5E75-08C4-B1BA-404967F9\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"597B1710-9F00-1EF1-D6C1-160F4D59\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"FD386D13-EEBD-14B1-D635-0F407FB4\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"EF89940D-0AFF-5CA3-3D5C-43A0CBBA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"35CAF8B1-05D3-2AA6-7434-F379F3E6\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"597B1710-9F00-1EF1-D6C1-160F4D59\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"FD386D13-EEBD-14B1-D635-0F407FB4\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"EF89940D-0AFF-5CA3-3D5C-43A0CBBA\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"35CAF8B1-05D3-2AA6-7434-F379F3E6\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"3D7BE76D-1856-803F-7CE8-FB0F67BD\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E13F2B73-22BC-7EA0-28F3-40DEB217\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"8F16AC2B-0709-9898-112F-3B4229BB\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"6C5DA382-5816-65C1-3777-30B75C48\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E8D95604-7EA0-5C63-2DDA-FC1518D7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"BC4B167E-D8DE-1BDB-69ED-2CDB6432\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"DAC4F588-0F8E-63B9-8D0A-3916A855\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DAC4F588-0F8E-63B9-8D0A-3916A855\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"8B36E47E-B349-9C3E-3E0C-7B5C6AA2\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"E62EAF96-462D-A9E2-AC52-6BAEE500\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"593D1AB5-8D6B-D9F5-49CD-A46706F1\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"74F3378B-382E-E54C-379D-4DAAB0B6\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"1860B7DA-A989-130D-3B71-5B5586D4\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"F71328D8-85C8-ADF6-23DE-DB6B7B0B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"6EA458DC-7F4F-E485-6437-4A00E355\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"B71146B5-3FB1-4CA1-52E6-09F32C7A\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"E0B823B0-02CA-9EDB-B393-E23060EF\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"9C7C512F-E74D-941D-BC62-5D57BDB3\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"AB295A75-87C8-CB94-A110-9D7EA5A6\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"080B921D-DA23-56EA-5DC4-CDC692CC\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"E59A6B11-0AB0-F834-B97D-090A09C7\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"9C3749CD-6E3C-94F9-2216-A0EE9DCA\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"64FADC17-7366-CC71-C3A9-CE2A0CFC\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"12E18A23-E64C-F0B3-053C-2167682C\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"25947491-41E9-7734-D74A-AAF4C5EA\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"EC169E64-E241-D1DC-3A25-9153309B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"70982463-3E82-C73D-393E-A2D48F0F\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"94D91495-1CDA-1E82-A934-6BD272BA\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"E7C4BBA6-A38B-15F5-508D-C89F2AF7\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"E0ED606C-A75F-A26A-675F-9081578C\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"5ACA68B2-B512-7928-7A0C-736B9AF3\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"D42199EF-FEC4-3667-9226-E4FDA8FB\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"2E2C7B0E-8232-F45F-5611-246F602A\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"F5D23197-FEAD-2B46-A233-D878BE10\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"82CB7046-4854-2BD9-A237-856FF232\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"638902A1-CBFB-A8DA-A528-3FE97113\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"C31388C2-8C67-5F49-7023-0272A70F\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"E6A19907-31FA-01DA-ED61-84D6F2DF\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"2E7BD469-D88C-D245-1123-56EA5064\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"41683182-F7C7-1E6D-F6C8-A427F3FA\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"3A855001-6EA3-8F62-2F92-03326644\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></f><b><n2 mofid=\"129BC886-3C6B-539F-89A9-52F6DC5B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"8F2F0D59-755A-997B-7624-9F6CA9AD\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"E0B823B0-02CA-9EDB-B393-E23060EF\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F86B5914-08CC-7AD8-021D-F6F90F53\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"118E3FB9-43CC-5210-04D3-DA3A5493\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"6F1D1E77-2F54-DD4F-B6C2-36AC2B60\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1F4DA585-B558-7713-D6DC-5A384A7A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"6F1D1E77-2F54-DD4F-B6C2-36AC2B60\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"1F4DA585-B558-7713-D6DC-5A384A7A\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"F86B5914-08CC-7AD8-021D-F6F90F53\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"118E3FB9-43CC-5210-04D3-DA3A5493\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"4B1C0C45-25D0-C6A5-E042-1EBF3952\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"CEF37329-087B-1B59-AA39-452E721B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"1D67A9E9-13CD-4A59-5699-DD5BB50A\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"4F217B07-80F7-2472-F8F4-F2435917\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"B40DAF41-F3A8-032B-87F7-A5103F2B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D3E5E33A-B98D-3645-E44F-5A5BA1FB\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9585E1B7-5EE7-1B49-AE62-2481B33C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9585E1B7-5EE7-1B49-AE62-2481B33C\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"01DC484E-F0DA-8846-E658-354F8E10\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C11C12D4-6B92-B56D-C053-EC34DEA5\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"0D95F203-D9E4-8E46-11FA-D8A07638\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"6F42C329-BF51-DF8B-B493-71647EBD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5380033F-0BA9-4F93-6EC8-FBFEFAF6\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"2F9D1FD5-B36D-31C5-9106-B97D7AD2\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"1EF3BC8F-4DA1-5C41-D53C-BFDB4D52\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"1026B360-5218-CB4A-F55F-7D7F4216\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"6C1F4097-3A7A-D18B-8EFB-BB559AE3\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"8F2F0D59-755A-997B-7624-9F6CA9AD\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"B8642A18-A852-4F67-7ADD-444ECBD2\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"6F42C329-BF51-DF8B-B493-71647EBD\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"C11C12D4-6B92-B56D-C053-EC34DEA5\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"0D95F203-D9E4-8E46-11FA-D8A07638\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"C11C12D4-6B92-B56D-C053-EC34DEA5\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"18D0850D-0BDA-DEB9-E051-2976058F\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"A1D740EB-D08F-6591-5256-0D65BE33\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"523A3810-6251-733D-5D67-9A70E003\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"256407A2-E4F2-D41E-65B5-0A61D85C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"256407A2-E4F2-D41E-65B5-0A61D85C\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"78C7C4CE-AE6B-F233-0561-50025961\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"3AAE5ABA-406D-7D65-6608-A4CD4051\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"3AAE5ABA-406D-7D65-6608-A4CD4051\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"267822E3-594F-0FDF-ABB0-5A25838B\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"2E5EBBAC-EFE3-EC90-220C-034D5859\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DBC808FC-1BED-1103-DF50-46B4E707\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"832271BE-DD33-12A7-7B21-0909E2F6\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8B44667A-8E06-EE57-5268-B29AF4CA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"01571AB8-A16F-E028-E550-C0A74744\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4189B25-8D3D-07A2-AA07-44C62330\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D8E41571-D764-BAB1-414C-8DB2E716\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"F4189B25-8D3D-07A2-AA07-44C62330\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"7C2A8299-2450-3676-D24E-7F89F92A\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"832271BE-DD33-12A7-7B21-0909E2F6\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"8B44667A-8E06-EE57-5268-B29AF4CA\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"01571AB8-A16F-E028-E550-C0A74744\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"EC169E64-E241-D1DC-3A25-9153309B\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"20968C33-B90E-BD63-ABA9-63A59878\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"B18C452F-EC6F-9712-A5C9-F5280201\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"0B9BC502-D2F6-625D-BA68-9D5A11A6\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"0B9BC502-D2F6-625D-BA68-9D5A11A6\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"B8934282-982F-417A-AC56-8470ACCD\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"14AF7AE8-B239-5E9D-5CF2-A04FC38C\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></f><b><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"05461F8B-434C-15EA-42F1-FD42670D\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"DD15C895-62C0-87F5-3E53-CC5CD554\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DD15C895-62C0-87F5-3E53-CC5CD554\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"62682508-CC99-5991-B4E9-6E47AD7A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A91E339C-AA4D-0A4E-2E99-697D6117\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9A62EA0A-BF9F-DD8D-F021-0D715EDF\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F64C6C9F-6B68-28E6-A143-27D2548A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"3AAE5ABA-406D-7D65-6608-A4CD4051\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"61B498C2-D82C-0F62-F625-816425A4\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"5380033F-0BA9-4F93-6EC8-FBFEFAF6\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"DD15C895-62C0-87F5-3E53-CC5CD554\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"2F9D1FD5-B36D-31C5-9106-B97D7AD2\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"F64C6C9F-6B68-28E6-A143-27D2548A\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4C7BA4A-E384-0C94-2ABF-3355FE78\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"62682508-CC99-5991-B4E9-6E47AD7A\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"A91E339C-AA4D-0A4E-2E99-697D6117\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"9A62EA0A-BF9F-DD8D-F021-0D715EDF\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9C3749CD-6E3C-94F9-2216-A0EE9DCA\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"A1D740EB-D08F-6591-5256-0D65BE33\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"D0A7D41F-ED4E-C0E8-9462-163244B7\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"9C7C512F-E74D-941D-BC62-5D57BDB3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"AB295A75-87C8-CB94-A110-9D7EA5A6\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C3E67D6D-EDA0-C764-4E61-8F452BD6\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C859B48B-1B04-4FA4-5454-09ABFEF7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5CB4FE09-7250-51C0-D3D6-80E1B041\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"29364221-3E5C-CA47-79F2-8C98F6E2\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CD9A216D-03E3-AA41-99E0-4502AE32\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"C859B48B-1B04-4FA4-5454-09ABFEF7\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"5CB4FE09-7250-51C0-D3D6-80E1B041\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"29364221-3E5C-CA47-79F2-8C98F6E2\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"601EAADB-7D0E-C035-449B-AEBB701B\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"86FD4BB6-B037-BFD7-CF01-9360CB0D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"57D923EC-C4B0-03E5-9622-2A29149F\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"475A9635-2B25-8EBA-3776-CA0DD209\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"0ADC85F0-D3A1-DDE0-A68B-B8BA90AE\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"5103DC07-8CF0-D4B9-AF3A-F84DC9A5\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8CDF518A-07C2-C6CA-972B-B22DA55D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"DBC808FC-1BED-1103-DF50-46B4E707\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"AAE929B7-EDD9-A4D0-F6B7-F0F1E06A\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"422D94D9-2BEE-F154-8AC1-F76CDE8F\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"61B498C2-D82C-0F62-F625-816425A4\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"61B498C2-D82C-0F62-F625-816425A4\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A6DB2D57-1A5C-7274-C3F4-33BCFBCA\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"E62EAF96-462D-A9E2-AC52-6BAEE500\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"E62EAF96-462D-A9E2-AC52-6BAEE500\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"EF89940D-0AFF-5CA3-3D5C-43A0CBBA\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9C594762-5E75-08C4-B1BA-404967F9\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"86FD4BB6-B037-BFD7-CF01-9360CB0D\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"D336BA84-E310-AA81-8C07-201F1BD4\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"196CF94F-7A01-D228-A74B-6503916D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"196CF94F-7A01-D228-A74B-6503916D\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"8C704986-DEB4-8026-9E21-A0258F26\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"2C2EC584-1191-B5C0-7EC8-0A499D00\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"74F3378B-382E-E54C-379D-4DAAB0B6\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1860B7DA-A989-130D-3B71-5B5586D4\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F71328D8-85C8-ADF6-23DE-DB6B7B0B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"475A9635-2B25-8EBA-3776-CA0DD209\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C83E1D79-4EB7-DA06-6CBE-C2ADD632\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"6A4BA1AC-4B08-B20A-F83B-6F3C84AB\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"256407A2-E4F2-D41E-65B5-0A61D85C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"908E955A-0414-6E45-331B-EBABDF1A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C6CC196C-025C-1043-D8F0-7756A8DD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A1D740EB-D08F-6591-5256-0D65BE33\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E0ED606C-A75F-A26A-675F-9081578C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5ACA68B2-B512-7928-7A0C-736B9AF3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D42199EF-FEC4-3667-9226-E4FDA8FB\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"2E2C7B0E-8232-F45F-5611-246F602A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F5D23197-FEAD-2B46-A233-D878BE10\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"82CB7046-4854-2BD9-A237-856FF232\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"638902A1-CBFB-A8DA-A528-3FE97113\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C31388C2-8C67-5F49-7023-0272A70F\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E6A19907-31FA-01DA-ED61-84D6F2DF\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"2E7BD469-D88C-D245-1123-56EA5064\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"41683182-F7C7-1E6D-F6C8-A427F3FA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"3A855001-6EA3-8F62-2F92-03326644\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"EA124D35-21DC-9716-FB6C-79120A22\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F9823A2D-2718-FA6A-0C31-71B88429\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DF4A1819-006B-3A4A-E74A-7FED3A88\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"AAE929B7-EDD9-A4D0-F6B7-F0F1E06A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1FE2C404-6B7C-24FF-D7D4-DCAEBC2E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F16C5C33-F2A5-FA0C-49E8-C618BC58\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"593D1AB5-8D6B-D9F5-49CD-A46706F1\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C6237BDA-BB59-EC5F-64B0-FA4BF485\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"38342EF0-6E76-45A4-0D62-60DFB16E\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"D0A7D41F-ED4E-C0E8-9462-163244B7\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"C83E1D79-4EB7-DA06-6CBE-C2ADD632\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"EBE42D35-E557-DE1F-F7AD-F4B2658D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"9EC88443-06B1-AD95-E15E-FA2E8CCA\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"C3E67D6D-EDA0-C764-4E61-8F452BD6\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"6A13548C-18B5-5848-7C81-AB6389E1\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"8F251414-8985-231E-0BD8-D41EEDEC\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"5212B85F-A600-2695-5770-E2DB90C6\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"D3E5E33A-B98D-3645-E44F-5A5BA1FB\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"D4669743-4A9D-8DA2-335E-1416A322\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"6EA43EA7-AAFB-48EE-CE60-9530CC5B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"57769897-FA9A-21A0-373E-9E8E62E2\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"096DDF6A-62BB-BFEA-ED6C-A29D8357\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"3DE12C71-0084-396F-AA35-63619ACE\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"21DF2C8F-F1BD-C62F-8F83-17D1521C\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"E8D95604-7EA0-5C63-2DDA-FC1518D7\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"4F163223-B9BF-6C21-1FF5-F09403BD\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"7E478A98-EBFB-ED12-10F1-2BBD3A07\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"1FE2C404-6B7C-24FF-D7D4-DCAEBC2E\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"F16C5C33-F2A5-FA0C-49E8-C618BC58\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"593D1AB5-8D6B-D9F5-49CD-A46706F1\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"C6237BDA-BB59-EC5F-64B0-FA4BF485\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"EA124D35-21DC-9716-FB6C-79120A22\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"F9823A2D-2718-FA6A-0C31-71B88429\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"DF4A1819-006B-3A4A-E74A-7FED3A88\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"AAE929B7-EDD9-A4D0-F6B7-F0F1E06A\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"B045502C-00C1-1CCD-E125-0839B66D\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"E62EAF96-462D-A9E2-AC52-6BAEE500\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"E62EAF96-462D-A9E2-AC52-6BAEE500\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"2E7BD469-D88C-D245-1123-56EA5064\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"8CDF518A-07C2-C6CA-972B-B22DA55D\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"AD03CD7F-43AF-97FF-A4C0-2F6ED5AB\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"B507BA3A-E60D-A317-E0ED-81B5CBC2\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BA6E781B-5ECB-EE7F-0446-F721CA5E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"EB238440-5789-EC8E-D547-11770B37\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"02FF8262-45F2-D6D0-ECDD-5AE9BC92\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DBC808FC-1BED-1103-DF50-46B4E707\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"0ADC85F0-D3A1-DDE0-A68B-B8BA90AE\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"BA6E781B-5ECB-EE7F-0446-F721CA5E\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"EB238440-5789-EC8E-D547-11770B37\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"02FF8262-45F2-D6D0-ECDD-5AE9BC92\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"7C2A8299-2450-3676-D24E-7F89F92A\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"AD03CD7F-43AF-97FF-A4C0-2F6ED5AB\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"B507BA3A-E60D-A317-E0ED-81B5CBC2\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"6F42C329-BF51-DF8B-B493-71647EBD\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"C6237BDA-BB59-EC5F-64B0-FA4BF485\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"7A3941CB-E6E8-996B-48EA-48B8E116\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"2975486C-4276-086D-A99F-975F1AE8\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"41683182-F7C7-1E6D-F6C8-A427F3FA\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9E94713F-A2A1-2226-BC3B-D03266F1\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"DD15C895-62C0-87F5-3E53-CC5CD554\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"4A8144F3-7173-5A42-314A-526F28D8\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"05461F8B-434C-15EA-42F1-FD42670D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"05461F8B-434C-15EA-42F1-FD42670D\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"4A8144F3-7173-5A42-314A-526F28D8\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"02FF8262-45F2-D6D0-ECDD-5AE9BC92\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"8CDF518A-07C2-C6CA-972B-B22DA55D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8CDF518A-07C2-C6CA-972B-B22DA55D\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"3DE12C71-0084-396F-AA35-63619ACE\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"0A87092C-2D0E-A124-CD5A-A1A569D2\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"096DDF6A-62BB-BFEA-ED6C-A29D8357\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"908E955A-0414-6E45-331B-EBABDF1A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F4C7BA4A-E384-0C94-2ABF-3355FE78\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"7DAB2506-FEC7-AF90-9723-F20BB800\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E62EAF96-462D-A9E2-AC52-6BAEE500\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"01DC484E-F0DA-8846-E658-354F8E10\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"80D5C0EF-3157-5A24-F5C0-87C5518E\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"7DAB2506-FEC7-AF90-9723-F20BB800\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"01571AB8-A16F-E028-E550-C0A74744\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"267822E3-594F-0FDF-ABB0-5A25838B\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"267822E3-594F-0FDF-ABB0-5A25838B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"88FB5C4A-A035-209A-213F-7F08A6A4\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"12E18A23-E64C-F0B3-053C-2167682C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"21DF2C8F-F1BD-C62F-8F83-17D1521C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"6843779A-2A58-4CB8-6023-E06888E9\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DAC4F588-0F8E-63B9-8D0A-3916A855\" asc=\"5103DC07-8CF0-D4B9-AF3A-F84DC9A5\" /><n2 mofid=\"6843779A-2A58-4CB8-6023-E06888E9\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"33FE2CC2-16EE-C483-8EC8-30C3FB17\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"CBBF0F91-960C-C7F6-6AC7-16EF7751\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CBBF0F91-960C-C7F6-6AC7-16EF7751\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"BBD49448-2620-0914-D150-158816A4\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"47557430-32C1-9077-CF9A-F06D3C60\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"5C046FF8-7661-17BE-A8F0-3E3A05C2\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C0134BEE-DD99-F137-41D4-3F0F9520\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"61E83AF8-D0F8-67A8-3C82-884F2327\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"22E2DC80-D3F8-74D9-BEE8-8B41735F\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"1F4DA585-B558-7713-D6DC-5A384A7A\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"8F2F0D59-755A-997B-7624-9F6CA9AD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8F2F0D59-755A-997B-7624-9F6CA9AD\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"1D67A9E9-13CD-4A59-5699-DD5BB50A\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"4B1C0C45-25D0-C6A5-E042-1EBF3952\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"1587E7ED-BC4F-5EF1-3F06-B5D0194C\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"86FD4BB6-B037-BFD7-CF01-9360CB0D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D154FCE6A951555E0EC72AC66347190D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"20968C33-B90E-BD63-ABA9-63A59878\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"EC169E64-E241-D1DC-3A25-9153309B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"4F163223-B9BF-6C21-1FF5-F09403BD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A07DB9A1-0E4A-07BC-7496-FCB8A28A\" asc=\"5103DC07-8CF0-D4B9-AF3A-F84DC9A5\" /></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"38342EF0-6E76-45A4-0D62-60DFB16E\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"F6B7A709-7FCC-030D-BC16-B8EF61DA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"037664CE-8338-09A2-9A92-DF8467DB\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"B0001DF6-F0E9-1ED1-77C3-4AFED9C9\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1026B360-5218-CB4A-F55F-7D7F4216\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"7C2A8299-2450-3676-D24E-7F89F92A\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"B0001DF6-F0E9-1ED1-77C3-4AFED9C9\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"7E2F5CCE-C427-0FE8-7D56-B51FF963\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"33D71A3A-2024-C606-050F-7E181D5D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"49DE2E84-8D80-B606-3378-4E72B006\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"341E1C64-2B49-2DB6-341B-49FDF11E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8C8E780E-71F9-B236-C3D3-A39B2A67\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1D67A9E9-13CD-4A59-5699-DD5BB50A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9DF3F2B7-B85D-5000-57CA-7D4D4035\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C0B2A2E9-3BDE-AB64-03DB-E91553C0\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"20968C33-B90E-BD63-ABA9-63A59878\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1E5B6891-17DB-4A70-7788-1393E011\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BC5AA99A-A9F2-C991-CE73-727A19DE\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1E89185B-D3A2-8A76-E594-72E59F54\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8C704986-DEB4-8026-9E21-A0258F26\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9E94713F-A2A1-2226-BC3B-D03266F1\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"807A4024-79CD-E516-D0F9-B129472E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"106B6598-F3E5-4DDC-ED7D-19E1F80A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"778F22E2-B766-17E8-E4FE-87E7FC52\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F4C7BA4A-E384-0C94-2ABF-3355FE78\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"46908B49-65CF-A967-C4DC-47EE424E\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"1D67A9E9-13CD-4A59-5699-DD5BB50A\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"4B1C0C45-25D0-C6A5-E042-1EBF3952\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"CE7363AA-CBAB-CBCD-AB7C-57BE973B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"F68C4B35-4218-58DA-0859-526B8CC8\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"778F22E2-B766-17E8-E4FE-87E7FC52\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"1E5B6891-17DB-4A70-7788-1393E011\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"BC5AA99A-A9F2-C991-CE73-727A19DE\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"1E89185B-D3A2-8A76-E594-72E59F54\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"8C704986-DEB4-8026-9E21-A0258F26\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"9E94713F-A2A1-2226-BC3B-D03266F1\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"807A4024-79CD-E516-D0F9-B129472E\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /><n2 mofid=\"106B6598-F3E5-4DDC-ED7D-19E1F80A\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A07DB9A1-0E4A-07BC-7496-FCB8A28A\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"70982463-3E82-C73D-393E-A2D48F0F\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A158DB55-A975-2950-1928-A38B80FA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A158DB55-A975-2950-1928-A38B80FA\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"0A87092C-2D0E-A124-CD5A-A1A569D2\" asc=\"5103DC07-8CF0-D4B9-AF3A-F84DC9A5\" /><n2 mofid=\"20968C33-B90E-BD63-ABA9-63A59878\" asc=\"5103DC07-8CF0-D4B9-AF3A-F84DC9A5\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E0572285C3093262023C3B5140CE726B\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"129BC886-3C6B-539F-89A9-52F6DC5B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"0A87092C-2D0E-A124-CD5A-A1A569D2\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"64FADC17-7366-CC71-C3A9-CE2A0CFC\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"3DE12C71-0084-396F-AA35-63619ACE\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8AD30F0A-255A-2078-0681-EDE200CA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A07DB9A1-0E4A-07BC-7496-FCB8A28A\" asc=\"5103DC07-8CF0-D4B9-AF3A-F84DC9A5\" /><n2 mofid=\"8AD30F0A-255A-2078-0681-EDE200CA\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"1860B7DA-A989-130D-3B71-5B5586D4\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A91E339C-AA4D-0A4E-2E99-697D6117\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"8AD30F0A-255A-2078-0681-EDE200CA\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"0A87092C-2D0E-A124-CD5A-A1A569D2\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"0A87092C-2D0E-A124-CD5A-A1A569D2\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F94C1CB6-AE68-A83B-82BE-99D34ACA\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"65F8F57B-9D92-CE6C-8E60-1D20B84B\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"5A496588-36B8-09F5-9C25-1BA0EEA3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"B0001DF6-F0E9-1ED1-77C3-4AFED9C9\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"38342EF0-6E76-45A4-0D62-60DFB16E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"38342EF0-6E76-45A4-0D62-60DFB16E\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"57D923EC-C4B0-03E5-9622-2A29149F\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D4669743-4A9D-8DA2-335E-1416A322\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8A137713-B16E-ECB2-E5C9-133F0009\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"8A137713-B16E-ECB2-E5C9-133F0009\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"116C2A91-B4EA-4546-FA15-0E0A00B0\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C6CC196C-025C-1043-D8F0-7756A8DD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"341E1C64-2B49-2DB6-341B-49FDF11E\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"B71146B5-3FB1-4CA1-52E6-09F32C7A\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"D154FCE6A951555E0EC72AC66347190D\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"BE5E0F42-4585-F587-5E08-4A7ADD3F\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"1587E7ED-BC4F-5EF1-3F06-B5D0194C\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"DA25AC99-943D-D7B3-1869-69B11C25\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></f><b><n2 mofid=\"129BC886-3C6B-539F-89A9-52F6DC5B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A158DB55-A975-2950-1928-A38B80FA\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"A07DB9A1-0E4A-07BC-7496-FCB8A28A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A07DB9A1-0E4A-07BC-7496-FCB8A28A\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"BE5E0F42-4585-F587-5E08-4A7ADD3F\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"86FD4BB6-B037-BFD7-CF01-9360CB0D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D154FCE6A951555E0EC72AC66347190D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A637BFC3-B1C9-5F42-042B-5BBA55C0\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"0578BBDC-CF08-2466-48F4-0F5DF86B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"D7810C6A-70FF-0E86-8C06-EA962128\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"64FADC17-7366-CC71-C3A9-CE2A0CFC\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"0A87092C-2D0E-A124-CD5A-A1A569D2\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E5E61E35-36AF-86E3-75D1-00942C42\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"D9D974DB-0F89-E6F5-37E1-AAA7CC63\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"807A4024-79CD-E516-D0F9-B129472E\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"3A855001-6EA3-8F62-2F92-03326644\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"118A249C-F7E1-EFBD-3B99-3C91C773\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"54C2CF60-1AC4-3F4E-CC2E-9BF5F354\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"61B498C2-D82C-0F62-F625-816425A4\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"080B921D-DA23-56EA-5DC4-CDC692CC\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"422D94D9-2BEE-F154-8AC1-F76CDE8F\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"422D94D9-2BEE-F154-8AC1-F76CDE8F\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"6A4BA1AC-4B08-B20A-F83B-6F3C84AB\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"B40DAF41-F3A8-032B-87F7-A5103F2B\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></f><b><n2 mofid=\"C02E65FA-812E-143C-88C8-C4B21F4B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"4BE796C5-4100-94AB-859A-AC3BF251\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"106B6598-F3E5-4DDC-ED7D-19E1F80A\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"CA74C6CB-E602-C225-5CA5-1590BA85\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9585E1B7-5EE7-1B49-AE62-2481B33C\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"4F217B07-80F7-2472-F8F4-F2435917\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"4F217B07-80F7-2472-F8F4-F2435917\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"93ED2235-F498-7F00-52DA-A03B1D41\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"B638F010-8E0B-8F40-D305-685AF924\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"CEF37329-087B-1B59-AA39-452E721B\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"4B1C0C45-25D0-C6A5-E042-1EBF3952\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"CE7363AA-CBAB-CBCD-AB7C-57BE973B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"38ACC8BE-C98C-F7F6-3A0E-84D2EBF6\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"38ACC8BE-C98C-F7F6-3A0E-84D2EBF6\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"42B72916-1154-B8DD-B9CF-8FEE502D\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"8C8E780E-71F9-B236-C3D3-A39B2A67\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"037664CE-8338-09A2-9A92-DF8467DB\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"D05EF83B-8666-8540-CA3F-6B8DFB1A\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"35CAF8B1-05D3-2AA6-7434-F379F3E6\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"DA93BCCD-4F10-423E-9423-7E5E05E8\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"7C2A8299-2450-3676-D24E-7F89F92A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"7C2A8299-2450-3676-D24E-7F89F92A\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"037664CE-8338-09A2-9A92-DF8467DB\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"38342EF0-6E76-45A4-0D62-60DFB16E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"42B72916-1154-B8DD-B9CF-8FEE502D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"D8E41571-D764-BAB1-414C-8DB2E716\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"5103DC07-8CF0-D4B9-AF3A-F84DC9A5\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"267822E3-594F-0FDF-ABB0-5A25838B\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9A62EA0A-BF9F-DD8D-F021-0D715EDF\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"DACF934E-4D62-4F1F-5419-AA83A5EA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"47557430-32C1-9077-CF9A-F06D3C60\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"BBD49448-2620-0914-D150-158816A4\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></f><b><n2 mofid=\"A63D9D81-7796-FD9B-B446-1E0002F3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"05B20332-2F1B-8194-30C4-0E17A049\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"99E950C7-6B27-C082-BA07-8DBA3056\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E7C4BBA6-A38B-15F5-508D-C89F2AF7\" lca=\"20020401000000\" lcb=\"\"><f></f><b><n2 mofid=\"DAC4F588-0F8E-63B9-8D0A-3916A855\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>",
		"<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"0D95F203-D9E4-8E46-11FA-D8A07638\" lca=\"20020401000000\" lcb=\"\"><f><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"ADFED6B8-C47E-AAB2-8703-47BB80A1\" /></f><b><n2 mofid=\"F4DEA6EE-D7F6-C3A6-D58E-D5B224E3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>"
	};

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


	private IMMRInstance createInstance13() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getOperation().createOperation(
		"findRequiredElements",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		false);

		return mmri;
	}

	private IMMRInstance createInstance14() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getPrimitiveType().createPrimitiveType(
		"Float",
		"Created by XMI SAX Reader to substitute Corba types",
		false,
		false,
		false,
		VisibilityKindEnum.forName("public_vis"));

		return mmri;
	}

	private IMMRInstance createInstance15() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAssociationEnd().createAssociationEnd(
		"modelElement",
		"",
		true,
		AggregationKindEnum.forName("none"),
		createMultiplicityType(1,-1,false,true),
		true);

		return mmri;
	}

	private IMMRInstance createInstance16() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstraint().createConstraint(
		"ConstantsValueMustMatchType",
		"",
		"context Constant inv: self.type.oclIsOfType(PrimitiveType) implies " + "self.value.oclIsKindOf(self.type)",
		"OCL",
		EvaluationKindEnum.forName("deferred"));

		return mmri;
	}

	private IMMRInstance createInstance17() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getParameter().createParameter(
		"ofType",
		"",
		DirectionKindEnum.forName("in_dir"),
		createMultiplicityType(1,1,false,false));

		return mmri;
	}

	private IMMRInstance createInstance18() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getParameter().createParameter(
		"**result**",
		"",
		DirectionKindEnum.forName("return_dir"),
		createMultiplicityType(0,-1,true,true));

		return mmri;
	}

	private IMMRInstance createInstance19() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getImport().createImport(
		"PrimitiveTypes",
		"Created by XMI SAX Reader to substitute Corba types",
		VisibilityKindEnum.forName("public_vis"),
		false);

		return mmri;
	}

	private IMMRInstance createInstance20() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getMofException().createMofException(
		"NameNotResolved",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"));

		return mmri;
	}

	private IMMRInstance createInstance21() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getTag().createTag(
		"*tag_51",
		"",
		"org.omg.mof.idl_version",
		Utilities.getUtilities().getList(new Object[] {"1.4"}));

		return mmri;
	}

	private IMMRInstance createInstance22() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstraint().createConstraint(
		"MustBeUnorderedNonunique",
		"",
		"context MultiplicityType inv: self.upper = 1 implies " + "(not self.isOrdered and not self.isUnique)",
		"OCL",
		EvaluationKindEnum.forName("deferred"));

		return mmri;
	}

	private IMMRInstance createInstance23() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAttribute().createAttribute(
		"isChangeable",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		createMultiplicityType(1,1,false,false),
		true,
		false);

		return mmri;
	}

	private IMMRInstance createInstance24() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getOperation().createOperation(
		"otherEnd",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		false);

		return mmri;
	}

	private IMMRInstance createInstance25() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstraint().createConstraint(
		"CannotImportSelf",
		"",
		"context Import inv: self.container <> self.imported",
		"OCL",
		EvaluationKindEnum.forName("deferred"));

		return mmri;
	}

	private IMMRInstance createInstance26() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getTag().createTag(
		"*tag_59",
		"",
		"org.omg.mof.idl_version",
		Utilities.getUtilities().getList(new Object[] {"1.4"}));

		return mmri;
	}

	private IMMRInstance createInstance27() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getParameter().createParameter(
		"name",
		"",
		DirectionKindEnum.forName("out_dir"),
		createMultiplicityType(1,1,false,false));

		return mmri;
	}

	private IMMRInstance createInstance28() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAssociation().createAssociation(
		"AttachesTo",
		"",
		true,
		true,
		false,
		VisibilityKindEnum.forName("public_vis"),
		false);

		return mmri;
	}

	private IMMRInstance createInstance29() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getParameter().createParameter(
		"**result**",
		"",
		DirectionKindEnum.forName("return_dir"),
		createMultiplicityType(0,-1,false,true));

		return mmri;
	}

	private IMMRInstance createInstance30() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getPrimitiveType().createPrimitiveType(
		"Double",
		"Created by XMI SAX Reader to substitute Corba types",
		false,
		false,
		false,
		VisibilityKindEnum.forName("public_vis"));

		return mmri;
	}

	private IMMRInstance createInstance31() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAssociation().createAssociation(
		"Aliases",
		"",
		true,
		true,
		false,
		VisibilityKindEnum.forName("public_vis"),
		false);

		return mmri;
	}

	private IMMRInstance createInstance32() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstraint().createConstraint(
		"ConstraintsLimitedToContainer",
		"",
		"context Constraint inv: self.constrainedElements -> forAll(c | " + "self.container.allContents() -> including(self.container) -> includes(c))",
		"OCL",
		EvaluationKindEnum.forName("deferred"));

		return mmri;
	}

	private IMMRInstance createInstance33() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstraint().createConstraint(
		"PackageContainmentRules",
		"",
		"context Package inv: Set{Package, Class, DataType, Association, Exception, " + "Constant, Constraint, Import, Tag} -> includesAll(self.contentTypes())",
		"OCL",
		EvaluationKindEnum.forName("deferred"));

		return mmri;
	}

	private IMMRInstance createInstance34() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getTag().createTag(
		"*tag_44",
		"",
		"org.omg.mof.idl_version",
		Utilities.getUtilities().getList(new Object[] {"1.4"}));

		return mmri;
	}

	private IMMRInstance createInstance35() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAttribute().createAttribute(
		"tagId",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		createMultiplicityType(1,1,false,false),
		true,
		false);

		return mmri;
	}

	private IMMRInstance createInstance36() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getTag().createTag(
		"*tag_39",
		"",
		"org.omg.mof.idl_version",
		Utilities.getUtilities().getList(new Object[] {"1.4"}));

		return mmri;
	}

	private IMMRInstance createInstance37() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstraint().createConstraint(
		"NoSubtypesAllowedForLeaf",
		"",
		"context GeneralizableElement inv: self.isLeaf implies " + "self.Generalizes::subtype -> isEmpty",
		"OCL",
		EvaluationKindEnum.forName("deferred"));

		return mmri;
	}

	private IMMRInstance createInstance38() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstraint().createConstraint(
		"OperationExceptionsMustBeVisible",
		"",
		"context Operation inv: self.exceptions -> forAll(e | self.isVisible(e))",
		"OCL",
		EvaluationKindEnum.forName("deferred"));

		return mmri;
	}

	private IMMRInstance createInstance39() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getParameter().createParameter(
		"ofType",
		"",
		DirectionKindEnum.forName("in_dir"),
		createMultiplicityType(1,1,false,false));

		return mmri;
	}

	private IMMRInstance createInstance40() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getMofClass().createMofClass(
		"Association",
		"",
		false,
		false,
		false,
		VisibilityKindEnum.forName("public_vis"),
		false);

		return mmri;
	}

	private IMMRInstance createInstance41() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getTag().createTag(
		"*tag",
		"",
		"javax.jmi.packagePrefix",
		Utilities.getUtilities().getList(new Object[] {"javax.jmi"}));

		return mmri;
	}

	private IMMRInstance createInstance42() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getMofPackage().createMofPackage(
		"PrimitiveTypes",
		"Created by XMI SAX Reader to substitute Corba types",
		false,
		false,
		false,
		VisibilityKindEnum.forName("public_vis"));

		return mmri;
	}

	private IMMRInstance createInstance43() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAssociationEnd().createAssociationEnd(
		"importer",
		"",
		true,
		AggregationKindEnum.forName("none"),
		createMultiplicityType(0,-1,false,true),
		true);

		return mmri;
	}

	private IMMRInstance createInstance44() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getMofClass().createMofClass(
		"Package",
		"",
		false,
		false,
		false,
		VisibilityKindEnum.forName("public_vis"),
		false);

		return mmri;
	}

	private IMMRInstance createInstance45() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstraint().createConstraint(
		"ContainerMustMatchExposedType",
		"",
		"context Reference inv: self.container.oclIsKindOf(Classifier) and " + "self.container.allSupertypes() -> including(self.container) -> " + "includes(self.exposedEnd.type)",
		"OCL",
		EvaluationKindEnum.forName("deferred"));

		return mmri;
	}

	private IMMRInstance createInstance46() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstant().createConstant(
		"ReferencedEndsDep",
		"",
		"referenced ends");

		return mmri;
	}

	private IMMRInstance createInstance47() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstant().createConstant(
		"ConstraintDep",
		"",
		"constraint");

		return mmri;
	}

	private IMMRInstance createInstance48() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getMofClass().createMofClass(
		"BehavioralFeature",
		"",
		false,
		false,
		true,
		VisibilityKindEnum.forName("public_vis"),
		false);

		return mmri;
	}

	private IMMRInstance createInstance49() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstraint().createConstraint(
		"ContentNamesMustNotCollide",
		"",
		"context Namespace inv: self.contents.forAll(e1, e2 | e1.name = e2.name implies e1 = e2)",
		"OCL",
		EvaluationKindEnum.forName("deferred"));

		return mmri;
	}

	private IMMRInstance createInstance50() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAttribute().createAttribute(
		"isNavigable",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		createMultiplicityType(1,1,false,false),
		true,
		false);

		return mmri;
	}

	private IMMRInstance createInstance51() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getMofClass().createMofClass(
		"PrimitiveType",
		"",
		false,
		false,
		false,
		VisibilityKindEnum.forName("public_vis"),
		false);

		return mmri;
	}

	private IMMRInstance createInstance52() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAttribute().createAttribute(
		"multiplicity",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		createMultiplicityType(1,1,false,false),
		true,
		false);

		return mmri;
	}

	private IMMRInstance createInstance53() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAttribute().createAttribute(
		"expression",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		createMultiplicityType(1,1,false,false),
		true,
		false);

		return mmri;
	}

	private IMMRInstance createInstance54() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAssociationEnd().createAssociationEnd(
		"container",
		"",
		true,
		AggregationKindEnum.forName("composite"),
		createMultiplicityType(0,1,false,false),
		true);

		return mmri;
	}

	private IMMRInstance createInstance55() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAttribute().createAttribute(
		"scope",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		createMultiplicityType(1,1,false,false),
		true,
		false);

		return mmri;
	}

	private IMMRInstance createInstance56() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getTag().createTag(
		"*tag_15",
		"",
		"org.omg.mof.idl_version",
		Utilities.getUtilities().getList(new Object[] {"1.4"}));

		return mmri;
	}

	private IMMRInstance createInstance57() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstraint().createConstraint(
		"MustBeContainedUnlessPackage",
		"",
		"context ModelElement inv: not self.oclIsTypeOf(Package) implies " + "self.container -> size = 1",
		"OCL",
		EvaluationKindEnum.forName("deferred"));

		return mmri;
	}

	private IMMRInstance createInstance58() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAttribute().createAttribute(
		"multiplicity",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		createMultiplicityType(1,1,false,false),
		true,
		false);

		return mmri;
	}

	private IMMRInstance createInstance59() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstraint().createConstraint(
		"AssociationsCannotBeAbstract",
		"",
		"context Association inv: not self.isAbstract",
		"OCL",
		EvaluationKindEnum.forName("deferred"));

		return mmri;
	}

	private IMMRInstance createInstance60() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstraint().createConstraint(
		"DiamondRuleMustBeObeyed",
		"",
		"context GeneralizableElement inv: let superContents = " + "self.allSupertypes() -> collect(s | s.contents) in " + "superContents -> forAll(m1, m2 | m1.name = m2.name implies m1 = m2)",
		"OCL",
		EvaluationKindEnum.forName("deferred"));

		return mmri;
	}

	private IMMRInstance createInstance61() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getReference().createReference(
		"type",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		createMultiplicityType(1,1,false,false),
		true);

		return mmri;
	}

	private IMMRInstance createInstance62() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getTag().createTag(
		"*tag_25",
		"",
		"org.omg.mof.idl_version",
		Utilities.getUtilities().getList(new Object[] {"1.4"}));

		return mmri;
	}

	private IMMRInstance createInstance63() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getConstant().createConstant(
		"ConstrainedElementsDep",
		"",
		"constrained elements");

		return mmri;
	}

	private IMMRInstance createInstance64() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAttribute().createAttribute(
		"name",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		createMultiplicityType(1,1,false,false),
		true,
		false);

		return mmri;
	}

	private IMMRInstance createInstance65() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getMofClass().createMofClass(
		"StructuralFeature",
		"",
		false,
		false,
		true,
		VisibilityKindEnum.forName("public_vis"),
		false);

		return mmri;
	}

	private IMMRInstance createInstance66() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getTag().createTag(
		"*tag_32",
		"",
		"org.omg.mof.idl_substitute_name",
		Utilities.getUtilities().getList(new Object[] {"MofAttribute"}));

		return mmri;
	}

	private IMMRInstance createInstance67() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAttribute().createAttribute(
		"multiplicity",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		createMultiplicityType(1,1,false,false),
		true,
		false);

		return mmri;
	}

	private IMMRInstance createInstance68() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAssociationEnd().createAssociationEnd(
		"subtype",
		"",
		true,
		AggregationKindEnum.forName("none"),
		createMultiplicityType(0,-1,false,true),
		true);

		return mmri;
	}

	private IMMRInstance createInstance69() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAssociation().createAssociation(
		"RefersTo",
		"",
		true,
		true,
		false,
		VisibilityKindEnum.forName("public_vis"),
		false);

		return mmri;
	}

	private IMMRInstance createInstance70() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getTag().createTag(
		"*tag_52",
		"",
		"org.omg.mof.idl_version",
		Utilities.getUtilities().getList(new Object[] {"1.4"}));

		return mmri;
	}

	private IMMRInstance createInstance71() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getParameter().createParameter(
		"kinds",
		"",
		DirectionKindEnum.forName("in_dir"),
		createMultiplicityType(1,-1,false,true));

		return mmri;
	}

	private IMMRInstance createInstance72() {
		ModelPackage modelPackage = (ModelPackage)connection.
		getRepository().selectRefPackage(new String[] {"Model"});
		IMMRInstance mmri = 
		 (IMMRInstance)modelPackage.getAttribute().createAttribute(
		"labels",
		"",
		ScopeKindEnum.forName("instance_level"),
		VisibilityKindEnum.forName("public_vis"),
		createMultiplicityType(1,-1,true,true),
		true,
		false);

		return mmri;
	}

  /*
 * Builds single elements of the MOF 1.4 model through the JMI "Model" package. Each
 * createInstanceN method makes exactly one call to a create operation with fixed values and
 * returns the result as an IMMRInstance. No method here links one element to another, so the
 * result of one method never depends on another having run.
 */


    private IMMRInstance createInstance73()
    {
        // The package is looked up again on every call, so these methods do not depend on each
        // other or on call order. The connection field comes from PackageFactoryCore.
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ReferenceClass cmofRef = cmofPackage.getReference();
        // The multiplicity is 0..-1. In JMI an upper bound of -1 means unbounded, which the
        // MultiplicityType rules below accept as "upper = Unbounded". isChangeable false makes the
        // reference read-only, unlike "elements" and "constrainedElements".
        java.lang.Object cmofResult = cmofRef.createReference
            ("requiredElements",
             // annotation
             "",
             ScopeKindEnum.forName("instance_level"),
             VisibilityKindEnum.forName("public_vis"),
             createMultiplicityType(0,-1,false,true),
             /* isChangeable */ false);
        // The cast throws ClassCastException if the repository returns an object that does not
        // implement IMMRInstance. The same holds for every method below.
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance74()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        // Many tags here share this tagId and the value "1.4" and differ only in their name. The
        // value goes in as a one-element list because a tag holds a list of values. This method
        // only creates the tag and attaches it to no element.
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_45",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance75()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_62",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance76()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AssociationClass cmofRef = cmofPackage.getAssociation();
        // isDerived true marks the links of this association as computed rather than stored;
        // IsOfType below passes false. isRoot and isLeaf are both true, so it may have neither
        // supertypes nor subtypes, as NoSupertypesAllowedForRoot requires for roots.
        java.lang.Object cmofResult = cmofRef.createAssociation
            ("Exposes",
             // annotation
             "",
             // isRoot
             true,
             // isLeaf
             true,
             /* isAbstract */ false,
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isDerived
             true);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance77()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // The evaluation policy "deferred" means MOF checks the rule when validation is requested,
        // not on every update. The expression is handed over as plain text with the language
        // "OCL"; this method neither parses nor evaluates it. The same applies to every constraint
        // below.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("StructureFieldContainmentRules",
             // annotation
             "",
             // expression
             "context StructureField inv: Set{Constraint, Tag}) -> " +
             "includesAll(self.contentTypes)",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance78()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        OperationClass cmofRef = cmofPackage.getOperation();
        java.lang.Object cmofResult = cmofRef.createOperation
            ("allSupertypes",
             // annotation
             "",
             // scope
             ScopeKindEnum.forName("instance_level"),
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isQuery
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance79()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        OperationClass cmofRef = cmofPackage.getOperation();
        java.lang.Object cmofResult = cmofRef.createOperation
            ("isVisible",
             // annotation
             "",
             // scope
             ScopeKindEnum.forName("instance_level"),
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isQuery
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance80()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ReferenceClass cmofRef = cmofPackage.getReference();
        // The multiplicity is 1..-1: at least one element and no upper bound. Unlike
        // "requiredElements", this reference is changeable.
        java.lang.Object cmofResult = cmofRef.createReference
            ("elements",
             // annotation
             "",
             ScopeKindEnum.forName("instance_level"),
             VisibilityKindEnum.forName("public_vis"),
             createMultiplicityType(1,-1,false,true),
             /* isChangeable */ true);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance81()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_41",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance82()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // Example: lower 2 with upper 1 fails. Lower 2 with upper -1 passes through the Unbounded
        // branch. Lower 0 with upper 0 passes this rule but fails UpperMustBePositive.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("LowerCannotExceedUpper",
             // annotation
             "",
             // expression
             "context MultiplicityType inv: self.lower <= self.upper or " +
             "self.upper = Unbounded",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance83()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_28",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance84()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        // This tag carries an IDL prefix rather than a version. Its value is the single string
        // "org.omg.mof".
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_1",
             // annotation
             "",
             "org.omg.mof.idl_prefix",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "org.omg.mof", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance85()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ParameterClass cmofRef = cmofPackage.getParameter();
        // Input parameter with exactly one value (1..1). Both trailing flags are false because a
        // single value has no order or duplicates to constrain. The parameters "recursive" and
        // "otherElement" use the same settings.
        java.lang.Object cmofResult = cmofRef.createParameter
            ("includeSubtypes",
             // annotation
             "",
             // direction
             DirectionKindEnum.forName("in_dir"),
             createMultiplicityType(1,1,false,false));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance86()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstantClass cmofRef = cmofPackage.getConstant();
        // The constant's value is given as the string "type definition". AllDep below does the
        // same with "all".
        java.lang.Object cmofResult = cmofRef.createConstant
            ("TypeDefinitionDep",
             // annotation
             "",
             "type definition");
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance87()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstantClass cmofRef = cmofPackage.getConstant();
        java.lang.Object cmofResult = cmofRef.createConstant
            ("AllDep",
             // annotation
             "",
             "all");
        return (IMMRInstance)cmofResult;
    }

    /**
     * Same flags as Exposes, except isDerived is false, so the links of IsOfType are stored rather
     * than computed.
     */
    private IMMRInstance createInstance88()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AssociationClass cmofRef = cmofPackage.getAssociation();
        java.lang.Object cmofResult = cmofRef.createAssociation
            ("IsOfType",
             // annotation
             "",
             // isRoot
             true,
             // isLeaf
             true,
             /* isAbstract */ false,
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isDerived
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance89()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("CannotHaveTwoAggregateEnds",
             // annotation
             "",
             // expression
             "context AssociationEnd inv:  self.aggregation <> #none " +
             "implies self.otherEnd = #none",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance90()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ReferenceClass cmofRef = cmofPackage.getReference();
        // Same bounds as "requiredElements", but the third flag is set. In JMI's MultiplicityType
        // order (lower, upper, isOrdered, isUnique), that makes the values ordered. The ends "tag"
        // and "containedElement" use the same multiplicity.
        java.lang.Object cmofResult = cmofRef.createReference
            ("exceptions",
             // annotation
             "",
             ScopeKindEnum.forName("instance_level"),
             VisibilityKindEnum.forName("public_vis"),
             createMultiplicityType(0,-1,true,true),
             /* isChangeable */ true);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance91()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        // In the IDL mapping, this tag puts the name "MofException" in place of the element's own
        // name.
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_37",
             // annotation
             "",
             "org.omg.mof.idl_substitute_name",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "MofException", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance92()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_19",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance93()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_47",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance94()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_56",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance95()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // A StructureType whose contents are only Tags or Constraints fails this rule. A single
        // StructureField is enough to pass.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("MustHaveFields",
             // annotation
             "",
             // expression
             "context StructureType inv: " +
             "self.contents -> exists(c | c.oclIsOfType(StructureField))",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance96()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // This is equality, not implication. A changeable reference on a non-changeable end fails,
        // and so does a non-changeable reference on a changeable end.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("ChangeableReferenceMustHaveChangeableEnd",
             // annotation
             "",
             // expression
             "context Reference inv: " +
             "self.isChangeable = self.referencedEnd.isChangeable",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance97()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AssociationEndClass cmofRef = cmofPackage.getAssociationEnd();
        // The end is navigable, has no aggregation and no upper bound, and is read-only
        // (isChangeable false), unlike the other ends here.
        java.lang.Object cmofResult = cmofRef.createAssociationEnd
            ("dependent",
             // annotation
             "",
             // isNavigable
             true,
             // aggregation
             AggregationKindEnum.forName("none"),
             // multiplicity
             createMultiplicityType(0,-1,false,true),
             // isChangeable
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance98()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_60",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance99()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ParameterClass cmofRef = cmofPackage.getParameter();
        java.lang.Object cmofResult = cmofRef.createParameter
            ("recursive",
             // annotation
             "",
             // direction
             DirectionKindEnum.forName("in_dir"),
             createMultiplicityType(1,1,false,false));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance100()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_50",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance101()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        // In JMI this tag makes generated interfaces use "MofClass" in place of the element's own
        // name.
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_21",
             // annotation
             "",
             "javax.jmi.substituteName",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "MofClass", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance102()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // Declared with "post", so the rule compares state before (@pre) and after an operation
        // instead of holding as a standing invariant.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("FrozenDependenciesCannotBeChanged",
             // annotation
             "",
             // expression
             "context ModelElement post:  self.isFrozen() implies    " +
             "let myClasses = self.oclType() -> allSupertypes() ->      " +
             "includes(self.oclType()) in   let myRefs = Set(Reference) =   " +
             "   self.RefBaseObject::refMetaObject() -> " +
             "asOclType(Class) ->      findElementsByTypeExtended(Reference) " +
             "in   let myDepRefs = myRefs ->      " +
             "select(r | Set{\"          \"          \"       " +
             "includes(r.name)) in   myDepRefs -> forAll(r |      " +
             "self.RefObject::refValue@pre(r) = " +
             "self.RefObject::refValue(r))",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance103()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AssociationEndClass cmofRef = cmofPackage.getAssociationEnd();
        // The lower bound of 1 means every constraint must refer to at least one element.
        java.lang.Object cmofResult = cmofRef.createAssociationEnd
            ("constrainedElement",
             // annotation
             "",
             // isNavigable
             true,
             // aggregation
             AggregationKindEnum.forName("none"),
             // multiplicity
             createMultiplicityType(1,-1,false,true),
             // isChangeable
             true);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance104()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        MofClassClass cmofRef = cmofPackage.getMofClass();
        // isAbstract false allows instances, and isSingleton false allows any number of them.
        // isRoot and isLeaf false allow both supertypes and subtypes. Attribute and StructureField
        // are created with the same settings.
        java.lang.Object cmofResult = cmofRef.createMofClass
            ("AssociationEnd",
             // annotation
             "",
             // isRoot
             false,
             // isLeaf
             false,
             // isAbstract
             false,
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isSingleton
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance105()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        MofClassClass cmofRef = cmofPackage.getMofClass();
        java.lang.Object cmofResult = cmofRef.createMofClass
            ("Attribute",
             // annotation
             "",
             // isRoot
             false,
             // isLeaf
             false,
             // isAbstract
             false,
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isSingleton
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance106()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // Example: isRoot true with one supertype fails. isRoot false places no limit on
        // supertypes.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("NoSupertypesAllowedForRoot",
             // annotation
             "",
             // expression
             "context GeneralizableElement inv: self.isRoot implies " +
             "self.supertypes -> isEmpty",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance107()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_20",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance108()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // Only contents of type AssociationEnd are counted, so Tags or Constraints in an
        // association do not matter. One end or three ends fail the rule.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("AssociationsMustBeBinary",
             // annotation
             "",
             // expression
             "context Association inv: self.contents ->  " +
             "select(c | c.oclIsTypeOf(AssociationEnd)) -> size = 2",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance109()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        PrimitiveTypeClass cmofRef = cmofPackage.getPrimitiveType();
        // This is the only element here with a non-empty annotation. The text is stored as the
        // annotation of the primitive type "Long".
        java.lang.Object cmofResult = cmofRef.createPrimitiveType
            ("Long",
             // annotation
             "Created by XMI SAX Reader to substitute Corba types",
             // isRoot
             false,
             // isLeaf
             false,
             // isAbstract
             false,
             // visibility
             VisibilityKindEnum.forName("public_vis"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance110()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        OperationClass cmofRef = cmofPackage.getOperation();
        java.lang.Object cmofResult = cmofRef.createOperation
            ("nameIsValid",
             // annotation
             "",
             // scope
             ScopeKindEnum.forName("instance_level"),
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isQuery
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance111()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AttributeClass cmofRef = cmofPackage.getAttribute();
        // Single-valued (1..1), changeable and not derived. createInstance118 passes identical
        // arguments, and each call creates its own Attribute object.
        java.lang.Object cmofResult = cmofRef.createAttribute
            ("visibility",
             // annotation
             "",
             // scope
             ScopeKindEnum.forName("instance_level"),
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // multiplicity
             createMultiplicityType(1,1,false,false),
             // isChangeable
             true,
             // isDerived
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance112()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_61",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance113()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AssociationEndClass cmofRef = cmofPackage.getAssociationEnd();
        java.lang.Object cmofResult = cmofRef.createAssociationEnd
            ("tag",
             // annotation
             "",
             // isNavigable
             true,
             // aggregation
             AggregationKindEnum.forName("none"),
             // multiplicity
             createMultiplicityType(0,-1,true,true),
             // isChangeable
             true);
        return (IMMRInstance)cmofResult;
    }

    /**
     * Like allSupertypes, isVisible and nameIsValid, this operation is created with isQuery false.
     * Only the scope and visibility differ from nothing else here.
     */
    private IMMRInstance createInstance114()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        OperationClass cmofRef = cmofPackage.getOperation();
        java.lang.Object cmofResult = cmofRef.createOperation
            ("isFrozen",
             // annotation
             "",
             // scope
             ScopeKindEnum.forName("instance_level"),
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isQuery
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance115()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_17",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance116()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ParameterClass cmofRef = cmofPackage.getParameter();
        java.lang.Object cmofResult = cmofRef.createParameter
            ("otherElement",
             // annotation
             "",
             // direction
             DirectionKindEnum.forName("in_dir"),
             createMultiplicityType(1,1,false,false));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance117()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ReferenceClass cmofRef = cmofPackage.getReference();
        java.lang.Object cmofResult = cmofRef.createReference
            ("constrainedElements",
             // annotation
             "",
             ScopeKindEnum.forName("instance_level"),
             VisibilityKindEnum.forName("public_vis"),
             createMultiplicityType(1,-1,false,true),
             /* isChangeable */ true);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance118()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AttributeClass cmofRef = cmofPackage.getAttribute();
        java.lang.Object cmofResult = cmofRef.createAttribute
            ("visibility",
             // annotation
             "",
             // scope
             ScopeKindEnum.forName("instance_level"),
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // multiplicity
             createMultiplicityType(1,1,false,false),
             // isChangeable
             true,
             // isDerived
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance119()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AttributeClass cmofRef = cmofPackage.getAttribute();
        java.lang.Object cmofResult = cmofRef.createAttribute
            ("isQuery",
             // annotation
             "",
             // scope
             ScopeKindEnum.forName("instance_level"),
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // multiplicity
             createMultiplicityType(1,1,false,false),
             // isChangeable
             true,
             // isDerived
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance120()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_27",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance121()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AssociationEndClass cmofRef = cmofPackage.getAssociationEnd();
        // Exactly one end (1..1). ChangeableReferenceMustHaveChangeableEnd reads
        // self.referencedEnd and relies on that single value.
        java.lang.Object cmofResult = cmofRef.createAssociationEnd
            ("referencedEnd",
             // annotation
             "",
             // isNavigable
             true,
             // aggregation
             AggregationKindEnum.forName("none"),
             // multiplicity
             createMultiplicityType(1,1,false,false),
             // isChangeable
             true);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance122()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // Post-condition: if the element and its non-empty container were both frozen before, then
        // afterwards either the container no longer exists or the element still exists. Example:
        // deleting only the frozen element from a frozen container violates the rule; deleting the
        // container along with it does not.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("FrozenElementsCannotBeDeleted",
             // annotation
             "",
             // expression
             "context ModelElement post:  (self.isFrozen@pre() and   " +
             "self.container@pre -> notEmpty and  " +
             "self.container.isFrozen@pre()) implies " +
             "(self.container.Object::non_existent() or   " +
             "not self.Object::non_existent())",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance123()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        MofClassClass cmofRef = cmofPackage.getMofClass();
        java.lang.Object cmofResult = cmofRef.createMofClass
            ("StructureField",
             // annotation
             "",
             // isRoot
             false,
             // isLeaf
             false,
             // isAbstract
             false,
             // visibility
             VisibilityKindEnum.forName("public_vis"),
             // isSingleton
             false);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance124()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // Example: upper 0 fails, and upper 1 passes. Upper -1 passes only through the Unbounded
        // branch.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("UpperMustBePositive",
             // annotation
             "",
             // expression
             "context MultiplicityType inv: self.upper >= 1 or " +
             "self.upper = Unbounded",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance125()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ParameterClass cmofRef = cmofPackage.getParameter();
        // return_dir marks this parameter as the operation's return value. createInstance129
        // creates another parameter with the same name and settings, as a separate object.
        java.lang.Object cmofResult = cmofRef.createParameter
            ("**result**",
             // annotation
             "",
             // direction
             DirectionKindEnum.forName("return_dir"),
             createMultiplicityType(1,1,false,false));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance126()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_35",
             // annotation
             "",
             "org.omg.mof.idl_version",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "1.4", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance127()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("ExceptionContainmentRules",
             // annotation
             "",
             // expression
             "context Exception inv: Set{Parameter, Tag}) -> " +
             "includesAll(self.contentTypes())",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance128()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        TagClass cmofRef = cmofPackage.getTag();
        // In JMI this tag gives the Java package prefix for generated interfaces. Its value is the
        // single string "javax.jmi".
        java.lang.Object cmofResult = cmofRef.createTag
            ("*tag_3",
             // annotation
             "",
             "javax.jmi.packagePrefix",
             Utilities.getUtilities().getList(new java.lang.Object[] {
                 "javax.jmi", }));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance129()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ParameterClass cmofRef = cmofPackage.getParameter();
        java.lang.Object cmofResult = cmofRef.createParameter
            ("**result**",
             // annotation
             "",
             // direction
             DirectionKindEnum.forName("return_dir"),
             createMultiplicityType(1,1,false,false));
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance130()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        AssociationEndClass cmofRef = cmofPackage.getAssociationEnd();
        java.lang.Object cmofResult = cmofRef.createAssociationEnd
            ("containedElement",
             // annotation
             "",
             // isNavigable
             true,
             // aggregation
             AggregationKindEnum.forName("none"),
             // multiplicity
             createMultiplicityType(0,-1,true,true),
             // isChangeable
             true);
        return (IMMRInstance)cmofResult;
    }

    private IMMRInstance createInstance131()
    {
        ModelPackage cmofPackage =
            (ModelPackage) connection.getRepository().selectRefPackage(new String[]{ "Model" });
        ConstraintClass cmofRef = cmofPackage.getConstraint();
        // Any Package with isAbstract true fails this rule. Nothing else about the package is
        // checked.
        java.lang.Object cmofResult = cmofRef.createConstraint
            ("PackagesCannotBeAbstract",
             // annotation
             "",
             // expression
             "context Package inv: not self.isAbstract",
             // language
             "OCL",
             // evaluationPolicy
             EvaluationKindEnum.forName("deferred"));
        return (IMMRInstance)cmofResult;
    }

  /*
 * Builds elements of the MOF Model metamodel through the JMI "Model" package proxies, one element
 * per createInstanceNNN method. Each method only creates its element and sets no container, type,
 * tag target or association link, so every new element starts without any of them.
 */


	/**
	 * After name and annotation, the JMI argument order is isRoot, isLeaf, isAbstract, visibility
	 * and isSingleton. All flags false gives a public, non-abstract class that may have both
	 * supertypes and subtypes and is not limited to one instance.
	 */
	private IMMRInstance createInstance132(){
		
		// The package is looked up again on every call rather than cached. The cast throws
		// ClassCastException if the repository's proxies return objects that do not implement
		// IMMRInstance.
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getMofClass().createMofClass(
                    "CollectionType", "", false, false, false, VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	/**
	 * After the annotation come isNavigable, aggregation, multiplicity and isChangeable.
	 * createMultiplicityType takes lower, upper, isOrdered and isUnique, so (0, -1, false, true)
	 * means zero or more values, unordered, with no duplicates. The -1 is the unbounded upper
	 * limit, the same value the Unbounded constant holds.
	 */
	private IMMRInstance createInstance133(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAssociationEnd().createAssociationEnd(
                    "referrer", "", true, AggregationKindEnum.forName("none"), this.createMultiplicityType(
                        0, -1, false, true), true
                );

        return o;

	}

	private IMMRInstance createInstance134(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getMofClass().createMofClass(
                    "Reference", "", false, false, false, VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	/**
	 * Constant values are passed as strings, so "-1" is stored as text and is only read as a
	 * number by whatever interprets the constant's type.
	 */
	private IMMRInstance createInstance135(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstant().createConstant(
                    "Unbounded", "", "-1"
                );

        return o;

	}

	/**
	 * Constraint arguments are name, annotation, expression text, language and evaluation policy.
	 * The OCL is stored as a string and not parsed here. "deferred" means the rule is checked when
	 * verification is requested, not on every change.
	 */
	private IMMRInstance createInstance136(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "OperationContainmentRules", "", "context Operation inv:  Set{Parameter, Constraint, Tag} -> includesAll(self.contentTypes())", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

	private IMMRInstance createInstance137(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getStructureField().createStructureField(
                    "isOrdered", ""
                );

        return o;

	}

	private IMMRInstance createInstance138(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getMofClass().createMofClass(
                    "AliasType", "", false, false, false, VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	/**
	 * The flags after the multiplicity are isChangeable and isDerived. isLeaf is therefore a
	 * required single value (1, 1) that can be set and is stored rather than computed.
	 */
	private IMMRInstance createInstance139(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAttribute().createAttribute(
                    "isLeaf", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, 1, false, false), true, false
                );

        return o;

	}

	private IMMRInstance createInstance140(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "ImportedNamespaceMustBeVisible", "", "context Import inv: self.container.isVisible(self.importedNamespace)", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

	/**
	 * The final flag is isQuery.
	 */
	private IMMRInstance createInstance141(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getOperation().createOperation(
                    "isRequiredBecause", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	/**
	 * After the annotation come isRoot, isLeaf, isAbstract, visibility and isDerived. With
	 * isDerived false, CanRaise keeps its links as stored data.
	 */
	private IMMRInstance createInstance142(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAssociation().createAssociation(
                    "CanRaise", "", true, true, false, VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	/**
	 * A tag carries a tag id and a list of values. javax.jmi.substituteName replaces the element's
	 * name in the JMI interfaces, here with MofException. The value list is built through
	 * Utilities from the array, in array order.
	 */
	private IMMRInstance createInstance143(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_38", "", "javax.jmi.substituteName", Utilities.getUtilities().getList(
                        new Object[] { "MofException" }
                    )
                );

        return o;

	}

	/**
	 * The org.omg.mof.idl_version tag with value "1.4" recurs under several tag names. Each call
	 * creates a separate tag, so only the names tell them apart.
	 */
	private IMMRInstance createInstance144(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_40", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance145(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getOperation().createOperation(
                    "findElementsByTypeExtended", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	/**
	 * (1, -1, true, false) means at least one entry, no upper limit, ordered, and duplicates
	 * allowed, so a name may repeat a segment. The attribute is not changeable and is derived, so
	 * its values are computed rather than set.
	 */
	private IMMRInstance createInstance146(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAttribute().createAttribute(
                    "qualifiedName", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, -1, true, false), false, true
                );

        return o;

	}

	/**
	 * A parameter has only a direction and a multiplicity. in_dir with (1, 1) requires exactly one
	 * value to be passed.
	 */
	private IMMRInstance createInstance147(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getParameter().createParameter(
                    "includeSubtypes", "", DirectionKindEnum.forName("in_dir"), this.createMultiplicityType(
                        1, 1, false, false)
                );

        return o;

	}

	/**
	 * Unlike CanRaise, the final flag here is true, so DependsOn is a derived association whose
	 * links are computed.
	 */
	private IMMRInstance createInstance148(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAssociation().createAssociation(
                    "DependsOn", "", true, true, false, VisibilityKindEnum.forName("public_vis"), true
                );

        return o;

	}

	private IMMRInstance createInstance149(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_43", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance150(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getParameter().createParameter(
                    "qualifiedName", "", DirectionKindEnum.forName("in_dir"), this.createMultiplicityType(
                        1, -1, true, false)
                );

        return o;

	}

	private IMMRInstance createInstance151(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAttribute().createAttribute(
                    "isRoot", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, 1, false, false), true, false
                );

        return o;

	}

	private IMMRInstance createInstance152(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAssociationEnd().createAssociationEnd(
                    "typedElements", "", true, AggregationKindEnum.forName("none"), this.createMultiplicityType(
                        0, -1, false, true), true
                );

        return o;

	}

	/**
	 * The expression branches on whether the DataType is a StructureType. StructureField contents
	 * are allowed only in that case.
	 */
	private IMMRInstance createInstance153(){
		
		IMMRInstance o = (IMMRInstance)
		
        (
            (ModelPackage)
                connection.getRepository().selectRefPackage(
                    new String[] { "Model" })).getConstraint().createConstraint(
            "DataTypeContainmentRules", "", "context DataType inv:  if self.oclIsOfType(StructureType) then   Set{TypeAlias, Constraint, Tag, StructureField} ->     includesAll(self.contentTypes()) else   Set{TypeAlias, Constraint, Tag} ->      includesAll(self.contentTypes())", "OCL", EvaluationKindEnum.forName("deferred")
        );

        return o;

	}

	/**
	 * After the annotation come isRoot, isLeaf, isAbstract and visibility, with no singleton flag.
	 * MultiplicityType is both root and leaf, so it takes part in no generalization.
	 */
	private IMMRInstance createInstance154(){
		
		IMMRInstance o = (IMMRInstance)
		
        (
            (ModelPackage)
                connection.getRepository().selectRefPackage(
                    new String[] { "Model" })).getStructureType().createStructureType(
            "MultiplicityType", "", true, true, false, VisibilityKindEnum.forName("public_vis")
        );

        return o;

	}

	private IMMRInstance createInstance155(){
		
		IMMRInstance o = (IMMRInstance)
		
        (
            (ModelPackage)
                connection.getRepository().selectRefPackage(
                    new String[] { "Model" })).getConstraint().createConstraint(
            "CannotConstrainThisElement", "", "context Constraint inv: self.constrainedElements ->    forAll(c | not Set{Constraint, Tag, Imports, Constant} ->          includes(c.oclType())", "OCL", EvaluationKindEnum.forName("deferred")
        );

        return o;

	}

	private IMMRInstance createInstance156(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "ReferenceTypeMustMatchEndType", "", "context Reference inv: self.type = self.referencedEnd.type", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

	/**
	 * A reference has scope, visibility, multiplicity and isChangeable, but no aggregation or
	 * isDerived. contents is (0, -1, true, true): ordered and unique.
	 * ReferenceMultiplicityMustMatchEnd requires this to equal the multiplicity of the end the
	 * reference points at.
	 */
	private IMMRInstance createInstance157(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getReference().createReference(
                    "contents", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        0, -1, true, true), true
                );

        return o;

	}

	/**
	 * A reference may only point at an end that is visible from it. Combined with the type and
	 * multiplicity rules next to it, this binds a Reference fully to its end.
	 */
	private IMMRInstance createInstance158(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "ReferencedEndMustBeVisible", "", "context Reference inv: self.isVisible(self.referencedEnd)", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

	private IMMRInstance createInstance159(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "ReferenceMultiplicityMustMatchEnd", "", "context Reference inv: self.multiplicity = self.referencedEnd.multiplicity", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

	private IMMRInstance createInstance160(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_5", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance161(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_30", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance162(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAssociationEnd().createAssociationEnd(
                    "exposedEnd", "", true, AggregationKindEnum.forName("none"), this.createMultiplicityType(
                        1, 1, false, false), true
                );

        return o;

	}

	private IMMRInstance createInstance163(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstant().createConstant(
                    "ImportDep", "", "import"
                );

        return o;

	}

	private IMMRInstance createInstance164(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_31", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance165(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getReference().createReference(
                    "exposedEnd", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, 1, false, false), true
                );

        return o;

	}

	private IMMRInstance createInstance166(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_48", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance167(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getMofClass().createMofClass(
                    "Constraint", "", false, false, false, VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	private IMMRInstance createInstance168(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_42", "", "javax.jmi.substituteName", Utilities.getUtilities().getList(
                        new Object[] { "MofPackage" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance169(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getMofClass().createMofClass(
                    "Parameter", "", false, false, false, VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	private IMMRInstance createInstance170(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAssociationEnd().createAssociationEnd(
                    "imported", "", true, AggregationKindEnum.forName("none"), this.createMultiplicityType(
                        1, 1, false, false), true
                );

        return o;

	}

	private IMMRInstance createInstance171(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_58", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	/**
	 * provider is the only association end in this class with isChangeable false, so its links
	 * cannot be altered through this end.
	 */
	private IMMRInstance createInstance172(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAssociationEnd().createAssociationEnd(
                    "provider", "", true, AggregationKindEnum.forName("none"), this.createMultiplicityType(
                        0, -1, false, true), false
                );

        return o;

	}

	/**
	 * "**result**" with return_dir is the operation's return value. Several methods build a
	 * parameter with this name, and each call makes a separate element, so the shared name does
	 * not merge them.
	 */
	private IMMRInstance createInstance173(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getParameter().createParameter(
                    "**result**", "", DirectionKindEnum.forName("return_dir"), this.createMultiplicityType(
                        1, 1, false, false)
                );

        return o;

	}

	/**
	 * An association may be ordered on at most one end. The isOrdered flag given to
	 * createMultiplicityType for an end therefore decides which side can carry the order.
	 */
	private IMMRInstance createInstance174(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "CannotHaveTwoOrderedEnds", "", "context AssociationEnd inv: self.multiplicity.isOrdered implies    not self.otherEnd.multiplicity.isOrdered", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

	private IMMRInstance createInstance175(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getParameter().createParameter(
                    "**result**", "", DirectionKindEnum.forName("return_dir"), this.createMultiplicityType(
                        0, -1, true, true)
                );

        return o;

	}

	private IMMRInstance createInstance176(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstant().createConstant(
                    "IndirectDep", "", "indirect"
                );

        return o;

	}

	private IMMRInstance createInstance177(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getReference().createReference(
                    "importedNamespace", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, 1, false, false), true
                );

        return o;

	}

	/**
	 * The label list defines EvaluationKind in array order. The "deferred" passed to
	 * EvaluationKindEnum.forName in the constraints of this class is one of these labels, so a
	 * renamed label must be renamed in both places.
	 */
	private IMMRInstance createInstance178(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getEnumerationType().createEnumerationType(
                    "EvaluationKind", "", true, true, false, VisibilityKindEnum.forName("public_vis"), Utilities.getUtilities().getList(
                        new Object[] { "immediate", "deferred" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance179(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getMofClass().createMofClass(
                    "Class", "", false, false, false, VisibilityKindEnum.forName("public_vis"), false
                );

        return o;

	}

	private IMMRInstance createInstance180(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstant().createConstant(
                    "SpecializationDep", "", "specialization"
                );

        return o;

	}

	private IMMRInstance createInstance181(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAttribute().createAttribute(
                    "values", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        0, -1, true, false), true, false
                );

        return o;

	}

	private IMMRInstance createInstance182(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_53", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	/**
	 * Boolean is created as a primitive type that is neither root, leaf nor abstract. Its
	 * annotation records that it was generated by the XMI reader in place of a CORBA type.
	 */
	private IMMRInstance createInstance183(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getPrimitiveType().createPrimitiveType(
                    "Boolean", "Created by XMI SAX Reader to substitute Corba types", false, false, false, VisibilityKindEnum.forName("public_vis")
                );

        return o;

	}

	private IMMRInstance createInstance184(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstant().createConstant(
                    "ContentsDep", "", "contents"
                );

        return o;

	}

	private IMMRInstance createInstance185(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAttribute().createAttribute(
                    "value", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, 1, false, false), true, false
                );

        return o;

	}

	private IMMRInstance createInstance186(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAttribute().createAttribute(
                    "isClustered", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, 1, false, false), true, false
                );

        return o;

	}

	private IMMRInstance createInstance187(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_22", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance188(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getTag().createTag(
                    "*tag_6", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(
                        new Object[] { "1.4" }
                    )
                );

        return o;

	}

	private IMMRInstance createInstance189(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getParameter().createParameter(
                    "**result**", "", DirectionKindEnum.forName("return_dir"), this.createMultiplicityType(
                        0, -1, true, true)
                );

        return o;

	}

	private IMMRInstance createInstance190(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getAttribute().createAttribute(
                    "isDerived", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"), this.createMultiplicityType(
                        1, 1, false, false), true, false
                );

        return o;

	}

	private IMMRInstance createInstance191(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "ConstantsTypeMustBePrimitive", "", "context Constant inv: self.type.oclIsOfType(PrimitiveType)", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

	/**
	 * The select keeps only Parameter contents. Other contents of an Exception are not limited by
	 * the out_dir rule.
	 */
	private IMMRInstance createInstance192(){
		
		IMMRInstance o = (IMMRInstance)
		
                ((ModelPackage)
                        connection.getRepository().selectRefPackage(new String[] { "Model" })).getConstraint().createConstraint(
                    "ExceptionsHaveOnlyOutParameters", "", "context Exception inv: self.contents ->    select(c | c.oclIsTypeOf(Parameter)) ->     forAll(p : Parameter | p.direction = #out_dir)", "OCL", EvaluationKindEnum.forName("deferred")
                );

        return o;

	}

  /*
 * Private factory methods that each create one model element (association ends,
 * attributes, classes, constraints, tags, parameters and similar) in the MOF 1.4
 * "Model" package of the repository.
 */


	/**
	 * Every method here follows one pattern. It looks up the "Model" package by path through the
	 * connection's repository, creates a single element through the matching JMI class proxy, and
	 * casts the result to IMMRInstance. That cast throws ClassCastException if the repository's
	 * element does not implement IMMRInstance. Each call creates a new element, so calling a
	 * method twice yields two elements.
	 */
	private IMMRInstance createInstance193() {
		// Association ends take name, annotation, isNavigable, aggregation, multiplicity and
		// isChangeable. This end is navigable with no aggregation and exactly one value.
		IMMRInstance element194 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAssociationEnd()
				.createAssociationEnd("type", "", true,
						AggregationKindEnum.forName("none"),
						createMultiplicityType(1, 1, false, false), true);
		return element194;
	}

	/**
	 * Attributes here take the arguments name, annotation, scope, visibility, multiplicity,
	 * isChangeable and isDerived. So this attribute is required and single-valued, changeable, and
	 * not derived.
	 */
	private IMMRInstance createInstance194() {
		IMMRInstance element195 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAttribute().createAttribute("direction",
				"", ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				createMultiplicityType(1, 1, false, false), true, false);
		return element195;
	}

	/**
	 * Arguments after the name and annotation are isRoot, isLeaf, isAbstract, visibility and
	 * isSingleton. Non-abstract classes such as Import pass false for all four flags.
	 */
	private IMMRInstance createInstance195() {
		IMMRInstance element196 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("Import", "",
				false, false, false,
				VisibilityKindEnum.forName("public_vis"), false);
		return element196;
	}

	/**
	 * This creates a package element named "Model", the same name as the package it is created
	 * through. The three false flags are isRoot, isLeaf and isAbstract.
	 */
	private IMMRInstance createInstance196() {
		IMMRInstance element197 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofPackage().createMofPackage("Model", "",
				false, false, false,
				VisibilityKindEnum.forName("public_vis"));
		return element197;
	}

	/**
	 * Constraint expressions are stored as OCL text with language "OCL", and nothing here parses
	 * them. Deferred evaluation means the rule is checked when the model is verified, not on every
	 * update.
	 */
	private IMMRInstance createInstance197() {
		IMMRInstance element198 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"AssociationsHaveNoSupertypes",
				"",
				"context Association inv: self.supertypes -> isEmpty",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element198;
	}

	/**
	 * The last argument is isQuery, passed as false. The operation is instance-level and public.
	 */
	private IMMRInstance createInstance198() {
		IMMRInstance element199 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getOperation().createOperation(
				"findElementsByType", "",
				ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				false);
		return element199;
	}

	/**
	 * The tags in this class differ only by name. Each one carries tagId "org.omg.mof.idl_version"
	 * and a one-element value list holding "1.4".
	 */
	private IMMRInstance createInstance199() {
		IMMRInstance element200 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_13", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element200;
	}

	private IMMRInstance createInstance200() {
		// This is the attribute that AbstractClassesCannotBeSingleton tests on abstract classes.
		IMMRInstance element201 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAttribute().createAttribute("isSingleton",
				"", ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				createMultiplicityType(1, 1, false, false), true, false);
		return element201;
	}

	private IMMRInstance createInstance201() {
		// Like the other idl_version tags, this one is set apart only by its name.
		IMMRInstance element202 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_7", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element202;
	}

	/**
	 * The annotation is kept as element data; it does not change how the type is created.
	 */
	private IMMRInstance createInstance202() {
		IMMRInstance element203 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getPrimitiveType().createPrimitiveType(
				"String", "Created by XMI SAX Reader to substitute Corba types",
				false, false, false,
				VisibilityKindEnum.forName("public_vis"));
		return element203;
	}

	private IMMRInstance createInstance203() {
		IMMRInstance element204 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("Constant", "",
				false, false, false,
				VisibilityKindEnum.forName("public_vis"), false);
		return element204;
	}

	/**
	 * An upper bound of -1 is the MOF value for unbounded, so bounds 0 and -1 allow zero or more
	 * supertypes. EndsMustBeUnique (createInstance229) requires any end whose upper bound exceeds
	 * 1 or is unbounded to be unique.
	 */
	private IMMRInstance createInstance204() {
		IMMRInstance element205 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAssociationEnd().createAssociationEnd(
				"supertype", "", true,
				AggregationKindEnum.forName("none"),
				createMultiplicityType(0, -1, true, true), true);
		return element205;
	}

	/**
	 * isRoot and isLeaf are both true and visibility is public_vis. Those values are what the
	 * AssociationsHaveNoSupertypes and AssociationsMustBePublic constraints created in this class
	 * require.
	 */
	private IMMRInstance createInstance205() {
		IMMRInstance element206 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAssociation().createAssociation(
				"Contains", "", true, true, false,
				VisibilityKindEnum.forName("public_vis"), false);
		return element206;
	}

	/**
	 * The fifth argument, isAbstract, is true here. AbstractClassesCannotBeSingleton therefore
	 * requires the last argument, isSingleton, to stay false. The same holds for ModelElement,
	 * Classifier and DataType.
	 */
	private IMMRInstance createInstance206() {
		IMMRInstance element207 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("TypedElement", "",
				false, false, true,
				VisibilityKindEnum.forName("public_vis"), false);
		return element207;
	}

	private IMMRInstance createInstance207() {
		IMMRInstance element208 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"TypeMustBeVisible", "",
				"context TypedElement inv: self.isVisible(self.type)",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element208;
	}

	private IMMRInstance createInstance208() {
		IMMRInstance element209 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getParameter().createParameter("**result**",
				"", DirectionKindEnum.forName("return_dir"),
				createMultiplicityType(1, 1, false, false));
		return element209;
	}

	private IMMRInstance createInstance209() {
		IMMRInstance element210 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_9", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element210;
	}

	private IMMRInstance createInstance210() {
		IMMRInstance element211 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_23", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element211;
	}

	private IMMRInstance createInstance211() {
		IMMRInstance element212 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("Operation", "",
				false, false, false,
				VisibilityKindEnum.forName("public_vis"), false);
		return element212;
	}

	private IMMRInstance createInstance212() {
		IMMRInstance element213 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getParameter().createParameter("name", "",
				DirectionKindEnum.forName("in_dir"),
				createMultiplicityType(1, 1, false, false));
		return element213;
	}

	private IMMRInstance createInstance213() {
		IMMRInstance element214 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_16", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		// Return parameters are named "**result**". The OperationsHaveAtMostOneReturn constraint
		// built in createInstance245 allows at most one return_dir parameter per operation. So
		// this parameter and the one from createInstance242 must not end up in the same operation.
		return element214;
	}

	private IMMRInstance createInstance214() {
		// This is an input parameter with exactly one value.
		IMMRInstance element215 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getReference().createReference(
				"referencedEnd", "",
				ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				createMultiplicityType(1, 1, false, false), true);
		return element215;
	}

	private IMMRInstance createInstance215() {
		IMMRInstance element216 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_26", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element216;
	}

	private IMMRInstance createInstance216() {
		IMMRInstance element217 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("DataType", "",
				false, false, true,
				VisibilityKindEnum.forName("public_vis"), false);
		return element217;
	}

	private IMMRInstance createInstance217() {
		// The out_dir direction makes this a value the operation hands back besides its return
		// parameter. It therefore does not count against the one-return rule.
		IMMRInstance element218 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getParameter().createParameter("reason", "",
				DirectionKindEnum.forName("out_dir"),
				createMultiplicityType(1, 1, false, false));
		return element218;
	}

	private IMMRInstance createInstance218() {
		IMMRInstance element219 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("Tag", "", false,
				false, false,
				VisibilityKindEnum.forName("public_vis"), false);
		return element219;
	}

	/**
	 * A structure field is created from its name and annotation alone. No type or multiplicity is
	 * supplied in this call.
	 */
	private IMMRInstance createInstance219() {
		IMMRInstance element220 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getStructureField().createStructureField(
				"isUnique", "");
		return element220;
	}

	private IMMRInstance createInstance220() {
		// This end allows zero or more constraints (upper bound -1).
		IMMRInstance element221 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAssociationEnd().createAssociationEnd(
				"constraint", "", true,
				AggregationKindEnum.forName("none"),
				createMultiplicityType(0, -1, false, true), true);
		return element221;
	}

	private IMMRInstance createInstance221() {
		// With bounds 0 and -1, this end lists any number of excepted elements, and
		// EndsMustBeUnique applies to it.
		IMMRInstance element222 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAssociationEnd().createAssociationEnd(
				"except", "", true,
				AggregationKindEnum.forName("none"),
				createMultiplicityType(0, -1, true, true), true);
		return element222;
	}

	/**
	 * This expression is stored character for character, runs of spaces included. Editing the
	 * whitespace changes the stored text even though the OCL meaning stays the same.
	 */
	private IMMRInstance createInstance222() {
		IMMRInstance element223 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"FrozenAttributesCannotBeChanged",
				"",
				"context ModelElement inv:  self.isFrozen() implies    let myTypes =      self.oclType() -> allSupertypes() -> includes(self.oclType()) in   let myAttrs : Set(Attribute) =      self.RefBaseObject::refMetaObject() -> asOclType(Class) ->      findElementsByTypeExtended(Attribute) in   myAttrs -> forAll(a |      self.RefObject::refValue@pre(a) = self.RefObject::refValue(a))",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element223;
	}

	private IMMRInstance createInstance223() {
		IMMRInstance element224 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_24", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element224;
	}

	private IMMRInstance createInstance224() {
		IMMRInstance element225 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"ClassContainmentRules",
				"",
				"context Class inv:  Set{Class, DataType, Attribute, Reference, Operation,     Exception, Constant, Constraint, Tag} ->   includesAll(self.contentTypes())",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element225;
	}

	private IMMRInstance createInstance225() {
		IMMRInstance element226 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_2", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element226;
	}

	/**
	 * Every multiplicity in this class passes a lower bound of 0 or 1, which satisfies this rule.
	 * A lower bound of -1 would mean unbounded and break it.
	 */
	private IMMRInstance createInstance226() {
		IMMRInstance element227 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"LowerCannotBeNegativeOrUnbounded",
				"",
				"context MultiplicityType inv: self.lower >= 0 and self.lower <> Unbounded",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element227;
	}

	private IMMRInstance createInstance227() {
		IMMRInstance element228 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_54", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element228;
	}

	private IMMRInstance createInstance228() {
		// This rule, together with TypeMustBeVisible (createInstance207), ties validity to
		// visibility between elements.
		IMMRInstance element229 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"SupertypesMustBeVisible",
				"",
				"context GeneralizableElement inv: self.supertypes -> forAll(s | self.isVisible(s))",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element229;
	}

	private IMMRInstance createInstance229() {
		IMMRInstance element230 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"EndsMustBeUnique",
				"",
				"context AssociationEnd inv:  (self.multiplicity.upper > 1 or   self.multiplicity.upper = UNBOUNDED) implies   self.multiplicity.isUnique",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element230;
	}

	private IMMRInstance createInstance230() {
		IMMRInstance element231 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("ModelElement", "",
				false, false, true,
				VisibilityKindEnum.forName("public_vis"), false);
		return element231;
	}

	private IMMRInstance createInstance231() {
		IMMRInstance element232 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"AbstractClassesCannotBeSingleton",
				"",
				"context Class inv: self.isAbstract implies not self.isSingleton",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element232;
	}

	/**
	 * The constant's value is the plain string "signature", stored as given.
	 */
	private IMMRInstance createInstance232() {
		IMMRInstance element233 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstant().createConstant("SignatureDep",
				"", "signature");
		return element233;
	}

	private IMMRInstance createInstance233() {
		IMMRInstance element234 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("Exception", "",
				false, false, false,
				VisibilityKindEnum.forName("public_vis"), false);
		return element234;
	}

	private IMMRInstance createInstance234() {
		IMMRInstance element235 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_18", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element235;
	}

	private IMMRInstance createInstance235() {
		IMMRInstance element236 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_8", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element236;
	}

	private IMMRInstance createInstance236() {
		IMMRInstance element237 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAttribute().createAttribute("isChangeable",
				"", ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				createMultiplicityType(1, 1, false, false), true, false);
		return element237;
	}

	private IMMRInstance createInstance237() {
		IMMRInstance element238 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"AssociationsMustBePublic",
				"",
				"context Association inv: self.visibility = #public_vis",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element238;
	}

	/**
	 * The constant's value is the plain string "container", stored as given.
	 */
	private IMMRInstance createInstance238() {
		IMMRInstance element239 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstant().createConstant("ContainerDep",
				"", "container");
		return element239;
	}

	private IMMRInstance createInstance239() {
		// Two members with the same name, one local and one inherited, are only valid when they
		// are the same element.
		IMMRInstance element240 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"ContentsMustNotCollideWithSupertypes",
				"",
				"context GeneralizableElement inv: let superContents = self.allSupertypes() ->    collect(s | s.contents) in self.contents -> forAll(m1 | superContents ->    forAll(m2 | m1.name = m2.name implies m1 = m2))",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element240;
	}

	private IMMRInstance createInstance240() {
		IMMRInstance element241 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("StructureType",
				"", false, false, false,
				VisibilityKindEnum.forName("public_vis"), false);
		return element241;
	}

	private IMMRInstance createInstance241() {
		IMMRInstance element242 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_36", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element242;
	}

	private IMMRInstance createInstance242() {
		IMMRInstance element243 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getParameter().createParameter("**result**",
				"", DirectionKindEnum.forName("return_dir"),
				createMultiplicityType(1, 1, false, false));
		return element243;
	}

	private IMMRInstance createInstance243() {
		IMMRInstance element244 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getParameter().createParameter(
				"otherElement", "",
				DirectionKindEnum.forName("in_dir"),
				createMultiplicityType(1, 1, false, false));
		return element244;
	}

	private IMMRInstance createInstance244() {
		IMMRInstance element245 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getMofClass().createMofClass("Classifier", "",
				false, false, true,
				VisibilityKindEnum.forName("public_vis"), false);
		return element245;
	}

	private IMMRInstance createInstance245() {
		IMMRInstance element246 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getConstraint().createConstraint(
				"OperationsHaveAtMostOneReturn",
				"",
				"context Operation inv: self.contents ->    select(c | c.oclIsTypeOf(Parameter)) ->     select(p : Parameter | p.direction = #return_dir) -> size < 2",
				"OCL",
				EvaluationKindEnum.forName("deferred"));
		return element246;
	}

	private IMMRInstance createInstance246() {
		IMMRInstance element247 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getOperation().createOperation(
				"resolveQualifiedName", "",
				ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				false);
		return element247;
	}

	private IMMRInstance createInstance247() {
		IMMRInstance element248 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_57", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element248;
	}

	private IMMRInstance createInstance248() {
		IMMRInstance element249 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAttribute().createAttribute("aggregation",
				"", ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				createMultiplicityType(1, 1, false, false), true, false);
		return element249;
	}

	private IMMRInstance createInstance249() {
		// This end allows zero or more referents (upper bound -1).
		IMMRInstance element250 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAssociationEnd().createAssociationEnd(
				"referent", "", true,
				AggregationKindEnum.forName("none"),
				createMultiplicityType(0, -1, false, true), true);
		return element250;
	}

	private IMMRInstance createInstance250() {
		IMMRInstance element251 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getAttribute().createAttribute(
				"evaluationPolicy", "",
				ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				createMultiplicityType(1, 1, false, false), true, false);
		return element251;
	}

	private IMMRInstance createInstance251() {
		IMMRInstance element252 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getTag().createTag("*tag_49", "",
				"org.omg.mof.idl_version",
				Utilities.getUtilities().getList(new Object[] {
						"1.4"
				}));
		return element252;
	}

	private IMMRInstance createInstance252() {
		// This reference has the same 0..-1 bounds as the "supertype" end in createInstance204, so
		// it can hold any number of supertypes.
		IMMRInstance element253 = (IMMRInstance) ((ModelPackage) connection
				.getRepository().selectRefPackage(new String[] {"Model"})).getReference().createReference("supertypes",
				"", ScopeKindEnum.forName("instance_level"),
				VisibilityKindEnum.forName("public_vis"),
				createMultiplicityType(0, -1, true, true), true);
		return element253;
	}

  /*
 * Each createInstanceNNN method builds exactly one element of the MOF model through the JMI
 * proxies of the "Model" package. The cast to ModelPackage and the cast of the result to
 * IMMRInstance fail at runtime with ClassCastException if the repository returns anything else.
 */

  private IMMRInstance createInstance253() {
    // Each call looks up the "Model" package again and creates a new element, so calling the
    // method twice yields two distinct elements.
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getStructureField()
        .createStructureField("upper", "");
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance254() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getOperation()
        .createOperation("lookupElementExtended", "", ScopeKindEnum.forName("instance_level"),
            VisibilityKindEnum.forName("public_vis"), false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance255() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getMofClass()
        .createMofClass("Feature", "", false, false, true, VisibilityKindEnum.forName("public_vis"), false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance256() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_33", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance257() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getMofClass()
        .createMofClass("GeneralizableElement", "", false, false, true,
            VisibilityKindEnum.forName("public_vis"), false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance258() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getMofException()
        .createMofException("NameNotFound", "", ScopeKindEnum.forName("instance_level"), VisibilityKindEnum.forName("public_vis"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance259() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getPrimitiveType()
        .createPrimitiveType("Any", "Created by XMI SAX Reader to substitute Corba types", false, false, false,
            VisibilityKindEnum.forName("public_vis"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance260() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getOperation()
        .createOperation("lookupElement", "", ScopeKindEnum.forName("instance_level"),
            VisibilityKindEnum.forName("public_vis"), false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance261() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getAttribute()
        .createAttribute("annotation", "", ScopeKindEnum.forName("instance_level"),
            VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1, 1, false, false), true, false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance262() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("DataTypesCannotBeAbstract", "", "context DataType inv: not self.isAbstract", "OCL",
            EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance263() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_14", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance264() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("ReferencedEndMustBeNavigable", "", "context Reference inv: self.referencedEnd.isNavigable", "OCL",
            EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance265() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("ReferenceMustBeInstanceScoped", "", "context Reference inv: self.scope = #instance_level",
            "OCL", EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance266() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_29", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance267() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getAssociation()
        .createAssociation("Constrains", "", true, true, false, VisibilityKindEnum.forName("public_vis"), false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance268() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getParameter()
        .createParameter("**result**", "", DirectionKindEnum.forName("return_dir"), createMultiplicityType(1, 1, false, false));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance269() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getAttribute()
        .createAttribute("isAbstract", "", ScopeKindEnum.forName("instance_level"),
            VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1, 1, false, false), true, false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance270() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getAttribute()
        .createAttribute("language", "", ScopeKindEnum.forName("instance_level"),
            VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1, 1, false, false), true, false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance271() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getPrimitiveType()
        .createPrimitiveType("Integer", "Created by XMI SAX Reader to substitute Corba types", false, false, false,
            VisibilityKindEnum.forName("public_vis"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance272() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_12", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance273() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getStructureField()
        .createStructureField("lower", "");
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance274() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("NestedPackagesCannotImport", "",
            "context Import inv: self.container -> notEmpty implies " + "  self.container -> asSequence -> first -> container -> isEmpty", "OCL",
            EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance275() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_11", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance276() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getParameter()
        .createParameter("name", "", DirectionKindEnum.forName("in_dir"), createMultiplicityType(1, 1, false, false));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance277() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("AssociationContainmentRules", "",
            "context Association inv: " + " Set{AssociationEnd, Constraint, Tag} -> " + "  includesAll(self.contentTypes())", "OCL", EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance278() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("SupertypeMustNotBeSelf", "",
            "context GeneralizableElement inv: self.allSupertypes() -> forAll(s | s <> self)", "OCL", EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance279() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstant()
        .createConstant("TaggedElementsDep", "", "tagged elements");
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance280() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("EndTypeMustBeClass", "", "context AssociationEnd inv: self.type.oclIsTypeOf(Class)",
            "OCL", EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance281() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getMofClass()
        .createMofClass("EnumerationType", "", false, false, false, VisibilityKindEnum.forName("public_vis"), false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance282() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getReference()
        .createReference("container", "", ScopeKindEnum.forName("instance_level"),
            VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0, 1, false, false), true);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance283() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("SupertypeKindMustBeSame", "",
            "context GeneralizableElement inv:" + " self.supertypes -> forAll(s | s.oclType() = self.oclType())", "OCL", EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance284() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_55", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance285() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getEnumerationType()
        .createEnumerationType("DirectionKind", "", true, true, false, VisibilityKindEnum.forName("public_vis"),
            Utilities.getUtilities().getList(new Object[]{"in_dir", "out_dir", "inout_dir", "return_dir"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance286() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getAssociation()
        .createAssociation("Generalizes", "", true, true, false, VisibilityKindEnum.forName("public_vis"), false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance287() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getEnumerationType()
        .createEnumerationType("VisibilityKind", "", true, true, false, VisibilityKindEnum.forName("public_vis"),
            Utilities.getUtilities().getList(new Object[]{"public_vis", "protected_vis", "private_vis"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance288() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_4", "", "org.omg.xmi.namespace", Utilities.getUtilities().getList(new Object[]{"Model"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance289() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_34", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance290() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getAttribute()
        .createAttribute("visibility", "", ScopeKindEnum.forName("instance_level"),
            VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1, 1, false, false), true, false);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance291() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getAssociationEnd()
        .createAssociationEnd("operation", "", true, AggregationKindEnum.forName("none"),
            createMultiplicityType(0, -1, false, true), true);
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance292() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("DataTypesHaveNoSupertypes", "", "context DataType inv: self.supertypes -> isEmpty", "OCL", EvaluationKindEnum
            .forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance293() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getEnumerationType()
        .createEnumerationType("AggregationKind", "", true, true, false, VisibilityKindEnum.forName("public_vis"),
            Utilities.getUtilities().getList(new Object[]{"none", "shared", "composite"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance294() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getTag()
        .createTag("*tag_46", "", "org.omg.mof.idl_version", Utilities.getUtilities().getList(new Object[]{"1.4"}));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance295() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getParameter()
        .createParameter("restOfName", "", DirectionKindEnum.forName("out_dir"), createMultiplicityType(0, -1, true, false));
    return (IMMRInstance) mmrElement;
  }

  private IMMRInstance createInstance296() {
    Object mmrElement = ((ModelPackage) connection.getRepository().selectRefPackage(new String[]{"Model"})).getConstraint()
        .createConstraint("AssociationsCannotBeTypes", "", "context TypedElement inv: not self.type.oclIsKindOf(Association)",
            "OCL", EvaluationKindEnum.forName("deferred"));
    return (IMMRInstance) mmrElement;
  }

}
