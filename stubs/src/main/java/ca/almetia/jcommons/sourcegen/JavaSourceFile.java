/*
 * Stand-in for the maker's ca.almetia.jcommons.sourcegen library, which is not to be had:
 * only what BuildFactoryTask calls.
 */
package ca.almetia.jcommons.sourcegen;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * A Java source file holding one public class.
 */
public class JavaSourceFile {
    private String packageName;
    private ClassSource publicClass;
    private List imports = new ArrayList();

    public JavaSourceFile( String packageName ) {
        this.packageName = packageName;
    }

    public void setPublicClass( ClassSource publicClass ) {
        this.publicClass = publicClass;
    }

    public void setImports( List imports ) {
        this.imports = imports;
    }

    public List getImports() {
        return this.imports;
    }

    /**
     * Appends the source: package, imports, then the class with its fields and methods.
     */
    public void output( FormattingRules rules, StringBuffer sb ) {
        sb.append( "package " + this.packageName + ";\n\n" );
        for( int i = 0; i < this.imports.size(); i++ ) {
            sb.append( "import " + this.imports.get(i) + ";\n" );
        }
        if( !this.imports.isEmpty() ) {
            sb.append( "\n" );
        }

        ClassSource cs = this.publicClass;
        sb.append( (cs.isPublic ? "public " : "") + "class " + cs.name );
        if( cs.superClass != null ) {
            sb.append( " extends " + cs.superClass );
        }
        sb.append( " {\n" );
        String indent = indent(rules, 1);
        for( int i = 0; i < cs.fields.size(); i++ ) {
            FieldSource field = (FieldSource)cs.fields.get(i);
            sb.append( indent + modifiers(field.modifiers) + field.type + " " + field.name + ";\n" );
        }

        for( int i = 0; i < cs.methods.size(); i++ ) {
            MethodSource method = (MethodSource)cs.methods.get(i);
            sb.append( "\n" + indent + modifiers(method.modifiers) );
            if( !method.isConstructor ) {
                sb.append( method.returnType + " " );
            }
            sb.append( method.name + "(" );
            for( int j = 0; j < method.parameters.size(); j++ ) {
                Parameter parameter = (Parameter)method.parameters.get(j);
                sb.append( (j > 0 ? ", " : "") + parameter.type + " " + parameter.name );
            }
            sb.append( ") {\n" );
            for( int j = 0; j < method.codeLines.size(); j++ ) {
                String line = (String)method.codeLines.get(j);
                int level = 2;
                while( line.startsWith("\t") ) {
                    line = line.substring(1);
                    level++;
                }
                sb.append( (line.length() == 0 ? "" : indent(rules, level) + line) + "\n" );
            }
            sb.append( indent + "}\n" );
        }
        sb.append( "}\n" );
    }

    private static String modifiers( int modifiers ) {
        return modifiers == 0 ? "" : Modifier.toString(modifiers) + " ";
    }

    private static String indent( FormattingRules rules, int level ) {
        StringBuffer sb = new StringBuffer();
        for( int i = 0; i < level * (rules.useTabs ? 1 : rules.indentSize); i++ ) {
            sb.append( rules.useTabs ? '\t' : ' ' );
        }
        return sb.toString();
    }
}
