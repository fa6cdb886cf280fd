package app.binding.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReflectorTest {
    // A method with a primitive parameter is found and called with a boxed argument.
    @Test
    public void callsMethodWithPrimitiveParameter() {
        Reflector reflector = Reflector.Factory.create(String.class);
        assertEquals(Character.valueOf('b'), reflector.call("abc", "charAt", new Object[] {1}));
    }
}
