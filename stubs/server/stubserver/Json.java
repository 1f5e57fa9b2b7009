package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Writes maps, lists, strings, numbers and booleans as JSON. */
public final class Json {

	/** A map of the given key and value pairs, in order. */
	public static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2)
			map.put((String) pairs[i], pairs[i + 1]);
		return map;
	}

	/** The "StatusInfo" part of every answer. */
	public static Map<String, Object> status(boolean success, String message) {
		return map("Success", success, "Message", message);
	}

	/** A successful answer with the given key and value pairs after its "StatusInfo". */
	public static Map<String, Object> ok(Object... pairs) {
		Map<String, Object> answer = map("StatusInfo", status(true, ""));
		answer.putAll(map(pairs));
		return answer;
	}

	/** A failed answer with the message. */
	public static Map<String, Object> fail(String message) {
		return map("StatusInfo", status(false, message));
	}

	public static String write(Object value) {
		StringBuilder out = new StringBuilder();
		write(value, out);
		return out.toString();
	}

	private static void write(Object value, StringBuilder out) {
		if (value == null) {
			out.append("null");
		} else if (value instanceof Map) {
			out.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				if (!first)
					out.append(',');
				first = false;
				write(String.valueOf(entry.getKey()), out);
				out.append(':');
				write(entry.getValue(), out);
			}
			out.append('}');
		} else if (value instanceof List) {
			out.append('[');
			boolean first = true;
			for (Object item : (List<?>) value) {
				if (!first)
					out.append(',');
				first = false;
				write(item, out);
			}
			out.append(']');
		} else if (value instanceof Number || value instanceof Boolean) {
			out.append(value);
		} else {
			out.append('"');
			for (char c : value.toString().toCharArray()) {
				if (c == '"' || c == '\\')
					out.append('\\').append(c);
				else if (c < ' ')
					out.append(String.format("\\u%04x", (int) c));
				else
					out.append(c);
			}
			out.append('"');
		}
	}
}
