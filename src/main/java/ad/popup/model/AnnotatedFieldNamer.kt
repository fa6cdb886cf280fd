/*
 * Names each field for Gson by resolving its ActionTarget value, falling back to the field's own
 * name.
 */
package ad.popup.model

import app.config4.StringResolver
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

class AnnotatedFieldNamer : FieldNamingStrategy {
    override fun translateName(field: Field): String {
        // The first resolution that is not null wins.
        return field.declaredAnnotations.asIterable()
            .filterIsInstance<ActionTarget>()
            .firstNotNullOfOrNull { StringResolver.resolve(it.value) }
            ?: field.name
    }
}
