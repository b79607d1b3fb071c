// Stand-in for Task.
package com.google.android.gms.tasks

class Task<T>(val result: T?, val exception: Exception? = null) {
    val isSuccessful get() = exception == null
    /**
     * Calls the listener at once, synchronously; real Tasks notify listeners on the main thread.
     */
    fun addOnCompleteListener(listener: OnCompleteListener<T>) = apply { listener.onComplete(this) }
    fun addOnSuccessListener(listener: (T?) -> Unit) = apply { if (isSuccessful) listener(result) }
    fun addOnFailureListener(listener: (Exception) -> Unit) = apply { exception?.let(listener) }
}

fun interface OnCompleteListener<T> { fun onComplete(task: Task<T>) }
