/*
 * Makes a Poi usable with Java serialization: writeObject stores apiModel as one Gson JSON string,
 * and readObject parses it back into apiModel.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.google.gson.Gson
import com.rallerio.mmcharge.common.Poi
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class LibPoiWrapper (model: Poi) : Serializable {
    var apiModel = model
        private set

    // Poi is serialized as JSON via Gson
    private fun readObject (aInputStream: ObjectInputStream) {
        val aJson = aInputStream.readUTF()
        apiModel = Gson().fromJson(aJson, Poi::class.java)
    }

    private fun writeObject (aOutputStream: ObjectOutputStream) {
        // writeUTF throws UTFDataFormatException when the encoded JSON exceeds 65535 bytes.
        aOutputStream.writeUTF(Gson().toJson(apiModel))
    }
}
