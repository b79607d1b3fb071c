// Stand-in for Firestore.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

object FirebaseFirestore {
    private val collections = HashMap<String, CollectionReference>()
    fun getInstance() = this
    fun collection(name: String) = collections.getOrPut(name, ::CollectionReference)
}

class CollectionReference {
    val documents = ArrayList<Map<String, Any>>()
    /**
     * Keeps documents in memory and yields the map itself; Firestore yields a DocumentReference.
     */
    fun add(data: Map<String, Any>) = Task(data.also { documents.add(it) })
}
