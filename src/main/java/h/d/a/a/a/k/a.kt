package h.d.a.a.a.k

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates with this as parent for layout params but leaves attaching to the caller.
 */
fun ViewGroup.getItemView(@LayoutRes layoutResId:Int):View{
    return LayoutInflater.from(context).inflate(layoutResId,this,false)
}
