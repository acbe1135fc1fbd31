/*
 * Holds one int constant; the private constructor prevents instances of the class.
 */
package app.integrity;

public final class ResourceIds11 {

	private ResourceIds11() {
	}

	public static final int RESOURCE_ID = 2131623936;
}
