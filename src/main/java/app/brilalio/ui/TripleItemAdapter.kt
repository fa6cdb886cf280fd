/*
 * Binds Triple items into R.layout.v2c card rows: the first element becomes the icon's image
 * resource, the second the subtitle text and the third the title text.
 */
package app.brilalio.ui

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mykj.mjqlzs.R
import app.adapter.base.item.binding.BaseBindingAdapter
import app.databinding.layout.CardItemBinding

class TripleItemAdapter : BaseBindingAdapter(R.layout.v2c) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val bindingHolder = holder as BaseDataBindingHolder<*>
        // Every item must be a Triple with an Int first element and CharSequence (or null) others,
        // or a cast throws ClassCastException.
        val triple = item as Triple<*, *, *>
        // A null binding makes each safe call below skip its view instead of failing.
        val binding = bindingHolder.dataBinding as CardItemBinding?
        with(binding){
           this?.icon?.setImageResource(triple.first as Int)
           this?.subtitleText?.text = triple.second as CharSequence?
           this?.titleText?.text = triple.third as CharSequence?
        }

    }
}
