/*
 * Employee with no behaviour of its own; its type comes from the caller.
 */
package hva.employee;

/**
 * A vet (type VET), responsible for species.
 */
public class Veterinarian extends Employee {
    public Veterinarian(String key, String name, String type) {
        super(key, name, type);
    }
}
