package common;

import com.lorvidex.common.exception.SupernovaExceptionParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an SCV error body: {"conditionCode": "...", "conditionCodeParameter": {"parameter":
 * [{"name": "...", "value": "..."}]}}. The code is the condition code, the message the first
 * parameter's value. Unparseable input gives false or an empty string, never an exception.
 */
public class DefaultErrorParser implements SupernovaExceptionParser {

    @Override
    public boolean hasError(String input) {
        try {
            return new JSONObject(input).has("conditionCode");
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public String getErrorMessage(String input) {
        try {
            JSONArray parameters = new JSONObject(input).getJSONObject("conditionCodeParameter")
                    .getJSONArray("parameter");
            return parameters.getJSONObject(0).getString("value");
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }

    @Override
    public String getErrorCode(String input) {
        try {
            return new JSONObject(input).getString("conditionCode");
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }
}
