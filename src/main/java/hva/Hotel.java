/*
 * Holds the whole hotel model in key-ordered maps of habitats, animals, species, employees,
 * vaccines and trees, plus a vaccination log, and is written out as one serialized object. Text
 * import reads each line through registerEntry, which dispatches to the same register and
 * responsibility methods used at run time. The order of entries matters: an animal needs its
 * species and habitat registered first, a habitat line's trees must already exist, and
 * responsibilities need their species or habitat. Satisfaction and cleaning figures are computed
 * on demand from the current maps, so they always reflect the latest transfers, responsibilities
 * and areas.
 */
package hva;

import hva.animal.Animal;
import hva.animal.Species;
import hva.employee.Employee;
import hva.employee.Keeper;
import hva.employee.Veterinarian;
import hva.exceptions.DuplicateAnimalException;
import hva.exceptions.DuplicateEmployeeException;
import hva.exceptions.DuplicateHabitatException;
import hva.exceptions.DuplicateTreeException;
import hva.exceptions.DuplicateVaccineException;
import hva.exceptions.ImportFileException;
import hva.exceptions.NoResponsibilityException;
import hva.exceptions.UnknownAnimalException;
import hva.exceptions.UnknownEmployeeException;
import hva.exceptions.UnknownHabitatException;
import hva.exceptions.UnknownSpeciesException;
import hva.exceptions.UnknownTreeException;
import hva.exceptions.UnknownVaccineException;
import hva.exceptions.UnrecognizedEntryException;
import hva.habitat.DeciduousTree;
import hva.habitat.EvergreenTree;
import hva.habitat.Habitat;
import hva.habitat.Tree;
import hva.season.Season;
import hva.vaccine.Vaccine;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serial;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public class Hotel implements Serializable {

    @Serial
    private static final long serialVersionUID = 202407081733L;

    /**
     * Trees registered later copy this value, so they start in step with trees already updated by
     * setSeason.
     */
    private Season _season = Season.spring;

    /**
     * TreeMaps keep keys sorted, so every getAll list and every scan over these values comes out
     * in key order.
     */
    Map<String, Habitat> _habitats = new TreeMap<>();
    Map<String, Animal> _animals = new TreeMap<>();
    Map<String, Species> _species = new TreeMap<>();
    Map<String, Employee> _employees = new TreeMap<>();
    Map<String, Vaccine> _vaccines = new TreeMap<>();
    Map<String, Tree> _trees = new TreeMap<>();
    /**
     * Each entry holds vaccine key, vet key and animal key, at indices 0, 1 and 2, in the order
     * vaccinations were given; the filters below read those indices.
     */
    List<ArrayList<String>> _vaccineHistory = new ArrayList<>();

    public Season getSeason() {
        return _season;
    }

    /**
     * Hands the season on to every tree; each tree ages a year when the season turns to spring.
     */
    public void setSeason(Season season) {
        _season = season;
        for (Tree tree : _trees.values()) {
            tree.setSeason(season.name());
            if (season == Season.spring) {
                tree.increaseAge();
            }
        }
    }

    public List<Animal> getAllAnimals() {
        return new ArrayList<>(_animals.values());
    }

    /**
     * All three checks run before anything is stored, so a failed check leaves no partial animal.
     * The key is then added to both the habitat's and the species' lists; the species list size
     * feeds a vet's satisfaction.
     */
    public void registerAnimal(String key, String name, String speciesKey, String habitatKey) throws DuplicateAnimalException, UnknownSpeciesException, UnknownHabitatException {
        if (_animals.containsKey(key)) {
            throw new DuplicateAnimalException(key);
        }
        if (!_habitats.containsKey(habitatKey)) {
            throw new UnknownHabitatException(habitatKey);
        }
        if (!_species.containsKey(speciesKey)) {
            throw new UnknownSpeciesException(speciesKey);
        }
        Animal animal = new Animal(key, name, speciesKey, habitatKey);
        _animals.put(key, animal);
        _habitats.get(habitatKey).addAnimal(key);
        _species.get(speciesKey).addAnimal(key);

    }

    /**
     * No duplicate check: an existing key is replaced by a new species whose animal list is empty.
     */
    public void registerSpecies(String key, String name) {
        Species species = new Species(key, name);
        _species.put(key, species);
    }

    /**
     * Guard for callers that only need to confirm a species key: it throws when the key is absent
     * and does nothing otherwise.
     */
    public void speciesDoesNotExist(String key) throws UnknownSpeciesException {
        if (!_species.containsKey(key)) {
            throw new UnknownSpeciesException(key);
        }
    }

    /**
     * Both keys are checked before any change, so a failure leaves the animal where it was. The
     * animal's species is unchanged, so only the two habitats' key lists and the animal's own
     * habitat key are updated.
     */
    public void transferToHabitat(String animalKey, String habitatKey) throws UnknownAnimalException, UnknownHabitatException {
        if (!_animals.containsKey(animalKey)) {
            throw new UnknownAnimalException(animalKey);
        }
        if (!_habitats.containsKey(habitatKey)) {
            throw new UnknownHabitatException(habitatKey);
        }
        Animal animal = _animals.get(animalKey);
        _habitats.get(animal.getHabitatKey()).getAnimalKeys().remove(animalKey);
        _habitats.get(habitatKey).addAnimal(animalKey);
        animal.transferToHabitat(habitatKey);
    }

    /**
     * Prints round(20 + 3 * same - 2 * different + area / population + adequation), where same
     * counts the habitat's other animals of its species and different those of other species.
     */
    public void showSatisfactionOfAnimal(String key) throws UnknownAnimalException {
        if (!_animals.containsKey(key)) {
            throw new UnknownAnimalException(key);
        }
        Animal animal = _animals.get(key);
        Habitat habitat = _habitats.get(animal.getHabitatKey());
        Species species = _species.get(animal.getSpeciesKey());
        System.out.println(Math.round(20 + 3 * habitat.countSameSpeciesAnimals(species)
                - 2 * habitat.countDifferentSpeciesAnimals(species)
                + (double) habitat.getArea() / habitat.getPopulation() + habitat.getAdequation(species.getKey())));
    }

    /**
     * The habitat's area, plus 3 for each animal, plus each of its trees' cleaning effort.
     */
    public int cleaningEffort(String habitatKey) throws UnknownHabitatException {
        if (!_habitats.containsKey(habitatKey)) {
            throw new UnknownHabitatException(habitatKey);
        }
        Habitat habitat = _habitats.get(habitatKey);
        // Example: area 50 and 4 animals give 50 + 12 = 62 before the trees' efforts are added.
        int effort = habitat.getArea() + 3 * habitat.getPopulation();
        for (Tree tree : habitat.getTrees().values()) {
            effort += tree.cleaningEffort();
        }
        return effort;
    }

    public void showAllTrees() {
        _trees.values().forEach(System.out::println);
    }

    public List<Employee> getAllEmployees(){
        return new ArrayList<>(_employees.values());
    }

    /**
     * "VET" builds a Veterinarian and "TRT" a Keeper; the type string is kept on the employee and
     * later decides how its responsibilities are checked.
     */
    public void registerEmployee(String key, String name, String type) throws DuplicateEmployeeException {
        if (_employees.containsKey(key)) {
            throw new DuplicateEmployeeException(key);
        }
        if (type.equals("VET")) {
            _employees.put(key, new Veterinarian(key, name, type));
        } else if (type.equals("TRT")) {
            _employees.put(key, new Keeper(key, name, type));
        }

    }

    /**
     * A vet's responsibility must name an existing species; any other employee's must name an
     * existing habitat.
     */
    public void addResponsibility(String employeeKey, String responsibilityKey) throws UnknownEmployeeException, NoResponsibilityException {
        if (!_employees.containsKey(employeeKey)) {
            throw new UnknownEmployeeException(employeeKey);
        }
        Employee employee = _employees.get(employeeKey);
        if (employee.getType().equals("VET")) {
            if (!_species.containsKey(responsibilityKey)){
                throw new NoResponsibilityException(responsibilityKey);
            }
            employee.addResponsibility(responsibilityKey);
        } else {
            if(!_habitats.containsKey(responsibilityKey)){
                throw new NoResponsibilityException(responsibilityKey);
            }
            employee.addResponsibility(responsibilityKey);
        }
    }

    /**
     * The same existence checks as addResponsibility apply; only the species or habitat is checked
     * here, not whether the employee already holds it.
     */
    public void removeResponsibility(String employeeKey, String responsibilityKey) throws UnknownEmployeeException, NoResponsibilityException {
        if (!_employees.containsKey(employeeKey)) {
            throw new UnknownEmployeeException(employeeKey);
        }
        Employee employee = _employees.get(employeeKey);
        if (employee.getType().equals("VET")) {
            if (!_species.containsKey(responsibilityKey)){
                throw new NoResponsibilityException(responsibilityKey);
            }
            employee.removeResponsibility(responsibilityKey);
        } else {
            if(!_habitats.containsKey(responsibilityKey)){
                throw new NoResponsibilityException(responsibilityKey);
            }
            employee.removeResponsibility(responsibilityKey);
        }
    }

    /**
     * A keeper: 300 less, for each of its habitats, the cleaning effort shared among the keepers
     * responsible for it. A vet: 20 less, for each of its species, the population shared among the
     * vets responsible for it.
     */
    public void showSatisfactionOfEmployee(String key) throws UnknownEmployeeException, UnknownHabitatException {
        if (!_employees.containsKey(key)) {
            throw new UnknownEmployeeException(key);
        }
        Employee employee = _employees.get(key);
        boolean vet = employee.getType().equals("VET");
        double satisfaction = vet ? 20 : 300;
        for (String responsibility : employee.getResponsibilities()) {
            // The employee itself is among those counted, so the work is split between it and
            // every other employee of the same type holding this responsibility.
            long sharing = _employees.values().stream().filter(other -> other.getType().equals(employee.getType())
                    && other.getResponsibilities().contains(responsibility)).count();
            // Example: a keeper with one habitat of effort 62 shared with one other keeper prints
            // round(300 - 31) = 269; a vet with one species of 6 animals shared by 3 vets prints
            // round(20 - 2) = 18. cleaningEffort can throw UnknownHabitatException, hence this
            // method's throws clause.
            double work = vet ? _species.get(responsibility).getAnimals().size() : cleaningEffort(responsibility);
            satisfaction -= work / sharing;
        }
        System.out.println(Math.round(satisfaction));
    }





    public List<Habitat> getAllHabitats() {
        return new ArrayList<>(_habitats.values());
    }

    /**
     * Only the key must be new; the habitat starts with no animals or trees.
     */
    public void registerHabitat(String key, String name, int area) throws DuplicateHabitatException {
        if (_habitats.containsKey(key)) {
            throw new DuplicateHabitatException(key);
        }
        Habitat habitat = new Habitat(key, name, area);
        _habitats.put(key, habitat);
    }

    public void changeHabitatArea(String key, int area) throws UnknownHabitatException {
        if (!_habitats.containsKey(key)) {
            throw new UnknownHabitatException(key);
        }
        Habitat habitat = _habitats.get(key);
        habitat.setArea(area);
    }

    /**
     * Both keys must exist; the influence string is stored on the habitat for that species and is
     * what later enters the animal satisfaction through getAdequation.
     */
    public void changeHabitatInfluence(String habitatKey, String speciesKey, String influence) throws UnknownHabitatException, UnknownSpeciesException {
        if (!_habitats.containsKey(habitatKey)) {
            throw new UnknownHabitatException(habitatKey);
        }
        if (!_species.containsKey(speciesKey)) {
            throw new UnknownSpeciesException(speciesKey);
        }
        _habitats.get(habitatKey).setSpeciesInfluence(speciesKey, influence);
    }

    public void addTreeToHabitat(String habitatKey, String treeKey) throws UnknownHabitatException, UnknownTreeException {
        if (!_habitats.containsKey(habitatKey)) {
            throw new UnknownHabitatException(habitatKey);
        }
        if (!_trees.containsKey(treeKey)) {
            throw new UnknownTreeException(treeKey);
        }
        Habitat habitat = _habitats.get(habitatKey);
        habitat.plantTree(_trees.get(treeKey));
    }

    /**
     * "PERENE" makes an evergreen tree and "CADUCA" a deciduous one. Each starts in the hotel's
     * current season.
     */
    public void registerTree(String key, String name, int age, int difficulty, String type){

        if (type.equals("PERENE")) {
            EvergreenTree tree = new EvergreenTree(key, name, age, difficulty, type);
            tree.setSeason(_season.name());
            _trees.put(key, tree);
        } else if (type.equals("CADUCA")) {
            DeciduousTree tree = new DeciduousTree(key, name, age, difficulty, type);
            tree.setSeason(_season.name());
            _trees.put(key, tree);
        }




    }

    public List<Vaccine> getAllVaccines() {
        return new ArrayList<>(_vaccines.values());
    }

    public void registerVaccine(String key, String name, List<String> ingredients) throws DuplicateVaccineException {
        if (_vaccines.containsKey(key)) {
            throw new DuplicateVaccineException(key);
        }
        Vaccine vaccine = new Vaccine(key, name, ingredients);
        _vaccines.put(key, vaccine);
    }

    /**
     * Only a vet responsible for the animal's species may vaccinate it. A vaccine meant for other
     * species is still given and recorded, as vaccine key, vet key and animal key.
     */
    public void vaccinateAnimal(String animalKey, String vaccineKey, String employeeKey) throws UnknownAnimalException, UnknownVaccineException, UnknownEmployeeException, NoResponsibilityException {
        if (!_animals.containsKey(animalKey)) {
            throw new UnknownAnimalException(animalKey);
        }
        if (!_vaccines.containsKey(vaccineKey)) {
            throw new UnknownVaccineException(vaccineKey);
        }
        if (!_employees.containsKey(employeeKey)) {
            throw new UnknownEmployeeException(employeeKey);
        }
        Employee employee = _employees.get(employeeKey);
        // The vet test comes first, so a keeper is refused before its responsibilities are
        // consulted.
        if (!employee.getType().equals("VET") || !employee.getResponsibilities().contains(_animals.get(animalKey).getSpeciesKey())) {
            throw new NoResponsibilityException(employeeKey);
        }
        // The log entry is stored and the vaccine's application count is raised only after every
        // check has passed.
        _vaccineHistory.add(new ArrayList<>(List.of(vaccineKey, employeeKey, animalKey)));
        _vaccines.get(vaccineKey).countApplication();
    }

    /**
     * Shared by the four public vaccination views, which differ only in this predicate; matching
     * entries print as "VACINAÇÃO|vaccine|vet|animal" in the order given.
     */
    private void showVaccinations(Predicate<ArrayList<String>> shown) {
        for (ArrayList<String> vaccination : _vaccineHistory) {
            if (shown.test(vaccination)) {
                System.out.println("VACINAÇÃO|" + String.join("|", vaccination));
            }
        }
    }

    public void showVaccinations() {
        showVaccinations(vaccination -> true);
    }

    public void showAnimalsInHabitat(String habitatKey) throws UnknownHabitatException {
        if (!_habitats.containsKey(habitatKey)) {
            throw new UnknownHabitatException(habitatKey);
        }
        // Scans every animal rather than the habitat's own key list, so the output follows the
        // animals map's key order.
        for (Animal animal : _animals.values()) {
            if (animal.getHabitatKey().equals(habitatKey)) {
                System.out.println(animal);
            }
        }
    }

    public void showMedicalActsOnAnimal(String animalKey) {
        // Index 2 is the animal key in each log entry; no existence check is made, so an unknown
        // key just prints nothing.
        showVaccinations(vaccination -> vaccination.get(2).equals(animalKey));
    }

    public void showMedicalActsByVeterinarian(String employeeKey) {
        // Index 1 is the vet key in each log entry.
        showVaccinations(vaccination -> vaccination.get(1).equals(employeeKey));
    }

    /**
     * The vaccinations whose vaccine is not meant for the animal's species.
     */
    public void showWrongVaccinations() {
        showVaccinations(vaccination -> !_vaccines.get(vaccination.get(0)).getSpeciesKeys()
                .contains(_animals.get(vaccination.get(2)).getSpeciesKey()));
    }

    public void importFile(String filename) throws ImportFileException {
        String line;
        try (BufferedReader reader = new BufferedReader(new FileReader(filename))) {

            while ((line = reader.readLine()) != null) {
                // The bar is escaped because split takes a regular expression, in which a bare bar
                // means alternation.
                String[] fields = line.split("\\|");
                try {
                    registerEntry(fields);
                } catch (UnrecognizedEntryException | DuplicateAnimalException | DuplicateEmployeeException | DuplicateHabitatException |
                         DuplicateTreeException | DuplicateVaccineException | NoResponsibilityException | UnknownEmployeeException |
                         UnknownHabitatException | UnknownSpeciesException | UnknownAnimalException | UnknownVaccineException |
                         UnknownTreeException e) {
                    // A domain error on one line is printed and skipped, so the following lines
                    // are still imported; only an I/O failure becomes ImportFileException.
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            throw new ImportFileException(filename);
        }
    }

    public void registerEntry(String... fields) throws DuplicateAnimalException, DuplicateEmployeeException, DuplicateHabitatException, DuplicateTreeException, DuplicateVaccineException, NoResponsibilityException, UnknownEmployeeException, UnknownHabitatException, UnknownSpeciesException, UnknownAnimalException, UnknownVaccineException, UnknownTreeException, UnrecognizedEntryException {
        // Field layouts: ANIMAL key name species habitat; ESPÉCIE key name; ÁRVORE key name age
        // difficulty type; HABITAT key name area then tree keys; TRATADOR and VETERINÁRIO key name
        // then responsibility keys; VACINA key name then the remaining fields.
        switch (fields[0]) {
            case "ANIMAL":
                this.registerAnimal(fields[1],fields[2],fields[3],fields[4]);
                break;

            case "ESPÉCIE":
                this.registerSpecies(fields[1], fields[2]);
                break;

            case "ÁRVORE":
                this.registerTree(fields[1], fields[2], Integer.parseInt(fields[3]), Integer.parseInt(fields[4]), fields[5]);
                break;

            case "HABITAT":
                // The habitat is stored before its trees are planted, so an unknown tree key
                // throws after the habitat and any earlier trees are already in place.
                this.registerHabitat(fields[1], fields[2], Integer.parseInt(fields[3]));
                for (int i = 4; i < fields.length; i++){
                    addTreeToHabitat(fields[1],fields[i]);
                }
                break;

            case "TRATADOR":
                // Each trailing field is handed to addResponsibility, so a keeper's entries must
                // name habitats and a vet's entries must name species.
                this.registerEmployee(fields[1], fields[2], "TRT");
                for (int i = 3; i < fields.length; i++){
                    addResponsibility(fields[1],fields[i]);
                }
                break;

            case "VETERINÁRIO":
                this.registerEmployee(fields[1], fields[2], "VET");
                for (int i = 3; i < fields.length; i++){
                    addResponsibility(fields[1],fields[i]);
                }
                break;
                
            case "VACINA":
                List<String> ingredients = new ArrayList<>();
                // Every field after the name becomes one list element, for example
                // "VACINA|V1|Flu|S1|S2" gives [S1, S2]; a line with only three fields gives an
                // empty list.
                ingredients.addAll(Arrays.asList(fields).subList(3, fields.length));
                this.registerVaccine(fields[1],fields[2],ingredients);
                break;

                
            default:
                // Any other first field, including a blank line's single empty field, is reported
                // here and then skipped by importFile.
                throw new UnrecognizedEntryException(fields[0]);
                
        }
        
    }







}
