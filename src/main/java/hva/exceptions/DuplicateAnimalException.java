package hva.exceptions;

/**
 * Holds the repeated animal key; getMessage() stays null, so callers read getKey().
 */
public class DuplicateAnimalException extends Exception {

  /** Serial number for serialization. */
  private static final long serialVersionUID = 202407081733L;

  /** Animal key. */
  private final String _key;

  public DuplicateAnimalException(String key) {
    _key = key;
  }

  /** @return the animal key */
  public String getKey() {
    return _key;
  }
}
