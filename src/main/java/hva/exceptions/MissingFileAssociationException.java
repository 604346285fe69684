/*
 * Checked exception that carries no message or data, built only through the no-argument
 * constructor.
 */
package hva.exceptions;

public class MissingFileAssociationException extends Exception {

  /** Serial number for serialization. */
  private static final long serialVersionUID = 202407081733L;

  public MissingFileAssociationException() {
    super();
  }
}
