/*
 * Employee with no behaviour of its own; the caller supplies its type.
 */
package hva.employee;

/**
 * A keeper (type TRT), responsible for habitats.
 */
public class Keeper extends Employee {
    public Keeper(String key, String name, String type) {
        super(key, name, type);
    }
}
