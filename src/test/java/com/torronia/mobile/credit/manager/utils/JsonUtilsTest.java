/*
 * Checks JsonUtils.jsonToMap on the shape the modules read. A nested object stays a JSONObject, a
 * JSON null value becomes a null entry that still counts in the map's size, and a top-level array
 * gives null instead of a map.
 */
package com.torronia.mobile.credit.manager.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class JsonUtilsTest {

    /**
     * The modules cast "paraMap" and "paraMap_po" to JSONObject, read "paraMap_po" only when the
     * map has more than one entry, and treat a missing one (null) as absent.
     */
    @Test
    public void nestedObjectsStayJsonObjectsAndJsonNullBecomesNull() throws Exception {
        Map<String, Object> map = JsonUtils.jsonToMap(
                "{\"paraMap\":{\"ID\":\"7\",\"VERSION\":\"2\"},\"paraMap_po\":null}");

        assertEquals(2, map.size());
        assertTrue(map.get("paraMap") instanceof JSONObject);
        assertEquals("7", ((JSONObject) map.get("paraMap")).getString("ID"));
        assertNull((JSONObject) map.get("paraMap_po"));
        assertNull(JsonUtils.jsonToMap("[1,2]"));
    }
}
