package app.brilalio.ui

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mykj.mjqlzs.R
import app.adapter.base.item.binding.BaseBindingAdapter
import app.databinding.layout.CardItemBinding

class TripleItemAdapter : BaseBindingAdapter(R.layout.v2c) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val v = holder as BaseDataBindingHolder<*>
        val i = item as Triple<*, *, *>
        val t = v.dataBinding as CardItemBinding?
        with(t){
           this?.icon?.setImageResource(i.first as Int)
           this?.subtitleText?.text = i.second as CharSequence?
           this?.titleText?.text = i.third as CharSequence?
        }

    }
}
