/*
 * Declares a class with only a private constructor, so code outside the class cannot create
 * instances.
 */
package app.integrity

class UtilityHolder private constructor()
