package yads;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): parses one kind of div entity from its JSON. */
public interface JsonEntityParser {
    Object parse(ParsingContext context, JSONObject json) throws JSONException;
}
