/*
 * Declares an empty public class with no fields or behavior.
 */
package app.integrity;

public class PlaceholderHolder2
{
}
