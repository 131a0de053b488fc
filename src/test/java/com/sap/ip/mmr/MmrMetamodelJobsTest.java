package com.sap.ip.mmr;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.mmr.generate.metamodel.GeneratorMetamodelAM;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 1 of the metamodel repository: GeneratorMetamodelAM builds the analytical model on the
 * MOF bootstrap, stores it in a workspace and writes it as MetaModel.xmi.
 */
class MmrMetamodelJobsTest {

    @Test
    void generatorMetamodelAMWritesWorkspaceAndXmi(@TempDir Path dir) throws Exception {
        GeneratorMetamodelAM.main(new String[] { "-dstpath=" + dir, "-createXMI" });

        String xmi = Files.readString(dir.resolve("MetaModel.xmi"));
        assertTrue(xmi.contains("name='AnalyticalModel'"), xmi);
        assertTrue(xmi.contains("name='ColumnSet'"));
        assertTrue(xmi.contains("name='Join'"));
        try (Stream<Path> files = Files.list(dir.resolve("MMR"))) {
            assertTrue(files.anyMatch(p -> p.getFileName().toString().endsWith("_I.xml")));
        }
    }
}
