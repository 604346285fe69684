/*
 * Declares a class that has no fields or methods.
 */
package hva.vaccine;

public class Vaccination {
}
