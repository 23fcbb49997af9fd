/*
 * Renders a protobuf-style message as indented text using reflection. appendMessageFields derives
 * field names from the declared getters of the message's class and prints each field that is set
 * through appendField. appendField recurses into lists, maps, map entries and nested messages,
 * adding two spaces of indent per nesting level. toSnakeCase converts each name to snake_case.
 * After the declared fields come the extension entries of a MessageBase, labelled by number in
 * brackets, and then any stored tag/value pairs, labelled by field number.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class MessagePrinter {
    /**
     * Each uppercase letter gets an underscore before it and is lowercased, so "fooBarId" becomes
     * "foo_bar_id". A leading capital also gets one, so "Foo" becomes "_foo".
     */
    public static final String toSnakeCase(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (Character.isUpperCase(charAt)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(charAt));
        }
        return sb.toString();
    }

    // Walks the message's getters (with their setters and has-methods) and prints every field that is set
    public static void appendMessageFields(XW0 fieldSet, StringBuilder sb, int i) {
        // hashMap indexes the no-argument methods by name, hashMap2 indexes every declared method
        // so that setters can be found, and treeSet holds the getter names in sorted order. That
        // sorted order is the order in which fields are printed.
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        TreeSet treeSet = new TreeSet();
        // Only methods declared on the concrete class are seen; inherited getters are not
        // considered.
        for (Method method : fieldSet.getClass().getDeclaredMethods()) {
            hashMap2.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                hashMap.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    treeSet.add(method.getName());
                }
            }
        }
        Iterator it = treeSet.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // Every name in treeSet starts with "get", so this strips the prefix; for example,
            // getTagsList gives TagsList.
            String substring = str.startsWith("get") ? str.substring(3) : str;
            // A repeated field is a name ending in List, but not in OrBuilderList and not List
            // alone, whose getter returns java.util.List. It prints under the name with the suffix
            // removed, one line per element. For example, TagsList becomes "tags". If the getter
            // returns any other type, the name falls through to the map and setter checks.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                String head = String.valueOf(substring.substring(0, 1).toLowerCase());
                // The suffix is removed by the substring. For TagsList the head is "t" and the
                // tail is "ags", giving "tags". For XList the tail is empty, so the name is just
                // "x".
                String tail = String.valueOf(substring.substring(1, substring.length() - 4));
                String listName = tail.length() != 0 ? head.concat(tail) : new String(head);
                Method listGetter = (Method) hashMap.get(str);
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    appendField(sb, i, toSnakeCase(listName), GU0.invokeGetter(fieldSet, listGetter));
                    continue;
                }
            }
            // A map field is a name ending in Map, other than Map alone, whose getter returns
            // java.util.Map, is public and is not @Deprecated. For example, getLabelsMap prints as
            // "labels", with one entry block per map entry.
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                String head = String.valueOf(substring.substring(0, 1).toLowerCase());
                String tail = String.valueOf(substring.substring(1, substring.length() - 3));
                String mapName = tail.length() != 0 ? head.concat(tail) : new String(head);
                Method mapGetter = (Method) hashMap.get(str);
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(sb, i, toSnakeCase(mapName), GU0.invokeGetter(fieldSet, mapGetter));
                    continue;
                }
            }
            // Every other getter is printed only if a method named setX exists among the declared
            // methods, whatever its parameters. A getter with no matching setter prints nothing.
            String setterName = substring.length() != 0 ? "set".concat(substring) : new String("set");
            if (((Method) hashMap2.get(setterName)) != null) {
                // An XBytes accessor is skipped when getX also exists, so a string field and its
                // bytes view print once. For example, getNameBytes is dropped when getName is
                // present.
                if (substring.endsWith("Bytes") && hashMap.containsKey(String.valueOf(substring.substring(0, substring.length() - 5)).length() != 0 ? "get".concat(String.valueOf(substring.substring(0, substring.length() - 5))) : new String("get"))) {
                    continue;
                } else {
                    String head = String.valueOf(substring.substring(0, 1).toLowerCase());
                    String tail = String.valueOf(substring.substring(1));
                    String fieldName = tail.length() != 0 ? head.concat(tail) : new String(head);
                    Method getter = (Method) hashMap.get(substring.length() != 0 ? "get".concat(substring) : new String("get"));
                    Method hasMethod = (Method) hashMap.get(substring.length() != 0 ? "has".concat(substring) : new String("has"));
                    if (getter != null) {
                        Object value = GU0.invokeGetter(fieldSet, getter);
                        // Without a hasX method, presence is inferred from the value. false,
                        // numeric zero, "", BytesValue.EMPTY, the message's own default instance
                        // (compared by identity) and an enum with ordinal 0 all count as unset and
                        // are skipped. Values of other types, such as Long, are always printed.
                        // When hasX exists, its result alone decides.
                        if (hasMethod == null) {
                            if (value instanceof Boolean) {
                                if (!((Boolean) value).booleanValue()) {
                                    continue;
                                }
                            } else if (value instanceof Integer) {
                                if (((Integer) value).intValue() == 0) {
                                    continue;
                                }
                            } else if (value instanceof Float) {
                                if (((Float) value).floatValue() == 0.0f) {
                                    continue;
                                }
                            } else if (value instanceof Double) {
                                if (((Double) value).doubleValue() == 0.0d) {
                                    continue;
                                }
                            } else if (value instanceof String) {
                                if (value.equals("")) {
                                    continue;
                                }
                            } else if (value instanceof BytesValue) {
                                if (value.equals(BytesValue.EMPTY)) {
                                    continue;
                                }
                            } else if ((value instanceof XW0) && value == ((XW0) value).defaultInstance()) {
                                continue;
                            } else if (value instanceof Enum) {
                                if (((Enum) value).ordinal() == 0) {
                                    continue;
                                }
                            }
                        } else if (!((Boolean) GU0.invokeGetter(fieldSet, hasMethod)).booleanValue()) {
                            continue;
                        }
                        appendField(sb, i, toSnakeCase(fieldName), value);
                    }
                }
            }
        }
        // Extension values of a MessageBase are printed after the regular fields, named by field
        // number in brackets, for example "[1000]".
        if (fieldSet instanceof MessageBase) {
            Iterator it2 = ((MessageBase) fieldSet).unknownFields.entryIterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                int i2 = ((ExtensionDescriptor) entry.getKey()).number;
                appendField(sb, i, new StringBuilder(13).append("[").append(i2).append("]").toString(), entry.getValue());
            }
        }
        TagValueTable tagValues = ((GU0) fieldSet).tagValues;
        if (tagValues != null) {
            // For example, a stored tag of 26 prints under the name "3", because 26 >>> 3 = 3.
            for (int i3 = 0; i3 < tagValues.count; i3++) {
                // the low three bits of a tag hold the wire type, the rest the field number
                appendField(sb, i, String.valueOf(tagValues.tags[i3] >>> 3), tagValues.values[i3]);
            }
        }
    }

    /**
     * Writes one field on a new line, indented by i spaces. Lists and maps are flattened: each
     * element or entry is written as its own field under the same name. A three-element list
     * therefore gives three lines, and an empty list or map writes nothing.
     */
    public static final void appendField(StringBuilder sb, int i, String str, Object obj) {
        if (obj instanceof List) {
            for (Object obj2 : (List) obj) {
                appendField(sb, i, str, obj2);
            }
            return;
        }
        if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                appendField(sb, i, str, entry);
            }
            return;
        }
        sb.append('\n');
        for (int i2 = 0; i2 < i; i2++) {
            sb.append(' ');
        }
        sb.append(str);
        // Strings are encoded as UTF-8 bytes, passed through the same j8.escapeBytes call used for
        // bytes fields, and wrapped in quotes.
        if (obj instanceof String) {
            sb.append(": \"");
            String str2 = (String) obj;
            LiteralBytes empty = BytesValue.EMPTY;
            sb.append(j8.escapeBytes(new LiteralBytes(str2.getBytes(CharsetConstants.UTF_8))));
            sb.append('\"');
        } else if (obj instanceof BytesValue) {
            sb.append(": \"");
            sb.append(j8.escapeBytes((BytesValue) obj));
            sb.append('\"');
        } else if (obj instanceof GU0) {
            sb.append(" {");
            appendMessageFields((GU0) obj, sb, i + 2);
            sb.append("\n");
            for (int i3 = 0; i3 < i; i3++) {
                sb.append(' ');
            }
            sb.append("}");
        } else if (obj instanceof Map.Entry) {
            sb.append(" {");
            Map.Entry entry2 = (Map.Entry) obj;
            int i4 = i + 2;
            appendField(sb, i4, "key", entry2.getKey());
            appendField(sb, i4, "value", entry2.getValue());
            sb.append("\n");
            for (int i5 = 0; i5 < i; i5++) {
                sb.append(' ');
            }
            sb.append("}");
        } else {
            // Every other value, such as numbers, booleans and enums, is printed with toString, so
            // obj must be non-null here.
            sb.append(": ");
            sb.append(obj.toString());
        }
    }
}
