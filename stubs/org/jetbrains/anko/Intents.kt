// Stand-in for Anko intents.
package org.jetbrains.anko

import android.content.*

inline fun <reified T : Any> Context.intentFor() = Intent(this, T::class.java)
fun Intent.clearTop() = addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
fun Intent.newTask() = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
