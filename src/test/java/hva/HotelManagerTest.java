/*
 * Checks HotelManager's file operations end to end in a temporary directory. It covers importing a
 * text file, saving with saveAs and loading into a fresh manager, refusing save when no file is
 * set, refusing load from a missing file, and the season counter.
 */
package hva;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import hva.exceptions.ImportFileException;
import hva.exceptions.MissingFileAssociationException;
import hva.exceptions.UnavailableFileException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HotelManagerTest {

    @TempDir
    Path dir;

    /**
     * The file mixes good records with two bad ones, an animal of unknown species S9 and a line of
     * unknown type, so the test can show that import drops only those two.
     */
    private HotelManager imported() throws Exception {
        HotelManager manager = new HotelManager();
        manager.importFile(Files.writeString(dir.resolve("hotel.txt"), String.join("\n",
                "ESPÉCIE|S1|Leão", "ÁRVORE|T1|Carvalho|3|2|CADUCA", "HABITAT|H1|Savana|20|T1",
                "ANIMAL|A1|Simba|S9|H1", "OUTRO|X", "ANIMAL|A2|Nala|S1|H1", "TRATADOR|T1|Ana|H1",
                "VETERINÁRIO|V1|Rui|S1", "VACINA|VAC1|Raiva|S1")).toString());
        return manager;
    }

    private static List<String> lines(List<?> items) {
        return items.stream().map(Object::toString).toList();
    }

    @Test
    void importSkipsRejectedLinesAndLoadsTheRest() throws Exception {
        Hotel hotel = imported().getHotel();
        assertEquals(List.of("ANIMAL|A2|Nala|S1|H1"), lines(hotel.getAllAnimals()));
        // A habitat prints its area and tree count, then each tree on its own line with the
        // season, which starts as spring.
        assertEquals(List.of("HABITAT|H1|Savana|20|1\nARVORE|T1|Carvalho|3|2|CADUCA|spring"), lines(hotel.getAllHabitats()));
        assertEquals(List.of("TRT|T1|Ana|H1", "VET|V1|Rui|S1"), lines(hotel.getAllEmployees()));
        // The 0 after the name counts the vaccinations given with this vaccine; it reaches 2 after
        // two vaccinations in HotelTest.
        assertEquals(List.of("VACINA|VAC1|Raiva|0|S1"), lines(hotel.getAllVaccines()));
        assertThrows(ImportFileException.class, () -> new HotelManager().importFile(dir.resolve("none").toString()));
    }

    @Test
    void saveAsThenLoadRestoresTheHotel() throws Exception {
        HotelManager manager = imported();
        manager.saveAs(dir.resolve("hotel.dat").toString());
        HotelManager loaded = new HotelManager();
        loaded.load(dir.resolve("hotel.dat").toString());
        assertEquals(lines(manager.getHotel().getAllHabitats()), lines(loaded.getHotel().getAllHabitats()));
        assertEquals(lines(manager.getHotel().getAllEmployees()), lines(loaded.getHotel().getAllEmployees()));
    }

    @Test
    void saveWithNoFileAndLoadOfMissingFileAreRefused() {
        assertThrows(MissingFileAssociationException.class, () -> new HotelManager().save());
        assertThrows(UnavailableFileException.class, () -> new HotelManager().load(dir.resolve("none").toString()));
    }

    @Test
    void advanceSeasonWrapsAfterWinter() {
        HotelManager manager = new HotelManager();
        // Four advances from the starting season give 1, 2 and 3, then wrap to 0.
        assertEquals(List.of("1", "2", "3", "0"),
                List.of(manager.advanceSeason(), manager.advanceSeason(), manager.advanceSeason(), manager.advanceSeason()));
    }
}
