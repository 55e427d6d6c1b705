/*
 * Gathers two test classes into one JUnit 3 suite for a runner.
 */
package ca.almetia.factorygen.test;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Builds the suite from MessageTest and MarshallerTest.
 */
public class AllTests {
    /**
     * JUnit 3 runners find this public static method by reflection and run what it returns.
     */
    public static Test suite() {
        TestSuite testsuite = new TestSuite("Test for ca.almetia.registrar.test");
        // addTestSuite adds each public test method of the class as a separate test.
        testsuite.addTestSuite(MessageTest.class);
        testsuite.addTestSuite(MarshallerTest.class);

        return testsuite;
    }
}
