/*
 * Holds one icon source for the loader, and the factory methods set exactly one of its three
 * fields. Equality and hashing cover all three fields because the loader uses the model as its
 * cache key.
 */
package app.glide.config.source

import android.content.pm.ApplicationInfo

class AppIconModel private constructor() {
    @Transient
    var packageName = ""
    @Transient
    var sourcePath = ""
    @Transient
    var applicationInfo: ApplicationInfo? = null

    companion object {
        @JvmStatic
        fun fromApplicationInfo(info: ApplicationInfo) =
            AppIconModel().also { it.applicationInfo = info }

        @JvmStatic
        fun fromPackageName(packageName: String) =
            AppIconModel().also { it.packageName = packageName }

        // Icon read from the APK file at this path.
        @JvmStatic
        fun fromSourcePath(sourcePath: String) =
            AppIconModel().also { it.sourcePath = sourcePath }
    }

    /**
     * Only an instance of exactly this class can match; the fields are compared in turn and the
     * first difference returns false.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other?.javaClass != AppIconModel::class.java) {
            false
        } else {
            val o = other as AppIconModel
            when {
                this.packageName != o.packageName -> false
                this.applicationInfo != o.applicationInfo -> false
                this.sourcePath != o.sourcePath -> false
                else -> true
            }
        }
    }

    /**
     * Example: i = 1, j = 0 for a null ApplicationInfo, and k = 2 give 31 * (31 * 1 + 0) + 2 =
     * 963.
     */
    override fun hashCode(): Int {
        val i = this.packageName.hashCode()
        val j = this.applicationInfo?.hashCode() ?: 0
        val k = this.sourcePath.hashCode()
        return (31 * (31 * i + j) + k)
    }

    /**
     * Labels each field in turn; an absent ApplicationInfo is appended as null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(byteArrayOf(), 142)).append(this.packageName)
        sb.append(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(byteArrayOf(), 139)).append(this.applicationInfo?.packageName)
        sb.append(OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO.ooO0O0OO(byteArrayOf(), 1)).append(this.sourcePath)
        return OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.o000O0O(byteArrayOf(), 163, sb)
    }
}
