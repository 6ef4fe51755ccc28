/*
 * Turns values, method calls and reply envelopes into UTF-8 JSON bytes and back. Every encode
 * method passes its values through wrap and then encodeMessage. The decode side goes through
 * decodeMessage, which yields org.json objects that decodeMethodCall and deliverEnvelope then pick
 * apart. MessageChannel and the event classes use the same codec on both ends of a
 * BinaryMessenger.
 */
package messaging;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * JSON text in a ByteBuffer. A call is {"method": m, "args": a}; a reply envelope is [result] or
 * [code, message, details]. Decoded values keep their org.json form, and JSON null becomes null.
 */
public class CallCodec {
    /**
     * Shared instance with no state of its own; Codecs.DEFAULT refers to this same object.
     */
    public static final CallCodec DEFAULT = new CallCodec();

    public ByteBuffer encodeMessage(Object message) {
        // A null message encodes to a null buffer, not to the JSON text null.
        if (message == null) {
            return null;
        }
        Object json = wrap(message);
        // A bare String has to be quoted here, because String.valueOf would write it without
        // quotes; hi becomes "hi". Maps and lists print their JSON text, and numbers and booleans
        // print their plain form.
        String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    /** As JSONObject.wrap, with map keys in their string form at any depth: JSON keys are strings. */
    static Object wrap(Object value) {
        if (value instanceof Map) {
            JSONObject map = new JSONObject();
            try {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    // Keys go through String.valueOf, so an Integer key 1 becomes "1" and decodes
                    // back as that string, not as a number.
                    map.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
            } catch (JSONException e) {
                // JSONObject.put rejects non-finite numbers such as NaN, and that surfaces to the
                // caller as an IllegalArgumentException.
                throw new IllegalArgumentException("Invalid JSON", e);
            }
            return map;
        }
        if (value instanceof Collection) {
            JSONArray list = new JSONArray();
            for (Object item : (Collection<?>) value) {
                list.put(wrap(item));
            }
            return list;
        }
        // Anything that is not a map or collection, null included, is left to JSONObject.wrap,
        // which turns null into JSONObject.NULL.
        return JSONObject.wrap(value);
    }

    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Works on a duplicate so the caller's buffer keeps its position and limit; reading starts
        // at that current position.
        ByteBuffer copy = message.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        try {
            Object value = new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
            // JSON null at the top level decodes to Java null, the same as a null buffer does.
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    public ByteBuffer encodeMethodCall(MethodCall call) {
        JSONObject map = new JSONObject();
        try {
            map.put("method", call.method);
            // wrap(null) gives JSONObject.NULL, so null arguments keep the args key and decode
            // back as null.
            map.put("args", wrap(call.arguments));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
        return encodeMessage(map);
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        Object decoded = decodeMessage(message);
        if (!(decoded instanceof JSONObject)) {
            throw new IllegalArgumentException("Invalid method call: " + decoded);
        }
        JSONObject map = (JSONObject) decoded;
        Object args = map.opt("args");
        // A missing method decodes as null, and a missing args key gives null from opt.
        return new MethodCall(map.optString("method", null), args == JSONObject.NULL ? null : args);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encodeMessage(new JSONArray().put(wrap(result)));
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return encodeMessage(new JSONArray().put(code).put(wrap(message)).put(wrap(details)));
    }

    /** Hands a reply envelope to the result: success, error, or notImplemented for no reply. */
    public void deliverEnvelope(ByteBuffer envelope, MethodResult result) {
        // The cast assumes an array, so a reply that decodes to anything else throws
        // ClassCastException.
        JSONArray array = (JSONArray) decodeMessage(envelope);
        if (array == null) {
            result.notImplemented();
        } else if (array.length() == 1) {
            // [null] from encodeSuccessEnvelope(null) reaches success as null, and [5] reaches it
            // as 5.
            result.success(array.isNull(0) ? null : array.opt(0));
        } else {
            // Any other length is treated as an error: the code, then the message and details,
            // each null where the element is JSON null.
            result.error(array.optString(0), array.isNull(1) ? null : array.optString(1), array.isNull(2) ? null : array.opt(2));
        }
    }
}
