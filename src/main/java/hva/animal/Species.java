package hva.animal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a species of animals within the hotel.
 * Holds information about the species such as its key, name, and list of animals.
 */
public class Species implements Serializable {

    private String _key;
    private String _name;
    private List<String> _animalKeys = new ArrayList<>();

    /**
     * Creates a new species with a provided key and name.
     *
     * @param key  the key used for internal storage.
     * @param name the name of the species.
     */
    public Species(String  key, String name) {
        _key = key;
        _name = name;
    }

    /**
    * Adds an animal to this species.
    *
    * @param animalKey the key of the animal to add.
    */
    public void addAnimal(String animalKey) {
        // Duplicates are not checked, so adding the same key twice lists it twice.
        _animalKeys.add(animalKey);
    }

    public String getKey() {
        return _key;
    }

    public String getName() {
        return _name;
    }

    public List<String> getAnimals() {
        // Returns the live list, so changes made by the caller alter this species.
        return _animalKeys;
    }
}
