/*
 * Stand-in for the maker's ca.almetia.jcommons.sourcegen library, which is not to be had:
 * only what BuildFactoryTask calls.
 */
package ca.almetia.jcommons.sourcegen;

/**
 * A method parameter: its type and name.
 */
public class Parameter {
    String type;
    String name;

    public Parameter( String type, String name ) {
        this.type = type;
        this.name = name;
    }
}
