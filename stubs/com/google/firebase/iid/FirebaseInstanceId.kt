// Stand-in for Firebase's instance id (push messaging is not rebuilt): no push service is reached,
// so the token task never succeeds.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseInstanceId private constructor() {
    val instanceId: Task<InstanceIdResult> = TaskCompletionSource<InstanceIdResult>().task

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = instance
    }
}

class InstanceIdResult(val token: String)
