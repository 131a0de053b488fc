/*
 * Describes the MMRReports metamodel to the repository as static data plus one creator method per
 * model element. The tables mofIds, qualifiedNames and associationData are parallel, and
 * createInstance(i) builds element i. For example, index 7 pairs id
 * F1688BD9-EAC3-437D-804D-233394127C90 with the name MMRReports.ReportComponent.container, an
 * associationData entry whose n1 carries that same id, and createInstance7, which builds a
 * Reference named container. selectRefPackage answers requests whose first name segment is
 * MMRReports with a package built from the implementation class, and hands every other request to
 * the superclass. The creators reach the MOF Model package through the inherited connection field.
 */
package com.sap.ip.mmr.mmrreports;

/**
 * Adds the MMRReports package and its 67 element descriptions to PackageFactoryCore. The three
 * tables and createInstance must keep the same length and order, because position i is the only
 * link between an id, its name, its link record and its creator.
 */
public class PackageFactory extends com.sap.ip.mmr.PackageFactoryCore  {

   /**
    * Keeps no state of its own beyond what the superclass stores from the connection. Each private
    * creator later reads the inherited connection field to reach the repository.
    */
   public PackageFactory(com.sap.ip.mmr.IConnection connection) {
     super(connection);
   }

   /**
    * Builds the package object that selectRefPackage returns for the name MMRReports. It keeps no
    * cache of its own: createPackage and initializePackage run again on each call that reaches
    * this method.
    */
   protected com.sap.ip.mmr.mmrreports.MmrreportsPackage createMmrreportsPackage() {
     // Names the implementation class as a string, so a rename of that class is not caught at
     // compile time. If the created object is not an MmrreportsPackage, the cast throws
     // ClassCastException.
     com.sap.ip.mmr.mmrreports.MmrreportsPackage rp = (com.sap.ip.mmr.mmrreports.MmrreportsPackage) createPackage("com.sap.ip.mmr.mmrreports.impl.MmrreportsPackage");
     // Runs initialization before the package is returned, so a caller of selectRefPackage
     // receives it only after initializePackage has finished.
     initializePackage(rp);
     return rp;
   }

   /**
    * Resolves a package by its qualified name path. Example: {"MMRReports"} gives the package
    * built by createMmrreportsPackage, and {"Model"} goes to the superclass unchanged.
    */
   public javax.jmi.reflect.RefPackage selectRefPackage(String[] qualifiedName) {
    // Stays null unless the MMRReports branch fills it, and the fallback below depends on that
    // null.
    javax.jmi.reflect.RefPackage rp = null;
      // Only element 0 is compared, so {"MMRReports", "X"} also yields the MMRReports package. A
      // null array throws NullPointerException and an empty array throws
      // ArrayIndexOutOfBoundsException before any fallback. A null element 0 is handled by equals,
      // which returns false, so that request goes to the superclass.
      if ("MMRReports".equals(qualifiedName[0])) {
         rp = createMmrreportsPackage();
      }
    // Delegates every unmatched name to PackageFactoryCore. The override therefore adds one
    // package without hiding the packages that class already resolves.
    if (rp == null) {
      rp = super.selectRefPackage(qualifiedName);
    }
    // Returns whatever the chosen branch produced, including a null result from the superclass.
    return rp;
   }

   /**
    * Holds the MOF ids of the 67 metamodel elements, one per index. Entry i is the id of the
    * element named qualifiedNames[i], the id in the n1 of associationData[i], and the element
    * built by createInstance(i). Inserting, removing or reordering an entry here without the same
    * change in the other tables and the switch would attach ids to the wrong elements.
    */
   private final static java.lang.String[] mofIds = new java.lang.String[] { 
      "02D92379-C5D5-DE49-447F-6C34F618F7FD", 
      "B61F5259-E8CC-B3FE-8867-3E9C3EA576DE", 
      "74B6199C-E23F-1077-F9CA-53982E705B6C", 
      "321E72D0-721A-E251-4436-1B433871D291", 
      "7D29575C-B328-B270-F0AD-6094329E23E5", 
      "3FDEACA8-9C3E-F0B5-3C40-263FC6CAD75D", 
      "9C4EE37F-A825-694C-3FD2-74A5239F590C", 
      "F1688BD9-EAC3-437D-804D-233394127C90", 
      "E6E3C3FD-134F-E4A8-DDDA-8612CA8F47D4", 
      "1FA45216-9896-B5F4-ED9F-A5943DEE67B8", 
      "E279207E-D41E-5FA3-0848-0E1F4F68F635", 
      "A58E14A8-8436-3DD1-4347-3C6A394E9A69", 
      "84B3C68D-0B2C-A1DA-82CB-AFC3DAE99B50", 
      "9151225F-E335-7C9B-A920-0D09103FA13E", 
      "7F16A26A-09AD-D31B-7EB6-75C38E733E2F", 
      "2D956597-FADA-3756-1EC4-B3F7E134EEBF", 
      "DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8", 
      "A7C55555-8F4F-22D1-0A39-48761F060954", 
      "FE4F3342-D084-9014-4987-321DA4E07672", 
      "37610A5A-77B5-B909-A71D-4AF87529FA7C", 
      "A6ADFC34-E2EA-2F2E-A8F6-3E4F5990D93D", 
      "609D6677-5E2C-783A-CB4A-A18311105878", 
      "DAFC985C-29DC-B9E3-8EBF-0E0FEE6FCF45", 
      "A4CEC790-E60D-3AED-5C53-BDF9591806D3", 
      "FF9A0210-F168-DD99-FC38-0B5BE5B07C54", 
      "D61408F8-9BB5-96D9-B7A5-1D176C253E92", 
      "DF362B80-4685-A706-26D6-F2467B3C1F9F", 
      "FDFE359C-4392-24F8-350B-B9BF1F8F349D", 
      "0EAEB61C-55EF-EFF6-BBC6-47AB03DBA960", 
      "9237BE5E-8B09-EBF2-7935-B14E7736A12A", 
      "AB2542E0-6E28-0E20-28AD-37253581A147", 
      "448EC07E-7E0D-2228-AF54-2B77A701FFC7", 
      "AD350521-CA0B-CD45-ED72-5454B46B6E6A", 
      "C95232CA-C6CD-DF2E-E0F1-72C9245DFC57", 
      "3A0D742D-2896-F6DD-BB8E-25873ACFD06A", 
      "24DF3948-A25F-F6B2-8423-D31AF9DA5231", 
      "3010769D-286F-65D5-2ED8-511C4DBCB39B", 
      "B54FFF3A-CFEC-E60B-C7F4-E44772A56CBB", 
      "C50521FD-3D46-2482-60C9-CA31A3723727", 
      "BC36F99A-6B99-6277-9074-48FCCB7D064F", 
      "47E511A0-3626-B7B4-A5A2-96D7D6C43689", 
      "1697B57F-FA92-7261-3E81-7F441FE9880C", 
      "69ECE61C-1A2C-0199-4510-8A4FCC0E3FFB", 
      "0215A0FD-ACC6-ABFA-62E0-35820274A64B", 
      "9672EB01-3E95-D019-F4D6-4EBB26DF17B9", 
      "A4440470-2933-2C52-F493-E99132EEFC51", 
      "1B4500EF-AA14-2779-E87D-4E941D0E624C", 
      "06E9BF18-5DA4-5BEF-9DB9-08AAEA657927", 
      "2D2A0042-B765-43E4-E91D-1262E9B44A07", 
      "9E92F2C5-4F0D-CB41-429E-141F6899C4FB", 
      "671363CA-8C53-93D7-74C9-51CB7B375838", 
      "E669F92F-D17A-483D-6CE6-AA0247215FDD", 
      "BB61AC80-0603-284B-BB3B-D8C4DBFE9C7F", 
      "9FDEFC01-7AF2-C859-CE59-FF6395DA8183", 
      "E4C47970-9F96-CED8-A2EA-44F95A8C96FE", 
      "BE418CF0-CBB4-1AFA-87BF-8440E140763C", 
      "B1E88220-A10E-C114-A793-8808E0E97628", 
      "A9DCC0FB-0C9C-E64F-90F4-395A2EAF3E55", 
      "E1D9E54B-978C-9C9D-9C91-73756DA7D0B8", 
      "3908811C-E1FC-68A7-44EB-0C71F45BBDD5", 
      "2B4E5DC2-04DA-75CF-3B51-CA551CA79CA9", 
      "3466B555-D3C6-5F7B-24B5-862EB0A7DBEA", 
      "50784DD0-1AAD-93A7-C9B1-B7B74BCCEEFC", 
      "38B4E166-E8F5-D846-8154-CCFE93F0BB64", 
      "11D18D5B-8799-867B-BCEC-EB010FF9CD73", 
      "5BE4CB6E-C2D6-5916-0CA8-AB01BA108284", 
      "11D96AF8-D7A3-01D8-06CB-2B91FB66E7A8"
   };
   /**
    * Returns the shared static array itself, not a copy. Every factory instance sees the same
    * array, so callers must treat it as read only.
    */
   protected java.lang.String[] getMofIds() {
      return mofIds;
   }
   /**
    * Gives the path of each element, with segments separated by '.', starting at the package
    * MMRReports (index 48). Features carry their owner's name: index 2,
    * MMRReports.ProgressMonitor.minimum, is the minimum attribute of ProgressMonitor. Tag entries
    * (indexes 20, 22, 39, 54) write the dots inside the tag name with a different dot-like
    * character, so the whole tag name stays one segment after MMRReports. Several creators use the
    * same simple name (text, level, number, format, container, content), and only the full path at
    * the same index tells them apart.
    */
   private final static java.lang.String[] qualifiedNames =  new java.lang.String[] { 
      "MMRReports.DataSelection", 
      "MMRReports.ImageType", 
      "MMRReports.ProgressMonitor.minimum", 
      "MMRReports.IndexEntry", 
      "MMRReports.DataSelection.generatorClassName", 
      "MMRReports.TableRow", 
      "MMRReports.Link.url", 
      "MMRReports.ReportComponent.container", 
      "MMRReports.TableColumn.width", 
      "MMRReports.Index", 
      "MMRReports.ReportComponent.id", 
      "MMRReports.DataSelection.format", 
      "MMRReports.DataSelection.mofIds", 
      "MMRReports.DataSelection.packages", 
      "MMRReports.TableOfContentEntry.level", 
      "MMRReports.DataSelection.description", 
      "MMRReports.ReportComposite", 
      "MMRReports.ReportCompositeContent.container", 
      "MMRReports.Table.hasBorder", 
      "MMRReports.Heading.level", 
      "MMRReports.javax﹒jmi﹒packagePrefix=com﹒sap﹒ip﹒mmr", 
      "MMRReports.DataSelection.urlImageServer", 
      "MMRReports.org﹒omg﹒mof﹒idl_prefix=com﹒sap﹒ip﹒mmr", 
      "MMRReports.Heading.text", 
      "MMRReports.ProgressMonitor.progressInformation", 
      "MMRReports.Text.bold", 
      "MMRReports.Link.refid", 
      "MMRReports.ReportComposite.indentation", 
      "MMRReports.Report.title", 
      "MMRReports.ProgressMonitor.progress", 
      "MMRReports.DataSelection.filter", 
      "MMRReports.ProgressMonitor", 
      "MMRReports.Image", 
      "MMRReports.ProgressMonitor.timeInformation", 
      "MMRReports.Paragraph", 
      "MMRReports.ReportCompositeContent", 
      "MMRReports.Text.text", 
      "MMRReports.Text.italics", 
      "MMRReports.Report", 
      "MMRReports.org﹒omg﹒xmi﹒namespace=MMRReports", 
      "MMRReports.ReportComponent", 
      "MMRReports.Heading", 
      "MMRReports.Table", 
      "MMRReports.TableOfContentEntry", 
      "MMRReports.Heading.number", 
      "MMRReports.TableOfContentEntry.number", 
      "MMRReports.Text.underline", 
      "MMRReports.Text", 
      "MMRReports", 
      "MMRReports.ProgressMonitor.maximum", 
      "MMRReports.Image.format", 
      "MMRReports.Paragraph.alignment", 
      "MMRReports.Any", 
      "MMRReports.OutputFormat", 
      "MMRReports.javax﹒jmi﹒substituteName=Mmrreports", 
      "MMRReports.Text.font", 
      "MMRReports.TableOfContent", 
      "MMRReports.ProgressMonitor.messages", 
      "MMRReports.ReportCompositeContent.content", 
      "MMRReports.DataSelection.embeddingImages", 
      "MMRReports.Image.rawData", 
      "MMRReports.Link.text", 
      "MMRReports.Alignment", 
      "MMRReports.TableOfContentEntry.text", 
      "MMRReports.TableColumn", 
      "MMRReports.ReportComposite.content", 
      "MMRReports.Link"
   };
   /**
    * Returns the shared static array, not a copy, so callers must not write to it.
    */
   protected java.lang.String[] getQualifiedNames() {
      return qualifiedNames;
   }
   /**
    * Holds one XML document per index, in mofIds order. Each document has an n1 element whose
    * mofid equals mofIds[i], followed by an f element and a b element that list n2 elements, each
    * with a mofid and an asc attribute. Not every id referenced by an n2 appears in mofIds. Entry
    * 48, for the package MMRReports (id 2D2A0042-B765-43E4-E91D-1262E9B44A07), is the only one
    * with an empty b element, and many other entries name that id in their b. A change to any id
    * must be applied in every document that refers to it.
    */
   private final static java.lang.String[] associationData =  new java.lang.String[] { 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"02D92379-C5D5-DE49-447F-6C34F618F7FD\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"2D956597-FADA-3756-1EC4-B3F7E134EEBF\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9151225F-E335-7C9B-A920-0D09103FA13E\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"84B3C68D-0B2C-A1DA-82CB-AFC3DAE99B50\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"AB2542E0-6E28-0E20-28AD-37253581A147\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"3908811C-E1FC-68A7-44EB-0C71F45BBDD5\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A58E14A8-8436-3DD1-4347-3C6A394E9A69\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"7D29575C-B328-B270-F0AD-6094329E23E5\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"609D6677-5E2C-783A-CB4A-A18311105878\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"B61F5259-E8CC-B3FE-8867-3E9C3EA576DE\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"671363CA-8C53-93D7-74C9-51CB7B375838\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"74B6199C-E23F-1077-F9CA-53982E705B6C\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"448EC07E-7E0D-2228-AF54-2B77A701FFC7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D154FCE6A951555E0EC72AC66347190D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"321E72D0-721A-E251-4436-1B433871D291\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"7D29575C-B328-B270-F0AD-6094329E23E5\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"02D92379-C5D5-DE49-447F-6C34F618F7FD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"3FDEACA8-9C3E-F0B5-3C40-263FC6CAD75D\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9C4EE37F-A825-694C-3FD2-74A5239F590C\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"11D96AF8-D7A3-01D8-06CB-2B91FB66E7A8\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"F1688BD9-EAC3-437D-804D-233394127C90\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"A7C55555-8F4F-22D1-0A39-48761F060954\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></f><b><n2 mofid=\"47E511A0-3626-B7B4-A5A2-96D7D6C43689\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E6E3C3FD-134F-E4A8-DDDA-8612CA8F47D4\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"11D18D5B-8799-867B-BCEC-EB010FF9CD73\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D154FCE6A951555E0EC72AC66347190D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"1FA45216-9896-B5F4-ED9F-A5943DEE67B8\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E279207E-D41E-5FA3-0848-0E1F4F68F635\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"47E511A0-3626-B7B4-A5A2-96D7D6C43689\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A58E14A8-8436-3DD1-4347-3C6A394E9A69\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"02D92379-C5D5-DE49-447F-6C34F618F7FD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9FDEFC01-7AF2-C859-CE59-FF6395DA8183\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"84B3C68D-0B2C-A1DA-82CB-AFC3DAE99B50\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"02D92379-C5D5-DE49-447F-6C34F618F7FD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9151225F-E335-7C9B-A920-0D09103FA13E\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"02D92379-C5D5-DE49-447F-6C34F618F7FD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"7F16A26A-09AD-D31B-7EB6-75C38E733E2F\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"0215A0FD-ACC6-ABFA-62E0-35820274A64B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D154FCE6A951555E0EC72AC66347190D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"2D956597-FADA-3756-1EC4-B3F7E134EEBF\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"02D92379-C5D5-DE49-447F-6C34F618F7FD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"FDFE359C-4392-24F8-350B-B9BF1F8F349D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5BE4CB6E-C2D6-5916-0CA8-AB01BA108284\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F1688BD9-EAC3-437D-804D-233394127C90\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"A7C55555-8F4F-22D1-0A39-48761F060954\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"C50521FD-3D46-2482-60C9-CA31A3723727\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"3A0D742D-2896-F6DD-BB8E-25873ACFD06A\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"69ECE61C-1A2C-0199-4510-8A4FCC0E3FFB\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"3FDEACA8-9C3E-F0B5-3C40-263FC6CAD75D\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"11D18D5B-8799-867B-BCEC-EB010FF9CD73\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"B1E88220-A10E-C114-A793-8808E0E97628\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"1FA45216-9896-B5F4-ED9F-A5943DEE67B8\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"321E72D0-721A-E251-4436-1B433871D291\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"47E511A0-3626-B7B4-A5A2-96D7D6C43689\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A7C55555-8F4F-22D1-0A39-48761F060954\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"24DF3948-A25F-F6B2-8423-D31AF9DA5231\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"F1688BD9-EAC3-437D-804D-233394127C90\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"FE4F3342-D084-9014-4987-321DA4E07672\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"69ECE61C-1A2C-0199-4510-8A4FCC0E3FFB\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"37610A5A-77B5-B909-A71D-4AF87529FA7C\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"1697B57F-FA92-7261-3E81-7F441FE9880C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D154FCE6A951555E0EC72AC66347190D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A6ADFC34-E2EA-2F2E-A8F6-3E4F5990D93D\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"609D6677-5E2C-783A-CB4A-A18311105878\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"02D92379-C5D5-DE49-447F-6C34F618F7FD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"DAFC985C-29DC-B9E3-8EBF-0E0FEE6FCF45\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A4CEC790-E60D-3AED-5C53-BDF9591806D3\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"1697B57F-FA92-7261-3E81-7F441FE9880C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"FF9A0210-F168-DD99-FC38-0B5BE5B07C54\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"448EC07E-7E0D-2228-AF54-2B77A701FFC7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"D61408F8-9BB5-96D9-B7A5-1D176C253E92\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"06E9BF18-5DA4-5BEF-9DB9-08AAEA657927\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"DF362B80-4685-A706-26D6-F2467B3C1F9F\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"11D96AF8-D7A3-01D8-06CB-2B91FB66E7A8\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"FDFE359C-4392-24F8-350B-B9BF1F8F349D\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D154FCE6A951555E0EC72AC66347190D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"0EAEB61C-55EF-EFF6-BBC6-47AB03DBA960\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"C50521FD-3D46-2482-60C9-CA31A3723727\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9237BE5E-8B09-EBF2-7935-B14E7736A12A\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"448EC07E-7E0D-2228-AF54-2B77A701FFC7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D154FCE6A951555E0EC72AC66347190D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"AB2542E0-6E28-0E20-28AD-37253581A147\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"02D92379-C5D5-DE49-447F-6C34F618F7FD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"448EC07E-7E0D-2228-AF54-2B77A701FFC7\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"74B6199C-E23F-1077-F9CA-53982E705B6C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9E92F2C5-4F0D-CB41-429E-141F6899C4FB\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9237BE5E-8B09-EBF2-7935-B14E7736A12A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"FF9A0210-F168-DD99-FC38-0B5BE5B07C54\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C95232CA-C6CD-DF2E-E0F1-72C9245DFC57\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A9DCC0FB-0C9C-E64F-90F4-395A2EAF3E55\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"AD350521-CA0B-CD45-ED72-5454B46B6E6A\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"671363CA-8C53-93D7-74C9-51CB7B375838\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"2B4E5DC2-04DA-75CF-3B51-CA551CA79CA9\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"47E511A0-3626-B7B4-A5A2-96D7D6C43689\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"C95232CA-C6CD-DF2E-E0F1-72C9245DFC57\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"448EC07E-7E0D-2228-AF54-2B77A701FFC7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"3A0D742D-2896-F6DD-BB8E-25873ACFD06A\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"E669F92F-D17A-483D-6CE6-AA0247215FDD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"24DF3948-A25F-F6B2-8423-D31AF9DA5231\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"A7C55555-8F4F-22D1-0A39-48761F060954\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E1D9E54B-978C-9C9D-9C91-73756DA7D0B8\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"3010769D-286F-65D5-2ED8-511C4DBCB39B\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"06E9BF18-5DA4-5BEF-9DB9-08AAEA657927\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"B54FFF3A-CFEC-E60B-C7F4-E44772A56CBB\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"06E9BF18-5DA4-5BEF-9DB9-08AAEA657927\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"C50521FD-3D46-2482-60C9-CA31A3723727\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"0EAEB61C-55EF-EFF6-BBC6-47AB03DBA960\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"BC36F99A-6B99-6277-9074-48FCCB7D064F\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"47E511A0-3626-B7B4-A5A2-96D7D6C43689\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"E279207E-D41E-5FA3-0848-0E1F4F68F635\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"F1688BD9-EAC3-437D-804D-233394127C90\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"5BE4CB6E-C2D6-5916-0CA8-AB01BA108284\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"E1D9E54B-978C-9C9D-9C91-73756DA7D0B8\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"1697B57F-FA92-7261-3E81-7F441FE9880C\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"06E9BF18-5DA4-5BEF-9DB9-08AAEA657927\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"11D96AF8-D7A3-01D8-06CB-2B91FB66E7A8\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"AD350521-CA0B-CD45-ED72-5454B46B6E6A\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /><n2 mofid=\"0215A0FD-ACC6-ABFA-62E0-35820274A64B\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"1697B57F-FA92-7261-3E81-7F441FE9880C\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"37610A5A-77B5-B909-A71D-4AF87529FA7C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9672EB01-3E95-D019-F4D6-4EBB26DF17B9\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A4CEC790-E60D-3AED-5C53-BDF9591806D3\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"47E511A0-3626-B7B4-A5A2-96D7D6C43689\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"69ECE61C-1A2C-0199-4510-8A4FCC0E3FFB\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"FE4F3342-D084-9014-4987-321DA4E07672\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"0215A0FD-ACC6-ABFA-62E0-35820274A64B\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"7F16A26A-09AD-D31B-7EB6-75C38E733E2F\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A4440470-2933-2C52-F493-E99132EEFC51\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"38B4E166-E8F5-D846-8154-CCFE93F0BB64\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"47E511A0-3626-B7B4-A5A2-96D7D6C43689\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9672EB01-3E95-D019-F4D6-4EBB26DF17B9\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"1697B57F-FA92-7261-3E81-7F441FE9880C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A4440470-2933-2C52-F493-E99132EEFC51\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"0215A0FD-ACC6-ABFA-62E0-35820274A64B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"1B4500EF-AA14-2779-E87D-4E941D0E624C\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"06E9BF18-5DA4-5BEF-9DB9-08AAEA657927\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"06E9BF18-5DA4-5BEF-9DB9-08AAEA657927\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"3010769D-286F-65D5-2ED8-511C4DBCB39B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D61408F8-9BB5-96D9-B7A5-1D176C253E92\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"B54FFF3A-CFEC-E60B-C7F4-E44772A56CBB\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1B4500EF-AA14-2779-E87D-4E941D0E624C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BE418CF0-CBB4-1AFA-87BF-8440E140763C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"47E511A0-3626-B7B4-A5A2-96D7D6C43689\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"A6ADFC34-E2EA-2F2E-A8F6-3E4F5990D93D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DAFC985C-29DC-B9E3-8EBF-0E0FEE6FCF45\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BC36F99A-6B99-6277-9074-48FCCB7D064F\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"E4C47970-9F96-CED8-A2EA-44F95A8C96FE\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BB61AC80-0603-284B-BB3B-D8C4DBFE9C7F\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"50784DD0-1AAD-93A7-C9B1-B7B74BCCEEFC\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"B61F5259-E8CC-B3FE-8867-3E9C3EA576DE\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9FDEFC01-7AF2-C859-CE59-FF6395DA8183\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"47E511A0-3626-B7B4-A5A2-96D7D6C43689\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"24DF3948-A25F-F6B2-8423-D31AF9DA5231\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"C50521FD-3D46-2482-60C9-CA31A3723727\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"3A0D742D-2896-F6DD-BB8E-25873ACFD06A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1697B57F-FA92-7261-3E81-7F441FE9880C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"06E9BF18-5DA4-5BEF-9DB9-08AAEA657927\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"11D96AF8-D7A3-01D8-06CB-2B91FB66E7A8\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"AD350521-CA0B-CD45-ED72-5454B46B6E6A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"69ECE61C-1A2C-0199-4510-8A4FCC0E3FFB\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"3FDEACA8-9C3E-F0B5-3C40-263FC6CAD75D\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"11D18D5B-8799-867B-BCEC-EB010FF9CD73\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"B1E88220-A10E-C114-A793-8808E0E97628\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"0215A0FD-ACC6-ABFA-62E0-35820274A64B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"1FA45216-9896-B5F4-ED9F-A5943DEE67B8\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"321E72D0-721A-E251-4436-1B433871D291\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"02D92379-C5D5-DE49-447F-6C34F618F7FD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"448EC07E-7E0D-2228-AF54-2B77A701FFC7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A6ADFC34-E2EA-2F2E-A8F6-3E4F5990D93D\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"DAFC985C-29DC-B9E3-8EBF-0E0FEE6FCF45\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"BC36F99A-6B99-6277-9074-48FCCB7D064F\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /><n2 mofid=\"E4C47970-9F96-CED8-A2EA-44F95A8C96FE\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></f><b></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9E92F2C5-4F0D-CB41-429E-141F6899C4FB\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"448EC07E-7E0D-2228-AF54-2B77A701FFC7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"D154FCE6A951555E0EC72AC66347190D\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"671363CA-8C53-93D7-74C9-51CB7B375838\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"AD350521-CA0B-CD45-ED72-5454B46B6E6A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"B61F5259-E8CC-B3FE-8867-3E9C3EA576DE\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E669F92F-D17A-483D-6CE6-AA0247215FDD\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"3A0D742D-2896-F6DD-BB8E-25873ACFD06A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"50784DD0-1AAD-93A7-C9B1-B7B74BCCEEFC\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"BB61AC80-0603-284B-BB3B-D8C4DBFE9C7F\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"2B4E5DC2-04DA-75CF-3B51-CA551CA79CA9\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"9FDEFC01-7AF2-C859-CE59-FF6395DA8183\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"A58E14A8-8436-3DD1-4347-3C6A394E9A69\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E4C47970-9F96-CED8-A2EA-44F95A8C96FE\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"9A22638E-0BF3-0127-13C3-8B2BDB50\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"BE418CF0-CBB4-1AFA-87BF-8440E140763C\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"06E9BF18-5DA4-5BEF-9DB9-08AAEA657927\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"B1E88220-A10E-C114-A793-8808E0E97628\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"A9DCC0FB-0C9C-E64F-90F4-395A2EAF3E55\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"448EC07E-7E0D-2228-AF54-2B77A701FFC7\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"E1D9E54B-978C-9C9D-9C91-73756DA7D0B8\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"24DF3948-A25F-F6B2-8423-D31AF9DA5231\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"47E511A0-3626-B7B4-A5A2-96D7D6C43689\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /><n2 mofid=\"5BE4CB6E-C2D6-5916-0CA8-AB01BA108284\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"3908811C-E1FC-68A7-44EB-0C71F45BBDD5\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"02D92379-C5D5-DE49-447F-6C34F618F7FD\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"A81D20DDDBE3C580775049E3C7914A47\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"2B4E5DC2-04DA-75CF-3B51-CA551CA79CA9\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"AD350521-CA0B-CD45-ED72-5454B46B6E6A\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BB61AC80-0603-284B-BB3B-D8C4DBFE9C7F\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"3466B555-D3C6-5F7B-24B5-862EB0A7DBEA\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"11D96AF8-D7A3-01D8-06CB-2B91FB66E7A8\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"50784DD0-1AAD-93A7-C9B1-B7B74BCCEEFC\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"E669F92F-D17A-483D-6CE6-AA0247215FDD\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"38B4E166-E8F5-D846-8154-CCFE93F0BB64\" lca=\"20261215012146\" lcb=\"root\"><f></f><b><n2 mofid=\"0215A0FD-ACC6-ABFA-62E0-35820274A64B\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"BFC7CC2CAB2AF4F9AF33507B003FB197\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"11D18D5B-8799-867B-BCEC-EB010FF9CD73\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"E6E3C3FD-134F-E4A8-DDDA-8612CA8F47D4\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"5BE4CB6E-C2D6-5916-0CA8-AB01BA108284\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"E1D9E54B-978C-9C9D-9C91-73756DA7D0B8\" asc=\"C0134BEE-DD99-F137-41D4-3F0F9520\" /></f><b><n2 mofid=\"DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"47E511A0-3626-B7B4-A5A2-96D7D6C43689\" asc=\"FCD60B0A-80A0-45D6-37B5-27731F90\" /></b></n1>", 
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><n1 mofid=\"11D96AF8-D7A3-01D8-06CB-2B91FB66E7A8\" lca=\"20261215012146\" lcb=\"root\"><f><n2 mofid=\"3466B555-D3C6-5F7B-24B5-862EB0A7DBEA\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"9C4EE37F-A825-694C-3FD2-74A5239F590C\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"DF362B80-4685-A706-26D6-F2467B3C1F9F\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /></f><b><n2 mofid=\"2D2A0042-B765-43E4-E91D-1262E9B44A07\" asc=\"4F217B07-80F7-2472-F8F4-F2435917\" /><n2 mofid=\"47E511A0-3626-B7B4-A5A2-96D7D6C43689\" asc=\"CEF37329-087B-1B59-AA39-452E721B\" /></b></n1>"
   };
   /**
    * Returns the shared static array of XML strings, not a copy, so callers must treat it as read
    * only.
    */
   protected java.lang.String[] getAssociationData() {
      return associationData;
   }

   /**
    * Maps an index to the creator of that metamodel element. Valid indexes are 0 to 66, matching
    * the three tables. The switch only dispatches, and each creator builds exactly one element.
    */
   protected com.sap.ip.mmr.IMMRInstance createInstance(int index) {
      // Stays null for an index with no case, and that null is what the caller receives.
      com.sap.ip.mmr.IMMRInstance mmri = null;
      // Each case i calls createInstanceI and nothing else. A new element needs a new case whose
      // number equals its position in mofIds, qualifiedNames and associationData.
      switch(index) {
        // Index 0 is the class DataSelection, id 02D92379-C5D5-DE49-447F-6C34F618F7FD.
        case 0:
           mmri = createInstance0();
           break;
        // Index 1 is the enumeration ImageType.
        case 1:
           mmri = createInstance1();
           break;
        case 2:
           mmri = createInstance2();
           break;
        case 3:
           mmri = createInstance3();
           break;
        case 4:
           mmri = createInstance4();
           break;
        case 5:
           mmri = createInstance5();
           break;
        case 6:
           mmri = createInstance6();
           break;
        case 7:
           mmri = createInstance7();
           break;
        case 8:
           mmri = createInstance8();
           break;
        case 9:
           mmri = createInstance9();
           break;
        // Index 10 is the id attribute of ReportComponent.
        case 10:
           mmri = createInstance10();
           break;
        case 11:
           mmri = createInstance11();
           break;
        case 12:
           mmri = createInstance12();
           break;
        case 13:
           mmri = createInstance13();
           break;
        case 14:
           mmri = createInstance14();
           break;
        case 15:
           mmri = createInstance15();
           break;
        case 16:
           mmri = createInstance16();
           break;
        case 17:
           mmri = createInstance17();
           break;
        case 18:
           mmri = createInstance18();
           break;
        case 19:
           mmri = createInstance19();
           break;
        // Index 20 is the first of the four tag entries; the others are 22, 39 and 54.
        case 20:
           mmri = createInstance20();
           break;
        case 21:
           mmri = createInstance21();
           break;
        case 22:
           mmri = createInstance22();
           break;
        case 23:
           mmri = createInstance23();
           break;
        case 24:
           mmri = createInstance24();
           break;
        case 25:
           mmri = createInstance25();
           break;
        case 26:
           mmri = createInstance26();
           break;
        case 27:
           mmri = createInstance27();
           break;
        case 28:
           mmri = createInstance28();
           break;
        case 29:
           mmri = createInstance29();
           break;
        // Index 30 is the filter attribute of DataSelection.
        case 30:
           mmri = createInstance30();
           break;
        case 31:
           mmri = createInstance31();
           break;
        case 32:
           mmri = createInstance32();
           break;
        case 33:
           mmri = createInstance33();
           break;
        case 34:
           mmri = createInstance34();
           break;
        case 35:
           mmri = createInstance35();
           break;
        case 36:
           mmri = createInstance36();
           break;
        case 37:
           mmri = createInstance37();
           break;
        case 38:
           mmri = createInstance38();
           break;
        case 39:
           mmri = createInstance39();
           break;
        // Index 40 is the abstract class ReportComponent.
        case 40:
           mmri = createInstance40();
           break;
        case 41:
           mmri = createInstance41();
           break;
        case 42:
           mmri = createInstance42();
           break;
        case 43:
           mmri = createInstance43();
           break;
        case 44:
           mmri = createInstance44();
           break;
        case 45:
           mmri = createInstance45();
           break;
        case 46:
           mmri = createInstance46();
           break;
        case 47:
           mmri = createInstance47();
           break;
        // Index 48 is the package MMRReports itself; every other element's qualified name starts
        // with it.
        case 48:
           mmri = createInstance48();
           break;
        case 49:
           mmri = createInstance49();
           break;
        // Index 50 is the format attribute of Image; index 11 is a different format attribute,
        // owned by DataSelection.
        case 50:
           mmri = createInstance50();
           break;
        case 51:
           mmri = createInstance51();
           break;
        case 52:
           mmri = createInstance52();
           break;
        case 53:
           mmri = createInstance53();
           break;
        case 54:
           mmri = createInstance54();
           break;
        case 55:
           mmri = createInstance55();
           break;
        case 56:
           mmri = createInstance56();
           break;
        case 57:
           mmri = createInstance57();
           break;
        case 58:
           mmri = createInstance58();
           break;
        case 59:
           mmri = createInstance59();
           break;
        // Index 60 is the rawData attribute of Image.
        case 60:
           mmri = createInstance60();
           break;
        case 61:
           mmri = createInstance61();
           break;
        case 62:
           mmri = createInstance62();
           break;
        case 63:
           mmri = createInstance63();
           break;
        case 64:
           mmri = createInstance64();
           break;
        case 65:
           mmri = createInstance65();
           break;
        // Index 66, the class Link, is the last valid index, so negative indexes and indexes of 67
        // or more fall through to null.
        case 66:
           mmri = createInstance66();
           break;
      }
      // Returns null when no case matched, for example for index 67 or -1, so callers must check
      // for null or stay within 0 to 66.
      return mmri;
   }
   /**
    * Builds the concrete class DataSelection (index 0) through the Model package's MofClass proxy.
    * The JMI arguments after the name and annotation are isRoot, isLeaf, isAbstract, visibility
    * and isSingleton, here false, false, false, public and false. Every creator below looks up the
    * Model package again through the connection's repository on each call.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance0() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("DataSelection", "data a report is created from", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds the enumeration ImageType (index 1) with the single label png. Labels are passed as a
    * list from the Utilities helper.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance1() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getEnumerationType().createEnumerationType("ImageType", "format of an image", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), com.sap.ip.mmr.foundation.Utilities.getUtilities().getList(new Object[] {"png"}));
   }
   /**
    * Builds the attribute minimum of ProgressMonitor (index 2). JMI createAttribute takes name,
    * annotation, scope, visibility, multiplicity, isChangeable and isDerived, so this attribute is
    * instance-level, public, changeable and not derived. All attributes in this class use those
    * same scope, visibility and flags. Multiplicity (1,1) requires exactly one value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance2() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("minimum", "minimum", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1,1,false,false), true, false);
   }
   /**
    * Builds the concrete class IndexEntry (index 3) with the same flags as DataSelection.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance3() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("IndexEntry", "entry of the index", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds generatorClassName of DataSelection (index 4). Multiplicity (0,1) makes the value
    * optional, allowing zero or one.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance4() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("generatorClassName", "class name of the report generator", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds the concrete class TableRow (index 5), public and neither root, leaf, abstract nor
    * singleton.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance5() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("TableRow", "row of a table", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds url of Link (index 6), an optional single value with multiplicity (0,1). Together with
    * refid at index 26, it is one of Link's two attribute targets.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance6() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("url", "URL", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds the Reference container of ReportComponent (index 7). JMI createReference takes name,
    * annotation, scope, visibility, multiplicity and isChangeable, so this is an optional (0,1),
    * changeable, instance-level reference. It shares the name container with the association end
    * at index 17, and the two are told apart by their qualified names.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance7() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getReference().createReference("container", "composite holding this component", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true);
   }
   /**
    * Builds width of TableColumn (index 8). Multiplicity (1,1) requires exactly one value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance8() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("width", "width", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1,1,false,false), true, false);
   }
   /**
    * Builds the concrete class Index (index 9).
    */
   private com.sap.ip.mmr.IMMRInstance createInstance9() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("Index", "index", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds id of ReportComponent (index 10), an optional single value. Its annotation marks it as
    * a link target, to be matched against Link.refid at index 26.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance10() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("id", "id, target of links", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds format of DataSelection (index 11), optional with multiplicity (0,1). Index 50 builds
    * a different attribute with the same simple name, owned by Image.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance11() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("format", "output format", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds mofIds of DataSelection (index 12). Multiplicity (0,-1,true,false) allows any number
    * of values, since -1 is the MOF mark for an unbounded upper limit, with the third argument
    * true and the fourth false. The same shape is used for packages (index 13) and messages (index
    * 57).
    */
   private com.sap.ip.mmr.IMMRInstance createInstance12() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("mofIds", "MOF ids of the objects", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,-1,true,false), true, false);
   }
   /**
    * Builds packages of DataSelection (index 13), a many-valued attribute with the same
    * (0,-1,true,false) multiplicity as mofIds at index 12.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance13() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("packages", "qualified names of the packages", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,-1,true,false), true, false);
   }
   /**
    * Builds level of TableOfContentEntry (index 14), with exactly one value. Index 19 builds the
    * level attribute of Heading under the same simple name.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance14() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("level", "level", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1,1,false,false), true, false);
   }
   /**
    * Builds description of DataSelection (index 15), an optional single value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance15() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("description", "description, title of the report", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds ReportComposite (index 16). The fifth argument, isAbstract, is true here, so the class
    * cannot be instantiated directly. Only this class and ReportComponent (index 40) are created
    * abstract.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance16() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("ReportComposite", "report component holding other components", false, false, true, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds the association end container (index 17) of ReportCompositeContent. JMI
    * createAssociationEnd takes name, annotation, isNavigable, aggregation, multiplicity and
    * isChangeable, so this end is navigable, has aggregation none, multiplicity (0,1) and is
    * changeable. The opposite end, content at index 58, is the composite one.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance17() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAssociationEnd().createAssociationEnd("container", "container end", true, javax.jmi.model.AggregationKindEnum.forName("none"), createMultiplicityType(0,1,false,false), true);
   }
   /**
    * Builds hasBorder of Table (index 18), a required single value with multiplicity (1,1).
    */
   private com.sap.ip.mmr.IMMRInstance createInstance18() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("hasBorder", "table has a border", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1,1,false,false), true, false);
   }
   /**
    * Builds level of Heading (index 19), with exactly one value. The annotation states that level
    * 1 is the highest.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance19() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("level", "level, 1 is the highest", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1,1,false,false), true, false);
   }
   /**
    * Builds the Tag at index 20. JMI createTag takes name, annotation, tagId and values; here the
    * tag id javax.jmi.packagePrefix carries the single value com.sap.ip.mmr, and the name joins
    * the id and the value with '='.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance20() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getTag().createTag("javax.jmi.packagePrefix=com.sap.ip.mmr", "javax.jmi.packagePrefix", "javax.jmi.packagePrefix", com.sap.ip.mmr.foundation.Utilities.getUtilities().getList(new Object[] {"com.sap.ip.mmr"}));
   }
   /**
    * Builds urlImageServer of DataSelection (index 21), an optional single value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance21() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("urlImageServer", "URL of the image server", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds the Tag at index 22, whose id org.omg.mof.idl_prefix carries the single value
    * com.sap.ip.mmr. As at index 20, the name is the id joined to the value with '='.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance22() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getTag().createTag("org.omg.mof.idl_prefix=com.sap.ip.mmr", "org.omg.mof.idl_prefix", "org.omg.mof.idl_prefix", com.sap.ip.mmr.foundation.Utilities.getUtilities().getList(new Object[] {"com.sap.ip.mmr"}));
   }
   /**
    * Builds text of Heading (index 23), an optional single value. Indexes 36, 61 and 63 create
    * other attributes named text for Text, Link and TableOfContentEntry, so only the index and its
    * qualified name tell them apart.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance23() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("text", "text", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds progressInformation of ProgressMonitor (index 24), an optional single value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance24() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("progressInformation", "progress information", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds bold of Text (index 25), a required single value. The style flags italics (index 37)
    * and underline (index 46) have the same shape.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance25() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("bold", "bold", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1,1,false,false), true, false);
   }
   /**
    * Builds refid of Link (index 26), an optional single value naming the heading a link points
    * to. It pairs with the id attribute at index 10.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance26() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("refid", "id of the heading linked", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds indentation of ReportComposite (index 27), a required single value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance27() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("indentation", "indentation", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1,1,false,false), true, false);
   }
   /**
    * Builds title of Report (index 28), an optional single value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance28() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("title", "title", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds progress of ProgressMonitor (index 29), a required single value, alongside minimum
    * (index 2) and maximum (index 49), which are also required.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance29() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("progress", "progress", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1,1,false,false), true, false);
   }
   /**
    * Builds filter of DataSelection (index 30), an optional single value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance30() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("filter", "filter expression", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds the concrete class ProgressMonitor (index 31). Its features are at indexes 2, 24, 29,
    * 33, 49 and 57.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance31() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("ProgressMonitor", "progress of an application", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds the concrete class Image (index 32). Its features are format (index 50) and rawData
    * (index 60).
    */
   private com.sap.ip.mmr.IMMRInstance createInstance32() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("Image", "image", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds timeInformation of ProgressMonitor (index 33), an optional single value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance33() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("timeInformation", "time information", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds the concrete class Paragraph (index 34). Its alignment attribute is at index 51.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance34() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("Paragraph", "paragraph", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds the Association ReportCompositeContent (index 35). JMI createAssociation takes name,
    * annotation, isRoot, isLeaf, isAbstract, visibility and isDerived, all false here except the
    * public visibility. Its two ends are container (index 17) and content (index 58).
    */
   private com.sap.ip.mmr.IMMRInstance createInstance35() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAssociation().createAssociation("ReportCompositeContent", "ReportComposite content association", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds text of Text (index 36), an optional single value; see index 23 for the other
    * attributes with this name.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance36() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("text", "text", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds italics of Text (index 37), a required single value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance37() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("italics", "italics", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1,1,false,false), true, false);
   }
   /**
    * Builds the concrete class Report (index 38). Its title attribute is at index 28.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance38() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("Report", "report", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds the Tag at index 39, whose id org.omg.xmi.namespace carries the single value
    * MMRReports.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance39() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getTag().createTag("org.omg.xmi.namespace=MMRReports", "org.omg.xmi.namespace", "org.omg.xmi.namespace", com.sap.ip.mmr.foundation.Utilities.getUtilities().getList(new Object[] {"MMRReports"}));
   }
   /**
    * Builds ReportComponent (index 40) with isAbstract true. Its features are the reference
    * container (index 7) and the attribute id (index 10).
    */
   private com.sap.ip.mmr.IMMRInstance createInstance40() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("ReportComponent", "part of a report", false, false, true, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds the concrete class Heading (index 41). Its attributes are level, text and number at
    * indexes 19, 23 and 44.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance41() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("Heading", "heading of a paragraph", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds the concrete class Table (index 42). Its hasBorder attribute is at index 18.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance42() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("Table", "table", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds the concrete class TableOfContentEntry (index 43). Its attributes are level, number
    * and text at indexes 14, 45 and 63.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance43() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("TableOfContentEntry", "entry of the table of content", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds number of Heading (index 44), an optional single value whose annotation gives 1.2 as a
    * sample value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance44() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("number", "number, e.g. 1.2", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds number of TableOfContentEntry (index 45), an optional single value with the same
    * simple name as index 44.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance45() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("number", "number", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds underline of Text (index 46), a required single value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance46() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("underline", "underline", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1,1,false,false), true, false);
   }
   /**
    * Builds the concrete class Text (index 47). Its attributes are at indexes 25, 36, 37, 46 and
    * 55.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance47() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("Text", "text", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds the MofPackage MMRReports (index 48), the root of every qualified name in this class.
    * JMI createMofPackage takes name, annotation, isRoot, isLeaf, isAbstract and visibility, and
    * this package is public with all three flags false.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance48() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofPackage().createMofPackage("MMRReports", "MMR Reports", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"));
   }
   /**
    * Builds maximum of ProgressMonitor (index 49), a required single value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance49() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("maximum", "maximum", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1,1,false,false), true, false);
   }
   /**
    * Builds format of Image (index 50), an optional single value; index 11 is the DataSelection
    * attribute with the same name.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance50() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("format", "format", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds alignment of Paragraph (index 51), an optional single value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance51() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("alignment", "alignment", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds the PrimitiveType Any (index 52), public and neither root, leaf nor abstract. Its
    * annotation describes it as any Java object.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance52() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getPrimitiveType().createPrimitiveType("Any", "any Java object", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"));
   }
   /**
    * Builds the enumeration OutputFormat (index 53) with the labels msword and OpenDocument, in
    * that order.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance53() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getEnumerationType().createEnumerationType("OutputFormat", "format of a report document", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), com.sap.ip.mmr.foundation.Utilities.getUtilities().getList(new Object[] {"msword","OpenDocument"}));
   }
   /**
    * Builds the Tag at index 54, whose id javax.jmi.substituteName carries the single value
    * Mmrreports. That value matches the Mmrreports spelling used in the package class names of
    * this class.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance54() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getTag().createTag("javax.jmi.substituteName=Mmrreports", "javax.jmi.substituteName", "javax.jmi.substituteName", com.sap.ip.mmr.foundation.Utilities.getUtilities().getList(new Object[] {"Mmrreports"}));
   }
   /**
    * Builds font of Text (index 55), an optional single value holding a font name.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance55() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("font", "font name", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds the concrete class TableOfContent (index 56).
    */
   private com.sap.ip.mmr.IMMRInstance createInstance56() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("TableOfContent", "table of content", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds messages of ProgressMonitor (index 57), many-valued with multiplicity
    * (0,-1,true,false), like mofIds at index 12.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance57() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("messages", "messages", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,-1,true,false), true, false);
   }
   /**
    * Builds the association end content (index 58) of ReportCompositeContent. It is navigable and
    * changeable, has composite aggregation and multiplicity (0,-1,true,true), so the container
    * side (index 17) is the non-composite end. Its multiplicity differs from the mofIds shape
    * (0,-1,true,false) only in the last argument.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance58() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAssociationEnd().createAssociationEnd("content", "content end", true, javax.jmi.model.AggregationKindEnum.forName("composite"), createMultiplicityType(0,-1,true,true), true);
   }
   /**
    * Builds embeddingImages of DataSelection (index 59), a required single value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance59() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("embeddingImages", "images are embedded", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(1,1,false,false), true, false);
   }
   /**
    * Builds rawData of Image (index 60), an optional single value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance60() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("rawData", "image data", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds text of Link (index 61), an optional single value; see index 23 for the other
    * attributes with this name.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance61() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("text", "text", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds the enumeration Alignment (index 62) with four labels in this order: left, right,
    * center, both.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance62() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getEnumerationType().createEnumerationType("Alignment", "alignment of a paragraph", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), com.sap.ip.mmr.foundation.Utilities.getUtilities().getList(new Object[] {"left","right","center","both"}));
   }
   /**
    * Builds text of TableOfContentEntry (index 63), an optional single value.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance63() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getAttribute().createAttribute("text", "text", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,1,false,false), true, false);
   }
   /**
    * Builds the concrete class TableColumn (index 64). Its width attribute is at index 8.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance64() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("TableColumn", "cell of a table row", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }
   /**
    * Builds the Reference content of ReportComposite (index 65), changeable and instance-level,
    * with the same (0,-1,true,true) multiplicity as the association end content at index 58. It
    * pairs with the reference container at index 7.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance65() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getReference().createReference("content", "components in this composite", javax.jmi.model.ScopeKindEnum.forName("instance_level"), javax.jmi.model.VisibilityKindEnum.forName("public_vis"), createMultiplicityType(0,-1,true,true), true);
   }
   /**
    * Builds the concrete class Link (index 66), the last entry in every table. Its attributes url,
    * refid and text are at indexes 6, 26 and 61.
    */
   private com.sap.ip.mmr.IMMRInstance createInstance66() {
      return (com.sap.ip.mmr.IMMRInstance) ((javax.jmi.model.ModelPackage)connection.getRepository().selectRefPackage(new java.lang.String[] {"Model"})).getMofClass().createMofClass("Link", "link to a heading (refid) or to a URL", false, false, false, javax.jmi.model.VisibilityKindEnum.forName("public_vis"), false);
   }


}
