/*
 * Runs App.main in-process with replaced standard streams and compares what it printed. The tests
 * cover import at start-up, typed records and commands, and refusal of duplicate keys.
 */
package hva.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class AppTest {

    /** Runs App with these arguments and typed lines, and returns what it printed. */
    public static String run(String[] args, String... lines) throws IOException {
        // The original streams are saved and put back in finally, so later tests print to the real
        // console even if main throws.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Lines are joined without a final newline, and readLine still returns the last one. The
        // bytes use the platform default charset, as App's reader and the printed output do.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            App.main(args);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString();
    }

    public static String run(String... lines) throws IOException {
        return run(new String[0], lines);
    }

    @Test
    void startImportsItsArgumentThenRunsTypedCommands(@TempDir Path dir) throws IOException {
        Path file = Files.writeString(dir.resolve("hotel.txt"), "ESPÉCIE|S1|Leão\nHABITAT|H1|Savana|20\n");
        String printed = run(new String[] {file.toString()},
                "ANIMAL|A1|Simba|S1|H1", "getAllAnimals", "advanceSeason", "bogus|1", "getAllHabitats");
        // The typed animal finds its species and habitat from the imported file, and the habitat
        // prints 0 trees.
        assertEquals("ANIMAL|A1|Simba|S1|H1\n1\nUnrecognizedEntryException: bogus|1\nHABITAT|H1|Savana|20|0\n",
                printed);
    }

    @Test
    void typedRegistrationRefusesDuplicateKey() throws IOException {
        String printed = run("VACINA|V1|Raiva|S1", "VACINA|V1|Gripe", "TRATADOR|T1|Ana", "TRATADOR|T1|Rui",
                "getAllVaccines", "getAllEmployees");
        // The first record with a key is kept and later ones throw; an employee with no
        // responsibilities prints without a trailing field.
        assertEquals("DuplicateVaccineException: VACINA|V1|Gripe\nDuplicateEmployeeException: TRATADOR|T1|Rui\n"
                + "VACINA|V1|Raiva|0|S1\nTRT|T1|Ana\n", printed);
    }
}
