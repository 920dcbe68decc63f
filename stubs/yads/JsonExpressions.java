package yads;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): reads a required property value (the stand-in reads constants only). */
public final class JsonExpressions {
    private JsonExpressions() {
    }

    public static ValueSource read(ParsingContext context, JSONObject json, String key, TypeCheck type, ValueConverter converter, ValueCheck validator) throws JSONException {
        Object value = JsonFields.read(json, key, converter, validator);
        if (!type.check.test(value)) {
            throw new JSONException("Value '" + value + "' at key '" + key + "' has the wrong type");
        }
        return ValueSources.constant(value);
    }
}
