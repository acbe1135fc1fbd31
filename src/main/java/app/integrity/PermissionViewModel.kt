/*
 * Holds a nullable list of MenuEntry items; setItems replaces that list with a new empty list.
 */
package app.integrity

class PermissionViewModel : PlatformStateViewModel() {

    @JvmField
    var items: List<MenuEntry>? = null

    fun setItems(items: List<String>) {
        this.items = ArrayList()
    }
}
