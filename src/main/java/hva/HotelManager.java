package hva;

import hva.exceptions.ImportFileException;
import hva.exceptions.MissingFileAssociationException;
import hva.exceptions.UnavailableFileException;
import hva.season.Season;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Manages the Hotel, providing methods to save, load, and import files.
 * Uses a Hotel object for storage and retrieval of hotel data.
 */
public class HotelManager {

    /**
     * Accepts classes in hva and its subpackages, plus classes directly in java.util and
     * java.lang, and rejects all others. A serialized field type from any other package must be
     * added here, or load fails.
     */
    private static final ObjectInputFilter HOTEL_FILTER =
            ObjectInputFilter.Config.createFilter("hva.**;java.util.*;java.lang.*;!*");

    private Hotel _hotel = new Hotel();
    /**
     * An empty name means no file association, so save refuses to run.
     */
    private String _filename = "";

    public Hotel getHotel() {
        return _hotel;
    }
    
    /**
    * Saves the current hotel object to a file.
    *
    * @throws FileNotFoundException If the file is not found.
    * @throws MissingFileAssociationException If there is no file association.
    * @throws IOException If an I/O error occurs.
    */
    
    public void save() throws FileNotFoundException, MissingFileAssociationException, IOException {
        if (_filename == null || _filename.isBlank()) {
            throw new MissingFileAssociationException();
        }
        try (ObjectOutputStream oos = new ObjectOutputStream(
                new BufferedOutputStream(new FileOutputStream(_filename)))) {
            oos.writeObject(_hotel);
        }
    }
    
    /**
    * Saves the current hotel object to a new file.
    *
    * @param filename The new filename to save to.
    * @throws FileNotFoundException If the file is not found.
    * @throws MissingFileAssociationException If there is no file association.
    * @throws IOException If an I/O error occurs.
    */
    
    public void saveAs(String filename) throws FileNotFoundException, MissingFileAssociationException, IOException {
        // The name is set before saving, so it stays associated even if the save fails.
        _filename = filename;
        save();
    }

    /**
    * Loads a hotel object from a file.
    *
    * @param filename The filename to load from.
    * @throws UnavailableFileException If the file is unavailable or corrupted.
    */
    
    public void load(String filename) throws UnavailableFileException {
        try (ObjectInputStream ois = new ObjectInputStream(
                new BufferedInputStream(new FileInputStream(filename)))) {
            // The filter must be set before readObject to take effect.
            ois.setObjectInputFilter(HOTEL_FILTER);
            _hotel = (Hotel) ois.readObject();
            // Reached only after a successful read, so on failure both the hotel and the filename
            // keep their previous values.
            _filename = filename;
        } catch (IOException | ClassNotFoundException e) {
            throw new UnavailableFileException(filename);
        }
    }
    
    /**
    * Imports a file to load data into the hotel.
    *
    * @param filename The name of the file to import.
    * @throws ImportFileException If there is an issue importing the file.
    */
    
    public void importFile(String filename) throws ImportFileException {
        try {
            _hotel.importFile(filename);
        } catch (Exception e) {
            throw new ImportFileException(filename);
        }
    }

    public String advanceSeason() {
        Season season = _hotel.getSeason();
        // Wraps around, so the last season is followed by the first.
        Season newSeason = Season.values()[(season.ordinal() + 1) % Season.values().length];
        _hotel.setSeason(newSeason);
        // Returns the new season's ordinal as a decimal string.
        return "" + newSeason.ordinal();
        
    }
        
}
