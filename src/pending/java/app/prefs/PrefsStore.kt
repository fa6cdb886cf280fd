package app.prefs

import android.os.Parcelable
import app.init.ValueHolder
import com.app.text.codec.StringDecoder
import java.io.Serializable

class PrefsStore : ValueHolder<PrefsApi>(), PrefsApi {

    companion object {
        private val instanceLazy = lazy { PrefsStore() }

        @JvmStatic
        fun getInstance() = instanceLazy.value

        @JvmField
        val decodedText = StringDecoder.decode(byteArrayOf(), 155)
    }

    override fun edit(): PrefsApi {
        return SharedPrefsStore()
    }






    override fun putBytes(key: String, bytes: ByteArray) {
        value.putBytes(key,bytes)
    }

    override fun getBytes(key: String): ByteArray? = value.getBytes(key)



   override fun putString(key: String, text: String) {
        value.putString(key,text)
    }

    override fun getString(key: String, defaultValue: String): String? {
        return value.getString(key,defaultValue)
    }



    override fun getInt(key: String, defaultValue: Int): Int {
        return value.getInt(key,defaultValue)
    }

    override fun putInt(key: String, number: Int) {
        value.putInt(key,number)
    }

    override fun putLong(key: String, number: Long) {
        value.putLong(key,number)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return value.getLong(key,defaultValue)
    }

    override fun putFloat(key: String, number: Float) {
        value.putFloat(key,number)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return value.getFloat(key,defaultValue)
    }

    override fun putDouble(key: String, number: Double) {
        value.putDouble(key,number)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return value.getDouble(key,defaultValue)
    }

    override fun putBoolean(key: String, flag: Boolean) {
        value.putBoolean(key,flag)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return value.getBoolean(key,defaultValue)
    }




    override fun apply() {
        value.apply()
    }

    override fun <T> getParcelable(key: String, clazz: Class<T>): T?
         where T : Parcelable
 {
         return value.getParcelable(key,clazz)
     }

    override fun putParcelable(key: String, parcelable: Parcelable) {
         value.putParcelable(key,parcelable)
     }

    override fun putSerializable(key: String, serializable: Serializable) {
        value.putSerializable(key,serializable)
    }

    override fun <T> getSerializable(key: String, clazz: Class<T>): T? where T : Serializable {
        return value.getSerializable(key,clazz)
    }

    override fun remove(key: String) {
        value.remove(key)
    }


}
