/*
 * Holds four int constants in a class that cannot be instantiated; their declaration order differs
 * from their numeric order.
 */
package app.integrity;

public final class ResourceIds10
{
	private ResourceIds10() {}

	public final static int firstId = 2131034112;
	public final static int secondId = 2131034114;
	public final static int thirdId = 2131034115;
	public final static int fourthId = 2131034113;

}
