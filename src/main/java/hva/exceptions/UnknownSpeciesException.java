package hva.exceptions;

/**
 * Holds the missing species key; no message reaches Exception, so read getKey().
 */
public class UnknownSpeciesException extends Exception {

  /** Serial number for serialization. */
  private static final long serialVersionUID = 202407081733L;

  /** species key. */
  private final String _key;

  public UnknownSpeciesException(String key) {
    _key = key;
  }

  /** @return the species key */
  public String getKey() {
    return _key;
  }
}
