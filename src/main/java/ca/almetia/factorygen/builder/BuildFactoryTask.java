/*
 * Ant task that writes the Java source of a singleton factory class. Ant calls the setters from
 * task attributes, then execute checks dir and importPackage, builds the class through the
 * sourcegen model and writes it under outputDir in the package's folder path. In the generated
 * class, the protected constructor registers a new instance of each .java file the scanner finds,
 * a synchronized static getInstance creates that singleton on first call, and getRegistrant casts
 * lookups to the configured registrant type. outputPackage, outputDir and iRegistrantSubclass are
 * used without a null check, so they must be set too.
 */
package ca.almetia.factorygen.builder;

import ca.almetia.jcommons.sourcegen.ClassSource;
import ca.almetia.jcommons.sourcegen.FieldSource;
import ca.almetia.jcommons.sourcegen.FormattingRules;
import ca.almetia.jcommons.sourcegen.JavaSourceFile;
import ca.almetia.jcommons.sourcegen.MethodSource;
import ca.almetia.jcommons.sourcegen.Parameter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.taskdefs.MatchingTask;

public class BuildFactoryTask extends MatchingTask {
    private File dir;
    private File outputDir;
    private String outputPackage;
    private String outputClass;
    private String importPackage;
    /**
     * Fully qualified registrant interface name; it is imported, and its simple name becomes
     * getRegistrant's return type and cast.
     */
    private String iRegistrantSubclass;
    /**
     * When null, the generated class extends Registrar and imports it; otherwise the name is used
     * as written and no import is added for it.
     */
    private String superClass;

    public void setDir( File dir ) {
        this.dir = dir;
    }

    public void setOutputPackage( String packageName ) {
        this.outputPackage = packageName;
    }

    public void setOutputClass( String className ) {
        this.outputClass = className;
    }

    public void setOutputDir( File outputDir ) {
        this.outputDir = outputDir;
    }

    public void setImportPackage( String importPackage ) {
        this.importPackage = importPackage;
    }

    public void setIRegistrantSubclass( String iRegistrantSubclass ) {
        this.iRegistrantSubclass = iRegistrantSubclass;
    }

    public void setSuperClass( String superClass ) {
        this.superClass = superClass;
    }

    public void execute() throws BuildException {
        if( this.dir == null ) {
            throw new BuildException("dir must be specified");
        }

        ClassSource classSource = new ClassSource(true, this.outputClass);
        JavaSourceFile sourceFile = new JavaSourceFile(this.outputPackage);
        sourceFile.setPublicClass(classSource);
        ArrayList imports = new ArrayList();
        sourceFile.setImports(imports);

        if( this.importPackage == null ) {
            throw new BuildException("importPackage must be specified");
        }
        // The generated constructor uses unqualified class names, so the classes directly in dir
        // must belong to importPackage.
        imports.add( this.importPackage + ".*" );

        if( this.superClass == null ) {
            imports.add( "ca.almetia.factorygen.Registrar" );
            classSource.setSuperClass("Registrar");
        } else {
            classSource.setSuperClass(this.superClass);
        }

        // Holds the singleton that the generated getInstance creates on first call.
        FieldSource instanceField = new FieldSource(this.outputClass, "instance");
        instanceField.setModifiers(Modifier.PRIVATE | Modifier.STATIC);
        classSource.addField(instanceField);

        // Protected, so code outside the package and its subclasses obtains the object through
        // getInstance.
        MethodSource constructor = new MethodSource(true, this.outputClass, null);
        constructor.setModifiers(Modifier.PROTECTED);
        ArrayList codeLines = new ArrayList();
        codeLines.add("super();");
        codeLines.add("");

        // getDirectoryScanner applies the include and exclude patterns inherited from MatchingTask
        // to dir and returns paths relative to dir.
        DirectoryScanner ds = getDirectoryScanner(this.dir);
        String[] files = ds.getIncludedFiles();
        for( int i=0; i<files.length; i++ ) {
            // Names are relative to dir with the extension removed, e.g. Foo.java yields
            // addRegistrant(new Foo());; a/Foo.java in a subfolder yields importPackage.a.Foo.
            if( files[i].endsWith(".java") ) {
                String file = files[i].substring( 0, files[i].length() - ".java".length() );
                // Subfolder files need a qualified name because the wildcard import covers only
                // importPackage itself, not its subpackages.
                if( file.indexOf(File.separatorChar) >= 0 ) {
                    file = this.importPackage + "." + file.replace(File.separatorChar, '.');
                }
                // The generated code compiles only if each found class has a no-argument
                // constructor and implements IRegistrant.
                codeLines.add( "addRegistrant(new " + file + "());" );
            }
        }

        constructor.setCodeLines(codeLines);
        classSource.addMethod(constructor);

        MethodSource getInstance = new MethodSource(false, "getInstance", this.outputClass);
        // Synchronized so two threads calling getInstance together cannot both see null and build
        // two instances.
        getInstance.setModifiers(Modifier.PUBLIC | Modifier.STATIC | Modifier.SYNCHRONIZED);
        codeLines = new ArrayList();
        getInstance.setCodeLines(codeLines);
        codeLines.add( "if (instance == null) {" );
        codeLines.add( "\tinstance = new " + this.outputClass + "();" );
        codeLines.add( "}" );
        codeLines.add( "" );
        codeLines.add( "return instance;" );
        classSource.addMethod(getInstance);

        if( !sourceFile.getImports().contains(this.iRegistrantSubclass) ) {
            sourceFile.getImports().add(this.iRegistrantSubclass);
        }
        // Keeps the text after the last dot, e.g.
        // ca.almetia.factorygen.test.marshaller.IMarshaller gives IMarshaller; a name without a
        // dot stays whole, since lastIndexOf returns -1 and substring starts at 0.
        String registrantSubClassName = this.iRegistrantSubclass.substring(this.iRegistrantSubclass.lastIndexOf('.') + 1);
        MethodSource getRegistrant = new MethodSource(false, "getRegistrant", registrantSubClassName);
        getRegistrant.addParameter( new Parameter("Object", "key") );
        codeLines = new ArrayList();
        getRegistrant.setCodeLines(codeLines);
        codeLines.add( "return (" + registrantSubClassName + ") getRegistrantProtected(key);" );
        classSource.addMethod(getRegistrant);

        FormattingRules rules = new FormattingRules(false, 4);
        StringBuffer sb = new StringBuffer();
        sourceFile.output(rules, sb);

        // E.g. package a.b, class F and separator '/' give outputDir/a/b/F.java; the folders must
        // already exist, otherwise FileWriter throws and a BuildException results.
        String packagePath = this.outputPackage.replace('.', File.separatorChar);
        File outputFile = new File(this.outputDir.getAbsolutePath()
                    + File.separator
                    + packagePath
                    + File.separator
                    + this.outputClass
                    + ".java");
        try {
            BufferedWriter bw = new BufferedWriter(new FileWriter(outputFile));
            // The inner finally closes the writer even when write fails; an IOException from
            // either is wrapped in a BuildException.
            try {
                bw.write(sb.toString());
            } finally {
                bw.close();
            }
        } catch( IOException ioe ) {
            throw new BuildException("Unable to write file " + this.outputDir + ".", ioe);
        }
    }
}
