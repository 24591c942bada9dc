// Stand-in for Firebase Cloud Messaging's message (push messaging is not rebuilt): its data pairs.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
