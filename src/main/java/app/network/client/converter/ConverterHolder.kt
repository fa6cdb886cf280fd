package app.network.client.converter

import app.json.GsonHolder
import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/** The body converter of the app's services: JSON through the app's shared Gson. */
object ConverterHolder {
    @JvmStatic
    fun converterFactory(): Converter.Factory = GsonConverterFactory.create(GsonHolder.gsonCache ?: Gson())
}
