/*
 * Reads commands as text and hands each one to a HotelManager or to its current Hotel. main first
 * runs an import of the first argument, if there is one, through the same path as typed lines,
 * then reads standard input until the stream ends. execute splits each line on '|' and catches any
 * exception, so a failing command prints one message and the loop goes on. run maps the first
 * field to a call and treats any other first field as a record to register.
 */
package hva.app;

import hva.Hotel;
import hva.HotelManager;
import hva.vaccine.Vaccine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The start: imports the file named as the argument, if any, then runs one command a line from
 * standard input, its fields split on '|' as the import file's are.
 */
public class App {

    public static void main(String[] args) throws IOException {
        HotelManager manager = new HotelManager();
        // A failed import is caught in execute and printed as "importFile|path" like any other
        // failed command, so the program still goes on to read input.
        if (args.length > 0) {
            execute(manager, "importFile|" + args[0]);
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = reader.readLine()) != null) {
            execute(manager, line);
        }
    }

    /**
     * A command that throws prints the exception's simple class name and the line.
     */
    private static void execute(HotelManager manager, String line) {
        try {
            // The pipe is escaped because split takes a regular expression, and trailing empty
            // fields are dropped, so a missing field turns into an index error that the catch
            // below reports.
            run(manager, line.split("\\|"));
        } catch (Exception e) {
            System.out.println(e.getClass().getSimpleName() + ": " + line);
        }
    }

    /**
     * The hotel is taken anew for each command, as load replaces it. A first field that names no
     * command is a record, registered as an import line is.
     */
    private static void run(HotelManager manager, String... f) throws Exception {
        Hotel hotel = manager.getHotel();
        switch (f[0]) {
            case "importFile" -> manager.importFile(f[1]);
            case "load" -> manager.load(f[1]);
            case "save" -> manager.save();
            case "saveAs" -> manager.saveAs(f[1]);
            case "advanceSeason" -> System.out.println(manager.advanceSeason());
            case "getAllAnimals" -> hotel.getAllAnimals().forEach(System.out::println);
            case "getAllEmployees" -> hotel.getAllEmployees().forEach(System.out::println);
            case "getAllHabitats" -> hotel.getAllHabitats().forEach(System.out::println);
            case "getAllVaccines" -> hotel.getAllVaccines().forEach(Vaccine::showVaccine);
            case "transferToHabitat" -> hotel.transferToHabitat(f[1], f[2]);
            case "showSatisfactionOfAnimal" -> hotel.showSatisfactionOfAnimal(f[1]);
            case "addResponsibility" -> hotel.addResponsibility(f[1], f[2]);
            case "removeResponsibility" -> hotel.removeResponsibility(f[1], f[2]);
            case "showSatisfactionOfEmployee" -> hotel.showSatisfactionOfEmployee(f[1]);
            // A non-numeric area throws NumberFormatException, which execute reports like any
            // other failure.
            case "changeHabitatArea" -> hotel.changeHabitatArea(f[1], Integer.parseInt(f[2]));
            case "changeHabitatInfluence" -> hotel.changeHabitatInfluence(f[1], f[2], f[3]);
            case "addTreeToHabitat" -> hotel.addTreeToHabitat(f[1], f[2]);
            case "showAllTrees" -> hotel.showAllTrees();
            case "cleaningEffort" -> System.out.println(hotel.cleaningEffort(f[1]));
            case "vaccinateAnimal" -> hotel.vaccinateAnimal(f[1], f[2], f[3]);
            case "showVaccinations" -> hotel.showVaccinations();
            case "showAnimalsInHabitat" -> hotel.showAnimalsInHabitat(f[1]);
            case "showMedicalActsOnAnimal" -> hotel.showMedicalActsOnAnimal(f[1]);
            case "showMedicalActsByVeterinarian" -> hotel.showMedicalActsByVeterinarian(f[1]);
            case "showWrongVaccinations" -> hotel.showWrongVaccinations();
            // All fields, the record type included, go to registerEntry, and an unknown type there
            // ends as UnrecognizedEntryException.
            default -> hotel.registerEntry(f);
        }
    }
}
