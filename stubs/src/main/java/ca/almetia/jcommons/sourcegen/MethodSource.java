/*
 * Stand-in for the maker's ca.almetia.jcommons.sourcegen library, which is not to be had:
 * only what BuildFactoryTask calls.
 */
package ca.almetia.jcommons.sourcegen;

import java.util.ArrayList;
import java.util.List;

/**
 * A method or constructor; a constructor has no return type.
 */
public class MethodSource {
    boolean isConstructor;
    String name;
    String returnType;
    int modifiers;
    List parameters = new ArrayList();
    List codeLines = new ArrayList();

    public MethodSource( boolean isConstructor, String name, String returnType ) {
        this.isConstructor = isConstructor;
        this.name = name;
        this.returnType = returnType;
    }

    public void setModifiers( int modifiers ) {
        this.modifiers = modifiers;
    }

    public void addParameter( Parameter parameter ) {
        this.parameters.add(parameter);
    }

    /**
     * Each leading tab of a line indents it one level further.
     */
    public void setCodeLines( List codeLines ) {
        this.codeLines = codeLines;
    }
}
