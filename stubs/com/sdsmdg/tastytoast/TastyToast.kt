// Stand-in for TastyToast.
package com.sdsmdg.tastytoast

import android.content.Context
import android.widget.Toast

object TastyToast {
    const val LENGTH_SHORT = 0
    const val SUCCESS = 1
    const val ERROR = 2
    /**
     * Ignores type and shows a plain Toast; TastyToast shows a styled one.
     */
    fun makeText(context: Context, text: String, length: Int, type: Int) = Toast.makeText(context, text, length).show()
}
