/*
 * Pairs a text with its channel; Parcelize makes it Parcelable, and its Gson keys match the field
 * names.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as ConfigKey
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChatMessage(
    @ConfigKey("text") val text: String,
    @ConfigKey("channel") val channel: String
) : Parcelable
