/*
 * Plain record of one animal: its key and name, plus the keys of the species and habitat it refers
 * to, printed as one pipe-separated line.
 */
package hva.animal;

import java.io.Serializable;

/**
 * An animal of the hotel, holding the keys of its species and of the habitat it lives in.
 */
public class Animal implements Serializable {

    private String _key;
    private String _name;
    private String _speciesKey;
    private String _habitatKey;

    public Animal(String key, String name, String speciesKey, String habitatKey) {
        _key = key;
        _name = name;
        _speciesKey = speciesKey;
        _habitatKey = habitatKey;
    }

    public String getSpeciesKey() {
        return _speciesKey;
    }

    public String getHabitatKey() {
        return _habitatKey;
    }

    /**
     * Only the habitat key can change after construction, since no other field has a setter.
     */
    public void transferToHabitat(String habitatKey) {
        _habitatKey = habitatKey;
    }

    @Override
    public String toString() {
        return "ANIMAL|" + _key + "|" + _name + "|" + _speciesKey + "|" + _habitatKey;
    }
}
