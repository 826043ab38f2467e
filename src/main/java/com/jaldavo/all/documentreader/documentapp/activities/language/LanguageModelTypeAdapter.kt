/*
 * Converts LanguageModel to and from JSON by handing the work to a new default Gson, which has no
 * custom adapters and so never calls back into this one.
 */
package com.jaldavo.all.documentreader.documentapp.activities.language

import com.jaldavo.all.documentreader.documentapp.data.models.LanguageModel
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class LanguageModelTypeAdapter : JsonSerializer<LanguageModel>, JsonDeserializer<LanguageModel> {

    /**
     * Reparses the element's text into a LanguageModel. Any exception is printed and null is
     * returned, as it is for a null element.
     */
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): LanguageModel? {
        var languageModel: LanguageModel? = null
        try {
            if (json != null && json.toString().isNotEmpty()) {
                languageModel = Gson().fromJson<LanguageModel?>(json.toString(),
                    object : TypeToken<LanguageModel>() {

                    }.type) as LanguageModel

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return languageModel
    }

    /**
     * Writes src as a JSON object through a new Gson, and a null src becomes JSON null.
     */
    override fun serialize(
        src: LanguageModel?, typeOfSrc: Type?, context: JsonSerializationContext?
    ): JsonElement = Gson().toJsonTree(src)

}
