/*
 * Declares an empty public interface with no methods or constants.
 */
package app.integrity;

public interface Marker3 {
	}
