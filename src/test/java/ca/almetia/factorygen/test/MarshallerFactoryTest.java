/*
 * Test Registrar subclass that makes addRegistrant public so tests can register directly, and
 * casts lookups to IMarshaller.
 */
package ca.almetia.factorygen.test;

import ca.almetia.factorygen.IRegistrant;
import ca.almetia.factorygen.Registrar;
import ca.almetia.factorygen.test.marshaller.IMarshaller;

public class MarshallerFactoryTest extends Registrar {
    public void addRegistrant( IRegistrant registrant ) {
        super.addRegistrant(registrant);
    }

    public IMarshaller getMarshaller( Object key ) {
        // An unknown key yields null, which the cast lets through.
        return (IMarshaller) super.getRegistrantProtected(key);
    }
}
