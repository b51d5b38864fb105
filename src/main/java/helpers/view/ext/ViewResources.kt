package helpers.view.ext

import android.widget.ImageView
import android.widget.LinearLayout

object ViewResources {
    fun setHealthBackground(layout: LinearLayout, resId: Int) = layout.setBackgroundResource(resId)

    fun setHealthImage(image: ImageView, resId: Int) = image.setImageResource(resId)
}
