package hva.exceptions;

public class UnrecognizedEntryException extends Exception {

  /** Serial number for serialization. */
  private static final long serialVersionUID = 202407081733L;

  /** String describing the problematic line. */
  private final String _entrySpecification;

  /**
   * The entry text is kept apart from the message; getMessage() stays null here.
   */
  public UnrecognizedEntryException(String entrySpecification) {
    _entrySpecification = entrySpecification;
  }

  /**
   * Exception(e) keeps e as the cause and sets the message to e.toString().
   */
  public UnrecognizedEntryException(String entrySpecification, Exception e) {
    super(e);
    _entrySpecification = entrySpecification;
  }

  /** @return String describing the problematic line. */
  public String getEntrySpecification() {
    return _entrySpecification;
  }
}
