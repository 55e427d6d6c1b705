/*
 * Checks an Ant task that writes a factory class's Java source from handler sources. The first
 * test runs the example build's default target and loads the factory it leaves under
 * target/example/classes. The second drives the task directly with a custom superclass, compiles
 * the written file with the system Java compiler, and loads the result. Both check the factory's
 * superclass and that key 1 yields a MessageHandler. The last test starts from the complete setup
 * in newTask, clears one required attribute, and expects the task to stop with that attribute's
 * message.
 */
package ca.almetia.factorygen.test;

import ca.almetia.factorygen.Registrar;
import ca.almetia.factorygen.builder.BuildFactoryTask;
import ca.almetia.factorygen.test.message.MessageHandler;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

public class BuildFactoryTaskTest extends TestCase {
    /**
     * Must match newTask's outputPackage plus outputClass, since both the written file's path and
     * the class that load looks up come from it.
     */
    private static final String FACTORY = "ca.almetia.factorygen.example.HandlerFactory";

    public void testExampleBuildWritesFactory() throws Exception {
        Project project = new Project();
        project.init();
        // All paths are relative, so the tests must run from the project root.
        ProjectHelper.configureProject( project, new File("example/build.xml") );
        project.executeTarget( project.getDefaultTarget() );

        Class factory = load( new File("target/example/classes") );
        Assert.assertSame( Registrar.class, factory.getSuperclass() );
        Assert.assertTrue( getRegistrant(factory, new Integer(1)) instanceof MessageHandler );
    }

    public void testSuperClassTakesPlaceOfRegistrar() throws Exception {
        File src = new File("target/superclass/src");
        File classes = new File("target/superclass/classes");
        // Dots become folders, giving
        // target/superclass/src/ca/almetia/factorygen/example/HandlerFactory.java, where the task
        // is expected to write under outputDir.
        File written = new File(src, FACTORY.replace('.', '/') + ".java");
        written.getParentFile().mkdirs();
        classes.mkdirs();
        BuildFactoryTask task = newTask();
        task.setOutputDir( src );
        // MessageHandler lies in a subfolder of dir here.
        task.setDir( new File("src/test/java/ca/almetia/factorygen/test") );
        task.setIncludes( "message/MessageHandler.java" );
        task.setImportPackage( "ca.almetia.factorygen.test" );
        // Replaces Registrar as the parent, so the check below expects no Registrar import in the
        // written source.
        task.setSuperClass( "ca.almetia.factorygen.test.MessageHandlerFactoryTest" );
        task.execute();

        Assert.assertEquals( -1, new String(Files.readAllBytes(written.toPath())).indexOf("import ca.almetia.factorygen.Registrar;") );
        // target/test-classes lets javac resolve MessageHandlerFactoryTest and MessageHandler,
        // which the written factory refers to.
        String classpath = "target/classes" + File.pathSeparator + "target/test-classes";
        // A result of 0 means the compile succeeded; the null streams use the standard ones.
        // getSystemJavaCompiler gives null on a runtime without a compiler, so this test needs a
        // JDK.
        Assert.assertEquals( 0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                new String[] { "-cp", classpath, "-d", classes.getPath(), written.getPath() }) );
        Class factory = load( classes );
        Assert.assertSame( MessageHandlerFactoryTest.class, factory.getSuperclass() );
        Assert.assertTrue( getRegistrant(factory, new Integer(1)) instanceof MessageHandler );
    }

    /**
     * Each case uses a fresh task, so only one attribute is missing, and the message must match
     * exactly.
     */
    public void testRequiredAttributes() {
        BuildFactoryTask task = newTask();
        task.setDir( null );
        assertStops( task, "dir must be specified" );
        task = newTask();
        task.setImportPackage( null );
        assertStops( task, "importPackage must be specified" );
    }

    private static BuildFactoryTask newTask() {
        BuildFactoryTask task = new BuildFactoryTask();
        task.setProject( new Project() );
        task.setDir( new File("src/test/java/ca/almetia/factorygen/test/message") );
        task.setIncludes( "MessageHandler.java" );
        task.setOutputPackage( "ca.almetia.factorygen.example" );
        task.setOutputClass( "HandlerFactory" );
        task.setImportPackage( "ca.almetia.factorygen.test.message" );
        task.setIRegistrantSubclass( "ca.almetia.factorygen.test.message.IHandler" );
        return task;
    }

    /**
     * Assert.fail sits outside the catch, so if execute returns normally its AssertionFailedError
     * is not caught here and fails the test.
     */
    private static void assertStops( BuildFactoryTask task, String message ) {
        try {
            task.execute();
            Assert.fail( "no BuildException" );
        } catch( BuildException e ) {
            Assert.assertEquals( message, e.getMessage() );
        }
    }

    private static Class load( File classes ) throws Exception {
        // Parent-first delegation to the test's own loader makes Registrar and
        // MessageHandlerFactoryTest the same Class objects the test holds, so the assertSame
        // checks on the superclass can pass.
        ClassLoader loader = new URLClassLoader( new URL[] { classes.toURI().toURL() }, BuildFactoryTaskTest.class.getClassLoader() );
        return loader.loadClass( FACTORY );
    }

    /**
     * The written getRegistrant has no access modifier, so it is reached by reflection.
     */
    private static Object getRegistrant( Class factory, Object key ) throws Exception {
        // getInstance is static, so it is invoked with a null target.
        Object instance = factory.getMethod( "getInstance", new Class[0] ).invoke( null, new Object[0] );
        // getDeclaredMethod finds only methods declared on the factory class itself. setAccessible
        // is needed because the factory lies in another package (ca.almetia.factorygen.example).
        Method getRegistrant = factory.getDeclaredMethod( "getRegistrant", new Class[] { Object.class } );
        getRegistrant.setAccessible( true );
        return getRegistrant.invoke( instance, new Object[] { key } );
    }
}
