package ca.almetia.factorygen.test;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Builds the suite from MessageTest and MarshallerTest, loading each class by name.
 */
public class AllTests {
    static Class messageTestClassRef;
    static Class marshallerTestClassRef;

    public static Test suite() {
        TestSuite testsuite = new TestSuite("Test for ca.almetia.registrar.test");

        // The class is looked up once and cached in the static field for later suite() calls.
        Class messageClass = messageTestClassRef;
        if( messageClass == null ) {
            try {
                messageClass = Class.forName("ca.almetia.factorygen.test.MessageTest");
            } catch (ClassNotFoundException e) {
                // Rethrown as an Error so suite() need not declare ClassNotFoundException.
                throw new NoClassDefFoundError(e.getMessage());
            }
            messageTestClassRef = messageClass;
        }
        testsuite.addTestSuite(messageClass);

        Class marshallerClass = marshallerTestClassRef;
        if( marshallerClass == null ) {
            try {
                marshallerClass = Class.forName("ca.almetia.factorygen.test.MarshallerTest");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            marshallerTestClassRef = marshallerClass;
        }
        testsuite.addTestSuite(marshallerClass);

        return testsuite;
    }
}
