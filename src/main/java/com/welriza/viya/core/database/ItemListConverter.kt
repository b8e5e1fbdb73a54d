/*
 * Converts lists of card details to and from Gson JSON text for a Room column. An empty list is
 * written as null, so it reads back as null and not as an empty list.
 */
package com.welriza.viya.core.database

import android.text.TextUtils
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welriza.viya.card.model.CardDetails

class ItemListConverter {
    @TypeConverter
    fun fromCardDetailsList(itChoose: ArrayList<CardDetails>?): String? {
        return if (itChoose == null || itChoose.isEmpty()) null else Gson().toJson(
            itChoose,
            object : TypeToken<ArrayList<CardDetails?>?>() {}.getType()
        )
    }

    @TypeConverter
    fun toCardDetailsList(itchooseJson: String?): ArrayList<CardDetails>? {
        // Empty or null text gives null. Malformed text makes Gson throw.
        return if (itchooseJson == null || TextUtils.isEmpty(itchooseJson)) null else Gson().fromJson(
            itchooseJson,
            object : TypeToken<ArrayList<CardDetails?>?>() {}.getType()
        )
    }
}
