package hva.exceptions;

/**
 * Holds the employee key; getMessage() stays null, so callers read getKey().
 */
public class NoResponsibilityException extends Exception {

  /** Serial number for serialization. */
  private static final long serialVersionUID = 202407081733L;

  /** Employee Id. */
  private final String _key;

  public NoResponsibilityException(String key) {
    _key = key;
  }

  /** @return the Employee id */
  public String getKey() {
    return _key;
  }
}
