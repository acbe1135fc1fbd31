/*
 * A class with a private constructor and no members, so no code outside it can create an instance.
 */
package app.integrity

internal class PrivateConstructorMarker private constructor()
