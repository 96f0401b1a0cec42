package app.push

import com.google.gson.FieldNamingPolicy
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

/**
 * Field naming of the push messages: the server's keys are the field names in upper camel case
 * ("UserId" for userId); fields with SerializedName keep their own key.
 */
class PushGsonConfig : FieldNamingStrategy {
    override fun translateName(f: Field): String = FieldNamingPolicy.UPPER_CAMEL_CASE.translateName(f)
}
