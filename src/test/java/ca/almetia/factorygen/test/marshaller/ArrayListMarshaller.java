/*
 * Marshaller registered under the key java.util.ArrayList that appends the object's toString
 * output, e.g. a list holding 1 becomes [1].
 */
package ca.almetia.factorygen.test.marshaller;

public class ArrayListMarshaller implements IMarshaller {
    private static final String REGISTRATION_KEY = "java.util.ArrayList";

    private static final Object[] REGISTRATION_KEYS = { REGISTRATION_KEY };

    public Object[] getRegistrationKeys() {
        return REGISTRATION_KEYS;
    }

    /* (non-Javadoc)
     * @see ca.almetia.factorygen.test.marshaller.IMarshaller#marshal(java.lang.StringBuffer, java.lang.Object)
     */
    public void marshal( StringBuffer sb, Object object ) throws ClassCastException, IllegalArgumentException {
        // A null object throws NullPointerException here.
        sb.append( object.toString() );
    }
}
