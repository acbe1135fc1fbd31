/*
 * Immutable holder for one menu item: group, detail text, icon id and a required flag.
 */
package app.integrity

data class MenuEntry(
    val group: String,
    val detail: String,
    val icon: Int,
    val requireFlag: Boolean
)
