/*
 * Base for hotel staff, holding a key, a name, a type string supplied by the caller and a growing
 * list of responsibility keys. The list is changed by add and remove and printed after the name.
 */
package hva.employee;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An employee of the hotel. Responsibilities are kept as keys: habitat keys for a keeper,
 * species keys for a vet.
 */
public abstract class Employee implements Serializable {

    private String _key;
    private String _name;
    private String _type;
    private List<String> _responsibilities = new ArrayList<>();

    public Employee(String key, String name, String type) {
        _key = key;
        _name = name;
        _type = type;
    }

    public String getType() {
        return _type;
    }

    /**
     * Returns the live list, so changes made through it reach this employee.
     */
    public List<String> getResponsibilities() {
        return _responsibilities;
    }

    /**
     * Duplicates are kept, while remove drops only the first equal key and does nothing if no key
     * matches.
     */
    public void addResponsibility(String key) {
        _responsibilities.add(key);
    }

    public void removeResponsibility(String key) {
        _responsibilities.remove(key);
    }

    @Override
    public String toString() {
        // e.g. TRT|T1|Ana, or TRT|T1|Ana|H1,H2 when it has responsibilities.
        String result = _type + "|" + _key + "|" + _name;
        if (_responsibilities.isEmpty()) {
            return result;
        }
        return result + "|" + String.join(",", _responsibilities);
    }
}
