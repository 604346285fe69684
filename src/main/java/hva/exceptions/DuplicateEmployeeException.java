package hva.exceptions;

/**
 * Holds the repeated employee key; no message reaches Exception, so read getKey().
 */
public class DuplicateEmployeeException extends Exception {

  /** Serial number for serialization. */
  private static final long serialVersionUID = 202407081733L;

  /** Employee Id. */
  private final String _key;

  public DuplicateEmployeeException(String key) {
    _key = key;
  }

  /** @return the Employee id */
  public String getKey() {
    return _key;
  }
}
