/*
 * Signals a failure while importing a file; each constructor puts the fixed ERROR_MESSAGE prefix
 * before the given detail text.
 */
package hva.exceptions;

public class ImportFileException extends Exception {

  /** Serial number for serialization. */
  private static final long serialVersionUID = 202407081733L;

  /** Error message for this element. */
  private static final String ERROR_MESSAGE = "Erro a processar ficheiro de import: ";

  public ImportFileException(String errorMessage) {
    super(ERROR_MESSAGE + errorMessage);
  }

  /**
   * Also keeps the underlying exception as the cause.
   */
  public ImportFileException(String errorMessage, Exception e) {
    super(ERROR_MESSAGE + errorMessage, e);
  }
}
