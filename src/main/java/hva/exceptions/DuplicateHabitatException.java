package hva.exceptions;

/**
 * Holds the repeated habitat key; getMessage() stays null, so callers read getKey().
 */
public class DuplicateHabitatException extends Exception {

  /** Serial number for serialization. */
  private static final long serialVersionUID = 202407081733L;

  /** Habitat id. */
  private final String _key; 

  public DuplicateHabitatException(String key) {
    _key = key;
  }

  /** @return the Habitat id */
  public String getKey() {
    return _key;
  }
}
