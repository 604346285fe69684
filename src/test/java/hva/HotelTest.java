/*
 * Drives Hotel mostly through App's command loop and compares the printed output, so each test
 * checks parsing, computed values and exception names together. The run helper puts a fixed set of
 * species, a tree, two habitats and three animals before the commands. Each run starts a fresh
 * hotel in spring, and satisfaction and cleaning figures print rounded to whole numbers.
 */
package hva;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import hva.app.AppTest;
import hva.exceptions.NoResponsibilityException;
import java.io.IOException;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;

class HotelTest {

    /** H1 (area 20) holds a deciduous tree (age 3, difficulty 5) and A1, A2 of S1 and A3 of S2. */
    private static String run(String... commands) throws IOException {
        return AppTest.run(Stream.concat(Stream.of("ESPÉCIE|S1|Leão", "ESPÉCIE|S2|Zebra",
                "ÁRVORE|T1|Carvalho|3|5|CADUCA", "HABITAT|H1|Savana|20|T1", "HABITAT|H2|Selva|30",
                "ANIMAL|A1|Simba|S1|H1", "ANIMAL|A2|Nala|S1|H1", "ANIMAL|A3|Marty|S2|H1"),
                Stream.of(commands)).toArray(String[]::new));
    }

    @Test
    void addAndRemoveResponsibility() throws Exception {
        // Uses Hotel directly, where registerEntry takes the record fields as varargs with the
        // type first.
        Hotel hotel = new Hotel();
        hotel.registerEntry("HABITAT", "H1", "Savana", "20");
        hotel.registerEntry("HABITAT", "H2", "Selva", "30");
        hotel.registerEntry("TRATADOR", "T1", "Ana", "H1");
        hotel.addResponsibility("T1", "H2");
        hotel.removeResponsibility("T1", "H1");
        assertEquals("TRT|T1|Ana|H2", hotel.getAllEmployees().get(0).toString());
        // An unknown habitat key is refused with NoResponsibilityException rather than an
        // unknown-key error.
        assertThrows(NoResponsibilityException.class, () -> hotel.addResponsibility("T1", "H9"));
    }

    @Test
    void transferMovesThePopulation() throws IOException {
        // H1: 20 + 3 * 2 animals + round(5 * ln 4) = 33; H2: 30 + 3 * 1 animal = 33.
        assertEquals("33\n33\n", run("transferToHabitat|A3|H2", "cleaningEffort|H1", "cleaningEffort|H2"));
    }

    @Test
    void animalSatisfactionWeighsNeighboursAreaAndInfluence() throws IOException {
        // A1: 20 + 3 * 1 - 2 * 1 + 20 / 3 + 20 = 47.67; A3: 20 + 3 * 0 - 2 * 2 + 20 / 3 + 0 = 22.67.
        assertEquals("48\n23\n", run("changeHabitatInfluence|H1|S1|POS", "showSatisfactionOfAnimal|A1",
                "showSatisfactionOfAnimal|A3"));
    }

    @Test
    void showAnimalsInHabitat() throws IOException {
        // H2 has no animals and prints nothing, so all the output comes from H1 in registration
        // order.
        assertEquals("ANIMAL|A1|Simba|S1|H1\nANIMAL|A2|Nala|S1|H1\nANIMAL|A3|Marty|S2|H1\n",
                run("showAnimalsInHabitat|H2", "showAnimalsInHabitat|H1"));
    }

    @Test
    void plantedTreesTakeTheHotelSeason() throws IOException {
        // T1 was registered before the advance but also shows summer, so trees follow the hotel
        // season; each habitat then has a tree count of 1.
        assertEquals("1\nARVORE|T1|Carvalho|3|5|CADUCA|summer\nARVORE|T2|Pinheiro|1|2|PERENE|summer\n"
                + "HABITAT|H1|Savana|20|1\nARVORE|T1|Carvalho|3|5|CADUCA|summer\n"
                + "HABITAT|H2|Selva|30|1\nARVORE|T2|Pinheiro|1|2|PERENE|summer\n",
                run("advanceSeason", "ÁRVORE|T2|Pinheiro|1|2|PERENE", "addTreeToHabitat|H2|T2", "showAllTrees",
                        "getAllHabitats"));
    }

    @Test
    void cleaningEffortFollowsSeasonAndAge() throws IOException {
        // H1: 20 + 9 + round(5 * e * ln(age + 1)) for the deciduous tree, e being 1 in spring, 2 in summer
        // and 0 in winter, and the tree a year older in the next spring. H2 in winter: 30 + round(5 * 2 * ln 4).
        assertEquals("36\n1\n43\n2\n3\n29\n44\n0\n37\n", run("ÁRVORE|T2|Pinheiro|3|5|PERENE",
                "addTreeToHabitat|H2|T2", "cleaningEffort|H1", "advanceSeason", "cleaningEffort|H1", "advanceSeason",
                "advanceSeason", "cleaningEffort|H1", "cleaningEffort|H2", "advanceSeason", "cleaningEffort|H1"));
    }

    @Test
    void keeperSatisfactionSharesCleaningEffort() throws IOException {
        // 300 - 36 / 2 keepers for H1 - 30 for H2 alone.
        assertEquals("252\n", run("TRATADOR|T1|Ana|H1|H2", "TRATADOR|T2|Rui|H1", "showSatisfactionOfEmployee|T1"));
    }

    @Test
    void vetSatisfactionSharesPopulation() throws IOException {
        // 20 - 2 animals of S1 / 3 vets - 1 animal of S2 alone = 18.33.
        assertEquals("18\n", run("VETERINÁRIO|V1|Ana|S1|S2", "VETERINÁRIO|V2|Rui|S1", "VETERINÁRIO|V3|Eva|S1",
                "showSatisfactionOfEmployee|V1"));
    }

    @Test
    void vaccinationsAreRecordedAndRead() throws IOException {
        // VAC1 is meant for S1 only, so A3 (of S2) is vaccinated wrongly.
        assertEquals("VACINA|VAC1|Raiva|2|S1\nVACINAÇÃO|VAC1|V1|A1\nVACINAÇÃO|VAC1|V2|A3\n"
                + "VACINAÇÃO|VAC1|V1|A1\nVACINAÇÃO|VAC1|V2|A3\nVACINAÇÃO|VAC1|V2|A3\n",
                run("VETERINÁRIO|V1|Ana|S1", "VETERINÁRIO|V2|Rui|S2", "VACINA|VAC1|Raiva|S1",
                        "vaccinateAnimal|A1|VAC1|V1", "vaccinateAnimal|A3|VAC1|V2", "getAllVaccines", "showVaccinations",
                        "showMedicalActsOnAnimal|A1", "showMedicalActsByVeterinarian|V2", "showWrongVaccinations"));
    }

    @Test
    void vaccinationByKeeperOrOtherVetOrUnknownVaccineIsRefused() throws IOException {
        // The unknown vaccine is reported even though V2 also lacks responsibility for A1's
        // species, so the vaccine is checked first. Refused acts leave the count at 0, and
        // showVaccinations prints nothing.
        assertEquals("NoResponsibilityException: vaccinateAnimal|A1|VAC1|T1\n"
                + "NoResponsibilityException: vaccinateAnimal|A1|VAC1|V2\n"
                + "UnknownVaccineException: vaccinateAnimal|A1|VAC9|V2\nVACINA|VAC1|Raiva|0|S1\n",
                run("TRATADOR|T1|Ana|H1", "VETERINÁRIO|V2|Rui|S2", "VACINA|VAC1|Raiva|S1", "vaccinateAnimal|A1|VAC1|T1",
                        "vaccinateAnimal|A1|VAC1|V2", "vaccinateAnimal|A1|VAC9|V2", "getAllVaccines", "showVaccinations"));
    }

    @Test
    void unknownKeysAreRefused() throws IOException {
        // Each command fails on its own line and the loop goes on, so both messages appear.
        assertEquals("UnknownTreeException: addTreeToHabitat|H1|T9\n"
                + "UnknownEmployeeException: showSatisfactionOfEmployee|X1\n",
                run("addTreeToHabitat|H1|T9", "showSatisfactionOfEmployee|X1"));
    }
}
