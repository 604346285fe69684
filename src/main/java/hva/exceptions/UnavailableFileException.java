package hva.exceptions;

public class UnavailableFileException extends Exception {

  /** Serial number for serialization. */
  private static final long serialVersionUID = 202407081733L;

  /** Name of the unavailable file. */
  String _filename;

  /**
   * The message embeds the name, e.g. "Erro a processar ficheiro zoo.dat"; getFilename() returns
   * it alone.
   */
  public UnavailableFileException(String filename) {
    super("Erro a processar ficheiro " + filename);
    _filename = filename;
  }

  /** @return the file name */
  public String getFilename() {
    return _filename;
  }
}
