// Stand-in for Snackbar.
package android.support.design.widget

import android.view.ViewGroup
import android.widget.*

class Snackbar(private val parent: ViewGroup, text: String) : LinearLayout(parent.context) {
    init { addView(TextView(context).also { it.text = text }) }
    private val action = Button(context).also(::addView)
    fun setAction(text: String, listener: OnClickListener) = apply {
        action.text = text
        action.setOnClickListener(listener)
    }
    fun setActionTextColor(color: Int) = apply { action.setTextColor(color) }
    fun show() = parent.addView(this)
    fun dismiss() = parent.removeView(this)

    companion object {
        const val LENGTH_INDEFINITE = -2
        // Ignores duration; show() adds the bar to this very view, unlike Snackbar's parent
        // search.
        fun make(view: ViewGroup, text: String, duration: Int) = Snackbar(view, text)
    }
}
