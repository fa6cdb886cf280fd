/*
 * Provides one shared key-value preferences object whose put, get, remove and clear methods each
 * forward unchanged to the PrefsApi returned by getOrCreate(), inherited from ValueHolder.
 * createValue overrides the factory so that the backing object is a SharedPrefsStore. Callers
 * reach the instance through getInstance(), and PrefsStore itself keeps no stored values.
 */
package app.prefs

import android.os.Parcelable
import app.init.ValueHolder
import com.app.text.codec.StringDecoder
import java.io.Serializable

class PrefsStore : ValueHolder<PrefsApi>(), PrefsApi {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * share a single PrefsStore.
         */
        private val instanceLazy = lazy { PrefsStore() }

        @JvmStatic
        fun getInstance() = instanceLazy.value

        @JvmField
        val decodedText = StringDecoder.decode(byteArrayOf(), 155)
    }

    /**
     * Returns a new SharedPrefsStore on every call; what the preferences are stored in is decided
     * by this override alone.
     */
    override fun createValue(): PrefsApi {
        return SharedPrefsStore()
    }






    override fun putBytes(key: String, bytes: ByteArray) {
        getOrCreate().putBytes(key,bytes)
    }

    override fun getBytes(key: String): ByteArray? = getOrCreate().getBytes(key)



   override fun putString(key: String, text: String) {
        getOrCreate().putString(key,text)
    }

    /**
     * Declared nullable even though a default is passed, so a null from the delegate reaches the
     * caller as is.
     */
    override fun getString(key: String, defaultValue: String): String? {
        return getOrCreate().getString(key,defaultValue)
    }



    override fun getInt(key: String, defaultValue: Int): Int {
        return getOrCreate().getInt(key,defaultValue)
    }

    override fun putInt(key: String, number: Int) {
        getOrCreate().putInt(key,number)
    }

    override fun putLong(key: String, number: Long) {
        getOrCreate().putLong(key,number)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return getOrCreate().getLong(key,defaultValue)
    }

    override fun putFloat(key: String, number: Float) {
        getOrCreate().putFloat(key,number)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return getOrCreate().getFloat(key,defaultValue)
    }

    override fun putDouble(key: String, number: Double) {
        getOrCreate().putDouble(key,number)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return getOrCreate().getDouble(key,defaultValue)
    }

    override fun putBoolean(key: String, flag: Boolean) {
        getOrCreate().putBoolean(key,flag)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getOrCreate().getBoolean(key,defaultValue)
    }




    override fun clear() {
        getOrCreate().clear()
    }

    /**
     * The Class argument is passed through so the delegate can return the stored value typed as T.
     */
    override fun <T> getParcelable(key: String, clazz: Class<T>): T?
         where T : Parcelable
 {
         return getOrCreate().getParcelable(key,clazz)
     }

    override fun putParcelable(key: String, parcelable: Parcelable) {
         getOrCreate().putParcelable(key,parcelable)
     }

    override fun putSerializable(key: String, serializable: Serializable) {
        getOrCreate().putSerializable(key,serializable)
    }

    override fun <T> getSerializable(key: String, clazz: Class<T>): T? where T : Serializable {
        return getOrCreate().getSerializable(key,clazz)
    }

    /**
     * Only the entry for this key goes; clear below drops all entries in the delegate.
     */
    override fun remove(key: String) {
        getOrCreate().remove(key)
    }


}
