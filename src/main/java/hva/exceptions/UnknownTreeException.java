package hva.exceptions;

/**
 * Holds the missing tree key; getMessage() stays null, so use getKey().
 */
public class UnknownTreeException extends Exception {

  /** Serial number for serialization. */
  private static final long serialVersionUID = 202407081733L;

  /** Tree Id. */
  private final String _key;

  public UnknownTreeException(String key) {
    _key = key;
  }

  /** @return the Tree id */
  public String getKey() {
    return _key;
  }
}
