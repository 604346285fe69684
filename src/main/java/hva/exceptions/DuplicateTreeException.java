package hva.exceptions;

/**
 * Holds the repeated tree key; getMessage() stays null, so use getKey().
 */
public class DuplicateTreeException extends Exception {

  /** Serial number for serialization. */
  private static final long serialVersionUID = 202407081733L;

  /** Tree Id. */
  private final String _key; 

  public DuplicateTreeException(String key) {
    _key = key;
  }

  /** @return the Tree id */
  public String getKey() {
    return _key;
  }

}
