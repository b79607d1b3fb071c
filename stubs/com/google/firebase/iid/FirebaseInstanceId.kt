// Stand-in for Firebase Instance ID.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task

object FirebaseInstanceId {
    /**
     * The token is a local random UUID, not one issued by Firebase.
     */
    val instanceId = Task(InstanceIdResult("${java.util.UUID.randomUUID()}"))
    fun getInstance() = this
}

class InstanceIdResult(val token: String)
