package app.integrity

class ItemListHolder : PlatformViewModel() {

    @JvmField
    var items: List<MenuEntry>? = null

    fun setItems(items: List<String>) {
        this.items = ArrayList()
    }
}
