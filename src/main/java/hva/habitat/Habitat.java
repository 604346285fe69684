/*
 * Models a habitat that holds animal keys, trees keyed by their own key and an influence score per
 * species. Animal counts for a species come from intersecting the habitat's animal keys with that
 * species' animal list. Influence lookups fall back to 0 for species that were never set.
 */
package hva.habitat;

import hva.animal.Species;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Habitat implements Serializable {
    private String _key;
    private String _name;
    private int _area;
    private List<String> _animalKeys = new ArrayList<String>();
    private HashMap<String, Tree> _trees = new HashMap<String, Tree>();
    private HashMap<String, Integer> _speciesInfluence = new HashMap<String, Integer>();

    public Habitat(String key, String name, int area) {
        _key = key;
        _name = name;
        _area = area;
    }

    /**
     * POS stores 20, NEG -20, and any other influence 0.
     */
    public void setSpeciesInfluence(String speciesKey, String influence) {
        _speciesInfluence.put(speciesKey, switch (influence) {
            case "POS" -> 20;
            case "NEG" -> -20;
            default -> 0;
        });
    }

    /**
     * A tree with a key already in use replaces the earlier tree, so the tree count does not grow.
     */
    public void plantTree(Tree tree) {
        _trees.put(tree.getKey(), tree);
    }

    /**
     * Counts this habitat's animals of the species, less one: the animal whose satisfaction is
     * asked for.
     */
    public int countSameSpeciesAnimals(Species species) {
        return (int) _animalKeys.stream().filter(species.getAnimals()::contains).count() - 1;
    }

    public int countDifferentSpeciesAnimals(Species species) {
        // Example: 5 animals, 3 of them of the species including the asked one; same-species gives
        // 2, so 5 - 1 - 2 leaves 2 others.
        return getPopulation() - 1 - countSameSpeciesAnimals(species);
    }

    public void addAnimal(String animalKey) {
        _animalKeys.add(animalKey);
    }

    public String getKey() {
        return _key;
    }
    public String getName() {
        return _name;
    }

    public List<String> getAnimalKeys() {
        return _animalKeys;
    }

    public HashMap<String, Tree> getTrees() {
        return _trees;
    }

    public HashMap<String, Integer> getSpeciesInfluence() {
        return _speciesInfluence;
    }

	public int getArea() {
		return _area;
	}

    public int getPopulation() {
        return _animalKeys.size();
    }

    public int getAdequation(String speciesKey) {
        // Species with no recorded influence count as neutral, 0.
        return _speciesInfluence.getOrDefault(speciesKey, 0);
    }

    public void setKey(String key) {
        _key = key;
		}
	
	public void setName(String name) {
		_name = name;
	}

	public void setArea(int area) {
		_area = area;
	}

    @Override
	public String toString() {
        // The header ends with the tree count; each tree then follows on its own line, in HashMap
        // iteration order, which is unspecified.
        String result = "HABITAT" + "|" + _key + "|" + _name + "|" + _area + "|" + _trees.size();
        if (_trees.size() == 0) {
            return result;
        }
		for (String treeKey : _trees.keySet()) {
            result += "\n" + _trees.get(treeKey).toString();
		}
		return result;
	}
}
