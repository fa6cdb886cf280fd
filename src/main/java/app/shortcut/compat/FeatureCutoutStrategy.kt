/*
 * Reports a cutout when the package manager lists a system feature with a decoded name;
 * measurement stays with the base resource lookup.
 */
package app.shortcut.compat

import android.content.Context
import com.common.util.text.StringDecoder

class FeatureCutoutStrategy : CutoutStrategy() {
	override fun hasCutout(context: Context): Boolean {
		val packageManager = context.packageManager
		val featureName = StringDecoder.decode(byteArrayOf(), 36)
		return packageManager.hasSystemFeature(featureName)
	}
}
