/*
 * Stand-in for the maker's ca.almetia.jcommons.sourcegen library, which is not to be had:
 * only what BuildFactoryTask calls.
 */
package ca.almetia.jcommons.sourcegen;

/**
 * A field of a class, with java.lang.reflect.Modifier bits.
 */
public class FieldSource {
    String type;
    String name;
    int modifiers;

    public FieldSource( String type, String name ) {
        this.type = type;
        this.name = name;
    }

    public void setModifiers( int modifiers ) {
        this.modifiers = modifiers;
    }
}
