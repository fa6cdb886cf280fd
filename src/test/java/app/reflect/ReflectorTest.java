package app.reflect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReflectorTest {
    public static class Greeter {
        public String greet() { return "hi"; }
        public String greet(String name) { return "hi " + name; }
    }

    // A call with arguments picks the overload that takes them, not the one with no parameters.
    @Test
    public void callWithArgumentsPicksTheMatchingOverload() {
        Object result = Reflector.Factory.forObject(new Greeter()).call("greet", new Object[] {"ann"}).getTarget();
        assertEquals("hi ann", result);
    }
}
