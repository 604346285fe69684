package hva.exceptions;

/**
 * Holds the missing animal key; getMessage() stays null, so use getKey().
 */
public class UnknownAnimalException extends Exception {

  /** Serial number for serialization. */
  private static final long serialVersionUID = 202407081733L;

  /** Animal key. */
  private final String _key;

  public UnknownAnimalException(String key) {
    _key = key;
  }

  /** @return the animal key */
  public String getKey() {
    return _key;
  }
}
