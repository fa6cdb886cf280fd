package app.lib.adapter.base.multi.entity

/** A list item of a multi-type adapter: [getItemType] picks the layout it is shown with. */
interface LevelProvider {
    fun getItemType(): Int
}
