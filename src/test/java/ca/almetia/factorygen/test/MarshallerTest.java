/*
 * Registers an ArrayListMarshaller, fetches it by the class-name key it reports, and checks that
 * marshalling a one-element list appends the list's toString form.
 */
package ca.almetia.factorygen.test;

import ca.almetia.factorygen.test.marshaller.ArrayListMarshaller;
import ca.almetia.factorygen.test.marshaller.IMarshaller;

import java.util.ArrayList;

import junit.framework.Assert;
import junit.framework.TestCase;

public class MarshallerTest extends TestCase {
    public void testMarshaller() {
        ArrayListMarshaller alMarshaller = new ArrayListMarshaller();

        MarshallerFactoryTest registrar = new MarshallerFactoryTest();
        registrar.addRegistrant(alMarshaller);

        StringBuffer sb = new StringBuffer();
        ArrayList arraylist = new ArrayList();
        arraylist.add( new Integer(1) );
        // Confirms the buffer starts empty, so the later [1] can only come from marshal.
        Assert.assertEquals("", sb.toString());

        // HashMap compares keys with equals, so any String with this text finds the marshaller.
        IMarshaller marshaller = registrar.getMarshaller("java.util.ArrayList");
        marshaller.marshal(sb, arraylist);
        Assert.assertEquals("[1]", sb.toString());
    }
}
