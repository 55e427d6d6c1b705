/*
 * Stand-in for the maker's ca.almetia.jcommons.sourcegen library, which is not to be had:
 * only what BuildFactoryTask calls.
 */
package ca.almetia.jcommons.sourcegen;

import java.util.ArrayList;
import java.util.List;

/**
 * A class with its superclass, fields and methods.
 */
public class ClassSource {
    boolean isPublic;
    String name;
    String superClass;
    List fields = new ArrayList();
    List methods = new ArrayList();

    public ClassSource( boolean isPublic, String name ) {
        this.isPublic = isPublic;
        this.name = name;
    }

    public void setSuperClass( String superClass ) {
        this.superClass = superClass;
    }

    public void addField( FieldSource field ) {
        this.fields.add(field);
    }

    public void addMethod( MethodSource method ) {
        this.methods.add(method);
    }
}
