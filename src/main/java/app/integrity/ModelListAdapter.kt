/*
 * Backs a list view with MenuEntry items, inflating an ItemViewBinding per row and binding the
 * entry at each position. Count and items are read from the models field directly, not from the
 * ArrayAdapter's own storage.
 */
package app.integrity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class ModelListAdapter(
    context: Context,
    private var models: MutableList<MenuEntry> = mutableListOf()
) : ArrayAdapter<MenuEntry>(context, 0, models) {

    override fun getItem(position: Int): MenuEntry = models[position]
    override fun getCount(): Int = models.size
    /**
     * The id is just the position, so an entry's id changes if the list is reordered.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Swaps the list that getCount, getItem and getView read, while the ArrayAdapter superclass
     * keeps the list passed at construction.
     */
    fun setModels(list: MutableList<MenuEntry>) {
        models = list
    }

    fun getModelList(): MutableList<MenuEntry> = models

    fun getModel(index: Int): MenuEntry = models[index]

    fun getModels(): MutableList<MenuEntry> = models

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view carries its binding in the tag
        val itemBinding: ItemViewBinding = if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            val binding = ItemViewBinding.inflate(inflater, parent, false)
            val itemView = binding.root
            itemView.tag = binding
            binding
        } else {
            convertView.tag as ItemViewBinding
        }

        val listItem = getModel(position)
        itemBinding.setModel(listItem)
        return itemBinding.root
    }
}
