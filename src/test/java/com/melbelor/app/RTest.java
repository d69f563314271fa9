/*
 * Reflectively checks that each field in R's nested classes has top byte 0x7f, a second byte fixed
 * per class and distinct between classes, and a value unique overall.
 */
package com.melbelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowTheirTypesAndNeverRepeat() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            int typeByte = -1;
            for (Field field : type.getDeclaredFields()) {
                // Passing null reads the field as a static value.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte < 0) {
                    // The first field fixes the class's type byte; for example, 0x7f030005 gives
                    // 0x03.
                    typeByte = id >>> 16 & 0xff;
                    assertTrue("type byte shared: " + name, types.add(typeByte));
                }
                assertEquals(name, typeByte, id >>> 16 & 0xff);
                assertTrue("id repeated: " + name, ids.add(id));
            }
        }
        // Only nested classes with at least one field add a type byte, so only those count.
        assertEquals(7, types.size());
    }
}
