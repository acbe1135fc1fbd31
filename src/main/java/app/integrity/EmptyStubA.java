/*
 * Declares an empty public class with only the implicit no-argument constructor.
 */
package app.integrity;

public class EmptyStubA {
}
