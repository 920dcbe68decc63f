package yads;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): reads a required field. */
public final class JsonFields {
    private JsonFields() {
    }

    /** The converted value of the key; a missing key or a value the check refuses throws. */
    public static Object read(JSONObject json, String key, ValueConverter converter, ValueCheck validator) throws JSONException {
        Object value = converter.convert(json.get(key));
        if (!validator.isValid(value)) {
            throw new JSONException("Value '" + value + "' at key '" + key + "' is not valid");
        }
        return value;
    }
}
