package hva.exceptions;

/**
 * Holds the repeated vaccine key; no message reaches Exception, so read getKey().
 */
public class DuplicateVaccineException extends Exception {

  /** Serial number for serialization. */
  private static final long serialVersionUID = 202407081733L;

  /** Vaccine id. */
  private final String _key;

  public DuplicateVaccineException(String key) {
    _key = key;
  }

  /** @return the Vaccine id */
  public String getKey() {
    return _key;
  }
}
