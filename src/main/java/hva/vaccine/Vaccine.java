/*
 * Records a vaccine, the species keys it lists and how many times countApplication was called;
 * toString renders these as a pipe-separated line.
 */
package hva.vaccine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Vaccine implements Serializable { 
  private String _key;
  private String _vaccineName;
  private List<String> _speciesKeys = new ArrayList<>(); 
  private int _applicationCounter = 0;

  public Vaccine(String key, String vaccineName, List<String> speciesKeys) {
    _key = key;
    _vaccineName = vaccineName;
    // Stores the caller's list itself, replacing the initial empty list.
    _speciesKeys = speciesKeys;
  }

  public List<String> getSpeciesKeys() {
    return _speciesKeys;
  }

  public void countApplication() {
    _applicationCounter++;
  }

  public void showVaccine() {
    System.out.println(this);
  }

  @Override
  public String toString() {
    // With no species, the trailing separator and list are left out.
    if (_speciesKeys.size() == 0) {
      return "VACINA|" + _key + "|" + _vaccineName + "|" + _applicationCounter;
    } else {
      return "VACINA|" + _key + "|" + _vaccineName + "|" + _applicationCounter + "|"  + String.join(",", _speciesKeys);

    }
  }
  
}
