package ad.popup.model

/** The JSON key of a config field; [AnnotatedFieldNamer] reads it when Gson maps the field. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ActionTarget(val value: String)
