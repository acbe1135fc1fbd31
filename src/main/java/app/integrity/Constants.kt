/*
 * Class that cannot be instantiated, because its only constructor is private.
 */
package app.integrity

class Constants private constructor()
