/*
 * Builds a NamedValue from a JSON object by reading "name" as a plain string and "value" as an
 * expression, which is type-checked as a string against the parsing context.
 */
package yads;

import org.json.JSONException;
import org.json.JSONObject;

public final class NameValueParser implements JsonEntityParser {
    @Override
    public final Object parse(ParsingContext context, JSONObject json) throws JSONException {
        return new NamedValue((String) JsonFields.read(json, "name", JsonDefaults.DEFAULT_CONVERTER, JsonDefaults.ALWAYS_VALID), JsonExpressions.read(context, json, "value", TypeChecks.STRING, JsonDefaults.DEFAULT_CONVERTER, JsonDefaults.ALWAYS_VALID));
    }
}
